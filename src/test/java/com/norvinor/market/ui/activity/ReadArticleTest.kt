/*
 * Opens ArticleDetailActivity through JumpTypeUtil's jump type 29 under Robolectric, against a
 * local StubApiServer primed with canned JSON per page and act. Each test builds a host activity,
 * makes the jump, takes the Intent the host started, and builds the article screen from it. It
 * then steps the main looper in 100 ms slices until the wanted state appears. The first test also
 * checks the layout order and the comment bar, the second the like on a comment and its local
 * record, and the third the retry view shown for a refused article.
 */
package com.norvinor.market.ui.activity

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import app.config.HostManager
import com.alibaba.fastjson.JSONObject
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.gamebox.R
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.tap
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.util.JumpTypeUtil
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
import java.time.Duration

/**
 * An article opened by the home modules' jump type 29 with its ArticleId: the screen asks the
 * stand-in server for the article and shows its title, author, reads and related games.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ReadArticleTest {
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
     * Texts of visible TextViews only, depth-first; a hidden group drops its whole subtree because
     * its children are never visited.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theArticleFromTheServerIsShown() {
        // Hits 12 and Recount 3 are the values the asserts expect to see as "12次阅读量" and "3".
        server.answer("Info/ArticleDetail.aspx", "*", """{"Code":0,"Message":"","ArticleId":9,"Title":"Dragon Guide",
            "Content":"Slay it at dawn","NickName":"Writer","UserId":"5","Hits":12,"Recount":3,
            "PostDate":"2026-12-01 10:00:00","Apps":[{"AppId":1,"Title":"Dragon Land"}]}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The ArticleId 9 in the jump's JSON must reach the request as the string "9".
        JumpTypeUtil.jumpByType(host, 29, null, JSONObject().apply { put("ArticleId", 9) }, "")
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // Up to 500 rounds of 100 ms looper time plus 20 ms real sleep. The wait is for the
        // related game's title, which comes from the Apps array of the answer.
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ("Dragon Land" in texts(screen.window.decorView)) break
            Thread.sleep(20)
        }

        // first() rather than single(), so further requests the screen makes to this page do not
        // fail the check.
        assertEquals("9", server.requests().first { it.page == "Info/ArticleDetail.aspx" }.params["ArticleId"])
        val shown = texts(screen.window.decorView)
        assertTrue("$shown", listOf("Dragon Guide", "Writer", "12次阅读量", "3", "Dragon Land").all { it in shown })

        // On the 320×470 screen the article reads title, writer, reads, then its game, above the comment bar at the
        // bottom; a finger on the bar opens the comment box.
        val root = screen.window.decorView
        // Takes the top edges in reading order; comparing them with their sorted copy fails if any
        // later line sits above an earlier one. For example, tops 10, 40, 60, 120 pass, while 10,
        // 60, 40, 120 fail.
        val tops = listOf("Dragon Guide", "Writer", "12次阅读量", "Dragon Land").map { rect(textView(root, it)!!).top }
        assertEquals("$tops", tops.sorted(), tops)
        val bar = screen.findViewById<View>(R.id.layout_bottom)!!
        // The bar's bottom equals the decor view's height only when the bar reaches the screen's
        // bottom edge.
        assertEquals(root.height, rect(bar).bottom)
        // The game's title must start above the bar's top edge.
        assertTrue(tops.last() < rect(bar).top)
        tap(screen.findViewById(R.id.layout_send_comment)!!)
        // Opening the comment box adds a PostCommentDialogFragment to the fragment manager, so its
        // presence is the check.
        assertTrue(screen.supportFragmentManager.fragments.any { it is PostCommentDialogFragment })
    }

    @Test
    fun aLikedCommentIsRecordedAsLiked() {
        // A stored token makes the like go to the server as a signed-in user.
        AppSettings.setUserTokenAndSync("42")
        server.answer("Info/ArticleDetail.aspx", "*", """{"Code":0,"Message":"","ArticleId":9,"Title":"Dragon Guide"}""")
        server.answer("Info/Comment.aspx", "*", """{"Code":0,"Message":"","Data":[{"CommentId":7,"Content":"Nice read","NickName":"reader","UserId":5}]}""")
        // The empty page means the like request is matched by its act alone.
        server.answer("", "PraiseComment", """{"Code":0,"Message":"ok"}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        JumpTypeUtil.jumpByType(host, 29, null, JSONObject().apply { put("ArticleId", 9) }, "")
        val screen = Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<View>(R.id.rv_comment)!!
        // Up to 100 rounds. While the comment is shown and no like request has been recorded, the
        // next comment page is re-primed as empty and the like is tapped. The loop ends once
        // comment 7 is recorded locally with type 2 and more than one comment page has been asked
        // for.
        for (step in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ("Nice read" in texts(list) && server.requests().none { it.act() == "PraiseComment" }) {
                // The next page is empty, so the list stops asking for more.
                server.answer("Info/Comment.aspx", "*", """{"Code":0,"Message":"","PageIndex":2,"Data":[]}""")
                list.findViewById<View>(R.id.likeLayout)!!.performClick()
            }
            // Both conditions must hold, so the test does not stop before the list has made its
            // next-page request.
            if (IdTypeRecordUtil.hasRecord(screen, 7L, 2) && server.requests().count { it.page == "Info/Comment.aspx" } > 1) break
            Thread.sleep(20)
        }
        // Exactly one like request must be recorded, even though the tap sits inside the loop.
        assertEquals(1, server.requests().count { it.act() == "PraiseComment" })
        assertTrue(IdTypeRecordUtil.hasRecord(screen, 7L, 2))
    }

    @Test
    fun anArticleTheServerRefusesShowsTheRetryView() {
        // Code 1 with a message is the refusal; no other page is answered.
        server.answer("Info/ArticleDetail.aspx", "*", """{"Code":1,"Message":"gone"}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        JumpTypeUtil.jumpByType(host, 29, null, JSONObject().apply { put("ArticleId", 9) }, "")
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val retry = screen.findViewById<View>(R.id.refreshView)!!
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Waits for both the request and the visible retry view, so a retry view shown before
            // any request does not end the wait early.
            if (server.requests().any { it.page == "Info/ArticleDetail.aspx" } && retry.visibility == View.VISIBLE) break
            Thread.sleep(20)
        }

        assertEquals(View.VISIBLE, retry.visibility)
    }

    /**
     * The visible part of the view in screen coordinates; the layout checks compare its top and
     * bottom edges.
     */
    private fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    /**
     * Returns the first TextView, depth-first, whose text matches exactly, or null; the !! at each
     * call makes a missing one fail the test.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
