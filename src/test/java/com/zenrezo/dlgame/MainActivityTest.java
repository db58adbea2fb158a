/*
 * Drives MainActivity under Robolectric through the Shell helper, which launches it and exposes
 * recorded log lines and the list of calls that reached the host. The tests check that page
 * messages delivered to the current GameEngine map onto host calls. They check that an error
 * replaces the engine after a one-second delay and that lifecycle events are forwarded in order.
 * They also check the login button, the loading dialog, and that a missing network or missing
 * OpenGL ES 2.0 keeps the game page from loading. Globals.engine is read after each step because a
 * restart swaps it.
 */
package com.zenrezo.dlgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrezo.dlgame.disobedience.PrefsHelper;

import grow.preparation.preparation.GameEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Each test compares recorded calls and logs from its own launch, for example expecting
        // init() as the first host call.
        Shell.reset();
    }

    /**
     * The load message under the "mic" tag is the signal that the game page actually started
     * loading.
     */
    private static boolean pageLoaded() {
        return Shell.logs("mic").stream().anyMatch(m -> m.startsWith("start load game app url: "));
    }

    @Test
    public void pageMessagesAreReadAndAnErrorRestartsTheGameASecondLater() throws Exception {
        // Both launch flags are true in the normal case; the first is false only in the OpenGL
        // test and the second only in the offline test.
        MainActivity activity = Shell.launch(true, true).get();
        GameEngine first = Globals.engine;

        assertTrue(first.deliver("@onState", "{\"state\":\"running\"}"));
        assertEquals(List.of("Native get onState message: {\"state\":\"running\"}"), Shell.logs("EgretPlayer"));
        // Non-JSON payloads are still accepted but logged as a failure, which is the second
        // EgretPlayer line.
        first.deliver("@onState", "not json");
        assertEquals(" onState message failed to analyze", Shell.logs("EgretPlayer").get(1));

        first.deliver("@onError", "{\"error\":\"page crashed\"}");
        // After 999 ms the engine is unchanged, and one more millisecond replaces it, so the
        // restart is posted exactly 1000 ms after the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertSame(first, Globals.engine);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        GameEngine second = Globals.engine;
        assertNotSame(first, second);
        // The replaced engine refuses further messages, and the new engine's root layout takes the
        // first slot of the content view.
        assertFalse(first.deliver("@onState", "{}"));
        assertSame(second.getRootFrameLayout(), Shell.content(activity).getChildAt(0));
        assertTrue(second.deliver("openUrl", "http://page.example/"));
    }

    @Test
    public void eachPageCallReachesItsHostMemberAndTheLoadedCallClearsDialogAndBackground() throws Exception {
        MainActivity activity = Shell.launch(true, true).get();
        // Pairs of a page message name and the single host call it must cause; "(m)" means the
        // payload is passed on, and "()" means it is dropped.
        String[] calls = {
                "bigscreen", "immersionMatte(m)", "bigscreenNoArg", "biographyAnalytical()",
                "biography", "spokespersonSubprime(m)", "biographyNoArg", "sweatshopViewpoint()",
                "commentaryNoArg", "lilacRein()", "concussionNoArg", "onGameViewSet()",
                "immersionNoArg", "kidPublicity()", "jam", "jamPromiscuous(m)", "jamNoArg", "immersionMatte()",
                "lilac", "northwardPicky(m)", "mineral", "kidPublicity(m)", "northward", "engineerMineral(m)",
                "openUrl", "openUrl(m)", "publicity", "bigscreenSeparating(m)", "subprime", "biographyAnalytical(m)",
                "northwardNoArg", "onGameLoaded()"};
        // Steps by two, and only the calls added since this delivery are compared, so each message
        // must produce exactly one host call.
        for (int i = 0; i < calls.length; i += 2) {
            int before = Shell.hostCalls().size();
            assertTrue(calls[i], Globals.engine.deliver(calls[i], "m"));
            List<String> after = Shell.hostCalls();
            assertEquals(calls[i], List.of(calls[i + 1]), after.subList(before, after.size()));
        }
        // openUrl also starts an ACTION_VIEW activity with the payload as its data.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("m", opened.getDataString());
        // The last pair, onGameLoaded, must have dismissed the loading dialog and removed every
        // ImageView from the game layout.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        FrameLayout game = Globals.engine.getRootFrameLayout();
        assertEquals(0, Shell.count(game, ImageView.class));
    }

    @Test
    public void loginButtonShowsWhilePreferenceIsSetAndItsClickReachesTheHost() throws Exception {
        // The preference is set before launch so the button is added while the game view is built.
        PrefsHelper.putBoolean(Shell.app(), "ADD_LOGIN_BUTTON", true);
        Shell.launch(true, true);
        FrameLayout game = Globals.engine.getRootFrameLayout();
        assertEquals(1, Shell.count(game, Button.class));
        // Delivering this message while a button exists must not add a second one.
        Globals.engine.deliver("concussionNoArg", "");
        assertEquals(1, Shell.count(game, Button.class));
        Button button = (Button) game.getChildAt(game.getChildCount() - 1);
        assertEquals("Enter", button.getText().toString());

        // The click reaches the host as login() and removes the button.
        button.performClick();
        assertEquals("login()", Shell.hostCalls().get(Shell.hostCalls().size() - 1));
        assertEquals(0, Shell.count(game, Button.class));

        // With the preference off, the same message adds no button.
        PrefsHelper.putBoolean(Shell.app(), "ADD_LOGIN_BUTTON", false);
        Globals.engine.deliver("concussionNoArg", "");
        assertEquals(0, Shell.count(game, Button.class));
    }

    @Test
    public void lifecycleResultsIntentsStateConfigurationFocusAndPermissionsReachTheHost() throws Exception {
        ActivityController<MainActivity> c = Shell.launch(true, true);
        MainActivity activity = c.get();
        GameEngine first = Globals.engine;
        c.windowFocusChanged(true).saveInstanceState(new Bundle()).newIntent(new Intent("again"));
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(landscape);
        activity.startActivityForResult(new Intent("pick"), 7);
        shadowOf(activity).receiveResult(new Intent("pick"), -1, new Intent("picked"));
        activity.onRequestPermissionsResult(3, new String[] {"android.permission.CAMERA"}, new int[] {0});
        // The restart is called from a worker thread, and the main looper is idled before the
        // check, so a restart posted to the main thread is also counted.
        Thread other = new Thread(Globals::restartGame);
        other.start();
        other.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, Globals.engine);
        c.pause().stop().destroy();

        List<String> seen = new ArrayList<>();
        // Argument text of configurations and bundles varies between runs, so anything starting
        // with "{" or "Bundle[" inside the parentheses is replaced with "(...)".
        for (String call : Shell.hostCalls()) seen.add(call.replaceAll("\\((\\{|Bundle\\[).*\\)$", "(...)"));
        // The second onGameViewSet() comes from the worker-thread restart, between the permission
        // result and onPause.
        assertEquals(List.of("init()", "onCreate()", "onGameViewSet()", "onStart()", "onResume()",
                "onWindowFocusChanged(true)", "onSaveInstanceState(...)", "onNewIntent(Intent { act=again })",
                "onConfigurationChanged(...)", "onActivityResult(7,-1,Intent { act=picked })",
                "onRequestPermissionsResult(3,[android.permission.CAMERA],[0])", "onGameViewSet()",
                "onPause()", "onStop()", "onDestroy()"), seen);
    }

    @Test
    public void withoutNetworkTheDialogShowsAndTheGameStartsOnAResumeOnceTheNetworkIsThere() throws Exception {
        // Without network an alert dialog shows, and nothing is loaded or attached to the content
        // view.
        ActivityController<MainActivity> c = Shell.launch(true, false);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offline.isShowing());
        assertFalse(pageLoaded());
        assertEquals(0, Shell.content(c.get()).getChildCount());

        // A resume without network must not start loading.
        c.pause().resume();
        assertFalse(pageLoaded());
        ConnectivityManager cm = (ConnectivityManager) Shell.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once a connected Wi-Fi network is reported, the next resume loads the page, dismisses
        // the offline dialog and attaches the engine's root layout.
        c.pause().resume();
        assertTrue(pageLoaded());
        assertFalse(offline.isShowing());
        assertSame(Globals.engine.getRootFrameLayout(), Shell.content(c.get()).getChildAt(0));
    }

    @Test
    public void aRecreatedActivityShowsALoadingDialogOfItsOwn() throws Exception {
        ActivityController<MainActivity> c = Shell.launch(true, true);
        Dialog first = ShadowDialog.getLatestDialog();
        c.recreate();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        // The dialog's context wraps the recreated activity, so it is not the dialog left over
        // from the first instance.
        assertSame(c.get(), ((ContextWrapper) second.getContext()).getBaseContext());
    }

    @Test
    public void withoutOpenGlEs2TheDeviceGetsTheToastAndNoGame() throws Exception {
        // Without OpenGL ES 2.0 only the toast appears: no page load, no content view children and
        // no onGameViewSet().
        MainActivity activity = Shell.launch(false, true).get();
        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        assertFalse(pageLoaded());
        assertEquals(0, Shell.content(activity).getChildCount());
        assertFalse(Shell.hostCalls().contains("onGameViewSet()"));
    }
}
