package com.norvinor.market.bt.ui.trade

import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel

/**
 * 买号须知页的 ViewModel；页面内容是静态的，没有要绑定的数据
 */
class TradeBuyViewModel : BaseViewModel()
