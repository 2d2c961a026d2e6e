/*
 * Runs the forum session screens against a local StubApiServer. setUp points HostManager at the
 * server and answers the session detail. Each test first signs in through the login screen, and
 * the user JSON carries a chosen BBsAdmin list. openDescription then opens session 5 from a bare
 * host activity and waits for its name. It clicks the info area to reach the description screen,
 * where the tests read the moderation entries. openNext turns whatever intent an activity last
 * started into a built activity, so every step goes through the real screens and their requests.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.event.EventManager
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A forum session opens from its id and shows what the server gives; its description screen
 * offers the moderation entries only to a user who moderates that session, and they open the
 * session's operation log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BrowseSessionTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // The detail names session 5 "Retro"; openDescription waits for that name before it goes
        // on.
        server.answer(
            "BBS/SessionDetail.aspx", "*",
            """{"Code":0,"Message":"","SessionId":5,"SessionName":"Retro","SessionDescription":"old games","Emotion":"","TopicNum":12,"FansCount":3,"CommentCount":4,"Content":"be nice"}"""
        )
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so results posted there can run, then
     * sleeps 20 ms so the network threads can move. A last idle runs any work the final result
     * posted, even when done() was true at once. A timeout returns quietly and leaves the failure
     * to the next assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in through the login screen; the server's user data names the sessions moderated. */
    private fun signIn(bbsAdmin: String) {
        // One JSON answers both login and user info, so either request gives the same user.
        // bbsAdmin is pasted in raw and must be a JSON array literal.
        val user = """{"Code":0,"Message":"","Data":{"UserId":"42","NickName":"tester","BBsAdmin":$bbsAdmin}}"""
        server.answer("User/Login.aspx", "*", user)
        server.answer("User/UserInfo.aspx", "*", user)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.userNameEditText)!!.setText("acc")
        login.findViewById<EditText>(R.id.userPWDEditText)!!.setText("secret")
        login.findViewById<View>(R.id.loginByPWDConfirmView)!!.performClick()
        // Sign-in counts as done once userLiveData holds a user; the later screens read the
        // moderation rights from that user.
        waitFor { EventManager.getInstance().userViewModel.userLiveData.value != null }
    }

    /**
     * Builds the class named by the last started intent and takes it through setup(). If nothing
     * was started, the intent is null and this fails.
     */
    private fun openNext(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens session 5 as the topic screen does, then its description from the info area. */
    private fun openDescription(): Activity {
        // A plain host activity gives startActivity a context, so the session screen is reached
        // through an intent, as in the app.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SessionDetailActivity.startActivity(host, 5)
        val session = openNext(host)
        val name = session.findViewById<TextView>(R.id.sessionNameView)!!
        waitFor { name.text.toString() == "Retro" }
        assertEquals("Retro", name.text.toString())
        // The session id goes out as the string "5".
        assertEquals("5", server.requests().first { it.page == "BBS/SessionDetail.aspx" }.params["SessionId"])
        session.findViewById<View>(R.id.infoLayout)!!.performClick()
        return openNext(session)
    }

    @Test
    fun aModeratorOpensTheSessionsOperationLog() {
        // The user moderates session 5, the one opened, so the description shows the moderation
        // entries.
        signIn("""[{"SessionId":"5","Authority":"10|11"}]""")
        val description = openDescription()
        assertEquals("Retro", description.findViewById<TextView>(R.id.includeTitleBarCenterTextView)!!.text.toString())
        assertEquals(View.VISIBLE, description.findViewById<View>(R.id.forbiddenLayout)!!.visibility)
        assertEquals(View.VISIBLE, description.findViewById<View>(R.id.contentEditView)!!.visibility)

        description.findViewById<View>(R.id.logLayout)!!.performClick()
        openNext(description)
        // The log screen's request is made in the background, so the test waits for it before
        // checking its SessionId.
        waitFor { server.requests().any { it.page == "BBS/BBsAdminLog.aspx" } }
        assertEquals("5", server.requests().first { it.page == "BBS/BBsAdminLog.aspx" }.params["SessionId"])
    }

    @Test
    fun aUserModeratingAnotherSessionGetsNoModerationEntries() {
        // The user moderates only session 6, so session 5's description hides all three entries.
        signIn("""[{"SessionId":"6","Authority":"10|11"}]""")
        val description = openDescription()
        assertEquals(View.GONE, description.findViewById<View>(R.id.forbiddenLayout)!!.visibility)
        assertEquals(View.GONE, description.findViewById<View>(R.id.logLayout)!!.visibility)
        assertEquals(View.GONE, description.findViewById<View>(R.id.contentEditView)!!.visibility)
    }
}
