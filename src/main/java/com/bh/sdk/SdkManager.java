/*
 * Process-wide holder of SDK configuration that also routes events. setContext loads manifest
 * meta-data into params. Most getters read from params and return "" (or 0) when params is null or
 * the key is absent. Activity lifecycle calls go to an ActivityProxy, and dispatch methods go to a
 * GameListener; each call is dropped when its target is unset. testMode replaces the channel id
 * and changes where the game id is read from.
 */
package com.bh.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SdkManager {

    private Activity activity;

    private Application application;

    private GameListener listener;

    private com.bh.sdk.consummate.ResultCallback sdkCallback;

    private Context context;

    private Handler handler;

    private com.bh.sdk.consummate.StateCallback stateCallback;

    private static String token = "";

    /**
     * 为true时渠道号固定为2001，游戏ID读取LTGameID
     */
    public boolean testMode = false;

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;


    private ActivityProxy activityProxy;

    private ParamMap params;

    private static SdkManager instance;


    /**
     * The handler is bound to the main looper, so actions passed to post run on the main thread
     * whichever thread calls post.
     */
    private SdkManager() {

        handler = new Handler(Looper.getMainLooper());

    }


    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * This and the other lifecycle methods below do nothing until setActivityProxy has been given
     * a non-null proxy.
     */
    public void onPause() {
        if (activityProxy != null) {
            activityProxy.onPause();
        }
    }


    public void onResume() {
        if (activityProxy != null) {
            activityProxy.onResume();
        }
    }

    public void onDestroy() {
        if (activityProxy != null) {
            activityProxy.onDestroy();

        }
    }

    public void onRestart() {
        if (activityProxy != null) {
            activityProxy.onRestart();
        }
    }

    public void onStart() {
        if (activityProxy != null) {
            activityProxy.onStart();
        }
    }

    public void onStop() {
        if (activityProxy != null) {
            activityProxy.onStop();
        }
    }

    public void onBackPressed() {
        if (activityProxy != null) {
            activityProxy.onBackPressed();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (activityProxy != null) {
            activityProxy.onSaveInstanceState(outState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityProxy != null) {
            activityProxy.onConfigurationChanged(newConfig);
        }
    }

    public void onNewIntent(Intent intent) {

        if (activityProxy != null) {
            activityProxy.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (activityProxy != null) {
            activityProxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (activityProxy != null) {
            activityProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void setActivityProxy(ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
    }

    /**
     * Replaces params with a fresh read, so values read by earlier getters may differ from later
     * ones.
     */
    public void setContext(Context context) {
        this.context = context;
        MetaDataReader.getInstance().readMetaData(context);
        params = MetaDataReader.getInstance().toParams(context);
    }


    /**
     * Reads the "GameID" key, which is separate from the "BHgameid" key used by getGameId.
     */
    public String getGameIdValue() {
        if (params != null && params.has("GameID")) {
            return params.getString("GameID");
        }
        return "";

    }

    /**
     * In testMode this returns "2001" even when "channelid" is configured.
     */
    public String getChannelId() {

        if (testMode) {
            return "2001";
        }

        if (params != null && params.has("channelid")) {
            return params.getString("channelid");
        }

        return "";


    }

    public Activity getActivity() {
        return activity;
    }


    /**
     * The activity is stored before the three channel init calls run. All three run again each
     * time this is called.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        com.bh.sdk.orbiter.ChannelAdapter.getInstance().init();
        com.bh.sdk.orbiter.ChannelBilling.getInstance().init();
        com.bh.sdk.orbiter.ChannelPlugin.getInstance().init();
    }

    /**
     * Prefers the main-looper handler; the activity's runOnUiThread is used only when handler is
     * null.
     */
    public void post(Runnable action) {

        if (handler != null) {
            handler.post(action);
        } else if (activity != null) {
            activity.runOnUiThread(action);
        }

    }


    public String getGameName() {
        if (params != null && params.has("BHgamename")) {
            return params.getString("BHgamename");
        }
        return "";

    }

    /**
     * In testMode this reads "LTGameID" directly from the Application's meta-data, not from
     * params. That needs setApplication to have run, which BHApplication.onCreate does.
     */
    public String getGameId() {
        if (testMode) {
            return com.bh.sdk.disobedience.SdkUtil.getMetaDataOrEmpty(getApplication(), "LTGameID");
        }
        if (params != null && params.has("BHgameid")) {
            return params.getString("BHgameid");
        }
        return "";

    }


    public String getMerchantPhone() {
        if (params != null && params.has("BHMerchantPhone")) {
            return params.getString("BHMerchantPhone");
        }

        return "";
    }

    public String getMerchantName() {
        if (params != null && params.has("BHMerchantName")) {
            return params.getString("BHMerchantName");
        }

        return "";
    }


    public String getDomainUrl() {


        if (params != null && params.has("BHDomaingurl")) {
            return params.getString("BHDomaingurl");
        }

        return "";
    }

    public String getExtension(){
        if (params != null && params.has("LTExtention")) {
            return params.getString("LTExtention");
        }

        return "";
    }
    public String getDataBreakpoint(){
        if (params != null && params.has("BHDataBreakpoint")) {
            return params.getString("BHDataBreakpoint");
        }

        return "";
    }
    public String getServerVersion(){
        if (params != null && params.has("severvesion")) {
            return params.getString("severvesion");
        }

        return "";
    }
    /**
     * Joins the domain and channel id, e.g. domain "D" with channel "2001" gives
     * "D/SDK2001/payresult". With nothing configured, the result is "/SDK/payresult".
     */
    public String getPayResultUrl(){

        return getDomainUrl() + "/SDK" + getChannelId() + "/payresult";
    }


    /**
     * A configured value that is not an integer makes getInt throw NumberFormatException; 0 is
     * returned only when the key or params is missing.
     */
    public int getScreenOrientation() {

        if (params != null && params.has("BHscreenOrientation")) {
            return params.getInt("BHscreenOrientation");
        }

        return 0;

    }


    /**
     * This and the other dispatch methods drop the result when no listener is set; nothing is
     * queued for a listener set later.
     */
    public void dispatchPay(int type, String msg) {
        if (listener != null) {
            listener.onPayResult(type, msg);
        }
    }

    public void dispatchExit(int event, String msg) {
        if (listener != null) {
            listener.onExitResult(event, msg);
        }

    }

    public void dispatchLogout(int event, String msg) {
        if (listener != null) {
            listener.onLogoutResult(event, msg);
        }
    }


    /**
     * 读取Manifest中以"Productid_"开头配置的产品ID
     * 例如：
     * <meta-data
     * android:name="Productid_coin"
     * android:value="888" />
     * 调用 getProductId("coin") 获取888
     *
     * @param productId 产品名
     * @return 未配置时返回空字符串
     */

    public String getProductId(String productId) {
        if (params != null && params.has("Productid_" + productId)) {
            return params.getString("Productid_" + productId);
        }
        return "";
    }

    /**
     * 读取Manifest中以"Productid_ext_"开头配置的扩展产品ID
     * 例如：
     * <meta-data
     * android:name="Productid_ext_diamond"
     * android:value="888" />
     * 调用 getExtProductId("diamond") 获取888，名字需大小写一致
     *
     * @param productId 产品名
     * @return 未配置时返回空字符串
     */

    public String getExtProductId(String productId) {
        if (params != null && params.has("Productid_ext_" + productId)) {
            return params.getString("Productid_ext_" + productId);
        }
        return "";

    }

    /**
     * Replaces any earlier listener; passing null stops all dispatches.
     */
    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    public void dispatchInit(int type, String msg) {
        if (listener != null) {
            listener.onInitResult(type, msg);
        }
    }

    public void dispatchLogin(int type, String msg, UserInfo info) {
        if (listener != null) {
            listener.onLoginResult(type, msg, info);
        }
    }


    /**
     * Returns the live map that the getters read, or null before setContext.
     */
    public ParamMap getParams() {
        return params;
    }
}
