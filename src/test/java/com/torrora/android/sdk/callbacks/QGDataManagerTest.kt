/*
 * Tests how QGDataManager parses the server's login, bind and user-center JSON into process-wide
 * session state. The tests also cover what it reports and what it derives from that state. Each
 * test clears the session and the SdkCore register callback first. Tests then parse a login built
 * from a template and check the stored token and user. They also check the derived QGUserData and
 * bind info, the new-user callback, and the log lines written under the EventReporter tag. Parses
 * that fail must return false and leave the previous state in place.
 */
package com.torrora.android.sdk.callbacks

import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.model.LoginState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Robolectric supplies the Android classes, and its ShadowLog captures Log output so the
 * EventReporter lines can be inspected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QGDataManagerTest {

    /**
     * Builds a login response with a fixed uid u1 and username bob; the user argument is spliced
     * in as extra userData members, so it must be raw JSON members such as "isNewUser":1.
     */
    private fun login(user: String, token: String = "tk", tips: String = "hi") =
        """{"authToken":"$token","tips":"$tips","userData":{"uid":"u1","username":"bob",$user}}"""

    /**
     * The manager's state outlives a test, so the session, token and register callback are cleared
     * before each test to keep one test's login from leaking into the next.
     */
    @Before
    fun reset() {
        QGDataManager.clear()
        QGDataManager.setAuthToken(null)
        SdkCore.getInstance().setRegisterCallback(null)
    }

    /**
     * Also unset after each test so a lambda that captured a test's local list does not stay
     * registered.
     */
    @After
    fun unsetCallback() = SdkCore.getInstance().setRegisterCallback(null)

    @Test
    fun readmeExample() {
        // The second argument becomes LoginState's loginType, as the next tests show.
        QGDataManager.parseLoginData(
            """{"authToken":"t-1","userData":{"uid":"1001","username":"alice","isGuest":"1","openType":"0"}}""", 2)
        val user = QGDataManager.toUserData()!!
        assertEquals("1001 alice 1", "${user.uid} ${user.userName} ${user.openType}")
    }

    @Test
    fun parseLoginDataStoresTheSessionAndReportsANewUser() {
        val registered = mutableListOf<String>()
        SdkCore.getInstance().setRegisterCallback { uid, name -> registered += "$uid/$name" }

        // A numeric isNewUser of 1 counts as a new user: it fires the register callback with uid
        // and username and writes one EventReporter line carrying uid and openType.
        assertTrue(QGDataManager.parseLoginData(login(""""isNewUser":1,"openType":"7""""), 3))

        assertEquals("tk", QGDataManager.getAuthToken())
        assertEquals("hi", QGDataManager.getTips())
        assertEquals("bob", QGDataManager.getUserData()!!.username)
        assertEquals(3, LoginState.getInstance().loginType)
        assertEquals(listOf("u1/bob"), registered)
        assertTrue(ShadowLog.getLogsForTag("EventReporter").any { it.msg.contains("uid=u1") && it.msg.contains("openType=7") })
        assertTrue(QGDataManager.isLoggedIn())
    }

    @Test
    fun aNewUserWithoutRegisterCallbackIsStillReported() {
        // A string "true" also marks a new user, and the report is logged even with no register
        // callback, exactly once.
        assertTrue(QGDataManager.parseLoginData(login(""""isNewUser":"true""""), 1))
        assertEquals(1, ShadowLog.getLogsForTag("EventReporter").size)
    }

    @Test
    fun aKnownUserIsNotReported() {
        val registered = mutableListOf<String>()
        SdkCore.getInstance().setRegisterCallback { uid, _ -> registered += uid }
        // isNewUser 0 is not new, so neither the callback nor the reporter runs.
        assertTrue(QGDataManager.parseLoginData(login(""""isNewUser":0"""), 1))
        assertTrue(registered.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("EventReporter").isEmpty())
    }

    @Test
    fun malformedLoginDataGivesFalseAndChangesNothing() {
        // The first parse sets token tk, uid u1 and loginType 5. The failed parse with type 6
        // returns false and leaves all three as they were, so loginType is not written when
        // parsing fails.
        QGDataManager.parseLoginData(login(""""isGuest":false""""), 5)
        assertFalse(QGDataManager.parseLoginData("{not json", 6))
        assertEquals("tk", QGDataManager.getAuthToken())
        assertEquals("u1", QGDataManager.getUserData()!!.uid)
        assertEquals(5, LoginState.getInstance().loginType)
    }

    @Test
    fun toUserDataFallsBackOnOpenTypeAndClearLogsOut() {
        // With no session, toUserData gives null rather than an empty object.
        assertNull(QGDataManager.toUserData())
        assertFalse(QGDataManager.isLoggedIn())

        // A boolean isGuest and a string prereg of "1" are both accepted as true.
        QGDataManager.parseLoginData(login(""""isGuest":true,"openType":"","displayUid":"D1","prereg":"1""""), 1)
        val guest = QGDataManager.toUserData()!!
        assertEquals("1", guest.openType)
        assertEquals("D1", guest.displayUid)
        assertTrue(guest.isGuest && guest.isPreReg)

        // openType "0" or an empty value falls back by guest status: a guest gets "1" and a
        // non-guest "13". Any other value, such as "9", is kept as sent.
        QGDataManager.parseLoginData(login(""""isGuest":false,"openType":"0""""), 1)
        assertEquals("13", QGDataManager.toUserData()!!.openType)
        QGDataManager.parseLoginData(login(""""openType":"9""""), 1)
        assertEquals("9", QGDataManager.toUserData()!!.openType)

        // clear drops user data and tips along with the logged-in state.
        QGDataManager.clear()
        assertFalse(QGDataManager.isLoggedIn())
        assertNull(QGDataManager.toUserData())
        assertNull(QGDataManager.getTips())
    }

    @Test
    fun isLoggedInNeedsAToken() {
        // User data alone does not count as logged in: with an empty auth token isLoggedIn stays
        // false.
        QGDataManager.parseLoginData(login("", token = ""), 1)
        assertFalse(QGDataManager.isLoggedIn())
    }

    @Test
    fun bindInfoFromTheUserAndParseBindData() {
        // With no user, bind info is all false, and parseBindData does not create user data on its
        // own.
        assertFalse(QGDataManager.createUserBindInfo().isBindFacebook)
        QGDataManager.parseBindData("""{"bindFB":{"isBind":1,"otherAccountName":"fb"}}""")
        assertNull(QGDataManager.getUserData())

        // The isBind flag is read from "1", true and false. bindGoogle, bd94hi and signApple fill
        // the Google, 94Hi and Apple fields. An account name is kept even when its flag is false,
        // as Apple's "a" shows.
        QGDataManager.parseLoginData(login(""""bindInfo":{"bindGoogle":{"isBind":"1","otherAccountName":"g"},
            "bd94hi":{"isBind":true},"signApple":{"isBind":false,"otherAccountName":"a"}}"""), 1)
        var info = QGDataManager.createUserBindInfo()
        assertTrue(info.isBindGoogle && info.isBind94Hi)
        assertEquals("g", info.googleAccountName)
        assertFalse(info.isBindApple)
        assertEquals("a", info.appleAccountName)
        assertFalse(info.isBindFacebook)
        assertNull(info.fbAccountName)

        // A bind response replaces the user's whole bind info: Facebook becomes bound and the
        // Google binding from the login is gone.
        QGDataManager.parseBindData("""{"bindFB":{"isBind":1,"otherAccountName":"fb"}}""")
        info = QGDataManager.createUserBindInfo()
        assertTrue(info.isBindFacebook)
        assertEquals("fb", info.fbAccountName)
        assertFalse(info.isBindGoogle)

        // Malformed bind data is ignored and the previous bindings stay.
        QGDataManager.parseBindData("[broken")
        assertTrue(QGDataManager.createUserBindInfo().isBindFacebook)
    }

    @Test
    fun parseUserCenterDataReadsFlagsOfEveryForm() {
        // The boolean flags accept "1" and true; phone and amount are kept as the strings sent.
        assertTrue(QGDataManager.parseUserCenterData(
            """{"nickName":"n","isBindPhone":"1","useWallet":true,"phone":"138","amount":"9.5"}"""))
        var data = QGDataManager.getUserCenterData()!!
        assertTrue(data.isBindPhone && data.showWallet)
        assertEquals("138 9.5", "${data.phoneNum} ${data.amountBalance}")

        // The string "false" and the number 0 both read as false.
        assertTrue(QGDataManager.parseUserCenterData("""{"nickName":"m","isBindPhone":"false","useWallet":0}"""))
        data = QGDataManager.getUserCenterData()!!
        assertFalse(data.isBindPhone || data.showWallet)

        // Truncated JSON returns false and keeps the previously parsed data, nickname "m".
        assertFalse(QGDataManager.parseUserCenterData("""{"isBindPhone":"""))
        assertEquals("m", QGDataManager.getUserCenterData()!!.nickName)
    }
}
