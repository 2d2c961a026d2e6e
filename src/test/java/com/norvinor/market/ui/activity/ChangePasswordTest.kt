/*
 * Drives the password screen against a local stub server and checks both the request it sends and
 * what happens to the signed-in session afterwards. setUp makes the server the app's only host and
 * signs in as user 42. Each test answers EditPassword before building the screen, because the tap
 * sends the request at once. change fills the three fields and taps the button, and waitFor then
 * idles the main looper until the screen's reaction shows.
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
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Changing the password from the user info screen's entry sends the old and new password for the
 * signed-in user; on success the session is cleared and the login screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ChangePasswordTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        // hostUrl is the only entry in the host list, so every request the screen makes reaches
        // this server.
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // The token 42 is what the requests carry as UserId.
        AppSettings.setUserTokenAndSync("42")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls for up to ten seconds, idling the main looper each round so that callbacks posted from
     * network threads run. A timeout does not fail the test by itself; the asserts after it do.
     * The last idle runs anything posted after the final check.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The new and confirm values are separate parameters, so a test can pass values that differ;
     * both tests here pass matching ones.
     */
    private fun change(old: String, new: String, confirm: String): ChangePasswordActivity {
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_oldPassword)!!.setText(old)
        activity.findViewById<EditText>(R.id.et_newPassword)!!.setText(new)
        activity.findViewById<EditText>(R.id.et_checkPassword)!!.setText(confirm)
        activity.findViewById<View>(R.id.modifyButtonView)!!.performClick()
        return activity
    }

    @Test
    fun theNewPasswordIsSentAndTheUserSignsInAgain() {
        server.answer("user", "EditPassword", """{"Code":0,"Message":""}""")
        val activity = change("oldpw1", "newpw12", "newpw12")
        // The screen finishing is the success signal, so the sent params are read only after it.
        waitFor { activity.isFinishing }

        val sent = server.requests().single { it.act() == "EditPassword" }
        assertEquals("42", sent.params["UserId"])
        assertEquals("oldpw1", sent.params["oldPassWord"])
        assertEquals("newpw12", sent.params["PassWord"])
        // A Code 0 answer clears the stored user id and starts the login screen.
        assertTrue(AppSettings.isUserIdEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedChangeKeepsTheUser() {
        server.answer("user", "EditPassword", """{"Code":1,"Message":"旧密码错误"}""")
        val activity = change("wrong1", "newpw12", "newpw12")
        waitFor { server.requests().isNotEmpty() }
        // A refusal changes nothing that can be watched, so the test waits for the request, then
        // gives the answer a fixed 300 ms and one more idle before checking that nothing happened.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        // A Code 1 answer keeps the screen open and the user key at 42.
        assertEquals("42", AppSettings.getUserKey())
    }
}
