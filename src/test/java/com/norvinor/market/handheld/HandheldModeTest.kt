package com.norvinor.market.handheld

import android.app.Activity
import android.app.UiModeManager
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.market.AppInstances
import com.norvinor.market.AppStart
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.handheld.ui.MainActivity
import com.norvinor.market.handheld.ui.gamedetail.GameDetailActivity
import com.norvinor.market.handheld.util.ModelUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On a TV the splash turns handheld mode on and routes to the handheld home, whose modules come
 * from the stand-in server; a game there opens the handheld game detail of that game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class HandheldModeTest {
    private val game = """{"EmuId":1001,"Title":"Handheld Test Game","Platform":2,"Icon":""}"""

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shown(activity: Activity?, text: String) = activity?.let { find(it.window.decorView, text) }

    @Test
    fun startsInHandheldModeAndOpensAGameFromHome() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(UiModeManager::class.java))
            .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val start = AppStart(listOf(
            "Method/Init.aspx\t*\t{\"Code\":0,\"Message\":\"\",\"ImageHost\":\"\",\"Notice\":[]}",
            "Handheld/DiyEmuGame.aspx\t*\t{\"Code\":0,\"PageIndex\":\"1\",\"PageSize\":\"10\",\"RowCount\":\"1\"," +
                "\"Data\":[{\"Style\":46,\"Title\":\"Hot\",\"Data\":[$game]}]}",
        ))
        try {
            start.run(60) { shown(start.current, "Handheld Test Game") != null }
            val report = start.report()
            assertTrue(report, start.current is MainActivity)
            assertTrue(ModelUtil.isHandheldMode())
            val title = shown(start.current, "Handheld Test Game")
            assertNotNull(report, title)

            // The game's card in the home module opens the handheld detail of that game.
            var item: View = title!!
            while ((item.parent as View) !is RecyclerView) item = item.parent as View
            item.performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(GameDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(1001L, intent.getLongExtra("extra_param_app_id", 0))
            val detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(detail.isFinishing)
        } finally {
            start.stop()
            AppInstances.release()
        }
    }
}
