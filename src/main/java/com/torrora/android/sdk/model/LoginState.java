/*
 * A process-wide singleton holding the most recent login type as an int. The value is 0 until
 * setLoginType is first called.
 */
package com.torrora.android.sdk.model;

/**
 * 登录状态单例：记录最近一次登录的方式。
 */
public class LoginState {

    private static final LoginState INSTANCE = new LoginState();

    private int loginType;

    public static LoginState getInstance() {
        return INSTANCE;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
