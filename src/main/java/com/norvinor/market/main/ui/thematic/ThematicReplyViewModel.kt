/*
 * Loads one page of replies at a time for the id given to setAppId and posts each page to
 * replyPagerLiveData. pageIndex is the cursor shared between calls. A refresh rewinds it to page
 * 1, and each successful load moves it on by one. A result flag, captured by the request
 * callbacks, is handed to the caller's onResult.
 */
package com.norvinor.market.main.ui.thematic

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.AlbumReplyApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.ReplyEntity
import kotlinx.coroutines.Dispatchers

class ThematicReplyViewModel : BaseViewModel() {

    /**
     * 专题ID
     */
    var appId: Long? = null
        /**
         * Writable only through setAppId; it must be set before fetchReplies, or that call does
         * nothing.
         */
        private set

    /**
     * 评论回复请求结果
     */
    val replyPagerLiveData: MutableLiveData<BasePagerWithDataEntity<ReplyEntity>> = MutableLiveData()

    /**
     * 当前请求第几页，默认第1页
     */
    private var pageIndex: Int = 1


    fun setAppId(appId: Long) {
        this.appId = appId
    }

    /**
     * 最新回复
     * @param onResult 请求结束时回调，参数为本次是否成功
     */
    @SuppressLint("HandleExceptionCheck")
    fun fetchReplies(isRefreshMode: Boolean = true, onResult: ((success: Boolean) -> Unit)? = null) {
        // When appId was never set, nothing is requested and onResult is never invoked.
        appId?.let {
            // Stays false unless the request block runs to its end, so an exception from the call
            // or await reports false to onResult.
            var success = false
            rxHttpRequest(Dispatchers.IO) {
                // 刷新时重置 pageIndex 为 1
                onStart = {
                    if (isRefreshMode) {
                        // The reset happens in onStart, before the request block reads pageIndex,
                        // so a refresh always asks for page 1.
                        pageIndex = 1
                    }
                }
                // 请求结束时回调 onResult
                this.onFinally = { onResult?.invoke(success) }
                // 刷新时为 3，否则为 0
                timeout = if (isRefreshMode) 3 else 0

                // Example: a refresh loads page 1 and leaves pageIndex at 2, so the next load-more
                // asks for page 2.
                request {
                    val entity = AlbumReplyApi.fetchAlbumReplies(
                        appId!!,
                        pageIndex
                    ).await()
                    // 发布评论数据（仅在成功时发布）
                    replyPagerLiveData.postValue(entity)

                    // Advanced only after a page arrives and is posted, so a failed load-more
                    // retries the same page next time.
                    pageIndex++
                    success = true
                }
            }
        }

    }

}
