/*
 * Binds game rows with letter headers and finds where a letter section starts; headers appear once
 * per letter only when data is ordered by pingyinInitials.
 */
package com.norvinor.market.bt.ui.adapter

import android.view.View
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.mvvm.viewHolder.BaseViewHolder
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.ui.viewmodel.GameItemViewModel
import com.norvinor.market.databinding.ItemTradeGameBinding

class GameFilterAdapter(parentViewModel: BaseViewModel) :
    ListItemAdapter<GameEntity>(
        parentViewModel,
        GameItemViewModel::class.java,
        R.layout.item_trade_game,
        5
    ) {
    private var viewModel: BaseViewModel = parentViewModel

    override fun onBindItem(viewHolder: BaseViewHolder<*>, position: Int) {
        super.onBindItem(viewHolder, position)
        val binding = viewHolder.binding as ItemTradeGameBinding
        // The header shows only on the first row of each run of equal initials; for initials A, A,
        // B it is visible at positions 0 and 2.
        if (position != 0 && data[position].pingyinInitials == data[position - 1].pingyinInitials) {
            binding.tvInitials.visibility = View.GONE
        } else {
            binding.tvInitials.visibility = View.VISIBLE
        }
    }

    /**
     * A linear scan returns the first index whose initials equal section, so with A, A, B the
     * section B gives 2; it returns -1 when none match.
     */
    fun getPositionForSection(section: String): Int {
        for (i in data.indices) {
            val singer = data[i]
            val sortStr = singer.pingyinInitials
            if (sortStr == section) {
                return i
            }
        }
        return -1
    }
}
