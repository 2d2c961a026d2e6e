/*
 * Binds one lucky draw record row. The divider is hidden on the first row, and the title gets a
 * prefix and is shown with a normalized post date. For virtual prizes the address line shows
 * either the saved remark or explanation, or a prompt whose container is registered as a child
 * click. Non-virtual prizes hide the address line.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.LuckyDrawPrizeEntity
import com.norvinor.market.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 用于显示抽奖记录的RecyclerView适配器
 * 适配器数据源是 LuckyDrawPrizeEntity实体
 */
class MyLuckyDrawRecordAdapter() :
    BaseQuickAdapter<LuckyDrawPrizeEntity, BaseViewHolder>(R.layout.item_my_lucky_draw_record) {

    override fun convert(holder: BaseViewHolder, item: LuckyDrawPrizeEntity?) {
        item ?: return
        // indexOf returns the first equal element, so the divider check depends on how items
        // compare for equality.
        val position = data.indexOf(item)
        val lineView = holder.getView<View?>(R.id.line)
        lineView?.visibility = if (position == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.setText(R.id.tv_title, "获得" + item.title)
            .setText(R.id.tv_time, DateUtils.normalizeDate(item.postDate))
        // Clears any listener left on a recycled row; only the prompt branch below registers the
        // child click again.
        holder.getView<View?>(R.id.ll_input)?.setOnClickListener(null)
        if (item.isVirtual) {
            if (!item.remarks.isNullOrEmpty()) {
                // Reward items show explain when it is non-empty and fall back to remarks
                // otherwise.
                if (item.isReward) {
                    holder.setText(R.id.tv_address, if (item.explain.isNullOrEmpty())
                        item.remarks else item.explain)
                        .setVisible(R.id.tv_address, true)
                } else {
                    holder.setText(R.id.tv_address, item.remarks)
                        .setVisible(R.id.tv_address, true)
                }
            } else {
                holder.setText(R.id.tv_address, "点此填写地址领取奖品")
                    .setVisible(R.id.tv_address, true)
                    .addOnClickListener(R.id.ll_input)
            }
        } else {
            holder.setGone(R.id.tv_address, false)
        }
    }

}
