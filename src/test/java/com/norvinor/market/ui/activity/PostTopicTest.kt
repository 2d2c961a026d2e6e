/*
 * Posts a forum topic through EditTopicActivity under Robolectric, with a local StubApiServer that
 * records every request and answers the AddTopic act. setUp points HostManager at the server,
 * stores a user token so the editor works for a signed-in user, and clears a static toast field.
 * The post helper then fills the title and the rich-text content, waits past the click guard, and
 * taps the publish button, which it finds by its label. One test checks the fields sent and that
 * the screen finishes with RESULT_OK; the other checks that empty content raises a toast and sends
 * nothing.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.core.utils.ToastUtils
import com.chinalwb.are.CompatEditor
import com.norvinor.market.AppInstances
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A signed-in user writes a topic in a forum session and posts it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class PostTopicTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // The token is stored before any activity is built, so the editor sees a signed-in user
        // from the start.
        AppSettings.setUserTokenAndSync("1001")
        // ToastUtils keeps one Toast for good; one made on an earlier test's application shows there.
        ToastUtils::class.java.getDeclaredField("currentToast").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Idles the main looper and sleeps 20 ms per round until done() holds or 10 s of wall time
     * pass. It then idles once more, so that work posted during the last round also runs before
     * the asserts.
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
     * A depth-first search for the first TextView whose text equals text exactly; any other leaf
     * view ends its branch with null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the editor the way a session's "post" button does, types and taps "publish". */
    private fun post(title: String, content: String): Activity {
        // The 3 passed here is the session that the sent request must name as its SessionId.
        val intent = EditTopicActivity.getStartIntentForLocal(RuntimeEnvironment.getApplication(), "", 3, "Chat")
        val activity = Robolectric.buildActivity(EditTopicActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_title)!!.setText(title)
        activity.findViewById<CompatEditor>(R.id.richEditor)!!.setText(content)
        Thread.sleep(1100) // typing takes a moment, past the app's double-tap guard
        // The !! makes a missing publish label fail the test here instead of the click silently
        // never happening.
        find(activity.window.decorView, "发布")!!.performClick()
        return activity
    }

    @Test
    fun theTopicGoesToTheServerWithItsText() {
        // Only AddTopic is answered; the screen finishing is the sign that its reply was handled.
        server.answer("topic", "AddTopic", """{"Code":0,"Message":"ok"}""")
        val activity = post("My first topic", "Hello everyone in this forum")
        // Because waitFor gives up after 10 s, a reply that never comes shows up as the
        // isFinishing assert failing rather than as a hang.
        waitFor { activity.isFinishing }

        val sent = server.requests().single { it.act() == "AddTopic" }
        assertEquals("My first topic", sent.params["Title"])
        // Uses contains rather than equals, so the check holds whatever the rich editor adds
        // around the typed text.
        assertTrue(sent.params["Content"], sent.params["Content"]!!.contains("Hello everyone in this forum"))
        assertEquals("3", sent.params["SessionId"])
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun emptyContentIsNotPosted() {
        val activity = post("My first topic", "")
        // No answer is primed for this test, so the toast must come from the editor's own check
        // before any request is sent.
        waitFor { ShadowToast.getLatestToast() != null }

        val toast = ShadowToast.getLatestToast()!!.view!!
        assertNotNull(find(toast, "写点什么再发布吧~"))
        // Checks all requests, not only the latest, so any AddTopic sent at any point fails the
        // test.
        assertTrue(server.requests().none { it.act() == "AddTopic" })
        assertFalse(activity.isFinishing)
    }
}
