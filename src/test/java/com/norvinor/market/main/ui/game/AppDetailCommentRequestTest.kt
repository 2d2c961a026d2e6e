package com.norvinor.market.main.ui.game

import android.os.Looper
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.model.AppModel
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The comment list of a game's detail screen, asked for by the screen's own view model through
 * HttpRequestFactory, goes to the stand-in server on loopback and comes back parsed; an error
 * answer reaches the callback's error path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class AppDetailCommentRequestTest {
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

    private fun appModel() = AppModel().apply {
        appId = 1024L
        platform = 1
        classType = 2
    }

    /** Lets the main looper run the delivered callbacks until done() holds or time runs out. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun commentsComeBackFromTheServerParsed() {
        server.answer(
            "Info/Comment.aspx", "*",
            """{"Code":0,"Message":"","Data":[{"CommentId":7,"Content":"Nice game","NickName":"tester"}]}"""
        )
        val viewModel = AppDetailViewModel()
        viewModel.loadComments(RuntimeEnvironment.getApplication(), appModel())
        waitFor { viewModel.getCommentList2().value != null }

        val sent = server.requests().single()
        assertEquals("POST", sent.method)
        assertEquals("Info/Comment.aspx", sent.page)
        assertEquals("1024", sent.params["AppId"])
        assertEquals("Good", sent.params["Sort"])
        assertEquals("1", sent.params["Page"])
        val comments = viewModel.getCommentList2().value
        assertNotNull(comments)
        assertEquals(1, comments!!.size)
    }

    @Test
    fun anErrorAnswerReachesTheErrorPath() {
        // No answer given: the server sends the app's usual error body.
        val viewModel = AppDetailViewModel()
        viewModel.getCommentList2().value = emptyList()
        viewModel.loadComments(RuntimeEnvironment.getApplication(), appModel())
        waitFor { viewModel.getCommentList2().value == null }

        assertTrue(server.requests().isNotEmpty())
        assertNull(viewModel.getCommentList2().value)
    }
}
