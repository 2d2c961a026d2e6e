/*
 * Drives the synthesis game screens under Robolectric against a StubApiServer that returns canned
 * JSON for each page and action and records every request it receives. setUp points HostManager at
 * that server and pauses the Choreographer, so frames and queued work advance only when run moves
 * the main looper. Each test builds an activity, lets the replies arrive through run, acts through
 * clicks, and then checks both the recorded requests and the resulting views. tearDown stops the
 * server and releases AppInstances, so no test inherits another's shared state.
 */
package com.norvinor.market.synthesisGame.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.synthesisGame.bean.SGGMBean
import com.norvinor.market.synthesisGame.view.GameElementsView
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The synthesis game loads its board from the server (CloudGame/Init.aspx) and buys a machine
 * with the buy button: the Buy request names the affordable machine, and the machine the server
 * gives back lands on the board after the reload. Another player's board (CloudGame/OthersHome.aspx) shows,
 * and a player of the rank list opens with the viewer's level.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class SynthesisGameBuyTest {
    /**
     * Recreated by setUp for every test; start(0) lets the system pick a free port, which hostUrl
     * then reports.
     */
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        // The server's URL is the only entry in the first host list, so the screens' requests
        // reach it.
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // The screen floats a widget forever: frames come one by one as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /** Runs the main looper through ms of screen time while the answers come in. */
    private fun run(ms: Long) {
        // The loop is bounded by SystemClock.uptimeMillis, which idleFor moves forward 100 ms per
        // pass, so run(3_000) makes about 30 passes however long real time takes; the 30 ms real
        // sleep gives replies from network threads time to post onto the looper.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Builds the Init.aspx reply: three unlocked machines at levels 1 to 3 priced 100, 200 and 300
     * gold, and a level-2 user with 1000 gold; bag is pasted into the Bag array as is, so an empty
     * string gives an empty board.
     */
    private fun init(bag: String): String {
        val gm = (1..3).joinToString(",") {
            """{"Id":$it,"GMId":$it,"Title":"GM $it","Level":$it,"Gold":"${it * 100}","Profit":"$it","Icon":"","isUnlock":true}"""
        }
        return """{"Code":"0","Message":"","User":{"Id":5,"UserId":88,"Level":2,"Gold":"1000","Profit":"3",
            "ProfitTotal":"0","LastTime":"2026-12-16 05:00:00"},"GM":[$gm],"Bag":[$bag]}"""
    }

    /**
     * Reads the gmId of each GameElementsView directly under rootView, in child order; the tests
     * expect the bag entry's Id here (11), not its GMId (1).
     */
    private fun machines(activity: SynthesisGameMainActivity): List<Int> {
        val root = activity.findViewById<ViewGroup>(R.id.rootView)!!
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<GameElementsView>().map { it.gmId }
    }

    @Test
    fun buysAMachineOntoTheBoard() {
        // 88 matches the UserId in the init reply.
        AppSettings.setUserId("88")
        val owned = """{"Id":11,"GMId":1,"Level":1,"Gold":"100","Profit":"1","Icon":""}"""
        // Registered under "*" rather than a named action, unlike the Buy reply.
        server.answer("CloudGame/Init.aspx", "*", init(owned))
        val activity = Robolectric.buildActivity(SynthesisGameMainActivity::class.java).setup().get()
        // Window focus is given by hand before the looper runs; the board is checked only after
        // this.
        activity.onWindowFocusChanged(true)
        run(3_000)
        // A hidden loader, 1000 gold and the single owned machine 11 together show the Init reply
        // was applied.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingView)!!.visibility)
        assertEquals("1000", activity.findViewById<TextView>(R.id.totalAmountView)!!.text.toString())
        assertEquals(listOf(11), machines(activity))

        // Both replies must be registered before the click: Buy answers with Message "12", and the
        // new Init reply, whose bag holds 11 and 12, replaces the first one for the reload.
        server.answer("CloudGame/Post.aspx", "Buy", """{"Code":"0","Message":"12"}""")
        server.answer("CloudGame/Init.aspx", "*", init("""$owned,{"Id":12,"GMId":1,"Level":1,"Gold":"100","Profit":"1","Icon":""}"""))
        activity.findViewById<View>(R.id.addView)!!.performClick()
        run(1_500)

        // single fails if the click sent no Buy request or more than one.
        val buy = server.requests().single { it.act() == "Buy" }
        assertEquals("1", buy.params["GMId"])
        // Machine 12 appears only if the board was reloaded from the second Init reply.
        assertEquals(listOf(11, 12), machines(activity))
    }

    @Test
    fun theMachineScreenBuysAnUnlockedMachine() {
        AppSettings.setUserId("88")
        // Registered before the screen opens, so the click gets an answer.
        server.answer("CloudGame/Post.aspx", "Buy", """{"Code":"0","Message":"12"}""")
        // As the store list opens a level-1 machine for a level-2 player with 1000 coins.
        val machine = SGGMBean().apply {
            setGMId(1); setTitle("GM 1"); setLevel(1); setGold("100"); setProfit("1"); setIcon("")
        }
        // The extras are named as the store list sends them: level 2 and 1000 coins against a
        // level-1 machine that costs 100.
        val intent = Intent(RuntimeEnvironment.getApplication(), SynthesisGameGMInfoActivity::class.java)
            .putExtra("data", machine).putExtra("userLevel", 2).putExtra("totalAmount", "1000")
        val activity = Robolectric.buildActivity(SynthesisGameGMInfoActivity::class.java, intent).setup().get()
        val buy = activity.findViewById<TextView>(R.id.operationView)!!
        assertEquals(View.VISIBLE, buy.visibility)
        // The button must be visible and show the buy label "点击购买" (tap to buy) for a machine the
        // player can afford.
        assertEquals("点击购买", buy.text.toString())
        buy.performClick()
        run(1_500)

        assertEquals("1", server.requests().single { it.act() == "Buy" }.params["GMId"])
    }

    @Test
    fun unitlessGoldPaysForAPriceInWan() {
        AppSettings.setUserId("88")
        // 90000 coins, written without a unit, are more than the first machine's 5万 (50000).
        val gm = (1..3).joinToString(",") {
            """{"Id":$it,"GMId":$it,"Title":"GM $it","Level":$it,"Gold":"${it * 5}万","Profit":"$it","Icon":"","isUnlock":true}"""
        }
        // Prices are 5万, 10万 and 15万, that is 50000, 100000 and 150000; with 90000 coins only the
        // first is affordable, so a Buy naming GMId 1 means the unitless gold was read in the same
        // unit as the prices.
        server.answer("CloudGame/Init.aspx", "*", """{"Code":"0","Message":"","User":{"Id":5,"UserId":88,"Level":2,
            "Gold":"90000","Profit":"3","ProfitTotal":"0","LastTime":"2026-12-16 05:00:00"},"GM":[$gm],
            "Bag":[{"Id":11,"GMId":1,"Level":1,"Gold":"5万","Profit":"1","Icon":""}]}""")
        server.answer("CloudGame/Post.aspx", "Buy", """{"Code":"0","Message":"12"}""")
        val activity = Robolectric.buildActivity(SynthesisGameMainActivity::class.java).setup().get()
        activity.onWindowFocusChanged(true)
        run(3_000)
        activity.findViewById<View>(R.id.addView)!!.performClick()
        run(1_500)

        assertEquals("1", server.requests().single { it.act() == "Buy" }.params["GMId"])
    }

    @Test
    fun anotherPlayersBoardShows() {
        AppSettings.setUserId("88")
        // The owner is user 99 at level 4 with one machine, Id 21; Code is a JSON number here,
        // while Init sends it as the string "0".
        server.answer("CloudGame/OthersHome.aspx", "*", """{"Code":0,"Message":"","Status":1,"User":{"Id":6,"UserId":99,"Level":4,
            "OfflineProfit":"50","MaxOfflineProfit":"20"},"Bag":[{"Id":21,"GMId":2,"Level":2,"Gold":"200","Profit":"2","Icon":""}]}""")
        // As the steal list opens a player.
        val intent = Intent(RuntimeEnvironment.getApplication(), SynthesisGameStealActivity::class.java)
            .putExtra("userId", 99L).putExtra("userLevel", 2)
        // The viewer's level 2 is passed as userLevel; the owner's level 4 arrives only through
        // the reply.
        val activity = Robolectric.buildActivity(SynthesisGameStealActivity::class.java, intent).setup().get()
        activity.onWindowFocusChanged(true)
        run(3_000)

        // The userId extra 99 has to reach the request as toGameUserId.
        assertEquals("99", server.requests().single { it.page == "CloudGame/OthersHome.aspx" }.params["toGameUserId"])
        val level = activity.findViewById<TextView>(R.id.levelView)!!
        // The level view shows the owner's level 4, not the viewer's 2; getGlobalVisibleRect
        // returning true means the view is laid out on screen, not just present in the tree.
        assertEquals("Lv.4", level.text.toString())
        assertTrue(level.getGlobalVisibleRect(Rect()))
        val root = activity.findViewById<ViewGroup>(R.id.rootView)!!
        val machines = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<GameElementsView>()
        assertEquals(listOf(21), machines.map { it.gmId })
        // The one machine must lie within the visible area as well.
        assertTrue(machines.single().getGlobalVisibleRect(Rect()))
    }

    @Test
    fun aPlayerOfTheRankListOpensWithTheViewersLevel() {
        AppSettings.setUserId("88")
        // An empty bag keeps the main board simple; only the level from the reply matters here.
        server.answer("CloudGame/Init.aspx", "*", init(""))
        server.answer("CloudGame/Get.aspx", "getRank", """{"Code":0,"Message":"","Data":[{"Id":6,"UserId":99,"NickName":"Rival",
            "Level":4,"GoldTotal":"500"}]}""")
        val main = Robolectric.buildActivity(SynthesisGameMainActivity::class.java).setup().get()
        main.onWindowFocusChanged(true)
        run(3_000)
        main.findViewById<View>(R.id.rankView)!!.performClick()
        // nextStartedActivity is the intent the rank button fired, so the rank screen is built
        // with the extras the main screen put in it.
        val rankIntent = shadowOf(main).nextStartedActivity
        val ranks = Robolectric.buildActivity(SynthesisGameRankActivity::class.java, rankIntent).setup().get()
        run(1_500)

        // Row 0 is the only rank entry, Rival.
        val row: View = ranks.findViewById<ViewGroup>(R.id.recyclerview)!!.getChildAt(0)!!
        assertEquals("Rival", row.findViewById<TextView>(R.id.nameView)!!.text.toString())
        row.performClick()
        val steal = shadowOf(ranks).nextStartedActivity
        // Tapping a row must start the steal screen.
        assertEquals(SynthesisGameStealActivity::class.java.name, steal.component!!.className)
        // The player's level from the board, which the steal screen sends with its requests.
        assertEquals(2, steal.getIntExtra("userLevel", 0))
    }
}
