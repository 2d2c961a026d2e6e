/*
 * Opens a game's detail screen against a local API server that answers the detail and gift
 * requests. Each test switches the pager to its benefit tab and reads gift names from the
 * RecyclerView with id giftRecyclerView. The first test sends five gifts and checks that the gift
 * request carried AppId 11. It then taps the tab's "more" view and follows the started intent into
 * AppDetailGift, dragging that list to see all five. The second test sends an empty VIP price and
 * checks that the VIP price view is GONE. Every wait polls the main looper with real sleeps for up
 * to ten seconds, since the answers arrive from another thread.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.drag
import com.norvinor.market.tap
import com.norvinor.market.ui.activity.AppDetailGift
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

/** A game with gifts gets a benefit tab on its detail screen, which lays out the gifts the server sends; its "more" lists them all. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ViewGameGiftsTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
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
     * This collects every TextView's text in depth-first order, hidden views included, because no
     * visibility is checked.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only text inside the gift RecyclerView counts, so a gift name shown elsewhere on the screen
     * cannot satisfy the checks.
     */
    private fun gifts(v: View): List<String> = when {
        v is RecyclerView && v.id == R.id.giftRecyclerView -> texts(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { gifts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBenefitTabShowsTheGifts() {
        server.answer("App/AppDetail.aspx", "*", """{"Code":0,"Message":"","Data":{"AppId":11,"Title":"Game Eleven","TotalGift":2}}""")
        server.answer("Info/Gift.aspx", "*", """{"Code":0,"Message":"","Data":[{"GiftId":1,"Name":"Starter Pack","Content":"100 gold",
            "Total":10,"Surplus":5},{"GiftId":2,"Name":"Hero Pack","Content":"a hero","Total":10,"Surplus":5},
            {"GiftId":3,"Name":"Pack 3","Total":10,"Surplus":5},{"GiftId":4,"Name":"Pack 4","Total":10,"Surplus":5},
            {"GiftId":5,"Name":"Pack 5","Total":10,"Surplus":5}]}""")
        // The starter only records an intent on a throwaway activity; the next line builds the
        // detail screen from that recorded intent.
        AppDetailActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), 11L, 1)
        val detail = Robolectric.buildActivity(AppDetailActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // The loop stops after ten seconds without failing, and the assertions below report the
        // outcome.
        val end = System.currentTimeMillis() + 10_000
        while ("Hero Pack" !in gifts(detail.window.decorView) && System.currentTimeMillis() < end) {
            // At once: a smooth scroll would wait for frames that the test never draws, and leave the tab off screen.
            detail.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(2, false)
            // idle runs the posted work, and the sleep gives the network thread real time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The first request to Info/Gift.aspx must have carried AppId 11, taken from the intent.
        assertEquals("11", server.requests().first { it.page == "Info/Gift.aspx" }.params["AppId"])
        // The gift list is the failure message, so a miss shows what was laid out instead.
        assertTrue(gifts(detail.window.decorView).toString(), "Starter Pack" in gifts(detail.window.decorView))

        // Five gifts: the tab shows four and a finger on its "more" opens the game's gift list, which shows all five
        // as the finger pushes the list up.
        tap(detail.findViewById<View>(R.id.GiftMoreView)!!)
        // The tap only records the start; nextStartedActivity takes it from the application.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AppDetailGift::class.java.name, opened.component!!.className)
        assertEquals(11L, opened.getLongExtra("APP_APPID", 0))
        val all = Robolectric.buildActivity(AppDetailGift::class.java, opened).setup().get()
        val rows = all.findViewById<RecyclerView>(R.id.recyclerView)!!
        val until = System.currentTimeMillis() + 10_000
        while ("Starter Pack" !in texts(rows) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A RecyclerView keeps only its on-screen rows in the view tree, so texts from before and
        // after the drag are merged.
        val seen = texts(rows).toMutableList()
        drag(rows, -400f)
        seen += texts(rows)
        assertTrue(seen.toString(), "Starter Pack" in seen && "Pack 5" in seen)
    }

    @Test
    fun anEmptyVipPriceShowsNoVipTable() {
        // A game without VIP prices sends an empty price string: its benefit tab lays out the gifts and no VIP table.
        server.answer("App/AppDetail.aspx", "*", """{"Code":0,"Message":"","Data":{"AppId":12,"Title":"Game Twelve","TotalGift":1,"Union_VipPrice":""}}""")
        server.answer("Info/Gift.aspx", "*", """{"Code":0,"Message":"","Data":[{"GiftId":1,"Name":"Starter Pack","Content":"100 gold",
            "Total":10,"Surplus":5}]}""")
        AppDetailActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), 12L, 1)
        val detail = Robolectric.buildActivity(AppDetailActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // This is the same wait as the first test, keyed on the single gift and re-selecting the
        // benefit tab on each pass.
        while ("Starter Pack" !in gifts(detail.window.decorView) && System.currentTimeMillis() < end) {
            detail.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(2, false)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(gifts(detail.window.decorView).toString(), "Starter Pack" in gifts(detail.window.decorView))
        // An empty Union_VipPrice must leave the VIP price view GONE rather than merely invisible.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_vipprice)!!.visibility)
    }
}
