package com.norvinor.market.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.market.ui.activity.GoodsListActivity

/**
 * 商店商品列表使用的双列网格布局，并禁用纵向滚动。
 *
 * 在 App 中的角色：
 * - GoodListFragment 的 RecyclerView 布局管理器
 *
 * 关键依赖：
 * - [GridLayoutManager]：Android 标准网格布局
 * - [GoodsListActivity]：用于决定当前宿主页面上下文
 */
class GoodListGridLayoutManager(activity: GoodsListActivity?) : GridLayoutManager(activity, 2) {
    /**
     * Returning false disables vertical scrolling for the two-column grid.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
