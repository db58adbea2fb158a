/*
 * Calls the compat permission methods through reflection, so the code works whether the support
 * library or AndroidX supplies ActivityCompat. Each public call looks the class up again with
 * findActivityCompat, gets the static method by name and parameter types, and invokes it with a
 * null receiver. A failure is printed and becomes a fallback: denied, false, or no request made.
 */
package com.zenrezo.dlgame.disobedience;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class PermissionHelper {
    /**
     * Checks a permission through a class found by reflection. Any failure, including no class
     * being found, returns PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        Class<?> activityCompat = findActivityCompat();
        int permissionResult = PackageManager.PERMISSION_DENIED;
        try {
            // If findActivityCompat returned null, getMethod throws a NullPointerException, and
            // the catch below handles it like any other reflection failure.
            Method activityCompatMethod = activityCompat.getMethod("checkSelfPermission", Context.class,
                    String.class);
            // invoke returns an Integer, which the cast unboxes. It is PERMISSION_GRANTED or
            // PERMISSION_DENIED.
            permissionResult = (int) activityCompatMethod.invoke(null, context, permission);
        } catch (Exception e) {
            e.printStackTrace();
            permissionResult = PackageManager.PERMISSION_DENIED;
        }
        return permissionResult;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        Class<?> activityCompat = findActivityCompat();
        try {
            Method activityCompatMethod = activityCompat.getMethod("requestPermissions", Activity.class,
                    String[].class, int.class);
            // Nothing is returned here. The user's answer reaches the activity's permission-result
            // callback with the same requestCode.
            activityCompatMethod.invoke(null, activity, permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Support library class if present, otherwise the AndroidX one; null if neither is found
    public static Class<?> findActivityCompat() {
        Class<?> activityCompat = null;
        try {
            // The support class is tried first, so an app that bundles both libraries uses it.
            activityCompat = Class.forName("android.support.v4.app.ActivityCompat");
        } catch (ClassNotFoundException e) {
            try {
                activityCompat = Class.forName("androidx.core.app.ActivityCompat");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return activityCompat;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        Class<?> activityCompat = findActivityCompat();
        boolean should = false;
        try {
            Method activityCompatMethod = activityCompat.getMethod("shouldShowRequestPermissionRationale", Activity.class,
                    String.class);
            // The null-class case and invocation errors both end in false, so callers then skip
            // showing a rationale.
            should = (boolean) activityCompatMethod.invoke(null, activity, permission);
        } catch (Exception e) {
            e.printStackTrace();
            should = false;
        }
        return should;
    }
}
