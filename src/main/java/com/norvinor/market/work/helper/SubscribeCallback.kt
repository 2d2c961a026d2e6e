/*
 * Handles the server reply to a subscribe request for one app. A success with code 0 saves a
 * per-version subscribed flag, restyles the progress bar button and toasts the server message. Any
 * other outcome only shows a failure toast. The bar supplies the Context for every toast.
 */
package com.norvinor.market.work.helper

import app.callback2.BaseBodyCallback
import app.activities.AppSettings
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.util.getVersionKey
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * 预约回调
 */
class SubscribeCallback(
    private val model: AppModel,
    private val bar: ProgressBar
) : BaseBodyCallback<BaseJsonEntity>() {

    /**
     * Falls back to a default failure text when the body or its message is null.
     */
    override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<BaseJsonEntity>?) {
        NormalUtil.showToast(bar.context, bodyEntity?.message ?: "预约失败")
    }

    override fun onSuccess(bodyEntity: BaseBodyEntity<BaseJsonEntity>) {
        // A delivered body with a nonzero code still counts as failure, so no flag is saved and
        // the style stays unchanged.
        if (bodyEntity.code != 0) {
            NormalUtil.showToast(bar.context, bodyEntity.message ?: "预约失败")
            return
        }

        // 保存预约结果
        val key = "app_subscribe_${model.getVersionKey()}"
        AppSettings.saveBoolean(key, true)

        // 刷新按钮预约样式
        DownloadProgressBarHelper.setButtonSubscribeStyle(bar, model)

        NormalUtil.showToast(bar.context, bodyEntity.message ?: "预约成功")
    }

    /**
     * Returning null means this callback builds no data object from the response and uses only the
     * body's code and message.
     */
    override fun parseData(data: JSON?, parseObject: JSONObject): BaseJsonEntity? = null
}
