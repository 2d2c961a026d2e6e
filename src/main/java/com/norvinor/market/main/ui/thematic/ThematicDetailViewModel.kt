/*
 * Keeps the state for a thematic detail screen, loading pages of detail data for the id set
 * through setAppId and publishing them through LiveData. Each loaded page is saved to history, and
 * its app synopses are merged into appSynopsisMap. Following or unfollowing calls the API, then
 * mirrors the result into the favorite store under type 1. After that it runs the caller's
 * callback and adjusts the follower count on the cached first-page entity. View and reply counts
 * are local counters that start from zero.
 */
package com.norvinor.market.main.ui.thematic

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ThematicApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.errorCode
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.database.HistorySubjectDao
import com.norvinor.market.data.entity.AppSynopsisEntity
import com.norvinor.market.ext.refreshFollow
import com.norvinor.market.main.entity.ThematicEntity
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 专题详情 ViewModel
 */
class ThematicDetailViewModel : BaseViewModel() {

    /**
     * Stays null until setAppId is called, and loadDetailData does nothing while it is null.
     */
    private var appId: Long? = null

    val firstPageLiveData = MutableLiveData<ThematicEntity>()
    val detailLiveData = MutableLiveData<ThematicEntity>()
    val followCountLiveData = UnPeekLiveData<Int>()
    val viewCountLiveData = UnPeekLiveData<Int>()
    val replyCountLiveData = UnPeekLiveData<Int>()

    /**
     * Next page to request: reset to 1 on refresh and advanced only after a page loads
     * successfully.
     */
    private var page = 1

    /**
     * Synopses from every loaded page, keyed by appId, so a later page overwrites an earlier entry
     * with the same id; cleared on refresh.
     */
    val appSynopsisMap = HashMap<Long, AppSynopsisEntity>()

    private fun updateFollowCount(isFollow: Boolean) {
        // Mutates the cached first-page entity in place; nothing happens if no first page has
        // loaded. Unfollowing at 0 stays 0, and following at 4 gives 5.
        firstPageLiveData.value?.let { entity ->
            val newFollowCount = if (isFollow) {
                (entity.followerCount + 1).coerceAtLeast(0)
            } else {
                (entity.followerCount - 1).coerceAtLeast(0)
            }
            entity.followerCount = newFollowCount
            followCountLiveData.value = newFollowCount
        }
    }

    /**
     * 增加浏览数
     */
    fun incrementViewCount() {
        // The first call on an unset value yields 1.
        viewCountLiveData.value = (viewCountLiveData.value ?: 0) + 1
    }

    /**
     * 增加回复数
     */
    fun incrementReplyCount() {
        replyCountLiveData.value = (replyCountLiveData.value ?: 0) + 1
    }

    fun setAppId(appId: Long) {
        this.appId = appId
    }

    /**
     * 加载专题详情数据
     * @param isRefresh 是否刷新（true: 从第一页重新加载）
     * @param needHitsTotal 是否需要浏览数
     */
    @SuppressLint("HandleExceptionCheck")
    fun loadDetailData(isRefresh: Boolean = true, needHitsTotal: Boolean = false) {
        appId?.let { id ->
            rxHttpRequest(Dispatchers.IO) {
                request {
                    if (isRefresh) {
                        page = 1
                        this@ThematicDetailViewModel.appSynopsisMap.clear()
                    }
                    val entity = ThematicApi.loadThematicDetail(id, page, needHitsTotal).await()
                    entity.thematicId = id
                    // A history write failure is only logged, so the page is still published.
                    try {
                        HistorySubjectDao.insert(entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    entity.appSynopsisList?.forEach {
                        appSynopsisMap[it.appId] = it
                    }
                    if (entity.isFirstPage) {
                        firstPageLiveData.postValue(entity)
                    }
                    detailLiveData.postValue(entity)
                    // Placed after await and the posts, so a failed request leaves the page number
                    // unchanged and the same page is retried.
                    page++
                }
                timeout = if (isRefresh) 3 else 0
            }
        }
    }

    fun switchFollow(
        thematicId: Long,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        rxHttpRequest(Dispatchers.IO) {
            timeout = 1
            request {
                ThematicApi.setThematicFollow(isFollow, thematicId).await()
                if (isFollow) {
                    // The existence check prevents adding the same favorite twice.
                    if (!FavoriteDao.isFavorite(thematicId, 1)) {
                        FavoriteDao.addFavorite(thematicId, 1)
                    }
                } else {
                    FavoriteDao.removeFavorite(thematicId, 1)
                }
                // The callback and updateFollowCount set LiveData values directly, so they must
                // run on the main thread.
                withContext(Dispatchers.Main) {
                    onSuccess(isFollow)
                    updateFollowCount(isFollow)
                }
            }
            onError {
                // For error code 1, the toggle is retried through refreshFollow, passing 0 when
                // following and 1 when unfollowing. Its success path repeats the normal callback
                // and count update.
                if (it.errorCode() == 1) {
                    this@ThematicDetailViewModel.refreshFollow(
                        1,
                        if (isFollow) 0 else 1,
                        thematicId,
                        onSuccess = {
                            onSuccess(isFollow)
                            updateFollowCount(isFollow)
                        },
                        onFailed = {
                            onFailed(it)
                        }
                    )
                } else {
                    onFailed(it)
                }
            }
        }
    }

    /**
     * Reads only the local favorite store, not the server.
     */
    fun isFollowed(thematicId: Long): Boolean {
        return FavoriteDao.isFavorite(thematicId, 1)
    }
}
