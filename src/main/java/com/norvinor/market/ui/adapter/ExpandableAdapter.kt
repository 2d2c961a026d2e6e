/*
 * Limits the RecyclerView row count. It reports one placeholder row when empty rows are enabled
 * and there is no data; otherwise, while collapsible and not expanded, it shows at most
 * collapsedCount rows.
 */
package com.norvinor.market.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableAdapter<T>() : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var collapsible = false
    private var expanded = false
    private var showEmptyItem = false

    abstract val realItemCount: Int

    /**
     * 允许折叠时折叠状态下显示的item数量
     */
    private var collapsedCount = 6

    /**
     * Example: 10 real items while collapsible and collapsed gives 6 rows; 4 items gives 4.
     */
    override fun getItemCount(): Int {
        var count = this.realItemCount
        if (this.showEmptyItem && count == 0) {
            return 1
        }
        if (this.collapsible && !expanded && count > this.collapsedCount) {
            count = this.collapsedCount
        }
        return count
    }
}
