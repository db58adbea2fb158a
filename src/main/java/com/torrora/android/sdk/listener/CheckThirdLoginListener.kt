package com.torrora.android.sdk.listener

/**
 * 第三方登录检查回调
 */
interface CheckThirdLoginListener
