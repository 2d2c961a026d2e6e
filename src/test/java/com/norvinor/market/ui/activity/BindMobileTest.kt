/*
 * Walks from BindAccountInfoActivity into BindMobileActivity, then through sending and checking a
 * verification code against StubApiServer. setUp stores the user token "42", which must come back
 * as UserId in the bind request. waitFor idles the main looper until its condition holds or 10 s
 * pass, then idles once more, so work posted at the end also runs.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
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
 * Binding a mobile number from the account binding screen: the code goes to the new number, the
 * number and code bind it to the signed-in user, and the screen reports the number as bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BindMobileTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        AppSettings.setUserTokenAndSync("42")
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
    fun theNewNumberIsBound() {
        // Both replies are registered before any screen opens.
        server.answer("", "SendSmsCode", """{"Code":0,"Message":""}""")
        server.answer("action", "BindPhoneNumber", """{"Code":0,"Message":""}""")
        val accounts = Robolectric.buildActivity(BindAccountInfoActivity::class.java).setup().get()
        accounts.findViewById<View>(R.id.ll_bind_usermobile)!!.performClick()
        // The intent started by the bind row, so the mobile screen gets whatever extras the
        // account screen set.
        val intent = shadowOf(accounts).nextStartedActivity
        val activity = Robolectric.buildActivity(BindMobileActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_bindmobile)!!.setText("13800000000")
        activity.findViewById<View>(R.id.sendCode)!!.performClick()
        // The code request must be sent before the code is typed and checked.
        waitFor { server.requests().any { it.act() == "SendSmsCode" } }
        activity.findViewById<EditText>(R.id.et_vcode)!!.setText("1234")
        activity.findViewById<View>(R.id.btn_checkPassword)!!.performClick()
        waitFor { activity.isFinishing }

        // The code request carries CheckExists "1"; first is used in case more than one code
        // request was sent.
        assertEquals("1", server.requests().first { it.act() == "SendSmsCode" }.params["CheckExists"])
        val sent = server.requests().single { it.act() == "BindPhoneNumber" }
        assertEquals("42", sent.params["UserId"])
        assertEquals("13800000000", sent.params["NewPhoneNumber"])
        assertEquals("1234", sent.params["VerifyCode"])
        // The screen must finish with RESULT_OK and EXTRA_MOBILEBIND set to true in the result it
        // returns to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(BindAccountInfoActivity.EXTRA_MOBILEBIND, false))
    }
}
