/*
 * Gives the activity and the game page static entry points to the one stored host. Lifecycle
 * methods pass through to the host method of the same name. The page-facing methods remap:
 * engineerMineral(String) reaches kidPublicity(String), for example, while the no-argument
 * engineerMineral reaches spokespersonSubprime. Besides setHost, only onGameLoaded does anything
 * beyond forwarding.
 */
package com.zenrezo.dlgame;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Forwards static calls to a single GameHost. Many method names here do not match the
 * host methods they call, so check each pairing before editing it. Every method except
 * setHost(GameHost) throws NullPointerException if called before that method.
 */
public class HostBridge {
    private static GameHost host;

    public static void onStop() {
        host.onStop();
    }

    public static void bigscreenSeparating(String msg) {
        // Reaches immersionMatte. The host's bigscreenSeparating(String) is reached through
        // kidPublicity(String) instead.
        host.immersionMatte(msg);
    }

    public static void biographyAnalytical(String msg) {
        host.spokespersonSubprime(msg);
    }

    public static void cajoleArouse() {
        // This is the only path to the host's no-argument jamPromiscuous.
        // HostBridge.jamPromiscuous() goes to immersionMatte.
        host.jamPromiscuous();
    }

    public static void commentaryHand() {
        // This is the only path to the host's lilacRein.
        host.lilacRein();
    }

    public static void onGameViewSet() {
        host.onGameViewSet();
    }

    public static void engineerMineral(String command) {
        host.kidPublicity(command);
    }

    /**
     * This is the only path to the host's no-argument bigscreenSeparating.
     */
    public static void graspJustify() {
        host.bigscreenSeparating();
    }

    public static void immersionMatte() {
        host.kidPublicity();
    }

    /**
     * Must run before any other method here. It replaces any earlier host and calls init on the
     * new one.
     */
    public static void setHost(GameHost host) {
        // The host is stored before init runs, so any call that init makes back into HostBridge
        // already reaches the new host.
        HostBridge.host = host;
        HostBridge.host.init();
    }

    public static void kidPublicity(String msg) {
        host.bigscreenSeparating(msg);
    }

    public static void lilacRein(String url) {
        host.northwardPicky(url);
    }

    public static void onStart() {
        host.onStart();
    }

    public static void onGameLoaded() {
        // The loading dialog is dismissed before the host is told, not after.
        LoadingScreen.hideLoadingDialog();
        host.onGameLoaded();
    }

    public static void onResume() {
        host.onResume();
    }

    public static void spokespersonSubprime() {
        host.northwardPicky();
    }

    public static void onPause() {
        host.onPause();
    }

    /**
     * Routes differently from the String overload: this reaches biographyAnalytical(), while
     * bigscreenSeparating(String) reaches immersionMatte(String).
     */
    public static void bigscreenSeparating() {
        host.biographyAnalytical();
    }

    /**
     * Reaches sweatshopViewpoint. The host's no-argument biographyAnalytical is reached through
     * bigscreenSeparating() instead.
     */
    public static void biographyAnalytical() {
        host.sweatshopViewpoint();
    }

    public static void engineerMineral() {
        host.spokespersonSubprime();
    }

    public static void openUrl(String url) {
        host.openUrl(url);
    }

    public static void onDestroy() {
        host.onDestroy();
    }

    public static void onCreate() {
        host.onCreate();
    }

    /**
     * Reaches the host's biographyAnalytical(String).
     */
    public static void spokespersonSubprime(String state) {
        host.biographyAnalytical(state);
    }

    public static void jamPromiscuous(String message) {
        // One of the few page-facing calls whose host method has the same name and arguments.
        host.jamPromiscuous(message);
    }

    public static void northwardPicky(String cmd) {
        host.engineerMineral(cmd);
    }

    public static void jamPromiscuous() {
        host.immersionMatte();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        host.onActivityResult(requestCode, resultCode, intent);
    }

    public static void onNewIntent(Intent intent) {
        host.onNewIntent(intent);
    }

    public static void onSaveInstanceState(Bundle bundle) {
        host.onSaveInstanceState(bundle);
    }

    public static void onConfigurationChanged(Configuration configuration) {
        host.onConfigurationChanged(configuration);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        host.onWindowFocusChanged(hasFocus);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        host.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
