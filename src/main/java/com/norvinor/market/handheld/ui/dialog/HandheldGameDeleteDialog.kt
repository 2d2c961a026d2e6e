/*
 * Shows a confirmation dialog and then deletes a batch of games one at a time. When the popup is
 * created it looks up the matching download records on an IO thread, stops an active download or
 * unzip for each, and then shows a message naming the game or counting the games. Confirming calls
 * deleteGame(0), which steps through downloadTasks by index and updates the progress bar. Each
 * game is either deleted locally or handed to an emulator app, and that app's result callback
 * resumes the loop at the next index. The loop and the callback share currentIndex and
 * pendingDeleteTask, and the chain ends in onComplete once the index runs past the list or a
 * cancel was requested.
 */
package com.norvinor.market.handheld.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldDialogGameDeleteBinding
import com.norvinor.market.ext.isVisible
import com.norvinor.market.ext.setGone
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.AppCallManager
import com.norvinor.market.work.util.getDownloadKey
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 批量删除游戏弹窗
 */
@SuppressLint("ViewConstructor")
class HandheldGameDeleteDialog(
    context: Context,
    private val deleteList: List<AppModel>,
    private val onDeleteComplete: (() -> Unit)?
) : BaseHandheldCenterPopupView(context) {

    /**
     * Builds a popup that the back key and outside touches cannot close, so only the dialog's own
     * buttons end it.
     */
    companion object Launcher {

        /**
         * 快速显示
         * @param context Context
         * @param deleteList 删除列表
         * @param customConfig 弹窗配置
         * @param onDeleteComplete 删除完成
         * @return BasePopupView
         */
        fun show(
            context: Context,
            deleteList: List<AppModel>,
            customConfig: ((XPopup.Builder) -> Unit)? = null,
            onDeleteComplete: (() -> Unit)? = null
        ): BasePopupView {
            val builder = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
            // customConfig runs after the defaults above, so it can override any of them.
            customConfig?.invoke(builder)
            val dialog = builder.asCustom(HandheldGameDeleteDialog(context, deleteList, onDeleteComplete))
            return dialog.show()
        }
    }

    /**
     * Lazy because popupImplView only exists once the layout is inflated; the first access is in
     * onCreate.
     */
    private val binding by lazy {
        HandheldDialogGameDeleteBinding.bind(popupImplView)
    }

    /**
     * Only filled on the main thread after loading finishes, so while it is empty ensureButton
     * treats the data as not yet ready.
     */
    private val downloadTasks = arrayListOf<DownloadWithAppAndVersion>()

    /**
     * 是否取消操作
     */
    private var cancelRequested = false

    /**
     * 当前删除的游戏下标
     */
    private var currentIndex = 0

    /**
     * 加载下载任务列表
     */
    private fun loadDownloadTaskList() {
        // Only entries whose platform is 2 and that have a stored download record end up in the
        // list; the rest are skipped.
        lifecycleScope.launch(Dispatchers.IO) {
            // Collected locally and published on the main thread only once loading has finished.
            val loadedTasks = arrayListOf<DownloadWithAppAndVersion>()
            deleteList.forEach { appModel ->
                if (appModel.platform != 2) {
                    return@forEach
                }
                val dbHelper = AppDataBase.getInstance().appDao
                val downloadTask = dbHelper.findDownload(
                    appId = appModel.appId,
                    platform = appModel.platform,
                    versionCode = appModel.versionCode
                )
                if (downloadTask != null) {
                    // downloadStatus is checked first, so unzipStatus is only looked at when
                    // downloadStatus isn't 99, and at most one of the two actions is taken.
                    if (downloadTask.downloadStatus == 99) {
                        AppCallManager.instance.pauseDownload(downloadTask)
                    } else if (downloadTask.unzipStatus == 99) {
                        AppCallManager.instance.cancelUnzip(downloadTask)
                    }
                    loadedTasks.add(downloadTask)
                }
            }
            // When nothing qualifies, the dialog shows a toast and closes without ever showing the
            // confirmation message.
            if (loadedTasks.isEmpty()) {
                withContext(Dispatchers.Main) {
                    NormalUtil.showToast(context, R.string.emu_delete_game_load_list_empty)
                    dismiss()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                downloadTasks.clear()
                downloadTasks.addAll(loadedTasks)
                // One task quotes its app name, while three tasks give a message containing the
                // count 3; both end with the same confirmation question.
                val message = buildString {
                    if (downloadTasks.size == 1) {
                        append("即将删除游戏“")
                        append(downloadTasks[0].appName)
                        append("”")
                    } else {
                        append("即将删除您勾选的")
                        append(downloadTasks.size)
                        append("个游戏")
                    }
                    append("，移植游戏将跳转模拟器删除，支持保存存档。是否确认删除？")
                }
                binding.messageView.setText(message)
                binding.messageLayout.setVisible()
                binding.deletingLayout.setGone()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            keepSaveStateCb.setOnCheckedChangeListener { button, isChecked ->
                NormalUtil.showToast(
                    context,
                    if (isChecked) R.string.emu_keep_save_state_tip else R.string.emu_delete_save_state_tip
                )
            }
            cancelButton.setOnClickListener {
                // During deletion, cancel only sets a flag. deleteGame checks it before starting
                // the next game, so the game in progress still finishes.
                if (deletingLayout.isVisible()) {
                    cancelRequested = true
                    NormalUtil.showToast(context, R.string.emu_wait_for_cancel)
                    return@setOnClickListener
                }
                dismiss()
            }
            ensureButton.setOnClickListener {
                if (downloadTasks.isEmpty()) {
                    NormalUtil.showToast(context, R.string.emu_delete_game_wait_for_data)
                    return@setOnClickListener
                }
                if (deletingLayout.isVisible()) {
                    NormalUtil.showToast(context, R.string.emu_delete_game_wait_for_delete)
                    return@setOnClickListener
                }
                // Swapping the layouts before launching makes a second tap hit the
                // deleting-visible guard above instead of starting a second loop.
                deletingLayout.setVisible()
                messageLayout.setGone()
                lifecycleScope.launch {
                    deleteGame(0)
                }
            }
            loadDownloadTaskList()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.handheld_dialog_game_delete
    }

    // 跳转模拟器删除回调
    private val mGoEmulatorDeleteCallback by lazy {
        { resultCode: Int, resultData: Intent? ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs when the emulator app returns. pendingDeleteTask was stored by
                // deleteEmulatorGame just before the launch. A cancelled result or a missing
                // extraResult (0) falls back to deleting the local files. RESULT_OK with 4 passes
                // true as the folder flag, and any other positive value passes false. A negative
                // value with RESULT_OK deletes nothing.
                pendingDeleteTask?.let { task ->
                    val extraResult = resultData?.getIntExtra("extraResult", 0) ?: 0
                    if (resultCode == Activity.RESULT_CANCELED || extraResult == 0) {
                        deleteDownloadFiles(task)
                    } else if (resultCode == Activity.RESULT_OK) {
                        if (extraResult == 4) {
                            deleteEmulatorData(task, true)
                        } else if (extraResult > 0) {
                            deleteEmulatorData(task, false)
                        }
                    }
                }
                // The loop always continues with the next index, whatever the emulator reported,
                // using the currentIndex stored by deleteGame.
                deleteGame(currentIndex + 1)
            }
            // The explicit Unit makes the lambda return Unit instead of the Job returned by
            // launch.
            Unit
        }
    }

    // 跳转模拟器待处理删除的任务
    private var pendingDeleteTask: DownloadWithAppAndVersion? = null

    private suspend fun deleteGame(index: Int) {
        withContext(Dispatchers.IO) {
            // getOrNull turns an index past the end into the normal end of the chain instead of
            // throwing.
            val downloadTask = downloadTasks.getOrNull(index)
            if (downloadTask == null) {
                onComplete()
                return@withContext
            }
            if (cancelRequested) {
                onComplete()
                return@withContext
            }
            withContext(Dispatchers.Main) {
                binding.ensureButton.setGone()
            }
            // Stored so the emulator result callback knows which index to resume after.
            currentIndex = index

            val message = if (downloadTasks.size == 1) {
                "正在删除游戏"
            } else {
                "正在删除第${index + 1}个游戏"
            }
            // Each game gets an equal slice of 100. With 4 games the slice is 25, game index 2
            // starts at 50%, and reporting 100 adds 25 to reach 75%.
            val itemProgressRange = 100.0f / downloadTasks.size
            var completeProgress = index * itemProgressRange
            withContext(Dispatchers.Main) {
                binding.deletingTv.text = message
                binding.deletingProgressBar.setProgress(completeProgress.toInt())
                binding.progressTv.text = "${completeProgress.toInt()}%"
            }
            // The local-deletion paths report 100 exactly once. The emulator path returns without
            // reporting, so for that game the loop continues from mGoEmulatorDeleteCallback
            // instead.
            deleteEmulatorGame(downloadTask) { item ->
                completeProgress += item * itemProgressRange / 100.0f
                withContext(Dispatchers.Main) {
                    binding.deletingProgressBar.setProgress(completeProgress.toInt())
                    binding.progressTv.text = "${completeProgress.toInt()}%"
                }
                if (item >= 100) {
                    // The next game starts from inside this progress callback, so each further
                    // game nests one call deeper.
                    deleteGame(index + 1)
                }
            }
        }
    }

    /**
     * 删除游戏：模拟器支持时跳转模拟器删除，否则直接删除下载的文件
     * @param downloadTask DownloadWithAppAndVersion
     * @param onProgress 删除进度
     */
    private suspend fun deleteEmulatorGame(
        downloadTask: DownloadWithAppAndVersion,
        onProgress: suspend (Int) -> Unit
    ) {
        // Four checks fall back to plain file deletion: no unzip path, no emulator found, no
        // Activity, or an emulator without delete support. Only when all four pass is the emulator
        // launched.
        val unzipFilePath = downloadTask.unzipPath
        if (unzipFilePath.isNullOrBlank()) {
            deleteDownloadFiles(downloadTask)
            onProgress(100)
            return
        }
        val executePath = EmulatorSelector.findEmulator(
            downloadTask.classType,
            downloadTask.getDownloadKey()
        )
        if (executePath == null) {
            deleteDownloadFiles(downloadTask)
            onProgress(100)
            return
        }
        val activity = ActivityUtils.findActivity(context)
        if (activity == null) {
            deleteDownloadFiles(downloadTask)
            onProgress(100)
            return
        }
        val packageName = executePath.packageName
        if (!EmulatorUtil.instance.isDeleteGameFileSupported(packageName)) {
            deleteDownloadFiles(downloadTask)
            onProgress(100)
            return
        }
        // Set before the launch so the result callback can find the task.
        pendingDeleteTask = downloadTask
        // The checkbox is read at launch time, so toggling it during the batch affects only the
        // games launched afterwards.
        withContext(Dispatchers.Main) {
            EmulatorUtil.instance.goDeleteSupportByEmulator(
                activity = activity,
                packageName = packageName,
                isSaveArchive = binding.keepSaveStateCb.isChecked(),
                filePath = unzipFilePath,
                isImport = downloadTask.isImported,
                appId = downloadTask.appId,
                callback = mGoEmulatorDeleteCallback
            )
        }
    }

    /**
     * 删除下载的文件
     * @param downloadTask DownloadWithAppAndVersion
     */
    private suspend fun deleteDownloadFiles(downloadTask: DownloadWithAppAndVersion) {
        val picPath = downloadTask.appIcon
        if (picPath != null && picPath.startsWith("file://", true)) {
            try {
                val picFile = File(GlideUtils.stripSignature(picPath))
                picFile.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val videoPath = downloadTask.video
        if (videoPath != null && videoPath.startsWith("file://", true)) {
            try {
                val filePath = File(videoPath.replace("file://", ""))
                filePath.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val coverPath = downloadTask.cover
        if (coverPath != null && coverPath.startsWith("file://", true)) {
            try {
                val coverFile = File(GlideUtils.stripSignature(coverPath))
                coverFile.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Local deletion always asks deleteEmuGame to remove the directory as well.
        EmulatorUtil.instance.deleteEmuGame(
            downloadTask,
            isDeleteByEmulator = false,
            isNeedDeleteDirectory = true
        )
    }

    /**
     * Used after the emulator has handled the deletion; the emulator's result decides whether the
     * folder is also removed.
     */
    private suspend fun deleteEmulatorData(
        downloadTask: DownloadWithAppAndVersion,
        isDeleteFolder: Boolean
    ) {
        EmulatorUtil.instance.deleteEmuGame(
            downloadTask,
            isDeleteByEmulator = true,
            isNeedDeleteDirectory = isDeleteFolder
        )
    }

    /**
     * The completion callback is passed to dismissWith rather than called directly, so XPopup runs
     * it once the dismissal completes.
     */
    private suspend fun onComplete() {
        withContext(Dispatchers.Main) {
            dismissWith {
                onDeleteComplete?.invoke()
            }
        }
    }

}
