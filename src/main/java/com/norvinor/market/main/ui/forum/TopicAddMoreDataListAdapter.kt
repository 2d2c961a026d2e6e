/*
 * Binds each string row's text and shows a divider above every row except the first. The dialog
 * supplies the data through setNewData.
 */
package com.norvinor.market.main.ui.forum

import android.view.View
import android.widget.TextView
import com.norvinor.gamebox.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 添加更多数据列表适配器。
 */
class TopicAddMoreDataListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.forum_item_topic_add_more_data) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.getView<View>(com.beizi.ad.R.id.divider)?.let {
            // The row at adapter position 0 hides its divider, so no line appears above the first
            // item.
            it.visibility = if (holder.getAdapterPosition() > 0) View.VISIBLE else View.GONE
        }
        holder.getView<TextView>(R.id.textView)?.let {
            it.text = item
        }
    }
}
