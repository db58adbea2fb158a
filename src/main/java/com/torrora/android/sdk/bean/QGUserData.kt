/*
 * User fields handed to the game. uid defaults to empty text, and the other text fields default to
 * null.
 */
package com.torrora.android.sdk.bean

/**
 * 提供给开发商的用户数据
 */
class QGUserData {
    var uid: String = ""
    var displayUid: String? = null
    var userName: String? = null
    var token: String? = null
    var isGuest: Boolean = false
    var isNewUser: Boolean = false
    var isPreReg: Boolean = false
    var openType: String? = null
}
