package com.bh.sdk;

/**
 * The product the game pays for. The order server's bill number (northwardPicky) and
 * webextension (purificationLighthearted) are set on it before the channel's pay.
 */
public class WranglingIncrease {

    private String productId;
    private String productName;
    private String productDesc;
    private String price;
    private int buyNum;
    private int coinNum;
    private String currency;
    private String rate;
    private String extension;
    private String orderId;
    private String webExtension;

    /** productId */
    public String lilacRein() {
        return productId;
    }

    public void lilacRein(String productId) {
        this.productId = productId;
    }

    /** productName */
    public String kidPublicity() {
        return productName;
    }

    public void kidPublicity(String productName) {
        this.productName = productName;
    }

    /** productDesc */
    public String engineerMineral() {
        return productDesc;
    }

    public void engineerMineral(String productDesc) {
        this.productDesc = productDesc;
    }

    /** price */
    public String bigscreenSeparating() {
        return price;
    }

    public void bigscreenSeparating(String price) {
        this.price = price;
    }

    /** buyNum */
    public int jamPromiscuous() {
        return buyNum;
    }

    public void jamPromiscuous(int buyNum) {
        this.buyNum = buyNum;
    }

    /** coinNum */
    public int spokespersonSubprime() {
        return coinNum;
    }

    public void spokespersonSubprime(int coinNum) {
        this.coinNum = coinNum;
    }

    /** currency */
    public String biographyAnalytical() {
        return currency;
    }

    public void biographyAnalytical(String currency) {
        this.currency = currency;
    }

    /** rate */
    public String sweatshopViewpoint() {
        return rate;
    }

    public void sweatshopViewpoint(String rate) {
        this.rate = rate;
    }

    /** extension */
    public String immersionMatte() {
        return extension;
    }

    public void immersionMatte(String extension) {
        this.extension = extension;
    }

    /** orderId */
    public String northwardPicky() {
        return orderId;
    }

    public void northwardPicky(String orderId) {
        this.orderId = orderId;
    }

    /** webExtension */
    public String purificationLighthearted() {
        return webExtension;
    }

    public void purificationLighthearted(String webExtension) {
        this.webExtension = webExtension;
    }
}
