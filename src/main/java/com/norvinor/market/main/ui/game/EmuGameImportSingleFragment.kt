/*
 * Lets the user pick an emulator platform, browse to a game file, optionally crop a custom icon
 * and cover, run the import and then launch the game. State lives in ImportEmulatorGameViewModel:
 * platformIdLiveData, importFileLiveData and importStatusLiveData drive the views through
 * observers set in initView, and most click handlers refuse to act while isImporting is true. File
 * choice goes through pickerLauncher to EmuFileExplorerActivity and is parsed on the IO
 * dispatcher. Image picking, cropping and the ROM-name request use startActivityForResult codes
 * that onActivityResult chains together. Several internal members only switch dispatcher and hand
 * this fragment to helpers defined elsewhere.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentEmuGameImportSingleBinding
import com.norvinor.market.databinding.ItemSelectEmuPlatformPopupWindowBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.ui.game.ImportEmulatorGameViewModel.ImportFileAndAppModel
import com.norvinor.market.main.ui.game.ImportEmulatorGameViewModel.ImportStatus
import com.norvinor.market.ui.activity.EmuFileExplorerActivity
import com.norvinor.market.ui.activity.FeedbackWebViewForTuXiaoChaoActivity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.manager.DataBackupCallManager
import com.norvinor.market.work.util.DownloadPathUtils
import com.norvinor.gamebox.R
import analytics.EventTracker
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 移植游戏
 */
class EmuGameImportSingleFragment : BaseBindingBehaviorFragment<FragmentEmuGameImportSingleBinding>() {

    companion object {
        /**
         * Computed once, when the companion is first initialized, so emulators stored after that
         * do not appear until the process restarts. Entries follow EmuType declaration order, not
         * storage order, and a type is listed only if some stored emulator has it and it has at
         * least one extension; with no stored emulators the list is empty.
         */
        private val platformNames: List<String> = run {
            val result = ArrayList<String>()
            val typeIdSet = LinkedHashSet<Int>()
            // The set collapses duplicates, so two stored emulators with the same emuType still
            // add that type's alias only once.
            EmulatorSharePreference.getAllEmulators().forEach { typeIdSet.add(it.emuType) }
            if (typeIdSet.isNotEmpty()) {
                EmulatorUtil.EmuType.values().forEach { type ->
                    if (typeIdSet.contains(type.emuType) && type.extensions.isNotEmpty()) {
                        // The alias is the text shown in the platform list; ItemAdapter maps it
                        // back to a type id with findByAlias.
                        result.add(type.alias)
                    }
                }
            }
            result
        }

        /**
         * @param classType 初始选中的平台类型
         */
        fun newInstance(classType: Int): EmuGameImportSingleFragment {
            return EmuGameImportSingleFragment().apply {
                arguments = Bundle().apply {
                    // initView reads this key with getInt, and a missing key or missing arguments
                    // give 0, which the click handlers treat as no platform chosen.
                    putInt("arg.class_type", classType)
                }
            }
        }
    }

    /**
     * Constructed directly in onCreate, so its state belongs to this fragment instance; it must
     * not be read before onCreate runs.
     */
    internal lateinit var mViewModel: ImportEmulatorGameViewModel
    /**
     * Holds the coroutine running viewModel.importProgress, started by the status observer and
     * cancelled from onProgressClick.
     */
    private var loadJob: Job? = null
    /**
     * Registered in onCreate and unregistered in onDestroy; its results reach handlePickedFile.
     */
    private var pickerLauncher: ActivityResultLauncher<Intent>? = null

    private var cropUri: Uri? = null
    internal var pendingAction: (() -> Unit)? = null

    /**
     * startCrop and the crop result handlers both build their path from these names, so the file
     * the cropper writes is the one stored in the model; a fixed name means each new crop
     * overwrites the last one.
     */
    internal var iconName: String = "icon.png"
    internal var coverName: String = "cover.png"

    /**
     * Set to the current platform's alias when the list opens and to the tapped alias when an item
     * is chosen.
     */
    private var platformName = ""

    /**
     * Behaves like onIconClick: request 41 opens the gallery, and its result leads to a square
     * icon crop.
     */
    private fun onIconHintClick(viewModel: ImportEmulatorGameViewModel, v: View) {
        if (viewModel.isImporting) {
            NormalUtil.showToast(v.context, "请等待导入游戏结束")
            return
        }
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 41)
    }

    /**
     * Runs in lifecycleScope on the IO dispatcher, so parsing is cancelled together with the
     * fragment's lifecycle.
     */
    private fun launchParseSelectedFile(path: String) {
        // 获取文件选择的具体文件
        lifecycleScope.launch(Dispatchers.IO) { parseSelectedFile(path) }
    }

    internal suspend fun read3dsGameInfo(file: File, appModel: AppModel) {
        withContext(Dispatchers.IO) {
            read3dsGameInfoTask(file, appModel, this@EmuGameImportSingleFragment)
        }
    }

    internal suspend fun readyToReadNSGameInfo(file: File, appModel: AppModel) {
        withContext(Dispatchers.IO) {
            // If the fragment is already detached, the step ends without a message.
            val context = context ?: return@withContext
            val type = EmulatorUtil.EmuType.NS.emuType
            val rawEntity = EmulatorUtil.getInstance().findEmulatorByType(type)
            // With no registered NS emulator, a toast is sent and the loading dialog is closed, so
            // the caller's progress UI does not stay open.
            if (rawEntity == null) {
                EventManager.getInstance().sendToastEvent("获取模拟器出错")
                LoadingDialog.dismiss(context)
                return@withContext
            }
            val entity = EmulatorUtil.getInstance().getLocalEmulatorEntity(type)
            // The dialog is built and shown on the main thread, as Android views require.
            withContext(Dispatchers.Main) {
                ReadyToReadNsGameInfoDialog(context, rawEntity, entity, this@EmuGameImportSingleFragment, file, appModel, type).show()
            }
        }
    }

    internal suspend fun requestGameData(titleId: String, appModel: AppModel, file: File) {
        withContext(Dispatchers.IO) {
            RequestGameDataAction(titleId, this@EmuGameImportSingleFragment, file, appModel).run()
        }
    }

    /**
     * Called by the status observer once an import reaches 100. A missing model or a missing
     * download record (matched by appId, platform and versionCode) shows a failure dialog;
     * otherwise the record's data file is saved before the launcher dialog appears.
     */
    internal fun showLaunchDialog() {
        lifecycleScope.launch(Dispatchers.IO) {
            val importFile = mViewModel.importFileLiveData.value
            val appModel = importFile?.appModel
            if (appModel == null) {
                withContext(Dispatchers.Main) {
                    ShowLaunchFetchGameInfoFailed(this@EmuGameImportSingleFragment).show()
                }
                return@launch
            }
            val downloadModel = AppDataBase.getInstance()
                .appDao
                .findDownload(appModel.appId, appModel.platform, appModel.versionCode)
            if (downloadModel == null) {
                withContext(Dispatchers.Main) {
                    ShowLaunchRecordFetchFailed(this@EmuGameImportSingleFragment).show()
                }
                return@launch
            }
            DataBackupCallManager.getInstance()
                .saveDataFile(downloadModel)
            withContext(Dispatchers.Main) {
                ShowLaunchDialogLauncher(this@EmuGameImportSingleFragment, downloadModel).show()
            }
        }
    }

    /**
     * A new ItemAdapter is bound each time the list opens; the keyboard is hidden first so the
     * list is not covered.
     */
    private fun showOptionWindow(v: View) {
        val binding = binding ?: return
        val viewModel = mViewModel
        val context = v.context
        if (NormalUtil.isKeyboardVisible(requireActivity())) {
            NormalUtil.hideKeyboard(context)
        }
        val intPlatform = viewModel.platformIdLiveData.value ?: 0
        // orEmpty turns a missing alias, for example for platform id 0, into an empty name.
        platformName = EmulatorUtil.EmuType.getAliasByType(intPlatform).orEmpty()
        binding.platformRecyclerView.visibility = View.VISIBLE
        binding.optionArrowView.setBackgroundResource(R.drawable.icon_arrow_up_blod)
        with(binding.platformRecyclerView) {
            setVerticalLayout()
            val adapter = ItemAdapter()
            adapter.bindToRecyclerView(this)
            adapter.setNewData(platformNames)
            setAdapter(adapter)
        }
    }

    internal suspend fun showSelectEmulatorDialog(context: Context, appModel: AppModel, nextDoing: suspend CoroutineScope.() -> Unit) {
        withContext(Dispatchers.Main) {
            // The package-qualified name picks the top-level function of the same name instead of
            // this member.
            com.norvinor.market.main.ui.game.showSelectEmulatorDialog(appModel, context, nextDoing)
        }
    }

    /**
     * Icon crops use aspect 1:1 and a 192x192 output and report back under request 48; cover crops
     * use aspect 160:227 (about 0.70, a portrait shape) with a 160x227 output under request 40.
     * Either way the cropper writes a PNG to a file URI under the images directory.
     */
    private fun startCrop(sourceUri: Uri?, isIcon: Boolean) {

        // 调取系统图片裁剪器
        if (sourceUri == null) {
            // The gallery can return no data URI, in which case no crop is started.
            return
        }
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(sourceUri, "image/*")
        intent.putExtra("crop", "true")
        var path: String
        if (isIcon) {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 192)
            intent.putExtra("outputY", 192)
            path = buildImagePath(iconName)
        } else {
            intent.putExtra("aspectX", 160)
            intent.putExtra("aspectY", 227)
            intent.putExtra("outputX", 160)
            intent.putExtra("outputY", 227)
            path = buildImagePath(coverName)
        }
        AppLogger.info("path=$path")
        val file = File(path)
        AppLogger.info("file=$file")
        val newUri = Uri.fromFile(file)
        AppLogger.info("newUri=$newUri")
        cropUri = newUri
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        intent.putExtra(MediaStore.EXTRA_OUTPUT, newUri)
        if (isIcon) {
            startActivityForResult(intent, 48)
        } else {
            startActivityForResult(intent, 40)
        }
    }

    /**
     * The field is editable only when no import is running and the current selection has both an
     * app model and a file; a null selection disables it.
     */
    internal fun updateStorageEditable(storageEditText: EditText) {
        val importFile = mViewModel.importFileLiveData.value
        val hasAppModel = importFile != null && importFile.appModel != null
        val hasFile = importFile != null && importFile.file != null
        if (!mViewModel.isImporting && hasAppModel && hasFile) {
            storageEditText.isEnabled = true
            storageEditText.isClickable = true
            storageEditText.isFocusable = true
            storageEditText.isFocusableInTouchMode = true
        } else {
            storageEditText.isEnabled = false
            storageEditText.isClickable = false
            storageEditText.isFocusable = false
            storageEditText.isFocusableInTouchMode = false
        }
    }

    internal fun updateNameEditable(nameEditText: EditText) {
        val importFile = mViewModel.importFileLiveData.value
        // isPlatform is compared with true so that a null value counts as not a platform game,
        // leaving the name editable.
        val isPlatform = importFile != null && importFile.isPlatform == true
        val editable = !isPlatform
        if (!mViewModel.isImporting && editable) {
            nameEditText.isEnabled = true
            nameEditText.isClickable = true
            nameEditText.isFocusable = true
            nameEditText.isFocusableInTouchMode = true
        } else {
            nameEditText.isEnabled = false
            nameEditText.isClickable = false
            nameEditText.isFocusable = false
            nameEditText.isFocusableInTouchMode = false
        }
    }

    /**
     * Runs on the IO dispatcher, passing the platform type, this fragment and the continuation
     * nextDoing to CheckEmulatorCoroutine.
     */
    internal suspend fun checkEmulator(classType: Int, nextDoing: suspend CoroutineScope.() -> Unit) {
        withContext(Dispatchers.IO) {
            CheckEmulatorCoroutine(classType, this@EmuGameImportSingleFragment, nextDoing)
        }
    }

    /**
     * Runs on the Default dispatcher and delegates to the Context extension with the type, unique
     * code and continuation.
     */
    internal suspend fun checkEmulatorForDefaultEmulator(
        context: Context,
        classType: Int,
        uniqueCode: String,
        nextDoing: suspend CoroutineScope.() -> Unit
    ) {
        withContext(Dispatchers.Default) {
            context.checkDefaultEmulatorCoroutine(classType, uniqueCode, nextDoing)
        }
    }

    /**
     * Returns "<app file directory>/appstore/images/" plus nameType, for example
     * ".../appstore/images/icon.png". A failure while creating the directory is only printed, so
     * the path is still returned.
     */
    private fun buildImagePath(nameType: String): String {
        var filePath = DownloadPathUtils.getAppFileDirectory() + "/appstore/images/"
        try {
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        filePath += nameType
        return filePath
    }

    private fun onActivityResultReceived(activityResult: ActivityResult) {
        handlePickedFile(activityResult)
    }

    /**
     * Needs a pending emulator entity, selected file and app model, and does nothing if any is
     * missing. An installed version code above 0 clears emulatorEntity so later resumes skip this,
     * then asks the emulator for game info under request 49, whose result arrives in
     * onActivityResult. When the emulator is not installed, emulatorEntity is kept, so the check
     * runs again on the next onResume.
     */
    internal fun onEmulatorManagerDialogDismiss() {
        val emulatorEntity = mViewModel.emulatorEntity ?: return
        val file = mViewModel.selectedFile ?: return
        if (mViewModel.appModel == null) return
        val emuVersionCode = emulatorEntity.packageName.getPackageVersion().first
        if (emuVersionCode > 0) {
            mViewModel.emulatorEntity = null
            // Uses the activity's lifecycleScope, not the fragment's.
            activity?.lifecycleScope?.launch {
                val instance = EmulatorUtil.getInstance()
                instance.startGetInfoForFragment(
                    this@EmuGameImportSingleFragment,
                    49,
                    emulatorEntity.packageName,
                    file.absolutePath
                )
            }
        } else {
            NormalUtil.showToast(context, "模拟器未安装")
            LoadingDialog.dismiss(context)
        }
    }

    /**
     * 处理用户选择的文件路径
     * @param activityResult 用户选择文件后返回的 Activity 回调结果
     */
    private fun handlePickedFile(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_OK) {
            NormalUtil.showTip(context, "已取消选择文件")
            return
        }
        val resultData = activityResult.data
        // The explorer returns the chosen absolute path in the "path" extra.
        val selectedFilePath = resultData?.getStringExtra("path")
        if (selectedFilePath.isNullOrEmpty()) {
            NormalUtil.showTip(context, "文件路径获取失败")
            return
        }
        val rootDirPath = Environment.getExternalStorageDirectory().absolutePath
        // Only the shown text drops the storage root, e.g. root "/storage/emulated/0" and path
        // "/storage/emulated/0/Games/a.iso" show as "/Games/a.iso"; replace removes every
        // occurrence, and parsing still gets the full path.
        binding?.pathView?.text = selectedFilePath.replace(rootDirPath, "")
        launchParseSelectedFile(selectedFilePath)
    }

    /**
     * Request 39 opens the gallery; its result starts a cover crop that comes back as request 40.
     */
    private fun onCoverClick(viewModel: ImportEmulatorGameViewModel, view: View) {
        if (viewModel.isImporting) {
            NormalUtil.showToast(view.context, "请等待导入游戏结束")
            return
        }
        val coverIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        coverIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(coverIntent, 39)
    }

    /**
     * Same flow as onCoverClick, for the hint view next to the cover.
     */
    private fun onCoverHintClick(viewModel: ImportEmulatorGameViewModel, view: View) {
        if (viewModel.isImporting) {
            NormalUtil.showToast(view.context, "请等待导入游戏结束")
            return
        }
        val coverIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        coverIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(coverIntent, 39)
    }

    /**
     * Toggles the platform list; any visibility other than GONE counts as open and closes it.
     */
    private fun onOptionClick(viewModel: ImportEmulatorGameViewModel, binding: FragmentEmuGameImportSingleBinding, view: View) {
        if (viewModel.isImporting) {
            NormalUtil.showToast(view.context, "请等待导入游戏结束")
            return
        }
        val platformRecyclerView = binding.platformRecyclerView
        if (platformRecyclerView.visibility == View.GONE) {
            showOptionWindow(view)
        } else {
            binding.platformRecyclerView.visibility = View.GONE
            binding.optionArrowView.setBackgroundResource(R.drawable.icon_arrow_down_bold)
        }
    }

    /**
     * Needs a chosen platform with at least one file extension. The current selection is cleared
     * before the explorer opens, so the form resets even if the user then cancels.
     */
    private fun onLookClick(viewModel: ImportEmulatorGameViewModel, view: View) {
        if (viewModel.isImporting) {
            NormalUtil.showToast(view.context, "请等待导入游戏结束")
            return
        }
        val type = viewModel.platformIdLiveData.value ?: 0
        if (type == 0) {
            NormalUtil.showToast(view.context, "请先选择您要导入的游戏平台")
            return
        }

        val extensions = EmulatorUtil.EmuType.getExtensionsByType(type)
        if (extensions.isNullOrEmpty()) {
            NormalUtil.showToast(view.context, "该版本暂不支持该平台的游戏导入")
            return
        }
        viewModel.importFileLiveData.value = null
        pickerLauncher?.launch(EmuFileExplorerActivity.createIntent(requireContext(), type, extensions))
    }

    /**
     * While importing, the button cancels the progress job and resets the status. Otherwise it
     * checks platform and file first; a status at progress 100 (the button then reads as a launch
     * button) starts startImportFlow, and any other progress starts importSingle, both on the IO
     * dispatcher.
     */
    private fun onProgressClick(viewModel: ImportEmulatorGameViewModel, view: View) {
        if (viewModel.isImporting) {
            //进行中
            loadJob?.cancel()
            // Setting this value makes the observer reset the button to its confirm text, since
            // progress is no longer 100.
            viewModel.importStatusLiveData.value = ImportStatus(isImporting = false, progress = 0F)
        } else {
            val type = viewModel.platformIdLiveData.value ?: 0
            if (type == 0) {
                NormalUtil.showToast(view.context, "请先选择您要导入的游戏平台")
                return
            }

            val importFileAndAppModel = viewModel.importFileLiveData.value
            if (importFileAndAppModel?.appModel == null || importFileAndAppModel.file == null) {
                NormalUtil.showToast(view.context, "请先选择您要导入的游戏文件")
                return
            }
            if (viewModel.importStatusLiveData.value?.progress == 100F) {
                lifecycleScope.launch(Dispatchers.IO) {
                    startImportFlow(viewModel, this@EmuGameImportSingleFragment)
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    importSingle(viewModel, type)
                }
            }
        }
    }

    /**
     * Opens the ROM-numbering help page in the web view activity, passing its URL and title as
     * extras.
     */
    private fun openRomGuide(v: View) {
        val intent = Intent(requireContext(), FeedbackWebViewForTuXiaoChaoActivity::class.java)
        intent.putExtra("URL", "https://help.example/faqs/rom-guide")
        intent.putExtra("Title", "游戏编号教程")
        requireContext().startActivity(intent)
    }

    /**
     * Request 41 leads through the gallery to a 1:1 icon crop returning as request 48.
     */
    private fun onIconClick(viewModel: ImportEmulatorGameViewModel, view: View) {
        if (viewModel.isImporting) {
            NormalUtil.showToast(view.context, "请等待导入游戏结束")
            return
        }
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 41)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            39 -> {
                // 点击封面选择图片
                if (data == null) {
                    return
                }
                startCrop(data.data, false)
            }
            40 -> {
                // 封面
                val path = "file://" + buildImagePath(coverName)
                AppLogger.info("path = $path")
                // The model is changed in place, so the same object is assigned again to make
                // LiveData notify observers.
                mViewModel.importFileLiveData.value?.let {
                    it.appModel?.appCover = path
                    mViewModel.importFileLiveData.value = it
                }
            }
            41 -> {
                // 点击图标选择图片
                if (data == null) {
                    return
                }
                startCrop(data.data, true)
            }
            48 -> {
                // 图标
                val path = "file://" + buildImagePath(iconName)
                mViewModel.importFileLiveData.value?.let {
                    it.appModel?.appIcon = path
                    mViewModel.importFileLiveData.value = it
                }
            }

            49 -> {
                // Set first so that the onResume following this result does not call
                // onEmulatorManagerDialogDismiss again.
                mViewModel.isPendingImport = true
                // A cancelled result, missing data, or a first list entry that is not a String all
                // give an empty name.
                val tempRomName = if (resultCode != Activity.RESULT_OK || data == null) {
                    ""
                } else {
                    (data.getSerializableExtra("extraRomNameList") as? ArrayList<*>)?.firstOrNull() as? String ?: ""
                }

                val file = mViewModel.selectedFile
                val appModel = mViewModel.appModel

                if (file == null || appModel == null) {
                    EventManager.getInstance().sendToastEvent("临时文件丢失")
                    return
                }

                // Cleared after they are read, so a later result or resume cannot reuse this file
                // and model.
                mViewModel.selectedFile = null
                mViewModel.appModel = null
                // With no ROM name, the file and model are posted back as an ordinary selection,
                // so the user can still import without binding a platform game.
                if (tempRomName.isBlank()) {
                    EventManager.getInstance().sendToastEvent("未读取到RomName，暂不支持绑定平台游戏")
                    mViewModel.importFileLiveData.postValue(ImportFileAndAppModel(file = file, appModel = appModel))
                    LoadingDialog.dismiss(context)
                    return
                }

                lifecycleScope.launch {
                    importRomWithPackage(appModel, tempRomName, this@EmuGameImportSingleFragment, file)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.track("移植游戏导入", "")
        mViewModel = ImportEmulatorGameViewModel()
        // registerForActivityResult has to run before the fragment is started, which is why the
        // launcher is created here.
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultReceived(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pickerLauncher?.unregister()
    }

    override fun onResume() {
        super.onResume()
        // While an import is pending, returning to the fragment does not repeat the emulator
        // check.
        if (mViewModel.isPendingImport) return
        onEmulatorManagerDialogDismiss()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val viewModel = mViewModel
        // Observers are attached before the initial values at the end of this method; LiveData
        // delivers those values once the view lifecycle is started.
        viewModel.platformIdLiveData.observe(viewLifecycleOwner) {
            OptionTextUpdater(binding, viewModel, this).invoke(it ?: 0)
        }
        viewModel.importFileLiveData.observe(viewLifecycleOwner) {
            ImportFileObserver(binding, this).invoke(it)
        }
        viewModel.importStatusLiveData.observe(viewLifecycleOwner) {
            // The status is never null here, because initView sets one before any change. A
            // negative progress means an import has just begun: it starts importProgress in
            // loadJob and shows 0, so ImportStatus(true, -1F) displays 0% and starts the job.
            if (it!!.isImporting) {
                var progress = it.progress
                if (progress < 0F) {
                    loadJob = lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.importProgress()
                    }
                    progress = 0F
                } else {
                    progress = it.progress
                }
                val format = resources.getString(R.string.number_float_decimal_2_percent)
                binding.progressButton.setState(2)
                // The bar receives the truncated integer, e.g. 45.67 gives 45, while the text
                // formats the full float value.
                binding.progressButton.animateProgress(
                    progress.toInt(),
                    String.format("导入中 $format", progress)
                )
            } else {
                binding.progressButton.setState(0)
                // Every change that arrives with progress 100 shows the launch dialog again.
                if (it.progress == 100F) {
                    binding.progressButton.setText("启动游戏")
                    showLaunchDialog()
                } else {
                    binding.progressButton.setText("确认导入")
                }
            }

            // Editability is refreshed on every status change, because it depends on isImporting.
            val storageEditText = binding.storageView
            updateStorageEditable(storageEditText)

            val nameEditText = binding.nameEditText
            updateNameEditable(nameEditText)
        }

        binding.hintView.setOnClickListener { openRomGuide(it) }
        binding.iconImageView.setOnClickListener { onIconClick(viewModel, it) }
        binding.iconHintView.setOnClickListener { onIconHintClick(viewModel, it) }
        binding.coverImageView.setOnClickListener { onCoverClick(viewModel, it) }
        binding.coverHintView.setOnClickListener { onCoverHintClick(viewModel, it) }

        context?.let { mContext ->
            ShadowDrawable.ShadowDrawableBuilder(mContext)
                .setShapeColor(getColorCompat(R.color.color_surface))
                .setShadowColorWithAlpha(getColorCompat(R.color.black_3), 0.1F)
                .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
                .setShadowSides(1)
                .applyTo(binding.bottomActionLayout)
        }

        binding.storageView.addTextChangedListener(AppNameWatcher(viewModel))
        binding.nameEditText.addTextChangedListener(PackageNameWatcher(viewModel))
        binding.optionParentView.setOnClickListener { onOptionClick(viewModel, binding, it) }

        binding.lookButton.setOnClickListener { onLookClick(viewModel, it) }

        binding.progressButton.setOnClickListener { onProgressClick(viewModel, it) }

        binding.lookButton.setText("浏览")

        // getInt gives 0 for a missing key, and missing arguments also fall back to 0, meaning no
        // platform is preselected.
        viewModel.platformIdLiveData.value = arguments?.getInt("arg.class_type") ?: 0
        viewModel.importFileLiveData.value = null
        viewModel.importStatusLiveData.value = ImportStatus(isImporting = false, progress = 0F)
    }

    /**
     * Inner class, so item clicks can update the fragment's binding, platformName and view model
     * directly.
     */
    inner class ItemAdapter : BaseBindingAdapter<String, ItemSelectEmuPlatformPopupWindowBinding>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemSelectEmuPlatformPopupWindowBinding>,
            classTypeName: String
        ) {
            holder.binding.nameView.apply {
                text = classTypeName
                setOnClickListener {
                    platformName = classTypeName
                    binding?.platformRecyclerView?.visibility = View.GONE
                    binding?.optionArrowView?.setBackgroundResource(R.drawable.icon_arrow_down_bold)

                    // An alias with no matching type gives id 0, which the other handlers treat as
                    // no platform.
                    val intType = EmulatorUtil.EmuType.findByAlias(platformName)?.emuType ?: 0

                    val lastIntType = mViewModel.platformIdLiveData.value ?: 0
                    // The selected file is cleared only when the platform actually changes, so
                    // tapping the current platform keeps it.
                    if (intType != lastIntType) {
                        mViewModel.platformIdLiveData.value = intType
                        mViewModel.importFileLiveData.value = null
                    }

                    // The ROM-name row is shown only for types whose isNeedRomName is true; an
                    // unknown type hides it.
                    var showRoomNameView = EmulatorUtil.EmuType.getByTypeId(intType)?.isNeedRomName ?: false
                    if (showRoomNameView) {
                        binding?.romNameParentView?.visibility = View.VISIBLE
                    } else {
                        binding?.romNameParentView?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
