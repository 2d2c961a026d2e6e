/*
 * Binds each GiftEntity to a gift row and drives the claim flow from its button. A tap on the
 * claim button passes through onCollectClick's checks (stock, login, reservation for unlisted
 * games, installation). Then requestGiftCodeMessage asks the server first, and on code 0, or code
 * 1 once the user confirms, requestGiftCode fetches the code. Reservation goes through
 * reserveGame, whose ReserveCallback stores a flag under the key isSubscribed reads and then
 * resumes the claim. An optional ClickListener, when set, replaces the default jump to the game
 * page in both the download prompt and the detail popup.
 */
package com.norvinor.market.bt.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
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
import com.norvinor.market.databinding.ItemAppDetailGift2411Binding
import com.norvinor.market.main.ui.game.AppDetailGiftDetailDialog
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.work.util.getGiftKey
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.log.logInfo
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import com.lxj.xpopup.XPopup
import app.activities.AppSettings

class AppDetailGiftAdapter(data: List<GiftEntity>?) :
    BaseQuickAdapter<GiftEntity, BaseViewHolder>(
        R.layout.item_app_detail_gift_2411,
        data
    ) {

    /**
     * Runs instead of JumpTypeUtil.jumpByJumpId when the user chooses to download from the install
     * prompt or from the detail popup.
     */
    interface ClickListener {
        fun onClick()
    }

    /**
     * One field shared by all rows: it holds the binding of the row most recently bound in
     * convert, and onItemClick only checks whether it is null.
     */
    private var binding: ItemAppDetailGift2411Binding? = null

    private var listener: ClickListener? = null

    private fun getClickListener(): ClickListener? = listener

    fun setClickListener(listener: ClickListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: GiftEntity) {
        try {
            binding = ItemAppDetailGift2411Binding.bind(holder.itemView);
        }catch (e: Exception) {
            // ignored; the previous binding, if any, is reused
        }
        if (binding == null) {
            logInfo("binding is null")
        }
        binding?.apply {
            // Strips every '|' character from the gift name before display.
            titleView.text = item.giftName.replace("|", "")
            contentView.text = item.giftContent
            // isShare 1 marks a shared gift: the progress bar is hidden and a fixed text in the
            // title colour replaces the percentage.
            if (item.isShare == 1) {
                surplusView.visibility = View.GONE
                surplusTextView.text = "通用礼包无限制"
                surplusTextView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_title
                    )
                )
            } else {
                // Integer percentage, truncated: 37 left of 200 gives 3700 / 200 = 18, shown as
                // 18% and passed to the progress bar.
                val surplusPercent = item.giftSurplusCount * 100 / item.giftTotalCount
                surplusTextView.text = "剩余${surplusPercent}%"
                surplusView.visibility = View.VISIBLE
                surplusTextView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_accent
                    )
                )
                surplusView.setProgress(surplusPercent)
            }
            // Button state depends only on the remaining count, whatever isShare is, so a shared
            // gift with zero remaining is still disabled.
            if (item.giftSurplusCount > 0) {
                btnCollect.setText("领取")
                btnCollect.isEnabled = true
            } else {
                btnCollect.setText("已领完")
                btnCollect.isEnabled = false
            }
            // Listeners are set again on every bind so a recycled row acts on the item it now
            // shows.
            btnCollect.setOnClickListener { onCollectClick(item, it) }
            holder.itemView.setOnClickListener { onItemClick(item, it) }
        }
    }

    private fun onCollectClick(item: GiftEntity, view: View) {
        // Checks run in this order and each failing one returns early; this repeats the rule that
        // disabled the button.
        if (item.giftSurplusCount <= 0) {
            NormalUtil.showToast(mContext, "礼包已被领完！")
            return
        }
        // Not logged in: a toast is shown and LoginActivity opens; nothing here resumes the claim
        // after login.
        if (AppSettings.isUserIdEmpty()) {
            NormalUtil.showToast(mContext, "登录后才能领取礼包。")
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
            return
        }
        // gameStatus 3 needs a reservation first; once isSubscribed is true the code falls through
        // to the server request and skips the install check.
        if (item.gameStatus == 3) {
            // 待上架
            if (!isSubscribed(item)) {
                // Only the app name is coloured, because the span covers 0 to the name's length
                // before the rest of the sentence is appended.
                val content = SpannableStringBuilder()
                content.append(item.appName)
                content.setSpan(
                    ForegroundColorSpan(AppSettings.getPrimaryColor()),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.append("还未上架，请先预约后领取！")
                NormalUtil.showConfirmDialog(mContext, "预约游戏", content, "预约并领取", {
                    // bar is null here, so a successful reservation goes straight on to
                    // requestGiftCodeMessage.
                    reserveGame(mContext, getSubscribeTag(item), item, null)
                }, "取消", null)
                return
            }
        } else if (item.classType != 4 &&!item.packageName.isPackageInstalled(
                item.filter
            )
        ) {
            // Reached when classType is not 4 and the package, checked with item.filter, is not
            // installed; classType 4 never gets this prompt.
            NormalUtil.showConfirmDialog(mContext, "提示", "您未安装该游戏，需要安装游戏后才能领取礼包。", "马上下载", {
                val listener = getClickListener()
                if (listener != null) {
                    listener.onClick()
                } else {
                    JumpTypeUtil.jumpByJumpId(mContext, item.appId.toLong())
                }
            }, "取消", null)
            return
        }
        // All checks passed: the server is asked first rather than the code being fetched
        // directly.
        requestGiftCodeMessage(item.giftId)
    }

    private fun onItemClick(item: GiftEntity, view: View) {
        // The popup is capped at dp_330 wide, closes on back or outside touch and is destroyed on
        // dismiss, so each tap builds a new dialog.
        XPopup.Builder(view.context)
            .maxWidth(getDimensionSize(R.dimen.dp_330))
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                AppDetailGiftDetailDialog(view.context, item, binding != null, {
                    val listener = getClickListener()
                    if (listener != null) {
                        listener.onClick()
                    } else {
                        JumpTypeUtil.jumpByJumpId(mContext, item.appId.toLong())
                    }
                })
            ).show()
    }

    /**
     * Key written after a successful reservation; it must match the key isSubscribed reads, or a
     * reserved game would keep asking to be reserved.
     */
    private fun getSubscribeTag(appModel: GiftEntity): String {
        return "app_subscribe_" + appModel.getGiftKey()
    }

    /**
     * True once ReserveCallback has saved true under the key getSubscribeTag builds.
     */
    private fun isSubscribed(appModel: GiftEntity): Boolean {
        return AppSettings.getFlag(
            "app_subscribe_" + appModel.getGiftKey()
        )
    }

    /**
     * Uses HttpConfig.URL, whereas both gift requests use ApiConfig.URL; the outcome is handled by
     * ReserveCallback.
     */
    private fun reserveGame(context: Context, tag: String, giftEntity: GiftEntity, bar: ProgressBar?) {
        HttpRequestFactory.createPostRequest(
            HttpConfig.URL,
            context
        )
            .E("Act", "ReserveGame")
            .C("AppId", giftEntity.appId)
            .d(ReserveCallback(tag, bar, context, this, giftEntity))
    }

    /**
     * Keeps the adapter and entity so a reservation made from a claim tap (bar null) can continue
     * the claim; with a bar it only relabels the bar.
     */
    class ReserveCallback(
        private val tag: String,
        private val bar: ProgressBar?,
        private val context: Context,
        private val adapter: AppDetailGiftAdapter,
        private val entity: GiftEntity
    ): BaseBodyCallback<BaseJsonEntity>() {
        /**
         * No payload is parsed; only the body's code and message are used.
         */
        override fun parseData(
            data: JSON?,
            parseObject: JSONObject
        ): BaseJsonEntity? {
            return null
        }

        /**
         * Shows the body's message, or a generic failure text when there is no body entity.
         */
        override fun onResult(
            code: Int,
            message: String?,
            bodyEntity: BaseBodyEntity<BaseJsonEntity>?
        ) {
            val content = bodyEntity?.message ?: "预约失败"
            NormalUtil.showToast(context, content)
        }

        override fun onSuccess(bodyEntity: BaseBodyEntity<BaseJsonEntity>) {
            // Only code 0 counts as success; any other code shows the server message and leaves
            // the flag unset.
            if (bodyEntity.code == 0) {
                // the tag already carries the "app_subscribe_" prefix
                AppSettings.saveBoolean(tag, true)
                if (bar != null) {
                    bar.setText("已预约")
                }
                val message = bodyEntity.message
                NormalUtil.showToast(context, message ?: "预约成功")
                if (bar == null) {
                    adapter.requestGiftCodeMessage(entity.giftId)
                }
            } else {
                val message = bodyEntity.message
                NormalUtil.showToast(context, message ?: "预约失败")
            }
        }

    }

    /**
     * Last step of the claim: code 0 shows the server message as a toast, and anything else,
     * including a missing entity, goes to showMessage.
     */
    private fun requestGiftCode(giftId: Int) {
        HttpRequestFactory.createPostRequest(
            ApiConfig.URL,
            mContext
        )
            .E("Act", "getGiftCode")
            .C("GiftId", giftId)
            .E("UserId", AppSettings.getUserKey())
            .d(object : ErrorToastCallback<BaseEntity>(mContext) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.data
                    if (entity != null && entity.code == 0) {
                        NormalUtil.showToastMessage(mContext, entity.message)
                    } else {
                        NormalUtil.showMessage(mContext,  entity?.message)
                    }
                }

                // A missing body yields null, which onSuccess handles like an error code.
                override fun convertResponse(response: Response): BaseEntity? {
                    response.body()?.string()?.let {
                        val entity = BaseEntity()
                        entity.parseResult(it)
                        return entity
                    }
                    return null
                }
            })
    }

    /**
     * Pre-check before the code is fetched, called from onCollectClick and after a successful
     * reservation.
     */
    private fun requestGiftCodeMessage(giftId: Int) {
        HttpRequestFactory.createPostRequest(
            ApiConfig.URL,
            mContext
        )
            .E("Act", "getGiftCodeMessage")
            .E("UserId", AppSettings.getUserKey())
            .C("GiftId", giftId)
            .d(object : ErrorToastCallback<BaseEntity>(mContext) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val entity = response.data
                    // Code 0 fetches at once, code 1 first asks for confirmation with the server's
                    // message, and any other code or a null entity only shows the message.
                    when (entity?.code) {
                        0 -> {
                            requestGiftCode(giftId)
                        }
                        1 -> {
                            NormalUtil.showConfirmDialog(mContext, "提示", entity.message, "领取", {
                                requestGiftCode(giftId)
                            }, "取消", null)
                        }
                        else -> {
                            NormalUtil.showMessageDialog(
                                mContext,
                                "提示",
                                entity?.message,
                                "确认"
                            )
                        }
                    }
                }

                // Same parsing as in requestGiftCode: the raw body text goes to
                // BaseEntity.parseResult.
                override fun convertResponse(response: Response): BaseEntity? {
                    response.body()?.string()?.let {
                        val entity = BaseEntity()
                        entity.parseResult(it)
                        return entity
                    }
                    return null
                }
            })
    }

}
