/*
 * Keeps the callbacks and listeners the game registers with the SDK in one process-wide object, so
 * SDK code can fetch them when an event occurs. Each setter overwrites the stored reference, so
 * the last registration wins. The getters for the SDK, payment, customer-service, Firebase and
 * login-trace callbacks never return null. While nothing is stored, they hand back an empty
 * implementation, so callers can invoke them directly. The Google pre-register and
 * third-party-login getters return the nullable field as it is.
 */
package com.torrora.android.sdk.callbacks

import com.google.firebase.messaging.RemoteMessage
import com.torrora.android.sdk.QuickGameManager
import com.torrora.android.sdk.firebase.HWFirebaseCallback
import com.torrora.android.sdk.bean.QGUserData
import com.torrora.android.sdk.listener.CheckThirdLoginListener
import com.torrora.android.sdk.listener.GooglePreRegisterListener
import com.torrora.android.sdk.listener.LoginEventTraceListener
import com.torrora.android.sdk.model.QGUserHolder

/**
 * 保存 SDK 对外回调，未设置时返回默认的空实现。
 */
internal object CallbackHolder {
    // SDK 回调
    private var sdkCallback: QuickGameManager.SDKCallback? = null
    // Google 预注册回调
    private var googlePreRegisterListener: GooglePreRegisterListener? = null
    // 支付回调
    private var paymentCallback: QuickGameManager.QGPaymentCallback? = null
    // 第三方登录检查回调
    private var checkThirdLoginListener: CheckThirdLoginListener? = null
    // 客服回调
    private var customerServiceCallback: QuickGameManager.CustomerServiceCallback? = null
    // FCM 回调
    private var firebaseCallback: HWFirebaseCallback? = null
    // 登录事件回调
    private var loginEventTraceListener: LoginEventTraceListener? = null

    fun getSdkCallback(): QuickGameManager.SDKCallback {
        // When unset, a new no-op object is built on each call and is not stored, so the field
        // stays null and a later setSdkCallback still takes effect.
        return sdkCallback ?: DefaultSdkCallback()
    }

    fun setSdkCallback(callback: QuickGameManager.SDKCallback?) {
        // Only this setter accepts null, which lets the game clear its callback so that
        // getSdkCallback falls back to the no-op default again.
        sdkCallback = callback
    }

    fun setGooglePreRegisterListener(callback: GooglePreRegisterListener) {
        googlePreRegisterListener = callback
    }

    /**
     * There is no default here: this returns null until a listener is set, so callers must check
     * for it.
     */
    fun getGooglePreRegisterListener(): GooglePreRegisterListener? {
        return googlePreRegisterListener
    }

    fun setPaymentCallback(callback: QuickGameManager.QGPaymentCallback) {
        paymentCallback = callback
    }

    fun getPaymentCallback(): QuickGameManager.QGPaymentCallback {
        return paymentCallback ?: DefaultPaymentCallback()
    }

    fun setCheckThirdLoginListener(callback: CheckThirdLoginListener) {
        checkThirdLoginListener = callback
    }

    fun getCheckThirdLoginListener(): CheckThirdLoginListener? {
        return checkThirdLoginListener
    }

    fun setCustomerServiceCallback(callback: QuickGameManager.CustomerServiceCallback) {
        customerServiceCallback = callback
    }

    fun getCustomerServiceCallback(): QuickGameManager.CustomerServiceCallback {
        // While no callback is set, the empty lambda serves as a no-op customer-service callback.
        return customerServiceCallback ?: QuickGameManager.CustomerServiceCallback {
        }
    }

    fun setFirebaseCallback(callback: HWFirebaseCallback) {
        firebaseCallback = callback
    }

    fun getFirebaseCallback(): HWFirebaseCallback {
        return firebaseCallback ?: DefaultFirebaseCallback()
    }

    fun setLoginEventTraceListener(listener: LoginEventTraceListener) {
        loginEventTraceListener = listener
    }

    fun getLoginEventTraceListener(): LoginEventTraceListener {
        // The fallback listener takes two arguments and ignores both.
        return loginEventTraceListener ?: LoginEventTraceListener { _, _ ->
        }
    }

    /**
     * The empty overrides silently drop init, login, logout and subscription results when the game
     * has registered no callback.
     */
    private class DefaultSdkCallback : QuickGameManager.SDKCallback {
        override fun onInitFinished(isSuccess: Boolean, message: String) {
        }

        override fun onLoginFinished(user: QGUserData?, holder: QGUserHolder?) {
        }

        override fun onLogout() {
        }

        override fun onGooglePlaySub(
            purchaseToken: String?,
            orderId: String?,
            isSuccess: Boolean,
            isConsumeSuccess: Boolean
        ) {
        }
    }

    /**
     * Ignores payment results when the game registered no payment callback.
     */
    private class DefaultPaymentCallback : QuickGameManager.QGPaymentCallback

    private class DefaultFirebaseCallback : HWFirebaseCallback {
        override fun onNewToken(token: String?) {
        }

        override fun onMessageReceived(message: RemoteMessage?) {
        }

        override fun onGetToken(isSuccess: Boolean, token: String?) {
        }
    }
}
