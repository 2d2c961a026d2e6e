/*
 * Binds each AdvertPreferenceEntity to a settings row with a title, an optional description and a
 * switch. The switch state is read and written only through the entity's isSwitchOn and
 * setSwitchStatus function properties. A tap on the row or a toggle of the switch calls
 * setSwitchStatus and then notifyItemChanged for the holder's current position, so convert runs
 * again and redraws the switch from the entity's getter.
 */
package com.norvinor.market.main.ui.user

import android.view.ViewGroup
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.AdvertPreferenceEntity
import com.norvinor.market.databinding.UserItemSettingsAdvertSecondBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.ui.widget.customView.SwitchView

class SettingsAdvertSecondAdapter : BaseBindingAdapter<AdvertPreferenceEntity, UserItemSettingsAdvertSecondBinding>() {

    /**
     * Holds the entity, adapter and holder of one bind so a toggle can write the new state back
     * and rebind that same row; the position is read when the toggle happens, not at bind time.
     */
    private class SwitchListener(
        private val entity: AdvertPreferenceEntity,
        private val adapter: SettingsAdvertSecondAdapter,
        private val holder: BaseBindingViewHolder<UserItemSettingsAdvertSecondBinding>
    ) : SwitchView.OnStateChangedListener {
        override fun toggleToOn(view: SwitchView?) {
            entity.setSwitchStatus?.invoke(true)
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }

        override fun toggleToOff(view: SwitchView?) {
            entity.setSwitchStatus?.invoke(false)
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }

    }

    override fun convert(
        holder: BaseBindingViewHolder<UserItemSettingsAdvertSecondBinding>,
        item: AdvertPreferenceEntity
    ) {
        val binding = holder.binding
        //行顶部分割线
        if (holder.position == 0) {
            binding.lineView.setGone()
        } else {
            binding.lineView.setVisible()
        }
        //行标题
        binding.tagView.text = item.title
        //行描述内容
        val description = item.description
        // Null, empty or whitespace-only descriptions hide the view rather than leaving a blank
        // line.
        if (description.isNullOrBlank()) {
            binding.descriptionView.setGone()
        } else {
            binding.descriptionView.setVisible()
            binding.descriptionView.text = description
        }
        //行开关内容
        binding.switchButton.isOpened = item.isSwitchOn?.invoke() ?: false
        // A tap anywhere on the row flips the state read from the entity, not from the switch
        // view; for example, on becomes off.
        binding.root.setOnClickListener {
            val isOpen = item.isSwitchOn?.invoke() ?: false
            val newStatus = !isOpen
            item.setSwitchStatus?.invoke(newStatus)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        // A new listener is set on every bind so it always refers to the item now held by this
        // holder.
        binding.switchButton.setOnStateChangedListener(SwitchListener(item, this, holder))
        val binding1 = binding.lineView
        val p = binding1.layoutParams
        // Rows after the first inset the divider by dp_15 on both sides, and the first row sets 0,
        // which also clears an inset left on a recycled view.
        if (p is ViewGroup.MarginLayoutParams) {
            val margin = if (holder.bindingAdapterPosition != 0) {
                binding1.getDimensionSize(R.dimen.dp_15)
            } else {
                0
            }
            p.marginStart = margin
            p.marginEnd = margin
            binding1.layoutParams = p
        }
    }
}
