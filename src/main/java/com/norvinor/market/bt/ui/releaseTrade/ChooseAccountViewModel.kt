/*
 * Fetches the current user's games using the stored bt user token and feeds them into a list
 * adapter. Each row of that adapter is bound to a ChooseGameItemViewModel with the
 * item_choose_game layout. The result comes back through a ResultCallback. On error, the view
 * model shows the message as a toast and dismisses the dialog. On success, it puts the returned
 * list into the adapter before deciding how to close the loading state.
 */
package com.norvinor.market.bt.ui.releaseTrade

import androidx.databinding.ObservableField
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.entity.ChooseAccountListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.databinding.FragmentChooseAccountBinding
import app.activities.AppSettings
import app.callback.ResultCallback

class ChooseAccountViewModel : BaseActivityViewModel() {

    private var binding: FragmentChooseAccountBinding? = null
    private val listModel = NormalModel(ChooseAccountListEntity::class.java)
    private var account = ChooseAccountEntity()
    val gameAdapter =
        ListItemAdapter<ChooseAccountEntity>(this, ChooseGameItemViewModel::class.java, R.layout.item_choose_game, 4)
    /**
     * adapter is another name for gameAdapter, so code that uses either one works with the same
     * list.
     */
    val adapter: ListItemAdapter<ChooseAccountEntity> get() = gameAdapter

    init {
        titleText.set("选择小号")
    }

    /**
     * Called by the fragment both on start and on retry, each time after the fragment has shown
     * its loading state.
     */
    fun loadAccounts(){
        listModel.loadData(NetWorkManager.getInstance().apiService.getGameByUserId(AppSettings.getBtUserToken()), object : ResultCallback<ChooseAccountListEntity> {
            override fun onError(message: String) {
                showToast(message)
                dismissDialog()
            }

            override fun onSuccess(data: ChooseAccountListEntity) {
                gameAdapter.setData(data.data)
                if (data.data.isEmpty()) {
                    dismissLoadingDialog()
                }else{
                    finishActivity()
                }
            }
        })
    }

    fun setBinding(binding: FragmentChooseAccountBinding?) {
        this.binding = binding
    }
}
