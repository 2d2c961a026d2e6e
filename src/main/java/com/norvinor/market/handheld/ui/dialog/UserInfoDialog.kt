/*
 * Shows a centered popup with the signed-in user's name, id, account and VIP status, refreshed
 * from the shared user LiveData held by EventManager. A null user closes the dialog. Logout asks
 * for confirmation, then resets the session, shows a toast and dismisses. The renew button's label
 * follows the VIP type; it dismisses the popup first and then opens VipActivity. The companion
 * show uses the same builder defaults as the other dialogs and lets customConfig override them.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogUserInfoBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.ui.vip.VipActivity
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.formatDate
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class UserInfoDialog(context: Context) :
    BaseHandheldCenterPopupView(context) {
    /**
     * Bound on first access, which happens in onCreate, to the popup's inflated implementation
     * view.
     */
    private val binding: HandheldDialogUserInfoBinding by lazy {
        HandheldDialogUserInfoBinding.bind(getPopupImplView())
    }

    override fun onCreate() {
        super.onCreate()
        binding.logoutBtn.setOnClickListener {
            // The confirm action is the lambda below; the trailing null passes no action for
            // cancel.
            NormalUtil.showConfirmDialog(
                context,
                binding.getStringSafe(R.string.handheld_logout_msg),
                binding.getStringSafe(R.string.text_confirm),
                {
                    // The session is reset before the toast and dismiss, so the popup closes after
                    // the logout has taken effect.
                    LoginUtil.resetUserSession()
                    NormalUtil.showToast(context, R.string.handheld_logout_tip)
                    dismiss()
                },
                binding.getStringSafe(R.string.cancel),
                null
            )
        }
        binding.renewBtn.setOnClickListener {
            dismissWith {
                VipActivity.startActivity(context)
            }
        }
        // The popup itself is the lifecycle owner. LiveData delivers its current value on
        // subscribe, so the fields fill as soon as a user is already set, and again on each later
        // change.
        EventManager.getInstance().userViewModel.userLiveData.observe(this) { userEntity ->
            if (userEntity == null) {
                dismiss()
            } else {
                binding.run {
                    nickNameTv.text = userEntity.nickName
                    idTv.text = userEntity.userId
                    accountTv.text = userEntity.userName
                    // 2: lifetime VIP, 1: VIP with an expiry date
                    when (userEntity.vipType) {
                        2 -> {
                            vipTv.text = binding.getStringSafe(R.string.vip_type_life_time)
                            renewBtn.setText(R.string.vip_info)
                        }

                        1 -> {
                            // vipExpire is formatted as a year-month-day date and inserted into
                            // the expiry string.
                            vipTv.text = binding.formatResourceString(
                                R.string.vip_expire_time_suffix,
                                userEntity.vipExpire.formatDate("yyyy-MM-dd")
                            )
                            renewBtn.setText(R.string.renew)
                        }

                        else -> {
                            // Any other vipType, for example 0, is shown as VIP not opened.
                            vipTv.text = binding.getStringSafe(R.string.vip_not_opened)
                            renewBtn.setText(R.string.vip_activate)
                        }
                    }
                    // Focus returns to renewBtn after every user update, whatever its label.
                    renewBtn.requestFocus()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_user_info
    }

    companion object {
        /**
         * Returns the shown popup; customConfig runs after destroy-on-dismiss, no outside-touch
         * dismissal and no shadow are set.
         */
        fun show(
            context: Context,
            customConfig: ((XPopup.Builder.() -> Unit)?) = null
        ): BasePopupView {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .apply {
                    customConfig?.invoke(this)
                }.asCustom(
                    UserInfoDialog(
                        context,
                    )
                ).show()
        }
    }

}
