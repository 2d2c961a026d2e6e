/*
 * Binds a shared app entry in a recommendation roll. Each bind logs the entity as JSON, then fills
 * the optional icon, the name, the size and the language. It resets the optional download button
 * and hands an AppModel built from the entity to DownloadHandleHelper. Finally it fills the tag
 * list and makes the whole row open the detail screen for the entity's id.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.main.ui.sharing.SharingDetailActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import tags.GameTagHelper

class SharingDefaultRecommendRoll44Adapter(data: List<SharingEntity>?) : BaseQuickAdapter<SharingEntity, BaseViewHolder>(
    R.layout.item_sharing_default_recommend_44,
    data
) {
    /**
     * 打开分享详情
     */
    private fun openSharingDetail(sharingEntity: SharingEntity, view: View) {
        val context = view.context
        SharingDetailActivity.startActivity(context, sharingEntity.id)
    }

    override fun convert( helper: BaseViewHolder, sharingEntity: SharingEntity) {
        AppLogger.info("SharingDefaultRecommendRoll44Adapter")
        // The whole entity is serialised on every bind, so the log grows with each scroll.
        val fastString: String = JsonUtils.toJson(sharingEntity)
        AppLogger.info(fastString)

        helper.itemView.let { itemView ->
            val iconImageView = itemView.findViewById<ImageView?>(R.id.iconImageView)
            iconImageView?.let {
                GlideImageLoader.loadAppIcon(
                    mContext,
                    sharingEntity.iconPath,
                    it,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            }

            helper.setText(R.id.nameView, sharingEntity.name)
                .setText(
                    R.id.sizeView,
                    FileSizeFormatter.formatSizeWithUnits(sharingEntity.fileSize ?: 0L)
                )
                .setText(R.id.languageView, sharingEntity.language)

            val downloadButton = itemView.findViewById<ProgressBar?>(R.id.downloadButton)
            downloadButton?.let {
                it.visibility = android.view.View.VISIBLE
                // Rows are recycled, so the button is set back to visible, state 0 and a fixed
                // label before this row's model is attached. Otherwise a previous row's progress
                // could show.
                it.setState(0)
                it.setText("\u4e0b\u8f7d")
                val appModel = AppModel().apply {
                    // The AppModel is filled from the sharing entity so the download helper works
                    // with the same model type it takes elsewhere.
                    parseFromSharingEntity(sharingEntity)
                }
                DownloadHandleHelper.attachDownloadButtonFromView(it, appModel)
            }

            // 绑定标签数据
            helper.getView<RecyclerView>(R.id.tagRecyclerView)?.apply {
                // The tag string is split by GameTagHelper. A null result passes null on to
                // bindTags.
                bindTags(GameTagHelper.splitTags(sharingEntity.tags)?.toMutableList())
            }

            // Setting the listener on each bind replaces the one from the row's previous item, so
            // a click always opens the entity currently bound.
            itemView.setOnClickListener { view ->
                openSharingDetail(sharingEntity, view)
            }
        }
    }
}
