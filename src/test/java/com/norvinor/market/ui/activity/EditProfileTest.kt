/*
 * Exercises the user info editing screen and another user's profile screen against a stub server.
 * changeNickname opens the editing screen with "old" as the current name, opens the nickname
 * dialog, types a name and confirms. It returns the view that shows the nickname, so each test can
 * wait on it or check it. The profile test answers UserDetail for user 7 with two visitors and
 * checks both the request and what is shown. The birthday test needs no server answer.
 */
package com.norvinor.market.ui.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.activities.AppSettings
import app.config.HostManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The user info screen changes the nickname through the server and shows the new one; a user's
 * profile screen shows what the server gives for that user, its visitors too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class EditProfileTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        AppSettings.setUserTokenAndSync("42")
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

    private fun changeNickname(name: String): TextView {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserInfoActivity::class.java)
            .putExtra(EditUserInfoActivity.EXTRA_USERNICKNAME, "old")
        val activity = Robolectric.buildActivity(EditUserInfoActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.rl_edit_usernickname)!!.performClick()
        // Idling lets the dialog show, so that ShadowDialog.getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editText)!!.setText(name)
        dialog.findViewById<android.view.View>(R.id.btn_check)!!.performClick()
        // Returned right after the confirm tap, before any answer arrives, so callers must wait.
        return activity.findViewById(R.id.tv_nickname_info)!!
    }

    @Test
    fun theNewNicknameIsSentAndShown() {
        server.answer("user", "EditUserNickName", """{"Code":0,"Message":""}""")
        val shown = changeNickname("newname")
        // The shown name changes only after the Code 0 answer.
        waitFor { shown.text.toString() == "newname" }

        val sent = server.requests().single { it.act() == "EditUserNickName" }
        assertEquals("newname", sent.params["NickName"])
        assertEquals("42", sent.params["UserId"])
        assertEquals("newname", shown.text.toString())
    }

    @Test
    fun anotherUsersProfileIsLoadedAndShown() {
        server.answer(
            "User/UserDetail.aspx", "*",
            """{"Code":0,"Message":"","Page":1,"PageSize":10,"RecordData":[],"UserData":{"UserId":7,"NickName":"someone","FollowCount":3,"FansCount":5,"RegTime":"2020-01-01 10:00:00","Gender":"男","Level":4},
              "VisitData":[{"VisiterId":8,"NickName":"v8","Avatar":""},{"VisiterId":9,"NickName":"v9","Avatar":""}]}"""
        )
        // The profile to load is passed as a Long extra and goes out as toUserId "7".
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java).putExtra("extra_user_id", 7L)
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_name)!!
        waitFor { name.text.toString() == "someone" }

        // The request is matched by page, since its act is not pinned here.
        val sent = server.requests().single { it.page == "User/UserDetail.aspx" }
        assertEquals("7", sent.params["toUserId"])
        assertEquals("someone", name.text.toString())
        val visitors = activity.findViewById<View>(R.id.ll_visit_user)!!
        // Two VisitData entries make the visitor slots tagged "0" and "1" visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf("0", "1").map { visitors.findViewWithTag<View>(it)!!.visibility })
    }

    @Test
    fun anEmptyNicknameSendsNothing() {
        val shown = changeNickname("")
        // No request is expected, so the test sleeps and idles once rather than waiting.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, server.requests().count { it.act() == "EditUserNickName" })
        // The screen keeps showing the name it opened with.
        assertEquals("old", shown.text.toString())
    }

    @Test
    fun aUserWithoutABirthdayPicksOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserInfoActivity::class.java)
            .putExtra(EditUserInfoActivity.EXTRA_USERNICKNAME, "old")
        val activity = Robolectric.buildActivity(EditUserInfoActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.rl_edit_userbirthday)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // With no birthday set, the tap opens a DatePickerDialog.
        assertTrue(ShadowDialog.getLatestDialog() is DatePickerDialog)
    }
}
