package com.norvinor.market.handheld

import android.app.UiModeManager
import android.content.res.Configuration
import com.norvinor.market.AppInstances
import com.norvinor.market.AppStart
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class HandheldModeTest {
    @Test
    fun startsInHandheldMode() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val start = AppStart(listOf("Method/Init.aspx\t*\t{\"Code\":0,\"Message\":\"\",\"IsHoliday\":true,\"ImageHost\":\"\",\"Notice\":[]}"))
        try {
            start.run(60) { true }
            println(start.report())
            println("CURRENT " + start.current)
        } finally {
            start.stop()
            AppInstances.release()
        }
    }
}
