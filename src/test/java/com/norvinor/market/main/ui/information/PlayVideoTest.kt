package com.norvinor.market.main.ui.information

import android.app.Activity
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.drag
import com.norvinor.market.tap
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.ui.activity.PlayerActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.widget.player.SmallBigAutoHorizontalPlayer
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * A game's videos, as its detail screen offers them: the video tile opens the player, which plays
 * the game's video full screen, and "more" opens the game's video list, whose clips open in the web
 * screen, which the page can close through the app's bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class PlayVideoTest {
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

    private fun runFor(steps: Int) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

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

    @Test
    fun theDetailScreenOpensThePlayerAndTheVideoList() {
        val clips = (1..7).joinToString(",") { """{"Title":"Clip $it","PlayCount":$it,"VideoPlayerUrl":"https://player.example/v$it"}""" }
        // The screenshots come from the stand-in server too, so the thumbnail row can measure them.
        val shots = "${server.hostUrl()}s1.jpg|${server.hostUrl()}s2.jpg"
        server.answer(
            "App/AppDetail.aspx", "*",
            """{"Code":0,"Message":"","Data":{"AppId":11,"Title":"Game Eleven","Video":"https://cdn.example/v/game 11.mp4",
              "Cover":"https://cdn.example/c.jpg","Screenshot":"$shots","BiliBiliData":[$clips]}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        AppDetailActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), 11, 1)
        val detail = Robolectric.buildActivity(AppDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        runUntil { (detail.findViewById<RecyclerView>(R.id.thumbnailRecyclerView)?.childCount ?: 0) > 0 }

        // The first tile of the screenshot row is the game's video.
        detail.findViewById<RecyclerView>(R.id.thumbnailRecyclerView)!!.getChildAt(0).performClick()
        val player = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://cdn.example/v/game 11.mp4", (player.getSerializableExtra("extra_app") as AppModel).appVideo)
        val playing = Robolectric.buildActivity(PlayerActivity::class.java, player).setup().get()
        runFor(2)
        // The player goes full screen with the video, its file name encoded, under the game's name.
        val jzvd = playing.findViewById<Jzvd>(R.id.jz_fullscreen_id)!!
        assertEquals("https://cdn.example/v/game%2011.mp4", jzvd.jzDataSource.currentUrl)
        assertEquals("Game Eleven", jzvd.jzDataSource.title)

        detail.findViewById<View>(R.id.videoMoreView)!!.performClick()
        val list = Robolectric.buildActivity(GameVideoListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        runUntil { list.findViewById<RecyclerView>(R.id.recyclerView)?.let { "Clip 1" in texts(it) } == true }
        val grid = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The later clips come into sight as a finger pushes the list up.
        val seen = texts(grid).toMutableList()
        drag(grid, -400f)
        runFor(10)
        seen += texts(grid)
        assertEquals((1..7).map { "Clip $it" }, seen.filter { it.startsWith("Clip") }.distinct())
        // A finger on the last clip opens it in the web screen.
        tap((0 until grid.childCount).map { grid.getChildAt(it) }.single { "Clip 7" in texts(it) })
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://player.example/v7", web.getStringExtra("extra_url"))
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        runFor(5)
        val webView = webViews(page.window.decorView).single { shadowOf(it).lastLoadedUrl == "https://player.example/v7" }
        // The page closes the web screen through the app's bridge, as its script would call it.
        val bridge = shadowOf(webView).getJavascriptInterface("sdkcall")
        val close = bridge.javaClass.getMethod("CloseCurrentActivity")
        assertTrue(close.isAnnotationPresent(android.webkit.JavascriptInterface::class.java))
        close.invoke(bridge)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aVideoPausedOnTheDetailScreenStaysPaused() {
        val url = "https://cdn.example/v/game12.mp4"
        // The device's player reports its first frame just after playback starts.
        val media = ShadowMediaPlayer.MediaInfo(60_000, 0)
        media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), media)
        // The header video plays by itself on any network.
        AppSettings.setAppDetailVideoPlaySetting(0)
        server.answer(
            "App/AppDetail.aspx", "*",
            """{"Code":0,"Message":"","Data":{"AppId":12,"Title":"Game Twelve","Video":"$url","Cover":"https://cdn.example/c.jpg"}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        AppDetailActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), 12, 1)
        val detail = Robolectric.buildActivity(AppDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val player = detail.findViewById<SmallBigAutoHorizontalPlayer>(R.id.playerView)!!
        runUntil { player.currentState == Jzvd.CURRENT_STATE_PREPARING }
        // The screen has no GPU here, so the video's surface arrives as a device would hand it over.
        JZMediaManager.instance().onSurfaceTextureAvailable(SurfaceTexture(false), 320, 150)
        runUntil { player.currentState == Jzvd.CURRENT_STATE_PLAYING }
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState)

        // A finger on the video shows its controls, and one on the start button pauses it: it stays
        // paused, ready to go on, rather than being torn down.
        tap(player)
        tap(player.startButton)
        assertEquals(Jzvd.CURRENT_STATE_PAUSE, player.currentState)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
