// Stand-in for the channel adapter that a channel's build supplies, over the channel's sign-in
// service: it answers as a channel does, through concede.UnionSdk's callbacks, with a stand-in
// channel user; the optional features keep concede.DefaultCallbacks' defaults.
package com.bh.sdk.orbiter;

import android.app.Activity;

import com.bh.sdk.GameRoleInfo;
import com.bh.sdk.SdkManager;
import com.bh.sdk.UserInfo;
import com.bh.sdk.concede.DefaultCallbacks;
import com.bh.sdk.concede.UnionSdk;
import com.bh.sdk.consummate.ConfirmCallback;
import com.bh.sdk.consummate.MessageCallback;
import com.bh.sdk.consummate.ResultCallback;
import com.bh.sdk.consummate.StateCallback;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChannelAdapter extends DefaultCallbacks {

    /** The stand-in channel's signed-in user. */
    private static final String CHANNEL_USER = "channel-user-1";

    private static final ChannelAdapter instance = new ChannelAdapter();

    public static ChannelAdapter getInstance() {
        return instance;
    }

    private static void log(String msg) {
        com.bh.sdk.disobedience.SdkUtil.log("channel stand-in: " + msg);
    }

    /** Init: the channel is ready. */
    public void init() {
        UnionSdk.getInstance().onInitCallback(1, "channel stand-in ready");
    }

    /** Login: signs in the stand-in user with a new channel token. */
    public void login() {
        ArrayList<NameValuePair> user = new ArrayList<NameValuePair>();
        user.add(new BasicNameValuePair("userid", CHANNEL_USER));
        user.add(new BasicNameValuePair("token", UUID.randomUUID().toString()));
        UnionSdk.getInstance().onLoginCallback(4, "channel stand-in login", user);
    }

    public void logout() {
        UnionSdk.getInstance().onLogoutCallback(9, "channel stand-in logout");
    }

    /** The exit page: confirmed. */
    public void showExitPage() {
        UnionSdk.getInstance().exitGameCallback(14, "channel stand-in exit confirmed");
    }

    /** Exit: finishes the game's activity. */
    public void exit() {
        SdkManager.getInstance().getActivity().finish();
    }

    public void showUserCenter() {
        log("user centre");
    }

    public void setRoleInfo(GameRoleInfo role, UserInfo user) {
        log("role " + role.getPlayerId() + " on server " + role.getServerId() + " of user "
                + (user == null ? null : user.getUid()));
    }

    public void showFloatWindow(boolean show) {
        log("float window " + show);
    }

    public int getPlatformCode() {
        return 0;
    }

    public boolean isReady() {
        return true;
    }

    public String getUnionName() {
        return "stand-in";
    }

    /** Whether the channel has its own exit page. */
    public boolean hasExitPage() {
        return true;
    }

    public void closeFloatWindow() {
        closeWindowManager();
    }

    public void openBindWeb() {
        getIntoBindWeb();
    }

    public void showFloatWindow(Activity activity, String link, String noticeType, String active) {
        showWindowManager(activity, link, noticeType, active);
    }

    public void setDefaultShowFloatWindow(boolean show) {
        isDefaultShowWindowManager(show);
    }

    public void userReceivedReward() {
        LTUserReceivedReward();
    }

    public void checkUserBind(StateCallback callback) {
        isUserBind(callback);
    }

    public void checkUserReceiveAward(ResultCallback callback) {
        isUserReceiveAward(callback);
    }

    public void qrSweepForPc() {
        LTQrSweepForPc();
    }

    public void guestBind(Activity activity, int bindStatus, MessageCallback callback) {
        LTGuestBind(activity, bindStatus, callback);
    }

    public void checkGuest(Activity activity, ConfirmCallback callback) {
        LTIsGUest(activity, callback);
    }
}
