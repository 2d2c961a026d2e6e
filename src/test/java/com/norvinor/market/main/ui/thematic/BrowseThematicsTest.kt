/*
 * Covers the thematic album list and SubjectAdapter's cards. The first test routes through
 * JumpTypeUtil type 5 into ContainerActivity and waits until the served album's title is visible,
 * then checks the request's Sort and the displayed fields. The other two tests drive
 * SubjectAdapter directly, with a bare RecyclerView as parent. One serves two covers from a local
 * HttpServer and holds the first back until the card has been rebound to the second, then checks
 * that the late image does not replace the shown one. The other taps a card before any cover loads
 * and expects the detail screen with the subject id.
 */
package com.norvinor.market.main.ui.thematic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.gamebox.R
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.entity.SubjectEntity
import com.norvinor.market.ui.adapter.SubjectAdapter
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.stub.server.StubApiServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
 * The thematic lists, opened by the home modules' jump type 5: the tabbed screen asks the stand-in
 * server for the first sort's albums and lists them with their title and hits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BrowseThematicsTest {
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
     * Collects text only from visible views and skips hidden subtrees entirely, so text in gone or
     * invisible tabs is not counted.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theAlbumsOfTheFirstSortAreListed() {
        server.answer("Info/AlbumList.aspx", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,
            "Data":[{"AlbumId":3,"Title":"Best RPGs","Content":"Long quests","AppCount":4,"NickName":"Ann","Hits":77}]}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The jump starts ContainerActivity from host, and that intent is then replayed through
        // Robolectric on the next line.
        JumpTypeUtil.jumpByType(host, 5, null, JSONObject(), "专题")
        val screen = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Runs up to 500 rounds of 100 ms looper time plus a 20 ms real sleep, so replies arriving
        // on other threads get a chance to post.
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ("Best RPGs" in texts(screen.window.decorView)) break
            Thread.sleep(20)
        }

        // The first sort is requested with Sort 0.
        assertEquals("0", server.requests().first { it.page == "Info/AlbumList.aspx" }.params["Sort"])
        val shown = texts(screen.window.decorView)
        // 77 is the album's Hits, so the hit count must be shown as plain text next to the title
        // and content.
        assertTrue("$shown", listOf("Best RPGs", "Long quests", "77").all { it in shown })
    }

    @Test
    fun aRecycledCardKeepsTheCoverOfTheSubjectItNowShows() {
        // These bytes are served for every path; the test only needs an image that loads.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
        // The first subject's cover comes late, after the card already shows the second subject.
        val late = CountDownLatch(1)
        // Written on a server thread and read on the test thread; 0 means the late image has not
        // been sent yet.
        var lateSent = 0L
        val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.executor = Executors.newCachedThreadPool()
        // Every path gets the same image, but only /a.png first waits up to ten seconds for the
        // latch.
        files.createContext("/") { ex ->
            val isLate = ex.requestURI.path == "/a.png"
            if (isLate) late.await(10, TimeUnit.SECONDS)
            ex.sendResponseHeaders(200, png.size.toLong())
            ex.responseBody.use { it.write(png) }
            // Marks when the late bytes went out, so the second wait gives the app two seconds to
            // wrongly apply them.
            if (isLate) lateSent = System.currentTimeMillis()
        }
        files.start()
        try {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val base = "http://127.0.0.1:${files.address.port}/"
            val adapter = SubjectAdapter(false)
            adapter.setNewData(listOf(SubjectEntity().apply { cover = base + "a.png" }, SubjectEntity().apply { cover = base + "b.png" }))
            // The RecyclerView only serves as the parent for inflation; the holder is bound by
            // hand.
            val holder = adapter.createViewHolder(RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }, adapter.getItemViewType(0))
            adapter.bindViewHolder(holder, 0)
            // Binding the same holder to position 1 acts like recycling: the card now shows b.png
            // while a.png is still pending.
            adapter.bindViewHolder(holder, 1)
            val cover = holder.itemView.findViewById<ImageView>(R.id.div_photo1)!!
            // This is the placeholder drawable, and the next wait ends when b.png replaces it.
            val empty = cover.drawable
            idleUntil { cover.drawable !== empty }
            val shown = cover.drawable

            // a.png is released only after b.png is on screen, so a stale load would arrive last.
            late.countDown()
            // Ends early if the drawable changes; otherwise it ends two seconds after the late
            // image was sent.
            idleUntil { cover.drawable !== shown || (lateSent > 0 && System.currentTimeMillis() - lateSent > 2000) }
            assertSame(shown, cover.drawable)
        } finally {
            files.stop(0)
        }
    }

    @Test
    fun aCardOpensItsSubjectBeforeItsCoverIsColored() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = SubjectAdapter(false)
        // No cover is set, so no image load can supply colors before the click.
        adapter.setNewData(listOf(SubjectEntity().apply { subjectId = 9L; title = "Best RPGs" }))
        val holder = adapter.createViewHolder(RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // Tapped before the cover has loaded and given its colors.
        holder.itemView.performClick()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(ThematicDetailActivity::class.java.name, started?.component?.className)
        // The subject id travels as the extra.id long extra.
        assertEquals(9L, started.getLongExtra("extra.id", 0L))
    }

    /**
     * Each round idles 100 ms of looper time and sleeps 20 ms, for up to 500 rounds, and returns
     * as soon as done holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) break
            Thread.sleep(20)
        }
    }
}
