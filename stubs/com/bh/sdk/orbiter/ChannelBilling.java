// Stand-in for the channel's billing plugin: it takes no money, so every pay answers not paid.
package com.bh.sdk.orbiter;

import com.bh.sdk.ProductInfo;
import com.bh.sdk.concede.UnionSdk;

public class ChannelBilling {

    /** The pay code of a purchase that was not paid. */
    private static final int NOT_PAID = 8;

    private static final ChannelBilling instance = new ChannelBilling();

    public static ChannelBilling getInstance() {
        return instance;
    }

    public void init() {
        com.bh.sdk.disobedience.SdkUtil.log("billing stand-in: init");
    }

    public void pay(ProductInfo product) {
        UnionSdk.getInstance().onPayCallback(NOT_PAID, "billing stand-in: order " + product.getOrderId() + " not paid");
    }
}
