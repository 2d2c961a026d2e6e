/*
 * Binds voucher ad rows: icon, amount, minimum spend, deadline and an action label. Tapping a row
 * opens the app detail page for the voucher's appId. Clicks on the action view go to the adapter's
 * child-click callback.
 */
package com.norvinor.market.main.adapter

import android.widget.ImageView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.VoucherAdEntity
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VoucherAdAdapter: BaseQuickAdapter<VoucherAdEntity, BaseViewHolder>(R.layout.item_voucher_ad) {
    override fun convert(holder: BaseViewHolder, item: VoucherAdEntity?) {
        if (item == null){ return }
        holder.itemView.setOnClickListener {
            AppDetailActivity.startActivity(mContext, item.appId)
        }
        val icon = holder.getView<ImageView>(R.id.iconView)
        icon.loadAppIcon(item.icon)
        // Amounts are in hundredths and shown with no decimals. For example, 1550 becomes "16".
        val money = "%.0f".format(item.money / 100.0)
        holder.setText(R.id.moneyView, money)
            .setText(R.id.moneyHintView, "满${"%.0f".format(item.minPay / 100.0)}元可用")
            .setText(R.id.timeHintView, "截止${item.endDate}前领取")
        val code = item.code
        // A missing or blank code shows the claim label; otherwise the use label is shown.
        if(code.isNullOrBlank()){
            holder.setText(R.id.operationView, "立即领取")
        }else{
            holder.setText(R.id.operationView, "去使用")
        }
        holder.addOnClickListener(R.id.operationView)
    }
}
