/*
 * Loads pages of thematic entries on the IO dispatcher and publishes each response through the
 * LiveData that getResult exposes. The page counter is kept between calls. A refresh resets it to
 * 1, and each request that completes moves it forward, so repeated non-refresh calls step through
 * the list one page at a time.
 */
package com.norvinor.market.main.ui.thematic

import androidx.lifecycle.MutableLiveData
import app.api.ThematicApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.main.entity.ThematicEntity
import kotlinx.coroutines.Dispatchers

class ThematicListViewModel : BaseViewModel() {
    private var page: Int = 1

    private val result = MutableLiveData<BasePagerWithDataEntity<ThematicEntity>>()


    fun getData(
        sortType: Int,
        searchKey: String?,
        isRefresh: Boolean = true,
        targetUserId: Long = 0L
    ) {
        rxHttpRequest(Dispatchers.IO) {
            setRequest {
                if (isRefresh) {
                    page = 1
                }
                val result = ThematicApi.loadThematicList(
                    sortType,
                    page,
                    searchKey,
                    targetUserId
                ).await()
                this@ThematicListViewModel.result.postValue(result)
                // The counter advances only after the result has been posted, so a call that
                // throws at await leaves the page number unchanged.
                page++
            }
            if (isRefresh) {
                setTimeout(3)
            } else {
                setTimeout(0)
            }
        }
    }

    fun getResult(): MutableLiveData<BasePagerWithDataEntity<ThematicEntity>> {
        return result
    }

}
