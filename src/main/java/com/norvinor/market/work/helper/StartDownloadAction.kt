package com.norvinor.market.work.helper

import android.content.Context
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.CoroutineScope

/**
 * 开始下载
 *
 * 职责：开始下载或回调点击监听器
 *
 * @property appModel APP模型
 * @property isFromDownloadDialog 是否来自下载弹窗
 * @property clickListener 下载点击监听器
 * @property context 上下文
 * @property oldVersionAppModel 旧版本的AppModel（更新前）
 */
internal class StartDownloadAction(
    private val appModel: AppModel,
    private val isFromDownloadDialog: Boolean,
    private val clickListener: DownloadHandleHelper.DownloadClickListener?,
    private val context: Context,
    private val oldVersionAppModel: AppModel?
) : suspend CoroutineScope.() -> Unit {

    /**
     * A non-null clickListener always takes over the download. It receives both models, and
     * startDownloadFirst is not called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val is101Platform = appModel.platform == 101
        val is2Platform = appModel.platform == 2

        if (!isFromDownloadDialog && (is101Platform || is2Platform)) {
            if (clickListener == null) {
                // Outside the download dialog, platforms 101 and 2 pass false as the last
                // argument; every other case passes isFromDownloadDialog.
                DownloadProgressBarHelper.startDownloadFirst(
                    context,
                    appModel,
                    oldVersionAppModel,
                    false
                )
            } else {
                clickListener.onDownloadClick(appModel, oldVersionAppModel)
            }
        } else {
            if (clickListener == null) {
                DownloadProgressBarHelper.startDownloadFirst(
                    context,
                    appModel,
                    oldVersionAppModel,
                    isFromDownloadDialog
                )
            } else {
                clickListener.onDownloadClick(appModel, oldVersionAppModel)
            }
        }
    }
}
