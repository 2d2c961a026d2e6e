/*
 * Checks the trade screens against a StubApiServer. A row in a trade list opens
 * TradeDetailActivity with the trade's id and a type, and the detail screen asks TradeDetail.aspx
 * and shows the answer's fields. Jump ids 45 and 47 open the detail through TradeDetail.aspx and
 * TradeAiwuDetail.aspx. On a signed-in detail, the accept-offer and follow actions post to
 * Post.aspx. Robolectric only records started activities, so each screen is built from the
 * recorded intent. The loading-dialog check steps the main looper one task at a time so that a
 * dialog shown only briefly is still seen.
 */
package com.norvinor.market.bt.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.bt.mvvm.view.activity.ContainerActivity
import com.norvinor.market.bt.ui.fragment.AiWuTradeFragment
import com.norvinor.market.bt.ui.fragment.TradeRecordFragment
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.ContainerEmptyActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Listing and opening a trade: the trade records screen, opened as its entry opens it, lists the
 * server's trades, and a tapped item opens the detail screen, which shows the server's trade; the
 * trade jumps (45, a user's trade, and 47, an official sale) open the detail of the trade they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class OpenTradeTest {
    private lateinit var server: StubApiServer

    /**
     * Stores both a user token and a bt token before any screen is built; list requests send the
     * bt token as UserId.
     */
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

    /**
     * Polls done() for up to 10 s, draining the main looper every 20 ms, and then drains it once
     * more. It never fails on its own, so a timeout surfaces in the next assertion.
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
     * Searches depth first for the first view whose whole text equals the given text, returning
     * null if there is none.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun tradesAreListedAndOneOpensWithItsDetail() {
        server.answer("TradeRecord.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[
            {"id":31,"accountId":8,"title":"Level 60 account","gameName":"Game","money":1000,
            "buyTime":"2026/12/01 10:00","postDate":"2026/12/01 10:00"}]}""")
        // money 1000 in this answer is checked below as the shown text "10.00".
        server.answer("TradeDetail.aspx", "*", """{"Code":0,"id":31,"accountId":8,"title":"Level 60 account",
            "gameName":"Game","money":1000,"accountName":"acc8","explain":"","imgs":""}""")

        // The "trade records" entry opens the record pager in the container; its first tab lists all trades.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, TradeRecordFragment::class.java.canonicalName)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        waitFor { findText(container.window.decorView, "Level 60 account") != null }
        // The list's first request asks for page 1 and sends the bt token as UserId, not the user
        // token.
        val sent = server.requests().first { it.page == "TradeRecord.aspx" }
        assertEquals("1", sent.params["Page"])
        assertEquals("bt-token", sent.params["UserId"])
        val item = findText(container.window.decorView, "Level 60 account")!!
        (item.parent as View).performClick()
        // The row is the text's parent. Its click only records the detail intent, which is checked
        // for trade id 31 (the row's id) and type 1.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(container).nextStartedActivity
        assertEquals(TradeDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(31, opened.getIntExtra("tradeId", 0))
        assertEquals(1, opened.getIntExtra("type", 0))

        // Builds the detail screen from the recorded intent, so it receives the same extras.
        val activity = Robolectric.buildActivity(TradeDetailActivity::class.java, opened).setup().get()
        val root = activity.window.decorView
        // The title is shown after the screen's own prefix, so a match means the detail answer has
        // been shown.
        waitFor { findText(root, "标题：Level 60 account") != null }

        // single fails if the detail was asked for never or more than once.
        val detail = server.requests().single { it.page == "TradeDetail.aspx" }
        assertEquals("31", detail.params["TradeId"])
        assertNotNull(findText(root, "标题：Level 60 account"))
        assertNotNull(findText(root, "acc8"))
        assertNotNull(findText(root, "10.00"))
    }

    @Test
    fun officialTradesAreListedAndOneOpens() {
        server.answer("TradeAiwu.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[
            {"id":41,"accountId":9,"title":"Official account","gameName":"Game B","money":2000,
            "buyTime":"2026/12/01 10:00"}]}""")
        // The second tab's record list is answered with an empty page.
        server.answer("TradeAiwuRecord.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[]}""")

        // The official trade jump (46) opens the trade pager in the empty container; its first tab lists the sales.
        val intent = ContainerEmptyActivity.createIntent(RuntimeEnvironment.getApplication(),
            AiWuTradeFragment::class.java.canonicalName, null)
        val container = Robolectric.buildActivity(ContainerEmptyActivity::class.java, intent).setup().get()
        waitFor { findText(container.window.decorView, "Official account") != null }
        var item: View? = findText(container.window.decorView, "Official account")
        // Climbs from the text to its first clickable ancestor, because the row's click target can
        // sit more than one level up.
        while (item != null && !item.isClickable) item = item.parent as? View
        item!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(container).nextStartedActivity
        assertEquals(TradeDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(41, opened.getIntExtra("tradeId", 0))
        assertEquals(TradeDetailActivity.TYPE_AIWU, opened.getIntExtra("type", 0))
    }

    @Test
    fun theTradeJumpsOpenTheNamedTrade() {
        // A bare Activity hosts both jumps. Each pass takes the intent the jump started, builds
        // the detail from it and checks that the page for that type got TradeId 31: type 45 asks
        // TradeDetail.aspx and type 47 asks TradeAiwuDetail.aspx.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        for ((type, page) in listOf(45 to "TradeDetail.aspx", 47 to "TradeAiwuDetail.aspx")) {
            JumpTypeUtil.jumpWithJumpId(host, type, null, null, null, "31")
            Robolectric.buildActivity(TradeDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            waitFor { server.requests().any { it.page == page } }
            assertEquals("31", server.requests().first { it.page == page }.params["TradeId"])
        }
    }

    /** Signs the user in and opens the detail of trade 31 as a trade list of [type] opens it, with [extra] fields. */
    private fun openSignedInDetail(type: Int, extra: String): View {
        // Signs in user 42, who differs from the trade's userId 7. The extra fields are spliced
        // into the detail JSON, for example an offerList or followBoolean.
        EventManager.getInstance().userViewModel.userLiveData.value = UserEntity().apply { userId = "42" }
        AppSettings.setUserSessionId("session-1")
        server.answer("TradeDetail.aspx", "*", """{"Code":0,"id":31,"accountId":8,"userId":7,"title":"Level 60 account",
            "gameName":"Game","money":1000,"accountName":"acc8","explain":"","imgs":"","twoPassword":"","buyTime":"2020/01/01 10:00:00",$extra}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), TradeDetailActivity::class.java)
            .putExtra("tradeId", 31).putExtra("type", type)
        val root = Robolectric.buildActivity(TradeDetailActivity::class.java, intent).setup().get().window.decorView
        waitFor { findText(root, "标题：Level 60 account") != null }
        return root
    }

    /**
     * Counts a shown dialog as a loading dialog when the first child of its content view is a
     * LoadingDialog.
     */
    private fun loadingDialogs() =
        ShadowDialog.getShownDialogs().filter { it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is LoadingDialog }

    // A screen tall enough for the offer rows below the trade's fields.
    @Test
    @Config(qualifiers = "h1000dp")
    fun acceptingAnOfferShowsLoadingWhileItIsSent() {
        // Answers AcceptOffer with Code 0. The row for offer 77 below holds the button that sends
        // it.
        server.answer("Post.aspx", "AcceptOffer", """{"Code":0,"Message":"已同意"}""")
        val root = openSignedInDetail(TradeDetailActivity.TYPE_UPDATE, """"offerList":[{"id":77,"userId":9,"nickName":"bidder","offerMoney":800}]""")
        (findText(root, "bidder")!!.parent.parent as View).findViewById<View>(R.id.button).performClick()
        // The offer button first shows a confirmation dialog, whose button is clicked next.
        waitFor { ShadowDialog.getLatestDialog() != null }
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "确认")!!.performClick()
        // Task by task, so a dialog shown while the request runs is seen before its answer closes it.
        var loadingSeen = false
        val end = System.currentTimeMillis() + 10_000
        // Runs until the detail is requested a second time, for at most 10 s. The loading dialog
        // is checked after each single main-looper task, and an idle looper sleeps 5 ms so the
        // network threads can progress.
        while (server.requests().count { it.page == "TradeDetail.aspx" } < 2 && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5) else shadowOf(Looper.getMainLooper()).runOneTask()
            loadingSeen = loadingSeen || loadingDialogs().any { it.isShowing }
        }
        // Lets tasks posted with delays of up to one second of the app's clock run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Exactly one accept was sent, naming offer 77; a loading dialog was seen while it ran,
        // and none is left showing.
        assertEquals("77", server.requests().single { it.act() == "AcceptOffer" }.params["OfferId"])
        assertTrue(loadingSeen)
        assertTrue(loadingDialogs().none { it.isShowing })
    }

    @Test
    fun followingATradeLeavesNoLoadingDialog() {
        server.answer("Post.aspx", "FollowTrade", """{"Code":0,"Message":"关注成功"}""")
        // The trade starts with followBoolean false, and tapping followView is expected to send
        // FollowTrade.
        val root = openSignedInDetail(TradeDetailActivity.TYPE_QUERY, """"followBoolean":false""")
        root.findViewById<View>(R.id.followView).performClick()
        // A toast shows that the follow answer was handled; another second of the app's clock
        // passes before the checks.
        waitFor { ShadowToast.shownToastCount() > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("31", server.requests().single { it.act() == "FollowTrade" }.params["TradeId"])
        assertTrue(loadingDialogs().none { it.isShowing })
    }
}
