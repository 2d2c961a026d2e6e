/*
 * Covers the user's own thematic album list and the game picker of an owned album, against a local
 * server, with the user token set to 1001 before each test. The first test opens
 * ThematicListOfMineActivity through its start helper and waits for the served album to show. It
 * then checks the request sent for act MyAlbum and taps the row holding the title to open the
 * detail screen. The second test opens AppListWithTabActivity's subject intent, runs two searches
 * back to back and checks that the last favorites request carries the second key.
 */
package com.norvinor.market.main.ui.thematic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.ui.AppListWithTabActivity
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * "My thematics" lists the albums the server holds for the signed-in user on its uploaded tab,
 * and an album opens its own detail screen; its game list searches the last key typed, even one
 * sent right after another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ListMyThematicsTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // The album request is expected to send this same value as UserId.
        AppSettings.setUserTokenAndSync("1001")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls for up to ten seconds without failing on timeout, then idles once more so work posted
     * by the last reply also runs.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only shown views match, so text in hidden tabs is skipped; the first match in depth-first
     * order is returned.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theUploadedTabShowsTheUsersAlbumsAndOpensOne() {
        // Only act MyAlbum of the album page is answered.
        server.answer(
            "Info/AlbumList.aspx", "MyAlbum",
            """{"Code":0,"Message":"","PageIndex":1,"PageSize":10,"Data":[{"AlbumId":3,"Title":"My retro picks","UserId":1001,"Content":"old games"}]}"""
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ThematicListOfMineActivity.startActivity(host, 1)
        // The helper starts the screen from host, so its intent is read back here and built by
        // Robolectric.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ThematicListOfMineActivity::class.java, intent).setup().get()
        waitFor { find(activity.window.decorView, "My retro picks") != null }

        // single fails if the list asked for MyAlbum more or fewer times than once.
        val sent = server.requests().single { it.act() == "MyAlbum" }
        assertEquals("1001", sent.params["UserId"])
        // The first load asks for Page 1.
        assertEquals("1", sent.params["Page"])
        val item = find(activity.window.decorView, "My retro picks")
        assertNotNull(item)

        var row: View = item!!
        // Climbs from the title up to the direct child of the RecyclerView, which is the row whose
        // click opens the album.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The detail screen is started for a result, so it appears in nextStartedActivityForResult
        // rather than nextStartedActivity.
        val detail = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ThematicDetailOfMineActivity::class.java.name, detail.component!!.className)
        assertEquals(3L, detail.getLongExtra("id", 0))
        assertEquals("My retro picks", detail.getStringExtra("title"))
    }

    @Test
    fun aGameSearchRightAfterAnotherIsSearchedToo() {
        // An empty favorites page is returned for every act, so the list loads and searches
        // without content.
        server.answer("User/Favorite.aspx", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":10,"Data":[]}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As an album of mine opens its followed games to add some.
        val intent = AppListWithTabActivity.createSubjectIntent(host, 1, 0, DisplayTypeEnum.DISPLAY_TYPE_STANDARD, 3L, true, 0L)
        val activity = Robolectric.buildActivity(AppListWithTabActivity::class.java, intent).setup().get()
        // The first load must have been sent before the search is used.
        waitFor { server.requests().any { it.page == "User/Favorite.aspx" } }

        // Tapping the title bar's right text comes before the search field is used.
        activity.findViewById<View>(R.id.includeTitleBarRightTextView1)!!.performClick()
        val edit = activity.findViewById<EditText>(R.id.includeTitleBarSearchEditView)!!
        edit.setText("Mario")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The second search is sent right after the first, before any reply comes back, which is
        // the case under test.
        edit.setText("Zelda")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A second of looper time runs any work the searches posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { server.requests().any { it.params["Key"] == "Zelda" } }

        // The last favorites request must carry Zelda, so the earlier Mario search cannot be the
        // final one sent.
        assertEquals("Zelda", server.requests().last { it.page == "User/Favorite.aspx" }.params["Key"])
    }
}
