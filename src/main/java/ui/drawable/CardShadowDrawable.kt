/*
 * Paints a rounded card with a blurred drop shadow, a state-dependent background fill and an
 * optional stroked border. Setters store values and mark the geometry dirty, and may invalidate.
 * When dirty, draw recomputes the content and shadow rectangles from the bounds minus
 * shadowPadding. It then rebuilds the shadow paint and draws shadow, background and border in that
 * order. The shadow is drawn in an offscreen layer and the content area is erased or clipped out,
 * so only the halo outside the card shows.
 */
package ui.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.Px
import app.device.BuildInfo
import kotlin.math.ceil

class CardShadowDrawable internal constructor(
    context: Context,
    isInEditMode: Boolean,
    backgroundColor: ColorStateList?,
    radii: FloatArray,
    shadowSize: Float,
    shadowColor: Int,
    shadowAlpha: Float,
    shadowInset: Float,
    shadowOffsetX: Float,
    shadowOffsetY: Float,
    shadowSpaceLeft: Int,
    shadowSpaceTop: Int,
    shadowSpaceRight: Int,
    shadowSpaceBottom: Int,
    borderWidth: Float,
    borderColor: Int
) : Drawable() {
    private var shadowSize // 设置的阴影宽度
            = 0f
    /**
     * Always shadowSize plus 0.5 once setShadowSize has run; it drives both the shadow blur and
     * how far the shadow shape is inset.
     */
    private var blurRadius // 设置的阴影半径(核心是设置这个)
            = 0f
    private var shadowOffsetX // 设置阴影X轴偏移
            = 0f
    private var shadowOffsetY // 设置阴影Y轴偏移
            = 0f
    private var shadowColor // 阴影颜色
            = 0

    /**
     * Used only when a shadow colour is stored: an opaque or fully transparent colour gets this
     * alpha instead of its own.
     */
    @IntRange(from = 0, to = 255)
    private var shadowAlpha // 阴影透明度 0-255
            = 25

    // Alpha given through setAlpha, applied to the shadow colour on each draw
    private var drawableAlpha = 255

    /**
     * The constructor value replaces this default through setShadowInset, which turns anything
     * outside (0, 1) into 0.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private var shadowInset // 阴影内缩比率
            = 0.5f // 范围0-1, 默认0.5

    //背景颜色
    private var backgroundColor: ColorStateList? = null

    // 圆角半径
    private val cornerRadii = FloatArray(8)

    //阴影的内间距
    private val shadowPadding = Rect()
    /**
     * Set by the setters and by bounds or state changes; draw clears it after recomputing the
     * rectangles.
     */
    private var dirty = true

    // 是否开启编辑模式
    private var isInEditMode = false

    // 背景画笔
    private val backgroundPaint: Paint

    // 阴影画笔
    private val shadowPaint: Paint

    // 边框画笔
    private val borderPaint: Paint

    // 主体内容边界
    private val contentBounds = RectF()

    // 阴影边界
    private val shadowBounds = RectF()

    /**
     * minRadius starts at 0 and only drops for a negative radius, so with positive radii and
     * shadowSize 10 the result is 2*10 + 2*max(10, 0 + 5) = 40.
     */
    fun getMinWidth(): Float {
        var minRadius = 0f
        for (radius in cornerRadii) {
            if (radius < minRadius) {
                minRadius = radius
            }
        }
        return (2 * shadowSize + 2 * shadowSize.coerceAtLeast(minRadius + shadowSize / 2)).toFloat()
    }

    fun getMinHeight(): Float {
        var minRadius = 0f
        for (radius in cornerRadii) {
            if (radius < minRadius) {
                minRadius = radius
            }
        }
        return (2 * shadowSize + 2 * shadowSize.coerceAtLeast(minRadius + shadowSize / 2)).toFloat()
    }

    /**
     * Returns the stored array itself, not a copy, so writes to it show on the next draw without
     * invalidation.
     */
    fun getCornerRadii(): FloatArray {
        return cornerRadii
    }

    /**
     * Rounds to the nearest integer and lowers an odd result by one: 7.4 gives 7 then 6, while 7.6
     * gives 8.
     */
    private fun toEvenSize(v: Float): Int {
        val size = (v + 0.5f).toInt()
        return if (size % 2 == 1) size - 1 else size
    }

    /**
     * Example: bounds 0,0,200,100, padding 10, shadowSize 10 (blur 10.5) and inset 0.5 give
     * content 10,10,190,90 and a shadow shape of 15.25,15.25,184.75,84.75.
     */
    private fun updateBounds(bounds: Rect) {
        val leftBounds = bounds.left + shadowPadding.left.toFloat()
        val topBounds = bounds.top + shadowPadding.top.toFloat()
        val rightBounds = bounds.right - shadowPadding.right.toFloat()
        val bottomBounds = bounds.bottom - shadowPadding.bottom.toFloat()

        // 计算实际主体内容边界
        contentBounds.left = leftBounds
        contentBounds.top = topBounds
        contentBounds.right = rightBounds
        contentBounds.bottom = bottomBounds

        // 计算实际阴影边界
        shadowBounds.left = leftBounds
        shadowBounds.right = rightBounds
        shadowBounds.top = topBounds
        shadowBounds.bottom = bottomBounds

        // 根据 shadowInset 缩小阴影边界
        if (shadowInset > 0) {
            try {
                shadowBounds.inset(blurRadius * shadowInset, blurRadius * shadowInset)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Picks the colour for the drawable's current state, falling back to the list's default; a
     * null list leaves the paint's colour unchanged.
     */
    private fun setBackgroundColorInternal(
        color: ColorStateList?,
        isNeedInvalidate: Boolean
    ) {
        backgroundColor = color
        if (color != null) {
            backgroundPaint.color = color.getColorForState(state, color.defaultColor)
        }
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    private fun updateShadowPaint() {
        // Re-applied on every draw because drawShadow changes this paint's colour and clears its
        // shadow layer for the erase pass. The fill colour is 0; setShadowColor never stores an
        // opaque colour, so the shadow takes its alpha from shadowColor, scaled by the drawable
        // alpha.
        shadowPaint.strokeWidth = 0f
        shadowPaint.color = 0
        shadowPaint.style = Paint.Style.FILL
        // Example: shadow alpha 25 with setAlpha(128) gives 25*128/255 = 12 in integer arithmetic.
        shadowPaint.setShadowLayer(
            blurRadius, shadowOffsetX, shadowOffsetY,
            Color.argb(
                Color.alpha(shadowColor) * drawableAlpha / 255,
                Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)
            )
        )
        shadowPaint.isAntiAlias = false
    }

    private fun drawRoundRect(canvas: Canvas, bounds: RectF?, radii: FloatArray, paint: Paint?) {
        if (bounds == null) {
            return
        }
        if (paint == null) {
            return
        }
        val path = Path()
        path.addRoundRect(bounds, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    /**
     * 绘制阴影
     *
     * @param canvas Canvas
     */
    private fun drawShadow(canvas: Canvas) {
        val densityTag = "TailorableDrawable drawShadow"
        val saverLayCount: Int
        val buildInfo: BuildInfo = BuildInfo.getInstance()
        val sdkInt = buildInfo.getSdkInt(densityTag)
        // The layer spans the whole canvas, so the erase pass below clears pixels only in this
        // offscreen layer and not in whatever lies beneath the drawable; older SDK levels use the
        // overload that takes a flags argument.
        saverLayCount = if (sdkInt >= 21) {
            canvas.saveLayer(
                RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                null
            )
        } else {
            canvas.saveLayer(
                RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                null,
                31
            )
        }
        // Outside edit mode the shadow shape is drawn first and the content area then removed; in
        // edit mode the content area is clipped out first. Either way a translucent background
        // shows no shadow beneath it.
        if (!isInEditMode) {
            drawRoundRect(canvas, shadowBounds, cornerRadii, shadowPaint)
        }

        // 擦除阴影的内部
        if (isInEditMode) {
            // 编辑模式, 裁剪掉主体区域
            val innerPath = Path()
            innerPath.reset()
            innerPath.addRoundRect(
                contentBounds,
                cornerRadii,
                Path.Direction.CCW
            )

            // The inverse fill makes the path stand for everything outside the content rectangle,
            // so the clip keeps only the area around the card.
            innerPath.fillType = Path.FillType.INVERSE_WINDING
            // 裁剪绘制区域
            canvas.clipPath(innerPath)
            drawRoundRect(canvas, shadowBounds, cornerRadii, shadowPaint)
        } else {
            // The erase pass must not cast its own blur, and CLEAR makes the pixels under the
            // content path fully transparent in the layer.
            shadowPaint.clearShadowLayer()
            shadowPaint.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            shadowPaint.color = -0x1
            val path = Path()
            path.reset()
            path.addRoundRect(
                contentBounds,
                cornerRadii,
                Path.Direction.CW
            )
            canvas.drawPath(path, shadowPaint)
            // updateShadowPaint does not reset the transfer mode, so leaving CLEAR here would make
            // the next shadow draw erase itself.
            shadowPaint.xfermode = null
        }

        // 恢复状态
        canvas.restoreToCount(saverLayCount)
    }

    /**
     * updateShadowPaint sets the shadow paint's colour on every draw, which overrides the alpha
     * set on that paint here, so the shadow takes its alpha from drawableAlpha; nothing is
     * invalidated.
     */
    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        backgroundPaint.alpha = alpha
        shadowPaint.alpha = alpha
        borderPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        backgroundPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Setter for shadow size.
     *
     * @param shadowSizeParam to set
     */
    fun setShadowSize(shadowSizeParam: Float, isNeedInvalidate: Boolean = true) {
        // Negative sizes throw. Other sizes are rounded to an even integer, so 7.4 becomes 6 with
        // blurRadius 6.5, and a size equal to the stored one returns at once. shadowPadding is not
        // recomputed here.
        if (shadowSizeParam < 0) {
            throw IllegalArgumentException("Invalid shadow size $shadowSizeParam. Must be >= 0")
        }
        var newShadowSize = toEvenSize(shadowSizeParam).toFloat()
        if (this.shadowSize == newShadowSize) {
            return
        }
        this.shadowSize = newShadowSize
        blurRadius = newShadowSize + 0.5f
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        dirty = true
    }

    /**
     * Returns true only when the background colour for the new state differs from the painted one,
     * which tells the framework a redraw is needed.
     */
    override fun onStateChange(state: IntArray): Boolean {
        if (backgroundColor == null) {
            return false
        }
        val newColor = backgroundColor!!.getColorForState(state, backgroundColor!!.defaultColor)
        if (backgroundPaint.color == newColor) {
            return false
        }
        backgroundPaint.color = newColor
        dirty = true
        invalidateSelf()
        return true
    }

    override fun isStateful(): Boolean {
        return backgroundColor?.isStateful ?: false || super.isStateful()
    }

    override fun draw(canvas: Canvas) {
        // The rectangles are refreshed from the current bounds only after a change.
        if (dirty) {
            updateBounds(bounds)
            dirty = false
        }

        // 更新阴影画笔
        updateShadowPaint()

        // 绘制阴影
        drawShadow(canvas)

        // 绘制背景
        drawRoundRect(canvas, contentBounds, cornerRadii, backgroundPaint)

        // 绘制边框
        if (borderPaint.strokeWidth > 0 && borderPaint.color != Color.TRANSPARENT) {
            // A zero width or a fully transparent border colour skips the stroke; the stroke is
            // centred on the content edge, so half its width falls outside it.
            drawRoundRect(canvas, contentBounds, cornerRadii, borderPaint)
        }
    }

    /**
     * Always returns true, copying shadowPadding out as the drawable's padding.
     */
    override fun getPadding(padding: Rect): Boolean {
        padding.set(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom)
        return true
    }

    /**
     * Setter for shadow padding
     *
     * @param left   to set, -1表示使用默认值
     * @param top    to set, -1表示使用默认值
     * @param right  to set, -1表示使用默认值
     * @param bottom to set, -1表示使用默认值
     * @param isNeedInvalidate true, 则需要刷新界面
     */
    fun setShadowPadding(
        @Px left: Int,
        @Px top: Int,
        @Px right: Int,
        @Px bottom: Int,
        isNeedInvalidate: Boolean
    ) {
        // A negative side takes the default ceil(shadowSize), which depends on setShadowSize
        // having run first; with shadowSize 6, inputs -1, -1, 20, -1 give 6, 6, 20, 6.
        val defaultShadowPadding = ceil(shadowSize.toDouble()).toInt()
        shadowPadding.left = if (left < 0) defaultShadowPadding else left
        shadowPadding.top = if (top < 0) defaultShadowPadding else top
        shadowPadding.right = if (right < 0) defaultShadowPadding else right
        shadowPadding.bottom = if (bottom < 0) defaultShadowPadding else bottom
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    /**
     * Getter for shadow padding
     *
     * @param into 用于接收阴影内间距
     */
    fun getShadowPadding(into: Rect) {
        getPadding(into)
    }

    /**
     * Setter for corner radius
     *
     * @param radii to set
     */
    fun setCornerRadii(radii: FloatArray, isNeedInvalidate: Boolean = true) {
        // 计入像素抗锯齿的0.5像素
        for (i in 0 until cornerRadii.size) {
            // The array must hold at least 8 values in the order Path.addRoundRect expects; fewer
            // throws an index error, and extra values are ignored.
            cornerRadii[i] = radii[i] + 0.5f
        }
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    /**
     * Setter for background color
     *
     * @param color ColorStateList
     */
    fun setBackgroundColor(color: ColorStateList?, isNeedInvalidate: Boolean = true) {
        setBackgroundColorInternal(color, isNeedInvalidate)
    }

    /**
     * Getter for background color
     *
     * @return ColorStateList of background color
     */
    fun getBackgroundColor(): ColorStateList? {
        return backgroundColor
    }

    /**
     * Setter for shadow color
     *
     * @param shadowColor to set
     */
    fun setShadowColor(shadowColor: Int, isNeedInvalidate: Boolean = true) {
        val colorAlpha = Color.alpha(shadowColor)
        // A colour with alpha strictly between 0 and 255 is kept; an opaque or fully transparent
        // one gets shadowAlpha instead, so opaque black with shadowAlpha 25 is stored as black at
        // alpha 25.
        this.shadowColor =
            if (colorAlpha > 0 && colorAlpha < 255) shadowColor else Color.argb(
                shadowAlpha,
                Color.red(shadowColor),
                Color.green(shadowColor),
                Color.blue(shadowColor)
            )
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    fun getShadowColor(): Int {
        return shadowColor
    }

    /**
     * 设置阴影透明度, 范围(0-1), 如0.1代表10%透明度
     * @param shadowAlpha 阴影透明度 0-1
     * @param isNeedInvalidate 是否需要刷新界面
     */
    fun setShadowAlpha(shadowAlpha: Float, isNeedInvalidate: Boolean) {
        // Values outside (0, 1) fall back to 0.1; the fraction is scaled and truncated, so 0.2
        // becomes 51 and 0.1 becomes 25, and the stored colour then goes through setShadowColor's
        // alpha rule again.
        val shadowAlphaFinal = if (shadowAlpha > 0 && shadowAlpha < 1) shadowAlpha else 0.1f
        this.shadowAlpha = (shadowAlphaFinal * 255).toInt()
        setShadowColor(shadowColor, isNeedInvalidate)
    }

    /**
     * 设置阴影内缩比率, 范围(0-1), 超出范围则为0
     *
     * @param shadowInset 阴影内缩比率
     * @param isNeedInvalidate true, 则需要刷新界面
     */
    fun setShadowInset(shadowInset: Float, isNeedInvalidate: Boolean = true) {
        // 1.0 or a negative value becomes 0, which leaves the shadow shape the same size as the
        // content.
        this.shadowInset = if (shadowInset > 0 && shadowInset < 1) shadowInset else 0f
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    /**
     * 获取阴影内缩比率
     *
     * @return 阴影内缩比率
     */
    fun getShadowInset(): Float {
        return shadowInset
    }

    /**
     * Setter for border color
     *
     * @param borderColor 颜色值
     * @param isNeedInvalidate 是否需要立即刷新
     */
    fun setBorderColor(@ColorInt borderColor: Int, isNeedInvalidate: Boolean = true) {
        borderPaint.color = borderColor
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    fun getBorderColor(): Int {
        return borderPaint.color
    }

    /**
     * Setter for border width
     *
     * @param borderWidth to set
     */
    fun setBorderWidth(borderWidth: Float, isNeedInvalidate: Boolean = true) {
        borderPaint.strokeWidth = borderWidth
        dirty = true
        if (isNeedInvalidate) {
            invalidateSelf()
        }
    }

    fun getBorderWidth(): Float {
        return borderPaint.strokeWidth
    }

    init {
        this.isInEditMode = isInEditMode
        this.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        this.shadowPaint =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
                isAntiAlias = false
            }
        this.borderPaint =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.STROKE
                isAntiAlias = false
            }
        // 计入像素抗锯齿的0.5像素
        for (i in 0 until cornerRadii.size) {
            cornerRadii[i] = radii[i] + 0.5f
        }
        // Offsets are stored as given, without rounding. The setters below run with invalidation
        // off and in a set order: alpha before colour, so an opaque or transparent colour picks up
        // the configured alpha, and size before padding, so negative sides default from the
        // rounded size.
        this.shadowOffsetX = shadowOffsetX
        this.shadowOffsetY = shadowOffsetY

        // 设置背景颜色
        setBackgroundColorInternal(backgroundColor, false)

        // 边框宽度
        setBorderWidth(borderWidth, false)

        // 边框颜色
        setBorderColor(borderColor, false)

        // 阴影透明度
        setShadowAlpha(shadowAlpha, false)

        // 阴影颜色
        setShadowColor(shadowColor, false)

        // 阴影内缩
        setShadowInset(shadowInset, false)

        // 阴影宽度
        setShadowSize(shadowSize, false)

        // 设置阴影界限
        setShadowPadding(shadowSpaceLeft, shadowSpaceTop, shadowSpaceRight, shadowSpaceBottom, false)
    }
}
