/*
 * Drives one list row that shows up to three vouchers. initData turns the bound Voucher3Entity
 * into a hint text, a usability flag and visibility flags for each slot, and the layout reads
 * these through the getters. Each slot's command reads those values back: createClaimCommand
 * either claims the voucher over the network or opens the supported-game screen, and
 * createOpenCommand opens that screen only when the slot is usable. A successful claim rewrites
 * the slot's hint and flag, so the same button then opens the game list. initData must run before
 * any command fires, because the commands rely on the fields it sets.
 */
package com.norvinor.market.bt.ui.voucher

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableField
import app.activities.AppSettings
import app.callback.ResultCallback
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.Voucher3Entity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.ui.activity.LoginActivity

class VoucherViewModel : BaseItemViewModel<Voucher3Entity>() {

    /**
     * Each hint holds either the claim label or the use label. createClaimCommand compares against
     * the exact claim literal, so any change to that text must be made in both places.
     */
    private val operationHint1 = ObservableField<String>()
    private val operationHint2 = ObservableField<String>()
    private val operationHint3 = ObservableField<String>()
    /**
     * A slot's flag is true only when the user has both a user id and a credential and the voucher
     * has a non-empty code, or after a claim for that slot succeeds.
     */
    private val canUse1 = ObservableField<Boolean>()

    private val canUse2 = ObservableField<Boolean>()

    private val canUse3 = ObservableField<Boolean>()

    /**
     * Only the second and third slots have visibility flags, and initData sets them from the
     * voucher count.
     */
    private val isShowSecond = ObservableField<Boolean>()

    private val isShowThird = ObservableField<Boolean>()

    // 领取代金券
    private val commonModel: NormalModel<CommonEntity> = NormalModel(
        CommonEntity::class.java
    )

    /**
     * Fills slots in order from the voucher list. For example, if the user is signed in and there
     * are two vouchers with codes "" and "A1", slot 1 gets the claim label and false, slot 2 gets
     * the use label and true, and the third slot is hidden.
     */
    override fun initData() {
        val entity = item

        entity?.let {
            val v = entity.voucher
            if (v.size == 1) {
                // 只有一张代金券
                isShowSecond.set(false)
                isShowThird.set(false)
                // A missing user id or credential forces the claim label whatever the code holds.
                // Otherwise a non-empty code marks the voucher as already claimed.
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint1.set("点击领取")
                    canUse1.set(false)
                } else {
                    if (v[0].code.isNullOrEmpty()) {
                        operationHint1.set("点击领取")
                        canUse1.set(false)
                    } else {
                        operationHint1.set("去使用")
                        canUse1.set(true)
                    }
                }
            }

            // The size checks are separate ifs that match exactly 1, 2 or 3. A list of any other
            // size sets none of the fields.
            if (v.size == 2) {
                // 只有两张代金券
                isShowSecond.set(true)
                isShowThird.set(false)
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint1.set("点击领取")
                    canUse1.set(false)
                } else {
                    if (v[0].code.isNullOrEmpty()) {
                        operationHint1.set("点击领取")
                        canUse1.set(false)
                    } else {
                        operationHint1.set("去使用")
                        canUse1.set(true)
                    }
                }
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint2.set("点击领取")
                    canUse2.set(false)
                } else {
                    if (v[1].code.isNullOrEmpty()) {
                        operationHint2.set("点击领取")
                        canUse2.set(false)
                    } else {
                        operationHint2.set("去使用")
                        canUse2.set(true)
                    }
                }

            }

            if (v.size == 3) {
                // 三张代金券
                isShowSecond.set(true)
                isShowThird.set(true)
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint1.set("点击领取")
                    canUse1.set(false)
                } else {
                    if (v[0].code.isNullOrEmpty()) {
                        operationHint1.set("点击领取")
                        canUse1.set(false)
                    } else {
                        operationHint1.set("去使用")
                        canUse1.set(true)
                    }
                }
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint2.set("点击领取")
                    canUse2.set(false)
                } else {
                    if (v[1].code.isNullOrEmpty()) {
                        operationHint2.set("点击领取")
                        canUse2.set(false)
                    } else {
                        operationHint2.set("去使用")
                        canUse2.set(true)
                    }
                }
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint3.set("点击领取")
                    canUse3.set(false)
                } else {
                    if (v[2].code.isNullOrEmpty()) {
                        operationHint3.set("点击领取")
                        canUse3.set(false)
                    } else {
                        operationHint3.set("去使用")
                        canUse3.set(true)
                    }
                }
            }
        }
    }

    /**
     * Takes a 0-based position, while the commands use slots 1 to 3. An index at or past the end
     * falls back to the first voucher; for example, size 2 with index 2 returns voucher[0].
     */
    fun voucherAt(index: Int): VoucherEntity {
        val v = item
        return if (v != null) {
            if (v.voucher.size <= index) {
                // 越界
                v.voucher[0]
            } else {
                v.voucher[index]
            }
        } else {
            item?.voucher!!.get(0)
        }
    }

    fun getOperationHint1(): ObservableField<String> {
        return operationHint1
    }

    fun getOperationHint2(): ObservableField<String> {
        return operationHint2
    }

    fun getOperationHint3(): ObservableField<String> {
        return operationHint3
    }

    /**
     * Builds the click action for a slot's open button, which uses the usability flag rather than
     * the hint text.
     */
    fun createOpenCommand(index: Int, context: Context): BindingCommand<Any> {
        return BindingCommand(
            BindingAction {
                // An index outside 1 to 3 counts as unusable, so nothing is opened.
                val canUse = when (index) {
                    1 -> {
                        canUse1.get()!!
                    }
                    2 -> {
                        canUse2.get()!!
                    }
                    3 -> {
                        canUse3.get()!!
                    }
                    else -> {
                        false
                    }
                }
                if (canUse) {
                    val intent =
                        Intent(context, MonthlyCardSupportGameActivity::class.java)
                    context.startActivity(intent)
                }
            }
        )
    }

    fun getCanUse1(): ObservableField<Boolean> {
        return canUse1
    }

    fun getCanUse2(): ObservableField<Boolean> {
        return canUse2
    }

    fun getCanUse3(): ObservableField<Boolean> {
        return canUse3
    }

    fun getIsShowSecond(): ObservableField<Boolean> {
        return isShowSecond
    }

    fun getIsShowThird(): ObservableField<Boolean> {
        return isShowThird
    }

    /**
     * Builds the click action for a slot's claim/use button. The current hint text decides whether
     * a tap claims the voucher or opens the game list.
     */
    fun createClaimCommand(index: Int, context: Context): BindingCommand<Any> {
        return BindingCommand(
            BindingAction {
                // An index outside 1 to 3 yields "", which is not the claim label, so the tap goes
                // to the else branch and opens the game list.
                val status = when (index) {
                    1 -> {
                        operationHint1.get()
                    }
                    2 -> {
                        operationHint2.get()
                    }
                    3 -> {
                        operationHint3.get()
                    }
                    else -> {
                        ""
                    }
                }
                if ("点击领取" == status) {
                    val myUserEntity = AppApplication.getInstance().userEntity

                    // A missing user id or cached user entity sends the user to login first. The
                    // credential is checked only after that, so showBindPrompt always
                    // receives a non-null entity.
                    if (AppSettings.isUserIdEmpty() || myUserEntity == null) {
                        viewModel?.startActivity(LoginActivity::class.java)
                        return@BindingAction
                    }

                    // By this point the user is known, so a missing credential shows the bind
                    // prompt instead of sending a claim request.
                    if (AppSettings.isUserCredentialEmpty()) {
                        NormalUtil.showBindPrompt(context, myUserEntity)
                        return@BindingAction
                    }

                    // Slot n claims the voucher at position n - 1; for example, slot 3 sends the
                    // id of voucher[2].
                    commonModel.loadData(
                        NetWorkManager.getInstance().apiService.getVoucher(
                            item?.voucher?.get(index - 1)?.id!!
                        ),
                        object : ResultCallback<CommonEntity> {

                            // onStart, onData and onComplete only delegate to the base callback,
                            // so the slot's state changes only in onSuccess.
                            override fun onStart() {
                                super.onStart()
                            }

                            override fun onData(data: CommonEntity) {
                                super.onData(data)
                            }

                            // An error only shows the message and leaves the hint on the claim
                            // label, so the user can tap again.
                            override fun onError(message: String) {
                                showMessage(message)
                            }

                            override fun onComplete() {
                                super.onComplete()
                            }

                            override fun onSuccess(data: CommonEntity) {
                                // 领取成功
                                if (data.code == 0) {
                                    when (index) {
                                        1 -> {
                                            operationHint1.set("去使用")
                                            operationHint1.notifyChange()
                                            canUse1.set(true)
                                            canUse1.notifyChange()

                                        }
                                        2 -> {
                                            operationHint2.set("去使用")
                                            operationHint2.notifyChange()
                                            canUse2.set(true)
                                            canUse2.notifyChange()
                                        }
                                        3 -> {
                                            operationHint3.set("去使用")
                                            operationHint3.notifyChange()
                                            canUse3.set(true)
                                            canUse3.notifyChange()
                                        }
                                    }
                                }
                                showMessage(data.message)
                            }
                        }
                    )
                } else {
                    // 已领取,打开支持的游戏列表
                    val intent =
                        Intent(context, MonthlyCardSupportGameActivity::class.java)
                    context.startActivity(intent)
                }
            }
        )
    }
}
