/*
 * Passed to DefaultCallbacks.LTIsGUest, whose default never invokes it.
 */
package com.bh.sdk.consummate;

/**
 * 是否是游客回调
 */
public interface ConfirmCallback {
    void onResult(boolean isGuest);
}
