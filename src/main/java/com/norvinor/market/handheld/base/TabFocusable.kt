package com.norvinor.market.handheld.base

/**
 * Tab 聚焦接口
 * 用于 Fragment 支持 Tab 聚焦功能
 */
interface TabFocusable {
    /**
     * 聚焦到 Tab
     */
    fun focusTab()
}
