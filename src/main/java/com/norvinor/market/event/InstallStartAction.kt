/*
 * Starts installing a downloaded item: it loads the record, then chains an install-permission
 * check and an OS tip check, and calls installApp only from the innermost callback.
 */
package com.norvinor.market.event

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.main.ui.permission.InstallPermissionDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager

/**
 *
 *
 * 安装开始
 * @param downloadRowId 下载对象的 ID
 * @param activity 上下文
 * @param isByTouch 是否是用户触发安装操作
 */
internal suspend fun installStartAction(
    downloadRowId: Long,
    activity: AppCompatActivity,
    model: EventViewModel,
    isByTouch: Boolean
) {
    val version = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
    if (version == null) {
        NormalUtil.showToast(activity, "获取下载信息失败")
        return
    }
    // 申请权限进行安装
    InstallPermissionDialogFragment.checkInstallPermission(
        activity, version.platform, version.downloadUrl
    ) {
        // Runs only after checkInstallPermission invokes its callback, which receives the record's
        // platform and download URL.
        model. checkChineseOSTip(activity,version) {
            // isByTouch is passed through unchanged to mark whether the user started the install.
            AppCallManager.instance.installApp(activity,version,isByTouch)
        }
    }
}
