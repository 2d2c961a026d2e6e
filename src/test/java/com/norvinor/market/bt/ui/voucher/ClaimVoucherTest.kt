/*
 * Runs the voucher screens against a StubApiServer started fresh for each test, after signing in
 * through the real LoginActivity. setUp points HostManager and ExampleHosts at the server, answers
 * the login and user-info pages, types an account and password, and clicks confirm. Each test then
 * queues canned page answers and builds a voucher activity. It polls the main looper until a text
 * appears, then checks both the shown views and the requests the server recorded. tearDown stops
 * the server and then calls AppInstances.release().
 */
package com.norvinor.market.bt.ui.voucher

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Claiming a voucher, signed in through the login screen: the voucher center lists the server's
 * vouchers, a claim sends the voucher's id and the user's token, and the slot turns to "去使用"; my
 * vouchers lists what the server says is mine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ClaimVoucherTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        // The server's own URL becomes the only entry of the first host list, and this happens
        // before any activity is built, so the screens' first requests already reach it.
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
        // Signed in through the login screen, whose answer gives the user's token.
        server.answer("User/Login.aspx", "*", """{"Code":0,"Data":{"UserId":"10086","SdkUserToken":"bt-token"}}""")
        // Answered as well, so a user-info call made while signing in gets a successful body
        // rather than no answer.
        server.answer("User/UserInfo.aspx", "*", """{"Code":0,"Data":{"UserId":10086,"NickName":"tester"}}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.userNameEditText)!!.setText("acc")
        login.findViewById<EditText>(R.id.userPWDEditText)!!.setText("secret")
        login.findViewById<View>(R.id.loginByPWDConfirmView)!!.performClick()
        // Sign-in counts as done only when the login screen is finishing and the shared
        // userLiveData holds a value; the tests below expect "bt-token" from the login answer to
        // be in use by then.
        waitFor { login.isFinishing && EventManager.getInstance().userViewModel.userLiveData.value != null }
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and then sleeping 20 ms each round so
     * server answers can arrive. A timeout does not fail here; the caller's assertions do. The
     * last idle after the loop flushes work posted by the final answer.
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
     * Depth-first search for a TextView whose whole text equals the given string, so "Game" does
     * not match "My Game". It returns the first match in child order, or null.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun claimingAVoucherSendsItAndTheSlotTurnsToUse() {
        // One game (appId 5) with one voucher, id 77; its slot shows "点击领取" until the claim
        // succeeds.
        server.answer("Voucher.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"General":[],"Data":[
            {"appId":5,"gameName":"Game","voucher":[{"id":77,"name":"v","money":500,"minPay":1000}]}]}""")
        server.answer("Post.aspx", "getVoucherCode", """{"Code":0,"Message":"领取成功"}""")
        val activity = Robolectric.buildActivity(VoucherCenterActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor { findText(root, "点击领取") != null }
        findText(root, "点击领取")!!.performClick()
        waitFor { findText(root, "去使用") != null }
        // single fails on zero or on several claim requests, so one click must send exactly one
        // claim.
        val claim = server.requests().single { it.act() == "getVoucherCode" }
        assertEquals("77", claim.params["VoucherId"])
        // UserId carries the token from the login answer, not the numeric id 10086.
        assertEquals("bt-token", claim.params["UserId"])
        assertNotNull(findText(root, "去使用"))
    }

    @Test
    fun myVouchersListsWhatTheServerSaysIsMine() {
        server.answer("User/MyVoucher.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[
            {"id":9,"gameId":3,"gameName":"My Game","name":"v","code":"C9","money":300,"minPay":600}]}""")
        val activity = Robolectric.buildActivity(MyVoucherActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor { findText(root, "My Game") != null }

        // Only the "Usable" list request is checked; single fails if the screen asked for it
        // twice.
        val usable = server.requests().single { it.page == "User/MyVoucher.aspx" && it.params["Type"] == "Usable" }
        assertEquals("bt-token", usable.params["UserId"])
        // The first load asks for page 1.
        assertEquals("1", usable.params["Page"])
        assertNotNull(findText(root, "My Game"))
        assertNotNull(findText(root, "立即使用"))
    }

    @Test
    fun aRefreshThatFindsNoVouchersEmptiesTheList() {
        server.answer("Voucher.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"General":[],"Data":[
            {"appId":5,"gameName":"Game","voucher":[{"id":77,"name":"v","money":500,"minPay":1000}]}]}""")
        val activity = Robolectric.buildActivity(VoucherCenterActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor { findText(root, "Game") != null }

        // Replacing the answer before the refresh makes the second request get an empty Data list.
        server.answer("Voucher.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"General":[],"Data":[]}""")
        activity.binding.refreshLayout.autoRefresh()
        // Done once no TextView reads exactly "Game", meaning the old game row has gone from the
        // list.
        waitFor { findText(root, "Game") == null }
        // Two requests: the load on start and the one refresh. Any extra reload would make this
        // fail.
        assertEquals(2, server.requests().count { it.page == "Voucher.aspx" })
        assertNull(findText(root, "Game"))
    }
}
