/*
 * Draws a rectangle or circle background with an optional soft shadow, a fill, a stroke border
 * and, for rectangles, optional square corner patches, all configured once from a Bundle.
 * ShadowDrawableBuilder writes typed values under string keys into a Bundle, and the
 * ShadowDrawable constructor reads the same keys back into private fields. setBounds must run
 * before draw: it shrinks the drawing area by per-side shadow insets and may enlarge shadowRadius.
 * draw then paints shadow, corner patches, fill and border into that area, in that order.
 * applyBackground switches the view to a software layer and installs the drawable as its
 * background.
 */
package com.norvinor.core.graphics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.view.ViewCompat

import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.ScreenUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Every setting is fixed at construction from the Bundle, except shadowRadius, which setBounds may
 * raise; afterwards only alpha, color filter and bounds change.
 */
class ShadowDrawable(arguments: Bundle) : Drawable() {
    enum class ShapeType {
        RECTANGLE,
        CIRCLE
    }

    /**
     * Nullable because the constructor casts whatever is stored under the type key; a missing key
     * yields null, and draw then takes the rectangle path because only CIRCLE is checked.
     */
    private var shapeType: ShapeType? = ShapeType.RECTANGLE

    @ColorInt
    private var shapeColor = 0

    /**
     * Corner radius in pixels for the rectangle, and the side length of each corner patch; the
     * Bundle float is truncated, so 6.9 becomes 6.
     */
    private var shapeRadius = 0

    @ColorInt
    private var shadowColor = 0

    /**
     * Blur radius in pixels; setBounds may raise it to the larger clamped offset, and draw uses
     * the raised value.
     */
    private var shadowRadius = 0

    /**
     * Offsets only shape the insets in setBounds; both setShadowLayer calls in draw pass 0
     * offsets, so the shadow stays centered on the shape.
     */
    private var shadowDiffX = 0

    private var shadowDiffY = 0
    /**
     * Bitmask of the sides that get room for the shadow; 0x0F sets all four bits.
     */
    private var shadowSides = 0x0000000F

    @ColorInt
    private var borderColor = 0

    private var borderWidth = 0

    /**
     * Color for the corner patch picked by outSides; the Bundle default -0x1 is 0xFFFFFFFF, opaque
     * white.
     */
    private var outColor = 0

    private var outSides = 0
    /**
     * Drawable alpha in 0..255, set through setAlpha; below 0xFF, draw renders into a translucent
     * layer.
     */
    private var alpha = 0xFF
    private var colorFilter: ColorFilter? = null
    private val paint: Paint = Paint()
    /**
     * Area the shape is drawn in, set by setBounds after the shadow insets; before setBounds it is
     * an all-zero rect.
     */
    private val bounds: RectF = RectF()
    /**
     * Scratch rect reused for each corner patch, so draw allocates no RectF.
     */
    private val sideRect: RectF = RectF()

    init {
        shapeType =
            arguments.getSerializable("arg.shape.type.name") as ShapeType?
        shapeColor = arguments.getInt("arg.shape.color.name", 0)
        shapeRadius = arguments.getFloat("arg.shape.radius.name", 0f).toInt()
        shadowColor = arguments.getInt("arg.shadow.color.name", 0)
        shadowRadius = arguments.getFloat("arg.shadow.radius.name", 0f).toInt()
        shadowDiffX = arguments.getFloat("arg.shadow.diff.x.name", 0f).toInt()
        shadowDiffY = arguments.getFloat("arg.shadow.diff.y.name", 0f).toInt()
        // The key spelled "slides" matches the one setShadowSides writes, so values round-trip;
        // the default 15 gives shadow room on every side.
        shadowSides = arguments.getInt("arg.shadow.slides.name", 15)
        borderColor = arguments.getInt("arg.border.color.name", 0)
        borderWidth = arguments.getFloat("arg.border.width.name", 0f).toInt()
        outColor = arguments.getInt("arg.out.color.name", -0x1)
        outSides = arguments.getInt("arg.out.sides.name", 0)
    }

    /**
     * True when every bit of flag is already in flagSet: 15 with 8 gives 15 == 15, true; 5 with 2
     * gives 7 != 5, false.
     */
    private fun hasFlag(flagSet: Int, flag: Int): Boolean =
        (flag or flagSet) == flagSet

    override fun draw(canvas: Canvas) {
        paint.colorFilter = colorFilter
        paint.isAntiAlias = true
        // Style is reset to FILL on each pass because the border step leaves the shared paint in
        // STROKE.
        paint.style = Paint.Style.FILL
        paint.alpha = alpha
        // saveLayerAlpha composites shadow, fill and border together at alpha, so overlapping
        // parts don't stack their transparency; -1 marks that no layer was pushed and nothing
        // needs restoring.
        val saveCount = if (alpha < 0xFF) canvas.saveLayerAlpha(null, alpha) else -1
        if (shapeType == ShapeType.CIRCLE) {
            // An opaque green disc comes first, then a fully transparent disc carrying the blur
            // with SRC_OUT; the fill drawn next covers the disc at the same center and radius.
            if (shadowRadius > 0) {
                paint.color = Color.GREEN
                canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    min(bounds.width(), bounds.height()) / 2,
                    paint
                )
                paint.color = 0
                paint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, shadowColor)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    min(bounds.width(), bounds.height()) / 2,
                    paint
                )
            }

            // The shadow layer and xfermode are cleared so the fill draws as a plain disc over the
            // shadow.
            paint.color = shapeColor
            paint.clearShadowLayer()
            paint.xfermode = null
            canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                min(bounds.width(), bounds.height()) / 2,
                paint
            )

            if (borderWidth > 0) {
                paint.color = borderColor
                paint.strokeWidth = borderWidth.toFloat()
                // The stroke is centered on the circle edge, so half of borderWidth falls outside
                // the fill.
                paint.style = Paint.Style.STROKE
                paint.clearShadowLayer()
                paint.xfermode = null
                canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    min(bounds.width(), bounds.height()) / 2,
                    paint
                )
            }

            // Circles end here; corner patches apply only to rectangles.
            if (saveCount >= 0) canvas.restoreToCount(saveCount)
            return
        }

        // Same two-pass shadow as the circle, but without the xfermode; the shadow layer set here
        // stays on the paint until it is cleared before the fill.
        if (shadowRadius > 0) {
            paint.color = Color.GREEN
            canvas.drawRoundRect(bounds, shapeRadius.toFloat(), shapeRadius.toFloat(), paint)
            paint.color = 0
            paint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, shadowColor)
            canvas.drawRoundRect(bounds, shapeRadius.toFloat(), shapeRadius.toFloat(), paint)
        }

        // outSides picks the corner filled with outColor: 1 top-left, 2 bottom-left, 4 top-right, 8 bottom-right
        if (shapeRadius > 0 && outSides > 0) {
            // Each corner gets a square of side shapeRadius. outSides is compared with ==, so only
            // 1, 2, 4 or 8 colors a single corner; a value such as 3 paints all four in
            // shapeColor, squaring every corner. These squares still carry the shadow layer set
            // above.
            sideRect[bounds.left, bounds.top, bounds.left + shapeRadius] = bounds.top + shapeRadius
            paint.color = if (outSides == 1) outColor else shapeColor
            canvas.drawRect(sideRect, paint)
            sideRect[bounds.left, bounds.bottom - shapeRadius, bounds.left + shapeRadius] = bounds.bottom
            paint.color = if (outSides == 2) outColor else shapeColor
            canvas.drawRect(sideRect, paint)
            sideRect[bounds.right - shapeRadius, bounds.top, bounds.right] = bounds.top + shapeRadius
            paint.color = if (outSides == 4) outColor else shapeColor
            canvas.drawRect(sideRect, paint)
            sideRect[bounds.right - shapeRadius, bounds.bottom - shapeRadius, bounds.right] =
                bounds.bottom
            paint.color = if (outSides == 8) outColor else shapeColor
            canvas.drawRect(sideRect, paint)
        }

        // The fill comes after the patches, so the rounded shape covers their inner parts and only
        // the area outside the arc keeps the patch color.
        paint.color = shapeColor
        paint.clearShadowLayer()
        paint.xfermode = null
        canvas.drawRoundRect(bounds, shapeRadius.toFloat(), shapeRadius.toFloat(), paint)

        if (borderWidth > 0) {
            paint.color = borderColor
            paint.strokeWidth = borderWidth.toFloat()
            paint.style = Paint.Style.STROKE
            paint.clearShadowLayer()
            paint.xfermode = null
            canvas.drawRoundRect(bounds, shapeRadius.toFloat(), shapeRadius.toFloat(), paint)
        }
        if (saveCount >= 0) canvas.restoreToCount(saveCount)
    }

    /**
     * Reported as translucent because the shadow and rounded corners leave transparent pixels.
     */
    override fun getOpacity(): Int =
        PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        val w = right - left
        val h = bottom - top
        if (shadowRadius > 0) {
            // 计算偏移量
            val realShadowDiffX = min(abs(shadowDiffX), w / 2)
            // Offsets are clamped to half the size, so dy 80 on a height of 100 counts as 50.
            val realShadowDiffY = min(abs(shadowDiffY), h / 2)

            // shadowSides bits: 1 top, 2 right, 4 bottom, 8 left
            val insetLeft = if (hasFlag(shadowSides, 8)) {
                // A side gets the blur radius as its inset, or the clamped offset if that is
                // larger and the offset points toward that side; left and top need a negative
                // offset, right and bottom a positive one.
                if (shadowDiffX < 0) {
                    max(shadowRadius, realShadowDiffX)
                } else {
                    shadowRadius
                }
            } else 0

            val insetTop = if (hasFlag(shadowSides, 1)) {
                if (shadowDiffY < 0) {
                    max(shadowRadius, realShadowDiffY)
                } else {
                    shadowRadius
                }
            } else 0

            val insetRight = if (hasFlag(shadowSides, 2)) {
                if (shadowDiffX > 0) {
                    max(shadowRadius, realShadowDiffX)
                } else {
                    shadowRadius
                }
            } else 0

            val insetBottom = if (hasFlag(shadowSides, 4)) {
                if (shadowDiffY > 0) {
                    max(shadowRadius, realShadowDiffY)
                } else {
                    shadowRadius
                }
            } else 0

            // Raising shadowRadius here changes the blur drawn later. Example: bounds 0,0,200,100,
            // radius 10, dy 30, all sides set: insets are 10, 10, 10, 30, shadowRadius becomes 30
            // and the shape area is 10,10,190,70.
            shadowRadius = max(max(shadowRadius, realShadowDiffX), realShadowDiffY)
            // Kotlin's indexed set calls RectF.set(left, top, right, bottom).
            bounds[(left + insetLeft).toFloat(), (top + insetTop).toFloat(), (right - insetRight).toFloat()] =
                (bottom - insetBottom).toFloat()
        } else {
            // With no shadow, the shape fills the whole bounds.
            bounds[left.toFloat(), top.toFloat(), right.toFloat()] = bottom.toFloat()
        }
        AppLogger.debug("ShadowDrawable", "mShadowRadius = $shadowRadius")
    }

    /**
     * Collects settings in a Bundle under the keys the ShadowDrawable constructor reads; each
     * setter returns the builder for chaining, and calling the same setter again overwrites the
     * earlier value.
     */
    class ShadowDrawableBuilder(private val mContext: Context) {
        private val mArguments: Bundle = Bundle()

        fun setShapeType(shapeType: ShapeType): ShadowDrawableBuilder {
            mArguments.putSerializable("arg.shape.type.name", shapeType)
            return this
        }

        fun setShapeColor(@ColorInt shapeColor: Int): ShadowDrawableBuilder {
            mArguments.putInt("arg.shape.color.name", shapeColor)
            return this
        }

        fun setShapeRadius(shapeRadius: Float): ShadowDrawableBuilder {
            return setShapeRadius(TypedValue.COMPLEX_UNIT_PX, shapeRadius)
        }

        fun setShapeRadius(
            typedValue: Int,
            shapeRadius: Float
        ): ShadowDrawableBuilder {
            // Any unit other than COMPLEX_UNIT_PX, SP included, goes through ScreenUtils.dpToPx,
            // and that result is stored as a float.
            val radius = if (typedValue != TypedValue.COMPLEX_UNIT_PX) {
                ScreenUtils.dpToPx(shapeRadius).toFloat()
            } else {
                shapeRadius
            }
            mArguments.putFloat("arg.shape.radius.name", radius)
            return this
        }

        fun setShadowColor(@ColorInt shadowColor: Int): ShadowDrawableBuilder {
            // Passing 1.0 makes an opaque color fall back to 0.75 alpha below.
            return setShadowColorWithAlpha(shadowColor, 1.0f)
        }

        fun setShadowColorWithAlpha(
            @ColorInt shadowColor: Int,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float
        ): ShadowDrawableBuilder {
            // Only a fully opaque color has its alpha replaced: 0.5 gives (255*0.5).toInt() = 127,
            // while 1.0 or any value outside 0..1 gives 191. A color that already has its own
            // alpha is stored unchanged, and the alpha argument is ignored.
            val shadowColor0 = if (Color.alpha(shadowColor) == 0xFF) {
                Color.argb(
                    (0xff * if (alpha >= 1.0f || alpha < 0.0f) 0.75f else alpha).toInt(),
                    Color.red(shadowColor),
                    Color.green(shadowColor),
                    Color.blue(shadowColor)
                )
            } else {
                shadowColor
            }
            mArguments.putInt("arg.shadow.color.name", shadowColor0)
            return this
        }

        fun setShadowRadius(shadowRadius: Float): ShadowDrawableBuilder {
            return setShadowRadius(TypedValue.COMPLEX_UNIT_PX, shadowRadius)
        }

        fun setShadowRadius(
            typedValue: Int,
            shadowRadius: Float
        ): ShadowDrawableBuilder {
            // Same unit rule as setShapeRadius.
            if (typedValue != TypedValue.COMPLEX_UNIT_PX) {
                mArguments.putFloat(
                    "arg.shadow.radius.name",
                    ScreenUtils.dpToPx(shadowRadius).toFloat()
                )
            } else {
                mArguments.putFloat("arg.shadow.radius.name", shadowRadius)
            }
            return this
        }

        fun setShadowDiffY(shadowDiffY: Float): ShadowDrawableBuilder {
            mArguments.putFloat("arg.shadow.diff.y.name", shadowDiffY)
            return this
        }

        fun setShadowSides(shadowSides: Int): ShadowDrawableBuilder {
            mArguments.putInt("arg.shadow.slides.name", shadowSides)
            return this
        }

        fun setBorderColor(@ColorInt borderColor: Int): ShadowDrawableBuilder {
            mArguments.putInt("arg.border.color.name", borderColor)
            return this
        }

        /**
         * Stored in pixels as given, with no unit conversion; the constructor truncates it to an
         * Int.
         */
        fun setBorderWidth(borderWidth: Float): ShadowDrawableBuilder {
            mArguments.putFloat("arg.border.width.name", borderWidth)
            return this
        }

        fun setOutColor(@ColorInt outColor: Int): ShadowDrawableBuilder {
            mArguments.putInt("arg.out.color.name", outColor)
            return this
        }

        /**
         * Construction errors are printed and turned into null, so callers must handle a null
         * drawable.
         */
        fun build(): ShadowDrawable? {
            return try {
                ShadowDrawable(mArguments)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * When build returns null, the view is left untouched.
         */
        fun applyTo(view: View) {
            val drawable = build()
            if (drawable != null) {
                ShadowDrawable.applyBackground(view, drawable)
            }
        }
    }

    companion object {
        /**
         * Runs for a null drawable too: the layer type is switched, then the background is
         * cleared.
         */
        fun applyBackground(view: View, drawable: Drawable?) {
            // shadow layers need software rendering
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, drawable)
        }
    }
}
