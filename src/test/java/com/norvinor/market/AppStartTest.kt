package com.norvinor.market

import androidx.work.WorkManager
import app.activities.AppSettings
import com.norvinor.core.log.LogSaveWork
import com.norvinor.core.utils.AppLogger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app starts from the launcher intent (splash, agreement accepted, guide skipped by a tap) and
 * reaches its home screen, which asks the stand-in server for its init data and takes it in; the
 * manifest's providers have set up WorkManager, which takes the log entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class AppStartTest {
    @Test
    fun startsAndReachesHomeWithItsData() {
        val answers = javaClass.getResource("/start/home.tsv")!!.readText().lines()
        val start = AppStart(answers)
        try {
            start.run(60) { AppSettings.isHoliday() }
            val report = start.report()
            assertTrue(report, start.isHome(start.current))
            assertTrue(report, start.server.requests().any { it.page == "Method/Init.aspx" })
            // "IsHoliday" is true only in the stand-in server's answer.
            assertTrue(report, AppSettings.isHoliday())
            assertTrue(report, report.contains("[press skipView]"))
            AppLogger.saveLogToFile("AppStartTest", "started")
            assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(LogSaveWork::class.java.name).get().isNotEmpty())
        } finally {
            start.stop()
            AppInstances.release()
        }
    }
}
