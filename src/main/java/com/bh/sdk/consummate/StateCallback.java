/*
 * Passed to DefaultCallbacks.isUserBind, whose default never invokes it.
 */
package com.bh.sdk.consummate;

/**
 * 查询用户是否绑定回调
 */
public interface StateCallback {
    void onResult(boolean isBindEnabled);
}
