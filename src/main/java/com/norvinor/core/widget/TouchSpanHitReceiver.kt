package com.norvinor.core.widget

/**
 * TextView 用于接收 span 点击命中状态
 */
interface TouchSpanHitReceiver {
    /**
     * 记录当前触摸是否命中 span，以便 TextView 决定是否消费事件
     */
    fun setTouchSpanHit(hit: Boolean)
}
