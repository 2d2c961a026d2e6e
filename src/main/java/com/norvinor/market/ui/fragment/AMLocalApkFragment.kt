/*
 * Scans device storage for APK files and APK-bearing archives, shows them in a checkable list, and
 * offers batch install and batch delete. loadData shows storage usage and calls refreshData, which
 * clears the list and starts requestListData. That coroutine first queries MediaStore, then walks
 * each volume's Android/data, and refreshes the UI after each pass. Every found path goes through
 * readDataFromFilePath: plain APKs are parsed directly, while large archives go to
 * readDataFromZip, which extracts the first inner APK. appList and iconCache are changed only on
 * the main thread, and updateDisplayCount rebinds the batch buttons whenever the selection
 * changes.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentAmLocalApkBinding
import com.norvinor.market.ui.activity.AppManagerNewActivity
import com.norvinor.market.ui.adapter.AMLocalApkAdapter
import com.norvinor.market.ui.adapter.CheckAdapter
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.ui.activity.BaseBindingLazyFragment
import com.norvinor.market.work.manager.AppCallManager
import app.storage.AppFileUtils
import com.norvinor.sai.StreamUtils
import sd.FileSearchUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.tools.zip.ZipFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class AMLocalApkFragment : BaseBindingLazyFragment<FragmentAmLocalApkBinding>() {

    /**
     * Assigned in initView. Any method that reaches it before initView has run throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLocalApkAdapter: AMLocalApkAdapter

    /**
     * The running scan. requestListData cancels it before starting a new one, so two scans never
     * append to appList at the same time.
     */
    private var listJob: Job? = null

    //编辑/完成按钮
    private var deleteTextView: TextView? = null

    //上次更新时间
    private var lastUpdateTime = 0L

    //应用列表
    private val appList = mutableListOf<AppModel>()
    /**
     * Icons for the listed entries, keyed by the same string as AppModel.fileLink: the APK path
     * for plain APKs, the archive path for archives. The adapter receives it together with the
     * list.
     */
    private val iconCache = mutableMapOf<String, Drawable>()

    /**
     * 从Android/data目录遍历APK文件
     */
    private suspend fun getAppFilesByData() {
        // Runs on the IO dispatcher because the directory walk and APK parsing block.
        withContext(Dispatchers.IO) {
            // Returns with nothing added when the fragment is no longer attached to an activity.
            val act = activity ?: return@withContext
            // If listing the volumes throws, the exception is printed and the pass ends as if no
            // volumes were found.
            var roots = try {
                DeviceUtil.getStorageVolumePaths(act)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (roots.isNullOrEmpty()) return@withContext

            for (root in roots) {
                val dataRoot = root + "/Android/data"
                val fRoot = File(dataRoot)
                // Volumes without an Android/data directory are skipped rather than searched.
                if (!fRoot.exists() || !fRoot.isDirectory) {
                    continue
                }
                val files = FileSearchUtils.searchFiles(
                    File(root + "/Android/data"),
                    APK_EXTENSIONS,
                    true
                )
                // Each match goes through the shared path handler, which filters duplicates,
                // parses it and adds it to the list.
                files.forEach {
                    readDataFromFilePath(requireContext(), it.path)
                }
            }
        }
    }

    private suspend fun getAppFilesByExternal(contentContext: Context?, extensions: Array<String>) {
        withContext(Dispatchers.IO) {
            // Builds one selection with an OR clause per extension, for example "_data LIKE
            // '%.apk' OR _data LIKE '%.zip'" for the first two entries of APK_EXTENSIONS.
            val uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE)
            val sb = StringBuilder()
            for (i in extensions.indices) {
                if (i != 0) {
                    sb.append(" OR ")
                }
                sb.append(MediaStore.MediaColumns.DATA)
                sb.append(" LIKE '%")
                sb.append(extensions[i])
                sb.append("'")
            }
            // Results come back in ascending DATE_MODIFIED order. A null cursor ends this pass
            // without adding anything.
            val cursor = requireContext().contentResolver
                .query(uri, projection, sb.toString(), null, MediaStore.MediaColumns.DATE_MODIFIED)
                ?: return@withContext
            try {
                // Walks from the last row backwards, so the most recently modified files are read
                // first.
                if (cursor.moveToLast()) {
                    do {
                        val path = cursor.getString(0)
                        readDataFromFilePath(requireContext(), path)
                    } while (cursor.moveToPrevious())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }
    }

    /**
     * 插入数据库
     */
    private suspend fun insertLocalAppInfo(appModel: AppModel?) {
        // A null model does nothing. Otherwise one download row is built from it and written to
        // the database.
        withContext(Dispatchers.IO) {
            if (appModel == null) return@withContext
            // Positional constructor. The link, size, ids and version values come from the model,
            // and the rest are fixed defaults.
            val downloadEntity = DownloadWithAppAndVersion(
                0L,
                0L,
                appModel.fileLink,
                null,
                appModel.fileSize,
                200,
                appModel.fileSize,
                null,
                0f,
                appModel.fileLink,
                null,
                if (appModel.unzipSize <= 0) 200 else 0,
                0L,
                0L,
                null,
                null,
                System.currentTimeMillis(),
                false,
                false,
                0L,
                appModel.appId,
                appModel.platform,
                appModel.classType,
                0L,
                appModel.appName,
                null,
                null,
                appModel.categoryId,
                appModel.categoryName,
                appModel.tag,
                appModel.rating,
                appModel.language,
                appModel.hasCheat,
                appModel.versionCode,
                appModel.versionName,
                appModel.status,
                appModel.appCover,
                appModel.appVideo,
                appModel.summary,
                appModel.defaultPackageName,
                0L,
                0L,
                appModel.versionCode,
                appModel.versionName,
                appModel.fileLink,
                appModel.outsideLink,
                appModel.fileSize,
                appModel.unzipSize,
                appModel.md5,
                appModel.packageName,
                appModel.minSdkVersion,
                appModel.maxSdkVersion,
                appModel.canOneKeyInstall == true,
                false,
                0L,
                0L,
                0L,
                0L,
                0
            )
            // The row written here is what multipleInstall later looks up by appId, platform and
            // versionCode.
            AppDataBase.getInstance().appDao.insertDownload(downloadEntity)
        }
    }

    /**
     * 安装应用
     */
    private fun multipleInstall() {
        // Selected ids are compared with each entry's fileLink. Nothing happens when the selection
        // is null or empty.
        val idList = mLocalApkAdapter.checkedIds
        if(idList == null || idList.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            appList.forEach {
                val id = it.fileLink
                // return@forEach skips only this entry, so the loop works like continue.
                if (!idList.contains(id)) return@forEach
                // Entries with no stored download row are skipped without any notice.
                val data = AppDataBase.getInstance().appDao.findDownload(
                    it.appId,
                    it.platform,
                    it.versionCode
                ) ?: return@forEach
                // The install call is made on the main thread, one entry at a time. An exception
                // for one entry is printed and does not stop the others.
                withContext(Dispatchers.Main) {
                    try {
                        val act = activity ?: return@withContext
                        AppCallManager.getInstance().installApp(act as AppCompatActivity, data, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 添加安装包
     */
    private suspend fun readDataFromFilePath(contentContext: Context, path: String) {
        // Missing files are ignored.
        withContext(Dispatchers.IO) {
            val file = File(path)
            if (!file.exists()) return@withContext
            // A path already listed in this scan, e.g. found by both passes, is not added again.
            val listedId = (path.hashCode() * -1).toString()
            // appList is only changed on Main, so the duplicate check is done there too.
            if (withContext(Dispatchers.Main) { appList.any { it.nativeIdString == listedId } }) return@withContext
            // The extension check ignores case, so ".APK" also counts as a plain APK.
            if (path.lowercase(Locale.getDefault()).endsWith(".apk")) {
                val parent = file.parent
                // APKs whose parent path contains "/25game/apps/" are never listed.
                if (parent  != null && parent.contains("/25game/apps/")) {
                    return@withContext
                }
                // When the APK cannot be parsed, it is not listed.
                var appModel = DeviceUtil.getApkAppModel(contentContext, path) ?: return@withContext
                // The same negated-hash id fills all three id fields, which keeps it equal to the
                // duplicate key checked above.
                val unionGameId = (path.hashCode() * -1).toString()
                appModel.nativeIdString = unionGameId
                appModel.emulatorIdString = unionGameId
                appModel.unionGameId = unionGameId.toLong()
                // -1 is the platform value given to every locally scanned file.
                appModel.platform = -1
                withContext(Dispatchers.Main) { appList.add(appModel) }
                // A model without fileLink is still listed, but its icon is not cached and it is
                // not written to the database.
                val fileLink = appModel.fileLink ?: return@withContext
                val drawable = DeviceUtil.getApkIcon(contentContext, path)
                if(drawable != null) {
                    withContext(Dispatchers.Main) { iconCache[fileLink] = drawable }
                }
                insertLocalAppInfo(appModel)
            } else {
                //从压缩包获取
                val fileSize = FileUtils.getFileSize(file)
                // Archives smaller than 10 MB are skipped. A 5 MB file is 5120 KB, which is below
                // 10240, so it is skipped. A zero or negative size is also skipped.
                if (fileSize <= 0L || fileSize / 1024 < 10 * 1024) {
                    return@withContext
                }
                readDataFromZip(contentContext, path)
            }
        }
    }

    private suspend fun readDataFromZip(contentContext: Context, path: String) {
        withContext(Dispatchers.IO) {
            var openZip: ZipFile? = null
            try {
                // Entry names are decoded as GBK.
                val zipFile = ZipFile(path, "GBK")
                openZip = zipFile
                // With no entries, the archive is closed and nothing is listed.
                val entries = zipFile.entries ?: run {
                    zipFile.close()
                    return@withContext
                }
                var appModel: AppModel? = null
                var totalSize = 0L
                var iconDrawable: Drawable? = null
                while (entries.hasMoreElements()) {
                    val zipEntry = entries.nextElement() ?: continue
                    val name = zipEntry.name ?: continue
                    // Every entry's size is added to the total, including entries read after the
                    // APK has been found, so totalSize covers the whole archive.
                    totalSize += zipEntry.size
                    // Only the first APK entry that parses is extracted. After that the loop only
                    // keeps adding sizes.
                    if (appModel != null) continue
                    if (!name.lowercase(Locale.getDefault()).endsWith(".apk")) continue

                    // 解压出第一个apk到临时文件读取信息
                    val tmpDir = File(
                        (AppFileUtils.getExternalStoragePath(contentContext) + "//25game//.ZipTemp").replace("//", "/")
                    )
                    // If the directory or file cannot be created, this entry is skipped and the
                    // next APK entry is tried.
                    if (!tmpDir.exists() && !tmpDir.mkdirs()) continue
                    val tmpFile = File(tmpDir, "unzip.apk")
                    // Every extraction reuses the same unzip.apk file, so any earlier copy is
                    // removed first.
                    if (tmpFile.exists()) tmpFile.delete()
                    if (!tmpFile.createNewFile()) continue

                    zipFile.getInputStream(zipEntry).use { inputStream ->
                        FileOutputStream(tmpFile).use { fileOutputStream ->
                            StreamUtils.copyStream(inputStream, fileOutputStream)
                        }
                    }
                    // The model and icon are read from the temporary copy, and the copy is then
                    // deleted.
                    appModel = DeviceUtil.getApkAppModel(contentContext, tmpFile.path)
                    iconDrawable = DeviceUtil.getApkIcon(contentContext, tmpFile.path)
                    if (tmpFile.exists()) tmpFile.delete()
                }
                zipFile.close()
                if (appModel == null) return@withContext
                // fileLink points to the archive, not to the inner APK, so selecting, deleting and
                // installing all act on the archive path.
                appModel.fileLink = path
                // A positive unzipSize here makes insertLocalAppInfo take the 0 branch of its
                // conditional field.
                appModel.unzipSize = totalSize
                appModel.fileSize = FileUtils.getFileSize(path)
                val unionGameId = (path.hashCode() * -1).toString()
                appModel.nativeIdString = unionGameId
                appModel.emulatorIdString = unionGameId
                appModel.unionGameId = unionGameId.toLong()
                appModel.platform = -1
                // Copied into a val so the main-thread lambda captures a non-null value.
                val listedModel: AppModel = appModel
                withContext(Dispatchers.Main) { appList.add(listedModel) }
                if(iconDrawable != null) {
                    val icon: Drawable = iconDrawable
                    withContext(Dispatchers.Main) { iconCache[path] = icon }
                }
                insertLocalAppInfo(appModel)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closes the archive again when an exception skipped the normal close.
                try { openZip?.close() } catch (e: IOException) { e.printStackTrace() }
            }
        }
    }

    /**
     * 更新显示数据
     */
    private fun refreshData() {
        val binding = this.binding ?: return
        // The loading view is shown only when no pull-to-refresh spinner is already running.
        if (!binding.pagerLayout.isRefreshing) {
            binding.pagerLayout.showLoading()
        }
        // Selections and entries are cleared before the rescan, so old rows and checks do not stay
        // on screen.
        mLocalApkAdapter.clearChecked()
        appList.clear()
        // The list was just emptied, so the adapter gets an empty list until requestListData fills
        // it.
        mLocalApkAdapter.setDataAndIcons(appList.toMutableList(), iconCache)
        if (appList.size > 0) {
            binding.rootView.setBackgroundColor(requireContext().resources.getColor(R.color.color_surface))
            binding?.pagerLayout?.showSuccess()
        } else {
            binding.rootView.setBackgroundColor(requireContext().resources.getColor(R.color.transparent))
            binding?.pagerLayout?.showEmptyTip("暂无安装包")
        }
        requestListData()
        updateDisplayCount()
    }

    /**
     * 重新请求列表数据
     */
    private fun requestListData() {
        listJob?.cancel()
        // The job is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        listJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            getAppFilesByExternal(context, APK_EXTENSIONS)
            // MediaStore results are shown before the slower Android/data walk starts.
            withContext(Dispatchers.Main) {
                refreshListUi()
            }
            getAppFilesByData()

            withContext(Dispatchers.Main) {
                refreshListUi()
                // Assumes the host activity is AppManagerNewActivity. Any other host makes this
                // cast throw.
                activity?.let { (it as AppManagerNewActivity).updateDeleteViewVisibility() }
                updateDisplayCount()
            }
        }
    }

    private fun refreshListUi() {
        // The adapter gets a copy, so later additions to appList do not change its data until the
        // next refresh.
        mLocalApkAdapter.setDataAndIcons(appList.toMutableList(), iconCache)
        val binding = this.binding
        if (appList.size > 0) {
            binding?.rootView?.setBackgroundColor(requireContext().resources.getColor(R.color.color_surface))
            binding?.pagerLayout?.showSuccess()
        } else {
            binding?.rootView?.setBackgroundColor(requireContext().resources.getColor(R.color.transparent))
            binding?.pagerLayout?.showEmptyTip("暂无安装包")
        }
    }

    /**
     * 更新按钮状态
     */
    private fun updateDisplayCount() {
        val binding = this.binding ?: return
        val idList = mLocalApkAdapter.checkedIds

        // With no selection, both buttons are disabled and bound to no-op handlers, and the
        // select-all box is unchecked.
        if (idList.isNullOrEmpty()) {
            binding.run {
                checkBox.isChecked = false
                installButton.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.bg_gray_dddddd_right_18)
                    text = "批量安装"
                    setOnClickListener { onBatchInstallClick(it) }
                }
                deleteButton.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.bg_gray_e6e6e6_left_18)
                    text = "批量删除"
                    setOnClickListener { onBatchDeleteClick(it) }
                }
            }
            return
        }

        binding.run {
            // The select-all box is checked only when every row is selected. For example, 3
            // selected out of 3 rows checks it, and 2 out of 3 leaves it unchecked.
            checkBox.isChecked = idList.size == getListSize()

            installButton.apply {
                isEnabled = true
                setBackgroundResource(R.drawable.bg_blue_1872e6_right_18)
                text = "批量安装(${idList.size})"
                // The listeners are rebound on every update, so the active handler always matches
                // the current selection state.
                setOnClickListener { onInstallSelected(it) }
            }

            deleteButton.apply {
                isEnabled = true
                text = "批量删除(${idList.size})"
                setBackgroundResource(R.drawable.bg_blue_2f92ff_left_18)
                setOnClickListener { onDeleteSelected(it) }
            }
        }
    }

    // 未选中时点击不做处理
    private fun onBatchInstallClick(view: View) { }
    /**
     * Bound while nothing is selected.
     */
    private fun onBatchDeleteClick(view: View) { }

    private fun onInstallSelected(view: View) {
        // The install work runs in a coroutine. The layout toggle and button update below run
        // without waiting for it.
        multipleInstall()
        // With a null view, toggleDeleteLayout closes the edit layout if it is open and resets the
        // label of the remembered edit button.
        toggleDeleteLayout(null)
        updateDisplayCount() // Update button state after operation
    }

    private fun onDeleteSelected(view: View) {
        NormalUtil.showDialog(
            requireContext(),
            "删除提醒", "您确定要删除这些安装包吗?",
            "确定", {
            // Runs only after confirmation. Each selected id is deleted as a file path, then the
            // list is rescanned from storage.
            mLocalApkAdapter.checkedIds?.forEach {
                FileUtils.deleteFile(it)
            }
            mLocalApkAdapter.clearChecked()
            refreshData()
            toggleDeleteLayout(null)
            updateDisplayCount() // Update button state after operation
        }, "取消", null, true, true, null, null
        )
    }

    private fun onCheckLayoutClick(binding: FragmentAmLocalApkBinding, view: View) {
        // Routes through the checkbox's own click, so tapping the row and tapping the box run the
        // same logic.
        binding.checkBox.performClick()
    }

    private fun onCheckBoxClick(binding: FragmentAmLocalApkBinding, view: View) {
        // By the time this listener runs, the box has already toggled, so isChecked is the new
        // state.
        if (binding.checkBox.isChecked) {
            mLocalApkAdapter.checkAll()
        } else {
            mLocalApkAdapter.clearChecked()
        }
    }

    /**
     * 下拉刷新的处理
     */
    private fun onPullRefresh() {
        refreshData()
    }

    /**
     * 更新磁盘存储显示
     */
    private fun updateStorageInfo() {
        val binding = this.binding ?: return
        val now = System.currentTimeMillis()
        // Updates at most once a second. A call at 10000 ms followed by one at 10800 ms is
        // skipped, but one at 11001 ms proceeds.
        if (now - lastUpdateTime <= 1000) return
        lastUpdateTime = now
        val totalSize = DeviceUtil.getExternalTotalBytes(requireContext())
        val leftSize = DeviceUtil.getExternalAvailableBytes(requireContext())
        // Used space is total minus available. The labels are left unchanged when the total is 0.
        val usedSize = totalSize - leftSize
        if (totalSize != 0L) {
            // Only the label prefix is bold, because the span is set before the size is appended.
            binding.leftSizeTextView.text =  SpannableStringBuilder("已用空间:")
                .apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                .append(FileUtils.formatFileSize(usedSize))
            binding.rightSizeTextView.text =  SpannableStringBuilder("剩余空间:")
                .apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                .append(FileUtils.formatFileSize(leftSize))
        }
    }

    /**
     * Lazy-load hook. Storage info, the rescan and the button state are updated in that order.
     */
    override fun loadData() {
        updateStorageInfo()
        refreshData()
        updateDisplayCount()
    }

    fun getListSize(): Int {
        // Counts the adapter's rows, or returns 0 when the adapter has no data yet.
        return mLocalApkAdapter.data?.size ?: 0
    }

    fun getEditActionText(): String {
        val binding = this.binding
        // Returns "完成" while the edit layout is visible and "编辑" otherwise, matching the labels
        // that toggleDeleteLayout sets.
        return if(binding?.deleteLayout?.visibility == View.VISIBLE) "完成" else "编辑"
    }

    /**
     * Creates the adapter that every other method uses, so it must run before loadData or any
     * click.
     */
    override fun initView(view: View?) {
        val binding = this.binding ?: return
        binding.pagerLayout.showLoading()
        binding.pagerLayout.isEnabled = true
        binding.pagerLayout.setOnRefreshListener { onPullRefresh() }

        binding.deleteLayout.visibility = View.GONE

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mLocalApkAdapter = AMLocalApkAdapter().apply {
            bindToRecyclerView(binding.recyclerView)
        }

        // Each selection change from the list updates the batch buttons and the select-all box.
        mLocalApkAdapter.setCheckListener(object : CheckAdapter.OnCheckChangedListener {
            override fun onCheckChanged(id: String, isAdd: Boolean) {
                updateDisplayCount()
            }
        })

        binding.checkLayout.setOnClickListener { onCheckLayoutClick(binding, it) }
        binding.checkBox.setOnClickListener { onCheckBoxClick(binding, it) }
    }

    /**
     * Flips the edit layout. The TextView passed in is remembered, so later calls with null can
     * still reset its label when the layout closes.
     */
    fun toggleDeleteLayout(deleteView: TextView?) {
        val adapter = mLocalApkAdapter
        val binding = this.binding ?: return
        if (binding.deleteLayout.visibility == View.VISIBLE) {
            binding.deleteLayout.visibility = View.GONE
            if (deleteView != null) {
                this.deleteTextView = deleteView
                deleteView.text = "编辑"
            } else {
                this.deleteTextView?.text = "编辑"
            }
        } else {
            binding.deleteLayout.visibility = View.VISIBLE
            if (deleteView != null) {
                this.deleteTextView = deleteView
                deleteView.text = "完成"
            }
        }
        // Rows are selectable only while the edit layout is visible. A full rebind redraws every
        // row in the new mode.
        adapter.setSelectable(binding.deleteLayout.visibility == View.VISIBLE)
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Used both as MediaStore suffix filters and for the directory search. Only ".apk" is
         * parsed directly, and every other extension goes through the archive path.
         */
        private val APK_EXTENSIONS = arrayOf(".apk", ".zip", ".dpk", ".gazip", ".xapk", ".apks", ".gpk", ".npk", ".xpk", ".wpk")
    }
}
