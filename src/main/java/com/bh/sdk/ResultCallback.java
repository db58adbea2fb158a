package com.bh.sdk;

/**
 * Single-method callback. Each call delivers one ProductInfo result.
 */
public interface ResultCallback {

    void onResult(ProductInfo productInfo);
}
