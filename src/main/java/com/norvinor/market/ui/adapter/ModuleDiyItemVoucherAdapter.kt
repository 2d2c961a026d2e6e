/*
 * Renders each voucher as a card showing its amount and minimum spend, both divided by 100. Its
 * single button either claims the voucher or opens the voucher list, depending on whether
 * AppSettings has recorded the voucher id as received. Both click paths first send users without
 * an id or user entity to login, and users without credentials to a bind prompt. Only after those
 * checks does a claim reach the VoucherReceiveListener. Margins are set per item so that the first
 * and last cards get the wider outer spacing.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ui.voucher.MyVoucherActivity
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.data.entity.VoucherEntity
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.ui.activity.LoginActivity
import app.activities.AppSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ModuleDiyItemVoucherAdapter : BaseQuickAdapter<VoucherEntity, BaseViewHolder>(R.layout.item_diy_view_voucher) {

    /**
     * If no listener is set, a claim tap that passes the login and credential checks has no
     * effect.
     */
    private var listener: VoucherParentProvider.VoucherReceiveListener? = null

    /**
     * True exactly when AppSettings has no record of this voucher id being received.
     */
    private fun isReceivable(item: VoucherEntity): Boolean {
        return !AppSettings.isWelfareVoucherReceived(item.id)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VoucherEntity?) {
        // A null entry hides the row instead of binding stale content.
        if (item == null) {
            holder.itemView.visibility = View.GONE
            return
        }
        // Margins are only adjusted when the view already has layout params, and those params are
        // assumed to be MarginLayoutParams.
        val lp = holder.itemView.layoutParams
        if (lp != null) {
            val params = lp as ViewGroup.MarginLayoutParams
            val left = mContext.resources.getDimensionPixelSize(R.dimen.dp_15)
            val interval = mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            var position = 0
            try {
                // indexOf uses equality, so equal duplicates all get the first match's index, and
                // an item not found gives -1 (the middle-item margins).
                position = data.indexOf(item)
            } catch (e: Exception) {
            }
            // Example with three items: index 0 gets left dp_15, index 1 gets left dp_10 and right
            // 0, index 2 gets left dp_10 and right dp_15. A single item gets dp_15 on both sides.
            params.leftMargin = if (position == 0) left else interval
            params.rightMargin = if (position == itemCount - 1) left else 0
            // Assigning the params back is what makes the changed margins take effect on the view.
            holder.itemView.layoutParams = lp
        }
        // Shown again because a recycled holder may have been hidden by an earlier null item.
        holder.itemView.visibility = View.VISIBLE
        // For example, a money value of 500 displays as "5".
        holder.getView<TextView>(R.id.tv_money).text = "${item.money / 100}"
        holder.getView<TextView>(R.id.tv_hint).text = "满${item.minPay / 100}元使用"

        if (isReceivable(item)) {
            holder.getView<TextView>(R.id.operationView).text = "立即领取"
            // The checks run in order: a missing user id or user entity opens login, empty
            // credentials show the bind prompt, and only then is the claim handed to the listener
            // with the tapped view.
            holder.getView<TextView>(R.id.operationView).setOnClickListener {
                                val userEntity = AppApplication.getInstance().userEntity
                                if (AppSettings.isUserIdEmpty() || userEntity == null) {
                                    val intent = Intent(mContext, LoginActivity::class.java)
                                    mContext.startActivity(intent)
                                } else {
                                    when {
                                        AppSettings.isUserCredentialEmpty() -> NormalUtil.showBindPrompt(mContext, userEntity)
                                        else -> {
                                            if (listener != null) {
                                                listener!!.onReceive(item, it as TextView)
                                            }
                                        }
                                    }
                                }
                    }
        } else {
            holder.getView<TextView>(R.id.operationView).text = "去使用"
            // Passes through the same login and credential checks as the claim path, then opens
            // the user's voucher list instead of calling the listener.
            holder.getView<TextView>(R.id.operationView).setOnClickListener {
                                val userEntity = AppApplication.getInstance().userEntity
                                if (AppSettings.isUserIdEmpty() || userEntity == null) {
                                    val intent = Intent(mContext, LoginActivity::class.java)
                                    mContext.startActivity(intent)
                                } else {
                                    when {
                                        AppSettings.isUserCredentialEmpty() -> NormalUtil.showBindPrompt(mContext, userEntity)
                                        else -> {
                                            val intent = Intent(mContext, MyVoucherActivity::class.java)
                                            mContext.startActivity(intent)
                                        }
                                    }
                                }
                    }
        }
    }

    /**
     * Replaces any earlier listener; only the latest one receives claims.
     */
    fun setListener(onReceiveListener: VoucherParentProvider.VoucherReceiveListener) {
        listener = onReceiveListener
    }
}
