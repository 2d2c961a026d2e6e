/*
 * Exercises the split-APK installer in Robolectric. Install tests start SAIInstallActivity through
 * its startActivity helper and wait until its messageView shows the committed text. They then play
 * the system's part by sending the LEGACY_STATUS broadcast with the session id from
 * packageInstaller.allSessions and a status. Other tests drive ConfirmationIntentWrapperActivity2
 * with checkActivities(true), so no activity resolves the confirmation intent, and drive
 * FileExplorerAdapter rows for an archive. UnansweredSession, applied per test through @Config,
 * replaces the session's commit.
 */
package com.norvinor.sai

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.os.AsyncTask
import android.os.Environment
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.ui.adapter.FileExplorerAdapter
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPackageInstaller
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Installing a split game: the install screen writes the folder's APKs into one install session
 * and commits it; when the system reports success it says so, deletes the APKs it was asked to
 * delete and closes. An archive tapped in the file list is unpacked for install, and the row shows
 * and cancels that install for as long as it runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class InstallSplitApksTest {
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
     * Polls for up to 15 s, idling the main looper between checks. A timeout just returns and
     * leaves the assertions to fail, and unlike the helpers in the other test classes it ends with
     * no final idle.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theApksOfTheFolderAreInstalledInOneSession() {
        val app = RuntimeEnvironment.getApplication()
        val folder = File(app.cacheDir, "split").apply { mkdirs() }
        // Two APKs of 100 zero bytes and a text file; the test later checks that both APKs are
        // gone and leaves readme.txt unchecked.
        val apks = listOf("base.apk", "split_config.arm64.apk").map { File(folder, it).apply { writeBytes(ByteArray(100)) } }
        File(folder, "readme.txt").writeText("not an apk")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The last argument is true here and false in installAwaitingConfirmation, and only this
        // test checks that the APKs are deleted.
        SAIInstallActivity.startActivity(host, folder, true)
        // The helper only queues an intent on host; building the screen from nextStartedActivity
        // passes it the folder and flag that intent carries.
        val screen = Robolectric.buildActivity(SAIInstallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val installer = app.packageManager.packageInstaller
        waitFor { isCommitted(screen) }

        // single fails unless the folder's APKs went into exactly one session.
        val session = installer.allSessions.single()
        // The installer's answer for the committed session, as the system sends it.
        app.sendBroadcast(Intent("android.content.pm.extra.LEGACY_STATUS").setPackage(app.packageName)
            .putExtra(PackageInstaller.EXTRA_SESSION_ID, session.sessionId)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        // Waits for both the screen to finish and the APKs to be deleted, since the assertions
        // below check both.
        waitFor { screen.isFinishing && apks.none { it.exists() } }

        assertEquals("安装成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertFalse(apks.any { it.exists() })
    }

    @Test
    fun aConfirmationTheDeviceCannotOpenIsReportedOnceAndNotShownAgain() {
        val app = RuntimeEnvironment.getApplication()
        // No screen on this device answers the system's install confirmation.
        shadowOf(app).checkActivities(true)
        // Wraps a confirmation intent for session 7; since nothing can open it, setup() alone must
        // leave the activity finishing.
        val intent = Intent(app, ConfirmationIntentWrapperActivity2::class.java)
            .putExtra("confirmation_intent", Intent("android.content.pm.action.CONFIRM_INSTALL"))
            .putExtra(ConfirmationIntentWrapperActivity2.EXTRA_SESSION_ID, 7)
        val controller = Robolectric.buildActivity(ConfirmationIntentWrapperActivity2::class.java, intent).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()

        // broadcastIntents holds every broadcast sent so far through this test's application.
        val reports = shadowOf(app).broadcastIntents
            .filter { it.action == "com.norvinor.sai.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT" }
        // Exactly one report, carrying status -322; a second report would make the list longer.
        assertEquals(listOf(-322), reports.map { it.getIntExtra(PackageInstaller.EXTRA_STATUS, 0) })
        // Nothing was started, so the confirmation was not shown.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anArchiveInstallStillRunningCanBeCancelledFromItsReboundRow() {
        val app = RuntimeEnvironment.getApplication()
        val archive = File(app.cacheDir, "game.zip")
        // A zip with one entry, game.apk, of 1000 zero bytes.
        ZipOutputStream(archive.outputStream()).use { it.putNextEntry(ZipEntry("game.apk")); it.write(ByteArray(1000)) }
        // Gives external storage 1000 total, free and available blocks.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val list = ListView(host)
        val adapter = FileExplorerAdapter(host)
        adapter.setItems(listOf(mapOf<String, Any>("FileName" to "game.zip", "FileVersion" to "", "FileInfo" to "", "FilePath" to archive.path)))
        // With no convertView, getView makes a new row; clicking it starts the archive install.
        val row = adapter.getView(0, null, list)
        row.performClick()

        // The row scrolls off and back while the archive is still being unpacked.
        adapter.getView(0, row, list)
        // The row view was passed back as convertView, so the rebound row must show 取消 while the
        // install runs and 安装 once the second click cancels it.
        val bar = row.findViewById<ProgressBar>(com.norvinor.gamebox.R.id.tv_operation)!!
        assertEquals("取消", bar.getText())
        row.performClick()
        assertEquals("安装", bar.getText())
        // The cancelled task ends before the next test starts.
        val ended = CountDownLatch(1)
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so the latch counts down only
        // after the tasks queued before it end; await gives up after 15 s.
        AsyncTask.SERIAL_EXECUTOR.execute { ended.countDown() }
        ended.await(15, TimeUnit.SECONDS)
        // Runs the main-thread work those tasks posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(shadows = [UnansweredSession::class])
    fun aSmallInstallWaitingOnTheUsersConfirmationIsNotTimedOut() {
        val screen = installAwaitingConfirmation()
        // Longer than the second a package under 20 MiB is given.
        val end = System.currentTimeMillis() + 2500
        // waitFor serves here as a 2.5 s pause that keeps idling the main looper, so a timeout
        // posted there would have run.
        waitFor { System.currentTimeMillis() > end }
        // No dialog and a screen still open mean no timeout fired.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(screen.isFinishing)
    }

    @Test
    @Config(shadows = [UnansweredSession::class])
    fun aConfirmationTheDeviceCannotOpenFailsTheWaitingInstall() {
        val app = RuntimeEnvironment.getApplication()
        installAwaitingConfirmation()
        // Waits until the screen has started the confirmation activity in answer to the
        // pending-user-action broadcast.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // No screen on this device answers the system's install confirmation.
        shadowOf(app).checkActivities(true)
        // The queued confirmation goes to ConfirmationIntentWrapperActivity2, which nothing on the
        // device can open, and the install screen then shows its error dialog.
        Robolectric.buildActivity(ConfirmationIntentWrapperActivity2::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals(app.getString(com.norvinor.gamebox.R.string.installer_error_lidl_rom),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.trim())
    }

    /** A one-APK folder committed for install, and the system's request that the user confirm it. */
    private fun installAwaitingConfirmation(): SAIInstallActivity {
        val app = RuntimeEnvironment.getApplication()
        val folder = File(app.cacheDir, "small").apply { mkdirs() }
        File(folder, "base.apk").writeBytes(ByteArray(100))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SAIInstallActivity.startActivity(host, folder, false)
        val screen = Robolectric.buildActivity(SAIInstallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { isCommitted(screen) }
        val session = app.packageManager.packageInstaller.allSessions.single()
        // STATUS_PENDING_USER_ACTION with a confirmation intent in EXTRA_INTENT, the way the
        // system asks for the user's confirmation.
        app.sendBroadcast(Intent("android.content.pm.extra.LEGACY_STATUS").setPackage(app.packageName)
            .putExtra(PackageInstaller.EXTRA_SESSION_ID, session.sessionId)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, Intent("android.content.pm.action.CONFIRM_INSTALL")))
        return screen
    }

    /** A committed session that the system answers only by the broadcasts a test sends. */
    @Implements(PackageInstaller.Session::class)
    class UnansweredSession : ShadowPackageInstaller.ShadowSession() {
        @Implementation
        override fun commit(statusReceiver: IntentSender) {}
    }

    /**
     * The screen counts as committed once messageView shows this exact text; a missing view gives
     * null and so false.
     */
    private fun isCommitted(screen: SAIInstallActivity) =
        screen.findViewById<android.widget.TextView>(com.norvinor.gamebox.R.id.messageView)?.text == "文件加载完毕，等待系统安装"
}
