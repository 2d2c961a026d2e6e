package com.norvinor.market.bt.ui.bindThirdAccount

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

/**
 * Form of activity_bind_third: the account (phone number) and password to bind. Confirming hands
 * the two entries to the screen through [bindEvent]; giving up leaves the screen.
 */
class BindThirdAccountViewModel : BaseActivityViewModel() {
    val phoneNumb = ObservableField<String>("")
    val password = ObservableField<String>("")
    val bindEvent = MutableLiveData<Pair<String, String>>()

    val clickCommand = BindingCommand<Void>(BindingAction {
        bindEvent.value = Pair(phoneNumb.get() ?: "", password.get() ?: "")
    })

    val giveUpCommand = BindingCommand<Void>(BindingAction {
        goBack()
    })
}
