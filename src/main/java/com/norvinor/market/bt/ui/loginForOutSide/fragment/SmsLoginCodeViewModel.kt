/*
 * Holds the observable fields that the SMS login layout binds to, and sets the screen title when
 * created. The fragment fills hintMessage with the number the code was sent to.
 */
package com.norvinor.market.bt.ui.loginForOutSide.fragment

import androidx.databinding.ObservableField
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

class SmsLoginCodeViewModel : BaseActivityViewModel() {
    private val codeInput = ObservableField<String?>()

    /**
     * 提示信息
     */
    private val hintMessage = ObservableField<String?>()

    private val statusText = ObservableField<String?>()

    /**
     * Returned by getButtonEnabled; nothing in the shown fragment sets it, so it stays null.
     */
    private val buttonEnabled = ObservableField<Boolean?>()

    init {
        titleText.set("短信验证登录")
    }

    fun getHintMessage(): ObservableField<String?> {
        return hintMessage
    }

    /** The binding shows the hint (the number the code went to) under this name. */
    fun getPhoneNumber(): ObservableField<String?> = hintMessage

    fun getButtonEnabled(): ObservableField<Boolean?> {
        return buttonEnabled
    }
}
