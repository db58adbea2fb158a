// Stand-in for the channel adapter that a channel's build supplies, over the channel's sign-in
// service: it answers as a channel does, through concede.TwigPress's callbacks, with a stand-in
// channel user; the optional features keep concede.DefaultCallbacks' defaults.
package com.bh.sdk.orbiter;

import android.app.Activity;

import com.bh.sdk.GameRoleInfo;
import com.bh.sdk.SdkManager;
import com.bh.sdk.UserInfo;
import com.bh.sdk.concede.DefaultCallbacks;
import com.bh.sdk.concede.TwigPress;
import com.bh.sdk.consummate.ConfirmCallback;
import com.bh.sdk.consummate.MessageCallback;
import com.bh.sdk.consummate.ResultCallback;
import com.bh.sdk.consummate.StateCallback;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DoorknobSpearhead extends DefaultCallbacks {

    /** The stand-in channel's signed-in user. */
    private static final String CHANNEL_USER = "channel-user-1";

    private static final DoorknobSpearhead instance = new DoorknobSpearhead();

    public static DoorknobSpearhead graspJustify() {
        return instance;
    }

    private static void log(String msg) {
        com.bh.sdk.disobedience.SdkUtil.log("channel stand-in: " + msg);
    }

    /** Init: the channel is ready. */
    public void architectMid() {
        TwigPress.getInstance().onInitCallback(1, "channel stand-in ready");
    }

    /** Login: signs in the stand-in user with a new channel token. */
    public void sweatshopViewpoint() {
        ArrayList<NameValuePair> user = new ArrayList<NameValuePair>();
        user.add(new BasicNameValuePair("userid", CHANNEL_USER));
        user.add(new BasicNameValuePair("token", UUID.randomUUID().toString()));
        TwigPress.getInstance().onLoginCallback(4, "channel stand-in login", user);
    }

    public void engineerMineral() {
        TwigPress.getInstance().onLogoutCallback(9, "channel stand-in logout");
    }

    /** The exit page: confirmed. */
    public void kidPublicity() {
        TwigPress.getInstance().exitGameCallback(14, "channel stand-in exit confirmed");
    }

    /** Exit: finishes the game's activity. */
    public void lilacRein() {
        SdkManager.getInstance().getActivity().finish();
    }

    public void cajoleArouse() {
        log("user centre");
    }

    public void jamPromiscuous(GameRoleInfo role, UserInfo user) {
        log("role " + role.getPlayerId() + " on server " + role.getServerId() + " of user "
                + (user == null ? null : user.getUid()));
    }

    public void jamPromiscuous(boolean show) {
        log("float window " + show);
    }

    public int northwardPicky() {
        return 0;
    }

    public boolean bigscreenSeparating() {
        return true;
    }

    public String biographyAnalytical() {
        return "stand-in";
    }

    /** Whether the channel has its own exit page. */
    public boolean immersionMatte() {
        return true;
    }

    public void purificationLighthearted() {
        closeWindowManager();
    }

    public void mikeSpruce() {
        getIntoBindWeb();
    }

    public void jamPromiscuous(Activity activity, String link, String noticeType, String active) {
        showWindowManager(activity, link, noticeType, active);
    }

    public void spokespersonSubprime(boolean show) {
        isDefaultShowWindowManager(show);
    }

    public void spokespersonSubprime() {
        LTUserReceivedReward();
    }

    public void jamPromiscuous(StateCallback callback) {
        isUserBind(callback);
    }

    public void jamPromiscuous(ResultCallback callback) {
        isUserReceiveAward(callback);
    }

    public void jamPromiscuous() {
        LTQrSweepForPc();
    }

    public void jamPromiscuous(Activity activity, int bindStatus, MessageCallback callback) {
        LTGuestBind(activity, bindStatus, callback);
    }

    public void jamPromiscuous(Activity activity, ConfirmCallback callback) {
        LTIsGUest(activity, callback);
    }
}
