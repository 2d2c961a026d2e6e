/*
 * Binds download progress buttons and speed views to the download row that the app database
 * reports for an app, and restyles them each time that row changes. Each view is tagged with the
 * app's version key before it is bound. Every callback compares that tag, so a recycled view that
 * now shows another app ignores updates that were still queued for the old one. The companion's
 * weak map remembers the LiveData last bound to each view, and its observers are dropped on
 * rebind. attachDownloadButtonCoroutine then runs ordered checks and applies exactly one
 * DownloadProgressBarHelper style per emission.
 */
package com.norvinor.market.work.helper

import android.view.View
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.common.StatusChecks
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.work.util.getVersionKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

/**
 * 下载按钮处理Helper
 * 确保一个View重复绑定时，不会出现多次监听的情况
 */
class DownloadHandleHelper {

    /**
     * 下载状态变化监听器
     */
    interface DownloadChangedListener {
        /**
         * Called on the main thread before the button is restyled, with the latest download row or
         * null when there is none; zone games also pass this listener on to setButtonChangedStyle.
         */
        fun onDownloadChanged(downloadWithAppAndVersion: DownloadWithAppAndVersion?)
    }

    /**
     * 下载点击事件监听器
     * 当用户点击下载按钮时触发
     */
    interface DownloadClickListener {
        /**
         * This code never calls it. It is only handed to the subscribe, text, update and real-name
         * style setters of DownloadProgressBarHelper, so when it fires is up to them.
         */
        fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?)
    }

    /**
     * State here is shared by every caller in the process, and all the binding methods live on
     * this object.
     */
    companion object {

        /**
         * Keys are held weakly, so an entry goes away once its view is collected. Buttons and
         * speed views share this map, holding one LiveData per view, and it is only touched inside
         * Main-dispatcher coroutines.
         */
        private val boundLiveData = WeakHashMap<View, LiveData<*>>()

        /**
         * 判断是否为模拟器确认弹窗显示
         * @param displayArrayRes 显示数组资源ID
         * @return 是否为模拟器确认弹窗显示
         */
        fun isEmulatorConfirmDisplay(@ArrayRes displayArrayRes: Int): Boolean {
            // Compares the resource ID itself, not the array contents, so an equal array under
            // another ID does not count.
            return displayArrayRes == R.array.emulator_game_confirm_dialog_download_display_array
        }

        /**
         * 附加下载按钮到指定View
         */
        fun attachDownloadButton(
            lifecycleOwner: LifecycleOwner,
            progressButton: ProgressBar?,
            appModel: AppModel,
            oldVersionAppModel: AppModel? = null,
            @ArrayRes displayArrayRes: Int = R.array.default_download_display_array,
            downloadChangedListener: DownloadChangedListener? = null,
            downloadClickListener: DownloadClickListener? = null
        ) {
            // A null button binds nothing, and no LiveData is requested.
            if (progressButton == null) {
                return
            }
            // The tag is set synchronously, before the coroutine starts, so the newest binding
            // wins even while older callbacks are still queued.
            progressButton.setTag(R.id.download_recycler_view_tag, appModel.getVersionKey())
            // With an old version given, the row is looked up by the old version's code. Example:
            // latest 120, old version 100 → the row for 100 is observed.
            val liveData = AppDataBase.getInstance().appDao.observeDownload(
                appModel.appId,
                appModel.platform,
                oldVersionAppModel?.versionCode ?: appModel.versionCode
            )
            // LiveData.observe and removeObservers must run on the main thread; launching on Main
            // also keeps every access to boundLiveData on one thread.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Observers of the LiveData last bound to this view are removed before a new one
                // is added, so binding the same view again leaves one observer instead of piling
                // them up.
                boundLiveData.put(progressButton, liveData)?.removeObservers(lifecycleOwner)
                // Fires for each new row value while the owner is at least started, and again with
                // the current value when it becomes active.
                liveData.observe(lifecycleOwner) { database ->
                    lifecycleOwner.lifecycleScope.launch {
                        // Example: a list row rebound from app A to app B carries B's key, so an
                        // emission from A's LiveData that was already dispatched is dropped here.
                        if (progressButton.getTag(R.id.download_recycler_view_tag) as String? != appModel.getVersionKey()) {
                            return@launch
                        }
                        // The listener sees the row before the button changes, and a null row (no
                        // download) is passed on as well.
                        withContext(Dispatchers.Main) {
                            downloadChangedListener?.onDownloadChanged(database)
                        }
                        // Restyling is skipped whenever the tag check above returns, so a stale
                        // row never paints the button.
                        attachDownloadButtonCoroutine(
                            progressButton,
                            appModel,
                            oldVersionAppModel,
                            database,
                            displayArrayRes,
                            downloadChangedListener,
                            downloadClickListener
                        )
                    }
                }
            }
        }

        /** The same with the lifecycle owner found from the button's activity. */
        fun attachDownloadButton(
            progressButton: ProgressBar?,
            appModel: AppModel,
            oldVersionAppModel: AppModel? = null,
            @ArrayRes displayArrayRes: Int = R.array.default_download_display_array,
            downloadChangedListener: DownloadChangedListener? = null,
            downloadClickListener: DownloadClickListener? = null
        ) = attachDownloadButtonFromView(
            progressButton, appModel, oldVersionAppModel, displayArrayRes, downloadChangedListener, downloadClickListener
        )

        /** The name list adapters bind with; the same as attachDownloadButtonFromView. */
        fun bindDownloadButton(
            progressButton: ProgressBar?,
            appModel: AppModel,
            oldVersionAppModel: AppModel? = null,
            @ArrayRes displayArrayRes: Int = R.array.default_download_display_array,
            downloadChangedListener: DownloadChangedListener? = null,
            downloadClickListener: DownloadClickListener? = null
        ) = attachDownloadButtonFromView(
            progressButton, appModel, oldVersionAppModel, displayArrayRes, downloadChangedListener, downloadClickListener
        )

        /**
         * 附加下载按钮到View（从View推断LifecycleOwner）
         */
        fun attachDownloadButtonFromView(
            progressButton: ProgressBar?,
            appModel: AppModel,
            oldVersionAppModel: AppModel? = null,
            @ArrayRes displayArrayRes: Int = R.array.default_download_display_array,
            downloadChangedListener: DownloadChangedListener? = null,
            downloadClickListener: DownloadClickListener? = null
        ) {
            if (progressButton == null) {
                return
            }
            val activity = ActivityUtils.findActivity(progressButton) ?: return
            attachDownloadButton(
                activity,
                progressButton,
                appModel,
                oldVersionAppModel,
                displayArrayRes,
                downloadChangedListener,
                downloadClickListener
            )
        }

        /**
         * Checks run in a fixed order, and the first one that matches applies its style and
         * returns. A change in the order changes which style wins, for example a finished native
         * download shows open even when the app is reserved.
         */
        private suspend fun attachDownloadButtonCoroutine(
            button: ProgressBar,
            appModel: AppModel,
            oldVersionAppModel: AppModel?,
            downloadWithAppAndVersion: DownloadWithAppAndVersion?,
            @ArrayRes displayArrayRes: Int,
            downloadChangedListener: DownloadChangedListener?,
            downloadClickListener: DownloadClickListener?
        ) = withContext(Dispatchers.Main) {
            // A resource ID of 0 falls back to the default display array.
            val displayRes = if (displayArrayRes == 0) {
                R.array.default_download_display_array
            } else {
                displayArrayRes
            }
            // The style setters read labels from this array, and this method itself reads element
            // 3 for the no-link text.
            val downloadStatusArray = button.context.resources.getStringArray(displayRes)
            // Re-enabled on every pass, so enabled state left by an earlier emission or an earlier
            // bound app does not carry over unless a style sets it again.
            button.isEnabled = true

            // These three flags only exempt apps from the early installed-version shortcut and
            // select the special branches below.
            val isNativeGame = appModel.platform == 2
            val isEmulatorGame =
                appModel.platform == 1 && appModel.classType == 4
            val isZoneGame = appModel.platform == 100

            // 当前已安装版本
            val currentVersionCode = appModel.packageName.getPackageVersion().first
            // 旧版本包名（无旧版本时为当前包名）
            val currentPluginName = oldVersionAppModel?.packageName ?: appModel.packageName
            // 包名不一致时按旧版本包名取已安装版本
            val finalCurrentVersionCode = if (currentPluginName != appModel.packageName) {
                // Example: an old version under another package name → its installed version code
                // is read from that package instead of the current one.
                currentPluginName.getPackageVersion().first
            } else {
                currentVersionCode
            }
            // 未下载数据，且不是特殊处理的游戏：已安装时直接按打开处理
            if (downloadWithAppAndVersion == null
                &&
                (
                        !isNativeGame
                        &&
                        !isEmulatorGame

                        && !isZoneGame
                        )
            ) {
                // 没有旧版本
                if (oldVersionAppModel == null) {
                    // 最新版本小于或等于本地版本,直接按打开处理
                    if (finalCurrentVersionCode >= appModel.versionCode) {
                        // Example: no download row, installed 120, latest 120 → launch style at
                        // once, without parsing links.
                        DownloadProgressBarHelper.setButtonLaunchNativeStyle(
                            button,
                            appModel,
                            null,
                            displayRes,
                            downloadStatusArray
                        )
                        return@withContext
                    }
                    // 有记录时也按打开处理
                    if (appModel.platform == 1
                        && IdTypeRecordUtil.hasRecord(
                            button.context,
                            appModel.appId,
                            3
                        )
                    ) {
                        // Reached only when the installed version is below the latest. A
                        // platform-1 app that IdTypeRecordUtil holds a record for is still shown
                        // as launchable.
                        DownloadProgressBarHelper.setButtonLaunchNativeStyle(
                            button,
                            appModel,
                            null,
                            displayRes,
                            downloadStatusArray
                        )
                        return@withContext
                    }
                    // 有旧版本
                } else {
                    // 已安装版本等于旧版本
                    if (finalCurrentVersionCode == oldVersionAppModel.versionCode) {
                        // Example: old version 100 and installed 100 → launch with the old model.
                        // Any other installed code falls through to the checks below.
                        DownloadProgressBarHelper.setButtonLaunchNativeStyle(
                            button,
                            appModel,
                            oldVersionAppModel,
                            displayRes,
                            downloadStatusArray
                        )
                        return@withContext
                    }
                }
            }
            // 已下载且解压完成，只显示打开按钮
            if (isNativeGame && downloadWithAppAndVersion != null
                && downloadWithAppAndVersion.downloadStatus == 200
                && StatusChecks.isSucceeded(downloadWithAppAndVersion.unzipStatus)
            ) {
                // Only native games with downloadStatus 200 and an unzip status that StatusChecks
                // counts as succeeded get the open style.
                DownloadProgressBarHelper.setButtonOpenStyle(
                    button,
                    downloadWithAppAndVersion,
                    downloadStatusArray,
                    appModel
                )
                return@withContext
            }

            // 预约状态
            if (appModel.status == 3) {
                // Reserved apps stop here, before link parsing, so they never reach the
                // download-row styles further down.
                DownloadProgressBarHelper.setButtonSubscribeStyleWithListener(
                    button,
                    appModel,
                    downloadClickListener
                )
                return@withContext
            }

            // 模拟器游戏显示游玩
            if (isEmulatorGame) {
                // Emulator games always end here, whatever their download row, once the earlier
                // checks have not matched.
                DownloadProgressBarHelper.setButtonPlayStyle(
                    button,
                    appModel,
                    downloadStatusArray
                )
                return@withContext
            }

            // 解析链接 判断是否有下载链接
            val finalFileLink = oldVersionAppModel?.fileLink ?: appModel.fileLink
            val finalOutsideLink = oldVersionAppModel?.outsideLink ?: appModel.outsideLink
            // hasDownloadLink is false both when getUrls returns null and when it returns an empty
            // list.
            val urls = DownloadLinkParser(finalFileLink, finalOutsideLink).getUrls()
            val hasDownloadLink = !urls.isNullOrEmpty()
            // 没有下载信息 且 无下载链接 显示整体文本
            if (downloadWithAppAndVersion == null && !hasDownloadLink) {
                // 获取文本
                val finalDownloadMessage =
                    if (displayRes != R.array.default_download_display_array && !finalFileLink.isNullOrBlank()) {
                        // Only a non-default display array shows the file link text itself. With
                        // the default array, or a blank link, element 3 of the array is shown.
                        finalFileLink
                    } else {
                        downloadStatusArray[3]
                    }
                DownloadProgressBarHelper.setButtonTextStyle(
                    button,
                    finalDownloadMessage,
                    finalFileLink,
                    appModel,
                    isEmulatorConfirmDisplay(displayRes),
                    downloadClickListener
                )
                return@withContext
            }
            // 有链接、无下载信息
            if (downloadWithAppAndVersion == null) {
                // Computed once, because both branches below need it.
                val isEmulatorConfirmDisplay = isEmulatorConfirmDisplay(displayRes)
                // Update style only when no old version is given and the installed code is known
                // and lower. Example: installed 110, latest 120 → update; -1 or less → real-name
                // style.
                if (oldVersionAppModel == null && finalCurrentVersionCode < appModel.versionCode && finalCurrentVersionCode > -1) {
                    DownloadProgressBarHelper.setButtonUpdateStyle(
                        button,
                        appModel,
                        isEmulatorConfirmDisplay,
                        downloadStatusArray,
                        downloadClickListener
                    )
                } else {
                    // Also reached by native and zone games, which skipped the early
                    // installed-version shortcut, and by any old-version case.
                    DownloadProgressBarHelper.setButtonRealNameStyle(
                        button,
                        appModel,
                        oldVersionAppModel,
                        isEmulatorConfirmDisplay,
                        downloadStatusArray,
                        downloadClickListener
                    )
                }
                return@withContext
            }
            // 显示下载信息
            // 为等待下载-使用等待下载样式
            if (downloadWithAppAndVersion.downloadStatus == 0) {
                // With a row present, download states are checked before unzip states. The
                // waiting, in-progress and resumable states each end the method.
                DownloadProgressBarHelper.setButtonDownloadWaitStyle(
                    button,
                    downloadWithAppAndVersion,
                    downloadStatusArray
                )
                return@withContext
            }
            // 为下载进行中-使用下载进行中样式
            if (downloadWithAppAndVersion.downloadStatus == 99) {
                // Unlike most setters, the in-progress style also receives displayRes.
                DownloadProgressBarHelper.setButtonDownloadingStyle(
                    button,
                    downloadWithAppAndVersion,
                    displayRes,
                    downloadStatusArray
                )
                return@withContext
            }
            // 可继续下载
            if (downloadWithAppAndVersion.downloadStatus == 100) {
                // Resume gets both models, so it can resume the old version's download when one is
                // given.
                DownloadProgressBarHelper.setButtonResumeStyle(
                    button,
                    appModel,
                    oldVersionAppModel,
                    downloadWithAppAndVersion,
                    isEmulatorConfirmDisplay(displayRes),
                    downloadStatusArray
                )
                return@withContext
            }
            // 解压中：有总大小时显示解压进度，否则显示等待
            if (downloadWithAppAndVersion.unzipStatus == 99) {
                if (downloadWithAppAndVersion.unzipTotalSize > 0) {
                    // Reached only when downloadStatus is none of 0, 99 or 100.
                    DownloadProgressBarHelper.setButtonUnzippingStyle(
                        button,
                        downloadWithAppAndVersion,
                        downloadStatusArray
                    )
                } else {
                    DownloadProgressBarHelper.setButtonUnzipWaitStyle(
                        button,
                        downloadWithAppAndVersion,
                        downloadStatusArray
                    )
                }
                return@withContext
            }
            // 专区游戏显示更换样式
            if (isZoneGame) {
                // Zone games with a row that passed the checks above all end here. This is the
                // only style given the change listener.
                DownloadProgressBarHelper.setButtonChangedStyle(
                    button,
                    downloadStatusArray,
                    downloadChangedListener,
                    downloadWithAppAndVersion
                )
                return@withContext
            }

            // 没有旧版本
            if (oldVersionAppModel == null) {
                // 当前已安装的版本大于或等于应用最新版本,直接按打开处理
                if (finalCurrentVersionCode >= appModel.versionCode) {
                    // The installed-version checks from the no-row path repeat here, now that a
                    // row exists but matched no download or unzip state.
                    DownloadProgressBarHelper.setButtonLaunchNativeStyle(
                        button,
                        appModel,
                        null,
                        displayRes,
                        downloadStatusArray
                    )
                    return@withContext
                } else
                // 有记录时也按打开处理
                    if (appModel.platform == 1
                        && IdTypeRecordUtil.hasRecord(
                            button.context,
                            appModel.appId,
                            3
                        )
                    ) {
                        // This branch sits under the else, so the record check runs only when the
                        // installed version is below the latest.
                        DownloadProgressBarHelper.setButtonLaunchNativeStyle(
                            button,
                            appModel,
                            null,
                            displayRes,
                            downloadStatusArray
                        )
                        return@withContext
                    }
                // 当前已安装版本号等于旧版本，直接显示旧版本打开
            } else if (finalCurrentVersionCode == oldVersionAppModel.versionCode) {
                // Example: old version 100 and installed 100 → launch the old version. Any other
                // code falls through to the signing style.
                DownloadProgressBarHelper.setButtonLaunchNativeStyle(
                    button,
                    appModel,
                    oldVersionAppModel,
                    displayRes,
                    downloadStatusArray
                )
                return@withContext
            }

            // 其余情况
            DownloadProgressBarHelper.setButtonSigningStyle(
                button,
                downloadWithAppAndVersion,
                downloadStatusArray
            )
        }

        /**
         * Builds the status text from the row. Status 99 with both sizes positive gives speed and
         * ETA, while status 99 with a missing size gives the connecting string. Otherwise, unzip
         * status 99 gives installed size over total, and any other case gives an empty string.
         */
        private fun updateSpeedText(
            downloadTask: DownloadWithAppAndVersion,
            speedView: TextView?,
            tagLayout: View?
        ) {
            val speedString = when (downloadTask.downloadStatus) {
                99 -> {
                    if (downloadTask.downloadCompleteSize > 0 && downloadTask.downloadTotalSize > 0L) {
                        FileSizeFormatter.formatter.formatSpeedAndEta(
                            downloadTask.downloadCompleteSize,
                            downloadTask.downloadSpeed,
                            downloadTask.downloadTotalSize
                        )
                    } else {
                        // With no speed view, no context is available and the result is "", so the
                        // views are left as they are.
                        speedView?.context?.resources?.getString(R.string.download_connecting) ?: ""
                    }
                }

                else -> {
                    when (downloadTask.unzipStatus) {
                        99 -> {
                            "安装中  ${FileSizeFormatter.formatter.formatSizeWithUnits(downloadTask.unzipCompleteSize)}/${
                                FileSizeFormatter.formatter.formatSizeWithUnits(
                                    downloadTask.unzipTotalSize
                                )
                            }"
                        }

                        else -> ""
                    }
                }
            }
            // An empty string changes no visibility, so the views keep whatever state they were
            // last given.
            if (speedString.isNotEmpty()) {
                tagLayout?.visibility = View.INVISIBLE
                speedView?.visibility = View.VISIBLE
                speedView?.text = speedString
            }
        }

        /**
         * 显示标签，隐藏速度
         * @param speedView 速度View
         * @param tagLayout 标签View
         */
        private fun showTagHideSpeed(speedView: TextView?, tagLayout: View?) {
            // The speed view is removed from layout, while updateSpeedText only hides the tag
            // layout and keeps its space.
            speedView?.visibility = View.GONE
            tagLayout?.visibility = View.VISIBLE
        }


        /**
         * 附加速度View到指定View
         */
        fun attachSpeedView(
            speedView: TextView?,
            tagLayout: View?,
            appModel: AppModel
        ) {
            // Without an activity reachable from the speed view, nothing is tagged or observed.
            val activity = ActivityUtils.findActivity(speedView) ?: return
            speedView?.setTag(R.id.download_recycler_view_tag, appModel.getVersionKey())
            tagLayout?.setTag(R.id.download_recycler_view_tag, appModel.getVersionKey())
            // Always looks up the row by the app's own versionCode, because there is no
            // old-version parameter here.
            val liveData = AppDataBase.getInstance().appDao.observeDownload(
                appModel.appId,
                appModel.platform,
                appModel.versionCode
            )
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // Only the speed view is registered in the map, so binding it again drops the
                // previous observer, and the tag layout is tracked only through its tag.
                boundLiveData.put(speedView!!, liveData)?.removeObservers(activity)
                liveData.observe(activity) { database ->
                    activity.lifecycleScope.launch look@{
                        // The update is dropped only when neither view still carries this app's
                        // key; one match is enough.
                        if (speedView?.getTag(R.id.download_recycler_view_tag) as String? != appModel.getVersionKey()
                            && tagLayout?.getTag(R.id.download_recycler_view_tag) as String? != appModel.getVersionKey()
                        ) {
                            return@look
                        }
                        // Speed text is shown while downloading, or after status 200 while
                        // unzipping. A null row or any other state brings the tag back.
                        if (database != null && (database.downloadStatus == 99 || database.downloadStatus == 200 && database.unzipStatus == 99)) {
                            updateSpeedText(database, speedView, tagLayout)
                        } else {
                            showTagHideSpeed(speedView, tagLayout)
                        }
                    }
                }
            }
        }


        /**
         * Undoes a button binding. Without an app only the tag is cleared, which is enough for the
         * tag checks in pending callbacks to drop their updates.
         */
        fun detachDownloadButton(progressButton: ProgressBar?, appModel: AppModel? = null) {
            if (progressButton == null) {
                return
            }
            // The tag is cleared to "" right away so pending callbacks stop matching; with no app
            // nothing else is done.
            progressButton.setTag(
                R.id.download_recycler_view_tag, ""
            )

            if (appModel == null) {
                return
            }

            // When no activity can be found, the tag stays cleared but no observers are removed.
            val activity = ActivityUtils.findActivity(progressButton) ?: return

            val liveData = AppDataBase.getInstance().appDao.observeDownload(
                appModel.appId,
                appModel.platform,
                appModel.versionCode
            )
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // Runs on Main because removeObservers must be called on the main thread. It
                // removes only observers that the activity registered on the LiveData obtained
                // here.
                liveData.removeObservers(activity)
            }
        }

    }
}
