package com.norvinor.market.ui.fragment

import android.widget.TextView
import app.callback2.ErrorToastCallback
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import model.HttpResponse
import okhttp3.Response

/**
 * Answer of a follow or unfollow request sent from the user home page. Code 0 syncs the local
 * follow record and then updates the button and fan count; any other code shows the server's
 * message.
 */
internal class FollowRequestCallback(
    private val actionType: Int,
    private val favoriteId: Long,
    private val favoriteType: Int,
    private val fragment: UserInfoHomeFragment,
    private val progressBar: ProgressBar?,
    private val textView: TextView?,
    private val activity: BaseActivity?
) : ErrorToastCallback<BaseEntity>(activity) {

    override fun convertResponse(response: Response): BaseEntity {
        val ret = BaseEntity()
        ret.parseResult(response.body()?.string())
        return ret
    }

    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val ret = response.body() ?: return
        if (ret.code == 0) {
            fragment.toggleFavorite(favoriteId, progressBar, textView, actionType, favoriteType)
        } else {
            NormalUtil.showErrorToast(activity, ret.message)
        }
    }
}
