package com.torrora.android.sdk.listener

/**
 * Google 预注册回调
 */
interface GooglePreRegisterListener
