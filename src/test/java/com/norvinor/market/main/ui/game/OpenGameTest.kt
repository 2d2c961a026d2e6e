/*
 * Opens AppDetailActivity through its static startActivity against a StubApiServer and checks what
 * a user would see. That covers the info tab's texts, the download button and placeholder icon,
 * the comment tab after a tap, the editor's word, and a topic link in the game note. The helpers
 * advance the main looper in 100 ms simulated steps with short real sleeps so replies from other
 * threads get posted and run. Visibility is judged by isShown plus a non-empty global visible
 * rect, not by the view's own flag alone. With no registered answer, AppDetail gets the server's
 * usual error body, which closes the screen.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.config.HostManager
import com.google.android.material.tabs.TabLayout
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.tap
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
import java.time.Duration

/**
 * A game's detail screen, opened by its own start method, shows the game the stand-in server
 * sends on its info tab and the game's comments on its comment tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class OpenGameTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // Clears stored values so settings written by an earlier test do not change what this one
        // shows.
        ShadowMMKV.reset()
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Runs a fixed number of rounds with no exit condition, so pending posted work can settle. For
     * example, 10 steps move the clock 1 s and take about 200 ms of real time.
     */
    private fun runFor(steps: Int) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Up to 500 rounds, returning as soon as done() holds. On timeout it returns quietly and later
     * assertions report the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    /**
     * Waits until the screen either shows the title used by the answered tests or starts
     * finishing, which covers the error case.
     */
    private fun openGame(appId: Long): Activity {
        AppDetailActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), appId, 1)
        // The started intent is read from the application's shadow and consumed there.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = Robolectric.buildActivity(AppDetailActivity::class.java, intent).setup().get()
        runUntil { detail.isFinishing || "Game Eleven" in texts(detail.window.decorView) }
        return detail
    }

    /** Draws the window once, as the screen does; a ViewPager moves to its chosen page as it is drawn. */
    private fun drawOnce(activity: Activity) {
        val root = activity.window.decorView
        // The bitmap takes the decor view's size, and createBitmap throws on a zero width or
        // height, so the window must already be laid out.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * True only when the view exists, it and all its parents are shown, and some part of it lies
     * on screen.
     */
    private fun seen(view: View?) = view != null && view.isShown && view.getGlobalVisibleRect(Rect())

    @Test
    fun showsTheGameAndItsComments() {
        // Cover and FileLink point at the server's own URL so any image or file request stays on
        // it. FileSize 12582912 is 12 × 1024 × 1024 bytes.
        server.answer(
            "App/AppDetail.aspx", "*",
            """{"Code":0,"Message":"","Data":{"AppId":11,"Title":"Game Eleven","Intro":"Race the tracks","Tag":"Racing","TotalComment":1,""" +
                """"Cover":"${server.hostUrl()}cover.png","FileLink":"${server.hostUrl()}eleven.apk","FileSize":12582912}}"""
        )
        server.answer(
            "Info/Comment.aspx", "*",
            """{"Code":0,"Message":"","Data":[{"CommentId":7,"Content":"Nice game","NickName":"tester"}]}"""
        )
        val detail = openGame(11)

        assertEquals("11", server.requests().first { it.page == "App/AppDetail.aspx" }.params["AppId"])
        val shown = texts(detail.window.decorView)
        for (text in listOf("Game Eleven", "详情", "评论", "Race the tracks", "Racing")) {
            assertTrue("$text in $shown", text in shown)
        }

        // A download button that shows its word under the header.
        val download = detail.findViewById<ProgressBar>(R.id.downloadButton)!!
        // On failure, the message is the button's current text.
        assertTrue(download.getText(), seen(download) && download.getText().startsWith("下载"))
        // The speed-up icon shows its placeholder, placeholder_icon's blue circle.
        assertEquals(0xFF1872E6.toInt(), (detail.findViewById<ImageView>(R.id.speedUpIconView)!!.drawable as GradientDrawable).color!!.defaultColor)

        // A finger on 评论: the header folds away and the comments show, each with a small square avatar.
        val pager = detail.findViewById<ViewPager>(R.id.viewPager)!!
        tap(detail.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
        // Page 1 of the pager is the comment page, and the wait ends once it shows the answered
        // comment.
        runUntil { pager.getChildAt(1)?.let { "Nice game" in texts(it) } == true }
        runFor(10)
        drawOnce(detail)
        // Checked after drawing, since the pager moves to its chosen page as it is drawn.
        assertEquals(1, pager.currentItem)
        // last picks the most recent comment request, made after the tab tap.
        assertEquals("11", server.requests().last { it.page == "Info/Comment.aspx" }.params["AppId"])
        val comments = texts(pager.getChildAt(1))
        assertTrue("$comments", "Nice game" in comments && "tester" in comments)
        val shownPart = Rect().also { pager.getGlobalVisibleRect(it) }
        // More than half of the window's height must show the pager, which holds only once the
        // header has folded away.
        assertTrue("$shownPart", shownPart.height() > detail.window.decorView.height / 2)
        val avatar = pager.getChildAt(1).findViewById<View>(R.id.avatarImageView)!!
        assertTrue(seen(avatar) && seen(pager.getChildAt(1).findViewById(R.id.contentView)))
        // The avatar must be square and narrower than a quarter of the pager: with a 1080-wide
        // pager it must be under 270.
        assertTrue("${avatar.width}x${avatar.height}", avatar.width == avatar.height && avatar.width < pager.width / 4)

        // The title bar stays above the tabs: a finger on its back arrow closes the screen.
        tap(detail.findViewById<View>(R.id.includeTitleBarLeftTextView)!!)
        // Finishing right after the tap shows that the tap reached the back arrow and not the
        // tabs.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aGameTheServerCannotGiveClosesTheScreen() {
        // No answer: the server sends the app's usual error body.
        val detail = openGame(12)

        assertTrue(detail.isFinishing)
        // The toast's visible texts must be exactly the one error message.
        assertEquals(listOf("no answer for this request"), texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun theEditorsWordOnTheGameCanBeRead() {
        server.answer(
            "App/AppDetail.aspx", "*",
            """{"Code":0,"Message":"","Data":{"AppId":11,"Title":"Game Eleven","Evaluate":"Worth a try"}}"""
        )
        val detail = openGame(11)
        // A ViewGroup whose direct TextView children hold the word, and the word is picked from
        // among them.
        val yelp = detail.findViewById<ViewGroup>(R.id.yelpTextView)!!
        runUntil { texts(yelp).any { "Worth a try" in it } }

        // The word is drawn in a readable size and a colour that is not transparent.
        val word = (0 until yelp.childCount).map { yelp.getChildAt(it) }
            .filterIsInstance<TextView>().first { "Worth a try" in it.text.toString() }
        assertTrue("${word.textSize}", word.textSize > 0f)
        // The colour's hex goes into the failure message, and an alpha of 0 would be fully
        // transparent.
        assertTrue(Integer.toHexString(word.currentTextColor), Color.alpha(word.currentTextColor) > 0)
    }

    @Test
    fun aTopicInTheGameNoteBecomesALink() {
        // A game note in UBB whose bold word and topic each hold only text.
        server.answer(
            "App/AppDetail.aspx", "*",
            """{"Code":0,"Message":"","Data":{"AppId":11,"Title":"Game Eleven","Explain":"Read [b]this[/b] first [topic id=7]Tips[/topic]"}}"""
        )
        val detail = openGame(11)
        // Whichever of the two note views is shown holds the note.
        val note = listOf(R.id.topExplainView, R.id.bottomExplainView).map { detail.findViewById<TextView>(it)!! }.first { it.isShown }
        runUntil { (note.text as? Spanned)?.getSpans(0, note.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }

        val text = note.text as Spanned
        assertTrue(text.toString(), "this" in text.toString())
        // single requires exactly one clickable span: the bold word must not add another.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Tips", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
    }
}
