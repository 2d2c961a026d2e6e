/*
 * Binds one recycle-record row to commands that act on its parent screen model; each command does
 * something only when the attached viewModel is a RecycleRecordViewModel. The release command
 * packs the row's game and account into a Bundle, opens the trade-release screen in a container
 * and then leaves the current page. The click command hands the row to the parent's
 * itemClickEvent.
 */
package com.norvinor.market.bt.ui.recycleRecord

import android.os.Bundle
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.entity.RecycleRecordListEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeFragment

class RecycleRecordItem : BaseItemViewModel<RecycleRecordListEntity.RecycleRecordEntity>() {

    private val releaseCommand = BindingCommand<Unit>(object : BindingAction {
        override fun call() {
            viewModel?.let {
                if (it is RecycleRecordViewModel) {
                    val extras = Bundle()
                    // Missing item fields fall back to 0 or an empty string, so the "game" and
                    // "account" keys are set even when no item is bound.
                    extras.putSerializable("game", ChooseAccountEntity().apply {
                        gameId = item?.gameId ?: 0
                        gameName = item?.gameTitle ?: ""
                    })
                    extras.putSerializable("account", ChooseAccountEntity().apply {
                        accountId = item?.accountId ?: 0
                        accountName = item?.accountName ?: ""
                    })
                    // lowestPrice is added only when recovery equals 1; a row with recovery 1 but
                    // no minSaleMoney sends 600.
                    if (item?.recovery == 1) {
                        extras.putInt("lowestPrice", item?.minSaleMoney ?: 600)
                    }
                    it.startContainerActivity(
                        ReleaseTradeFragment::class.java.canonicalName!!,
                        extras
                    )
                    // goBack runs right after the new screen is started, so the record list is not
                    // left behind it.
                    it.goBack()
                }
            }
        }
    })

    val itemClickCommand = BindingCommand<Unit>(object : BindingAction {
        override fun call() {
            viewModel?.let {
                if (it is RecycleRecordViewModel) {
                    it.itemClickEvent.postValue(item)
                }
            }
        }
    })

}
