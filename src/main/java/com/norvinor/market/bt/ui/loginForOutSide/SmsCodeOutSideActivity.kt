/*
 * Runs an SMS-code login screen: it reads the phone number, login type and game id from the
 * launching intent, starts a resend countdown, and sends a login request when the code view
 * reports complete input. The resend button asks the server for a new code. If that succeeds, the
 * running timer is replaced with a fresh one. A successful login with a non-empty token stores the
 * token, returns it with other account fields under result code 20, and closes the screen. Leaving
 * by back returns code 10. The countdownTimer field is shared by initData, the send callback and
 * onDestroy, so whichever timer is current at the time is the one cancelled.
 */
package com.norvinor.market.bt.ui.loginForOutSide

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import app.callback.ResultCallback
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.VerifyImgEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.view.widget.VerifyCodeView
import com.norvinor.market.bt.util.BtMarketPrefs
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.databinding.ActivitySmscodeOutsideBinding

class SmsCodeOutSideActivity : BTBaseActivity<ActivitySmscodeOutsideBinding, SmsCodeOutSideViewModel>() {
    private var phoneNumber: String? = null
    var loginType = 0
    private var panelWidth = 0
    private var gameId = 0

    private var countDownTimer: CountDownTimer? = null
    private lateinit var newCountDownTimer: (Long) -> CountDownTimer

    private val sendCodeModel = NormalModel<BaseEntity>(BaseEntity::class.java)
    private val verifyImgModel = NormalModel<VerifyImgEntity>(VerifyImgEntity::class.java)
    private val loginModel = NormalModel<CommonEntity>(CommonEntity::class.java)

    override fun initVariableId(): Int {
        return 17
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_smscode_outside
    }

    override fun initData() {
        // The stored countdown length is used only for the first timer, and a stored 0 falls back
        // to 60: a stored 0 gives 60 seconds and a stored 30 gives 30 seconds.
        val countDownCount = BtMarketPrefs.getLoginCountdownTime().let {
            if (it == 0L) 60L else it
        }
        // A timer's length is fixed when it is built, so each confirmed send builds a new
        // 60-second one.
        newCountDownTimer = { seconds ->
            object : CountDownTimer(seconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The button is disabled on every tick so it cannot trigger a resend
                    // mid-countdown; only onFinish enables it again.
                    binding.refreshSms.isEnabled = false
                    // Integer division shows whole seconds left, truncated: 45800 ms remaining
                    // displays 45.
                    binding.refreshSms.text = "剩余(${millisUntilFinished / 1000})秒"
                }

                override fun onFinish() {
                    binding.refreshSms.isEnabled = true
                    binding.refreshSms.text = "重新发送验证码"
                }
            }
        }
        countDownTimer = newCountDownTimer(countDownCount)
        // Ninety percent of the screen width, truncated: a 1080-pixel screen gives 972.
        panelWidth = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        phoneNumber = intent.getStringExtra("PhoneNumber")
        // Both loginType and gameId default to 0 when the launching intent lacks the extra.
        loginType = intent.getIntExtra("loginType", 0)
        gameId = intent.getIntExtra("gameId", 0)

        // The focus request runs 500 ms later on the view's message queue, after initData has
        // returned.
        binding.verifyView.postDelayed({
            focusVerifyView()
        }, 500L)

        // The countdown and the login listener are set up only when phoneNumber is not empty
        // (FormatUtils.isEmpty).
        if (!FormatUtils.isEmpty(phoneNumber)){
            viewModel?.tipField?.set("验证码已发送至 +86 $phoneNumber")
            // 开始倒计时
            countDownTimer?.start()

            // A login request goes out each time the code view reports complete input, using its
            // current content; getEditContent()!! throws if that content is null.
            binding.verifyView.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener{
                override fun onInputComplete() {
                    loginModel.loadData(
                        NetWorkManager.getInstance().apiService.smsLoginBySdk(
                            gameId,
                            phoneNumber!!,
                            binding.verifyView.getEditContent()!!
                        ), LoginCallback(this@SmsCodeOutSideActivity)
                    )
                }
                override fun onInputChanged() {
                }

            })
        }

        binding.refreshSms.setOnClickListener {
            // Rapid repeated taps are dropped here before any request is made.
            if (com.norvinor.market.util.android.NormalUtil.isFastClick()){
                return@setOnClickListener
            }

            if (!FormatUtils.isEmpty(phoneNumber)){
                sendSmsCode()
            }
        }
        binding.btnBack.setOnClickListener {
            // Same result code as onBackPressed, so the caller sees the same result either way.
            setResult(10)
            finish()
        }

    }

    /**
     * 获取焦点，打开软键盘
     */
    private fun focusVerifyView() {
        binding.verifyView.apply {
            NormalUtil.showSoftInput(this)
        }
    }

    override fun onBackPressed() {
        setResult(10)
        finish()
    }

    /**
     * 发送短信
     */
    private fun sendSmsCode() {
        if (!FormatUtils.isEmpty(phoneNumber)) {
            // 发送短信验证码
            sendCodeModel.loadData(
                NetWorkManager.getInstance().apiService.sendSmsLoginCode(
                    phoneNumber!!
                ), object : ResultCallback<BaseEntity> {
                    override fun onSuccess(data: BaseEntity) {
                        showToast("短信发送成功，请注意查收")
                        // The old timer is cancelled before being replaced; otherwise both would
                        // keep updating the same button.
                        countDownTimer?.cancel()
                        // Resends always count 60 seconds, whatever length was stored for the
                        // first countdown.
                        countDownTimer = newCountDownTimer(60)
                        countDownTimer?.start()
                    }

                    // On a failed send the current timer is left untouched and only the message is
                    // shown.
                    override fun onError(message: String) {
                        showToast(message)
                    }

                })


        }
    }

    override fun onDestroy() {
        // Cancelling stops ticks from touching the binding after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Holds the activity directly so it can show toasts, read loginType and the binding, and set
     * the result.
     */
    class LoginCallback(private val activity: SmsCodeOutSideActivity): ResultCallback<CommonEntity> {
        override fun onError(message: String) {
            activity.showToast(message)
        }

        override fun onSuccess(data: CommonEntity) {
            // With an empty or missing token nothing happens: there is no toast and the screen
            // stays open.
            if (!TextUtils.isEmpty(data.data?.token)) {
                // A non-empty password in the response selects the registration message instead of
                // the plain login one.
                if (!TextUtils.isEmpty(data.data?.password)) {
                    activity.showToast("注册成功，您的验证码就是您默认的密码哦。")
                } else {
                    activity.showToast("登录成功")
                }
                BtMarketPrefs.setUserId(data.data!!.token)
                val intent = Intent()
                intent.putExtra("Token", data.data!!.token)
                intent.putExtra("UserId", data.data!!.userId)
                intent.putExtra("TokenTemp", data.data!!.tokenTemp)
                intent.putExtra("isRealName", data.data!!.isRealName)
                intent.putExtra("PhoneNumber", data.data!!.phoneNumber)
                intent.putExtra("Accounts", data.data!!.accounts)
                intent.putExtra("LoginType", activity.loginType)

                activity.binding.verifyView.apply {
                    NormalUtil.hideSoftInput(this)
                }
                // Result code 20 tells the caller a login succeeded; LoginType echoes the value
                // this screen was launched with.
                activity.setResult(20, intent)
                activity.finish()
            }
        }
    }

}
