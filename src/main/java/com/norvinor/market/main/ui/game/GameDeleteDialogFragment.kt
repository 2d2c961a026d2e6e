/*
 * Shows a confirmation dialog for deleting a list of games and then deletes them one at a time,
 * with a progress bar. When the dialog starts, loadData resolves each AppModel argument to its
 * stored download record on the IO dispatcher and builds the prompt text. Confirming calls
 * deleteGameAt(0). Each item's completion callback calls deleteGameAt for the next index until the
 * list runs out. Emulator games (platform 2) may hand off to the emulator's own delete screen;
 * EmulatorDeleteCallback records its answer in shared flags, and onResume reads those flags to
 * finish that item and continue the chain.
 */
package com.norvinor.market.main.ui.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.getScope
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.GameDialogFragmentDeleteBinding
import com.norvinor.core.kotlin.isVisible
import com.norvinor.market.ext.setGone
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.io.ZipFileHelper
import com.norvinor.market.work.util.getDownloadKey
import com.norvinor.market.work.util.getVersionKey
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameDeleteDialogFragment : GravityCenterDialogFragment() {
    /**
     * Nulled-safe holder for the view binding; every UI access goes through binding?. so calls
     * made after the view is gone become no-ops.
     */
    internal var binding: GameDialogFragmentDeleteBinding? = null

    /**
     * Version keys of non-emulator items whose download status is 200, filled by loadData.
     */
    internal val downloadedKeys = mutableSetOf<String>()

    /**
     * Version keys of every item with platform 2 that has a download record, filled by loadData.
     */
    internal val emulatorKeys = mutableSetOf<String>()

    /**
     * Resolved download records in deletion order; the index passed to deleteGameAt points into
     * this list, and an empty list makes the confirm button show a wait toast.
     */
    private val downloads = mutableListOf<DownloadWithAppAndVersion>()

    private var onComplete: (() -> Unit)? = null

    /**
     * Set true only by EmulatorDeleteCallback; onResume acts only when it is true, and clears it
     * first so a second resume does not process the same item twice.
     */
    internal var isEmulatorDeletePending = false

    /**
     * True when the emulator answered with request code 1; onResume then skips the plain file
     * deletion for the pending task.
     */
    internal var deleteRequested = false

    /**
     * The emulator item currently handed off to the emulator, read back in onResume.
     */
    private var pendingTask: DownloadWithAppAndVersion? = null

    /**
     * Any request code other than 1 from the emulator; onResume passes isDeleteFolder = true to
     * removeEmulatorGame only when this is 4, and passes false for any other positive value.
     */
    internal var resultCode: Int = 0

    /**
     * Index of the item being deleted, so onResume can continue with currentIndex + 1 after
     * returning from the emulator.
     */
    private var currentIndex = 0

    // 取消请求标记，用于在协程中检查是否需要取消
    private var cancelRequested = false

    /**
     * Created lazily once and reused, so every emulator hand-off reports to the same callback
     * bound to this dialog.
     */
    private val emulatorDeleteCallback by lazy {
        EmulatorDeleteCallback(this)
    }

    /**
     * Byte totals keyed by download key; it is written from background coroutines, hence the
     * concurrent map.
     */
    private val fileSizeCache: MutableMap<String, Long> = ConcurrentHashMap()

    override fun getLayoutId(): Int {
        return R.layout.game_dialog_fragment_delete
    }

    override fun getHorizontalPadding(): Int {
        return dialogMargin
    }

    override fun initViews(view: View) {
        val binding = GameDialogFragmentDeleteBinding.bind(view)
        this.binding = binding

        binding.apply {
            deleteFileCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                showDeleteFileTip(buttonView, isChecked)
            }
            saveArchiveCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                showSaveStateTip(buttonView, isChecked)
            }
            // Cancel closes the dialog while idle, but only requests cancellation once deletion is
            // running.
            cancelView.setOnClickListener { onCancelClicked(this, this@GameDeleteDialogFragment, it) }
            ensureView.setOnClickListener { onEnsureClicked(this@GameDeleteDialogFragment, this, it) }
        }

        // Loading starts as soon as the views exist, so the confirm button can be pressed before
        // the data arrives; onEnsureClicked guards against that.
        loadData()
    }

    /**
     * 根据选中的模拟器，拉起该模拟器的删除页面；不支持时直接删除游戏文件
     */
    private suspend fun deleteEmulatorGame(
        downloadTask: DownloadWithAppAndVersion,
        onProgress: suspend (percent: Int) -> Unit,
    ) {

        // 如果不删除游戏文件，直接下架
        val isDeleteFileChecked = isDeleteFileChecked()
        // The check is == false, so a hidden checkbox (null) falls through to file deletion
        // instead of this path.
        if (isDeleteFileChecked == false) {
            // Only hides the record and saves it through refreshDownload; no files are touched and
            // the row is kept.
            downloadTask.isVisible = false
            AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
            onProgress(100)
            return
        }

        //解压地址
        val unzipPath = downloadTask.unzipPath
        if (!unzipPath.isNullOrBlank()) {
            //找到对应的模拟器就行删除游戏
            val emulator = EmulatorSelector.findEmulator(
                downloadTask.classType,
                downloadTask.getDownloadKey()
            )
            if (emulator != null) {
                val activity = activity
                if (activity != null) {
                    val packageName = emulator.packageName
                    val emulatorUtil = EmulatorUtil.getInstance()
                    if (emulatorUtil.isDeleteGameFileSupported(packageName)) {
                        // 设置标记，当从模拟器返回时，通过onResume方法删除功能
                        isEmulatorDeletePending = false
                        pendingTask = downloadTask
                        deleteRequested = false
                        resultCode = 0
                        // The emulator reports back through emulatorDeleteCallback. This branch
                        // returns without calling onProgress, so the next item starts only from
                        // onResume.
                        emulatorUtil.goDeleteSupportByEmulator(
                            activity,
                            packageName,
                            isSaveArchiveChecked() == true,
                            unzipPath,
                            downloadTask.isImported,
                            downloadTask.appId,
                            emulatorDeleteCallback
                        )
                        return
                    }
                }
            }
        }
        // Reached when there is no unzip path, no matching emulator, no activity, or the emulator
        // does not support deletion.
        deleteGameFiles(downloadTask)
        onProgress(100)
    }

    /**
     * Returns null when the checkbox is hidden. Callers compare with == true or == false, so null
     * takes a different branch in each caller.
     */
    private fun isDeleteFileChecked(): Boolean? {
        binding?.deleteFileCheckBox?.let {
            if (it.isVisible) return it.isChecked
        }
        return null
    }

    private fun isSaveArchiveChecked(): Boolean? {
        binding?.saveArchiveCheckBox?.let {
            if (it.isVisible) return it.isChecked
        }
        return null
    }

    /**
     * 删除单个游戏
     */
    private suspend fun deleteGameFiles(downloadTask: DownloadWithAppAndVersion) {
        // 删除游戏图标
        downloadTask.appIcon?.also {
            if (it.startsWith("file://", true)) {
                try {
                    // Icon and cover paths go through GlideUtils.stripSignature, while the video
                    // path only has the scheme text removed.
                    val file = File(GlideUtils.stripSignature(it))
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 删除游戏视频
        downloadTask.video?.also {
            if (it.startsWith("file://", true)) {
                try {
                    val file =
                        File(it.replace("file://", ""))
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 删除游戏封面
        downloadTask.cover?.also {
            if (it.startsWith("file://", true)) {
                try {
                    val file =
                        File(GlideUtils.stripSignature(it))
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 执行对应模拟器的删除
        EmulatorUtil.getInstance().deleteEmuGame(
            downloadTask,
            false,
            true
        )
    }

    /**
     * Used only from onResume after the emulator has answered. isDeleteFolder chooses whether the
     * game's folder is removed as well.
     */
    private suspend fun removeEmulatorGame(
        downloadTask: DownloadWithAppAndVersion,
        isDeleteFolder: Boolean
    ) {
        val emulatorUtil = EmulatorUtil.getInstance()
        emulatorUtil.deleteEmuGame(downloadTask, true, isDeleteFolder)
    }

    private fun showDeleteFileTip(buttonView: SmoothAbstractButton, isChecked: Boolean) {
        val tip =
            if (isChecked) "已下载的游戏及移植游戏的文件将被删除" else "将保留下载的文件"
        NormalUtil.showToast(buttonView.context, tip)
    }

    private fun showSaveStateTip(buttonView: SmoothAbstractButton, isChecked: Boolean) {
        NormalUtil.showToast(
            buttonView.context,
            if (isChecked) R.string.emu_keep_save_state_tip
            else R.string.emu_delete_save_state_tip
        )
    }

    private fun loadData() {
        // Everything here runs on the IO dispatcher; UI work is switched back to Main with
        // withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            downloads.clear()
            downloadedKeys.clear()
            emulatorKeys.clear()

            // The list arrives as a serializable ArrayList written by show(); entries that are not
            // AppModel are skipped.
            val appList = arguments?.getSerializable("arg.app.list.key") as? ArrayList<*>
            if (appList.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    dismiss()
                    NormalUtil.showToast(context, R.string.emu_delete_game_no_game)
                }
                return@launch
            }
            val tempList = mutableListOf<DownloadWithAppAndVersion>()
            for (item in appList) {
                if (item !is AppModel) continue
                val dao = AppDataBase.getInstance().appDao
                val downloadTask =
                    dao.findDownload(item.appId, item.platform, item.versionCode)
                downloadTask?.let {
                    // Platform 2 items are always tracked as emulator keys. Other items count as
                    // downloaded only when their status is 200.
                    if (item.platform == 2) {
                        emulatorKeys.add(item.getVersionKey())
                    } else {
                        if (downloadTask.downloadStatus == 200)
                            downloadedKeys.add(item.getVersionKey())
                    }
                    // Size totals are computed in a separate coroutine, so the record is added to
                    // tempList without waiting. The cache may still be empty when deletion begins,
                    // which deleteDownloadedFiles handles.
                    getScope().launch(Dispatchers.IO) {
                        var size = 0L
                        //下载地址
                        val downloadPath = downloadTask.downloadPath
                        //解压地址
                        val unzipPath = downloadTask.unzipPath
                        // Only finished downloads are measured. Any other status stores 0.
                        if (downloadTask.downloadStatus == 200) {
                            size += try {
                                val file = downloadPath?.let { File(it) }
                                file?.length() ?: 0L
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0L
                            }

                            // When both paths are equal, the second length is skipped so the same
                            // file is not counted twice.
                            if (downloadPath != unzipPath) {
                                size += try {
                                    val file = unzipPath?.let { File(it) }
                                    file?.length() ?: 0L
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0L
                                }
                            }
                        }
                        fileSizeCache[downloadTask.getDownloadKey()] = size
                    }
                    tempList.add(downloadTask)
                }
            }
            // Records that all fail to resolve end the dialog the same way an empty argument list
            // does.
            if (tempList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    dismiss()
                    NormalUtil.showToast(context, R.string.emu_delete_game_no_game)
                }
                return@launch
            }
            downloads.addAll(tempList)

            val builder = StringBuilder()
            // One item is named by its title; several items are described by count only.
            if (downloads.size == 1) {
                builder.append("即将删除游戏“${downloads[0].appName}”")
            } else {
                builder.append("即将删除您勾选的${downloads.size}个游戏")
            }
            withContext(Dispatchers.Main) {
                binding?.messageView?.text = builder.toString()
            }
        }
    }

    /**
     * 删除选中的游戏 - 关联启动模拟器删除功能时，需通过onResume方法递归删除
     *
     * @param index 当前删除游戏的位置
     */
    internal suspend fun deleteGameAt(index: Int) {
        // 删除完成了
        val downloadTask = downloads.getOrNull(index)
        if (downloadTask == null) {
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
                dismiss()
            }
            return
        }

        // 检查是否请求取消，如果是则结束删除并关闭窗口
        if (cancelRequested) {
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
                dismiss()
            }
            return
        }

        withContext(Dispatchers.Main) {
            // Hides the confirm button for the rest of the run so a second run cannot be started.
            binding?.ensureView?.visibility = View.GONE
        }

        currentIndex = index

        // 刷新当前进度
        val message = if (downloads.size == 1) "正在删除游戏" else "正在删除第${index + 1}个游戏"
        // Each item owns an equal slice of the bar. With 4 items the slice is 25, so item index 2
        // starts at 50 and reaches 75 when its percent hits 100.
        val item = 100f / downloads.size
        var progress = index * item

        withContext(Dispatchers.Main) {
            binding?.tipView?.text = message
            binding?.progressBar?.setProgress(progress.toInt())
        }

        //游戏
        if (downloadTask.platform != 2) {
            // 是否删除游戏文件
            val isDeleteFileChecked = isDeleteFileChecked()
            // Deletes files only when the checkbox is visible and checked. A hidden checkbox
            // (null) removes only the download record.
            if (isDeleteFileChecked == true) {
                deleteDownloadedFiles(
                    downloadTask = downloadTask,
                    onProgress = { percent ->
                        progress = index * item + item * percent / 100
                        withContext(Dispatchers.Main) {
                            binding?.progressBar?.setProgress(progress.toInt())
                        }
                        if (percent >= 100) {
                            // Progress at 100 is the signal to move on, so the next deletion runs
                            // inside this callback.
                            deleteGameAt(index + 1)
                        }
                    }
                )
            } else {
                // 不删除游戏文件时只删除下载记录
                AppDataBase.getInstance().appDao.deleteDownload(downloadTask.downloadRowId)
                deleteGameAt(index + 1)
            }
        } else {
            //模拟器
            deleteEmulatorGame(
                downloadTask = downloadTask,
                onProgress = { percent ->
                    progress = index * item + item * percent / 100
                    withContext(Dispatchers.Main) {
                        binding?.progressBar?.setProgress(progress.toInt())
                    }
                    if (percent >= 100) {
                        deleteGameAt(index + 1)
                    }
                }
            )
        }

    }

    /**
     * Fills the size cache if loadData's coroutine has not stored a value yet, then removes the
     * download file, the unzip path, the package's app data directory and the database row. It
     * reports 100 only after all of these.
     */
    private suspend fun deleteDownloadedFiles(
        downloadTask: DownloadWithAppAndVersion,
        onProgress: suspend (percent: Int) -> Unit,
    ) {
        if (fileSizeCache[downloadTask.getDownloadKey()] == null) {
            var size = 0L
            //下载地址
            val downloadPath = downloadTask.downloadPath
            //解压地址
            val unzipPath = downloadTask.unzipPath
            size += try {
                //下载文件
                val file = downloadPath?.let { File(it) }
                file?.length() ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }

            if (downloadPath != unzipPath) {
                size += try {
                    val file = unzipPath?.let { File(it) }
                    file?.length() ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
            }

            fileSizeCache[downloadTask.getDownloadKey()] = size
        }
        //删除下载的文件
        FileUtils.deleteFile(downloadTask.downloadPath)
        FileUtils.deleteFile(downloadTask.unzipPath)
        //删除游戏数据缓存
        FileUtils.deleteFile(ZipFileHelper.getAppDataDir(downloadTask.packageName))
        //删除数据库的下载记录
        AppDataBase.getInstance().appDao.deleteDownload(downloadTask.downloadRowId)

        onProgress(100)
    }

    /**
     * While the deleting layout is shown, back presses cannot close the dialog and stop the chain
     * midway.
     */
    override fun canCancel(): Boolean {
        if (binding?.deletingLayout.isVisible) {
            return false
        }
        return super.canCancel()
    }

    /**
     * Outside touches are blocked for the same reason while deletion is in progress.
     */
    override fun canDismissOnTouchOutside(): Boolean {
        if (binding?.deletingLayout.isVisible) {
            return false
        }
        return super.canDismissOnTouchOutside()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume but does nothing unless the emulator callback fired since the last
        // hand-off.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!isEmulatorDeletePending) return@launch
            isEmulatorDeletePending = false
            val task = pendingTask
            if (task != null) {
                // Without a delete request from the emulator, the game's files are removed the
                // normal way.
                if (!deleteRequested) {
                    deleteGameFiles(task)
                } else if (resultCode > 0) {
                    if (resultCode == 4) {
                        removeEmulatorGame(task, true)
                    } else {
                        removeEmulatorGame(task, false)
                    }
                    // Cleared so a later item does not reuse this answer.
                    resultCode = 0
                }
                deleteRequested = false
            }

            // Continues with the next item whatever the emulator answered, so one emulator item
            // cannot stall the list.
            deleteGameAt(currentIndex + 1)
        }
    }

    /**
     * Implemented as a plain function object that only sets the dialog's fields. The actual
     * deletion is left to onResume, which runs once the dialog is visible again.
     */
    private class EmulatorDeleteCallback(
        private val dialog: GameDeleteDialogFragment
    ) : (Int, Intent?) -> Unit {

        override fun invoke(requestCode: Int, data: Intent?) {
            dialog.isEmulatorDeletePending = true
            // Code 1 becomes deleteRequested, and every other code is stored as resultCode.
            // resultCode was reset to 0 before the hand-off, so a code-1 answer leaves it at 0.
            if (requestCode == 1) {
                dialog.deleteRequested = true
            } else {
                dialog.resultCode = requestCode
            }
        }
    }

    private fun onCancelClicked(binding: GameDialogFragmentDeleteBinding, fragment: GameDeleteDialogFragment, it: View) {
        if (!binding.deletingLayout.isVisible) {
            fragment.dismiss()
        } else {
            // Only sets the flag; deleteGameAt sees it before the next item and then closes the
            // dialog.
            fragment.cancelRequested = true
            NormalUtil.showToast(fragment.context, R.string.emu_wait_for_cancel)
        }
    }

    private fun onEnsureClicked(fragment: GameDeleteDialogFragment, binding: GameDialogFragmentDeleteBinding, it: View) {
        // The list is empty until loadData finishes, so an early press shows a wait toast.
        if (fragment.downloads.isEmpty()) {
            NormalUtil.showToast(fragment.context, R.string.emu_delete_game_wait_for_data)
            return
        }
        if (binding.deletingLayout.isVisible) {
            NormalUtil.showToast(fragment.context, R.string.emu_delete_game_wait_for_delete)
            return
        }
        // Showing the deleting layout is what makes canCancel and canDismissOnTouchOutside refuse
        // to close the dialog.
        binding.deletingLayout.setVisible()
        binding.messageLayout.setGone()
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            deleteGameAt(0)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            appList: List<AppModel>,
            onComplete: () -> Unit
        ) {
            // An existing instance under the same tag is dismissed first, so only one delete
            // dialog is shown at a time.
            fragmentManager.findFragmentByTag("GameDeleteDialogFragment")?.apply {
                if (this is GameDeleteDialogFragment && this.isAdded) {
                    dismiss()
                }
            }
            val fragment = GameDeleteDialogFragment()
            fragment.arguments = Bundle().apply {
                // The list is copied into an ArrayList because the bundle stores it as a
                // Serializable.
                putSerializable("arg.app.list.key", ArrayList<AppModel>().apply {
                    addAll(appList)
                })
            }
            // The callback is held only as a field and is not saved in the arguments bundle, so a
            // recreated fragment will not have it.
            fragment.onComplete = onComplete
            fragment.show(fragmentManager, "GameDeleteDialogFragment")
        }
    }

}
