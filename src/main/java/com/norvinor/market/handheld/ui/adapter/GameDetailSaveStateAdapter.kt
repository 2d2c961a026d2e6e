/*
 * Binds save-state rows with the title, relative post time, description, archive version, and
 * reply and download counts.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.databinding.HandheldItemGameDetailSaveStateBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.StringUtil

/**
 * 文件：GameDetailSaveStateAdapter
 * 作用：游戏详情页存档列表的适配器。
 */
class GameDetailSaveStateAdapter :
    BaseHandheldBindingAdapter<GameArchiveEntity, HandheldItemGameDetailSaveStateBinding>() {

    /**
     * 函数：convert
     * 作用：
     * 展示存档的标题、发布时间、描述、存档版本以及回复数和下载数。
     *
     * 参数：
     * GameArchiveEntity，描述一条存档的数据。
     */
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemGameDetailSaveStateBinding>, item: GameArchiveEntity?) {
        if (item == null) return
        val binding = holder.binding

        binding.tvTitle.text = item.title
        binding.tvTime.text = DateUtils.formatRelativeTime(item.postDate)
        binding.tvDesc.text = item.description
        // The version code goes through a string template because text takes a CharSequence.
        binding.tvSaveVersion.text = "${item.archiveVersionCode}"

        // Both counts use formatLargeCount, the same formatter the ranking list uses for follow
        // counts.
        binding.tvReplyCount.text = StringUtil.formatLargeCount(item.replyCount)
        binding.tvDownloadCount.text = StringUtil.formatLargeCount(item.downloadCount)
    }
}
