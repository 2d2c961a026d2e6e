/*
 * Loads and shows one trade's detail and lets the user act on it. setTradeId, type and
 * shareViewModel are set first, then loadTrade fetches a TradeEntity. Its success callback stores
 * the entity, copies price data into shareViewModel, and derives the bottom button, contact
 * visibility, follow flag and the screenshot, detail and offer lists. Bound commands check login
 * and credential state, then follow or unfollow, cancel, open an offer dialog, buy through
 * shareViewModel, or open a game or the service page. Detail loading uses tradeModel and every
 * action uses actionModel; both drop their subscriptions in onCleared.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.WebActivity
import event.GameOpenEvent
import app.activities.AppSettings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.max

/**
 * 交易详情ViewModel
 */
class UserTradeDetailViewModel : BaseViewModel() {
    /**
     * Sent with every request. It must be set through setTradeId before loadTrade or any action
     * runs, or the requests carry 0.
     */
    private var tradeId = 0
    /**
     * 详情类型，决定底部按钮的状态
     */
    var type = 0

    /**
     * 交易信息实体
     */
    val tradeEntity = ObservableField<TradeEntity>()

    val screenshotAdapter =
        ListItemAdapter<String>(this, ScreenshotItemViewModel::class.java, R.layout.item_trade_screenshot, 14)
    val detailAdapter =
        ListItemAdapter<TradeEntity>(this, TradeItemViewModel::class.java, R.layout.item_trade_detail_new, 13)
    /**
     * Filled only by refreshOfferList, which holds at most five offers until the list is expanded.
     */
    val offerAdapter =
        ListItemAdapter<TradeEntity.OfferEntity>(this, OfferItemViewModel::class.java, R.layout.item_trade_offer, 10)
    /**
     * 是否显示出价更多
     */
    val moreOfferVis = ObservableField<Boolean>(false)

    /**
     * Used only by loadTrade for the detail request.
     */
    private val tradeModel = NormalModel(TradeEntity::class.java)
    /**
     * Shared by follow, unfollow, cancel and offer requests, so all of them show the same loading
     * and toast handling.
     */
    private val actionModel = NormalModel(BaseEntity::class.java)

    /**
     * 底部按钮是否可以点击
     */
    val buyBtnEnabled = ObservableField<Boolean>(false)
    /**
     * 底部按钮文字
     */
    val buyBtnText = ObservableField<String?>("")

    /**
     * 交易密码提示
     */
    val twoPasswordVzbl = ObservableField<Boolean>(false)

    /**
     * 是否已关注
     */
    val followed = ObservableField<Boolean>(false)

    /**
     * 是否显示联系卖家按钮
     */
    val followVis = ObservableField<Boolean>(false)

    /**
     * 是否待购买
     */
    val offerBtnVis = ObservableField<Boolean>(false)

    /**
     * Fired by createOfferCommand only after the login and credential checks pass; the observing
     * view decides what dialog to show.
     */
    val showOfferDialog = SingleLiveEvent<Unit>()

    /**
     * Fired only when the server accepts an offer in submitOffer.
     */
    val offerSuccessEvent = SingleLiveEvent<Unit>()

    /**
     * 是否存在说明
     */
    var showExplain = ObservableField<Boolean>(false)

    /**
     * 显示全部出价
     */
    val moreOfferCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Passing true puts the full offer list in the adapter, which also sets moreOfferVis
            // to false.
            refreshOfferList(true)
        }
    })

    /**
     * 关注和取消关注
     */
    private fun toggleFollow() {
        // A null value means no request is sent at all.
        val isFollowed = followed.get()

        if (isFollowed != null) {
            val apiService = NetWorkManager.getInstance().getApiService()
            val credential = AppSettings.getBtUserToken()
            // The current state picks the request: if already followed, unfollow is sent;
            // otherwise follow is sent.
            val composer = if (isFollowed) {
                apiService.cancelFollowTrade(credential, tradeId)
            } else {
                apiService.followTrade(credential, tradeId)
            }
            actionModel.loadData(composer, object : ResultCallback<BaseEntity> {
                override fun onStart() {
                    showLoadingDialog()
                }

                override fun onComplete() {
                    closePage()
                }

                override fun onData(data: BaseEntity) {
                    super.onData(data)
                }

                override fun onSuccess(data: BaseEntity) {
                    showToast(data.message)
                    // The captured value is flipped only on success, so a failed request leaves
                    // the follow state as it was.
                    followed.set(!isFollowed)
                }

                override fun onError(message: String) {
                    showToast(message)
                }
            })
        }
    }

    /**
     * Does nothing until loadTrade has stored an entity.
     */
    private fun refreshOfferList(showMore: Boolean) {
        val tradeEntity = this.tradeEntity.get()
        if (tradeEntity != null) {
            // At most five offers are shown unless showMore is set. Example: with 8 offers, 5 are
            // shown and the "more" flag is true. After moreOfferCommand, all 8 are shown and
            // the flag is false.
            if (showMore || tradeEntity.offerList.size <= 5) {
                offerAdapter.setData(tradeEntity.offerList)
            } else {
                offerAdapter.setData(tradeEntity.offerList.subList(0, 5))
            }
            // True only while the list has more than five offers and the adapter holds fewer than
            // all of them.
            moreOfferVis.set(tradeEntity.offerList.size > 5 && offerAdapter.itemCount < tradeEntity.offerList.size)
        }
    }

    /**
     * Dispatches on the exact button text that updateButtonState set. Any text other than the buy
     * and cancel texts, such as the disabled status messages, does nothing on click.
     */
    fun createActionCommand(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val text = buyBtnText.get()
                if (text != null) {
                    when(text) {
                        "立即购买" -> {
                            val userEntity = AppApplication.getInstance().userEntity
                            // If there is no user id or no user, the login page opens with
                            // extra_newlogin set to 1. If there is a user but no credential, the
                            // bind prompt is shown. Only a fully signed-in user posts to
                            // shareViewModel.paramData, whose observer carries on the purchase.
                            if (AppSettings.isUserIdEmpty() || userEntity == null) {
                                val bundle = Bundle()
                                bundle.putInt("extra_newlogin", 1)
                                startActivity(LoginActivity::class.java, bundle)
                            }else if (AppSettings.isUserCredentialEmpty()) {
                                NormalUtil.showBindPrompt(context, userEntity)
                            }else {
                                shareViewModel.paramData.postValue("")
                            }
                        }
                        "取消交易" -> {
                            // Only the confirm button calls cancelTrade; the second button has a
                            // null action, so it just closes the dialog.
                            com.norvinor.market.util.android.NormalUtil.showConfirmDialog(context, "温馨提示", "确定取消交易吗?", "确定", {
                                cancelTrade()
                            }, "我再想想", null)
                        }
                    }
                }
            }
        })
    }

    /**
     * On success this shows a toast and leaves the page through goBack; on failure it only shows
     * the server message.
     */
    fun cancelTrade() {
        actionModel.loadData(NetWorkManager.getInstance().getApiService().cancelTrade(AppSettings.getBtUserToken(), tradeId),
            object : ResultCallback<BaseEntity> {
                override fun onStart() {
                    showLoadingDialog()
                }
                override fun onComplete() {
                    closePage()
                }
                override fun onData(data: BaseEntity) {
                    super.onData(data)
                }

                override fun onSuccess(data: BaseEntity) {
                    showToast("取消交易成功")
                    goBack()
                }

                override fun onError(message: String) {
                    showToast(message)
                }
            })
    }

    /**
     * Same login gate as the buy action, except the login page opens without extras. A missing
     * credential shows the bind prompt and stops before toggleFollow.
     */
    fun createFollowCommand(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val userEntity = AppApplication.getInstance().userEntity
                if (AppSettings.isUserIdEmpty() || userEntity == null) {
                    startActivity(LoginActivity::class.java)
                } else {
                    if (AppSettings.isUserCredentialEmpty()) {
                        NormalUtil.showBindPrompt(context, userEntity)
                        return
                    }
                    toggleFollow()
                }
            }
        })
    }

    fun createOpenGameCommand(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val tradeEntity = this@UserTradeDetailViewModel.tradeEntity.get()
                // Clicks before the detail has loaded do nothing.
                if (tradeEntity != null) {
                    jumpToApp(context, tradeEntity.appId)
                }
            }
        })
    }

    /**
     * Returns [low, high] in the same integer unit as money: low is half the price but never under
     * 600, and high is the price itself. For example, money 5000 gives [2500, 5000] and money 1000
     * gives [600, 1000]. With no entity loaded it returns [0, 0].
     */
    fun getPriceRange(): IntArray {
        val priceRange = IntArray(2)
        val tradeEntity = this.tradeEntity.get()
        if (tradeEntity != null) {
            val price = tradeEntity.money
            val low: Int
            val high: Int
            low = max(price / 2, 600)
            high = price
            priceRange[0] = low
            priceRange[1] = high
        }
        return priceRange
    }

    fun createServiceCommand(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val userEntity = AppApplication.getInstance().userEntity
                // A signed-in user gets WebActivity with a title and URL passed as extras; anyone
                // else is sent to login.
                if (!AppSettings.isUserIdEmpty() && userEntity != null) {
                    val intent = Intent(
                        context,
                        WebActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putString("extra_title", "客服中心")
                    bundle.putString("extra_url", "https://sdk.example/kefu/kefu2.html")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
        })
    }

    /**
     * Reads tradeId and type, so both must be set first. The success path needs shareViewModel to
     * be initialised.
     */
    fun loadTrade() {
        tradeModel.loadData(
            NetWorkManager.getInstance().getApiService()
                .getTradeDetail(tradeId, AppSettings.getBtUserToken()),
            object : ResultCallback<TradeEntity> {
                override fun onStart() {
                    super.onStart()
                }

                override fun onError(message: String) {
                    showToast(message)
                    dismissDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onData(data: TradeEntity) {
                    super.onData(data)
                }

                override fun onSuccess(data: TradeEntity) {
                    // Stored first because updateContactState and refreshOfferList read
                    // tradeEntity rather than data.
                    tradeEntity.set(data)

                    if (data.explain.isNotEmpty()) {
                        showExplain.set(true)
                    } else {
                        showExplain.set(false)
                    }
                    AppLogger.info(" data.AccountName=" + data.accountName)
                    // Fills the shared view model with the trade's amount and account name before
                    // any buy action posts to paramData.
                    shareViewModel.apply {
                        tradeId = data.accountId
                        amount = data.money
                        paymentInfo = data.accountName
                    }
                    updateContactState()
                    // Runs after updateContactState; the two read type independently, so their
                    // order does not matter between them.
                    updateButtonState(data)
                    followed.set(data.followBoolean)
                    if (data.imgs.isNotEmpty()) {
                        // imgs is one string with "|" between entries; for example "a.jpg|b.jpg"
                        // gives two screenshot items.
                        screenshotAdapter.setData(data.imgs.split("|"))
                    }

                    // An empty list skips refreshOfferList, so the offer adapter keeps whatever it
                    // held before.
                    if (data.offerList.isNotEmpty()) {
                        refreshOfferList(false)
                    }
                    if (data.list.isNotEmpty()) {
                        detailAdapter.setData(data.list)
                    }
                    // Called only on success, after every field and adapter has been updated.
                    finishActivity()
                }
            })
    }

    fun createTradeGameCommand(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val tradeEntity = this@UserTradeDetailViewModel.tradeEntity.get()
                if (tradeEntity != null) {
                    val gameOpenEvent = GameOpenEvent()
                    val data = GameEntity()
                    data.title = tradeEntity.gameName
                    data.gameId = tradeEntity.gameId
                    gameOpenEvent.gameEntity = data
                    gameOpenEvent.type = 1
                    EventBus.getInstance().post(gameOpenEvent)
                    (context as Activity).finish()
                }
            }

        })
    }

    /**
     * Null means the input could not be read as a number. The value is in yuan and becomes an
     * integer cent price truncated toward zero; for example 30.5 becomes 3050.
     */
    fun submitOffer(offerMoney: Double?) {
        if (offerMoney == null) {
            showToast("输入的金额格式有误")
            return
        }
        val price = (offerMoney * 100).toInt()

        val priceRange = getPriceRange()
        // The low end is inclusive and the high end exclusive. With money 5000, 25.00 (2500)
        // passes and 50.00 (5000) is rejected. Before loading, the range [0, 0] rejects every
        // non-negative price.
        if (price < priceRange[0] || price >= priceRange[1]) {
            showToast("报价金额应该为：${FormatUtils.formatFenAsYuan(priceRange[0])}元(含) - " +
                    "${FormatUtils.formatFenAsYuan(priceRange[1])}元(不含)")
            return
        }

        actionModel.loadData(NetWorkManager.getInstance().getApiService()
            .offerTrade(AppSettings.getBtUserToken(), tradeId, price), object : ResultCallback<BaseEntity>{
            override fun onStart() {
                showLoadingDialog()
            }

            override fun onComplete() {
                closePage()
            }

            override fun onData(data: BaseEntity) {
                super.onData(data)
            }

            override fun onSuccess(data: BaseEntity) {
                showToast(data.message)
                // A successful offer also marks the trade as followed locally, without a separate
                // follow request.
                followed.set(true)
                offerSuccessEvent.call()
            }

            override fun onError(message: String) {
                showToast(message)
            }
        })
    }

    fun createOfferCommand(context: Context): BindingCommand<Any> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                val userEntity = AppApplication.getInstance().userEntity
                // Same login and credential gate as follow; only a fully signed-in user gets
                // showOfferDialog.
                if (AppSettings.isUserIdEmpty() || userEntity == null) {
                    startActivity(LoginActivity::class.java)
                } else {
                    if (AppSettings.isUserCredentialEmpty()) {
                        NormalUtil.showBindPrompt(context, userEntity)
                        return
                    }
                    showOfferDialog.call()
                }
            }
        })
    }

    /**
     * 根据订单状态更新底部按钮
     */
    fun updateButtonState(data: TradeEntity) {
        // Checks run in a fixed order and the first match wins. Rejected audit (3), user-cancelled
        // audit (4) and sold (payStatus 1) each disable the button and return before type is
        // considered. Only the cases that never return reach the enabled buy text at the end.
        if (data.auditStatus == 3) {
            offerBtnVis.set(false)
            buyBtnEnabled.set(false)
            buyBtnText.set("审核被驳回")
            return
        } else if (data.auditStatus == 4) {
            offerBtnVis.set(false)
            buyBtnEnabled.set(false)
            buyBtnText.set("用户主动取消交易")
            return
        }else if (data.payStatus == 1) {
            offerBtnVis.set(false)
            buyBtnEnabled.set(false)
            buyBtnText.set("角色已出售")
            return
        } else if ((data.payStatus == 2 || data.payStatus == 3) && data.buyer != AppSettings.getBtUserId()) {
            val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val curDate = Date(System.currentTimeMillis())
            // buyTime uses slashes; they are swapped for dashes to match this pattern. A buyTime
            // that still does not match makes parse throw.
            val bt = f.parse(data.buyTime.replace("/", "-"))
            // The current time is formatted and parsed again, so it is cut to whole seconds like
            // buyTime.
            val et = f.parse(f.format(curDate))
            val calendar = Calendar.getInstance()
            calendar.time = bt
            val beginTime = calendar.timeInMillis
            calendar.time = et
            val endTime = calendar.timeInMillis
            // Whole minutes after integer division. For example, 18 min 59 s gives 18 and is still
            // blocked, while 19 min passes. A buyTime in the future gives a negative value and is
            // also blocked.
            val betweenMinute = (endTime - beginTime) / 1000 / 60
            // 他人下单后18分钟内仍视为已被下单
            if (betweenMinute <= 18) {
                offerBtnVis.set(false)
                buyBtnEnabled.set(false)
                buyBtnText.set("角色已有人下单")
                return
            }
        }
        when (type) {
            0 -> {
                // Type 0 blocks buying your own listing. It then blocks for 15 minutes after
                // buyTime, whatever the pay status. Only after both checks does the offer button
                // appear and the code fall through to the buy text.
                if (data.userId == AppSettings.getBtUserId()) {
                    offerBtnVis.set(false)
                    buyBtnEnabled.set(false)
                    buyBtnText.set("不能购买自己发布的账号")
                    return
                }
                if (System.currentTimeMillis() - DateUtils.parseTime(data.buyTime, "yyyy/MM/dd HH:mm:ss") < 15 * 60 * 1000) {
                    buyBtnEnabled.set(false)
                    offerBtnVis.set(false)
                    buyBtnText.set("手慢了,角色被他人下单")
                    return
                }
                offerBtnVis.set(true)
            }
            1 -> {
                // Type 1 never shows the offer button. Your own trade in audit state 1 or 2 gets
                // an enabled cancel button; any other type 1 case falls through to the buy text.
                offerBtnVis.set(false)
                if ((data.auditStatus == 1 || data.auditStatus == 2) && data.userId == AppSettings.getBtUserId()) {
                    //自己发起的交易可以取消
                    buyBtnEnabled.set(true)
                    buyBtnText.set("取消交易")
                    return
                } else if (data.twoPassword.isNotEmpty() && data.buyer == AppSettings.getBtUserId() && data.payStatus == 1) {
                    twoPasswordVzbl.set(true)
                }
            }
        }
        // Every case that does not return ends here. createActionCommand matches these exact button texts, so
        // a new text needs a matching branch there.
        buyBtnEnabled.set(true)
        buyBtnText.set("立即购买")
    }

    /**
     * Type 1 and the user's own trade hide the contact button. Otherwise it is shown, including
     * when no entity is loaded yet.
     */
    fun updateContactState() {
        if (type == 1) {
            followVis.set(false)
            return
        }
        val data = tradeEntity.get()
        if (data != null && data.userId == AppSettings.getBtUserId()) {
            followVis.set(false)
            return
        }
        followVis.set(true)
    }

    /**
     * Must be called before loadTrade and before any action command is used.
     */
    fun setTradeId(tid: Int) {
        tradeId = tid
    }

    /**
     * Drops both models' pending requests so no callback updates this view model after it is
     * cleared.
     */
    override fun onCleared() {
        tradeModel.clearDisposables()
        actionModel.clearDisposables()
    }

    /**
     * Must be assigned before loadTrade succeeds or the buy action runs; reading it earlier throws
     * the lateinit access exception.
     */
    lateinit var shareViewModel : TradeDetailViewModel
}
