/*
 * Covers batch import of emulator ROMs in three places: the result screen scanning a folder, the
 * platform picker on the batch tab of EmuGameImportActivity, and
 * EmulatorGameBatchImportViewModel.startImport marking rows. Where a scan or import runs, the
 * emulator list is first loaded into EmulatorSharePreference from JSON, giving EmuType 3 one
 * emulator package. Scanning and importing run off the main thread, so the tests poll against a
 * deadline while advancing the main looper.
 */
package com.norvinor.market.ui.activity

import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.entity.EmulatorDataEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.game.EmuGameImportBatchFragment
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Batch import of a folder: the result screen scans the folder for the emulator's ROMs and lists
 * each one it finds, ready to import; on the batch tab the first tap on the platform opens its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class BatchImportEmuGamesTest {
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

    @Test
    fun theRomsOfTheFolderAreListed() {
        // The emulator list as the init data brings it.
        EmulatorSharePreference.reloadEmulators(JSON.parseArray(
            """[{"EmuType":3,"EmuName":"GBA","Simulator":[{"Title":"GBA Emu","PackageName":"com.example.gbaemu","VersionCode":1}]}]""",
            EmulatorDataEntity::class.java))
        // The folder holds a .gba file and a text file; the expected list leaves out notes.txt.
        val folder = File(Environment.getExternalStorageDirectory(), "Roms")
        folder.mkdirs()
        File(folder, "Pocket Quest.gba").writeBytes(ByteArray(3000) { it.toByte() })
        File(folder, "notes.txt").writeText("not a rom")
        // A bare AppCompatActivity hosts startActivity, so the intent built from type 3 and the
        // folder path can be captured and replayed.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BatchImportEmuGameResultActivity.startActivity(host, 3, folder.path)
        val screen = Robolectric.buildActivity(BatchImportEmuGameResultActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        val end = System.currentTimeMillis() + 15_000
        // Maps the adapter's rows to file names; each row is cast to ImportFileAndAppModel, and
        // its file must be set.
        val listed = { (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as EmulatorGameBatchImportViewModel.ImportFileAndAppModel).file!!.name } }
        // Polls for up to 15 s of real time until the scan fills the list.
        while (listed().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(listOf("Pocket Quest.gba"), listed())
    }

    @Test
    fun theFirstTapOnThePlatformOpensItsList() {
        val activity = Robolectric.buildActivity(EmuGameImportActivity::class.java).setup().get()
        // Tab 1 is the batch tab; the idle lets its page fragment attach before it is looked up.
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<EmuGameImportBatchFragment>().single().requireView()
        // A single click, the first, must be enough to show the platform list.
        page.findViewById<View>(R.id.optionParentView)!!.performClick()

        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.platformRecyclerView)!!.visibility)
    }

    @Test
    fun eachImportedRomCountsAsDone() {
        EmulatorSharePreference.reloadEmulators(JSON.parseArray(
            """[{"EmuType":3,"EmuName":"GBA","Simulator":[{"Title":"GBA Emu","PackageName":"com.example.gbaemu","VersionCode":1}]}]""",
            EmulatorDataEntity::class.java))
        val rom = File(Environment.getExternalStorageDirectory(), "Roms/Pocket Quest.gba")
        rom.parentFile!!.mkdirs()
        rom.writeBytes(ByteArray(3000) { it.toByte() })
        // The view model is driven directly, without a screen, and given one row at index 0 that
        // pairs the ROM file with app 1.
        val model = EmulatorGameBatchImportViewModel()
        model.importDataList.value = listOf(EmulatorGameBatchImportViewModel.ImportFileAndAppModel(
            file = rom, appModel = AppModel().apply { appId = 1L; appName = "Pocket Quest" }))
        // startImport runs on Dispatchers.IO and is passed type 3 and false; the job's isCompleted
        // flag ends the wait.
        val run = GlobalScope.launch(Dispatchers.IO) { model.startImport(3, false) }
        val end = System.currentTimeMillis() + 15_000
        while (!run.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // One more idle delivers any value posted as the job finished.
        shadowOf(Looper.getMainLooper()).idle()

        // The single imported row, index 0, must end up in selectedIndices.
        assertEquals(setOf(0), model.selectedIndices.value)
    }
}
