/*
 * Opens the detail of demand 5 as user 42 against StubApiServer and waits until the reply list
 * shows the demand and its one reply. It then writes a reply through PostCommentDialogFragment and
 * checks the ReplyDianBo request. The detail page is answered the same way for every act, so the
 * reload after the reply gets the same body. Waiting for the second detail request is the test's
 * sign that the reply round has finished.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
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

/** A demand's detail screen shows its replies and sends the signed-in user's reply to that demand. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ReplyDemandTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // This token is the user id the reply must carry, asserted as UserId 42 below.
        AppSettings.setUserTokenAndSync("42")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Polls with a 10 s wall-clock bound, then idles once more for anything posted after done
     * first held.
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
    fun theReplyGoesToTheDemand() {
        // The body carries the header fields (title, content, status) and one reply in Data,
        // matching replyCount 1.
        server.answer("User/DianBoDetail.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":20,"Id":5,"UserId":7,
            "nickName":"asker","title":"Star Quest","url":"https://games.example/star","content":"cn version","status":"处理中",
            "postDate":"2024-01-01 10:00:00","replyCount":1,"Data":[{"replyId":"1","userId":"8","nickname":"helper","content":"+1","postDate":"2024-01-02 10:00:00"}]}""")
        server.answer("comment", "ReplyDianBo", """{"Code":0,"Message":"ok"}""")
        // The screen reads the demand id from extra_demandid. The value 5 matches the Id in the
        // canned body and the DianBoId expected below.
        val intent = Intent(RuntimeEnvironment.getApplication(), DemandGameDetailActivity::class.java).putExtra("extra_demandid", 5)
        val activity = Robolectric.buildActivity(DemandGameDetailActivity::class.java, intent).setup().get()
        val replies = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reply_list)!!
        // Searches the reply list for views whose text contains the given string.
        // findViewsWithText matches substrings and ignores case.
        val shown = { text: String -> ArrayList<View>().also { replies.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        waitFor { shown("+1") }
        assertTrue(shown("Star Quest") && shown("+1")) // the demand on top, then its reply

        activity.findViewById<View>(R.id.sendView)!!.performClick()
        // The dialog is assigned inside the wait, so the one found in the last round is kept.
        var dialog: PostCommentDialogFragment? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PostCommentDialogFragment>().firstOrNull()
            // The binding exists only after the dialog's view is created. Waiting for it makes the
            // edit text and send view reachable.
            dialog?.getBinding() != null
        }
        dialog!!.getBinding()!!.editText.setText("me too")
        Thread.sleep(1100) // typing, past the double-tap guard
        dialog!!.getBinding()!!.sendView.performClick()
        // The second detail request is the reload after the reply. Once it has arrived, the reply
        // request has already been answered.
        waitFor { server.requests().count { it.page == "User/DianBoDetail.aspx" } == 2 }

        // DianBoId comes from the intent extra, UserId from the token set in setUp, and Content
        // from the dialog's text.
        val sent = server.requests().single { it.act() == "ReplyDianBo" }
        assertEquals("5", sent.params["DianBoId"])
        assertEquals("42", sent.params["UserId"])
        assertEquals("me too", sent.params["Content"])
        // With no replies handed back, the screen reloads the demand's first page.
        assertEquals(2, server.requests().count { it.page == "User/DianBoDetail.aspx" })
    }
}
