/*
 * Asserts what a start with GL ES 2.0 and a network leaves behind: the host's start-up calls, a
 * showing loading dialog, the page address with its query, and a game view that holds only the
 * background image.
 */
package com.zenrezo.dlgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The README's start: launches MainActivity from the manifest and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @Test
    public void startShowsTheGameWithItsBackgroundAndLoadsThePage() throws Exception {
        Shell.reset();
        MainActivity activity = Shell.launch(true, true).get();

        List<String> loaded = Shell.logs("mic");
        loaded.removeIf(m -> !m.startsWith("start load game app url: "));
        // get(0) takes the first load line; if no page was loaded, the list is empty and this
        // throws before any assertion runs.
        String url = loaded.get(0).substring("start load game app url: ".length());
        Dialog loading = ShadowDialog.getLatestDialog();
        System.out.println("screen:");
        print(Shell.content(activity), "  ");
        System.out.println("loading dialog: " + (loading.isShowing() ? "showing" : "gone"));
        System.out.println("page loaded: " + url);

        // containsAll ignores order and extra calls, so this only checks that these three calls
        // happened.
        assertTrue(Shell.hostCalls().containsAll(List.of("init()", "onCreate()", "onGameViewSet()")));
        assertTrue(loading.isShowing());
        // The url doubles as the failure message; v may be any run of digits, while the other
        // query values are fixed.
        assertTrue(url, url.matches("http://client\\.gamma\\.example/Client/index_dongnanya_mywg\\.html"
                + "\\?v=\\d+&game_channel_id=1&channel_id=12"));
        ViewGroup game = Globals.engine.getRootFrameLayout();
        assertSame(game, Shell.content(activity).getChildAt(0));
        assertEquals(1, game.getChildCount());
        assertEquals("game_background", name(game.getChildAt(0)));
    }

    /**
     * Walks the tree depth-first, adding two spaces per level, and tags text, drawable names and
     * the engine's root view.
     */
    private static void print(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String drawable = v instanceof ImageView ? " " + name(v) : "";
        String engine = Globals.engine != null
                && v == Globals.engine.getRootFrameLayout() ? " (game engine view)" : "";
        System.out.println(indent + v.getClass().getSimpleName() + engine + drawable + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        // The view must be an ImageView whose drawable was loaded from a resource; the shadow's
        // record of that resource id gives the entry name.
        int id = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
        return v.getResources().getResourceEntryName(id);
    }
}
