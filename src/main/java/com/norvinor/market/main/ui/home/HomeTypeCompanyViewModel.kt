/*
 * Loads paged company listings into LiveData and toggles following a company while keeping a local
 * favorites record in step. follow calls the API on the IO dispatcher, then adds or removes the
 * favorite of kind 2 and reports success on the main thread. loadData advances a shared page
 * counter after each successful fetch.
 */
package com.norvinor.market.main.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CompanyApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.http.errorCode
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.ext.refreshFollow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeTypeCompanyViewModel: BaseViewModel() {

    val companyList = MutableLiveData<BasePagerWithDataEntity<CompanyEntity>>()
    /**
     * Next page to request. It resets to 1 on refresh and increments only after a fetch succeeds,
     * so a failed load retries the same page.
     */
    private var page = 1

    fun follow(
        type: Int,
        companyId: Long,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onFailed: (throwable: Throwable) -> Unit) {
        viewModelScope.launchSimple({
            CompanyApi.setCompanyFollow(
                type,
                companyId
            ).await()
            // type 1 removes the favorite and type 0 adds it; the isFavorite checks avoid
            // duplicate adds or removing an absent entry.
            if (type == 1 && FavoriteDao.isFavorite(companyId, 2)) {
                FavoriteDao.removeFavorite(companyId, 2)
            }
            if (type == 0 && !FavoriteDao.isFavorite(companyId, 2)) {
                FavoriteDao.addFavorite(companyId, 2)
            }
            withContext(Dispatchers.Main) {
                onSuccess.invoke()
            }
        }, {
            // error code 1: retry through the shared follow refresh
            if (it.errorCode() == 1) {
                refreshFollow(2, type, companyId, onSuccess = {
                    onSuccess.invoke()
                }, onFailed = {
                    onFailed.invoke(it)
                })
            } else {
                onFailed.invoke(it)
            }
        }, {
            onStart.invoke()
        }, blockContext = Dispatchers.IO)
    }

    fun loadData(isRefresh: Boolean = true){
        rxHttpRequest(Dispatchers.IO){
            request = {
                if (isRefresh) {
                    // A refresh restarts at page 1, so the later increment leaves page at 2 for
                    // the next load-more.
                    page = 1
                }
                val entity = CompanyApi.loadCompanies(page).await()
                page++
                companyList.postValue(entity)
            }
            timeout = if (isRefresh) 3 else 0
        }
    }
}
