package com.norvinor.core.widget

import android.text.TextPaint
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.ceil

/**
 * EllipsizeTextView lays its text out through EllipsizingTextLayout before each draw; the laid-out
 * text is what the view shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EllipsizingTextLayoutTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun aLastCharacterThatWrapsAloneIsKept() {
        val paint = TextPaint().apply { textSize = 20f }
        // The line holds the first nine digits; the tenth goes to a line of its own.
        val width = ceil(paint.measureText("012345678")).toInt()
        val layout = EllipsizingTextLayout()
        layout.updateText("0123456789", paint, width)
        assertEquals("012345678\n9", layout.ellipsize(Int.MAX_VALUE, "…", paint).toString())
    }
}
