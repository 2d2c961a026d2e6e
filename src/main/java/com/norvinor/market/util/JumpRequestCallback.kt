/*
 * Turns the data part of a response body into a List<AppModel> by writing it back to JSON text and
 * reading that text as a list, with null data giving null. Its success and result hooks are empty,
 * and onAfterFinish clears the animation on the optional view it was given.
 */
package com.norvinor.market.util

import android.view.View
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.model.AppModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class JumpRequestCallback(private val refreshView: View?) : BaseBodyCallback<List<AppModel>>() {

    override fun parseData(data: JSON?, parseObject: JSONObject): List<AppModel>? {
        return data?.toJSONString()?.let { JsonUtils.fromJsonList(it, AppModel::class.java) }
    }

    override fun onSuccess(bodyEntity: BaseBodyEntity<List<AppModel>>) {

    }

    override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<List<AppModel>>?) {
    }

    override fun onAfterFinish() {
        refreshView?.clearAnimation()
    }
}
