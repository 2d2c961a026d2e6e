/*
 * Launches games for a download task or a package-name string, tying every coroutine to the
 * activity's lifecycleScope so the work is cancelled when that lifecycle is destroyed. For
 * emulator games, launchApp goes through launchSimulatorGame, then confirmLaunch, which decides
 * whether to run the continuation it is given. That continuation is launchConfirmedSimulatorGame,
 * which starts the real work in a new coroutine. For native apps and multi-package emulators, a
 * semicolon-separated package string is narrowed to installed packages and either launched
 * directly or offered in a single-choice dialog built on the main thread. The file holds no state
 * of its own; it reads and writes only AppSettings and EmulatorSelector.
 */
package com.norvinor.market.work.manager

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.activities.AppSettings

/**
 * 模拟器回调管理类
 */
class LaunchCallManager {
    /**
     * Holds no fields; every entry point takes the activity so that coroutines and dialogs are
     * scoped to it.
     */
    companion object {
        /**
         * 用于回调启动模拟器游戏了
         * @param downloadTask 下载任务
         */
        fun launchApp(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            isByTouch: Boolean
        ) {
            // Fire-and-forget: the call returns at once and the caller cannot tell whether the
            // game started.
            activity.lifecycleScope.launch(Dispatchers.Default) {
                launchSimulatorGame(
                    activity = activity,
                    downloadTask = downloadTask,
                    isByTouch = isByTouch,
                )
            }
        }

        /**
         * 启动非模拟类的应用
         *
         * 如果是产生多个包名的，会弹出包名选择的页面
         */
        suspend fun launchNativeApp(
            activity: AppCompatActivity,
            packageName: String
        ) {
            // Although this function is suspend, it only launches a child coroutine and returns
            // without waiting for it.
            activity.lifecycleScope.launch(Dispatchers.Default) {
                // Three guards run in order (blank string, no non-empty segment, nothing
                // installed), and each one toasts and stops.
                if (NormalUtil.isEmpty(packageName)) {
                    ToastUtils.showShort("未找到该游戏的包名")
                    return@launch
                }
                // Example: "a.b;;c.d;" splits into ["a.b", "", "c.d", ""], and the filter leaves
                // ["a.b", "c.d"].
                val packageses = packageName.split(";").filter { it.isNotEmpty() }
                if (packageses.isEmpty()) {
                    ToastUtils.showShort("未找到该游戏任何一个有效包名")
                    return@launch
                }
                // From here on only the returned list is used, so dialog indexes refer to
                // packages, not packageses.
                val packages = PackageUtils.getInstalledPackageInfos(packageses)
                if (packages.isEmpty()) {
                    ToastUtils.showShort("该游戏暂未安装")
                    return@launch
                }
                if (packages.size == 1) {
                    val openPackageName = packages[0].packageName
                    PackageUtils.launchApp(activity, openPackageName!!)
                } else {
                    //弹出包名选择框
                    val strArray = arrayListOf<String>()
                    // Each label becomes "name\n(version)" once trimIndent strips the shared
                    // indentation; a null versionName yields "()".
                    packages.forEach {
                        strArray.add(
                            """
                    ${it.packageName}
                    (${it.versionName ?: ""})
                    """.trimIndent()
                        )
                    }
                    // The dialog must be built on the main thread; strArray follows the order of
                    // packages, so index maps straight back.
                    withContext(Dispatchers.Main) { MaterialDialog(activity).show {
                        title(text = "请选择包名后启动")
                        // Unlike showMultipleManagerDialog, the choice is only launched here and
                        // is not saved for next time.
                        listItemsSingleChoice(items = strArray, initialSelection = 0) { _, index, _ ->
                            PackageUtils.launchApp(activity, packages[index].packageName!!)
                        }
                        negativeButton(text = "取消")
                    } }
                }
            }
        }

        /**
         * 是否为模拟器类型
         */
        fun isSimulatorType(classType: Int): Boolean {
            // True only for these six EmuType values; any other class type, including unknown
            // numbers, gives false.
            return classType == EmulatorUtil.EmuType.THREE_DS.emuType ||//3ds
                    classType == EmulatorUtil.EmuType.ONS.emuType ||//galgame
                    classType == EmulatorUtil.EmuType.RPG.emuType ||//rpgm
                    classType == EmulatorUtil.EmuType.PS1.emuType ||//ps1
                    classType == EmulatorUtil.EmuType.PSV.emuType ||//psv
                    classType == EmulatorUtil.EmuType.PC_CLOUD.emuType//电脑云游戏
        }

        /**
         * 启动模拟器
         */
        private suspend fun launchSimulatorGame(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            isByTouch: Boolean
        ) {
            // The continuation passes downloadPath on unchanged, except that a null path becomes
            // an empty string.
            withContext(Dispatchers.IO) {
                // 调用带suspend的confirmLaunch方法
                confirmLaunch(activity, downloadTask, isByTouch) {
                    launchConfirmedSimulatorGame(activity, downloadTask, downloadTask.downloadPath ?: "")
                }
            }
        }

        /**
         * 真正启动模拟器
         */
        private suspend fun launchConfirmedSimulatorGame(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            destFilePath: String
        ) {
            // Starting a fresh coroutine lets this work run on its own, even when it is triggered
            // from a dialog's click callback.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                launchConfirmedSimulatorGameBody(downloadTask, activity, destFilePath)
            }
        }

        /**
         * 启动前确认
         */
        private suspend fun confirmLaunch(
            activity: AppCompatActivity,
            downloadTask: DownloadWithAppAndVersion,
            isByTouch: Boolean,
            nextDoing: suspend CoroutineScope.() -> Unit
        ) {
            withContext(Dispatchers.IO) {
                // A launch started by the user's touch skips confirmation entirely.
                if (isByTouch) {
                    nextDoing()
                    return@withContext
                }
                // 如果没有开启【下载完成后启动模拟游戏弹窗提示】配置，则不弹出弹窗
                if (!AppSettings.isEmuGameDownloadFinishHintDialog()) {
                    NormalUtil.showToast(activity, "${downloadTask.appName}下载完成")
                    AppLogger.saveLogToFile("游戏不启动", "设置了不弹出启动弹框", null)
                    return@withContext
                }
                withContext(Dispatchers.Main) {
                    AppLogger.debug("显示启动弹框", "${downloadTask.appName};${downloadTask.downloadPath}")
                    // The second half of the message depends on whether the delete-installer
                    // setting is on.
                    val msg = "${downloadTask.appName}已安装完成，${
                        if (AppSettings.getDelApk()) "下载的安装包已删除。如果不想删除安装包，可以在下载设置中关闭该功能。"
                        else "您未开启自动删除安装包功能，会占用更多的存储空间。"
                    }"
                    // The start button's callback is not suspend, so nextDoing runs in a new IO
                    // coroutine; "不再提示" turns the setting off, and later non-touch launches then
                    // take the toast branch above.
                    NormalUtil.showCustomDialog(
                        activity, "提示", msg, "启动", {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                nextDoing()
                            }
                        }, "取消", null, true, true, "不再提示", { AppSettings.hideEmuGameDownloadFinishHintDialog() }
                    )
                }
            }
        }


        /**
         * 当已安装的应用有多个包名
         */
        internal suspend fun showMultipleManagerDialog(
            activity: AppCompatActivity,
            classType: Int,
            uniqueCode: String,
            defaultPackageName: String,
            nextDoing: suspend CoroutineScope.() -> Unit
        ) {
            withContext(Dispatchers.IO) {
                // Only a string containing ";" goes through selection; a single name goes straight
                // to nextDoing on Main.
                if (defaultPackageName.contains(";")) {
                    val packages = defaultPackageName.split(";").filter { it.isNotEmpty() }
                    val packageInstallInfos =
                        PackageUtils.getInstalledPackageInfos(packages)
                    // With exactly one installed package, that package is launched and nextDoing
                    // is not run.
                    if (packageInstallInfos.size == 1) {
                        PackageUtils.launchApp(activity, packageInstallInfos[0].packageName!!)
                        return@withContext
                    }
                    // A saved choice, looked up by classType and uniqueCode, is used without a
                    // dialog only if it is among the installed packages; nextDoing is skipped here
                    // too.
                    val packageName = EmulatorSelector.resolvePackageName(classType, uniqueCode)
                    // The same index preselects the dialog item; -1 (no saved or no installed
                    // match) falls back to item 0.
                    val selectionIndex = packageInstallInfos.indexOfFirst { it.packageName == packageName }
                    if (packageName != null && selectionIndex != -1) {
                        PackageUtils.launchApp(activity, packageName)
                        return@withContext
                    }
                    val strArray = arrayListOf<String>()
                    packageInstallInfos.forEach {
                        strArray.add(
                            """
                    ${it.packageName}
                    (${it.versionName ?: ""})
                    """.trimIndent()
                        )
                    }
                    withContext(Dispatchers.Main) { MaterialDialog(activity).show {
                        title(text = "请选择默认启动")
                        listItemsSingleChoice(
                            items = strArray,
                            initialSelection = if (selectionIndex == -1) {
                                0
                            } else {
                                selectionIndex
                            }
                        ) { _, index, _ ->
                            EmulatorSelector.savePackageName(uniqueCode, packageInstallInfos[index].packageName!!)
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                nextDoing()
                            }
                        }
                        negativeButton(text = "取消")
                    } }
                } else {
                    // Here nextDoing is launched rather than awaited, so this function can return
                    // before it finishes.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        nextDoing()
                    }
                }
            }
        }

        /**
         * Checks that the emulator entity lists packages before showInstallManagerDialogBody runs
         * on Main; if none are listed, it toasts the emuType and title, logs the destination path
         * on IO, and returns without showing a dialog.
         */
        internal suspend fun showInstallManagerDialog(
            context: Context,
            emulatorEntity: EmulatorEntity,
            downloadTask: DownloadWithAppAndVersion,
            destFilePath: String,
        ) {
            withContext(Dispatchers.Default) {
                val allEmulatorPackageName = emulatorEntity.allPackage
                if (NormalUtil.isEmpty(allEmulatorPackageName)) {
                    NormalUtil.showToast(context, "未设置给游戏类型[${emulatorEntity.emuType}]指定模拟器(${emulatorEntity.title})")
                    withContext(Dispatchers.IO) {
                        AppLogger.saveLogToFile(
                            "游戏不启动", "${emulatorEntity.title} 【$destFilePath】", null
                        )
                    }
                    return@withContext
                }
                //弹出选择的模拟器弹框
                withContext(Dispatchers.Main) {
                    showInstallManagerDialogBody(context, emulatorEntity, downloadTask, destFilePath)
                }
            }
        }
    }
}
