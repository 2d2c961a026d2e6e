package com.norvinor.market

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkManager
import app.activities.AppSettings
import com.norvinor.core.log.LogSaveWork
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorDataEntity
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.splash.SplashActivity
import com.norvinor.market.ui.fragment.KidModeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app starts from the launcher intent (splash, agreement accepted and guide skipped by a finger) and
 * reaches its home screen, which asks the stand-in server for its init data and takes it in; the
 * manifest's providers have set up WorkManager, which takes the log entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class AppStartTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for the kid-mode hint's lines
    fun startsAndReachesHomeWithItsData() {
        val answers = javaClass.getResource("/start/home.tsv")!!.readText().lines()
        val start = AppStart(answers)
        // A user who has not seen this version's guide (the first commit's default counts as seen).
        KeyValueManagers.getDefaultManager().putInteger("GUIDE_VERSION_CODE_NEW", 0)
        try {
            start.run(60) { AppSettings.isHoliday() }
            val report = start.report()
            assertTrue(report, start.isHome(start.current))
            assertTrue(report, start.server.requests().any { it.page == "Method/Init.aspx" })
            // "IsHoliday" is true only in the stand-in server's answer.
            assertTrue(report, AppSettings.isHoliday())
            // The finger on 同意 accepted the agreement, and the splash went on to the guide.
            assertEquals(3, AppSettings.getAgreementVersion())
            assertTrue(report, report.indexOf("[press ensureButton]") in 0 until report.indexOf("GuideActivity"))
            assertTrue(report, report.contains("[press skipView]"))
            // The first open of the day shows the kid-mode hint, as wide as the screen allows: its picture's
            // placeholder above a hint in a few lines; a finger on 我知道了 closes it.
            val kidMode = (start.current as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<KidModeDialogFragment>().single()
            val dialog = kidMode.dialog!!
            val hint = dialog.window!!.decorView.requireViewById<TextView>(R.id.hintTextView1)
            val content = hint.parent as View
            // The window spans the screen; the content is that less the dialog theme's background inset and the two paddings.
            val window = dialog.window!!.decorView
            assertEquals(content.resources.displayMetrics.widthPixels, window.width)
            assertEquals(window.width - window.paddingLeft - window.paddingRight - 2 * kidMode.getHorizontalPadding(), content.width)
            assertTrue("${hint.lineCount} lines", hint.lineCount in 2..5)
            // The picture is the cover placeholder.
            assertEquals(R.drawable.ic_default_cover, shadowOf(content.requireViewById<ImageView>(R.id.imageView).drawable).createdFromResId)
            tap(content.requireViewById<ProgressBar>(R.id.confirmView).also { assertEquals("我知道了", it.getText()) })
            assertFalse(dialog.isShowing)
            AppLogger.saveLogToFile("AppStartTest", "started")
            assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(LogSaveWork::class.java.name).get().isNotEmpty())
        } finally {
            start.stop()
            AppInstances.release()
        }
    }

    /**
     * The agreement over the splash reads title, welcome, parts 1 to 4, then 不同意 and 同意 side by
     * side. A finger on 不同意 opens the exit dialog in its place: 查看 there brings the agreement
     * back, 退出应用 closes the app.
     */
    @Test
    fun agreementReadsInOrderAndDisagreeLeads() {
        val start = AppStart(emptyList())
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle()
            val agreement = ShadowDialog.getLatestDialog()
            val root = agreement.window!!.decorView
            val texts = listOf(R.id.titleView, R.id.startTextView, R.id.partOneView, R.id.partTwoView, R.id.partThreeView, R.id.partFourView)
                .map { root.requireViewById<TextView>(it) }
            val words = listOf("欢迎使用", "感谢你信任", "1. ", "2. ", "3. ", "4. ")
            texts.zip(words).forEach { (view, word) -> assertTrue(view.text.toString(), view.text.startsWith(word)) }
            texts.zipWithNext().forEach { (above, below) -> assertTrue(top(below) >= top(above) + above.height) }
            val cancel = root.requireViewById<ProgressBar>(R.id.cancelButton)
            val ensure = root.requireViewById<ProgressBar>(R.id.ensureButton)
            assertEquals("不同意", cancel.getText())
            assertEquals("同意", ensure.getText())
            assertTrue(top(cancel) >= top(texts.last()) + texts.last().height)
            assertEquals(top(cancel), top(ensure))
            assertTrue(left(cancel) + cancel.width <= left(ensure))

            tap(cancel)
            idle()
            assertFalse(agreement.isShowing)
            val exit = ShadowDialog.getLatestDialog().window!!.decorView
            val message = exit.requireViewById<TextView>(R.id.messageView)
            assertTrue(exit.requireViewById<TextView>(R.id.titleView).text.startsWith("确定离开"))
            val leave = exit.requireViewById<ProgressBar>(R.id.cancelButton)
            val look = exit.requireViewById<ProgressBar>(R.id.ensureButton)
            assertEquals("退出应用", leave.getText())
            assertEquals("查看", look.getText())
            assertTrue(top(look) >= top(message) + message.height && top(leave) == top(look))

            tap(look)
            idle()
            val again = ShadowDialog.getLatestDialog()
            assertTrue(again !== agreement && again.isShowing)
            tap(again.window!!.decorView.requireViewById<View>(R.id.cancelButton))
            idle()
            tap(ShadowDialog.getLatestDialog().window!!.decorView.requireViewById<View>(R.id.cancelButton))
            idle()
            assertTrue(splash.isFinishing)
            assertEquals(0, AppSettings.getAgreementVersion())
        } finally {
            start.stop()
            AppInstances.release()
        }
    }

    /**
     * An app that opens the splash for a result with a link ending in "authority" gets the signed-in
     * user's key back when it is an emulator that the server lists, and no other app gets it.
     */
    @Test
    fun theUserKeyGoesBackOnlyToAListedEmulator() {
        val start = AppStart(emptyList())
        try {
            AppSettings.setAgreementVersion(3)
            AppSettings.setUserTokenAndSync("42")
            EmulatorSharePreference.reloadEmulators(listOf(EmulatorDataEntity().apply {
                emuType = 3
                simulator = listOf(EmulatorEntity().apply { packageName = "com.example.emulator" })
            }))
            fun askFrom(caller: String): Intent? {
                val controller = Robolectric.buildActivity(SplashActivity::class.java,
                    Intent(Intent.ACTION_VIEW, Uri.parse("25scheme://com.norvinor.market/authority")))
                shadowOf(controller.get()).setCallingActivity(ComponentName(caller, "$caller.MainActivity"))
                controller.setup()
                idle()
                return shadowOf(controller.get()).resultIntent
            }
            assertEquals("42", askFrom("com.example.emulator")!!.getStringExtra("user_id"))
            assertNull(askFrom("com.example.other")?.getStringExtra("user_id"))
        } finally {
            start.stop()
            AppInstances.release()
        }
    }

    /** A second of the app's time, the background threads working alongside. */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun left(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]
}
