/*
 * Drives a paged trade list whose query is rebuilt on each request from three pieces of shared
 * observable state: the status filter, the sort order and the selected game. Binding commands
 * change that state and fire gameSelectedEvent so the view can react. The refresh and load-more
 * listeners call loadFirstPage and loadNextPage, which both go through loadPage. A game is picked
 * in TradeFilterActivity and comes back as a GameOpenEvent on the event bus, so registerRxBus must
 * run for a selection to take effect. Each response replaces the adapter data on refresh and is
 * appended otherwise.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.entity.AiWuTradeEntity
import com.norvinor.market.bt.entity.AiWuTradeListEntity
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.activity.TradeFilterActivity
import event.GameOpenEvent
import io.reactivex.functions.Consumer
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Backs the trade listing: builds the query from status, sort and selected game, and pages results
 * into adapter.
 */
class AiWuTradeListViewModel : BaseActivityViewModel() {

    private val listModel = NormalModel(AiWuTradeListEntity::class.java)
    /**
     * Binds each AiWuTradeEntity to an AiWuTradeItemViewModel through the item_aiwu_trade layout;
     * loadPage either replaces or appends its data.
     */
    val adapter = ListItemAdapter<AiWuTradeEntity>(this, AiWuTradeItemViewModel::class.java, R.layout.item_aiwu_trade, 13)
    val refreshListener = OnRefreshListener { onRefreshRequest(it) }
    val loadMoreListener = OnLoadMoreListener { onLoadMoreRequest(it) }
    val gameSelectedEvent = SingleLiveEvent<Unit>()
    val selectedGame = ObservableField<GameEntity>()
    /**
     * Toggles the game filter. With no game it opens the picker tagged TYPE_AIWU_TRADE, whose
     * answer arrives later in onGameSelected. With a game it clears it and fires gameSelectedEvent
     * at once.
     */
    val filterCommand = BindingCommand<Any>(BindingAction {
        if (selectedGame.get() == null) {
            //选择游戏
            val bundle = Bundle()
            bundle.putInt("type", TradeFilterActivity.TYPE_AIWU_TRADE)
            startActivity(TradeFilterActivity::class.java, bundle)
        } else {
            //清除已选游戏
            selectedGame.set(null)
            gameSelectedEvent.call()
        }
    })

    val statusFilter = ObservableField<Int>(0)
    /**
     * Alias for statusFilter, so both names read and write the same field.
     */
    val statusInt: ObservableField<Int> get() = statusFilter

    val reloadSignal = MutableLiveData<Boolean>()
    val clearGameCommand = BindingCommand<Any>(BindingAction {
        reloadSignal.postValue(true)
    })

    /**
     * 排序顺序
     * 0、默认排序
     * 1、价格从低到高
     * 2、价格从高到低
     */
    val sortInt = ObservableField<Int>(0)
    /**
     * Cycles the order 0, 1, 2 and back to 0, so 2 becomes 3, which wraps to 0, and then fires
     * gameSelectedEvent; a null order does nothing.
     */
    val sortCommand = BindingCommand<Any>(BindingAction {
        val order = sortInt.get() ?: return@BindingAction
        var nextOrder = order + 1
        if(nextOrder > 2) {
            nextOrder = 0
        }
        sortInt.set(nextOrder)
        gameSelectedEvent.call()
    })

    /**
     * Builds the query map fresh on every call, so it always reflects the current filters. For
     * example, page 2 with statusFilter 1, sortInt 2 and a game with id 7 sends Page=2,
     * Status=Sold, Sort=MoneyDesc and GameId=7.
     */
    private fun loadPage(pageIndex: Int, refresh: Boolean) {
        val params = HashMap<String, String>()
        params["Page"] = pageIndex.toString()
        // Null and 0 add no Status key; every other value asks for sold trades.
        when (statusFilter.get()) {
            null, 0 -> {//在售中
            }
            else -> {//已售出
                params["Status"] = "Sold"
            }
        }
        // Values other than 1 and 2 add no Sort key, so no order is requested.
        when (sortInt.get()) {
            0 -> {}
            1 -> {
                params["Sort"] = "MoneyAsc"
            }
            2 -> {
                params["Sort"] = "MoneyDesc"
            }
        }
        selectedGame.get()?.let {
            params["GameId"] = it.gameId.toString()
        }
        listModel.loadData(NetWorkManager.getInstance().apiService.queryAiwuTrades(params),
            object : ResultCallback<AiWuTradeListEntity> {
                override fun onError(message: String) {
                    requestRefresh(refresh)
                    showToast(message)
                    dismissDialog()
                }

                override fun onSuccess(data: AiWuTradeListEntity) {
                    // The page counter follows the page index reported in the response, and
                    // loadNextPage adds one to it.
                    page = data.pageIndex
                    // True when the page came back shorter than the page size; this flag is passed
                    // to the finish call below.
                    val hasMoreData = data.getData().size < data.getPageSize()
                    if (refresh) {
                        adapter.setData(data.getData())
                        finishLoadMore(hasMoreData)
                    } else {
                        adapter.addAllData(data.getData())
                        finishRefresh(hasMoreData)
                    }
                    finishActivity()
                }
            })
    }

    private fun onLoadMoreRequest(it: RefreshLayout) {
        loadNextPage()
    }

    private fun onRefreshRequest(it: RefreshLayout) {
        loadFirstPage()
    }

    /**
     * 选择游戏返回
     *
     * @param game 游戏实体类
     */
    private fun onGameSelected(type: Int, game: GameEntity?) {
        // Events from pickers opened with another type are ignored, and so are events with no
        // game.
        if (type != TradeFilterActivity.TYPE_AIWU_TRADE) return
        game ?: return
        selectedGame.set(game)
        gameSelectedEvent.call()
    }

    /**
     * Page comes from the last successful response, so after page 3 this asks for page 4.
     */
    fun loadNextPage() {
        loadPage(page + 1, false)
    }

    fun loadFirstPage() {
        loadPage(1, true)
    }

    override fun registerRxBus() {
        val eventBus = EventBus.getInstance()
        // The empty error consumer swallows subscription errors.
        disposable.add(eventBus.subscribe(GameOpenEvent::class.java, Consumer { onGameSelected(it.type, it.gameEntity) }, Consumer { }))
    }
}
