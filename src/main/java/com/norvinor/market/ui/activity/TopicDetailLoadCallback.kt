/*
 * Loads the game tied to a topic, parses the JSON data into an AppModel stamped with the given
 * platform, and binds it into the topic screen's header. An empty body is routed to onResult,
 * which hides the game info and review views.
 */
package com.norvinor.market.ui.activity

import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.model.AppModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class TopicDetailLoadCallback(
    private val platform: Int,
    private val activity: TopicDetailActivity
) : BaseBodyCallback<AppModel>() {
    override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<AppModel>?) {
        activity.headerBinding.gameInfoLayout.setGone()
        activity.headerBinding.reviewParentView.setGone()
    }

    override fun onSuccess(bodyEntity: BaseBodyEntity<AppModel>) {
        bodyEntity.body?.let {
            activity.bindGameHeader(it)
        } ?: onResult(0, "空", null)
    }

    override fun parseData(data: JSON?, parseObject: JSONObject): AppModel? {
        val result = data?.toJSONString()?.let {
            JsonUtils.fromJson(it, AppModel::class.java)
        }
        // Set after parsing, so it replaces any platformDefault value from the JSON; a failed
        // parse leaves the result null.
        result?.platformDefault = platform
        return result
    }
}
