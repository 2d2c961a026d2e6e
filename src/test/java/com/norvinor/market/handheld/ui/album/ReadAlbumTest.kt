/*
 * Starts a StubApiServer for each test and points HostManager at it. It then opens
 * AlbumDetailActivity the way app code would, through its startActivity helper from a bare host
 * activity, and builds the screen from the recorded intent. The visible text is polled while
 * advancing the main looper's clock. The test then checks the one recorded request's album id and
 * page, and the texts shown.
 */
package com.norvinor.market.handheld.ui.album

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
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
 * An album opened from the handheld home's thematic row: the screen asks the stand-in server for
 * the album's first page and shows its title, text, author and games.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ReadAlbumTest {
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
     * Collects the text of visible TextViews depth-first. A view that is not VISIBLE hides its
     * whole subtree, so hidden text never counts as shown.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theAlbumAndItsGamesAreShown() {
        server.answer("Info/AlbumDetail.aspx", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,"AlbumId":5,
            "Title":"Album Five","Content":"Five fine games","AppCount":1,"NickName":"Ann","PostDate":"2026-12-01 10:00:00",
            "Data":[{"AppId":1,"Title":"Dragon Land"}]}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Album id 5 matches the AlbumId in the canned answer.
        AlbumDetailActivity.startActivity(host, 5L)
        val screen = Robolectric.buildActivity(AlbumDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Up to 500 rounds. Each one advances the looper clock by 100 ms, so delayed tasks due in
        // that span run, then sleeps 20 ms; the loop stops once "Dragon Land" is visible.
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ("Dragon Land" in texts(screen.window.decorView)) break
            Thread.sleep(20)
        }

        val asked = server.requests().filter { it.page == "Info/AlbumDetail.aspx" }
        // Exactly one request, for album 5 page 1; a second page request would break the list
        // equality.
        assertEquals(listOf("5" to "1"), asked.map { it.params["AlbumId"] to it.params["Page"] })
        val shown = texts(screen.window.decorView)
        // The collected texts serve as the failure message.
        assertTrue("$shown", listOf("Album Five", "Five fine games", "Ann", "Dragon Land").all { it in shown })
    }
}
