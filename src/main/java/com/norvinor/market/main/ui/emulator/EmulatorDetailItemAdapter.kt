/*
 * Lists the versions of one emulator group as expandable rows showing version, archive version,
 * update time and a download button. Only one row is expanded at a time, tracked by
 * expandedPosition. The last row shows a load-more or collapse button chosen from count and
 * displayCount supplied by the group adapter, and reports the choice through ExpandChangeListener
 * so the owner can rebuild the list. Download clicks from every row go to the listener set by
 * setDownloadListener.
 */
package com.norvinor.market.main.ui.emulator

import android.view.View
import androidx.core.view.isVisible
import app.adapter.getDataPosition
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.EmulatorItemDetailBinding
import com.norvinor.market.util.DateUtils
import com.norvinor.market.work.helper.DownloadHandleHelper

/**
 * count is the group's total number of versions and displayCount the size of the list given to
 * this adapter; emulatorModel is the group's first emulator, passed to every row's download button
 * as the main model.
 */
class EmulatorDetailItemAdapter(
    private val emulatorModel: AppModel,
    private val count: Int,
    private val displayCount: Int,
) :
    BaseBindingAdapter<AppModel, EmulatorItemDetailBinding>() {

    private var downloadListener: DownloadHandleHelper.DownloadClickListener? = null
    private var expandListener: ExpandChangeListener? = null
    /**
     * Data position of the single row shown expanded, compared with getDataPosition for each
     * holder; it starts at 0.
     */
    private var expandedPosition = 0

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<EmulatorItemDetailBinding>,
        appModel: AppModel?
    ) {
        // 如果appModel为null，隐藏整个item
        if (appModel == null) {
            // A null model hides the row without changing the data list.
            holder.itemView.visibility = View.GONE
            return
        }
        // Visibility is reset because a recycled holder may have been hidden by an earlier null
        // bind.
        holder.itemView.visibility = View.VISIBLE
        val binding = holder.binding
        val appVersionView = binding.appVersionView
        val archiveVersionView = binding.archiveVersionView
        val updateTimeView = binding.updateTimeView
        val arrowView = binding.arrowView
        val expandLayout = binding.expandLayout
        val expandContentView = binding.expandContentView
        val progressButton = binding.progressButton
        val moreView = binding.moreView

        appVersionView.text = "版本:${appModel.versionName}"
        archiveVersionView.text = "存档版本:${appModel.archiveVersionCode}"
        val date = DateUtils.formatDateString(appModel.updateTime, false, true)
        updateTimeView.text = "更新:$date"

        val position = getDataPosition(holder)
        val isExpanded = position == expandedPosition

        arrowView.setText(
            if (isExpanded) {
                holder.resources.getString(R.string.icon_arrow_up_e65f)
            } else {
                holder.resources.getString(R.string.icon_arrow_down_e661)
            }
        )
        expandLayout.isVisible = isExpanded
        // 为每个item设置独立的展开/折叠状态
        holder.itemView.setOnClickListener { v ->
            // 点击当前项展开/折叠
            val clickedPosition = getDataPosition(holder)
            if (clickedPosition == expandedPosition) {
                return@setOnClickListener
            }

            // Both the old and new rows are refreshed so the previous one collapses and the
            // clicked one expands; clicking the expanded row returns early, so one row always
            // stays open.
            val oldPosition = expandedPosition
            expandedPosition = clickedPosition
            refreshNotifyItemChanged(oldPosition)
            refreshNotifyItemChanged(clickedPosition)
        }

        val updateContent = appModel.updateContent
        expandContentView.text = if (updateContent.isNullOrEmpty()) {
            "暂无更新说明"
        } else {
            updateContent
        }

        // 使用统一的下载按钮处理
        DownloadHandleHelper.attachDownloadButtonFromView(
            progressButton = progressButton,
            appModel = emulatorModel,
            oldVersionAppModel = appModel,
            displayArrayRes = R.array.emulator_detail_version_list_download_display_array,
            downloadClickListener = object : DownloadHandleHelper.DownloadClickListener {
                // Looks up the listener at click time through getDownloadListener, so a listener
                // set after binding is still used.
                override fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?) {
                    getDownloadListener()?.onDownloadClick(appModel, oldVersionAppModel)
                }
            },
        )

        // 设置更多按钮和加载更多/收起逻辑
        val index = data.indexOf(appModel)
        // Only the row at the last data index carries the more button; every other row hides it.
        val isLastItem = index == data.size - 1
        if (!isLastItem) {
            moreView.visibility = View.GONE
        } else {
            // 最后一条，判断显示状态
            if (displayCount < count) {
                // 还有未显示的项，显示“加载更多”按钮
                moreView.visibility = View.VISIBLE
                // Example: count 5 with displayCount 2 shows load-more; once expanded,
                // displayCount equals 5, so the next branch shows the collapse button instead.
                moreView.text = "加载更多"
                // A null packageName is sent as an empty string, which the group adapter then uses
                // as the key in its expanded-state map.
                moreView.setOnClickListener {
                    // 加载更多
                    expandListener?.onExpandChanged(appModel.packageName ?: "", true)
                }
            } else if (count > 2) {
                // 已全部展开，且总数大于2，显示“折叠列表”
                moreView.visibility = View.VISIBLE
                moreView.text = "折叠列表"
                moreView.setOnClickListener {
                    // 折叠列表
                    expandListener?.onExpandChanged(appModel.packageName ?: "", false)
                }
            } else {
                // 总数<=2 不显示任何按钮
                moreView.visibility = View.GONE
            }
        }
    }

    fun getDownloadListener(): DownloadHandleHelper.DownloadClickListener? = downloadListener

    fun setDownloadListener(listener: DownloadHandleHelper.DownloadClickListener?) {
        this.downloadListener = listener
    }

    fun setExpandListener(listener: ExpandChangeListener) {
        this.expandListener = listener
    }

    /**
     * Implemented by the group adapter, which records isShowAll per package name and rebinds that
     * group.
     */
    interface ExpandChangeListener {
        fun onExpandChanged(packageName: String, isShowAll: Boolean)
    }
}
