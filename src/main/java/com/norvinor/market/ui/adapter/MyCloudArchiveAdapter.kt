/*
 * Binds rows of the user's cloud saves. Each row shows a game icon loaded with Glide-based rounded
 * corners of dp_10, plus a status badge, the game name, a normalized release time and the share
 * title. Only tv_import is registered as a clickable child, so handling the import is left to the
 * adapter's child-click listener.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyCloudArchiveAdapter : BaseQuickAdapter<CloudArchiveEntity, BaseViewHolder>(R.layout.item_my_cloud_archive){

    override fun convert(holder: BaseViewHolder, item: CloudArchiveEntity?) {
        // Null items are skipped, leaving the row as it was bound before.
        if (item == null) return
        var view = holder.getView<ImageView>(com.beizi.ad.R.id.iv_icon)
        GlideImageLoader.loadAppIcon(mContext, item.gameIcon, view, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        view = holder.getView(R.id.iv_type)
        // Status 0 hides the badge, and 1 and 2 show their own icons. Any other value leaves the
        // badge's visibility and image as the recycled view last had them.
        when(item.status){
            0 -> view.visibility = View.GONE
            1 -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.icon_archive_status_1)
            }
            2 -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.icon_archive_status_2)
            }
        }
        // The release time goes through DateUtils.normalizeDateTime before display.
        holder.setText(R.id.tv_game_name, item.getAppName())
                .setText(R.id.tv_date, DateUtils.normalizeDateTime(item.releaseTime))
                .setText(com.beizi.ad.R.id.tv_title, item.shareTitle)
                .addOnClickListener(R.id.tv_import)
    }
}
