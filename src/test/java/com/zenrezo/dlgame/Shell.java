/*
 * Test helpers that launch the manifest's launcher activity under a chosen OpenGL ES version and
 * network state, clear static fields before a test, and read back what the launch left: the
 * content frame, logged messages, the host calls and counts of child views.
 */
package com.zenrezo.dlgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrezo.dlgame.disobedience.PrefsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Launches the manifest's launcher activity as a device would, with or without OpenGL ES 2.0 and a network. */
public final class Shell {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears what the shell's classes keep from an earlier test's activity. */
    public static void reset() {
        // The field names are plain strings, so renaming one of these fields makes
        // ReflectionHelpers fail when the test runs, not at compile time.
        ReflectionHelpers.setStaticField(LoadingScreen.class, "loadingDialog", null);
        ReflectionHelpers.setStaticField(LoadingScreen.class, "backgroundView", null);
        ReflectionHelpers.setStaticField(com.zenrezo.dlgame.disobedience.NetworkHelper.class, "dialog", null);
        ReflectionHelpers.setStaticField(PrefsHelper.class, "prefs", null);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launch(boolean gles2, boolean network) throws Exception {
        Intent start = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(
                (Class<MainActivity>) Class.forName(start.getComponent().getClassName()), start);
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits: 0x20000 is 2.0 and 0x10001
        // is 1.1, which falls below 2.0.
        gl.reqGlEsVersion = gles2 ? 0x20000 : 0x10001;
        // The GL setting and the network state are applied before setup(), because setup runs
        // create, start and resume, and the activity must find them in place while starting.
        shadowOf((ActivityManager) c.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        if (!network) shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return c.setup();
    }

    /** The activity's content: what setContentView put there. */
    public static FrameLayout content(MainActivity a) {
        return a.findViewById(android.R.id.content);
    }

    /** The messages logged under a tag, oldest first. */
    public static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    /** The host calls logged by the platform host, as "member(message)". */
    public static List<String> hostCalls() {
        List<String> out = new ArrayList<>();
        // substring(5) drops the five characters of "host ", so the message "host init()" becomes
        // "init()".
        for (String m : logs("mic")) if (m.startsWith("host ")) out.add(m.substring(5));
        return out;
    }

    public static int count(ViewGroup g, Class<? extends View> type) {
        int n = 0;
        for (int i = 0; i < g.getChildCount(); i++) if (type.isInstance(g.getChildAt(i))) n++;
        return n;
    }
}
