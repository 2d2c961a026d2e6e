/*
 * Drives the open-servers screens under Robolectric against a local StubApiServer, which each test
 * primes with canned JSON for a page and act. setUp starts the server and points HostManager at
 * it, and tearDown stops it, so each test begins with no recorded requests. The first test
 * launches the screen the way the app does: it takes the started Intent from the application
 * shadow and builds the activity from it. Each test then pumps the main looper with runUntil until
 * the expected text is visible, and checks both what was shown and what the server received.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.HostManager
import com.alibaba.fastjson.JSONObject
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The open-servers list, opened by the home menu's jump type 14: the today tab asks the stand-in
 * server for page 1 of the class type the jump names and lists its games with their servers; the
 * soon tab asks with Act=soon when first selected. A game's "more" lists the game's open servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class OpenServerListTest {
    /**
     * A fresh server is made for each test, and the asserts read the requests it records; single()
     * on the today request depends on no earlier test's calls being counted.
     */
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // start(0) is followed by hostUrl() rather than a fixed address, so the host list points
        // at whichever port this instance is on.
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Each round advances the main looper's clock by 100 ms, then sleeps 20 ms of real time so
     * that work off the main thread can reply. It stops as soon as done() holds, or quietly after
     * 500 rounds (50 s of looper time), which leaves the following asserts to report the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Collects the text of every TextView depth-first into out; a view that is not VISIBLE hides
     * its whole subtree, since its children are never visited. For example, a GONE layout holding
     * a TextView adds nothing.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    /**
     * Builds a one-row page-1 answer. The asserts expect the number no to be shown with a suffix,
     * so they look for "3区" rather than "3".
     */
    private fun page(title: String, server: String, no: String) =
        """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,"Data":[
          {"AppId":11,"Title":"$title","ServerNo":"$no","ServerName":"$server","ServerDate":"2026-12-16 10:00"}]}"""

    @Test
    fun bothTabsListTheirServersFromTheServer() {
        // The "*" answer is the one the today tab's request gets, since that request carries no
        // Act; "soon" answers only the soon tab. Different games per tab let the asserts tell
        // which answer reached which tab.
        server.answer("Info/OpenServer.aspx", "*", page("Dragon Land", "Flame", "3"))
        server.answer("Info/OpenServer.aspx", "soon", page("Star Sea", "Nova", "8"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The ClassType 2 given in the jump's JSON must come back on both tabs' requests as the
        // string "2".
        JumpTypeUtil.jumpByType(host, 14, null, JSONObject().apply { put("ClassType", 2) }, "开服")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(OpenServiceActivity::class.java, intent).setup().get()
        runUntil { "Flame" in texts(screen.window.decorView) }

        // single() only holds while the soon tab has not been selected, so the soon tab must not
        // load together with the screen.
        val today = server.requests().single()
        assertEquals("Info/OpenServer.aspx", today.page)
        assertNull(today.act())
        assertEquals("1", today.params["Page"])
        assertEquals("2", today.params["ClassType"])
        val pager = screen.findViewById<ViewPager>(R.id.vp)!!
        // Pager page 0 is the today tab, so its texts alone must carry the first answer's game,
        // server and number.
        texts(pager.getChildAt(0)).let { assertTrue("$it", "Dragon Land" in it && "Flame" in it && "3区" in it) }

        // Selecting page 1 is what sends the soon request, and last() picks it because the today
        // request came first.
        pager.currentItem = 1
        runUntil { "Nova" in texts(screen.window.decorView) }
        val soon = server.requests().last()
        assertEquals("soon", soon.act())
        assertEquals("2", soon.params["ClassType"])
        val shown = texts(screen.window.decorView)
        assertTrue("$shown", "Star Sea" in shown && "Nova" in shown && "8区" in shown)
    }

    @Test
    fun aGamesMoreListsItsOpenServers() {
        // As the game detail's "more" opens it, with the game's open-server text.
        val game = AppModel().apply { olGameOpenServerInfo = "#2026-12-16 10:00|S1|Flame#2026-12-17 10:00|S2|Nova" }
        OpenServerActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), game, 0)
        val screen = Robolectric.buildActivity(OpenServerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // No server answer is primed here, so the rows must come from the olGameOpenServerInfo
        // text. Waiting for Nova, the second #-separated entry, shows that more than the first
        // entry was read.
        runUntil { "Nova" in texts(rows) }
        // Both the S1 and Flame fields of the first entry must be shown, not only its name.
        texts(rows).let { assertTrue("$it", "Flame" in it && "S1" in it && "Nova" in it) }
    }
}
