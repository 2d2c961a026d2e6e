/*
 * Helpers that drive the install pipeline for a DownloadWithAppAndVersion record. The public entry
 * points installApp and unzipApp, and the internal steps, switch to the IO, Default or Main
 * dispatcher and hand the work to body functions such as installAppBody, unzipWork and
 * needUnzipCheck. Verification steps take a nextDoing continuation and either call it or stop.
 * They report outcomes through EventManager action, toast or dialog events. On a failure, the
 * record is also saved through the app DAO and DataBackupCallManager.
 */
package com.norvinor.market.work.manager

import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.log.logWarning
import app.storage.AppFileUtils
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.firstSha1
import com.norvinor.core.kotlin.getApkSignatures
import com.norvinor.core.kotlin.isAlphaBuild
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.getSdkVersion
import com.norvinor.core.getScope
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.H5GameActivity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.io.ZipFileHelper
import com.norvinor.market.work.util.DownloadPathResolver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallCallManager {
    /**
     * All members live in the companion, so callers use them without an instance, and the two maps
     * below are shared by every caller.
     */
    companion object {

        /**
         * 保存解压任务状态
         */
        @JvmStatic
        val unzipTaskMap = mutableMapOf<Long, Long>()

        /**
         * 保存安装任务状态
         */
        @JvmStatic
        val installTaskMap = mutableMapOf<Long, Long>()

        /**
         * 校验已下载文件
         */
        internal suspend fun verifyDownloadedFile(
            downloadTask: DownloadWithAppAndVersion,
            targetFile: File?,
            isByTouch: Boolean,
            nextDoing: suspend () -> Unit
        ) {
            // The signature check runs only when platform is not 2 and the downloaded file exists.
            // Every other case falls through to nextDoing at the end, so a null or missing file is
            // never rejected here.
            if (downloadTask.platform != 2 && targetFile?.exists() == true) {
                // Reads the SHA1 signature of the package already installed under the same package
                // name. Only a match against the fixed value below leads on to checking the
                // downloaded APK.
                val localSHA1 =
                    AppFileUtils.getSignature(AppContext.getAppContext(), downloadTask.packageName, "SHA1")
                logWarning("localSHA1=$localSHA1")
                if (!localSHA1.isNullOrBlank() && localSHA1.equals(
                        "61ed377e85d386a8dfee6b864bd85b0bfaa5af81",
                        ignoreCase = true
                    )
                ) {
                    // Takes the first SHA1 among the downloaded APK's signing certificates. If it
                    // is null or blank, the mismatch check below is skipped and the install goes
                    // on.
                    var targetSHA1 = targetFile.getApkSignatures().firstSha1()
                    // On alpha builds, a file whose name lacks the _signed_auto.apk suffix gets
                    // the string "test" instead of its real SHA1. That string cannot equal the
                    // installed SHA1, so such a file always takes the mismatch branch.
                    if (isAlphaBuild()) {
                        if (!targetFile.name.endsWith("_signed_auto.apk")) {
                            targetSHA1 = "test"
                        }
                    }
                    logWarning("targetSHA1=$targetSHA1")
                    if (!targetSHA1.isNullOrBlank() && !targetSHA1.equals(
                            localSHA1,
                            ignoreCase = true
                        )
                    ) {//文件简析后的SHA1不一致
                        // On a mismatch, the record stores status 180 and the APK path in
                        // unzipPath. It is written back through the DAO and saved by
                        // DataBackupCallManager before the UI is told. Action 46 is sent when
                        // isByTouch is true, and 45 otherwise.
                        downloadTask.unzipStatus = 180
                        downloadTask.unzipPath = targetFile.absolutePath
                        AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
                        DataBackupCallManager.getInstance().saveDataFile(downloadTask)
                        //通知最外界的UI显示错误信息
                        EventManager.getInstance().sendActionEvent(
                            if (isByTouch) 46 else 45,
                            downloadTask.downloadRowId.toString()
                        )
                        // Returning here skips nextDoing, so no later install step runs for this
                        // call.
                        return//不执行后续操作
                    }
                }
                // Matching, blank or unchecked signatures all continue the chain. The return after
                // it keeps the trailing nextDoing from running a second time.
                nextDoing()
                return
            }
            nextDoing()
        }

        /**
         * 递归删除目录下的文件，路径等于ignorePath的文件保留
         */
        internal suspend fun deleteDirectory(dir: File, ignorePath: String? = null) {
            // Only files are deleted. A plain file is removed unless its absolute path equals
            // ignorePath, and a directory only recurses into its children. So directories,
            // including dir itself, stay in place. For example, deleting /a with ignorePath
            // /a/keep.txt removes /a/b.txt and /a/c/d.txt but keeps keep.txt, /a and /a/c.
            withContext(Dispatchers.IO) {
                if (dir.exists() && !dir.isDirectory) {
                    if (dir.absolutePath == ignorePath) {
                        return@withContext
                    }
                    dir.delete()
                    return@withContext
                }
                // listFiles returns null for a missing path or an unreadable directory, which ends
                // this call without an error.
                for (child in dir.listFiles() ?: return@withContext) {
                    deleteDirectory(child, ignorePath)
                }
            }
        }

        /**
         * 删除解压后的文件
         */
        private suspend fun deleteUnzippedFile(downloadTask: DownloadWithAppAndVersion) {
            withContext(Dispatchers.IO) {
                // Nothing is cleaned for platform 2 records, matching the platform 2 skip in
                // verifyDownloadedFile.
                if (downloadTask.platform == 2) {
                    return@withContext
                }
                // Removes the default download location derived from the download URL, passing
                // true through to FileUtils.deleteFile.
                val appFilePath = DownloadPathResolver.getInstance().getDefaultFilePath(downloadTask.downloadUrl)
                //删除解压后的文件
                FileUtils.deleteFile(appFilePath, true)
                //Android11 新增需要删除android目录下的文件
                if (isOsVersionAtLeast(
                        Build.VERSION_CODES.R
                    )
                ) {
                    // From Android 11 (R) on, the Android folder under the package's data
                    // directory is also emptied. A failure is printed and does not stop the obb
                    // cleanup below.
                    val assetsPath = ZipFileHelper
                        .getAppDataDir(downloadTask.packageName) + "Android"
                    try {
                        val assetsAndroidFile = File(assetsPath)
                        if (assetsAndroidFile.exists()) {
                            deleteDirectory(assetsAndroidFile)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                //删除obb目录
                var externalObbPath =
                    AppFileUtils.getExternalStoragePath(AppApplication.getInstance()) + "/Android/obb/" + downloadTask.packageName + "/"
                // The package's folder under external storage Android/obb is emptied the same way.
                // deleteDirectory leaves the folders themselves in place.
                try {
                    val assetsDir = File(externalObbPath)
                    if (assetsDir.exists()) {
                        deleteDirectory(assetsDir)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 安装第二步
         */
        internal suspend fun installAppFromFile(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            downloadFile: File,
            isByTouch: Boolean,
        ) {
            // This only moves the body onto the IO dispatcher, and the caller suspends until
            // installAppFromFileBody finishes.
            withContext(Dispatchers.IO) {
                installAppFromFileBody(activity, downloadTask, isByTouch, downloadFile)
            }
        }

        /**
         * 本地解压APP(使用原生解压的）
         */
        internal fun installNativeUnzipApp(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            isByTouch: Boolean
        ) {
            // The work is tied to the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed, and this function returns before unzipping starts. The
            // argument order selects the suspend overload taking (downloadTask, isByTouch,
            // activity), so this is not recursion.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                installNativeUnzipApp(downloadTask, isByTouch, activity)
            }
        }

        /**
         * 查询当前解压任务是否被取消
         * true代表取消
         */
        internal suspend fun isCancelUnzip(downloadTaskInfo: DownloadWithAppAndVersion): Boolean {
            // Returns isCancelUnzipWork computed on the IO dispatcher, where true means the unzip
            // was cancelled.
            return withContext(Dispatchers.IO) {
                isCancelUnzipWork(downloadTaskInfo)
            }
        }

        /**
         * 判断是否需要解压
         */
        internal suspend fun isNeedUnzip(downloadTask: DownloadWithAppAndVersion): Boolean {
            // needUnzipCheck runs on Dispatchers.Default, the CPU pool, rather than IO.
            return withContext(Dispatchers.Default) {
                needUnzipCheck(downloadTask)
            }
        }

        /**
         * 安装报错统一处理
         */
        internal fun handleInstallError(downloadTask: DownloadWithAppAndVersion, msg: String) {
            // The record is saved before any event is sent, whichever branch follows.
            DataBackupCallManager.getInstance().saveDataFile(downloadTask)
            // Checks case-insensitive substrings of msg in order. "obb" sends action 41.
            // Otherwise, "data" sends action 44, but only on SDK 33 or higher. Anything else is
            // shown as a dialog with the raw text, including a "data" message on older systems.
            // For example, "Data dir denied" on SDK 30 ends in the dialog.
            if (msg.contains("obb", true)) {
                //obb相关错误
                logWarning(msg)
                EventManager.getInstance()
                    .sendActionEvent(41)
            } else if (msg.contains("data", true) && getSdkVersion() >= 33) {
                logWarning(msg)
                EventManager.getInstance()
                    .sendActionEvent(44)
            } else {
                EventManager.getInstance()
                    .sendDialogEvent(msg)
            }
        }

        /**
         * 处理解压成功
         */
        internal suspend fun onUnzipSuccess(
            downloadTask: DownloadWithAppAndVersion,
            isByTouch: Boolean
        ) {
            return withContext(Dispatchers.IO) {
                unzipSuccessCoroutine(downloadTask, isByTouch)
            }
        }

        /**
         * 显示MD5显示框
         */
        internal suspend fun showMD5Dialog(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            nextDoing: suspend () -> Unit
        ) {
            // The dialog is built on the Main dispatcher. Because it is not cancelable, back or an
            // outside touch cannot close it, and one of the two buttons must decide.
            withContext(Dispatchers.Main) {
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("${downloadTask.appName}安装包校验不一致，文件可能已损坏，是否继续安装？")
                    .setCancelable(false)
                    .setPositiveButton("继续安装") { dialog, _ ->
                        dismissMd5DialogOnContinue(activity, dialog)
                        // The click callback is not a coroutine, so nextDoing is relaunched on IO
                        // in the activity's lifecycleScope and is cancelled along with the
                        // activity.
                        activity.lifecycleScope.launch(Dispatchers.IO) { invokeNextDoing(nextDoing) }
                    }
                    .setNegativeButton("重新下载") { dialog, _ ->
                        dismissMd5DialogOnRetry(activity, dialog)
                        // Choosing to re-download runs retryDownloadForMd5 in the same activity
                        // scope.
                        activity.lifecycleScope.launch(Dispatchers.IO) { retryDownloadForMd5(downloadTask) }
                    }
                    .show()
            }
        }

        /**
         * 显示系统最小兼容提示框
         */
        internal suspend fun showMinSdkVersionDialog(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            nextDoing: suspend () -> Unit
        ) {
            // Only the continue button carries a callback. The cancel button passes null, so
            // nextDoing never runs and the install stops there.
            withContext(Dispatchers.Main) {
                NormalUtil.showDialog(
                    activity, "提示", "你的系统版本低于该游戏要求的版本，可能无法正常运行，是否继续安装？",
                    "继续安装", { activity.lifecycleScope.launch(Dispatchers.IO) { invokeNextDoing(nextDoing) } },
                    "取消", null
                )
            }
        }

        private suspend fun unzip(downloadTask: DownloadWithAppAndVersion, isByTouch: Boolean) {
            withContext(Dispatchers.IO) {
                unzipWork(downloadTask, isByTouch)
            }
        }

        /**
         * 后台解压APP
         */
        fun unzipApp(downloadTask: DownloadWithAppAndVersion, isByTouch: Boolean) {
            // The unzip toast is shown only for records whose platform is not 2, but the unzip
            // itself is launched for every record.
            if (downloadTask.platform != 2) {
                EventManager.getInstance()
                    .sendToastEvent(R.string.download_unzip_prompt)
            }
            // Uses the app-wide scope from getScope, so unzipping is not tied to any screen and
            // this function returns at once.
            getScope().launch(Dispatchers.IO) {
                unzip(downloadTask, isByTouch)
            }
        }

        /**
         * 安装APP入口
         */
        suspend fun installApp(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            isByTouch: Boolean,
        ) {
            // Platform 1 with classType 4 opens H5GameActivity with unionGameId. It then deletes
            // the launch record for this app and platform and returns without calling
            // installAppBody.
            if (downloadTask.platform == 1 && downloadTask.classType == 4) {//跳转至H5游戏中心启动游戏
                H5GameActivity.startActivity(activity, downloadTask.unionGameId)
                AppDataBase.getInstance().appLaunchDao.deleteByAppAndPlatform(downloadTask.appId, downloadTask.platform)
                return
            }
            // Every other record goes to installAppBody on the IO dispatcher.
            withContext(Dispatchers.IO) {
                installAppBody(downloadTask, activity, isByTouch)
            }
        }
    }
}
