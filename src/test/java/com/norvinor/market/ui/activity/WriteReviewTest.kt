/*
 * Drives the review editor through real screens. In setUp, a user token and the score-item string
 * "画面#true|剧情#false" are stored. The writeReview helper opens game 77's review list from a bare
 * host activity, taps "去评测", and fills in the title, the body and the first score item's rating.
 * openNext turns each recorded start intent into a built activity, and results are handed back
 * with receiveResult. The three tests cover publishing (checked against the AddTopic request),
 * saving a draft and restoring it from the draft box, and attaching a vote from
 * VotingEditActivity.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import app.config.HostManager
import com.chinalwb.are.AREditText
import com.chinalwb.are.CompatEditor
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import java.util.Calendar
import per.wsj.library.AndRatingBar

/**
 * A game review is written from the game's review list: "去评测" opens the editor, whose required
 * score items come from the init data; publishing sends the review for the game, and leaving it
 * unfinished saves it as a draft that the draft box hands back to the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class WriteReviewTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // Stores a token instead of signing in through the login screen.
        AppSettings.setUserTokenAndSync("1001")
        // What the init data's EvalTag holds: the score items, required or not.
        AppSettings.setTopicReviewItemString("画面#true|剧情#false")
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * idleFor advances the looper's clock by 20 ms on each pass, unlike idle(), so frame-driven
     * work can run.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Layout passes wait on frames, which come only as the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first view, depth-first, whose text equals text exactly; buttons count too,
     * since they are TextViews.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Fails with a NullPointerException if from started nothing. The class comes from the intent's
     * component name, so the activity built is whichever one the app asked for.
     */
    private fun openNext(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens game 77's review list, then the editor from its title bar, and types a review. */
    private fun writeReview(): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Game id 77 is what AddTopic later carries as AppId.
        ReviewTopicListActivity.startActivity(host, 77)
        val list = openNext(host)
        find(list.window.decorView, "去评测")!!.performClick()
        val editor = openNext(list)
        editor.findViewById<EditText>(R.id.etTitle)!!.setText("A fine game")
        editor.findViewById<AREditText>(R.id.arEditText)!!.setText("The pictures are lovely and the story holds up")
        // Rates the first score row; setUp's string lists 画面 first, marked true, so a required
        // item gets 4 stars.
        val item = editor.findViewById<ViewGroup>(R.id.reviewItemParentView)!!.getChildAt(0)
        item.findViewById<AndRatingBar>(R.id.ratingBar)!!.rating = 4f
        return editor
    }

    @Test
    fun theReviewGoesToTheServerForItsGame() {
        server.answer("topic", "AddTopic", """{"Code":0,"Message":"ok"}""")
        val editor = writeReview()
        editor.findViewById<View>(R.id.releaseButton)!!.performClick()
        waitFor { server.requests().any { it.act() == "AddTopic" } }
        // The latest dialog is looked up on each call, because the confirm dialog appears only
        // after AddTopic answers.
        val ok = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, "确定") } }
        waitFor { ok() != null }
        ok()!!.performClick()
        waitFor { editor.isFinishing }

        val sent = server.requests().single { it.act() == "AddTopic" }
        assertEquals("A fine game", sent.params["Title"])
        assertEquals("77", sent.params["AppId"])
        // Emotion is the fixed value "评测" for a review, not something the test typed.
        assertEquals("评测", sent.params["Emotion"])
        assertTrue(sent.params["EvalContent"], sent.params["EvalContent"]!!.contains("画面"))
        // Confirming the dialog finishes the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    @Test
    fun anUnfinishedReviewIsSavedAsADraftAndComesBack() {
        val first = writeReview()
        first.findViewById<CompatEditor>(R.id.richEditor)!!.setText("Half of my thoughts")
        // The text area holds the focus, so the first back only leaves the editing mode.
        first.onBackPressed()
        // This second back is the one that brings up the dialog offering "保存".
        first.onBackPressed()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        find(ShadowDialog.getLatestDialog().window!!.decorView, "保存")!!.performClick()
        waitFor { first.isFinishing }

        // Later the user opens the editor again and picks the draft from the draft box.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditReviewTopicActivity.startActivity(host, 77)
        val second = openNext(host)
        second.onBackPressed()
        find(second.window.decorView, "草稿箱")!!.performClick()
        // The draft list is started for a result; its result code and intent go back to the editor
        // in the receiveResult call below.
        val started = shadowOf(second).nextStartedActivityForResult
        val drafts = Robolectric.buildActivity(TopicDraftListActivity::class.java, started.intent).setup().get()
        val list = drafts.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits on the adapter's data rather than childCount, since these lists lay out no rows of
        // their own.
        waitFor { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        row(list, 0).performClick()
        waitFor { drafts.isFinishing }
        shadowOf(second).receiveResult(started.intent, shadowOf(drafts).resultCode, shadowOf(drafts).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("A fine game", second.findViewById<EditText>(R.id.etTitle)!!.text.toString())
        val item = second.findViewById<ViewGroup>(R.id.reviewItemParentView)!!.getChildAt(0)
        // The rating of 4 set in writeReview comes back with the draft, along with the title.
        assertEquals(4f, item.findViewById<AndRatingBar>(R.id.ratingBar)!!.rating)
    }

    /**
     * The row at position as the list binds it. The bars above these lists take the screen's whole
     * height under Robolectric, so the lists lay out no rows of their own.
     */
    private fun row(list: RecyclerView, position: Int): View {
        // Each call creates a new holder, so the view returned is not one the list displays; edits
        // made on it count only through whatever bindViewHolder wired to it.
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun aVoteSetUpInItsEditorGoesOutWithTheReview() {
        server.answer("topic", "AddTopic", """{"Code":0,"Message":"ok"}""")
        val editor = writeReview()
        // What the editor's vote tool does.
        VotingEditActivity.startActivityForResult(editor, null, null, 17238)
        val started = shadowOf(editor).nextStartedActivityForResult
        val voting = Robolectric.buildActivity(VotingEditActivity::class.java, started.intent).setup().get()
        val options = voting.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Row 0 holds the deadline control, and rows 1 and 2 are the first two option fields.
        row(options, 1).findViewById<EditText>(R.id.optionEditView)!!.setText("Yes")
        row(options, 2).findViewById<EditText>(R.id.optionEditView)!!.setText("No")
        row(options, 0).findViewById<View>(R.id.deadlineView)!!.performClick()
        // The deadline is three days from now; the time dialog then sets 12:00.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Lets the time dialog that follows the date confirm appear before it is read as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply {
            updateTime(12, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        voting.findViewById<View>(R.id.buttonView)!!.performClick()
        waitFor { voting.isFinishing }
        // Hands the vote screen's result to the editor as the system would, so the vote goes out
        // with the review.
        shadowOf(editor).receiveResult(started.intent, shadowOf(voting).resultCode, shadowOf(voting).resultIntent)

        editor.findViewById<View>(R.id.releaseButton)!!.performClick()
        waitFor { server.requests().any { it.act() == "AddTopic" } }
        val sent = server.requests().single { it.act() == "AddTopic" }
        // Option texts are joined with "|" in row order.
        assertEquals("Yes|No", sent.params["VoteName"])
        day.set(Calendar.HOUR_OF_DAY, 12); day.set(Calendar.MINUTE, 0)
        // The expected value is the chosen day at 12:00 in "yyyy-MM-dd HH:mm" with ":00" seconds
        // appended, for example a value ending in "12:00:00".
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(day.time) + ":00", sent.params["VoteEndTime"])
    }
}
