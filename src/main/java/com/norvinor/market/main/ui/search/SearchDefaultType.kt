package com.norvinor.market.main.ui.search

/**
 * 分组类型，从0开始
 */
enum class SearchDefaultType {
    /**
     * 历史记录
     */
    HISTORY,

    /**
     * 推荐
     */
    RECOMMEND,

    /**
     * 大家都在搜（热搜）
     */
    HOT,
}
