/*
 * Covers importing emulator games with Robolectric and a fresh StubApiServer per test. One test
 * follows the single-import screen from the file explorer's result to a copied ROM and its
 * database row. Two tests check that MyEmuGameListFragment leaves no EventBus observers after
 * importing is asked for twice. Two more check that an icon pick and a cover crop still reach game
 * 7 after the activity is recreated in between. Private fields and the internal
 * requestImportPermission function are reached by reflection, so renaming them breaks these tests
 * only at run time.
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.config.HostManager
import bus.EventBus
import com.alibaba.fastjson.JSON
import com.hjq.permissions.Permission
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.EmulatorDataEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.ui.activity.EmuFileExplorerActivity
import com.norvinor.market.ui.activity.EmuGameInfoModifyActivity
import com.norvinor.market.ui.activity.EmuGameImportActivity
import com.norvinor.market.ui.fragment.MyEmuGameListFragment
import com.norvinor.stub.server.StubApiServer
import io.reactivex.subjects.Subject
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
/**
 * Single import of an emulator game: the import screen opens the file explorer, takes the ROM it
 * returns, and copies it into the emulator game folder with an imported record in the database.
 */
class ImportEmuGameTest {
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
     * Polls for up to 15 seconds of real time and returns quietly on timeout, leaving the
     * following assertions to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRomFromStorageIsImported() {
        val context = RuntimeEnvironment.getApplication()
        // With storage granted, the import goes straight on without stopping at a permission
        // request.
        shadowOf(context).grantPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        // The emulator list as the init data brings it.
        EmulatorSharePreference.reloadEmulators(JSON.parseArray(
            """[{"EmuType":3,"EmuName":"GBA","Simulator":[{"Title":"GBA Emu","PackageName":"com.example.gbaemu","VersionCode":1}]}]""",
            EmulatorDataEntity::class.java))
        // The file name without its extension becomes the game name "Test Rom", which is checked
        // below.
        val rom = File(Environment.getExternalStorageDirectory(), "Games/Test Rom.gba")
        rom.parentFile!!.mkdirs()
        // Byte values wrap every 256 (index 256 is 0 again), so the 3000 bytes are not uniform and
        // the content comparison at the end would catch a shifted or cut-short copy.
        rom.writeBytes(ByteArray(3000) { it.toByte() })

        // Class type 3 matches EmuType 3 in the emulator list loaded above and reappears as
        // row.classType.
        val controller = Robolectric.buildActivity(EmuGameImportActivity::class.java,
            Intent(context, EmuGameImportActivity::class.java).putExtra("arg.class_type", 3)).setup()
        val activity = controller.get()
        // Idling lets the fragment transaction run so the import fragment exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<EmuGameImportSingleFragment>().single()
        // The screen's view model (internal to the app module).
        val vm = EmuGameImportSingleFragment::class.java.getDeclaredField("mViewModel")
            .apply { isAccessible = true }.get(fragment) as ImportEmulatorGameViewModel
        // The first tap on the platform opens its list.
        fragment.requireView().findViewById<android.view.View>(com.norvinor.gamebox.R.id.optionParentView)!!.performClick()
        // The first tap on the option row must open the platform list.
        assertEquals(android.view.View.VISIBLE, fragment.requireView().findViewById<android.view.View>(com.norvinor.gamebox.R.id.platformRecyclerView)!!.visibility)
        fragment.requireView().findViewById<android.view.View>(com.norvinor.gamebox.R.id.lookButton)!!.performClick()
        // The look button starts the explorer for a result. nextStartedActivityForResult consumes
        // that record and keeps the intent for the reply.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EmuFileExplorerActivity::class.java.name, picker.intent.component!!.className)
        // The explorer's answer is a "path" extra holding the ROM's absolute path.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("path", rom.absolutePath))
        waitFor { vm.importFileLiveData.value != null }
        assertEquals("Test Rom", vm.importFileLiveData.value!!.appModel!!.appName)
        // What the emulator check hands on once the emulator is set up.
        vm.importStatusLiveData.value = ImportEmulatorGameViewModel.ImportStatus(true, -1f)
        // The import is done when the status reaches not-running at 100.
        waitFor { vm.importStatusLiveData.value == ImportEmulatorGameViewModel.ImportStatus(false, 100f) }

        // runBlocking is used because the DAO call suspends. The row is matched by fileLink equal
        // to the source ROM's path.
        val row = runBlocking { AppDataBase.getInstance().appDao.queryAllDownloads() }.single { it.fileLink == rom.absolutePath }
        assertTrue(row.isImported)
        assertEquals(2, row.platform)
        assertEquals(3, row.classType)
        assertEquals("Test Rom", row.appName)
        // The row's downloadStatus must be 200 after the import.
        assertEquals(200, row.downloadStatus)
        val copy = File(row.downloadPath!!)
        // The copy must sit under the emulator game folder and match the source byte for byte.
        assertTrue(copy.absolutePath.contains("/25game/emuGame/"))
        assertTrue(copy.readBytes().contentEquals(rom.readBytes()))
    }

    /** My emulator games, with storage and installing granted, so that importing opens at once. */
    private fun openGameList(): ActivityController<ContainerActivity> {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        // Package installs are allowed as well, so tapping import does not stop at the
        // install-permission screen.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // ContainerActivity builds the fragment named by class name in its FRAGMENT extra.
        return Robolectric.buildActivity(ContainerActivity::class.java, Intent(context, ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, MyEmuGameListFragment::class.java.name)).setup()
    }

    /** Whether anything still listens on the app's event bus. */
    private fun busHasListeners() = (EventBus::class.java.getDeclaredField("subject").apply { isAccessible = true }
        .get(EventBus.getInstance()) as Subject<*>).hasObservers()

    @Test
    fun leavingTheGameListAfterImportingTwiceLeavesNothingListening() {
        val controller = openGameList()
        // Each round waits for a newly started activity. nextStartedActivity consumes the record,
        // so the second wait really needs a second start.
        repeat(2) {
            controller.get().findViewById<android.view.View>(com.norvinor.gamebox.R.id.importButton)!!.performClick()
            waitFor { shadowOf(controller.get()).nextStartedActivity != null }
        }
        // Runs the whole teardown. After destroy, the bus's subject must have no observers left.
        controller.pause().stop().destroy()
        assertFalse(busHasListeners())
    }

    @Test
    fun leavingTheGameListAfterRequestingImportTwiceLeavesNothingListening() {
        val controller = openGameList()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<MyEmuGameListFragment>().single()
        // The request is internal to the app module.
        val request = Class.forName("com.norvinor.market.ui.fragment.RequestImportPermissionKt").declaredMethods
            .single { it.name == "requestImportPermission" }
        repeat(2) {
            // A suspend function called through reflection takes the continuation as its last
            // argument. suspendCoroutineUninterceptedOrReturn hands over the launch's continuation
            // and passes on whatever invoke returns, either a value or the suspension marker.
            fragment.lifecycleScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { request.invoke(null, fragment, it) } }
            waitFor { shadowOf(controller.get()).nextStartedActivity != null }
        }
        controller.pause().stop().destroy()
        assertFalse(busHasListeners())
    }

    /**
     * Depth-first, returning the first view whose text equals the given string exactly. Unlike a
     * visibility-aware walk, it also finds hidden views.
     */
    private fun textView(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aPictureChosenWhileTheGameListIsRecreatedIsCroppedForItsGame() {
        val controller = openGameList()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<MyEmuGameListFragment>().single()
        // The list's icon picker, as "设置图标" on game 7 launches it (private to the screen).
        @Suppress("UNCHECKED_CAST")
        val picker = MyEmuGameListFragment::class.java.getDeclaredField("iconPickLauncher")
            .apply { isAccessible = true }.get(fragment) as ActivityResultLauncher<Bundle>
        // The Bundle carries app id 7 under the key the launcher reads, and launching records a
        // started activity for result.
        picker.launch(Bundle().apply { putLong("extra.app.id.key", 7L) })
        val pick = shadowOf(controller.get()).nextStartedActivityForResult
        // recreate builds a new activity and fragment, and the pick result is dispatched by the
        // old request code to the new registry. The crop output named 7_icon.png then shows that
        // game 7 survived the recreate.
        val activity = controller.recreate().get()
        activity.activityResultRegistry.dispatchResult(pick.requestCode, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/external/images/media/1")))
        // The crop is confirmed in the dialog that follows the pick.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The !! fails at once if the dialog has no view with exactly that text.
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "前往裁剪")!!.performClick()
        // peek leaves the record in place so the next line can consume it.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("7_icon.png", crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment)
    }

    @Test
    fun aCoverCroppedWhileTheInfoScreenIsRecreatedIsSavedAsTheCover() {
        runBlocking {
            // Seeds game 7 on platform 2, the same pair findApp looks up at the end, so the info
            // screen has a row to load.
            AppDataBase.getInstance().appDao.insertDownload(AppModel().apply {
                appId = 7L; platform = 2; appName = "Test Rom"; classType = 3
            }, null, "", true)
        }
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(EmuGameInfoModifyActivity::class.java,
            Intent(context, EmuGameInfoModifyActivity::class.java).putExtra("ARG_CLASS_TYPE_APP_ID", 7L)).setup()
        // The name appearing shows that the screen finished loading the seeded row.
        waitFor { textView(controller.get().window.decorView, "Test Rom") != null }
        controller.get().findViewById<View>(com.norvinor.gamebox.R.id.coverImageView)!!.performClick()
        val pick = shadowOf(controller.get()).nextStartedActivityForResult
        // Receiving the picked image makes the screen start the crop step, which is recorded next.
        shadowOf(controller.get()).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/external/images/media/1")))
        val crop = shadowOf(controller.get()).nextStartedActivityForResult
        val activity = controller.recreate().get()
        // The crop result carries no data and reaches the recreated activity. The name 7_cover.png
        // can only come from what was kept across the recreate.
        activity.activityResultRegistry.dispatchResult(crop.requestCode, Activity.RESULT_OK, null)
        // The progress button saves the change and finishes the screen, so the wait ends on
        // isFinishing.
        activity.findViewById<View>(com.norvinor.gamebox.R.id.progressButton)!!.performClick()
        waitFor { activity.isFinishing }
        val cover = runBlocking { AppDataBase.getInstance().appDao.findApp(7L, 2) }!!.cover
        // contains rather than equals, so any folder in front of the file name is accepted.
        assertTrue("$cover", cover.orEmpty().contains("7_cover.png"))
    }
}
