/*
 * Lets the user browse device storage and pick a file or folder for an emulator type, returning
 * its path as the activity result under "path". Callers pass the accepted extensions and the type
 * through the companion's intent helpers. onCreate turns the extensions into a FileFilter, builds
 * the guide text and wires the adapter's navigation, import and click listeners. loadFiles either
 * lists storage volumes directly or hands scanDirectory to the background executor, which fills
 * fileItems and sends message 0 so that handleMessage gives a copy to the adapter. currentPath,
 * selectedPath and the per-path scroll maps carry navigation state between these calls, and the
 * loading flag allows one load at a time.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.ui.adapter.EmuFileExplorerAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GameFileScanner
import com.norvinor.market.util.MimeTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.ui.activity.BaseWhiteThemeActivity
import com.ruffian.library.widget.RLinearLayout
import app.activities.AppSettings
import app.activities.BackgroundExecutor
import ui.titlebar.TitleBarHelper
import java.io.File
import java.io.FileFilter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class EmuFileExplorerActivity : BaseWhiteThemeActivity() {


    /**
     * Assigned in onCreate from the extras; while it is null, scanDirectory would list every entry
     * unfiltered.
     */
    private var fileFilter: java.io.FileFilter? = null
    /**
     * Read from "arg.class_type" (0 when absent); values of 0 or less hide the format guide, and
     * it is passed to GameFileScanner when checking for an earlier import.
     */
    var classType: Int = 0
    /**
     * Set in onCreate before the first loadFiles, so matchesFilter and acceptByExtension can read
     * it; an empty array means no extension restriction.
     */
    private lateinit var filterExtensions: Array<String>
    private var refreshLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set by loadFiles and cleared only when a load finishes, so navigation and refresh requests
     * arriving meanwhile are dropped.
     */
    private var loading: Boolean = false
    /**
     * Stays null when DeviceUtil throws; with null or a single volume the chooser is skipped and
     * browsing starts at the external storage root.
     */
    private var storagePaths: Array<String>? = null
    private var adapter: EmuFileExplorerAdapter? = null
    /**
     * Each row maps "icon", "FileName", "FileInfo" and "FilePath"; FilePath is what navigation,
     * import and back handling read.
     */
    private val fileItems: MutableList<MutableMap<String, Any?>> = ArrayList()
    private val folderDrawable: Lazy<Drawable?> =
        lazy { getDrawableFor(this, R.drawable.ic_file_folder) }
    private var filterDescription: String = ""

    /**
     * Sentinel meaning the storage-volume chooser rather than a real directory; loadFiles replaces
     * it with the external storage root when there is at most one volume.
     */
    private var currentPath: String = "SdCardSelect"
    /**
     * Volume root picked in the chooser; scanDirectory compares it with currentPath to make the
     * ".." row lead back to the chooser.
     */
    private var selectedPath: String? = ""
    /**
     * Keyed by directory path: the first visible row index here and that row's pixel top in
     * scrollOffsets, written when moving forward and read by restoreScrollPosition.
     */
    private val scrollPositions: MutableMap<String, Int> = mutableMapOf()
    private val scrollOffsets: MutableMap<String, Int> = mutableMapOf()



    companion object {

        // The extensions may be null, in which case onCreate falls back to an empty array and only
        // dot-files are hidden.
        fun createIntent(context: Context, classType: Int, extensions: Array<String>?): Intent {
            val intent = Intent(context, EmuFileExplorerActivity::class.java)

            intent.putExtra(
                "arg.extensions",
                extensions
            )

            intent.putExtra("arg.class_type", classType)
            return intent
        }

        // Same extras as createIntent; the picked path comes back to the fragment's result
        // callback under requestCode.
        fun startActivityForResult(
            context: Fragment,
            requestCode: Int,
            classType: Int,
            extensions: Array<String>?
        ) {
            val intent = Intent(context.context, EmuFileExplorerActivity::class.java)

            intent.putExtra(
                "arg.extensions",
                extensions
            )

            intent.putExtra("arg.class_type", classType)

            context.startActivityForResult(intent, requestCode)
        }

        fun startActivityForResult(
            context: Activity,
            requestCode: Int,
            classType: Int,
            extensions: Array<String>
        ) {
            val intent = Intent(context, EmuFileExplorerActivity::class.java)

            intent.putExtra(
                "arg.extensions",
                extensions
            )

            intent.putExtra("arg.class_type", classType)

            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Takes the name after the last slash, e.g. "/sdcard/Roms/a.ISO" gives "a.ISO", which matches
     * an "iso" extension ignoring case; the path is kept whole when its only slash is first or the
     * slash is last. With no extensions, any name not starting with a dot passes.
     */
    private fun matchesFilter(file: File?): Boolean {
        if (file == null) return false
        var fileName = file.path
        val i = fileName.lastIndexOf("/")
        if (i > 0 && i < fileName.length - 1) {
            fileName = fileName.substring(i + 1)
        }
        return if (filterExtensions.isNotEmpty()) {
            filterExtensions.any { fileName.endsWith(it, ignoreCase = true) }
        } else {
            !fileName.startsWith(".")
        }
    }

    /**
     * 根据后缀过滤文件
     */
    private fun acceptByExtension(file: File): Boolean {
        // Directories always pass so they stay navigable; a file passes when its full path ends
        // with any extension, so an empty list would let only directories through.
        val fileName = file.path
        var filter = file.isDirectory
        for (s in filterExtensions) {
            filter = filter || fileName.endsWith(s, ignoreCase = true)
        }
        return filter
    }

    /**
     * Filter used when no extensions were given: directories always pass, files only when their
     * name does not begin with a dot.
     */
    private fun acceptVisibleFile(file: File): Boolean {
        var fileName = file.path
        val i = fileName.lastIndexOf("/")
        if (i > 0 && i < fileName.length - 1) {
            fileName = fileName.substring(i + 1)
        }
        return file.isDirectory || !fileName.startsWith(".")
    }

    /**
     * 下拉刷新：清除当前路径的滚动记忆后重新加载
     */
    private fun clearScrollAndReload() {
        // 清除目标路径的滚动记忆，下次进入从顶部开始
        scrollOffsets.remove(currentPath)
        scrollPositions.remove(currentPath)
        loadFiles(true)
    }

    /**
     * The PSV emulator type gets its own help page; every other type shares one.
     */
    private fun openSupportPage(view: View) {
        WebActivity.startActivity(
            view.context,
            "移植游戏支持类型说明",
            if (classType == EmulatorUtil.EmuType.PSV.emuType) "https://help.example/faqs/136437" else "https://help.example/faqs-more/?id=136414"
        )
    }

    /**
     * The chooser branch finishes synchronously and resets loading itself; the directory branch
     * leaves loading set until handleMessage runs.
     */
    private fun loadFiles(needRefresh: Boolean) {
        if (loading) return
        loading = true
        // A pull-to-refresh already shows its spinner, so the full loading view is shown only for
        // other loads.
        if (refreshLayout?.isRefreshing != true) {
            refreshLayout?.showLoading()
        }

        // Cleared on the main thread, filled by scanDirectory on the background executor, then
        // copied to the adapter in handleMessage, so the shown list is not changed meanwhile.
        fileItems.clear()

        if (currentPath == "SdCardSelect") {
            // The chooser appears only with two or more volumes.
            if (null != storagePaths && storagePaths!!.size > 1) {
                var index = 0
                for (spath in storagePaths!!) {
                    // index counts every volume, skipped OTG ones too, so with paths internal, OTG
                    // and SD card the labels are 内存卡1 and 内存卡3.
                    index++
                    if (spath.contains("usbotg") || spath.contains("/otg")) {
                        continue
                    }
                    val item = HashMap<String, Any?>()

                    // 检查Activity生命周期
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    val drawable = resources.getDrawable(R.drawable.ic_file_sd_card)
                    drawable.setColorFilter(
                        AppSettings.getPrimaryColor(), PorterDuff.Mode.SRC_IN
                    )
                    item["icon"] = drawable
                    item["FileName"] = "内存卡$index"
                    // The volume path is both the shown info and the navigation target.
                    item["FileInfo"] = spath
                    item["FilePath"] = spath
                    fileItems.add(item)
                }
                // 同步模式：数据已同步填充
                recyclerView?.layoutManager?.scrollToPosition(0)
                adapter?.setNewData(fileItems.toMutableList())
                // 恢复滚动位置和精确偏移
                restoreScrollPosition()
                refreshLayout?.showSuccess()
                loading = false
                return
            } else {
                // The sentinel is replaced by the external storage root, and that directory is
                // scanned instead.
                currentPath = Environment.getExternalStorageDirectory().toString()
            }
        }

        // 异步模式：磁盘 IO 在后台执行，UI 刷新在主线程
        BackgroundExecutor.getInstance().execute { scanDirectory() }
    }

    /**
     * A null listing, as for an unreadable directory, leaves fileItems empty so handleMessage
     * shows the empty tip.
     */
    private fun scanDirectory() {
        val selectPath = File(currentPath)
        val lists = if (null == fileFilter) {
            selectPath.listFiles()
        } else {
            selectPath.listFiles(fileFilter)
        }

        if (null != lists) {
            for (file in lists) {
                val item = HashMap<String, Any?>()
                val fileDate = Date(file.lastModified())
                // A new formatter is made per entry; times show to the minute in the yyyy-MM-dd
                // HH:mm pattern.
                val dateFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm", Locale.CHINESE
                )
                val dataStr = dateFormat.format(fileDate)
                if (file.isDirectory) {
                    // Hidden directories are dropped even though both filters let every directory
                    // through.
                    if (file.name.startsWith(".")) {
                        continue
                    }
                    // Directories under the emulator game import folder are not offered.
                    if (file.absolutePath.contains("/25game/emuGame")) {
                        continue
                    }
                    // Only when filterDescription is empty, a directory whose filtered listing is
                    // empty is dropped; a null listing keeps it.
                    if (filterDescription.isEmpty()) {
                        val childFiles = file.listFiles(fileFilter)
                        if (childFiles?.isEmpty() == true) {
                            continue
                        }
                    }

                    item["icon"] = folderDrawable.value
                    item["FileName"] = file.name
                    item["FileInfo"] = dataStr
                    item["FilePath"] = file.path
                    fileItems.add(item)
                } else if (matchesFilter(file) && !isFinishing && !isDestroyed) {
                    val fileExt = StringUtil.getFileExtension(file.absolutePath)
                    // Extensions whose MIME type equals zip's get the archive icon, names ending
                    // in iso the disc icon, and all others, including files without an extension,
                    // the gray-tinted unknown icon.
                    if (MimeTypeUtil.getMimeType(fileExt) == MimeTypeUtil.getMimeType("zip")) {
                        item["icon"] =
                            ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_file_zip)
                    } else if (!TextUtils.isEmpty(fileExt)) {
                        if (fileExt?.endsWith("iso", ignoreCase = true) == true) {
                            item["icon"] =
                                ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_file_iso)
                        } else {
                            item["icon"] =
                                DrawableUtils.createTintedDrawable(
                                    R.drawable.ic_file_unknow,
                                    ContextCompat.getColor(mBaseActivity, R.color.gray_9)
                                )
                        }
                    } else {
                        item["icon"] =
                            DrawableUtils.createTintedDrawable(
                                R.drawable.ic_file_unknow,
                                ContextCompat.getColor(mBaseActivity, R.color.gray_9)
                            )
                    }

                    item["FileName"] = file.name
                    item["FileInfo"] = dataStr
                    item["FilePath"] = file.path
                    fileItems.add(item)
                }
            }

            // Sorting happens before any ".." row is inserted, so that row stays first.
            if (fileItems.size > 1) {
                fileItems.sortWith(FileItemComparator())
            }

            // At the chosen volume's root, with several volumes, ".." leads back to the chooser;
            // the early return keeps a parent-directory row from being added too.
            if (currentPath == selectedPath && (storagePaths?.size ?: 0) > 1) {
                // 返回上一级
                val upItem = HashMap<String, Any?>()

                upItem["icon"] = folderDrawable.value
                upItem["FileName"] = ".."
                upItem["FileInfo"] = "返回上级"
                upItem["FilePath"] = "SdCardSelect"
                fileItems.add(0, upItem)
                ioHolder.sendEmptyMessage(0)
                return
            }

            // Elsewhere ".." points to the parent, except at the external storage root, where no
            // back row is added and back closes the activity.
            if (null != selectPath.parent && currentPath != Environment.getExternalStorageDirectory()
                    .toString()
            ) {
                // 返回上一级
                val upItem = HashMap<String, Any?>()
                upItem["icon"] = folderDrawable.value
                upItem["FileName"] = ".."
                upItem["FileInfo"] = "返回上级"
                upItem["FilePath"] = selectPath.parent
                fileItems.add(0, upItem)
            }
        }

        // Also sent when the listing was null, so loading is still cleared.
        ioHolder.sendEmptyMessage(0)
    }



    /**
     * 恢复滚动位置（开始时隐藏列表，等偏移量恢复后再显示，消除闪动）
     */
    private fun restoreScrollPosition() {
        // Without a saved position nothing happens, so the list stays at the top the caller
        // scrolled to.
        val saved = scrollPositions[currentPath] ?: return
        // A saved index at or past the new size is ignored, e.g. index 12 in a directory that now
        // has 10 rows.
        if (fileItems.size > saved && saved >= 0) {
            recyclerView?.visibility = View.INVISIBLE
            // The 50 ms delay lets the new rows lay out before scrolling; the list becomes visible
            // again only in applyScrollPosition.
            recyclerView?.postDelayed({
                applyScrollPosition(saved)
            }, 50)
        }
    }

    private fun applyScrollPosition(position: Int) {
        // A missing offset aligns the row's top with the list's top.
        val offset = scrollOffsets[currentPath] ?: 0
        (recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
            position,
            offset
        )
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Shows the empty tip or the list for message 0, and only then clears loading so further
     * navigation is accepted.
     */
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg?.what == 0) {
            if (fileItems.isEmpty()) {
                refreshLayout?.showEmptyTip("无文件")
            } else {
                refreshLayout?.showSuccess()
            }
            // Resetting to the top first means a directory without saved state starts at its first
            // row.
            recyclerView?.layoutManager?.scrollToPosition(0)
            adapter?.setNewData(fileItems.toMutableList())

            // 恢复滚动位置
            restoreScrollPosition()

            loading = false
        }
    }



    /**
     * storagePaths is read before loadFiles because the chooser decision depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_emu_file_explorer)
        TitleBarHelper(this).setTitle("本地安装")


        val intent = intent
        classType = intent?.getIntExtra("arg.class_type", 0) ?: 0

        val extensionArrs = intent?.getStringArrayExtra("arg.extensions") ?: arrayOf()
        filterExtensions = extensionArrs
        if (extensionArrs.isNotEmpty()) {
            // filterDescription is passed to the adapter and decides in scanDirectory whether
            // empty directories are hidden.
            filterDescription =
                EmulatorUtil.instance.getFolderExtensionTag(filterExtensions)
            fileFilter = FileFilter { file -> acceptByExtension(file) }
        } else {
            fileFilter = FileFilter { file -> acceptVisibleFile(file) }
        }

        refreshLayout = findViewById(R.id.swipeRefreshPagerLayout)
        refreshLayout?.run {
            showLoading()
            isEnabled = true


            setOnRefreshListener {
                clearScrollAndReload()
            }
        }

        val guideLayout = findViewById<RLinearLayout>(R.id.guideLayout)
        if (guideLayout != null) {
            // The guide is shown only for positive emulator types.
            if (classType <= 0) {
                guideLayout.setGone()
            } else {
                guideLayout.setVisible()
                val guideView = findViewById<TextView>(R.id.guideLinkView)
                guideView?.run {
                    val str = SpannableStringBuilder().append(getString(R.string.icon_tixing_e68d))
                    str.setSpan(
                        ForegroundColorSpan(getColorCompat(this@EmuFileExplorerActivity, R.color.yellow_F5B35D)),
                        0,
                        str.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    str.append("  ")
                    str.append("支持格式：")
                    // Extensions are joined with "、", and any starting with FOLDER_ in any case
                    // shows as 文件夹, so ["iso", "FOLDER_X"] reads iso、文件夹.
                    filterExtensions.foldIndexed(Unit) { index, _, ext ->
                        if (index > 0) {
                            str.append("、")
                        }
                        if (ext.startsWith("FOLDER_", true)) {
                            str.append("文件夹")
                        } else {
                            str.append(ext)
                        }
                    }
                    text = str
                }

                val guideLinkView = findViewById<View>(R.id.guideClickView)
                guideLinkView?.run {
                    setOnClickListener {
                        openSupportPage(it)
                    }
                }
            }
        }

        recyclerView = findViewById<RecyclerView?>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
            val adapter = EmuFileExplorerAdapter(filterDescription)
            adapter.bindToRecyclerView(this)
            this@EmuFileExplorerActivity.adapter = adapter
            adapter.setDirectoryListener(object : EmuFileExplorerAdapter.DirectoryListener {
                override fun onDirectoryNavigate(
                    position: Int,
                    directoryPath: String?,
                    isBack: Boolean
                ) {
                    // 如果是从存储卡选择界面返回，保存选择的路径用于"返回上级"按钮判断
                    if (currentPath == "SdCardSelect") {
                        // Recording the volume here lets scanDirectory recognise its root later.
                        selectedPath = directoryPath
                    }

                    // 只有前进时才保存当前路径的滚动位置
                    if (!isBack) {
                        val lm = recyclerView?.layoutManager as LinearLayoutManager?
                        if (lm != null) {
                            val firstVisible = lm.findFirstVisibleItemPosition()
                            // 计算精确的滚动偏移量：0（item顶部）到负数（item逐渐滚出）
                            // 使用 getY() 返回 Float，对于向上滚出屏幕的 item 为负值，需转为 Int
                            val view = lm.findViewByPosition(firstVisible)
                            if (view != null) {
                                // With y −20, the stored offset is −20.
                                val offset = view.y.toInt()
                                // 记录当前路径的滚动位置
                                scrollPositions[currentPath] = firstVisible
                                scrollOffsets[currentPath] = offset
                            }
                        }
                    }

                    // A null path becomes an empty string; loading starts only for a directory or
                    // the sentinel.
                    currentPath = directoryPath ?: ""
                    if (File(currentPath).isDirectory || currentPath == "SdCardSelect") {
                        loadFiles(false)
                    }
                }
            })
            adapter.setImportListener(object : EmuFileExplorerAdapter.ImportListener {
                override fun onImport(position: Int, directoryPath: String?) {
                    // If GameFileScanner finds this game already imported, a dialog that ignores
                    // back and outside taps shows the stored location and the picker stays open;
                    // otherwise the path is returned with RESULT_OK and the activity finishes.
                    val file = File(directoryPath)
                    val scanner = GameFileScanner
                    val doValidate = scanner.isGameFileExists(classType, file)
                    if (doValidate) {
                        val fingerprint = scanner.fingerprint(file)
                        NormalDialog.show(mBaseActivity, {
                            dismissOnBackPressed(false)
                            dismissOnTouchOutside(false)
                        }, {
                            setMessage(
                                "检测到该移植游戏已经导入过,路径为25game/emuGame/" + EmulatorUtil.instance
                                    .getEmulatorName(classType) + "/" + fingerprint + ",请重新选择"
                            )
                            setEnsureButton("知道了")
                        })
                    } else {
                        val intent = Intent()
                        intent.putExtra("path", directoryPath)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            })
            adapter.setFileClickListener(object : EmuFileExplorerAdapter.FileClickListener {
                override fun onFileClick(position: Int, filePath: String?) {
                    // Same check and result as the import listener, for a clicked row's path.
                    val file = File(filePath)
                    val scanner = GameFileScanner
                    val doValidate = scanner.isGameFileExists(classType, file)
                    if (doValidate) {
                        val fingerprint = scanner.fingerprint(file)
                        NormalDialog.show(mBaseActivity, {
                            dismissOnBackPressed(false)
                            dismissOnTouchOutside(false)
                        }, {
                            setMessage(
                                "检测到该移植游戏已经导入过,路径为25game/emuGame/" + EmulatorUtil.instance
                                    .getEmulatorName(classType) + "/" + fingerprint + ",请重新选择"
                            )
                            setEnsureButton("知道了")
                        })
                    } else {
                        val intent = Intent()
                        intent.putExtra("path", filePath)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            })
        }

        // On failure storagePaths stays null, which makes loadFiles browse the external storage
        // root.
        try {
            storagePaths = DeviceUtil.getStorageVolumePaths(this)
        } catch (ignored: Exception) {
        }

        loadFiles(true)
    }

    /**
     * Back loads the target of a leading ".." row, the parent or the chooser, without saving
     * scroll state, so the parent's remembered position is restored; otherwise the activity
     * closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed while the list is empty mid-load, so the activity does not
            // close then.
            if (fileItems.isEmpty()) {
                if (!loading) this.onBackPressed()
                return true
            }
            val item = fileItems[0]
            if (item["FileName"] === "..") {
                currentPath = (item["FilePath"] as? String?) ?: ""
                loadFiles(false)
            } else {
                this.onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
