package com.norvinor.market

import app.activities.AppSettings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app starts from the launcher intent (splash, agreement accepted) and reaches its home screen,
 * which asks the stand-in server for its init data and takes it in.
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
        } finally {
            start.stop()
            AppInstances.release()
        }
    }
}
