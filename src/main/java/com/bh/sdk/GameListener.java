package com.bh.sdk;

/**
 * The game's listener, handed in through concede.UnionSdk.dispatch. Codes: init 1 done, 2
 * failed; login 4 done, 5 failed, 6 cancelled; logout 9; exit 14 confirmed, 15 cancelled.
 */
public interface GameListener {

    /** Init result. */
    void onInitResult(int code, String msg);

    /** Login result; user is null unless code is 4. */
    void onLoginResult(int code, String msg, UserInfo user);

    /** Logout. */
    void onLogoutResult(int code, String msg);

    /** Pay result. */
    void onPayResult(int code, String msg);

    /** Exit result. */
    void onExitResult(int code, String msg);
}
