/*
 * Holds the state and actions of the phone-number step: the bind parameters copied in by the
 * activity, the entered phone number, and a send-code command. If a countdown from an earlier send
 * is still stored in BtMarketPrefs, a tap opens SmsLoginCodeFragment directly. Otherwise it
 * requests a login SMS code and opens that fragment only on success. The remaining seconds live in
 * BtMarketPrefs, and onResume restarts a local timer from that value so the stored count keeps
 * falling. A LoginEvent subscription leaves the screen once a user credential exists.
 */
package com.norvinor.market.bt.ui.loginForOutSide

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.VerifyImgEntity
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.loginForOutSide.fragment.SmsLoginCodeFragment
import com.norvinor.market.bt.util.BtMarketPrefs
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.util.android.NormalUtil
import event.LoginEvent
import app.activities.AppSettings

class RegisterAndBindViewModel : BaseActivityViewModel() {

    /**
     * Only 1 is passed on as 1; any other value is sent to the next screen as 2. For example, 3
     * becomes 2.
     */
    var bindType = 1
    var unionId = ""
    var avatar = ""
    var nickname = ""
    var gender = ""

    /**
     * 宽度，设置时为屏幕宽度的90%
     */
    var dialogWidth: Int = 0

    /**
     * 同意协议检查标志
     */
    val agreementChecked = ObservableField<Boolean>(true)

    private val codeHistory: MutableList<String> = ArrayList()

    /**
     * 输入的电话号码
     */
    val phoneNumber = ObservableField<String>()

    /**
     * 短信是否已发送
     */
    val sendMessage = ObservableField<Boolean>(false)

    /** Keyboard state of the phone number input. */
    val showKeyBoard = ObservableField<Boolean>()

    private val imageCode = ObservableField<String>("")

    private val imageUrl = ObservableField<String>("")

    private val commonModel = NormalModel(CommonEntity::class.java)

    private val verifyImgModel = NormalModel(VerifyImgEntity::class.java)

    private val sendCodeModel = NormalModel(BaseEntity::class.java)

    /**
     * At most one timer is held. onResume cancels the old one before replacing it, and onDestroy
     * cancels it.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * onTick stores whole seconds left, so 59,500 ms stores 59. onFinish stores 0, which makes the
     * next tap send a fresh request.
     */
    private class SmsCountdownTimer(time: Long) :
        CountDownTimer(time, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            BtMarketPrefs.setLoginCountdownTime(millisUntilFinished / 1000)
        }

        override fun onFinish() {
            BtMarketPrefs.setLoginCountdownTime(0L)
        }
    }

    override fun onCleared() {
        super.onCleared()
        commonModel.clearDisposables()
        sendCodeModel.clearDisposables()
    }

    init {
        titleText.set("登录")

    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The stored value is in seconds while CountDownTimer takes milliseconds, so 42 becomes
        // 42000 ms with a tick each second. The previous timer is cancelled first so two timers
        // don't write the same preference.
        val time = BtMarketPrefs.getLoginCountdownTime()
        if (time > 0) {
            countDownTimer?.cancel()
            countDownTimer = SmsCountdownTimer(time * 1000)
            countDownTimer?.start()
        }
    }

    override fun registerRxBus() {
        // Added to disposable so it can be disposed together with the view model's other
        // subscriptions.
        disposable.add(EventBus.getInstance().subscribe<LoginEvent>(LoginEvent::class.java, { onLoginStateChanged(this, it) }, { CLog.error(it.message) }))
    }

    companion object {
        /**
         * The event's content is ignored; only whether AppSettings holds a non-empty credential
         * decides going back.
         */
        private fun onLoginStateChanged(viewModel: RegisterAndBindViewModel, event: LoginEvent) {
            if (!FormatUtils.isEmpty(AppSettings.getUserCredential())) {
                viewModel.goBack()
            }
        }

        private fun triggerSmsCode(vm: RegisterAndBindViewModel) {
            vm.requestSmsCode()
        }
    }

    /**
     * 获取手机验证码
     */
    private fun requestSmsCode() {
        // Requires a non-null phone number, which createSendCodeCommand checks before getting
        // here; the !! throws otherwise.
        sendCodeModel.loadData(NetWorkManager.getInstance().getApiService().sendSmsLoginCode(phoneNumber.get()!!), object : ResultCallback<BaseEntity> {
            override fun onSuccess(data: BaseEntity) {
                // The bundle uses the same keys the activity reads, plus PhoneNumber, so the
                // code-entry screen gets the same bind parameters.
                val bundle = Bundle()
                bundle.putString("PhoneNumber", phoneNumber.get())
                bundle.putInt("type", if (bindType == 1) 1 else 2)
                bundle.putString("unionid", unionId)
                bundle.putString("avatar", avatar)
                bundle.putString("nickname", nickname)
                bundle.putString("gender", gender)
                startContainerActivity(SmsLoginCodeFragment::class.java.canonicalName!!, bundle)
            }

            override fun onError(message: String) {
                // On failure only the message is shown and the screen stays as it is.
                showToast(message)
            }
        })
    }

    fun createSendCodeCommand(context: Context): BindingCommand<Void> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                // Repeated quick taps are dropped, so a burst sends at most one request.
                if (NormalUtil.isFastClick()) {
                    return
                }
                val phone = phoneNumber.get()
                // Only emptiness is checked; a null or empty number shows a toast and sends
                // nothing.
                if (FormatUtils.isEmpty(phone)) {
                    showToast("请输入手机号")
                    return
                }
                sendMessage.set(false)
                // For example, with 30 seconds stored, no new request is made and the code-entry
                // screen opens with the same bundle requestSmsCode builds. At 0 a new code is
                // requested.
                if (BtMarketPrefs.getLoginCountdownTime() > 0) {
                    val bundle = Bundle()
                    bundle.putString("PhoneNumber", phoneNumber.get())
                    bundle.putInt("type", if (bindType == 1) 1 else 2)
                    bundle.putString("unionid", unionId)
                    bundle.putString("avatar", avatar)
                    bundle.putString("nickname", nickname)
                    bundle.putString("gender", gender)
                    startContainerActivity(SmsLoginCodeFragment::class.java.canonicalName!!, bundle)

                } else {
                    triggerSmsCode(this@RegisterAndBindViewModel)
                }

            }
        })
    }
}
