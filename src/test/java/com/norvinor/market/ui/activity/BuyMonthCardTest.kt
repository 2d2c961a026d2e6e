/*
 * Runs the month-card purchase against a local StubApiServer. HostManager and ExampleHosts both
 * route to that server, and settings hold a token, session and user name. The test answers the
 * card list and the pay order, then registers an app for alipays URIs so the intent resolves. It
 * then walks through the screens: buyView in the adapter's header, the confirm dialog's
 * ensureButton, and the pay dialog's payButton. After each step it waits for the next view to
 * appear. The toast marks the end; the test then checks the StartPayAll params, the failure text,
 * and that no User/ request followed.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Buying a month card: the card list comes from the server, the order goes to the server, and the
 * Alipay stand-in answers unpaid, so the screen shows the failure and grants nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BuyMonthCardTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
        AppSettings.setUserTokenAndSync("10086")
        AppSettings.setUserSessionId("session-1")
        AppSettings.setBtUserName("player1")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * This reads the text view inside the latest toast's own view. The result is null while no
     * toast has been shown, and waitFor uses that as "not yet".
     */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.textView)?.text?.toString()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun payingIsRefusedAndNothingIsGranted() {
        // There are three cards; the order later names id 3, which is the 365-day card at 16800.
        server.answer("VIP/VipCard.aspx", "*", """{"Code":0,"voucherMoney":100,"explain":"x","list":[
            {"id":1,"money":1990,"time":30,"give":0},{"id":2,"money":4990,"time":90,"give":5},
            {"id":3,"money":16800,"time":365,"give":30}],"addedData":[]}""")
        server.answer("Pay/StartPayAll.aspx", "*", """{"Code":0,"AlipayParameter":"biz=3&amp;sign=s"}""")
        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        // Without this resolve info, the package manager would find no app for the alipays intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(alipay,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" } })

        val activity = Robolectric.buildActivity(MonthCardNewActivity::class.java).setup().get()
        // The header fills in only after the card list arrives, so the test waits for buyView
        // inside it.
        waitFor { activity.adapter.headerLayout != null && activity.adapter.headerLayout.findViewById<View>(R.id.buyView) != null }
        activity.adapter.headerLayout.findViewById<View>(R.id.buyView)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ensureButton)!!.performClick()
        // The pay dialog comes after the confirm dialog closes, so the test waits for a dialog
        // that holds payButton.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.payButton)!!.performClick()
        waitFor { toastText() != null }

        val order = server.requests().single { it.page == "Pay/StartPayAll.aspx" }
        assertEquals("3", order.params["ExId"])
        assertEquals("4", order.params["Type"])
        assertEquals("alipay", order.params["PayType"])
        // The pay stand-in answers unpaid: the failure is shown, and the user (and so the
        // membership) is not refreshed as after a payment.
        assertEquals("订单支付失败", toastText())
        // A refresh after a payment would ask the server for User/ pages; none were asked for.
        assertTrue(server.requests().none { it.page.startsWith("User/") })
    }
}
