/*
 * Opens AppealAppActivity with the extras the detail page passes, fills or taps its fields, then
 * checks the request StubApiServer recorded and whether the screen finishes. Input goes through
 * setText and performClick, through the shared tap and drag helpers that send touches, and through
 * key events built from the virtual keyboard map. runUntil moves the main looper forward until its
 * condition holds, so replies posted back to the main thread are delivered.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.KeyCharacterMap
import android.widget.EditText
import android.widget.TextView
import app.config.HostManager
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.crossedViews
import com.norvinor.market.drag
import com.norvinor.market.tap
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Appealing a game from its detail page: the screen opens with the extras the detail page gives,
 * the default type asks for the new version and its address, and the report goes to the stand-in
 * server with the game's id and platform; an accepted report closes the screen. The report's text box
 * has room in the form that scrolls under the title: a finger there focuses it and typing counts up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class AppealAppTest {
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
     * At most 500 passes of 100 ms looper time plus 20 ms real sleep, about 50 s of screen time;
     * it returns as soon as done is true, and on timeout it returns silently, leaving the
     * following assertions to report the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aVersionReportIsSentAndTheScreenCloses() {
        // Registered before the screen opens.
        server.answer("Service/GuestBook.aspx", "AppComplain", """{"Code":0,"Message":"感谢反馈"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AppealAppActivity::class.java)
            .putExtra(AppealAppActivity.EXTRA_APP_ID, 1024L)
            .putExtra(AppealAppActivity.EXTRA_APP_NAME, "Dragon Land")
            .putExtra(AppealAppActivity.EXTRA_PLATFORM, 2)
        val screen = Robolectric.buildActivity(AppealAppActivity::class.java, intent).setup().get()
        val send = screen.findViewById<ProgressBar>(R.id.btn_send)!!
        // The default type needs version and address as well as the text, so send starts disabled.
        assertFalse(send.isEnabled)

        screen.findViewById<EditText>(R.id.et_visionCode)!!.setText("2.1")
        screen.findViewById<EditText>(R.id.et_updateUrl)!!.setText("https://dl.example/dragon.apk")
        screen.findViewById<EditText>(R.id.et_feedback)!!.setText("A newer version is out")
        // All three fields filled enable send.
        assertTrue(send.isEnabled)
        send.performClick()
        runUntil { screen.isFinishing }

        val sent = server.requests().single()
        assertEquals("Service/GuestBook.aspx", sent.page)
        assertEquals("1024", sent.params["AppId"])
        assertEquals("2", sent.params["Platform"])
        val content = sent.params["Content"]!!
        // The three entries are joined with \r\n, and the version carries the prefix 版本号: (version
        // number); endsWith leaves open whatever comes before them, and passing content as the
        // message prints the actual value on failure.
        assertTrue(content, content.endsWith("\r\n版本号:2.1\r\nhttps://dl.example/dragon.apk\r\nA newer version is out"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFingerOnTheSecondTypeSendsItsWord() {
        server.answer("Service/GuestBook.aspx", "AppComplain", """{"Code":0,"Message":"感谢反馈"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AppealAppActivity::class.java)
            .putExtra(AppealAppActivity.EXTRA_APP_ID, 1024L)
        val screen = Robolectric.buildActivity(AppealAppActivity::class.java, intent).setup().get()
        // The first type is checked when the screen opens.
        val first = screen.findViewById<SmoothCircleCheckBox>(R.id.sccb_1)!!
        assertTrue(first.isChecked)
        // Choosing the second type by touch unchecks the first, so only one type is chosen at a
        // time.
        tap(screen.findViewById(R.id.sccb_2))
        assertFalse(first.isChecked)
        screen.findViewById<EditText>(R.id.et_feedback)!!.setText("It closes at start")
        tap(screen.findViewById<ProgressBar>(R.id.btn_send)!!)
        runUntil { screen.isFinishing }

        val sent = server.requests().single()
        assertEquals("1024", sent.params["AppId"])
        // The second type is sent as the word 游戏无法运行 (the game cannot run).
        assertEquals("游戏无法运行", sent.params["ComplainType"])
    }

    @Test
    fun aReportWrittenBeforeTheTypeChangesCanBeSent() {
        server.answer("Service/GuestBook.aspx", "AppComplain", """{"Code":0,"Message":"感谢反馈"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AppealAppActivity::class.java)
            .putExtra(AppealAppActivity.EXTRA_APP_ID, 1024L)
        val screen = Robolectric.buildActivity(AppealAppActivity::class.java, intent).setup().get()
        val send = screen.findViewById<ProgressBar>(R.id.btn_send)!!
        // Text typed while the default type is chosen leaves send disabled, because version and
        // address are still empty.
        screen.findViewById<EditText>(R.id.et_feedback)!!.setText("It closes at start")
        assertFalse(send.isEnabled)
        tap(screen.findViewById(R.id.sccb_2))
        // Switching type enables send without retyping, so the enabled state is worked out again
        // whenever the type changes.
        assertTrue(send.isEnabled)
        tap(send)
        runUntil { screen.isFinishing }

        assertEquals("游戏无法运行", server.requests().single().params["ComplainType"])
    }

    @Test
    fun aFingerOnTheTextBoxTypesTheReport() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppealAppActivity::class.java)
            .putExtra(AppealAppActivity.EXTRA_APP_ID, 1024L)
        val screen = Robolectric.buildActivity(AppealAppActivity::class.java, intent).setup().get()
        assertEquals(emptyList<String>(), crossedViews(screen.window.decorView))
        val feedback = screen.findViewById<EditText>(R.id.et_feedback)!!
        // Drags from the seventh type by -250 pixels, scrolling the form up before the text box is
        // tapped where it now lies.
        drag(screen.findViewById(R.id.sccb_7), -250f)
        tap(feedback)
        assertTrue(feedback.hasFocus())
        // Each letter of "crash" becomes key events dispatched through the decor view to the
        // focused box; 5 characters give the counter 5/200.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("crash".toCharArray()).forEach { screen.window.decorView.dispatchKeyEvent(it) }
        assertEquals("5/200", screen.findViewById<TextView>(R.id.tv_feed_count)!!.text.toString())
    }
}
