/*
 * Shares two cheat codes for emulator game 4 through CheatCodesShareActivity and checks both what
 * goes to StubApiServer and what the screen returns. The canned Share_EmuCheat reply lists only
 * the first code. After submit, the test waits for the 知道了 button, either in a separate dialog or
 * inside the screen's own window, and taps it. It then expects RESULT_OK with only the accepted
 * code in the cheat_codes extra, while the request itself carried both codes, each tagged with
 * emuId 4.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import app.config.HostManager
import com.alibaba.fastjson.JSON
import com.norvinor.ToShareCheatBean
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Sharing a game's cheat codes: the title bar's submit sends them to the stand-in server, and the
 * screen hands back only the codes the server accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ShareCheatCodesTest {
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
     * Each step gives 100 ms of looper time, then 20 ms of real time for the server thread.
     */
    private fun runFor(steps: Int) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Searches depth first for a TextView whose whole text equals text. Unlike findViewsWithText,
     * partial matches do not count.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun onlyTheAcceptedCodesComeBack() {
        // The server takes the first code (id 0) and already holds the second.
        server.answer("", "Share_EmuCheat", """{"Code":0,"Message":"","Data":[{"Id":0,"Title":"Infinite HP"}]}""")
        AppSettings.setUserId("88")
        // Builds two beans in order from title and code pairs. The reply accepts the first one by
        // its title.
        val codes = arrayListOf("Infinite HP" to "0100", "Max Gold" to "0200").map { (t, c) ->
            ToShareCheatBean().apply { title = t; code = c }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Passes game id 4, later expected as each bean's emuId, the game name, null, and the
        // codes as an ArrayList.
        CheatCodesShareActivity.startActivity(host, 4L, "Pocket Quest", null, ArrayList(codes))
        val screen = Robolectric.buildActivity(CheatCodesShareActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        runFor(3)

        // The title bar's right text view is the submit.
        screen.findViewById<View>(R.id.includeTitleBarRightTextView1)!!.performClick()
        // Polls up to 500 steps, checking both the latest dialog and the screen, since the button
        // may sit in either window.
        for (step in 0 until 500) {
            runFor(1)
            if (listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView, screen.window.decorView)
                    .any { withText(it, "知道了") != null }) break
        }
        val sent = server.requests().single { it.act() == "Share_EmuCheat" }
        // vContent is a JSON array string. Parsing it back checks the order and that every code
        // was sent, not only the accepted ones.
        val shared = JSON.parseArray(sent.params["vContent"], ToShareCheatBean::class.java)
        assertEquals(listOf("Infinite HP", "Max Gold"), shared.map { it.title })
        assertTrue(shared.all { it.emuId == 4L })
        // The dialog tells of the code already held; closing it hands back the rest.
        listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView, screen.window.decorView)
            .firstNotNullOf { withText(it, "知道了") }.performClick()
        runFor(3)
        // The result code and result intent are read from the activity's shadow, which records
        // what setResult stored.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val back = shadowOf(screen).resultIntent.getSerializableExtra("cheat_codes") as ArrayList<*>
        assertEquals(listOf("Infinite HP"), back.map { (it as ToShareCheatBean).title })
    }
}
