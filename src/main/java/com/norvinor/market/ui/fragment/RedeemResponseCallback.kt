/*
 * Handles the reply to a redeem-code request. If the body's code is 0, it refreshes user info
 * through the fragment's view model, shows the server message in a toast and closes the loading
 * and input dialogs. Any other code is sent to dispatchResult. In onResult it shows the message in
 * a toast, or a fallback text when the message is null or empty, and then closes both dialogs.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import android.content.DialogInterface
import app.callback2.BaseBodyCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.market.main.ui.user.UserViewModel
import com.norvinor.market.util.android.NormalUtil

class RedeemResponseCallback(
    private val fragment: UserCenterFragment,
    private val context: Context,
    private val di: DialogInterface?
) : BaseBodyCallback<Int>() {
    override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<Int>?) {
        NormalUtil.showToast(context, if (message.isNullOrEmpty()) "兑换失败" else message)
        LoadingDialog.dismissLoading(context)
        di?.dismiss()
    }

    override fun onSuccess(bodyEntity: BaseBodyEntity<Int>) {
        if (bodyEntity.code == 0) {
            fragment.userViewModel.refreshUserInfo(true)
            NormalUtil.showToast(context, bodyEntity.message)
            LoadingDialog.dismissLoading(context)
            di?.dismiss()
        } else {
            dispatchResult(bodyEntity)
        }
    }

    /**
     * The payload is never read, so parsing always yields 0.
     */
    override fun parseData(data: JSON?, parseObject: JSONObject): Int = 0
}
