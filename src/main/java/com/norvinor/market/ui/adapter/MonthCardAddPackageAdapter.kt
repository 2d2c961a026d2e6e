/*
 * Binds each row of a monthly add-on package list. Each row shows the title, a hint, a
 * purchase-record link, price text and a nested horizontal list of vouchers. The row's vouchers
 * are split by groupVouchers into pages of up to four. Each page is handed to a nested adapter and
 * marked by a pager indicator. Clicks on the record and buy views are only registered here, so the
 * host adapter's child-click listener decides what they do.
 */
package com.norvinor.market.ui.adapter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.MonthlyCardAddPackageEntity
import com.norvinor.market.bt.entity.MonthlyCardAddPackageVoucherEntity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.databinding.ItemMonthCardAddPackageParentBinding
import com.norvinor.market.ui.widget.LinePagerIndicatorDecoration
import com.norvinor.core.utils.JsonUtils

/**
 * 月度补充包列表
 */
class MonthCardAddPackageAdapter(private val isSingleBuyType:Boolean =false)
    : BaseBindingAdapter<MonthlyCardAddPackageEntity, ItemMonthCardAddPackageParentBinding>() {


    /**
     * Rebuilds the whole row on every bind, including the nested list. A recycled holder therefore
     * never keeps vouchers or decorations from the package it showed before.
     */
    override fun convert(holder: BaseBindingViewHolder<ItemMonthCardAddPackageParentBinding>, item: MonthlyCardAddPackageEntity) {
        val originMoney = item.getOriginMoney()
        AppLogger.info("item="+JsonUtils.toJson(item))
        holder.binding.titleView.text = item.title
        // With no tip, the hint is made from the original total. An original of 50 gives
        // "包内包含50元代金券", assuming formatMoney(false) prints 50.
        if (item.tip.isNullOrEmpty()) {
            holder.binding.hintView.text = "包内包含${originMoney.formatMoney(false)}元代金券"
        } else {
            holder.binding.hintView.text = item.tip
        }
        // In single-buy mode the record link shows only on the row at adapter position 1.
        // Otherwise it shows only at position 0. INVISIBLE keeps its layout space, so rows stay
        // aligned.
        if (isSingleBuyType){
            if (holder.adapterPosition==1){
                holder.binding.buyRecordView.visibility = View.VISIBLE
            }else{
                holder.binding.buyRecordView.visibility = View.INVISIBLE
            }
            holder.binding.contentParentView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        }else{
            if (holder.adapterPosition==0){
                holder.binding.buyRecordView.visibility = View.VISIBLE
            }else{
                holder.binding.buyRecordView.visibility = View.INVISIBLE
            }
            holder.binding.contentParentView.setBackgroundResource(R.drawable.bg_for_month_card_package_buy)
        }
        //children vouchers div to 4 array
        val contentView = holder.binding.contentView
        // A new nested adapter and layout manager are attached on each bind, replacing whatever a
        // recycled row held.
        val adapter = MonthCardAddPackageVoucherParentAdapter()
        contentView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        adapter.bindToRecyclerView(contentView)
        AppLogger.info("data="+JsonUtils.toJson(item.voucherData))
        val list = groupVouchers(item.voucherData)

        AppLogger.info("size =${list.size}  item.getData()="+JsonUtils.toJson(list))
        //item content
        adapter.setNewData(list)
        // Existing indicator decorations are removed in reverse so the indices still to be visited
        // stay valid. Without this, each rebind of a recycled row would stack one more indicator.
        for (i in contentView.itemDecorationCount - 1 downTo 0) {
            if (contentView.getItemDecorationAt(i) is LinePagerIndicatorDecoration) contentView.removeItemDecorationAt(i)
        }
        // Any non-empty page list gets one indicator. An empty voucher list gets none.
        if (list.size >= 1) {
            contentView.addItemDecoration(LinePagerIndicatorDecoration())
        }

        holder.binding.moneyView.text = item.money.formatMoney(false)
        holder.binding.originMoneyView.text = "￥${originMoney.formatMoney(false)}"
        // The OR adds strike-through while keeping the paint flags already set.
        holder.binding.originMoneyView.paintFlags = holder.binding.originMoneyView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Saving is original minus price. Original 30 and price 20 give "省10元".
        holder.binding.saveMoneyView.text = "省${(originMoney - item.money).formatMoney(false)}元"
        //click buyRecordView buy
        holder.addOnClickListener(R.id.buyRecordView)
                .addOnClickListener(R.id.buyView)
    }

    /**
     * Chunks vouchers into pages of four, in input order. Nine vouchers give three pages of 4, 4
     * and 1. An empty list gives no pages.
     */
    fun groupVouchers(VoucherData: List<VoucherEntity>):MutableList<MonthlyCardAddPackageVoucherEntity>{
        val list = mutableListOf<MonthlyCardAddPackageVoucherEntity>()
        // Ceiling division: 8 gives 2 pages, 9 gives 3.
        val size = if (VoucherData.size % 4 >0) VoucherData.size/4+1 else VoucherData.size/4
        var array = VoucherData
        for (i in 0 until size){
            val item = MonthlyCardAddPackageVoucherEntity()
            val subSize = if (array.size>=4) 4 else array.size
            item.voucherData.addAll(array.subList(0,subSize))
            // The remainder becomes a view over the rest of the input, so the next pass takes the
            // next four.
            array = array.subList(subSize,array.size)
            list.add(item)
        }
        return list
    }
}
