/*
 * Logs a user in with the phone number passed in the intent and the SMS code typed into a code
 * view; completing the code sends both to the login API on a background coroutine and finishes
 * with RESULT_OK on success. A resend button is driven by a countdown timer built through a
 * factory lambda, and each tick saves the remaining seconds in AppSettings so a reopened screen
 * resumes the wait. onCreate must assign that factory and the first timer before initView starts
 * it. Requesting a new code resets the timer first, then builds a fresh 60-second one once the
 * server confirms.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import app.callback2.ErrorToastCallback
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.runOnMainThread
import com.lzy.okgo.request.base.Request
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.RegisterUserEntity
import com.norvinor.market.databinding.ActivitySmsloginBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.bt.ui.view.widget.VerifyCodeView
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import app.device.BuildInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import api.ApiUrls
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class SmsLoginActivity : BaseBindingActivity<ActivitySmsloginBinding>() {

    /**
     * Stays null until onCreate assigns it, and is replaced on each confirmed resend, so callers
     * go through safe calls.
     */
    var smsCountDownTimer: CountDownTimer? = null
    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var newSmsCountDownTimer: (Long) -> CountDownTimer

    /**
     * Duration and interval are equal, so the check in onFinish runs once, half a second after
     * start.
     */
    private val keyboardHideTimer = KeyboardHideTimer(500L, 500L)

    // Toggles the soft keyboard shortly after opening if the code input is not yet active
    internal inner class KeyboardHideTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (!manager.isActive(mBinding.verifyView)) {
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun initToolbar() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setRightView1Text(resources.getString(R.string.icon_kefu_e621))
        titleBarHelper.setRightView1TextSize(resources.getDimension(R.dimen.sp_20))
        titleBarHelper.setRightView1ClickListener(View.OnClickListener { view ->
            openCustomerService(view)
        })
        titleBarHelper.setToolbarBackgroundColor(getColor(R.color.transparent))
        titleBarHelper.setLeftClickListener(View.OnClickListener { view->
            cancelAndClose(view)
        })
    }

    private fun openCustomerService(view: View) {
        var intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("extra_title", "在线客服")
        intent.putExtra(
            "extra_url",
            "gameHomeUrlService/KeFu.aspx?UserId=${AppSettings.getUserKey()}&Phone=${BuildInfo.getInstance().model}&AppVersion=1.1.2"
        )
        activity.startActivity(intent)
    }

    private fun cancelAndClose(view: View) {
        // Zero is the value of RESULT_CANCELED, so the caller sees a cancelled login.
        setResult(0)
        finish()
    }

    private fun requestSmsCode(phoneNumber: String) {
        HttpRequestFactory.createPostRequest(ApiUrls.apiUrl, activity)
            .E("PhoneNumber", phoneNumber).E(
                "Act",
                "SmsLogin"
            ).d(object : ErrorToastCallback<BaseEntity>(activity) {
                override fun onStart(request: Request<BaseEntity, out Request<*, *>>?) {
                    super.onStart(request)
                    // Cancelling and then calling onFinish by hand re-enables the resend button
                    // and stores 0 before the reply arrives; if the request fails, the button
                    // stays usable.
                    smsCountDownTimer?.cancel()
                    smsCountDownTimer?.onFinish()
                }

                override fun convertResponse(response: Response): BaseEntity {
                    val entity = BaseEntity()
                    // A null body leaves the default entity, which reaches onSuccess unparsed.
                    response.body()?.string()?.let { json ->
                        entity.parseResult(json)
                    }
                    return entity
                }


                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    var responseEntity = response.body()
                    // Only a code of 0 counts as sent; any other code or a null body shows the
                    // server message instead.
                    if (responseEntity != null && responseEntity.code == 0) {
                        NormalUtil.showToast(activity, "短信发送成功，请注意查收")
                        smsCountDownTimer?.cancel()
                        // Cancelling first stops the old timer from ticking over the new one's
                        // text and stored value.
                        smsCountDownTimer = newSmsCountDownTimer(60)
                        smsCountDownTimer?.start()
                    } else {
                        NormalUtil.showToast(activity, responseEntity?.message)
                    }
                }

            })

    }

    /**
     * The window shrinks above the soft keyboard, so the code row and the resend button stay in
     * sight while the code is typed.
     */
    private fun initPage() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun initView() {

        // A missing extra becomes an empty string, which is then used both in the label and in
        // every request.
        val phoneNumber = intent.getStringExtra("PhoneNumber") ?: ""

        mBinding.phoneNumInfo.text = "验证码已发送至 +86 $phoneNumber"
        mBinding.verifyView.requestFocus()

        mBinding.verifyView.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {

            override fun onInputComplete() {
                lifecycleScope.launch(Dispatchers.IO) {
                        // The catch block always returns, so every later read sees the value
                        // assigned inside try.
                        var responseEntity: BaseCodeWithDataEntity<RegisterUserEntity>
                        try {
                            responseEntity = UserApi.loginBySms(
                                phoneNumber,
                                mBinding.verifyView.editContent ?: ""
                            ).await()
                        } catch (e: Exception) {
                            runOnMainThread {
                                EventManager.getInstance().sendToastEvent(e.errorMessage())
                                smsCountDownTimer?.cancel()
                                // Resetting the timer here lets the user ask for a new code
                                // straight after a failed attempt.
                                smsCountDownTimer?.onFinish()
                            }
                            return@launch
                        }
                        if (responseEntity.isResponseSuccess) {
                            // Session and token are only stored when the token is non-blank; a
                            // non-blank password in the reply selects the registration message
                            // instead of the login one.
                            if (responseEntity.data?.userToken?.isNotBlank() == true) {
                                if (responseEntity.data?.password.isNullOrBlank().not()) {
                                    NormalUtil.showToast(
                                        activity,
                                        "注册成功，您的验证码就是您默认的密码哦。"
                                    )
                                } else {
                                    NormalUtil.showToast(activity, "登录成功")
                                }
                                LoginUtil.refreshUserSession()
                                AppSettings.setUserTokenAndSync(responseEntity.data?.userToken)
                            }
                            // Closing the screen happens on the main thread, after the token
                            // handling above has run on the IO dispatcher.
                            runOnMainThread {
                                if (NormalUtil.isKeyboardVisible(activity))
                                    NormalUtil.hideSoftInput(activity)
                                setResult(RESULT_OK)
                                finish()
                            }
                        } else {
                            runOnMainThread {
                                NormalUtil.showToast(
                                    activity,
                                    responseEntity.message ?: "登录失败"
                                )
                                smsCountDownTimer?.cancel()
                                // Same reset as the exception path, so a rejected code also
                                // re-enables resending.
                                smsCountDownTimer?.onFinish()
                            }
                        }
                    }

            }

            override fun onInputChanged() {
            }
        })

        // Starts the timer built in onCreate from the stored seconds, so the button is disabled as
        // soon as the screen opens.
        smsCountDownTimer?.start()

        keyboardHideTimer.start()

        mBinding.refreshSms.setOnClickListener {
            // Clicks that NormalUtil.isFastClick reports are dropped, so quick repeated taps do
            // not send extra requests.
            if (NormalUtil.isFastClick()) {
                return@setOnClickListener
            }
            requestSmsCode(phoneNumber)
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden against the code view before the activity starts closing.
        NormalUtil.hideSoftInput(activity, mBinding.verifyView)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The header cover is only shown in the light theme.
        if (isDarkTheme()) {
            mBinding.HeadCover.visibility = View.INVISIBLE
        } else {
            mBinding.HeadCover.visibility = View.VISIBLE
        }

        initToolbar()

        // Resumes a countdown that was still running, otherwise starts from 60 seconds
        var countdownTime = AppSettings.getLoginCountdownTime()
        // A stored 0 means no countdown was running, because onFinish writes 0; for example,
        // leaving with 42 seconds left makes the next opening build a 42-second timer.
        if (countdownTime == 0L) {
            countdownTime = 60
        }
        // A timer's length is fixed when it is built, so each confirmed send builds a new
        // 60-second one. Each tick stores the remaining seconds and onFinish stores 0, which makes
        // the next opening of the screen start from 60 again.
        newSmsCountDownTimer = { seconds -> object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onFinish() {
                mBinding.refreshSms.setTextColor(activity.resources.getColor(R.color.color_on_surface))
                mBinding.refreshSms.isEnabled = true
                mBinding.refreshSms.text = "发送验证码"

                AppSettings.setLoginCountdownTime(0L)
            }

            override fun onTick(p0: Long) {
                mBinding.refreshSms.setTextColor(activity.resources.getColor(R.color.theme_color_c2c2c2_999999))
                mBinding.refreshSms.isEnabled = false
                // Integer division drops the milliseconds, so 59,400 ms left shows as 59.
                mBinding.refreshSms.text = "重新获取(${p0 / 1000})"

                AppSettings.setLoginCountdownTime(p0 / 1000)
            }

        } }
        smsCountDownTimer = newSmsCountDownTimer(countdownTime)
        initPage()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // cancel does not call onFinish, so the last ticked value stays in AppSettings for the
        // next opening, and no more ticks reach mBinding after destruction.
        smsCountDownTimer?.cancel()
    }
}
