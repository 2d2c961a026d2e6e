/*
 * Fills the demand screen's three fields, confirms, and checks that one AddDianBo request carries
 * them along with the signed-in user's id. The server's Code 0 answer is what lets the screen
 * close, so the test waits on isFinishing before reading the request.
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

/** Demanding a game: the demand screen sends the game's name, address and note for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class DemandGameTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // 42 comes back as the request's UserId.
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
    fun theDemandIsSentAndTheScreenCloses() {
        // Answered before the screen is built, so the request from the tap finds an answer.
        server.answer("User/DianBo.aspx", "AddDianBo", """{"Code":0,"Message":"点播成功"}""")
        val activity = Robolectric.buildActivity(DemandGameActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_gamename)!!.setText("Star Quest")
        activity.findViewById<EditText>(R.id.et_gamefrom)!!.setText("https://games.example/star")
        activity.findViewById<EditText>(R.id.et_others)!!.setText("the Chinese version")
        activity.findViewById<View>(R.id.btn_check)!!.performClick()
        waitFor { activity.isFinishing }

        // single fails if the tap sent no request or more than one.
        val sent = server.requests().single { it.act() == "AddDianBo" }
        // The three fields map to Title, Url and Content, in the order they were filled.
        assertEquals("Star Quest", sent.params["Title"])
        assertEquals("https://games.example/star", sent.params["Url"])
        assertEquals("the Chinese version", sent.params["Content"])
        assertEquals("42", sent.params["UserId"])
        // waitFor does not fail on timeout, so this line checks that the screen really closed.
        assertTrue(activity.isFinishing)
    }
}
