/*
 * Drives the recycle-account screen: it loads the user's games, keeps one of them as selectedGame,
 * then loads that game's accounts and inflates one row per account directly into a LinearLayout
 * that the caller passes in. loadGames fills gameAdapter and hasGames and sets selectedGame.
 * loadAccounts reads selectedGame, so it should run after loadGames has succeeded; otherwise it
 * requests game id 0. Taps on a row's recycle button and taps coming through
 * RecycleAccountItemViewModel both post the tapped account to accountClickEvent. Each request runs
 * through its own NormalModel, and onCleared clears all three models' disposables.
 */
package com.norvinor.market.bt.ui.recycleAccount

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.databinding.ObservableField
import app.activities.AppSettings
import app.callback.ResultCallback
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.RecycleAccountEntity
import com.norvinor.market.bt.entity.RecycleAccountListEntity
import com.norvinor.market.bt.entity.RecycleGameEntity
import com.norvinor.market.bt.entity.RecycleGameListEntity
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.databinding.ItemRecycleGameDetailBinding
import com.norvinor.market.bt.util.DateUtils
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 可回收账号页ViewModel
 */
class RecycleAccountViewModel : BaseActivityViewModel() {

    /**
     * Set by loadGames. Read by loadAccounts, AccountListCallback and the release command in
     * RecycleAccountItemViewModel.
     */
    var selectedGame: RecycleGameEntity? = null
    var contentLayout: LinearLayout? = null
    var arrowView: ImageView? = null
    var lineView: View? = null

    // 游戏数据适配器
    val gameAdapter: ListItemAdapter<RecycleGameEntity> = ListItemAdapter<RecycleGameEntity>(
        this,
        RecycleAccountGameItem::class.java,
        R.layout.item_recycle_game_parent,
        4
    )

    // 账号数据适配器
    val accountAdapter: ListItemAdapter<RecycleAccountEntity> = ListItemAdapter<RecycleAccountEntity>(
        this,
        RecycleAccountItemViewModel::class.java,
        R.layout.item_recycle_account,
        4
    )

    // 数据模型
    private val gameListModel = NormalModel(RecycleGameListEntity::class.java)
    /**
     * There is one model per response type, so each request is parsed into its own entity class
     * and holds its own disposables.
     */
    private val accountListModel = NormalModel(RecycleAccountListEntity::class.java)
    private val operationModel = NormalModel(BaseEntity::class.java)

    // 刷新监听器
    val refreshListener: OnRefreshListener = OnRefreshListener {
        // Refreshing passes 0, so the game list comes back with its first game selected instead of
        // the current one.
        this@RecycleAccountViewModel.loadGames(0)
    }

    /**
     * Carries the tapped account. Both the inflated rows and the list-item commands post to it.
     */
    val accountClickEvent = SingleLiveEvent<RecycleAccountEntity>()
    val refreshEvent2 = SingleLiveEvent<Unit>()

    /**
     * 是否有游戏
     */
    var hasGames: ObservableField<Boolean> = ObservableField<Boolean>()
        private set
    val deleteSuccessEvent = SingleLiveEvent<Unit>()
    val accountsChangedEvent = SingleLiveEvent<Unit>()

    init {
        // Starts false, and only a non-empty game list sets it to true.
        hasGames.set(false)
    }

    /**
     * 请求数据
     */
    fun loadAccounts(
        context: Context?,
        contentView: LinearLayout?,
        imageView: ImageView?,
        lineView: View
    ) {
        // When selectedGame is null, the server is asked for the accounts of game id 0.
        accountListModel.loadData(
            NetWorkManager.getInstance().apiService.getAccountByGameIdRecycle(
                selectedGame?.gameId ?: 0,
                AppSettings.getUserCredential()
            ),
            AccountListCallback(context, contentView, this, lineView, imageView)
        )
    }


    /**
     * When gameId > 0, the game with that id is marked and stored. For example, with gameId 7 and
     * games [3, 7], game 7 is selected. If no game matches, nothing is marked and selectedGame
     * keeps its previous value. When gameId is 0 or less, the first game is selected.
     */
    fun loadGames(gameId: Int) {
        gameListModel.loadData(NetWorkManager.getInstance().apiService.getGameByUserIdRecycle(AppSettings.getUserCredential()), object : ResultCallback<RecycleGameListEntity>{
            override fun onSuccess(t: RecycleGameListEntity) {
                finishLoadMore(true)
                AppLogger.info("time1=" + System.currentTimeMillis())
                val data = t.data
                // An empty list only resets hasGames; selectedGame and the adapter keep whatever
                // they held before.
                if (data.isEmpty()) {
                    dismissLoadingDialog()
                    hasGames.set(false)
                } else {
                    if (gameId > 0) {
                        for (gameEntity in data) {
                            if (gameEntity.gameId == gameId) {
                                gameEntity.isSelect = true
                                selectedGame = gameEntity
                                break
                            }
                        }
                        gameAdapter.setData(data)
                    } else {
                        // On this path the first game is marked and stored in selectedGame.
                        data[0].isSelect = true
                        selectedGame = data[0]
                        gameAdapter.setData(t.data)
                    }
                    // The first entry gets index 0 whichever game ended up selected.
                    data[0].index = 0
                    hasGames.set(true)
                    finishActivity()
                }
            }

            override fun onError(error: String) {
                showToast(error)
                requestRefresh(true)
                dismissDialog()
            }

        })
    }

    /**
     * Sends a recycle request for the given account id together with the user's credential.
     */
    fun deleteAccount(accountId: Long) {
        operationModel.loadData(
            NetWorkManager.getInstance().apiService.recycleAccount(
                accountId,
                AppSettings.getUserCredential()
            ),
            object : ResultCallback<BaseEntity> {
                override fun onSuccess(t: BaseEntity) {
                    showToast(t.message)
                    // On success two events fire, one for the deletion and one telling observers
                    // that the account list changed.
                    deleteSuccessEvent.call()
                    accountsChangedEvent.call()
                }

                override fun onStart() {
                    closePage()
                }


                override fun onError(error: String) {
                    showToast(error)
                }

                override fun onComplete() {
                    liveEvent.dismissLoadingDialogEvent.call()
                }
            })

    }


    override fun onCleared() {
        super.onCleared()
        gameListModel.clearDisposables()
        accountListModel.clearDisposables()
        operationModel.clearDisposables()
    }

    /**
     * Works on the views passed in at request time, not on the contentLayout, arrowView and
     * lineView fields of the ViewModel.
     */
    class AccountListCallback(
        private val context: Context?,
        private val contentView: LinearLayout?,
        private val viewModel: RecycleAccountViewModel,
        private val lineView: View,
        private val imageView: ImageView?
    ) : ResultCallback<RecycleAccountListEntity> {

        override fun onError(error: String) {
            viewModel.showToast(error)
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onSuccess(t: RecycleAccountListEntity) {
            val inflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The container is emptied before the new rows are added, so a repeated load replaces
            // the rows instead of adding more after them.
            contentView?.removeAllViews()
            AppLogger.info("contentView remove 3")
            // The fetched accounts are also appended to the selected game's own data list, and
            // that game is marked selected.
            viewModel.selectedGame?.data?.addAll(t.data)
            viewModel.selectedGame?.isSelect = true
            AppLogger.info(" game?.data" + viewModel.selectedGame?.data?.size)
            t.data.onEachIndexed { index, item: RecycleAccountEntity ->
                val binding: ItemRecycleGameDetailBinding =
                    ItemRecycleGameDetailBinding.inflate(inflater)
                binding.tvName.text = item.accountName
                binding.tvTime.text = DateUtils.formatDateMinute(item.createDate)
                binding.tvMoney.text = item.rechargeStr
                binding.tvStatusTip.text = item.statusHint
                binding.tvStatusMoney.text = item.thirdStr
                // The recycle button is shown only when recovery is 0; any other value hides it.
                binding.tvRecycle.visibility = if (item.recovery == 0) View.VISIBLE else View.GONE
                binding.tvRecycle.setOnClickListener { v: View? ->
                    viewModel.accountClickEvent.postValue(
                        item
                    )
                }
                // Only the last row shows its blank spacer. With three accounts, only index 2
                // shows it.
                if (index == t.data.size - 1) {
                    binding.blankView.visibility = View.VISIBLE
                } else {
                    binding.blankView.visibility = View.GONE
                }

                // These steps run once per row. If the account list is empty, none of them run, so
                // the container stays emptied and the line and arrow keep their previous state.
                contentView?.addView(binding.root)
                contentView?.visibility = View.VISIBLE
                lineView.visibility = View.VISIBLE
                imageView?.setBackgroundResource(R.drawable.ic_tag_manager_arrow_down)
                imageView?.setRotation(180f)
            }
        }
    }
}
