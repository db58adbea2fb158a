/*
 * Records, as plain strings in one shared static list, each callback it receives through the two
 * proxy interfaces it implements, so a test can check which calls arrived and in what order. Each
 * method appends a fixed label, and the Application overload also adds the application's simple
 * class name.
 */
package com.platform.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bh.sdk.GameAppProxy;
import com.bh.sdk.U8AppProxy;

import java.util.ArrayList;
import java.util.List;

/** A proxy that the tests name in the meta-data; it records the calls BHApplication hands it. */
public class ProbeProxy implements U8AppProxy, GameAppProxy {

    /**
     * Static and never emptied in this class, so entries from every instance and earlier test pile
     * up until a caller clears the list.
     */
    public static final List<String> calls = new ArrayList<String>();

    public void onCreate() {
        calls.add("u8 onCreate");
    }

    public void onCreate(Application application) {
        // Calling getClass on the argument means a null application throws a NullPointerException
        // here instead of being recorded.
        calls.add("game onCreate " + application.getClass().getSimpleName());
    }

    public void attachBaseContext(Context context) {
        calls.add("attachBaseContext");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        calls.add("onConfigurationChanged");
    }
}
