package com.torrora.android.sdk.http.bean

/**
 * 公告
 */
class NoticeBean
