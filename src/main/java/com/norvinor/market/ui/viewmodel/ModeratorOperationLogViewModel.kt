/*
 * Turns the moderator operation log held in dataLiveData into labelled display strings, and turns
 * statusLiveData into a view visibility.
 */
package com.norvinor.market.ui.viewmodel

import android.view.View
import com.norvinor.market.data.entity.ModeratorOperationLogEntity

class ModeratorOperationLogViewModel : BaseViewModel<ModeratorOperationLogEntity>() {

    /**
     * With no entity loaded, or with null content, only the label is returned.
     */
    fun getContentText(): String {
        return "处理操作：${dataLiveData.value?.content ?: ""}"
    }

    fun getOperatorText(): String {
        return "操作人：${dataLiveData.value?.adminNickname ?: ""}"
    }

    fun getPostDateText(): String {
        return dataLiveData.value?.postDate ?: ""
    }

    fun getViewVisibility(): Int {
        val status = statusLiveData.value
        // 只有状态为0时隐藏
        return if (status == null || status != 0) View.VISIBLE else View.GONE
    }

}
