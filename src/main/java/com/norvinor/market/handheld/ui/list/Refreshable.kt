package com.norvinor.market.handheld.ui.list

/**
 * 可刷新接口
 */
interface Refreshable {
    /**
     * 刷新数据
     */
    fun refresh()
}
