/*
 * Handles a click on a game row. When the row sits in a TradeFilterViewModel, the click posts a
 * GameOpenEvent carrying the game and the filter's type on the EventBus, then returns to the
 * previous screen. With any other parent, it jumps by the game's id instead.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.content.Context
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.util.JumpTypeUtil
import bus.EventBus
import event.GameOpenEvent

class GameItemViewModel:BaseItemViewModel<GameEntity>(){

    fun buildClickCommand(context: Context):BindingCommand<Any>{
        return BindingCommand<Any>(object : BindingAction{
            override fun call() {
                viewModel?.also {
                    if(it is TradeFilterViewModel) {
                        // The event is posted before goBack, so subscribers get the selection
                        // before the filter screen closes.
                        GameOpenEvent().also { event->
                            event.gameEntity= item
                            event.type= it.type
                            EventBus.getInstance().post(event)
                        }
                        it.goBack()
                    }else{
                        // If the item or its gameId is null, a null id is passed to jumpByJumpId.
                        JumpTypeUtil.jumpByJumpId(context, item?.gameId?.toLong())
                    }
                }
            }
        })
    }


}
