/*
 * Starts a StubApiServer for each test and points HostManager at it. It opens FeedbackActivity
 * through its startActivity helper with platform 2, app id 77 and a game name, and builds it from
 * the recorded intent. The test picks the second complaint type, types a text, commits, and checks
 * the fields of the single request sent.
 */
package com.norvinor.market.handheld.ui.feedback

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** Feedback on a game: a type picked from the list and the text typed go to the server for that game. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class FeedbackTest {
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
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms. A timeout does not
     * fail here, and a final idle flushes the last posted work.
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
    fun theFeedbackIsSentForTheGame() {
        server.answer("Service/GuestBook.aspx", "AppComplain", """{"Code":0,"Message":"反馈成功"}""")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // These arguments return in the request as AppId "77" and Platform "2".
        FeedbackActivity.startActivity(host, 2, 77L, "Star Quest")
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val types = activity.findViewById<RecyclerView>(R.id.rv)!!
        // Waits until the type list has bound a holder at position 1, since the list is filled
        // after start.
        waitFor { types.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the type sent as "游戏无法运行".
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.feedbackContentEt)!!.setText("crashes on start")
        // "crashes on start" is 16 characters, shown against the limit of 200.
        assertEquals("16/200", activity.findViewById<TextView>(R.id.feedbackContentWordCountTv)!!.text.toString())
        activity.findViewById<View>(R.id.commitButton)!!.performClick()
        // The screen finishing is taken as the sign that the send completed.
        waitFor { activity.isFinishing }

        val sent = server.requests().single { it.act() == "AppComplain" }
        assertEquals("77", sent.params["AppId"])
        assertEquals("2", sent.params["Platform"])
        assertEquals("游戏无法运行", sent.params["ComplainType"])
        // Only the end of Content is checked, so any text the screen puts before the typed words
        // still passes.
        assertTrue(sent.params["Content"]!!.endsWith("crashes on start"))
        assertTrue(activity.isFinishing)
    }
}
