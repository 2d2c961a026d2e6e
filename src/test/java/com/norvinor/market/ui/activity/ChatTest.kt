/*
 * Covers the chat list and chat screens against a stub server that answers MessageList,
 * MessageDetail, SendMessage and UploadImage. Each test signs in as 42. openChat publishes user 42
 * on the shared user view model and opens a chat with user 5, answering the history first because
 * the screen loads it when built. shownText walks the view tree for a visible TextView with a
 * given text. assertInWindow builds on it to check that a row lies wholly inside the window, and
 * the layout test uses both to show that the panels never cover the messages.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.crossedViews
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.ui.adapter.ChatAdapter
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView
import com.norvinor.market.tap
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.fragment.ChatListFragment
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
import java.io.File

/** The chat list shows the conversations the server gives, or the network error when it refuses; the chat screen shows its history and a sent message and opens its panels below them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ChatTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // Requests carry this id, and the listed conversation is between users 5 and 42.
        AppSettings.setUserTokenAndSync("42")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Ten-second poll: idle the main looper, sleep 20 ms, check again; it returns quietly on
     * timeout and idles once more at the end.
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
    fun theListShowsConversationsAndOpensOne() {
        server.answer(
            "Message/MessageList.aspx", "*",
            """{"Code":0,"PageIndex":1,"PageSize":20,"Data":[{"UserId":5,"ToUserId":42,"NickName":"friend","Content":"hi"}]}"""
        )
        val activity = Robolectric.buildActivity(ChatListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // The list asks for page 1 first, and only one request was made.
        assertEquals("1", server.requests().single().params["Page"])
        assertEquals(1, list.adapter!!.itemCount)
        // Without a measure and a layout the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, next.component!!.className)
        // The extra carries the other party, user 5, not the signed-in 42 the row is addressed to.
        assertEquals(5L, (next.getSerializableExtra("TO_USER_INFO") as BaseUserEntity).userId)
    }

    @Test
    fun aRefusedListShowsTheNetworkErrorInsteadOfLoading() {
        server.answer("Message/MessageList.aspx", "*", """{"Code":1,"Message":"busy"}""")
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // ChatActivity must host exactly one ChatListFragment: single fails on none or several,
        // and requireView fails before the fragment's view exists.
        val chats = activity.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView()
        val error = activity.getString(R.string.bad_network)
        // The error text has to be shown, not just present somewhere in the tree, for the wait to
        // end.
        waitFor { shownText(chats, error) != null }

        assertTrue("no shown $error", shownText(chats, error) != null)
    }

    private fun openChat(history: String = ""): ChatDetailActivity {
        // An empty history gives an empty Data array; the default suits tests that never look at
        // the list.
        server.answer("Message/MessageDetail.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":20,"Data":[$history]}""")
        // Set before the screen is built, so it is already in place when the screen starts.
        EventManager.getInstance().userViewModel.userLiveData.value = UserEntity().apply { userId = "42" }
        val to = BaseUserEntity().apply { userId = 5; nickName = "friend" }
        // User 5 is the chat partner, and its id is what a sent message carries as toUserId.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity::class.java).putExtra("TO_USER_INFO", to)
        return Robolectric.buildActivity(ChatDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val activity = openChat()
        activity.findViewById<View>(R.id.sendView)!!.performClick()
        // A request that never comes cannot be waited for, so the test sleeps and idles once
        // before counting.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, server.requests().count { it.act() == "SendMessage" })
    }

    @Test
    fun aRefusedPictureIsMarkedFailedAndSentOnTheNextTry() {
        // The server's refusal text holds a "|", the separator of the upload's report.
        server.answer("upload", "UploadImage", """{"Code":1,"Message":"图片过大|请压缩后重试"}""")
        // The picture is picked once the history has come, as the history's first page replaces the list.
        val activity = openChat("""{"Id":8,"Content":"hi there","MessageType":1,"UserId":5,"ToUserId":42,"PostDate":"2024-05-01 10:00:00"}""")
        waitFor { shownText(activity.findViewById(R.id.rv_list)!!, "hi there") != null }
        val pic = File(activity.cacheDir, "pic.jpg").apply { writeText("x") }
        // Hands the file's Uri to the screen as a successful activity result, the way a picker's
        // reply arrives.
        shadowOf(activity).callOnActivityResult(39320, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pic)))
        val chat = activity.findViewById<PullToRefreshRecyclerView>(R.id.rv_list)!!.refreshableView.adapter as ChatAdapter
        // Re-read on each call because the adapter's data changes as the upload goes on; single
        // fails unless exactly one row holds the local path.
        val row = { chat.data.map { it as ChatMsgEntity }.single { it.content == pic.path } }
        waitFor { row().localMessageStatus == 2 }
        assertEquals(2, row().localMessageStatus)

        // The next try, as a tap on the picture makes, goes through and sends it.
        server.answer("upload", "UploadImage", """{"Code":0,"filelink":"p.jpg"}""")
        server.answer("Message/Handle.aspx", "SendMessage", """{"Code":0,"Message":"","Id":9,"Content":"p.jpg","MessageType":2,"UserId":42,"ToUserId":5}""")
        // row() still uses single, so the retry must update the existing row rather than add a
        // second row with the same path.
        activity.uploadPicture(pic.path)
        waitFor { row().localMessageStatus == 4 }
        // The sent Content is the filelink from the upload answer, not the local path.
        assertEquals("p.jpg", server.requests().single { it.act() == "SendMessage" }.params["Content"])
    }

    /** The shown view under [root] whose text is [text], or null. */
    private fun shownText(root: View, text: String): View? =
        if (!root.isShown) null else if (root is TextView && "${root.text}" == text) root
        else if (root is ViewGroup) (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) } else null

    /**
     * Fails unless the row is found with a nonzero height and its visible rect has the row's full
     * height, so nothing is clipped, and lies vertically inside the decor view. The rect is
     * returned so that callers can compare the positions of rows.
     */
    private fun assertInWindow(activity: ChatDetailActivity, text: String): Rect {
        val row = shownText(activity.findViewById(R.id.rv_list)!!, text)
        assertTrue("no shown row with $text", row != null && row.height > 0)
        val r = Rect(); row!!.getGlobalVisibleRect(r)
        val decor = activity.window.decorView
        assertTrue("$text at $r", r.height() == row.height && r.top >= 0 && r.bottom <= decor.height)
        return r
    }

    @Test
    fun theHistoryAndASentMessageShowAndThePanelsOpenBelowThem() {
        // The answer echoes the sent message as it would come back: id 9, from user 42 to user 5.
        server.answer("Message/Handle.aspx", "SendMessage", """{"Code":0,"Message":"","Id":9,"Content":"hello","MessageType":1,"UserId":42,"ToUserId":5,"PostDate":"2024-05-01 10:01:00"}""")
        val activity = openChat("""{"Id":8,"Content":"hi there","MessageType":1,"UserId":5,"ToUserId":42,"PostDate":"2024-05-01 10:00:00"}""")
        val decor = activity.window.decorView
        // The history's row appears only after the detail answer is handled on the main looper.
        waitFor { shownText(activity.findViewById(R.id.rv_list)!!, "hi there") != null }
        val old = assertInWindow(activity, "hi there")
        // crossedViews over the whole decor must return an empty list, here and after each later
        // step.
        assertEquals(emptyList<String>(), crossedViews(decor))
        val list = activity.findViewById<View>(R.id.rv_list)!!
        // The list fills exactly the gap between the colored area above it and the bottom bar
        // below it.
        assertEquals(activity.findViewById<View>(R.id.colorArea)!!.bottom, list.top)
        assertEquals(activity.findViewById<View>(R.id.layout_bottom)!!.top, list.bottom)

        activity.findViewById<EditText>(R.id.et_message)!!.setText("hello")
        tap(activity.findViewById(R.id.sendView)!!)
        waitFor { shownText(activity.findViewById(R.id.rv_list)!!, "hello") != null }
        val sent = server.requests().single { it.act() == "SendMessage" }
        assertEquals("hello", sent.params["Content"])
        // toUserId is the partner, 5, taken from the extra.
        assertEquals("5", sent.params["toUserId"])
        // The new message sits below the history row: its top is at or under the old row's bottom.
        assertTrue(assertInWindow(activity, "hello").top >= old.bottom)
        assertEquals(emptyList<String>(), crossedViews(decor))

        val emotion = activity.findViewById<ViewGroup>(R.id.emotionFrameLayout)!!
        val operation = activity.findViewById<View>(R.id.ll_operation)!!
        tap(activity.findViewById(R.id.tv_emoji)!!)
        assertTrue(emotion.isShown && emotion.height > 0)
        val grid = activity.supportFragmentManager.findFragmentById(R.id.emotionFragment)!!.requireView()
        // The emoji fragment's view must sit somewhere inside the emotion frame, which is checked
        // by walking its parent chain.
        assertTrue(grid.isShown && grid.height > 0 && generateSequence(grid.parent) { it.parent }.contains(emotion))
        // Of the emoji grid, the web view and the image list stay hidden.
        assertTrue(!grid.findViewById<View>(R.id.web_view)!!.isShown && !grid.findViewById<View>(R.id.imageRecyclerView)!!.isShown)
        val pager = grid.findViewById<View>(R.id.view_pager)!!
        // The pager must take at least half the panel: with a 600 px panel it needs 300 px or
        // more.
        assertTrue("pager ${pager.height} of ${emotion.height}", pager.isShown && pager.height * 2 >= emotion.height)
        assertEquals(emptyList<String>(), crossedViews(decor))

        tap(activity.findViewById(R.id.iv_add)!!)
        // Opening the add panel hides the emoji panel, so the two never show together.
        assertTrue(operation.isShown && operation.height > 0 && !emotion.isShown)
        assertEquals(emptyList<String>(), crossedViews(decor))
        // The sent message still lies wholly in the window while the add panel is open.
        assertInWindow(activity, "hello")
    }
}
