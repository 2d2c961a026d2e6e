package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ClaimMissionRewardTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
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
    fun claimsAFinishedMissionsReward() {
        AppSettings.setUserId("88")
        server.answer("User/MyTask.aspx", "*", """{"Code":0,"Message":"","Signed":2,"SignInReward":[5,10,15,20,25,30,35],"SignInEXP":[1,2,3,4,5,6,7],
            "Data":[{"TaskId":1,"TaskNum":"签到","TaskNo":1,"CompleteNum":0,"TotalNum":1,"isReward":false},
                    {"TaskId":3,"TaskNum":"搜索游戏","TaskNo":3,"CompleteNum":1,"TotalNum":1,"isReward":false,"JumpType":3,"TaskReward":"Gold{50}|Exp{10}"}]}""")
        server.answer("User/MyTask.aspx", "ReceiveAward", """{"Code":0,"Message":"","RewardGold":"50","RewardExp":"10"}""")
        val activity = Robolectric.buildActivity(MissionActivity::class.java).setup().get()
        waitFor { server.requests().isNotEmpty() && activity.findViewById<View>(R.id.loadingView)!!.visibility == View.GONE }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        AppSettings.setUserGold("88", 100L)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo() }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_missionUrl)!!.performClick()
        waitFor { AppSettings.getUserGold("88") != 100L }
        println(server.requests().map { it.page + " " + it.params })
        val ad = list.adapter as com.norvinor.market.ui.adapter.MissionAdapter
        ad.data.forEach { println("m " + it.missionId + " " + it.missionTitle + " " + it.missionCompleted + " " + it.missionGold) }
        println("gold " + AppSettings.getUserGold("88"))
    }
}
