/*
 * Binds rows of the in-progress download list from a key-to-AppModel map and attaches a download
 * listener on every bind to keep progress current. Each bind tags the row view with its key. The
 * listener redraws only when an update's key still matches that tag, so a recycled row ignores
 * updates for the item it showed before. updateProgress turns the download status, and after the
 * transfer the unzip status, into the bar, status text and size text.
 */
package com.norvinor.market.handheld.ui.download

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemDownloadingBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.util.getDownloadKey

class DownloadingAdapter(
    private val mDownloadMap: Map<String, AppModel>
) : BaseHandheldBindingAdapter<String, HandheldItemDownloadingBinding>() {

    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemDownloadingBinding>, uniqueCode: String?) {
        val binding = holder.binding
        // The tag is set before the map lookup, so even a row with no model stops matching updates
        // for its previous key.
        holder.itemView.setTag(R.id.download_recycler_view_tag, uniqueCode)
        val appModel = mDownloadMap[uniqueCode] ?: return
        holder.addOnClickListener(R.id.leftLayout)
        binding.iconView.loadAppIcon(appModel.appIcon, 0)
        binding.titleTv.text = appModel.appName

        DownloadHandleHelper.attachDownloadButton(
            binding.statusView,
            appModel,
            downloadChangedListener = object : DownloadHandleHelper.DownloadChangedListener {
                override fun onDownloadChanged(info: DownloadWithAppAndVersion?) {
                    if (info == null) {
                        return
                    }
                    val tag = holder.itemView.getTag(R.id.download_recycler_view_tag)
                    val uniqueCode = info.getDownloadKey()
                    // Listeners from earlier binds can still fire after the view is rebound, and
                    // this check filters them out.
                    if (tag == uniqueCode) {
                        updateProgress(holder, info)
                    }
                }

            }
        )
    }

    /**
     * Status 0 is a just-started download, 99 and 100 are transfer states, and any other status is
     * treated as past the transfer.
     */
    private fun updateProgress(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemDownloadingBinding>,
        downloadInfo: DownloadWithAppAndVersion
    ) {
        val downloadStatus = downloadInfo.downloadStatus
        val totalSize = downloadInfo.downloadTotalSize
        val loadedSize = downloadInfo.downloadCompleteSize
        val binding = holder.binding
        when (downloadStatus) {
            0 -> {
                //开始下载
                binding.progressBar.setProgress(0)
                binding.speedTv.text = "开始下载"
                binding.sizeTv.text = FileSizeFormatter.formatter.formatSizeWithUnits(totalSize)
            }

            // Progress is the truncated percentage of bytes received: 25 MB of 100 MB gives 25,
            // and 999 of 1000 bytes gives 99. loadedSize must be non-null here or the !! throws.
            99, 100 -> {
                //正在下载
                var progress = ((loadedSize!! * 100f / totalSize).toInt())
                binding.progressBar.setProgress(progress)
                // Status 100 shows the paused text. Status 99 shows the connecting text while
                // nothing has been received, and the formatted speed after that.
                if (downloadStatus == 100) {
                    binding.speedTv.text = "暂停"
                } else if (loadedSize == 0L) {
                    binding.speedTv.setText(R.string.download_connecting)
                } else {
                    binding.speedTv.text = "下载${FileSizeFormatter.formatter.formatSizeKb(downloadInfo.downloadSpeed.toLong())}/S"
                }

                binding.sizeTv.text = "${FileSizeFormatter.formatter.formatSizeWithUnits(loadedSize)}/${
                    FileSizeFormatter.formatter.formatSizeWithUnits(totalSize)
                }"
            }

            else -> {
                /**
                 * 正在解压
                 */
                if (downloadInfo.unzipStatus == 99) {
                    // Unzip status 99 takes the bar and sizes from the unzip counters rather than
                    // the download sizes.
                    val totalSize1 = downloadInfo.unzipTotalSize
                    val loadedSize1 = downloadInfo.unzipCompleteSize
                    binding.speedTv.text = "解压中"
                    binding.progressBar.setProgress((loadedSize1 * 100f / totalSize1).toInt())
                    binding.sizeTv.text = "${
                        FileSizeFormatter.formatter.formatSizeWithUnits(loadedSize1)
                    }/${
                        FileSizeFormatter.formatter.formatSizeWithUnits(totalSize1)
                    }"
                } else {
                    // Any other unzip status is drawn as finished, with a full bar and the total
                    // download size.
                    binding.progressBar.setProgress(100)
                    binding.speedTv.text = "已完成"
                    binding.sizeTv.text = FileSizeFormatter.formatter.formatSizeWithUnits(totalSize)
                }
            }
        }
    }
}
