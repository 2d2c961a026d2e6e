package com.norvinor.market.bt.ui.rebate

import android.content.Intent
import android.graphics.Rect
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
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.drag
import com.norvinor.stub.server.StubApiServer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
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
import org.robolectric.shadows.ShadowToast

/**
 * Applying for a rebate: the form opened for one rebate sends its fields with what the user typed;
 * an empty server name stops the submit where the view model checks it. The records list shows each record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ApplyRebateTest {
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

    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.textView)?.text?.toString()

    /** Opens the form as the rebate list's detail command does, with the rebate in "detail". */
    private fun openForm(): RebateApplyActivity {
        val rebate = RebateEntity().apply {
            id = "R1"; accountId = 55L; gameId = 7; postDate = "2026-12-01"; serverId = "s9"
            orders = "O1"; dayPay = "100"; applyAmount = "10"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RebateApplyActivity::class.java)
            .putExtra("detail", rebate)
        val activity = Robolectric.buildActivity(RebateApplyActivity::class.java, intent).setup().get()
        // The submit ignores taps within a second of the last one the app counted.
        Thread.sleep(1100)
        return activity
    }

    @Test
    fun theApplicationCarriesTheFormFields() {
        server.answer("Post.aspx", "Rebate", """{"Code":0,"Message":"申请成功"}""")
        val activity = openForm()
        activity.binding.etAreaCode.setText("Server 3")
        activity.binding.etUserName.setText("Hero")
        activity.binding.etId.setText("U42")
        activity.binding.etRemarks.setText("thanks")
        activity.binding.btnConfirm.performClick()
        waitFor { toastText() != null }

        val sent = server.requests().single { it.act() == "Rebate" }
        assertEquals("R1", sent.params["Id"])
        assertEquals("55", sent.params["AccountId"])
        assertEquals("7", sent.params["GameId"])
        assertEquals("s9", sent.params["ServerId"])
        assertEquals("Server 3", sent.params["ServerName"])
        assertEquals("Hero", sent.params["RoleName"])
        assertEquals("U42", sent.params["RoleId"])
        assertEquals("thanks", sent.params["Remarks"])
        assertEquals("bt-token", sent.params["UserId"])
        assertEquals("申请成功", toastText())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anApplicationWithoutAUidIsSent() {
        server.answer("Post.aspx", "Rebate", """{"Code":0,"Message":"申请成功"}""")
        val activity = openForm()
        activity.binding.etAreaCode.setText("Server 3")
        activity.binding.etUserName.setText("Hero")
        activity.binding.btnConfirm.performClick()
        waitFor { toastText() != null }

        assertEquals("申请成功", toastText())
        assertEquals("", server.requests().single { it.act() == "Rebate" }.params["RoleId"] ?: "")
    }

    @Test
    fun anEmptyServerNameStopsTheSubmit() {
        val activity = openForm()
        activity.binding.etUserName.setText("Hero")
        activity.binding.btnConfirm.performClick()
        waitFor { toastText() != null }

        assertEquals("请填写区服信息", toastText())
        assertTrue(server.requests().none { it.page == "Post.aspx" })
    }

    /** The texts laid out where they can be seen. */
    private fun shown(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE && view.getGlobalVisibleRect(Rect())) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theRecordsListShowsEachRecord() {
        server.answer("User/MyRebate.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":20,"Data":[
            {"id":"R1","gameName":"Game One","rebateDate":"2026-12-01","applyAmount":"10","status":0},
            {"id":"R2","gameName":"Game Two","rebateDate":"2026-12-02","applyAmount":"20","status":1}]}""")
        // As the rebate list's records command opens it.
        val records = Robolectric.buildActivity(RebateRecordActivity::class.java).setup().get()
        waitFor { "Game Two" in shown(records.window.decorView) }

        assertEquals("bt-token", server.requests().single { it.page == "User/MyRebate.aspx" }.params["UserId"])
        shown(records.window.decorView).let { assertTrue("$it", "Game One" in it && "Game Two" in it) }
    }

    @Test
    fun anEmptyArticleListKeepsTheRebatesShown() {
        server.answer("User/RebateList.aspx", "*", """{"Code":0,"Data":[{"id":"R1","title":"Game One"}]}""")
        server.answer("Info/Article.aspx", "*", """{"Code":0,"Data":[{"ArticleId":1}]}""")
        val activity = Robolectric.buildActivity(RebateActivity::class.java).setup().get()
        waitFor { "Game One" in shown(activity.window.decorView) }

        // The article list is read again, as the screen's resume does, and comes back empty
        // after the rebates.
        server.answer("Info/Article.aspx", "*", """{"Code":0,"Data":[]}""")
        activity.showLoading()
        activity.viewModel!!.loadArticles()
        waitFor { "Game One" in shown(activity.window.decorView) }
        assertEquals(2, server.requests().count { it.page == "Info/Article.aspx" })
        assertTrue("Game One" in shown(activity.window.decorView))
    }

    @Test
    fun aPullOnTheRecordsListEndsItsRefresh() {
        server.answer("User/MyRebate.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":20,"Data":[
            {"id":"R1","gameName":"Game One","rebateDate":"2026-12-01","applyAmount":"10","status":0}]}""")
        val records = Robolectric.buildActivity(RebateRecordActivity::class.java).setup().get()
        waitFor { "Game One" in shown(records.window.decorView) }

        // A finger pulls the list down; the records come back.
        drag(records.findViewById(R.id.normal_view), 400f)
        val refreshLayout = records.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor { server.requests().count { it.page == "User/MyRebate.aspx" } == 2 && refreshLayout.state == RefreshState.None }

        assertEquals(2, server.requests().count { it.page == "User/MyRebate.aspx" })
        assertEquals(RefreshState.None, refreshLayout.state)
    }
}
