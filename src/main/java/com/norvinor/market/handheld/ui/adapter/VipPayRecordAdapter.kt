/*
 * Fills handheld VIP payment-record rows. For each non-null record, convert copies the title, pay
 * type, both order ids and pay date into text views, and renders the amount as a bold, sized span.
 */
package com.norvinor.market.handheld.ui.adapter

import android.text.style.AbsoluteSizeSpan
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.VIPPayRecordEntity
import com.norvinor.market.databinding.HandheldItemVipPayRecordBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter

/**
 * 掌机版 VIP 支付记录适配器。
 */
class VipPayRecordAdapter(data: MutableList<VIPPayRecordEntity>? = null) :
    BaseHandheldBindingAdapter<VIPPayRecordEntity, HandheldItemVipPayRecordBinding>(data) {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemVipPayRecordBinding>,
        item: VIPPayRecordEntity?
    ) {
        if (item == null) return

        holder.binding.run {
            titleTv.text = item.title

            // AbsoluteSizeSpan's integer size is in pixels, so the value resolved from
            // sp_16_handheld sets the amount's size regardless of the view's own text size. Bold
            // is nested inside that span.
            moneyTv.text = buildSpannedString {
                inSpans(AbsoluteSizeSpan(getDimensionOffset(R.dimen.sp_16_handheld))) {
                    bold { append(item.money.formatMoney(false)) }
                }
            }

            payTypeTv.text = item.payType
            orderNumberTv.text = item.platformOrderId
            payOrderNumberTv.text = item.payOrderId
            payTimeTv.text = item.payDate
        }
    }
}
