/*
 * Runs the SMS-code login screen. It reads the phone number and an optional third-party identity
 * from the arguments, starts a resend countdown, and submits the code once the code view reports
 * its input complete. A login that returns a token stores it and then either closes the screen or,
 * when a unionId was passed, binds that third-party account first. The countdown timer is shared
 * state: initData builds it, each successful resend replaces it, and onDestroy cancels it.
 */
package com.norvinor.market.bt.ui.loginForOutSide.fragment

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import api.market.MarketApi
import app.activities.AppSettings
import app.callback.ResultCallback
import bus.EventBus
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.VerifyImgEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.view.widget.VerifyCodeView
import com.norvinor.market.bt.util.BtMarketPrefs
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.databinding.FragmentSmslogincodeBinding
import event.LoginEvent

class SmsLoginCodeFragment : BaseFragment<FragmentSmslogincodeBinding, SmsLoginCodeViewModel>() {


    /**
     * When this is empty, no hint, countdown or submit listener is set up, and the resend button
     * does nothing.
     */
    private var phoneNumber: String? = null

    private var dialogHeight = 0

    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in initData before the resend listener exists, so sendVerifyCode can rely on it
     * being initialised.
     */
    private lateinit var newCountDownTimer: (Long) -> CountDownTimer

    private val sendSmsModel = NormalModel(BaseEntity::class.java)
    private val verifyImgModel = NormalModel(VerifyImgEntity::class.java)

    private val loginModel = NormalModel(CommonEntity::class.java)
    private val bindModel = NormalModel(BaseEntity::class.java)

    // 登录类型，1为QQ，其他为微信
    @get:JvmName("getLoginType")
    var loginType: Int = 1
        private set
    /**
     * A non-empty value means this login came from a third-party sign-in. VerifyLoginCallback
     * reads it to decide between binding and finishing, which is why the getter is public.
     */
    @get:JvmName("getUnionId")
    var unionId: String = ""
        private set
    private var avatar: String = ""
    private var nickname: String = ""
    private var gender: String = ""

    /**
     * Sends the id under "UnionId" when loginType is 1, and under "WxUnionId" for any other value,
     * to the same bindQQAccount call. On success it toasts by type, posts LoginEvent, hides the
     * keyboard and finishes the activity. The loading dialog spans onStart to onComplete.
     */
    fun bindThirdPartyAccount(){
        val parmars = HashMap<String, String>()
        if(this.loginType==1) {
            parmars["UnionId"] = unionId
        }else{
            parmars["WxUnionId"] = unionId
        }

        // The !! throws if no user credential is available when binding starts.
        parmars["UserId"] = AppSettings.getUserCredential()!!
        if (this.nickname != null) {
            parmars["Nickname"] = this.nickname
        }
        if (this.avatar != null) {
            parmars["Avatar"] = this.avatar
        }
        if (this.gender != null) {
            parmars["Gender"] = this.gender
        }
        val apiService: MarketApi = NetWorkManager.getInstance().getApiService()
        bindModel.loadData(apiService.bindQQAccount(parmars),object :ResultCallback<BaseEntity>{
            override fun onSuccess(data: BaseEntity) {
                if(loginType==1){
                    showToast("QQ绑定成功")
                }else{
                    showToast("微信绑定成功")
                }
                EventBus.getInstance().post(LoginEvent())

                NormalUtil.hideSoftInput(binding.verifyView)
                activity?.finish()
            }

            override fun onStart() {
                showLoadingDialog()
            }

            override fun onError(message: String) {
                showToast(message)
            }

            override fun onComplete() {
                dismissLoadingDialog()
            }
        })
    }

    override fun initData() {
        val countdownTime = BtMarketPrefs.getLoginCountdownTime()
        // The stored value is taken as seconds. For example, 0 gives 60 × 1000 = 60000 ms and 90
        // gives 90000 ms.
        val totalTimeMs = (if (countdownTime == 0L) 60L else countdownTime) * 1000
        // A timer's length is fixed when it is built, so each confirmed send builds a new
        // 60-second one.
        newCountDownTimer = { millis -> object : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                binding!!.refreshSms.setEnabled(true)
                binding!!.refreshSms.setText("重新发送验证码")
            }

            // Integer division drops the fraction, so 59400 ms shows as 59.
            override fun onTick(millisUntilFinished: Long) {
                binding!!.refreshSms.setEnabled(false)
                binding!!.refreshSms.setText("剩余(" + millisUntilFinished / 1000 + ")秒")
            }
        } }
        countDownTimer = newCountDownTimer(totalTimeMs)

        // For example, a screen 1080 px wide gives (1080 × 0.9).toInt() = 972.
        dialogHeight = (ScreenUtils.getScreenWidth() * 0.9).toInt()

        arguments?.let {
            phoneNumber = it["PhoneNumber"]?.toString()
            this.loginType=it.getInt("type",1)
            unionId=it.getString("unionid","")
            avatar=it.getString("avatar","")
            nickname=it.getString("nickname","")
            // Missing arguments default to type 1 and gender "男".
            gender=it.getString("gender","男")

            binding.verifyView.postDelayed({
                NormalUtil.showSoftInput(binding.verifyView)
            }, 500)

            if(!FormatUtils.isEmpty(phoneNumber)){

                viewModel?.getHintMessage()?.set("验证码已发送至 +86 " + phoneNumber)
                // The hint and countdown treat a code as already sent, because nothing in initData
                // sends one.
                countDownTimer?.start()
                binding.verifyView.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
                    override fun onInputComplete() {
                        val apiService: MarketApi = NetWorkManager.getInstance().getApiService()
                        // Each completion sends a new login request with the current phone number
                        // and entered code.
                        loginModel.loadData(apiService.loginBySms(phoneNumber!!, binding.verifyView.getEditContent()),VerifyLoginCallback(this@SmsLoginCodeFragment))

                    }

                    override fun onInputChanged() {
                    }
                })

            }
            binding.refreshSms.setOnClickListener(View.OnClickListener { view: View? ->
                if (com.norvinor.market.util.android.NormalUtil.isFastClick()) {
                    return@OnClickListener
                }
                if (!FormatUtils.isEmpty(phoneNumber) && activity != null) {
                    sendVerifyCode()
                }
            })
        }
    }

    /**
     * A nested, not inner, class, so it reaches the fragment only through this reference. It acts
     * only when the response holds a non-empty token; an empty token does nothing. A non-empty
     * password marks a new registration.
     */
    class VerifyLoginCallback(private val fragment:SmsLoginCodeFragment):ResultCallback<CommonEntity>{
        override fun onSuccess(data: CommonEntity) {
            if(!TextUtils.isEmpty(data.getData()?.getToken())){
                if(!TextUtils.isEmpty(data.getData()?.getPassword())){
                    fragment.showToast("注册成功，您的验证码就是您默认的密码哦。")
                }else{
                    if(TextUtils.isEmpty(fragment.unionId)) {
                        fragment.showToast("登录成功")
                    }
                }

                // The token is stored before binding, because the bind step may need it.
                BtMarketPrefs.setUserId(data.getData()!!.getToken())

                if(!TextUtils.isEmpty(fragment.unionId)) {
                    fragment.bindThirdPartyAccount()
                }else{
                    EventBus.getInstance().post(LoginEvent())
                    NormalUtil.hideSoftInput(fragment.binding!!.verifyView)
                    fragment.activity?.finish()
                }
            }
        }

        override fun onError(message: String) {
            fragment.showToast(message)
        }

    }


    /**
     * Only a successful send cancels the running timer and starts a fresh fixed 60-second one,
     * even if the first countdown used a different stored length. On error the current countdown
     * keeps running.
     */
    private fun sendVerifyCode() {
        if (!FormatUtils.isEmpty(phoneNumber)) {
            val apiService: MarketApi = NetWorkManager.getInstance().getApiService()
            sendSmsModel.loadData(apiService.sendSmsLoginCode(phoneNumber!!), object : ResultCallback<BaseEntity> {

                override fun onSuccess(data: BaseEntity) {
                    showToast("短信发送成功，请注意查收")
                    countDownTimer?.cancel()
                    countDownTimer = newCountDownTimer(60 * 1000L)
                    countDownTimer?.start()
                }

                override fun onError(message: String) {
                    showToast(message)
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smslogincode
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun onDestroy() {
        // Cancelling stops ticks from touching the binding after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }

    override fun usesStateViews(): Boolean {
        return false
    }




}
