/*
 * Covers three handheld scenarios. Each test does its own setup and undoes it in finally, so the
 * handheld mode, user year and database rows it changes are reset even when an assertion fails.
 * freshInstall only resets ShadowMMKV and clears the in-memory user. The first test drives the
 * whole app through AppStart with canned page answers. The other two start their own
 * StubApiServer, turn handheld mode on and build MainActivity directly. Clicks do not launch
 * activities by themselves: each test takes the next started intent from the shadow application or
 * activity and builds that activity itself.
 */
package com.norvinor.market.handheld

import android.app.Activity
import android.app.UiModeManager
import android.content.res.Configuration
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activities.AppSettings
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.AppStart
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.ui.MainActivity
import com.norvinor.market.handheld.ui.gamedetail.GameDetailActivity
import com.norvinor.market.handheld.ui.menu.MenuActivity
import com.norvinor.market.handheld.ui.settings.SettingsActivity
import com.norvinor.market.handheld.ui.widget.BottomMenuBar
import com.norvinor.market.handheld.util.ModelUtil
import kotlinx.coroutines.runBlocking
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
import com.norvinor.stub.server.StubApiServer

/**
 * On a TV the splash turns handheld mode on and routes to the handheld home, whose modules come
 * from the stand-in server; a game there opens the handheld game detail, which loads that game.
 * The menu key of the bottom menu bar leads to the handheld settings and their pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class HandheldModeTest {
    /**
     * EmuId 1001 is the Id the detail request must carry, and its Title is the text the tests look
     * for.
     */
    private val game = """{"EmuId":1001,"Title":"Handheld Test Game","Platform":2,"Icon":""}"""

    /**
     * Exact whole-text, depth-first match; returns the first TextView found, or null.
     */
    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Gives null while there is no activity, for example before AppStart has a current screen.
     */
    private fun shown(activity: Activity?, text: String) = activity?.let { find(it.window.decorView, text) }

    @Before
    fun freshInstall() {
        ShadowMMKV.reset()
        // No user held from an earlier test either (the app keeps it in memory).
        EventManager.getInstance().userViewModel.userLiveData.value = null
    }

    @Test
    fun startsInHandheldModeAndOpensAGameFromHome() {
        val app = RuntimeEnvironment.getApplication()
        // Set before AppStart runs, since the splash reads the TV mode to turn handheld mode on.
        shadowOf(app.getSystemService(UiModeManager::class.java))
            .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        // Each string holds the same three parts server.answer takes (page, act, body), separated
        // by tabs.
        val start = AppStart(listOf(
            "Method/Init.aspx\t*\t{\"Code\":0,\"Message\":\"\",\"ImageHost\":\"\",\"Notice\":[]}",
            "Handheld/EmuGameDetail.aspx\t*\t{\"Code\":0,\"Data\":$game}",
            "Handheld/DiyEmuGame.aspx\t*\t{\"Code\":0,\"PageIndex\":\"1\",\"PageSize\":\"10\",\"RowCount\":\"1\"," +
                "\"Data\":[{\"Style\":46,\"Title\":\"Hot\",\"Data\":[$game]}]}",
        ))
        // An adult, real-name checked: game pages are not blocked by the minors' play hours.
        AppSettings.setUserYear(30)
        try {
            // Runs the app until the game title appears on its current activity, with 60 as the
            // run's limit.
            start.run(60) { shown(start.current, "Handheld Test Game") != null }
            // The report is used as the assertion message, so a failure shows what the run
            // recorded.
            val report = start.report()
            assertTrue(report, start.current is MainActivity)
            assertTrue(ModelUtil.isHandheldMode())
            val title = shown(start.current, "Handheld Test Game")
            assertNotNull(report, title)

            // The game's card in the home module opens the handheld detail of that game.
            var item: View = title!!
            // Climbs from the title to the direct child of the RecyclerView, which is the card
            // item that takes the click.
            while ((item.parent as View) !is RecyclerView) item = item.parent as View
            item.performClick()
            // The click only records the intent; the detail activity is built from it below.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(GameDetailActivity::class.java.name, intent.component!!.className)
            val detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
            // Polls for up to 10 seconds, idling the main looper and sleeping 20 ms until the
            // detail shows the title.
            val end = System.currentTimeMillis() + 10_000
            while (shown(detail, "Handheld Test Game") == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val asked = start.server.requests().filter { it.page == "Handheld/EmuGameDetail.aspx" }
            // Exactly one detail request, and it carries EmuId 1001 as the string "1001".
            assertEquals("1001", asked.single().params["Id"])
            assertNotNull(start.report(), shown(detail, "Handheld Test Game"))
        } finally {
            // The settings outlive the test: the next tests start in the normal mode.
            ModelUtil.setHandheldMode(false)
            // Year 0 undoes the adult setting made before the run.
            AppSettings.setUserYear(0)
            start.stop()
            AppInstances.release()
        }
    }

    @Test
    fun menuKeyOpensTheSettingsWithTheirPages() {
        // This test starts its own server, because freshInstall starts none.
        val server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // Set before MainActivity is built, so the home is created in handheld mode.
        ModelUtil.setHandheldMode(true)
        val app = RuntimeEnvironment.getApplication()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // SELECT on the bottom menu bar opens the menu; its settings tab opens the settings.
            main.findViewById<BottomMenuBar>(R.id.bottom_menu_bar_default_id)!!
                .findMenuView(KeyEvent.KEYCODE_BUTTON_SELECT)!!.performClick()
            // The menu is built from the intent that the SELECT click recorded.
            val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // Child 3 of the tab layout is the settings tab, the fourth one.
            menu.findViewById<ViewGroup>(R.id.tabLayout)!!.getChildAt(3).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
            // The settings pager holds exactly two pages.
            assertEquals(2, settings.findViewById<ViewPager2>(R.id.viewPager2)!!.adapter!!.itemCount)
        } finally {
            ModelUtil.setHandheldMode(false)
            server.stop()
            AppInstances.release()
        }
    }

    @Test
    fun recentGamesShowThePauseSignOnlyWhileTheirDownloadIsPaused() {
        val server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        ModelUtil.setHandheldMode(true)
        // The app's shared database, not an in-memory one, so rows written here stay until the
        // finally block deletes them.
        val dao = AppDataBase.getInstance().appDao
        try {
            // Two downloaded emulator games: one finished and unpacked (200), one paused (100).
            runBlocking {
                // 1101 is set to status 200 and 1102 to 100; both are given unzipStatus 200.
                for ((id, status) in listOf(1101L to 200, 1102L to 100)) {
                    // Filling emulatorIdString makes the row findable with platform 2 in the
                    // lookups below and in the cleanup.
                    dao.insertDownload(AppModel().apply { emulatorIdString = "$id"; appName = "Game $id"; classType = 1; versionCode = 1 },
                        null, "https://example.com/$id.zip", false)
                    // The status is set after the insert, because insertDownload always stores
                    // status 0.
                    dao.findDownload(id, 2, 1L)!!.let { it.downloadStatus = status; it.unzipStatus = 200; dao.refreshDownload(it) }
                }
            }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Returns the visibility of the status overlay on the item showing the name, or null
            // while that item is not shown yet. Null never equals GONE or VISIBLE, so the loop
            // below keeps waiting.
            fun overlay(name: String): Int? {
                var item: View = shown(main, name) ?: return null
                while ((item.parent as View) !is RecyclerView) item = item.parent as View
                return item.findViewById<View>(R.id.downloadStatusView)!!.visibility
            }
            val end = System.currentTimeMillis() + 10_000
            // Waits up to 10 seconds until 1101's overlay is GONE and 1102's is VISIBLE at the
            // same time.
            while ((overlay("Game 1101") != View.GONE || overlay("Game 1102") != View.VISIBLE) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(View.GONE, overlay("Game 1101")) // ready to play: the cover stays clear
            assertEquals(View.VISIBLE, overlay("Game 1102")) // paused: the pause sign
        } finally {
            // The database outlives the test: the other tests' homes start without these games.
            runBlocking { for (id in listOf(1101L, 1102L)) dao.findDownload(id, 2, 1L)?.let { dao.deleteDownload(it.downloadRowId) } }
            ModelUtil.setHandheldMode(false)
            server.stop()
            AppInstances.release()
        }
    }
}
