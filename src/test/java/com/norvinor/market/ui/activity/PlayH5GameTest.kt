package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.jsfunction.JSFunction
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * An H5 game for a signed-in user with a real name: the screen asks the stand-in server for the
 * game's token and, with it, opens the game page with the JSFunction bridge as "sdkcall".
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class PlayH5GameTest {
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

    @Test
    fun theTokenFromTheServerOpensTheGamePage() {
        server.answer("ios/game", "getH5Token", """{"Code":0,"Message":"tok123"}""")
        AppSettings.setUserId("88")
        AppSettings.setRealName("Ann Lee")
        // The init data's canUnderAgePlay, which lets the game open at any hour.
        AppSettings.setLimitJuveniles(true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        H5GameActivity.startActivity(host, 3L)
        val screen = Robolectric.buildActivity(H5GameActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        for (step in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (server.requests().any { it.act() == "getH5Token" } && step > 10) break
            Thread.sleep(20)
        }

        assertEquals("3", server.requests().single { it.act() == "getH5Token" }.params["GameId"])
        assertFalse(screen.isFinishing)
        // The X5 stand-in holds the framework WebView as its child.
        val web = shadowOf(screen.findViewById<ViewGroup>(R.id.web_view)!!.getChildAt(0) as WebView)
        assertTrue(web.getJavascriptInterface("sdkcall") is JSFunction)
    }
}
