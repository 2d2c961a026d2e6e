package com.norvinor.market.bt.mvvm.viewmodel

import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.gamebox.R

abstract class BaseActivityViewModel() : BaseViewModel() {

    /**
     * 刷新点击事件
     */
    var refreshCommand: BindingCommand<Void>? = null
        private set

    /**
     * 加载更多点击事件
     */
    var loadMoreCommand: BindingCommand<Void>? = null
        private set

    /***
     * 数据为空的点击
     */
    var emptyCommand: BindingCommand<Void>? = null
        private set

    val title = ObservableField<String>()

    val subtitle = ObservableField<String>()

    /**
     * By default only the content shows; empty, error and progress start hidden.
     */
    val emptyVisible = ObservableField<Boolean>(false)

    val contentVisible = ObservableField<Boolean>(true)

    val errorVisible = ObservableField<Boolean>(false)

    val progressVisible = ObservableField<Boolean>(false)

    val emptyIcon = ObservableField<Int>(R.drawable.ic_question)

    val errorIcon = ObservableField<Int>(R.drawable.ic_chang)

    /**
     * Retry closes the page unless its command is replaced through the field's set(), since only
     * this class may reassign the field.
     */
    var retryCommand = ObservableField<BindingCommand<Void>>(BindingCommand<Void>(object : BindingAction{
        override fun call() {
            goBack()
        }
    }))
        private set

}
