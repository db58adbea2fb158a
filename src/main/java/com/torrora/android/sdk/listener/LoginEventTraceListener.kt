/*
 * Receives each login event's name and its parameters, which may be null.
 */
package com.torrora.android.sdk.listener

/**
 * 登录事件回调
 */
fun interface LoginEventTraceListener {
    fun onEvent(eventName: String, params: Map<String, String>?)
}
