/*
 * Runs the profile screen of user 7 against a stub server, viewed by the signed-in user 42. setUp
 * answers UserDetail with 5 fans and 3 follows. openProfile waits for that fan count to show, so
 * every tap lands on a loaded profile. From there the tests follow the user, open the fans area
 * and its list, and open a thematic from the profile's pager. The pages each test needs are
 * answered before openProfile is called.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.ui.adapter.MySubjectNewAdapter
import com.norvinor.market.ui.fragment.UserSubjectFragment
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Following a user from the profile screen sends the follow to the server and counts the new fan;
 * the profile's fans area lists the user's fans under its title, and a thematic on its 专题 tab
 * opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class FollowUserTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        AppSettings.setUserTokenAndSync("42")
        // This answer has no VisitData, and one test replaces it with one that has no Gender.
        server.answer(
            "User/UserDetail.aspx", "*",
            """{"Code":0,"Message":"","Page":1,"PageSize":10,"RecordData":[],"UserData":{"UserId":7,"NickName":"someone","FollowCount":3,"FansCount":5,"RegTime":"2020-01-01 10:00:00","Gender":"男","Level":4}}"""
        )
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openProfile(): UserInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java).putExtra("extra_user_id", 7L)
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        val fans = activity.findViewById<TextView>(R.id.tv_user_fan)!!
        // "5" comes from FansCount, which is the sign that UserDetail was handled.
        waitFor { fans.text.toString() == "5" }
        return activity
    }

    @Test
    fun followingAUserSendsItAndCountsTheFan() {
        server.answer("user/follow", "FollowUser", """{"Code":0,"Message":""}""")
        val activity = openProfile()
        // The follow button is the core ProgressBar widget, which also reports its text.
        val button = activity.findViewById<ProgressBar>(R.id.btn_suggest)!!
        button.performClick()
        val fans = activity.findViewById<TextView>(R.id.tv_user_fan)!!
        // A Code 0 follow raises the fan count by one, from 5 to 6.
        waitFor { fans.text.toString() == "6" }

        val sent = server.requests().single { it.act() == "FollowUser" }
        // The followed user, 7, is sent as toUserId, and the follower, 42, as UserId.
        assertEquals("7", sent.params["toUserId"])
        assertEquals("42", sent.params["UserId"])
        assertEquals("6", fans.text.toString())
        // After the follow, the button shows the followed label.
        assertEquals("已关注", button.getText())
    }

    @Test
    fun theFansAreaListsTheUsersFans() {
        server.answer(
            "User/FollowList.aspx", "*",
            """{"Code":0,"Message":"","Page":1,"PageSize":20,"Data":[{"FollowerUserId":42,"FollowedUserId":7,"NickName":"tester","Gender":"男"}]}"""
        )
        val profile = openProfile()
        profile.findViewById<android.view.View>(R.id.userfansArea)!!.performClick()
        // The intent the fans area starts is reused, so the fans screen gets its extras.
        val intent = shadowOf(profile).nextStartedActivity
        val fans = Robolectric.buildActivity(UserFollowActivity::class.java, intent).setup().get()
        val list = fans.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // The fans list asks for the profile's user, 7.
        assertEquals("7", server.requests().single { it.page == "User/FollowList.aspx" }.params["toUserId"])
        // The title the fans screen shows for a user's fans.
        assertEquals("关注他的人", fans.findViewById<TextView>(R.id.includeTitleBarCenterTextView)!!.text.toString())
        // The list needs a layout before any view holders exist.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The row shows the follower's NickName.
        assertEquals("tester", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name)!!.text.toString())
    }

    @Test
    fun theFansAreaOpensForAUserWithNoGender() {
        // This UserData has no Gender and replaces the answer from setUp.
        server.answer(
            "User/UserDetail.aspx", "*",
            """{"Code":0,"Message":"","Page":1,"PageSize":10,"RecordData":[],"UserData":{"UserId":7,"NickName":"someone","FollowCount":3,"FansCount":5,"RegTime":"2020-01-01 10:00:00","Level":4}}"""
        )
        val profile = openProfile()
        profile.findViewById<android.view.View>(R.id.userfansArea)!!.performClick()

        // A missing gender must not stop the fans screen from starting.
        assertEquals(UserFollowActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }

    @Test
    fun aThematicOnTheProfileOpensItsDetail() {
        // Answered under OtherUserAlbum, the act this test expects for the albums of the profile's
        // user.
        server.answer(
            "Info/AlbumList.aspx", "OtherUserAlbum",
            """{"Code":0,"Message":"","PageIndex":1,"PageSize":20,"Data":[{"AlbumId":3,"Title":"Best RPGs","Content":"Long quests"}]}"""
        )
        val profile = openProfile()
        val pager = profile.findViewById<ViewPager>(R.id.view_pager)!!
        // Index 4 is the page that must host the single UserSubjectFragment found below; measuring
        // and laying out the pager builds that page.
        pager.currentItem = 4
        pager.measure(0, 0)
        pager.layout(0, 0, 1000, 2000)
        // single fails unless exactly one UserSubjectFragment was added.
        val subjects = profile.supportFragmentManager.fragments.filterIsInstance<UserSubjectFragment>().single()
        val list = subjects.requireView().findViewById<RecyclerView>(R.id.rlv_list)!!
        // The adapter's data fills once the album answer is handled.
        waitFor { (list.adapter as MySubjectNewAdapter).data.isNotEmpty() }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The cover never loads from the stand-in server; the card opens all the same.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(ThematicDetailActivity::class.java.name, intent.component!!.className)
        // AlbumId 3 reaches the detail screen as the Long extra "extra.id".
        assertEquals(3L, intent.getLongExtra("extra.id", 0))
    }
}
