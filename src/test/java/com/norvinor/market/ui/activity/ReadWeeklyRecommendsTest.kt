/*
 * Runs the weekly recommends flow under Robolectric against a StubApiServer on a free port, with
 * HostManager pointed at it. The test queues canned JSON for the list and detail pages and starts
 * the list screen through its own start method. It waits until the list fragment shows the week's
 * range, taps the first row, and builds the detail activity from the captured intent. It then
 * checks which requests reached the server and which texts a user could read. runUntil and texts
 * work as a pair: the looper advances in virtual time while real sleeps let the server thread
 * answer, and texts collects the visible strings.
 */
package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.main.ui.game.WeeklyGameRecommendDetailActivity
import com.norvinor.market.ui.fragment.WeeklyGameRecommendListFragment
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
 * The weekly recommends: the list asks the stand-in server for each platform's weeks and lists
 * them by their date range; tapping a week opens its detail, which asks for that week and shows
 * its range and reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ReadWeeklyRecommendsTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // Port 0 lets the server choose any free port. hostUrl is therefore read afterwards and
        // handed to HostManager before any screen sends a request.
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls up to 500 rounds. Each round moves the main looper 100 ms of virtual time, then sleeps
     * 20 ms of real time so replies from the server's thread can be posted. If done never holds,
     * it returns after the last round without failing, and the asserts below report the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Collects the text of each visible TextView under view, depth first. A parent that is not
     * VISIBLE hides its whole subtree because the recursion stops there. The default out list is
     * passed down, so every level adds to one list.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun aListedWeekOpensItsDetail() {
        // Builds six games numbered 1 to 6, each with AppId, RecordId, title and reason taken from
        // its number. The same array fills both AppSynopsis and Data below.
        val games = (1..6).joinToString(",", "[", "]") { """{"AppId":$it,"Title":"Game $it","RecordId":$it,"Reason":"Why $it"}""" }
        // This JSON fragment has no braces, so it can be wrapped as one element of the list's Data
        // array and also spliced flat into the detail response.
        val week = """"Id":7,"Platform":1,"Title":"Week Fifty","TimeStr":"2026-12-07至2026-12-13",
            "AppSynopsis":$games,"Data":$games,"ReplyCount":1,"Hits":345"""
        // The wildcard answers the list page for every Platform value. The assert below expects
        // the list to ask for platforms 1 and 2.
        server.answer("App/WeekGameList.aspx", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,"Data":[{$week}]}""")
        server.answer("App/WeekGameDetail.aspx", "*", """{"Code":0,"Message":"",$week}""")
        // The init data's canUnderAgePlay, which lets the detail open at any hour.
        AppSettings.setLimitJuveniles(true)
        // The plain host activity exists only to call startActivity. Robolectric records the
        // intent instead of launching it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WeeklyGameRecommendListActivity.startActivity(host, 1)
        val list = Robolectric.buildActivity(WeeklyGameRecommendListActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        // Waits until the list fragment's view carries the end of the week's range. The fragment
        // may not be attached or inflated yet, so each step tolerates null.
        runUntil { list.supportFragmentManager.fragments.filterIsInstance<WeeklyGameRecommendListFragment>()
            .firstOrNull()?.view?.let { "12.13" in texts(it) } == true }

        // The platforms are collected into a set, so repeated or paged requests for the same
        // platform do not change the result.
        assertEquals(setOf("1", "2"), server.requests().filter { it.page == "App/WeekGameList.aspx" }.map { it.params["Platform"] }.toSet())
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<WeeklyGameRecommendListFragment>().first()
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        texts(rows).let { assertTrue("$it", "12.07" in it && "12.13" in it) }
        // Tapping the first row must start the detail screen, and nextStartedActivity hands back
        // that intent.
        rows.getChildAt(0).performClick()
        val opened = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(WeeklyGameRecommendDetailActivity::class.java, opened).setup().get()
        runUntil { "Game 1" in texts(detail.window.decorView) }

        // The detail is fetched with the listed week's Id, 7.
        assertEquals("7", server.requests().first { it.page == "App/WeekGameDetail.aspx" }.params["Id"])
        val shown = texts(detail.window.decorView)
        // Hits (345) and the first game's title show that both the header and the game list were
        // bound.
        assertTrue("$shown", "345" in shown && "Game 1" in shown)
    }
}
