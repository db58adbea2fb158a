/*
 * Stores text values under string keys and parses them into typed values each time a getter is
 * called; SdkManager keeps one filled from manifest meta-data.
 */
package com.bh.sdk;

import java.util.HashMap;
import java.util.Map;

public class ParamMap {
    private Map<String, String> values = new HashMap<>();

    public ParamMap() {
    }


    /**
     * Copies each entry, so later changes to the source map do not show here; a null map gives an
     * empty ParamMap.
     */
    public ParamMap(Map<String, String> value) {
        this();
        if (value != null) {
            for (String key : value.keySet()) {
                put(key, value.get(key));
            }
        }
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value; use has to tell
     * the two apart.
     */
    public String getString(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return null;
    }

    /**
     * Each numeric getter returns null for an absent key and throws NumberFormatException for text
     * that does not parse, e.g. "12a" or "" for getInt.
     */
    public Short getShort(String key) {
        String value = getString(key);
        return value != null ? Short.parseShort(value) : null;
    }

    public Integer getInt(String key) {
        String value = getString(key);
        return value != null ? Integer.parseInt(value) : null;
    }

    public Long getLong(String key) {
        String value = getString(key);
        return value != null ? Long.parseLong(value) : null;
    }

    public Float getFloat(String key) {
        String value = getString(key);
        return value != null ? Float.parseFloat(value) : null;
    }

    public Double getDouble(String key) {
        String value = getString(key);
        return value != null ? Double.parseDouble(value) : null;
    }

    /**
     * Never throws: only "true", in any letter case, gives true; any other text, such as "1" or
     * "yes", gives false.
     */
    public Boolean getBoolean(String key) {
        String value = getString(key);
        return value != null ? Boolean.parseBoolean(value) : null;
    }

    public Byte getByte(String key) {
        String value = getString(key);
        return value != null ? Byte.parseByte(value) : null;
    }
    public boolean has(String key){

        return values.containsKey(key);
    }

    /**
     * One key=value line per entry; the order follows HashMap iteration and is not defined.
     */
    @Override
    public String toString() {
       StringBuilder stringBuilder = new StringBuilder();
        for(String key:values.keySet()){
            stringBuilder.append(key).append("=").append(values.get(key)).append("\n");
        }
        return stringBuilder.toString();
    }


}
