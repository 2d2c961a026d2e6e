package com.norvinor.market.handheld.ui

import com.norvinor.market.main.ui.home.MainInitDataViewModel

/**
 * 主页面 ViewModel
 */
class MainViewModel : MainInitDataViewModel()
