package com.norvinor.market.bt.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.bt.ui.viewmodel.TradeListViewModel
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Listing and opening a trade: the trade record list (driven as its fragment drives it) comes
 * from the server, and the detail screen, opened as a list item opens it, shows the server's trade.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class OpenTradeTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
        AppSettings.setUserTokenAndSync("10086")
        AppSettings.setBtUserToken("bt-token")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun tradesAreListedAndOneOpensWithItsDetail() {
        server.answer("TradeRecord.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[
            {"id":31,"accountId":8,"title":"Level 60 account","gameName":"Game","money":1000}]}""")
        server.answer("TradeDetail.aspx", "*", """{"Code":0,"id":31,"accountId":8,"title":"Level 60 account",
            "gameName":"Game","money":1000,"accountName":"acc8","explain":"","imgs":""}""")

        val list = TradeListViewModel().apply { type = "Bought" }
        list.loadFirstPage()
        waitFor { list.adapter.data.isNotEmpty() }
        val sent = server.requests().single { it.page == "TradeRecord.aspx" }
        assertEquals("1", sent.params["Page"])
        assertEquals("bt-token", sent.params["UserId"])
        assertEquals("Bought", sent.params["Record"])
        val trade = list.adapter.data.single()
        assertEquals("Level 60 account", trade.title)

        // A list item opens the detail with the trade's id and type 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), TradeDetailActivity::class.java)
            .putExtra("tradeId", trade.id).putExtra("type", 1)
        val activity = Robolectric.buildActivity(TradeDetailActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { findText(root, "标题：Level 60 account") != null }

        val detail = server.requests().single { it.page == "TradeDetail.aspx" }
        assertEquals("31", detail.params["TradeId"])
        assertNotNull(findText(root, "标题：Level 60 account"))
        assertNotNull(findText(root, "acc8"))
        assertNotNull(findText(root, "10.00"))
    }
}
