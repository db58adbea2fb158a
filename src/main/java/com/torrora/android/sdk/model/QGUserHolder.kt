package com.torrora.android.sdk.model

/**
 * 登录结果附带的用户信息持有者
 */
class QGUserHolder
