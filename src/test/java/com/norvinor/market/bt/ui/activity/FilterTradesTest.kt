/*
 * Drives the account-trade list, a HomeTradeFragment inside ContainerEmptyActivity, against a
 * StubApiServer and checks the Trade.aspx requests it sends. The tests cover asking for the next
 * page at the list's end, asking for page 1 again on a pull, and sending the GameId picked in
 * TradeFilterActivity. Each test starts its own server, points HostManager and ExampleHosts at it
 * and stores a bt token, all before any screen is built. Screens are driven by finger drags or
 * clicks, and waitFor polls until the server has seen the expected request.
 */
package com.norvinor.market.bt.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.bt.ui.fragment.HomeTradeFragment
import com.norvinor.market.bt.ui.viewmodel.TradeViewModel
import com.norvinor.market.drag
import com.norvinor.market.ui.activity.ContainerEmptyActivity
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

/**
 * Filtering the account trades by game: the trade screen's filter opens the game picker, and the
 * game picked there is sent with the list's next request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class FilterTradesTest {
    private lateinit var server: StubApiServer

    /**
     * start(0) takes any free port. The hosts are set before any activity is built, because the
     * list sends its first request as soon as it opens.
     */
    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
        AppSettings.setBtUserToken("bt-token")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls done() for up to 10 s, draining the main looper every 20 ms, and then drains it once
     * more. It never fails on its own; the assertions that follow report a timeout.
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
     * Searches depth first in child order for the first view whose whole text equals the given
     * text, returning null if there is none.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theListAsksForItsNextPageAtItsEndAndRefreshesOnAPull() {
        // Ten rows match PageSize 10. The "*" answer gives these same rows to every Trade.aspx
        // request, whatever page it asks for.
        val rows = (1..10).joinToString(",") {
            """{"id":$it,"accountId":8,"title":"Account $it","gameName":"Game A","money":1000,"buyTime":"2026/12/01 10:00"}"""
        }
        server.answer("Trade.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[$rows]}""")
        val intent = ContainerEmptyActivity.createIntent(RuntimeEnvironment.getApplication(),
            HomeTradeFragment::class.java.canonicalName, null)
        val container = Robolectric.buildActivity(ContainerEmptyActivity::class.java, intent).setup().get()
        waitFor { findText(container.window.decorView, "Account 1") != null }
        // Returns the Page parameter of each Trade.aspx request in arrival order, for example
        // ["1", "2"] after the first fetch and one more page.
        fun pages() = server.requests().filter { it.page == "Trade.aspx" }.map { it.params["Page"] }

        // A finger pushes the list up to its end: the next page is asked for.
        val list = container.findViewById<RecyclerView>(R.id.rv)!!
        // A 3000 px upward drag from near the list's bottom carries it to its end.
        drag(list, -3000f)
        waitFor { pages().size >= 2 }
        assertEquals(listOf("1", "2"), pages().take(2))

        // Back at the top, a finger pulls the list down: the first page is asked for again (a fling
        // still running into the new rows may ask for a further page first).
        val asked = pages().size
        // asked counts the requests so far, so only those after the pull are checked. The list is
        // scrolled back and laid out first, so the pull starts from the top.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Drags 400 px downward from 10 px below the list's top in 20 move steps.
        drag(list, 400f)
        waitFor { "1" in pages().drop(asked) }
        assertTrue("1" in pages().drop(asked))
    }

    @Test
    fun pickedGameFiltersTheTradeList() {
        server.answer("Trade.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[
            {"id":31,"accountId":8,"title":"Level 60 account","gameName":"Game A","money":1000,"buyTime":"2026/12/01 10:00"}]}""")
        server.answer("Get.aspx", "getAllGame", """{"Code":0,"Data":[{"GameId":77,"Title":"Game A","Icon":""}]}""")
        val app = RuntimeEnvironment.getApplication()

        // The "account trades" jump (44) opens the trade screen in the empty container.
        val intent = ContainerEmptyActivity.createIntent(app, HomeTradeFragment::class.java.canonicalName, null)
        val container = Robolectric.buildActivity(ContainerEmptyActivity::class.java, intent).setup().get()
        waitFor { findText(container.window.decorView, "Level 60 account") != null }
        // The first request carries no GameId, so a GameId seen later can only come from the pick.
        assertEquals(null, server.requests().first { it.page == "Trade.aspx" }.params["GameId"])

        // The picker is opened through the view model's command instead of a tap. Robolectric
        // records the started intent without opening it, so the test builds TradeFilterActivity
        // from that intent.
        ViewModelProvider(container)[TradeViewModel::class.java].selectGameCommand.execute()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(container).nextStartedActivity
        assertEquals(TradeFilterActivity::class.java.name, pick.component!!.className)
        assertEquals(1, pick.getIntExtra(TradeFilterActivity.TYPE, 0))

        val filter = Robolectric.buildActivity(TradeFilterActivity::class.java, pick).setup().get()
        waitFor { findText(filter.window.decorView, "Game A") != null }
        (findText(filter.window.decorView, "Game A")!!.parent as View).performClick()
        // Clicking the row that holds "Game A" is expected to finish the picker and make the list
        // ask again with the picked game.
        waitFor { server.requests().any { it.page == "Trade.aspx" && it.params["GameId"] != null } }

        assertTrue(filter.isFinishing)
        // The last Trade.aspx request carries GameId 77, taken from the getAllGame answer, and
        // Page 1, because the list starts over for the new filter.
        val filtered = server.requests().last { it.page == "Trade.aspx" }
        assertEquals("77", filtered.params["GameId"])
        assertEquals("1", filtered.params["Page"])
    }
}
