package com.norvinor.sai

import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Installing a split game: the install screen writes the folder's APKs into one install session
 * and commits it; when the system reports success it says so, deletes the APKs it was asked to
 * delete and closes.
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
        val apks = listOf("base.apk", "split_config.arm64.apk").map { File(folder, it).apply { writeBytes(ByteArray(100)) } }
        File(folder, "readme.txt").writeText("not an apk")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SAIInstallActivity.startActivity(host, folder, true)
        val screen = Robolectric.buildActivity(SAIInstallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val installer = app.packageManager.packageInstaller
        waitFor { isCommitted(screen) }

        val session = installer.allSessions.single()
        // The installer's answer for the committed session, as the system sends it.
        app.sendBroadcast(Intent("android.content.pm.extra.LEGACY_STATUS").setPackage(app.packageName)
            .putExtra(PackageInstaller.EXTRA_SESSION_ID, session.sessionId)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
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
        val intent = Intent(app, ConfirmationIntentWrapperActivity2::class.java)
            .putExtra("confirmation_intent", Intent("android.content.pm.action.CONFIRM_INSTALL"))
            .putExtra(ConfirmationIntentWrapperActivity2.EXTRA_SESSION_ID, 7)
        val controller = Robolectric.buildActivity(ConfirmationIntentWrapperActivity2::class.java, intent).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()

        val reports = shadowOf(app).broadcastIntents
            .filter { it.action == "com.norvinor.sai.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT" }
        assertEquals(listOf(-322), reports.map { it.getIntExtra(PackageInstaller.EXTRA_STATUS, 0) })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun isCommitted(screen: SAIInstallActivity) =
        screen.findViewById<android.widget.TextView>(com.norvinor.gamebox.R.id.messageView)?.text == "文件加载完毕，等待系统安装"
}
