/*
 * Loads pages of shared game archives into archiveData and deletes a share by id. getData keeps a
 * page counter: a refresh resets it to 1 and each successful load moves it forward. When sort is
 * "mine" it asks for the user's own list, and otherwise for the general list. postDeleteRequest
 * reports its result through the callbacks the caller passes in.
 */
package com.norvinor.market.main.ui.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.SaveShareApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.entity.GameArchiveEntity
import kotlinx.coroutines.Dispatchers

class ArchiveViewModel : BaseViewModel() {

    companion object {

    }

    /**
     * The next page to request. After a refresh and one load it is 2.
     */
    private var page = 1

    val archiveData = MutableLiveData<BasePagerWithDataEntity<GameArchiveEntity>>()

    /**
     * 加载分享列表数据
     *
     */
    fun getData(isRefresh: Boolean, sort: String, key: String?) {
        if(isRefresh){
            page = 1
        }
        rxHttpRequest(Dispatchers.IO) {
            // The counter moves forward only after await returns, and postValue is used because
            // this block runs on Dispatchers.IO.
            request = {
                val entity =
                    (if (sort == "mine") SaveShareApi.getMyShareList(
                        page,
                        key
                    ) else SaveShareApi.getShareList(page, sort, key)).await()
                page += 1
                archiveData.postValue(entity)
            }
            timeout = if(isRefresh) 3 else 0
        }
    }

    /**
     * 删除分享的存档
     */
    fun postDeleteRequest(
        archiveEntity: GameArchiveEntity,
        onStart: () -> Unit,
        onSuccess: (GameArchiveEntity) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModelScope.launchSimple({
            val entity = SaveShareApi.deleteShare(archiveEntity.id).await()
            // Only code 0 counts as success. Any other code goes to onError as a Throwable
            // carrying the server message.
            if(entity.code == 0){
                onSuccess(archiveEntity)
            } else {
                onError(Throwable(entity.message))
            }

        }, onError, onStart)
    }
}
