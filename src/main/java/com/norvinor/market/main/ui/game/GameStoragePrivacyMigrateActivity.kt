/*
 * Finds download rows whose download or unzip path lies under the app's own Android/data
 * directory, moves those files into a "25game" folder under
 * DownloadPathUtils.getAppFileDirectory(), and writes the new paths back to the database. scanData
 * runs first on an IO coroutine: it fills downloadTasks and pauses or cancels running work through
 * AppCallManager, then starts migrateData from the main thread. migrateData sends each row to
 * migrateEmuFile or migrateNativeData, which call migrateFile, then moveFile, then cutFile or
 * copyFile. The successIds, failedIds and progress LiveData values are written from those
 * coroutines and observed in onCreate, which drives the adapter rows, the arc seek bar and the
 * path text.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.StatusChecks
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.databinding.GameActivityStoragePrivacyMigrateBinding
import com.norvinor.market.main.adapter.GameStoragePrivacyMigrateAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.manager.AppCallManager
import com.norvinor.market.work.util.DownloadPathUtils
import ui.titlebar.TitleBarHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows one list row per row that needs migrating, and keeps Back from leaving while isMigrating
 * is set.
 */
class GameStoragePrivacyMigrateActivity : BaseBindingActivity<GameActivityStoragePrivacyMigrateBinding>() {
    /**
     * True while scanning or migrating. It decides whether Back asks for confirmation and whether
     * progress updates reach the adapter.
     */
    var isMigrating = false
    /**
     * Time of the last accepted updateProgress call, in milliseconds, used to limit refreshes to
     * about one per second.
     */
    private var lastProgressTime: Long = 0
    /**
     * Only rows with a path under the app data directory are kept here. They are added on the main
     * thread during scanning and later read by migrateData on IO.
     */
    private val downloadTasks = ArrayList<DownloadWithAppAndVersion>()
    /**
     * Holds downloadRowId values. Both sets are reset in scanData and otherwise grow only through
     * addRowId, so each row lands in exactly one of the two sets.
     */
    private val successIds = MutableLiveData<MutableSet<Long>>(mutableSetOf())
    private val failedIds = MutableLiveData<MutableSet<Long>>(mutableSetOf())
    /**
     * Holds the bean of the file step in progress, or null when no step is running. The bean is
     * changed in place and posted again, not replaced, while one file moves.
     */
    private val progress = MutableLiveData<MigrateProgress?>(null)
    /**
     * Built lazily around downloadTasks, so the adapter and the activity refer to the same list
     * object.
     */
    private val adapter by lazy { GameStoragePrivacyMigrateAdapter(downloadTasks) }

    /**
     * A fresh instance is posted for each path moved, so rowId tells the adapter which row the
     * fraction belongs to.
     */
    inner class MigrateProgress {
        var rowId: Long = 0L
        var file: File? = null
        var totalSize = 0L
        var currentSize = 0L

        /**
         * Fraction set by updateProgress from the source size measured against totalSize. It is 0
         * until the first refresh.
         */
        @FloatRange(from = 0.0, to = 1.0)
        var progress = 0.0f
    }

    /**
     * Observers are registered before scanData runs, so the first reset values already reach the
     * adapter. A scan starts on every creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("迁移数据", true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        adapter.bindToRecyclerView(mBinding.recyclerView)

        // Overall percent counts both finished sets. For example, 2 succeeded and 1 failed out of
        // 8 gives 37.5, shown as 38.
        successIds.observe(this) {
            val progressBean = progress.value
            val rowId = progressBean?.rowId ?: 0L
            val fileProgress = progressBean?.progress ?: 0f
            val failedBeans = failedIds.value ?: mutableSetOf()
            adapter.setMigrationState(it, failedBeans, rowId, fileProgress)
            val finishedTask = it.size + failedBeans.size
            val progress = if (finishedTask != 0 && downloadTasks.size != 0) {
                finishedTask * 100f / downloadTasks.size
            } else {
                0f
            }
            mBinding.arcSeekBar.setProgress(progress.roundToInt())
        }
        // Same calculation as the successIds observer, fired when a row is added to the failed
        // set.
        failedIds.observe(this) {
            val progressBean = progress.value
            val rowId = progressBean?.rowId ?: 0L
            val fileProgress = progressBean?.progress ?: 0f
            val failedBeans = successIds.value ?: mutableSetOf()
            adapter.setMigrationState(failedBeans, it, rowId, fileProgress)
            val finishedTask = it.size + failedBeans.size
            val progress = if (finishedTask != 0 && downloadTasks.size != 0) {
                finishedTask * 100f / downloadTasks.size
            } else {
                0f
            }
            mBinding.arcSeekBar.setProgress(progress.roundToInt())
        }
        // Refreshes only the current row's fraction and the path label. The arc seek bar moves
        // only when a row finishes.
        progress.observe(this) {
            // migrateData sets isMigrating false before posting null at the end, so that final
            // null is ignored here.
            if(isMigrating == false) return@observe
            val rowId = it?.rowId ?: 0L
            val fileProgress = it?.progress ?: 0f
            val file = it?.file
            val successBeans = successIds.value ?: mutableSetOf()
            val failedBeans = failedIds.value ?: mutableSetOf()
            adapter.setMigrationState(successBeans, failedBeans, rowId, fileProgress)
            if(it!=null) {
                mBinding.contentView.text = file?.path ?: ""
            }
        }
        scanData()
    }

    /**
     * Resets every state value before scanning so a repeated scan starts from empty sets and an
     * empty list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun scanData() {
        isMigrating = true
        mBinding.contentView.text = "扫描中……"
        downloadTasks.clear()
        successIds.value = mutableSetOf()
        failedIds.value = mutableSetOf()
        progress.value = null
        var pendingTasks = ArrayList<DownloadWithAppAndVersion>()
        var downloadingTasks = ArrayList<DownloadWithAppAndVersion>()
        var unzipTasks = ArrayList<DownloadWithAppAndVersion>()
        // Every row is sorted into a pause or cancel list, whatever its path is. The path test
        // below decides separately whether the row is migrated.
        lifecycleScope.launch(Dispatchers.IO) {
            val dbDownloadTasks = AppDataBase.getInstance().appDao.queryAllDownloads()
            dbDownloadTasks.forEach {
                // The status numbers are matched exactly. A row with status 200 is queued only
                // while StatusChecks.isSucceeded rejects its unzipStatus.
                if (it.downloadStatus == 0) {
                    pendingTasks.add(it)
                } else if (it.downloadStatus == 99) {
                    downloadingTasks.add(it)
                } else if (it.downloadStatus == 200 &&
                    !StatusChecks.isSucceeded(it.unzipStatus)
                ) {
                    unzipTasks.add(it)
                }
                // A row matches when either path contains the data directory, even if only one of
                // its paths does.
                if ((it.downloadPath?.contains("/Android/data/com.norvinor.market/") == true) ||
                    (it.unzipPath?.contains("/Android/data/com.norvinor.market/") == true)
                ) {
                    // Each add switches to the main thread, so the list the adapter shows is only
                    // changed there.
                    withContext(Dispatchers.Main) {
                        downloadTasks.add(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // Pausing and cancelling run after the whole table is read and before any file moves,
            // so running work is not writing to the files being moved.
            val instance = AppCallManager.get()
            instance.pauseDownloadByQuery(pendingTasks)
            instance.pauseDownloadByQuery(downloadingTasks)
            instance.cancelUnzipByQuery(unzipTasks)
            // isMigrating is cleared and migrateData sets it again in the same main-thread block,
            // so Back sees no gap between scanning and migrating.
            withContext(Dispatchers.Main) {
                isMigrating = false
                if (downloadTasks.isEmpty()) {
                    mBinding.contentView.text = "无需迁移"
                } else {
                    mBinding.contentView.text = "扫描完成"
                    migrateData()
                }
            }
        }
    }

    /**
     * Rows are processed one after another on IO. Each move helper adds the row to successIds or
     * failedIds before the next row starts.
     */
    private fun migrateData() {
        isMigrating = true
        lifecycleScope.launch(Dispatchers.IO) {
            val rootPath = DownloadPathUtils.getAppFileDirectory()
            downloadTasks.forEach {
                val downloadPath = it.downloadPath
                val unzipPath = it.unzipPath
                // A row with neither path set counts as a success without touching disk or the
                // database.
                if (downloadPath.isNullOrEmpty() && unzipPath.isNullOrEmpty()) {
                    addRowId(successIds, it.downloadRowId)
                    return@forEach
                }
                // Only the exact platform value 2 takes the directory-moving path. Every other
                // value moves single paths into the apps folder.
                if (it.platform == 2) {
                    migrateEmuFile(it, rootPath, downloadPath, unzipPath)
                } else {
                    migrateNativeData(it, rootPath, downloadPath, unzipPath)
                }
            }

            // Success means every listed row is in successIds. One failed row leaves the seek bar
            // at 0 and the failure text.
            withContext(Dispatchers.Main) {
                isMigrating = false
                progress.value = null
                val successBeans = successIds.value ?: mutableSetOf()
                if (successBeans.size != downloadTasks.size) {
                    mBinding.arcSeekBar.setProgress(0)
                    mBinding.contentView.text = "迁移失败"
                } else {
                    mBinding.arcSeekBar.setProgress(100)
                    mBinding.contentView.text = "迁移完成"
                }
            }
        }
    }

    /**
     * 迁移模拟器游戏的下载目录与解压目录
     */
    private suspend fun migrateEmuFile(
        downloadTask: DownloadWithAppAndVersion,
        rootPath: String,
        downloadPath: String?,
        unzipPath: String?
    ) = coroutineScope {
        // The path is cut at the last occurrence of this marker. For example, with "/rom",
        // ".../x/rom/g.zip" gives oldDir ".../x".
        val splitString =
            if (EmulatorUtil.getInstance().isMameType(downloadTask.classType)) {
                "/rom"
            } else {
                "/"
            }

        // A path that is null, or not under the data directory, counts as already done. Only a
        // path that needs moving can make the row fail.
        var downloadMigrated = downloadPath?.contains("/Android/data/com.norvinor.market/") != true
        var unzipMigrated = unzipPath?.contains("/Android/data/com.norvinor.market/") != true
        if (!downloadPath.isNullOrEmpty() &&
            downloadPath.contains("/Android/data/com.norvinor.market/")
        ) {
            // The containing directory is moved, not just the file. For example,
            // ".../Android/data/com.norvinor.market/files/x/g.zip" gives oldDir ".../files/x",
            // basePath "files/x" and newDir rootPath + "/25game/files/x".
            val oldDir = downloadPath.substring(0, downloadPath.lastIndexOf(splitString))
            var basePath = oldDir.substring(
                oldDir.indexOf("/Android/data/com.norvinor.market/") +
                        "/Android/data/com.norvinor.market/".length
            )

            // Mirrors the old relative layout under "25game", so different rows keep separate
            // directories.
            val newDir = rootPath + "/25game/" + basePath
            // A new bean with fraction 0 is posted before the move. migrateFile then adds the file
            // and size to it.
            progress.postValue(MigrateProgress().apply {
                this.rowId = downloadTask.downloadRowId
                this.progress = 0f
            })
            // On success, only the oldDir prefix of the stored path is swapped, so the file name
            // inside the moved directory stays the same.
            if (migrateFile(oldDir, newDir)) {
                downloadTask.downloadPath = downloadPath.replace(oldDir, newDir)
                downloadMigrated = true
            }
        }
        // The unzip path is handled like the download path, with its own oldDir. When both paths
        // share a directory, the second move finds the source gone and moveFile reports success.
        if (!unzipPath.isNullOrEmpty() &&
            unzipPath.contains("/Android/data/com.norvinor.market/")
        ) {
            val oldDir = unzipPath.substring(0, unzipPath.lastIndexOf(splitString))
            val basePath = oldDir.substring(
                oldDir.indexOf("/Android/data/com.norvinor.market/") +
                        "/Android/data/com.norvinor.market/".length
            )
            val newDir = rootPath + "/25game/" + basePath
            progress.postValue(MigrateProgress().apply {
                this.rowId = downloadTask.downloadRowId
                this.progress = 0f
            })
            if (migrateFile(oldDir, newDir)) {
                downloadTask.unzipPath = unzipPath.replace(oldDir, newDir)
                unzipMigrated = true
            }
        }
        // A row is a success only when each of its paths under the app directory moved in this
        // call. If just one moved, it
        // is still written to the database so the stored path matches where the files now are, but
        // the row is reported as failed.
        if (downloadMigrated && unzipMigrated) {
            AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
            addRowId(successIds, downloadTask.downloadRowId)
        } else {
            if (downloadMigrated || unzipMigrated) {
                AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
            }
            addRowId(failedIds, downloadTask.downloadRowId)
        }
    }

    /**
     * 迁移原生游戏的安装包与解压文件到 25game/apps 目录
     */
    private suspend fun migrateNativeData(
        downloadTask: DownloadWithAppAndVersion,
        rootPath: String,
        downloadPath: String?,
        unzipPath: String?
    ) = coroutineScope {
        // Every native file is placed flat in this one folder, so two rows whose paths end with
        // the same name map to the same target.
        val dataPath = "$rootPath/25game/apps"

        // Uses the same rule as migrateEmuFile: a path with nothing to move counts as migrated.
        var downloadMigrated = downloadPath?.contains("/Android/data/com.norvinor.market/") != true
        var unzipMigrated = unzipPath?.contains("/Android/data/com.norvinor.market/") != true
        if (!downloadPath.isNullOrEmpty() &&
            downloadPath.contains("/Android/data/com.norvinor.market/")
        ) {
            // newName keeps its leading slash. For example, ".../com.norvinor.market/files/a.apk"
            // becomes rootPath + "/25game/apps/a.apk".
            val newName = downloadPath.substring(downloadPath.lastIndexOf("/"))
            val newPath = dataPath + newName
            progress.postValue(MigrateProgress().apply {
                this.rowId = downloadTask.downloadRowId
                this.progress = 0f
            })
            // The whole download path is moved, not its parent directory. moveFile recurses if
            // this path is a directory.
            if (migrateFile(downloadPath, newPath)) {
                downloadTask.downloadPath = newPath
                downloadMigrated = true
            }
        }
        if (!unzipPath.isNullOrEmpty() &&
            unzipPath.contains("/Android/data/com.norvinor.market/")
        ) {
            val newName = unzipPath.substring(unzipPath.lastIndexOf("/"))
            val newPath = dataPath + newName
            progress.postValue(MigrateProgress().apply {
                this.rowId = downloadTask.downloadRowId
                this.progress = 0f
            })
            // An unzip path that is a directory is moved with all its contents under the same last
            // name.
            if (migrateFile(unzipPath, newPath)) {
                downloadTask.unzipPath = newPath
                unzipMigrated = true
            }
        }
        // A partly moved row still gets its moved path saved, so the database points at where the
        // files now are. The row is still counted as failed.
        if (downloadMigrated && unzipMigrated) {
            AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
            addRowId(successIds, downloadTask.downloadRowId)
        } else {
            if (downloadMigrated || unzipMigrated) {
                AppDataBase.getInstance().appDao.refreshDownload(downloadTask)
            }
            addRowId(failedIds, downloadTask.downloadRowId)
        }
    }

    /**
     * Returns false only if a File cannot be built. Otherwise the result comes from moveFile.
     */
    private suspend fun migrateFile(fromPath: String, toPath: String): Boolean = withContext(Dispatchers.IO) {
        val fromFile =  try{ File(fromPath) } catch (e: Exception) { null } ?: return@withContext false

        val toFile =  try{ File(toPath) } catch (e: Exception) { null } ?: return@withContext false

        // Reads the bean just posted by the caller on the main thread, then fills in the source
        // file and its starting size for updateProgress.
        val progressBean = withContext(Dispatchers.Main) { progress.value }
        if (progressBean != null) {
            progressBean.file = fromFile
            progressBean.totalSize = FileUtils.getFileSize(fromFile)
        }
        // Posting again makes the observer show the source path. If the value was null, null is
        // posted and the observer leaves the text alone.
        progress.postValue(progressBean)
        moveFile(fromFile, toFile)
    }

    /**
     * Returns true when the source does not exist, so a path that is already gone counts as moved.
     */
    private suspend fun moveFile(sourceFile: File, targetFile: File): Boolean = withContext(Dispatchers.IO) {
        if (!sourceFile.exists()) {
            AppLogger.info("moveFile->sourceFile not exists")
            return@withContext true
        }
        if (isOsVersionAtLeast(24)) {
            this@GameStoragePrivacyMigrateActivity.dataDir
        }
        // Plain files are moved with the NIO move from API 26 and copied byte by byte below that.
        if (!sourceFile.isDirectory) {
            //移动一个文件
            return@withContext if (isOsVersionAtLeast(26)) {
                cutFile(sourceFile, targetFile)
            } else {
                copyFile(sourceFile, targetFile)
            }
        }
        // The target directory must exist before children are moved into it. If creating it fails,
        // nothing under it is touched.
        if (!targetFile.exists() && !targetFile.mkdirs()) {
            AppLogger.info("moveDirectory->toFile.mkdirs() failed")
            return@withContext false
        }
        // An empty or unlistable directory is deleted and counted as moved.
        val files = sourceFile.listFiles()
        if (files == null || files.isEmpty()) {
            FileUtils.deleteFile(sourceFile)
            AppLogger.info("moveDirectory->迁移文件夹：files == null || files.length == 0")
            return@withContext true
        }
        // Children are moved one by one. The first failure stops the loop and leaves the rest and
        // the source directory in place.
        for (sourceFile_ in files) {
            val targetFile_ = File(targetFile, sourceFile_.name)
            val result = moveFile(sourceFile_, targetFile_)
            if (!result) {
                return@withContext false
            }
        }
        // The source directory is deleted only after all its children moved.
        FileUtils.deleteFile(sourceFile)
        true
    }


    /**
     * An existing target is deleted first. An atomic move is tried, then a replacing move, and on
     * IOException it falls back to copyFile.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private suspend fun cutFile(sourceFile: File, targetFile: File): Boolean = withContext(Dispatchers.IO) {
        val fromPath =runCatching{ sourceFile.toPath() }.getOrNull()
        val toPath =  runCatching{ targetFile.toPath() }.getOrNull()

        if (fromPath == null || toPath == null) {
            AppLogger.info("moveFile->fromPath == null || toPath == null")
            return@withContext copyFile(sourceFile, targetFile)
        }
        if (targetFile.exists()) {
            AppLogger.info("targetFile.delete() = " + targetFile.delete())
        }
        try {
            // ATOMIC_MOVE fails when the source and target are on different file stores. That case
            // is handled by the catch below.
            Files.move(fromPath, toPath, StandardCopyOption.ATOMIC_MOVE)
        } catch (e: AtomicMoveNotSupportedException) {
            AppLogger.info("moveFile->AtomicMoveNotSupportedException")
            try {
                Files.move(fromPath, toPath, StandardCopyOption.REPLACE_EXISTING)
            } catch (e1: IOException) {
                AppLogger.info("moveFile->ioException1=" + e1.message)
                e1.printStackTrace()
                return@withContext copyFile(sourceFile, targetFile)
            }
        } catch (e: IOException) {
            AppLogger.info("moveFile->ioException2=" + e.message)
            e.printStackTrace()
            return@withContext copyFile(sourceFile, targetFile)
        }
        // Runs after any successful Files.move. updateProgress then makes one refresh attempt,
        // limited by the one-second throttle.
        FileUtils.deleteFile(sourceFile)
        updateProgress()
        true
    }

    /**
     * Returns false on any exception and keeps the source. The source is deleted only after the
     * streams close without error.
     */
    private suspend fun copyFile(sourceFile: File, targetFile: File): Boolean = withContext(Dispatchers.IO) {
        try {
            if (!sourceFile.exists()) {
                return@withContext true
            }
            // Creates missing parent directories. If the parent cannot be created, the copy stops
            // before opening the target.
            if (!(targetFile.parentFile?.exists() ?: false) && !(targetFile.parentFile?.mkdirs() ?: false)) {
                return@withContext false
            }
            // FileOutputStream truncates an existing target, so a copy left from an earlier
            // attempt is overwritten.
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(targetFile).use { output ->
                    val buf = ByteArray(1024)
                    var bytesRead: Int
                    while ((input.read(buf)
                            .also { bytesRead = it }) > 0
                    ) {
                        output.write(buf, 0, bytesRead)
                        // Called after every 1 KB block, so the one-second throttle in
                        // updateProgress keeps the posts few.
                        updateProgress()
                    }
                }
            }
        } catch (e: Exception) {
            return@withContext false
        }
        FileUtils.deleteFile(sourceFile)
        return@withContext true
    }

    // 按源文件剩余大小估算当前文件的迁移进度，最多每秒刷新一次
    private suspend fun updateProgress() = coroutineScope {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastProgressTime < 1000L) {
            return@coroutineScope
        }
        lastProgressTime = currentTime
        val progressBean = progress.value ?: return@coroutineScope
        val fromFile = progressBean.file ?: return@coroutineScope
        val totalSize = progressBean.totalSize
        val currentSize = FileUtils.getFileSize(fromFile)
        // For example, totalSize 1000 and a measured source size of 250 give 750 remaining and a
        // fraction of 0.75. A total of 0, or a source no smaller than the total, gives 0.
        val remainingSize = totalSize - currentSize
        val progressValue = if (remainingSize > 0L && totalSize > 0L) {
            remainingSize * 1f / totalSize
        } else {
            0f
        }
        progressBean.progress  = progressValue
        progressBean.currentSize = currentSize
        progress.postValue(progressBean)
        lastProgressTime = System.currentTimeMillis()
    }

    /**
     * Runs on the main thread, so the set is changed and reassigned there. Setting the same set
     * instance still notifies the observers.
     */
    private suspend fun addRowId(ids: MutableLiveData<MutableSet<Long>>, rowId: Long) = withContext(Dispatchers.Main) {
        ids.value = (ids.value ?: mutableSetOf()).apply { add(rowId) }
    }

    /**
     * Both cancel paths are turned off, so only one of the two buttons can close the dialog.
     */
    private fun showCancelDialog() {
        AlertDialogFragment.Builder(mBaseActivity)
            .setMessage("正在迁移数据，中途退出数据会迁移失败。是否确认中断迁移？")
            .setOutsideCancelable(false)
            .setCancelable(false)
            .setNegativeButton("继续迁移") { dialog, _ ->
                dialog?.dismiss()
            }
            .setPositiveButton("确认退出") { dialog, _ ->
                dialog?.dismiss()
                // Finishing destroys the activity, which cancels the coroutines started in
                // lifecycleScope and stops the scan or migration.
                finish()
            }.showDialog(supportFragmentManager)
    }

    /**
     * When isMigrating is false, Back behaves as usual, including after a scan that found nothing
     * to migrate.
     */
    override fun onBackPressed() {
        if (isMigrating) {
            showCancelDialog()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Starts the activity with a plain Intent and no extras. It always begins with a fresh
         * scan.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GameStoragePrivacyMigrateActivity::class.java))
        }
    }
}
