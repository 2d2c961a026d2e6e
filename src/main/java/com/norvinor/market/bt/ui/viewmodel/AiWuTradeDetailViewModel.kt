/*
 * Backs a trade detail screen. loadDetail fetches the trade for tradeId, stores it in tradeEntity,
 * copies its payment fields into shareViewModel, fills the three list adapters and sets the buy
 * button state. The commands read tradeEntity when clicked and do nothing while it is still null.
 * tradeId and shareViewModel must be assigned before loadDetail runs, because shareViewModel is
 * lateinit and reading it unset throws UninitializedPropertyAccessException.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.entity.AiWuTradeEntity
import com.norvinor.market.bt.entity.AiWuTradeEntity.RoleInfoEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.ui.activity.LoginActivity
import event.GameOpenEvent
import app.activities.AppSettings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AiWuTradeDetailViewModel : BaseViewModel() {

    var tradeId = 0

    lateinit var shareViewModel: TradeDetailViewModel

    val tradeEntity = ObservableField<AiWuTradeEntity?>()

    val roleInfoAdapter = ListItemAdapter<RoleInfoEntity?>(
        this, R.layout.item_aiwu_trade_info,
        12
    )

    val screenshotAdapter = ListItemAdapter<String>(
        this, ScreenshotItemViewModel::class.java, R.layout.item_trade_screenshot,
        14
    )

    val detailAdapter = ListItemAdapter<AiWuTradeEntity>(
        this, AiWuTradeItemViewModel::class.java, R.layout.item_aiwu_trade_detail_new,
        13
    )

    private val tradeModel = NormalModel(AiWuTradeEntity::class.java)

    val buyEnabled = ObservableField<Boolean?>(false)

    val buyButtonText = ObservableField<String?>("")

    /**
     * A missing user id or user entity opens login. A logged-in user without credentials gets the
     * bind prompt. Anyone else has the trade's explain text posted with each newline doubled, so
     * "a\nb" becomes "a\n\nb".
     */
    fun getExplainCommand(context: Context): BindingCommand<Any?> {
        return BindingCommand<Any?>(BindingAction {
            val account = AppApplication.getInstance().userEntity
            if (!AppSettings.isUserIdEmpty() && account != null) {
                if (AppSettings.isUserCredentialEmpty()) {
                    NormalUtil.showBindPrompt(context, account)
                    return@BindingAction
                }
                val data = tradeEntity.get()
                if (data != null) {
                    shareViewModel.paramData.postValue(
                        data.explain.replace("\n", "\n\n")
                    )
                }
            } else {
                startActivity(LoginActivity::class.java)
            }
        })
    }

    /**
     * Hands the trade's game title and id to listeners as a GameOpenEvent of type 2, then leaves
     * the screen.
     */
    val buyCommand: BindingCommand<Any?> = BindingCommand<Any?>(BindingAction {
        val data: AiWuTradeEntity? = tradeEntity.get()
        if (data != null) {
            val openEvent = GameOpenEvent()
            val gameEntity: GameEntity = GameEntity()
            gameEntity.setTitle(data.gameName)
            gameEntity.setGameId(data.getGameId())
            openEvent.gameEntity = gameEntity
            openEvent.type = 2
            EventBus.getInstance().post(openEvent)
            goBack()
        }
    })

    fun getLaunchAppCommand(context: Context): BindingCommand<Any?> {
        return BindingCommand<Any?>(BindingAction {
            val data = tradeEntity.get()
            if (data != null) {
                jumpToApp(context, data.appId)
            }
        })
    }

    /**
     * The request runs through tradeModel, so onCleared can drop it; the results only reach the
     * screen through the callbacks below.
     */
    fun loadDetail() {
        tradeModel.loadData(
            NetWorkManager.getInstance().getApiService().getAiwuTradeDetail(this.tradeId),
            object : ResultCallback<AiWuTradeEntity> {
                // On failure only a toast is shown and the dialog is dismissed; tradeEntity keeps
                // its previous value.
                override fun onError(msg: String) {
                    showToast(msg)
                    dismissDialog()
                }

                override fun onSuccess(data: AiWuTradeEntity) {
                    tradeEntity.set(data)

                    shareViewModel.tradeId = data.getAccountId()
                    shareViewModel.amount = data.getMoney()
                    shareViewModel.paymentInfo = data.getAccountName()

                    updateBuyState(data)

                    // The first role entry is given index 1. Screenshots are set only when role
                    // details exist, and they are split on "|", so "a.png|b.png" gives two items
                    // and an empty string gives a single empty item.
                    if (!data.getGameDetail().isEmpty()) {
                        data.getGameDetail().get(0).index = 1
                        roleInfoAdapter.setData(data.getGameDetail())

                        val imgs = data.getImgs().split("|")
                        screenshotAdapter.setData(imgs)
                    }

                    if (!data.getList().isEmpty()) {
                        detailAdapter.setData(data.getList())
                    }

                    finishActivity()
                }
            })
    }

    /***
     * 更新购买状态
     */
    fun updateBuyState(data: AiWuTradeEntity) {
        // A pay status of 1 always wins: the button is disabled with the sold label, and no time
        // checks run.
        if (data.getPayStatus() == 1) {
            buyEnabled.set(false)
            buyButtonText.set("角色已出售")
            return
        }
        // For status 2 or 3 where someone other than the current user is the buyer, the buy time
        // has its slashes turned into dashes to match the pattern. The current time is formatted
        // and parsed again, which drops its milliseconds. For example, a buy at 10:00:00 checked
        // at 10:18:59 gives 18 whole minutes, which keeps the button disabled; at 10:19:00 it
        // gives 19 and falls through.
        if ((data.getPayStatus() == 2 || data.getPayStatus() == 3) && data.getBuyer() != AppSettings.getBtUserId()) {
            //定义时间格式
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            //获取当前时间
            val nowTime: Date = Date(System.currentTimeMillis())
            // SimpleDateFormat.parse throws ParseException if the buy time does not fit the
            // pattern, and nothing here catches it.
            val nowDate: Date? = simpleDateFormat.parse(data.getBuyTime().replace("/", "-"))

            //对比的时间
            val nProDate: Date? = simpleDateFormat.parse(simpleDateFormat.format(nowTime))

            val calendar = Calendar.getInstance()
            calendar.setTime(nowDate)
            val timeInMillis1 = calendar.getTimeInMillis()
            calendar.setTime(nProDate)
            val timeInMillis2 = calendar.getTimeInMillis()
            val between = (timeInMillis2 - timeInMillis1) / 1000 / 60
            if (between <= 18) {
                buyEnabled.set(false)
                buyButtonText.set("角色已有人下单")
                return
            }
        }

        // Any trade not stopped above, including one bought by the current user, is disabled when
        // its buy time is less than 15 minutes ago. For example, a buy 14 minutes back shows the
        // taken-by-others label.
        if (System.currentTimeMillis() - DateUtils.parseTime(
                data.getBuyTime(),
                "yyyy/MM/dd HH:mm:ss"
            ) < 15 * 60 * 1000
        ) {
            buyEnabled.set(false)
            buyButtonText.set("手慢了,角色被他人下单")
            return
        }
        // The button is enabled only when none of the checks above returned early.
        buyEnabled.set(true)
        buyButtonText.set("立即购买")
    }

    /**
     * Releases the model's disposables when this ViewModel is discarded, so a request still
     * running no longer reaches the callbacks.
     */
    override fun onCleared() {
        tradeModel.clearDisposables()
    }

}
