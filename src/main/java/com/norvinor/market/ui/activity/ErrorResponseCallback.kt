/*
 * Parses a raw reply into a BaseEntity and, on success, toasts that entity's message on the topic
 * detail screen; every other callback behaviour is inherited from ErrorToastCallback.
 */
package com.norvinor.market.ui.activity

import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import app.callback2.ErrorToastCallback
import model.HttpResponse
import okhttp3.Response

class ErrorResponseCallback(
    private val activity: TopicDetailActivity,
    activity1: BaseActivity?
) : ErrorToastCallback<BaseEntity>(activity1) {
    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val baseEntity: BaseEntity? = response.body()
        // A null body shows no toast.
        baseEntity?.let {
            NormalUtil.showMessageToast(
                activity,
                it.message
            )
        }
    }

    override fun convertResponse(response: Response): BaseEntity? {
        // A missing body yields null instead of an entity; otherwise the whole body is read once
        // as a string and filled in by parseResult.
        return response.body()?.let {
            val baseEntity = BaseEntity()
            baseEntity.parseResult(it.string())
            baseEntity
        }

    }
}
