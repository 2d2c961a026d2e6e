/*
 * Shows a centered popup where the user types a friend's invitation code. showDialog builds the
 * popup through XPopup, ties it to the host lifecycle, sets it to be destroyed on dismiss and
 * shows it. onCreate wires the buttons: cancel only dismisses, while confirm trims the text, shows
 * a toast when it is empty and otherwise hands the code to the caller. onShow opens the soft
 * keyboard on the input field.
 */
package com.norvinor.market.main.ui.campaign

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.CampaignDialogFriendsInvitationInputCodeBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.android.NormalUtil
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

/**
 * Description: 好友邀请输入邀请码
 */
@SuppressLint("ViewConstructor")
class FriendsInvitationInputCodeDialog(
    context: Context,
    private val onEnsureClick: (String) -> Unit
) : CenterPopupView(context) {

    companion object {
        fun showDialog(
            context: Context,
            lifecycle: Lifecycle,
            onEnsureClick: (String) -> Unit,
            dialog: BasePopupView?
        ): BasePopupView {
            // Any dialog passed in gets dismiss() before the new one is built. Callers hand back the
            // returned view on the next call.
            dialog?.dismiss()
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .customHostLifecycle(lifecycle)
                .asCustom(
                    FriendsInvitationInputCodeDialog(
                        context
                    ) { onEnsureClick(it) }
                )
                .apply {
                    // show() runs on the built view before it is returned to the caller.
                    show()
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId, so this binding has to match
        // campaign_dialog_friends_invitation_input_code.
        val binding = CampaignDialogFriendsInvitationInputCodeBinding.bind(popupImplView)
        binding.cancelView.setOnClickListener {
            dismiss()
        }
        binding.ensureView.setOnClickListener {
            // The text is trimmed before the check, so "  ab " becomes "ab" and whitespace-only
            // input counts as blank. Null text also counts as blank.
            val code = binding.codeEditView.text?.trim()?.toString()
            if (code.isNullOrBlank()) {
                EventManager.getInstance().sendToastEvent("请输入您好友发出的邀请码")
            } else {
                // The callback gets the code before dismiss() runs.
                onEnsureClick(code)
                dismiss()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        try {
            // onShow binds the view again instead of keeping the binding from onCreate. Any
            // exception here is caught and dropped, so showing the popup still completes.
            val binding = CampaignDialogFriendsInvitationInputCodeBinding.bind(popupImplView)
            NormalUtil.showSoftInput(context, binding.codeEditView)
        } catch (e: Exception) {
        }
    }

    override fun getImplLayoutId() = R.layout.campaign_dialog_friends_invitation_input_code

    /**
     * Caps the popup width at the dp_300 dimension.
     */
    override fun getMaxWidth(): Int {
        return getDimensionSize(R.dimen.dp_300)
    }
}
