/*
 * Fetches pages of a game list for the favourites screen and publishes each page to pageData. A
 * refresh resets page to 1, and each successful response moves it forward.
 */
package com.norvinor.market.handheld.ui.fav

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.GameApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.EmptyException
import com.norvinor.market.data.model.AppModel
import app.activities.AppSettings

/**
 * 掌机模式-我的收藏 ViewModel（游戏）
 */
class FavViewModel : BaseViewModel() {
    /**
     * This is the next page to request. For example, after page 1 loads it becomes 2 for the next
     * load-more.
     */
    var page = 1
    val pageData: MutableLiveData<BasePagerWithDataEntity<AppModel>> = MutableLiveData()

    /**
     * FavFragment sets this on events, and a refreshing load clears it.
     */
    var needsRefresh: Boolean = false

    @SuppressLint("HandleExceptionCheck")
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // The flag is cleared before the request starts, so a failed refresh does not set it
            // again.
            needsRefresh = false
        }
        rxHttpRequest {
            onStart {
                if (isRefresh) {
                    // The reset happens in onStart so that onRequest already reads page 1.
                    page = 1
                }
            }
            setTimeout(if (isRefresh) 3 else 0)
            onRequest {
                // With no user id, the request fails before any network call and page stays the
                // same.
                if (AppSettings.isUserIdEmpty()) {
                    throw EmptyException("未登录")
                }
                val data = GameApi.getEmuGameList(page).await()
                pageData.value = data
                // The counter moves forward only after a successful fetch.
                page++
            }
        }
    }

}
