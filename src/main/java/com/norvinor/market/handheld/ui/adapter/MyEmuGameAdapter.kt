/*
 * Binds emulator-game items to cards showing the cover, the emulator's platform name, the game
 * name and a status icon. A delete mode shows or hides a per-item checkmark. setDeleteMode and
 * toggleChecked change that state and then rebind every row. Download state does not come from
 * bindItem. It arrives through a callback that initDownloadStatusHelper registers on the base
 * class's helper. That callback calls updateDownloadState, which switches the status icon between
 * star and pause and decides whether the progress bar is visible.
 */
package com.norvinor.market.handheld.ui.adapter

import android.view.View
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemMyEmuGameBinding
import com.norvinor.market.handheld.base.adapter.BaseDownloadBindingAdapter
import com.norvinor.market.handheld.base.adapter.BaseDownloadSingleFocusAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.AppDownloadViewUpdater
import com.norvinor.market.work.helper.DownloadStatusHelper4List
import app.common.StatusChecks

/**
 * “我的模拟器游戏”适配器
 */
class MyEmuGameAdapter(
    data: MutableList<AppModel>? = null
) : BaseDownloadSingleFocusAdapter<AppModel, HandheldItemMyEmuGameBinding, ProgressBar>(
    AppDownloadViewUpdater(),
    data
) {
    // 是否处于删除模式
    private var deleteMode = false

    override fun bindItem(
        viewHolder: BaseDownloadBindingAdapter.BaseDownloadBindingViewHolder<HandheldItemMyEmuGameBinding>,
        item: AppModel
    ) {
        val binding = viewHolder.binding
        val coverView = binding.coverView
        coverView.loadAppIcon(item.appIcon, 0)

        //设置平台名
        binding.platformTextView.text =
            EmulatorUtil.getInstance().getEmulatorName(item.classType)

        //设置选中状态
        if (deleteMode) {
            // The checked flag only matters while delete mode is on. Clearing the drawable leaves
            // the view visible but empty for unchecked items.
            if (item.checked) {
                binding.selectIv.setImageResource(R.drawable.ic_tag_manager_added)
            } else {
                binding.selectIv.setImageDrawable(null)
            }
            binding.selectIv.setVisible()
        } else {
            binding.selectIv.setGone()
        }

        // Every bind resets the status icon to the star and hides the progress bar, so a recycled
        // row never keeps another item's download look. updateDownloadState later sets these same
        // two views from real download data.
        binding.nameView.text = item.appName
        binding.statusIv.setImageResource(R.drawable.icon_emu_star)
        binding.downloadProgressBar.setGone()
    }

    override fun getFocusScale(): Float {
        return 1.0869565f
    }

    /**
     * This progress bar is the view the base class uses for downloads. It is also the view that
     * clickDownloadProgress finds by id.
     */
    override fun getDownloadView(binding: HandheldItemMyEmuGameBinding): ProgressBar {
        return binding.downloadProgressBar
    }

    fun isDeleteMode(): Boolean {
        return deleteMode
    }

    /**
     * The name view is selected only while the row has focus. onItemUnfocused clears it again.
     */
    override fun onItemFocused(binding: HandheldItemMyEmuGameBinding, position: Int) {
        super.onItemFocused(binding, position)
        binding.nameView.isSelected = true
    }

    override fun onItemUnfocused(binding: HandheldItemMyEmuGameBinding, position: Int) {
        super.onItemUnfocused(binding, position)
        binding.nameView.isSelected = false
    }

    /**
     * 设置删除模式是否开启
     *
     * @param isDeleteMode Boolean true：开启，false：关闭
     */
    fun setDeleteMode(isDeleteMode: Boolean) {
        // Skips a full rebind when the mode has not changed.
        if (deleteMode == isDeleteMode) {
            return
        }
        deleteMode = isDeleteMode
        // Rebinds all rows so that every selectIv follows the new mode. Checked flags are not
        // reset here, so items keep the flags they had before.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * 切换是否选中
     *
     * @param position Int 索引
     */
    fun toggleChecked(position: Int) {
        // Toggling is ignored outside delete mode, so flags only change while the marks are
        // visible.
        if (!deleteMode) {
            return
        }
        // getItem returns nothing for a position outside the list, so nothing happens. Even though
        // only one item changed, every row is rebound.
        getItem(position)?.apply {
            checked = !checked
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Reuses the base helper and adds a bind callback. Updates that carry a null download model
     * are dropped.
     */
    override fun initDownloadStatusHelper(): DownloadStatusHelper4List<AppModel, HandheldItemMyEmuGameBinding, ProgressBar> {
        val downloadStatusHelper = super.initDownloadStatusHelper()
        downloadStatusHelper.setDownloadBindCallback { viewHolder, appModel ->
            appModel ?: return@setDownloadBindCallback
            updateDownloadState(viewHolder, appModel)
        }
        return downloadStatusHelper
    }

    /**
     * 更新下载态
     */
    private fun updateDownloadState(
        viewHolder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemMyEmuGameBinding>,
        appModel: DownloadWithAppAndVersion
    ) {
        val binding = viewHolder.binding
        //设置状态
        if (appModel.downloadStatus == 200 && StatusChecks.isSucceeded(appModel.unzipStatus)) {
            binding.statusIv.setImageResource(R.drawable.icon_emu_star)
        } else {
            binding.statusIv.setImageResource(R.drawable.icon_emu_pause)
        }
        //设置进度条状态
        val downloadStatus = appModel.downloadStatus
        // Trace of the rule: status 0 or 99 shows the bar, and status 100 hides it. For any other
        // status, such as 200, the bar shows only when the unzip status is 99.
        if (downloadStatus == 0 || downloadStatus == 99 || downloadStatus == 100) {
            if (downloadStatus == 100) {
                binding.downloadProgressBar.setGone()
            } else {
                binding.downloadProgressBar.setVisible()
            }
        } else {
            if (appModel.unzipStatus == 99) {
                binding.downloadProgressBar.setVisible()
            } else {
                binding.downloadProgressBar.setGone()
            }
        }
    }

    /**
     * Looks up the progress bar inside the given item view and clicks it, which runs whatever
     * click listener is attached to it. If the view has no such child, nothing happens.
     */
    fun clickDownloadProgress(itemView: View) {
        itemView.findViewById<View>(R.id.downloadProgressBar)?.performClick()
    }
}
