/*
 * Shows one gift in whichever of two item layouts the view was inflated from, and runs the claim
 * flow for it. bindItem tries both binding classes on the same itemView, takes each widget from
 * whichever one bound, fills text and button state from the GiftEntity, and sets two click
 * handlers. The collect button checks the remaining count, then login, then either a reservation
 * (gameStatus 3) or install status, and only then calls requestGiftCodeMessage. Its server reply
 * decides whether requestGiftCode runs at once, after a confirmation dialog, or not at all.
 * Reserving goes through reserveGame and ReserveGameCallback, which records the reservation under
 * the key from buildSubscribeKey and then continues into the claim.
 */
package com.norvinor.market.main.holder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import config.ApiConfig
import config.HttpConfig
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.databinding.ItemAppDetailGiftBinding
import com.norvinor.market.databinding.ModuleItemWelfareGiftStyle35Binding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.game.AppDetailGiftDetailDialog
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.work.util.getGiftKey
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory
import app.log.logError
import model.HttpResponse
import okhttp3.Response
import com.lxj.xpopup.XPopup
import app.activities.AppSettings

class ModuleWelfareGiftStyle35ViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {

    /**
     * Reassigned on each bindItem; appDetailBinding being non-null is also what tells the detail
     * dialog which layout it came from.
     */
    private var styleBinding: ModuleItemWelfareGiftStyle35Binding? = null
    private var appDetailBinding: ItemAppDetailGiftBinding? = null

    override fun bindItem(itemData: ModuleItemModel?) {
        // Null item data or a non-gift viewData leaves the view as it is.
        val entity = itemData?.viewData as? GiftEntity ?: return
        try {
            // bind throws when itemView lacks this layout's required children; swallowing it lets
            // the other layout's binding be tried.
            styleBinding = ModuleItemWelfareGiftStyle35Binding.bind(itemView)
        } catch (e: Exception) {
        }
        try {
            appDetailBinding = ItemAppDetailGiftBinding.bind(itemView)
        } catch (e: Exception) {
        }
        // Only logs; the elvis returns below then end the bind.
        if (styleBinding == null && appDetailBinding == null) {
            logError("binding is null")
        }
        // Only the style layout has an icon, so the app-detail layout shows none.
        styleBinding?.iconView?.loadAppIcon(entity.appIcon)
        // Each widget comes from the style binding first, then the app-detail one; if either
        // layout lacks any of the five, the bind stops before any text is set.
        val titleView = styleBinding?.titleView ?: appDetailBinding?.titleView ?: return
        val surplusView = styleBinding?.surplusView ?: appDetailBinding?.surplusView ?: return
        val receivedView = styleBinding?.receivedView ?: appDetailBinding?.receivedView ?: return
        val btnCollect = styleBinding?.btnCollect ?: appDetailBinding?.btnCollect ?: return
        val contentView = styleBinding?.contentView ?: appDetailBinding?.contentView ?: return
        // Every "|" is removed from the gift name, not just the first.
        titleView.text = entity.giftName.replace("|", "")
        contentView.text = entity.giftContent
        surplusView.text = StringBuilder("").append("剩余 ").append(entity.giftSurplusCount).append(" 份")
        // A shared gift with stock shows the unlimited text; otherwise the claimed count is total
        // minus surplus, e.g. total 100 and surplus 30 gives "已领 70 份".
        if (entity.isShare == 1 && entity.giftSurplusCount >= 1) {
            receivedView.text = "通用礼包，无限制"
        } else {
            receivedView.text = StringBuilder().append("已领 ")
                .append(entity.giftTotalCount - entity.giftSurplusCount).append(" 份")
        }
        // The button is enabled only while surplus is above zero; zero or a negative count shows
        // it as finished.
        if (entity.giftSurplusCount > 0) {
            btnCollect.text = "领取"
            btnCollect.isEnabled = true
        } else {
            btnCollect.text = "已领完"
            btnCollect.isEnabled = false
        }
        // Uses the entity captured at bind time. Checks run in order (stock, login, availability),
        // and each failed check ends the click with a toast or dialog.
        btnCollect.setOnClickListener { view ->
            if (entity.giftSurplusCount <= 0) {
                NormalUtil.showToast(context, "礼包已被领完！")
                return@setOnClickListener
            }
            // A true result from requireLogin is treated as "not logged in", so the claim stops
            // here.
            if (LoginUtil.requireLogin(context, true)) {
                NormalUtil.showToast(context, "登录后才能领取礼包。")
                return@setOnClickListener
            }
            // An unlisted game needs the reservation flag first; when it is already set, the click
            // falls through to the claim request.
            if (entity.gameStatus == 3) {
                //未上架，先判断是否已有预约
                if (!isSubscribed(entity)) {
                    // The colour span covers only the app name, because SPAN_EXCLUSIVE_EXCLUSIVE
                    // does not grow over the text appended after it.
                    val message = SpannableStringBuilder()
                    message.append(entity.appName)
                    message.setSpan(
                        ForegroundColorSpan(AppSettings.getPrimaryColor()),
                        0,
                        message.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    message.append("还未上架，请先预约后领取！")
                    NormalUtil.showDialog(
                        context,
                        "预约游戏",
                        message,
                        "预约并领取",
                        {
                            // Passing a null button makes ReserveGameCallback go on to claim the
                            // gift once the reservation succeeds.
                            reserveGame(context, buildSubscribeKey(entity), entity, null)
                        },
                        "取消",
                        null
                    )
                    return@setOnClickListener
                }
            } else {
                // classType 4 skips the install check entirely.
                if (entity.classType != 4) {
                    if (!entity.packageName.isPackageInstalled(entity.filter)) {
                        // The download action prefers the adapter's clickListener and jumps by
                        // appId only when that listener is null.
                        NormalUtil.showDialog(
                            context,
                            "提示",
                            "您未安装该游戏，需要安装游戏后才能领取礼包。",
                            "马上下载",
                            {
                                (adapter as ModuleStyleListItemAdapter).clickListener?.onClick()
                                    ?: JumpTypeUtil.jumpByJumpId(
                                        context,
                                        entity.appId.toLong()
                                    )
                            },
                            "取消",
                            null
                        )
                        return@setOnClickListener
                    }
                }
            }
            // Reached only after every check above has passed.
            requestGiftCodeMessage(entity.giftId)

        }
        // Tapping anywhere on the item opens the gift detail dialog, which gets the same download
        // fallback as the install prompt.
        itemView.setOnClickListener { view ->
            XPopup.Builder(view.context)
                .maxWidth(getDimensionSize(R.dimen.dp_330))
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(
                    AppDetailGiftDetailDialog(
                        view.context,
                        entity,
                        appDetailBinding != null,
                        {
                            (adapter as ModuleStyleListItemAdapter).clickListener?.onClick()
                                ?: JumpTypeUtil.jumpByJumpId(
                                    context,
                                    entity.appId.toLong()
                                )
                        }
                    )
                )
                .show()
        }
    }

    /**
     * The same key is used for reading in isSubscribed and for writing in ReserveGameCallback, so
     * a stored reservation skips the reserve dialog on later clicks.
     */
    private fun buildSubscribeKey(appModel: GiftEntity) =
        "app_subscribe_${appModel.getGiftKey()}"

    private fun isSubscribed(appModel: GiftEntity) =
        AppSettings.getFlag(buildSubscribeKey(appModel))

    private fun reserveGame(
        context: Context,
        tag: String,
        giftEntity: GiftEntity,
        button: ProgressBar?,
    ) {
        // Posts to HttpConfig.BASE_URL, while both gift requests use ApiConfig.BASE_URL.
        HttpRequestFactory.createPostRequest(HttpConfig.BASE_URL, context)
            .params("Act", "ReserveGame")
            .params("AppId", giftEntity.appId)
            .execute(
                ReserveGameCallback(
                    tag,
                    button,
                    context,
                    this,
                    giftEntity
                )
            )
    }

    /**
     * A nested rather than inner class, so it holds the view holder explicitly to call
     * requestGiftCodeMessage after reserving.
     */
    class ReserveGameCallback(
        private val tag: String,
        private val button: ProgressBar?,
        private val context: Context,
        private val holder: ModuleWelfareGiftStyle35ViewHolder,
        private val giftEntity: GiftEntity,
    ) : BaseBodyCallback<BaseJsonEntity>() {

        override fun onResult(
            code: Int,
            msg: String?,
            body: BaseBodyEntity<BaseJsonEntity>?
        ) {
            // Shows the server message when present, else the failure text.
            NormalUtil.showToast(context, body?.message ?: "预约失败")
        }

        override fun onSuccess(body: BaseBodyEntity<BaseJsonEntity>) {
            // Only code 0 counts as a reservation; anything else shows the message and stores
            // nothing.
            if (body.code == 0) {
                AppSettings.saveBoolean(tag, true)
                // The only call in this file passes a null button, so this line does nothing there
                // and the claim below always follows a successful reservation.
                button?.text = "已预约"
                NormalUtil.showToast(context, body.message ?: "预约成功")
                if (button == null) {
                    //【详情礼包】预约成功后，要重新领取
                    holder.requestGiftCodeMessage(giftEntity.giftId)
                }
            } else {
                NormalUtil.showToast(context, body.message ?: "预约失败")
            }
        }

        /**
         * No typed payload is built; onSuccess reads only code and message from the body.
         */
        override fun parseData(data: JSON?, parseObject: JSONObject): BaseJsonEntity? {
            return null
        }
    }

    /**
     * Performs the actual claim. Code 0 shows the server message as a success; any other code, or
     * a missing body, shows it as a plain message.
     */
    private fun requestGiftCode(giftId: Int) {
        val uid = AppSettings.getUserKey()
        HttpRequestFactory.createPostRequest(ApiConfig.BASE_URL, context)
            .params("Act", "getGiftCode")
            .params("GiftId", giftId)
            .params("UserId", uid)
            .execute(object : ErrorToastCallback<BaseEntity>(context) {
                // A missing response body yields a null entity, which reaches the else branch
                // below with a null message.
                override fun convertResponse(response: Response): BaseEntity? {
                    return response.body()?.string()?.let {
                        BaseEntity().apply {
                            parseResult(it)
                        }
                    }
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.body()
                    if (entity?.code == 0) {
                        NormalUtil.showSuccessMessage(
                            this@ModuleWelfareGiftStyle35ViewHolder.context,
                            entity.message
                        )
                    } else {
                        NormalUtil.showMessage(this@ModuleWelfareGiftStyle35ViewHolder.context, entity?.message)
                    }
                }
            })
    }

    /**
     * Pre-check before claiming. The server's code picks the next step, and the user id and gift
     * id are sent the same way as in requestGiftCode.
     */
    private fun requestGiftCodeMessage(giftId: Int) {
        val uid = AppSettings.getUserKey()
        HttpRequestFactory.createPostRequest(ApiConfig.BASE_URL, context)
            .params("Act", "getGiftCodeMessage")
            .params("UserId", uid)
            .params("GiftId", giftId)
            .execute(object : ErrorToastCallback<BaseEntity>(context) {
                override fun convertResponse(response: Response): BaseEntity? {
                    return response.body()?.string()?.let {
                        BaseEntity().apply {
                            parseResult(it)
                        }
                    }
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.body()
                    // 0 claims straight away, 1 asks the user to confirm with the server's
                    // message, and any other code, including a null entity, only shows an alert
                    // and never claims.
                    when (entity?.code) {
                        0 -> {
                            requestGiftCode(giftId)
                        }

                        1 -> {
                            NormalUtil.showDialog(
                                this@ModuleWelfareGiftStyle35ViewHolder.context,
                                "提示",
                                entity.message,
                                "领取",
                                {
                                    requestGiftCode(giftId)
                                },
                                "取消",
                                null
                            )
                        }

                        else -> {
                            NormalUtil.showAlertDialog(
                                this@ModuleWelfareGiftStyle35ViewHolder.context,
                                "提示",
                                entity?.message,
                                "确认"
                            )
                        }
                    }
                }
            })
    }

}
