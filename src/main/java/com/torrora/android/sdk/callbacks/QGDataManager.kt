/*
 * Keeps the SDK's account and session state in one process-wide singleton: auth token, user data,
 * user-center data, notices, tips, region, channel, login platform, role info and settings. The
 * parse methods read server JSON with Gson and store the result. parseLoginData also records the
 * login type and, for a new user, reports the sign-up and calls the register callback.
 * createUserBindInfo and toUserData rebuild their result from the stored UserData on each call, so
 * they show whatever was set last. The fields are plain vars with no locking.
 */
package com.torrora.android.sdk.callbacks

import android.util.Log
import com.google.gson.Gson
import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.report.EventReporter
import com.torrora.android.sdk.bean.QGRoleInfo
import com.torrora.android.sdk.bean.QGUserBindInfo
import com.torrora.android.sdk.bean.QGUserData
import com.torrora.android.sdk.http.bean.LoginData
import com.torrora.android.sdk.http.bean.NoticeBean
import com.torrora.android.sdk.http.bean.UserCenterData
import com.torrora.android.sdk.http.bean.UserData
import com.torrora.android.sdk.innerbean.BindInfo
import com.torrora.android.sdk.innerbean.ThirdInfo
import com.torrora.android.sdk.model.LoginState
import com.torrora.android.sdk.model.SdkSettings

/**
 * 数据统一管理类
 */
internal object QGDataManager {
    /**
     * Filled from the tips of the last parsed login and reset to null by clear().
     */
    private var tips: String? = null
    private var loginPlatform: String = ""
    private var channelId: String = ""

    /**
     * Changed only through setSessionKey; clear() does not reset it.
     */
    private var sessionKey = ""
    /**
     * isLoggedIn treats a null token and an empty token the same way.
     */
    private var authToken: String? = null
    private var userData: UserData? = null
    private var userCenterData: UserCenterData? = null

    private var regionCode: String = ""

    //ui数据是否已更新
    private var dataReady: Boolean = false
    /**
     * Starts as an empty list and is never null; setNotices swaps in the caller's list as it is.
     */
    private var notices: List<NoticeBean> = listOf<NoticeBean>()

    private var roleInfo: QGRoleInfo? = null

    /**
     * Holds a default SdkSettings until setSettings replaces the whole object.
     */
    private var settings = SdkSettings()

    fun getSettings(): SdkSettings {
        return settings
    }

    fun setSettings(settings: SdkSettings) {
        this.settings = settings
    }

    fun createUserBindInfo(): QGUserBindInfo {
        // A new object is built on every call; with no stored user or no bindInfo, it is returned
        // with its default values.
        val qgUserBindInfo = QGUserBindInfo()
        // Each platform is copied only when its entry is non-null, so missing entries keep the
        // QGUserBindInfo defaults.
        userData?.bindInfo?.also { bindInfo ->
            bindInfo.bindFB?.also {
                qgUserBindInfo.isBindFacebook = it.isBind
                qgUserBindInfo.fbAccountName = it.otherAccountName
            }
            bindInfo.bindGoogle?.also {
                qgUserBindInfo.isBindGoogle = it.isBind
                qgUserBindInfo.googleAccountName = it.otherAccountName
            }
            bindInfo.bindEmail?.also {
                qgUserBindInfo.isBindEmail = it.isBind
                qgUserBindInfo.emailAccountName = it.otherAccountName
            }
            bindInfo.bindVK?.also {
                qgUserBindInfo.isBindVk = it.isBind
                qgUserBindInfo.vkAccountName = it.otherAccountName
            }
            bindInfo.bindPlay?.also {
                qgUserBindInfo.isBindPlay = it.isBind
                qgUserBindInfo.playAccountName = it.otherAccountName
            }
            bindInfo.bindLine?.also {
                qgUserBindInfo.isBindLine = it.isBind
                qgUserBindInfo.lineAccountName = it.otherAccountName
            }
            bindInfo.bindTwitter?.also {
                qgUserBindInfo.isBindTwitter = it.isBind
                qgUserBindInfo.twitterAccountName = it.otherAccountName
            }
            bindInfo.bindNaver?.also {
                qgUserBindInfo.isBindNaver = it.isBind
                qgUserBindInfo.naverAccountName = it.otherAccountName
            }
            bindInfo.bd94hi?.also {
                // Only the bind flag is copied for this entry; no account name is set.
                qgUserBindInfo.isBind94Hi = it.isBind
            }
            bindInfo.bdTapTap?.also {
                qgUserBindInfo.isBindTapTap = it.isBind
                qgUserBindInfo.tapTapAccountName = it.otherAccountName
            }
            bindInfo.bdPPID?.also {
                qgUserBindInfo.isBindPPID = it.isBind
                qgUserBindInfo.ppidAccountName = it.otherAccountName
            }
            bindInfo.signApple?.also {
                qgUserBindInfo.isBindApple = it.isBind
                qgUserBindInfo.appleAccountName = it.otherAccountName
            }
        }
        return qgUserBindInfo
    }

    /**
     * 提供给开发商的用户数据，不用暴露原始数据
     */
    fun toUserData(): QGUserData? {
        val qgUserData = QGUserData()
        // Returns null when no user is stored, and the object created above is dropped.
        val data = userData ?: return null
        qgUserData.uid = data.uid // UID
        qgUserData.displayUid = data.displayUid //前端展示的UID
        qgUserData.userName = data.username // 会员名称
        qgUserData.token = data.token // 会员登陆会话token
        qgUserData.isGuest = data.isGuest // 是否是游客用户
        qgUserData.isNewUser = data.isNewUser // 是否新的用户
        qgUserData.isPreReg = data.isPreRegister

        val openType = data.openType
        // For example, null, "" or "0" becomes "1" for a guest and "13" for anyone else; any other
        // value, such as "5", is passed through as it is.
        if (openType.isNullOrEmpty() || openType == "0") {
            if (data.isGuest) {
                qgUserData.openType = "1"
            } else {
                qgUserData.openType = "13"
            }
        } else {
            qgUserData.openType = openType.toString()
        }
        return qgUserData
    }

    fun isLoggedIn(): Boolean {
        // Both parts are needed: clear() nulls userData but keeps the token, so this returns false
        // after clear(), and a token without user data also counts as logged out.
        return userData != null && !authToken.isNullOrEmpty()
    }

    fun getSessionKey(): String {
        return sessionKey
    }

    fun getChannelId(): String {
        return channelId
    }

    fun setSessionKey(sessionKey: String) {
        this.sessionKey = sessionKey
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun getLoginPlatform(): String {
        return loginPlatform
    }

    fun setLoginPlatform(loginPlatform: String) {
        this.loginPlatform = loginPlatform
    }

    fun getAuthToken(): String? {
        return authToken
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    fun getUserData(): UserData? {
        return userData
    }

    fun setUserData(userData: UserData?) {
        this.userData = userData
    }

    fun getRegionCode(): String {
        return regionCode
    }

    fun setRegionCode(regionCode: String) {
        this.regionCode = regionCode
    }

    fun getUserCenterData(): UserCenterData? {
        return userCenterData
    }

    fun setUserCenterData(userCenterData: UserCenterData?) {
        this.userCenterData = userCenterData
    }

    fun getNotices(): List<NoticeBean> {
        return notices
    }

    fun setNotices(noticesList: List<NoticeBean>) {
        notices = noticesList
    }

    fun getIsDataReady(): Boolean {
        return dataReady
    }

    fun setIsDataReady(isDataReady: Boolean) {
        this.dataReady = isDataReady
    }

    fun getTips(): String? {
        return tips
    }

    fun setTips(tips: String?) {
        this.tips = tips
    }

    fun setRoleInfo(info: QGRoleInfo?) {
        roleInfo = info
    }

    /**
     * Only the user-bound fields are reset; authToken, sessionKey, channelId, loginPlatform,
     * regionCode, notices and settings keep their values.
     */
    fun clear() {
        tips = null
        userData = null
        userCenterData = null
        dataReady = false
        roleInfo = null
    }

    fun parseUserCenterData(str: String?): Boolean {
        // Returns false only when Gson throws; a null string or a null parse result leaves the old
        // data in place and still returns true.
        try {
            val gson = Gson()
            val data = gson.fromJson(str, UserCenterData::class.java)
            if (data != null) {
                setUserCenterData(data)
            }
        } catch (e: Exception) {
            Log.w("QGDataManager", "parseUserCenterData " + e.message)
            return false
        }
        return true
    }

    /**
     * 解析登录数据并直接设置
     */
    fun parseLoginData(dataStr: String, type: Int): Boolean {
        try {
            val gson = Gson()
            val data = gson.fromJson(dataStr, LoginData::class.java)
            // A null parse result is a failed login: the previous token, user data and tips stay.
            if (data != null) {
                // The token, user data and tips are all overwritten from the parsed object, even
                // when those fields in it are null.
                setAuthToken(data.authToken)
                setUserData(data.userData)
                tips = data.tips
            } else return false

            //登录成功后设置登录状态
            LoginState.getInstance().setLoginType(type)
            // The stored field now holds this login's user data.
            if (userData != null) {
                // Only new users take this path: a debug log, a report through EventReporter, then
                // the register callback if one is set. Returning users trigger none of these.
                if (userData!!.isNewUser) {
                    val uid = userData!!.uid
                    val username = userData!!.username
                    val openType = userData!!.openType
                    Log.d("QGDataManager", "new User:" + uid + " " + openType)
                    EventReporter.reportNewUser(uid, username, openType.toString())
                    // The callback getter is called twice, and this null check guards the second
                    // call.
                    if (SdkCore.getInstance().getRegisterCallback() != null) {
                        SdkCore.getInstance().getRegisterCallback().succeed(uid, username)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception lands here, including one thrown by the reporter or the callback after
            // the token and user data were stored. Those stored values stay, but the method still
            // returns false.
            Log.w("QGDataManager", "parseLoginData " + e.message)
            return false
        }
        return true
    }

    fun parseBindData(str: String?) {
        // Has no return value, and failures are only logged. The parsed BindInfo replaces the
        // stored user's bindInfo only when both are non-null; with no stored user, the parse
        // result is thrown away.
        try {
            val gson = Gson()
            val data = gson.fromJson(str, BindInfo::class.java)
            if (data != null && getUserData() != null) {
                getUserData()!!.bindInfo = data
            }
        } catch (e: Exception) {
            Log.w("QGDataManager", "parseBindData " + e.message)
        }
    }
}
