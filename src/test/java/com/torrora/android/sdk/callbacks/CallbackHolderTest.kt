/*
 * Checks the callback registry that CallbackHolder exposes through class-level getters and
 * setters. It first checks what each getter returns when nothing has been set. It then stores one
 * instance of each callback and checks that every getter returns that exact object. Last, it
 * checks that storing null for the SDK callback brings back a default. The first block relies on
 * no earlier code in the same process having set any of these callbacks.
 */
package com.torrora.android.sdk.callbacks

import com.torrora.android.sdk.QuickGameManager
import com.torrora.android.sdk.bean.QGUserData
import com.torrora.android.sdk.firebase.HWFirebaseCallback
import com.torrora.android.sdk.listener.CheckThirdLoginListener
import com.torrora.android.sdk.listener.GooglePreRegisterListener
import com.torrora.android.sdk.listener.LoginEventTraceListener
import com.torrora.android.sdk.model.QGUserHolder
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CallbackHolderTest {

    @Test
    fun defaultsWhenNothingIsSetThenWhatIsSet() {
        // Two getter calls returning different objects shows that, while nothing is set, each call
        // builds a fresh default instead of caching one.
        assertNotSame(CallbackHolder.getSdkCallback(), CallbackHolder.getSdkCallback())
        // The default SDK callback must accept null user data and a null holder without throwing.
        CallbackHolder.getSdkCallback().onLoginFinished(null, null)
        assertNotSame(CallbackHolder.getPaymentCallback(), CallbackHolder.getPaymentCallback())
        assertNotSame(CallbackHolder.getFirebaseCallback(), CallbackHolder.getFirebaseCallback())
        CallbackHolder.getFirebaseCallback().onMessageReceived(null)
        // The customer-service and login-trace defaults are only invoked, not compared, so the
        // test requires a non-null default that accepts the call but says nothing about its
        // identity.
        CallbackHolder.getCustomerServiceCallback().onClosed()
        CallbackHolder.getLoginEventTraceListener().onEvent("login", null)
        // Unlike the others, these two listeners have no default and come back null until one is
        // set.
        assertNull(CallbackHolder.getGooglePreRegisterListener())
        assertNull(CallbackHolder.getCheckThirdLoginListener())

        // Anonymous objects with empty bodies are enough, because the later assertSame checks
        // compare identity only.
        val sdk = object : QuickGameManager.SDKCallback {
            override fun onInitFinished(isSuccess: Boolean, message: String) {}
            override fun onLoginFinished(user: QGUserData?, holder: QGUserHolder?) {}
            override fun onLogout() {}
            override fun onGooglePlaySub(purchaseToken: String?, orderId: String?, isSuccess: Boolean, isConsumeSuccess: Boolean) {}
        }
        // An empty object body compiles only if every member of these interfaces has a default
        // implementation.
        val payment = object : QuickGameManager.QGPaymentCallback {}
        val firebase = object : HWFirebaseCallback {
            override fun onNewToken(token: String?) {}
            override fun onMessageReceived(message: com.google.firebase.messaging.RemoteMessage?) {}
            override fun onGetToken(isSuccess: Boolean, token: String?) {}
        }
        // Both are functional interfaces, so Kotlin lambdas convert to them; the trace listener's
        // lambda ignores its two parameters.
        val service = QuickGameManager.CustomerServiceCallback {}
        val trace = LoginEventTraceListener { _, _ -> }
        val preRegister = object : GooglePreRegisterListener {}
        val thirdLogin = object : CheckThirdLoginListener {}
        CallbackHolder.setSdkCallback(sdk)
        CallbackHolder.setPaymentCallback(payment)
        CallbackHolder.setFirebaseCallback(firebase)
        CallbackHolder.setCustomerServiceCallback(service)
        CallbackHolder.setLoginEventTraceListener(trace)
        CallbackHolder.setGooglePreRegisterListener(preRegister)
        CallbackHolder.setCheckThirdLoginListener(thirdLogin)
        assertSame(sdk, CallbackHolder.getSdkCallback())
        assertSame(payment, CallbackHolder.getPaymentCallback())
        assertSame(firebase, CallbackHolder.getFirebaseCallback())
        assertSame(service, CallbackHolder.getCustomerServiceCallback())
        assertSame(trace, CallbackHolder.getLoginEventTraceListener())
        assertSame(preRegister, CallbackHolder.getGooglePreRegisterListener())
        assertSame(thirdLogin, CallbackHolder.getCheckThirdLoginListener())

        // Clearing with null does not make the getter return null: a default comes back that is
        // distinct from the instance stored before.
        CallbackHolder.setSdkCallback(null)
        assertNotNull(CallbackHolder.getSdkCallback())
        assertNotSame(sdk, CallbackHolder.getSdkCallback())
    }
}
