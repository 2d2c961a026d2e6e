package com.norvinor.core.widget

import android.view.View

/**
 * 自定义 Span 需要实现的交互接口
 */
interface PressableSpanListener {
    /**
     * 设置按下状态
     */
    fun setPressed(pressed: Boolean)

    /**
     * 执行点击事件
     */
    fun onClick(widget: View)
}
