/*
 * Backs a recharge screen where the user either taps a preset amount or types a custom one, then
 * pays through a cashier dialog. Construction starts a request for the preset amounts. When it
 * succeeds, loadState becomes 1, and its forever-observer copies moneyList into
 * moneyListObservable for the bound list. Preset taps (createSelectCommand) and typing
 * (amountWatcher) both write the shared amount in yuan and keep selectedMoney, payLabel and
 * payEnabled in step, while typed amounts also trigger a bonus lookup that fills hintMessage.
 * createPayCommand reads amount, converts it to cents and hands it to the Alipay or WeChat path of
 * PayHelper.
 */
package com.norvinor.market.bt.ui.recharge

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.RechargeMoney
import com.norvinor.market.bt.entity.RechargeMoneyList
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.util.PayHelper
import com.norvinor.market.main.ui.user.NormalCashierDialog
import com.umeng.socialize.utils.DeviceConfigInternal
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class RechargeInfoViewModel : BaseActivityViewModel() {
    /**
     * Amount to pay in yuan, shared by typing, preset selection and payment; 0 means nothing is
     * chosen, and createPayCommand refuses to pay at 0.
     */
    var amount = 0
    /**
     * Selected preset in cents as passed to createSelectCommand, or 0 when none is selected; the
     * catch branch of amountWatcher reads it to decide whether an unparsable input clears the
     * whole selection.
     */
    val selectedMoney = ObservableField<Int>()
    private val bonusText = ObservableField<String>()
    private val giveText = ObservableField<String>()
    val payLabel = ObservableField<String>()
    val amountInput = ObservableField<String>()
    val hintMessage = ObservableField<String>()
    val appId: String = "42"
    val payUserId: String = ""
    val payEnabled = ObservableField<Boolean>()
    val payUtil: PayHelper by lazy {
        PayHelper()
    }
    var moneyList: List<RechargeMoney> = ArrayList()
    val moneyListObservable = ObservableField<List<RechargeMoney>>()
    /**
     * Set to 1 only after a non-empty preset list arrives; the observer in init reacts to that
     * value.
     */
    private val loadState = MutableLiveData(0)

    init {
        // 加载充值金额列表
        this.loadRechargeMoneys()

        // 设置各个Observable的初始值
        selectedMoney.set(0)
        payLabel.set("请选择充值金额")
        amountInput.set("")
        payEnabled.set(false)
        // Publishes whatever moneyList holds at this point; a later successful load reaches the
        // view through the loadState observer below.
        moneyListObservable.set(moneyList)

        // 金额列表加载完成后刷新列表
        loadState.observeForever(Observer<Int?> { integer ->
            if (integer != null && integer == 1) {
                moneyListObservable.set(moneyList)
            }
        })
    }

    val amountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        // Parses the typed yuan amount and clamps it to 1..30000. For example, "40000" becomes
        // 30000 with a toast and a bonus query for 3000000 cents, "50" gives the label 充值￥50元 and
        // queries 5000, and "0" zeroes the state and returns without a query.
        override fun afterTextChanged(editable: Editable) {
            try {
                // 查询自定义金额有没有爱心
                val inputAmount = editable.toString()
                // The first typed character drops any preset selection, so the typed value takes
                // over.
                if (inputAmount.length == 1) {
                    selectedMoney.set(0)
                }
                // Empty or non-numeric text makes Integer.valueOf throw, which lands in the catch
                // block below.
                amount = Integer.valueOf(inputAmount)

                // 最大只能充值30000
                if (amount > 30000) {
                    payEnabled.set(true)
                    showToast("充值金额过大，请土豪慢慢来")
                    amount = 30000
                    amountInput.set("30000")
                    payLabel.set("充值￥30000元")
                } else if (amount < 1) {
                    amount = 0
                    amountInput.set("0")
                    payEnabled.set(false)
                    payLabel.set("请选择充值金额")
                    return
                } else {
                    payEnabled.set(true)
                    amountInput.set(amount.toString())
                    payLabel.set("充值￥" + amount + "元")
                }

                // The bonus lookup is sent in cents, so yuan are multiplied by 100.
                val money = amount * 100
                queryLoveMoney(money)
            } catch (e: Exception) {
                // With no preset selected, an unparsable input clears amount and disables pay;
                // with a preset still selected, its amount stays in effect and pay stays enabled.
                hintMessage.set("")
                val selected = selectedMoney.get()
                if (selected != null && selected == 0) {
                    amount = 0
                    amountInput.set("")
                    payEnabled.set(false)
                    payLabel.set("请选择充值金额")
                } else {
                    payEnabled.set(true)
                }
            }
        }
    }

    /**
     * Posts the cent amount. On code 0 the returned message becomes the hint, the specific
     * already-claimed message clears the hint, and any other reply leaves the hint as it was.
     */
    private fun queryLoveMoney(money: Int) {
        // 查询自定义金额有没有爱心
        HttpRequestFactory.createPostRequest(
                "https://pay.host.example/Get.aspx",
                DeviceConfigInternal.context
            )
            .params("Act", "getLoveMoneyByPayMoney")
            .params("Money", money)
            .execute(object : ErrorToastCallback<CommonEntity>(DeviceConfigInternal.context) {
                // Reads the body once as text and maps it to CommonEntity; a missing body yields
                // null.
                override fun convertResponse(response: Response): CommonEntity? {
                    val responseBody = response.body()
                    val string = responseBody?.string()
                    if (string != null) {
                        val value = JsonUtils.fromJson(
                            string,
                            CommonEntity::class.java
                        )
                        return value
                    }
                    return null
                }

                override fun onSuccess(response: HttpResponse<CommonEntity>) {
                    val body = response.body()
                    if (body!!.code == 0) {
                        hintMessage.set(body.message)
                    } else if (body.message != null && !body.message.isBlank()) {
                        // 当提示信息为“您已领取过该代金劵”则自动清除其他提示的爱心
                        if (body.message == "您已领取过该代金劵") {
                            hintMessage.set("")
                        }
                    }
                }
            })
    }

    /**
     * Fetches the preset amounts. Only a reply with code 0 and a non-empty data list replaces
     * moneyList and signals loadState, so errors, other codes or empty lists keep the previous
     * list.
     */
    private fun loadRechargeMoneys() {
        HttpRequestFactory.createPostRequest(
                "https://pay.host.example/RechargeMoney.aspx",
                DeviceConfigInternal.context
            )
            .execute(object : ErrorToastCallback<RechargeMoneyList>(DeviceConfigInternal.context) {
                override fun convertResponse(response: Response): RechargeMoneyList? {
                    val value: RechargeMoneyList?
                    if (response.body() != null) {
                        value = JsonUtils.fromJson(
                            response.body()!!.string(),
                            RechargeMoneyList::class.java
                        )
                    } else {
                        value = null
                    }
                    return value
                }

                override fun onError(response: HttpResponse<RechargeMoneyList>?) {
                    super.onError(response)
                }

                override fun onSuccess(response: HttpResponse<RechargeMoneyList>) {
                    val message = response.body()
                    if (message != null && message.code == 0) {
                        val data = message.data
                        if (!data.isEmpty()) {
                            moneyList = data
                            loadState.setValue(1)
                        }
                    }
                }
            })
    }

    /**
     * Returns the bonus for a preset only when money equals contrastMoney, scanning for the first
     * entry with that money. For example, (5000, 5000) with an entry of money 5000 and giveMoney
     * 500 returns 500, while (5000, 10000) or no match returns 0.
     */
    fun findGiveMoney(money: Int, contrastMoney: Int): Int {
        if (money != contrastMoney) {
            return 0
        }
        // moneyListObservable is set in init, so get() is non-null here; an empty list returns 0
        // before any indexing.
        if (moneyListObservable.get()!!.size <= 0) {
            return 0
        }

        val size = moneyListObservable.get()!!.size
        var j = 0
        while (true) {
            val rechargeMoney = moneyListObservable.get()!!
                .get(j)
            if (money == rechargeMoney.money) {
                return moneyListObservable.get()!!
                    .get(j).giveMoney
            }
            if (j == size - 1) {
                return 0
            }
            j++
        }
    }

    /**
     * Uses the same match as findGiveMoney but formats the result as a label. Above 99999 the
     * bonus is shown in units of ten thousand with integer division, so 150000 becomes 送15万爱心; 1
     * to 99999 prints as is, e.g. 送500爱心; 0 or a mismatch gives an empty string.
     */
    fun formatGiveMoney(money: Int, contrastMoney: Int): String {
        if (money != contrastMoney) {
            return ""
        }
        var giftMoney = 0
        if (moneyListObservable.get()!!.size > 0) {
            val size = moneyListObservable.get()!!.size
            var j = 0
            while (true) {
                val rechargeMoney = moneyListObservable.get()!!
                    .get(j)
                if (money == rechargeMoney.money) {
                    giftMoney = moneyListObservable.get()!!
                        .get(j).giveMoney
                    break
                }
                if (j == size - 1) {
                    break
                }
                j++
            }
        }
        var giveMoneyStr = ""
        if (giftMoney > 99999) {
            giveMoneyStr = "送" + (giftMoney / 10000) + "万爱心"
        } else if (giftMoney > 0) {
            giveMoneyStr = "送" + giftMoney + "爱心"
        }
        return giveMoneyStr
    }

    /**
     * The properties below return the same instances as the fields, not copies.
     */
    val amountTextWatcher: TextWatcher
        get() = this.amountWatcher

    val selectedMoneyObservable: ObservableField<Int>
        get() = this.selectedMoney

    val bonusTextObservable: ObservableField<String>
        get() = this.bonusText

    val giveTextObservable: ObservableField<String>
        get() = this.giveText

    val payLabelObservable: ObservableField<String>
        get() = this.payLabel

    val hintMessageObservable: ObservableField<String>
        get() = hintMessage

    val payEnabledObservable: ObservableField<Boolean>
        get() = this.payEnabled


    /**
     * Builds the tap action for one preset in cents. Tapping the selected preset again deselects
     * it and resets amount to 0; otherwise it selects it and sets amount to money/100, so 10000
     * gives 100 yuan and the label 充值￥100元. Either way the typed input is cleared first.
     */
    fun createSelectCommand(money: Int): BindingCommand<Void> {
        return BindingCommand(
            object : BindingAction {
                override fun call() {
                    amountInput.set("")
                    var amountValue = 0
                    if (selectedMoney.get() != null && money == selectedMoney.get()) {
                        payEnabled.set(false)
                        selectedMoney.set(0)
                        payLabel.set("请选择充值金额")
                        amountValue = 0
                    } else {
                        payEnabled.set(true)
                        selectedMoney.set(money)
                        amountValue = money / 100
                        payLabel.set("充值￥" + (money / 100) + "元")
                    }
                    amount = amountValue
                }
            })
    }

    /**
     * payUtil is lazy, so this access creates it if no payment was started earlier.
     */
    override fun onCleared() {
        payUtil.reset()
    }

    /**
     * context is cast to Activity for the dialog and the Alipay call, so the caller must pass an
     * Activity.
     */
    fun createPayCommand(context: Context): BindingCommand<Void> {
        return BindingCommand(
            object : BindingAction {
                override fun call() {
                    if (amount <= 0) {
                        showToast("请选择充值金额")
                        return
                    }
                    val money = amount * 100
                    // The label counts 爱心 at 100 per yuan: 50 yuan shows 充值5000爱心, and from 1000
                    // yuan it switches to 万 units, so 1500 yuan shows 充值15万爱心.
                    val message = if (amount > 999) {
                        "充值" + (amount / 100) + "万爱心"
                    } else {
                        "充值" + money + "爱心"
                    }
                    // The first callback starts Alipay directly; the second builds a WeChat intent
                    // and launches it through startIntent. Both pass the amount in cents.
                    NormalCashierDialog.show(
                        context as Activity,
                        message,
                        money.toLong(),
                        {
                            payUtil.startAlipayPay(
                                context as Activity,
                                "",
                                "充值爱心",
                                "25",
                                "",
                                "",
                                appId,
                                money,
                                "25",
                                "25",
                                payUserId,
                                1
                            )
                        },
                        {
                            val intent = payUtil.buildWeChatPayIntent(
                                context,
                                "",
                                "充值爱心",
                                "25",
                                "",
                                "",
                                appId,
                                money, "25",
                                "25",
                                payUserId,
                                1
                            )
                            startIntent(intent)
                        }
                    )
                }
            }
        )
    }
}
