/*
 * Builds a row for the account picker: clicking it posts a ChooseAccountEvent carrying this row's
 * item and closes the picker, but only when the owning view model is a ChooseAccountViewModel.
 */
package com.norvinor.market.bt.ui.releaseTrade

import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import event.ChooseAccountEvent

class ChooseAccountItemViewModel : BaseItemViewModel<ChooseAccountEntity>() {
    private var accountEntity = ChooseAccountEntity()

    val clickCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        val viewModel = viewModel
        if (viewModel is ChooseAccountViewModel) {
            val event = ChooseAccountEvent()
            // The same item fills both event fields; ReleaseTradeViewModel reads the game name
            // from one and the account name from the other.
            event.gameEntity = item
            event.accountEntity = item
            EventBus.getInstance().post(event)
            viewModel.goBack()
        }
    })
}
