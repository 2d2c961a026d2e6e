/*
 * Binds voucher rows that show the minimum spend and the amount, and lets the user claim a voucher
 * from the row's button. A row is drawn as received when a user credential exists and the
 * voucher's code is non-empty; otherwise the button starts the claim flow. A claim first passes
 * the login and credential checks. It then either opens a customer service web page for vouchers
 * not marked open, or posts a request for the voucher code. On a zero result code, the item's code
 * is set locally and its row is rebound, so convert redraws it as received.
 */
package com.norvinor.market.bt.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import api.market.MarketApi
import app.activities.AppSettings
import app.device.BuildInfo
import app.storage.AppFileUtils
import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.databinding.ItemAppDetailVoucher2411Binding
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.LoginUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class AppDetailVoucherAdapter(data: MutableList<VoucherEntity>?) :
    BaseQuickAdapter<VoucherEntity, BaseViewHolder>(R.layout.item_app_detail_voucher_2411, data) {
    override fun convert(holder: BaseViewHolder, item: VoucherEntity) {
        val binding = ItemAppDetailVoucher2411Binding.bind(holder.itemView)
        binding.tvHint.text = String.format(
            "满%s元使用",
            FormatUtils.formatMoney(item.minPay, 4)
        )
        binding.tvMoney.text = FormatUtils.formatMoney(item.money, 4)
        // Both conditions must hold: without a stored credential, even a voucher with a code is
        // shown as claimable.
        if (AppSettings.getUserCredential().isNotEmpty() && item.code.isNotEmpty()) {
            binding.root.background = ContextCompat.getDrawable(mContext, R.drawable.bg_item_voucher_received)
            binding.btnCollect.text = "已\n领\n取"
            binding.btnCollect.isEnabled = false
            binding.btnCollect.setTextColor(ContextCompat.getColor(mContext, R.color.color_hint))
            binding.btnCollect.setOnClickListener { v -> onReceivedClick(v) }
        } else {
            binding.btnCollect.text = "领\n取"
            binding.btnCollect.isEnabled = true
            binding.btnCollect.setOnClickListener { v -> onCollectClick(holder, item, v) }
        }
    }

    private fun onReceivedClick(v: View?) {
        // 不需要处理，按钮禁用
    }

    private fun onCollectClick(holder: BaseViewHolder, item: VoucherEntity, v: View?) {
        // The claim stops here whenever requireLogin returns true.
        if (LoginUtil.requireLogin(mContext, true)) {
            return
        }
        val userEntity = AppApplication.getInstance().getUserEntity()
        // A user without a stored credential gets the bind prompt for the current user entity
        // instead of a claim.
        if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(mContext, userEntity!!)
            return
        }
        if (!item.isOpen) {
            // 需要联系客服领取
            com.norvinor.market.util.android.NormalUtil.showConfirmDialog(
                mContext,
                "温馨提示",
                "此代金券比较特殊，请联系客服领取",
                "联系客服",
                {
                    val bundle = Bundle()
                    bundle.putString("extra_title", "在线客服")
                    // The page URL carries the credential, a fixed game name, the device model and
                    // the app version name as query parameters.
                    bundle.putString(
                        "extra_url",
                        MarketApi.customerServiceUrl + "?UserId=" + AppSettings.getUserCredential()
                            + "&GameName=客户端首页&Phone=" + BuildInfo.getInstance().model
                            + "&AppVersion=" + AppFileUtils.getVersionName(mContext)
                    )
                    mContext.startActivity(Intent(mContext, WebActivity::class.java).putExtras(bundle))
                },
                "取消",
                {}
            )
        } else {
            // 获取领取码
            requestVoucherCode(holder, item)
        }
    }

    /**
     * 请求获取代金券领取码
     */
    private fun requestVoucherCode(holder: BaseViewHolder, item: VoucherEntity) {
        // The request carries the action name and the voucher id through E and C, and is sent
        // through d with the callback below.
        val request = HttpRequestFactory.createPostRequest(
            "https://voucher-api.example/Post.aspx",
            mContext
        )
            .E("Act", "getVoucherCode")
            .C("VoucherId", item.id)

        request.d(object : ErrorToastCallback<CommonEntity>(mContext) {
            // Reads the whole body as a string and parses it into CommonEntity; a missing body
            // yields null.
            override fun convertResponse(response: Response): CommonEntity? {
                response.body()?.string()?.let {
                    return JsonUtils.fromJson(it, CommonEntity::class.java)
                }
                return null
            }

            override fun onSuccess(response: HttpResponse<CommonEntity>) {
                val requestResult = response.data
                // A code of 0 means success; any other code only shows the server's message and
                // leaves the row unchanged.
                if (requestResult!!.code == 0) {
                    // 领取成功
                    showMessage(holder.itemView.context, requestResult.message)
                    // 更新本地状态
                    item.code = "已领取"
                    try {
                        // Looks up the item's current index in data rather than reusing a stored
                        // position, then rebinds only that row.
                        val index = data.indexOf(item)
                        notifyItemChanged(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showMessage(holder.itemView.context, requestResult.message)
                }
            }
        })
    }

    /**
     * 根据消息长度决定显示方式
     */
    private fun showMessage(context: Context, message: String?) {
        // A null message counts as length 0 and goes to a toast; a message of 16 or more
        // characters opens a dialog with a single button.
        if ((message?.length ?: 0) > 15) {
            com.norvinor.market.util.android.NormalUtil.showAlertDialog(context, null, message, "知道了")
        } else {
            com.norvinor.market.util.android.NormalUtil.showToast(context, message)
        }
    }
}
