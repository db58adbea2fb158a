/*
 * Routes the Application lifecycle to up to two optional proxies whose class names come from
 * manifest meta-data. In attachBaseContext it first hands the base context to SdkManager, which
 * loads the meta-data into its params. It then builds a U8AppProxy and a GameAppProxy by
 * reflection and passes the context to each one that was created. onCreate registers this
 * Application with SdkManager and forwards to the proxies, and configuration changes are forwarded
 * the same way. The U8 proxy is called before the game proxy each time, and a proxy that could not
 * be created is skipped.
 */
package com.bh.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

public class BHApplication extends Application {

    private U8AppProxy u8Proxy;
    private GameAppProxy gameProxy;

    private static final String GAME_PROXY_NAME_KEY = "GAME_APPLICATION_PROXY_NAME";
    private static final String U8_PROXY_NAME_KEY = "U8_APPLICATION_PROXY_NAME";
    private static final String PACKAGE_PREFIX = "com.platform.sdk";

    /**
     * Created with default values and not changed here; getLayoutParams returns this same instance
     * on every call, so callers share and mutate one object.
     */
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    /**
     * Reads the GAME_APPLICATION_PROXY_NAME meta-data. A name starting with "." gets
     * PACKAGE_PREFIX in front, so ".GameProxy" becomes "com.platform.sdk.GameProxy". A missing
     * class, or one without an accessible no-argument constructor, is printed and gives null. A
     * class that does not implement GameAppProxy throws ClassCastException, which is not caught
     * here.
     */
    private GameAppProxy createGameProxy() {

        String name = com.bh.sdk.disobedience.SdkUtil.getMetaData(this, GAME_PROXY_NAME_KEY);
        if (name != null && !com.bh.sdk.disobedience.SdkUtil.isEmpty(name)) {
            if (name.startsWith(".")) {
                name = PACKAGE_PREFIX + name;
            }
            try {
                Class<?> clz = Class.forName(name);
                return (GameAppProxy) clz.newInstance();

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same resolution as createGameProxy, but reads U8_APPLICATION_PROXY_NAME and casts to
     * U8AppProxy.
     */
    private U8AppProxy createU8Proxy() {

        String name = com.bh.sdk.disobedience.SdkUtil.getMetaData(this, U8_PROXY_NAME_KEY);
        if (name != null && !com.bh.sdk.disobedience.SdkUtil.isEmpty(name)) {
            if (name.startsWith(".")) {
                name = PACKAGE_PREFIX + name;
            }
            try {
                Class<?> clz = Class.forName(name);
                return (U8AppProxy) clz.newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before the proxies are created or called, so SdkManager params are already filled
        // when any proxy code executes.
        SdkManager.getInstance().setContext(base);
        u8Proxy = createU8Proxy();
        gameProxy = createGameProxy();
        if (u8Proxy != null) {
            u8Proxy.attachBaseContext(base);
        }
        if (gameProxy != null) {
            gameProxy.attachBaseContext(base);
        }
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (u8Proxy != null) {
            u8Proxy.onConfigurationChanged(newConfig);
        }
        if (gameProxy != null) {
            gameProxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, SdkManager.getApplication returns null.
        SdkManager.getInstance().setApplication(this);
        if (u8Proxy != null) {
            u8Proxy.onCreate();
        }
        if (gameProxy != null) {
            gameProxy.onCreate(this);
        }
    }
}
