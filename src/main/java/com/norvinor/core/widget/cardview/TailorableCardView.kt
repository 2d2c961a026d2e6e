/*
 * Draws a card-shaped FrameLayout whose background, rounded corners, shadow and border all come
 * from a CardShadowDrawable built in the constructor from styled attributes, with most setters and
 * getters forwarding to it. The drawable's shadow padding plus a separate content padding become
 * the real view padding, and the drawable's minimum size raises the minimum and measured sizes. On
 * each size change or setRadii call, two paths are rebuilt around the area inside the shadow
 * padding. drawChild uses them to cut children to the rounded shape, by clipping in edit mode or
 * otherwise by clearing the corners of an offscreen layer.
 */
package com.norvinor.core.widget.cardview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.ContextCompat

import com.norvinor.core.R
import com.norvinor.core.utils.AttributeUtils

import ui.drawable.CardShadowDrawable

import app.device.BuildInfo

import kotlin.math.ceil

/**
 * 卡片控件
 */
class TailorableCardView : FrameLayout {

    companion object {
        /**
         * Theme attribute read only when no cardBackgroundColor is given, to choose between a
         * light and a dark default background.
         */
        private val COLOR_BACKGROUND_ATTR = intArrayOf(android.R.attr.colorBackground)
        private val SHADOW_COLOR = Color.argb(125, 0, 0, 0)
    }

    /**
     * Set as the view background in the constructor; it holds background color, radii, shadow and
     * border state, so the color, shadow, border and radii accessors here read from or write to
     * it.
     */
    private val impl: CardShadowDrawable
    /**
     * Padding wanted around the children, kept apart from the shadow padding;
     * updateMinimumSizeAndPadding adds the two together to form the real padding.
     */
    private val contentPadding = Rect()

    /**
     * 剪切路径，用于剪切子View，让子View适配卡片圆角形状
     *
     */
    private val maskPath: Path
    /**
     * Rounded rectangle of the card area, used to clip children only in edit mode.
     */
    private val clipPath: Path
    /**
     * Reused only for erasing corners in drawChild; its xfermode is CLEAR just for that draw and
     * is reset afterwards.
     */
    private val paint: Paint

    /**
     * Minimums requested through setMinimumWidth/Height or android:minWidth/minHeight. Property
     * initializers run after the super constructor, so any value stored by the overrides during
     * super construction is reset to 0 here and read again from attributes later.
     */
    private var minWidth = 0
    private var minHeight = 0

    /**
     * 卡片控件的背景颜色
     */
    var cardBackgroundColor: ColorStateList?
        get() = impl.getBackgroundColor()
        set(cardBackgroundColor) = impl.setBackgroundColor(cardBackgroundColor)

    /**
     * 设置卡片背景颜色
     *
     * @param color 颜色值
     */
    fun setCardBackgroundColor(@ColorInt color: Int) {
        impl.setBackgroundColor(ColorStateList.valueOf(color))
    }

    /**
     * Records the requested minimum so updateMinimumSizeAndPadding can compare it with the
     * drawable's minimum before raising it.
     */
    override fun setMinimumWidth(minWidth: Int) {
        this.minWidth = minWidth
        super.setMinimumWidth(minWidth)
    }

    override fun setMinimumHeight(minHeight: Int) {
        this.minHeight = minHeight
        super.setMinimumHeight(minHeight)
    }

    /**
     * 内边距由卡片自身控制，忽略外部设置
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
    /**
     * Discarded like setPadding; the real padding only changes through super.setPadding in
     * updateMinimumSizeAndPadding.
     */
    override fun setPaddingRelative(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
    }

    /**
     * 内子View的内边距
     */
    @get:Px
    val contentPaddingLeft: Int
        get() = contentPadding.left

    @get:Px
    val contentPaddingRight: Int
        get() = contentPadding.right

    @get:Px
    val contentPaddingTop: Int
        get() = contentPadding.top

    @get:Px
    val contentPaddingBottom: Int
        get() = contentPadding.bottom

    /**
     * 设置内子View的内边距
     */
    fun setContentPadding(
        @Px left: Int, @Px top: Int, @Px right: Int,
        @Px bottom: Int
    ) {
        contentPadding.set(left, top, right, bottom)
        // Without this recompute, the new content padding would not reach the view padding or the
        // minimum size.
        updateMinimumSizeAndPadding()
    }

    fun setShadowColor(shadowColor: Int) {
        impl.setShadowColor(shadowColor)
    }

    val shadowColor: Int
        get() = impl.getShadowColor()

    fun setShadowSize(@Px size: Float) {
        impl.setShadowSize(size)
    }

    fun setShadowInset(value: Float) {
        impl.setShadowInset(value)
    }

    val shadowInset: Float
        get() = impl.getShadowInset()

    fun setBorderWidth(value: Float) {
        impl.setBorderWidth(value)
    }

    val borderWidth: Float
        get() = impl.getBorderWidth()

    fun setBorderColor(value: Int) {
        impl.setBorderColor(value)
    }

    @get:ColorInt
    val borderColor: Int
        get() = impl.getBorderColor()

    /**
     * 返回圆角半径，长度为8的数组，对应上左(PX)、上左(PY)、上右(PX)、上右(PY)、
     * 下右(PX)、下右(PY)、下左(PX)、下左(PY)
     *
     * @return
     */
    fun getRadii(): FloatArray {
        return impl.getCornerRadii()
    }

    /**
     * 设置圆角半径，长度为8的数组，对应上左(PX)、上左(PY)、上右(PX)、上右(PY)、
     * 下右(PX)、下右(PY)、下左(PX)、下左(PY)
     *
     * @param radii
     */
    fun setRadii(radii: FloatArray) {
        impl.setCornerRadii(radii)
        // Replays onSizeChanged with the current width and height as both new and old size, only
        // to rebuild clipPath and maskPath with the new radii.
        onSizeChanged(width, height, width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // For EXACTLY and AT_MOST the size is raised to at least the drawable's minimum, rounded
        // up, keeping the mode; UNSPECIFIED passes through. Example: AT_MOST 100 with a minimum of
        // 120.4 becomes AT_MOST 121, while EXACTLY 300 stays 300.
        when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST -> widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                    ceil(getMinWidth().toDouble()).toInt().coerceAtLeast(
                        View.MeasureSpec.getSize(widthMeasureSpec)
                    ), View.MeasureSpec.getMode(widthMeasureSpec)
                )
        }
        when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST -> heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                    ceil(getMinHeight().toDouble()).toInt().coerceAtLeast(
                        View.MeasureSpec.getSize(heightMeasureSpec)
                    ),
                    View.MeasureSpec.getMode(heightMeasureSpec)
                )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun getMinWidth(): Float {
        return impl.getMinWidth()
    }

    private fun getMinHeight(): Float {
        return impl.getMinHeight()
    }

    /**
     * Uses the super setters, which skip the no-op padding overrides and leave minWidth and
     * minHeight holding the requested values. The minimum is raised only when the drawable's
     * minimum is larger, and each side's padding is shadow plus content padding. Example: shadow
     * left 10 and content left 8 give paddingLeft 18.
     */
    private fun updateMinimumSizeAndPadding() {
        val shadowPadding = Rect()
        impl.getShadowPadding(shadowPadding)
        val minimumWidth = getMinWidth()
        if (minimumWidth > minWidth) {
            super.setMinimumWidth(ceil(minimumWidth.toDouble()).toInt())
        }
        val minimumHeight = getMinHeight()
        if (minimumHeight > minHeight) {
            super.setMinimumHeight(ceil(minimumHeight.toDouble()).toInt())
        }
        super.setPadding(
            shadowPadding.left + contentPadding.left,
            shadowPadding.top + contentPadding.top,
            shadowPadding.right + contentPadding.right,
            shadowPadding.bottom + contentPadding.bottom
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.tailorableCardViewStyle
    )

    @SuppressLint("CustomViewStyleable", "WrongConstant")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Values come from attrs, then from the style named by defStyleAttr, then from
        // R.style.PerfectCardView.
        val tap = context.obtainStyledAttributes(
            attrs,
            R.styleable.TailorableCardView,
            defStyleAttr,
            R.style.PerfectCardView
        )
        val backgroundColor: ColorStateList?
        backgroundColor = if (tap.hasValue(R.styleable.TailorableCardView_cardBackgroundColor)) {
            tap.getColorStateList(R.styleable.TailorableCardView_cardBackgroundColor)
        } else {
            // The theme's colorBackground, transparent when absent, picks the resource: an HSV
            // value above 0.5 selects the light background, otherwise the dark one. Example: white
            // has value 1 and gets light; transparent has value 0 and gets dark.
            val typedArray = context.obtainStyledAttributes(COLOR_BACKGROUND_ATTR)
            val color = typedArray.getColor(0, Color.TRANSPARENT)
            typedArray.recycle()
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)

            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (hsv[2] > 0.5f) R.color.tailorable_card_view_light_background else R.color.tailorable_card_view_dark_background
                )
            )
        }
        // Eight floats holding an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left. Each corner uses one value for both x and y, falling back to
        // cardCornerRadius. Example: radius 12 with only topLeft 4 gives [4,4,12,12,12,12,12,12].
        val radiusArray = FloatArray(8)
        val radius = AttributeUtils.getFloatAttr(
            context, tap, R.styleable.TailorableCardView_cardCornerRadius
        )
        val tl = AttributeUtils.getFloatAttrOrDefault(
            context, tap,
            R.styleable.TailorableCardView_cardCornerRadiusTopLeft, radius
        )
        radiusArray[1] = tl
        radiusArray[0] = tl
        val tr = AttributeUtils.getFloatAttrOrDefault(
            context, tap,
            R.styleable.TailorableCardView_cardCornerRadiusTopRight, radius
        )
        radiusArray[3] = tr
        radiusArray[2] = tr
        val br = AttributeUtils.getFloatAttrOrDefault(
            context, tap,
            R.styleable.TailorableCardView_cardCornerRadiusBottomRight, radius
        )
        radiusArray[5] = br
        radiusArray[4] = br
        val bl = AttributeUtils.getFloatAttrOrDefault(
            context, tap,
            R.styleable.TailorableCardView_cardCornerRadiusBottomLeft, radius
        )
        radiusArray[7] = bl
        radiusArray[6] = bl
        val shadowSize = tap
            .getDimension(R.styleable.TailorableCardView_cardShadowSize, 0f)
        // Shadow space per side is -1 when the attribute is missing and is passed to the drawable
        // as it stands.
        val l = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardShadowSpaceLeft, -1
        )
        val t = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardShadowSpaceTop, -1
        )
        val r = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardShadowSpaceRight, -1
        )
        val b = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardShadowSpaceBottom, -1
        )
        // cardPadding is the default for each side-specific padding.
        val padding = tap
            .getDimensionPixelSize(R.styleable.TailorableCardView_cardPadding, 0)
        val paddingLeft = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardPaddingLeft, padding
        )
        val paddingTop = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardPaddingTop, padding
        )
        val paddingRight = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardPaddingRight, padding
        )
        val paddingBottom = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_cardPaddingBottom, padding
        )
        // Read again because the field initializers cleared any earlier value; they must be set
        // before setContentPadding below compares against them.
        minWidth = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_android_minWidth, 0
        )
        minHeight = tap.getDimensionPixelSize(
            R.styleable.TailorableCardView_android_minHeight, 0
        )
        val shadowColor = tap.getColor(
            R.styleable.TailorableCardView_cardShadowColor,
            0
        )
        val shadowAlpha = tap
            .getFloat(R.styleable.TailorableCardView_cardShadowAlpha, 0f)
        val shadowInset = tap
            .getFloat(R.styleable.TailorableCardView_cardShadowInset, 0f)
        val shadowOffsetX = tap
            .getDimension(R.styleable.TailorableCardView_cardShadowOffsetX, 0f)
        val shadowOffsetY = tap
            .getDimension(R.styleable.TailorableCardView_cardShadowOffsetY, 0f)
        val borderWidth = tap
            .getDimension(R.styleable.TailorableCardView_cardBorderWidth, 0f)
        val borderColor = tap
            .getColor(R.styleable.TailorableCardView_cardBorderColor, 0)
        tap.recycle()
        impl = CardShadowDrawable(
            context, isInEditMode, backgroundColor, radiusArray, shadowSize, shadowColor,
            shadowAlpha, shadowInset, shadowOffsetX, shadowOffsetY,
            l, t, r, b, borderWidth, borderColor
        )
        // impl has to exist before setContentPadding, which asks it for shadow padding and minimum
        // size.
        background = impl
        setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        maskPath = Path()
        clipPath = Path()
        paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        paint.style = Paint.Style.FILL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Subtracting content padding from the real padding leaves the shadow padding, so the card
        // area is the view minus the shadow. Example: width 200, paddingRight 18 and content right
        // 8 give a right edge of 190.
        val bounds: RectF = RectF(
            paddingLeft - contentPadding.left.toFloat(),
            paddingTop - contentPadding.top.toFloat(),
            w - paddingRight + contentPadding.right.toFloat(),
            h - paddingBottom + contentPadding.bottom.toFloat()
        )
        // Both paths use the current radii and are rebuilt only here, on a size change or setRadii.
        val radii = getRadii()
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)

        maskPath.reset()
        // Outer rectangle counterclockwise and rounded rectangle clockwise: under the default
        // nonzero winding fill their windings cancel inside the rounded shape, so filling this
        // path covers only the corners outside the rounded edge.
        maskPath.addRect(bounds, Path.Direction.CCW)
        maskPath.addRoundRect(bounds, radii, Path.Direction.CW)
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // A null child goes to the framework without any clipping.
        if (child == null) {
            return super.drawChild(canvas, child, drawingTime)
        }
        // Edit mode clips the canvas to the rounded path instead of using a layer.
        if (isInEditMode) {
            canvas.let {
                it.save()
                it.clipPath(clipPath)
                val result = super.drawChild(it, child, drawingTime)
                it.restore()
                return result
            }
        } else {
            val saveId: Int
            // The child is drawn into an offscreen layer from its left and top to the canvas edge,
            // so the clear below erases only the child's pixels and not the card background. From
            // API 21 the overload without save flags is used.
            saveId = if (BuildInfo.getInstance().getSdkInt("TailorableCardView drawChild") >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.saveLayer(
                    RectF(
                        child.left.toFloat(),
                        child.top.toFloat(),
                        canvas.width.toFloat(),
                        canvas.height.toFloat()
                    ), null
                )
            } else {
                canvas.saveLayer(
                    RectF(
                        child.left.toFloat(),
                        child.top.toFloat(),
                        canvas.width.toFloat(),
                        canvas.height.toFloat()
                    ), null, Canvas.ALL_SAVE_FLAG
                )
            }
            val result = super.drawChild(canvas, child, drawingTime)
            // 清除圆角外的子View内容
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            paint.color = -0x1
            // Filling maskPath with CLEAR makes the layer's corner pixels transparent, so
            // restoring the layer composites only the rounded part of the child.
            canvas.drawPath(maskPath, paint)
            // Resets the shared paint so it is not left in CLEAR mode.
            paint.xfermode = null
            // Restoring to the saved count composites the layer and also pops any saves left above
            // it.
            canvas.restoreToCount(saveId)
            return result
        }
    }
}
