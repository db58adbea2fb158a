/*
 * A Gson adapter that reads loosely typed booleans and writes them back as plain JSON booleans.
 */
package com.torrora.android.sdk.http.bean

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 服务端的布尔值可能是 true/false、1/0、"1"/"0" 或 "true"/"false"，统一读成 Boolean。
 */
internal class BooleanTypeAdapter : TypeAdapter<Boolean>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // Any nonzero integer reads true, for example 2. A fractional number makes nextInt
            // throw.
            JsonToken.NUMBER -> reader.nextInt() != 0
            // Only "1" or "true" in any letter case reads true. Any other text, such as "yes",
            // reads false.
            JsonToken.STRING -> reader.nextString().let { it == "1" || it.equals("true", true) }
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                // Arrays and objects are skipped whole and read as null.
                reader.skipValue()
                null
            }
        }
    }
}
