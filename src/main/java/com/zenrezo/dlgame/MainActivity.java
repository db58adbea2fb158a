/*
 * onCreate stores this activity in Globals and installs the host before anything else runs, since
 * GameLauncher and LoadingScreen read that global and every HostBridge call needs the host. If the
 * network check fails at creation, a dialog is shown, and each later onResume retries until a
 * start succeeds. The waitingForNetwork flag then drops, so later resumes do not start the game
 * again. Each lifecycle override calls super first and then forwards to HostBridge.
 */
package com.zenrezo.dlgame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import platform.PlatformHost;

/**
 * The launcher activity: hands the host to HostBridge, starts the game once a network is there and
 * forwards its lifecycle to the host.
 */
public class MainActivity extends Activity {

    // Set while the game waits for a network to start.
    private boolean waitingForNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the start attempt, because GameLauncher, LoadingScreen and
        // Globals.restartGame all read this field.
        Globals.activity = this;
        HostBridge.setHost(new PlatformHost(this));
        HostBridge.onCreate();
        // Shown before the start attempt. HostBridge.onGameLoaded hides it later.
        LoadingScreen.showLoadingDialog(this);
        // Set before trying, so a failed try is retried in onResume. A successful try clears it,
        // which keeps onResume from starting a second engine.
        waitingForNetwork = true;
        startWhenNetwork();
    }

    private void startWhenNetwork() {
        if (com.zenrezo.dlgame.disobedience.NetworkHelper.isNetworkAvailable()) {
            waitingForNetwork = false;
            GameLauncher.startGame();
        } else {
            com.zenrezo.dlgame.disobedience.NetworkHelper.showNoNetworkDialog();
        }
    }

    /** Restarts the game; posted by Globals.restartGame(). */
    public void restartGame() {
        // startGame releases the running engine before building a new one, so only one engine
        // stays alive.
        GameLauncher.startGame();
    }

    @Override
    protected void onStart() {
        super.onStart();
        HostBridge.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a start that found no network, each return to the foreground tries again. Coming
        // back after turning on Wi-Fi, for example, starts the game.
        if (waitingForNetwork) startWhenNetwork();
        HostBridge.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HostBridge.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        HostBridge.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HostBridge.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HostBridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HostBridge.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        HostBridge.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HostBridge.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        HostBridge.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HostBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
