package com.torrora.android.sdk;

/**
 * SDK 核心单例，保存游戏设置的注册回调。
 */
public class SdkCore {

    private static final SdkCore INSTANCE = new SdkCore();

    private RegisterCallback registerCallback;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the game sets one.
     */
    public RegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public void setRegisterCallback(RegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    /**
     * Told when a login creates a new account.
     */
    public interface RegisterCallback {
        void succeed(String uid, String username);
    }
}
