/*
 * Backs the trade home screen. It holds a paged trade list, a recent-deals strip and entry
 * commands to trade sub-screens. Refresh and load-more go through loadTrades. That method builds
 * query params from the list type and the selected game, then fills tradeAdapter. Changing the
 * game filter or the sort posts true on refreshEvent3. A game picked in TradeFilterActivity
 * arrives back through an EventBus GameOpenEvent in registerRxBus. Each entry command first
 * requires a user id and a user entity, opening login otherwise. It then requires a credential,
 * showing a bind prompt otherwise, before opening its fragment.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.entity.TradeInfoEntity
import com.norvinor.market.bt.entity.TradeListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.activity.TradeFilterActivity
import com.norvinor.market.bt.ui.fragment.AiWuTradeFragment
import com.norvinor.market.bt.ui.fragment.TradeRecordFragment
import com.norvinor.market.bt.ui.fragment.TradeTrendFragment
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountFragment
import com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeFragment
import com.norvinor.market.bt.ui.trade.TradeInstructionsActivity
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.ui.activity.LoginActivity
import event.GameOpenEvent
import io.reactivex.functions.Consumer
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.activities.AppSettings

class TradeViewModel() : BaseActivityViewModel() {


    /**
     * 列表类型，决定排序方式：
     * 2：价格降序
     * 3：金额升序
     * 4：金额降序
     */
    var type = 1

    /**
     * 成交信息
     */
     val dealAdapter = ObservableField<ListItemAdapter<TradeInfoEntity>>()

    /**
     * 交易数据
     */
     val tradeAdapter: ListItemAdapter<TradeEntity> = ListItemAdapter(this, TradeItemViewModel::class.java,
        R.layout.item_home_trade_new, 13
    )
    /**
     * Read-only alias that returns the same adapter instance as tradeAdapter.
     */
    val adapter: ListItemAdapter<TradeEntity> get() = tradeAdapter

    /**
     * Runs every trade query. onCleared clears its disposables.
     */
    private val tradeModel = NormalModel(TradeListEntity::class.java)
    /**
     * 刷新事件
     */
     val loadMoreListener2 = OnRefreshListener {
        // Uses the current type field, so sorting set through type applies to pull-to-refresh as
        // well.
        refreshTrades(type)
    }

    /**
     *加载更多事件
     */
     val loadMoreListener = OnLoadMoreListener {
        loadNextPage(type)
    }

    /**
     * 通知界面刷新列表
     */
    val refreshEvent3 = MutableLiveData<Boolean>()

    /**
     * 交易须知
     */
     val sixthEntryCommand = BindingCommand<Any>(BindingAction {
        this.startActivity(
            TradeInstructionsActivity::class.java
        )
    })

    /**
     * 选择的游戏
     */
     val selectedGame = ObservableField<GameEntity>()

    /**
     * 点击筛选
     */
     val selectGameCommand = BindingCommand<Any>(BindingAction {

        // The command works as a toggle. With no game chosen it opens the filter screen tagged
        // TYPE_USER_TRADE. With a game chosen it clears the filter instead.
        if (selectedGame.get() == null) {
            this.startActivity(TradeFilterActivity::class.java, Bundle().apply {
                putInt("type", TradeFilterActivity.TYPE_USER_TRADE)
            })
        } else {
            selectedGame.set(null)
            // postValue is used, so observers receive the change on the main thread even if this
            // runs elsewhere.
            refreshEvent3.postValue(true)
        }
    })

    /**
     * 弹窗事件
     */
     val toggleEvent = MutableLiveData<Boolean>()

    /**
     * 触发弹窗
     */
     val toggleCommand = BindingCommand<Any>(BindingAction {
        toggleEvent.postValue(true)
    })

    /**
     * 排序方式，在 0、1、2 之间循环
     */
     val sortType = ObservableField<Int?>(0)

    /**
     * 排序规则切换
     */
    val sortCycleCommand = BindingCommand<Any>(BindingAction {
        // A null sortType makes the click do nothing. Otherwise the value wraps, so 2 becomes 3
        // and then resets to 0.
        sortType.get()?.let {
            val next = it + 1
            sortType.set(if (next > 2) 0 else next)
            refreshEvent3.postValue(true)
        }
    })

    fun loadNextPage(type: Int) {
        // Relies on page holding the last page index returned by the server, which onSuccess sets.
        loadTrades(page + 1, false, type)
    }

    fun refreshTrades(type: Int) {
        loadTrades(1, true, type)
    }

    /**
     * Builds the query for one page. Page is always sent, while Sort and GameId are added only
     * when they apply.
     */
    private fun loadTrades(page: Int, refresh: Boolean, type: Int) {
        val params = HashMap<String, String>()
        params["Page"] = page.toString()

        // Only types 2, 3 and 4 add a Sort value. The default type 1, or any other number, sends
        // no Sort.
        when (type) {
            2 -> {
                params["Sort"] = "PriceDesc"
            }
            3 -> {
                params["Sort"] = "MoneyAsc"
            }
            4->{
                params["Sort"] = "MoneyDesc"
            }
        }

        // Limits the query to the chosen game. With no game selected, trades for all games are
        // requested.
        selectedGame.get()?.let {
            params["GameId"] = it.gameId.toString()
        }
        tradeModel.loadData(NetWorkManager.getInstance().apiService.queryTrades(params),object : ResultCallback<TradeListEntity>{
            override fun onError(message: String) {
                requestRefresh(refresh)
                showToast(message)
                dismissDialog()
            }

            override fun onSuccess(data: TradeListEntity){
                this@TradeViewModel.page = data.pageIndex
                // The deals adapter is created once, and only when a response for page 1 arrives
                // while it is still unset. After that, refreshes do not replace the deal data.
                if (dealAdapter.get() == null) {
                    if (data.pageIndex == 1) {
                        dealAdapter.set(
                            ListItemAdapter(
                                this@TradeViewModel,
                                TradeInfoViewModel::class.java,
                                R.layout.item_scroll_tradeinfo, 13
                            )
                        )
                        dealAdapter.get()?.setData(data.deal)
                    }
                }
                // A page smaller than pageSize signals the end. For example, 7 items with pageSize
                // 10 gives true.
                val showNoMore = data.data.size < data.pageSize
                // A refresh replaces the list contents, while load-more appends to them.
                if (refresh) {
                    tradeAdapter.setData(data.data)
                    finishLoadMore(showNoMore)
                } else {
                    tradeAdapter.addAllData(data.data)
                    finishRefresh(showNoMore)
                }
                finishActivity()
            }

        })
    }


    /**
     * 回收账号
     */
     fun getFifthEntryCommand(context:Context) = BindingCommand<Unit>(BindingAction {
        // Checks are ordered. A missing user id or user entity leads to login first, and the bind
        // prompt is only reached for a logged-in user without a credential.
        val entity = AppApplication.getInstance().userEntity
        if (AppSettings.isUserIdEmpty() || entity == null) {
            this.startActivity(LoginActivity::class.java)
        } else if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(context, entity)
        } else {
            // The fragment is opened by its canonical class name through the container activity.
            startContainerActivity(RecycleAccountFragment::class.java.canonicalName!!)
        }
    })

    /**
     * 销毁Disposable
     */
    override fun onCleared() {
        // Disposes the trade model's pending requests when the ViewModel is cleared.
        tradeModel.clearDisposables()
    }

    /**
     * 选择游戏后刷新列表
     */
    override fun registerRxBus() {
        // Added to disposable so it is disposed with the other subscriptions.
        disposable.add(
            EventBus.getInstance().subscribe(GameOpenEvent::class.java, Consumer<GameOpenEvent> { event ->
                if (event.type == TradeFilterActivity.TYPE_USER_TRADE) {
                    // Events from other filter types, and events with no game, are ignored. A
                    // matching game becomes the filter and a list reload is requested.
                    event.gameEntity?.let {
                        selectedGame.set(it)
                        refreshEvent3.postValue(true)
                    }
                }
            }, Consumer<Throwable> { })
        )
    }

    /**
     * 发布贸易
     */
     fun getSecondEntryCommand(context:Context) = BindingCommand<Any>(BindingAction {
        // Same login, then bind, gate as the other entry commands, here leading to
        // ReleaseTradeFragment.
        val entity = AppApplication.getInstance().userEntity
        if (AppSettings.isUserIdEmpty() || entity == null) {
            this.startActivity(LoginActivity::class.java)
        } else if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(context, entity)
        } else {
            this.startContainerActivity(ReleaseTradeFragment::class.java.canonicalName!!)
        }
    })



     /**
      * Same gate, leading to AiWuTradeFragment.
      */
     fun getFirstEntryCommand(context:Context) = BindingCommand<Unit>(BindingAction {
        val entity = AppApplication.getInstance().userEntity
        if (AppSettings.isUserIdEmpty() || entity == null) {
            this.startActivity(LoginActivity::class.java)
        } else if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(context, entity)
        } else {
            this.startContainerActivity(AiWuTradeFragment::class.java.canonicalName!!)
        }
    })


    /**
     * 交易动态
     */
     fun getThirdEntryCommand(context:Context) = BindingCommand<Any>(BindingAction {
        // Same gate, leading to TradeTrendFragment.
        val entity = AppApplication.getInstance().userEntity
        if (AppSettings.isUserIdEmpty() || entity == null) {
            this.startActivity(LoginActivity::class.java)
        } else if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(context, entity)
        } else {
            this.startContainerActivity(TradeTrendFragment::class.java.canonicalName!!)
        }
    })

    /**
     * 交易记录
     */
     fun getFourthEntryCommand(context:Context) = BindingCommand<Any>(BindingAction {
        // Same gate, leading to TradeRecordFragment.
        val entity = AppApplication.getInstance().userEntity
        if (AppSettings.isUserIdEmpty() || entity == null) {
            this.startActivity(LoginActivity::class.java)
        } else if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(context, entity)
        } else {
            this.startContainerActivity(TradeRecordFragment::class.java.canonicalName!!)
        }
    })

}
