/*
 * Checks that closing an account sends the signed-in user's details and signs the user out. Each
 * test gets a fresh StubApiServer, and HostManager is pointed at its hostUrl() so the app's
 * requests reach it. The test signs in through LoginActivity, using the login and user-info
 * answers. It then opens UnregisterAccountActivity, asks for a code and submits a password and
 * code. Afterwards it reads back the requests the server recorded. The waitFor helper drives the
 * main looper while the app's calls complete.
 */
package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.activities.AppSettings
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
 * Closing the account: the screen shows the signed-in user's mobile number, the code goes to it, and
 * the password and code close the user's account, after which the user is signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class UnregisterAccountTest {
    /**
     * Set in setUp and stopped in tearDown, so every test starts with no recorded requests and no
     * answers.
     */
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

    /**
     * Polls done, running queued main-looper tasks and sleeping 20 ms between checks, for at most
     * 10 seconds. It returns silently on timeout, so only the assertions that follow report a
     * failure. The last idle() runs whatever the final step posted.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAccountIsClosedAndTheUserSignedOut() {
        // Signed in through the login screen; the number comes from the user's info.
        server.answer("User/Login.aspx", "*", """{"Code":0,"Data":{"UserId":"42"}}""")
        // The PhoneNumber here is the only source of the number that the unregister screen later
        // shows and sends.
        server.answer("User/UserInfo.aspx", "*", """{"Code":0,"Data":{"UserId":"42","UserName":"acc","PhoneNumber":"13800000000"}}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.userNameEditText)!!.setText("acc")
        login.findViewById<EditText>(R.id.userPWDEditText)!!.setText("secret")
        login.findViewById<View>(R.id.loginByPWDConfirmView)!!.performClick()
        // Waits for both the finished login and the loaded user, because the unregister screen
        // reads the number from the user's info.
        waitFor { login.isFinishing && EventManager.getInstance().userViewModel.userLiveData.value != null }

        // Both answers are registered before the screen opens, so its requests find them.
        server.answer("", "SendSmsCode", """{"Code":0,"Message":""}""")
        server.answer("", "LogOff", """{"Code":0,"Message":"注销成功"}""")
        val activity = Robolectric.buildActivity(UnregisterAccountActivity::class.java).setup().get()
        assertEquals("13800000000", activity.findViewById<EditText>(R.id.et_phoneNum)!!.text.toString())
        activity.findViewById<View>(R.id.btn_send_code)!!.performClick()
        // The code is typed only after the SMS request has reached the stub.
        waitFor { server.requests().any { it.act() == "SendSmsCode" } }
        activity.findViewById<EditText>(R.id.et_pwd)!!.setText("secret7")
        activity.findViewById<EditText>(R.id.et_code)!!.setText("1234")
        activity.findViewById<View>(R.id.btn_submit)!!.performClick()
        waitFor { activity.isFinishing }

        assertEquals("13800000000", server.requests().first { it.act() == "SendSmsCode" }.params["PhoneNumber"])
        // single() also fails if LogOff was sent more than once.
        val sent = server.requests().single { it.act() == "LogOff" }
        assertEquals("42", sent.params["UserId"])
        assertEquals("13800000000", sent.params["PhoneNumber"])
        assertEquals("1234", sent.params["VerifyCode"])
        assertEquals("secret7", sent.params["Password"])
        // An empty user id after LogOff answers Code 0 is what counts as signed out.
        assertTrue(AppSettings.isUserIdEmpty())
        assertTrue(activity.isFinishing)
    }
}
