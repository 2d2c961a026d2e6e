/*
 * Turns taps on one recycle-account list item into actions on the RecycleAccountViewModel that
 * owns it. One command passes the item to the owner's accountClickEvent. The other builds two
 * ChooseAccountEntity objects, one from the owner's selected game and one from this item's
 * account, puts them in a Bundle, opens ReleaseTradeFragment in a container activity and then
 * calls goBack. Both commands do nothing when the owning viewModel is not a
 * RecycleAccountViewModel.
 */
package com.norvinor.market.bt.ui.recycleAccount

import android.os.Bundle
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeFragment
import com.norvinor.market.bt.entity.RecycleAccountEntity

/**
 * 可回收账号项ViewModel
 */
class RecycleAccountItemViewModel(
) : BaseItemViewModel<RecycleAccountEntity>() {

    // 选择账号命令
    val selectAccountCommand: BindingCommand<Unit> = BindingCommand(object : BindingAction {
        override fun call() {
            // The type check guards the cast, so a tap is ignored when the item belongs to a
            // different owner.
            if (viewModel is RecycleAccountViewModel) {
                (viewModel as RecycleAccountViewModel).accountClickEvent.postValue(this@RecycleAccountItemViewModel.item)
            }
        }
    })

    // 发布交易命令
    val releaseTradeCommand: BindingCommand<Unit> = BindingCommand(object : BindingAction {
        override fun call() {
            if (viewModel is RecycleAccountViewModel) {
                val viewModel = viewModel as RecycleAccountViewModel
                val bundle = Bundle()

                // When no game or account is set, ids fall back to 0 and names to empty strings,
                // so both bundle entries are always present.
                val game = viewModel.selectedGame
                val chooseGame: ChooseAccountEntity = ChooseAccountEntity()
                chooseGame.gameId = game?.gameId ?: 0
                chooseGame.gameName = game?.gameName ?: ""

                val account = this@RecycleAccountItemViewModel.item
                val chooseAccount: ChooseAccountEntity = ChooseAccountEntity()
                chooseAccount.accountId = account?.accountId ?: 0L
                chooseAccount.accountName = account?.accountName ?: ""

                // Both entries use fixed keys, "game" and "account".
                bundle.putSerializable(
                    "game",
                    chooseGame
                )
                bundle.putSerializable(
                    "account",
                    chooseAccount
                )
                // The fully qualified name of ReleaseTradeFragment is the page tag that the
                // container activity is started with.
                val extraPageTag = ReleaseTradeFragment::class.java.canonicalName!!
                viewModel.startContainerActivity(extraPageTag, bundle)
                viewModel.goBack()
            }
        }
    })
}
