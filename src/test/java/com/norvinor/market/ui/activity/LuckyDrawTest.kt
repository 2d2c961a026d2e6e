/*
 * Exercises the lucky draw screen and its records screen against a local StubApiServer. setUp
 * signs in a user through AppSettings and registers a Prize.aspx answer with eight prizes, a rules
 * text and two winner logs, so the screen always opens on a loaded board. openAndDraw taps draw,
 * waits for the LuckDraw request and runs the looper far enough for the highlight to finish. The
 * tests then check the prize dialog, the refusal toast, the winners list, the records link and the
 * empty-records tip.
 */
package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.core.databinding.AbcToastBinding
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.crossedViews
import com.norvinor.market.data.entity.LuckyDrawPrizeEntity
import com.norvinor.market.main.ui.LuckyDrawPrizeDialogFragment
import com.norvinor.market.tap
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The lucky draw screen loads its eight prizes, draws through the server (Act LuckDraw) and, once
 * the highlight has run its rounds, shows the prize the server named; its "my records" view opens
 * the user's records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class LuckyDrawTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // These values are set before any activity is built, so each screen reads them from its
        // first load.
        AppSettings.setUserId("88")
        AppSettings.setUserSessionId("s88")
        // Builds eight prize objects with ids 1 to 8, joined by commas into
        // {"Id":1,...},{"Id":2,...} and so on; the board gets one entry per id.
        val prizes = (1..8).joinToString(",") { """{"Id":$it,"Name":"Prize $it","title":"Prize $it","Icon":""}""" }
        server.answer("Info/Prize.aspx", "*", """{"Code":0,"Message":"","Surplus":1,"StartDate":0,"EndDate":23,
            "Explain":"1. One draw a day.<br>2. Prizes reach you within a day.","Data":[$prizes],"Log":[{"NickName":"winner one","Title":"Prize 2"},{"NickName":"winner two","Title":"Prize 4"}],"BigLog":[{"NickName":"tester","Title":"Prize 3"}]}""")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Loops until done() holds or 10 s of real time pass, idling the main looper and sleeping 20
     * ms on each turn. A final idle runs whatever the last reply posted. It never fails on
     * timeout; the caller's assertion does.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the screen, taps the draw button and lets the answer and the animation run. */
    private fun openAndDraw(): LuckyDrawActivity {
        val activity = Robolectric.buildActivity(LuckyDrawActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.loadingView)!!.visibility == View.GONE }
        Thread.sleep(1_100) // NormalUtil.isFastClick drops a tap within a second of the last one
        tap(activity.findViewById(R.id.rl_content_operation)!!)
        // Waits until the server has seen the LuckDraw act, then sleeps 300 ms of real time so the
        // reply can post to the main looper before the clock jump.
        waitFor { server.requests().any { it.act() == "LuckDraw" } }
        Thread.sleep(300)
        // Moving the looper clock on 60 s runs every delayed step of the highlight's rounds at
        // once, ending in either the prize dialog or the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        return activity
    }

    @Test
    fun drawsThePrizeTheServerNames() {
        // The draw answer's Message is "5,2"; the test expects prize id 5 to reach the dialog's
        // data argument.
        server.answer("", "LuckDraw", """{"Code":0,"Message":"5,2"}""")
        val activity = openAndDraw()

        // single() also proves that only one prize dialog was shown.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LuckyDrawPrizeDialogFragment>().single()
        assertEquals(5, (dialog.requireArguments().getSerializable("data") as LuckyDrawPrizeEntity).id)
    }

    @Test
    fun winnersShowInTheirListUnderTheBoard() {
        val activity = Robolectric.buildActivity(LuckyDrawActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.loadingView)!!.visibility == View.GONE }

        val list = activity.findViewById<View>(R.id.rv_auto)!!
        val names = ArrayList<View>()
        list.findViewsWithText(names, "winner one", View.FIND_VIEWS_WITH_TEXT)
        // height > 0 checks that the winners list was laid out, not just filled; crossedViews on
        // the decor view must also report nothing.
        assertTrue(list.height > 0 && names.isNotEmpty())
        assertEquals(emptyList<String>(), crossedViews(activity.window.decorView))
    }

    @Test
    fun myRecordsOpenFromTheirView() {
        val activity = Robolectric.buildActivity(LuckyDrawActivity::class.java).setup().get()
        val views = ArrayList<View>()
        // The records link is found by its string resource text, so single() fails if that label
        // appears twice or not at all.
        activity.window.decorView.findViewsWithText(views, activity.getString(R.string.lucky_draw_my_record), View.FIND_VIEWS_WITH_TEXT)
        views.single().performClick()

        assertEquals(MyLuckyDrawRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedDrawShowsTheServersMessage() {
        // Code 1 marks a refused draw; its Message must reach the toast unchanged.
        server.answer("", "LuckDraw", """{"Code":1,"Message":"今日抽奖次数已用完"}""")
        val activity = openAndDraw()

        // The toast shows a custom view, so its text is read through AbcToastBinding from that
        // view.
        assertEquals("今日抽奖次数已用完", AbcToastBinding.bind(ShadowToast.getLatestToast().view!!).textView.text.toString())
        // none() checks that the refused draw ended without any prize dialog.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LuckyDrawPrizeDialogFragment })
    }

    @Test
    fun noPrizeRecordsShowTheEmptyTip() {
        // A user who never won: the server answers success with no Data.
        server.answer("Info/PrizeLog.aspx", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20}""")
        val activity = Robolectric.buildActivity(MyLuckyDrawRecordActivity::class.java).setup().get()
        val tips = ArrayList<View>()
        // findViewsWithText adds to the list it's given, so clearing it first keeps each poll to
        // what is on screen right now.
        waitFor {
            tips.clear()
            activity.window.decorView.findViewsWithText(tips, "还没有中奖哦~", View.FIND_VIEWS_WITH_TEXT)
            tips.isNotEmpty()
        }

        assertTrue(tips.isNotEmpty())
    }
}
