/*
 * Holds the bind screen's state: the account and password fields that bindAccount reads,
 * phoneNumberEvent, which opens the SMS screen, and the dialog width taken from the screen.
 */
package com.norvinor.market.bt.ui.loginForOutSide

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

class BindThirdOutSideViewModel : BaseActivityViewModel() {
    /**
     * The activity observes this and starts SmsCodeOutSideActivity with the emitted number.
     */
    val phoneNumberEvent: MutableLiveData<String> = MutableLiveData<String>()
    var tokenText: String = ""
    //提示
    var hintText: String = ""
    var titleString: String = ""
    val accountField = ObservableField<String>("")
    val passwordField = ObservableField<String>("")
    val flagState = ObservableField<Boolean>(false)
    var dialogWidth: Int = 0
}
