/*
 * Declares what a game host implements: the activity's lifecycle and result events, plus the
 * actions the game page triggers. HostBridge.setHost calls init as soon as it stores the host. The
 * page-driven methods are mostly reached through HostBridge methods of a different name, so find a
 * host method's caller by its call site in HostBridge, not by matching names.
 */
package com.zenrezo.dlgame;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The host that the game page's calls and the activity's lifecycle reach through HostBridge.
 */
public interface GameHost {
    void init();

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle bundle);

    void onConfigurationChanged(Configuration configuration);

    void onWindowFocusChanged(boolean hasFocus);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void jamPromiscuous();

    void jamPromiscuous(String message);

    void bigscreenSeparating();

    void bigscreenSeparating(String msg);

    void biographyAnalytical();

    void biographyAnalytical(String state);

    /**
     * Called right after the engine's root layout becomes the activity's content view.
     */
    void onGameViewSet();

    void engineerMineral(String cmd);

    void immersionMatte();

    void immersionMatte(String msg);

    void kidPublicity();

    void kidPublicity(String command);

    void lilacRein();

    void openUrl(String url);

    void northwardPicky();

    void northwardPicky(String url);

    /**
     * Reached only after the loading dialog has been hidden.
     */
    void onGameLoaded();

    void spokespersonSubprime();

    void spokespersonSubprime(String msg);

    void sweatshopViewpoint();
}
