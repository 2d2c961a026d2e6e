/*
 * Shows one month-card banner for a module. toMixItems turns the module into a single group row
 * that carries the module itself. convertGroup reads the remaining days from that row and chooses
 * between two layouts: a "has card" background with a countdown and a renew button, or a "no card"
 * background with the content hidden. convertChild draws nothing, since no child rows are
 * produced.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.content.Intent
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemDiyViewMonthCardBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.ui.activity.MonthCardNewActivity

class MonthCardProvider : BaseMixAdapter.MixItemProvider<ModuleStyleEntity, ItemDiyViewMonthCardBinding, AbcEmptyLayoutBinding>() {

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        // Exactly one entry is made, keyed by the module's hash and typed by its style.
        val list = mutableListOf<BaseMixAdapter.MixItemEntity>()
        list.add(
            BaseMixAdapter.MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                multiItemEntity,
                true,
                false,
                true,
                false
            )
        )
        return list
    }

    override fun convertGroup(
        binding: ItemDiyViewMonthCardBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
        AppLogger.info("123123321")
        val item = mixItemEntity?.value as? ModuleStyleEntity
        // A missing entity or a null surplusDate counts as 0 days and takes the no-card branch,
        // and so does any negative value.
        val surplusDate = item?.surplusDate ?: 0
        if (surplusDate > 0) {
            binding.backgroundLayout.setBackgroundResource(R.drawable.bg_trade_had_month_card)
            binding.llContent.setVisible()
            binding.tvHint.text = item?.explain
            // The countdown message puts the day count into the text, e.g. 12 gives
            // "您的月卡还剩余12天喔~".
            binding.tvContent.text = "您的月卡还剩余${surplusDate}天喔~"
            binding.ivRenewNow.setOnClickListener {
                val context = it.context
                context.startActivity(Intent(context, MonthCardNewActivity::class.java))
            }
        } else {
            binding.backgroundLayout.setBackgroundResource(R.drawable.bg_trade_no_month_card)
            binding.llContent.setGone()
        }

        // This listener is set outside the branch, so the banner opens MonthCardNewActivity
        // whether or not a card is active, the same page the renew button opens.
        binding.backgroundLayout.setOnClickListener {
            val context = it.context
            context.startActivity(Intent(context, MonthCardNewActivity::class.java))
        }
    }

    override fun convertChild(
        binding: AbcEmptyLayoutBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
    }
}
