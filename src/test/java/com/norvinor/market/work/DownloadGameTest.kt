/*
 * Runs a game download end to end in Robolectric with two loopback servers. StubApiServer answers
 * the app's API calls and records them, while a JDK HttpServer serves the apk bytes at /game.apk.
 * startDownload grants storage and install permissions, registers free space, builds an AppModel
 * whose link points at the file server and starts the download through DownloadProgressBarHelper.
 * The tests then poll with waitFor and read the outcome from the database row, the recorded API
 * acts, the started install intent, the downloads list and toasts. Any other path on the file
 * server, such as missing.apk, gets HttpServer's 404.
 */
package com.norvinor.market.work

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import app.config.HostManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.Permission
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ui.activity.DownloadNewActivity
import com.norvinor.market.work.helper.DownloadProgressBarHelper
import com.norvinor.market.work.util.getDownloadKey
import com.norvinor.stub.server.StubApiServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/**
 * A game's download button starts the download through the app's download chain: the file comes
 * from a loopback server, the row in the database reaches "done", the downloads screen lists it,
 * the apk goes to the system installer, and the package-added broadcast finishes it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class DownloadGameTest {
    private lateinit var server: StubApiServer
    private lateinit var files: HttpServer
    /**
     * Byte i is i % 251, so the pattern restarts every 251 bytes (byte 251 is 0 again, byte 300 is
     * 49). A shifted or cut copy then fails contentEquals, and the 40,000 length is also sent as
     * Content-Length and set as fileSize.
     */
    private val apk = ByteArray(40_000) { (it % 251).toByte() }

    @Before
    fun setUp() {
        // FileProvider keeps the first test's storage root; each test here has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        // Port 0 picks a free port, read back through files.address.port in startDownload; a
        // backlog of 0 takes the system default.
        files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.createContext("/game.apk") { ex ->
            ex.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            // HEAD gets the length only in a header and -1, which tells sendResponseHeaders there
            // is no body; GET sends all 40,000 bytes with that exact length.
            if (ex.requestMethod == "HEAD") {
                ex.responseHeaders.add("Content-Length", apk.size.toString())
                ex.sendResponseHeaders(200, -1)
            } else {
                ex.sendResponseHeaders(200, apk.size.toLong())
                ex.responseBody.use { it.write(apk) }
            }
            ex.close()
        }
        files.start()
    }

    @After
    fun tearDown() {
        // stop(0) closes the file server without waiting for open exchanges.
        files.stop(0)
        server.stop()
        AppInstances.release()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gathers the data lists of every RecyclerView under v whose adapter is a BaseQuickAdapter;
     * other adapters and views add nothing.
     */
    private fun listed(v: View): List<Any?> = when (v) {
        is RecyclerView -> (v.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()
        is ViewGroup -> (0 until v.childCount).flatMap { listed(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Grants storage and installing apps, gives the device free space, and taps download. */
    private fun startDownload(link: String): DownloadNewActivity {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // Gives the root directory 1000 total, free and available blocks.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1000, 1000, 1000)
        val activity = Robolectric.buildActivity(DownloadNewActivity::class.java).setup().get()
        val app = AppModel().apply {
            // appId 4242 and versionCode 3 come back in findDownload(4242L, 1, 3) to fetch this
            // row.
            appId = 4242L; platform = 1; classType = 1; appName = "Test Game"
            packageName = "com.example.testgame"; versionCode = 3; versionName = "1.2"
            fileSize = apk.size.toLong()
            fileLink = "http://127.0.0.1:${files.address.port}/$link"
        }
        DownloadProgressBarHelper.startDownloadByClick(activity, app, null, false)
        return activity
    }

    @Test
    fun aGameIsDownloadedListedAndHandedToTheInstaller() {
        val context = RuntimeEnvironment.getApplication()
        startDownload("game.apk")
        val dao = AppDataBase.getInstance().appDao
        // peek leaves the queued start in place, so nextStartedActivity below still returns it.
        waitFor { shadowOf(context).peekNextStartedActivity() != null }

        val row = runBlocking { dao.findDownload(4242L, 1, 3) }!!
        // 200 is the status a finished row holds here; the failure test checks it is not reached.
        assertEquals(200, row.downloadStatus)
        assertEquals(apk.size.toLong(), row.downloadCompleteSize)
        val apkFile = File(row.downloadPath!!)
        assertTrue(apkFile.readBytes().contentEquals(apk))
        // Only acts starting with Down are compared, in order, so other API calls don't matter.
        assertEquals(listOf("DownStart", "DownEnd"), server.requests().map { it.act() }.filter { it.startsWith("Down") })
        val install = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Only the end of the data URI is compared with the apk's file name.
        assertTrue(install.data.toString().endsWith(apkFile.name))

        // A second downloads screen is built after the row exists, and the wait lasts until its
        // list holds the row's download key.
        val list = Robolectric.buildActivity(DownloadNewActivity::class.java).setup().get()
        waitFor { listed(list.window.decorView).contains(row.getDownloadKey()) }
        assertTrue(listed(list.window.decorView).contains(row.getDownloadKey()))

        // Once installed, the downloaded apk is removed (the setting's default).
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.testgame")))
        // Waits until the file is gone after the package-added broadcast.
        waitFor { !apkFile.exists() }
        assertFalse(apkFile.exists())
    }

    @Test
    fun aMissingFileStopsWithTheServersMessage() {
        startDownload("missing.apk")
        // The app's toasts carry their text in their own view.
        val toastText = { (ShadowToast.getLatestToast()?.view?.let { texts(it) }).orEmpty() }
        waitFor { toastText().isNotEmpty() }

        assertEquals(listOf("服务器下载文件未找到，请联系客服!"), toastText())
        val row = runBlocking { AppDataBase.getInstance().appDao.findDownload(4242L, 1, 3) }!!
        // The row exists but never reached 200, and no DownStart was recorded.
        assertNotEquals(200, row.downloadStatus)
        assertTrue(server.requests().none { it.act() == "DownStart" })
    }
}
