/*
 * Lays out a 200×200 TailorableCardView filled by a red child and sets 40px radii only after
 * layout. It then draws the card into a bitmap under native graphics and checks that the centre is
 * red but a pixel near the padded top-left corner is not.
 */
package com.norvinor.core.widget.cardview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** TailorableCardView clips its children to the card's rounded corners. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TailorableCardViewTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun newRadiiClipTheChildrenOfALaidOutCard() {
        val card = TailorableCardView(RuntimeEnvironment.getApplication(), null)
        card.addView(View(card.context).apply { setBackgroundColor(Color.RED) },
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // EXACTLY specs fix the card at 200×200 px whatever its child asks for.
        card.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        card.layout(0, 0, 200, 200)
        // Radii arrive after measure and layout, so the clip must follow them without another
        // layout pass.
        card.setRadii(FloatArray(8) { 40f })

        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        // The centre is far from every corner, so it is red whether or not clipping works; it
        // proves the child was drawn. In the next check, the point 6px in from the padded corner
        // lies about 48px from a 40px corner arc's centre (34 along each axis), so it falls
        // outside the rounded shape.
        assertEquals(Color.RED, bitmap.getPixel(100, 100))
        // Inside the style's 4dp corner, outside the new 40px one.
        assertNotEquals(Color.RED, bitmap.getPixel(card.paddingLeft + 6, card.paddingTop + 6))
    }
}
