/*
 * Binds goods rows with a title, a price and a shortened title, shows the line view only on the
 * first row, and opens the goods detail screen on tap.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import com.norvinor.market.data.entity.GoodsEntity
import com.norvinor.market.ui.activity.GoodsDetailActivity
import com.norvinor.gamebox.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsPhoneBillListAdapter protected constructor() :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: GoodsEntity) {
        if (helper.adapterPosition == 0) {
            helper.setGone(R.id.line, false)
        } else {
            helper.setGone(R.id.line, true)
        }
        helper.setText(R.id.titleView, item.title)
            .setText(R.id.priceView, "${item.discountPrice}金币可兑换")
        helper.setText(
            R.id.priceCountView,
            if (item.title.length > 4) item.title.substring(4, item.title.length - 1) else item.title
        )
        helper.itemView.setOnClickListener { v -> openDetail(item, v) }
    }

    private fun openDetail(item: GoodsEntity, view: View) {
        GoodsDetailActivity.startActivity(mContext, item.goodId)
    }
}
