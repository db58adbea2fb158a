package com.torrora.android.sdk.model

/**
 * SDK 设置
 */
class SdkSettings
