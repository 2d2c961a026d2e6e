/*
 * Runs the gold shop against a local StubApiServer. setUp signs in user 88 through settings and
 * loads that user's info, with 500 gold, through userViewModel. It waits for the info before any
 * screen opens. The goods list and goods detail are both answered from the same mug fields. The
 * purchase test walks from the list to the detail screen, which fetches id 7, then through the
 * memo dialog and the confirm dialog to BuyGoods. It then checks the order's params, the toast and
 * the gold left, 500 − 120 = 380. The second test renames the type to VIP and expects an empty
 * list with the screen still open.
 */
package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvinor.core.databinding.AbcToastBinding
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.event.EventManager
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

/**
 * The gold shop lists its goods; a tap opens the goods' detail, which the screen fetches by id,
 * and buying it with a memo, with the gold the user's info gave, sends BuyGoods and takes the price
 * off the stored gold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BuyGoodsTest {
    private lateinit var server: StubApiServer
    /**
     * These are bare JSON fields with no braces. They are wrapped as {$mug} for a list item, or
     * placed after "Code":0 as the detail body. The discountPrice of 120 is the price the purchase
     * takes off the gold.
     */
    private val mug = """"Id":7,"typeId":2,"typeName":"实物","title":"Mug","icon":"","Content":"a [b]mug[/b]",
        "discountPrice":120,"onSaleNum":5,"soldNum":3,"status":0,"memo":"Address","isNeedFill":true,
        "startTime":"2020-01-01 00:00:00","endTime":"2099-01-01 00:00:00""""

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // The gold is later read back under this id with getUserGold("88").
        AppSettings.setUserId("88")
        AppSettings.setUserSessionId("s88")
        // The gold is the user's info's, as the app loads it.
        server.answer("User/UserInfo.aspx", "*", """{"Code":0,"Data":{"UserId":"88","Gold":500}}""")
        // The info fetch runs off the main thread, so waitFor holds the test until userLiveData is
        // set and the 500 gold is known.
        EventManager.getInstance().userViewModel.refreshUserInfo(true)
        waitFor { EventManager.getInstance().userViewModel.userLiveData.value != null }
        server.answer("Store/GoodsListData.aspx", "*", """{"Code":0,"Message":"","Data":[{$mug}]}""")
        // Only the getGoodsDetail act of StoreGet is answered.
        server.answer("Store/StoreGet.aspx", "getGoodsDetail", """{"Code":0,$mug}""")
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

    @Test
    fun buyingAGoodsSendsTheOrderAndSpendsTheGold() {
        val list = Robolectric.buildActivity(GoodsListActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerview)!!
        // measure(0, 0) passes UNSPECIFIED specs. layout then fixes a 1080×1920 frame so that rows
        // get created. Child 0 is the header, so child 1 is the first goods row. The loop waits
        // until that row takes clicks.
        waitFor { // the item is bound once its icon's size is known
            recycler.measure(0, 0)
            recycler.layout(0, 0, 1080, 1920)
            recycler.getChildAt(1)?.hasOnClickListeners() == true // after the header
        }
        recycler.getChildAt(1).performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(7L, open.getLongExtra("INTENT_PARAM_ID", 0))

        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, open).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_Goodstitle)!!.text == "Mug" }
        // The detail request carries the id from the intent as the string "7".
        assertEquals("7", server.requests().single { it.act() == "getGoodsDetail" }.params["Id"])
        detail.findViewById<View>(R.id.tv_buygood)!!.performClick()
        val memo = ShadowDialog.getLatestDialog()
        memo.findViewById<EditText>(R.id.et_info)!!.setText("Room 1")
        memo.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Confirming the memo replaces it with another dialog; that new dialog holds ensureButton.
        waitFor { ShadowDialog.getLatestDialog() !== memo }
        // BuyGoods is answered only now, matched by act alone with an empty page, just before the
        // click that sends it.
        server.answer("", "BuyGoods", """{"Code":0,"Message":"ok"}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ensureButton)!!.performClick()
        waitFor { detail.isFinishing }

        val order = server.requests().single { it.act() == "BuyGoods" }
        assertEquals("88", order.params["UserId"])
        assertEquals("7", order.params["GoodId"])
        assertEquals("Room 1", order.params["CustomMemo"])
        assertEquals("兑换成功", AbcToastBinding.bind(ShadowToast.getLatestToast().view!!).textView.text.toString())
        // 500 gold from the user info, less the 120 price, gives 380.
        assertEquals(380, AppSettings.getUserGold("88").toInt())
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aShopOfOnlyVipGoodsOpensWithAnEmptyList() {
        // Only typeName changes; the VIP goods then go to the header rather than to the list.
        val vip = mug.replace("\"typeName\":\"实物\"", "\"typeName\":\"VIP会员\"")
        server.answer("Store/GoodsListData.aspx", "*", """{"Code":0,"Message":"","Data":[{$vip}]}""")
        val list = Robolectric.buildActivity(GoodsListActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerview)!!
        waitFor { recycler.adapter != null }
        // The VIP goods go to the header's row, and no other type gives a tab.
        assertEquals(0, (recycler.adapter as BaseQuickAdapter<*, *>).data.size)
        // The screen stays open, so an empty list does not close it.
        assertFalse(list.isFinishing)
    }
}
