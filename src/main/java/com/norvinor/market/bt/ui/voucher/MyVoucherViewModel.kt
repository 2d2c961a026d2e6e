/*
 * Builds the three voucher fragments for the tabs: usable, used and expired. Each fragment gets a
 * "type" argument, which its list view model passes as the filter in the voucher request.
 */
package com.norvinor.market.bt.ui.voucher

import androidx.databinding.ObservableField
import android.os.Bundle
import com.norvinor.market.bt.entity.IndicatorTitleEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.util.ui.activity.BaseFragment

class MyVoucherViewModel : BaseActivityViewModel() {
    private val indicatorTitles = ArrayList<ObservableField<IndicatorTitleEntity?>>()
    val fragments: MutableList<BaseFragment>

    init {
        fragments = ArrayList()
        //可使用
        val cashUsableFragment: BaseFragment = MyVoucherFragment()

        val cashUsableBundle = Bundle()
        cashUsableBundle.putString("type", "Usable")
        cashUsableFragment.arguments = cashUsableBundle
        // The explicit indices 0, 1 and 2 fix the order that MyVoucherActivity's tab titles rely
        // on.
        fragments.add(0, cashUsableFragment)

        //已使用
        val cashUsedFragment: BaseFragment = MyVoucherFragment()
        val cashUsedBundle = Bundle()
        // Only these exact strings reach the request; the tab titles are separate text.
        cashUsedBundle.putString("type", "Already")
        cashUsedFragment.arguments = cashUsedBundle
        fragments.add(1, cashUsedFragment)

        //已过期
        val cashGuoQiFragment: BaseFragment = MyVoucherFragment()
        val cashGuoQiBundle = Bundle()
        cashGuoQiBundle.putString("type", "EndDate")
        cashGuoQiFragment.arguments = cashGuoQiBundle
        fragments.add(2, cashGuoQiFragment)

    }
}
