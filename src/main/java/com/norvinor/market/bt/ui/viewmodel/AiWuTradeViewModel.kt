/*
 * Holds the three pages of the trade screen, created once when the view model is built. Index 0 is
 * the full trade list. Indexes 1 and 2 are the same other-list fragment, given "Etcpaid" or
 * "Bought" in its arguments under "type".
 */
package com.norvinor.market.bt.ui.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import com.norvinor.market.bt.entity.IndicatorTitleEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.ui.fragment.AiWuTradeListFragment
import com.norvinor.market.bt.ui.fragment.AiWuTradeOtherListFragment
import com.norvinor.market.util.ui.activity.BaseFragment

class AiWuTradeViewModel : BaseActivityViewModel() {

    private val indicatorTitles = ArrayList<ObservableField<IndicatorTitleEntity>>()
    private val fragmentList: MutableList<BaseFragment> = ArrayList()

    init {
        fragmentList.add(0, AiWuTradeListFragment())
        fragmentList.add(1, AiWuTradeOtherListFragment().apply { arguments = Bundle().apply { putString("type", "Etcpaid") } })
        fragmentList.add(2, AiWuTradeOtherListFragment().apply { arguments = Bundle().apply { putString("type", "Bought") } })
    }

    /**
     * Returns the stored list itself rather than a copy, so the same fragment instances come back
     * on every call.
     */
    fun getFragments(): List<BaseFragment> {
        return fragmentList
    }
}
