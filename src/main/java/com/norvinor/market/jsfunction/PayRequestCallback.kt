/*
 * Handles the pay-start reply. convertResponse turns the raw body into a BaseEntity. Success and
 * error then both show the entity's message as a toast on the JSFunction's activity, but only when
 * that message is not empty.
 */
package com.norvinor.market.jsfunction

import android.app.Activity
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import app.callback2.ErrorToastCallback
import model.HttpResponse
import okhttp3.Response

/**
 * 描述  支付请求回调
 */
class PayRequestCallback (private val function: JSFunction, activity: Activity?) : ErrorToastCallback<BaseEntity>(activity) {

    /**
     * super.onError is not called, so the parent's error handling does not run for this request.
     */
    override fun onError(response: HttpResponse<BaseEntity>?) {
        val entity = response?.data
        if (null != entity && !StringUtil.isNullOrEmpty(entity.message)) {
            NormalUtil.showToast(function.activity, entity.message)
        }
    }

    override fun onSuccess(response: HttpResponse<BaseEntity>) {
        val entity = response.data
        if (null != entity && !StringUtil.isNullOrEmpty(entity.message)) {
            NormalUtil.showToast(function.activity, entity.message)
        }
    }

    override fun convertResponse(response: Response): BaseEntity {
        val entity = BaseEntity()
        // The body is read once as a string, and a null body makes the !! throw.
        entity.parseResult(response.body()!!.string())
        return entity
    }

}
