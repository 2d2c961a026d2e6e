/*
 * Routes app-wide events to their handlers and exposes several UnPeekLiveData streams for
 * observers. notifyEvent maps each integer action code in an EventEntity to a handler, which reads
 * download rows from AppDataBase and shows toasts, dialogs or installers on the current top
 * activity from ActivityStack. Most work runs in viewModelScope coroutines that move between IO
 * for database access and Main for UI. A network loss or a switch from Wi‑Fi to mobile pauses
 * waiting and running downloads behind a dialog, which is kept by weak reference so only one shows
 * at a time. The download and interrupt loops run on EventManager's downloadDispatcher; a new
 * start cancels the previous job, and interrupt starts are limited to one every 15 seconds.
 */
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
import app.activities.ActivityStack
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinor.core.common.type.NetworkType
import com.norvinor.core.kotlin.getAndroidVersionName
import com.norvinor.market.data.entity.NetworkStateEventEntity
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.game.GameDownloadAdvertBottomDialog
import com.norvinor.market.main.ui.game.StoragePrivacyPermissionFixVersion10DialogFragment
import com.norvinor.market.util.ui.activity.BaseBroadcastActivity
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.net.URLEncoder

/**
 * 描述：全局事件ViewModel
 */
class EventViewModel : ViewModel() {

    /**
     * 通知事件
     */
    val eventData = UnPeekLiveData<EventEntity>()
    
    /**
     * 下载事件
     */
    val downloadEventData = UnPeekLiveData<EventEntity>()
    
    /**
     * 网络状态事件
     */
    val networkStateData = UnPeekLiveData<NetworkStateEventEntity>()
    
    /**
     * 下载任务事件
     */
    val downloadTaskData = UnPeekLiveData<ViewEventEntity>()
    
    /**
     * 记录事件
     */
    val recordEventData = UnPeekLiveData<FollowAppEventEntity>()
    
    // 记录弹窗View
    private var popupViewRef: WeakReference<BasePopupView?>? = null
    
    /**
     * Latest job from startDownloadWork; kept so the next start can cancel it.
     */
    private var downloadWorkJob: Job? = null
    /**
     * Latest job from startInterruptWork; kept so the next accepted start can cancel it.
     */
    private var interruptWorkJob: Job? = null
    /**
     * Set when the interrupt coroutine starts running, not when it is requested; it starts at 0,
     * so the first call always passes the 15-second check.
     */
    private var lastInterruptTime: Long = 0
    
    /**
     * 通知事件分发及处理
     */
    fun notifyEvent(eventEntity: EventEntity) {
        // Every action code, even those that never use the activity (45/46, 50, 90, 80, 500), is
        // dropped without notice unless the top activity is an AppCompatActivity.
        val topActivity = ActivityStack.topActivity
        if (topActivity !is AppCompatActivity) {
            return
        }
        // Action codes not listed below match no branch and do nothing.
        when (eventEntity.action) {
            30 -> {
                viewModelScope.launch {
                    // Runs on viewModelScope's default Main dispatcher; missing data gives an
                    // empty toast.
                    NormalUtil.showToast(topActivity, eventEntity.data ?: "")
                }
            }
            31, 32 -> {
                // Both codes pass the whole entity to launchDownloadedApp on IO.
                viewModelScope.launch(Dispatchers.IO) {
                    launchDownloadedApp(eventEntity, topActivity)
                }
            }
            // Both codes start a signing download on IO with the whole entity.
            45, 46 -> {
                viewModelScope.launch(Dispatchers.IO) {
                    startSigningDownload(eventEntity)
                }
            }
            50 -> {
                // Missing or non-numeric data becomes row id 0, for example "abc" gives 0L.
                val downloadRowId = eventEntity.data?.toLongOrNull() ?: 0L
                viewModelScope.launch(Dispatchers.IO) {
                    startNetDownload(downloadRowId)
                }
            }
            // Runs on the calling thread; the path is checked before any coroutine starts.
            90 -> {
                // SAI方式安装
                installApkForSAI(eventEntity.data)
            }

            // region 安装操作
            91, 92 -> {
                // 安装开始
                onActionInstallStart(topActivity, eventEntity.data?.toLongOrNull() ?: 0, eventEntity.action == 92)
            }
            // endregion 安装操作

            // region 已下载后阶段操作
            42, 43 -> {
                // 解压结束
                onActionInstallUnzipEnd(eventEntity.data?.toLongOrNull() ?: 0, eventEntity.action == 43)
            }
            41 -> {
                // 解压结束，需要obb
                onActionInstallUnzipEndNeedOBBTip(topActivity)
            }
            44 -> {
                // 解压结束，需要data
                onActionInstallUnzipEndNeedDataTip(topActivity)
            }
            70 -> {
                // 下载完成
                onActionDownloadComplete(topActivity, eventEntity.data?.toLongOrNull() ?: 0)
            }
            71 -> {
                // 下载失败
                onActionDownloadFailed(topActivity, eventEntity.data?.toLongOrNull() ?: 0)
            }
            // endregion 已下载后阶段操作

            // region 下载时阶段异常操作
            51 -> {
                // 文件大小为0
                showFileSizeWarningDialog(topActivity, eventEntity.data?.toLongOrNull() ?: 0, true)
            }
            52 -> {
                // 文件大小警告
                showFileSizeWarningDialog(topActivity, eventEntity.data?.toLongOrNull() ?: 0, false)
            }
            // endregion 下载时阶段异常操作

            // region 前期准备阶段异常操作
            80 ->{
                // 申请文件读写权限
                showStoragePermissionDialog(eventEntity.data)
            }
            60 -> {
                // 未找到文件
                showFileNotFoundWarningDialog(topActivity, eventEntity.data?.toLongOrNull() ?: 0)
            }
            101 -> {
                // A true flag means the prompt was turned off, so the import starts at once.
                val isTipImportEmuGame = AppSettings.getFlag("is_tip_import_emu_game")
                val data = eventEntity.data?.toIntOrNull() ?: 0
                // The same action object is either run now or handed to the dialog listener, which
                // runs it after the prompt.
                val action = StartImportActivityAction(topActivity, data)
                if (isTipImportEmuGame) {
                    action()
                } else {
                    // The flag follows the dialog's "don't ask again" checkbox.
                    NormalDialog.show(
                        topActivity, {}, ImportPromptDialogListener("is_tip_import_emu_game", action)
                    )
                }
            }
            // endregion 前期准备阶段异常操作

            // region 下载广告处理
            500 -> {
                // 如果是掌机模式直接中断
                if (ModelUtil.isHandheldMode()) {
                    // Returns from notifyEvent itself, so in handheld mode no advert is shown.
                    return
                }
                // 下载界面广告
                val downloadRowId = eventEntity.data?.toLongOrNull() ?: 0L
                // Row id is 0 when data is missing or not a number.
                showGameDownloadAdvert(downloadRowId)
            }
            // endregion 下载广告处理
        }
    }

    /**
     * 应用状态改变
     */
    fun onAppChanged(source : Int, packageName: String){
        viewModelScope.launch(Dispatchers.IO) {
            // The top-level function takes the package name first and the source second, the
            // reverse of this method's order.
            com.norvinor.market.event.onAppChanged(packageName, source)
        }
    }
    
    /**
     * 网络状态变化事件处理
     */
    fun onNetChanged(networkStateEvent: NetworkStateEventEntity) {
        // && binds tighter than ||, so this holds when the new state is none, or when the state
        // moves from Wi‑Fi to mobile. Example: last WIFI, new MOBILE enters; last MOBILE, new WIFI
        // is ignored.
        if (networkStateEvent.newNetworkState == NetworkType.TYPE_NONE.code ||
            networkStateEvent.lastNetworkState == NetworkType.TYPE_WIFI.code && networkStateEvent.newNetworkState == NetworkType.TYPE_MOBILE.code
        ) {
            // The disconnect toast shows only when the new state is none and the top activity is a
            // BaseBroadcastActivity; the Wi‑Fi to mobile case has no toast.
            if (networkStateEvent.newNetworkState == NetworkType.TYPE_NONE.code) {
                ActivityStack.topActivity?.let {
                    if (it is BaseBroadcastActivity) {
                        NormalUtil.showToast(it, "网络连接已断开")
                    }
                }
            }
            viewModelScope.launch(Dispatchers.IO) {
                val downloadList =
                    AppDataBase.getInstance().appDao.queryIncompleteDownloads()
                if (downloadList.isEmpty()) {
                    return@launch
                }
                val downloadingList = ArrayList<DownloadWithAppAndVersion>()
                val downloadWaitingList = ArrayList<DownloadWithAppAndVersion>()
                for (temp in downloadList) {
                    // Status 99 counts as downloading and 0 as waiting; rows with any other status
                    // are left alone.
                    if (temp.downloadStatus == 99) {
                        downloadingList.add(temp)
                    } else if (temp.downloadStatus == 0) {
                        downloadWaitingList.add(temp)
                    }
                }
                if (downloadingList.isEmpty() && downloadWaitingList.isEmpty()) {
                    return@launch
                }
                // Called from the IO coroutine; onNetLostWIFI opens its own Main coroutine for the
                // dialog.
                onNetLostWIFI(downloadWaitingList, downloadingList)
            }
        }
    }
    
    /**
     * 恢复下载任务
     */
    fun resumeDownloadTask() {
        // Resumes stored tasks first, then starts both work loops on the download dispatcher.
        viewModelScope.launch(EventManager.getInstance().downloadDispatcher) {
            AppCallManager.instance.resumeTask()
            startDownloadWork()
            startInterruptWork()
        }
    }
    
    /**
     * 显示文件大小警告对话框
     */
    private fun showFileSizeWarningDialog(activity: AppCompatActivity, downloadRowId: Long, isZeroSize: Boolean) {
        // The suspend overload loads the row on IO and then shows the dialog back on Main.
        viewModelScope.launch(Dispatchers.Main) {
            showFileSizeWarningDialog(downloadRowId, isZeroSize, activity)
        }
    }
    
    /**
     * 显示存储权限对话框
     */
    private fun showStoragePermissionDialog(appName: String?) {
        val fragment = StoragePrivacyPermissionFixVersion10DialogFragment.newInstance(appName)
        if (fragment.isAdded) {
            fragment.dismiss()
        }
        val topActivity = ActivityStack.topActivity
        // The permission dialog shows only over an AppCompatActivity, with an empty fragment tag.
        if (topActivity is AppCompatActivity) {
            val supportFragmentManager = topActivity.supportFragmentManager
            fragment.show(supportFragmentManager, "")
        }
    }
    
    /**
     * 启动下载工作
     */
    internal fun startDownloadWork() {
        // 取消之前的任务
        downloadWorkJob?.cancel()
        // The previous job is cancelled first, so only the latest doDownloadWork loop started here
        // keeps running; each run starts the next one when it completes.
        downloadWorkJob = viewModelScope.launch(EventManager.getInstance().downloadDispatcher) {
            // Passes this ViewModel inside the callback so the work can reach back to it.
            AppCallManager.instance.doDownloadWork(StartDownloadWorkAction(this@EventViewModel))
        }
    }
    
    /**
     * 启动中断工作
     */
    internal fun startInterruptWork() {
        // 检查时间间隔
        if (System.currentTimeMillis() - lastInterruptTime < 15000) {
            return  // 不到15秒不执行
        }

        // 取消之前的任务
        interruptWorkJob?.cancel()
        interruptWorkJob = viewModelScope.launch(EventManager.getInstance().downloadDispatcher) {
            lastInterruptTime = System.currentTimeMillis()
            AppCallManager.instance.doInterruptWork(StartInterruptWorkAction(this@EventViewModel))
        }
    }
    
    /**
     * SAI方式安装目录下的安装包
     */
    private fun installApkForSAI(apkFilePath: String?) {
        val file: File? = if (apkFilePath != null) {
            // A File constructor error is logged and treated like a missing path.
            try {
                File(apkFilePath)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (file != null && file.exists()) {
            // Only an existing directory goes to the installer; a plain file, a missing path or
            // null does nothing.
            if (!file.isDirectory) {
                return
            }
            // The top-level installApkForSAI runs on viewModelScope's default Main dispatcher.
            viewModelScope.launch {
                com.norvinor.market.event.installApkForSAI(file)
            }
        }
    }

    /**
     * Shows the network-lost dialog over the top activity and then pauses the given waiting and
     * downloading tasks.
     */
    private fun onNetLostWIFI(downloadWaitingList: MutableList<DownloadWithAppAndVersion>, downloadingList: MutableList<DownloadWithAppAndVersion>) {
        if (popupViewRef != null) {
            // If the earlier dialog has been garbage-collected, get() returns null and a new
            // dialog is allowed.
            val record = popupViewRef?.get()
            if (record != null) {
                // When the earlier dialog is still referenced and isShow() returns true, nothing new is
                // shown and no task is paused.
                if (record.isShow()) {
                    return
                }
            }
        }
        val activity = ActivityStack.topActivity
        // Checked on the caller's thread before switching to Main; without a top AppCompatActivity
        // no dialog is shown and nothing is paused.
        if (activity == null || activity !is AppCompatActivity) {
            return
        }
        viewModelScope.launch(Dispatchers.Main){
            // Holding the popup only weakly keeps the ViewModel from pinning the dialog and its
            // activity in memory.
            popupViewRef = WeakReference(
                NormalDialog.show(
                    activity, NetLostWifiDismissConfig,
                    NetLostWifiDialogBuilder(this@EventViewModel, downloadingList, downloadWaitingList)
                )
            )
            // Pausing runs on IO only after the dialog has been created.
            withContext(Dispatchers.IO) {
                pauseNetLostDownloads(downloadWaitingList, downloadingList)
            }
        }
    }
    
    /**
     * 显示游戏下载广告
     */
    private fun showGameDownloadAdvert(downloadRowId: Long) {
        val topActivity = ActivityStack.topActivity
        // Any top Activity is accepted here, not only an AppCompatActivity.
        topActivity?.let {
            GameDownloadAdvertBottomDialog.show(
                it, downloadRowId
            )
        }
    }
    
    /**
     * 显示未找到文件的警告对话框
     */
    private fun showFileNotFoundWarningDialog(activity: AppCompatActivity, downloadRowId: Long) {
        // Runs the suspend overload on IO; it queries the row there and switches to Main for the
        // dialog.
        viewModelScope.launch(Dispatchers.IO) {
            showFileNotFoundWarningDialog(downloadRowId, activity)
        }
    }
    
    /**
     * 安装开始事件处理
     */
    private fun onActionInstallStart(activity: AppCompatActivity, downloadRowId: Long, isByTouch: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // An id with no matching row ends the event without any message.
            val downloadTask = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
            if (downloadTask == null) {
                return@launch
            }
            // The install runs inside the lambda given to checkChineseOSTip, which decides whether
            // it happens after the OS tip.
            checkChineseOSTip(activity, downloadTask) {
                // 安装
                AppCallManager.instance.installApp(activity, downloadTask, isByTouch)
            }
        }
    }

    /**
     * 安装迷你包解压结束事件处理
     */
    private fun onActionInstallUnzipEnd(downloadRowId: Long, isByTouch: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The unzip-end handling, touch flag included, is left to installUnzipEndAction on IO.
            installUnzipEndAction(downloadRowId, isByTouch)
        }
    }

    /**
     * 安装迷你包解压结束事件处理(缺失Obb)
     */
    private fun onActionInstallUnzipEndNeedOBBTip(activity: AppCompatActivity) {
        // Single-button tip: the "got it" button runs InstallUnzipEndNeedOBBTipAction, and the two
        // false flags go to NormalUtil.showDialog.
        NormalUtil.showDialog(
            activity,
            null,
            "解压obb文件失败,需要重启" + getStringSafe(
                R.string.app_name
            ) + "才能正常解压(如果点击后无法重启请强制关闭示例盒子)",
            null,
            null,
            "知道了",
            InstallUnzipEndNeedOBBTipAction(activity),
            false,
            false
        )
    }

    /**
     * 安装迷你包解压结束事件处理(缺失Data)
     */
    private fun onActionInstallUnzipEndNeedDataTip(activity: AppCompatActivity) {
        // Two-button dialog: "contact support" runs InstallUnzipEndNeedDataTip, and "close" only
        // dismisses.
        NormalUtil.showDialog(
            activity,
            null,
            "该游戏未适配" + getAndroidVersionName() + "，请联系客服解决",
            "联系客服",
            InstallUnzipEndNeedDataTip(activity),
            "关闭弹框",
            {},
            false,
            false
        )
    }

    /**
     * 下载成功事件(已下载至安装前)处理
     */
    private fun onActionDownloadComplete(activity: AppCompatActivity, downloadRowId: Long) {
        // Runs on viewModelScope's default Main dispatcher.
        viewModelScope.launch {
            downloadCompleteAction(downloadRowId, activity)
        }
    }

    /**
     * 下载失败事件(未下载完成)处理
     */
    private fun onActionDownloadFailed(activity: AppCompatActivity, downloadRowId: Long) {
        // Same as download complete: runs on Main.
        viewModelScope.launch {
            downloadFailedAction(downloadRowId, activity)
        }
    }

    // 文件不存在
    suspend fun showFileNotFoundWarningDialog(downloadRowId: Long, activity: AppCompatActivity) {
        // Queried on the caller's dispatcher; the private wrapper calls this on IO.
        val appVersion: DownloadWithAppAndVersion? =
            AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
        if (appVersion == null) {
            NormalUtil.showToast(activity, "未查找到该游戏下载记录")
            return
        }
        // 切换到主线程
        withContext(Dispatchers.Main) {
            // The dialog cannot be closed with back or an outside tap, so the user must pick a
            // button.
            NormalDialog.show(activity, {
                dismissOnBackPressed(false)
                dismissOnTouchOutside(false)
            }) {
                setTitle(getStringSafe(R.string.reminder))
                // An imported game on platform 2 can only be deleted and imported again, so only a
                // dismiss button appears and there is no re-download.
                if (appVersion.platform == 2 && appVersion.isImported) {
                    setMessage("“${appVersion.appName}”游戏文件丢失，请删除游戏后，重新导入")
                    setCancelButton(getStringSafe(R.string.get_it))
                } else {
                    setMessage("“${appVersion.appName}”安装文件不存在，是否重新下载")
                    // Both buttons move their work to IO: confirm retries the download and cancel
                    // deletes the download record.
                    setEnsureButton(getStringSafe(R.string.download_again)) {
                        launchOnIO({
                            retryFileNotFoundDownload(appVersion)
                        })
                    }
                    setCancelButton(getStringSafe(R.string.cancel)) {
                        launchOnIO({
                            AppCallManager.instance.deleteDownload(appVersion)
                        })
                    }
                }
            }
        }
    }

    // 文件大小不一致或文件大小为0
    class SizeWarningDialogAction(private val downloadTask: Ref.ObjectRef<DownloadWithAppAndVersion?>, private val isZeroSize: Boolean, private val activity: AppCompatActivity) :
        (NormalDialog) -> Unit {
        /**
         * Fills a NormalDialog: zero-size cases get a short message and one button, and size
         * mismatches add a support hint and an online support button.
         */
        private fun showSizeWarning(dialog: NormalDialog) {
            dialog.setTitle(dialog.getStringSafe(R.string.reminder))

            // The element is read when the dialog is built; a missing row shows the literal "null"
            // inside the quotes.
            dialog.setMessage("“${downloadTask.element?.appName}”${if (isZeroSize) "下载地址异常" else "文件大小与记录不符"}，请稍后再试${if (isZeroSize) "" else "，如果持续出现异常，请联系在线客服"}")

            dialog.setEnsureButton(dialog.getStringSafe(R.string.get_it))
            if (!isZeroSize) {
                dialog.setCancelButton("在线客服") {
                    val intent: Intent = Intent(activity, WebActivity::class.java)
                    intent.putExtra("extra_title", "在线客服")
                    // The support URL carries the URL-encoded app name (null becomes "null"), the
                    // user key, appId, platform and device model.
                    intent.putExtra(
                        "extra_url",
                        "gameHomeUrlService/KeFu.aspx?GameName=${URLEncoder.encode(downloadTask.element?.appName.toString(), "UTF-8")}&UserId=${AppSettings.getUserKey()}&AppId=${downloadTask.element?.appId}&Platform=${downloadTask.element?.platform}&Phone=${BuildInfo.getInstance().model}&AppVersion=2.4.2.3"
                    )
                    activity.startActivity(intent)
                }
            }
        }

        /**
         * NormalDialog.show calls this as its builder, so the setup runs against the new dialog.
         */
        override fun invoke(dialog: NormalDialog) {
            showSizeWarning(dialog)
        }
    }

    companion object {

        /**
         * Blocks dismissal by back press or outside tap for the size-warning dialog.
         */
        val SizeWarningDialogConfig: XPopup.Builder.() -> Unit = {
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
        }
    }

    suspend fun showFileSizeWarningDialog(downloadRowId: Long, isZeroSize: Boolean, activity: AppCompatActivity) {
        // The Ref holder lets the IO block fill in the row and SizeWarningDialogAction read it
        // afterwards.
        val downloadTask = Ref.ObjectRef<DownloadWithAppAndVersion?>()
        withContext(Dispatchers.IO) {
            loadDownloadTask(downloadTask, downloadRowId)
        }
        // Shows on the caller's context, which is Main when reached through the private wrapper;
        // the dialog still appears when no row was found.
        NormalDialog.show(activity, SizeWarningDialogConfig, SizeWarningDialogAction(downloadTask, isZeroSize, activity))
    }

    private suspend fun loadDownloadTask(downloadTask: Ref.ObjectRef<DownloadWithAppAndVersion?>, downloadRowId: Long) {
        val appDatabase = AppDataBase.getInstance()
        // Null when no row has this id; the warning then shows "null" as the app name.
        downloadTask.element = appDatabase.appDao.findDownloadById(downloadRowId)
    }

}
