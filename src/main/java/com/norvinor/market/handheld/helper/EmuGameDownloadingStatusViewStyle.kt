/*
 * Maps each download state of an AppModel onto an EmuGameDownloadingStatusView. Download and unzip
 * progress become a percentage with a formatted label, several states switch the view to paused,
 * completed or reset, and the others leave it untouched. The companion's resolveClickEvent handles
 * a click on such an item. It uses the given download record or looks one up in the database,
 * checks the permission flag, and then starts, pauses, resumes, cancels unzip, records a launch or
 * forwards a row event, depending on the record's status fields.
 */
package com.norvinor.market.handheld.helper

import android.content.Context
import androidx.activity.ComponentActivity
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.ui.widget.EmuGameDownloadingStatusView
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.work.helper.DownloadProgressBarHelper
import com.norvinor.market.work.helper.DownloadStatusHelper4List
import com.norvinor.market.work.helper.DownloadViewUpdater
import com.norvinor.market.work.manager.AppCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.common.StatusChecks

class EmuGameDownloadingStatusViewStyle :
    DownloadViewUpdater<AppModel, EmuGameDownloadingStatusView> {

    override fun bindInstallState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
        // A non-positive total or completed size gives 0, a completed size above the total is held
        // at 99.9, and any other case uses the plain ratio; for example, 30 of 120 gives 25f.
        val unzipTotalSize = downloadBean.unzipTotalSize
        val unzipCompleteSize = downloadBean.unzipCompleteSize
        val percent = if (unzipTotalSize <= 0 || unzipCompleteSize <= 0) {
            0f
        } else if (unzipCompleteSize > unzipTotalSize) {
            99.9f
        } else {
            unzipCompleteSize * 100.0f / unzipTotalSize
        }
        // The label uses percent.toInt(), which truncates, so 2 of 3 (66.67f) shows 66 and the
        // 99.9 cap shows 99.
        targetView.setProgress(
            percent,
            formatResourceString(R.string.number_int_percent, percent.toInt())
        )
    }

    /**
     * Left empty, so the view keeps whatever it last showed when this state is bound.
     */
    override fun bindDefaultState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: EmuGameDownloadingStatusView
    ) {
    }

    override fun bindChangedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
    }

    override fun bindFileLinkState(
        item: AppModel,
        fileLink: String?,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: EmuGameDownloadingStatusView
    ) {
    }

    override fun bindInstalledState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
        targetView.showPaused()
    }

    override fun bindPausedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: EmuGameDownloadingStatusView
    ) {
        targetView.showCompleted()
    }

    override fun bindFailedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
        targetView.showCompleted()
    }

    override fun bindUpdateState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: EmuGameDownloadingStatusView
    ) {
    }

    override fun bindOpenState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: EmuGameDownloadingStatusView
    ) {
    }

    override fun bindWaitingState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
        targetView.showCompleted()
    }

    override fun bindDownloadingState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
        // Same rule as the unzip progress, except that an over-reported completed size is held at
        // 99.0; for example, 512 of 1024 gives 50f.
        val downloadTotalSize = downloadBean.downloadTotalSize
        val downloadCompleteSize = downloadBean.downloadCompleteSize
        val percent = if (downloadTotalSize <= 0 || downloadCompleteSize <= 0) {
            0f
        } else if (downloadCompleteSize > downloadTotalSize) {
            99.0f
        } else {
            downloadCompleteSize * 100.0f / downloadTotalSize
        }
        targetView.setProgress(
            percent,
            formatResourceString(R.string.number_int_percent, percent.toInt())
        )
    }

    override fun bindCompletedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
        // The completed and error states both reset the view.
        targetView.reset()
    }

    override fun bindPlayState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: EmuGameDownloadingStatusView
    ) {
    }

    override fun bindErrorState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: EmuGameDownloadingStatusView
    ) {
        targetView.reset()
    }

    companion object {
        /**
         * 解析点击事件
         */
        fun resolveClickEvent(
            context: Context, appModel: AppModel, downloadTask: DownloadWithAppAndVersion? = null, isFromDownloadDialog: Boolean = false
        ) {
            // When no task is passed, the record is read with findDownloadNow on the caller's
            // thread, keyed by appId, platform and versionCode.
            val downloadBean = downloadTask
                ?: AppDataBase.getInstance().appDao.findDownloadNow(
                    appModel.appId, appModel.platform, appModel.versionCode
                )
            // PC cloud items are always permitted, and other items need ModelUtil.hasFullAccess().
            // Only the start, resume and launch branches check this flag; pause, unzip cancel and
            // the row event do not.
            val isPermit =
                appModel.classType == EmulatorUtil.EmuType.PC_CLOUD.emuType || ModelUtil.hasFullAccess()
            // Branch order matters: downloadStatus is tested before unzipStatus, so a record with
            // downloadStatus 99 is paused even when its unzipStatus is also 99.
            if (downloadBean == null) {
                // 未下载
                if (!isPermit) {
                    // 无权限
                    ModelUtil.showNoCompleteFunTip(context)
                    return
                }
                // 开始下载
                DownloadProgressBarHelper.startDownloadFirst(context, appModel, null, isFromDownloadDialog)
            } else if (downloadBean.downloadStatus == 99) {
                // 下载中
                GlobalScope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher in GlobalScope, so the call is not cancelled when
                    // the calling screen is destroyed.
                    AppCallManager.getInstance().pauseDownload(downloadBean)
                }
            } else if (downloadBean.downloadStatus == 100) {
                // 下载已暂停
                if (!isPermit) {
                    // 无权限
                    ModelUtil.showNoCompleteFunTip(context)
                    return
                }
                // Resuming needs a ComponentActivity; if none can be found from the context, the
                // click is dropped with no message.
                val act: ComponentActivity = DownloadStatusHelper4List.findActivity(context) ?: return
                DownloadProgressBarHelper.startOrResumeDownload(act, appModel, null, downloadBean, isFromDownloadDialog)
            } else if (downloadBean.unzipStatus == 99) {
                // 解压缩中
                GlobalScope.launch(Dispatchers.IO) {
                    // Also runs on the IO dispatcher in GlobalScope, detached from the caller.
                    AppCallManager.getInstance().cancelUnzip(downloadBean)
                }
            } else if (downloadBean.downloadStatus == 200
                && StatusChecks.isSucceeded(downloadBean.unzipStatus)) {
                // 已完成

                // 可能已安装完成/未安装
                if (!isPermit) {
                    // 无权限
                    ModelUtil.showNoCompleteFunTip(context)
                    return
                }
                // 记录游戏启动
                DownloadProgressBarHelper.recordGameLaunchClick(appModel, downloadBean)
            } else {
                // Handles every status combination not matched above by passing the record on as a
                // row event.
                DownloadProgressBarHelper.sendDownloadRowEvent(context, downloadBean)
            }
        }
    }
}
