/*
 * Lets a logged-in user close their account. On setup the account and phone fields are filled from
 * stored settings and locked. The send button requests an SMS code, and submit posts the password
 * and code to the server. One 60-second countdown timer is shared by the send button and the SMS
 * callback: it locks the button while running, and any failure ends it early. A successful close
 * clears the stored session and profile values and ends the screen.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityUnregisterAccountBinding
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.lzy.okgo.request.base.Request
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import api.ApiUrls
import ui.titlebar.TitleBarHelper

/**
 * 注销账号
 */
class UnregisterAccountActivity :
    BaseBindingActivity<ActivityUnregisterAccountBinding>() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, UnregisterAccountActivity::class.java))
        }
    }

    /**
     * 发送短信验证码
     */
    private fun sendSmsCode(phoneNumber: String) {
        HttpRequestFactory.createPostRequest(ApiUrls.baseUrl, mBaseActivity)
            .E("Act", "SendSmsCode")
            .C("CheckExists", 0)
            .E("PhoneNumber", phoneNumber)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onStart(request: Request<BaseEntity, out Request<*, *>>?) {
                    super.onStart(request)
                    // The timer starts when the request starts, not when it succeeds, so the
                    // button locks at once. The error path and the non-zero-code path both undo
                    // this.
                    countDownTimer.start()
                }

                override fun convertResponse(response: Response): BaseEntity? {
                    // A missing body gives null data. onSuccess then returns early, so the
                    // countdown keeps running to its end.
                    response.body()?.let {
                        val entity = BaseEntity()
                        entity.parseResult(it.string())
                        return entity
                    }
                    return null
                }

                override fun onError(response: HttpResponse<BaseEntity>?) {
                    super.onError(response)
                    countDownTimer.cancel()
                    // cancel() does not call onFinish, so it is called here by hand to re-enable
                    // the button and restore its label.
                    countDownTimer.onFinish()
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.data ?: return
                    // Code 0 means the SMS was sent. Any other code shows the server message and
                    // frees the button for another try.
                    if (entity.code == 0) {
                        NormalUtil.showToast(mBaseActivity, "短信发送成功，请注意查收")
                    } else {
                        NormalUtil.showToast(mBaseActivity, entity.message)
                        countDownTimer.cancel()
                        countDownTimer.onFinish()
                    }
                }
            })
    }

    /**
     *  校验并发送短信验证码
     */
    private fun validateAndSendCode() {
        val phoneNum = mBinding.etPhoneNum.text.toString()
        // Only the length is checked, not the characters. The field is filled from the stored
        // mobile and disabled, so this normally checks that stored number.
        if (phoneNum.length != 11) {
            NormalUtil.showToast(mBaseActivity, "请输入正确的手机号")
            return
        }
        // This guard runs after validation, so a rapid tap on a wrong-length number still shows
        // the toast.
        if (NormalUtil.isFastClick()) {
            return
        }
        sendSmsCode(phoneNum)
    }

    /**
     * 数据初始化
     */
    private fun initData() {
        // A null or empty user key means no login. finish() alone does not stop this method, so
        // the return skips filling the fields.
        if (TextUtils.isEmpty(AppSettings.getUserKey())) {
            NormalUtil.showToast(this, "请先登录")
            finish()
            return
        }
        mBinding.etAccount.setText(AppSettings.getUserAccount())
        mBinding.etAccount.isEnabled = false
        mBinding.etPhoneNum.setText(AppSettings.getUserMobile())
        mBinding.etPhoneNum.isEnabled = false
    }

    /**
     *  界面初始化
     */
    private fun initView() {
        mBinding.btnSendCode.setOnClickListener {
            validateAndSendCode()
        }
        mBinding.btnSubmit.setOnClickListener {
            validateAndUnregister()
        }
    }

    /**
     * 校验并注销
     */
    private fun validateAndUnregister() {
        val phoneNum = mBinding.etPhoneNum.text.toString()
        val pwd = mBinding.etPwd.text.toString()
        // The phone number is not checked again here. The password and the code only need to be
        // non-empty.
        if (pwd.isEmpty()) {
            NormalUtil.showToast(mBaseActivity, "请输入密码")
            return
        }
        val code = mBinding.etCode.text.toString()
        if (code.isEmpty()) {
            NormalUtil.showToast(mBaseActivity, "请输入验证码")
            return
        }
        unregister(phoneNum, pwd, code)
    }

    /**
     * 注销请求
     */
    private fun unregister(phoneNum: String, pwd: String, vCode: String) {
        HttpRequestFactory.createPostRequest(ApiUrls.baseUrl, mBaseActivity)
            .E("Act", "LogOff")
            .E("UserId", AppSettings.getUserKey())
            .E("PhoneNumber", phoneNum)
            .E("VerifyCode", vCode)
            .E("Password", pwd)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onStart(request: Request<BaseEntity, out Request<*, *>>?) {
                    super.onStart(request)
                    // A loading view covers the screen from request start until onFinish dismisses
                    // it.
                    showLoadingView()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoadingView()
                }

                override fun convertResponse(response: Response): BaseEntity? {
                    response.body()?.let {
                        val entity = BaseEntity()
                        entity.parseResult(it.string())
                        return entity
                    }
                    return null
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.data ?: return
                    // The server message is shown whether or not the close succeeded.
                    NormalUtil.showToast(mBaseActivity, entity.message)
                    if (entity.code == 0) {
                        // The session, token and profile values are cleared before finishing, so
                        // no other screen still sees a logged-in user.
                        LoginUtil.resetUserSession()
                        AppSettings.setUserTokenAndSync(null)
                        AppSettings.setUserMobile(null)
                        AppSettings.setUserAccount(null)
                        AppSettings.setUserNickName(null)
                        AppSettings.setUserAvatar(null)
                        this@UnregisterAccountActivity.finish()
                    }
                }

            })
    }

    /**
     *  重新获取验证码计时事件
     */
    private inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            var secondsRemaining = 0L
            try {
                // Integer division rounds down. For example, 59 999 ms gives 59, and the +1 below
                // shows 60 on the first tick. A final partial second therefore shows 1 rather than
                // 0.
                secondsRemaining = millisUntilFinished / 1000L //获取时间
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            secondsRemaining += 1L
            // The button is disabled again on every tick, so it stays locked for the whole
            // countdown.
            mBinding.btnSendCode.isEnabled = false
            mBinding.btnSendCode.text = "剩余(" + secondsRemaining + ")秒"
        }

        /**
         * This runs when the timer ends by itself and when the callbacks call it after a cancel.
         */
        override fun onFinish() {
            mBinding.btnSendCode.isEnabled = true
            mBinding.btnSendCode.text = "发送验证码"
        }
    }

    /**
     * 重新发送验证码控制计时器
     */
    private val countDownTimer = CodeCountDownTimer(60000L, 1000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister_account)
        TitleBarHelper(this)
            .updateTitle(getString(R.string.setting_unregister), true)
        initView()
        initData()
    }

    override fun onDestroy() {
        // The timer is stopped so its ticks no longer touch the binding of a destroyed activity.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
