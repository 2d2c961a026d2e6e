/*
 * A bottom popup asks for a personal homepage link, pre-filled with a stored link, and hands the
 * accepted text to a listener before it dismisses. show builds the popup and runs the caller's
 * block on it, so listeners are set before it is displayed through XPopup. Validation in onCreate
 * rejects empty input, text that fails to parse and any scheme other than http. A host outside the
 * four listed sites only triggers a warning event, and the link is still accepted.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.android.NormalUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class EmulatorGameUploadEditorAddAuthorLinkDialogFragment(
    context: Context,
    private val mStoredLink: String?
) : BottomPopupView(context) {

    /**
     * Receives the trimmed input once it is accepted; if unset, acceptance only dismisses the
     * popup.
     */
    private var linkSelectedListener: ((String) -> Unit)? = null

    private var dismissListener: (() -> Unit)? = null

    /**
     * Bound in onCreate from popupImplView, which is inflated from the layout given by
     * getImplLayoutId.
     */
    private var binding: GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding? = null

    override fun onCreate() {
        super.onCreate()
        val binding =
            GameDialogFragmentEmulatorGameUploadEditorAddAuthorLinkBinding.bind(popupImplView)
        this.binding = binding
        // The field is pre-filled only with a non-empty stored link.
        if (!mStoredLink.isNullOrEmpty()) {
            binding.editText.setText(mStoredLink)
        }
        binding.editText.hint = "此处填写您的个人主页地址\n支持微博,贴吧,头条,B站"
        binding.button.setOnClickListener {
            // The input is trimmed, so whitespace-only text counts as empty.
            val input = binding.editText.text?.toString()?.trim()
            if (input.isNullOrEmpty()) {
                NormalUtil.showToast(context, "请输入您的个人主页")
                return@setOnClickListener
            }
            val uri = try {
                Uri.parse(input)
            } catch (e: Exception) {
                null
            }
            if (uri == null) {
                NormalUtil.showToast(context, "未读取到网址")
                return@setOnClickListener
            }
            val schema = uri.scheme
            val host = uri.host
            // startsWith with ignoreCase admits both http and https in any letter case. Text
            // without a scheme, such as weibo.com/u/1, parses with a null scheme and is rejected
            // here.
            if (schema == null || !schema.startsWith("http", true)) {
                NormalUtil.showToast(context, "未读取到符合http协议的网址")
                return@setOnClickListener
            }
            if (host == null || !(host.contains("weibo", true) ||
                        host.contains("toutiao", true) ||
                        host.contains("bilibili", true) ||
                        host.contains("tieba", true))
            ) {
                EventManager.getInstance().sendToastEvent("您填写的地址可能无法通过后台审核")
                linkSelectedListener?.invoke(input)
                dismiss()
                return@setOnClickListener
            }
            linkSelectedListener?.invoke(input)
            dismiss()
        }
    }

    override fun onDismiss() {
        // The dismiss callback runs before super.onDismiss().
        dismissListener?.invoke()
        super.onDismiss()
    }

    fun setOnLinkSelectedListener(onClick: ((String) -> Unit)?) {
        linkSelectedListener = onClick
    }

    /**
     * Invoked from onDismiss.
     */
    fun setOnDismissListener(onDismiss: () -> Unit) {
        dismissListener = onDismiss
    }

    override fun getImplLayoutId(): Int {
        return R.layout.game_dialog_fragment_emulator_game_upload_editor_add_author_link
    }

    /**
     * Returning the app width lets the popup span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    companion object {

        fun show(
            context: Context,
            link: String?,
            block: EmulatorGameUploadEditorAddAuthorLinkDialogFragment.() -> Unit
        ) {
            // The block runs on the new instance before show, which is where callers set the link
            // and dismiss listeners.
            XPopup.Builder(context)
                .asCustom(
                    EmulatorGameUploadEditorAddAuthorLinkDialogFragment(
                        context,
                        link
                    ).apply(block)
                )
                .show()
        }

    }

}
