/*
 * Holds a user's binding state for each sign-in platform as pairs of a flag and an account name.
 * Flags start false and names start null until they are set.
 */
package com.torrora.android.sdk.bean

/**
 * 用户各平台的绑定状态与账号名
 */
class QGUserBindInfo {
    var isBindFacebook: Boolean = false
    var fbAccountName: String? = null
    var isBindGoogle: Boolean = false
    var googleAccountName: String? = null
    var isBindEmail: Boolean = false
    var emailAccountName: String? = null
    var isBindVk: Boolean = false
    var vkAccountName: String? = null
    var isBindPlay: Boolean = false
    var playAccountName: String? = null
    var isBindLine: Boolean = false
    var lineAccountName: String? = null
    var isBindTwitter: Boolean = false
    var twitterAccountName: String? = null
    var isBindNaver: Boolean = false
    var naverAccountName: String? = null
    /**
     * This platform has a flag but no account-name field, unlike the others.
     */
    var isBind94Hi: Boolean = false
    var isBindTapTap: Boolean = false
    var tapTapAccountName: String? = null
    var isBindPPID: Boolean = false
    var ppidAccountName: String? = null
    var isBindApple: Boolean = false
    var appleAccountName: String? = null
}
