package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.adapter.ChatAdapter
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

/** The chat list shows the conversations the server gives; the chat screen sends a typed message. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ChatTest {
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

    @Test
    fun theListShowsConversationsAndOpensOne() {
        server.answer(
            "Message/MessageList.aspx", "*",
            """{"Code":0,"PageIndex":1,"PageSize":20,"Data":[{"UserId":5,"ToUserId":42,"NickName":"friend","Content":"hi"}]}"""
        )
        val activity = Robolectric.buildActivity(ChatListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals("1", server.requests().single().params["Page"])
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, next.component!!.className)
        assertEquals(5L, (next.getSerializableExtra("TO_USER_INFO") as BaseUserEntity).userId)
    }

    private fun openChat(): ChatDetailActivity {
        server.answer("Message/MessageDetail.aspx", "*", """{"Code":0,"PageIndex":1,"PageSize":20,"Data":[]}""")
        EventManager.getInstance().userViewModel.userLiveData.value = UserEntity().apply { userId = "42" }
        val to = BaseUserEntity().apply { userId = 5; nickName = "friend" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity::class.java).putExtra("TO_USER_INFO", to)
        return Robolectric.buildActivity(ChatDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTypedMessageIsSent() {
        server.answer("Message/Handle.aspx", "SendMessage", """{"Code":0,"Message":"","Id":9,"Content":"hello","UserId":42,"ToUserId":5}""")
        val activity = openChat()
        activity.findViewById<EditText>(R.id.et_message)!!.setText("hello")
        activity.findViewById<View>(R.id.sendView)!!.performClick()
        val rv = activity.findViewById<PullToRefreshRecyclerView>(R.id.rv_list)!!.refreshableView
        val adapter = rv.adapter as ChatAdapter
        waitFor { adapter.data.any { it.content == "hello" } }

        val sent = server.requests().single { it.act() == "SendMessage" }
        assertEquals("hello", sent.params["Content"])
        assertEquals("5", sent.params["toUserId"])
        assertTrue(adapter.data.any { it.content == "hello" })
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val activity = openChat()
        activity.findViewById<View>(R.id.sendView)!!.performClick()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, server.requests().count { it.act() == "SendMessage" })
    }
}
