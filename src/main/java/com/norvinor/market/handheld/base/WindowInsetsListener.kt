package com.norvinor.market.handheld.base

/**
 * 窗口安全区域变化监听接口
 * 用于通知 Fragment 窗口安全区域的 padding 变化
 */
interface WindowInsetsListener {
    /**
     * 当窗口安全区域 padding 变化时，此回调被调用
     * @param left 安全区域左边距
     * @param top 安全区域顶边距
     * @param right 安全区域右边距
     * @param bottom 安全区域底边距
     * @param fitHorizontal 水平方向适配边距（用于底部菜单栏）
     */
    fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    )
}
