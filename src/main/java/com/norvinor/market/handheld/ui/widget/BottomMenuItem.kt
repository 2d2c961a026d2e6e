/*
 * Carries the settings of one bottom menu as nullable fields; BottomMenuBar reads them when the
 * item is added and never attaches the item itself. A field is filled from styled attributes only
 * when the matching attribute is present, so null means the bar's default applies, and code can
 * also set fields directly after createItem.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.norvinor.core.kotlin.getColorOrDefault
import com.norvinor.core.kotlin.hasAttribute
import com.norvinor.market.R

/**
 * 底部菜单项
 *
 * 表示 [BottomMenuBar] 中的一个菜单项，封装了展示与属性配置。
 */
class BottomMenuItem : View {
    /**
     * Equal to the bar's centerKeyCode, this makes the item the left menu; any other value,
     * including null, makes it a movable menu whose badge shows code 0 when null.
     */
    var mKeyCode: Int? = null

    /**
     * Label for movable menus only; the left menu uses the bar's menuText.
     */
    var mText: CharSequence? = null

    var mTextSize: Int? = null

    var mTextColor: Int? = null

    var mDrawableBackgroundColor: Int? = null

    var mDrawablePadding: Int? = null

    var mDrawableWidth: Int? = null
    var mDrawableHeight: Int? = null
    var mDrawableCornerRadius: Float? = null

    /**
     * createItem uses this constructor; attributes are still read, with a null attribute set.
     */
    constructor(context: Context?) : super(context) {
        applyAttributes(null)
    }

    /**
     * Inflation uses this form, which delegates with defStyleAttr 0.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    /**
     * 应用自定义属性
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.BottomMenuItem).apply {
            // Every field is assigned only inside its presence check, so an absent attribute
            // leaves the field null and the 0 fallbacks below are not used for absent attributes.
            if (hasAttribute(R.styleable.BottomMenuItem_menu_key_code)) {
                mKeyCode = getInt(R.styleable.BottomMenuItem_menu_key_code, 0)
            }

            // 文本
            if (hasAttribute(R.styleable.BottomMenuItem_menu_text)) {
                mText = getText(R.styleable.BottomMenuItem_menu_text)
            }

            // 文本大小
            if (hasAttribute(R.styleable.BottomMenuItem_menu_text_size)) {
                mTextSize = getDimensionPixelSize(R.styleable.BottomMenuItem_menu_text_size, 0)
            }

            // 文本颜色
            if (hasAttribute(R.styleable.BottomMenuItem_menu_text_color)) {
                mTextColor = getColorOrDefault(R.styleable.BottomMenuItem_menu_text_color, 0)
            }

            // 按键背景颜色
            if (hasAttribute(R.styleable.BottomMenuItem_menu_drawable_background_color)) {
                mDrawableBackgroundColor =
                    getColorOrDefault(R.styleable.BottomMenuItem_menu_drawable_background_color, 0)
            }

            // 距离先前的控件的距离
            if (hasAttribute(R.styleable.BottomMenuItem_menu_drawable_padding)) {
                mDrawablePadding =
                    getDimensionPixelSize(R.styleable.BottomMenuItem_menu_drawable_padding, 0)
            }

            // 按键宽度
            if (hasAttribute(R.styleable.BottomMenuItem_menu_drawable_width)) {
                mDrawableWidth =
                    getDimensionPixelSize(R.styleable.BottomMenuItem_menu_drawable_width, 0)
            }

            // 按键高度
            if (hasAttribute(R.styleable.BottomMenuItem_menu_drawable_height)) {
                mDrawableHeight =
                    getDimensionPixelSize(R.styleable.BottomMenuItem_menu_drawable_height, 0)
            }

            // 按键圆角半径
            if (hasAttribute(R.styleable.BottomMenuItem_menu_drawable_corner_radius)) {
                mDrawableCornerRadius =
                    getDimension(R.styleable.BottomMenuItem_menu_drawable_corner_radius, 0f)
            }

            recycle()
        }
    }

}
