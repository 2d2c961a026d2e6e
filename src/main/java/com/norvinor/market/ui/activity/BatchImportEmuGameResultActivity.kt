/*
 * Shows the games found in a folder for one emulator type and imports them in a batch through
 * EmulatorGameBatchImportViewModel. onCreate checks the intent extras and starts loadFileList. The
 * fileList observer shows a loading dialog, closes the screen, or calls loadImportData. The
 * importDataList observer fills the adapter once the list has one row per file. The `importing`
 * LiveData switches the title bar into delete mode, and appIds holds the checked rows. startImport
 * shows the progress overlay, and the progress observers update it until the imported and failed
 * counts reach the total.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ActivityBatchImportEmuGameResultBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel
import com.norvinor.market.ui.adapter.BatchImportEmuGameResultAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.util.DownloadPathUtils
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class BatchImportEmuGameResultActivity : BaseBindingActivity<ActivityBatchImportEmuGameResultBinding>() {
    
    /**
     * Index into importDataList of the row whose icon is being replaced. It is set when the icon
     * is tapped and read later by buildIconPath and the crop result.
     */
    private var selectedPosition = 0
    /**
     * Read from the intent. When true, the next button offers to delete the source files after
     * import.
     */
    private var isNeedDelete = false
    internal var isTianMaG = false
    /**
     * Passed to loadFileList. onCreate forces it to false when isTianMaG is set.
     */
    private var isRecursion = false
    /**
     * Emulator type id from the intent. A value of 0 means the extra is missing, and onCreate then
     * only shows a dialog that finishes the activity.
     */
    internal var classType = 0
    /**
     * Assigned only after findEmulatorByType returns non-null. The uriList observer that reads it
     * is registered after this assignment.
     */
    private lateinit var mEmulatorEntity: EmulatorEntity
    /**
     * Stays null until the user taps the install button in the NS dialog, which sets it to true.
     * onResume and onInstalledChanged only act when it is true.
     */
    internal var isReplaceEntity : Boolean? = null
    //是否已经处理
    private var isHandledResult: Boolean? = null

    /**
     * 为 true 时才处理模拟器安装结果
     */
    private var isCreated = false

    /** False while the emulator install dialog is showing; its dismiss sets it back. */
    internal var isVisibleForInstall = true
    private val mAdapter by lazy { BatchImportEmuGameResultAdapter() }
    internal val mViewModel by lazy { ViewModelProvider(this).get(EmulatorGameBatchImportViewModel::class.java) }
    /**
     * Default icon name. buildIconPath replaces it with a per-appId name whenever the selected row
     * has an appModel.
     */
    private var iconFileName = "icon.png"
    private var cropUri:Uri? = null
    private lateinit var mTitleBarHelper: TitleBarHelper
    /**
     * Folder from INTENT_PARAM_PATH. It is non-empty once onCreate passes its check.
     */
    internal var romPath = ""
    internal var mateDataPath = ""

    /**
     * Handles three results: album pick leads to the crop screen, a finished crop sets the row
     * icon, and the ROM name reader result builds the import data.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ALBUM_CODE -> {
                // A cancelled pick, or a result without a URI, ends here with no change.
                if (data == null) return
                startCrop(data.data ?: return)
            }
            REQUEST_CROP_CODE -> {
                if (resultCode != RESULT_OK) return
                val path = ("file://" + buildIconPath())
                val list = mViewModel.importDataList.value as? MutableList<EmulatorGameBatchImportViewModel.ImportFileAndAppModel> ?: return
                // An index outside the list yields null, and the method returns without changing
                // anything.
                val entity = try {
                    list[selectedPosition]
                }catch (_:Exception){
                    null
                } ?: return
                entity.appModel?.setAppIcon(path)
                list[selectedPosition] = entity
                // Reassigning the same list triggers the LiveData observers. The adapter is then
                // told to redraw every row.
                mViewModel.importDataList.value = list
                mAdapter.notifyDataSetChanged()
            }
            REQUEST_READ_ROM_NAME_CODE ->{
                // Collects names from the "extraRomNameList" extra. A non-String item becomes an
                // empty string, so the count still matches the list size.
                val extraRomNameList = arrayListOf<String>()
                if (resultCode == RESULT_OK) {
                    data?.getSerializableExtra("extraRomNameList")?.let { list ->
                        if (list is ArrayList<*>) {
                            for (item in list) {
                                val romName = (item as? String) ?: ""
                                extraRomNameList.add(romName)
                            }
                        }
                    }
                }
                val extraRomNameListSize = extraRomNameList.size
                val uriSize = mViewModel.uriList.value?.size ?: 0
                // Only a toast is shown when no names arrived or the count differs from uriList.
                // Loading still goes ahead, even with an empty list from a cancelled result.
                if (extraRomNameListSize == 0 || extraRomNameListSize != uriSize){
                    EventManager.getInstance().sendToastEvent("暂未获取到romName")
                }
                mViewModel.loadRomImportData(classType, extraRomNameList, romPath, mateDataPath,isTianMaG)
            }
        }
    }

    /**
     * 构建图标文件路径，并确保所在目录存在
     */
    private fun buildIconPath(): String {
        // Picks the file name from the selected row's appId, e.g. appId 7 gives icon_import_7.png.
        // A row without an appModel reuses the previous iconFileName. The images directory is
        // created if missing, and any failure there is only printed.
        val importFileAndModelList = mViewModel.importDataList.value
        val importFileAndAppModel = importFileAndModelList?.get(selectedPosition)
        iconFileName = if (importFileAndAppModel?.appModel != null) {
            "icon_import_${importFileAndAppModel.appModel?.appId}.png"
        } else {
            iconFileName
        }
        var path = DownloadPathUtils.getAppFileDirectory() + "/25game/images/"
        try {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        path += iconFileName
        return path
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while scanning and importing run.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mTitleBarHelper = TitleBarHelper(this).apply {
            updateTitle("批量导入游戏",false)
        }
        // Each check below shows a dialog whose button finishes the activity, then returns before
        // initView and the observers are set up.
        classType = intent.getIntExtra(INTENT_PARAM_CLASS_TYPE, 0)
        if (classType == 0) {
            NormalDialog.show(this, {}) {
                setMessage("未获取到模拟器类型")
                setEnsureButton("知道了"){
                    finish()
                }
            }
            return
        }
        val emulatorEntity = EmulatorUtil.instance.findEmulatorByType(classType)
        if (emulatorEntity == null) {
            NormalDialog.show(this, {}) {
                setMessage("未获取到模拟器")
                setEnsureButton("知道了"){
                    finish()
                }
            }
            return
        }
        mEmulatorEntity = emulatorEntity
        val romPathIntent = intent.getStringExtra(INTENT_PARAM_PATH)
        if (romPathIntent.isNullOrEmpty()) {
            NormalDialog.show(this, {}) {
                setMessage("文件夹路径为空")
                setEnsureButton("知道了"){
                    finish()
                }
            }
            return
        }else{
            romPath = romPathIntent
        }
        // Optional. It is an empty string when the extra is absent.
        mateDataPath = intent.getStringExtra(INTENT_PARAM_MATE_DATA_PATH) ?: ""
        isNeedDelete = intent.getBooleanExtra(INTENT_PARAM_DELETE_MODEL, false)
        isTianMaG = intent.getBooleanExtra(INTENT_PARAM_IS_TIANMA_G, false)
        isRecursion = intent.getBooleanExtra(INTENT_PARAM_IS_RECURSION, false)

        //天玛G，不做递归检索。
        if (isTianMaG){
            isRecursion = false
        }
        AppLogger.info("BatchImportEmuGameResultActivity isRecursion=$isRecursion")
        // initView and initDataObserver run before loadFileList, so the loading state and the scan
        // result reach registered observers.
        initView()
        initDataObserver()
        mViewModel.loadFileList(romPath,classType,isRecursion)
    }

    /**
     * On return from the install screen opened by checkEmulator, re-runs the NS load when files
     * were found, no import data exists yet, and the user chose to install. onInstalledChanged
     * blocks repeats through isHandledResult.
     */
    override fun onResume() {
        super.onResume()
        if (!mViewModel.fileList.value.isNullOrEmpty() && mViewModel.importDataList.value.isNullOrEmpty() && isReplaceEntity == true){
            onInstalledChanged()
        }
    }
    /**
     * 初始化界面
     */
    private fun initView() {
        mBinding.recyclerView.apply {
            setVerticalLayout()
            mAdapter.bindToRecyclerView(this)
            // The adapter shows ROM-name fields only when the EmuType for classType has
            // isNeedRomName.
            mAdapter.setNeedRomName(EmulatorUtil.EmuType.getByTypeId(classType)?.isNeedRomName == true)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iconImageView) {
                    // Remembers which row was tapped, then opens the gallery. The pick returns as
                    // REQUEST_ALBUM_CODE.
                    selectedPosition = position
                    val albumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    startActivityForResult(albumIntent,REQUEST_ALBUM_CODE)
                }
            }
        }
        // The bottom action bar and the delete bar get the same shadow, drawn with a negative Y
        // offset. This is skipped when mBaseActivity is null.
        mBaseActivity?.let { baseActivity ->
            //底部按钮
            ShadowDrawable.ShadowDrawableBuilder(baseActivity)
                .setShapeColor(getColorCompat(R.color.color_surface))
                .setShadowColorWithAlpha(getColorCompat(R.color.black_3),0.1f)
                .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowSides(1)
                .applyTo(mBinding.bottomActionLayout)
            //删除控制按钮
            ShadowDrawable.ShadowDrawableBuilder(baseActivity)
                .setShapeColor(getColorCompat(R.color.color_surface))
                .setShadowColorWithAlpha(getColorCompat(R.color.black_3),0.1f)
                .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowSides(1)
                .applyTo(mBinding.deleteLayout)
        }
        mBinding.nextButton.setOnClickListener {
            // Three paths lead to startImport. Without delete, the argument is false. With delete
            // and the hint setting on, a dialog lets the user choose. With the hint turned off,
            // the argument is true. Ticking the checkbox stores the inverse, so ticking turns off
            // future hints.
            if (isNeedDelete) {
                if (AppSettings.isBatchImportGameDeleteHint()) {
                    NormalUtil.showCheckBoxDialog(
                        mBaseActivity,
                        "温馨提示",
                        "您已选择导入完后删除源文件，是否确认删除？",
                        "导入后删除",
                        {
                            startImport(true)
                        },
                        "导入后不删除",
                        {
                            startImport(false)
                        },
                        cancelable = false,
                        canceledOnTouchOutside = false,
                        isSelectText = "不再提醒",
                        isSelectListener = {
                            AppSettings.setBatchImportGameDeleteHint(!it)
                        })
                } else {
                    startImport(true)
                }
            } else {
                startImport(false)
            }
        }
        // Toggles the tapped row's appId in appIds. The as? cast succeeds only on a mutable list,
        // which is then changed in place; otherwise a new list is started. Reassigning the value
        // fires the observers. A row without an appModel has no appId and changes nothing.
        mAdapter.setItemClickListener { _, _, position, _ ->
            // 获取点击的 item 数据
            val appId = try {
                val item = mAdapter.data[position]
                item.appModel?.appId
            }catch (_:Exception){
                null
            }

            // 获取当前选中项列表
            val selectedItems = (mViewModel.appIds.value as? MutableList<Long>) ?: mutableListOf()

            appId?.let {
                if (selectedItems.contains(it)) {
                    selectedItems.remove(it)
                } else {
                    selectedItems.add(it)
                }

                // 更新选中项
                mViewModel.appIds.value = selectedItems
            }
        }
        mBinding.layoutSelectAll.setOnClickListener {
            mBinding.cbSelectAll.performClick()
        }
        // When checked, maps each scanned file path to an appId on IO and drops nulls, then
        // publishes the result on Main. When unchecked, appIds becomes null, which clears the
        // selection.
        mBinding.cbSelectAll.setOnCheckedChangeListener { checkBox, isChecked ->
            if (isChecked) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val fileList = mViewModel.fileList.value ?: return@launch
                    val appIds = fileList.mapNotNull { file -> mViewModel.getAppIdByPath(file.path) }
                    withContext(Dispatchers.Main){
                        mViewModel.appIds.value = appIds.toList()
                    }
                }
            }else{
                mViewModel.appIds.value = null
            }
        }
        mBinding.deleteBtn.setOnClickListener {
            deleteSelectedGames()
        }
    }

    /**
     * 删除已勾选的游戏
     */
    private fun deleteSelectedGames() {
        // Collects the adapter rows whose appId is in appIds. If none match, a toast asks the user
        // to tick games and no dialog opens.
        lifecycleScope.launch(Dispatchers.Main) {
            val pathList = mViewModel.appIds.value ?: ArrayList()
            val selectedList = ArrayList<EmulatorGameBatchImportViewModel.ImportFileAndAppModel>()
            for (index in mAdapter.data) {
                if (pathList.contains(index.appModel?.appId)) {
                    selectedList.add(index)
                }
            }
            if (selectedList.isEmpty()) {
                EventManager.getInstance().sendToastEvent("请勾选要删除的游戏")
                return@launch
            }
            NormalUtil.showConfirmDialog(
                mBaseActivity,
                "温馨提示",
                "确定要删除吗?不会删除游戏源文件！",
                "删除",
                {
                    // After confirmation, rows without an appModel are removed from
                    // importDataList. The list is then reassigned as a fresh copy so observers
                    // fire.
                    for (item in selectedList) {
                        item.file?.run {
                            if (item.appModel == null){
                                (mViewModel.importDataList.value as? MutableList<EmulatorGameBatchImportViewModel.ImportFileAndAppModel>)?.remove(item)
                                mViewModel.importDataList.value = (mViewModel.importDataList.value ?: mutableListOf()).toMutableList()
                            }
                        }
                    }
                    // 删除完成后更新列表
                    mViewModel.fileList.postValue(mViewModel.fileList.value?.toMutableList()?.apply {
                        removeAll(selectedList.mapNotNull { it.file })
                    })
                })
        }
    }

    /**
     * Nothing starts when no row is importable, or when any row's appModel has an empty name. A
     * null name or null appModel does not block. For example, 3 rows with one empty name only show
     * the name toast.
     */
    internal fun startImport(isDelete: Boolean) {
        var count = 0
        mViewModel.importDataList.value?.let { list ->
            for (index in list){
                if (index.isCanImport) count++
            }
        }
        if (count == 0) {
            NormalUtil.showToast(mBaseActivity, "暂未可导入的游戏，详情请见错误信息")
            return
        }
        var flag = 0
        mViewModel.importDataList.value?.let { list ->
            for (index in list){
                if (index.appModel?.appName?.isEmpty() == true) flag++
            }
        }
        if (flag > 0) {
            NormalUtil.showToast(mBaseActivity, "请输入游戏名称")
            return
        } else {
            mBinding.importView.visibility = View.VISIBLE
            // The overlay stays visible, and this empty listener keeps taps from reaching the list
            // underneath.
            mBinding.importView.setOnClickListener {
                //点击不消失
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs on IO. Results come back through progress, selectedIndices and
                // failedIndices.
                mViewModel.startImport(classType, isDelete)
            }
        }
    }

    /**
     * 处理导入数据观察者
     */
    fun initDataObserver() {
        // Both the delete-mode flag and the selection change the title bar, the delete bar and the
        // adapter mode.
        mViewModel.importing.observe(this) {
            updateTitleBar()
        }
        mViewModel.appIds.observe(this){
            updateTitleBar()
        }
        // Uses an object observer so it can remove itself on an empty result. A null list means
        // scanning is in progress, so the loading dialog is shown. A non-empty list starts
        // loadImportData.
        mViewModel.fileList.observe(this, object : Observer<List<File>?>{
            override fun onChanged(fileList: List<File>?) {
                if (fileList == null){
                    LoadingDialog.showActivityLoading(this@BatchImportEmuGameResultActivity, "正在检索游戏…")
                    return
                }
                if (fileList.isEmpty()) {
                    mViewModel.fileList.removeObserver(this)
                    NormalDialog.show(this@BatchImportEmuGameResultActivity, {}) {
                        setMessage("暂未找到可识别的游戏")
                        setEnsureButton("知道了"){
                            finish()
                        }
                    }
                    return
                }
                loadImportData()
            }
        })
        // A non-empty uriList launches the emulator package's info activity. Its names return
        // through REQUEST_READ_ROM_NAME_CODE.
        mViewModel.uriList.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            EmulatorUtil.instance.startGetInfoActivity(
                this, REQUEST_READ_ROM_NAME_CODE, mEmulatorEntity.packageName, it)
        }
        mViewModel.importDataList.observe(this) {
            // Partial lists are ignored until there is one row per scanned file, so the loading
            // dialog stays up. For example, 5 files and 4 rows produce no update.
            if (mViewModel.fileList.value?.size != it.size) return@observe
            LoadingDialog.dismissActivityLoadingDelayed(this@BatchImportEmuGameResultActivity)
            mBinding.run {
                deleteHintView.visibility = View.VISIBLE
                deleteHintView.setOnClickListener { deleteHintView.visibility = View.GONE }
                // The delete hint hides on tap or after 10 seconds, whichever comes first.
                deleteHintView.postDelayed({ mBinding.deleteHintView.visibility = View.GONE }, 10000)
                mBinding.bottomActionLayout.visibility = View.VISIBLE
                mAdapter.setNewData(it)
                mAdapter.notifyDataSetChanged()
            }
            updateTitleBar()
        }
        // Progress is only shown while the import overlay is visible.
        mViewModel.progress.observe(this) {
            if (!mBinding.importView.isVisible) return@observe
            onImportingChanged(it)
        }
        // Each success or failure recomputes the display with 100 as the current item's progress.
        // This is also where completion is detected.
        mViewModel.selectedIndices.observe(this) {
            onImportingChanged(100f)
        }
        mViewModel.failedIndices.observe(this) {
            onImportingChanged(100f)
        }
    }
    
    /**
     * Asks the system crop screen for a square 192×192 PNG, written to the buildIconPath file URI.
     * The result returns as REQUEST_CROP_CODE.
     */
    private fun startCrop(uri: Uri) {
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(uri, "image/*")
        cropIntent.putExtra("crop", "true")
        cropIntent.putExtra("aspectX", 1)
        cropIntent.putExtra("aspectY", 1)
        cropIntent.putExtra("outputX", 192)
        cropIntent.putExtra("outputY", 192)
        val path = buildIconPath()
        AppLogger.info("path=$path")
        val file = File(path)
        AppLogger.info("file=$file")
        val newUri = Uri.fromFile(file)
        AppLogger.info("newUri=$newUri")
        cropUri = newUri
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        cropIntent.putExtra("output", newUri)
        startActivityForResult(cropIntent, REQUEST_CROP_CODE)
    }

    /**
     * 更新整体UI
     */
    private fun updateTitleBar(){
        // In normal mode (empty list or importing false), the next button shows and the delete bar
        // hides. The delete icon appears only when rows exist, and tapping it sets importing to
        // true. In delete mode, "完成" sets it back to false.
        val list = mViewModel.importDataList.value
        val isImporting = mViewModel.importing.value ?: false
        if (list.isNullOrEmpty() || !isImporting) {
            mBinding.nextButton.setVisible()
            mAdapter.setDeleteMode(false)
            mBinding.deleteLayout.setGone()
            if (list.isNullOrEmpty()) {
                mTitleBarHelper.setRightView1Icon(null)
                mTitleBarHelper.setRightView1Text(null)
                mTitleBarHelper.setRightView1ClickListener(null)
            }else{
                mTitleBarHelper.setRightView1Icon(R.drawable.ic_comment_delete)
                mTitleBarHelper.setRightView1Text(null)
                mTitleBarHelper.setRightView1ClickListener {
                    mViewModel.importing.value = true
                }
            }
        } else {
            mTitleBarHelper.setRightView1Icon(null)
            mTitleBarHelper.setRightView1Text("完成")
            mTitleBarHelper.setRightView1ClickListener {
                mViewModel.importing.value = false
            }
            mBinding.nextButton.setGone()
            mBinding.deleteLayout.setVisible()
            mAdapter.setDeleteMode(true)
            // Select-all state and the delete count are refreshed before the adapter receives the
            // current selection.
            refreshSelectAllAndDelete()
            mAdapter.enterDeleteMode(mViewModel.appIds.value)
        }
    }
    private fun refreshSelectAllAndDelete(){
        val currentAppIds = mViewModel.appIds.value
        // The check is against fileList size. For example, 4 files with 4 selected ids shows all
        // checked in the primary color, while 3 ids leaves it unchecked.
        val allListSize = mViewModel.fileList.value?.size ?: 0
        val selectAllCount = currentAppIds?.size ?: 0
        val  isCheckedAll = selectAllCount > 0 &&  allListSize == selectAllCount
        mBinding.cbSelectAll.setChecked(isCheckedAll,true)
        val colorRes = if (isCheckedAll){
            getColorCompat(R.color.color_primary)
        }else{
            getColorCompat(R.color.color_on_surface)
        }
        mBinding.selectAllTv.setTextColor(colorRes)
        mBinding.deleteBtn.run{
            // The delete button is enabled only with at least one selection, and its label shows
            // the count.
            isEnabled = selectAllCount > 0
            setTextInternal("批量删除(${selectAllCount})", true)
        }
    }
    /**
     * 加载导入数据
     */
    private fun loadImportData(){
        // Non-NS types load with the entity found in onCreate. NS first looks up the locally
        // installed emulator entity on IO.
        if (classType != EmulatorUtil.EmuType.NS.emuType){
            mViewModel.loadImportData(classType,mEmulatorEntity,romPath,mateDataPath,isTianMaG)
        }else{
            lifecycleScope.launch(Dispatchers.IO) {
                val emulatorEntity = EmulatorUtil.instance.getLocalEmulatorEntity(classType)
                withContext(Dispatchers.Main){
                    if (emulatorEntity == null){
                        //显示安装提示
                        NormalDialog.show(this@BatchImportEmuGameResultActivity, {}) {
                            setMessage("该功能暂需要在sudachi模拟器提取")
                            setEnsureButton("立即安装") {
                                // Install marks the flow so onResume and onInstalledChanged act on
                                // return, then opens the emulator detail screen. Cancel finishes
                                // the activity.
                                isReplaceEntity = true
                                isCreated = true
                                this@BatchImportEmuGameResultActivity.lifecycleScope.launch {
                                    checkEmulator()
                                }
                            }
                            setCancelButton(
                                "取消",
                                {
                                    finish()
                                })
                        }
                    }else{
                        mViewModel.loadImportData(classType,emulatorEntity,romPath,mateDataPath,isTianMaG)
                    }
                }
            }
        }
    }
    /**
     * 更新导入单个游戏进度
     * progress：单个游戏进度
     */
    private fun onImportingChanged(progress:Float){
        // Finished when imported plus failed equals the total. The overlay then hides, and a
        // summary dialog finishes the activity when dismissed.
        if (!mBinding.importView.isVisible) return
        val importedNum = mViewModel.selectedIndices.value?.size ?: 0
        val failedNum = mViewModel.failedIndices.value?.size ?: 0
        val totalNum = mViewModel.importDataList.value?.size ?: 0
        if ((importedNum + failedNum) == totalNum) {
            mBinding.importView.setGone()
            NormalDialog.show(this@BatchImportEmuGameResultActivity, {}) {
                setMessage("导入处理完毕，共${totalNum}个游戏，成功导入：${importedNum}个，失败${failedNum}个")
                setEnsureButton("知道了"){
                    finish()
                }
            }
        } else {
            //实时单个进度。
            mBinding.childProgress.run {
                // The text reads "item n", where n is the finished count plus one. The string
                // resource supplies the format that String.format fills with progress.
                var childProgress = resources.getString(R.string.number_float_decimal_2_percent)

                childProgress = "正在导入第 ${importedNum + failedNum + 1} 个游戏 $childProgress"
                setState(2)
                val progressValue = String.format(childProgress,progress)
                animateProgress(progress.toInt(),progressValue)
            }
            //总进度
            mBinding.progressButton.run {
                val pre = if (totalNum != 0){
                    //进度的占比
                    val preNum = (importedNum + failedNum).times(100f) + (if (progress < 100f) progress else 0f)
                    if (preNum == 0f) 0f else (preNum * 100f) / (totalNum * 100f)

                }else{
                    0f
                }
                var progressStr = resources.getString(R.string.number_float_decimal_2_percent)
                progressStr = "总进度 $progressStr"
                mBinding.progressButton.setState(2)
                val progress = String.format(progressStr,pre)
                mBinding.progressButton.animateProgress(pre.roundToInt(),progress)
            }
        }
    }

    /**
     * 安装结果
     */
    internal fun onInstalledChanged(){
        // Runs at most once per checkEmulator call, which resets isHandledResult. It runs only
        // after the install button set isCreated. If the emulator is still missing, a toast shows
        // and loadImportData offers the install dialog again.
        if (isHandledResult == true) return
        if (!isCreated) return
        isHandledResult = true
        lifecycleScope.launch {
            val emulatorEntity = EmulatorUtil.instance.getLocalEmulatorEntity(classType)
            if (emulatorEntity == null){
                EventManager.getInstance().sendToastEvent("模拟器未安装")
                loadImportData()
            }else{
                // The local entity is passed only when isReplaceEntity is true; otherwise null is
                // passed.
                mViewModel.loadImportData(classType,if (isReplaceEntity == true)emulatorEntity else null,romPath, mateDataPath, isTianMaG)
            }
        }
    }

    /**
     * Request codes that route the three results handled in onActivityResult.
     */
    companion object {
        /** Activity Result Code */
        const val REQUEST_ALBUM_CODE = 41

        const val REQUEST_CROP_CODE = 48

        const val REQUEST_READ_ROM_NAME_CODE = 49
        /**
         * Activity Params Name
         */
        private const val INTENT_PARAM_CLASS_TYPE = "INTENT_PARAM_CLASS_TYPE"
        /**
         * Activity Params Name
         */
        private const val INTENT_PARAM_PATH = "INTENT_PARAM_PATH"

        /**
         * Activity Params Name
         */
        private const val INTENT_PARAM_MATE_DATA_PATH = "INTENT_PARAM_MATE_DATA_PATH"
        /**
         * Activity Params Name
         */
        private const val INTENT_PARAM_DELETE_MODEL = "INTENT_PARAM_DELETE_MODEL"

        /**
         * 是否开启天玛G
         */
        private const val INTENT_PARAM_IS_TIANMA_G = "INTENT_PARAM_IS_TIANMA_G"

        /**
         * 是否递归检索游戏
         */
        private const val INTENT_PARAM_IS_RECURSION = "INTENT_PARAM_IS_RECURSION"

        /**
         * start activity
         */
        fun startActivity(context: Context, classType: Int, path: String) {
            // Sets only the type and the path. onCreate falls back to an empty metadata path and
            // false for the three flags.
            val intent = Intent(context, BatchImportEmuGameResultActivity::class.java)
            intent.putExtra(INTENT_PARAM_CLASS_TYPE, classType)
            intent.putExtra(INTENT_PARAM_PATH, path)
            context.startActivity(intent)
        }
        /**
         * 创建启动 Intent
         */
        fun createIntent(context: Context, classType: Int, path: String, mateDataPath: String = "", isNeedDelete: Boolean = false,
                         isTianMaG:Boolean = false,isRecursion: Boolean = false): Intent {
            // Carries every extra that onCreate reads.
            val intent = Intent(context, BatchImportEmuGameResultActivity::class.java)
            intent.putExtra(INTENT_PARAM_CLASS_TYPE, classType)
            intent.putExtra(INTENT_PARAM_PATH, path)
            intent.putExtra(INTENT_PARAM_MATE_DATA_PATH, mateDataPath)
            intent.putExtra(INTENT_PARAM_DELETE_MODEL, isNeedDelete)
            intent.putExtra(INTENT_PARAM_IS_TIANMA_G, isTianMaG)
            intent.putExtra(INTENT_PARAM_IS_RECURSION, isRecursion)
            return intent
        }
    }

    internal suspend fun checkEmulator() {
        // Resetting isHandledResult lets the next onResume handle the install result again.
        isHandledResult = false
        withContext(Dispatchers.IO) {
            val appModel = AppModel()
            // The AppModel is built from mEmulatorEntity on IO. AppDetailActivity is then opened
            // on Main with isReplaceInstall set.
            appModel.parseFromEmuSimulator(mEmulatorEntity)
            withContext(Dispatchers.Main) {
                AppDetailActivity.startByBuEnity(this@BatchImportEmuGameResultActivity, appModel, isReplaceInstall = true)
            }
        }
    }
}
