/*
 * Scans storage roots for four kinds of removable data (native game directories, emulator ROM
 * directories, emulator cache directories and application cache entries) and deletes the entries
 * the user selects. scanFiles walks every root from CacheDirUtils one category at a time,
 * recording each entry's size in fileSizeMap before posting a growing copy of that category's
 * list. MediatorLiveData fields turn those lists and the selected sets into per-category and
 * overall byte totals and a count of selected entries. deleteSelectedFiles removes each selected
 * entry with a stack-based walk and reports a percentage through updateProgress, which divides by
 * that selected-entry count. Each scan helper posts an empty selection as it runs, so any
 * selection made before a category finishes scanning is cleared.
 */
package com.norvinor.market.main.ui.settings

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.AppContext
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.getSizeBytes
import com.norvinor.core.runOnMainThread
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.CacheDirUtils
import com.norvinor.market.util.EmulatorUtil.EmuType
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.io.GameFileUtils
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 清理空间的数据加载与缓存删除 分析计算
 */
class VolumeCleanerViewModel : BaseViewModel() {

    /**
     * Private extension helpers that run with a view model as receiver. They read and write its
     * LiveData fields, fileSizeMap, appModelMap and lastUpdateTime directly.
     */
    companion object {
        /**
         * Native-game scan for one root. scanFiles calls it once per root with the same list, so
         * the posted list grows across roots rather than being replaced.
         */
        private suspend fun VolumeCleanerViewModel.scanAndroidNativeGameFile(
            rootPath: String,
            recordFileList: MutableList<File>
        ) {
            // Paths relative to rootPath. Only their immediate children are examined, not deeper
            // levels.
            val dirs = arrayOf("apps/", "datas/", "files/Download/")
            withContext(Dispatchers.IO) {
                dirs.forEach {
                    val dirFile = File(rootPath, it)
                    // A missing path is skipped. A null from listFiles (not a directory, or an I/O
                    // error) is also skipped through the safe call.
                    if (dirFile.exists()) {
                        dirFile.listFiles()?.let { files ->
                            for (file in files) {
                                if (!file.canRead()) {
                                    continue
                                }
                                // Only directories count as native game entries here. Plain files
                                // directly under these paths are ignored.
                                if (!file.isDirectory) {
                                    continue
                                }
                                // The size is stored before the list is posted, so
                                // nativeGameVolumeSizeLiveData finds it in fileSizeMap when it
                                // sums the new list.
                                fileSizeMap[file] = file.getSizeBytes()
                                recordFileList.add(file)
                                // A copy of the list is posted after every addition, and the
                                // selection is reset to empty each time. Any selection made while
                                // scanning is therefore discarded.
                                nativeGameFilesLiveData.postValue(recordFileList.toList())
                                nativeGameSelectedFilesLiveData.postValue(mutableSetOf<File>())
                            }
                        }
                    }
                }
            }
        }

        /**
         * Application-cache scan for one root. Unlike the other helpers, it accepts both files and
         * directories as entries and skips entries already recorded.
         */
        private suspend fun VolumeCleanerViewModel.scanApplicationCacheFile(
            rootPath: String,
            recordFileList: MutableList<File>
        ) {
            withContext(Dispatchers.IO) {
                // Reposts a copy of the shared list and clears the selection before this root is walked, so
                // observers never keep a selection from an earlier state.
                applicationCacheFilesLiveData.postValue(recordFileList.toList())
                applicationCacheSelectedFilesLiveData.postValue(mutableSetOf())
                // The first two paths depend on rootPath. The two temp directories from
                // GameFileUtils do not, so they are walked again for every root, and the check
                // below keeps their children from being added twice.
                val files = arrayOf(
                    File(rootPath, "MyZip/"),
                    File(rootPath, "MyZipGame/"),
                    File(GameFileUtils.getIconTempDir()),
                    File(GameFileUtils.getZipTempDir())
                )
                files.forEach {
                    // A missing, unreadable or non-directory entry is skipped, and the directories
                    // after it in the array are still walked for this root.
                    if (!it.exists() || !it.canRead() || !it.isDirectory) {
                        return@forEach
                    }
                    it.listFiles()?.let { files: Array<File> ->
                        for (file in files) {
                            if (!file.canRead()) {
                                continue
                            }
                            // An entry whose name matches the template parent name from
                            // GameFileUtils is never listed, so it can never be selected for
                            // deletion.
                            if (file.name == GameFileUtils.getTemplateParentFileName()) {
                                continue
                            }
                            // Duplicate guard across roots. It uses File equality, which compares
                            // paths, and scans the list linearly for each child.
                            if (file in recordFileList) {
                                continue
                            }
                            // No isDirectory check here, so plain files inside these cache
                            // directories become entries, as directories do.
                            fileSizeMap[file] = file.getSizeBytes()
                            recordFileList.add(file)
                            applicationCacheFilesLiveData.postValue(recordFileList.toList())
                            applicationCacheSelectedFilesLiveData.postValue(mutableSetOf<File>())
                        }
                    }
                }
            }
        }

        /**
         * Emulator cache scan for one root. Each readable directory under emulator/ becomes one
         * entry, or each of its subdirectories does when its type is marked as having
         * sub-directories.
         */
        private suspend fun VolumeCleanerViewModel.scanEmulatorCacheFile(
            rootPath: String,
            recordFileList: MutableList<File>
        ) {
            withContext(Dispatchers.IO) {
                // The same empty set instance is posted after every addition, so this category's
                // selection stays empty for the whole scan.
                val selectedFiles = mutableSetOf<File>()
                emulatorCacheFilesLiveData.postValue(recordFileList.toList())
                emulatorCacheSelectedFilesLiveData.postValue(selectedFiles)
                // The current list and the empty selection are already posted, so a root without
                // emulator/ still refreshes observers before returning.
                val emulatorFile = File(rootPath, "emulator/")
                if (!emulatorFile.exists() || !emulatorFile.isDirectory) {
                    return@withContext
                }
                emulatorFile.listFiles()?.let { files ->
                    for (file in files) {
                        if (!file.exists()) {
                            continue
                        }
                        if (!file.canRead()) {
                            continue
                        }
                        if (!file.isDirectory) {
                            continue
                        }
                        //排除mame，mamePlus
                        if (file.name.equals(EmuType.MAME.cacheDirectoryName, true)
                            || file.name.equals(EmuType.MamePlus.cacheDirectoryName, true)
                        ) {
                            continue
                        }
                        // A null type means an unrecognised directory. It still takes the else
                        // branch and is listed, just without an AppModel.
                        val emuType = EmuType.findByDirectoryName(file.name)
                        if (emuType != null && EmuType.hasSubDirectory(emuType)) {
                            val subFiles = file.listFiles()
                            //子目录为空
                            if (subFiles.isNullOrEmpty()) {
                                continue
                            }
                            //存在子目录，逐个处理
                            subFiles.let { its ->
                                for (subFile in its) {
                                    if (!subFile.exists()) {
                                        continue
                                    }
                                    if (!subFile.canRead()) {
                                        continue
                                    }
                                    if (!subFile.isDirectory) {
                                        continue
                                    }
                                    // Composite lookup key for a sub-directory: a child "a" inside
                                    // folder "x" is looked up as "x/a".
                                    val subFolderName = "${file.name}/${subFile.name}"
                                    val subEmuType = EmuType.findByDirectoryName(subFolderName)
                                    // Every readable subdirectory is sized and listed. Only those
                                    // whose composite name resolves to a type also get an AppModel
                                    // for display.
                                    fileSizeMap[subFile] = subFile.getSizeBytes()
                                    if (subEmuType != null) {
                                        appModelMap[subFile] = AppModel().apply {
                                            appName = subEmuType.alias
                                            classType = subEmuType.emuType
                                            platformDefault = 101
                                        }
                                    }
                                    recordFileList.add(subFile)
                                    emulatorCacheFilesLiveData.postValue(recordFileList.toList())
                                    emulatorCacheSelectedFilesLiveData.postValue(selectedFiles)
                                }
                            }
                        } else {
                            //非多目录类型
                            fileSizeMap[file] = file.getSizeBytes()
                            if (emuType != null) {
                                appModelMap[file] = AppModel().apply {
                                    appName = emuType.alias
                                    classType = emuType.emuType
                                    platformDefault = 101
                                }
                            }
                            recordFileList.add(file)
                            emulatorCacheFilesLiveData.postValue(recordFileList.toList())
                            emulatorCacheSelectedFilesLiveData.postValue(selectedFiles)
                        }
                    }
                }
            }
        }

        /**
         * Emulator ROM scan for one root. It walks emuGame/ two levels deep: the first level
         * groups entries, and each readable subdirectory of a group is one ROM entry.
         */
        private suspend fun VolumeCleanerViewModel.scanEmulatorGameFile(
            rootPath: String,
            recordFileList: MutableList<File>
        ) {
            withContext(Dispatchers.IO) {
                val selectedFiles = mutableSetOf<File>()
                emulatorRomFilesLiveData.postValue(recordFileList.toList())
                emulatorRomSelectedFilesLiveData.postValue(selectedFiles)
                val emulatorGameFile = File(rootPath, "emuGame/")
                if (!emulatorGameFile.exists() || !emulatorGameFile.isDirectory) {
                    return@withContext
                }
                emulatorGameFile.listFiles()?.let { files ->
                    for (file in files) {
                        if (!file.canRead()) {
                            continue
                        }
                        if (!file.isDirectory) {
                            continue
                        }
                        //排除mame游戏
                        if (file.name.contains("mame", true)) {
                            continue
                        }
                        // A group whose listing returns null is skipped without affecting the
                        // rest.
                        val subFiles = file.listFiles() ?: continue
                        for (subFile in subFiles) {
                            if (!subFile.exists()) {
                                continue
                            }
                            if (!subFile.canRead()) {
                                continue
                            }
                            if (!subFile.isDirectory) {
                                continue
                            }
                            fileSizeMap[subFile] = subFile.getSizeBytes()
                            // Reading game info may throw. The exception is swallowed, so the
                            // entry is still listed with its size, just without an AppModel.
                            try {
                                val miniGame = GameFileUtils.readGameInfoByFile(subFile)
                                miniGame?.let { appModelMap[subFile] = it }
                            } catch (e: java.lang.Exception) {
                            }
                            recordFileList.add(subFile)
                            emulatorRomFilesLiveData.postValue(recordFileList.toList())
                            emulatorRomSelectedFilesLiveData.postValue(selectedFiles)
                        }
                    }
                }
            }
        }

        /**
         * Turns a running count of deleted items into a percentage and delivers it on the main
         * thread. recordCleanedFileSize is the cumulative count of items deleted so far.
         */
        private fun VolumeCleanerViewModel.updateProgress(
            isLastFile: Boolean,
            recordCleanedFileLength: Long,
            recordCleanedFileSize: Int,
            onProgress: (Int) -> Unit
        ) {
            // lastUpdateTime is refreshed only after more than 1000 ms, or on a last-file call.
            // The percentage below is computed and delivered on every call either way.
            if (System.currentTimeMillis() - lastUpdateTime > 1000 || isLastFile) {
                lastUpdateTime = System.currentTimeMillis()
            }
            // The denominator source is the number of selected top-level entries across all four
            // categories, not a byte total. A null value counts as 0.
            val totalFileSize = totalCacheFileCountLiveData.value ?: 0
            val totalSize = totalFileSize.toInt() + recordCleanedFileSize
            // With nothing selected the count is 0, so totalSize equals recordCleanedFileSize and
            // the result is 100. This also covers the 0/0 case.
            val progress: Int = if (recordCleanedFileSize == totalSize) {
                100
            } else {
                //计算文件进度
                try {
                    // Integer division truncates. With 4 selected entries and 2 items deleted: 2 *
                    // 100 / (4 + 2) = 33.
                    recordCleanedFileSize * 100 / totalSize
                } catch (e: java.lang.Exception) {
                    0
                }
            }
            // The callback always runs through runOnMainThread, so callers may touch views from it
            // even though deletion runs on IO.
            runOnMainThread {
                onProgress(progress)
            }
        }

        /**
         * Posts the used and free byte counts of the device storage on the Default dispatcher.
         */
        private suspend fun VolumeCleanerViewModel.updateSystemVolumeSize() {
            withContext(Dispatchers.Default) {
                val total =
                    DeviceUtil.getExternalTotalBytes(AppContext.getAppContext())
                val available =
                    DeviceUtil.getAppStorageAvailableBytes(
                        AppContext.getAppContext()
                    )
                // The pair is (used, available), with used derived as total minus available. For
                // example, total 64 GB and available 20 GB post (44 GB, 20 GB).
                systemVolumeLiveData.postValue(Pair(total - available, available))
            }
        }

        /**
         * Recomputes the number of selected entries on the Default dispatcher. Every selected-set
         * source of totalCacheFileCountLiveData calls it.
         */
        private fun VolumeCleanerViewModel.updateTotalCacheFileSize() {
            this@updateTotalCacheFileSize.viewModelScope.launch(Dispatchers.Default) {
                try {
                    //总共需要删除的缓存目录总数
                    val totalSize = ((nativeGameSelectedFilesLiveData.value?.count() ?: 0)
                            + (emulatorRomSelectedFilesLiveData.value?.count() ?: 0)
                            + (emulatorCacheSelectedFilesLiveData.value?.count() ?: 0)
                            + (applicationCacheSelectedFilesLiveData.value?.count() ?: 0))
                    // The result is an entry count, posted as Long. updateProgress later reads it
                    // back as its denominator.
                    totalCacheFileCountLiveData.postValue(totalSize.toLong())
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Sums the four per-category selected byte totals. A missing value counts as 0.
         */
        private fun VolumeCleanerViewModel.updateTotalCacheSelectedVolumeSize() {
            this@updateTotalCacheSelectedVolumeSize.viewModelScope.launch(Dispatchers.Default) {
                try {
                    val volumeSize = (nativeGameSelectedVolumeSizeLiveData.value
                        ?: 0) + (emulatorRomSelectedVolumeSizeLiveData.value
                        ?: 0) + (emulatorCacheSelectedVolumeSizeLiveData.value
                        ?: 0) + (applicationCacheSelectedVolumeSizeLiveData.value
                        ?: 0)
                    totalCacheSelectedVolumeSizeLiveData.postValue(volumeSize.toLong())
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Sums the four per-category full byte totals. A missing value counts as 0.
         */
        private fun VolumeCleanerViewModel.updateTotalCacheVolumeSize() {
            this@updateTotalCacheVolumeSize.viewModelScope.launch(Dispatchers.Default) {
                try {
                    val volumeSize = (nativeGameVolumeSizeLiveData.value
                        ?: 0) + (emulatorRomVolumeSizeLiveData.value
                        ?: 0) + (emulatorCacheVolumeSizeLiveData.value
                        ?: 0) + (applicationCacheVolumeSizeLiveData.value
                        ?: 0)
                    totalCacheVolumeSizeLiveData.postValue(volumeSize.toLong())
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Timestamp, in milliseconds, written by updateProgress.
     */
    private var lastUpdateTime = 0L

    //region 系统存储空间大小
    val systemVolumeLiveData = MutableLiveData<Pair<Long, Long>>()
    //endregion

    //region 扫描到的文件大小Map，键：扫描到的某一个文件夹或文件  值：文件大小
    val appModelMap = mutableMapOf<File, AppModel>()
    /**
     * Wrapped in Collections.synchronizedMap because scan helpers write it from IO threads while
     * the mediators read it. scanFiles clears it, and a file without an entry adds nothing to any
     * total.
     */
    val fileSizeMap: MutableMap<File, Long> = Collections.synchronizedMap(mutableMapOf<File, Long>())
    //endregion

    //region 扫描到的全部文件列表
    val nativeGameFilesLiveData = MutableLiveData<List<File>>()
    /**
     * Each list holds a copy posted by a scan helper, so later additions to the helper's working
     * list never change a value already delivered.
     */
    val emulatorRomFilesLiveData = MutableLiveData<List<File>>()
    val emulatorCacheFilesLiveData = MutableLiveData<List<File>>()
    val applicationCacheFilesLiveData = MutableLiveData<List<File>>()
    //endregion

    //region 全部文件的总体积
    val nativeGameVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            // MediatorLiveData forwards source changes only while it has an active observer, so
            // these totals update only while something observes them. Each new list is summed from
            // scratch.
            it.addSource(nativeGameFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    files?.let {
                        for (file in files) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    // A null list posts 0. Entries missing from fileSizeMap are skipped rather
                    // than failing the sum.
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    val emulatorRomVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            // Same per-list byte sum, fed by scanEmulatorGameFile posts.
            it.addSource(emulatorRomFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    files?.let {
                        for (file in files) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    val emulatorCacheVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            // Same per-list byte sum, fed by scanEmulatorCacheFile posts.
            it.addSource(emulatorCacheFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    files?.let {
                        for (file in files) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    val applicationCacheVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            // Same per-list byte sum, fed by scanApplicationCacheFile posts.
            it.addSource(applicationCacheFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    files?.let {
                        for (file in files) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    //总计
    val totalCacheVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            // Each trigger ignores the value it receives. The update reads all four current totals
            // and posts the new sum asynchronously from a coroutine.
            it.addSource(nativeGameVolumeSizeLiveData) {
                updateTotalCacheVolumeSize()
            }
            it.addSource(emulatorRomVolumeSizeLiveData) {
                updateTotalCacheVolumeSize()
            }
            it.addSource(emulatorCacheVolumeSizeLiveData) {
                updateTotalCacheVolumeSize()
            }
            it.addSource(applicationCacheVolumeSizeLiveData) {
                updateTotalCacheVolumeSize()
            }
        }
    //endregion

    //region 全部选中的文件列表
    val nativeGameSelectedFilesLiveData = MutableLiveData<Set<File>>()
    /**
     * Selection sets are replaced as a whole by posting a new set. Each scan helper resets its
     * category's set to empty.
     */
    val emulatorRomSelectedFilesLiveData = MutableLiveData<Set<File>>()
    val emulatorCacheSelectedFilesLiveData = MutableLiveData<Set<File>>()
    val applicationCacheSelectedFilesLiveData = MutableLiveData<Set<File>>()
    //endregion

    //region 全部选中的文件的总体积
    val nativeGameSelectedVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            // The sum iterates the category's current full list, not the selection. With list
            // [a=10, b=30] and selection {b}, it posts 30. A selected file that is absent from the
            // list adds nothing.
            it.addSource(nativeGameSelectedFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    for (file in nativeGameFilesLiveData.value ?: listOf()) {
                        // A null selection counts every listed file. An empty set counts none.
                        if (files == null || files.contains(file)) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    val emulatorRomSelectedVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            it.addSource(emulatorRomSelectedFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    for (file in emulatorRomFilesLiveData.value ?: listOf()) {
                        if (files == null || files.contains(file)) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    val emulatorCacheSelectedVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            it.addSource(emulatorCacheSelectedFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    for (file in emulatorCacheFilesLiveData.value ?: listOf()) {
                        if (files == null || files.contains(file)) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    val applicationCacheSelectedVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            it.addSource(applicationCacheSelectedFilesLiveData) { files ->
                try {
                    var totalBytes = 0L
                    for (file in applicationCacheFilesLiveData.value ?: listOf()) {
                        if (files == null || files.contains(file)) {
                            fileSizeMap[file]?.let { totalBytes += it }
                        }
                    }
                    it.postValue(totalBytes)
                } catch (_: Exception) {
                }
            }
        }
    //总计
    val totalCacheFileCountLiveData =
        MediatorLiveData<Long>().also {
            // Any selection change recomputes the selected-entry count, which updateProgress uses
            // as its denominator while deleting.
            it.addSource(nativeGameSelectedFilesLiveData) {
                updateTotalCacheFileSize()
            }
            it.addSource(emulatorRomSelectedFilesLiveData) {
                updateTotalCacheFileSize()
            }
            it.addSource(emulatorCacheSelectedFilesLiveData) {
                updateTotalCacheFileSize()
            }
            it.addSource(applicationCacheSelectedFilesLiveData) {
                updateTotalCacheFileSize()
            }
        }
    //总计
    val totalCacheSelectedVolumeSizeLiveData =
        MediatorLiveData<Long>().also {
            // Any per-category selected-size change recomputes the overall selected byte total.
            it.addSource(nativeGameSelectedVolumeSizeLiveData) {
                updateTotalCacheSelectedVolumeSize()
            }
            it.addSource(emulatorRomSelectedVolumeSizeLiveData) {
                updateTotalCacheSelectedVolumeSize()
            }
            it.addSource(emulatorCacheSelectedVolumeSizeLiveData) {
                updateTotalCacheSelectedVolumeSize()
            }
            it.addSource(applicationCacheSelectedVolumeSizeLiveData) {
                updateTotalCacheSelectedVolumeSize()
            }
        }


    /**
     * 扫描文件
     */
    fun scanFiles(onStart: (() -> Unit), onEnd: (() -> Unit)) {
        // Both maps are cleared on the calling thread before the coroutine starts, so sizes and
        // models from a previous scan cannot leak into the new totals.
        fileSizeMap.clear()
        appModelMap.clear()
        viewModelScope.launch(Dispatchers.IO) {
            runOnMainThread {
                onStart()
            }
            //系统存储空间更新
            updateSystemVolumeSize()
            // Each returned path is a root that every category helper walks.
            val cacheDirs = CacheDirUtils.getCacheDirs(AppContext.getAppContext())
            //原生游戏类别加载
            var recordFileList = arrayListOf<File>()
            for (cacheDir in cacheDirs) {
                scanAndroidNativeGameFile(cacheDir, recordFileList)
            }
            recordFileList = arrayListOf()
            //模拟器游戏类别加载
            for (cacheDir in cacheDirs) {
                scanEmulatorGameFile(cacheDir, recordFileList)
            }
            //模拟器缓存类型加载
            recordFileList = arrayListOf<File>()
            for (cacheDir in cacheDirs) {
                scanEmulatorCacheFile(cacheDir, recordFileList)
            }
            //应用缓存类型加载
            recordFileList = arrayListOf<File>()
            for (cacheDir in cacheDirs) {
                scanApplicationCacheFile(cacheDir, recordFileList)
            }
            // onEnd runs only after all four categories have been walked for every root.
            runOnMainThread {
                onEnd()
            }
        }
    }

    /**
     * 删除缓存
     */
    fun deleteSelectedFiles(
        onStart: (() -> Unit),
        onProgress: ((Int) -> Unit),
        onEnd: ((String) -> Unit)
    ) {
        // Deletes the four categories in a fixed order, then the two temp directories. The running
        // item count is handed to each deleteFile call, so progress stays cumulative across
        // categories.
        viewModelScope.launch(Dispatchers.IO) {
            runOnMainThread {
                onStart()
            }
            var recordCleanedFileLength = 0L
            var recordCleanedFileSize = 0
            // The selection is read once at this point. A null set skips the category.
            nativeGameSelectedFilesLiveData.value?.forEach { file ->
                val deletedFileInfo =
                    deleteFile(file, recordCleanedFileLength, recordCleanedFileSize, onProgress)
                recordCleanedFileLength += deletedFileInfo.first
                recordCleanedFileSize += deletedFileInfo.second
            }
            // A last-file progress call closes each category even when it had nothing selected.
            updateProgress(true, recordCleanedFileLength, recordCleanedFileSize, onProgress)
            emulatorRomSelectedFilesLiveData.value?.forEach { file ->
                val deletedFileInfo =
                    deleteFile(file, recordCleanedFileLength, recordCleanedFileSize, onProgress)
                recordCleanedFileLength += deletedFileInfo.first
                recordCleanedFileSize += deletedFileInfo.second
            }
            updateProgress(true, recordCleanedFileLength, recordCleanedFileSize, onProgress)
            emulatorCacheSelectedFilesLiveData.value?.forEach { file ->
                val deletedFileInfo =
                    deleteFile(file, recordCleanedFileLength, recordCleanedFileSize, onProgress)
                recordCleanedFileLength += deletedFileInfo.first
                recordCleanedFileSize += deletedFileInfo.second
            }
            updateProgress(true, recordCleanedFileLength, recordCleanedFileSize, onProgress)
            applicationCacheSelectedFilesLiveData.value?.forEach { file ->
                val deletedFileInfo =
                    deleteFile(file, recordCleanedFileLength, recordCleanedFileSize, onProgress)
                recordCleanedFileLength += deletedFileInfo.first
                recordCleanedFileSize += deletedFileInfo.second
            }
            updateProgress(true, recordCleanedFileLength, recordCleanedFileSize, onProgress)
            //清理缓存文件夹
            try {
                // Temp directories are always removed. Their deleteFile results are discarded, so
                // they add nothing to the running totals, and any exception is swallowed.
                val zipTempDirFile = File(GameFileUtils.getZipTempDir())
                deleteFile(zipTempDirFile, recordCleanedFileLength, recordCleanedFileSize, onProgress)
            } catch (_: Exception) {
            }
            try {
                val imageTempDirFile = File(GameFileUtils.getIconTempDir())
                deleteFile(imageTempDirFile, recordCleanedFileLength, recordCleanedFileSize, onProgress)
            } catch (_: Exception) {
            }
            // The bar is forced to 100 even if the computed percentage fell short. onEnd follows
            // after a one-second delay with an empty string.
            runOnMainThread {
                onProgress(100)
            }
            delay(1000)
            runOnMainThread {
                onEnd("")
            }
        }
    }

    /**
     * 删除文件
     */
    private suspend fun deleteFile(
        file: File,
        recordCleanedFileLength: Long,
        recordCleanedFileSize: Int,
        onProgress: ((Int) -> Unit)
    ): Pair<Long, Int> {
        // Deletes one selected entry and returns the bytes recorded and the number of items
        // removed. The caller adds both to its running totals.
        var fileLength = 0L
        var fileCount = 0
        withContext(Dispatchers.IO) {
            // Marks whether the popped entry is handled as the root, which is the only entry that
            // gets expanded into the stack.
            var isFirstFile = false
            var recordLength: Long
            var recordCount: Int
            // Work stack for deleting without recursion. Entries come off the end, so the root,
            // pushed back before its subdirectories, is reached again only after they are gone. It
            // is not expanded a second time, and the root itself is deleted.
            val recordFile = ArrayDeque<File>()
            recordFile.add(file)
            val expandedDirs = mutableSetOf<File>()
            while (!recordFile.isEmpty()) {
                val deleteFile = recordFile.removeLast()
                //是否是第一次调用
                isFirstFile = false
                // Root detection compares names, not paths. A nested entry with the same name as
                // the root is also treated as the root.
                if (deleteFile.getName() == file.getName()) {
                    isFirstFile = true
                }
                recordLength = 0
                recordCount = 0
                if (isFirstFile) {
                    if (deleteFile.isDirectory) {
                        val subFiles = deleteFile.listFiles()
                        // expandedDirs lets the root be expanded only once. On its second visit it
                        // falls to the else branch and is deleted even if some children could not
                        // be removed, which ends the loop.
                        if (!subFiles.isNullOrEmpty() && expandedDirs.add(deleteFile)) {
                            recordFile.add(deleteFile)
                            for (subFile in subFiles) {
                                if (subFile.isDirectory) {
                                    // Subdirectories are pushed to be deleted whole later. Plain
                                    // files in the root are deleted here and counted one by one.
                                    recordFile.add(subFile)
                                } else {
                                    subFile.delete()
                                    recordLength += subFile.length()
                                    recordCount++
                                    updateProgress(
                                        false,
                                        recordCleanedFileLength + fileLength + recordLength,
                                        recordCleanedFileSize + fileCount + recordCount,
                                        onProgress
                                    )
                                }
                            }
                        } else {
                            // Reached for an empty root directory, or for the root on its second
                            // pop after its subdirectories were handled.
                            deleteFile.delete()
                            recordLength += deleteFile.length()
                            recordCount += 1
                            updateProgress(
                                deleteFile.getName() == file.getName(),
                                recordCleanedFileLength + fileLength + recordLength,
                                recordCleanedFileSize + fileCount + recordCount,
                                onProgress
                            )
                        }
                    } else {
                        deleteFile.delete()
                        recordLength += deleteFile.length()
                        recordCount += 1
                        updateProgress(
                            deleteFile.getName() == file.getName(),
                            recordCleanedFileLength + fileLength + recordLength,
                            recordCleanedFileSize + fileCount + recordCount,
                            onProgress
                        )
                    }
                } else {
                    // Any non-root entry is a subdirectory of the root. It is counted as one item
                    // however many files it holds, and deleteRecursively removes its contents.
                    recordLength += deleteFile.length()
                    recordCount += 1
                    deleteFile.deleteRecursively()
                    updateProgress(
                        deleteFile.absolutePath == file.absolutePath,
                        recordCleanedFileLength + fileLength + recordLength,
                        recordCleanedFileSize + fileCount + recordCount,
                        onProgress
                    )
                }
                // Per-entry figures are folded into the totals only after progress has been
                // reported, so progress calls add recordLength and recordCount themselves.
                fileLength += recordLength
                fileCount += recordCount
            }
        }
        // Example: a root holding files f1, f2 and directories d1, d2 yields a count of 5, one for
        // each file, one for each directory and one for the root.
        return Pair(fileLength, fileCount)
    }
}
