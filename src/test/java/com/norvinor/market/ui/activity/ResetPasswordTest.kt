/*
 * Walks the forgotten-password path in order, since each step needs the one before. A password
 * sign-in loads a user whose profile has a phone number. The change-password screen's forget
 * handler then starts the reset screen with that number as the mobile extra. The reset screen
 * sends SendSmsCode and then ForgetPassword. The asserts compare the phone number, code and new
 * password in the captured requests.
 */
package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.event.EventManager
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Resetting a forgotten password, from the signed-in change-password screen: the reset screen sends the SMS code request for the phone number, then
 * the code and the new password, and closes when the server accepts them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ResetPasswordTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCodeAndNewPasswordResetIt() {
        // Login and UserInfo answer with the same user, but only the UserInfo body carries the
        // PhoneNumber that the change screen must pass on.
        server.answer("User/Login.aspx", "*", """{"Code":0,"Message":"","Data":{"UserId":"u42","UserName":"acc"}}""")
        server.answer("User/UserInfo.aspx", "*", """{"Code":0,"Message":"","Data":{"UserId":"u42","UserName":"acc","PhoneNumber":"13800000000"}}""")
        server.answer("", "SendSmsCode", """{"Code":0,"Message":""}""")
        // Code 0 marks the reset as accepted. The message text is not asserted.
        server.answer("", "ForgetPassword", """{"Code":0,"Message":"密码已重置"}""")
        // Signed in, the change-password screen's "forgot password" entry opens the reset screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.userNameEditText)!!.setText("acc")
        login.findViewById<EditText>(R.id.userPWDEditText)!!.setText("secret")
        login.findViewById<View>(R.id.loginByPWDConfirmView)!!.performClick()
        // Sign-in counts as done when the app-wide user live data is set.
        waitFor { EventManager.getInstance().userViewModel.userLiveData.value != null }
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // The handler is called directly rather than through a tap. It must start the reset screen
        // with the user's phone number in the mobile extra.
        change.onForgetPWDEvent()
        val intent = shadowOf(change).nextStartedActivity
        assertEquals("13800000000", intent.getStringExtra("mobile"))
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        // The field is filled again here, so the requests below do not depend on how the screen
        // pre-fills it.
        activity.findViewById<EditText>(R.id.phoneNumEditText)!!.setText("13800000000")
        activity.findViewById<View>(R.id.sendCodeView)!!.performClick()
        // The code request goes out before the code is typed, in the order a user follows.
        waitFor { server.requests().any { it.act() == "SendSmsCode" } }
        activity.findViewById<EditText>(R.id.codeEditText)!!.setText("1234")
        activity.findViewById<EditText>(R.id.PWDEditText)!!.setText("secret7")
        // Both password fields hold the same new password, secret7, which the PassWord param must
        // carry.
        activity.findViewById<EditText>(R.id.checkPWDEditText)!!.setText("secret7")
        activity.findViewById<View>(R.id.confirmView)!!.performClick()
        waitFor { activity.isFinishing }

        // first allows for extra code requests, while the reset itself must go out exactly once,
        // hence single.
        assertEquals("13800000000", server.requests().first { it.act() == "SendSmsCode" }.params["PhoneNumber"])
        val reset = server.requests().single { it.act() == "ForgetPassword" }
        assertEquals("13800000000", reset.params["PhoneNumber"])
        assertEquals("1234", reset.params["VerifyCode"])
        assertEquals("secret7", reset.params["PassWord"])
        assertTrue(activity.isFinishing)
    }
}
