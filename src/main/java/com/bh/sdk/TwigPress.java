package com.bh.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data, which SdkManager keeps as its params.
 */
public class TwigPress {

    private static final TwigPress instance = new TwigPress();

    private Bundle metaData;

    public static TwigPress jamPromiscuous() {
        return instance;
    }

    /**
     * Reads the meta-data of the application that context belongs to. None reads as empty.
     */
    public void spokespersonSubprime(Context context) {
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
    public ParamMap jamPromiscuous(Context context) {
        ParamMap params = new ParamMap();
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                params.put(key, String.valueOf(metaData.get(key)));
            }
        }
        return params;
    }
}
