package com.norvinor.core.log

import android.os.Looper
import androidx.startup.InitializationProvider
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * AppLogger.saveLogToFile (e.g. on an emulator launch) hands the entry to WorkManager, whose
 * LogSaveWork appends it to temp.log in the log directory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class SaveLogTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun aLogEntryIsWrittenToTheLogFile() {
        val app = RuntimeEnvironment.getApplication()
        // What the system does for an installed app: the default process is named after the
        // package (Robolectric leaves it null), and the manifest's providers start with it.
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")

        AppLogger.saveLogToFile("启动模拟器", "Old Game;com.example.emu")

        val log = File(AppLogger.getLogDirectory(), "temp.log")
        val end = System.currentTimeMillis() + 10_000
        while (!(log.exists() && log.readText().contains("Old Game")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val text = log.readText()
        assertTrue(text, text.contains("TAG = 启动模拟器\r\nmsg = Old Game;com.example.emu"))
    }
}
