/*
 * Drives a shared title-bar layout: it finds the bar's views by fixed ids under an Activity, a
 * Fragment's root view or any parent View, keeps every setting in a private field, and reapplies
 * it through a per-area update method (left button, title, arrow, search box, four right buttons,
 * badges). Most setters store a value, call that area's update method, and, where a width may
 * change, also call updateArrowView and updateTitleLayout so the title's margins follow the new
 * sizes. bindIconView is the shared renderer for all icon-bearing views. Click and text callbacks
 * are read from fields when the event happens, and the nested watcher and touch listener feed
 * search-box events back into the helper's listeners.
 */
package ui.titlebar

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.norvinor.core.R
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getDrawable
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.core.widget.MarqueeTextView
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.helper.RTextViewHelper

/**
 * 标题栏辅助类
 * 用于管理标题栏，包括标题、左右按钮、搜索框等
 */
class TitleBarHelper {

    /**
     * One host is stored, by whichever constructor ran with a non-null argument; the other two
     * stay null.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var view: View? = null

    /**
     * Bar views are looked up by id at construction. Each stays null when the host's layout lacks
     * that id, and the update methods then return early or skip through ?. calls.
     */
    private var toolbarView: View? = null
    private var statusPlaceView: View? = null
    private var leftView: RTextView? = null
    private var titleView: MarqueeTextView? = null
    private var arrowView: RTextView? = null
    private var searchEditView: EditText? = null
    private var searchIconView: RTextView? = null
    private var searchClearView: RTextView? = null
    private var rightContainerView: View? = null
    private var rightView1: RTextView? = null
    private var rightView2: RTextView? = null
    private var rightView3: RTextView? = null
    private var rightView4: RTextView? = null
    private var notice1View: TextView? = null
    private var notice2View: TextView? = null
    private var notice3View: TextView? = null

    /**
     * Kept so the title can be reapplied. updateTitle writes only its string form to titleView, so
     * spans in a styled title do not reach the screen.
     */
    private var title: CharSequence? = null
    /**
     * Arrow icon sources. updateArrowView hides the arrow while both are null, and updateTitle
     * picks centred gravity only when arrowIconRes is set.
     */
    private var arrowIconText: CharSequence? = null
    @DrawableRes
    private var arrowIconRes: Int? = null
    /**
     * Lower bound for the side margin of a centred title in updateTitleLayout; null counts as 0.
     */
    private var centerMinWidth: Int? = null
    /**
     * Receives every search-box edit through SearchTextWatcher, which looks it up on each change.
     */
    private var textChangeListener: TextChangeListener? = null
    /**
     * Guard so that updateSearchBar adds its text watcher only once. A TextView keeps every
     * watcher added to it, so re-adding one on each update would fire the callbacks repeatedly.
     */
    private var searchTextWatcher: TextWatcher? = null

    /**
     * When true, the title and arrow are hidden and the search box is shown. updateTitleLayout,
     * updateArrowView and updateSearchBar all read it.
     */
    private var searchMode = false
    private var searchHint: CharSequence? = null
    /**
     * Search and clear icon settings for bindIconView. applyDefaults sets drawable resources and
     * nulls both icon texts, so the drawable path is used.
     */
    private var searchIconRes: Int? = null
    private var searchIconText: String? = ""
    /**
     * 0 means no explicit size: an icon character gets no size span, and a drawable falls back to
     * the defaultIconSize dimension.
     */
    private var searchIconSize = 0f
    private var searchIconColor: Int? = null
    private var clearIconRes: Int? = null
    private var clearIconText: String? = ""
    private var clearIconSize = 0f
    private var clearIconColor: Int? = null
    /**
     * Null leaves the EditText's own text colour, because applyTextColor returns early on null.
     */
    @ColorInt
    private var searchTextColor: Int? = null
    /**
     * Applied only when non-null; otherwise the hint keeps the colour from the layout.
     */
    @ColorInt
    private var searchHintColor: Int? = null
    /**
     * Starts at the textSizeBodyLarge dimension, read when the helper is created; applyTextSize
     * ignores values of 0 or below.
     */
    @Px
    private var searchTextSize = getDimensionFloat(defaultTextSize)
    /**
     * Fired for the keyboard search action and for an Enter key-down in the search box; neither
     * path consumes the event.
     */
    private var searchActionListener: View.OnClickListener? = null
    /**
     * When non-null, SearchTouchListener calls it on each touch-down and consumes that event, so
     * the EditText does not handle it.
     */
    private var searchTouchListener: View.OnClickListener? = null
    /**
     * Called by the clear button. The helper itself does not empty the search text, so this
     * listener must do so if that is wanted.
     */
    private var clearClickListener: View.OnClickListener? = null

    /**
     * Holds View.VISIBLE, INVISIBLE or GONE. A non-visible value is applied as it is and skips
     * icon binding.
     */
    private var leftVisibility = View.VISIBLE
    /**
     * applyDefaults sets this to defaultBackIcon and nulls leftIconText, so bindIconView draws it
     * as a compound drawable.
     */
    @DrawableRes
    private var leftIconRes: Int? = null
    private var leftIconText: String? = ""
    /**
     * Drawable height in px for the left icon; applyDefaults sets it from defaultIconSize.
     */
    @Px
    private var leftIconSize = 0f
    /**
     * Null leaves the drawable untinted, because bindIconView changes the tint only when a colour
     * is given.
     */
    @ColorInt
    private var leftIconColor: Int? = null
    /**
     * The click handler installed in bindViews, bindActivityViews or bindFragmentViews reads this
     * on every click. Null selects that host's default back action.
     */
    private var leftClickListener: View.OnClickListener? = null
    /**
     * Title margin in px. A start-aligned title uses it directly for both margins; a centred title
     * uses it only when it exceeds the dp_38 default.
     */
    @Px
    private var titleMargin: Int? = null

    /**
     * Null leaves the title's layout colour. The arrow uses the same value, so both always match.
     */
    @ColorInt
    private var titleColor: Int? = null
    /**
     * Applied by rebuilding the colour with this alpha, so it replaces any alpha already in
     * titleColor.
     */
    @IntRange(from = 0, to = 255)
    private var titleAlpha = 255
    /**
     * 0 keeps the title view's own size; updateArrowView then sizes the arrow from the view's
     * current textSize.
     */
    @Px
    private var titleTextSize = 0f

    /**
     * State for right button 1, passed to bindIconView by updateRightView1; buttons 2 to 4 repeat
     * the same set of fields.
     */
    private var rightView1Text: CharSequence? = null
    /**
     * An empty string by default rather than null. Until an icon resource is set, bindIconView
     * therefore takes its icon-text path, which shows the view and puts only the text in it.
     */
    private var rightView1IconText: String? = ""
    /**
     * Set together with rightView1IconText: each setter nulls the other, so only one icon source
     * is active at a time.
     */
    @DrawableRes
    private var rightView1IconRes: Int? = null
    @ColorInt
    private var rightView1TextColor: Int? = null
    /**
     * Starts at the textSizeBodyLarge dimension.
     */
    @Px
    private var rightView1TextSize = getDimensionFloat(defaultTextSize)
    @ColorInt
    private var rightView1IconColor: Int? = null
    /**
     * 0 means no explicit size: an icon character gets no size span, and a drawable gets the
     * defaultIconSize height.
     */
    @Px
    private var rightView1IconSize = 0f
    /**
     * Only updateRightView1 installs the click handler that reads this field. A listener therefore
     * takes effect once some other rightView1 setter has run.
     */
    private var rightView1ClickListener: View.OnClickListener? = null
    /**
     * When true, the icon follows the text: an icon character is appended after it, and a drawable
     * goes on the right.
     */
    private var rightView1Reverse = false
    /**
     * Null keeps the view's current padding on that side; updateRightView1 copies it back
     * unchanged.
     */
    @Px
    private var rightView1PaddingStart: Int? = null
    @Px
    private var rightView1PaddingEnd: Int? = null

    /**
     * State for right button 2, handled by updateRightView2 under the same rules as button 1.
     */
    private var rightView2Text: CharSequence? = null
    private var rightView2IconText: String? = ""
    @DrawableRes
    private var rightView2IconRes: Int? = null
    @ColorInt
    private var rightView2TextColor: Int? = null
    @Px
    private var rightView2TextSize = getDimensionFloat(defaultTextSize)
    @ColorInt
    private var rightView2IconColor: Int? = null
    @Px
    private var rightView2IconSize = 0f
    private var rightView2ClickListener: View.OnClickListener? = null
    private var rightView2Reverse = false
    @Px
    private var rightView2PaddingStart: Int? = null
    @Px
    private var rightView2PaddingEnd: Int? = null

    /**
     * State for right button 3, handled by updateRightView3 under the same rules as button 1.
     */
    private var rightView3Text: CharSequence? = null
    private var rightView3IconText: String? = ""
    @DrawableRes
    private var rightView3IconRes: Int? = null
    @ColorInt
    private var rightView3TextColor: Int? = null
    @Px
    private var rightView3TextSize = getDimensionFloat(defaultTextSize)
    @ColorInt
    private var rightView3IconColor: Int? = null
    @Px
    private var rightView3IconSize = 0f
    private var rightView3ClickListener: View.OnClickListener? = null
    private var rightView3Reverse = false
    @Px
    private var rightView3PaddingStart: Int? = null
    @Px
    private var rightView3PaddingEnd: Int? = null

    /**
     * State for right button 4, handled by updateRightView4 under the same rules as button 1.
     */
    private var rightView4Text: CharSequence? = null
    private var rightView4IconText: String? = ""
    @DrawableRes
    private var rightView4IconRes: Int? = null
    @ColorInt
    private var rightView4TextColor: Int? = null
    @Px
    private var rightView4TextSize = getDimensionFloat(defaultTextSize)
    @ColorInt
    private var rightView4IconColor: Int? = null
    @Px
    private var rightView4IconSize = 0f
    private var rightView4ClickListener: View.OnClickListener? = null
    private var rightView4Reverse = false
    @Px
    private var rightView4PaddingStart: Int? = null
    @Px
    private var rightView4PaddingEnd: Int? = null

    /**
     * State for badge 1, consumed by applyNotice through updateNotice1.
     */
    private var notice1Visible = false
    /**
     * Parsed badge value. A negative value shows a plain dot and a positive value shows digits;
     * null or 0 hides the badge even when notice1Visible is true.
     */
    private var notice1Number: Int? = null
    @ColorInt
    private var notice1BackgroundColor = Color.RED
    @ColorInt
    private var notice1TextColor = Color.WHITE
    /**
     * Digit limit for the badge: a value with this many digits or more is cut to one digit fewer
     * plus a plus sign. applyNotice raises any limit below 2 to 2.
     */
    private var notice1MaxCount = 3
    /**
     * When set, replaces the generated rounded background.
     */
    @DrawableRes
    private var notice1BackgroundRes: Int? = null
    /**
     * Constraint bias. Null uses 0.3 vertical and 0.8 horizontal for a dot, or 0.2 and 0.75 for a
     * number.
     */
    private var notice1VerticalBias: Float? = null
    private var notice1HorizontalBias: Float? = null

    /**
     * State for badge 2, under the same rules as badge 1 through updateNotice2.
     */
    private var notice2Visible = false
    private var notice2Number: Int? = null
    @ColorInt
    private var notice2BackgroundColor = Color.RED
    @ColorInt
    private var notice2TextColor = Color.WHITE
    private var notice2MaxCount = 3
    @DrawableRes
    private var notice2BackgroundRes: Int? = null
    private var notice2VerticalBias: Float? = null
    private var notice2HorizontalBias: Float? = null

    private var notice3Visible = false
    private var notice3BackgroundColor = Color.RED
    @ColorInt
    private var notice3TextColor = Color.WHITE
    private var notice3MaxCount = 3

    /**
     * 文本变化监听
     */
    interface TextChangeListener {
        /**
         * 输入内容变化回调
         *
         * @param key 当前输入的内容
         */
        fun onInputChanged(key: String?)
    }

    /**
     * 标题模式（0=显示标题，其他值隐藏标题）
     */
    private var titleMode = 0

    /**
     * Binds through Activity.findViewById, so the activity's content view, including the title-bar
     * layout, must already be set. A null activity leaves every view null and most methods do
     * nothing.
     */
    constructor(activity: Activity?) {
        if (activity != null) {
            this.activity = activity
            bindActivityViews(activity)
            // Defaults run after binding because they write into the bound views.
            applyDefaults(activity)
        }
    }

    /**
     * Views are found only under fragment.view, so construct the helper after the fragment's view
     * exists. Without a context, the defaults are skipped.
     */
    constructor(fragment: Fragment?) {
        if (fragment != null) {
            this.fragment = fragment
            bindFragmentViews(fragment)
            fragment.context?.let { applyDefaults(it) }
        }
    }

    /**
     * Binds under any parent view. Its left button only forwards clicks to leftClickListener and
     * has no default back action.
     */
    constructor(viewParent: View?) {
        if (viewParent != null) {
            this.view = viewParent
            bindViews(viewParent)
            viewParent.context?.let { applyDefaults(it) }
        }
    }

    /**
     * 获取工具栏高度
     *
     * @return 工具栏高度（像素）
     */
    fun getToolbarHeight(): Int {
        // measuredHeight is 0 until the toolbar has been measured, and the method also returns 0
        // when no toolbar was found.
        return toolbarView?.measuredHeight ?: 0
    }

    /**
     * 设置标题文本颜色
     *
     * @param color 标题颜色
     */
    fun setTitleColor(@ColorInt color: Int) {
        // Returns early only when the same non-null colour is already stored, so the first call
        // always applies.
        if (titleColor != null && titleColor == color) {
            return
        }
        titleColor = color
        // The arrow takes its tint from titleColor, so it is rebound together with the title.
        updateArrowView()
        titleView?.let {
            applyTextColor(it, titleColor, titleAlpha)
        }
    }

    /**
     * 设置标题透明度
     *
     * @param alpha 透明度（0~255）
     */
    fun setTitleAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
        // Clamps into 0..255 before comparing with the stored value; for example, 300 becomes 255
        // and -5 becomes 0.
        val finalAlpha = when {
            alpha < 0 -> 0
            alpha > 255 -> 255
            else -> alpha
        }
        if (titleAlpha == finalAlpha) {
            return
        }
        titleAlpha = finalAlpha
        updateArrowView()
        titleView?.let {
            applyTextColor(it, titleColor, titleAlpha)
        }
    }

    /**
     * 设置标题边距
     *
     * @param padding 边距（像素）
     */
    fun setTitleMargin(@Px padding: Int) {
        // Stored without comparison. updateTitleLayout reads it when computing both the
        // start-aligned margins and the centred side space.
        titleMargin = padding
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    fun setTitle(title: CharSequence?) {
        // Always passes isCenter = true, which updateTitle does not read; the alignment comes only
        // from arrowIconRes.
        updateTitle(title = title, isCenter = true)
    }

    /**
     * 更新标题文本
     *
     * @param title 标题文本
     * @param isCenter 保留参数，当前未使用
     */
    fun updateTitle(title: CharSequence?, isCenter: Boolean) {
        this.title = title
        // A drawable arrow centres the title. With no arrow, or with only arrowIconText, the title
        // is start-aligned next to the left button.
        val gravity = if (arrowIconRes != null) Gravity.CENTER else Gravity.START
        // updateTitleLayout rebuilds the layout params, so it runs here only when the alignment
        // changes; a text change alone keeps the current params.
        val gravityChanged = gravity != titleGravity
        titleGravity = gravity
        updateArrowView()
        // A null title shows as an empty string.
        titleView?.text = this.title?.toString() ?: ""
	    
	    if (gravityChanged){
	    	updateTitleLayout()
	    }
    }

    /**
     * Ends a chain of settings. Each setter already applies its value to the views, so there is
     * nothing left to apply here.
     */
    fun build(): TitleBarHelper {
        return this
    }

    /**
     * Makes the toolbar visible once it is set up.
     */
    fun show() {
        toolbarView?.visibility = View.VISIBLE
    }

    /**
     * 设置箭头图标
     *
     * @param drawableRes 箭头图标资源ID
     */
    fun setArrowIconRes(@DrawableRes drawableRes: Int) {
        // Clears the icon-text alternative so that updateArrowView binds this drawable.
        arrowIconText = null
        arrowIconRes = drawableRes
        updateArrowView()
        // titleGravity is recomputed only in updateTitle, so the switch to a centred title happens
        // at the next setTitle or updateTitle call. This call re-lays out the title with its
        // current alignment.
        updateTitleLayout()
    }

    /**
     * 设置居中点击监听
     *
     * @param listener 点击监听器
     */
    fun setCenterClickListener(listener: View.OnClickListener) {
        // The title and arrow click handlers installed by updateTitleLayout and updateArrowView
        // read this at click time. With no listener set, taps on them do nothing.
        centerClickListener = listener
    }

    /**
     * 是否为搜索模式
     *
     * @return true 搜索模式，false 标题模式
     */
    fun isSearchMode(): Boolean {
        return searchMode
    }

    /**
     * 设置左侧视图可见性
     *
     * @param visibility 可见性：VISIBLE / GONE / INVISIBLE
     */
    fun setLeftVisibility(visibility: Int) {
        // An unchanged value returns here without rebinding anything.
        if (leftVisibility == visibility) {
            return
        }
        leftVisibility = visibility
        updateLeftView()
        updateArrowView()
        // The start-aligned title is chained to the left view, and the centred title's margins use
        // the left view's measured width, so the layout is recomputed.
        updateTitleLayout()
    }

    /**
     * 设置左图标颜色
     *
     * @param color 图标颜色
     */
    fun setLeftIconColor(@ColorInt color: Int) {
        // Same early-return rule as setTitleColor. Only the left view is rebound, because a colour
        // change does not affect width.
        if (leftIconColor != null && leftIconColor == color) {
            return
        }
        leftIconColor = color
        updateLeftView()
    }

    /**
     * 设置左侧按钮点击监听
     *
     * @param l 点击监听器
     */
    fun setLeftClickListener(l: View.OnClickListener) {
        // Takes over from the host's default back action, because the installed click handler
        // checks this field on every click.
        this.leftClickListener = l
    }

    /** Shows the left button with its standard action: an activity goes back. */
    fun enableStandardBack() {
        // The handlers installed at bind time read leftClickListener on each click, so clearing it
        // restores their default. That default is onBackPressed for an activity, handleBackPressed
        // for a BaseFragment, and nothing for a plain view or another fragment.
        this.leftClickListener = null
        setLeftVisibility(View.VISIBLE)
    }

    /**
     * 进入搜索模式
     *
     * @param visibility 是否显示搜索模式
     */
    fun setSearchMode(visibility: Boolean) {
        // Search mode hides the title and arrow and shows the search box. All three updates run so
        // that no view from the previous mode stays visible.
        searchMode = visibility
        updateSearchBar()
        updateArrowView()
        updateTitleLayout()
    }


    /**
     * 设置搜索框提示文本
     *
     * @param text 提示文本
     */
    fun setSearchHint(text: CharSequence?) {
        // Rebinds the whole search bar, including its listeners; when search mode is off, this
        // only hides the search views.
        searchHint = text
        updateSearchBar()
    }

    /**
     * 设置搜索键事件监听
     *
     * @param l 点击监听器
     */
    fun setSearchActionListener(l: View.OnClickListener) {
        // Only stored here. The editor-action handler set in updateSearchBar reads it when the
        // action fires.
        this.searchActionListener = l
    }

    /**
     * 设置搜索框点击监听
     *
     * @param l 点击监听器
     */
    fun setSearchTouchListener(l: View.OnClickListener) {
        // SearchTouchListener reads this on each touch. Setting it turns the box from normal
        // editing into a tap target that consumes touch-down.
        this.searchTouchListener = l
    }

    /**
     * 设置清除按钮点击监听
     *
     * @param l 点击监听器
     */
    fun setClearListener(l: View.OnClickListener) {
        // Read when the clear button is clicked; updateSearchBar installs that click handler.
        this.clearClickListener = l
    }

    /**
     * 获取搜索输入框
     *
     * @return 搜索框视图
     */
    fun getSearchEditView(): EditText? {
        return searchEditView
    }

    /**
     * 设置右侧1文本
     *
     * @param text 文本内容
     * @return 右侧1文本视图
     */
    fun setRightView1Text(text: CharSequence?):RTextView?{
        // The width of the right group may change, so the arrow and title layout are recomputed.
        // Returns the view so callers can style it further, or null when the layout lacks it.
        rightView1Text = text
        updateRightView1()
        updateArrowView()
        updateTitleLayout()
        return rightView1
    }

    /**
     * 设置右侧1文本颜色
     *
     * @param color 右侧1文本颜色
     */
    fun setRightView1TextColor(@ColorInt color: Int) {
        // A colour change does not alter size, so only this button is rebound.
        if (rightView1TextColor != null && rightView1TextColor == color) {
            return
        }
        rightView1TextColor = color
        updateRightView1()
    }

    /**
     * 设置右侧1字体大小（px）
     *
     * @param size 字体大小（像素）
     */
    fun setRightView1TextSize(@Px size: Float) {
        // The text size changes the button's width, so the title layout follows.
        rightView1TextSize = size
        updateRightView1()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧1前缀图标文本
     *
     * @param text 图标文本
     */
    fun setRightView1IconText(text: String) {
        // Clears any drawable so bindIconView uses the icon-text path; an empty string still shows
        // the view with only its text.
        rightView1IconText = text
        rightView1IconRes = null
        updateRightView1()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧1前缀图标资源
     *
     * @param drawableRes 图标资源ID
     * @return 右侧1文本视图
     */
    fun setRightView1Icon(@DrawableRes drawableRes: Int?):RTextView?{
        // Clears the icon text so the drawable path is taken. Passing null leaves both sources
        // null, so bindIconView shows text only, or hides the view when the text is blank.
        rightView1IconText = null
        rightView1IconRes = drawableRes
        updateRightView1()
        updateArrowView()
        updateTitleLayout()
        return rightView1
    }

    /**
     * 设置右侧1图标大小（px）
     *
     * @param size 图标大小（像素）
     */
    fun setRightView1IconSize(@Px size: Float) {
        // The icon size changes the button's width, so the arrow and title layout are recomputed.
        rightView1IconSize = size
        updateRightView1()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧1图标颜色
     *
     * @param color 图标颜色
     */
    fun setRightView1IconColor(@ColorInt color: Int?) {
        // Null is stored as Color.TRANSPARENT. bindIconView reads that as removing the drawable
        // tint, and for an icon character it adds no colour span.
        if (rightView1IconColor != null && rightView1IconColor == color) {
            return
        }
        rightView1IconColor = color ?: Color.TRANSPARENT
        updateRightView1()
    }

    /**
     * 设置右侧1右内边距（px）
     *
     * @param padding 右内边距（像素）
     */
    fun setRightView1PaddingEnd(@Px padding: Int) {
        // Padding changes the button's width, so the title margins are recomputed.
        rightView1PaddingEnd = padding
        updateRightView1()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧1左内边距（px）
     *
     * @param padding 左内边距（像素）
     */
    fun setRightView1PaddingStart(@Px padding: Int) {
        rightView1PaddingStart = padding
        updateRightView1()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧1点击监听
     *
     * @param l 点击监听器
     */
    fun setRightView1ClickListener(l: View.OnClickListener?) {
        // Only stored. The handler that reads it is installed by updateRightView1, so another
        // rightView1 setter must have run before a click reaches it.
        this.rightView1ClickListener = l
    }

    /**
     * 设置右侧2文本
     *
     * @param text 文本内容
     */
    fun setRightView2Text(text: CharSequence?) {
        // Same flow as setRightView1Text, but without returning the view.
        rightView2Text = text
        updateRightView2()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧2文本颜色
     *
     * @param color 右侧2文本颜色
     */
    fun setRightView2TextColor(@ColorInt color: Int) {
        if (rightView2TextColor != null && rightView2TextColor == color) {
            return
        }
        rightView2TextColor = color
        updateRightView2()
    }

    /**
     * 设置右侧2字体大小（px）
     *
     * @param size 字体大小（像素）
     */
    fun setRightView2TextSize(@Px size: Float) {
        rightView2TextSize = size
        updateRightView2()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧2前缀图标文本
     *
     * @param text 图标文本
     */
    fun setRightView2IconText(text: String?) {
        // Accepts null. With the resource also nulled, bindIconView then takes its text-only path.
        rightView2IconText = text
        rightView2IconRes = null
        updateRightView2()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧2前缀图标资源
     *
     * @param drawableRes 图标资源ID
     */
    fun setRightView2Icon(@DrawableRes drawableRes: Int) {
        // Nulls the icon text so that the drawable path is used.
        rightView2IconText = null
        rightView2IconRes = drawableRes
        updateRightView2()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧2图标大小（px）
     *
     * @param size 图标大小（像素）
     */
    fun setRightView2IconSize(@Px size: Float) {
        rightView2IconSize = size
        updateRightView2()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧2图标颜色
     *
     * @param color 图标颜色
     */
    fun setRightView2IconColor(@ColorInt color: Int?) {
        if (rightView2IconColor != null && rightView2IconColor == color) {
            return
        }
        // Null becomes TRANSPARENT and clears any tint, as for button 1.
        rightView2IconColor = color ?: Color.TRANSPARENT
        updateRightView2()
    }

    /**
     * 设置右侧2右内边距（px）
     *
     * @param padding 右内边距（像素）
     */
    fun setRightView2PaddingEnd(@Px padding: Int) {
        rightView2PaddingEnd = padding
        updateRightView2()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧2左内边距（px）
     *
     * @param padding 左内边距（像素）
     */
    fun setRightView2PaddingStart(@Px padding: Int) {
        rightView2PaddingStart = padding
        updateRightView2()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧2点击监听
     *
     * @param l 点击监听器
     */
    fun setRightView2ClickListener(l: View.OnClickListener?) {
        // Takes effect only once updateRightView2 has installed the click handler.
        this.rightView2ClickListener = l
    }

    /**
     * 设置右侧3文本
     *
     * @param text 文本内容
     */
    fun setRightView3Text(text: CharSequence?) {
        rightView3Text = text
        updateRightView3()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧3文本颜色
     *
     * @param color 右侧3文本颜色
     */
    fun setRightView3TextColor(@ColorInt color: Int) {
        if (rightView3TextColor != null && rightView3TextColor == color) {
            return
        }
        rightView3TextColor = color
        updateRightView3()
    }

    /**
     * 设置右侧3字体大小（px）
     *
     * @param size 字体大小（像素）
     */
    fun setRightView3TextSize(@Px size: Float) {
        rightView3TextSize = size
        updateRightView3()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧3前缀图标文本
     *
     * @param text 图标文本
     */
    fun setRightView3IconText(text: String?) {
        // Accepts null. With the resource also nulled, bindIconView then takes its text-only path.
        rightView3IconText = text
        rightView3IconRes = null
        updateRightView3()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧3前缀图标资源
     *
     * @param drawableRes 图标资源ID
     */
    fun setRightView3Icon(@DrawableRes drawableRes: Int) {
        rightView3IconText = null
        rightView3IconRes = drawableRes
        updateRightView3()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧3图标大小（px）
     *
     * @param size 图标大小（像素）
     */
    fun setRightView3IconSize(@Px size: Float) {
        rightView3IconSize = size
        updateRightView3()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧3图标颜色
     *
     * @param color 图标颜色
     */
    fun setRightView3IconColor(@ColorInt color: Int?) {
        if (rightView3IconColor != null && rightView3IconColor == color) {
            return
        }
        // Null becomes TRANSPARENT and clears any tint, as for button 1.
        rightView3IconColor = color ?: Color.TRANSPARENT
        updateRightView3()
    }

    /**
     * 设置右侧3右内边距（px）
     *
     * @param padding 右内边距（像素）
     */
    fun setRightView3PaddingEnd(@Px padding: Int) {
        rightView3PaddingEnd = padding
        updateRightView3()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧3左内边距（px）
     *
     * @param padding 左内边距（像素）
     */
    fun setRightView3PaddingStart(@Px padding: Int) {
        rightView3PaddingStart = padding
        updateRightView3()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧3点击监听
     *
     * @param l 点击监听器
     */
    fun setRightView3ClickListener(l: View.OnClickListener?) {
        // Takes effect only once updateRightView3 has installed the click handler.
        this.rightView3ClickListener = l
    }

    /**
     * 设置右侧4文本
     *
     * @param text 文本内容
     */
    fun setRightView4Text(text: CharSequence?) {
        rightView4Text = text
        updateRightView4()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧4文本颜色
     *
     * @param color 右侧4文本颜色
     */
    fun setRightView4TextColor(@ColorInt color: Int) {
        if (rightView4TextColor != null && rightView4TextColor == color) {
            return
        }
        rightView4TextColor = color
        updateRightView4()
    }

    /**
     * 设置右侧4字体大小（px）
     *
     * @param size 字体大小（像素）
     */
    fun setRightView4TextSize(@Px size: Float) {
        rightView4TextSize = size
        updateRightView4()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧4前缀图标文本
     *
     * @param text 图标文本
     */
    fun setRightView4IconText(text: String?) {
        // Accepts null. With the resource also nulled, bindIconView then takes its text-only path.
        rightView4IconText = text
        rightView4IconRes = null
        updateRightView4()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧4前缀图标资源
     *
     * @param drawableRes 图标资源ID
     */
    fun setRightView4Icon(@DrawableRes drawableRes: Int) {
        rightView4IconText = null
        rightView4IconRes = drawableRes
        updateRightView4()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧4图标大小（px）
     *
     * @param size 图标大小（像素）
     */
    fun setRightView4IconSize(@Px size: Float) {
        rightView4IconSize = size
        updateRightView4()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧4图标颜色
     *
     * @param color 图标颜色
     */
    fun setRightView4IconColor(@ColorInt color: Int?) {
        if (rightView4IconColor != null && rightView4IconColor == color) {
            return
        }
        // Null becomes TRANSPARENT and clears any tint, as for button 1.
        rightView4IconColor = color ?: Color.TRANSPARENT
        updateRightView4()
    }

    /**
     * 设置右侧4右内边距（px）
     *
     * @param padding 右内边距（像素）
     */
    fun setRightView4PaddingEnd(@Px padding: Int) {
        rightView4PaddingEnd = padding
        updateRightView4()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧4左内边距（px）
     *
     * @param padding 左内边距（像素）
     */
    fun setRightView4PaddingStart(@Px padding: Int) {
        rightView4PaddingStart = padding
        updateRightView4()
        updateArrowView()
        updateTitleLayout()
    }

    /**
     * 设置右侧4点击监听
     *
     * @param l 点击监听器
     */
    fun setRightView4ClickListener(l: View.OnClickListener?) {
        // Takes effect only once updateRightView4 has installed the click handler.
        this.rightView4ClickListener = l
    }

    /**
     * 设置通知1可见性
     *
     * @param visibility true显示，false隐藏
     */
    fun setNotice1Visible(visibility: Boolean) {
        // Changes only the flag. Whether and how the badge shows also depends on notice1Number;
        // see applyNotice.
        notice1Visible = visibility
        updateNotice1()
    }

    /**
     * 设置通知1数值
     */
    fun setNotice1Number(num: String?) {
        // A non-numeric string parses to null. It still turns the visibility flag on, but
        // applyNotice then hides the badge because there is no number.
        notice1Number = num?.toIntOrNull()
        // Only null, an empty string or exactly "0" clear the flag here. "00" parses to 0, and
        // applyNotice hides it instead.
        if (num.isNullOrEmpty() || num == "0") {
            setNotice1Visible(false)
        } else {
            setNotice1Visible(true)
        }
    }

    /**
     * 设置通知1数值（如果变化）
     *
     * @param num 新的数值
     */
    fun setNotice1NumberIfChanged(num: String?) {
        // Compares parsed values, so "5" after "05" counts as unchanged. A null or non-numeric
        // string against a null stored number also returns without touching the badge.
        if (num?.toIntOrNull() == notice1Number) {
            return
        }
        setNotice1Number(num)
    }

    /**
     * 设置通知2可见性
     *
     * @param visibility true显示，false隐藏
     */
    fun setNotice2Visible(visibility: Boolean) {
        notice2Visible = visibility
        updateNotice2()
    }

    /**
     * 设置通知2数值
     */
    fun setNotice2Number(num: String?) {
        // Same parsing and hiding rules as setNotice1Number.
        notice2Number = num?.toIntOrNull()
        if (num.isNullOrEmpty() || num == "0") {
            setNotice2Visible(false)
        } else {
            setNotice2Visible(true)
        }
    }

    /**
     * 获取标题栏
     *
     * @return 标题栏
     */
    fun getToolbar(): View? {
        return toolbarView
    }

    /**
     * 获取标题视图
     *
     * @return 标题文本框
     */
    fun getTitleView(): MarqueeTextView? {
        return titleView
    }

    /**
     * 设置工具栏背景色
     *
     * @param backgroundColor 背景色
     */
    fun setToolbarBackgroundColor(@ColorInt backgroundColor: Int) {
        // Does nothing when no toolbar was found. The colour is not stored, so nothing reapplies
        // it later.
        toolbarView?.setBackgroundColor(backgroundColor)
    }

    /**
     * 设置文本变化监听
     *
     * @param listener 文本变化监听
     */
    fun setTextChangeListener(listener: TextChangeListener) {
        // SearchTextWatcher reads this on every change, so it can be set before or after search
        // mode is turned on.
        textChangeListener = listener
    }

    /**
     * 获取文本变化监听
     *
     * @return 文本变化监听
     */
    fun getTextChangeListener(): TextChangeListener? {
        return textChangeListener
    }

    /**
     * 绑定标题栏相关视图
     *
     * @param fragment 绑定视图的Fragment
     */
    private fun bindFragmentViews(fragment: Fragment) {
        // Nothing is bound while the fragment has no view, and in that case the left-button
        // handler below is not installed either.
        val view = fragment.view
        if (view != null) {
            bindViews(view)
        }
        // For fragments with no listener set, only a BaseFragment goes back, through
        // handleBackPressed; other fragments do nothing. This replaces the click listener set in
        // bindViews.
        if (leftView != null) {
            leftView?.setOnClickListener(View.OnClickListener { v ->
                if (leftClickListener == null) {
                    if (fragment is BaseFragment<*, *>) {
                        fragment.handleBackPressed()
                    }
                }
                // When a listener is set, it receives the click instead of the back action; each
                // check reads the field on its own.
                if (leftClickListener != null) {
                    leftClickListener!!.onClick(v)
                }
            })
        }
    }

    /**
     * 绑定标题栏相关视图
     *
     * @param viewParent 绑定视图的父View
     */
    private fun bindViews(viewParent: View) {
        // 查找标题栏
        toolbarView = viewParent.findViewById(R.id.includeTitleBarToolBar)
        // 查找状态栏空白区域View
        statusPlaceView = viewParent.findViewById(R.id.includeTitleBarStatusPlaceView)
        // 查找左侧默认返回按钮
        leftView = viewParent.findViewById(R.id.includeTitleBarLeftTextView)
        // 查找标题
        titleView = viewParent.findViewById(R.id.includeTitleBarCenterTextView)
        // 查找箭头
        arrowView = viewParent.findViewById(R.id.includeTitleBarCenterArrowView)
        // 查找搜索框
        searchEditView = viewParent.findViewById(R.id.includeTitleBarSearchEditView)
        // 查找搜索框左侧图标
        searchIconView = viewParent.findViewById(R.id.includeTitleBarSearchIconView)
        // 查找搜索框清除图标
        searchClearView = viewParent.findViewById(R.id.includeTitleBarSearchClearView)
        // 查找右侧容器
        rightContainerView = viewParent.findViewById(R.id.includeTitleBarRightLayout)
        // 查找右侧视图1
        rightView1 = viewParent.findViewById(R.id.includeTitleBarRightTextView1)
        // 查找右侧视图2
        rightView2 = viewParent.findViewById(R.id.includeTitleBarRightTextView2)
        // 查找右侧视图3
        rightView3 = viewParent.findViewById(R.id.includeTitleBarRightTextView3)
        // 查找右侧视图4
        rightView4 = viewParent.findViewById(R.id.includeTitleBarRightTextView4)
        // 查找右侧通知视图1
        notice1View = viewParent.findViewById(R.id.includeTitleBarRightNoticeView1)
        // 查找右侧通知视图2
        notice2View = viewParent.findViewById(R.id.includeTitleBarRightNoticeView2)
        // 查找右侧通知视图3
        notice3View = viewParent.findViewById(R.id.includeTitleBarRightNoticeView3)
        // This handler only forwards clicks. bindActivityViews and bindFragmentViews install their
        // own handlers, which add default back actions.
        if (leftView != null) {
            leftView?.setOnClickListener(View.OnClickListener { v ->
                if (leftClickListener != null) {
                    leftClickListener!!.onClick(v)
                }
            })
        }
    }

    /**
     * 绑定标题栏相关视图
     *
     * @param activity 绑定视图的Activity
     */
    private fun bindActivityViews(activity: Activity) {
        // 查找标题栏
        toolbarView = activity.findViewById(R.id.includeTitleBarToolBar)
        // 查找状态栏空白区域View
        statusPlaceView = activity.findViewById(R.id.includeTitleBarStatusPlaceView)
        // 查找左侧默认返回按钮
        leftView = activity.findViewById(R.id.includeTitleBarLeftTextView)
        // 查找标题
        titleView = activity.findViewById(R.id.includeTitleBarCenterTextView)
        // 查找箭头
        arrowView = activity.findViewById(R.id.includeTitleBarCenterArrowView)
        // 查找搜索框
        searchEditView = activity.findViewById(R.id.includeTitleBarSearchEditView)
        // 查找搜索框左侧图标
        searchIconView = activity.findViewById(R.id.includeTitleBarSearchIconView)
        // 查找搜索框清除图标
        searchClearView = activity.findViewById(R.id.includeTitleBarSearchClearView)
        // 查找右侧容器
        rightContainerView = activity.findViewById(R.id.includeTitleBarRightLayout)
        // 查找右侧视图1
        rightView1 = activity.findViewById(R.id.includeTitleBarRightTextView1)
        // 查找右侧视图2
        rightView2 = activity.findViewById(R.id.includeTitleBarRightTextView2)
        // 查找右侧视图3
        rightView3 = activity.findViewById(R.id.includeTitleBarRightTextView3)
        // 查找右侧视图4
        rightView4 = activity.findViewById(R.id.includeTitleBarRightTextView4)
        // 查找右侧通知视图1
        notice1View = activity.findViewById(R.id.includeTitleBarRightNoticeView1)
        // 查找右侧通知视图2
        notice2View = activity.findViewById(R.id.includeTitleBarRightNoticeView2)
        // 查找右侧通知视图3
        notice3View = activity.findViewById(R.id.includeTitleBarRightNoticeView3)

        // leftClickListener is checked on every click, so a listener set later still replaces the
        // default onBackPressed.
        if (leftView != null) {
            leftView?.setOnClickListener(View.OnClickListener { v ->
                if (leftClickListener == null) {
                    activity.onBackPressed()
                }
                if (leftClickListener != null) {
                    leftClickListener!!.onClick(v)
                }
            })
        }
    }

    /**
     * Resets the bar to its starting look: the status-bar spacer sized, an empty start-aligned
     * title, a back arrow on the left, search off with default icons, and right-button and badge
     * flags cleared. The order matters where a setter reads fields written before it, as noted
     * below.
     */
    private fun applyDefaults(context: Context) {
        // Forces the right group visible, whatever the layout declared.
        rightContainerView?.setVisible()
        updateStatusPlaceHeight()

        titleMode = 0
        centerClickListener = null
        // Runs while arrowIconRes is still null, so the title gravity becomes START.
        updateTitle("", false)
        setTitleAlpha(255)

        leftClickListener = null
        leftIconText = null
        // Drawn as a drawable because leftIconText was just nulled, and sized by defaultIconSize.
        leftIconRes = defaultBackIcon
        leftIconSize = getDimensionFloat(defaultIconSize)
        setLeftVisibility(View.VISIBLE)
        // setLeftVisibility returns early because leftVisibility already starts as VISIBLE, so the
        // default icon is bound here directly.
        updateLeftView()

        clearClickListener = null
        searchActionListener = null
        searchTouchListener = null
        // The icon texts are nulled so that bindIconView draws these drawables rather than taking
        // its icon-text path.
        searchIconRes = defaultSearchIcon
        searchIconText = null
        searchIconSize = getDimensionFloat(defaultIconSize)
        clearIconRes = defaultClearIcon
        clearIconText = null
        clearIconSize = getDimensionFloat(defaultIconSize)
        // searchMode is still false here, so this call only hides the search views;
        // setSearchMode(false) then also updates the arrow and lays out the title.
        setSearchHint("")
        setSearchMode(false)

        // Only flags and listeners are reset here. The right views and badges are not rebound
        // until one of their setters runs.
        rightView1Reverse = false
        rightView1ClickListener = null

        rightView2Reverse = false
        rightView2ClickListener = null

        rightView3Reverse = false
        rightView3ClickListener = null

        notice1Visible = false
        notice2Visible = false
        notice3Visible = false
    }

    /**
     * Positions the title in one of two ways. A start-aligned title sits between the left button
     * and the right group. A centred title sits in the parent with equal side margins that clear
     * the wider of the left button and the minimum width plus the arrow. The method also applies
     * titleTextSize and reinstalls the click handler.
     */
    private fun updateTitleLayout() {
        val titleView = titleView ?: return
        // A titleMode other than 0, or search mode, hides the title and returns before any layout
        // or click handler is set.
        if (titleMode != 0 || searchMode) {
            titleView.setGone()
            return
        }
        titleView.setVisible()
		// Default side space. A larger titleMargin replaces it, while a smaller one is ignored
		// here.
		var defaultPadding = getDimensionSize(R.dimen.dp_38)
        if (titleMargin != null && titleMargin!! > defaultPadding) {
            defaultPadding = titleMargin!!
        }
        // measuredWidth is 0 before the first layout pass, so on an early call the default padding
        // decides.
        val leftWidth = leftView?.measuredWidth ?: 0
        val availableWidth = maxOf(leftWidth, defaultPadding)
        val titleMinWidth = centerMinWidth ?: 0
        val sidePadding = maxOf(titleMinWidth, defaultPadding)
        // Example: with default padding 100 px, a left width of 80, a null centerMinWidth and a
        // visible 30 px arrow, availableWidth is 100 and sidePadding is 100. The arrow branch then
        // gives 130, so both margins are 130 px, and the text stays centred in the parent.
        val sideMarginPadding = maxOf(
            availableWidth,
            if (arrowView.isVisible) sidePadding + (arrowView?.measuredWidth ?: 0) else sidePadding
        )
        titleView.gravity = titleGravity

        // New params are built on each call, so constraints set in XML for this view are replaced.
        // The UNSET assignments drop the anchors of the other alignment mode.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Start-aligned: width 0 is match-constraint, so the title fills the space between the
            // left button and the right group, minus titleMargin on each side.
            if (titleGravity == Gravity.START) {
                startToEnd = R.id.includeTitleBarLeftTextView
                endToStart = R.id.includeTitleBarRightLayout
                startToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                constrainedWidth = false
                marginStart = titleMargin ?: 0
                marginEnd = titleMargin ?: 0
                width = 0
            } else {
                // Centred: anchored to both parent edges with wrap-content width. constrainedWidth
                // keeps a long title's width within the margins instead of overflowing them.
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                constrainedWidth = true
                marginStart = sideMarginPadding
                marginEnd = sideMarginPadding
            }
        }
        titleView.layoutParams = layoutParams
        applyTextSize(titleView, titleTextSize)
        // Reinstalled on every layout pass; it reads centerClickListener at click time.
        titleView.setOnClickListener(View.OnClickListener { v: View ->
            if (centerClickListener != null) {
                centerClickListener!!.onClick(v)
            }
        })
    }

    /**
     * 更新箭头图标
     */
    private fun updateArrowView() {
        // The arrow shows only when an icon is set, the title mode is 0 and search mode is off.
        // Its size follows the title text, and its colour and alpha follow the title.
        val arrowView = arrowView ?: return
        if (arrowIconText == null && arrowIconRes == null) {
            arrowView.setGone()
            return
        }
        if (titleMode != 0 || searchMode) {
            arrowView.setGone()
            return
        }
        arrowView.setVisible()
        // Falls back to the title view's current text size when titleTextSize is 0; the negated
        // test also catches NaN.
        var baseTextSize = titleTextSize
        if (!(baseTextSize > 0f)) {
            baseTextSize = titleView?.textSize ?: 0f
        }

        // The icon is 70% of the title size; for example, a 40 px title gives a 28 px arrow. A
        // result of 0 leaves the icon size to bindIconView's defaults.
        val arrowIconSize = if (baseTextSize > 0f) baseTextSize * 0.7f else 0f
        bindIconView(
            arrowView,
            null,
            0f,
            null,
            arrowIconText,
            arrowIconRes,
            arrowIconSize,
            titleColor,
            false,
            titleAlpha
        )
        // Arrow taps go to the same centre listener as the title.
        arrowView.setOnClickListener(View.OnClickListener { v: View ->
            if (centerClickListener != null) {
                centerClickListener!!.onClick(v)
            }
        })
    }

    /**
     * 更新左侧视图
     */
    private fun updateLeftView() {
        val leftView = leftView ?: return
        // A hidden left button keeps its old bindings; they are refreshed when it becomes visible
        // again.
        if (leftVisibility != View.VISIBLE) {
            leftView.visibility = leftVisibility
            return
        }
        bindIconView(
            leftView,
            null,
            0f,
            null,
            leftIconText,
            leftIconRes,
            leftIconSize,
            leftIconColor,
            false,
            255
        )
        // Forces the view visible even when bindIconView hid it for having neither an icon nor
        // text.
        leftView.visibility = View.VISIBLE
    }

    /**
     * 更新搜索框视图
     */
    private fun updateSearchBar() {
        // All three search views must exist. If any is missing, nothing changes, not even the
        // hiding.
        val searchEditView = searchEditView ?: return
        val searchIconView = searchIconView ?: return
        val searchClearView = searchClearView ?: return
        if (!searchMode) {
            searchEditView.visibility = View.GONE
            searchIconView.visibility = View.GONE
            searchClearView.visibility = View.GONE
            return
        }

        searchEditView.visibility = View.VISIBLE
        searchIconView.visibility = View.VISIBLE
        // The clear button starts hidden. Only the focus and text listeners show it later, when
        // the box has text.
        searchClearView.visibility = View.GONE

        bindIconView(
            searchIconView,
            null,
            0f,
            null,
            searchIconText,
            searchIconRes,
            searchIconSize,
            searchIconColor,
            false,
            255
        )
        bindIconView(
            searchClearView,
            null,
            0f,
            null,
            clearIconText,
            clearIconRes,
            clearIconSize,
            clearIconColor,
            false,
            255
        )
        // Hidden again after bindIconView, whose icon paths set the view visible.
        searchClearView.setGone()

        searchEditView.hint = searchHint ?: ""
        // The text alpha is fixed at 255, and a null colour leaves the layout colour.
        applyTextColor(searchEditView, searchTextColor, 255)
        if (searchHintColor != null) {
            searchEditView.setHintTextColor(searchHintColor!!)
        }
        applyTextSize(searchEditView, searchTextSize)

        // A new touch listener is created each time this runs, and it replaces the previous one.
        searchEditView.setOnTouchListener(SearchTouchListener(searchEditView, this))
        // Both the keyboard search action and an Enter key-down call searchActionListener.
        // Returning false leaves the event to the default handling.
        searchEditView.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchActionListener?.onClick(searchEditView)
                false
            } else if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                searchActionListener?.onClick(searchEditView)
                false
            } else {
                false
            }
        }
        // On any focus change, shows the clear button only if the box already has text.
        searchEditView.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            val length = searchEditView.text.length
            if (length > 0) {
                searchClearView.visibility = View.VISIBLE
            } else {
                searchClearView.visibility = View.GONE
            }
        }

        if (searchTextWatcher == null) {
            val watcher = SearchTextWatcher(searchClearView, this)
            searchTextWatcher = watcher
            searchEditView.addTextChangedListener(watcher)
        }
        // Focus is dropped on every rebind, so calling setSearchHint or setSearchMode while the
        // user is typing takes the focus away.
        searchEditView.clearFocus()
        // The clear button only calls clearClickListener; clearing the text is up to that
        // listener.
        searchClearView.setOnClickListener { v: View ->
            clearClickListener?.onClick(v)
        }
    }

    /**
     * 更新右侧视图1
     */
    private fun updateRightView1() {
        // Applies the padding, content and click handler for right button 1. The other three
        // right-button update methods do the same with their own fields.
        val rightView = rightView1 ?: return
        // Null paddings reuse the view's current values, so only the side that was set changes.
        val paddingStart = rightView1PaddingStart ?: rightView.paddingStart
        val paddingEnd = rightView1PaddingEnd ?: rightView.paddingEnd
        rightView.setPadding(paddingStart, rightView.paddingTop, paddingEnd, rightView.paddingBottom)
        bindIconView(
            rightView,
            rightView1Text,
            rightView1TextSize,
            rightView1TextColor,
            rightView1IconText,
            rightView1IconRes,
            rightView1IconSize,
            rightView1IconColor,
            rightView1Reverse,
            255
        )
        // The handler passes the button itself to the listener and reads rightView1ClickListener
        // at click time.
        rightView.setOnClickListener(View.OnClickListener { v: View ->
            if (rightView1ClickListener != null) {
                rightView1ClickListener!!.onClick(rightView)
            }
        })
    }

    /**
     * 更新右侧视图2
     */
    private fun updateRightView2() {
        val rightView = rightView2 ?: return
        val paddingStart = rightView2PaddingStart ?: rightView.paddingStart
        val paddingEnd = rightView2PaddingEnd ?: rightView.paddingEnd
        rightView.setPadding(paddingStart, rightView.paddingTop, paddingEnd, rightView.paddingBottom)
        bindIconView(
            rightView,
            rightView2Text,
            rightView2TextSize,
            rightView2TextColor,
            rightView2IconText,
            rightView2IconRes,
            rightView2IconSize,
            rightView2IconColor,
            rightView2Reverse,
            255
        )
        rightView.setOnClickListener(View.OnClickListener { v: View ->
            if (rightView2ClickListener != null) {
                rightView2ClickListener!!.onClick(rightView)
            }
        })
    }

    /**
     * 更新右侧视图3
     */
    private fun updateRightView3() {
        val rightView = rightView3 ?: return
        val paddingStart = rightView3PaddingStart ?: rightView.paddingStart
        val paddingEnd = rightView3PaddingEnd ?: rightView.paddingEnd
        rightView.setPadding(paddingStart, rightView.paddingTop, paddingEnd, rightView.paddingBottom)
        bindIconView(
            rightView,
            rightView3Text,
            rightView3TextSize,
            rightView3TextColor,
            rightView3IconText,
            rightView3IconRes,
            rightView3IconSize,
            rightView3IconColor,
            rightView3Reverse,
            255
        )
        rightView.setOnClickListener(View.OnClickListener { v: View ->
            if (rightView3ClickListener != null) {
                rightView3ClickListener!!.onClick(rightView)
            }
        })
    }

    /**
     * 更新右侧视图4
     */
    private fun updateRightView4() {
        val rightView = rightView4 ?: return
        val paddingStart = rightView4PaddingStart ?: rightView.paddingStart
        val paddingEnd = rightView4PaddingEnd ?: rightView.paddingEnd
        rightView.setPadding(paddingStart, rightView.paddingTop, paddingEnd, rightView.paddingBottom)
        bindIconView(
            rightView,
            rightView4Text,
            rightView4TextSize,
            rightView4TextColor,
            rightView4IconText,
            rightView4IconRes,
            rightView4IconSize,
            rightView4IconColor,
            rightView4Reverse,
            255
        )
        rightView.setOnClickListener(View.OnClickListener { v: View ->
            if (rightView4ClickListener != null) {
                rightView4ClickListener!!.onClick(rightView)
            }
        })
    }

    /**
     * 更新通知1视图
     */
    private fun updateNotice1() {
        // Pushes badge 1's fields into applyNotice; nothing happens when the layout lacks the
        // badge view.
        val noticeView = notice1View ?: return
        applyNotice(
            noticeView,
            notice1Visible,
            notice1Number,
            notice1MaxCount,
            notice1BackgroundColor,
            notice1BackgroundRes,
            notice1VerticalBias,
            notice1HorizontalBias
        )
    }

    /**
     * 更新通知2视图
     */
    private fun updateNotice2() {
        val noticeView = notice2View ?: return
        applyNotice(
            noticeView,
            notice2Visible,
            notice2Number,
            notice2MaxCount,
            notice2BackgroundColor,
            notice2BackgroundRes,
            notice2VerticalBias,
            notice2HorizontalBias
        )
    }

    /**
     * 应用通知的样式设置
     */
    private fun applyNotice(
        noticeView: TextView?,
        isVisible: Boolean,
        numberValue: Int?,
        maxCount: Int,
        backgroundColor: Int?,
        @DrawableRes backgroundDrawableRes: Int?,
        verticalBias: Float?,
        horizontalBias: Float?
    ) {
        if (noticeView == null) {
            return
        }

        // With the visibility flag off, the badge is hidden before the number is looked at.
        if (!isVisible) {
            noticeView.visibility = View.GONE
            return
        } else if (numberValue != null && numberValue != 0) {
            // Used only when backgroundColor is null.
            val defaultColor = Color.parseColor("#ffff4444")
            noticeView.visibility = View.VISIBLE
            val layoutParams = noticeView.layoutParams
            // Returns after making the badge visible but before sizing it when the badge has no
            // layout params yet.
            if (layoutParams == null) {
                return
            }
            // The badge must be a ConstraintLayout child, because any other params type makes this
            // cast throw.
            val constraintParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
            // A negative number draws a text-less dot dp_8 wide and high, nudged towards the top
            // right by the default biases.
            if (numberValue < 0) {
                noticeView.text = ""
                val size = getDimensionSize(R.dimen.dp_8)
                layoutParams.width = size
                layoutParams.height = size
                constraintParams.matchConstraintMinHeight = size
                constraintParams.matchConstraintMinWidth = size
                constraintParams.horizontalBias = horizontalBias ?: 0.8f
                constraintParams.verticalBias = verticalBias ?: 0.3f
                if (backgroundDrawableRes == null) {
                    val finalBackgroundColor = backgroundColor ?: defaultColor
                    val backgroundDrawable = GradientDrawable()
                    // A corner radius of at least half the side fully rounds the square into a
                    // circle.
                    backgroundDrawable.setCornerRadius(size.toFloat())
                    backgroundDrawable.setColor(finalBackgroundColor)
                    noticeView.background = backgroundDrawable
                } else {
                    noticeView.setBackgroundResource(backgroundDrawableRes)
                }
            } else {
                // A positive number gets a fixed dp_12 height, and the width wraps the digits.
                val size = getDimensionSize(R.dimen.dp_12)
                val text = numberValue.toString()
                // Example with maxCount 3: 7 and 42 show as they are, while 120 has 3 digits and
                // shows "12+". A maxCount of 1 is treated as 2, so 5 shows as "5" and 10 as "1+".
                val effectiveMaxCount = if (maxCount < 2) 2 else maxCount
                var displayText = ""
                if (text.length >= effectiveMaxCount) {
                    displayText = text.substring(0, effectiveMaxCount - 1)
                    noticeView.text = StringBuilder(displayText).append("+")
                } else {
                    displayText = text
                    noticeView.text = displayText
                }
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams.height = size
                constraintParams.matchConstraintMinHeight = size
                constraintParams.matchConstraintMinWidth = size
                constraintParams.horizontalBias = horizontalBias ?: 0.75f
                constraintParams.verticalBias = verticalBias ?: 0.2f
                if (backgroundDrawableRes == null) {
                    val finalBackgroundColor = backgroundColor ?: defaultColor
                    val backgroundDrawable = GradientDrawable()
                    // Uses the same radius rule as the dot, which gives rounded ends however wide
                    // the text makes the badge.
                    backgroundDrawable.setCornerRadius(size.toFloat())
                    backgroundDrawable.setColor(finalBackgroundColor)
                    noticeView.background = backgroundDrawable
                } else {
                    noticeView.setBackgroundResource(backgroundDrawableRes)
                }
            }
            // Reassigning the params requests a new layout with the changed size and bias.
            noticeView.layoutParams = layoutParams
            return
        }

        // Reached when the flag is on but the number is null or 0.
        noticeView.visibility = View.GONE
        return
    }

    /**
     * 绑定图标视图
     */
    private fun bindIconView(
        iconView: RTextView,
        text: CharSequence?,
        @Px textSize: Float,
        @ColorInt textColor: Int?,
        iconUnicode: CharSequence?,
        @DrawableRes iconDrawableRes: Int?,
        @Px iconSize: Float,
        @ColorInt iconColor: Int?,
        isReverse: Boolean,
        @IntRange(from = 0, to = 255) titleAlpha: Int
    ) {
        // Renders one icon-bearing view in one of three ways. With neither icon source it shows
        // text only, or hides the view when the text is blank. With iconUnicode it builds one
        // spannable, with the icon before the text (or after it when isReverse), sized and
        // coloured by spans. With iconDrawableRes it shows the text plus a compound drawable
        // scaled to the iconSize height. Text size and colour are applied first on every path, and
        // each is skipped when 0 or null.
        applyTextSize(iconView, textSize)
        applyTextColor(iconView, textColor, titleAlpha)
        if (iconUnicode == null && iconDrawableRes == null) {
            // Blank text hides the view, so a button with no icon and only spaces takes no room.
            if (text != null && text.isNotBlank()) {
                iconView.setVisible()
                val helper: RTextViewHelper = iconView.helper
                // Clears drawables from a previous icon binding of the same view.
                helper.setIconNormalLeft(null)
                helper.setIconNormalRight(null)
                iconView.text = text
            } else {
                iconView.setGone()
            }
            return
        }
        iconView.setVisible()
        if (iconUnicode != null) {
            val helper: RTextViewHelper = iconView.helper
            helper.setIconNormalLeft(null)
            helper.setIconNormalRight(null)

            val spannable = SpannableStringBuilder()

            // The value -1 stays when no icon range is marked, and both span helpers return on -1.
            var iconStart = -1
            var iconEnd = -1

            // Example: an icon character X with the text Share gives "XShare", with the icon spans
            // on 0..1. Reversed, it gives "ShareX", with the spans on 5..6.
            if (!isReverse) {
                spannable.append(iconUnicode)
                iconStart = 0
                iconEnd = spannable.length
            }

            // Blank text is left out, so only the icon character remains.
            if (text != null && text.isNotBlank()) {
                spannable.append(text)
            }

            if (isReverse) {
                iconStart = spannable.length
                spannable.append(iconUnicode)
                iconEnd = spannable.length
            }

            applyIconSizeSpan(spannable, iconSize, iconStart, iconEnd)
            applyIconColorSpan(spannable, iconColor, titleAlpha, iconStart, iconEnd)
            iconView.text = spannable
            return
        }
        if (iconDrawableRes != null) {
            // The text is set as given, and the drawable is added beside it through the helper.
            iconView.text = text
            val drawable = getDrawable(iconDrawableRes)
            // If the resource cannot be loaded, only the text and the tint step below apply.
            if (drawable != null) {
                val helper: RTextViewHelper = iconView.helper
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight
                // The height comes from iconSize, or from the defaultIconSize dimension when
                // iconSize is 0.
                val targetHeight = if (iconSize > 0f) iconSize.toInt() else helper.getDimensionSize(defaultIconSize)
                // The width keeps the aspect ratio using integer division; for example, a 48×24
                // drawable at height 36 becomes 72×36.
                val targetWidth = intrinsicWidth * targetHeight / intrinsicHeight
                // Only one side holds the drawable. The other side is cleared and sized 0 so that
                // a previous icon does not remain.
                if (isReverse) {
                    helper.setIconNormalLeft(null)
                    helper.setIconSizeLeft(0, 0)
                    helper.setIconNormalRight(drawable)
                    helper.setIconSizeRight(targetWidth, targetHeight)
                } else {
                    helper.setIconNormalLeft(drawable)
                    helper.setIconSizeLeft(targetWidth, targetHeight)
                    helper.setIconNormalRight(null)
                    helper.setIconSizeRight(0, 0)
                }
            }

            // Null leaves any tint already set, and TRANSPARENT removes it. Any other colour tints
            // with its RGB and titleAlpha.
            if (iconColor != null) {
                if (iconColor == Color.TRANSPARENT) {
                    TextViewCompat.setCompoundDrawableTintList(iconView, null)
                } else {
                    TextViewCompat.setCompoundDrawableTintList(iconView, createIconTint(iconColor, titleAlpha))
                }
            }
        }
    }

    /**
     * 应用图标颜色Span
     */
    private fun applyIconColorSpan(
        content: SpannableStringBuilder,
        @ColorInt color: Int?,
        @IntRange(from = 0, to = 255) alpha: Int,
        start: Int,
        end: Int
    ) {
        // Skips when no icon range was marked or the colour is null or TRANSPARENT, so the icon
        // character keeps the text colour.
        if (start == -1 || end == -1 || color == null || color == Color.TRANSPARENT) {
            return
        }
        // Keeps the colour's RGB and replaces its alpha; for example, 0x80FF0000 with alpha 255
        // becomes 0xFFFF0000.
        val finalColor = Color.argb(
            alpha,
            (color shr 16) and 0xFF,
            (color shr 8) and 0xFF,
            color and 0xFF
        )
        content.setSpan(
            ForegroundColorSpan(finalColor),
            start,
            end,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 应用图标尺寸Span
     */
    private fun applyIconSizeSpan(content: SpannableStringBuilder, size: Float, start: Int, end: Int) {
        // Skips when no icon range is marked or the size is not positive, so the icon character
        // takes the view's text size.
        if (start == -1 || end == -1 || size <= 0f) {
            return
        }
        // AbsoluteSizeSpan here is in pixels, and the fraction is truncated, so 27.8 becomes 27.
        content.setSpan(
            AbsoluteSizeSpan(size.toInt()),
            start,
            end,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 更新状态栏占位视图的高度
     */
    private fun updateStatusPlaceHeight() {
        // Does nothing when the layout has no spacer view.
        val statusPlaceView = statusPlaceView ?: return

        // The spacer is set to the status bar's height, so the content below it starts under the
        // status bar.
        val statusHeight: Int = StatusBarUtils.getStatusBarHeightSafe(statusPlaceView.context)
        val layoutParams = statusPlaceView.layoutParams
        // The layout params are written back so the new height takes effect.
        layoutParams.height = statusHeight
        statusPlaceView.layoutParams = layoutParams
    }

    /**
     * 绑定文本颜色
     */
    private fun applyTextColor(textView: TextView, @ColorInt color: Int?, @IntRange(from = 0, to = 255) alpha: Int) {
        // Null keeps the view's current colour.
        if (color == null) {
            return
        }
        // The colour's own alpha is dropped in favour of the alpha argument, as in the span and
        // tint helpers.
        val finalColor = Color.argb(
            alpha,
            (color shr 16) and 0xFF,
            (color shr 8) and 0xFF,
            color and 0xFF
        )
        textView.setTextColor(finalColor)
    }

    /**
     * 绑定文本大小（px）
     */
    private fun applyTextSize(textView: TextView, @Px textSize: Float) {
        // Zero or negative keeps the view's current size; values are in px, not sp.
        if (textSize <= 0f) {
            return
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * 创建图标TintList
     */
    private fun createIconTint(@ColorInt color: Int?, @IntRange(from = 0, to = 255) alpha: Int): ColorStateList? {
        // Builds one colour for every state, with the alpha replaced the same way as in
        // applyTextColor.
        if (color == null) {
            return null
        }
        return ColorStateList.valueOf(
            Color.argb(
                alpha,
                (color shr 16) and 0xFF,
                (color shr 8) and 0xFF,
                color and 0xFF
            )
        )
    }

    /**
     * 搜索框文本变化监听：控制清除按钮显示并回调输入内容
     */
    class SearchTextWatcher(clearView: RTextView, titleBar: TitleBarHelper) : TextWatcher {
        /**
         * The clear button to toggle, and the helper whose text listener is looked up on each
         * change.
         */
        private val clearView: RTextView = clearView
        private val helper: TitleBarHelper = titleBar

        /**
         * Only afterTextChanged does any work.
         */
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Shows the clear button for non-empty text and hides it otherwise. It then forwards the
         * full text, or null for a null Editable, to the current TextChangeListener.
         */
        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            if (length > 0) {
                clearView.visibility = View.VISIBLE
            } else {
                clearView.visibility = View.GONE
            }
            val listener = helper.getTextChangeListener()
            listener?.onInputChanged(s?.toString())
        }

    }

    /**
     * 搜索框触摸事件监听
     */
    class SearchTouchListener(editText: EditText, titleBar: TitleBarHelper) :
        View.OnTouchListener {
        private val editText: EditText = editText
        private val helper: TitleBarHelper = titleBar

        /**
         * Returning false lets the EditText handle the touch normally. With a searchTouchListener
         * set, the touch-down is consumed, so the box acts as a tap target.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // performClick runs only for a view other than the bound EditText.
            if (v != editText) {
                v?.performClick()
            }
            val searchTouchListener = helper.searchTouchListener
            if (searchTouchListener == null) {
                return false
            }

            // Only ACTION_DOWN calls the listener; later events of the same gesture return false.
            return if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                val searchTouchListener = helper.searchTouchListener
                searchTouchListener?.onClick(v)
                true
            } else {
                false
            }
        }
    }

    /**
     * Resource ids for the defaults; the dimensions are resolved where they are used, through
     * getDimensionFloat or getDimensionSize.
     */
    companion object {
        /**
         * Height for default icons, and for drawables whenever iconSize is 0.
         */
        private val defaultIconSize = R.dimen.dp_17

        @DrawableRes
        private val defaultBackIcon = R.drawable.ic_back_arrow

        @DrawableRes
        private val defaultSearchIcon = R.drawable.ic_search

        @DrawableRes
        private val defaultClearIcon = R.drawable.ic_close_clear_circle

        /**
         * Initial text size for the search box and the right buttons.
         */
        private val defaultTextSize = R.dimen.textSizeBodyLarge
    }

    /**
     * START until updateTitle picks CENTER because arrowIconRes is set; updateTitleLayout lays out
     * the title by this value.
     */
    private var titleGravity = Gravity.START
    /**
     * Shared by the title and arrow click handlers, which read it when a tap happens.
     */
    private var centerClickListener: View.OnClickListener? = null

    /**
     * 空操作的已弃用方法
     */
    @Deprecated("该方法已弃用")
    fun legacyNoOp() {
    }

}
