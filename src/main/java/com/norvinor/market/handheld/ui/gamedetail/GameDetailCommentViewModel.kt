/*
 * Pages through the comments of one app and class type in a chosen sort order, publishing each
 * loaded page in commentPager. setAppIdAndClassType must be called before loading, and changeSort
 * restarts paging at page 1 when the order differs.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.EmuApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.entity.CommentEntity

class GameDetailCommentViewModel : BaseViewModel() {

    private var classType: Int? = null

    private var page = 1

    /**
     * 排行方式
     */
    private var sortOrder: String = "New"


    private val commentPager = MutableLiveData<BasePagerWithDataEntity<CommentEntity>>()

    @SuppressLint("HandleExceptionCheck")
    fun loadCommentData() {
        // Without a prior setAppIdAndClassType call this returns silently and no request is made.
        if (appId == null || classType == null) {
            return
        }

        rxHttpRequest {
            timeout = if (page == 1) 3 else 0
            request = {
                val entity = EmuApi.getCommentList(
                    page,
                    appId!!,
                    classType!!,
                    sortOrder
                ).await()
                commentPager.value = entity
                page += 1
            }
        }
    }

    private var appId: Long? = null

    fun getCommentPager() = commentPager

    fun getAppId() = appId

    fun setAppIdAndClassType(appId: Long, classType: Int) {
        this.appId = appId
        this.classType = classType
    }

    fun changeSort(sort: String) {
        // Calling with the current order, such as "New" while on page 3, keeps paging and loads
        // page 3; a different order goes back to page 1.
        if (sort != sortOrder) {
            this.sortOrder = sort
            page = 1
        }
        loadCommentData()
    }
}
