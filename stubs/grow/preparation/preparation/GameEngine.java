// Stand-in for the game engine, which a release build links in: it does not run or render the
// page. It checks for OpenGL ES 2.0, records the page address it is asked to load, keeps the
// handlers the page may call, and its root FrameLayout is the game view. deliver() plays the
// page's part: it hands a message to the handler registered under a name.
package grow.preparation.preparation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class GameEngine {

    /** The engine's settings, filled in before the page is loaded. */
    public static class Config {
        public boolean jamPromiscuous;
        public int spokespersonSubprime;
        public boolean biographyAnalytical;
        public boolean northwardPicky;
        public int bigscreenSeparating;
        public String engineerMineral;
        public String lilacRein;
        public boolean cajoleArouse;
        public boolean sweatshopViewpoint;
    }

    public final Config config = new Config();
    private final Activity activity;
    private final Map<String, INativePlayer.INativeInterface> handlers = new HashMap<>();
    private FrameLayout root;
    private String pageUrl;

    public GameEngine(Activity activity) {
        this.activity = activity;
        this.root = new FrameLayout(activity);
    }

    /** Whether the device offers OpenGL ES 2.0 or newer. */
    public boolean supportsGlEs2() {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    /** Takes the page address to load; false when released or the address is not http(s). */
    public boolean loadPage(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (root == null || !("http".equals(scheme) || "https".equals(scheme))) return false;
        pageUrl = url;
        return true;
    }

    public void registerHandler(String name, INativePlayer.INativeInterface handler) {
        handlers.put(name, handler);
    }

    public FrameLayout getRootFrameLayout() {
        return root;
    }

    /** Releases the engine: its view is emptied and the page can no longer call in. */
    public void release() {
        if (root != null) root.removeAllViews();
        root = null;
        handlers.clear();
        pageUrl = null;
    }

    /** Plays the page: sends the message to the handler of that name; false when none is there. */
    public boolean deliver(String name, String message) {
        INativePlayer.INativeInterface handler = pageUrl == null ? null : handlers.get(name);
        if (handler == null) return false;
        handler.callback(message);
        return true;
    }
}
