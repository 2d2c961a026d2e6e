/*
 * Runs the paged requests for the gift list and for the user's own gifts, and holds the search
 * key. Each list keeps a page number and a refresh counter, and both are guarded by the view
 * model's own lock. A request reads them when it is sent. Its response is posted only if neither
 * value has changed since then, and the page number then moves on by one. A stale response is
 * dropped without being posted.
 */
package com.norvinor.market.main.ui.gift

import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.data.model.AppModel
import app.activities.AppSettings
import app.api.GiftApi
import kotlinx.coroutines.Dispatchers

/**
 * 礼包模块共享ViewModel，负责礼包列表/我的礼包/搜索关键词的数据请求与分发
 */
class GiftViewModel : BaseViewModel() {
    /** 礼包列表结果 */
    val appListLiveData = MutableLiveData<BasePagerWithDataEntity<AppModel>>()

    /** 我的礼包列表结果 */
    val giftListLiveData = MutableLiveData<BasePagerWithDataEntity<GiftEntity>>()

    /** 搜索关键词 */
    val searchKeyLiveData = MutableLiveData<String?>()

    /** 礼包列表分页页码 */
    private var listPage: Int = 1

    /** 我的礼包列表分页页码 */
    private var myListPage: Int = 1

    /** Raised by each refresh, so a response of a request sent before it is dropped */
    private var listRefreshes = 0
    private var myListRefreshes = 0

    /**
     * 请求礼包列表
     * @param searchKey 搜索关键词，可空
     * @param isLoadMore true表示加载下一页；false表示重新请求第一页
     */
    fun requestList(searchKey: String?, isLoadMore: Boolean) {
        // A refresh resets to page one and bumps the counter. A load-more reuses the current page,
        // so two load-mores sent before any reply both ask for the same page, and only the first
        // reply is kept.
        val (page, refreshes) = synchronized(this) {
            if (!isLoadMore) {
                listPage = 1
                listRefreshes++
            }
            listPage to listRefreshes
        }
        rxHttpRequest(Dispatchers.IO) {
            setRequest {
                val result = GiftApi.getGiftList(page, searchKey).await()
                AppLogger.info("result$result")
                synchronized(this@GiftViewModel) {
                    // Example: page 2 is in flight with counter 3 when the user refreshes, making
                    // it 4; the page 2 reply sees 4 ≠ 3 and is dropped. The labelled this takes
                    // the same lock as above, and return@setRequest leaves only this block.
                    if (listRefreshes != refreshes || listPage != page) return@setRequest
                    // The page advances only when a reply is delivered, so a failed request leaves
                    // the same page to be asked for again.
                    listPage = page + 1
                    appListLiveData.postValue(result)
                }
            }
            setTimeout(if (page > 1) 0 else 3)
        }
    }

    /**
     * 请求我的礼包列表
     * @param isLoadMore true表示加载下一页；false表示重新请求第一页
     */
    fun requestMyList(isLoadMore: Boolean) {
        // With no user id nothing is requested, and giftListLiveData keeps its last value.
        if (AppSettings.isUserIdEmpty()) return
        val (page, refreshes) = synchronized(this) {
            if (!isLoadMore) {
                myListPage = 1
                myListRefreshes++
            }
            myListPage to myListRefreshes
        }
        rxHttpRequest(Dispatchers.IO) {
            setRequest {
                val result = GiftApi.getMyGifts(page).await()
                synchronized(this@GiftViewModel) {
                    if (myListRefreshes != refreshes || myListPage != page) return@setRequest
                    myListPage = page + 1
                    giftListLiveData.postValue(result)
                }
            }
            setTimeout(if (page > 1) 0 else 3)
        }
    }

    /**
     * 更新搜索关键词：与当前值不同时才发布
     */
    fun updateSearchKey(key: String?) {
        val current = searchKeyLiveData.value
        // Blank is tested here, while the fragment tests empty. A whitespace-only key that follows
        // null is therefore never posted.
        if (key.isNullOrBlank() && current.isNullOrBlank()) return
        // The comparison uses the last set value. A key posted but not yet delivered is not seen
        // here.
        if (key == current) return
        searchKeyLiveData.postValue(key)
    }
}
