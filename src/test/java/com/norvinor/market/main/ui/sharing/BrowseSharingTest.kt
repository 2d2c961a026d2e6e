/*
 * Covers the sharing screens against a local API server. The home screen's search field leads to
 * SharingListActivity, which loads shares and opens SharingDetailActivity with the tapped share's
 * id. One test has a wildcard answer serve a two-share list and a Detail answer serve share 501.
 * It checks the list request's ClassType and Page, then follows the tap to the detail. Another
 * test answers with Code 3 and checks that the server's message appears as a toast and the list
 * shows its empty text. The last test walks the pager of SharingListOfMineActivity and checks that
 * tab 0 gets a new fragment.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.HostManager
import com.norvinor.core.utils.ToastUtils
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
import org.robolectric.shadows.ShadowToast

/** The shared-resources list comes from the server, and tapping a share opens its detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BrowseSharingTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // ToastUtils keeps one Toast for good; one made on an earlier test's application shows there.
        ToastUtils::class.java.getDeclaredField("currentToast").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    private fun waitFor(done: () -> Boolean) {
        // The wait is capped at ten seconds and ends silently, so the assertions are what fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This collects every TextView's text in depth-first order, hidden views included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This returns the root itself if it has the type, otherwise the first match in a depth-first
     * search, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The sharing home's search field opens the list. */
    private fun openList(): SharingListActivity {
        // The class_type extra of 1 is what the list request is later expected to send as
        // ClassType.
        val home = Robolectric.buildActivity(SharingHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SharingHomeActivity::class.java).putExtra("class_type", 1)).setup().get()
        // The search field is taken as the first EditText in the home screen's tree.
        find(home.window.decorView, EditText::class.java)!!.performClick()
        return Robolectric.buildActivity(SharingListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun listsSharesAndOpensOne() {
        server.answer("", "*", """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,"Data":[
            {"Id":501,"Name":"Pixel Racer","ClassType":2,"Tags":"racing","Reason":"fast fun","UploadUserId":"77"},
            {"Id":502,"Name":"Note Pad Pro","ClassType":2,"Tags":"tools","Reason":"handy","UploadUserId":"78"}]}""")
        server.answer("", "Detail", """{"Code":0,"Message":"","Data":{"Id":501,"Name":"Pixel Racer","ClassType":2,
            "UploadUserName":"uploader77","Intro":"A racing game","Tags":"racing"}}""")
        val list = openList()
        waitFor { "Pixel Racer" in texts(list.window.decorView) }

        assertTrue(texts(list.window.decorView).toString(), "Note Pad Pro" in texts(list.window.decorView))
        // Requests with no act are the list calls, and the first of them must ask for page 1 of
        // class type 1.
        val asked = server.requests().first { it.act() == null }
        assertEquals("1", asked.params["ClassType"])
        assertEquals("1", asked.params["Page"])

        val recycler = find(list.window.decorView, RecyclerView::class.java)!!
        // The first row is Pixel Racer; the extra check below confirms it through id 501.
        recycler.getChildAt(0).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(SharingDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(501L, opened.getLongExtra("intent.sharing_id", 0))

        val detail = Robolectric.buildActivity(SharingDetailActivity::class.java, opened).setup().get()
        waitFor { "uploader77" in texts(detail.window.decorView) }
        // single makes a missing or repeated Detail request fail, and the request must carry UpId
        // 501.
        assertEquals("501", server.requests().single { it.act() == "Detail" }.params["UpId"])
        assertTrue(texts(detail.window.decorView).toString(), "Pixel Racer" in texts(detail.window.decorView))
    }

    @Test
    fun aRefusedListShowsTheServersMessage() {
        server.answer("", "*", """{"Code":3,"Message":"Sharing is closed for now"}""")
        val list = openList()
        // Waiting on both the toast and the empty text keeps the checks below from racing the
        // failed load.
        waitFor { ShadowToast.shownToastCount() > 0 && "没有资源哦" in texts(list.window.decorView) }

        // Each shown toast's text is read from its view tree.
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { texts(it.view!!) }
        assertTrue("$toasts", toasts.any { "Sharing is closed for now" in it })
        assertTrue(texts(list.window.decorView).toString(), "没有资源哦" in texts(list.window.decorView))
    }

    /** My shares' first tab, left for the last one and come back to, gets a page of its own again. */
    @Test
    fun aTabComeBackToGetsANewPage() {
        val activity = Robolectric.buildActivity(SharingListOfMineActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(com.norvinor.market.R.id.viewPager)!!
        // FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is the first tab's
        // fragment.
        val first = activity.supportFragmentManager.findFragmentByTag("f0")!!
        for (page in listOf(1, 2, 3, 2, 1, 0)) {
            // Passing false switches pages at once, and idling after each step lets that page's
            // fragment transactions run.
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val page = activity.supportFragmentManager.findFragmentByTag("f0")!!
        // !== checks identity: the fragment under f0 must be a new instance, and it must be
        // resumed.
        assertTrue(page !== first && page.isResumed)
        // The new page must be built with the first tab's name, 全部, in its arguments.
        assertEquals("全部", page.requireArguments().getString("tab_name"))
    }
}
