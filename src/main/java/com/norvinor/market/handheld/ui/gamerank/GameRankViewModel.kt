/*
 * Loads ranked game pages from GameApi and posts each result to rankData, which the fragment
 * observes. The page counter is shared across calls: a refresh resets it before the request, and
 * each successful response moves it forward.
 */
package com.norvinor.market.handheld.ui.gamerank

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.GameApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.market.data.model.AppModel

class GameRankViewModel: BaseViewModel() {

    private var page = 1

    val rankData = MutableLiveData<BasePagerWithDataEntity<AppModel>>()

    @SuppressLint("HandleExceptionCheck")
    fun loadRankData(isRefresh: Boolean) {
        rxHttpRequest {
            // A refresh passes 3 and a load-more passes 0.
            timeout = if (isRefresh) 3 else 0
            onStart = {
                if (isRefresh) {
                    page = 1
                }
            }
            request = {
                GameApi.getEmuRankList(page).await().also {
                    rankData.value = it
                }
                page++
            }
        }
    }

}
