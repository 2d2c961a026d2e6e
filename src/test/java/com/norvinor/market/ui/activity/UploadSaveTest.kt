package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.ui.adapter.SpecialImageGridAdapter
import com.norvinor.stub.server.StubApiServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
/**
 * Uploading a native game's save: the game chosen from the server's list is asked to export its
 * save, the zip goes to the stand-in server's upload page, and the link it gets back is published.
 * Its import view asks for a game's archive screen too. A share's title and description, edited on
 * its detail screen, go with its publishing.
 */
class UploadSaveTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        // FileProvider keeps the first test's storage root; each test here has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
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
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(v: View, id: Int): View? = if (v.id == id) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    @Test
    fun aSaveExportedByTheGameIsUploadedAndPublished() {
        val context = RuntimeEnvironment.getApplication()
        // The game is installed with its archive screen.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName("com.example.savegame", "com.norvinor.archive.AWArchiveActivity"))
        server.answer("App/AppShareList.aspx", "*",
            """{"Code":0,"Message":"","Data":[{"AppId":77,"AppName":"Save Game","PackageName":"com.example.savegame"}]}""")
        server.answer("upload", "UploadFile", """{"Code":0,"Message":"","filelink":"/saves/77.zip"}""")
        server.answer("", "UpAppShare", """{"Code":0,"Message":"555"}""")

        val activity = Robolectric.buildActivity(SelectNativeArchiveGameToUploadActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_game)!!
        waitFor { list.childCount > 0 }
        find(list.getChildAt(0), R.id.downloadButton)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        (find(root, R.id.et_name) as EditText).setText("Stage 3")
        (find(root, R.id.et_desc) as EditText).setText("Before the boss")
        find(root, R.id.tv_confirm)!!.performClick()

        // The game's archive screen is asked to export into a zip of this app's folder.
        val export = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.norvinor.archive.AWArchiveActivity", export.intent.component!!.className)
        assertEquals("Export", export.intent.getStringExtra("operation_type"))
        val zip = File(context.getExternalFilesDir(null), "game_archive").listFiles()!!.single()
        zip.writeBytes(ByteArray(500) { 7 })
        shadowOf(activity).receiveResult(export.intent, 99,
            Intent().putExtra("versionCode", "5").putExtra("versionName", "1.5"))
        // The zip is removed once the publish answer is in.
        waitFor { !zip.exists() }
        assertFalse(zip.exists())

        val upload = server.requests().single { it.act() == "UploadFile" }
        assertEquals("SaveShare", upload.params["FileTag"])
        assertEquals("77", upload.params["AppId"])
        assertEquals(zip.name, upload.params["application"])
        val share = server.requests().single { it.act() == "UpAppShare" }
        assertEquals("/saves/77.zip", share.params["FileLink"])
        assertEquals("Stage 3", share.params["Title"])
        assertEquals("5", share.params["VersionCode"])

        // The import names no game, so no archive screen is found: the install prompt shows.
        val views = ArrayList<View>()
        activity.window.decorView.findViewsWithText(views, activity.getString(R.string.archive_import), View.FIND_VIEWS_WITH_TEXT)
        views.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(prompt, "请先安装支持云存档的最新版本", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, prompt.size)
    }

    @Test
    fun anEmptyScreenshotGridOffersItsAddCell() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No screenshot list at all, with add on and the grid kept when empty; the adapter's
        // constructor is internal to the app module.
        val builder = SpecialImageGridAdapter.GridBuilder().apply { addEnabled = true; showWhenEmpty = true }
        val adapter = SpecialImageGridAdapter::class.java.getConstructor(builder.javaClass).newInstance(builder)
        var adds = 0
        adapter.setAddClickListener(AdapterView.OnItemClickListener { _, _, _, _ -> adds++ })
        val grid = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 2); this.adapter = adapter }
        activity.setContentView(grid)
        waitFor { grid.childCount > 0 }

        grid.findViewById<View>(R.id.addLayout)!!.performClick()
        assertEquals(1, adds)
    }

    @Test
    fun anEditedTitleAndDescriptionArePublished() {
        val context = RuntimeEnvironment.getApplication()
        server.answer("App/AppShareDetail.aspx", "*", """{"Code":0,"Message":"","Id":555,"AppId":77,"AppName":"Save Game",
            "Status":0,"ShareTitle":"Stage 3","Explain":"Before the boss","Screenshot":"http://127.0.0.1/a.jpg"}""")
        server.answer("app/share", "SaveAppShare", """{"Code":0,"Message":"已发布"}""")
        val activity = Robolectric.buildActivity(CloudArchiveDetailForShareActivity::class.java,
            Intent(context, CloudArchiveDetailForShareActivity::class.java).putExtra("ID", 555L)).setup().get()
        val edit = activity.findViewById<View>(R.id.iv_edit)!!
        waitFor { edit.hasOnClickListeners() }

        // The user renames the share in the edit dialog, then publishes it.
        edit.performClick()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        (find(root, R.id.et_name) as EditText).setText("Stage 4")
        (find(root, R.id.et_desc) as EditText).setText("After the boss")
        find(root, R.id.tv_confirm)!!.performClick()
        activity.findViewById<View>(R.id.tv_status)!!.performClick()
        waitFor { activity.isFinishing }

        val save = server.requests().single { it.act() == "SaveAppShare" }
        assertEquals("555", save.params["Id"])
        assertEquals("Stage 4", save.params["Title"])
        assertEquals("After the boss", save.params["Explain"])
    }
}
