/*
 * Shows a bottom sheet with a title from the caller and five share icons. showDialog dismisses any
 * previous dialog, builds this popup through XPopup with drag turned off, ties it to the host
 * lifecycle, sets it to be destroyed on dismiss and shows it. Tapping an icon passes its
 * SHARE_MEDIA target to the caller and closes the sheet.
 */
package com.norvinor.market.main.ui.campaign

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.FragmentSpeedUpShareDialogBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.lxj.xpopup.XPopup

/**
 * Description: 邀请活动 好友邀请分享
 */
@SuppressLint("ViewConstructor")
class FriendsInvitationShareDialog(
    context: Context,
    private val mShareTitle: String,
    private val mOnShareClick: (SHARE_MEDIA) -> Unit
) : BottomPopupView(context) {

    companion object {
        fun showDialog(
            context: Context,
            lifecycle: Lifecycle,
            shareTitle: String,
            onShareClick: (SHARE_MEDIA) -> Unit,
            dialog: BasePopupView?
        ): BasePopupView {
            // The passed dialog is dismissed first, so when callers pass back the previous return
            // value, two share sheets are not left open.
            dialog?.dismiss()
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .enableDrag(false)
                .customHostLifecycle(lifecycle)
                .asCustom(FriendsInvitationShareDialog(
                    context, shareTitle
                ) { onShareClick(it) })
                .apply {
                    show()
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This binding comes from fragment_speed_up_share_dialog, the layout returned by
        // getImplLayoutId, so both must name the same layout.
        val binding = FragmentSpeedUpShareDialogBinding.bind(popupImplView)
        binding.titleView.setText(mShareTitle)
        // Each icon maps to one SHARE_MEDIA target. The callback always runs before dismiss().
        binding.weChatFriendIconView.setOnClickListener {
            mOnShareClick(SHARE_MEDIA.WEIXIN)
            dismiss()
        }
        binding.weChatCircleIconView.setOnClickListener {
            mOnShareClick(SHARE_MEDIA.WEIXIN_CIRCLE)
            dismiss()
        }
        binding.qqFriendIconView.setOnClickListener {
            mOnShareClick(SHARE_MEDIA.QQ)
            dismiss()

        }
        binding.qqZoneIconView.setOnClickListener {
            mOnShareClick(SHARE_MEDIA.QZONE)
            dismiss()
        }
        // The link icon maps to SHARE_MEDIA.MORE instead of a named platform.
        binding.ivLink.setOnClickListener {
            mOnShareClick(SHARE_MEDIA.MORE)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.fragment_speed_up_share_dialog
}
