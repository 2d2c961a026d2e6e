/*
 * Checks the recently-playing widget from database to view. Two games and their launches are
 * written to the app's database, and an update broadcast is sent to RecentlyPlayingProvider for a
 * widget that Robolectric creates. The test then polls the widget's view until its first slot is
 * present. The latest launch fills slot 1 and the other fills slot 2, while slot 3 stays invisible
 * and the empty view stays gone.
 */
package com.norvinor.market.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An update broadcast to the recently-playing widget fills its slots with the games last launched
 * (emulator platform), read from the app's database; unused slots stay hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class UpdateRecentlyPlayingWidgetTest {

    /**
     * Runs after each test, so AppInstances is released before the next test starts.
     */
    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun anUpdateShowsTheRecentlyPlayedGames() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking {
            for ((id, name) in listOf(101L to "Contra", 102L to "Tetris")) {
                AppDataBase.getInstance().appDao.insertApp(AppModel().apply {
                    appId = id
                    // Platform 2 matches the 2 passed to updateLaunch below.
                    platform = 2
                    appName = name
                    versionCode = 1
                })
                AppDataBase.getInstance().appLaunchDao.updateLaunch(id, 2)
                // Tetris is launched about 5 ms after Contra, so it is the latest launch and lands
                // in slot 1.
                Thread.sleep(5) // launch times apart
            }
        }
        val manager = AppWidgetManager.getInstance(context)
        val widgetId = shadowOf(manager).createWidget(RecentlyPlayingProvider::class.java, R.layout.app_widget_layout_recently_playing)

        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(context, RecentlyPlayingProvider::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // Waits up to 10 s of wall time. Each pass drains the main looper and re-reads the
        // widget's view, stopping once slot 1 is inflated, with 20 ms sleeps so work off the main
        // thread can finish.
        val end = System.currentTimeMillis() + 10_000
        var view: View? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            view = shadowOf(manager).getViewFor(widgetId)
            if (view?.findViewById<View>(R.id.playingNameView1) != null) break
            Thread.sleep(20)
        }

        // Expects latest first: Tetris in slot 1, Contra in slot 2, slot 3 hidden and the empty
        // view gone.
        assertEquals("Tetris", view!!.findViewById<TextView>(R.id.playingNameView1)!!.text.toString())
        assertEquals("Contra", view.findViewById<TextView>(R.id.playingNameView2)!!.text.toString())
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.playingLayout3)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyView)!!.visibility)
    }
}
