package com.norvinor.market.handheld.ui.widget.tvrecyclerview

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * Kotlin 扩展函数：创建并配置 DelegateAdapter
 *
 * @param orientation  [VirtualLayoutManager.HORIZONTAL] 或 [VirtualLayoutManager.VERTICAL]
 * @param hasConsistItemType 是否共享 ItemType（只有确信所有子适配器的 ItemType 不冲突时才能true）
 * @param isGenerateItemType 是否自动生成 ItemType
 * @param reverseLayout      是否反向布局
 * @return 已设置好的 [HandheldDelegateAdapter]
 */
fun TvRecyclerView.createDelegateAdapter(
    orientation: Int = VirtualLayoutManager.VERTICAL,
    hasConsistItemType: Boolean = true,
    isGenerateItemType: Boolean = true,
    reverseLayout: Boolean = false
): DelegateAdapter {
    // Replaces any existing layout manager and adapter. The same manager instance goes to both the
    // view and the delegate adapter, so they share one layout.
    val tvVLayoutManager = TvVLayoutManager(this.context, orientation, reverseLayout)
    this.layoutManager = tvVLayoutManager
    this.isGenerateItemType = isGenerateItemType

    val delegateAdapter = HandheldDelegateAdapter(tvVLayoutManager, hasConsistItemType)
    this.adapter = delegateAdapter
    return delegateAdapter
}
