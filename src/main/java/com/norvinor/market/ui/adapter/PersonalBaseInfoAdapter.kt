/*
 * Backs a list of personal-info rows: each PersonalBaseInfoType is bound to a title and a
 * description, and tapping a row goes through openItem. Rows that carry a fragment class open
 * inside ContainerEmptyActivity. Rows that carry an activity class are matched against a fixed set
 * of screens, and extras are built from the current app user where a screen needs them. Any other
 * class is started with a plain Intent, and the profile editor gets its extras from
 * startEditUserInfo.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.PersonalBaseInfoType
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.ui.activity.BindAccountInfoActivity
import com.norvinor.market.ui.activity.ContainerEmptyActivity
import com.norvinor.market.ui.activity.EditUserInfoActivity
import com.norvinor.market.ui.activity.GameDemandActivity
import com.norvinor.market.ui.activity.GiftActivity
import com.norvinor.market.ui.activity.RealNameAuthenticationForGameActivity
import com.norvinor.market.ui.activity.UserFollowActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.core.utils.JsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat

class PersonalBaseInfoAdapter(data: List<PersonalBaseInfoType>?) :
    BaseQuickAdapter<PersonalBaseInfoType, BaseViewHolder>(R.layout.item_personal_info_base, data) {

    /**
     * Copies the user's profile fields into extras for EditUserInfoActivity, then starts it.
     */
    private fun startEditUserInfo(context: Context, userEntity: UserEntity) {
        val intent = Intent(context, EditUserInfoActivity::class.java)
        intent.putExtra("extra_useravatar", userEntity.avatar)
        intent.putExtra("extra_userbirthday", userEntity.birthday)
        intent.putExtra("extra_usercity", userEntity.city)
        intent.putExtra("extra_usergender", userEntity.gender)
        intent.putExtra("extra_wxbind", userEntity.isBindWX)
        intent.putExtra("extra_qqbind", userEntity.isBindQQ)
        // Trimming removes leading and trailing spaces and control characters, and a null name is
        // sent as an empty string rather than left out.
        intent.putExtra("extra_username", userEntity.userName?.trim { it <= ' ' } ?: "")
        intent.putExtra("extra_usernickname", userEntity.nickName)
        val regTimeDate = userEntity.regTimeDate
        // With no registration date the extra is left out entirely, so the receiver sees it as
        // absent; otherwise it is sent as yyyy-MM-dd text.
        if (regTimeDate != null) {
            intent.putExtra("extra_regtime", SimpleDateFormat("yyyy-MM-dd").format(regTimeDate))
        }
        val mobile = userEntity.phoneNumber
        AppLogger.info("userEntity=" + JsonUtils.toJson(userEntity))
        AppLogger.info("mobile=$mobile")
        if (mobile != null && mobile.isNotEmpty()) {
            val trimmedMobile = mobile.trim { it <= ' ' }
            // Stays 0 when parsing fails, as for text with letters or inner spaces, and 0 is
            // outside the range below, so the flag comes out false.
            var phone = 0L
            try {
                phone = trimmedMobile.toLong()
            } catch (ignored: Exception) {
            }
            // an 11-digit number starting with 1 counts as a bound mobile
            intent.putExtra("extra_mobilebind", phone in 10000000001..19999999999)
        } else {
            // A null or empty number skips parsing and reports no bound mobile.
            intent.putExtra("extra_mobilebind", false)
        }
        mContext.startActivity(intent)
    }

    /**
     * A fragment class takes precedence: such a row always opens in ContainerEmptyActivity by
     * canonical name, and the return means activityClass is never looked at.
     */
    private fun openItem(item: PersonalBaseInfoType) {
        item.fragmentClass?.let {
            ContainerEmptyActivity.startActivity(
                mContext,
                it.canonicalName
            )
            return
        }
        // Every activity row needs a loaded app user, because the !! throws when userEntity is
        // null.
        val user = AppApplication.getInstance().userEntity!!
        if (item.activityClass == BindAccountInfoActivity::class.java) {
            AppLogger.info("userEntity =" + JsonUtils.toJson(user))
            val bundle = Bundle()
            var mobileBind = false
            // Uses the same range rule as startEditUserInfo, but a null number becomes an empty
            // string whose parse throws. Null, empty and non-numeric values therefore all leave
            // mobileBind false.
            try {
                val mobile = user.phoneNumber?:""
                val phone = mobile.trim { it <= ' ' }.toLong()
                mobileBind = phone in 10000000001..19999999999
            } catch (ignored: Exception) {
            }

            bundle.putBoolean(
                "extra_mobilebind", mobileBind)
            bundle.putBoolean("extra_qqbind", user.isBindQQ)
            bundle.putBoolean("extra_wxbind", user.isBindWX)
            val intent = Intent(mContext, BindAccountInfoActivity::class.java)
            intent.putExtras(bundle)
            // NEW_TASK lets the start go ahead when mContext is not an Activity context; only this
            // branch sets it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
        } else if (item.activityClass == GameDemandActivity::class.java) {
            GameDemandActivity.startActivity(mContext, 1)
        } else if (item.activityClass == EditUserInfoActivity::class.java) {
            startEditUserInfo(mContext, user)
        } else if (item.activityClass == UserInfoActivity::class.java) {
            UserInfoActivity.startActivity(mContext, user.userId.toLong())
        } else if (item.activityClass == UserFollowActivity::class.java) {
            UserFollowActivity.startActivity(mContext, user.userId.toLong(), 0, false)
        } else if (item.activityClass == GiftActivity::class.java) {
            val intent = Intent(mContext, GiftActivity::class.java)
            intent.putExtra("Index", 1)
            mContext.startActivity(intent)
        } else if (item.activityClass == RealNameAuthenticationForGameActivity::class.java) {
            RealNameAuthenticationForGameActivity.startCheckName(mContext)
        } else {
            // A row whose class matches none of the branches above opens with no extras.
            mContext.startActivity(
                Intent(
                    mContext, item.activityClass
                )
            )
        }
    }

    /**
     * Runs on every bind and replaces the click listener each time, so a recycled row always opens
     * the item it currently shows.
     */
    override fun convert(helper: BaseViewHolder, item: PersonalBaseInfoType) {
        helper.setText(R.id.titleView, item.title)
            .setText(R.id.descriptionView, item.description)
        helper.itemView.setOnClickListener { openItem(item) }
    }
}
