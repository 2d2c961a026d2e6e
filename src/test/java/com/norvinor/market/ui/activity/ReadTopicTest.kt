/*
 * Opens TopicDetailActivity under Robolectric with native graphics, against a local StubApiServer
 * that answerTopic primes with topic 42 and one comment. Each test builds the activity from
 * createIntent and waits with waitFor until the expected text appears. It then inspects the
 * requests, the laid-out views, the dialogs or the toasts. shownTexts and rect measure only what
 * is in sight, so the layout checks fail when text is covered, clipped or off screen, while texts
 * collects every TextView whatever its visibility. Likes are checked both as a single server
 * request and as a local IdTypeRecordUtil record.
 */
package com.norvinor.market.ui.activity

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.google.android.material.tabs.TabLayout
import com.norvinor.market.drag
import com.norvinor.market.tap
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A topic opened from a forum list shows its content and its comments from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
// Real text sizes, so that what is in sight on the 320×470 screen is what a user sees.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadTopicTest {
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
     * Idles the main looper with a 20 ms sleep between rounds until done() holds or 10 s of wall
     * time pass, then idles once more so that work posted by the last round also runs.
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
     * Every TextView's text, depth-first, with no visibility check, so hidden or scrolled-off text
     * still counts; shownTexts is the helper for what a user actually sees.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The words in sight: text views shown on screen with a text or a hint. */
    private fun shownTexts(view: View): List<TextView> = when {
        // isShown is false when the view or any ancestor is not VISIBLE, so the whole hidden
        // subtree is skipped.
        !view.isShown -> emptyList()
        // A TextView counts only when it has a text or a hint and a non-empty visible rectangle on
        // screen, so an empty label or one scrolled fully out of view is left out.
        view is TextView -> if ((view.text.isNotEmpty() || !view.hint.isNullOrEmpty()) && view.getGlobalVisibleRect(Rect())) listOf(view) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The boolean that getGlobalVisibleRect returns is ignored here, so this is only called on
     * views expected to be in sight.
     */
    private fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    /** The topic 42 with [content] by its author, and one comment by a reader. */
    private fun answerTopic(content: String) {
        // Answers every act on the topic page. content goes into the JSON unescaped, so callers
        // pass text that is already JSON-safe, as the \\n joins in the long-post test are.
        server.answer(
            "BBS/TopicDetail.aspx", "*",
            """{"Code":0,"TopicId":42,"Title":"Hello forum","Content":"$content","NickName":"author",
               "SessionId":3,"SessionName":"Chat","UserId":9,"ReCount":1,"PostDate":"2026-01-01 10:00:00"}"""
        )
        // One comment, with id 7, on page 1 of 1; the comment-like record is checked against id 7.
        server.answer(
            "BBS/BBsComment.aspx", "*",
            """{"Code":0,"PageIndex":1,"PageSize":10,"RowCount":1,
               "Data":[{"CommentId":7,"Content":"Nice topic","NickName":"reader","UserId":5,"Avatar":"",
                 "Floor":"1","PostDate":"2026-01-01 11:00:00","ImagePaths":"","ReplyCount":0}]}"""
        )
    }

    /** Opens the topic the way a forum list row does. */
    private fun openTopic() = Robolectric.buildActivity(
        TopicDetailActivity::class.java,
        TopicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 42L, 0, true)
    ).setup().get()

    @Test
    fun showsTheTopicAndItsComments() {
        answerTopic("First post body")
        val activity = openTopic()
        // Waiting for both the title and the commenter's name means both the topic and the comment
        // answers have been bound.
        waitFor { texts(activity.window.decorView).containsAll(listOf("Hello forum", "reader")) }

        val shown = texts(activity.window.decorView)
        for (text in listOf("Hello forum", "author", "First post body", "reader", "Nice topic")) {
            assertTrue("$text in $shown", text in shown)
        }
        val requests = server.requests()
        // first() matches the earliest request for each page, which are the ones made on opening.
        assertEquals("42", requests.first { it.page == "BBS/TopicDetail.aspx" }.params["TopicId"])
        val comments = requests.first { it.page == "BBS/BBsComment.aspx" }
        assertEquals("42", comments.params["TopicId"])
        assertEquals("1", comments.params["Page"])

        // On the 320×470 screen the content, the comment and the reply bar are in sight, the bar at the bottom,
        // and no word lies over another.
        val root = activity.window.decorView
        val words = shownTexts(root)
        for (text in listOf("Hello forum", "First post body", "Nice topic")) {
            assertTrue("$text in sight", words.any { it.text.toString() == text })
        }
        val bar = activity.findViewById<View>(R.id.layout_bottom)!!
        // Equal values place the bar's bottom on the window's bottom edge.
        assertEquals(root.height, rect(bar).bottom)
        // Every pair of texts in sight, except a view paired with itself, must not intersect; n
        // texts mean n×n checks.
        for (a in words) for (b in words) {
            assertTrue("'${a.text}' over '${b.text}'", a === b || !Rect.intersects(rect(a), rect(b)))
        }

        // A finger on 只看楼主 lists the author's comments; one on the reply bar asks a guest to log in.
        tap(activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
        // The author-only tab sends a comment request with Type louzhu, so the latest request must
        // then be for the comment page.
        waitFor { server.requests().any { it.params["Type"] == "louzhu" } }
        assertEquals("BBS/BBsComment.aspx", server.requests().last().page)
        val send = activity.findViewById<TextView>(R.id.layout_send_comment)!!
        assertTrue(send.hint.isNotEmpty())
        tap(send)
        // No token is stored in this test, so the tap must open exactly one dialog fragment, the
        // login prompt, which single() also confirms.
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue("回帖功能需要登录，是否立即登录？" in texts(prompt.dialog!!.window!!.decorView))
    }

    @Test
    fun aLongPostScrollsAwayUnderAFingerForItsComments() {
        // Sixty lines joined by a JSON newline escape, enough to fill the 320×470 screen and push
        // the comment out of sight.
        val content = (1..60).joinToString("\\n") { "Line $it" }
        answerTopic(content)
        val activity = openTopic()
        waitFor { texts(activity.window.decorView).containsAll(listOf("Hello forum", "reader")) }
        val root = activity.window.decorView
        fun inSight(text: String) = shownTexts(root).any { it.text.toString() == text }
        assertTrue(inSight("Hello forum"))
        // Checks the starting state, so the later assert that the comment comes into sight proves
        // that the drag moved it.
        assertFalse("the post fills the screen", inSight("Nice topic"))

        // A finger pushes the post up: the header scrolls away, the tabs stay, the comments come into sight
        // above the reply bar, which stays at the bottom.
        val body = activity.findViewById<View>(R.id.swipeRefreshPagerLayout)!!
        // A large negative drag pushes the content up, far enough for the header to leave the
        // screen entirely.
        drag(body, -3000f)
        assertFalse(inSight("Hello forum"))
        for (text in listOf("只看楼主", "Nice topic")) {
            assertTrue("$text in sight", inSight(text))
        }
        val bar = activity.findViewById<View>(R.id.layout_bottom)!!
        assertEquals(root.height, rect(bar).bottom)
        // The comment list must end at or above the bar's top, so the bar covers none of it.
        assertTrue(rect(activity.findViewById<View>(R.id.rv_comment)!!).bottom <= rect(bar).top)

        // Pulled back down, the post is in sight again.
        drag(body, 3000f)
        assertTrue(inSight("Hello forum"))
    }

    @Test
    fun aTopicLikedOnceIsNotLikedAgain() {
        // A stored token lets the like go to the server.
        AppSettings.setUserTokenAndSync("42")
        answerTopic("First post body")
        // The empty page means the like request is matched by its act alone.
        server.answer("", "PraiseTopic", """{"Code":0,"Message":"ok"}""")
        val activity = openTopic()
        waitFor { texts(activity.window.decorView).contains("Hello forum") }
        val like = activity.findViewById<View>(R.id.layout_like)!!
        like.performClick()
        // Waits for the local record of topic 42 with type 5, so the second tap happens only after
        // the first like has been stored.
        waitFor { IdTypeRecordUtil.hasRecord(activity, 42L, 5) }
        like.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second tap must yield a toast with exactly that one text and must not send a second
        // PraiseTopic.
        assertEquals(listOf("您已点赞"), ShadowToast.getLatestToast()?.view?.let { texts(it) })
        assertEquals(1, server.requests().count { it.act() == "PraiseTopic" })
    }

    @Test
    fun aLikedCommentIsRecordedAsLiked() {
        AppSettings.setUserTokenAndSync("42")
        answerTopic("First post body")
        server.answer("", "PraiseBBsComment", """{"Code":0,"Message":"ok"}""")
        val activity = openTopic()
        waitFor { texts(activity.window.decorView).contains("Nice topic") }
        // findViewById on the list returns the first likeCountView, which belongs to the only
        // comment, id 7.
        activity.findViewById<View>(R.id.rv_comment)!!.findViewById<View>(R.id.likeCountView)!!.performClick()
        // Comments are recorded with type 2 here and in the article test, while topics use type 5.
        waitFor { IdTypeRecordUtil.hasRecord(activity, 7L, 2) }
        assertEquals(1, server.requests().count { it.act() == "PraiseBBsComment" })
        assertTrue(IdTypeRecordUtil.hasRecord(activity, 7L, 2))
    }

    @Test
    fun aTopicTheServerRefusesClosesAfterItsMessage() {
        // Code 1 with a message is the refusal.
        server.answer("BBS/TopicDetail.aspx", "*", """{"Code":1,"Message":"Topic was removed"}""")
        val activity = openTopic()
        var dialog: DialogFragment? = null
        // Keeps the first DialogFragment in the captured variable; the wait ends only once its
        // Dialog has been created, not merely when the fragment has been added.
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            dialog?.dialog != null
        }
        val root = dialog!!.dialog!!.window!!.decorView
        assertTrue(texts(root).toString(), "Topic was removed" in texts(root))
        tap(root.findViewById<View>(R.id.ensureButton)!!)
        // Tapping the ensure button is what finishes the screen.
        assertTrue(activity.isFinishing)
    }
}
