// Stand-in for the game platform's SDK, the host that a release build hands to the game shell. Its
// sign-in, payment and other services are not here: each call is logged through MicLog with its
// message. It does the shell's own view work: opening a page address, laying the background and
// the login button over the game view, and removing the background once the game has loaded.
package platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.zenrezo.dlgame.GameHost;
import com.zenrezo.dlgame.LoadingScreen;
import com.zenrezo.dlgame.Globals;
import com.zenrezo.dlgame.consummate.LoginButtonController;
import com.zenrezo.dlgame.disobedience.MicLog;

import java.util.Arrays;

public class PlatformHost implements GameHost {

    private final Activity activity;
    private final LoginButtonController loginButton;

    public PlatformHost(Activity activity) {
        this.activity = activity;
        loginButton = new LoginButtonController(activity);
        loginButton.setLoginClickListener(() -> {
            log("login", "");
            loginButton.removeLoginButton();
        });
    }

    private static void log(String member, Object message) {
        MicLog.debug("host " + member + "(" + message + ")");
    }

    @Override public void init() { log("init", ""); }
    @Override public void onCreate() { log("onCreate", ""); }
    @Override public void onStart() { log("onStart", ""); }
    @Override public void onResume() { log("onResume", ""); }
    @Override public void onPause() { log("onPause", ""); }
    @Override public void onStop() { log("onStop", ""); }
    @Override public void onDestroy() { log("onDestroy", ""); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        log("onActivityResult", requestCode + "," + resultCode + "," + intent);
    }

    @Override public void onNewIntent(Intent intent) { log("onNewIntent", intent); }
    @Override public void onSaveInstanceState(Bundle bundle) { log("onSaveInstanceState", bundle); }
    @Override public void onConfigurationChanged(Configuration c) { log("onConfigurationChanged", c); }
    @Override public void onWindowFocusChanged(boolean hasFocus) { log("onWindowFocusChanged", hasFocus); }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode + "," + Arrays.toString(permissions) + "," + Arrays.toString(grantResults));
    }

    @Override public void jamPromiscuous() { log("jamPromiscuous", ""); }
    @Override public void jamPromiscuous(String message) { log("jamPromiscuous", message); }
    @Override public void bigscreenSeparating() { log("bigscreenSeparating", ""); }
    @Override public void bigscreenSeparating(String msg) { log("bigscreenSeparating", msg); }
    @Override public void biographyAnalytical() { log("biographyAnalytical", ""); }
    @Override public void biographyAnalytical(String state) { log("biographyAnalytical", state); }
    @Override public void engineerMineral(String cmd) { log("engineerMineral", cmd); }
    @Override public void immersionMatte() { log("immersionMatte", ""); }
    @Override public void immersionMatte(String msg) { log("immersionMatte", msg); }
    @Override public void kidPublicity() { log("kidPublicity", ""); }
    @Override public void kidPublicity(String command) { log("kidPublicity", command); }
    @Override public void lilacRein() { log("lilacRein", ""); }
    @Override public void northwardPicky() { log("northwardPicky", ""); }
    @Override public void northwardPicky(String url) { log("northwardPicky", url); }
    @Override public void spokespersonSubprime() { log("spokespersonSubprime", ""); }
    @Override public void spokespersonSubprime(String msg) { log("spokespersonSubprime", msg); }
    @Override public void sweatshopViewpoint() { log("sweatshopViewpoint", ""); }

    /** Opens the address. */
    @Override
    public void openUrl(String url) {
        log("openUrl", url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The game view is set: the background goes over it, and the login button where it is wanted. */
    @Override
    public void onGameViewSet() {
        log("onGameViewSet", "");
        LoadingScreen.addBackground();
        loginButton.addLoginButton(Globals.gameView);
    }

    /** The game has loaded: the background goes. */
    @Override
    public void onGameLoaded() {
        log("onGameLoaded", "");
        LoadingScreen.removeBackground();
    }
}
