/*
 * Drives the topic screen in Robolectric against a local API server. setUp points HostManager at
 * that server, signs in, and registers replies for topic 42 and an empty comment page. comment()
 * then opens the screen, waits for the title, opens the comment dialog, types and taps send. Tests
 * read what reached the server from server.requests() and what the screen shows through texts(),
 * while waitFor pumps the main looper so replies from other threads get handled. The last test
 * checks ImageGridAdapter on its own in a plain Activity.
 */
package com.norvinor.market.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.core.utils.ToastUtils
import com.norvinor.market.AppInstances
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.adapter.ImageGridAdapter
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A signed-in reader comments on a topic from the topic's comment bar. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class PostCommentTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and hostUrl() hands that address to HostManager
        // so the app's API calls go to this server.
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        AppSettings.setUserTokenAndSync("1001")
        // ToastUtils keeps one Toast for good; one made on an earlier test's application shows there.
        ToastUtils::class.java.getDeclaredField("currentToast").apply { isAccessible = true }.set(null, null)
        server.answer("BBS/TopicDetail.aspx", "*", """{"Code":0,"TopicId":42,"Title":"Hello forum","Content":"Body",
            "NickName":"author","SessionId":3,"UserId":9,"Status":1,"PostDate":"2026-01-01 10:00:00"}""")
        // RowCount 0 and an empty Data list, so no comment is on screen until a test sends one.
        server.answer("BBS/BBsComment.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"RowCount":0,"Data":[]}""")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls done for up to 10 s, idling the main looper between checks so posted work runs. On
     * timeout it just returns, and the caller's assertions then fail. The last idle runs what was
     * posted after the final check.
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
     * Gathers the text of every TextView under view, depth first, so checks need no view ids;
     * other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the topic, taps its comment bar, types the text and taps send. */
    private fun comment(text: String): TopicDetailActivity {
        // Topic 42 matches the detail reply registered in setUp.
        val intent = TopicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 42L, 0, true)
        val activity = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        // The title appears only once that reply has been handled, so the comment bar is there to
        // tap.
        waitFor { "Hello forum" in texts(activity.window.decorView) }
        Thread.sleep(1100) // the reader takes a moment before tapping, past the screen's double-tap guard
        activity.findViewById<View>(R.id.layout_send_comment)!!.performClick()
        var dialog: PostCommentDialogFragment? = null
        waitFor {
            // The loop waits until the dialog has a binding, whose editText and sendView are used
            // next.
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PostCommentDialogFragment>().firstOrNull()
            dialog?.getBinding() != null
        }
        val binding = dialog!!.getBinding()!!
        binding.editText.setText(text)
        Thread.sleep(1100) // typing
        binding.sendView.performClick()
        return activity
    }

    @Test
    fun theCommentGoesToTheServerAndJoinsTheList() {
        server.answer("bbs", "AddBBsComment", """{"Code":0,"Message":"ok","Data":[{"CommentId":8,"Content":"Great read",
            "NickName":"me","UserId":1001,"Avatar":"","Floor":"1","PostDate":"2026-01-02 10:00:00","ImagePaths":""}]}""")
        val activity = comment("Great read")
        waitFor { "Great read" in texts(activity.window.decorView) }

        // single fails on zero or several sends, so this also checks that the comment went out
        // once.
        val sent = server.requests().single { it.act() == "AddBBsComment" }
        assertEquals("42", sent.params["TopicId"])
        // contains rather than equals: the test only needs the typed text inside vContent, and the
        // failure message shows the whole value.
        assertTrue(sent.params["vContent"], sent.params["vContent"]!!.contains("Great read"))
        assertTrue("Great read" in texts(activity.window.decorView))
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        comment("")
        // An empty text leads to a toast; the wait ends at the first toast of any kind.
        waitFor { ShadowToast.getLatestToast() != null }

        val hint = RuntimeEnvironment.getApplication().getString(R.string.detail_docomment_hint1)
        assertTrue(hint in texts(ShadowToast.getLatestToast()!!.view!!))
        assertTrue(server.requests().none { it.act() == "AddBBsComment" })
    }

    @Test
    fun anEmptyImageGridOffersItsAddCell() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No image list at all, with the delete and add buttons on.
        val adapter = ImageGridAdapter(ImageGridAdapter.GridBuilder().apply { showDeleteButton = true; showAddButton = true })
        var adds = 0
        adapter.addClickListener = AdapterView.OnItemClickListener { _, _, _, _ -> adds++ }
        val grid = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        activity.setContentView(grid)
        waitFor { grid.childCount > 0 }

        // The add cell's click must reach addClickListener exactly once.
        grid.findViewById<View>(R.id.addLayout)!!.performClick()
        assertEquals(1, adds)
    }
}
