/*
 * Loads two lists for a game detail screen: a preview of comments and a set of similar apps. Each
 * load starts a coroutine in viewModelScope, awaits an EmuApi call and publishes the result to its
 * own LiveData. A failed request and an empty result both become null, so observers only have to
 * check for null. The two loads share no state and can run in any order.
 */
package com.norvinor.market.handheld.ui.gamedetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.EmuApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.launch

class GameDetailInfoViewModel : BaseViewModel() {
    /**
     * 评论列表
     */
    val commentListLiveData: MutableLiveData<List<CommentEntity>?> = MutableLiveData(null)
    /**
     * 相似游戏推荐列表
     */
    val appListLiveData: MutableLiveData<List<AppModel>?> = MutableLiveData(null)

    /**
     * 加载评论预览数据
     */
    fun loadCommentPreviewData(appId: Long, classType:Int) {
        viewModelScope.launch {
            val result = try {
                // Only page 1 is requested, so this holds at most the first page of comments.
                EmuApi.getCommentList(1, appId, classType, "").await()
            } catch (e: Exception) {
                null
            }
            val data = result?.data
            if (data.isNullOrEmpty()) {
                commentListLiveData.value = null
            } else {
                commentListLiveData.value = data
            }
        }
    }

    /**
     * 类似游戏数据
     */
    fun loadSimilarRecommendData(appId: Long, categoryId: Int, classType:Int) {
        viewModelScope.launch {
            val result = try {
                EmuApi.getEmuOtherList(appId, categoryId, classType).await()
            } catch (e: Exception) {
                null
            }
            val data = result?.data
            // An empty list is published as null, the same as a failure.
            if (data.isNullOrEmpty()) {
                appListLiveData.value = null
            } else {
                appListLiveData.value = data
            }
        }
    }
}
