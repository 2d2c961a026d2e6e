/*
 * Decides whether a directional focus search that would leave a ViewGroup may go ahead, so a host
 * container can keep D-pad focus inside itself. The host overrides focusSearch and passes its own
 * super call to interceptFocusSearch as a lambda. Moves that stay inside the container pass
 * straight through. For moves that would leave it, the helper asks the Boolean callback first,
 * then the pair callback, then the stored flags. The flags start from the constructor defaults,
 * are replaced by XML attributes when an AttributeSet is given, and can be changed later through
 * the setters; a null search result keeps focus where it is.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import com.norvinor.market.R

/**
 * 焦点拦截辅助工具类
 * 用于控制ViewGroup中焦点向上下左右四个方向的拦截
 */
class FocusInterceptHelper<T : ViewGroup> {

    private val context: Context
    private val viewGroup: T
    
    // 当前拦截设置
    private var interceptUp: Boolean = false
    private var interceptDown: Boolean = false
    private var interceptLeft: Boolean = false
    private var interceptRight: Boolean = false
    /**
     * interceptAll outranks the four direction flags, but these flags are only consulted when
     * neither callback is set.
     */
    private var interceptAll: Boolean = false
    
    // 默认值（可通过构造函数设置）
    private val defaultInterceptUpOut: Boolean
    /**
     * The constructor values are kept separate from the live flags so they stay available as
     * fallbacks while XML attributes are read.
     */
    private val defaultInterceptDownOut: Boolean
    private val defaultInterceptLeftOut: Boolean
    private val defaultInterceptRightOut: Boolean
    private val defaultInterceptAllOut: Boolean
    
    // 回调接口
    private var focusInterceptor: ((focused: View?, direction: Int) -> Boolean)? = null
    /**
     * Consulted only when focusInterceptor is null, because focusInterceptor alone decides every
     * outward move whenever it is set. This callback returns whether to intercept together with
     * the view that should receive focus instead.
     */
    private var focusPairInterceptor: ((focused: View?, direction: Int) -> Pair<Boolean, View?>)? = null

    /**
     * 构造函数
     * @param context 上下文
     * @param viewGroup ViewGroup实例
     * @param attrs 属性集
     * @param interceptUpOut 默认是否拦截向上焦点
     * @param interceptDownOut 默认是否拦截向下焦点
     * @param interceptLeftOut 默认是否拦截向左焦点
     * @param interceptRightOut 默认是否拦截向右焦点
     * @param interceptAllOut 默认是否拦截所有焦点
     */
    constructor(
        context: Context,
        viewGroup: T,
        attrs: AttributeSet?,
        interceptUpOut: Boolean = false,
        interceptDownOut: Boolean = false,
        interceptLeftOut: Boolean = false,
        interceptRightOut: Boolean = false,
        interceptAllOut: Boolean = false,
    ) {
        this.context = context
        this.viewGroup = viewGroup
        this.defaultInterceptUpOut = interceptUpOut
        this.defaultInterceptDownOut = interceptDownOut
        this.defaultInterceptLeftOut = interceptLeftOut
        this.defaultInterceptRightOut = interceptRightOut
        this.defaultInterceptAllOut = interceptAllOut
        this.interceptUp = interceptUpOut
        this.interceptDown = interceptDownOut
        this.interceptLeft = interceptLeftOut
        this.interceptRight = interceptRightOut
        this.interceptAll = interceptAllOut
        // Runs last so XML values override the constructor arguments; with a null AttributeSet the
        // constructor values stay in force.
        loadAttributes(attrs)
    }

    /**
     * 加载自定义属性
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        // Each index below is read with the matching constructor default as its fallback, so an
        // attribute missing from the XML keeps that default.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FocusInterceptHelper
        )
        
        // 使用构造函数中设置的默认值
        interceptUp = typedArray.getBoolean(
            4,
            defaultInterceptUpOut
        )
        interceptDown = typedArray.getBoolean(
            1,
            defaultInterceptDownOut
        )
        interceptLeft = typedArray.getBoolean(
            2,
            defaultInterceptLeftOut
        )
        interceptRight = typedArray.getBoolean(
            3,
            defaultInterceptRightOut
        )
        interceptAll = typedArray.getBoolean(
            0,
            defaultInterceptAllOut
        )
        
        // Nothing is read from the TypedArray after it is recycled here.
        typedArray.recycle()
    }

    /**
     * 拦截焦点查找
     * @param focused 当前焦点视图
     * @param direction 焦点方向
     * @param superFocusSearch 父类focusSearch方法的调用
     * @return 应该获得焦点的视图，null表示拦截
     */
    fun interceptFocusSearch(
        focused: View?,
        direction: Int,
        superFocusSearch: (focused: View?, direction: Int) -> View?
    ): View? {
        // 使用FocusFinder.findNextFocus判断当前方向是否有可用的focusable view
        // 如果有，且父类focusSearch的结果仍在当前ViewGroup内（或为null），就让父类的focusSearch方法处理
        val nextFocus = FocusFinder.getInstance().findNextFocus(viewGroup, focused, direction)
        // FocusFinder searches with viewGroup as the root, so a non-null result means a candidate
        // exists inside the container. The super search looks from a higher root, though, and may
        // still pick a view elsewhere, so its result is checked as well.
        val isFocusableView =
            if (nextFocus != null) {
                // 检查父类focusSearch的结果是否是当前ViewGroup的直接子View或后代View
                val superFocus = superFocusSearch(focused, direction)
                if (superFocus != null) {
                    // The walk starts at the result's parent and climbs while parents are Views.
                    // It stops at a match with viewGroup or at a non-View parent such as the view
                    // root, so a result outside the container yields false.
                    var parent = superFocus.parent
                    var isDescendant = false
                    while (parent is View) {
                        if (parent == viewGroup) {
                            isDescendant = true
                            break
                        }
                        parent = (parent as View).parent
                    }
                    isDescendant
                } else {
                    // When a candidate exists inside but the super search returns null, the move
                    // is still treated as staying inside, and the super search's null is returned.
                    true
                }
            } else {
                false
            }
        
        // Example: focus sits on the last child and DOWN is pressed; FocusFinder finds nothing
        // inside, so isFocusableView is false and the interception rules below decide.
        if (isFocusableView) {
            // 焦点不会移出当前ViewGroup，交给父类处理
            return superFocusSearch(focused, direction)
        }
        
        // 1. 如果有自定义的focusInterceptor回调，优先使用回调判断
        focusInterceptor?.let {
            // True blocks the move by returning null, and false defers to the super search; the
            // return inside let exits the method, so later steps never run.
            val isIntercept = it(focused, direction)
            return if (isIntercept) {
                null // 拦截，返回null
            } else {
                superFocusSearch(focused, direction) // 不拦截，让父类处理
            }
        }

        // 2. 如果有自定义的focusPairInterceptor回调，根据回调判断
        focusPairInterceptor?.let {
            // Unlike the Boolean callback, this one can redirect instead of only blocking: when it
            // intercepts, its second value becomes the search result.
            val (isIntercept, defaultFocus) = it(focused, direction)
            return if (isIntercept) {
                defaultFocus // 拦截，返回defaultFocus（可能为null）
            } else {
                superFocusSearch(focused, direction) // 不拦截，让父类处理
            }
        }

        // 3. 如果没有自定义回调，根据interceptAll或各方向的interceptXxx属性决定
        if (interceptAll) {
            // Because this check comes before the per-direction flags, it blocks every direction,
            // including FOCUS_FORWARD and FOCUS_BACKWARD, whatever those flags hold.
            return null // interceptAll为true，拦截所有方向
        }

        // Only the four arrow directions map to flags; any other direction value maps to false and
        // goes to the super search.
        val shouldIntercept = when (direction) {
            android.view.View.FOCUS_UP -> interceptUp
            android.view.View.FOCUS_DOWN -> interceptDown
            android.view.View.FOCUS_LEFT -> interceptLeft
            android.view.View.FOCUS_RIGHT -> interceptRight
            else -> false // 其他方向（如FOCUS_FORWARD/BACKWARD）默认不拦截
        }

        if (shouldIntercept) {
            return null // 根据属性判断拦截，返回null
        }

        // 4. 不拦截，使用默认逻辑（调用父类）
        return superFocusSearch(focused, direction)
    }

    /**
     * 设置自定义焦点拦截器
     * @param interceptor 返回true表示拦截，返回false表示不拦截
     */
    fun setFocusInterceptor(interceptor: ((focused: View?, direction: Int) -> Boolean)?) {
        // Passing null removes the callback, so the pair callback or the flags decide again.
        focusInterceptor = interceptor
    }

    /**
     * 设置是否拦截所有焦点
     */
    fun setInterceptAll(intercept: Boolean) {
        // The setters change only the live flags, and the new value applies from the next search;
        // the constructor defaults are left as they were.
        interceptAll = intercept
    }

    /**
     * 设置是否拦截向上焦点
     */
    fun setInterceptUp(intercept: Boolean) {
        interceptUp = intercept
    }

    /**
     * 设置是否拦截向下焦点
     */
    fun setInterceptDown(intercept: Boolean) {
        interceptDown = intercept
    }

    /**
     * 设置是否拦截向左焦点
     */
    fun setInterceptLeft(intercept: Boolean) {
        interceptLeft = intercept
    }

}
