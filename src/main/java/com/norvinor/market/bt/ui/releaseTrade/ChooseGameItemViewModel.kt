/*
 * Backs one game row in the account chooser by loading that game's accounts into a nested list.
 * Loading starts from initData, which requests the accounts for the row's game id with the user's
 * token. Rows of the nested list use ChooseAccountItemViewModel. On success, the parent game's id
 * and name are copied onto every returned account before display. On failure, the nested list is
 * cleared and the message is shown.
 */
package com.norvinor.market.bt.ui.releaseTrade

import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.entity.ChooseAccountListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import app.activities.AppSettings
import app.callback.ResultCallback

class ChooseGameItemViewModel : BaseItemViewModel<ChooseAccountEntity>() {

    private val accountModel = NormalModel(ChooseAccountListEntity::class.java)
    /**
     * Created lazily, so viewModel is only read on first access; if it is still null at that
     * point, the !! throws.
     */
    val accountAdapter: ListItemAdapter<ChooseAccountEntity> by lazy {
        ListItemAdapter<ChooseAccountEntity>(viewModel!!,
            ChooseAccountItemViewModel::class.java,
            R.layout.item_choose_account,
            4)
    }

    override fun initData() {
        loadGameAccounts()
    }

    fun loadGameAccounts() {
        // item must hold a ChooseAccountEntity when this runs, otherwise the cast throws.
        accountModel.loadData(NetWorkManager.getInstance().apiService.getAccountByGameId((item as ChooseAccountEntity).gameId, AppSettings.getBtUserToken()), object : ResultCallback<ChooseAccountListEntity> {
            override fun onError(message: String) {
                accountAdapter.clearData()
                showToast(message)
            }

            override fun onSuccess(childData: ChooseAccountListEntity) {
                // Copying the parent's gameId and gameName means each account row carries the id
                // and name of the game it appears under.
                childData.data.forEach {
                    it.gameId = (item as ChooseAccountEntity).gameId
                    it.gameName = (item as ChooseAccountEntity).gameName
                }
                accountAdapter.setData(childData.data)
            }
        })
    }
}
