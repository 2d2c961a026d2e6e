package com.norvinor.market.main.ui.home

/**
 * 分页滚动监听器
 */
interface PagerScrollListener {
    /**
     * 滚动监听
     * @param pagerIndex Int 当前Pager index
     * @param isBackTop Boolean 是否达到顶部
     */
    fun onScroll(pagerIndex: Int,isBackTop:Boolean)
}
