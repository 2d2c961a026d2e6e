/*
 * Loads one handheld game's best rank entry and its details for gameId, and publishes both through
 * LiveData. It also switches the game's follow state on the server and mirrors that state in a
 * local favorites table. gameId must be set before either call. Both requests run on the IO
 * dispatcher, so the LiveData values are set with postValue.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.errorCode
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.RankAppModel
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ext.refreshFollow
import com.norvinor.market.util.RankStorage
import app.api.EmuApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameDetailViewModel : BaseViewModel() {
    
    /**
     * The default of 0 stays in use until a caller assigns the real id.
     */
    var gameId: Long = 0L
    val platform: Int = 2
    
    private val rankLiveData = MutableLiveData<RankAppModel?>()
    private val detailLiveData = MutableLiveData<AppModel?>()
    
    val rankData: MutableLiveData<RankAppModel?>
        get() = rankLiveData
    
    val detailData: MutableLiveData<AppModel?>
        get() = detailLiveData
    
    fun loadGameDetailData() {
        rxHttpRequest(Dispatchers.IO) {
            request = {
                // 获取排行信息
                val list = RankStorage.getRankApps(gameId, platform)
                if (list.isEmpty()) {
                    // Posting null clears any rank shown for an earlier load.
                    rankLiveData.postValue(null)
                } else {
                    if (list.size > 1) {
                        // The entries are sorted ascending by rankIndex, so first() takes the
                        // lowest; for indices 5 and 2, the entry with 2 is posted.
                        list.sortWith { o1, o2 -> compareValues(o1.rankIndex, o2.rankIndex) }
                    }
                    rankLiveData.postValue(list.first())
                }
                
                // 获取掌机游戏详情
                val result = EmuApi.getHandheldApp(gameId).await()
                val appModel = result.data?.apply {
                    // If result.data is null, apply is skipped and null is posted.
                    platformDefault = 2
                }
                detailLiveData.postValue(appModel)
            }
            timeout = 3
        }
    }
    
    @SuppressLint("HandleExceptionCheck")
    fun requestSwitchFollowGame(
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        rxHttpRequest(Dispatchers.IO) {
            timeout = 1
            // The server call is awaited first, so a failure there leaves the local favorites
            // unchanged.
            request = {
                EmuApi.setFollowState(gameId, isFollow).await()
                if (isFollow) {
                    // Checking before adding keeps a repeated follow from adding a second row.
                    if (!FavoriteDao.isFavorite(gameId, 6)) {
                        FavoriteDao.addFavorite(gameId, 6)
                    }
                } else {
                    FavoriteDao.removeFavorite(gameId, 6)
                }
                withContext(Dispatchers.Main) {
                    onSuccess(isFollow)
                }
            }
            onError = { exception ->
                if (exception.errorCode() == 1) {
                    // For error code 1, refreshFollow receives 1 when unfollowing and 0 when
                    // following, and its success path still reports the requested isFollow.
                    this@GameDetailViewModel.refreshFollow(
                        6,
                        if (!isFollow) 1 else 0,
                        gameId,
                        onSuccess = { onSuccess(isFollow) }
                    ) { onFailed(it) }
                } else {
                    onFailed(exception)
                }
            }
        }
    }
}
