/*
 * Holds a forbidden user's info, a visibility state and a click listener in LiveData for a list
 * item's binding, which reads them through the getters. getVisibility turns the state into a View
 * constant, and onPermitClick forwards clicks to whatever listener is stored.
 */
package com.norvinor.market.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvinor.market.data.entity.UserForbiddenInfoEntity

/**
 * 版主封禁用户信息的状态容器。
 */
class ModeratorForbiddenUserViewModel : ViewModel() {

    /** 状态值，初始为 `-1`；为 0 时 [getVisibility] 返回 View.GONE。 */
    private val visibilityLiveData = MutableLiveData<Int?>().also {
        // Starting at -1 keeps the item visible until the state is set to 0.
        it.value = -1
    }

    /** 封禁信息。 */
    private val forbiddenInfoLiveData = MutableLiveData<UserForbiddenInfoEntity?>()

    /** 点击回调。 */
    private val clickListenerLiveData = MutableLiveData<View.OnClickListener?>()

    /** 拼成"封禁到期时间：xxx" 字符串。 */
    fun getExpireDateText(): String {
        return "封禁到期时间：" + forbiddenInfoLiveData.value?.expireDate
    }

    /** 状态值为 0 时返回 View.GONE，否则返回 View.VISIBLE。 */
    fun getVisibility(): Int {
        val visibility = getVisibilityLiveData().value
        // Only exactly 0 hides the view; null, -1 and every other value give View.VISIBLE.
        return if (visibility == null || visibility != 0) View.VISIBLE else View.GONE
    }

    fun getClickListenerLiveData(): MutableLiveData<View.OnClickListener?> = clickListenerLiveData

    fun getVisibilityLiveData(): MutableLiveData<Int?> = visibilityLiveData

    fun getForbiddenInfoLiveData(): MutableLiveData<UserForbiddenInfoEntity?> = forbiddenInfoLiveData

    /** The list item's binding reads the info under this name. */
    fun getUserInfoData(): MutableLiveData<UserForbiddenInfoEntity?> = forbiddenInfoLiveData

    /** 把点击转发给已设置的回调。 */
    fun onPermitClick(view: View) {
        // With no listener set the click is ignored.
        clickListenerLiveData.getValue()?.onClick(view)
    }
}
