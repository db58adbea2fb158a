package com.bh.sdk;

/**
 * Single-method callback. Each call delivers one WranglingIncrease result.
 */
public interface ResultCallback {

    void onResult(WranglingIncrease wranglingIncrease);
}
