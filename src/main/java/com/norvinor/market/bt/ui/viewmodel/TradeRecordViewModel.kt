/*
 * Builds six TradeListFragment pages in a fixed order, each carrying a different "type" string in
 * its arguments: empty at position 0, then "Etcpaid", "Bought", "OnSell", "Sold" and "Lower".
 */
package com.norvinor.market.bt.ui.viewmodel

import android.os.Bundle
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.ui.fragment.TradeListFragment
import com.norvinor.market.util.ui.activity.BaseFragment

class TradeRecordViewModel : BaseActivityViewModel() {
    val fragments = mutableListOf<BaseFragment>()

    /**
     * The fragments are created once when the view model is constructed and kept for its lifetime;
     * each explicit index equals the list size at that point, so every add appends.
     */
    init {
        fragments.add(0, TradeListFragment().apply {
            arguments = Bundle().apply { putString("type", "") }
        })
        fragments.add(1, TradeListFragment().apply {
            arguments = Bundle().apply { putString("type", "Etcpaid") }
        })
        fragments.add(2, TradeListFragment().apply {
            arguments = Bundle().apply { putString("type", "Bought") }
        })
        fragments.add(3, TradeListFragment().apply {
            arguments = Bundle().apply { putString("type", "OnSell") }
        })
        fragments.add(4, TradeListFragment().apply {
            arguments = Bundle().apply { putString("type", "Sold") }
        })
        fragments.add(5, TradeListFragment().apply {
            arguments = Bundle().apply { putString("type", "Lower") }
        })
    }
}
