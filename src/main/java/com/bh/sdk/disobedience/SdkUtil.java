package com.bh.sdk.disobedience;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bh.sdk.betaview.LemonGameUtil;

/**
 * The union SDK's helpers: log, manifest meta-data, device fields, version check and the
 * once-per-type report flags.
 */
public class SdkUtil {

    private static final String LOG_TAG = "UnionSDK";
    private static final String FLAGS = "bh_breakpoint";

    public static void log(String msg) {
        Log.d(LOG_TAG, msg);
    }

    /** Whether text is empty; null counts as empty. */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** The manifest meta-data value of key as text, null when absent. */
    public static String getMetaData(Context context, String key) {
        com.bh.sdk.MetaDataReader reader = com.bh.sdk.MetaDataReader.getInstance();
        reader.readMetaData(context);
        return reader.toParams(context).getString(key);
    }

    /** The manifest meta-data value of key as text, "" when absent. */
    public static String getMetaDataOrEmpty(Context context, String key) {
        String value = getMetaData(context, key);
        return value == null ? "" : value;
    }

    /** The Android id. */
    public static String getAndroidId(Context context) {
        return LemonGameUtil.getAndroidId(context);
    }

    /** The Wi-Fi MAC address. */
    public static String getMacAddress(Activity activity) {
        return LemonGameUtil.getWifiMacAddress(activity);
    }

    /** Available memory in bytes. */
    public static String getAvailMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return String.valueOf(info.availMem);
    }

    /** The local IP address. */
    public static String getLocalIpAddress(Context context) {
        return LemonGameUtil.getLocalIpAddress(context);
    }

    /** The display size in pixels, "width*height". */
    public static String getDisplaySize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getDeviceRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The session stamp of this init: the current time in milliseconds. */
    public static String getSessionStamp(Activity activity) {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The network type name. */
    public static String getNetworkType(Activity activity) {
        return LemonGameUtil.getNetworkTypeName(activity);
    }

    /** Free bytes of external storage. */
    public static String getSdCardMemory() {
        return String.valueOf(new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes());
    }

    /** The app's versionName, "" when it cannot be read. */
    public static String getVersionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The sub-channel (cps) id: meta-data "cpsid", "" when absent. */
    public static String getCpsId(Context context) {
        return getMetaDataOrEmpty(context, "cpsid");
    }

    /** Whether the offered dotted version is newer than the installed one ("1.10" is newer than "1.9"). */
    public static boolean isNewerVersion(String installed, String offered) {
        String[] have = installed.split("\\."), offer = offered.split("\\.");
        for (int i = 0; i < Math.max(have.length, offer.length); i++) {
            int diff = versionPart(offer, i) - versionPart(have, i);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    /** Part i of a dotted version; missing or not a number reads as 0. */
    private static int versionPart(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the network is available. */
    public static boolean isNetworkAvailable(Activity activity) {
        return LemonGameUtil.isNetworkAvailable(activity);
    }

    /** Whether the report of this event type was sent already. */
    public static boolean isReportSent(Activity activity, String type) {
        return activity.getSharedPreferences(FLAGS, Context.MODE_PRIVATE).getBoolean(type, false);
    }

    public static void setReportSent(Activity activity, String type, boolean sent) {
        activity.getSharedPreferences(FLAGS, Context.MODE_PRIVATE).edit().putBoolean(type, sent).apply();
    }
}
