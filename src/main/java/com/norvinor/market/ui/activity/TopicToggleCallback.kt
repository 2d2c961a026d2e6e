/*
 * Handles the reply to opening or closing a topic. A reply with code 0 switches the activity's
 * topic status between 1 and 5, shows a success toast and rebuilds the title bar menu. Any other
 * reply, including a null body, goes to onError, which toasts the server message or a fallback
 * text.
 */
package com.norvinor.market.ui.activity

import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import app.callback2.JsonCallback
import model.HttpResponse

class TopicToggleCallback(
    private val topicEntity: TopicDetailEntity,
    private val activity: TopicDetailActivity,
    activity1: BaseActivity?,
    c: Class<BaseJsonEntity>?
) : JsonCallback<BaseJsonEntity>(activity1, c) {
    override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
        val entity: BaseJsonEntity? = response.body()
        if (entity != null && entity.code == 0) {
            // The branch reads the status of the entity passed in at construction, not the
            // activity's topicDetail: status 5 becomes 1, and anything else becomes 5.
            if (topicEntity.status == 5) {
                NormalUtil.showToast(
                    activity,
                    "开启帖子成功"
                )
                activity.topicDetail?.status = 1
            } else {
                NormalUtil.showToast(
                    activity,
                    "关闭帖子成功"
                )
                activity.topicDetail?.status = 5
            }
            activity.setupTitleBarMenu()
        } else {
            onError(response)
        }
    }

    override fun onError(response: HttpResponse<BaseJsonEntity>?) {
        val message: String = response?.body()?.message ?: "操作失败"
        NormalUtil.showToast(
            activity,
            message
        )
    }
}
