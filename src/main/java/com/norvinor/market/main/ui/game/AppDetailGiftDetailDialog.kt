/*
 * Shows a centered popup for one app's gift package and handles its actions: copying or claiming
 * the gift code, reserving a game with gameStatus 3, and launching, playing or downloading the
 * game. onCreate binds the layout and chooses button labels and handlers from giftCode,
 * giftSurplusCount, gameStatus and classType. A claim passes a chain of checks, then calls
 * requestGiftCodeMessage, whose reply may lead to requestGiftCode. Reservation state lives in
 * AppSettings under a key built from the gift key. isSubscribed reads it and ReserveGameCallback
 * writes it. Downloading is left to the caller's mOnDownloadClick.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.databinding.DialogGiftDetailBinding
import com.norvinor.market.ui.activity.H5GameActivity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.work.util.getGiftKey
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import config.ApiConfig
import config.HttpConfig
import model.HttpResponse
import okhttp3.Response
import net2.HttpRequestFactory
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback

//提供给AppDetail调用核心Dialog
@SuppressLint("ViewConstructor")
class AppDetailGiftDetailDialog(
    context: Context,
    private val mGiftEntity: GiftEntity,
    private val isFromAppDetail: Boolean,
    private val mOnDownloadClick: () -> Unit
) : CenterPopupView(context) {

    //生成订阅key，用于缓存预约状态
    private fun buildSubscribeKey(item: GiftEntity): String {
        // This key must match the one ReserveGameCallback.onSuccess saves, which is
        // "app_subscribe_" plus its tag. Both reserveGame calls pass getGiftKey() as the tag, so
        // the two keys are the same string.
        return "app_subscribe_" + item.getGiftKey()
    }

    //检查是否已订阅该游戏
    private fun isSubscribed(item: GiftEntity): Boolean {
        val key = buildSubscribeKey(item)
        // Reads the flag that ReserveGameCallback saves only after the server returns code 0 for a
        // reservation.
        return AppSettings.getFlag(key)
    }

    //绑定视图对象
    private var binding: DialogGiftDetailBinding? = null

    /**
     * onCreate binds popupImplView as DialogGiftDetailBinding, so it relies on this layout being
     * the one inflated.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gift_detail
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogGiftDetailBinding.bind(popupImplView)

        binding?.let { b ->

            b.closeView.setOnClickListener(::onCloseClick)

            b.iconView.loadAppIcon(mGiftEntity.appIcon)
            // The icon gets a jump listener only when the dialog was opened from app detail.
            // Otherwise no listener is attached here.
            if (isFromAppDetail) {
                b.iconView.setOnClickListener(::onIconClick)
            }

            b.nameView.text = mGiftEntity.title
            //更新剩余礼包数量
            b.surplusView.text = when {
                !mGiftEntity.giftCode.isNullOrBlank() -> {
                    "兑换码:${mGiftEntity.giftCode}"
                }
                mGiftEntity.isShare == 1 -> {
                    "通用礼包，无限制"
                }
                else -> {
                    "总共:${mGiftEntity.giftTotalCount}个礼包  " +
                            "剩余:${mGiftEntity.giftSurplusCount}个"
                }
            }

            // A blank or null manual hides the title and content views together, so no empty
            // heading is left.
            if (mGiftEntity.giftManuals.isNullOrBlank()) {
                b.manualTitleView.setGone()
                b.manualContentView.setGone()
            } else {
                b.manualTitleView.setVisible()
                b.manualContentView.setVisible()
                b.manualContentView.text = mGiftEntity.giftManuals
            }

            //礼包内容
            b.tvGiftcontent.text = mGiftEntity.giftContent
            //有效期
            b.giftvaliddate.text = mGiftEntity.validDate

            // The button follows the same precedence as the surplus text. A gift that already
            // holds a code stays enabled with the copy label even when giftSurplusCount is 0.
            val mCollectBar: ProgressBar = b.btnCollect
            //更新礼包领取按钮
            if (!mGiftEntity.giftCode.isNullOrBlank()) {
                //存在礼包码则显示复制
                mCollectBar.isEnabled = true
                mCollectBar.text = "复制"
            } else if (mGiftEntity.giftSurplusCount > 0) {
                //礼包存在则显示领取
                mCollectBar.isEnabled = true
                mCollectBar.text = "领取"
            } else {
                //领完了
                mCollectBar.isEnabled = false
                mCollectBar.text = "已领完"
            }
            // The listener is attached even when the button is disabled. onCollectClick repeats
            // the code and stock checks itself rather than relying on the enabled state.
            mCollectBar.setOnClickListener { view -> onCollectClick(mCollectBar, view) }


            //更新游戏按钮状态
            val mDownloadBar = b.downloadView
            // gameStatus is tested before classType. An entity with gameStatus 3 and classType 4
            // therefore gets the reserve button, not the play button.
            if (mGiftEntity.gameStatus == 3) {
                val subscribed = isSubscribed(mGiftEntity)
                mDownloadBar.text = if (subscribed) "已预约" else "预约"
                mDownloadBar.applyStyle(R.style.ProgressBar_Button_Normal_Yellow)
                mDownloadBar.setOnClickListener { view -> onReserveClick(mDownloadBar, view) }
            } else if (mGiftEntity.classType == 4) {
                mDownloadBar.text = "开始玩"
                mDownloadBar.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
                mDownloadBar.setOnClickListener { view -> onPlayOrDownloadClick(mDownloadBar, view) }
            } else {
                // The label is fixed when the dialog is created. onPlayOrDownloadClick checks
                // installation again at click time, so a package installed while the dialog is
                // open still launches.
                if (mGiftEntity.packageName.isPackageInstalled()) {
                    mDownloadBar.text = "启动游戏"
                } else {
                    mDownloadBar.text = "下载游戏"
                }
                mDownloadBar.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
                mDownloadBar.setOnClickListener { view -> onPlayOrDownloadClick(mDownloadBar, view) }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onIconClick(view: View) {
        // appId is widened to Long for the jump, and the dialog stays open afterwards.
        JumpTypeUtil.jumpByJumpId(view.context, mGiftEntity.appId.toLong())
    }

    /**
     * Each check in order either handles the click and returns, or passes it on. The order is:
     * copy an existing code, reject empty stock, require a user key, then require a reservation
     * (gameStatus 3) or an installed package (any classType but 4). Only a click that passes all
     * of them reaches requestGiftCodeMessage.
     */
    private fun onCollectClick(mCollectBar: ProgressBar, view: View) {
        if (!mGiftEntity.giftCode.isNullOrBlank()) {
            DeviceUtil.copyToClipboard(mCollectBar.context, mGiftEntity.giftCode)
            NormalUtil.showToast(
                mCollectBar.context, "复制兑换码成功:${mGiftEntity.giftCode}"
            )
            return
        }

        if (mGiftEntity.giftSurplusCount <= 0) {
            NormalUtil.showToast(mCollectBar.context, "礼包已被领完！")
            return
        }

        // An empty user key counts as logged out. The dialog is dismissed after LoginActivity is
        // started.
        if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
            NormalUtil.showToast(mCollectBar.context, "登录后才能领取礼包。")
            mCollectBar.context.startActivity(
                Intent(
                    mCollectBar.context, LoginActivity::class.java
                )
            )
            dismiss()
            return
        }

        // A game with gameStatus 3 that is already reserved goes straight to the request, with no
        // install check. An unreserved one is offered "reserve and claim", which passes
        // isAutoReceived = true so the callback requests the code once the reservation succeeds.
        if (mGiftEntity.gameStatus == 3) {
            val subscribed = isSubscribed(mGiftEntity)
            if (!subscribed) {
                val msg = SpannableStringBuilder().apply {
                    this.append(mGiftEntity.appName)
                    this.setSpan(
                        ForegroundColorSpan(
                            AppSettings.getPrimaryColor()
                        ), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.append("还未上架，请先预约后领取！")
                }
                NormalUtil.showConfirmDialog(
                    mCollectBar.context,
                    "预约游戏",
                    msg,
                    "预约并领取",
                    { reserveGame(mCollectBar.context, mGiftEntity.getGiftKey(), mGiftEntity, true) },
                    "取消",
                    null
                )
                return
            }
        } else if (mGiftEntity.classType != 4 && !mGiftEntity.packageName.isPackageInstalled()) {
            NormalUtil.showConfirmDialog(
                mCollectBar.context,
                "提示",
                "您未安装该游戏，需要安装游戏后才能领取礼包。",
                "下载",
                { mOnDownloadClick(); dismiss() },
                "取消",
                null
            )
            return
        }
        requestGiftCodeMessage(mGiftEntity.giftId)
    }

    private fun onReserveClick(mDownloadBar: ProgressBar, view: View) {
        // The button text doubles as state. "已预约" comes either from onCreate or from
        // ReserveGameCallback, and in that case the click only closes the dialog.
        if (mDownloadBar.text == "已预约") {
            dismiss()
            return
        }
        val msg = SpannableStringBuilder().apply {
            this.append(mGiftEntity.appName)
            this.setSpan(
                ForegroundColorSpan(
                    AppSettings.getPrimaryColor()
                ), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.append("即将上架，预约成功后将第一时间通知您！是否立即预约？")
        }
        NormalUtil.showConfirmDialog(
            mDownloadBar.context,
            "预约游戏",
            msg,
            "立即预约",
            { reserveGame(mDownloadBar.context, mGiftEntity.getGiftKey(), mGiftEntity, false) },
            "取消",
            null
        )
        dismiss()
    }

    /**
     * Checks classType and installation again at click time instead of trusting the label chosen
     * in onCreate.
     */
    private fun onPlayOrDownloadClick(mDownloadBar: ProgressBar, view: View) {
        if (mGiftEntity.classType == 4) {
            H5GameActivity.startActivity(mDownloadBar.context, mGiftEntity.unionGameId.toLong())
            // The launch record for unionGameId is written on the IO dispatcher in GlobalScope.
            // The write is not tied to this dialog and continues after dismiss.
            GlobalScope.launch(Dispatchers.IO) {
                AppDataBase.getInstance().appLaunchDao.updateLaunch(mGiftEntity.unionGameId.toLong(), 1)
            }
        } else if (mGiftEntity.packageName.isPackageInstalled()) {
            val pm = mDownloadBar.context.packageManager
            val intent = pm.getLaunchIntentForPackage(mGiftEntity.packageName)
            mDownloadBar.context.startActivity(intent)
        } else {
            mOnDownloadClick()
        }
        dismiss()
    }

    /**
     * tag is the gift key behind the AppSettings flag. isAutoReceived and entity go to the
     * callback so that a successful reservation can continue into the gift request.
     */
    private fun reserveGame(context: Context, tag: String, entity: GiftEntity, isAutoReceived: Boolean) {
        HttpRequestFactory.createPostRequest(HttpConfig.BASE_URL, context)
            .E("Act", "ReserveGame")
            .C("AppId", entity.appId)
            .d(ReserveGameCallback(tag, this, context, isAutoReceived, entity))
    }

    /**
     * Keeps the dialog and context so it can relabel the button and show toasts when the reply
     * arrives.
     */
    class ReserveGameCallback(
        val tag: String, val dialog: AppDetailGiftDetailDialog, val context: Context,
        val isAutoReceived: Boolean, val entity: GiftEntity
    ) : BaseBodyCallback<BaseJsonEntity>() {
        /**
         * No typed payload is built. Only the body's code and message are used.
         */
        override fun parseData(data: JSON?, parseObject: JSONObject): BaseJsonEntity? = null

        override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<BaseJsonEntity>?) {
            NormalUtil.showToast(context, bodyEntity?.message ?: "预约失败")
        }

        override fun onSuccess(bodyEntity: BaseBodyEntity<BaseJsonEntity>) {
            // Only code 0 counts as reserved. The flag is saved first so later isSubscribed calls
            // see it. The button then changes from "预约" to "已预约", but only if it still shows "预约".
            if (bodyEntity.code == 0) {
                AppSettings.saveBoolean("app_subscribe_${tag}", true)
                //更新View
                dialog.binding?.let {
                    if (it.downloadView?.text == "预约") {
                        it.downloadView?.text = "已预约"
                    }
                }

                NormalUtil.showToast(context, bodyEntity.message ?: "预约成功")

                // For "reserve and claim", this continues straight into requestGiftCodeMessage
                // with entity.giftId. onCollectClick had already passed the login and stock checks
                // before it showed the reserve prompt.
                if (isAutoReceived) {
                    dialog.requestGiftCodeMessage(entity.giftId)
                }
            } else {
                NormalUtil.showToast(context, bodyEntity.message ?: "预约失败")
            }
        }
    }

    /**
     * The last step of a claim. It is reached from requestGiftCodeMessage on code 0, or after the
     * user confirms on code 1. It sends the gift id and user key, and shows the server message as
     * a success only for code 0.
     */
    private fun requestGiftCode(giftId: Int) {
        val userKey = AppSettings.getUserKey()
        HttpRequestFactory.createPostRequest(ApiConfig.BASE_URL, context)
            .E("Act", "getGiftCode")
            .C("GiftId", giftId)
            .E("UserId", userKey)
            .d(
                object : ErrorToastCallback<BaseEntity>(context) {
                    // Parses the raw body text with parseResult. A missing body yields null, which
                    // onSuccess reports with the "未知" fallback.
                    override fun convertResponse(response: Response): BaseEntity? {
                        val body = response.body()
                        if (body != null) {
                            val result = body.string()
                            if (result != null) {
                                val entity = BaseEntity()
                                entity.parseResult(result)
                                return entity
                            }
                        }
                        return null
                    }

                    override fun onSuccess(response: HttpResponse<BaseEntity>) {
                        val entity = response.body()
                        // A null entity and a non-zero code both take the error branch. A null
                        // entity shows "未知".
                        if (entity != null && entity.code == 0) {
                            NormalUtil.showSuccessMessage(this@AppDetailGiftDetailDialog.context, entity.message)
                        } else {
                            NormalUtil.showErrorMessage(this@AppDetailGiftDetailDialog.context, entity?.message ?: "未知")
                        }
                    }
                })
    }

    /**
     * A pre-check before the claim, using the same parsing as requestGiftCode. The reply code
     * picks the path: 0 claims at once. 1 shows the server message in a confirm dialog whose "领取"
     * button claims. Any other code shows the message in a plain dialog.
     */
    private fun requestGiftCodeMessage(giftId: Int) {
        val userKey = AppSettings.getUserKey()
        HttpRequestFactory.createPostRequest(ApiConfig.BASE_URL, context)
            .E("Act", "getGiftCodeMessage")
            .E("UserId", userKey)
            .C("GiftId", giftId)
            .d(
                object : ErrorToastCallback<BaseEntity>(context) {
                    override fun convertResponse(response: Response): BaseEntity? {
                        val body = response.body()
                        if (body != null) {
                            val result = body.string()
                            if (result != null) {
                                val entity = BaseEntity()
                                entity.parseResult(result)
                                return entity
                            }
                        }
                        return null
                    }

                    override fun onSuccess(response: HttpResponse<BaseEntity>) {
                        val entity = response.body()
                        // code is null when the body could not be parsed. That case falls through
                        // to the last branch and shows "未知".
                        val code = entity?.code
                        val message = entity?.message ?: "未知"
                        if (code == 0) {
                            requestGiftCode(giftId)
                        } else if (code == 1) {
                            NormalUtil.showConfirmDialog(
                                this@AppDetailGiftDetailDialog.context,
                                "提示",
                                entity!!.message,
                                "领取",
                                {
                                    requestGiftCode(giftId)
                                },
                                "取消",
                                null
                            )
                        } else {
                            NormalUtil.showMessageDialog(this@AppDetailGiftDetailDialog.context, "提示", message, "确认")
                        }
                    }
                })
    }
}
