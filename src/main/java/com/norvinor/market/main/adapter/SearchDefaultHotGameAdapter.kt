/*
 * Shows ranked hot games: each row shows its 1-based rank, a rank colour, the app icon and the
 * title, and opens the app's detail page on tap.
 */
package com.norvinor.market.main.adapter

import android.view.ViewGroup
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.SearchHotEntity
import com.norvinor.market.databinding.SearchItemDefaultHotGameBinding
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.util.extension.loadAppIcon

class SearchDefaultHotGameAdapter : BaseBindingAdapter<SearchHotEntity, SearchItemDefaultHotGameBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<SearchItemDefaultHotGameBinding>,
        item: SearchHotEntity?
    ) {
        item?:return
        // Rank comes from the holder's position, not the item, so it follows the row's place in
        // the list: position 0 shows 1.
        val number = holder.bindingAdapterPosition + 1
        val binding = holder.binding
        binding.numberView.text = number.toString()
        // Only ranks 1 to 3 get their own colours; every later rank uses the hint colour.
        val color = when(number) {
            1-> R.color.red_db1b1b
            2-> R.color.orange_ff9d1b
            3-> R.color.yellow_ffcb00
            else-> R.color.color_hint
        }
        binding.numberView.setTextColor(binding.getColorCompat(color))
        binding.iconView.loadAppIcon(item.icon, binding.getDimensionSize(R.dimen.dp_3))
        binding.nameView.text = item.title
        // Rows with even numbers get a 15dp end margin and odd ones none, so rank 2 gets dp_15 and
        // rank 3 gets 0. Reassigning the params makes the view pick up the change.
        binding.nameView.layoutParams?.let { layoutParams ->
            (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                if (number % 2 == 0) binding.getDimensionSize(R.dimen.dp_15) else 0
            binding.nameView.layoutParams = layoutParams
        }
        binding.root.setOnClickListener {
            item.run {
                // A null or non-numeric appId makes the tap do nothing.
                this.appId?.toLongOrNull()?.let {
                    AppDetailActivity.start(mContext, it)
                }
            }
        }
    }
}
