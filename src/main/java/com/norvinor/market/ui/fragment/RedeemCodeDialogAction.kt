/*
 * Shows an input dialog that asks for a gift redemption code. When the user confirms with a
 * non-empty code, it shows a loading dialog and posts a RedeemGoodsByCode request, and
 * RedeemResponseCallback handles the reply.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import config.HttpConfig
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import net2.HttpRequestFactory

internal class RedeemCodeDialogAction(
    private val context: Context,
    private val fragment: UserCenterFragment
) : () -> Unit {
    override fun invoke() {
        NormalUtil.showInputDialog(
            context,
            "兑换礼品",
            "",
            "请输入兑换码",
            { di, editText ->
                val text = editText.text
                // A null or empty code sends no request and only shows a toast.
                if (text != null && !StringUtil.isNullOrEmpty(text.toString())) {
                    LoadingDialog.showLoading(context, "正在兑换")
                    // The input dialog's interface is passed to the callback, so the callback can
                    // close it along with the loading dialog once a reply arrives.
                    HttpRequestFactory.createPostRequest(HttpConfig.config, context)
                        .E("Act", "RedeemGoodsByCode")
                        .E("RedeemCode", text.toString())
                        .d(RedeemResponseCallback(fragment, context, di))
                } else {
                    NormalUtil.showToast(context, "请输入兑换码")
                }
            },
            { _, _ -> },
            true,
            true
        )
    }
}
