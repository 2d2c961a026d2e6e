package com.norvinor.market.ui.activity

import android.os.Message
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import qqlogin.AuthError
import qqlogin.AuthListener

/**
 * Every outcome ends on the login screen; only success passes data on, all failures share one
 * message.
 */
internal class QqLoginListener(private val loginActivity: LoginActivity) : AuthListener {
    override fun onComplete(response: Any) {
        val message = Message()
        message.obj = response
        // what = 0 lets LoginActivity's handler pick this message out; the raw response is handled
        // there.
        message.what = 0
        loginActivity.mHandler.sendMessage(message)
    }

    override fun onError(uiError: AuthError) {
        NormalUtil.showToast(loginActivity.mBaseActivity, "QQ登录异常，请重试")
        LoadingDialog.dismissActivityLoadingDelayed(loginActivity.mBaseActivity)
    }

    override fun onCancel() {
        NormalUtil.showToast(loginActivity.mBaseActivity, "QQ登录异常，请重试")
        LoadingDialog.dismissActivityLoadingDelayed(loginActivity.mBaseActivity)
    }

    override fun onWarning(p0: Int) {
        NormalUtil.showToast(loginActivity.mBaseActivity, "QQ登录异常，请重试")
        LoadingDialog.dismissActivityLoadingDelayed(loginActivity.mBaseActivity)
    }

}
