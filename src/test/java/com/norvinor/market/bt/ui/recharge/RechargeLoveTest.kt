package com.norvinor.market.bt.ui.recharge

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Recharging hearts: the recharge screen, opened as the home entry opens it, shows the server's
 * bonus for a preset amount; a typed amount asks the server for its bonus and the pay button
 * opens the cashier for that amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class RechargeLoveTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ExampleHosts.routeTo(server)
        AppSettings.setUserTokenAndSync("10086")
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
    fun typedAmountGetsItsBonusAndOpensTheCashier() {
        server.answer("RechargeMoney.aspx", "*", """{"Code":0,"Data":[{"Money":600,"GiveMoney":60},{"Money":1000,"GiveMoney":120}]}""")
        server.answer("Get.aspx", "getLoveMoneyByPayMoney", """{"Code":0,"Message":"另送500爱心"}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), RechargeInfoActivity::class.java)
        val activity = Robolectric.buildActivity(RechargeInfoActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { findText(root, "送60爱心") != null }
        assertNotNull(findText(root, "送120爱心"))

        root.findViewById<EditText>(R.id.otherMoney)!!.setText("50")
        waitFor { findText(root, "另送500爱心") != null }
        val query = server.requests().single { it.params["Act"] == "getLoveMoneyByPayMoney" }
        assertEquals("5000", query.params["Money"])
        root.findViewById<View>(R.id.confirm)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertNotNull(findText(ShadowDialog.getLatestDialog().window!!.decorView, "充值5000爱心"))
    }
}
