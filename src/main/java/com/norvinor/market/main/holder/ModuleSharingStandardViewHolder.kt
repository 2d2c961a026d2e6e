/*
 * Fills one shared-game row from a SharingEntity. It hides the bottom divider on the adapter's
 * last item and loads the icon. It fills the name, reason, size, language and tags. The reward
 * line and its separator appear only when the total reward is positive. An AppModel is built from
 * the entity to wire the download button, and a row click opens the sharing detail page for the
 * entity id. Each view is looked up as nullable, so a layout without that view simply skips that
 * step.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.sharing.SharingDetailActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.work.helper.DownloadHandleHelper
import tags.GameTagHelper

/**
 * 分享游戏的视图持有者（标准样式）
 * 展示分享游戏的详细信息，包括图标、名称、理由、下载按钮等
 *
 * @constructor 创建模块分享标准视图持有者
 * @param adapter 模块样式列表适配器
 * @param itemView 列表项视图
 */
class ModuleSharingStandardViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :
    ModuleViewHolder(adapter, itemView) {
    /**
     * 绑定数据
     *
     * @param itemData 模块数据模型
     */
    override fun bindItem(itemData: ModuleItemModel?) {
        // When itemData or viewData is null, or viewData is not a SharingEntity, the method
        // returns before touching any view, so a reused row keeps whatever it showed before.
        val viewData = itemData?.viewData ?: return
        if (viewData !is SharingEntity) {
            return
        }
        val lineView = itemView.findViewById<View?>(R.id.lineView)
        if (lineView != null) {
            // Only the last index hides the divider. With 5 items, position 4 hides it and
            // positions 0–3 show it. INVISIBLE keeps the divider's space, so row height stays the
            // same.
            if (adapterPosition == adapter.data.size - 1) {
                lineView.visibility = View.INVISIBLE
            } else {
                lineView.visibility = View.VISIBLE
            }
        }

        val iconImageView = getView<ImageView?>(R.id.iconView)
        if (iconImageView != null) {
            GlideImageLoader.loadAppIcon(
                context,
                viewData.iconPath,
                iconImageView,
                context.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }

        getView<TextView?>(R.id.nameView)?.let {
            it.text = viewData.name
        }
        getView<TextView?>(R.id.reasonTextView)?.let {
            it.text = viewData.reason
        }

        // The button is reset to visible, state 0 and "下载" on every bind, then handed a fresh
        // AppModel parsed from this entity.
        getView<ProgressBar?>(R.id.downloadButton)?.let {
            it.visibility = View.VISIBLE
            it.setState(0)
            it.setText("下载")
            val appModel = AppModel()
            appModel.parseFromSharingEntity(viewData)
            DownloadHandleHelper.attachDownloadButtonFromView(it, appModel)
        }

        getView<TextView?>(R.id.sizeView)?.let {
            // A null file size is formatted as 0.
            it.text = FileSizeFormatter.formatSizeWithUnits(viewData.fileSize ?: 0L)
        }
        getView<TextView?>(R.id.languageView)?.let {
            it.text = viewData.language
        }
        getView<RecyclerView?>(R.id.tagRecyclerView)?.let {
            val tags =
                GameTagHelper.splitTags(viewData.tags)
            // If splitTags returns null, the safe call passes null on to bindTags.
            it.bindTags(tags?.toMutableList())
        }

        getView<TextView?>(R.id.rewardTextView)?.let {
            // A null reward counts as 0. A reward of 120 shows "已获赏120金币", while 0 or less removes
            // the line with GONE.
            val totalReward = viewData.totalReward ?: 0L
            if (totalReward > 0) {
                it.text = "已获赏$totalReward" + "金币"
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // Uses the same positive-reward test as the reward text, so the separator and the reward
        // always appear or vanish together.
        getView<View?>(R.id.spiltView)?.let {
            it.visibility = if ((viewData.totalReward ?: 0L) > 0) View.VISIBLE else View.GONE
        }

        itemView.setOnClickListener {
            openSharingDetail(viewData, it)
        }
    }

    /**
     * 打开分享详情
     *
     * @param sharingEntity 分享实体
     * @param view 点击的视图
     */
    private fun openSharingDetail(sharingEntity: Any, view: View) {
        // The cast holds because bindItem only installs this listener after its SharingEntity
        // check.
        SharingDetailActivity.startActivity(
            view.context,
            (sharingEntity as SharingEntity).id
        )
    }
}
