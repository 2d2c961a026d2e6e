/*
 * Binds the user's received gifts, each row showing an icon, title, exchange code and content. The
 * copy button puts the gift code on the clipboard and confirms it with a toast. The detail area
 * opens the same gift detail popup as the list adapter, with its flag set to false, and from there
 * the user can jump to the app.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.main.ui.game.AppDetailGiftDetailDialog
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup

class GiftMyNewAdapter(data: List<GiftEntity>?) : BaseQuickAdapter<GiftEntity, BaseViewHolder>(R.layout.item_gift_my_new, data) {
    private fun copyGiftCode(item: GiftEntity, view: View) {
        // Copies the raw code, and the toast shows the same code appended to its text.
        DeviceUtil.copyToClipboard(mContext, item.giftCode)
        NormalUtil.showToast(mContext, "\u590D\u5236\u5151\u6362\u7801\u6210\u529F:" + item.giftCode)
    }

    /**
     * 查看礼包详情
     */
    private fun showGiftDetailDialog(item: GiftEntity, view: View) {
        // The popup is capped at dp_330 wide and destroyed on dismiss, so each tap builds a new
        // instance.
        XPopup.Builder(view.context)
            .maxWidth(getDimensionSize(this, R.dimen.dp_330))
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(
            AppDetailGiftDetailDialog(
                view.context, item, false
            ) {
                // 跳转应用详情
                JumpTypeUtil.jumpByJumpId(mContext, item.appId.toLong())
            })
            .show()
    }

    override fun convert(helper: BaseViewHolder, item: GiftEntity) {

        val iconView = helper.getView<ImageView>(R.id.iconView)
        GlideImageLoader.loadRectImage(
            mContext, item.appIcon, iconView, R.drawable.ic_default_for_app_icon,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        // Strips every "|" from the title, as the list adapter does with gift names.
        helper.setText(R.id.titleView, item.title.replace("|", ""))
            .setText(R.id.tv_code, "\u5151\u6362\u7801:${item.giftCode}")
            .setText(R.id.contentView, item.giftContent)
        val btnView = helper.getView<ProgressBar>(R.id.btn_collect)
        // The label is fixed and the button is never disabled, so every received gift can be
        // copied.
        btnView.setText("\u590D\u5236")
        btnView.setOnClickListener { copyGiftCode(item, it) }
        helper.getView<View>(R.id.ll_detail).setOnClickListener { showGiftDetailDialog(item, it) }

    }
}
