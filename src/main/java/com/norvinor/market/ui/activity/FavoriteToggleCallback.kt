/*
 * Handles the server reply to a favorite or unfavorite request for the item named by id and type,
 * parsing the raw body into a BaseEntity. On code 0 it mirrors the change in FavoriteDao and
 * refreshes the topic screen's favorite button once the DAO calls back. Code 1 hands the request
 * back to the activity. After the request finishes, the activity's loading dialog is dismissed
 * with a delay.
 */
package com.norvinor.market.ui.activity

import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import app.callback2.ErrorToastCallback
import model.HttpResponse
import okhttp3.Response

class FavoriteToggleCallback(
    private val unfavorite: Boolean,
    private val id: Long,
    private val type: Int,
    private val activity: TopicDetailActivity,
    activity1: BaseActivity?
) : ErrorToastCallback<BaseEntity>(activity1) {
    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val entity: BaseEntity = response.body()
        // Code 0 updates local favorites, 1 re-calls favoriteTopic, and any other code shows the
        // server message and refreshes the button.
        when (entity.code) {
            0 -> {
                if (unfavorite) {
                    // 取消收藏成功，同步更新本地收藏状态
                    FavoriteDao.removeFavoriteWithCallback(id, type) { _, _ ->
                        activity.updateFavoriteButton()
                    }
                    // The toast is shown as soon as the DAO call is made, without waiting for its
                    // callback.
                    NormalUtil.showResourceDefaultToast(activity, R.string.detail_unfav_success)
                } else {
                    // 收藏成功，同步更新本地收藏状态
                    FavoriteDao.addFavoriteWithCallback(id, type) { _, _ ->
                        activity.updateFavoriteButton()
                    }
                    NormalUtil.showResourceDefaultToast(activity, R.string.detail_fav_success)
                }

            }

            // Passes 1 for an unfavorite call and 0 for a favorite call.
            1 -> activity.favoriteTopic(if (unfavorite) 1 else 0)
            else -> {
                NormalUtil.showMessageToast(
                    activity,
                    entity.message
                )
                // Refreshes the button without changing local favorites.
                activity.updateFavoriteButton()
            }
        }
    }

    override fun convertResponse(response: Response): BaseEntity {
        val baseEntity = BaseEntity()
        baseEntity.parseResult(response.body()!!.string())
        return baseEntity
    }

    override fun onAfterFinish() {
        super.onAfterFinish()
        // Runs after the parent's finish work, so the loading dialog closes only once the reply
        // has been handled.
        LoadingDialog.dismissActivityLoadingDelayed(activity)
    }
}
