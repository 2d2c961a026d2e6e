/*
 * Binds each gift row with its name, content, remaining share and collect button, and opens a
 * detail popup when the row is tapped. Collecting runs checks in order, each of which can stop the
 * flow: remaining count, login, then either a stored reservation flag (when gameStatus is 3) or an
 * installed package (unless classType is 4). Only after all checks pass is requestGiftCode called.
 * reserveGame and isSubscribed share an AppSettings boolean keyed by buildSubscribeKey. A
 * successful reservation with no progress bar continues into requestGiftCodeMessage, which decides
 * from the server code whether to request the code directly, ask first, or only show a tip.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.isPackageInstalled
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.databinding.ItemGiftListGiftListBinding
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
import app.activities.AppSettings
import net2.HttpRequestFactory
import config.ApiConfig
import config.HttpConfig
import com.lxj.xpopup.XPopup
import model.HttpResponse
import okhttp3.Response
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback

class GiftListForGiftListAdapter(data: List<GiftEntity>?) : BaseQuickAdapter<GiftEntity, BaseViewHolder>(R.layout.item_gift_list_gift_list, data) {

    /**
     * Holds the binding of the row bound most recently; convert overwrites it on every bind, and
     * showGiftDetailDialog passes only whether it is non-null.
     */
    private var binding: ItemGiftListGiftListBinding? = null

    private fun onCollectClick(item: GiftEntity, view: View) {
        // Zero or negative stock stops here with a toast, even though convert also disables the
        // button in that case.
        if (item.giftSurplusCount <= 0) {
            NormalUtil.showToast(mContext, "\u793C\u5305\u5DF2\u88AB\u9886\u5B8C\uFF01")
            return
        }
        // A logged-out user is sent to LoginActivity and no request is made.
        if (AppSettings.isUserIdEmpty()) {
            NormalUtil.showToast(mContext, "\u767B\u5F55\u540E\u624D\u80FD\u9886\u53D6\u793C\u5305\u3002")
            val loginIntent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(loginIntent)
            return
        }

        // For status 3 the only requirement is a stored reservation flag, and the install check is
        // skipped.
        if (item.gameStatus == 3) {
            // 检查是否已预约
            if (!isSubscribed(item)) {
                // The span is set before the rest of the text is appended, so only the app name
                // takes the primary color.
                val msg = SpannableStringBuilder()
                msg.append(item.appName)
                msg.setSpan(
                    ForegroundColorSpan(AppSettings.getPrimaryColor()),
                    0,
                    msg.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                msg.append("\u8FD8\u672A\u4E0A\u67B6\uFF0C\u8BF7\u5148\u9884\u7EA6\u540E\u9886\u53D6\uFF01")
                // Confirming reserves with a null progress bar, so a successful reservation goes
                // on to requestGiftCodeMessage.
                NormalUtil.showDialog(mContext, "\u9884\u7EA6\u6E38\u620F", msg, "\u9884\u7EA6\u5E76\u9886\u53D6", {
                    reserveGame(mContext, item, null)
                }, "\u53D6\u6D88", null)
                return
            }
        } else {
            // Gifts with classType 4 skip the install check and go straight to requestGiftCode.
            if (item.classType != 4) {
                if (!item.packageName.isPackageInstalled(item.filter)) {
                    NormalUtil.showDialog(
                        mContext,
                        "\u63D0\u793A",
                        "\u60A8\u672A\u5B89\u88C5\u8BE5\u6E38\u620F\uFF0C\u9700\u8981\u5B89\u88C5\u6E38\u620F\u540E\u624D\u80FD\u9886\u53D6\u793C\u5305\u3002",
                        "\u9A6C\u4E0A\u4E0B\u8F7D",
                        {
                            JumpTypeUtil.jumpByJumpId(mContext, item.appId.toLong())
                        },
                        "\u53D6\u6D88",
                        null
                    )
                    return
                }
            }
        }
        // Reached only when every earlier check passed, including a status-3 game that already has
        // a reservation flag.
        requestGiftCode(item.giftId)
    }

    /**
     * 查看礼包详情
     */
    private fun showGiftDetailDialog(item: GiftEntity, view: View) {
        // The width is capped at dp_330, and the popup is destroyed on dismiss, so each tap builds
        // a new one.
        XPopup.Builder(view.context)
            .maxWidth(
                getDimensionSize(
                    this,
                    R.dimen.dp_330
                )
            )
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(AppDetailGiftDetailDialog(
                view.context, item,
                binding != null
            ) {
                // 跳转应用详情
                JumpTypeUtil.jumpByJumpId(
                    mContext,
                    item.appId.toLong()
                )
            })
            .show()
    }

    /**
     * 判断是否已预约
     */
    private fun isSubscribed(appModel: GiftEntity): Boolean {
        // This is true only after reserveGame has stored the flag under the same key.
        val key = buildSubscribeKey(appModel)
        return AppSettings.getFlag(key)
    }

    /**
     * 构建预约键值
     */
    private fun buildSubscribeKey(appModel: GiftEntity): String {
        // The same string is used for both reading and writing, so changing its format makes
        // earlier reservations read as false.
        return "app_subscribe_" + appModel.getGiftKey()
    }

    /**
     * 预约游戏
     */
    private fun reserveGame(context: Context, item: GiftEntity, progressBar: ProgressBar?) {
        // Posts to HttpConfig.URL, whereas both gift-code requests post to ApiConfig.URL.
        HttpRequestFactory.createPostRequest(HttpConfig.URL, context)
            .params("Act", "ReserveGame")
            .params("AppId", item.appId)
            .execute(object : BaseBodyCallback<BaseJsonEntity>(){
                override fun onSuccess(data: BaseBodyEntity<BaseJsonEntity>) {
                    // Only code 0 stores the flag; any other code shows the server message or a
                    // fallback toast.
                    if (data.code == 0) {
                        val key = buildSubscribeKey(item)
                        AppSettings.saveBoolean(key, true)
                        // With a progress bar only its label changes; without one, the flow
                        // continues to the gift-code prompt.
                        progressBar?.setText("\u5DF2\u9884\u7EA6")
                        NormalUtil.showToast(context, data.message ?: "\u9884\u7EA6\u6210\u529F")
                        if (progressBar == null){
                            requestGiftCodeMessage(item.giftId)
                        }
                    } else {
                        NormalUtil.showToast(context, data.message ?: "\u9884\u7EA6\u5931\u8D25")
                    }
                }

                // On a failed result this shows the body's message when present, otherwise a
                // fallback toast.
                override fun onResult(
                    code: Int,
                    msg: String?,
                    data: BaseBodyEntity<BaseJsonEntity>?
                ) {
                    NormalUtil.showToast(context, data?.message ?: "\u9884\u7EA6\u5931\u8D25")
                }

                // Returns null, so no typed payload is built and only the body's code and message
                // are used.
                override fun parseData(data: JSON?, original: JSONObject): BaseJsonEntity? {
                    return null
                }
            })
    }

    /**
     * Sends the gift id and the current user key, then shows a success or error message depending
     * on whether the code is 0.
     */
    private fun requestGiftCode(giftId: Int) {
        val userId = AppSettings.getUserKey()
        HttpRequestFactory.createPostRequest(ApiConfig.URL,mContext)
            .params("Act","getGiftCode")
            .params("GiftId",giftId)
            .params("UserId",userId)
            .execute(object : ErrorToastCallback<BaseEntity>(mContext){
                override fun onSuccess(response: HttpResponse<BaseEntity>){
                    val msg = response.body()
                    if (msg?.code == 0) {
                        NormalUtil.showSuccessMessage(mContext,msg.message)
                    }else{
                        NormalUtil.showErrorMessage(mContext,msg?.message)
                    }
                }

                // Reads the raw body as a string and lets BaseEntity.parseResult fill the entity;
                // a null body yields null, which onSuccess treats as an error with no message.
                override fun convertResponse(response: Response): BaseEntity? {
                    val webResponse = response.body()?.string()
                    if (webResponse != null){
                        val entity = BaseEntity()
                        entity.parseResult(webResponse)
                        return entity
                    }
                    return null
                }
            })
    }
    /**
     * 请求领取提示
     */
    private fun requestGiftCodeMessage(giftId: Int) {
        val userId = AppSettings.getUserKey()
        HttpRequestFactory.createPostRequest(ApiConfig.URL,mContext)
            .params("Act","getGiftCodeMessage")
            .params("UserId",userId)
            .params("GiftId",giftId)
            .execute(object : ErrorToastCallback<BaseEntity>(mContext){
                override fun onSuccess(response: HttpResponse<BaseEntity>){
                    val entity = response.body()
                    // Code 0 requests the gift code at once, and code 1 first asks for
                    // confirmation with the server message. Any other code, or a null entity,
                    // shows a tip dialog only.
                    when(entity?.code){
                        0->{
                            requestGiftCode(giftId)
                        }
                        1->{
                            NormalUtil.showDialog(mContext,"\u63D0\u793A",entity.message,"\u9886\u53D6",{
                                requestGiftCode(giftId)
                            },"\u53D6\u6D88",null)
                        }
                        else->{
                            NormalUtil.showTipDialog(mContext, "\u63D0\u793A", entity?.message, "\u786E\u8BA4")
                        }
                    }
                }

                override fun convertResponse(response: Response): BaseEntity? {
                    // Parses the body the same way as in requestGiftCode.
                    val webResponse = response.body()?.string()
                    if (webResponse != null){
                        val entity = BaseEntity()
                        entity.parseResult(webResponse)
                        return entity
                    }
                    return null
                }
            })
    }


    override fun convert(helper: BaseViewHolder, item: GiftEntity) {
        try {
            // If binding fails, the field stays at its previous value, and the divider step below
            // acts on that value before the null check.
            binding = ItemGiftListGiftListBinding.bind(helper.itemView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The divider is visible only for the first position.
        if (helper.layoutPosition == 0) {
            binding?.splitView?.visibility = View.VISIBLE
        } else {
            binding?.splitView?.visibility = View.GONE
        }

        if (binding == null) return

        binding?.titleView?.setText(item.giftName.replace("|", ""))
        binding?.contentView?.setText(item.giftContent)
        // For a shared gift (isShare 1) the progress bar is hidden and a fixed label is shown
        // instead of a percentage.
        if (item.isShare == 1) {
            binding?.surplusView?.visibility = View.GONE
            binding?.surplusTextView?.setText("\u901A\u7528\u793C\u5305")
        } else {
            // Integer division truncates the result; for example, 37 left of 200 gives 3700 / 200
            // = 18.
            val percent = item.giftSurplusCount * 100 / item.giftTotalCount
            binding?.surplusTextView?.setText("\u5269\u4F59$percent%")
            binding?.surplusView?.visibility = View.VISIBLE
            binding?.surplusView?.setProgress(percent)
        }
        // The button label and enabled state follow the remaining count; a positive count enables
        // collecting.
        if (item.giftSurplusCount > 0) {
            binding?.btnCollect?.setText("\u9886\u53D6")
            binding?.btnCollect?.isEnabled = true
        } else {
            binding?.btnCollect?.setText("\u5DF2\u9886\u5B8C")
            binding?.btnCollect?.isEnabled = false
        }

        // Listeners are reset on every bind with the current item, so a recycled view never acts
        // on an earlier item.
        binding?.btnCollect?.setOnClickListener { onCollectClick(item, it) }
        helper.itemView.setOnClickListener { showGiftDetailDialog(item, it) }

    }
}
