/*
 * Application-level hooks that BHApplication calls before the GameAppProxy; onCreate takes no
 * arguments.
 */
package com.bh.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface U8AppProxy {

    void onCreate();

    void attachBaseContext(Context context);

    void onConfigurationChanged(Configuration newConfig);
}
