/*
 * Checks the game menu list screen against a local StubApiServer. Before each test the server is
 * started and set as the only host. The test registers a canned MyGameMenu answer and builds the
 * activity from an explicit intent. It then pumps the main looper until the first GameMenuFragment
 * shows the menu title, and finally checks the request's Platform parameter and the rendered title
 * and count.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.ui.fragment.GameMenuFragment
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The user's game menus, opened from the user centre: each platform tab asks the stand-in server
 * for its menus and lists them with their game counts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ListGameMenusTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // The server is started before setHosts because its hostUrl() is the address the app is
        // pointed at.
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Collects the text of each visible TextView in depth-first order; a ViewGroup that isn't
     * VISIBLE is skipped along with all its children, so text in hidden branches never counts.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theAndroidTabListsTheMenusFromTheServer() {
        server.answer("User/MyGameMenu.aspx", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,"Data":[
            {"Id":1,"Title":"Dragon Picks","Platform":1,"AppIds":",1,2,","AppCount":2,"DefaultIcon":"","PostDate":"2026-12-01 10:00"}]}""")
        val screen = Robolectric.buildActivity(GameMenuListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GameMenuListActivity::class.java)).setup().get()
        // Kept as a lambda so the fragment is looked up afresh after each looper step rather than
        // once when the screen is built.
        val first = { screen.supportFragmentManager.fragments.filterIsInstance<GameMenuFragment>().first() }
        // Polls up to 500 times: each step advances the main looper's clock by 100 ms, then sleeps
        // 20 ms of real time so the server reply has time to arrive; the loop ends early once the
        // title shows.
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ("Dragon Picks" in texts(first().requireView())) break
            Thread.sleep(20)
        }

        // any() tolerates other requests the screen may send; it only needs one of them to have
        // carried Platform 1.
        assertTrue(server.requests().any { it.params["Platform"] == "1" })
        val shown = texts(first().requireView())
        // The collected texts are the failure message, so a failed run prints everything visible;
        // the count text has to reflect AppCount 2 from the answer.
        assertTrue("$shown", "Dragon Picks" in shown && "共2款游戏" in shown)
    }
}
