/*
 * Handles the server reply to a rating submit from GameRatingHandleDialogFragment. Every outcome
 * dismisses the loading dialog. Only a body with code 0 notifies the fragment's resultListener and
 * closes the fragment; any other code is routed into onResult as a failure.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class RatingSubmitCallback(
    private val context: Context,
    private val fragment: GameRatingHandleDialogFragment,
    private val isRating: Boolean
) : BaseBodyCallback<String>() {

    override fun onResult(
        code: Int,
        msg: String?,
        body: BaseBodyEntity<String>?
    ) {
        NormalUtil.showToast(context, "评级提交失败")
        LoadingDialog.dismissLoading(context)
    }

    override fun onSuccess(body: BaseBodyEntity<String>) {
        if (body.code == 0) {
            NormalUtil.showToast(context, "您的评级成功")
            LoadingDialog.dismissLoading(context)
            // which is 1 for a good verdict and 0 for a bad one, taken from the flag passed at
            // construction.
            fragment.resultListener?.onClick(fragment.dialog, if (isRating) 1 else 0)
            fragment.dismiss()
        } else {
            onResult(body.code, body.message, body)
            return
        }
    }

    override fun parseData(jsonData: JSON?, originalJson: JSONObject): String? {
        // No payload is parsed; this callback relies only on the body's code.
        return null
    }

}
