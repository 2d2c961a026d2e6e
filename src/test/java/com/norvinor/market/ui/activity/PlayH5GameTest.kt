package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ExampleHosts
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.jsfunction.JSFunction
import com.norvinor.market.tap
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * An H5 game for a signed-in user with a real name: the screen asks the stand-in server for the
 * game's token and, with it, opens the game page with the JSFunction bridge as "sdkcall"; the page's
 * Pay asks for the order's vouchers and shows the pay dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class PlayH5GameTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shows(root: View?, text: String) =
        root != null && ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    @Test
    fun theTokenFromTheServerOpensTheGamePage() {
        server.answer("ios/game", "getH5Token", """{"Code":0,"Message":"tok123"}""")
        AppSettings.setUserId("88")
        AppSettings.setRealName("Ann Lee")
        // The init data's canUnderAgePlay, which lets the game open at any hour.
        AppSettings.setLimitJuveniles(true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        H5GameActivity.startActivity(host, 3L)
        val screen = Robolectric.buildActivity(H5GameActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (server.requests().any { it.act() == "getH5Token" } && step > 10) break
            Thread.sleep(20)
        }

        assertEquals("3", server.requests().single { it.act() == "getH5Token" }.params["GameId"])
        assertFalse(screen.isFinishing)
        // The X5 stand-in holds the framework WebView as its child.
        val web = shadowOf(screen.findViewById<ViewGroup>(R.id.web_view)!!.getChildAt(0) as WebView)
        assertTrue(web.getJavascriptInterface("sdkcall") is JSFunction)

        // The page pays an order of 1800 (18 yuan); the server offers a voucher it reaches and one it does not.
        val voucher = """"StartDate":"2025-01-01 00:00","EndDate":"2025-12-31 00:00""""
        server.answer("Get.aspx", "getVoucher", """{"Code":0,"Total":2,"Data":[{"Id":7,"Name":"满10减5券","Money":500,"MinPay":1000,$voucher},""" +
            """{"Id":8,"Name":"满100减50券","Money":5000,"MinPay":10000,$voucher}]}""")
        val sdk = web.getJavascriptInterface("sdkcall") as JSFunction
        sdk.Pay("""{"Token":"tok123","GameId":"3","Money":"1800","DiscountPercent":"0","ProductName":"60钻石","CpOrderId":"o1"}""")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.recharge_name) != null }
        val asked = server.requests().single { it.act() == "getVoucher" }.params
        assertEquals(listOf("3", "1800", "tok123"), listOf(asked["GameId"], asked["Money"], asked["Token"]))
        val pay = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("60钻石", pay.findViewById<TextView>(R.id.recharge_name).text.toString())
        assertEquals("￥18.00", pay.findViewById<TextView>(R.id.recharge_money).text.toString())
        // A finger on the voucher row opens the list of the answer's vouchers.
        tap(pay.findViewById(R.id.rl_voucher_parent))
        val list = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<ListView>(R.id.lv_voucher)
        assertTrue(shows(list, "满10减5券") && shows(list, "满100减50券"))

        sdk.Pay("")
        waitFor { shows(ShadowToast.getLatestToast()?.view, "支付异常，请联系客服!") }
        assertTrue(shows(ShadowToast.getLatestToast()?.view, "支付异常，请联系客服!"))
    }
}
