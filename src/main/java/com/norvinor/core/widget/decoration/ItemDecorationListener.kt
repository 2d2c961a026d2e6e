package com.norvinor.core.widget.decoration

/**
 * 用于控制Item是否绘制分割线
 */
interface ItemDecorationListener {
    /**
     * Item是否绘制分割线
     * @param position 画线的位置
     */
    fun isDecorated(position: Int): Boolean
}
