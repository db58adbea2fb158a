/*
 * Receives FCM token refreshes, incoming messages and the outcome of a token request.
 */
package com.torrora.android.sdk.firebase

import com.google.firebase.messaging.RemoteMessage

/**
 * FCM 回调
 */
interface HWFirebaseCallback {
    fun onNewToken(token: String?)

    fun onMessageReceived(message: RemoteMessage?)

    fun onGetToken(isSuccess: Boolean, token: String?)
}
