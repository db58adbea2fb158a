/*
 * Starts the game engine and starts it again after errors the engine reports. startGame releases
 * any earlier engine and makes a new one, kept both in the game field and in Globals.engine. It
 * then checks for OpenGL ES 2.0, sets the config, registers the page handlers and the two message
 * callbacks, loads the game URL and makes the engine's root layout the activity's content view. An
 * "@onError" message schedules startGame again through the static Handler, so the whole sequence
 * runs again with a fresh engine.
 */
package com.zenrezo.dlgame;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.zenrezo.dlgame.bust.UrlConstants;

import grow.preparation.preparation.GameEngine;

import org.json.JSONException;
import org.json.JSONObject;

public class GameLauncher { // 游戏启动相关

    public final static String TAG = "EgretPlayer";
    private static GameEngine game;
    /**
     * new Handler() with no arguments binds to the Looper of the thread that first loads this
     * class, and the restarts in onError run on that thread.
     */
    private static Handler handler = new Handler();

    /**
     * Builds the page URL from UrlConstants.CLIENT_INDEX_URL plus the two channel strings, then
     * returns the result of the current engine's loadPage, so game must be assigned first.
     */
    private static boolean loadGameUrl()
    {
        Activity activity = Globals.activity;
        String game_url = UrlConstants.CLIENT_INDEX_URL;
        // A base of "index.html" gets "?v=...", while "index.html?a=1" already has a query and
        // gets "&v=...".
        String prefix = game_url.contains("?") ? "&" : "?";
        // The current time in milliseconds makes the URL differ on every launch.
        final String apppath = game_url + prefix + "v=" + System.currentTimeMillis() + "&game_channel_id="
                + activity.getResources().getString(com.zenrezo.dlgame.disobedience.ResourceIds.getStringId(activity, "game_channel_id")) + "&channel_id="
                + activity.getResources().getString(com.zenrezo.dlgame.disobedience.ResourceIds.getStringId(activity, "channel_id"));
        com.zenrezo.dlgame.disobedience.MicLog.debug("start load game app url: " + apppath);
        return   game.loadPage(apppath);
    }

    public static void startGame() {
        // Releasing the old engine first means a restart from onError does not leave two engines
        // alive.
        if (game != null) {
            game.release();
            game = null;
        }

        Activity activity = Globals.activity;
        Globals.engine = new GameEngine(activity);
        game = Globals.engine;
        //step1 检查设备是否支持openGL es 2.0
        if(!game.supportsGlEs2()) {
            // Returning here leaves the current content view in place.
            Toast.makeText(activity, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        //step2 配置引擎
        GameEngine.Config config = game.config;
        config.jamPromiscuous = false;
        config.spokespersonSubprime = 30;
        config.biographyAnalytical = true;
        config.northwardPicky = false;
        config.bigscreenSeparating = 0;
        config.engineerMineral = activity.getExternalFilesDir(null).getPath();
        config.lilacRein = activity.getExternalFilesDir(null).getPath() + "/games/";
        config.cajoleArouse = true;
        config.sweatshopViewpoint = true;

         PageHandlers.registerAll();

        // Callbacks are registered on each call because each call makes a new engine.
        registerCallbacks();

        //step3 加载游戏地址
        if (!loadGameUrl()) {
            // On a failed load the content view is left as it was and HostBridge is not notified.
            // The engine stays in game until the next startGame releases it.
            return;
        }

        // LoadingScreen.addBackground adds its background to this field, so it must be set before
        // that runs.
        Globals.gameView = game.getRootFrameLayout();
        activity.setContentView(Globals.gameView);

         HostBridge.onGameViewSet();
    }

    private static void registerCallbacks() {

        // A message that is not JSON, or lacks the expected key, is caught and logged, and the raw
        // message is logged either way.
        game.registerHandler("@onState", msg -> {
            try
            {
                JSONObject obj = new JSONObject(msg);
                onState(obj.getString("state"));
            }
            catch (JSONException e)
            {
                Log.e(TAG, " onState message failed to analyze");
            }
            Log.e(TAG,"Native get onState message: " + msg);});

        //游戏出错时延迟1秒后重新启动
        game.registerHandler("@onError", msg -> {
            try
            {
                JSONObject obj = new JSONObject(msg);
                onError(obj.getString("error"));
            }
            catch (JSONException e)
            {
                Log.e(TAG, " onError message failed to analyze");
            }
            Log.e(TAG,"Native get onState message: " + msg);});
        }

    private static void onState(String state) {
        // Only "running" is matched and it does nothing, and any other state is ignored.
        switch (state) {
            case "running":
                break;
        }
    }

    private static void onError(String error) {
        // Each error posts its own restart, so two errors within one second lead to two startGame
        // calls.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                com.zenrezo.dlgame.disobedience.MicLog.debug( "handleError post delayed 1000");
                GameLauncher.startGame();
            }
        }, 1000);
    }

}
