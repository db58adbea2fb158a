package com.zenrezo.dlgame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import platform.PlatformHost;

/**
 * The launcher activity: hands the host to ReportDais, starts the game once a network is there and
 * forwards its lifecycle to the host.
 */
public class MainActivity extends Activity {

    // Set while the game waits for a network to start.
    private boolean waitingForNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Globals.activity = this;
        ReportDais.jamPromiscuous(new PlatformHost(this));
        ReportDais.lilacRein();
        LoadingScreen.showLoadingDialog(this);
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
        GameLauncher.startGame();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ReportDais.mikeSpruce();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForNetwork) startWhenNetwork();
        ReportDais.purificationLighthearted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReportDais.sweatshopViewpoint();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ReportDais.architectMid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReportDais.kidPublicity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReportDais.jamPromiscuous(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ReportDais.jamPromiscuous(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ReportDais.jamPromiscuous(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ReportDais.jamPromiscuous(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ReportDais.jamPromiscuous(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReportDais.jamPromiscuous(requestCode, permissions, grantResults);
    }
}
