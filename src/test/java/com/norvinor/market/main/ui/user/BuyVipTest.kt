/*
 * Walks the VIP purchase path against a local server with a signed-in user. The user is loaded
 * first through the shared user view model, and the payment app's link is made resolvable. Then
 * the VIP screen opens, the test waits for a price, and the buy button opens the cashier dialog.
 * The test checks that each pay row's icon sits left of its label and level with it. It then taps
 * pay and asserts the order parameters, the failure toast, and that no further user info request
 * was made.
 */
package com.norvinor.market.main.ui.user

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.event.EventManager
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

/**
 * Buying VIP on the VIP screen: prices come from the server, the order goes to the server, and the
 * Alipay stand-in answers unpaid, so the screen shows the failure and the user is not refreshed. The
 * cashier's two pay rows read 支付宝 and 微信 beside their pictures.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BuyVipTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
        AppSettings.setUserTokenAndSync("10086")
        AppSettings.setUserSessionId("session-1")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls for up to ten seconds and idles once more afterwards; a timeout does not fail by
     * itself.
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
     * The toast uses its own view, so its text is read from R.id.textView inside it; this is null
     * until a toast shows.
     */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.textView)?.text?.toString()

    @Test
    fun payingIsRefusedAndNothingIsGranted() {
        server.answer("User/UserInfo.aspx", "*", """{"Code":0,"Data":{"UserId":10086,"NickName":"tester","VipType":0}}""")
        // There is a single price, typeId 2 at money 1500, and the order later sends that typeId
        // as ExId.
        server.answer("VIP/VIPInfo.aspx", "*", """{"Code":0,"VIPData":[{"typeId":2,"title":"月卡","money":1500}]}""")
        // The pay answer holds only the pay parameters; the test expects this to end in the
        // failure toast.
        server.answer("Pay/StartPayAll.aspx", "*", """{"Code":0,"AlipayParameter":"biz=2&amp;sign=s"}""")
        val app = RuntimeEnvironment.getApplication()
        // Signed in: the app holds the user from the server before the VIP screen opens.
        EventManager.getInstance().userViewModel.refreshUserInfo(true)
        waitFor { EventManager.getInstance().userViewModel.userLiveData.value != null }
        // Registers an activity for the alipays: view intent so that the payment link resolves
        // under Robolectric.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" } })

        VIPDefaultFragment.launch(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The buy button is tapped only once the price list has items.
        waitFor { (activity.findViewById<RecyclerView>(R.id.priceRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<View>(R.id.buyButtonView)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payButton) != null }
        for ((word, picture) in listOf(R.id.alipay to R.id.alipay_icon, R.id.wxpay to R.id.weixin_icon)) {
            val text = ShadowDialog.getLatestDialog().findViewById<TextView>(word)!!
            val icon = ShadowDialog.getLatestDialog().findViewById<ImageView>(picture)!!
            assertNotNull(icon.drawable)
            // Each icon has width, ends at or before its label's left edge, and overlaps the label
            // vertically, so each picture sits beside its word.
            assertTrue(icon.width > 0 && icon.right <= text.left && text.width > 0 && text.top < icon.bottom && icon.top < text.bottom)
        }
        assertEquals(listOf("支付宝", "微信"), listOf(R.id.alipay, R.id.wxpay).map { ShadowDialog.getLatestDialog().findViewById<TextView>(it)!!.text.toString() })
        // Counted before paying so the final check can tell whether paying triggered a user
        // reload.
        val userLoads = server.requests().count { it.page == "User/UserInfo.aspx" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.payButton)!!.performClick()
        waitFor { toastText() != null }

        val order = server.requests().single { it.page == "Pay/StartPayAll.aspx" }
        assertEquals("2", order.params["ExId"])
        // The order must send Type 5 and PayType alipay for this purchase.
        assertEquals("5", order.params["Type"])
        assertEquals("alipay", order.params["PayType"])
        assertEquals("订单支付失败", toastText())
        // Equal counts mean the user info was not loaded again after the failed payment.
        assertEquals(userLoads, server.requests().count { it.page == "User/UserInfo.aspx" })
    }
}
