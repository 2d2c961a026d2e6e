/*
 * Handles the follow or unfollow response for CompanyDetailActivity. On code 0 it updates the
 * local favorite record and the activity's follower count, then redraws the button and count 200
 * ms later. A non-zero code hands off to updateFollowState to resync, and a missing body or an
 * error only ends the loading state set in followCompany.
 */
package com.norvinor.market.ui.activity

import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import app.callback2.ErrorToastCallback
import model.HttpResponse
import okhttp3.Response

internal class FollowCallback(
    private val followType: Int,
    private val companyId: Long,
    companyActivity: CompanyDetailActivity,
    activity: BaseActivity
) : ErrorToastCallback<BaseEntity>(activity) {

    private val companyActivity: CompanyDetailActivity = companyActivity

    override fun convertResponse(response: Response): BaseEntity {
        val ret = BaseEntity()
        ret.parseResult(response.body()?.string())
        return ret
    }

    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val ret = response.data
        if (ret == null) {
            onError(response)
        } else if (ret.code == 0) {
            if (followType == 1) {
                if (FavoriteDao.isFavorite(companyId, 2)) {
                    FavoriteDao.removeFavorite(companyId, 2)
                }
                // The count is lowered only when above zero, so it never goes negative: 1 becomes
                // 0, and 0 stays 0.
                if (companyActivity.companyEntity.companyFollowerCount > 0) {
                    companyActivity.companyEntity.companyFollowerCountString = "${companyActivity.companyEntity.companyFollowerCount - 1}"
                }
            }
            if (followType == 0) {
                if (!FavoriteDao.isFavorite(companyId, 2)) {
                    FavoriteDao.addFavorite(companyId, 2)
                }
                // Adding writes the count plus one even if the favorite record already existed.
                companyActivity.companyEntity.companyFollowerCountString = "${companyActivity.companyEntity.companyFollowerCount + 1}"
            }
            companyActivity.binding.swipeRefreshLayout.postDelayed({
                companyActivity.binding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
                companyActivity.updateFollowButton()
                companyActivity.updateFollowerCount()
            }, 200)
        } else {
            companyActivity.updateFollowState(followType, companyId)
            companyActivity.binding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
        }
    }

    /**
     * Ends loading here so the page is not left on the status followCompany set.
     */
    override fun onError(response: HttpResponse<BaseEntity>?) {
        super.onError(response)
        companyActivity.binding.swipeRefreshLayout.showStatus(SwipeRefreshPagerLayout.PageStatus.SUCCESS)
    }
}
