/*
 * Drives SaveStateDetailActivity under Robolectric against a StubApiServer. Each test registers
 * canned JSON answers, starts the screen through its own startActivity helper, and pumps the main
 * looper until the expected text or request shows up. It then checks the server's request log for
 * the save id and reads the screen through a recursive walk that gathers the texts of visible
 * views. setUp must run before any answer is registered, because HostManager is pointed only at
 * the new server's URL. tearDown stops the server and releases AppInstances so the next test
 * starts from scratch.
 */
package com.norvinor.market.handheld.ui.savestatedetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration

/**
 * A shared save state opened from a game's save tab (handheld): the screen asks the stand-in
 * server for the save and its replies and shows the save's title, note and author.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ReadSaveStateTest {
    /**
     * Created fresh in every setUp, so the answers and the request log of one test never reach
     * another.
     */
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        // The hosts list holds only this server's URL, read back from hostUrl() after start, so
        // every page the screen asks for goes to it.
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        // Released after each test so app-wide instances built during one test are not reused by
        // the next.
        AppInstances.release()
    }

    /**
     * Depth-first, in layout order, sharing one output list across the recursion. A view that is
     * not VISIBLE is skipped together with its whole subtree: a visible layout holding a visible
     * "A" and an INVISIBLE "B" gives ["A"]. Any TextView subclass, such as a Button, counts.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theSaveFromTheServerIsShown() {
        // Only the detail is answered here. The test needs the SaveReply request to be sent, not
        // answered.
        server.answer("app", "getSaveDetail", """{"Code":0,"Message":"","Data":{"Id":6,"Title":"Boss Save",
            "vContent":"Right before the boss","NickName":"Ann","EmuName":"GBA","EmuId":4,"ReplySum":2,"DownSum":9,
            "PostDate":"2026-12-01 10:00:00"}}""")
        // A plain host activity is needed because startActivity takes a context, and the host's
        // shadow records the intent it starts.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SaveStateDetailActivity.startActivity(host, 6L)
        // nextStartedActivity consumes the recorded intent, so the screen is built with exactly
        // the extras startActivity put in, including the id 6.
        val screen = Robolectric.buildActivity(SaveStateDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // At most 500 rounds, each moving the simulated clock 100 ms and sleeping 20 ms of real
        // time so network threads can post their results. The loop stops early once the title is
        // shown and the reply request was sent. On timeout it just ends and the assertions below
        // fail, printing the shown texts.
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ("Boss Save" in texts(screen.window.decorView) && server.requests().any { it.act() == "SaveReply" }) break
            Thread.sleep(20)
        }

        // single throws unless exactly one getSaveDetail request was made. The Long id 6 travels
        // as the string "6".
        assertEquals("6", server.requests().single { it.act() == "getSaveDetail" }.params["Id"])
        assertEquals("6", server.requests().single { it.act() == "SaveReply" }.params["saveId"])
        val shown = texts(screen.window.decorView)
        assertTrue("$shown", listOf("Boss Save", "Right before the boss", "Ann").all { it in shown })
        // ReplySum 2 and DownSum 9 from the answer are combined into one counter line. startsWith
        // leaves free whatever text follows them.
        assertTrue("$shown", shown.any { it.startsWith("2回复丨9下载") })
    }

    /**
     * Unlike texts, this ignores visibility, so hidden views with the id are found too, which the
     * image-grid check needs.
     */
    private fun views(view: View, id: Int, out: MutableList<View> = mutableListOf()): List<View> {
        if (view.id == id) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), id, out)
        return out
    }

    @Test
    fun aReplyWithoutImagesShowsNoImageGrid() {
        server.answer("app", "getSaveDetail", """{"Code":0,"Message":"","Data":{"Id":6,"Title":"Boss Save",
            "vContent":"Right before the boss","NickName":"Ann","EmuName":"GBA","EmuId":4,"ReplySum":1,"DownSum":9,
            "PostDate":"2026-12-01 10:00:00"}}""")
        // One reply row with an empty ImagePaths, and RowCount 1 so the list holds just that
        // reply.
        server.answer("info", "SaveReply", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,"RowCount":1,
            "Data":[{"ReplyId":"3","UserId":"5","NickName":"Bob","Avatar":"","Content":"Thanks","ImagePaths":"",
            "PostDate":"2026-12-01 11:00:00"}]}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SaveStateDetailActivity.startActivity(host, 6L)
        val screen = Robolectric.buildActivity(SaveStateDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The !! fails at once if the layout has no replyRv.
        val replies = screen.findViewById<RecyclerView>(R.id.replyRv)!!
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The reader scrolls past the save's header to the first reply.
            if ((replies.adapter?.itemCount ?: 0) > 1) replies.scrollToPosition(1)
            // A second idle lets the layout pass after scrollToPosition run, so row 1 is bound
            // before its texts are read.
            shadowOf(Looper.getMainLooper()).idle()
            if ("Bob" in texts(screen.window.decorView)) break
            Thread.sleep(20)
        }

        val shown = texts(screen.window.decorView)
        assertTrue("$shown", "Bob" in shown)
        // The reply's ImagePaths is empty: it has no images, so its row shows no image grid.
        val grids = views(screen.window.decorView, R.id.picRv)
        // Without this, any() on an empty list would be false and the next check would pass even
        // with no grid at all.
        assertTrue(grids.isNotEmpty())
        assertFalse(grids.any { it.visibility == View.VISIBLE })
    }
}
