/*
 * Declares the callback interfaces the game implements to receive init, login, logout,
 * subscription and customer-service results.
 */
package com.torrora.android.sdk

import com.torrora.android.sdk.bean.QGUserData
import com.torrora.android.sdk.model.QGUserHolder

/**
 * SDK 对外入口：游戏通过这里的回调接口接收结果。
 */
class QuickGameManager {

    interface SDKCallback {
        fun onInitFinished(isSuccess: Boolean, message: String)

        /**
         * Either argument may be null, so a receiver must check both before using them.
         */
        fun onLoginFinished(user: QGUserData?, holder: QGUserHolder?)

        fun onLogout()

        fun onGooglePlaySub(purchaseToken: String?, orderId: String?, isSuccess: Boolean, isConsumeSuccess: Boolean)
    }

    interface QGPaymentCallback

    fun interface CustomerServiceCallback {
        fun onClosed()
    }
}
