/*
 * Runs the cloud-save restore flow under Robolectric against two local HTTP servers. One server
 * answers the app's API calls through HostManager; the other serves a fixed 500-byte zip. The
 * first test opens the detail screen for share 555 and taps its download button. It waits for the
 * dialog to finish, checks the download row and the file's bytes, then confirms and checks the
 * intent sent to the game's archive activity. The second test calls
 * CloudArchiveUtil.showImportWarning directly and checks how the archive activity is launched.
 * Both servers bind to port 0 in setUp, so their addresses are only known once each test runs.
 */
package com.norvinor.market.main.ui.game

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.data.database.AppDataBase
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.config.HostManager
import com.hjq.permissions.Permission
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.util.CloudArchiveUtil
import com.norvinor.stub.server.StubApiServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
/**
 * Restoring a cloud save: the detail screen's import button downloads the save through the download
 * manager (platform 100), and on confirming, the file goes to the game's archive screen.
 */
class RestoreSaveTest {
    /**
     * The API server, started fresh for each test; its host URL is set as the only host, so the
     * app's API requests reach it until tearDown stops it.
     */
    private lateinit var server: StubApiServer
    /**
     * Serves only the save file's path; its port goes into the FileLink of the detail answer, so
     * it must start before that answer is written.
     */
    private lateinit var files: HttpServer
    /**
     * Byte i is i % 13, so a short, padded or shifted download fails the contentEquals check
     * further down.
     */
    private val save = ByteArray(500) { (it % 13).toByte() }

    @Before
    fun setUp() {
        // FileProvider keeps the first test's storage root; each test here has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one.
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
        files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.createContext("/saves/77.zip") { ex ->
            ex.responseHeaders.add("Content-Type", "application/zip")
            // A HEAD answer carries the size in Content-Length, and a length of -1 tells
            // HttpServer that no body follows.
            if (ex.requestMethod == "HEAD") {
                ex.responseHeaders.add("Content-Length", save.size.toString())
                ex.sendResponseHeaders(200, -1)
            } else {
                // A GET answer sends exactly save.size bytes as a fixed-length body.
                ex.sendResponseHeaders(200, save.size.toLong())
                ex.responseBody.use { it.write(save) }
            }
            // Both branches end here, closing the exchange whether or not a body was written.
            ex.close()
        }
        files.start()
    }

    @After
    fun tearDown() {
        // Stopping with delay 0 does not wait for open exchanges, and AppInstances is released
        // only after both servers are down.
        files.stop(0)
        server.stop()
        AppInstances.release()
    }

    /** Runs the main looper until done() holds; with step, the looper's clock moves on too. */
    private fun waitFor(step: Long = 0, done: () -> Boolean) {
        // The wait is capped at 15 seconds of wall time and then gives up silently, leaving the
        // assertions to report what went wrong.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            // The sleep gives other threads, such as the download and the database, real time to
            // post their results to the main looper.
            Thread.sleep(20)
        }
        // This last idle runs whatever the final check's work posted, even after a timeout.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A depth-first search that returns the first TextView whose text equals text exactly, or null
     * if none does.
     */
    private fun withText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    /**
     * A depth-first search that returns the first ProgressBar, the widget type the download button
     * uses, or null.
     */
    private fun progressButton(v: View): ProgressBar? = if (v is ProgressBar) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { progressButton(g.getChildAt(it)) } }

    @Test
    fun aCloudSaveIsDownloadedAndHandedToTheGame() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // This registers 1000 blocks, all free and available, on the root directory, so free-space
        // queries on that path return non-zero.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1000, 1000, 1000)
        // The game (version 5) is installed with its archive screen.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.savegame"; versionName = "1.5"; longVersionCode = 5
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName("com.example.savegame", "com.norvinor.archive.AWArchiveActivity"))
        // The detail ties share 555 to app 77 and to package com.example.savegame version 5,
        // matching the package installed above.
        server.answer("App/AppShareDetail.aspx", "*", """{"Code":0,"Message":"","Id":555,"AppId":77,"AppName":"Save Game",
            "PackageName":"com.example.savegame","VersionCode":5,"VersionName":"1.5","FileSize":${save.size},
            "FileLink":"http://127.0.0.1:${files.address.port}/saves/77.zip","ShareTitle":"Stage 3"}""")

        // setup() runs create, start and resume with the ID extra 555, which the detail request
        // depends on.
        val activity = Robolectric.buildActivity(CloudArchiveDetailForAllUserActivity::class.java,
            Intent(context, CloudArchiveDetailForAllUserActivity::class.java).putExtra("ID", 555L)).setup().get()
        val importButton = activity.findViewById<ProgressBar>(R.id.downloadButton)!!
        // The button takes taps before the detail has come; the import needs the detail.
        waitFor { activity.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Stage 3" }
        importButton.performClick()
        // The download dialog binds its button to the download record, then clicks it itself.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { progressButton(it) }?.hasOnClickListeners() == true }
        // A step of 50 ms moves the looper's clock forward while it polls for the dialog's 已确认
        // text.
        waitFor(50) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { withText(it, "已确认") } != null }
        // This looks up the download row for app 77 on platform 100; the !! makes a missing row
        // fail right here.
        val row = runBlocking { AppDataBase.getInstance().appDao.findDownloadByApp(77L, 100) }!!
        assertEquals(200, row.downloadStatus)
        assertEquals(100, row.platform)
        val saveFile = File(row.downloadPath!!)
        assertTrue(saveFile.readBytes().contentEquals(save))

        // Confirming hands the downloaded save to the game's archive screen to write back.
        withText(ShadowDialog.getLatestDialog().window!!.decorView, "已确认")!!.performClick()
        // This waits until any activity start has been recorded on the application, then takes
        // that start.
        waitFor { shadowOf(context).peekNextStartedActivity() != null }
        val import = shadowOf(context).nextStartedActivity
        assertEquals(ComponentName("com.example.savegame", "com.norvinor.archive.AWArchiveActivity"), import.component)
        assertEquals("Import", import.getStringExtra("operation_type"))
        val uri = import.getParcelableExtra<Uri>("filePathUri")!!
        // Only the URI's tail is compared, so the check holds whatever prefix the URI carries.
        assertTrue(uri.toString().endsWith(saveFile.name))
    }

    @Test
    fun theGamesArchiveScreenIsStartedForItsResultInThisTask() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.savegame"; versionName = "1.5"; longVersionCode = 5
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName("com.example.savegame", "com.norvinor.archive.AWArchiveActivity"))
        // A bare AppCompatActivity is enough to host the dialog, since the warning is shown
        // through CloudArchiveUtil directly.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val saveFile = File(context.cacheDir, "77.zip").apply { writeBytes(save) }
        // The entity names the same package and version 5 as the installed game, and the path
        // points at the 500-byte file in cacheDir.
        CloudArchiveUtil.showImportWarning(activity, CloudArchiveEntity().apply { packageName = "com.example.savegame"; versionCode = 5 }, saveFile.path)
        shadowOf(Looper.getMainLooper()).idle()
        withText(ShadowDialog.getLatestDialog().window!!.decorView, "已确认")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The caller reads the import's outcome from the result, which a new-task launch would cancel at once.
        val import = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10086, import.requestCode)
        // ANDing the flags with FLAG_ACTIVITY_NEW_TASK must give 0, meaning that flag is not set.
        assertEquals(0, import.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
