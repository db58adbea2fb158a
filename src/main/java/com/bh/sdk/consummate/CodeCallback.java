/*
 * Delivers an integer code together with a data string in one call.
 */
package com.bh.sdk.consummate;

/**
 * 返回回调
 */
public interface CodeCallback {
    void onResult(int code,String data);
}
