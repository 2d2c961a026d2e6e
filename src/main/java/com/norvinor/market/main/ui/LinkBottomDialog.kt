/*
 * Bottom popup with title and link inputs, whose confirm and cancel buttons call listeners set by
 * the caller. show runs the caller's block on the dialog before showing it, so listeners set there
 * are in place when onCreate wires the buttons. onCreate binds the layout, copies the check flags
 * into LinkCheckSettings, and falls back to dismiss() for a button that has no listener.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogLinkBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup

/**
 * 链接弹窗：支持标题输入、链接输入以及取消/确认回调。
 */
class LinkBottomDialog(context: Context) : BottomPopupView(context) {
    private var binding: DialogLinkBinding? = null
    private var cancelListener: View.OnClickListener? = null
    private var confirmListener: View.OnClickListener? = null
    private var enableTitle: Boolean = true
    private var enableLinkCheck: Boolean = true
    private var enableSubmit: Boolean = true

    companion object {
        fun show(context: Context, block: LinkBottomDialog.() -> Unit) {
            XPopup.Builder(context)
                .asCustom(
                    LinkBottomDialog(context).apply {
                        block()
                    }
                )
                .show()
        }
    }

    fun setOnCancelClick(onClick: (() -> Unit)?) {
        // Passing null clears the listener, and the cancel button then falls back to dismiss().
        cancelListener = onClick?.let { View.OnClickListener { onClick() } }
    }

    /**
     * Passes the two input fields to the callback. Before onCreate has bound the layout, a click
     * does nothing. Passing null makes confirm fall back to dismiss().
     */
    fun setOnConfirmClick(onClick: ((titleEt: EditText, linkEt: EditText) -> Unit)?) {
        confirmListener = onClick?.let {
            View.OnClickListener {
                val binding = binding ?: return@OnClickListener
                onClick(binding.etTitle, binding.etLink)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_link

    override fun getMaxWidth(): Int = XPopupUtils.getAppWidth(context)

    override fun onCreate() {
        super.onCreate()
        binding = DialogLinkBinding.bind(popupImplView)
        val binding = this.binding ?: return
        // These values go into the shared LinkCheckSettings each time a dialog is created, so the
        // most recently created dialog decides them.
        LinkCheckSettings.enableLinkCheck = enableLinkCheck
        LinkCheckSettings.enableSubmit = enableSubmit
        // Without a listener, the button calls dismiss() instead.
        binding.tvSubmit.setOnClickListener { confirmListener?.onClick(this) ?: dismiss() }
        binding.tvCancel.setOnClickListener { cancelListener?.onClick(this) ?: dismiss() }
    }
}
