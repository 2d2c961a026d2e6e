package com.norvinor.market.bt.ui.trade

import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

/**
 * 交易须知页：买号须知与卖号须知两页
 */
class TradeInstructionsViewModel : BaseActivityViewModel() {

    /** Tab titles, in page order: buying first, selling second. */
    val tabTitles: List<String> = listOf("买号须知", "卖号须知")
}
