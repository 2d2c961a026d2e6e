/*
 * Backs one list item that shows up to three vouchers for a game. initData reads the bound
 * Voucher3Entity and, for each slot, sets a button label, a held flag and whether slots two and
 * three are visible. Layout bindings get click handlers from getClaimCommand and getVoucher, which
 * wrap ClaimAction and JumpAction around a 1-based slot index. ClaimAction sends the user to log
 * in or bind, requests the voucher through the shared model, or opens the game by appId.
 * ClaimCallback then moves the slot to its held state. The actions read fields that initData sets,
 * so initData has to run first.
 */
package com.norvinor.market.bt.ui.voucher

import android.content.Context
import androidx.databinding.ObservableField
import app.activities.AppSettings
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.Voucher3Entity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.util.JumpTypeUtil

class GameVoucherViewModel : BaseItemViewModel<Voucher3Entity>() {
    /**
     * Each label holds either "点击领取" (claimable) or "去使用" (held). ClaimAction branches on this
     * exact text, so a changed string here must also change there.
     */
    var operationHint1 = ObservableField<String>()
    var operationHint2 = ObservableField<String>()
    var operationHint3 = ObservableField<String>()
    /**
     * A flag stays null for any slot initData does not reach, for example slots two and three when
     * only one voucher is present.
     */
    var isHadVoucher1 = ObservableField<Boolean>()
    var isHadVoucher2 = ObservableField<Boolean>()
    var isHadVoucher3 = ObservableField<Boolean>()

    //是否显示第二张代金劵
    var isShowSecond = ObservableField<Boolean>()
    //是否显示第三张代金劵
    var isShowThird = ObservableField<Boolean>()
    /**
     * Taken from the first voucher only, so every slot opens the same game.
     */
    private var appId: Long = 0
    /**
     * One model is shared by all ClaimActions of this item, and its responses are parsed as
     * CommonEntity.
     */
    private val model = NormalModel(CommonEntity::class.java)
    /**
     * Only lists of exactly one, two or three vouchers are handled; an empty or longer list leaves
     * every field untouched. Example: logged in, two vouchers, voucher[0].code "X" and
     * voucher[1].code null gives slot one "去使用"/true, slot two "点击领取"/false, and slot three
     * hidden.
     */
    override fun initData() {
        val data = item
        if (data != null) {
            if (data.voucher.size == 1) {
                appId = data.voucher[0].appId
                isShowSecond.set(false)
                isShowThird.set(false)

                //未登录
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint1.set("点击领取")
                    isHadVoucher1.set(false)
                } else {
                    //判断code是否存在
                    if (data.voucher[0].code.isNullOrEmpty()) {
                        operationHint1.set("点击领取")
                        isHadVoucher1.set(false)
                    } else {
                        operationHint1.set("去使用")
                        isHadVoucher1.set(true)
                    }
                }
            }
            if (data.voucher.size == 2) {
                appId = data.voucher[0].appId
                isShowSecond.set(true)
                isShowThird.set(false)

                //未登录
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint1.set("点击领取")
                    isHadVoucher1.set(false)
                } else {
                    //判断code是否存在
                    if (data.voucher[0].code.isNullOrEmpty()) {
                        operationHint1.set("点击领取")
                        isHadVoucher1.set(false)
                    } else {
                        operationHint1.set("去使用")
                        isHadVoucher1.set(true)
                    }
                }
                //未登录
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint2.set("点击领取")
                    isHadVoucher2.set(false)
                } else {
                    //判断code是否存在
                    if (data.voucher[1].code.isNullOrEmpty()) {
                        operationHint2.set("点击领取")
                        isHadVoucher2.set(false)
                    } else {
                        operationHint2.set("去使用")
                        isHadVoucher2.set(true)
                    }
                }
            }
            if (data.voucher.size == 3) {
                appId = data.voucher[0].appId
                isShowSecond.set(true)
                isShowThird.set(true)

                //未登录
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint1.set("点击领取")
                    this.isHadVoucher1.set(false)
                } else {
                    //判断code是否存在
                    if (data.voucher[0].code.isNullOrEmpty()) {
                        operationHint1.set("点击领取")
                        isHadVoucher1.set(false)
                    } else {
                        operationHint1.set("去使用")
                        isHadVoucher1.set(true)
                    }
                }
                //未登录
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint2.set("点击领取")
                    isHadVoucher2.set(false)
                } else {
                    //判断code是否存在
                    if (data.voucher[1].code.isNullOrEmpty()) {
                        operationHint2.set("点击领取")
                        isHadVoucher2.set(false)
                    } else {
                        operationHint2.set("去使用")
                        isHadVoucher2.set(true)
                    }
                }
                //未登录
                if (AppSettings.isUserIdEmpty() || AppSettings.isUserCredentialEmpty()) {
                    operationHint3.set("点击领取")
                    isHadVoucher3.set(false)
                } else {
                    //判断code是否存在
                    if (data.voucher[2].code.isNullOrEmpty()) {
                        operationHint3.set("点击领取")
                        isHadVoucher3.set(false)
                    } else {
                        operationHint3.set("去使用")
                        isHadVoucher3.set(true)
                    }
                }
            }
        }
    }

    /**
     * Uses a 0-based index, unlike the 1-based actions. An index at or past the end falls back to
     * the first voucher: with two vouchers, get(2) returns voucher[0]. A negative index, an empty
     * list or a null item or list throws.
     */
    fun get(index: Int): VoucherEntity {
        return item?.voucher?.run {
            if (size <= index) {
                this[0]
            } else {
                this[index]
            }
        } ?: item?.voucher?.get(0)!!
    }

    /**
     * Builds a new command on each call, capturing the given context and the 1-based slot index.
     */
    fun getClaimCommand(index: Int, context: Context) =
        BindingCommand<Any>(ClaimAction(index, this, context))

    /**
     * Despite its name, this returns the jump command, which only opens the game for a held slot.
     */
    fun getVoucher(index: Int, context: Context) =
        BindingCommand<Any>(JumpAction(index, this, context))

    class JumpAction(
        private val index: Int,
        private val viewModel: GameVoucherViewModel,
        private val context: Context
    ) : BindingAction {
        override fun call() {
            // The index is 1-based. The !! requires initData to have set this slot's flag
            // first; indexes outside 1..3 never jump.
            val isEnabled = when (index) {
                1 -> viewModel.isHadVoucher1.get()!!
                2 -> viewModel.isHadVoucher2.get()!!
                3 -> viewModel.isHadVoucher3.get()!!
                else -> false
            }

            if (isEnabled) {
                //跳转app
                JumpTypeUtil.jumpByJumpId(context, viewModel.appId)
            }
        }

    }

    class ClaimAction(
        private val index: Int,
        private val viewModel: GameVoucherViewModel,
        private val context: Context
    ) : BindingAction {
        override fun call() {
            // Any index outside 1..3 yields "", which then falls through to the jump branch.
            val showText = when (index) {
                1 -> viewModel.operationHint1.get()
                2 -> viewModel.operationHint2.get()
                3 -> viewModel.operationHint3.get()
                else -> ""
            }

            // Only the claimable label triggers a claim. Any other text, including a null label,
            // opens the game instead.
            if (showText == "点击领取") {
                val userEntity = AppApplication.getInstance().userEntity
                // A missing user id or cached user entity leads to login. A user with no
                // credential gets the bind prompt. Only a fully logged-in user reaches the
                // request.
                if (AppSettings.isUserIdEmpty() || userEntity == null) {
                    //跳转到登陆界面
                    viewModel.viewModel?.startActivity(LoginActivity::class.java)
                } else if (AppSettings.isUserCredentialEmpty()) {
                    NormalUtil.showBindPrompt(context, userEntity)
                } else {
                    // The slot index is converted to 0-based to pick the voucher id. The !! throws
                    // if the item, list or id is missing.
                    viewModel.model.loadData(
                        NetWorkManager.getInstance().apiService
                            .getVoucher(viewModel.item?.voucher?.get(index - 1)?.id!!),
                        ClaimCallback(index, viewModel)
                    )
                }
            } else {
                //跳转APP
                JumpTypeUtil.jumpByJumpId(context, viewModel.appId)
            }
        }

        /**
         * Receives the claim result for one slot. Only a response code of 0 changes the slot's
         * state.
         */
        class ClaimCallback(
            private val index: Int,
            private val viewModel: GameVoucherViewModel
        ) : ResultCallback<CommonEntity> {
            override fun onSuccess(entity: CommonEntity) {
                if (entity.code == 0) {
                    when (index) {
                        1 -> {
                            viewModel.operationHint1.set("去使用")
                            // ObservableField.set notifies observers only when the value changes,
                            // so notifyChange forces the bound views to refresh even if the value
                            // was already equal.
                            viewModel.operationHint1.notifyChange()
                            viewModel.isHadVoucher1.set(true)
                            viewModel.isHadVoucher1.notifyChange()
                        }
                        2 -> {
                            viewModel.operationHint2.set("去使用")
                            viewModel.operationHint2.notifyChange()
                            viewModel.isHadVoucher2.set(true)
                            viewModel.isHadVoucher2.notifyChange()
                        }
                        3 -> {
                            viewModel.operationHint3.set("去使用")
                            viewModel.operationHint3.notifyChange()
                            viewModel.isHadVoucher3.set(true)
                            viewModel.isHadVoucher3.notifyChange()
                        }
                    }
                }
                // The server message is shown for every response, whether the claim succeeded or
                // not.
                viewModel.showToast(entity.message)
            }

            override fun onError(message: String) {
                // A failed request leaves the slot claimable and only shows the error text.
                viewModel.showToast(message)
            }
        }
    }
}
