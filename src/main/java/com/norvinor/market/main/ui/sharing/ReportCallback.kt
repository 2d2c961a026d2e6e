/*
 * Handles the server reply to a report sent from SharingReportDialogFragment. parseData turns the
 * reply into null when its code is 0, and into an error message otherwise. On code 0, onSuccess
 * closes the loading dialog and the report dialog. onResult closes the loading dialog and shows
 * the body text, or a fixed fallback, as a toast.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.android.NormalUtil
import app.callback2.BaseBodyCallback

class ReportCallback(
    private val context: Context,
    private val fragment: SharingReportDialogFragment
) : BaseBodyCallback<String>() {

    override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<String>?) {
        LoadingDialog.dismissLoading(context)
        val text = bodyEntity?.body ?: "提交举报失败"
        NormalUtil.showToast(context, text)
    }

    override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
        // Only code 0 counts as success here; any other code goes on to dispatchResult.
        if (bodyEntity.code == 0) {
            LoadingDialog.dismissLoading(context)
            NormalUtil.showToast(context, "举报成功")
            fragment.dismiss()
            return
        }
        dispatchResult(bodyEntity)
    }

    override fun parseData(data: JSON?, parseObject: JSONObject): String? {
        val json = parseObject.toJSONString()
        if (json != null) {
            // Re-reads the whole reply as BaseJsonEntity; text that cannot be parsed yields a
            // separate fallback message.
            val parsedResult = JsonUtils.fromJson(json, BaseJsonEntity::class.java)
            if (parsedResult != null) {
                if (parsedResult.code == 0) {
                    return null
                }
                val message = parsedResult.message
                return message ?: "举报失败"
            }
        }
        return "举报资源失败"
    }
}
