/*
 * Binds each cloud archive entry into a card row with its title, normalized release time and
 * formatted score. It registers the import button as a child click, so taps reach the adapter's
 * child-click listener. Each row's corners and divider depend on its index in the list: the first
 * row is rounded on top and is the only one that shows the divider line, and the last row is
 * rounded at the bottom.
 */
package com.norvinor.market.ui.adapter

import android.graphics.drawable.GradientDrawable
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppDetailTabCloudArchiveAdapter(data: List<CloudArchiveEntity>?) :
    BaseQuickAdapter<CloudArchiveEntity, BaseViewHolder>(R.layout.item_app_detail_tab_cloud_archive, data) {

    override fun convert(helper: BaseViewHolder, item: CloudArchiveEntity) {
        // indexOf matches by equals, so an entry equal to an earlier one takes the earlier index
        // for its divider and corners.
        val position = data.indexOf(item)
        helper
            .setGone(R.id.lineView, position != 0)
            .setText(com.beizi.ad.R.id.tv_title, item.shareTitle)
            .setText(R.id.tv_time, DateUtils.normalizeDateTime(item.releaseTime))
            .setText(R.id.tv_score, FormatUtils.formatBriefLength(item.commentStar).toString())
        helper.addOnClickListener(R.id.pb_import)

        // 适配顶部和底部圆角
        val topCorner =
            if (position == 0) getDimensionFloat(R.dimen.dp_10) else 0f
        // The position != 0 guard leaves a one-item list with only top corners; with three rows,
        // index 2 is the one that gets the bottom radius.
        val bottomCorner =
            if (position != 0 && position == data.size - 1) getDimensionFloat(R.dimen.dp_10) else 0f
        // A new drawable is built on every bind so a recycled view does not keep the corners of
        // the row it showed before.
        val background = GradientDrawable()
        background.setColor(getColorCompat(R.color.color_surface))
        // GradientDrawable takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        background.cornerRadii = floatArrayOf(
            topCorner, topCorner,
            topCorner, topCorner,
            bottomCorner, bottomCorner,
            bottomCorner, bottomCorner
        )
        helper.itemView.background = background
    }
}
