/*
 * Keeps one loading dialog and one full-screen background image in static fields shared across
 * calls. showLoadingDialog stores the context it was given, and hideLoadingDialog casts that
 * stored context to Activity. addBackground puts the "game_background" drawable on
 * Globals.gameView, so startGame must have set that field first. removeBackground detaches the
 * image on the UI thread and drops it, so the next addBackground builds a new one.
 */
package com.zenrezo.dlgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LoadingScreen {

    private static Dialog loadingDialog;
    private static ImageView backgroundView ;
    private static FrameLayout.LayoutParams layoutParams;
    private static Context context;

    public static void hideLoadingDialog() {
        if (loadingDialog == null) return;
        // Dismissal is skipped once the activity is destroyed, because its windows are gone then.
        if (loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    public static void addBackground() {
        Activity activity = Globals.activity;
        if(backgroundView == null) {
            backgroundView =  new ImageView(activity);
            Resources res = activity.getResources();
            Drawable res_wallpaper = res.getDrawable(res.getIdentifier("game_background", "drawable", activity.getPackageName()));
            backgroundView.setImageDrawable(res_wallpaper);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            // A view can have only one parent, so addView would throw if the existing image were
            // not detached first.
            FrameLayout parent = (FrameLayout)backgroundView.getParent();
            if (parent != null) parent.removeView(backgroundView);
        }
        // It is added last, so it draws above the children gameView already has.
        Globals.gameView.addView(backgroundView, layoutParams);
   }

    public static void removeBackground() {
        Globals.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (backgroundView == null) return;
                Globals.gameView.removeView(backgroundView);
                Drawable d = backgroundView.getDrawable();
                // The image and the drawable's callback are cleared before the field is nulled,
                // which unlinks the drawable from the discarded view.
                backgroundView.setImageDrawable(null);
                d.setCallback(null);
                backgroundView = null;
            }
        });
    }

    public static void showLoadingDialog(Context context) {
        if (loadingDialog == null || LoadingScreen.context != context) {
            // Built again for each new context, so a recreated activity gets a dialog of its own.
            loadingDialog  = new Dialog(context, context.getResources().getIdentifier("shell_dialog", "style",context.getPackageName()));
            loadingDialog.setContentView(context.getResources().getIdentifier("shell_progress_dialog", "layout", context.getPackageName()));
            loadingDialog.setCancelable(false);
        }
        LoadingScreen.context = context;
        // The isShowing check prevents a second show, and a finishing activity gets no dialog.
        if (!loadingDialog.isShowing() && !((Activity) LoadingScreen.context).isFinishing()) {
            loadingDialog.show();
        }
    }

}
