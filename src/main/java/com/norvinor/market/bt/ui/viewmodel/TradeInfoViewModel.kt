/*
 * Opens the trade detail screen in query mode for the bound trade item's id, and does nothing
 * until both the parent view model and the item have been set.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.os.Bundle
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.entity.TradeInfoEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.ui.activity.TradeDetailActivity

class TradeInfoViewModel : BaseItemViewModel<TradeInfoEntity>() {
	val tradeDetailCommand: BindingCommand<Any> = BindingCommand(BindingAction {
		if (viewModel != null && item != null) {
			val bundle = Bundle()
			bundle.putInt("tradeId", item!!.id)
			bundle.putInt("type", TradeDetailActivity.TYPE_QUERY)
			viewModel!!.startActivity(TradeDetailActivity::class.java, bundle)
		}
	})
}
