/*
 * Covers the medal wall, a medal's series pager and the level center, each fed by canned answers
 * from the stub server. In the first test, the two groups in Medal.aspx become two tabs. Tapping
 * the first medal starts MedalDetailActivity, which the test builds from the started intent. That
 * screen asks for the series by TaskId and shows one page per listed medal. The second test puts a
 * user straight into userLiveData instead of signing in, then checks that the level center renders
 * the two Group entries as visible rows.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.HostManager
import com.google.android.material.tabs.TabLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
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

/**
 * A user's medals show grouped in tabs; a medal opens its series, one page a medal, and tapping a
 * medal of the row turns to its page. The level center lists the server's level groups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ViewMedalsTest {
    /**
     * A new stub per test, started in setUp and stopped in tearDown.
     */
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
     * Same polling as elsewhere: it idles the main looper every 20 ms for up to 10 seconds, then
     * idles once more.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMedalOpensItsSeries() {
        // Two groups, one of them with an empty list. The tab count of 2 shows that a group gets a
        // tab even with no medals.
        server.answer(
            "Medal/Medal.aspx", "*",
            """{"Code":0,"Message":"","NickName":"someone","Data":[{"Title":"论坛","list":[{"Id":3,"TaskId":8,"Name":"m1","Title":"论坛"}]},{"Title":"游戏","list":[]}],"Userlist":[]}"""
        )
        // The list holds two medals of series 8 (Id 3 and Id 4), so the pager should have two
        // pages; Havelist marks only Id 3 as earned.
        server.answer(
            "Medal/MedalDetail.aspx", "*",
            """{"Code":0,"Message":"","CompTotal":2,"Havelist":[{"Id":3,"TaskId":8,"PostDate":"2024-01-01"}],"list":[{"Id":3,"TaskId":8,"Name":"m1","NeedNum":5,"Explain":"5 posts"},{"Id":4,"TaskId":8,"Name":"m2","NeedNum":10,"Explain":"10 posts"}]}"""
        )
        // As the profile screen opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserMedalActivity::class.java).putExtra("TO_USER_ID", 7L)
        val medals = Robolectric.buildActivity(UserMedalActivity::class.java, intent).setup().get()
        val tabs = medals.findViewById<TabLayout>(R.id.tabLayout)!!
        waitFor { tabs.tabCount > 0 }
        // The TO_USER_ID extra, the Long 7, reaches the server as the string "7".
        assertEquals("7", server.requests().single { it.page == "Medal/Medal.aspx" }.params["toUserId"])
        assertEquals(2, tabs.tabCount)

        val list = medals.findViewById<RecyclerView>(R.id.recyclerview)!!
        // The list is measured and laid out by hand so that it binds the holder at position 0,
        // which the click needs.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records started activities without launching them, so the detail screen is
        // built from the intent the click produced.
        val detail = Robolectric.buildActivity(MedalDetailActivity::class.java, shadowOf(medals).nextStartedActivity).setup().get()
        val pager = detail.findViewById<ViewPager>(R.id.vp_medal)!!
        waitFor { pager.adapter != null }
        val sent = server.requests().single { it.page == "Medal/MedalDetail.aspx" }
        // TaskId 8 comes from the clicked medal in the Medal.aspx answer.
        assertEquals("8", sent.params["TaskId"])
        assertEquals(2, pager.adapter!!.count)

        // Tapping the row's child at index 2 must turn the pager to index 1, the second medal; the
        // assertion pins that mapping.
        detail.findViewById<LinearLayout>(R.id.ll_medal_list)!!.getChildAt(2).performClick()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun theLevelCenterShowsItsLevelGroups() {
        // Sets the user directly; level 3 and user id "42" are all the center gets about the user.
        EventManager.getInstance().userViewModel.userLiveData.value = UserEntity().apply { userId = "42"; level = 3 }
        server.answer("User/UserLevel.aspx", "*",
            """{"Code":0,"Message":"","Task":[],"Group":[{"Title":"Newcomer","MinExp":0},{"Title":"Veteran","MinExp":100}]}""")
        val center = Robolectric.buildActivity(UserLevelCenterActivity::class.java).setup().get()
        val groups = center.findViewById<RecyclerView>(R.id.userListView)!!
        // Exactly two rows are expected, one per Group entry in the answer.
        waitFor { groups.childCount == 2 }

        assertEquals(2, groups.childCount)
        val titles = (0 until groups.childCount).map { groups.getChildAt(it).findViewById<TextView>(R.id.nameView)!! }
        assertEquals(listOf("Newcomer", "Veteran"), titles.map { it.text.toString() })
        // Checks that the first title is actually on screen and not just bound.
        assertTrue(titles.first().getGlobalVisibleRect(Rect()))
    }
}
