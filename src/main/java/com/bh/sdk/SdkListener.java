/*
 * Callbacks for SDK init, login, logout, payment, account switching and exit; only onInitFailed
 * and onPay carry data.
 */
package com.bh.sdk;

public interface SdkListener
{
    /**
     * 初始化成功
     */
    void onInit();
    
    /**
     * 初始化失败
     */
    void onInitFailed(String msg);
    
    /**
     * 登陆成功
     */
    void onLogin();
    
    /**
     * 注销
     */
    void onLogout();
    
    /**
     * 支付成功
     */
    void onPay(String orderId);
    
    /**
     * 切换账号
     */
    void onSwitchAccount();
    
    /**
     * 退出游戏
     */
    void onExit();
}
