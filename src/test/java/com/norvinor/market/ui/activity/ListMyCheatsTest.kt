/*
 * Drives the my-cheats screen against a local StubApiServer. The test registers a canned Emu_Cheat
 * answer holding one game, builds the activity, and pumps the main looper until the RecyclerView
 * shows that game. It then checks that exactly one request went out, for page 1. Finally it taps
 * the first row and checks that the started intent targets CheatOfMineForChildCheatActivity with
 * the answer's EmuId of 4.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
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
import java.time.Duration

/**
 * My cheats, opened from the user centre: the screen lists the games the server says the user
 * keeps cheats for, and a tapped game opens its cheats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ListMyCheatsTest {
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

    /**
     * Depth-first collection of visible TextView texts; a view that is invisible or gone is left
     * out together with its subtree.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    @Test
    fun theGamesWithCheatsAreListedAndOpen() {
        server.answer("User/Emu_Cheat.aspx", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,
            "Data":[{"ClassType":3,"EmuId":4,"EmuTitle":"Pocket Quest","EmuIcon":"","list":[]}]}""")
        val screen = Robolectric.buildActivity(CheatListOfMineActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CheatListOfMineActivity::class.java)).setup().get()
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The safe call yields null while the list isn't found, and == true turns that null
            // into false, so the loop keeps waiting instead of throwing.
            if (screen.findViewById<RecyclerView>(R.id.recyclerView)?.let { "Pocket Quest" in texts(it) } == true) break
            Thread.sleep(20)
        }

        // single() fails if the screen sent more than one request, so this also rules out a second
        // page load or a retry.
        assertEquals("1", server.requests().single().params["Page"])
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        texts(rows).let { assertTrue("$it", "Pocket Quest" in it) }
        // Child 0 is the first laid-out row, the only game in the answer; the activity it starts
        // is caught by the shadow's nextStartedActivity.
        rows.getChildAt(0).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(CheatOfMineForChildCheatActivity::class.java.name, opened.component!!.className)
        // The extra is read as a Long with a default of 0, so a missing extra fails as 0 instead
        // of throwing; 4 is the EmuId from the answer.
        assertEquals(4L, opened.getLongExtra("INTENT_PARAM_EMU_ID", 0))
    }
}
