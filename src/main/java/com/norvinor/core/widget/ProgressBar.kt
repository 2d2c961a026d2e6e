/*
 * Draws a rounded bar that acts as a button or a progress indicator, and paints everything itself.
 * onDraw rebuilds one shared RectF from the measured size, caps the corner radius and turns
 * mTempProgress into a fraction. It then paints the fill, the centred two-part text and the
 * border, in that order. splitText splits the text into a main part and a smaller bracketed part;
 * in progress mode each part is recoloured left to right as the fill edge passes it. setProgress
 * or animateProgress switches mState to 2, and a 500 ms ValueAnimator built in init moves
 * mTempProgress towards mProgress. Attributes come from R.styleable.ProgressBar at construction
 * and can be applied again with applyStyle.
 */
package com.norvinor.core.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import app.device.BuildInfo
import com.norvinor.core.R
import com.norvinor.core.kotlin.getBooleanOrDefault
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getColorOrDefault

/**
 * context may be null; in that case init reads no attributes and builds no animator, so later
 * progress changes jump straight to the new value.
 */
class ProgressBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Receives mMin or mMax when the requested progress is at or past a bound, otherwise the
     * requested value; it is called once per change, not on each animation frame.
     */
    interface OnProgressChangeListener {
        fun onProgressChanged(percent: Int)
    }

    /**
     * Shared by the fill, the corner-clearing pass and the border, so each step sets its own
     * style, colour, shader and xfermode and resets shader and xfermode when done.
     */
    private val mBackgroundPaint by lazy { Paint().apply { isAntiAlias = true } }
    private val mTextPaint by lazy { Paint().apply { isAntiAlias = true } }

    private var mProgressChangeListener: OnProgressChangeListener? = null
    private var mAnimator: ValueAnimator? = null

    /**
     * Reset to the view bounds at the start of every onDraw; drawBorder insets it in place, which
     * is why the border is drawn last.
     */
    private val mShapeRectF by lazy { RectF() }
    private val mClipPath by lazy { Path() }

    // 组件基础状态
    private var mIsPercentText = false
    /**
     * Enabled state used for drawing; View's own enabled flag can differ from it, as setEnabled
     * shows.
     */
    private var mIsEnabled = true
    /**
     * Target value, always clamped to mMin..mMax by animateProgress.
     */
    private var mProgress = 0 // 真实进度
    /**
     * Value actually drawn; the animator moves it towards mProgress a frame at a time.
     */
    private var mTempProgress = 0 // 临时进度(实现动画用)

    /**
     * Only the value 2 is tested; any other value draws the plain non-progress look.
     */
    private var mState = 0 // 2 为进度模式

    // 颜色
    @ColorInt
    private var mColorDisableBackground = 0

    @ColorInt
    private var mColorBackground = 0

    @ColorInt
    private var mColorForeground = 0

    @ColorInt
    private var mColorGradient: IntArray? = null

    /**
     * Kept as an even whole number by setBorderWidth, or 0 when there is no border.
     */
    private var mBorderWidth = 0f
    /**
     * Effective radius, recomputed in each onDraw from mRadiusSetting and capped at half the
     * height.
     */
    private var mRadius = 0f
    private var mRadiusSetting = 0f

    @ColorInt
    private var mColorTextDisable = 0

    @ColorInt
    private var mTextColor = 0

    @ColorInt
    private var mHighLightTextColor = 0


    /**
     * Stays null unless a non-zero attribute or setTextColorHighLightReverse(Int) supplies a
     * colour.
     */
    @ColorInt
    private var mHighLightTextColorReverse: Int? = null

    /**
     * The two setTextColorHighLightReverse overloads clear each other's field; if both end up set,
     * drawTextSegment checks the array first.
     */
    private var mHighLightTextColorReverseArray: IntArray? = null

    @Px
    private var mTextSize = 0f
    private var mText = ""
    /**
     * When it comes from splitText it starts with two spaces, and it is drawn at 0.8 of mTextSize.
     */
    private var mTextSub = "" // 括号内的次要文字

    private var mTextStyle = 0

    private var mMin = 0 // 最小值
    /**
     * Defaults to 100 from the attribute; onDraw divides by mMax - mMin once progress is above
     * mMin and below mMax.
     */
    private var mMax = 0 // 最大值

    private var mNormalDisplayStatus = 0 // 0 背景色显示， 其他值 前景色(渐变)显示

    private var mIsCompleteRound = false // 进度完成后是否圆角闭合

    private var mClickOnlyEnable = true

    private var mSpecialText = false // 是否特殊字段展示

    /**
     * For example 45 becomes "45%".
     */
    private fun formatPercent(progress: Int): String {
        return "$progress%"
    }


    /**
     * Uses the foreground colour when enabled; when disabled it uses the disabled background, or
     * the disabled text colour if that background is 0.
     */
    private fun drawBorder(canvas: Canvas) {
        if (mBorderWidth > 0) {
            if (mIsEnabled) {
                mBackgroundPaint.color = mColorForeground
            } else {
                if (mColorDisableBackground == 0) {
                    mBackgroundPaint.color = mColorTextDisable
                } else {
                    mBackgroundPaint.color = mColorDisableBackground
                }
            }
            mBackgroundPaint.style = Paint.Style.STROKE
            mBackgroundPaint.strokeWidth = Math.rint(mBorderWidth.toDouble()).toFloat()
            // Moves the edges in by half the stroke so the stroke stays inside the view: a 4 px
            // border insets by 2 px.
            mShapeRectF.inset(mBorderWidth / 2, mBorderWidth / 2)
            canvas.drawRoundRect(mShapeRectF, mRadius, mRadius, mBackgroundPaint)
        }
    }

    /**
     * progressPercent is in 0..1; the disabled and non-progress cases fill the whole shape and
     * return before any layer is saved.
     */
    private fun drawShape(canvas: Canvas, progressPercent: Float) {
        mBackgroundPaint.style = Paint.Style.FILL
        // Disabled fill uses mColorDisableBackground directly, so a value of 0 leaves the shape
        // transparent.
        if (!mIsEnabled) {
            mBackgroundPaint.color = mColorDisableBackground
            canvas.drawRoundRect(mShapeRectF, mRadius, mRadius, mBackgroundPaint)
        } else {
            if (mState != 2) {
                // 无进度条
                if (mNormalDisplayStatus == 0) {
                    // 背景色展示
                    mBackgroundPaint.color = mColorBackground
                    canvas.drawRoundRect(mShapeRectF, mRadius, mRadius, mBackgroundPaint)
                } else {
                    // 渐变色展示(无渐变色时为前景色展示)
                    if (mColorGradient != null) {
                        // Diagonal gradient from the top-left to the bottom-right corner, mirrored
                        // past its ends.
                        mBackgroundPaint.shader = LinearGradient(
                                mShapeRectF.left, mShapeRectF.top, mShapeRectF.right, mShapeRectF.bottom,
                                mColorGradient!!, null, Shader.TileMode.MIRROR)
                    } else {
                        mBackgroundPaint.shader = null
                        mBackgroundPaint.color = mColorForeground
                    }
                    canvas.drawRoundRect(mShapeRectF, mRadius, mRadius, mBackgroundPaint)
                    // Cleared so the border pass that reuses this paint is not painted with the
                    // gradient.
                    mBackgroundPaint.shader = null
                }
                return
            }
            val fillRect = RectF()
            fillRect.left = mShapeRectF.left
            fillRect.top = mShapeRectF.top
            fillRect.right = mShapeRectF.right
            fillRect.bottom = mShapeRectF.bottom
            // mShapeRectF.left is 0 here, so this is the filled width: 200 px wide at 0.25 gives
            // 50.
            val drawWidth = (mShapeRectF.right * progressPercent).toInt()
            // An offscreen layer makes the CLEAR pass below erase only this layer's corners and
            // not what lies behind the view; below API 21 the overload that takes save flags is
            // used.
            val saveLayer: Int = if (BuildInfo.getInstance().getSdkInt("ProgressBar drawShape") >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.saveLayer(mShapeRectF, null)
            } else {
                canvas.saveLayer(mShapeRectF, null, Canvas.ALL_SAVE_FLAG)
            }
            // The layout preview clips to a rounded path; at runtime the corners are removed by
            // the CLEAR pass instead.
            if (mRadius > 0 && isInEditMode) {
                mClipPath.reset()
                mClipPath.addRoundRect(fillRect, mRadius, mRadius, Path.Direction.CW)
                canvas.clipPath(mClipPath)
            }
            // 绘制进度条
            // 绘制进度条背景色
            mBackgroundPaint.xfermode = null
            mBackgroundPaint.color = mColorBackground
            fillRect.left = mShapeRectF.left
            fillRect.right = mShapeRectF.right
            // Full-width track in the background colour, drawn under the fill.
            canvas.drawRect(fillRect, mBackgroundPaint)
            // 绘制进度条
            fillRect.left = mShapeRectF.left
            fillRect.right = drawWidth.toFloat()
            if (mColorGradient != null) {
                // The gradient spans only the filled width, so the whole colour range shows at any
                // progress.
                mBackgroundPaint.shader = LinearGradient(fillRect.left, fillRect.top, fillRect.right,
                        fillRect.bottom, mColorGradient!!, null, Shader.TileMode.MIRROR)
            } else {
                mBackgroundPaint.color = mColorForeground
            }
            // With mIsCompleteRound the leading edge of the fill is rounded too; otherwise only
            // the outer corners get rounded.
            if (mIsCompleteRound) {
                canvas.drawRoundRect(fillRect, mRadius, mRadius, mBackgroundPaint)
            } else {
                canvas.drawRect(fillRect, mBackgroundPaint)
            }
            mBackgroundPaint.shader = null
            // The rectangle, wound counter-clockwise, and the rounded rectangle, wound clockwise,
            // cancel where they overlap, so the path covers just the four corner pieces, which
            // CLEAR then erases.
            if (mRadius > 0 && !isInEditMode) {
                // 截取圆角
                mClipPath.reset()
                mClipPath.addRect(mShapeRectF, Path.Direction.CCW)
                mClipPath.addRoundRect(mShapeRectF, floatArrayOf(mRadius, mRadius, mRadius,
                        mRadius, mRadius, mRadius, mRadius, mRadius), Path.Direction.CW)
                mBackgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                mBackgroundPaint.color = Color.WHITE
                canvas.drawPath(mClipPath, mBackgroundPaint)
                mBackgroundPaint.xfermode = null
            }
            // Restoring composites the layer, with its cleared corners, back onto the canvas.
            canvas.restoreToCount(saveLayer)
        }
    }

    /**
     * 绘制文字
     *
     * @param canvas
     * @param progressPercent
     */
    private fun drawText(canvas: Canvas, progressPercent: Float) {
        // Measures both text parts, centres them as one run and recolours each by how far the fill
        // edge has crossed it.
        val totalWidth = mShapeRectF.right - mShapeRectF.left // 总宽度
        mTextPaint.textSize = mTextSize
        mTextPaint.shader = null
        // True when the BOLD bit is set in mTextStyle, so BOLD_ITALIC counts as bold; the italic
        // test works the same way and adds a skew.
        mTextPaint.isFakeBoldText = mTextStyle or Typeface.BOLD == mTextStyle
        mTextPaint.textSkewX = if (mTextStyle or Typeface.ITALIC == mTextStyle) -0.5f else 0f
        // Special text moves the run 20 px right and both baselines 20 px up.
        val extraPadding = if (mSpecialText) 20 else 0

        // 首行Baseline: 垂直居中
        val metrics = mTextPaint.fontMetrics
        val baseline = metrics.bottom
        val textExtra = baseline - metrics.top
        // Puts the centre of the font box on the vertical centre: height 100, top -20, bottom 5
        // gives 50 + 12.5 - 5 = 57.5.
        val baseline_1 = (measuredHeight shr 1) + (textExtra / 2 - baseline) // 首行Baseline

        // 管理两部分内容起始位置和宽度.
        val textMain = mText
        val textMainWidth = mTextPaint.measureText(textMain)
        val textSizeSub = mTextSize * 0.8f
        mTextPaint.textSize = textSizeSub
        val textSub = mTextSub
        val textSubWidth = mTextPaint.measureText(textSub)
        val textTotalWidth = textMainWidth + textSubWidth
        // Left edge of the combined run: width 200 with 60 px main and 40 px sub starts at 50.
        val textTotalStart = (totalWidth - textTotalWidth) / 2f + extraPadding
        // Raises the smaller sub text by half the size difference, 0.1 of mTextSize, so both parts
        // share a centre line.
        val baseLineSub = baseline_1 - (mTextSize - textSizeSub) / 2 // 次要文字的baseline
        // Highlighting follows the fill only when enabled and in progress mode.
        if (mIsEnabled && mState == 2) {
            // 有进度,并动画效果
            val processing = totalWidth * progressPercent
            val left = totalWidth / 2
            val right = (totalWidth + textTotalWidth) / 2
            val mainPercent: Float
            val subPercent: Float
            // Text start and end ignore extraPadding. With width 200 and a 100 px run spanning
            // 50..150, a fill edge at 80 gives a partial of 30 and mainPercent 0.5; an edge at 130
            // gives mainPercent 1 and subPercent 0.5.
            if (processing <= left - textTotalWidth / 2) {
                mainPercent = 0f
                subPercent = 0f
            } else {
                if (processing >= right) {
                    mainPercent = 1f
                    subPercent = 1f
                } else {
                    // 部分进度
                    val processingPartial = processing - (left - textTotalWidth / 2)
                    if (processingPartial <= textMainWidth) {
                        mainPercent = processingPartial / textMainWidth
                        subPercent = 0f
                    } else if (processingPartial > textMainWidth && processingPartial <= textTotalWidth) {
                        mainPercent = 1f
                        subPercent = (processingPartial - textMainWidth) / textSubWidth
                    } else {
                        // 正常应该不存在该场景
                        mainPercent = 1f
                        subPercent = 1f
                    }
                }
            }

            // Each part gets its own bounds, so its fraction maps onto its own width.
            drawTextSegment(canvas, textMain, mTextSize, textTotalStart, textTotalStart + textMainWidth, baseline_1 - extraPadding, mainPercent)
            drawTextSegment(canvas, textSub, textSizeSub, textTotalStart + textMainWidth, textTotalStart + textTotalWidth, baseLineSub - extraPadding, subPercent)
        } else {
            // 无进度, 不需要动画
            if (!mIsEnabled) {
                // Without progress the text takes one flat colour: the disabled colour, mTextColor
                // in display status 0, or the highlight colour otherwise.
                mTextPaint.color = mColorTextDisable
            } else {
                if (mNormalDisplayStatus == 0) {
                    // 正常模式
                    mTextPaint.color = mTextColor
                } else {
                    // 纯色模式
                    mTextPaint.color = mHighLightTextColor
                }
            }
            mTextPaint.textSize = mTextSize
            canvas.drawText(textMain, textTotalStart, baseline_1 - extraPadding, mTextPaint)
            mTextPaint.textSize = textSizeSub
            canvas.drawText(textSub, textTotalStart + textMainWidth, baseLineSub - extraPadding, mTextPaint)
        }
    }

    /**
     * 绘制文本段
     *
     * @param canvas
     * @param text
     * @param textSize
     * @param startX
     * @param endX
     * @param baseLine
     * @param textProgress 绘制文本进度
     */
    private fun drawTextSegment(canvas: Canvas, text: String, textSize: Float, startX: Float, endX: Float, baseLine: Float, textProgress: Float) {
        // Fraction 0 means nothing is covered, 1 means the whole part is covered, and anything
        // between builds a horizontal gradient with a stop at the fill edge.
        mTextPaint.textSize = textSize
        if (textProgress == 0f) {
            try {
                // An uncovered part shows the reverse gradient, the single reverse colour or
                // mTextColor, in that order of preference.
                if (mHighLightTextColorReverseArray != null) {
                    val gradient = LinearGradient(startX, 0f, endX, 0f, mHighLightTextColorReverseArray!!, null, Shader.TileMode.CLAMP)
                    mTextPaint.color = mTextColor
                    mTextPaint.shader = gradient
                } else if (mHighLightTextColorReverse != null) {
                    mTextPaint.shader = null
                    mTextPaint.color = mHighLightTextColorReverse!!
                } else {
                    mTextPaint.shader = null
                    mTextPaint.color = mTextColor
                }
            } catch (e: Exception) {
                mTextPaint.shader = null
                mTextPaint.color = mTextColor
            }
        } else if (textProgress == 1f) {
            mTextPaint.shader = null
            mTextPaint.color = mHighLightTextColor
        } else {
            // The highlight colour sits at stop textProgress and, with CLAMP, also fills
            // everything to its left.
            val colors: MutableList<Int> = ArrayList()
            val metrics: MutableList<Float> = ArrayList()
            colors.add(mHighLightTextColor)
            metrics.add(textProgress)

            try {
                // 1. 渐变色区域
                if (mHighLightTextColorReverseArray != null) {
                    // The reverse colours share the space right of the edge; j starts at 0, so the
                    // first one sits on the edge itself. For 0.4 and two colours the stops are
                    // 0.4, 0.4 and 0.7.
                    val highLightLength = 1f - textProgress
                    var everyProcessStep = 0.001f
                    try {
                        everyProcessStep = highLightLength / mHighLightTextColorReverseArray!!.size
                    } catch (ignore: Exception) {
                        // 异常解析，设置默认步长(0.001f)
                    }
                    var i = 0
                    var j = 0
                    while (i < mHighLightTextColorReverseArray!!.size) {
                        colors.add(mHighLightTextColorReverseArray!![i])
                        metrics.add(textProgress + j * everyProcessStep)
                        i++
                        j++
                    }
                } else if (mHighLightTextColorReverse != null) {
                    /// 2.　非渐变色区域，单个颜色设置
                    colors.add(mHighLightTextColorReverse!!)
                    // A 0.001 gap gives a near-hard colour edge at the fill position.
                    metrics.add(textProgress + 0.001f)
                } else {
                    /// 3.　非渐变色区域，默认模式
                    colors.add(mTextColor)
                    metrics.add(textProgress + 0.001f)
                }
            } catch (e: Exception) {
                /// 4.　数据设置异常，默认模式
                colors.add(mTextColor)
                metrics.add(textProgress + 0.001f)
            }


            // 百分比线性渐变色变(左右)
            val gradient = LinearGradient(startX, 0f, endX, 0f, colors.toIntArray(), metrics.toFloatArray(), Shader.TileMode.CLAMP)
            // The shader sets the drawn colours; the shader is cleared after drawing so other text
            // keeps flat colours.
            mTextPaint.color = mTextColor
            mTextPaint.shader = gradient
        }
        canvas.drawText(text, startX, baseLine, mTextPaint)
        mTextPaint.shader = null
    }

    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // readAttributes recycles the TypedArray, so it is not used again here.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar)
        readAttributes(typedArray, true)

        // 初始化进度
        if (isInEditMode && mProgress > mMin && mProgress < mMax) {
            setProgress(mProgress)
        }

        // 初始化文字
        if (mState == 1 || mState == 0) {
            val source = mText
            val textSub = mTextSub
            if (textSub.isBlank()) {
                setText(source)
            } else {
                setText("$source($textSub)")
            }
        }
    }

    /**
     * 读属性
     *
     * @param a
     * @param isInit
     */
    private fun readAttributes(a: TypedArray, isInit: Boolean) {
        // View
        if (isInit) {
            // Outside the preview this also re-runs setEnabled, through setClickOnlyEnable, before
            // the enabled attribute is applied.
            if (!isInEditMode) {
                setClickOnlyEnable(a.getBooleanOrDefault(R.styleable.ProgressBar_enableClickOnlyEnable, true)) // Layout可使用
            }
            setEnabled(a.getBooleanOrDefault(R.styleable.ProgressBar_android_enabled, true))
            val source = a.getString(R.styleable.ProgressBar_android_text)
            mText = source ?: ""
            mTextSub = ""
        }
        mColorDisableBackground = a.getColorOrDefault(R.styleable.ProgressBar_disableBackgroundColor, 0)
        mColorBackground = a.getColorOrDefault(R.styleable.ProgressBar_android_colorBackground, 0)
        mColorForeground = a.getColorOrDefault(R.styleable.ProgressBar_android_colorForeground, 0)
        val gradientStart = a.getColorOrDefault(R.styleable.ProgressBar_android_startColor, 0)
        val gradientEnd = a.getColorOrDefault(R.styleable.ProgressBar_android_endColor, 0x00000000)
        // The gradient is replaced only when either colour is non-zero; otherwise any earlier
        // gradient stays, which matters for applyStyle.
        if (!(gradientStart == 0 && gradientEnd == 0x00000000)) {
            mColorGradient = intArrayOf(gradientStart, gradientEnd)
        }
        setBorderWidth(a.getDimension(R.styleable.ProgressBar_borderWidth, 0f))
        mRadiusSetting = a.getDimension(R.styleable.ProgressBar_android_radius, 0f)
        mRadius = mRadiusSetting
        mColorTextDisable = a.getColorOrDefault(R.styleable.ProgressBar_disableTextColor, getColorCompat(R.color.theme_color_ffffff_323f52))
        // -0x1 is 0xFFFFFFFF, opaque white.
        mTextColor = a.getColorOrDefault(R.styleable.ProgressBar_android_textColor, -0x1)
        mHighLightTextColor = a.getColorOrDefault(R.styleable.ProgressBar_android_textColorHighlight, -0x1)
        val highLightTextColorReverse = a.getColorOrDefault(R.styleable.ProgressBar_android_textColorHighlightInverse, 0x00000000)
        // A zero reverse colour leaves any earlier value in place rather than clearing it.
        if (highLightTextColorReverse != 0x00000000) {
            mHighLightTextColorReverse = highLightTextColorReverse
        }
        mTextSize = a.getDimension(R.styleable.ProgressBar_android_textSize, resources.getDimension(R.dimen.sp_14))
        mTextStyle = a.getInteger(R.styleable.ProgressBar_android_textStyle, 0)

        // When the state attribute is absent the default is non-zero, so the bar shows the
        // foreground or gradient look.
        mNormalDisplayStatus = a.getInt(R.styleable.ProgressBar_state, if (mText.isEmpty()) 2 else 1)
        mMin = a.getInteger(R.styleable.ProgressBar_android_min, 0)
        mMax = a.getInteger(R.styleable.ProgressBar_android_max, 100)
        // Enabled state, text and progress are read only at construction; applyStyle leaves them
        // alone.
        if (isInit) {
            mProgress = a.getInteger(R.styleable.ProgressBar_android_progress, 0)
        }
        mIsCompleteRound = a.getBoolean(R.styleable.ProgressBar_completeHasRadius, false)
        mSpecialText = a.getBoolean(R.styleable.ProgressBar_specialText, false)
        // Recycled here, so callers must not touch the array afterwards.
        a.recycle()
    }

    /**
     * 分割主要和次要文字
     *
     * @param source 原始字符
     */
    private fun splitText(source: String?) {
        // Splits at the first ASCII or full-width opening bracket after all brackets of one kind
        // are removed: "Download(12MB)" gives index 8, mainText "Download12MB", mText "Download"
        // and mTextSub "  12MB".
        if (source == null || source.isEmpty()) {
            mText = ""
            mTextSub = ""
        } else {
            var mainText = source
            var index = 0
            if (source.contains("(")) {
                index = source.indexOf("(")
                mainText = mainText.replace("(", "")
            } else if (source.contains("（")) {
                index = source.indexOf("（")
                mainText = mainText.replace("（", "")
            }
            if (mainText.contains(")")) {
                mainText = mainText.replace(")", "")
            } else if (mainText.contains("）")) {
                mainText = mainText.replace("）", "")
            }
            // A bracket at position 0, or none at all, keeps the whole source, brackets included,
            // as main text.
            if (index > 0) {
                // 若存在括号，给与适当留白空间位置
                try {
                    mTextSub = "  " + mainText.substring(index)
                    mText = mainText.substring(0, index)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mText = source
                    mTextSub = ""
                }
            } else {
                mText = source
                mTextSub = ""
            }
        }
    }

    // 背景由组件自行绘制，此处设置无效
    override fun setBackgroundResource(@DrawableRes resid: Int) {}

    // 背景由组件自行绘制，此处设置无效
    override fun setBackground(background: Drawable?) {}

    // 背景由组件自行绘制，此处设置无效
    override fun setBackgroundColor(color: Int) {}

    /**
     * 设置中心文字大小
     *
     * @param textSize
     */
    fun setTextSize(@Px textSize: Float) {
        // Only repaints; the view is not measured again for the new size.
        mTextSize = textSize
        invalidate()
    }

    /**
     * 返回中心文字大小
     *
     * @return
     */
    fun getTextSize(): Float {
        return mTextSize
    }

    /**
     * 设置中心文字
     *
     * @param source
     */
    fun setText(source: String?) {
        // Brackets in the string are split off as sub text; setTextInternal with true keeps the
        // string whole.
        setTextInternal(source, false)
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        setTextColors(color, color)
    }

    /**
     * 设置高亮区文字颜色
     *
     * @param color 熄灭区域颜色
     */
    fun setTextColorHighLightReverse(@ColorInt color: Int) {
        mHighLightTextColorReverse = color
        mHighLightTextColorReverseArray = null
        invalidate()
    }

    /**
     * 设置高亮区文字颜色
     *
     * @param color 颜色数组(会渐变显示)
     */
    fun setTextColorHighLightReverse(@ColorInt color: IntArray) {
        mHighLightTextColorReverse = null
        mHighLightTextColorReverseArray = color
        invalidate()
    }

    /**
     * 设置颜色
     *
     * @param colorNormal 正常状态颜色
     * @param colorCover  高亮状态颜色
     */
    fun setTextColors(@ColorInt colorNormal: Int, @ColorInt colorCover: Int) {
        mTextColor = colorNormal
        mHighLightTextColor = colorCover
        invalidate()
    }

    /**
     * 进度动画
     *
     * @param progress 进度
     */
    fun setProgress(progress: Int) {
        animateProgress(progress, "")
    }

    /**
     * 设置中心文字，可以设置是否强加百分号
     *
     * @param source 原始字符
     */
    fun setTextInternal(source: String?, isSaveSymbol: Boolean) {
        // Clearing the percent flag stops the animator from overwriting this text with a
        // percentage.
        mIsPercentText = false
        if (isSaveSymbol) {
            mText = source ?: ""
            mTextSub = ""
        } else {
            splitText(source)
        }
        // postInvalidate lets this run from a non-UI thread.
        postInvalidate()
    }

    /**
     * 进度动画
     *
     * @param progress 进度
     * @param text     进度文字
     */
    fun animateProgress(progress: Int, text: String?) {
        // Any progress call switches the bar into progress mode for good unless setState changes
        // it back.
        if (mState != 2) {
            mState = 2
        }
        var source = text
        mIsPercentText = false
        // A null or blank text shows the clamped progress as a percentage and lets the animator
        // update that text as it moves.
        if (source == null || source.isBlank()) {
            // 若为空布禁止百分号或无百分号时
            mIsPercentText = true // 设置进度时重置百分号
            source = formatPercent(if (progress <= mMin) mMin else if (progress >= mMax) mMax else progress) // 强加百分号
        }

        // Values at or past a bound jump there at once; the animator update ignores bound values
        // anyway.
        if (progress <= mMin) {
            mProgressChangeListener?.onProgressChanged(mMin)

            splitText(source)
            mProgress = mMin // 当进度小于最小值或进度为0时
            mTempProgress = mProgress
            postInvalidate()
        } else if (progress >= mMax) {
            mProgressChangeListener?.onProgressChanged(mMax)

            splitText(source)
            mProgress = mMax // 当进度大于最大值时
            mTempProgress = mProgress
            postInvalidate()
        } else {
            // 绘制进度(在XML中预览页面效果)
            if (isInEditMode) {
                // The preview draws the stored mProgress; the argument is not used here.
                mTempProgress = mProgress
                postInvalidate()
            } else {
                // 动画进度
                if (mAnimator == null) {
                    mProgress = progress
                    mTempProgress = mProgress
                    mProgressChangeListener?.onProgressChanged(progress)

                    splitText(source)
                    postInvalidate()
                } else {
                    try {
                        if (mAnimator!!.isStarted) {
                            mAnimator!!.pause()
                        }
                    } catch (ignore: Exception) {
                    }
                    // If a previous animation lagged behind its target, it restarts from that
                    // target: temp 30, target 50, new 70 animates 50 to 70. A backward move keeps
                    // the current temp.
                    if (mTempProgress + 1 <= mProgress && mProgress < progress) {
                        mTempProgress = mProgress // 避免出现重复动画效果
                    }
                    mProgress = progress
                    mProgressChangeListener?.onProgressChanged(progress)

                    splitText(source)
                    try {
                        // start() restarts the fraction from 0, so every call runs the full 500 ms
                        // from the current temp.
                        if (mAnimator!!.isRunning) {
                            // i.当前时间大于下次进度进行，修改为正常
                            mAnimator!!.resume()
                            mAnimator!!.start()
                        } else {
                            // 默认状态，正常进行
                            mAnimator!!.start()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 设置颜色(整体背景色和进度条颜色)
     *
     * @param colorUnpress 不进度
     * @param colorPressed 已进度
     */
    fun setColors(@ColorInt colorUnpress: Int, @ColorInt colorPressed: Int) {
        mColorForeground = colorPressed
        mColorBackground = colorUnpress
        mColorGradient = null
        invalidate()
    }

    /**
     * Rounds to an even pixel count, so the half-width inset is a whole pixel: 2.6 becomes 2, 3
     * becomes 4 and 5 becomes 4, because rint rounds halves to even.
     */
    fun setBorderWidth(borderWidth: Float) {
        var width = 0f
        if (!(borderWidth <= 0)) {
            // 取偶数宽度
            width = Math.rint((borderWidth / 2).toDouble()).toFloat() * 2f
        }
        mBorderWidth = width
        invalidate()
    }

    /**
     * 返回状态
     *
     * @return
     */
    fun getState(): Int {
        return mState
    }

    /**
     * 设置状态(2 为进度模式)
     *
     * @param state
     */
    fun setState(state: Int) {
        // Only a real change repaints; changing the state does not touch progress or text.
        if (mState != state) {
            mState = state
            invalidate()
        }
    }

    /**
     * Property form of [getState] and [setState], for callers that write `state = ...`.
     */
    var state: Int
        /**
         * JvmName gives the property accessors JVM names that do not clash with the explicit
         * getState and setState methods.
         */
        @JvmName("stateProperty") get() = getState()
        @JvmName("stateProperty") set(value) = setState(value)

    /**
     * 返回进度值
     *
     * @return
     */
    fun getProgress(): Int {
        return mProgress
    }

    fun getText(): String {
        return mText
    }

    /**
     * Property form of [getText] and [setText], for callers that write `text = ...`.
     */
    var text: String?
        @JvmName("textProperty") get() = getText()
        @JvmName("textProperty") set(value) = setText(value)

    /**
     * 设置文字正常模式
     *
     * @param displayStatus 0 默认文字显示模式(正常显示)， 其他值 渐变显示模式，进度背景色(无进度背景色)和文字纯色显示模式
     */
    fun setNormalDisplayStatus(displayStatus: Int) {
        if (mNormalDisplayStatus != displayStatus) {
            mNormalDisplayStatus = displayStatus
            invalidate()
        }
    }

    /**
     * The drawn state always follows enabled, but while mClickOnlyEnable is false the View stays
     * enabled so it keeps receiving touches.
     */
    override fun setEnabled(enabled: Boolean) {
        mIsEnabled = enabled
        invalidate()
        // 未开启仅可用时点击的限制时始终可点击
        super.setEnabled(!mClickOnlyEnable || enabled)
    }

    /**
     * The wrapper forwards a click only when drawn enabled or click limiting is off, and it passes
     * this view as the source.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (l == null) {
            super.setOnClickListener(l)
        } else {
            super.setOnClickListener {
                if (mIsEnabled || !mClickOnlyEnable) {
                    l.onClick(this)
                }
            }
        }
    }

    override fun setOnLongClickListener(b: OnLongClickListener?) {
        if (b == null) {
            super.setOnLongClickListener(b)
        } else {
            super.setOnLongClickListener(object : OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // Returning false reports the long press as not handled.
                    if (!mIsEnabled && isClickOnlyEnable()) {
                        return false
                    }
                    return b.onLongClick(this@ProgressBar)
                }
            });
        }
    }

    fun getOnProgressChangeListener(): OnProgressChangeListener? {
        return mProgressChangeListener
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        mProgressChangeListener = listener
    }

    fun setClickOnlyEnable(enable: Boolean) {
        mClickOnlyEnable = enable
        // Re-applies the stored drawn state so the View-level enabled flag is recomputed under the
        // new rule.
        isEnabled = mIsEnabled // 可点击属性.
    }

    fun isClickOnlyEnable(): Boolean {
        return mClickOnlyEnable
    }

    /**
     * Property form of [isClickOnlyEnable] and [setClickOnlyEnable].
     */
    var clickOnlyEnable: Boolean
        @JvmName("clickOnlyEnableProperty") get() = isClickOnlyEnable()
        @JvmName("clickOnlyEnableProperty") set(value) = setClickOnlyEnable(value)

    fun setCompleteRound(isRound: Boolean) {
        mIsCompleteRound = isRound
        invalidate()
    }

    fun isEnabledFlag(): Boolean {
        return mIsEnabled
    }

    /**
     * Reads colours, sizes, bounds, display status and flags from the style; enabled state, text
     * and current progress are kept.
     */
    fun applyStyle(@StyleRes styleRes: Int) {
        val typedArray = context.obtainStyledAttributes(styleRes, R.styleable.ProgressBar)
        // 初始化属性
        readAttributes(typedArray, false)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Floors the measured size to whole pixels for the shape rectangle.
        val width = Math.floor((measuredWidth * 1f).toDouble()).toFloat()
        val height = Math.floor((measuredHeight * 1f).toDouble()).toFloat()
        mShapeRectF.left = 0f
        mShapeRectF.top = 0f
        mShapeRectF.right = width
        mShapeRectF.bottom = height

        // 纠正背景和前景圆角
        mRadius = if (mRadiusSetting > height / 2) {
            // Caps the corners at a full semicircle: height 40 with a 30 px setting uses 20.
            height / 2 * 1f
        } else {
            mRadiusSetting
        }
        // Maps the drawn value to 0..1: min 0, max 200 and temp 50 give 0.25, and anything at or
        // past a bound gives 0 or 1.
        val progressPercent: Float = if (mTempProgress <= mMin) {
            0f
        } else {
            if (mTempProgress < mMax) (mTempProgress - mMin) * 1.0f / (mMax - mMin) else 1f
        }

        // 绘制形状
        drawShape(canvas, progressPercent)
        // 绘制文本
        drawText(canvas, progressPercent)
        // 绘制边框
        drawBorder(canvas)
    }

    companion object {}

    /**
     * Runs after all field initialisers, so initAttributes sees their defaults.
     */
    init {
        if (context != null) {
            // 1.读属性
            initAttributes(context, attrs)
            // 2.动画
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(500).apply {
                addUpdateListener { animation ->
                    val progress = mProgress // 真实进度
                    // At a bound the animation does nothing, because animateProgress already set
                    // temp equal to the target there.
                    if (progress == mMin || progress == mMax) {
                        // 已到边界值时不做动画处理
                        return@addUpdateListener
                    }
                    // The start point is mTempProgress from the previous frame, so each frame
                    // covers a share of the remaining gap: 0 to 100 gives 10 at fraction 0.1, then
                    // 28 at 0.2, and exactly 100 at 1. The value is truncated to Int.
                    val animateFactor = animation.animatedValue as Float

                    // 从临时进度(mTempProgress)到真实进度(mProgress), 动画位置获取
                    val tempProgress = (mProgress - mTempProgress) * animateFactor + mTempProgress

                    // 动画期间，百分比处理
                    if (mIsPercentText) {
                        // 百分比模式,做动画处理
                        splitText(formatPercent(tempProgress.toInt()))
                    }

                    // 动画期间，进度条绘制处理
                    mTempProgress = tempProgress.toInt()
                    postInvalidate()
                }
            }
            // Kept so animateProgress can pause and restart it; it stays null when context is
            // null.
            mAnimator = valueAnimator
        }
    }
}
