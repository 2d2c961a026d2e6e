/*
 * Fills the real-name form of a signed-in user and submits it, expecting the activity to finish
 * once StubApiServer answers FullNameVerify with Code 0. The test then compares the request's
 * FullName and idCard params, and the real name kept in AppSettings, with what was typed.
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The real-name check sends the name and ID number of the signed-in user and keeps the name once the server accepts them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class RealNameCheckTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // A user token must be set for the check to go out. The token value itself is not
        // asserted.
        AppSettings.setUserTokenAndSync("42")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Idles the main looper and sleeps 20 ms until done holds or 10 s of wall time pass. It then
     * idles once more so callbacks posted during the last round also run.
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
    fun anAcceptedNameIsKept() {
        // Code 0 marks the name as accepted, and only that reply should lead to the kept name and
        // the finish.
        server.answer("", "FullNameVerify", """{"Code":0,"Message":""}""")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RealNameAuthenticationForGameActivity.startActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(RealNameAuthenticationForGameActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_name)!!.setText("张三")
        activity.findViewById<EditText>(R.id.et_id_card)!!.setText("11010519491231002X")
        // Lets anything posted by the text changes run before the confirm tap.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.pb_confirm)!!.performClick()
        waitFor { activity.isFinishing }

        // single fails if the check was sent twice or not at all.
        val sent = server.requests().single { it.act() == "FullNameVerify" }
        assertEquals("张三", sent.params["FullName"])
        assertEquals("11010519491231002X", sent.params["idCard"])
        // The real name is compared after the accepted reply, so a match shows the success path
        // stored what was typed.
        assertEquals("张三", AppSettings.getRealName())
        assertTrue(activity.isFinishing)
    }
}
