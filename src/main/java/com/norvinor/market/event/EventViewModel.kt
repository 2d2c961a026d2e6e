package com.norvinor.market.event

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.launchOnIO
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager
import app.device.BuildInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup
import app.activities.AppSettings

class EventViewModel {

    // 文件不存在
    suspend fun showFileNotFoundWarningDialog(downloadRowId: Long, activity: AppCompatActivity) {
        val appVersion: DownloadWithAppAndVersion? =
            AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
        // When no record exists, a toast is shown instead of a dialog.
        if (appVersion == null) {
            NormalUtil.showToast(activity, "未查找到该游戏下载记录")
            return
        }
        // 切换到主线程
        withContext(Dispatchers.Main) {
            NormalDialog.show(activity, {
                isCancelable = false
                isCanceledOnTouchOutside = false
            }) {
                setTitle(getStringSafe(R.string.reminder))
                // Imported platform-2 entries get only an acknowledge button, because the message
                // asks the user to delete and re-import rather than offering a redownload.
                if (appVersion.platform == 2 && appVersion.isImported) {
                    setMessage("“${appVersion.appName}”游戏文件丢失，请删除游戏后，重新导入")
                    setCancelButton(getStringSafe(R.string.get_it))
                } else {
                    setMessage("“${appVersion.appName}”安装文件不存在，是否重新下载")
                    setEnsureButton(getStringSafe(R.string.download_again)) {
                        launchOnIO {
                            AppCallManager.getInstance().redownloadTask(appVersion)
                        }
                    }
                    // Declining the redownload deletes the download record, so every choice except
                    // the imported case changes the task.
                    setCancelButton(getStringSafe(R.string.cancel)) {
                        launchOnIO {
                            AppCallManager.getInstance().deleteDownload(appVersion)
                        }
                    }
                }
            }
        }
    }

    // 文件大小不一致或文件大小为0
    class SizeWarningDialogAction(private val downloadTask: Ref.ObjectRef<DownloadWithAppAndVersion?>, private val isZeroSize: Boolean, private val activity: AppCompatActivity) :
        (NormalDialog) -> Unit {
        private fun showSizeWarning(dialog: NormalDialog) {
            dialog.setTitle(dialog.getStringSafe(R.string.reminder))

            // A zero size reports an abnormal download address and omits the customer-service
            // hint.
            dialog.setMessage("“${downloadTask.element?.appName}”${if (isZeroSize) "下载地址异常" else "文件大小与记录不符"}，请稍后再试${if (isZeroSize) "" else "，如果持续出现异常，请联系在线客服"}")

            dialog.setEnsureButton(dialog.getStringSafe(R.string.get_it))
            // The customer-service button is offered only for a size mismatch, not for zero size.
            if (!isZeroSize) {
                dialog.setCancelButton("在线客服") {
                    val intent: Intent = Intent(activity, WebActivity::class.java)
                    intent.putExtra("extra_title", "在线客服")
                    intent.putExtra(
                        "extra_url",
                        "gameHomeUrlService/KeFu.aspx?GameName=${downloadTask.element?.appName}&UserId=${AppSettings.userKey}&AppId=${downloadTask.element?.appId}&Platform=${downloadTask.element?.platform}&Phone=${BuildInfo.getInstance().model}&AppVersion=2.4.2.3"
                    )
                    activity.startActivity(intent)
                }
            }
        }

        override fun invoke(dialog: NormalDialog) {
            showSizeWarning(dialog)
        }
    }

    companion object {

        /**
         * Shared config: the size warning cannot be dismissed by back press or an outside touch.
         */
        val SizeWarningDialogConfig: XPopup.Builder.() -> Unit = {
            isCancelable = false
            isCanceledOnTouchOutside = false
        }
    }

    suspend fun showFileSizeWarningDialog(downloadRowId: Long, isZeroSize: Boolean, activity: AppCompatActivity) {
        // Holds the record loaded on IO so the dialog action can read it later; element stays null
        // when no record exists, and the dialog is still shown.
        val downloadTask = Ref.ObjectRef<DownloadWithAppAndVersion?>()
        withContext(Dispatchers.IO) {
            loadDownloadTask(downloadTask, downloadRowId)
        }
        NormalDialog.show(activity, SizeWarningDialogConfig, SizeWarningDialogAction(downloadTask, isZeroSize, activity))
    }

    private suspend fun loadDownloadTask(downloadTask: Ref.ObjectRef<DownloadWithAppAndVersion?>, downloadRowId: Long) {
        val appDatabase = AppDataBase.getInstance()
        downloadTask.element = appDatabase.appDao.findDownloadById(downloadRowId)
    }

}
