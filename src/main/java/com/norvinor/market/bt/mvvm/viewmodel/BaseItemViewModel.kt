package com.norvinor.market.bt.mvvm.viewmodel

import androidx.databinding.ViewDataBinding
import java.util.ArrayList

/**
 * 列表条目对应的ViewModel基类
 * @param <T>
 */
abstract class BaseItemViewModel<T> {
    /**
     * Every reference starts null and must be assigned before use.
     */
    var viewModel: BaseViewModel? = null
    var binding: ViewDataBinding? = null
    var item: T? = null
    var position = 0
    var items: ArrayList<T>? = null

    open fun initData() {}
    open fun onBind() {}
    open fun onUnbind() {}
    open fun onRecycle() {}
    /**
     * Silently does nothing while viewModel is null.
     */
    fun showToast(message: String) {
        viewModel?.showToast(message)
    }

    /** showToast for a message that may be missing; a null message shows nothing. */
    fun showMessage(message: String?) {
        message?.let { showToast(it) }
    }
}
