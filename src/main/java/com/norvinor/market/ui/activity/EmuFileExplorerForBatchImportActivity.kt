/*
 * Lets the user browse storage folders and pick one to batch-import game files from, and returns
 * the chosen folder as the activity result. The screen starts at a volume chooser, marked by the
 * "SdCardSelect" sentinel, when more than one storage volume is reported; otherwise it starts at
 * the external storage root. loadFiles lists the current directory on a background executor, keeps
 * only folders and files with accepted extensions, sorts them and puts a ".." row first.
 * publishFiles then swaps that list into fileList on the UI thread and sends message 0 so
 * handleMessage refreshes the adapter. The adapter's directory listener and the back key both
 * change currentDir and call loadFiles, and isLoading stops loads from overlapping.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.ui.adapter.EmuFileExplorerAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GameFileScanner
import com.norvinor.market.util.MimeTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseWhiteThemeActivity
import com.ruffian.library.widget.RLinearLayout
import app.activities.AppSettings
import app.activities.BackgroundExecutor
import app.storage.AppFileUtils
import ui.titlebar.TitleBarHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Callers build the intent with createIntent and read the "path" extra from a RESULT_OK result;
 * the result is only set in onImportClick.
 */
class EmuFileExplorerForBatchImportActivity : BaseWhiteThemeActivity() {

    private var refreshLayout: SwipeRefreshPagerLayout? = null
    private var recyclerView: RecyclerView? = null
    private var isLoading: Boolean = false
    /**
     * Storage volume roots from DeviceUtil, or null if the lookup threw; the volume chooser is
     * only built when this holds more than one entry.
     */
    private var sdCardPaths: Array<String>? = null
    private var adapter: EmuFileExplorerAdapter? = null
    /**
     * Any value above 0 shows the format guide; the value is also passed to GameFileScanner on
     * import and picks the help page.
     */
    private var classType: Int = 0
    @get:JvmName("folderDrawableLazy")
    private val folderDrawable by lazy { getDrawableFor(R.drawable.ic_file_folder) }
    /**
     * Stays empty when no extensions are given; otherwise EmulatorUtil derives it from the
     * extensions, and it is handed to the adapter.
     */
    private var emuDirectory = ""
    /**
     * Holds either a filesystem path or the literal "SdCardSelect" sentinel, which stands for the
     * volume chooser list.
     */
    private var currentDir = "SdCardSelect"
    /**
     * The volume root last picked from the chooser; a listing of exactly this directory gets a
     * ".." row that leads back to the chooser instead of to the parent.
     */
    private var lastSdCardDir: String? = ""

    /**
     * Keyed by directory path or the sentinel, these hold the first visible adapter position and
     * that row's y offset; they are saved on forward navigation and cleared by pull-to-refresh.
     */
    private val dirPositions = mutableMapOf<String, Int>()
    private val dirOffsets = mutableMapOf<String, Int>()
    /**
     * Rows shared with the adapter, each map holding the icon, FileName, FileInfo and FilePath
     * keys; the list is only rewritten on the UI thread.
     */
    private val fileList = mutableListOf<MutableMap<String, Any?>>()
    /**
     * Set in onCreate before any load; an empty array makes isFileAccepted take every file whose
     * name does not start with a dot.
     */
    private lateinit var filterExtensions: Array<String>

    /**
     * Passed to GameFileScanner and decides whether subfolders are scanned on import.
     */
    private var isRecursion = false

    companion object {
        /**
         * onCreate reads the extras back under the same keys; a null extensions array comes back
         * as an empty array.
         */
        fun createIntent(
            context: Context,
            classType: Int,
            isRecursion: Boolean,
            extensions: Array<String>?,
        ): Intent {
            return Intent(context, EmuFileExplorerForBatchImportActivity::class.java).apply {
                putExtra("arg.extensions", extensions)
                putExtra("arg.class_type", classType)
                putExtra("INTENT_PARAM_IS_RECURSION", isRecursion)
            }
        }
    }

    /**
     * 校验文件夹下面是否已经存在导入的游戏
     */
    private fun hasEmuGameFile(file: File):Boolean{
        AppLogger.info("checkFileNameIs25gameEmuGame file=${file.absolutePath}")
        // Recursive walk: a child whose absolute path contains the marker path returns true at
        // once. Otherwise result records any matching subtree while the loop goes on over the
        // remaining siblings. A directory that cannot be listed yields false.
        return if(file.isDirectory){
            var result = false
            file.listFiles()?.forEach {
                val path = it.absolutePath
                if(path.contains("/25game/emuGame")){
                    return true
                }else if(hasEmuGameFile(it)){
                    result = true
                }
            }
            result
        }else{
            val path = file.absolutePath
            path.contains("/25game/emuGame")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emu_file_explorer)
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitle("选择文件夹")
        titleBarHelper.setRightView1Text("选择当前文件夹")
        titleBarHelper.setRightView1ClickListener { onImportClick(it) }
        classType = intent?.getIntExtra("arg.class_type", 0)?:0
        filterExtensions = intent?.getStringArrayExtra("arg.extensions") ?: emptyArray()
        isRecursion = intent?.getBooleanExtra("INTENT_PARAM_IS_RECURSION", false)?:false
        if(filterExtensions.isNotEmpty()){
            emuDirectory = EmulatorUtil.instance.getFolderExtensionTag(filterExtensions)
        }
        findViewById<RLinearLayout>(R.id.guideLayout)?.apply {
            if (classType > 0) {
                setVisible()
                val mGuideLinkView = this@EmuFileExplorerForBatchImportActivity.findViewById<TextView>(R.id.guideLinkView)
                mGuideLinkView?.let {
                    val spanString = SpannableStringBuilder()
                    spanString.append(resources.getString(R.string.icon_tixing_e68d))
                    // 颜色设置
                    spanString.setSpan(ForegroundColorSpan(getColorCompat(R.color.yellow_F5B35D)), 0, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanString.append("  ")
                    spanString.append("支持格式：")
                    // Example: extensions ["iso", "cso", "FOLDER_X"] render as "iso、cso、文件夹",
                    // because the FOLDER_ prefix check ignores case.
                    filterExtensions.forEachIndexed { index, item ->
                        if(index > 0){
                            spanString.append("、")
                        }
                        if(item.startsWith("FOLDER_",true)){
                            spanString.append("文件夹")
                        }else{
                            spanString.append(item)
                        }
                    }
                    it.text = spanString
                }
                val mGuideClickView = this@EmuFileExplorerForBatchImportActivity.findViewById<View>(R.id.guideClickView)
                mGuideClickView?.setOnClickListener { v ->
                    onGuideClick(v)
                }
            } else {
                setGone()
            }
        }
        refreshLayout = findViewById(R.id.swipeRefreshPagerLayout)
        refreshLayout?.apply {
            // The loading state shows before the first listing, and loadFiles replaces it with
            // success or an empty tip.
            showLoading()
            this.isEnabled = true
            this.setOnRefreshListener {
                onRefresh()
            }
        }
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.apply {
            this.layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
            this@EmuFileExplorerForBatchImportActivity.adapter = EmuFileExplorerAdapter(emuDirectory,false).also {
                it.bindToRecyclerView(recyclerView)
                it.setDirectoryListener(object : EmuFileExplorerAdapter.DirectoryListener {
                    override fun onDirectoryNavigate(position: Int, directoryPath: String?, isBack: Boolean) {
                        // When a volume is picked from the chooser, its root is remembered so that
                        // the listing of that root can offer a ".." row back to the chooser.
                        if (currentDir == "SdCardSelect") {
                            lastSdCardDir = directoryPath
                        }
                        // Back navigation leaves the saved position of the directory being left
                        // untouched. Forward navigation records where the current directory was
                        // scrolled, so a later return can restore it.
                        if (!isBack) {
                            recyclerView?.layoutManager?.let { layoutManager ->
                                val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                val firstView = layoutManager.findViewByPosition(first)
                                firstView?.let {
                                    // Example: view y = -30 gives -30.
                                    val adjustedOffset = it.y.toInt()
                                    dirPositions[currentDir] = first
                                    dirOffsets[currentDir] = adjustedOffset
                                }
                            }
                        }
                        currentDir = directoryPath ?: ""
                        // Only directories and the sentinel trigger a load; a path that is not a
                        // directory still becomes currentDir, but no listing is made.
                        if (File(currentDir).isDirectory || currentDir == "SdCardSelect") {
                            loadFiles(false)
                        }
                    }
                })
            }
        }

        // If reading the volumes throws, sdCardPaths stays null and the first load falls through
        // to the external storage root.
        sdCardPaths = try {
            DeviceUtil.getStorageVolumePaths(this)
        } catch (_: Exception) {
            null
        }
        // currentDir still holds the sentinel here, so this first load either builds the chooser
        // or switches to the external storage root.
        loadFiles(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed. With an empty list it does nothing mid-load, and it leaves
        // only when the first row is not "..".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fileList.isNotEmpty()) {
                // The ".." row is the only row built with that name and always sits at index 0, so
                // its FilePath, a parent path or the sentinel, is the place back leads to.
                if (fileList[0]["FileName"] == "..") {
                    currentDir = fileList[0]["FilePath"] as String? ?: ""
                    loadFiles(false)
                } else {
                    onBackPressed()
                }
            } else if (!isLoading) {
                onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun getFolderDrawable(): Drawable? {
        return folderDrawable
    }

    /**
     * 判断文件是否符合列表中的扩展名（大小写不敏感）
     */
    private fun isFileAccepted(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // Keeps the part after the last slash, so "/sdcard/a.ISO" becomes "a.ISO"; a path with no
        // slash past index 0, or one ending in a slash, is used whole.
        var fileName = file.path
        val lastIndexOfSeparator = fileName.lastIndexOf("/")
        if (lastIndexOfSeparator > 0 && lastIndexOfSeparator < fileName.length - 1) {
            fileName = fileName.substring(lastIndexOfSeparator + 1)
        }
        return if (filterExtensions.isNotEmpty()) {
            var isValid = false
            // Stops at the first extension that matches as a case-insensitive suffix. The test is
            // a plain suffix match, so "iso" accepts both "a.iso" and "a.ISO".
            for (extension in filterExtensions) {
                if (extension != null) {
                    isValid = fileName.endsWith(extension, ignoreCase = true)
                }
                if (isValid) {
                    break
                }
            }
            isValid
        } else {
            !fileName.startsWith(".")
        }
    }

    /**
     * 导入点击
     */
    private fun onImportClick(view: View){
        // The import is refused for the volume chooser and for the external storage root, since
        // neither names a single game folder.
        if(currentDir == "SdCardSelect"){
            NormalUtil.showToast(mBaseActivity,"根目录不支持批量导入")
            return
        }
        val systemDir = AppFileUtils.getExternalStoragePath(AppApplication.getInstance())
        if(currentDir == systemDir){
            NormalUtil.showToast(mBaseActivity,"根目录不支持批量导入")
            return
        }
        // Folders inside the marker path, or folders whose subtree contains it, open a
        // NormalDialog that back and outside touches cannot close, and the import stops.
        if(currentDir.contains("/25game/emuGame")){
            NormalDialog.show(mBaseActivity, {
                dismissOnBackPressed(false)
                dismissOnTouchOutside(false)
            }, { })
            return
        }
        AppLogger.info("mCurrentDir=${currentDir}")
        // The recursive hasEmuGameFile walk only runs when the path contains the shorter marker
        // fragment, which keeps the walk to likely folders.
        if(currentDir.contains("25game")){
            val isExists = hasEmuGameFile(File(currentDir))
            if(isExists){
                NormalDialog.show(mBaseActivity, {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)
                }, { })
                return
            }
        }
        // The picker only finishes when the scan finds something; the caller receives the folder
        // path, not the files that were found.
        val result = GameFileScanner.listGameFiles(currentDir,classType,filterExtensions,isRecursion)
        if(result.isNullOrEmpty()){
            NormalUtil.showTip(mBaseActivity, "当前文件夹下面没有检测到移植游戏相关文件!")
            return
        }
        val resultIntent = Intent()
        resultIntent.putExtra("path", currentDir)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 帮助点击
     */
    private fun onGuideClick(view: View){
        // The PSV class opens one help page and every other class opens the other.
        WebActivity.startActivity(view.context, "移植游戏支持类型说明", if(classType == EmulatorUtil.EmuType.PSV.emuType) {
            "https://support.example/products/100000/faqs/100001"
        } else {
            "https://support.example/products/100000/faqs-more/?id=100002"
        })
    }

    /**
     * 刷新
     */
    private fun onRefresh(){
        // Dropping the saved position first means restoreScrollPosition finds nothing, so the
        // refreshed list stays at the top.
        dirOffsets.remove(currentDir)
        dirPositions.remove(currentDir)
        loadFiles(true)
    }

    /**
     * 加载文件列表
     */
    private fun loadFiles(needRefresh: Boolean) {
        // A call made while a load is running is dropped rather than queued, so taps during a
        // listing are ignored.
        if (isLoading) {
            return
        }
        isLoading = true
        // During pull-to-refresh the spinner is already showing, so the full loading state is
        // skipped.
        if (refreshLayout?.isRefreshing != true) {
            refreshLayout?.showLoading()
        }
        if (currentDir == "SdCardSelect") {
            val paths = sdCardPaths
            // The chooser is built at once on the calling thread. With one volume or none, the
            // sentinel is replaced by the external storage root and the background listing runs
            // instead.
            if (paths != null && paths.size > 1) {
                fileList.clear()
                // i counts every volume, skipped OTG paths included, so volumes [A, B-usbotg, C]
                // are labelled 内存卡1 and 内存卡3.
                var i = 0
                paths.forEach { path ->
                    i++
                    if (path.contains("usbotg") || path.contains("/otg")) {
                        return@forEach
                    }
                    val map = HashMap<String, Any?>()
                    val drawable = resources.getDrawable(R.drawable.ic_file_sd_card)
                    // Each chooser row's icon is tinted with the app's primary color through
                    // SRC_IN.
                    drawable.setColorFilter(AppSettings.getPrimaryColor(), PorterDuff.Mode.SRC_IN)
                    map["icon"] = drawable
                    map["FileName"] = "内存卡" + i
                    map["FileInfo"] = path
                    map["FilePath"] = path
                    fileList.add(map)
                }
                recyclerView?.layoutManager?.scrollToPosition(0)
                adapter?.setNewData(fileList)
                restoreScrollPosition()
                refreshLayout?.showSuccess()
                isLoading = false
                return
            } else {
                currentDir = Environment.getExternalStorageDirectory().toString()
            }
        }
        // The listing runs off the main thread into a separate list, which replaces fileList on
        // the main thread before message 0 is handled in handleMessage.
        BackgroundExecutor.getInstance().execute {
            val newList = mutableListOf<MutableMap<String, Any?>>()
            val file = File(currentDir)
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    val map = HashMap<String, Any?>()
                    val lastModDate = Date(f.lastModified())
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                    val infoBuilder = StringBuilder(df.format(lastModDate))
                    if (f.isDirectory) {
                        val fileName = f.name
                        // Dot-prefixed directories are left out, while files are filtered by
                        // isFileAccepted.
                        if (!fileName.startsWith(".")) {
                            map["icon"] = getFolderDrawable()
                            map["FileName"] = f.name
                            map["FileInfo"] = infoBuilder.toString()
                            map["FilePath"] = f.path
                            newList.add(map)
                        }
                    } else {
                        if (isFileAccepted(f)) {
                            val ext = StringUtil.getFileExtension(f.absolutePath)
                            // Any extension with the same MIME type as zip gets the zip icon. An
                            // extension ending in iso gets the iso icon, and an empty or any other
                            // extension gets the gray-tinted unknown icon.
                            if (MimeTypeUtil.getMimeType(ext) == MimeTypeUtil.getMimeType("zip")) {
                                map["icon"] = ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_file_zip)
                            } else if (TextUtils.isEmpty(ext)) {
                                map["icon"] = DrawableUtils.createTintedDrawable(R.drawable.ic_file_unknow, ContextCompat.getColor(mBaseActivity, R.color.gray_9))
                            } else {
                                if (ext.endsWith("iso", true)) {
                                    map["icon"] = ContextCompat.getDrawable(mBaseActivity, R.drawable.ic_file_iso)
                                } else {
                                    map["icon"] = DrawableUtils.createTintedDrawable(R.drawable.ic_file_unknow, ContextCompat.getColor(mBaseActivity, R.color.gray_9))
                                }
                            }
                            map["FileName"] = f.name
                            map["FileInfo"] = infoBuilder.toString()
                            map["FilePath"] = f.path
                            newList.add(map)
                        }
                    }
                }
                if (newList.size > 1) {
                    // The sort uses case-sensitive String order. The ".." row is added after
                    // sorting, so it stays first.
                    newList.sortWith(compareBy<MutableMap<String, Any?>> { it["FileName"] as? String })
                }
                // At a volume root picked from the chooser, ".." leads back to the sentinel.
                // Elsewhere it leads to the parent, except at the external storage root or a path
                // with no parent, where no ".." row is added.
                if (currentDir == lastSdCardDir && (sdCardPaths?.size ?: 0) > 1) {
                    val map = HashMap<String, Any?>()
                    map["icon"] = getFolderDrawable()
                    map["FileName"] = ".."
                    map["FileInfo"] = "返回上级"
                    map["FilePath"] = "SdCardSelect"
                    newList.add(0, map)
                    publishFiles(newList)
                    return@execute
                } else {
                    if (file.parent != null && currentDir != Environment.getExternalStorageDirectory().toString()) {
                        val map = HashMap<String, Any?>()
                        map["icon"] = getFolderDrawable()
                        map["FileName"] = ".."
                        map["FileInfo"] = "返回上级"
                        map["FilePath"] = file.parent
                        newList.add(0, map)
                    }
                }
            }
            // If the directory cannot be listed, an empty list is published, and handleMessage
            // then shows 无文件.
            publishFiles(newList)
        }
    }

    /**
     * Called from the background thread; the copy into fileList happens inside runOnUiThread, so
     * the adapter never sees the list change off the main thread.
     */
    private fun publishFiles(newList: List<MutableMap<String, Any?>>) {
        runOnUiThread {
            fileList.clear()
            fileList.addAll(newList)
            adapter?.notifyDataSetChanged()
            ioHolder.sendEmptyMessage(0)
        }
    }

    /**
     * Hides the list and applies the saved position 50 ms later, once the new rows are laid out,
     * so the list does not show its top before the jump. A saved position at or beyond the new row
     * count is ignored.
     */
    private fun restoreScrollPosition() {
        val savedPosition = dirPositions[currentDir]
        if (savedPosition != null && fileList.size > savedPosition && savedPosition >= 0) {
            recyclerView?.visibility = View.INVISIBLE
            recyclerView?.postDelayed({
                applyScrollPosition(savedPosition)
            }, 50)
        }
    }

    private fun applyScrollPosition(savedPosition: Int) {
        // currentDir is read when the delayed call runs. A missing offset defaults to 0, which
        // lines the saved row up with the top of the list.
        val adjustedOffset = dirOffsets[currentDir] ?: 0
        recyclerView?.layoutManager?.let {
            (it as LinearLayoutManager).scrollToPositionWithOffset(savedPosition, adjustedOffset)
        }
        recyclerView?.visibility = View.VISIBLE
    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // Message 0 ends a background load. It sets the status view, hands fileList to the
        // adapter, restores the scroll and clears isLoading, so the next navigation can run.
        if (msg?.what == 0) {
            if (fileList.isEmpty()) {
                refreshLayout?.showEmptyTip("无文件")
            } else {
                refreshLayout?.showSuccess()
            }
            // Scrolling to the top first makes directories with no saved position open at their
            // start.
            recyclerView?.layoutManager?.scrollToPosition(0)
            adapter?.setNewData(fileList)
            restoreScrollPosition()
            isLoading = false
        }
    }
}
