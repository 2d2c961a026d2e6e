/*
 * Holds the observable state a standard page layout binds to: title bar text and buttons, and
 * which of the content, empty, error or progress views shows. Defaults are set up front. The back
 * button and the retry action both end in goBack from BaseViewModel, which fires its finish-page
 * event.
 */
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

    val titleText = ObservableField<String>()

    /** Back button: shown and closing the page unless a page sets otherwise. */
    val leftBtn = ObservableField<Boolean>(true)

    /**
     * The default back action calls goBack; a page can set() another command into this field.
     */
    val leftBtnClick = ObservableField<BindingCommand<Void>>(BindingCommand<Void>(BindingAction { goBack() }))

    /** Right-hand text and buttons of the title bar start hidden. */
    val rightTitle = ObservableField<Boolean>(false)

    val rightTitleText = ObservableField<String>()

    /**
     * This is a plain property rather than an ObservableField, so assigning it after the layout
     * has bound is not pushed to the view.
     */
    var rightTitleClick: BindingCommand<Void>? = null

    val rightBtn = ObservableField<Boolean>(false)

    val rightBtnSrc = ObservableField<Int>()

    var rightBtnClick: BindingCommand<Void>? = null

    val rightBtn2 = ObservableField<Boolean>(false)

    val rightBtn2Src = ObservableField<Int>()

    var rightBtn2Click: BindingCommand<Void>? = null

    val subtitle = ObservableField<String>()

    val emptyVisible = ObservableField<Boolean>(false)

    /**
     * Content starts shown, while the empty, error and progress views start hidden.
     */
    val contentVisible = ObservableField<Boolean>(true)

    val errorVisible = ObservableField<Boolean>(false)

    val progressVisible = ObservableField<Boolean>(false)

    val emptyIcon = ObservableField<Int>(R.drawable.ic_question)

    val errorIcon = ObservableField<Int>(R.drawable.ic_chang)

    /**
     * The private setter keeps the field itself fixed, but a subclass can still set() another
     * command into it; by default, retry goes back.
     */
    var retryCommand = ObservableField<BindingCommand<Void>>(BindingCommand<Void>(object : BindingAction{
        override fun call() {
            goBack()
        }
    }))
        private set

}
