/*
 * Carries one purchase from the game into UnionSdk.pay. Pay sends some of the fields to the order
 * server, writes the reply's order data back onto this same object, and then hands the object to
 * the channel's pay. Because the object is changed in place, a reused instance keeps the previous
 * orderId and webExtension until another code 100 reply replaces them.
 */
package com.bh.sdk;

/**
 * The product the game pays for. The order server's bill number (setOrderId) and
 * webextension (setWebExtension) are set on it before the channel's pay.
 */
public class ProductInfo {

    /**
     * productId goes out as goodsid, price as money and extension as payext in the order request;
     * the other fields reach only the log and the channel's pay.
     */
    private String productId;
    private String productName;
    private String productDesc;
    private String price;
    private int buyNum;
    private int coinNum;
    private String currency;
    private String rate;
    private String extension;
    /**
     * Set from the reply's billno only when its code is 100, and also sent by reportPayPoint as
     * PayOrderId.
     */
    private String orderId;
    private String webExtension;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWebExtension() {
        return webExtension;
    }

    public void setWebExtension(String webExtension) {
        this.webExtension = webExtension;
    }
}
