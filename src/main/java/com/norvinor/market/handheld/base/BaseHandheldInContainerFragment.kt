package com.norvinor.market.handheld.base

import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseViewModel

/**
 * 在容器中显示的游戏手柄模式 Fragment 基类
 * @param VM ViewModel类型
 * @param VB ViewBinding类型
 */
abstract class BaseHandheldInContainerFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseHandheldFragment<VM, VB>()
