package com.norvinor.market.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.ui.activity.UserInfoActivity

/**
 * 版块简介里的一位版主: avatar and name come from userInfoData, a tap opens the user's page.
 */
class SessionUserInfoViewModel : ViewModel() {

    val userInfoData = MutableLiveData<UserEntity>()

    fun onItemClick(view: View) {
        // A missing or non-numeric id opens nothing.
        val userId = userInfoData.value?.userId?.toLongOrNull() ?: return
        UserInfoActivity.startActivity(view.context, userId)
    }
}
