/*
 * Groups one ThirdInfo record per sign-in platform. Each field stays null unless it is assigned,
 * so a reader must check for null before reading the flag or the name.
 */
package com.torrora.android.sdk.innerbean

/**
 * 用户的第三方绑定信息，未绑定的平台为 null
 */
internal class BindInfo {
    var bindFB: ThirdInfo? = null
    var bindGoogle: ThirdInfo? = null
    var bindEmail: ThirdInfo? = null
    var bindVK: ThirdInfo? = null
    var bindPlay: ThirdInfo? = null
    var bindLine: ThirdInfo? = null
    var bindTwitter: ThirdInfo? = null
    var bindNaver: ThirdInfo? = null
    var bd94hi: ThirdInfo? = null
    var bdTapTap: ThirdInfo? = null
    var bdPPID: ThirdInfo? = null
    var signApple: ThirdInfo? = null
}
