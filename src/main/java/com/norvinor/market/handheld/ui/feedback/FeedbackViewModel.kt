/*
 * Holds the state of a feedback form: a fixed list of feedback types, the index of the one the
 * user picked, and the submission call. The selection lives in LiveData so a view can observe it,
 * and getSelectedFeedback maps that index back to an entry of the list.
 */
package com.norvinor.market.handheld.ui.feedback

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.GameApi
import app.activities.AppSettings
import com.norvinor.core.base.BaseViewModel

/**
 *  意见反馈
 */
class FeedbackViewModel : BaseViewModel() {

    /**
     * Null until setSelectedIndex is first called, so nothing counts as selected at start.
     */
    private val selectedIndex = MutableLiveData<Int?>(null)

    /**
     * The list positions are the indices stored in selectedIndex, so reordering entries changes
     * which type an index means.
     */
    private val feedbackTypes: ArrayList<FeedbackBean> =
        arrayListOf(
            FeedbackBean("游戏需要更新版本", hasContent = true, hasUpdateContent = true, hasContactCustomerService = false),
            FeedbackBean("游戏无法运行", hasContent = true, hasUpdateContent = false, hasContactCustomerService = true),
            FeedbackBean("有病毒或非法窃取隐私", hasContent = true, hasUpdateContent = false, hasContactCustomerService = true),
            FeedbackBean("游戏存在侵权内容", hasContent = false, hasUpdateContent = false, hasContactCustomerService = false),
            FeedbackBean("游戏中有不适宜画面", hasContent = true, hasUpdateContent = false, hasContactCustomerService = false),
            FeedbackBean("游戏信息有错误", hasContent = true, hasUpdateContent = false, hasContactCustomerService = false),
            FeedbackBean("游戏无法下载", hasContent = true, hasUpdateContent = false, hasContactCustomerService = true),
        )

    @SuppressLint("HandleExceptionCheck")
    fun feedback(
        appId: Long,
        platform: Int,
        title: String,
        content: String,
        onSuccess: (msg: String?) -> Unit
    ) {
        // The feedback time is saved and onSuccess runs only after sendComplaint returns; if it
        // throws, neither happens, and the message passed on may be null.
        rxHttpRequest {
            timeout = 1
            request = {
                val entity = GameApi.sendComplaint(appId, platform, title, content).await()
                AppSettings.saveFeedbackTime()
                onSuccess(entity.message)
            }
        }
    }

    /**
     * 获取当前选中的反馈类型，未选中或下标无效则返回null
     */
    fun getSelectedFeedback(): FeedbackBean? {
        val index = selectedIndex.value
        if (index == null) {
            return null
        }
        // getOrNull turns an index past the seven entries, such as 7, into null instead of
        // throwing.
        return feedbackTypes.getOrNull(index)
    }

    /**
     * 获取存储选中下标的[selectedIndex]
     */
    fun getSelectedIndex(): MutableLiveData<Int?> {
        return selectedIndex
    }

    fun getFeedbackTypes() = feedbackTypes

    /**
     * 判断当前[index]是否被选择
     */
    fun isSelected(index: Int): Boolean {
        val selectedIndexValue = selectedIndex.value
        // With index 2 selected, isSelected(2) is true and isSelected(0) false; before any
        // selection every index gives false.
        return selectedIndexValue != null && index == selectedIndexValue
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.value = index
    }

}
