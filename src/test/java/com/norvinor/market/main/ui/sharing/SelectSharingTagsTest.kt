/*
 * Checks that SelectTagActivity, opened with two preselected tag ids, hands them back when the
 * title bar's confirm is tapped. The ids do not come back in the result intent itself. They are
 * held in IntentDataStore under a long key that the result intent carries. Each test gets its own
 * local server with HostManager pointed at it, and tearDown releases AppInstances.
 */
package com.norvinor.market.main.ui.sharing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.config.HostManager
import app.store.IntentDataStore
import com.norvinor.market.AppInstances
import com.norvinor.market.R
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

/** The tag screen's only action, the title bar's confirm button, hands the selected tags back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class SelectSharingTagsTest {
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
    fun confirmReturnsTheSelectedTags() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectTagActivity::class.java)
            .putExtra("class_type", 1)
            .putStringArrayListExtra("selected_tag_id_list", arrayListOf("3", "7"))
        val activity = Robolectric.buildActivity(SelectTagActivity::class.java, intent).setup().get()
        // Idling runs posted work so the confirm label reflects the preselection before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.findViewById<TextView>(R.id.includeTitleBarRightTextView1)!!
        // The 2 in the label is the count of the two ids passed in the intent.
        assertEquals("确定(2/10)", confirm.text.toString())
        confirm.performClick()
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The result carries only a key, and take exchanges it for the stored JSON text.
        val key = shadow.resultIntent.getLongExtra("key", 0L)
        // Spaces are stripped so the comparison does not depend on how the JSON was formatted.
        assertEquals("[\"3\",\"7\"]", IntentDataStore.take(key)?.replace(" ", ""))
    }
}
