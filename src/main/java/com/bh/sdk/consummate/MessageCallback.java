/*
 * Passed to DefaultCallbacks.LTGuestBind; carries a state, a message and data.
 */
package com.bh.sdk.consummate;

/**
 * 游客注册&绑定回调相关
 */
public interface MessageCallback {
    void onResult(int state,String message,String data);
}
