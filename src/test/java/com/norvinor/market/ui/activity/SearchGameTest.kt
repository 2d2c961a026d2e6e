/*
 * Drives the search screen against StubApiServer. Each test opens it through
 * NewSearchActivity.startActivity, lets it settle for ten looper steps, then types into the title
 * bar's edit box and fires the IME search action. A root-page request without an Act is the search
 * call, and its body is a list of modules, each with a Style, a title and games. All helpers share
 * one clock: the looper advances in 100 ms virtual steps while short real sleeps let the server
 * thread reply. The tests cover a normal search, an unknown module before the games, an empty box
 * and the back arrow.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.ui.adapter.SearchResultUiParentAdapter
import com.norvinor.stub.server.StubApiServer
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The search screen, opened by its own start method: a typed word goes to the stand-in server
 * as the search key, the results show on the first tab and the word is kept in the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class SearchGameTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // Resets the MMKV shadow before each test, because the history assert below expects only
        // this test's word.
        ShadowMMKV.reset()
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Runs a fixed number of steps of 100 ms looper time and 20 ms real time each, whether or not
     * anything is pending.
     */
    private fun runFor(steps: Int) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Works like runFor but stops early once done holds. After 500 steps it returns without
     * failing.
     */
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

    /**
     * Searches depth first for the first RecyclerView whose adapter is
     * SearchResultUiParentAdapter, skipping other lists on the screen. It returns null if no such
     * list is attached yet.
     */
    private fun results(v: View): RecyclerView? = (v as? RecyclerView)?.takeIf { it.adapter is SearchResultUiParentAdapter }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { results(g.getChildAt(it)) } }

    private fun openSearch(): Activity {
        NewSearchActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The start is read back from the application's shadow rather than the host's.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val search = Robolectric.buildActivity(NewSearchActivity::class.java, intent).setup().get()
        // Ten steps, one second of looper time, let the screen settle before any typing.
        runFor(10)
        return search
    }

    @Test
    fun aTypedWordIsSearchedAndItsResultsShow() {
        // The app's search page is the server's root page; without an Act it answers modules.
        server.answer(
            "", "*",
            """{"Code":0,"Message":"","PageIndex":"1","PageSize":"20","Data":[
              {"Style":4,"Title":"Games found","Data":[{"AppId":"31","Title":"Mario Kart"}]}]}"""
        )
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.includeTitleBarSearchEditView)!!
        edit.requestFocus()
        // The trailing space is trimmed before sending, as the Key assert shows: "mario " goes out
        // as mario.
        edit.setText("mario ")
        runFor(5)
        // The IME search action is the trigger here, not a button tap.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runUntil { "Mario Kart" in texts(search.window.decorView) }

        // The search is the root-page request without an Act, and single requires that it went out
        // exactly once.
        val sent = server.requests().single { it.page == "" && it.act() == null }
        assertEquals("mario", sent.params["Key"])
        // A fresh search asks for page 1.
        assertEquals("1", sent.params["Page"])
        val shown = texts(search.window.decorView)
        assertTrue("$shown", "Games found" in shown && "Mario Kart" in shown)
        // The history keeps the trimmed word as well.
        assertEquals("mario", AppSettings.getHistoryRecord())
    }

    @Test
    fun aModuleOfAnUnknownKindDoesNotStopTheResults() {
        // Style 8 is a module kind this list has no layout for; the games come after it.
        server.answer(
            "", "*",
            """{"Code":0,"Message":"","PageIndex":"1","PageSize":"20","Data":[
              {"Style":8,"Title":"Rolling games","Data":[]},
              {"Style":4,"Title":"Games found","Data":[{"AppId":"31","Title":"Mario Kart"}]}]}"""
        )
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.includeTitleBarSearchEditView)!!
        edit.setText("mario")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // One laid-out child means only the first module, the unknown Style 8, is showing. The
        // games module sits at position 1.
        runUntil { results(search.window.decorView)?.childCount == 1 }
        // Scrolling binds the second module. Seeing Mario Kart afterwards shows that the unknown
        // module did not end the list.
        results(search.window.decorView)!!.scrollToPosition(1)
        runUntil { "Mario Kart" in texts(search.window.decorView) }

        assertTrue("Mario Kart" in texts(search.window.decorView))
    }

    @Test
    fun anEmptyBoxSearchesNothing() {
        val search = openSearch()
        // Fires the search with nothing typed. No root-page search may follow, and a toast shows
        // the prompt instead.
        search.findViewById<EditText>(R.id.includeTitleBarSearchEditView)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runFor(5)

        assertTrue(server.requests().none { it.page == "" && it.act() == null })
        // The toast's visible texts are compared as a whole list, so the prompt must be its only
        // text.
        assertEquals(listOf("请输入您要搜索的关键词"), texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun theTitleBarShowsTheBackArrowThatLeavesTheSearch() {
        val search = openSearch()
        val back = search.findViewById<TextView>(R.id.includeTitleBarLeftTextView)!!
        // compoundDrawables[0] is the left drawable, which holds the back arrow.
        assertNotNull(back.compoundDrawables[0])

        back.performClick()
        // No looper step runs between the click and the check, so the finish has to happen within
        // the click itself.
        assertTrue(search.isFinishing)
    }
}
