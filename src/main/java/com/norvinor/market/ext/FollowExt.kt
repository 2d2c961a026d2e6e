/*
 * Syncs the server's follow list for one follow type into local favorites, then applies a single
 * follow or unfollow for one key. The request runs on IO through launchSimple. Success and
 * server-reported failure callbacks are posted to Main, while onStart and onError are handed
 * straight to launchSimple.
 */
package com.norvinor.market.ext

import androidx.lifecycle.viewModelScope
import app.api.FollowApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.database.FavoriteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.exception.ParseException

fun BaseViewModel.refreshFollow(
    followType: Int,
    followAction: Int,
    followKey: Long,
    onStart: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onFailed: ((error: Throwable) -> Unit)? = null,
) {
    viewModelScope.launchSimple(
        block = {
            val entity = FollowApi.getFollowData(followType).await()
            if (entity.isResponseSuccess) {
                // The message is parsed as '|'-separated "a#b" entries. For example, "2#15|3#40"
                // stores favorite 15 under 2 and favorite 40 under 3. Entries without exactly one
                // '#', or with non-numeric parts, are skipped.
                entity.message?.split("|")?.forEach {
                    val list = it.split("#")
                    if (list.size == 2) {
                        try {
                            val followAction1 = list[0].toIntOrNull()
                            val followKey1 = list[1].toLongOrNull()
                            if (followAction1 != null && followKey1 != null) {
                                // Only entries not already stored are added.
                                if (!FavoriteDao.isFavorite(followKey1, followAction1)) {
                                    FavoriteDao.addFavorite(followKey1, followAction1)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // A followAction of 0 adds and 1 removes followKey under followType; any other
                // value only syncs.
                if (followAction == 0) {
                    // 收藏
                    if (!FavoriteDao.isFavorite(followKey, followType)) {
                        FavoriteDao.addFavorite(followKey, followType)
                    }
                } else if(followAction == 1) {
                    // 取消收藏
                    if (FavoriteDao.isFavorite(followKey, followType)) {
                        FavoriteDao.removeFavorite(followKey, followType)
                    }
                }
                withContext(Dispatchers.Main) {
                    onSuccess?.invoke()
                }
            } else {
                // A non-success response becomes a ParseException carrying the response code and
                // message, with fallback text when the message is null.
                withContext(Dispatchers.Main) {
                    onFailed?.invoke(
                        ParseException(
                            entity.code.toString(),
                            entity.message ?: "响应错误",
                            null
                        )
                    )
                }
            }
        },
        onError = {
            onFailed?.invoke(it)
        },
        onStart = {
            onStart?.invoke()
        },
        onFinally = {

        },
        blockContext = Dispatchers.IO
    )
}
