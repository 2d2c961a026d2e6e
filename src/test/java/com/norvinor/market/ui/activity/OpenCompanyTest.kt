/*
 * Opens the company page the way the app's jump routing does and checks it against a local
 * StubApiServer. JumpTypeUtil.jumpByType, given type 8 and a CpId, starts an activity from a plain
 * host activity. The company screen is then built from that intent. Once the game shows, the test
 * checks the single request's page, cpId and Page values, along with the rendered name, counts and
 * game.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.HostManager
import com.alibaba.fastjson.JSONObject
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.util.JumpTypeUtil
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
import java.time.Duration

/**
 * The company page, opened by jump type 8 with the company's id: it asks the stand-in server for
 * the company's first page and shows its name, counts and games.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class OpenCompanyTest {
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
     * Up to 500 rounds that advance the main looper by 100 ms and sleep 20 ms. It returns as soon
     * as done() holds, and quietly after the last round, so the assertions report any timeout.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Only visible text counts: a view that isn't VISIBLE is skipped with its whole subtree.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theCompanyAndItsGamesShow() {
        server.answer(
            "Info/CpDetail.aspx", "*",
            """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,
              "CpInfo":[{"CompanyName":"Acme Games","CompanyAppCountString":"12","CompanyFollowerCountString":"34"}],
              "Data":[{"AppId":11,"Title":"Dragon Land"}]}"""
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The id goes in as CpId "77" in the JSON object; the request below must carry it under
        // the key cpId.
        JumpTypeUtil.jumpByType(host, 8, null, JSONObject().apply { put("CpId", "77") }, "")
        // The started intent is read from the application's shadow and then used to build the
        // company screen.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().get()
        runUntil { "Dragon Land" in texts(screen.window.decorView) }

        // single() means the page load made exactly one call, and Page 1 shows that it asked for
        // the first page.
        val sent = server.requests().single()
        assertEquals("Info/CpDetail.aspx", sent.page)
        assertEquals("77", sent.params["cpId"])
        assertEquals("1", sent.params["Page"])
        val shown = texts(screen.window.decorView)
        // The server sent the counts as the strings 12 and 34; the screen must show them with
        // their suffix text, and every expected text must be on screen.
        assertTrue("$shown", listOf("Acme Games", "12个游戏", "34个关注", "Dragon Land").all { it in shown })
    }
}
