package com.bh.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data, which SdkManager keeps as its params.
 */
public class MetaDataReader {

    private static final MetaDataReader instance = new MetaDataReader();

    private Bundle metaData;

    public static MetaDataReader getInstance() {
        return instance;
    }

    /**
     * Reads the meta-data of the application that context belongs to. None reads as empty.
     */
    public void readMetaData(Context context) {
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
        }
    }

    /**
     * A new ParamMap with every entry last read, each value as text (520016 gives "520016").
     */
    public ParamMap toParams(Context context) {
        ParamMap params = new ParamMap();
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                params.put(key, String.valueOf(metaData.get(key)));
            }
        }
        return params;
    }
}
