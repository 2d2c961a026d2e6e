/*
 * Handles the WeChat user-info HTTP response by parsing the raw body string as JSON and copying
 * any nickname, avatar URL and union id into LoginActivity's fields. It then calls
 * postThirdPartyLogin with the literal 2 as the first argument, followed by the activity's openId,
 * unionId, nickName, accessToken and avatarUrl.
 */
package com.norvinor.market.ui.activity

import app.callback2.ErrorToastCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import model.HttpResponse
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

internal class WeChatUserInfoCallback(
    private val loginActivity: LoginActivity,
    baseActivity: BaseActivity
) : ErrorToastCallback<String>(baseActivity) {
    override fun onSuccess(response: HttpResponse<String>) {
        try {
            val json = JSONObject(response.data)
            // An absent key leaves the activity's earlier value in place rather than clearing it.
            if (json.has("nickname")) {
                loginActivity.nickName = json.getString("nickname")
            }
            if (json.has("headimgurl")) {
                loginActivity.avatarUrl = json.getString("headimgurl")
            }
            if (json.has("unionid")) {
                loginActivity.unionId = json.getString("unionid")
            }
            loginActivity.postThirdPartyLogin(
                2,
                loginActivity.openId,
                loginActivity.unionId,
                loginActivity.nickName,
                loginActivity.accessToken,
                loginActivity.avatarUrl
            )
        } catch (e: JSONException) {
            // Malformed JSON ends the flow here: loading is dismissed and a toast is shown, and no
            // login is posted.
            LoadingDialog.dismissActivityLoadingDelayed(loginActivity)
            NormalUtil.showToast(loginActivity, "微信登录异常")
            e.printStackTrace()
        }
    }

    override fun convertResponse(response: Response): String {
        return response.body()!!.string()
    }

}
