/*
 * Builds a full-screen popup that places a view inflated from layoutResId inside a dimmed
 * FrameLayout, which sits inside a transparent root FrameLayout. The constructor runs initViews
 * once. initViews inflates and nests the views, calls the subclass hook onSetupContent, and then
 * sets the window flags, the dim colour and click handling. showAtAnchor moves the dimmed layer's
 * top margin to just below the anchor and shows the window at the top-left corner. Tapping the
 * transparent root dismisses the popup. Dismiss callbacks go through a private field, so the
 * internal listener on super stays in place.
 */
package com.norvinor.core.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.norvinor.core.utils.StatusBarUtils

/**
 * 带背景遮罩的 PopupWindow 基类
 *
 * 提供通用的遮罩 + 弹窗结构：
 * - 全屏透明容器
 * - 半透明黑色遮罩（可配置透明度）
 * - 中间的弹窗内容（子类实现）
 * - 通过 margin 控制底栏避让
 * - 点击遮罩关闭
 */
abstract class DimPopupWindow @JvmOverloads constructor(
    anchorView: View,
    private val layoutResId: Int,
    private val bottomMarginPx: Int,
    private val dimAlpha: Float = 0.5f
) : PopupWindow() {

    /**
     * 当前绑定的锚点 View
     */
    var anchorView: View = anchorView
        /**
         * This is the constructor's view until showAtAnchor replaces it.
         */
        private set

    /**
     * 最外层透明容器
     */
    private lateinit var rootContainer: FrameLayout

    /**
     * 半透明蒙层容器（承载弹窗内容）
     */
    private lateinit var popupRoot: FrameLayout

    /**
     * 弹窗内容 View（由子类通过 onSetupContent 进一步装配）
     */
    lateinit var popupContent: View

    init {
        // This runs during base-class construction, so onSetupContent executes before any subclass
        // property initializers.
        initViews()
    }

    private fun initViews() {
        val context = anchorView.context
        val inflater = LayoutInflater.from(context)

        // 加载布局
        popupContent = inflater.inflate(layoutResId, null)

        // 半透明蒙层容器
        popupRoot = FrameLayout(context).apply {
            addView(popupContent)
        }

        // 透明根容器
        rootContainer = FrameLayout(context).apply {
            addView(popupRoot)
        }

        // 通过 margin 控制弹窗内容的位置（避让底栏）
        popupContent.layoutParams?.let {
            (it as ViewGroup.MarginLayoutParams).bottomMargin = bottomMarginPx
            popupContent.layoutParams = it
        }

        // contentView is assigned before onSetupContent, so the subclass hook sees a fully nested
        // view tree.
        contentView = rootContainer

        // 让子类有机会初始化内容（查找控件、设置点击等）
        onSetupContent()

        // 基础 PopupWindow 设置
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

        // 透明背景，让根容器控制点击
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 半透明蒙层
        popupRoot.setBackgroundColor(Color.argb((dimAlpha * 255).toInt(), 0, 0, 0))

        // 点击遮罩区域关闭
        rootContainer.setOnClickListener {
            // Content clicks are consumed by popupContent, so only taps on the surrounding area
            // reach this listener.
            dismiss()
        }

        // 拦截内容区域点击，避免冒泡
        popupContent.setOnClickListener {
        }

        // 同步关闭监听（无视 dismiss 来源）
        super.setOnDismissListener {
            // Forwards every dismiss, whatever its source, to the listener stored by the
            // overridden setOnDismissListener.
            dismissListener?.onDismiss()
        }
    }

    /**
     * 子类在此装配弹窗内容：查找控件、设置点击、初始化状态等
     *
     * 该回调在 popupContent 初始化完成后、PopupWindow 尺寸与事件设置前调用。
     */
    abstract fun onSetupContent()

    /**
     * 在指定锚点 View 下方显示弹窗
     *
     * 窗口全屏覆盖，蒙层顶部按锚点位置下移。
     */
    open fun showAtAnchor(anchorView: View) {
        this.anchorView = anchorView
        // 根据锚点View计算位置，让popupRoot的顶部在锚点View贴底
        val anchorY = IntArray(2)
        // Only the y coordinate, at index 1, is used.
        this.anchorView.getLocationOnScreen(anchorY)
        popupRoot.layoutParams?.let {
            (it as ViewGroup.MarginLayoutParams).topMargin = (anchorY[1] + this.anchorView.height) -
                    StatusBarUtils.getStatusBarHeightSafe(this.anchorView.context)
            popupRoot.layoutParams = it
        }
        // The window fills the screen from its top-left corner, so the dim layer's position comes
        // only from the margin set above.
        showAtLocation(this.anchorView, Gravity.TOP or Gravity.START, 0, 0)
    }

    /**
     * 接管 OnDismissListener 的获取，内部以此为唯一来源，避免外部覆盖
     */
    private var dismissListener: PopupWindow.OnDismissListener? = null

    /**
     * 与 PopupWindow 对齐的关闭监听，避免内部监听被外部覆盖
     */
    override fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        // This only stores the listener. It is invoked from the internal super listener, and
        // passing null clears it.
        dismissListener = listener
    }

    companion object
}
