package com.zenrezo.dlgame;

import android.app.Activity;
import android.os.Build;
import android.widget.FrameLayout;

import grow.preparation.preparation.GameEngine;

/**
 * Shared static slots for the activity, its root FrameLayout and the engine.
 * SaturatedRecast.jamPromiscuous fills the last two.
 */
public class ThankSensibly {
    public static FrameLayout biographyAnalytical;
    public static MainActivity jamPromiscuous;
    public static GameEngine spokespersonSubprime;


    public static String jamPromiscuous(){
        return Build.BRAND;
    }

    public static void spokespersonSubprime() {
        Activity activity = ThankSensibly.jamPromiscuous;
        // Does nothing while no activity is stored. Otherwise the call is posted to the UI thread.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ThankSensibly.jamPromiscuous.biographyAnalytical();
            }
        });
    }

}
