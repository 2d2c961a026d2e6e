/*
 * Shows a bottom popup that downloads a cloud archive, shows its progress and hands the finished
 * download path to a caller callback. The companion show builds the popup so that neither the back
 * key nor an outside tap closes it at first. onCreate binds the layout, resets the tip, bar and
 * size text, and attaches the button through DownloadHandleHelper with a listener that reacts to
 * each download record. Progress records go to updateProgress, which sets the bar and then calls
 * updateSizeText; both write through the nullable binding set in onCreate. About 500 ms after
 * creation the button is clicked in code.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.databinding.DialogFragmentDownloadCloudArchiveManagerBinding
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class NativeArchiveDownloadDialog(
    context: Context,
    private val mCloudArchiveEntity: CloudArchiveEntity,
    private val onDownloadComplete: ((String) -> Unit)?
) : BottomPopupView(context) {

    /**
     * Set only in onCreate. Before that, both update helpers do nothing because they go through
     * binding?.
     */
    private var binding: DialogFragmentDownloadCloudArchiveManagerBinding? = null

    companion object {
        /**
         * 显示原生存档下载弹窗
         * @param context 上下文
         * @param cloudArchiveEntity 云存档实体
         * @param onDownloadComplete 下载完成回调，参数为下载路径
         */
        fun show(
            context: Context,
            cloudArchiveEntity: CloudArchiveEntity,
            onDownloadComplete: ((String) -> Unit)?
        ) {
            // Both dismiss flags start false, so the popup closes only through dismiss() or after
            // the listener turns popupInfo.isDismissOnTouchOutside back on.
            com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(NativeArchiveDownloadDialog(context, cloudArchiveEntity, onDownloadComplete))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fragment_download_cloud_archive_manager
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        
        // 绑定 View
        binding = DialogFragmentDownloadCloudArchiveManagerBinding.bind(popupImplView)
        
        // 初始化 UI
        binding?.run {
            // Starts from an empty state: a blank tip, zero progress and size text of zero over
            // the entity's fileSize.
            tipView.text = ""
            progressBar.setProgress(0)
            updateSizeText(0, mCloudArchiveEntity.fileSize)
            
            // 使用下载助手处理下载逻辑
            DownloadHandleHelper.attachDownloadButton(
                this@NativeArchiveDownloadDialog,
                buttonView,
                mCloudArchiveEntity.appModel,
                null,
                R.array.cloud_archive_detail_download_display_array,
                object : DownloadHandleHelper.DownloadChangedListener {
                    // Null records are ignored. Status 200 ends the dialog, 100 and 99 show live
                    // progress, and every other status resets the view to its starting state.
                    override fun onDownloadChanged(downloadWithAppAndVersion: DownloadWithAppAndVersion?) {
                        downloadWithAppAndVersion?.run {
                            when (downloadStatus) {
                                200 -> {
                                    // 下载完成
                                    onDownloadComplete?.invoke(downloadPath ?: "")
                                    this@NativeArchiveDownloadDialog.dismiss()
                                }
                                
                                100, 99 -> {
                                    // 下载中
                                    this@NativeArchiveDownloadDialog.popupInfo.isDismissOnTouchOutside = downloadStatus == 100
                                    val fileCompleteSize = downloadCompleteSize
                                    val totalSize = downloadTotalSize
                                    // The speed is cut to a whole Long. Zero or negative speeds
                                    // show as 0KB, so the tip then reads 下载中0KB/s.
                                    val speedStr = downloadSpeed.toLong().let { 
                                        if (it > 0L) FileSizeFormatter.formatSizeKb(it) else "0KB" 
                                    }
                                    tipView.text = "下载中$speedStr/s"
                                    updateProgress(fileCompleteSize, totalSize)
                                }
                                
                                else -> {
                                    // 其他状态
                                    this@NativeArchiveDownloadDialog.popupInfo.isDismissOnTouchOutside = true
                                    // Unlike the progress branch, this falls back to the entity's
                                    // fileSize instead of the record's total.
                                    updateSizeText(0, mCloudArchiveEntity.fileSize)
                                    tipView.text = ""
                                    progressBar.setProgress(0)
                                }
                            }
                        }
                    }
                }
            )
            
            // 延迟触发点击事件
            buttonView.postDelayed({
                // The 500 ms delay lets the popup finish showing before this tap runs the button's
                // action without the user pressing it.
                buttonView.performClick()
            }, 500L)
        }
    }

    /**
     * 更新进度条
     */
    private fun updateProgress(completeSize: Long, totalSize: Long) {
        binding?.run {
            progressBar?.let {
                when {
                    // Progress is clamped to 100 when the completed size exceeds a known total,
                    // and is 0 when either size is zero or the total is unknown, which avoids
                    // dividing by zero.
                    // Otherwise 512 of 2048 gives 25, and 1023 of 1024 truncates 99.9 to 99.
                    totalSize > 0L && completeSize > totalSize -> it.setProgress(100)
                    completeSize == 0L || totalSize <= 0L -> it.setProgress(0)
                    else -> it.setProgress(
                        ((completeSize * 100f) / totalSize.toFloat()).toInt()
                    )
                }
            }
        }
        // Runs even when the bar is absent, so the size text always shows the same completeSize
        // and totalSize that were passed in.
        updateSizeText(completeSize, totalSize)
    }

    /**
     * 更新大小文本
     */
    private fun updateSizeText(completeSize: Long, totalSize: Long) {
        // The text is the completed size and the total, each formatted by FileUtils and joined by
        // a slash. Before onCreate binds the views, nothing is written.
        binding?.sizeView?.let { sizeView ->
            val sizeStr = FileUtils.formatFileSize(completeSize)
            val totalStr = FileUtils.formatFileSize(totalSize)
            sizeView.text = "$sizeStr/$totalStr"
        }
    }
}
