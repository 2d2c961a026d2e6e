/*
 * A ViewModel that loads one save's detail and pages through its replies, publishing each result
 * to LiveData for the Activity to observe. The reply page counter is the only state kept between
 * calls. A refresh resets it to 1, and it advances only after a page arrives, so a failed page is
 * requested again on the next call.
 */
package com.norvinor.market.handheld.ui.savestatedetail

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.EmuApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.entity.ReplyEntity

/**
 * 回档详情页 ViewModel。
 *
 * 职责：
 * - 加载回档基础详情。
 * - 分页加载评论列表。
 */
class SaveStateDetailModel : BaseViewModel() {

    /** 回档详情结果流（供 Activity 订阅） */
    val archiveLiveData = MutableLiveData<GameArchiveEntity>()

    /** 评论列表结果流（每次加载一页）。 */
    val replyLiveData = MutableLiveData<BasePagerWithDataEntity<ReplyEntity>>()

    /** 评论分页当前页码（从 1 开始，由 ViewModel 内部维护） */
    private var page = 1

    /**
     * 加载回档详情。
     *
     * @param saveId 回档 id
     */
    @SuppressLint("HandleExceptionCheck")
    fun loadDetailData(saveId: Long) {
        // timeout = 3 is passed to the wrapper as given. Only the response's data field is
        // published.
        rxHttpRequest {
            timeout = 3
            request {
                // 只取返回结果里的 data。
                archiveLiveData.setValue(EmuApi.getSaveDetail(saveId).await().data)
            }
        }
    }

    /**
     * 加载评论列表（分页）。
     *
     * @param isRefresh 是否从第一页开始加载。
     * @param saveId 回档 id
     * @param onFail 加载失败回调。
     */
    @SuppressLint("HandleExceptionCheck")
    fun loadReplyData(isRefresh: Boolean, saveId: Long, onFail: () -> Unit) {
        viewModelScope.launchSimple(
            {
                // The reset happens before the request, so a refresh always asks for page 1 even
                // if earlier pages failed.
                if (isRefresh) {
                    page = 1
                }
                // The current page is read here. For example, after pages 1 and 2 have loaded,
                // page is 3 and this call asks for page 3.
                val resp = EmuApi.getSaveReplies(saveId, page).await()
                replyLiveData.setValue(resp)
                // 当前页请求成功后再自增
                page += 1
            },
            {
                // On failure page is left unchanged, so the next non-refresh call retries the same
                // page. For example, if page 3 fails, the next call asks for 3 again.
                onFail()
            }
        )
    }
}
