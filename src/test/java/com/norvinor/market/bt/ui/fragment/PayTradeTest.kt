package com.norvinor.market.bt.ui.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.bt.mvvm.view.activity.ContainerActivity
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Paying a trade bought and not yet paid: its record shows the time left to pay, paying goes
 * through the buy notice and the cashier to an order on the server, and the Alipay stand-in
 * answers unpaid, so the failure is shown and the trade is not reported as paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class PayTradeTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
        AppSettings.setUserTokenAndSync("10086")
        AppSettings.setUserSessionId("session-1")
        AppSettings.setBtUserToken("bt-token")
        AppSettings.setBtUserId(5)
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

    private fun findText(view: View, text: Regex): TextView? {
        if (view is TextView && text.matches(view.text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.textView)?.text?.toString()

    @Test
    fun pendingTradeIsOrderedAndLeftUnpaid() {
        val fiveMinutesAgo = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINESE)
            .format(Date(System.currentTimeMillis() - 300_000))
        server.answer("TradeRecord.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":10,"Data":[
            {"id":31,"accountId":8,"buyer":5,"userId":7,"payStatus":0,"title":"Level 60 account",
             "gameName":"Game","accountName":"acc8","money":1000,"buyTime":"$fiveMinutesAgo"}]}""")
        server.answer("Pay/StartPayAll.aspx", "*", """{"Code":0,"AlipayParameter":"biz=3&amp;sign=s"}""")
        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(alipay,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" } })

        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, TradeRecordFragment::class.java.canonicalName)
        val root = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get().window.decorView
        // buyTime keeps whole minutes, so 5 minutes ago leaves 10 minutes, or 9 once the clock passes the next minute
        val timeLeft = Regex("待支付剩余(10|9)分钟")
        waitFor { findText(root, timeLeft) != null }
        // The pending-payment row: time left, cancel, pay.
        val payRow = findText(root, timeLeft)!!.parent as ViewGroup
        assertEquals(View.VISIBLE, payRow.visibility)
        payRow.getChildAt(2).performClick()

        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_know) != null }
        val notice = ShadowDialog.getLatestDialog()
        notice.findViewById<SmoothCircleCheckBox>(R.id.checkbox)!!.isChecked = true
        notice.findViewById<View>(R.id.btn_know)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.payButton)!!.performClick()
        waitFor { toastText() != null }

        val order = server.requests().single { it.page == "Pay/StartPayAll.aspx" }
        assertEquals("8", order.params["AccountId"])
        assertEquals("31", order.params["ExId"])
        assertEquals("1000", order.params["Money"])
        assertEquals("alipay", order.params["PayType"])
        assertEquals("订单支付失败", toastText())
        assertTrue(server.requests().none { it.params["Act"] == "Callback" })
    }
}
