/*
 * Adapts the QQ connect UI callbacks to LoginActivity: a successful response is wrapped in a
 * Message with what = 0 for the activity's handleMessage, while error, cancel and warning all show
 * the same retry toast and dismiss loading with a delay.
 */
package com.norvinor.market.ui.activity

import android.os.Message
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import qqconnect.QqError
import qqconnect.QqUiListener

internal class QqLoginListener(private val loginActivity: LoginActivity) : QqUiListener {
    override fun onComplete(response: Any) {
        val message = Message()
        message.obj = response
        message.what = 0
        // Called directly rather than posted to a Handler, so it runs on whichever thread delivers
        // onComplete.
        loginActivity.handleMessage(message)
    }

    override fun onError(uiError: QqError) {
        NormalUtil.showToast(loginActivity, "QQ登录异常，请重试")
        LoadingDialog.dismissActivityLoadingDelayed(loginActivity)
    }

    override fun onCancel() {
        NormalUtil.showToast(loginActivity, "QQ登录异常，请重试")
        LoadingDialog.dismissActivityLoadingDelayed(loginActivity)
    }

    override fun onWarning(code: Int) {
        NormalUtil.showToast(loginActivity, "QQ登录异常，请重试")
        LoadingDialog.dismissActivityLoadingDelayed(loginActivity)
    }

}
