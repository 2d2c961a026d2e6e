package com.norvinor.market.ui.activity

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.activities.AppSettings
import app.config.HostManager
import bus.EventBus
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.tap
import com.norvinor.market.ui.adapter.ItemMenuPagerAdapter
import com.norvinor.market.ui.adapter.MainTypeTagTypeAdapter
import com.norvinor.stub.server.StubApiServer
import com.google.android.material.tabs.TabLayout
import event.HomeRefreshEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The home screen shows the module list the stand-in server sends (a game list and a rank
 * module) and the 分类 page's tab words; the rank module's "more" opens the rank list with the ranks
 * the home fetched, laid out as rows; the weekly module's "more" opens the weekly list; the 分类 tab
 * lists the tag groups with their tags, and its first rows stay as handed until the groups come; a
 * tap on each tab of the bottom bar opens its page, and on 我的 each shortcut shows its word and a
 * finger on it reaches its screen; a saved menu order refreshes the home's menu row once. Texts
 * are measured as on a device, so "shown" means on the 320×470 screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseHomeTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        ShadowMMKV.reset()
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        server.answer("Method/Init.aspx", "*", """{"Code":0,"Message":"","ImageHost":"","Notice":[]}""")
        server.answer(
            "DiyPage/Home.aspx", "*",
            """{"Code":0,"Message":"","HotSearch":"rpg","PageIndex":"1","PageSize":"20","Data":[
              {"Style":4,"Sort":1,"Title":"Hot games","Data":[{"AppId":"11","Title":"Game Eleven"},{"AppId":"12","Title":"Game Twelve"}]},
              {"Style":15,"Sort":2,"Title":"Ranks","RankData":[{"RankType":"Hot","Title":"Hot","List":[{"AppId":"21","Title":"Rank One"}]}]},
              {"Style":48,"Sort":3,"Title":"Weekly picks","Button":{"Text":"更多>"},"Data":[{"Id":7,"Platform":1,"TimeStr":"2026-12-07至2026-12-13"}]}]}"""
        )
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    private fun runFor(steps: Int) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun runUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    /** The texts that are laid out where they can be seen, not only made. */
    private fun shown(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE && view.getGlobalVisibleRect(Rect())) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), out)
        }
        return out
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun typeLists(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.adapter is MainTypeTagTypeAdapter -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { typeLists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findTabs(view: View, title: String): TabLayout? = when {
        view is TabLayout && (0 until view.tabCount).any { view.getTabAt(it)!!.text == title } -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTabs(view.getChildAt(it), title) }
        else -> null
    }

    @Test
    fun homeShowsModulesAndOpensTheRankList() {
        server.answer(
            "App/RankList_New.aspx", "*",
            """{"Code":0,"Message":"","EndTime":"2020-01-01","Data":[
              {"RankType":"Hot","Title":"Hot list","List":[{"AppId":"21","Title":"Rank One"}]},
              {"RankType":"New","Title":"New list","List":[]}]}"""
        )
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { "Hot 排行榜" in texts(home.window.decorView) }

        val sent = server.requests().single { it.page == "DiyPage/Home.aspx" }
        assertEquals("1", sent.params["Page"])
        val shown = shown(home.window.decorView)
        for (text in listOf("Hot games", "Game Eleven", "Game Twelve", "Ranks", "Rank One", "Hot 排行榜", "Weekly picks", "更多")) {
            assertTrue("$text in $shown", text in shown)
        }
        // The 分类 page's own tabs show their words, each inside the tab view that takes its tap.
        assertEquals(listOf("安卓", "移植", "厂商"), listOf(R.id.selectAndroidView, R.id.selectEmuView, R.id.selectCompanyView)
            .map { home.window.decorView.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(listOf(R.id.androidView, R.id.emuView, R.id.companyView), listOf(R.id.selectAndroidView, R.id.selectEmuView, R.id.selectCompanyView)
            .map { (home.window.decorView.findViewById<View>(it)!!.parent as View).id })

        // The weekly module's "more" opens the weekly list of its platform.
        val weeklyTitle = findText(home.window.decorView, "Weekly picks")!!
        (weeklyTitle.parent as View).findViewById<View>(R.id.moreLayout)!!.performClick()
        val weekly = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WeeklyGameRecommendListActivity::class.java.name, weekly.component!!.className)

        home.window.decorView.findViewById<View>(R.id.my_category_more_text)!!.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RankListActivity::class.java.name, next.component!!.className)
        val ranks = Robolectric.buildActivity(RankListActivity::class.java, next).setup().get()
        runFor(5)
        val tabs = ranks.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Hot list", "New list"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        runUntil { "Rank One" in shown(ranks.window.decorView) }
        assertTrue(shown(ranks.window.decorView).toString(), "Rank One" in shown(ranks.window.decorView))
    }

    @Test
    fun theTypeTabListsTheTagGroups() {
        // The groups carry no type flag: an entry without a tag is a group.
        server.answer("App/tag.aspx", "*", """{"Code":0,"Message":"","Data":[{"tagTypeId":"1","tagTypeName":"Genre",
            "Tags":[{"tagId":"11","tagName":"Racing"},{"tagId":"12","tagName":"Puzzle"}]},{"tagTypeId":"2","tagTypeName":"Style","Tags":[{"tagId":"21","tagName":"Pixel"}]}]}""")
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { "Hot games" in texts(home.window.decorView) }
        val tabs = findTabs(home.window.decorView, "分类")!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "分类" }.select()
        runUntil { "Pixel" in texts(home.window.decorView) }
        val shown = texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("我的(0)", "Genre(2)", "Racing", "Puzzle", "Style(1)", "Pixel")))
    }

    @Test
    fun theTypeTabsFirstRowsStayAsHandedUntilTheServersGroupsCome() {
        server.answer("App/tag.aspx", "*", """{"Code":0,"Message":"","Data":[{"tagTypeId":"1","tagTypeName":"Genre",
            "Tags":[{"tagId":"11","tagName":"Racing"}]},{"tagTypeId":"2","tagTypeName":"Style","Tags":[{"tagId":"21","tagName":"Pixel"}]}]}""")
        // A slow network: the tag groups arrive only when let through.
        val letThrough = CountDownLatch(1)
        AppApplication.getInstance().initAppSettings()
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor { chain ->
            if (chain.request().url().encodedPath().endsWith("App/tag.aspx")) letThrough.await(10, TimeUnit.SECONDS)
            chain.proceed(chain.request())
        }.build())
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { "Hot games" in texts(home.window.decorView) }
        val tabs = findTabs(home.window.decorView, "分类")!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "分类" }.select()
        runUntil { "我的(0)" in texts(home.window.decorView) }
        val lists = typeLists(home.window.decorView)
        val counts = lists.map { it.adapter!!.itemCount }

        letThrough.countDown()
        // The groups come while the main thread waits; the rows a list holds change only when a
        // new list is handed to it there.
        Thread.sleep(1_000)
        assertEquals(counts, lists.map { it.adapter!!.itemCount })
        runUntil { "Pixel" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).containsAll(listOf("我的(0)", "Genre(1)", "Style(1)")))
    }

    @Test
    fun aPullToRefreshOfTheTypeTabListsEachTagOnce() {
        server.answer("App/tag.aspx", "*", """{"Code":0,"Message":"","Data":[{"tagTypeId":"1","tagTypeName":"Genre",
            "Tags":[{"tagId":"11","tagName":"Racing"}]}]}""")
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { "Hot games" in texts(home.window.decorView) }
        val tabs = findTabs(home.window.decorView, "分类")!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "分类" }.select()
        runUntil { "Racing" in texts(home.window.decorView) }
        var page: View = findText(home.window.decorView, "Racing")!!
        while (page !is SwipeRefreshPagerLayout) page = page.parent as View
        val asked = server.requests().count { it.page == "App/tag.aspx" }
        page.autoRefresh()
        runUntil { server.requests().count { it.page == "App/tag.aspx" } > asked }
        runFor(10)
        assertEquals(listOf("Racing"), texts(page).filter { it == "Racing" })
    }

    @Test
    fun aTagOfTheTypeTabOpensItsGameList() {
        server.answer("App/tag.aspx", "*", """{"Code":0,"Message":"","Data":[{"tagTypeId":"1","tagTypeName":"Genre",
            "Tags":[{"tagId":"11","tagName":"Racing"}]}]}""")
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { "Hot games" in texts(home.window.decorView) }
        val tabs = findTabs(home.window.decorView, "分类")!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "分类" }.select()
        runUntil { "Racing" in texts(home.window.decorView) }
        findText(home.window.decorView, "Racing")!!.performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, open.component!!.className)
        // The tag comes as a JSON map, and the list screen opens with it.
        val list = Robolectric.buildActivity(ContainerActivity::class.java, open).setup().get()
        runFor(5)
        assertTrue(list.supportFragmentManager.fragments.any { it is ModuleGameListContainerFragment })
    }

    @Test
    fun anAdvertModuleOfFewerThanFourGamesShowsThem() {
        server.answer(
            "DiyPage/Home.aspx", "*",
            """{"Code":0,"Message":"","HotSearch":"rpg","PageIndex":"1","PageSize":"20","Data":[
              {"Style":31,"Sort":1,"Title":"Ads","Data":[{"AppId":"31","Title":"Ad One"},{"AppId":"32","Title":"Ad Two"}]},
              {"Style":4,"Sort":2,"Title":"Hot games","Data":[{"AppId":"11","Title":"Game Eleven"}]}]}"""
        )
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { "Ad Two" in texts(home.window.decorView) }
        val texts = texts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ad One", "Ad Two")))
    }

    @Test
    fun aTapOnEachTabOfTheBottomBarOpensItsPage() {
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { "Hot games" in shown(home.window.decorView) }
        val bar = home.findViewById<View>(R.id.bottomNavigationView)!!
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)!!
        // The bar lies at the foot of the screen with the pages above it.
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        val pagerAt = IntArray(2).also { pager.getLocationInWindow(it) }
        assertEquals(home.window.decorView.height, barAt[1] + bar.height)
        assertTrue(pagerAt[1] + pager.height <= barAt[1])

        // Each page shows its own words: the 移植 and 福利 lists stand empty, 论坛 shows its tabs.
        for ((tab, word) in listOf("移植" to "未匹配到游戏", "福利" to "还没有福利哦~", "论坛" to "版块", "我的" to "点击登录", "首页" to "Hot games")) {
            tap(findText(bar, tab)!!)
            runUntil { word in shown(home.window.decorView) }
            assertEquals(tab, HomeTabMenuEnum.fromPagerIndex(pager.currentItem).menuName)
            val shown = shown(home.window.decorView)
            assertTrue("$word in $shown", word in shown)
        }

        // 我的's two shortcut pages: each shortcut shows its word.
        tap(findText(bar, "我的")!!)
        runUntil { "我的评论" in shown(home.window.decorView) }
        assertEquals(listOf("我的存档", "游戏单", "金币记录", "我的评论", "我的关注", "消息", "我的专题", "我的帖子", "我的云存档", "小黑屋", "求游戏", "礼包",
            "赏罚规则", "我的金手指", "我的游戏评测"), texts(home.findViewById(R.id.menuViewPager)!!))
        // Signed in, a finger on 我的评论 opens its list. 金币记录 checks for a genuine install first, which
        // this unsigned test build is not, so a finger on it shows that notice (温馨提示) and opens nothing.
        AppSettings.setUserTokenAndSync("42")
        tap(findText(home.findViewById(R.id.menuViewPager)!!, "我的评论")!!)
        assertEquals(CommentAndReplyListOfMineActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        tap(findText(home.findViewById(R.id.menuViewPager)!!, "金币记录")!!)
        assertEquals("温馨提示", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleView)!!.text.toString())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun rankListWaitsUntilTheRanksHaveLoaded() {
        // No answer for the rank list: the ranks are not stored, so "more" only tells the user to wait.
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        runUntil { server.requests().any { it.page == "App/RankList_New.aspx" } }
        runUntil { "Hot 排行榜" in texts(home.window.decorView) }

        assertTrue(server.requests().any { it.page == "App/RankList_New.aspx" })
        home.window.decorView.findViewById<View>(R.id.my_category_more_text)!!.performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        // The app's toast shows its text in a view of its own.
        assertEquals(listOf("数据加载中,请稍后再试..."), texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun eachSavedMenuOrderRefreshesTheMenuRowOnce() {
        server.answer(
            "DiyPage/Home.aspx", "*",
            """{"Code":0,"Message":"","HotSearch":"rpg","PageIndex":"1","PageSize":"20","Data":[
              {"Style":52,"Sort":1,"Title":"Menus","Data":[{"Text":"Menu A","Action":"a"},{"Text":"Menu B","Action":"b"}]}]}"""
        )
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        fun menuPager(view: View): View? = when {
            view is ViewPager && view.adapter is ItemMenuPagerAdapter -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { menuPager(view.getChildAt(it)) }
            else -> null
        }
        runUntil { menuPager(home.window.decorView) != null }
        val list = generateSequence(menuPager(home.window.decorView)!!.parent) { it.parent }.first { it is RecyclerView } as RecyclerView
        var changes = 0
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changes++ }
        })

        // The menu screen posts a refresh each time the user saves the order: the row is
        // refreshed once a save, however often it was bound before.
        repeat(3) {
            changes = 0
            EventBus.getInstance().post(HomeRefreshEvent())
            runFor(5)
            assertEquals(1, changes)
        }
    }
}
