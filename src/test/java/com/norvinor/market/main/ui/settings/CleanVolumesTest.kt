/*
 * Seeds the app cache directory from CacheDirUtils with a leftover folder, then opens
 * VolumeCleanerActivity. It reads the activity's VolumeCleanerViewModel to see what the scan
 * found. The first test waits for the 2048-byte folder under apps, selects it through the view
 * model's LiveData, clicks the button, and checks the folder is gone while apps stays. The second
 * test removes MyZip and checks that a folder under MyZipGame still shows up in the application
 * cache list. waitFor polls for up to ten seconds and gives up silently.
 */
package com.norvinor.market.main.ui.settings

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.util.CacheDirUtils
import com.norvinor.stub.server.StubApiServer
import java.io.File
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
import org.robolectric.annotation.Config

/** The volume cleaner finds a leftover game folder in the app's storage and deletes it once selected. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class CleanVolumesTest {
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
        // On timeout, the loop ends without failing, and the assertions that follow report the
        // result.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLeftoverGameFolderIsFoundAndRemoved() {
        val root = CacheDirUtils.getAppCacheDir(RuntimeEnvironment.getApplication())
        // mkdirs creates apps and old.game together, so the folder exists before the activity
        // scans.
        val junk = File(root, "apps/old.game").apply { mkdirs() }
        // The 2048 bytes written here are the size the scan must report for the native game group.
        File(junk, "data.bin").writeBytes(ByteArray(2048))

        val activity = Robolectric.buildActivity(VolumeCleanerActivity::class.java).setup().get()
        // Asking the activity's provider yields the instance scoped to that activity, so the
        // LiveData read here belong to the screen.
        val viewModel = ViewModelProvider(activity)[VolumeCleanerViewModel::class.java]
        val button = activity.findViewById<com.norvinor.core.widget.ProgressBar>(R.id.progressBar)!!
        // The scan counts as done once the folder is listed and the button's text equals 清理;
        // checking both avoids reading a half-finished scan.
        waitFor { viewModel.nativeGameFilesLiveData.value?.contains(junk) == true && button.getText() == "清理" }
        assertEquals(2048L, viewModel.nativeGameVolumeSizeLiveData.value)

        // Ticking the group selects its files, as the group's box does.
        viewModel.nativeGameSelectedFilesLiveData.value = setOf(junk)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        button.performClick()
        waitFor { !junk.exists() && button.getText() == "清理" }

        assertFalse(junk.exists())
        // Only old.game is removed; its parent apps folder must remain.
        assertTrue(File(root, "apps").exists())
        assertEquals("清理", button.getText())
    }

    @Test
    fun anArchiveFolderIsFoundWhenTheZipFolderIsMissing() {
        val root = CacheDirUtils.getAppCacheDir(RuntimeEnvironment.getApplication())
        // Removing MyZip first means the scan runs with that folder absent.
        File(root, "MyZip").deleteRecursively()
        val leftover = File(root, "MyZipGame/old.game").apply { mkdirs() }
        File(leftover, "data.bin").writeBytes(ByteArray(1024))

        val activity = Robolectric.buildActivity(VolumeCleanerActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[VolumeCleanerViewModel::class.java]
        val button = activity.findViewById<com.norvinor.core.widget.ProgressBar>(R.id.progressBar)!!
        waitFor { viewModel.applicationCacheFilesLiveData.value?.contains(leftover) == true && button.getText() == "清理" }

        assertTrue(viewModel.applicationCacheFilesLiveData.value!!.contains(leftover))
    }
}
