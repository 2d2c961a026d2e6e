/*
 * Drives a paged list of account recovery records and the payment step that redeems one of them.
 * Pull-to-refresh, load-more and a RefreshEvent from the bus all end in loadRecords, which fetches
 * a page with the user token and either replaces or appends the adapter's rows. redeem requests
 * payment parameters and passes them to the view through alipayParamEvent. The view also observes
 * itemClickEvent, which RecycleRecordItem feeds.
 */
package com.norvinor.market.bt.ui.recycleRecord

import androidx.databinding.ObservableField
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.AlipayEntity
import com.norvinor.market.bt.entity.RecycleRecordListEntity
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.DateUtils
import event.RefreshEvent
import io.reactivex.functions.Consumer
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.activities.AppSettings

class RecycleRecordViewModel : BaseViewModel() {

    /**
     * Passing this lets each RecycleRecordItem reach this view model and its events.
     */
    val recordAdapter = ListItemAdapter<RecycleRecordListEntity.RecycleRecordEntity>(
        this,
        RecycleRecordItem::class.java,
        R.layout.item_recycle_account_record,
        4
    )

    private val recordModel = NormalModel(RecycleRecordListEntity::class.java)
    private val alipayModel = NormalModel(AlipayEntity::class.java)

    /**
     * Set only from page 1 responses, so it keeps the first page's data after later pages are
     * appended.
     */
    val recordData = ObservableField<RecycleRecordListEntity>()

    val refreshCommand2 = OnRefreshListener {
        handleRefresh(it)
    }

    val loadMoreCommand2 = OnLoadMoreListener {
        handleLoadMore(it)
    }

    val itemClickEvent = SingleLiveEvent<RecycleRecordListEntity.RecycleRecordEntity>()
    val closeEvent = SingleLiveEvent<Unit>()
    val alipayParamEvent = SingleLiveEvent<String>()

    /**
     * isRefresh picks replacing versus appending rows. page is taken from the server's pageIndex,
     * so loadNextPage asks for the page after the one last returned.
     */
    private fun loadRecords(pageNo: Int, isRefresh: Boolean) {
        val apiService = NetWorkManager.getInstance().apiService
        val token = AppSettings.getBtUserToken()
        recordModel.loadData(
            apiService.getRecoveryAccounts(pageNo, token),
            object : ResultCallback<RecycleRecordListEntity> {
                // page is left unchanged here, so a later load-more asks for the same next page
                // again.
                override fun onError(message: String) {
                    requestRefresh(isRefresh)
                    dismissDialog()
                }

                override fun onSuccess(data: RecycleRecordListEntity) {
                    page = data.pageIndex
                    if (page == 1) {
                        recordData.set(data)
                    }
                    // A short page marks the end. With pageSize 10, 7 rows gives true; exactly 10
                    // rows gives false and allows one more request, which may come back empty.
                    val isLastPage = data.data.size < data.pageSize
                    if (isRefresh) {
                        recordAdapter.setData(data.data)
                        finishLoadMore(isLastPage)
                        // An empty refreshed list dismisses the loading dialog and returns before
                        // finishActivity is reached.
                        if (data.data.isEmpty()) {
                            dismissLoadingDialog()
                            return
                        }
                    } else {
                        recordAdapter.addAllData(data.data)
                        finishRefresh(isLastPage)
                    }
                    finishActivity()
                }
            })
    }

    private fun handleLoadMore(it: RefreshLayout) {
        loadNextPage()
    }

    private fun handleRefresh(it: RefreshLayout) {
        loadFirstPage()
    }

    private fun handleRecycleEvent(event: RefreshEvent) {
        loadFirstPage()
    }

    fun loadNextPage() {
        loadRecords(page + 1, false)
    }

    /**
     * The timestamp is in seconds and the pay channel is fixed to "alipay". The loading dialog
     * opens in onStart, and closePage is called from onComplete.
     */
    fun redeem(accountId: Long, recordId: Long, redeemMoney: Int) {
        val apiService = NetWorkManager.getInstance().apiService
        val timestamp = DateUtils.currentTimeSeconds()
        val token = AppSettings.getBtUserToken()
        alipayModel.loadData(
            apiService.startPayRdm(
                accountId,
                recordId,
                redeemMoney,
                "alipay",
                timestamp,
                token
            ), object : ResultCallback<AlipayEntity> {
                override fun onStart() {
                    showLoadingDialog()
                }

                override fun onError(message: String) {
                    showToast(message)
                }

                override fun onComplete() {
                    closePage()
                }

                override fun onSuccess(data: AlipayEntity) {
                    // A blank parameter string is never posted; a toast is shown instead.
                    if (!data.alipayParameter.isBlank()) {
                        // Escaped separators are restored before posting. For example,
                        // "a=1&amp;b=2" becomes "a=1&b=2".
                        val parameters = data.alipayParameter.replace("&amp;", "&")
                        alipayParamEvent.postValue(parameters)
                    } else {
                        showToast("参数有误")
                    }
                }
            })
    }

    fun loadFirstPage() {
        loadRecords(1, true)
    }

    /**
     * Each model keeps its own disposables, so both are cleared here.
     */
    override fun onCleared() {
        recordModel.clearDisposables()
        alipayModel.clearDisposables()
    }

    /**
     * Errors on the bus stream are only logged, and the subscription is added to disposable.
     */
    override fun registerRxBus() {
        // 收到刷新事件时重新加载第一页
        EventBus.getInstance().subscribe(
            RefreshEvent::class.java,
            Consumer(::handleRecycleEvent),
            Consumer { CLog.log(it.message) }).run(disposable::add)
    }
}
