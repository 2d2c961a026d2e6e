/*
 * Registers a listener on a bare View that records each callback in order. It then lays the view
 * out at screen height, at half of it and at full height again, and checks that exactly one shown
 * and then one hidden came back.
 */
package com.norvinor.market.util

import android.view.View
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A root view whose bottom edge rises by more than a third of the screen has the keyboard shown. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class SoftKeyboardDetectorTest {
    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun theKeyboardOpeningAndClosingIsReportedInThatOrder() {
        val events = mutableListOf<String>()
        val root = View(RuntimeEnvironment.getApplication())
        SoftKeyboardDetector(root.context).setKeyboardListener(root, object : SoftKeyboardDetector.KeyboardListener {
            override fun onKeyboardShown(keyboardHeight: Int) { events.add("shown") }
            override fun onKeyboardHidden(keyboardHeight: Int) { events.add("hidden") }
        })
        val height = ScreenUtils.getScreenHeight()
        root.layout(0, 0, 100, height)
        // Worked example: for a screen height of 1920 the bottom edge goes from 1920 to 960, a
        // rise of 960, above the third of 640.
        root.layout(0, 0, 100, height / 2)
        root.layout(0, 0, 100, height)
        assertEquals(listOf("shown", "hidden"), events)
    }
}
