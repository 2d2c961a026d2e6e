/*
 * Gives a FrameLayout a rounded, optionally stroked background and a pressed-state foreground,
 * both built from XML attributes. The constructor reads colors, stroke and per-corner radii and
 * paints a GradientDrawable. It also tints the foreground from the selector_foreground resource
 * with a faint version of pressedColor. Background and foreground setters are overridden so the
 * view keeps its own drawables: color and resource calls do nothing, and setBackground or
 * setForeground install the internal drawable whatever is passed. The foreground appears only
 * after setOnClickListenerEnableForeground or a setForeground call.
 */
package com.norvinor.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import app.device.BuildInfo
import com.norvinor.core.R
import kotlin.math.roundToInt

/**
 * @description: 圆角FrameLayout，增加按下波纹效果
 */
class CompatFrameLayout : FrameLayout {
    @ColorInt
    private var pressedColor = Color.TRANSPARENT

    @ColorInt
    private var backgroundColor = Color.TRANSPARENT

    @ColorInt
    private var strokeColor = Color.TRANSPARENT

    @Px
    private var strokeWidth = 0

    @Px
    private var topLeftRadius = 0f

    @Px
    private var topRightRadius = 0f

    @Px
    private var bottomLeftRadius = 0f

    @Px
    private var bottomRightRadius = 0f
    private val mBackgroundDrawable: GradientDrawable by lazy {
        GradientDrawable()
    }
    private val mForegroundDrawable by lazy {
        // mutate keeps the tinting below from changing other users of the same resource drawable.
        ResourcesCompat.getDrawable(resources, R.drawable.selector_foreground, null)?.mutate()
    }

    /**
     * Keeps the RGB of pressedColor and sets alpha to round(25.5) = 26, e.g. 0xFF2196F3 becomes
     * 0x1A2196F3.
     */
    @ColorInt
    private fun getAlphaPressedColor(): Int {
        // 10% 不透明度
        return Color.argb(
            (0.1f * 255).roundToInt(),
            Color.red(pressedColor),
            Color.green(pressedColor),
            Color.blue(pressedColor)
        )
    }

    private val colorStateList: ColorStateList
        get() {
            // The first matching state wins: pressed, focused or activated get the tinted color,
            // and anything else gets the fully transparent 0.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()/*匹配不上任何状态，不设置颜色*/
            )
            val color = getAlphaPressedColor()
            val colors = intArrayOf(color, color, color, 0x00)
            return ColorStateList(states, colors)
        }
    /**
     * Ordered as GradientDrawable expects, an x and y pair per corner clockwise from top-left;
     * radius 8 with topLeftRadius 16 gives [16,16,8,8,8,8,8,8].
     */
    private val radii: FloatArray
        get() = floatArrayOf(
            topLeftRadius,
            topLeftRadius,
            topRightRadius,
            topRightRadius,
            bottomRightRadius,
            bottomRightRadius,
            bottomLeftRadius,
            bottomLeftRadius
        )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defaultStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(context, attrs, defStyleAttr, defaultStyleRes)
    }

    private fun loadAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        context.obtainStyledAttributes(
            attrs, R.styleable.CompatFrameLayout, defStyleAttr, defStyleRes
        ).apply {
            backgroundColor =
                getColor(R.styleable.CompatFrameLayout_backgroundColor, Color.TRANSPARENT)
            pressedColor =
                getColor(R.styleable.CompatFrameLayout_pressedColor, Color.TRANSPARENT)
            strokeColor =
                getColor(R.styleable.CompatFrameLayout_strokeColor, Color.TRANSPARENT)
            strokeWidth =
                getDimensionPixelSize(R.styleable.CompatFrameLayout_strokeWidth, 0)
            // The general radius is the default for each corner, so a corner attribute overrides
            // it only for that corner.
            val radius = getDimension(R.styleable.CompatFrameLayout_android_radius, 0f)
            topLeftRadius =
                getDimension(R.styleable.CompatFrameLayout_android_topLeftRadius, radius)
            topRightRadius =
                getDimension(R.styleable.CompatFrameLayout_android_topRightRadius, radius)
            bottomRightRadius =
                getDimension(R.styleable.CompatFrameLayout_android_bottomRightRadius, radius)
            bottomLeftRadius =
                getDimension(R.styleable.CompatFrameLayout_android_bottomLeftRadius, radius)
            recycle()
        }
        updateDrawables()
        // Goes through the overridden setBackground, which installs mBackgroundDrawable whatever
        // value is passed.
        background = mBackgroundDrawable
    }

    private fun updateDrawables() {
        mBackgroundDrawable.apply {
            setColor(backgroundColor)
            cornerRadii = radii
            setStroke(strokeWidth, this@CompatFrameLayout.strokeColor)
        }
        mForegroundDrawable?.apply {
            if (this is StateListDrawable) {
                // A null constant state ends updateDrawables here; by then the background is
                // already painted.
                val stateListState = this.constantState as DrawableContainer.DrawableContainerState? ?: return
                val children = stateListState.children
                for (childDrawable in children) {
                    // Each GradientDrawable state gets the tinted color, the same corner radii and
                    // no stroke, so the pressed layer matches the background shape.
                    if (childDrawable is GradientDrawable) {
                        childDrawable.apply {
                            setColor(getAlphaPressedColor())
                            cornerRadii = radii
                            setStroke(0, 0)
                        }
                    }
                }
            } else if (BuildInfo.getInstance().getSdkInt("CompatFrameLayout updateDrawable") >= Build.VERSION_CODES.LOLLIPOP && this is RippleDrawable) {
                // Ripple color follows colorStateList, so only pressed, focused or activated
                // states show a colored ripple.
                setColor(colorStateList)
                try {
                    // If the mask layer is not a GradientDrawable the cast throws and the catch
                    // prints it, leaving the mask as loaded.
                    val drawable =
                        this.findDrawableByLayerId(android.R.id.mask) as GradientDrawable?
                    if (drawable != null) {
                        // The mask gets opaque white (-0x1) and the corner radii, so the ripple is
                        // confined to the rounded shape.
                        drawable.setColor(-0x1)
                        drawable.cornerRadii = radii
                        drawable.setStroke(0, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Left empty so color calls cannot replace the rounded background; its color comes only from
     * the backgroundColor attribute.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {

    }

    override fun setBackgroundResource(resid: Int) {

    }

    /**
     * The argument is ignored: the internal drawable is set unless it is already present, and any
     * exception is printed rather than thrown.
     */
    override fun setBackground(background: Drawable?) {
        try {
            if (getBackground() == mBackgroundDrawable) {
                return
            }
            super.setBackground(mBackgroundDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun setForeground(foreground: Drawable?) {
        try {
            if (getForeground() == mForegroundDrawable) {
                return
            }
            super.setForeground(mForegroundDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置监听
     */
    fun setOnClickListenerEnableForeground(listener: OnClickListener?) {
        // The plain setOnClickListener does not add the foreground; this call sets the listener
        // and then the pressed overlay.
        super.setOnClickListener(listener)
        foreground = mForegroundDrawable
    }

    companion object {
        /**
         * Passed to obtainStyledAttributes as the default style for attributes the XML does not
         * set.
         */
        private val defaultStyleRes = R.style.CompatFrameLayoutStyle
    }
}
