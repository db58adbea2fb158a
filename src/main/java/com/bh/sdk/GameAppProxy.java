/*
 * Application-level hooks that BHApplication calls on the class named in manifest meta-data;
 * onCreate receives the Application itself.
 */
package com.bh.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface GameAppProxy {

    void onCreate(Application application);

    void attachBaseContext(Context context);

    void onConfigurationChanged(Configuration newConfig);
}
