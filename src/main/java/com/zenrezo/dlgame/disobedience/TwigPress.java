package com.zenrezo.dlgame.disobedience;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

public class TwigPress {
    /**
     * Checks a permission through a class found by reflection. Any failure, including no class
     * being found, returns -1 (denied).
     */
    public static int jamPromiscuous(Context context, String permission) {
        Class<?> activityCompat = jamPromiscuous();
        int permissionResult = -1;
        try {
            Method activityCompatMethod = activityCompat.getMethod("checkSelfPermission", Context.class,
                    String.class);
            permissionResult = (int) activityCompatMethod.invoke(null, context, permission);
        } catch (Exception e) {
            e.printStackTrace();
            permissionResult = -1;
        }
        return permissionResult;
    }

    /**
     * Asks for permissions by reflection. Failures are only logged, and nothing is requested.
     */
    public static void jamPromiscuous(Activity activity, String[] permissions, int requestCode) {
        Class<?> activityCompat = jamPromiscuous();
        try {
            Method activityCompatMethod = activityCompat.getMethod("requestPermissions", Activity.class,
                    String[].class, int.class);
            activityCompatMethod.invoke(null, activity, permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Support library class if present, otherwise the AndroidX one; null if neither is found
    public static Class<?> jamPromiscuous() {
        Class<?> activityCompat = null;
        try {
            // The support library class is tried first. The AndroidX class is looked up only when
            // it is missing.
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

    /**
     * Returns false on any reflection failure, so callers see no rationale to show.
     */
    public static boolean jamPromiscuous(Activity activity, String permission) {
        Class<?> activityCompat = jamPromiscuous();
        boolean should = false;
        try {
            Method activityCompatMethod = activityCompat.getMethod("shouldShowRequestPermissionRationale", Activity.class,
                    String.class);
            should = (boolean) activityCompatMethod.invoke(null, activity, permission);
        } catch (Exception e) {
            e.printStackTrace();
            should = false;
        }
        return should;
    }
}
