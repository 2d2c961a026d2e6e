/*
 * Holds observable fields for the screen's data binding; the activity writes the sent-to tip into
 * tipField, and phoneNumber returns that same ObservableField object, so both names show one
 * value.
 */
package com.norvinor.market.bt.ui.loginForOutSide

import androidx.databinding.ObservableField
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

class SmsCodeOutSideViewModel: BaseActivityViewModel() {
    private val titleField = ObservableField<String>()
    val tipField = ObservableField<String>()
    /** The binding shows the sent-to text under this name. */
    val phoneNumber: ObservableField<String> get() = tipField
    private val hintField = ObservableField<String>()
    val showKeyBoard = ObservableField<Boolean>()
}
