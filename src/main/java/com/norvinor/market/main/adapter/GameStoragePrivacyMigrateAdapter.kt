/*
 * Lists the downloads taking part in a migration, showing each app's icon, name, trimmed download
 * path and migration status. The caller reports progress through setMigrationState, passing the
 * sets of finished and failed downloadRowIds, the id in progress and its fraction. The adapter
 * stores these and redraws all rows. updateStatus then picks each row's status text, color and
 * ProgressBar state from those fields.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 隐私空间数据的迁移
 */
class GameStoragePrivacyMigrateAdapter(
    downloadList: MutableList<DownloadWithAppAndVersion>,
) : BaseQuickAdapter<DownloadWithAppAndVersion, BaseViewHolder>(
    R.layout.game_item_storage_privacy_migrate,
    downloadList
) {

    /**
     * Both sets stay null until setMigrationState is first called, so before that no row can show
     * as complete or failed.
     */
    private var completeIds: Set<Long>? = null
    private var failedIds: Set<Long>? = null
    /**
     * Id of the download being migrated now, compared with each item's downloadRowId.
     */
    private var handlingId: Long = 0L
    /**
     * Stored as a percentage from 0 to 100, unlike the 0 to 1 fraction that setMigrationState
     * receives.
     */
    @FloatRange(from = 0.0, to = 100.0)
    private var handingProgress: Float = 0.0f

    override fun convert(helper: BaseViewHolder, item: DownloadWithAppAndVersion) {
        helper.getView<ImageView>(R.id.iconView)?.let {
            // A null appIcon or appName is bound as an empty string, so a recycled row does not
            // keep the previous values.
            GlideImageLoader.loadAppIcon(mContext, item.appIcon ?: "", it, mContext.resources.getDimensionPixelSize(R.dimen.dp_5))
        }
        helper.getView<TextView>(R.id.titleView)?.let {
            it.text = item.appName ?: ""
        }
        helper.getView<TextView>(R.id.pathView)?.let {
            var path = item.downloadPath ?: ""
            try {
                // The marker "/Android/data/com.norvinor.market/" is 30 characters long, so the text
                // shown starts right after it. If the marker is missing, indexOf gives -1, so
                // start is 29 and text from index 29 is shown. A path shorter than 29 characters
                // throws here and is shown whole.
                val start =
                    path.indexOf("/Android/data/com.norvinor.market/", 0, ignoreCase = false) + 30
                path = path.substring(start)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.text = path
        }
        updateStatus(helper, item)
    }

    private fun updateStatus(helper: BaseViewHolder, downloadTask: DownloadWithAppAndVersion) {
        // If either view is missing from the layout, the row's status is left as it is.
        val progressBar = helper.getView<ProgressBar>(R.id.progressBar) ?: return
        val statusView = helper.getView<TextView>(R.id.statusView) ?: return
        progressBar.setTextColors(Color.WHITE, Color.WHITE)

        // The checks run in the order complete, failed, in progress, waiting. An id in both sets
        // shows as complete, and the handling row shows progress only when it is in neither set.
        if (completeIds?.contains(downloadTask.downloadRowId) == true) {
            // 迁移完成
            statusView.text = "迁移完成"
            statusView.setTextColor(
                ContextCompat.getColor(helper.itemView.context, R.color.color_primary)
            )
            progressBar.setState(0)
            progressBar.setText(" ")
        } else if (failedIds?.contains(downloadTask.downloadRowId) == true) {
            // 迁移失败
            statusView.text = "迁移失败"
            statusView.setTextColor(
                ContextCompat.getColor(helper.itemView.context, R.color.red_fb8787)
            )
            progressBar.setState(0)
            progressBar.setText(" ")
        } else if (downloadTask.downloadRowId == handlingId) {
            // 迁移中
            statusView.text = String.format("已迁移 %.0f%%", handingProgress)
            progressBar.setState(2)
            progressBar.setProgress(handingProgress.toInt())
            progressBar.setText(" ")
            statusView.setTextColor(
                ContextCompat.getColor(helper.itemView.context, R.color.text_title)
            )
        } else {
            // 等待处理
            statusView.text = "等待处理"
            statusView.setTextColor(
                ContextCompat.getColor(
                    helper.itemView.context,
                    R.color.theme_color_c2c2c2_999999
                )
            )
            progressBar.setState(0)
            progressBar.setText(" ")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMigrationState(
        completeIdSet: Set<Long>,
        failedIdSet: Set<Long>,
        handlingId: Long,
        @FloatRange(from = 0.0, to = 1.0) handingProgress: Float
    ) {
        this.completeIds = completeIdSet
        this.failedIds = failedIdSet
        this.handlingId = handlingId
        // Scales the 0 to 1 fraction to a percentage, so 0.25 becomes 25.0.
        this.handingProgress = handingProgress * 100
        // Every row is redrawn on each call, since any row's status may have changed.
        notifyDataSetChanged()
    }
}
