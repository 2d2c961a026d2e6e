/*
 * Checks that the friend picker returns the chosen friend. The local StubApiServer answers the
 * atFriend act with two friends, and the test waits for both rows. It lays the list out by hand so
 * the row views exist, ticks the second row and presses the title bar's right text. The result
 * intent must carry a serialized list holding only user 12.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The @-friend picker lists the friends the server sends; its title bar's "done" returns the ticked ones. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class MentionFriendsTest {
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
     * Idles the main looper and checks the condition up to 300 times with 20 ms sleeps, about 6 s
     * in all. It returns quietly on timeout, so the assertEquals that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun doneReturnsTheTickedFriend() {
        server.answer(
            "", "atFriend",
            """{"Code":0,"Message":"","Friends":[{"UserId":11,"NickName":"Ann"},{"UserId":12,"NickName":"Bob"}]}"""
        )
        val controller = Robolectric.buildActivity(AtUserActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // Measuring and laying out at 1080 by 1920 gives the RecyclerView its row views, which
        // findViewHolderForAdapterPosition needs; without a layout it can return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is the second friend in the answer, user 12.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<TextView>(R.id.includeTitleBarRightTextView1)!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val users = shadowOf(activity).resultIntent.getSerializableExtra("user") as ArrayList<com.norvinor.market.data.entity.user.BaseUserEntity>
        // Only the clicked row's id may appear, so the first friend must have stayed unticked.
        assertEquals(listOf(12L), users.map { it.userId })
    }
}
