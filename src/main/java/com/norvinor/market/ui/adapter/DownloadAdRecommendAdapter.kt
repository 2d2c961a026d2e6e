/*
 * Binds recommended apps to cards, each showing an icon, a shortened name and a download button.
 * Margins depend on a card's position, and tapping a card opens the app's target through
 * JumpTypeUtil.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.utils.pxToDp
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DownloadAdRecommendAdapter(data: List<AppModel>?) :
    BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_download_ad_recommend, data) {
    override fun convert(helper: BaseViewHolder, item: AppModel?) {
       item ?: return
        val rlRoot: View = helper.getView(R.id.rl_root)
        val ivIcon: ImageView = helper.getView(com.beizi.ad.R.id.iv_icon)
        val tvName: TextView = helper.getView(R.id.tv_name)
        val download: ProgressBar = helper.getView(R.id.download)

        // The position decides the edge margins: the first and last cards get wider outer margins.
        val position = helper.adapterPosition
        rlRoot.layoutParams?.run {
            this as ViewGroup.MarginLayoutParams
            val margin = mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            if (position == 0) {
                // With m = dp_5, the first card's left margin is 3m and every other card's is 2m.
                leftMargin = margin * 3
            } else {
                leftMargin = margin * 2
            }

            // Only the last card gets a right margin of 3m. All others get 0, and the next card's
            // left margin provides the gap.
            if (position == data.size - 1) {
                rightMargin = margin * 3
            } else {
                rightMargin = 0
            }
            topMargin = margin * 3

            bottomMargin = 0
            // Assigned back so the changed margins are applied to the view.
            rlRoot.layoutParams = this
        }

        GlideImageLoader.loadRectImage(
                mContext,
                item.appIcon,
                ivIcon,
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimension(R.dimen.dp_10).pxToDp(),
        )
        // The name is limited through NormalUtil.truncateLabel with 5.
        tvName.text = NormalUtil.truncateLabel(item.appName, 5)

        // Connects the button to the download state of this app.
        DownloadHandleHelper.attachDownloadButtonFromView(download, item)
        rlRoot.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(mContext, item.appId, item.platform)
        }
    }
}
