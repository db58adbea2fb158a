package com.zenrezo.dlgame;

import android.app.Activity;
import android.os.Build;
import android.widget.FrameLayout;

import grow.preparation.preparation.GameEngine;

/**
 * Shared static slots for the activity, its root FrameLayout and the engine.
 * GameLauncher.startGame fills the last two.
 */
public class Globals {
    public static FrameLayout gameView;
    public static MainActivity activity;
    public static GameEngine engine;


    public static String getBrand(){
        return Build.BRAND;
    }

    public static void restartGame() {
        Activity activity = Globals.activity;
        // Does nothing while no activity is stored. Otherwise the call is posted to the UI thread.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Globals.activity.restartGame();
            }
        });
    }

}
