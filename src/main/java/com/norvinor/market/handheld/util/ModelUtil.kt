/*
 * Switches the app between handheld mode and the regular home screen, and gates handheld features
 * on login and VIP status. The mode flag lives in HandheldSpUtil. switchMode and
 * toggleHandheldMode rebuild the activity stack around the matching home activity, while
 * hasFullAccess and the two dialog helpers decide whether a feature is allowed and how to prompt
 * the user.
 */
package com.norvinor.market.handheld.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.ui.MainActivity
import com.norvinor.market.handheld.ui.vip.VipActivity
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import app.activities.ActivityStack
import app.activities.AppSettings
import com.lxj.xpopup.XPopup

object ModelUtil {

    fun isHandheldMode(): Boolean {
        return HandheldSpUtil.isHandheldMode()
    }

    fun setHandheldMode(isHandheldMode: Boolean) {
        return HandheldSpUtil.setHandheldMode(isHandheldMode)
    }

    /**
     * 有完整权限的功能，未登录的用户与没VIP的用户没有
     */
    fun hasFullAccess(): Boolean {
        // Outside handheld mode nothing is gated; in handheld mode access needs a user id, a
        // loaded user, a non-empty VIP sign and a VIP expiry later than now.
        if(!isHandheldMode()) return true
        if(AppSettings.isUserIdEmpty()) return false

        val user = EventManager.getInstance().userViewModel.userLiveData.value ?: return false
        val vip = user.vipConfigEntity?.vipSign
        if(vip.isNullOrEmpty()) return false
        // The expiry string is parsed with the pattern yyyy/MM/dd HH:mm:ss and compared in epoch
        // milliseconds.
        val vipTime = DateUtils.parseTimestamp(user.vipExpire, "yyyy/MM/dd HH:mm:ss")
        return vipTime > System.currentTimeMillis()
    }

    fun showNoCompleteFunTip(context: Context) {
        // The action button sends users without a user id to login and everyone else to the VIP
        // screen.
        val isNeedLogin = AppSettings.isUserIdEmpty()
        NormalUtil.showConfirm(
            context,
            getStringSafe(R.string.handheld_no_complete_fun_tip),
            getStringSafe(if (isNeedLogin) R.string.login_login else R.string.vip_activate), {
                if (isNeedLogin) LoginUtil.startLoginActivity(context)
                else VipActivity.startActivity(context)
            }, getStringSafe(R.string.get_it), null
        )
    }

    fun showTipOpenHandheldModelDialog(
        message: CharSequence,
        moreCustomConfig: (XPopup.Builder.() -> Unit)?,
        nextTimeClickListener: (() -> Unit)?,

        ) {
        val topActivity = ActivityStack.topActivity ?: return
        NormalUtil.showReminderDialog(
            topActivity,
            message,
            negativeText = getStringSafe(R.string.text_confirm),
            negativeClickListener = { switchMode(topActivity,true) },
            positiveText = getStringSafe(R.string.cancel),
            positiveClickListener = null,
            dismissOnBackPressed = true,
            dismissOnTouchOutside = true,
            needNextTime = getStringSafe(R.string.not_prompt_again),
            nextTimeClickListener = nextTimeClickListener,
            moreCustomConfig = moreCustomConfig
        )
    }

    fun toggleHandheldMode(context: Context) {
        val isHandheldMode = !isHandheldMode()
        switchMode(context, isHandheldMode)
    }

    fun switchMode(context: Context, isHandheldMode: Boolean) {
        // Every stacked activity except context is finished first, and context itself is finished
        // after the new home activity starts, so earlier screens do not stay beneath it.
        ActivityStack.activities.forEach {
            if(it != context) it.finish()
        }
        val intent = if (isHandheldMode) Intent(context, MainActivity::class.java) else Intent(
            context,
            NewHomeActivity::class.java
        )
        context.startActivity(intent)
        if (context is Activity) context.finish()
        setHandheldMode(isHandheldMode)
    }
}
