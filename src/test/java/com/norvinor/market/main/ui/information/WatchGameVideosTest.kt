package com.norvinor.market.main.ui.information

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.model.VideoModel
import com.norvinor.market.ui.activity.WebActivity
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
 * A game's videos, handed over by its detail page: the list shows them, and tapping one opens it
 * in the web screen, which loads the video's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class WatchGameVideosTest {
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

    private fun runFor(steps: Int) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun aListedVideoOpensItsPage() {
        val videos = listOf("Boss Fight", "Speed Run").map { name ->
            VideoModel().apply { title = name; videoPlayerUrl = "${server.hostUrl()}video/${name.length}" }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GameVideoListActivity.startActivity(host, videos)
        val list = Robolectric.buildActivity(GameVideoListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        runFor(5)

        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        val shown = texts(rows)
        assertTrue("$shown", "Boss Fight" in shown && "Speed Run" in shown)
        // The two header strips share one header row before the first video.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals("Boss Fight", opened.getStringExtra("extra_title"))
        val web = Robolectric.buildActivity(WebActivity::class.java, opened).setup().get()
        runFor(5)
        val page = webViews(web.window.decorView).map { shadowOf(it).lastLoadedUrl }
        assertTrue("$page", videos[0].videoPlayerUrl in page)
    }
}
