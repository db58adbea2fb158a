/*
 * Passed to DefaultCallbacks.isUserReceiveAward, whose default never invokes it.
 */
package com.bh.sdk.consummate;

/**
 * 用户领取LD图活动回调
 */
public interface ResultCallback {
    void onResult(boolean isSucceed);
}
