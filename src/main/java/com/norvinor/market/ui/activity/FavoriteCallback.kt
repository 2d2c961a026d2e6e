/*
 * Applies the server's reply to a favorite request from the chat detail screen. convertResponse
 * fills a BaseEntity through parseResult, and onSuccess branches on its code. Code 0 records the
 * favorite through FavoriteDao, shows a success toast and sets activity.isFriend. Code 1 passes
 * the same id, position, index and type back to activity.toggleFavorite. Any other code shows the
 * server's message and refreshes the row at position. When the local write reports back,
 * restoreFavorite refreshes that same row.
 */
package com.norvinor.market.ui.activity

import app.callback2.ErrorToastCallback
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import model.HttpResponse
import okhttp3.Response

/**
 * 收藏回调
 *
 * @param id 收藏对象ID
 * @param type 收藏类型
 * @param activity ChatDetailActivity实例
 * @param position 消息项位置
 * @param index 索引
 * @param baseActivity 基础Activity实例
 */
class FavoriteCallback(
    private val id: Long,
    private val type: Int,
    private val activity: ChatDetailActivity,
    private val position: Int,
    private val index: Int,
    baseActivity: BaseActivity
) : ErrorToastCallback<BaseEntity>(baseActivity) {

    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val result = response.data
        when (result.code) {
            0 -> {
                // 添加收藏到本地数据库
                FavoriteDao.addFavoriteWithCallback(id, type) { index, favoriteId ->
                    restoreFavorite(activity, position, index, favoriteId)
                }
                // The toast follows the call to addFavoriteWithCallback rather than its callback,
                // so it does not depend on when the local write reports back.
                NormalUtil.showToast(activity, R.string.detail_fav_success)
                activity.isFriend = true
            }
            1 -> {
                // 交由 activity 处理
                activity.toggleFavorite(id, position, index, type)
            }
            else -> {
                // 收藏失败
                NormalUtil.showToast(activity, result.message)
                activity.notifyAdapterChanged(position)
            }
        }
    }

    override fun convertResponse(response: Response): BaseEntity {
        val result = BaseEntity()
        // A response without a body throws here instead of producing a result.
        result.parseResult(response.body()!!.string())
        return result
    }

    /**
     * 本地收藏写入后的回调，重置对应的列表项
     *
     * @param activity ChatDetailActivity实例
     * @param position 消息项位置
     * @param index 回调返回的索引
     * @param favoriteId 回调返回的ID
     */
    private fun restoreFavorite(
        activity: ChatDetailActivity,
        position: Int,
        index: Int,
        favoriteId: Long
    ) {
        activity.notifyAdapterChanged(position)
    }
}
