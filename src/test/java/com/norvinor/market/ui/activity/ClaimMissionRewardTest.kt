/*
 * Runs the task screen against a stub server whose task list, set in setUp, reports a two-day
 * sign-in run and one finished, unclaimed search task. openAndClaim waits for the loading view to
 * go, checks the list, and taps the task's claim button after waiting out the fast-click guard.
 * Each test answers ReceiveAward or DailyLogin before that happens. The local gold, seeded to 100
 * for user 88, shows whether a reward was paid.
 */
package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.core.databinding.AbcToastBinding
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.ui.adapter.MissionAdapter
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The task screen lists the tasks the server sends (sign-in apart, in its own area) and claims a
 * finished task's reward: the request names the task, the row turns claimed, the local gold grows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ClaimMissionRewardTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // The reward sound: the device plays any clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // User 88 is the one the claim carries as UserId and whose gold is read back.
        AppSettings.setUserId("88")
        AppSettings.setUserGold("88", 100L)
        // The "*" answer serves the task list's request, and tests add answers for the claim and
        // sign-in acts. The sign-in task has TaskNo 1; the other task has TaskNo 3 with 1 of 1
        // done.
        server.answer("User/MyTask.aspx", "*", """{"Code":0,"Message":"","Signed":2,
            "SignInReward":[5,10,15,20,25,30,35],"SignInEXP":[1,2,3,4,5,6,7],
            "Data":[{"TaskId":1,"TaskNum":"签到","TaskNo":1,"CompleteNum":0,"TotalNum":1,"isReward":false},
              {"TaskId":3,"TaskNum":"搜索游戏","TaskNo":3,"CompleteNum":1,"TotalNum":1,"isReward":false,
               "JumpType":3,"TaskReward":"Gold{50}|Exp{10}"}]}""")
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

    /** Opens the screen, waits for the list and taps the first row's button. */
    private fun openAndClaim(): MissionAdapter {
        val activity = Robolectric.buildActivity(MissionActivity::class.java).setup().get()
        // The loading view turning GONE marks the list as loaded.
        waitFor { activity.findViewById<View>(R.id.loadingView)!!.visibility == View.GONE }
        // The run length shown comes from Signed 2.
        assertEquals("连续签到2天", activity.findViewById<TextView>(R.id.tv_sign_day)!!.text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val adapter = list.adapter as MissionAdapter
        // The sign-in task, TaskId 1, is kept out of the list, so only task 3 shows.
        assertEquals(listOf(3), adapter.data.map { it.missionId })
        // 1 is the state of the finished task before any claim.
        assertEquals(1, adapter.data[0].missionCompleted)
        Thread.sleep(1_100) // NormalUtil.isFastClick drops a tap within a second of the last one
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_missionUrl)!!.performClick()
        // Only the request is awaited here, and each test then waits for its own outcome.
        waitFor { server.requests().any { it.act() == "ReceiveAward" } }
        return adapter
    }

    @Test
    fun claimsAFinishedTasksReward() {
        // RewardGold "50" is the amount the local gold grows by.
        server.answer("User/MyTask.aspx", "ReceiveAward", """{"Code":0,"Message":"","RewardGold":"50","RewardExp":"10"}""")
        val adapter = openAndClaim()
        // After a successful claim the row moves from 1 to 2.
        waitFor { adapter.data[0].missionCompleted == 2 }

        val claim = server.requests().single { it.act() == "ReceiveAward" }
        assertEquals("88", claim.params["UserId"])
        assertEquals("3", claim.params["TaskNo"])
        assertEquals(2, adapter.data[0].missionCompleted)
        // The seeded 100 plus the 50 reward gives 150.
        assertEquals(150L, AppSettings.getUserGold("88"))
    }

    @Test
    fun aRefusedClaimChangesNothing() {
        server.answer("User/MyTask.aspx", "ReceiveAward", """{"Code":1,"Message":"已领取"}""")
        val adapter = openAndClaim()
        waitFor { ShadowToast.getLatestToast() != null }

        // The server's Message is shown as the toast's text through the app's toast layout.
        assertEquals("已领取", AbcToastBinding.bind(ShadowToast.getLatestToast().view!!).textView.text.toString())
        // The row state and the gold stay as seeded.
        assertEquals(1, adapter.data[0].missionCompleted)
        assertEquals(100L, AppSettings.getUserGold("88"))
    }

    @Test
    fun signingInPastASevenDayRunPaysTheSeventhDaysReward() {
        // Signed 9 runs past the seven entries of SignInReward and SignInEXP.
        server.answer("User/MyTask.aspx", "*", """{"Code":0,"Message":"","Signed":9,
            "SignInReward":[5,10,15,20,25,30,35],"SignInEXP":[1,2,3,4,5,6,7],
            "Data":[{"TaskId":1,"TaskNum":"签到","TaskNo":1,"CompleteNum":0,"TotalNum":1,"isReward":false}]}""")
        server.answer("User/MyTask.aspx", "DailyLogin", """{"Code":0,"Message":""}""")
        val activity = Robolectric.buildActivity(MissionActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.loadingView)!!.visibility == View.GONE }
        // The shown reward uses the last entries, 35 gold and 7 experience, rather than an index
        // past the end of the lists.
        assertEquals("奖励 35 金币 7 经验值", activity.findViewById<TextView>(R.id.tv_sign_reward_num)!!.text.toString())
        Thread.sleep(1_100) // NormalUtil.isFastClick drops a tap within a second of the last one
        activity.findViewById<View>(R.id.signView)!!.performClick()
        // Waits for any change in gold, then checks the exact sum.
        waitFor { AppSettings.getUserGold("88") != 100L }

        // 100 plus the seventh day's 35 gives 135.
        assertEquals(135L, AppSettings.getUserGold("88"))
    }
}
