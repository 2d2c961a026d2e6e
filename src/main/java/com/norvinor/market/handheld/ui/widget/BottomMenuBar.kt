/*
 * Builds a horizontal bottom bar of key-hint menus, where each menu shows a small key badge or
 * icon followed by a text label. One fixed-width menu for centerKeyCode sits on the left, and
 * every other menu goes into a wrap-content row to its right. Menus come from BottomMenuItem
 * objects, whether inflated as XML children, built with createItem, or made from key code and text
 * pairs. Every addView overload diverts those items into addMenuItem, which picks left or movable
 * by key code, builds a BottomMenuView and fills it. Construction reads the styled attributes
 * first and then creates the left menu, so later items with other key codes land in the movable
 * row. Padding, focus search and click handling are overridden so that the bar's outer padding
 * becomes inner padding of its menus and clicks reach listeners set on individual menus.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getColorOrDefault
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.hasAttribute
import com.norvinor.market.R
import com.google.android.material.imageview.ShapeableImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

/**
 * 底部菜单栏组件
 *
 * 组成结构（从左到右）：
 * | 左侧固定菜单（固定宽度）| 可移动菜单1 | 可移动菜单2 | ... | 可移动菜单N |
 *
 * 按键码等于 centerKeyCode 的菜单项作为左侧固定菜单，其余菜单项作为可移动菜单。
 */
class BottomMenuBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // ==================== 常量定义 ====================

    private val backgroundColor =
        getColorCompat(R.color.color_menu_bar_background_handheld)

    // ==================== 自定义属性 ====================

    private var paddingLeft = getPaddingLeft()
    /**
     * These copies record the last values passed to setPadding; only paddingRight is read again,
     * to compute the right padding handed to LinearLayout.
     */
    private var paddingTop = getPaddingTop()
    private var paddingRight = getPaddingRight()
    private var paddingBottom = getPaddingBottom()

    /** 菜单文本大小 */
    private var menuTextSize =
        getDimensionSize(R.dimen.sp_12_handheld)

    /** 菜单文本颜色 */
    private var menuTextColor =
        getColorCompat(R.color.color_on_surface_handheld)

    /** 按键背景颜色 */
    private var keyBackgroundColor = getColorCompat(R.color.color_on_surface_handheld)

    /** 距离先前的控件的距离 */
    private var menuDrawablePadding =
        getDimensionSize(R.dimen.dp_5_handheld)

    /** 按键默认宽度 */
    private var defaultKeyWidth = getDimensionSize(R.dimen.dp_14_handheld)

    /** 按键默认高度 */
    private var defaultKeyHeight = getDimensionSize(R.dimen.dp_14_handheld)

    /** 按键默认圆角半径 */
    private var defaultCornerRadius = defaultKeyHeight.toFloat()

    /**
     * Items whose key code equals this value become the fixed left menu. Construction creates that
     * menu from this code and menuText, and findMenuView returns leftMenuView for it. An XML
     * center_key_code replaces the KEYCODE_BUTTON_SELECT default.
     */
    private var centerKeyCode = KeyEvent.KEYCODE_BUTTON_SELECT // 左侧固定菜单按键

    /** 左侧固定菜单宽度 */
    private var leftMenuWidth =
        getDimensionSize(R.dimen.dp_200_handheld)

    /** 左侧菜单文本 */
    private var menuText: CharSequence = "菜单"

    /**
     * Image shown in the left menu in place of a key badge; when null, the image view is still
     * created at its size but left empty.
     */
    private var centerIcon: Drawable? = null

    /**
     * Left icon width, and height below; null means the key default width or height is used when
     * the icon is built.
     */
    private var centerIconWidth: Int? = null

    private var centerIconHeight: Int? = null

    private var centerIconBackgroundColor = 0

    private var centerIconCornerRadius: Float? = null

    // ==================== 菜单子项 ====================

    /** 左侧固定菜单 */
    private var leftMenuView: BottomMenuView? = null

    /**
     * 左侧菜单的水平 padding（菜单内部按键到菜单边框的间距）
     * 默认为 dp_30_handheld
     */
    var leftMenuPaddingHorizontal: Int =
        getDimensionSize(R.dimen.dp_30_handheld)
        set(padding) {
            // Only the horizontal padding of an existing left menu changes, and its vertical
            // padding is kept; before the left menu exists the value is just stored and later read
            // by createMenuView.
            field = padding
            leftMenuView?.setPadding(padding, leftMenuView!!.paddingTop, padding, leftMenuView!!.paddingBottom)
        }

    /**
     * 可移动菜单的水平 padding（每个可移动菜单水平方向的独立内边距）
     * 默认为 dp_10_handheld
     */
    var movableMenuPaddingHorizontal: Int =
        getDimensionSize(R.dimen.dp_10_handheld)
        set(padding) {
            // Applies to menus already in the movable row; menus added later read the field in
            // createMenuView. Reading mRightLayout here creates the row if needed without
            // attaching it.
            field = padding
            // 同步更新所有可移动菜单的水平间距
            mRightLayout.children.forEach { view ->
                view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
            }
        }

    /**
     * 可移动右侧菜单布局（首次使用时创建）
     */
    private val mRightLayout by lazy {
        // The row stays detached until createMenuView adds the first movable menu, so a bar with
        // no movable menus does not contain it.
        LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
    }

    // ==================== 焦点处理 ====================

    /**
     * 焦点拦截助手
     */
    var focusInterceptHelper: FocusInterceptHelper<BottomMenuBar>? = null

    /**
     * Runs after every property initializer above, so applyAttributes overwrites the resource
     * defaults and the left menu it creates reads the final values; the focus helper is built
     * afterwards from the same attrs.
     */
    init {
        applyAttributes(attrs)
        focusInterceptHelper = FocusInterceptHelper(context, this, attrs, false, true, true, true)
    }

    // ==================== 监听器 ====================

    /**
     * 菜单点击事件监听器
     */
    fun interface OnMenuClickListener {
        /**
         * Receives the menu view that was clicked, so one listener can tell menus apart through
         * getKeycode or keycodeName.
         */
        fun onClick(menuView: BottomMenuView)
    }

    // ==================== 菜单项创建和处理 ====================

    /**
     * 添加菜单项
     */
    private fun addMenuItem(menuItem: BottomMenuItem) {
        // An item whose key code equals centerKeyCode becomes the fixed left menu; any other item,
        // including one with a null key code, joins the movable row. Each call creates new views,
        // so adding the left key code again adds a second fixed-width menu and leftMenuView then
        // refers to the newest one.
        val isLeftMenu = menuItem.mKeyCode == centerKeyCode
        val menuView = createMenuView(isLeftMenu, menuItem)

        // 创建按键View
        if (isLeftMenu) {
            // The left menu shows the bar-level icon rather than a key badge, sized by icon_width
            // and icon_height or the key defaults; the item's own drawable settings are not read
            // here.
            val width = centerIconWidth ?: defaultKeyWidth
            val height = centerIconHeight ?: defaultKeyHeight
            val icon = centerIcon
            val color = centerIconBackgroundColor
            val cornerRadius = centerIconCornerRadius ?: defaultCornerRadius
            val keyView = createCenterIcon(
                width = width,
                height = height,
                drawable = icon,
                backgroundColor = color,
                cornerRadius = cornerRadius
            )
            menuView.addView(keyView)
        } else {
            // Movable menus draw a one-letter key badge; each size, color or radius left null on
            // the item falls back to the bar default, and a null key code is drawn as code 0.
            val width = menuItem.mDrawableWidth ?: defaultKeyWidth
            val height = menuItem.mDrawableHeight ?: defaultKeyHeight
            val keycode = menuItem.mKeyCode ?: 0
            // This must come before the next line declares a local backgroundColor that shadows
            // the property; here it still reads the bar background color, so the badge letter is
            // drawn in the bar's color over the key background.
            val textColor = backgroundColor
            val backgroundColor = menuItem.mDrawableBackgroundColor ?: keyBackgroundColor
            val cornerRadius = menuItem.mDrawableCornerRadius ?: defaultCornerRadius
            val keyView = createKeyView(
                width = width,
                height = height,
                keycode = keycode,
                textColor = textColor,
                backgroundColor = backgroundColor,
                cornerRadius = cornerRadius
            )
            menuView.addView(keyView)
        }

        // 创建菜单文本
        val menuTextView = if (isLeftMenu) {
            // The left menu's label always uses the bar's menuText and default text settings; the
            // item's text fields are ignored for it.
            createMenuText(
                text = menuText,
                textSize = menuTextSize,
                textColor = menuTextColor,
                drawablePadding = menuDrawablePadding,
            )
        } else {
            // Each text setting overrides the bar default only when set on the item: an item with
            // only mTextColor keeps the bar's menuTextSize and menuDrawablePadding.
            createMenuText(
                text = menuItem.mText,
                textSize = menuItem.mTextSize ?: menuTextSize,
                textColor = menuItem.mTextColor ?: menuTextColor,
                drawablePadding = menuItem.mDrawablePadding ?: menuDrawablePadding,
            )
        }

        // Added after the key view, so within each menu the badge or icon sits left of its label,
        // separated by the label's start margin.
        menuView.addView(menuTextView)
    }

    /**
     * 创建中心图标视图
     */
    private fun createCenterIcon(
        width: Int,
        height: Int,
        drawable: Drawable?,
        backgroundColor: Int,
        cornerRadius: Float,
    ): View {
        // Sized exactly to width by height and centered vertically within the menu's full height.
        return ShapeableImageView(context).apply {
            layoutParams = LayoutParams(width, height).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            // 设置图片
            adjustViewBounds = true
            // FIT_CENTER scales the drawable to fit inside the fixed box while keeping its aspect
            // ratio.
            scaleType = ImageView.ScaleType.FIT_CENTER


            // 设置图标
            if (drawable != null) {
                setImageDrawable(drawable)
            }
        }
    }

    /**
     * 创建菜单View
     */
    private fun createMenuView(
        isLeftMenu: Boolean, menuItem: BottomMenuItem
    ): BottomMenuView {
        // Every menu gets zero vertical padding and equal padding on both sides; the view keeps
        // the item's key code, possibly null, for lookups and click callbacks.
        val menuView = BottomMenuView(context, menuItem.mKeyCode).apply {
            // 设置水平布局
            orientation = HORIZONTAL

            // 设置水平 padding
            val horizontalPadding = if (isLeftMenu) {
                leftMenuPaddingHorizontal
            } else {
                movableMenuPaddingHorizontal
            }
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }

        // 添加到父容器
        if (isLeftMenu) {
            // 左侧固定菜单，使用固定宽度
            addView(
                menuView, LayoutParams(leftMenuWidth, LayoutParams.MATCH_PARENT).apply {
                    // The left menu has the fixed width leftMenuWidth whatever its content.
                    // Because it is created during construction, right after removeAllViews, it is
                    // the first child of the bar.
                    gravity = Gravity.START
                })
            this.leftMenuView = menuView
        } else {
            // 只有在添加可移动菜单时才添加右侧布局
            if (mRightLayout.parent == null) {
                // The row is attached on the first movable menu with MATCH_PARENT width, taking
                // the space left after the fixed left menu. The parent check keeps later menus
                // from attaching it again, and each menu then wraps its content, in insertion
                // order.
                addView(
                    mRightLayout, LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                    )
                )
            }
            // 可移动菜单自适应宽度
            mRightLayout.addView(
                menuView, LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.END
                })
        }
        return menuView
    }

    /**
     * 创建菜单文本
     */
    private fun createMenuText(
        text: CharSequence?,
        textSize: Int,
        textColor: Int,
        drawablePadding: Int,
    ): RTextView {
        // Labels are single-line and centered, and sized in raw pixels because textSize arrives as
        // a pixel dimension; drawablePadding becomes the start margin separating the label from
        // the key view.
        return RTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                marginStart = drawablePadding
            }

            // 设置文本
            gravity = Gravity.CENTER
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            setTextColor(textColor)
            setText(text)
        }
    }

    /**
     * 创建按键View
     */
    private fun createKeyView(
        width: Int,
        height: Int,
        keycode: Int,
        textColor: Int,
        backgroundColor: Int,
        cornerRadius: Float,
    ): View {
        // Builds a fixed-size rounded badge whose text is the first letter of the key's constant
        // name, drawn bold and raised slightly by BaselineShiftSpan.
        return RTextView(context).apply {
            layoutParams = LayoutParams(width, height).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            // 设置文本
            gravity = Gravity.CENTER
            // Badge text size always comes from sp_11_handheld and does not follow menu_text_size.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(R.dimen.sp_11_handheld)
            )
            setTextColor(textColor)

            // 设置背景颜色和圆角
            helper.apply {
                // Background color and rounded corners are drawn through the RTextView helper
                // rather than a separate drawable.
                setBackgroundColorNormal(backgroundColor)
                setCornerRadius(cornerRadius)
            }

            // 提取最后一段作为按键显示
            val keyString = KeyEvent.keyCodeToString(keycode)
            // For example, KEYCODE_BUTTON_Y gives "Y", and KEYCODE_DPAD_LEFT gives "LEFT" and then
            // "L". For a code with no constant name, keyCodeToString returns the number, so 1001
            // gives "1".
            val keyText = keyString.split("_").last().uppercase()
            // substring fails only on an empty string, and then the empty text is used as is.
            val text = try {
                keyText.substring(0, 1)
            } catch (_: Exception) {
                keyText
            }
            // Both spans cover the whole text, from start 0 to its end; with INCLUSIVE_EXCLUSIVE,
            // text inserted later at the start would also take the spans.
            val str = SpannableStringBuilder()
            val spans =
                arrayOf<Any>(BaselineShiftSpan(), StyleSpan(Typeface.BOLD))
            val start = str.length
            str.append(text)
            for (span in spans) {
                str.setSpan(
                    span,
                    start,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // 设置文本
            setText(SpannedString(str))
        }
    }

    /**
     * 应用自定义属性
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        // Each attribute is read only when present, so the resource-based defaults above survive
        // otherwise.
        context.obtainStyledAttributes(attrs, R.styleable.BottomMenuBar).apply {
            // 菜单文本大小
            if (hasAttribute(R.styleable.BottomMenuBar_menu_text_size)) {
                menuTextSize =
                    getDimensionPixelSize(R.styleable.BottomMenuBar_menu_text_size, menuTextSize)
            }

            // 菜单文本颜色
            if (hasAttribute(R.styleable.BottomMenuBar_menu_text_color)) {
                menuTextColor = getColorOrDefault(R.styleable.BottomMenuBar_menu_text_color, menuTextColor)
            }

            // 按键背景颜色
            if (hasAttribute(R.styleable.BottomMenuBar_key_background_color)) {
                keyBackgroundColor =
                    getColorOrDefault(R.styleable.BottomMenuBar_key_background_color, keyBackgroundColor)
            }

            // drawable 与 text 的间距
            if (hasAttribute(R.styleable.BottomMenuBar_menu_drawable_padding)) {
                menuDrawablePadding =
                    getDimensionPixelSize(R.styleable.BottomMenuBar_menu_drawable_padding, menuDrawablePadding)
            }

            // 按键宽度
            if (hasAttribute(R.styleable.BottomMenuBar_key_width)) {
                // Key width and height are read before icon_width and icon_height, which use them
                // as fallbacks.
                defaultKeyWidth =
                    getDimensionPixelSize(R.styleable.BottomMenuBar_key_width, defaultKeyWidth)
            }

            // 按键高度
            if (hasAttribute(R.styleable.BottomMenuBar_key_height)) {
                defaultKeyHeight =
                    getDimensionPixelSize(R.styleable.BottomMenuBar_key_height, defaultKeyHeight)
            }

            // 按键圆角半径
            if (hasAttribute(R.styleable.BottomMenuBar_key_corner_radius)) {
                // defaultCornerRadius was initialized from the resource key height before
                // attributes were read. Without key_corner_radius, a badge's radius therefore
                // equals that resource height even when key_height is overridden.
                defaultCornerRadius =
                    getDimension(R.styleable.BottomMenuBar_key_corner_radius, defaultCornerRadius)
            }

            // 左侧菜单按键
            if (hasAttribute(R.styleable.BottomMenuBar_center_key_code)) {
                // Read before the default left menu is added below, so the overridden code is the
                // one routed to the left menu.
                centerKeyCode =
                    getInt(R.styleable.BottomMenuBar_center_key_code, centerKeyCode)
            }

            // 左侧菜单文本
            if (hasAttribute(R.styleable.BottomMenuBar_menuText)) {
                // Read as CharSequence, so styling from a string resource is kept in the left
                // label.
                menuText =
                    getText(R.styleable.BottomMenuBar_menuText)
            }

            // 左侧固定菜单宽度
            if (hasAttribute(R.styleable.BottomMenuBar_center_width)) {
                leftMenuWidth =
                    getDimensionPixelSize(R.styleable.BottomMenuBar_center_width, leftMenuWidth)
            }

            // 菜单图标
            if (hasAttribute(R.styleable.BottomMenuBar_icon)) {
                // Loaded once here; the same Drawable instance is later set on the left menu's
                // image view.
                centerIcon =
                    getDrawable(R.styleable.BottomMenuBar_icon)
            }

            // 菜单图标宽度
            if (hasAttribute(R.styleable.BottomMenuBar_icon_width)) {
                centerIconWidth =
                    getDimensionPixelSize(
                        R.styleable.BottomMenuBar_icon_width, defaultKeyWidth
                    )
            }

            // 左侧菜单图标高度
            if (hasAttribute(R.styleable.BottomMenuBar_icon_height)) {
                centerIconHeight =
                    getDimensionPixelSize(R.styleable.BottomMenuBar_icon_height, defaultKeyHeight)
            }

            // 菜单图标圆角半径
            if (hasAttribute(R.styleable.BottomMenuBar_icon_corner_radius)) {
                centerIconCornerRadius =
                    getDimension(R.styleable.BottomMenuBar_icon_corner_radius, defaultCornerRadius)
            }

            // After recycling, the bar clears its children, sets horizontal orientation and its
            // background, and creates the default left menu from centerKeyCode and menuText.
            recycle()
        }

        // 清理已有的子项
        removeAllViews()

        // 设置为水平布局
        orientation = HORIZONTAL

        // 设置背景颜色
        setBackgroundColor(backgroundColor)

        // 添加默认的中心菜单
        addItem(centerKeyCode to menuText)
    }

    /**
     * 默认的将视图添加到容器中
     *
     * 注意：BottomMenuItem 类型的子项会转换为菜单项
     */
    override fun addView(child: View?) {
        // 如果是 BottomMenuItem，作为菜单项处理
        if (child is BottomMenuItem) {
            // A BottomMenuItem is never attached itself; it only carries settings, and addMenuItem
            // builds the real views from it. All five addView overloads follow this rule.
            addMenuItem(child)
            return
        }

        // 其他类型的子项按默认方式添加
        super.addView(child)
    }

    /**
     * 创建菜单项
     * 菜单项实现了关于菜单项的逻辑（例如，处理点击事件，菜单文本等）
     */
    fun createItem() = BottomMenuItem(context)

    /**
     * 根据参数添加菜单项
     */
    fun addItem(bottomMenuItem: BottomMenuItem) {
        addView(bottomMenuItem)
    }

    /**
     * 根据参数添加菜单项
     */
    fun addItem(pair: Pair<Int, CharSequence>) {
        // Only key code and text are set, so every other setting uses the bar defaults.
        addItem(createItem().apply {
            this.mKeyCode = pair.first
            this.mText = pair.second
        })
    }

    /**
     * 设置菜单项
     */
    fun setItems(vararg pairs: Pair<Int, String>) {
        // Only the movable row is cleared; the left menu and its listener stay. Pairs are added in
        // order, so a pair with centerKeyCode adds another left menu.
        mRightLayout.removeAllViews()
        pairs.forEach { pair ->
            addItem(pair)
        }
    }

    /**
     * 设置菜单栏左侧菜单点击监听器
     *
     */
    fun setOnLeftMenuClickListener(listener: OnMenuClickListener?) {
        // leftMenuView is set during construction by the default left item, so this reaches the
        // current left menu; passing null removes its listener and makes it non-clickable.
        leftMenuView?.setOnMenuClickListener(listener)
    }


    /**
     * 记录 padding，并将左侧 padding 应用到左侧菜单
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Values are recorded first so the right padding computed below uses the new right value.
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom

        // The left value becomes the left menu's inner padding, and the bar itself gets zero left
        // padding. The right value is reduced by the movable menus' own padding: with right 30 and
        // movableMenuPaddingHorizontal 10, the bar keeps 20 and the last menu adds 10, so its
        // label still ends 30 from the edge.
        if (leftMenuPaddingHorizontal != left) {
            leftMenuPaddingHorizontal = left
        }
        // 设置 padding
        super.setPadding(0, top, paddingRight - movableMenuPaddingHorizontal, bottom)
    }

    /**
     * 焦点拦截
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        // 使用焦点拦截助手处理
        val helper = focusInterceptHelper
        // The helper decides the next focus target and may call the lambda, which runs the normal
        // LinearLayout search; without a helper the normal search runs directly.
        if (helper != null) {
            return helper.interceptFocusSearch(focused, direction) { fromView, focusDirection ->
                super.focusSearch(fromView, focusDirection)
            }
        }
        return super.focusSearch(focused, direction)
    }

    /**
     * 安全地将视图添加到容器中
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Inflation adds XML children through this overload, so BottomMenuItem children declared
        // in a layout become menus here and their layout params are dropped.
        if (child is BottomMenuItem) {
            addMenuItem(child)
            return
        }

        super.addView(child, params)
    }

    /**
     * The index is ignored for items, which always go to the left slot or the end of the movable
     * row.
     */
    override fun addView(child: View?, index: Int) {
        if (child is BottomMenuItem) {
            addMenuItem(child)
            return
        }

        super.addView(child, index)
    }

    /**
     * The width and height arguments are ignored for items; their sizes come from bar and item
     * settings.
     */
    override fun addView(child: View?, width: Int, height: Int) {
        if (child is BottomMenuItem) {
            addMenuItem(child)
            return
        }

        super.addView(child, width, height)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is BottomMenuItem) {
            addMenuItem(child)
            return
        }

        super.addView(child, index, params)
    }

    /**
     * Any listener passed in is discarded and the bar's own listener is cleared, so clicks are
     * handled only by listeners on individual BottomMenuView instances.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(null)
    }



    // ==================== BottomMenuView内部类 ====================

    /**
     * 底部菜单项视图
     *
     * 代表一个可点击的菜单项，通过 RView 绘制背景
     */
    inner class BottomMenuView(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, private val keycode: Int?
    ) : RLinearLayout(context, attrs, defStyleAttr) {

        /**
         * createMenuView uses this form, passing only the context and the item's key code.
         */
        constructor(context: Context?, keycode: Int?) : this(context, null, keycode)

        constructor(context: Context?, attrs: AttributeSet?, keycode: Int?) : this(context, attrs, 0, keycode)

        /** 点击事件监听器 */
        private var menuClickListener: OnMenuClickListener? = null

        init {
            // 设置获得焦点时的背景颜色
            helper.apply {
                // Sets the pressed-state background through the RLinearLayout helper.
                setBackgroundColorPressed(getColorCompat(R.color.color_surface_focused_handheld))
            }
        }

        /**
         * 获取按键码
         */
        fun getKeycode(): Int {
            // A menu built from an item with no key code reports KEYCODE_BUTTON_SELECT, which is
            // also the value findMenuView compares against.
            return keycode ?: KeyEvent.KEYCODE_BUTTON_SELECT
        }

        /**
         * 获取按键名称
         */
        val keycodeName: String
            get() {
                // Recomputed on every read, for example "KEYCODE_BUTTON_SELECT" for a null key
                // code.
                return KeyEvent.keyCodeToString(getKeycode())
            }

        /**
         * 设置点击事件监听器
         */
        fun setOnMenuClickListener(listener: OnMenuClickListener?) {
            // A non-null listener installs a click listener, which also makes the view clickable;
            // clearing it explicitly turns clickability off.
            menuClickListener = listener
            if (listener == null) {
                setOnClickListener(null)
                isClickable = false
            } else {
                setOnClickListener { view ->
                    dispatchClick(this, view)
                }
            }
        }

        /**
         * 分发点击事件
         */
        private fun dispatchClick(menuView: BottomMenuView, view: View) {
            // The listener receives this menu view rather than the raw clicked view.
            menuClickListener?.onClick(menuView)
        }
    }

    // ==================== 菜单查找 ====================

    /**
     * 查找菜单项
     */
    fun findMenuView(keycode: Int): BottomMenuView? {
        // The left menu is found by centerKeyCode alone. Other codes are matched against movable
        // menus in insertion order, and the first match is returned, or null if none matches; a
        // menu with a null key code matches KEYCODE_BUTTON_SELECT.
        if (keycode == centerKeyCode) {
            return leftMenuView
        }
        mRightLayout.children.forEach {
            if (it is BottomMenuView && it.getKeycode() == keycode) {
                return it
            }
        }
        return null
    }

    /**
     * Raises text by half the paint's descent, truncated to whole pixels: with a descent of 7 px
     * the shift is 3 px, subtracted from baselineShift so the glyphs move up. The same shift is
     * applied when measuring and drawing, so the measured size matches the drawn position.
     */
    class BaselineShiftSpan() : MetricAffectingSpan() {
        override fun updateDrawState(ds: TextPaint?) {
            ds ?: return
            val lineHeight = ds.descent() / 2
            val shift: Int = lineHeight.toInt()
            ds.baselineShift -= shift
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            val lineHeight = textPaint.descent() / 2
            val shift: Int = lineHeight.toInt()
            textPaint.baselineShift -= shift
        }

    }
}
