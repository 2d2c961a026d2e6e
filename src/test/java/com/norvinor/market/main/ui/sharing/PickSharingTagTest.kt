/*
 * Drives the sharing flow under Robolectric from the home screen to the list's tag popup, with a
 * local server answering the tag request. setUp starts the server on a free port and points
 * HostManager at it before any screen is built. tearDown stops it and releases AppInstances so the
 * next test starts fresh. The test finds the search box by type, follows the started intent into
 * SharingListActivity, opens the menu and reads the popup out of the fragment's private field. It
 * then polls the text under the tag RecyclerView until the served tag appears.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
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

/** The sharing list's filter opens the tag popup, which lays out the tags the server sends. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class PickSharingTagTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and hostUrl then reports the address that was
        // bound.
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Flattens the text of every TextView below v in depth-first child order; views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tags(v: View): List<String> = when {
        // Stops descending once the tag list is reached, so the list's text is taken whole and
        // text elsewhere in the popup is ignored.
        v is RecyclerView && v.id == R.id.typeTagRecyclerView -> texts(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { tags(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view of the given type in depth-first order, the root included, or null if
     * none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun thePopupShowsTheTags() {
        // Every act of App/tag.aspx gets one tag type with two tags; Racing is the one the loop
        // below waits for.
        server.answer("App/tag.aspx", "*", """{"Code":0,"Message":"","Data":[{"tagTypeId":"1","tagTypeName":"Genre",
            "Tags":[{"tagId":"11","tagName":"Racing"},{"tagId":"12","tagName":"Puzzle"}]}]}""")
        val home = Robolectric.buildActivity(SharingHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SharingHomeActivity::class.java).putExtra("class_type", 1)).setup().get()
        // The click starts SharingListActivity rather than editing text, and that intent is read
        // back as nextStartedActivity.
        find(home.window.decorView, EditText::class.java)!!.performClick()
        val list = Robolectric.buildActivity(SharingListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.menuMoreView)!!.performClick()
        val fragment = list.supportFragmentManager.fragments.single { it is SharingListFragment }
        // Reflection reaches the popup because the fragment keeps it in a private field, so
        // renaming tagPopupWindow breaks this lookup.
        val popup = SharingListFragment::class.java.getDeclaredField("tagPopupWindow").apply { isAccessible = true }.get(fragment) as PopupWindow
        val end = System.currentTimeMillis() + 10_000
        // The tags arrive from the server off the main thread, so the loop idles the main looper
        // and sleeps until Racing shows or ten seconds pass.
        while ("Racing" !in tags(popup.contentView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The failure message is the list of tags found, so a miss shows what the popup actually
        // held.
        assertTrue(tags(popup.contentView).toString(), "Racing" in tags(popup.contentView))
    }
}
