/*
 * Runs a sample game activity through the whole SDK flow under Robolectric, with GameServer
 * running locally. Each GameListener callback prints its event and starts the next step: init code
 * 1 opens the login view, login code 4 sets a role and pays, any pay result logs out, logout opens
 * the exit dialog, and exit code 14 calls exit. The test method pumps the main looper until the
 * activity is finishing, and it fails if that takes more than 20 seconds.
 */
package com.bh.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.bh.sdk.concede.UnionSdk;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: BHApplication from the manifest, the game-server stand-in, and a game that
 * does init, login, role, pay, logout and exit, printing each event it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * Acts as both the activity and the listener, so dispatch(this) hands the SDK the object that
     * gets every result.
     */
    public static class GameActivity extends Activity implements GameListener {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The listener is registered before init is called, so it is already in place when the
            // init answer arrives.
            UnionSdk.getInstance().dispatch(this);
            UnionSdk.getInstance().init(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Lifecycle calls are forwarded to SdkManager. onResume forwards after super, and
            // onPause forwards before super.
            SdkManager.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            SdkManager.getInstance().onPause();
            super.onPause();
        }

        private static void print(String event) {
            System.out.println("game event: " + event);
        }

        public void onInitResult(int code, String msg) {
            print("init " + code + " " + msg);
            // Only code 1 moves the chain on. Any other init code stops it, and run then fails on
            // its deadline.
            if (code == 1) {
                UnionSdk.getInstance().showLoginView();
            }
        }

        public void onLoginResult(int code, String msg, UserInfo user) {
            print("login " + code + " " + msg + (user == null ? "" : " uid=" + user.getUid()
                    + " channelid=" + user.getChannelId() + " gameid=" + user.getGameId()));
            // The role is set before pay because the SDK tests expect no pay answer until both a
            // logged-in user and a role exist.
            if (code == 4) {
                GameRoleInfo role = new GameRoleInfo();
                role.setPlayerId("player-7");
                role.setServerId("server-1");
                role.setRoleName("Ada");
                UnionSdk.getInstance().setRoleInfo(role);
                ProductInfo product = new ProductInfo();
                product.setProductId("coin-60");
                product.setProductName("60 coins");
                product.setPrice("6");
                product.setBuyNum(1);
                UnionSdk.getInstance().pay(product);
            }
        }

        public void onPayResult(int code, String msg) {
            print("pay " + code + " " + msg);
            // Logout follows whatever the pay code is, so a failed payment still lets the flow
            // reach its exit.
            UnionSdk.getInstance().logout();
        }

        public void onLogoutResult(int code, String msg) {
            print("logout " + code + " " + msg);
            UnionSdk.getInstance().showExitGame();
        }

        public void onExitResult(int code, String msg) {
            print("exit " + code + " " + msg);
            // Only 14 calls exit, which finishes the activity and ends the loop in run. Any other
            // exit code leaves the game running until the deadline.
            if (code == 14) {
                UnionSdk.getInstance().exit();
            }
        }
    }

    @Test
    public void run() throws Exception {
        // With testMode off, the SDK tests expect gameid 1001 and channelid 12.
        SdkManager.getInstance().testMode = false; // the channel, not the test channel
        System.out.println("application " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", gameid " + SdkManager.getInstance().getGameId()
                + ", channelid " + SdkManager.getInstance().getChannelId());
        // The server starts before the activity so init's requests have a server to reach. The
        // finally block stops it even when the deadline assertion fails.
        GameServer.start();
        try {
            // setup() drives create, start and resume, so onCreate has already called init when
            // this returns.
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            long end = System.currentTimeMillis() + 20000;
            while (!game.isFinishing()) {
                assertTrue("the game did not reach its exit", System.currentTimeMillis() < end);
                // idle runs the tasks that worker threads posted to the main looper, such as
                // request answers. The sleep gives those threads time to finish.
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("game finished");
        } finally {
            GameServer.stop();
        }
    }
}
