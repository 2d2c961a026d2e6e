package com.norvinor.market.main.ui.thematic

import android.app.Activity
import android.os.Looper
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
import com.norvinor.market.ui.activity.BrowseRecordActivity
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

/** A thematic's detail screen lays out its games, and the browse history then lists the thematic. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ViewThematicTest {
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

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(v: View): List<String> = when {
        v is RecyclerView && v.id == R.id.recyclerView -> texts(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitForRow(activity: Activity, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (text !in rows(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aThematicShowsItsGamesAndEntersTheHistory() {
        server.answer("Info/AlbumDetail.aspx", "*", """{"Code":0,"Message":"","AlbumId":5,"Title":"Best Racers",
            "PageIndex":1,"PageSize":20,"Data":[{"AppId":21,"Title":"Speed Car"},{"AppId":22,"Title":"Drift King"}]}""")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThematicDetailActivity.startActivity(caller, 5L)
        val detail = Robolectric.buildActivity(ThematicDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitForRow(detail, "Drift King")
        assertEquals("5", server.requests().first { it.page == "Info/AlbumDetail.aspx" }.params["AlbumId"])
        assertTrue(rows(detail.window.decorView).toString(), "Speed Car" in rows(detail.window.decorView))

        val history = Robolectric.buildActivity(BrowseRecordActivity::class.java).setup().get()
        history.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 3
        waitForRow(history, "Best Racers")
        assertTrue(rows(history.window.decorView).toString(), "Best Racers" in rows(history.window.decorView))
    }
}
