/*
 * Screen for importing a single game, where the user picks an emulator platform, a game file, a
 * name, an optional game id, and cover and icon images. Each choice is handed to the view model.
 * The observers in initDataObserver then copy the view model's values back into the views, so what
 * is shown follows the view model's state. A file can only be picked after a platform is chosen,
 * because the allowed extensions come from the platform. When the view model emits a jump event, a
 * dialog offers to send the selected file to an emulator app and keeps the first rom name that app
 * returns.
 */
package com.norvinor.market.handheld.ui.importgame

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.optionalFragmentArg
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldFragmentImportGameSingleBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.dialog.CenterListDialog
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.ui.activity.EmuFileExplorerActivity
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.selector.GlideEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * Description: 游戏导入界面->单个游戏导入
 */
class ImportGameSingleFragment :
    BaseHandheldFragment<ImportGameViewModel, HandheldFragmentImportGameSingleBinding>() {

    companion object {

        /**
         * The type is written to the arguments only when one is given, so a null type leaves the
         * fragment with no arguments.
         */
        fun newInstance(extraEmuType: Int?): ImportGameSingleFragment {
            val fragment = ImportGameSingleFragment()
            extraEmuType?.let {
                val bundle = Bundle()
                bundle.putInt(
                    "extra_emu_type",
                    it
                )
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Reads the same "extra_emu_type" key that newInstance writes.
     */
    private val extraEmuType: Int? by optionalFragmentArg("extra_emu_type")


    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getFallbackFocusView(): View {
        return mBinding.selectedPlatformTv
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initViews(savedInstanceState: Bundle?) {}

    override fun initWidgetClick() {
        mBinding.gameNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit is pushed to the view model. The gameNameData observer then finds the
            // same text and skips setText, which avoids an update loop and keeps the cursor where
            // it was.
            override fun afterTextChanged(s: Editable?) {
                vm?.gameNameData()?.setValue(s?.toString())
            }

        })
        mBinding.gameIdEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                vm?.gameIdData()?.setValue(s?.toString())
            }

        })
        mBinding.selectedPlatformTv.setOnClickListener {
            showPlatformDialog()
        }
        mBinding.selectedFile.setOnClickListener {
            startSelectFileAct()
        }
        mBinding.coverLayout.setOnClickListener {
            // The cover and icon pickers share pickImage and differ only in which LiveData
            // receives the chosen path.
            pickImage {
                vm?.coverPathData()?.value = it
            }
        }
        mBinding.iconLayout.setOnClickListener {
            pickImage {
                vm?.iconPathData()?.value = it
            }
        }
        mBinding.importBtn.setOnClickListener {

        }
    }

    override fun initData() {
        // 页面数据初始化方法
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Seeds the platform from the fragment argument, so a fragment created without a type
        // starts with the platform cleared.
        vm?.emuTypeData()?.value = extraEmuType
    }

    override fun initDataObserver() {
        val vm = this.vm ?: return
        vm.emuTypeData().observe(this) {
            if (it == null) {
                mBinding.selectedPlatformTv.text = null
                mBinding.gameIdLayout.setGone()
            } else {
                // An unknown type returns early, leaving the previous platform text and game id
                // visibility unchanged.
                val emuType = EmulatorUtil.EmuType.findByType(it) ?: return@observe
                mBinding.selectedPlatformTv.text = emuType.alias
                // The game id field is shown only for platforms flagged isNeedRomName, and with no
                // platform it is hidden.
                mBinding.gameIdLayout.setVisibility(emuType.isNeedRomName)
            }
        }
        vm.selectedFilePathData().observe(this) {
            if (it != null) {
                // Only the display drops the external storage root, so "<root>/roms/a.gba" shows
                // as "/roms/a.gba" while the view model keeps the full path.
                mBinding.selectedFile.text =
                    it.replace(Environment.getExternalStorageDirectory().absolutePath, "")
            } else {
                mBinding.selectedFile.text = null
            }
        }
        vm.gameNameData().observe(this) {
            // setText runs only when the value differs from what the field already holds, as it
            // does when the view model changes the name itself (for example, after a restore). The
            // cursor is then moved to the end, or to 0 for a null value.
            if (it != mBinding.gameNameEt.text?.toString()) {
                mBinding.gameNameEt.setText(it)
                mBinding.gameNameEt.setSelection(it?.length ?: 0)
            }
        }
        vm.gameIdData().observe(this) {
            if (it != mBinding.gameIdEt.text?.toString()) {
                mBinding.gameIdEt.setText(it)
                mBinding.gameIdEt.setSelection(it?.length ?: 0)
            }
        }
        vm.coverPathData().observe(this) {
            val context = mBinding.coverIv.context
            // The same load is used for the icon below, with only the target view changed, and it
            // reruns on every path change.
            GlideUtils.loadUrlImage(context, it, mBinding.coverIv, 0, R.drawable.handheld_ic_add_pic, isLocalFile = true)
        }
        vm.iconPathData().observe(this) {
            val context = mBinding.iconIv.context
            GlideUtils.loadUrlImage(context, it, mBinding.iconIv, 0, R.drawable.handheld_ic_add_pic, isLocalFile = true)
        }
    }

    override fun initEventObserver() {
        vm?.jumpEmulatorEvent()?.observe(this) { (emulatorEntity, targetEmulatorEntity) ->
            val context = context ?: return@observe
            // With no selected file path, the event is dropped and no dialog appears.
            vm?.selectedFilePathData()?.value?.let { path ->
                NormalDialog.show(context, {
                    // Back presses and outside taps cannot close the dialog, so the user must
                    // answer with a button.
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)
                }) {
                    setMessage(
                        "即将前往${emulatorEntity.emuName}，并授予其读取游戏信息。授予后，会将您导入的游戏与平台上已存在的游戏进行信息绑定，是否继续？"
                    )
                    // A non-null target entity supplies the package that receives the get-info
                    // intent for the selected file.
                    if (targetEmulatorEntity != null) {
                        setEnsureButton("继续跳转") {
                            val emulatorUtil = EmulatorUtil.getInstance()
                            val intent = emulatorUtil.buildGetInfoIntentForFiles(
                                targetEmulatorEntity.packageName,
                                path
                            )
                            ActivityMessenger.startActivityForResult(
                                this@ImportGameSingleFragment,
                                intent
                            ) { code, data ->
                                if (code == Activity.RESULT_OK) {
                                    // Results other than RESULT_OK, or a missing or non-list
                                    // extra, leave the rom name unchanged.
                                    val list = data?.getSerializableExtra("extraRomNameList") as? ArrayList<*>
                                    if (list != null) {
                                        // Only the element at index 0 is used. For ["Zelda", "x"],
                                        // updateRomName("Zelda") runs, while a blank or non-string
                                        // first element does nothing.
                                        list.forEachIndexed { index, romNameElement ->
                                            if (index == 0) {
                                                val romName = romNameElement as? String ?: ""
                                                if (romName.isNotBlank()) {
                                                    // The fragment qualifier is needed because inside
                                                    // the dialog builder `this` refers to the dialog.
                                                    this@ImportGameSingleFragment.vm?.updateRomName(romName)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        setEnsureButton("安装并跳转") {

                        }
                    }
                    this.setCancelButton(getStringSafe(R.string.cancel))
                }
            }
        }
    }

    private fun pickImage(callback: (path: String) -> Unit) {
        // Opens the gallery for one still image, with no camera, GIFs or compression, and forces a
        // 1:1 crop. ImageResultListener then delivers the cropped file's path.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.getInstance())
            .theme(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .selectionMode(PictureConfig.SINGLE)
            .isGif(false)
            .isCamera(false)
            .isCompress(false)
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .forResult(ImageResultListener(callback = callback))
    }

    private fun showPlatformDialog() {
        val context = context ?: return
        val vm = this.vm ?: return
        // The index is null when no platform is chosen yet, and the dialog then opens with nothing
        // checked.
        val emuType = vm.selectedPlatformIndex()
        CenterListDialog.showDialog(
            context = context,
            title = getStringSafe(R.string.select_emulator_platform_hint),
            data = vm.platformNameList(),
            checkedPosition = emuType,
            selectListener = { pos, _ ->
                if (emuType == null || pos != emuType) {
                    vm.selectPlatform(pos)
                }
            },
            style = 2
        )
    }

    private fun startSelectFileAct() {
        val emuType = vm?.emuTypeData()?.value
        // Without a platform there is no extension list to filter files by, so a toast is shown
        // and the method stops.
        if (emuType == null) {
            NormalUtil.showToast(context, R.string.un_select_emulator_platform_tip)
            return
        }
        val emuTypeList = EmulatorUtil.EmuType.getExtensionsByType(emuType)
        // A platform with a null or empty extension list cannot import files, so only a toast is
        // shown.
        if (emuTypeList.isNullOrEmpty()) {
            NormalUtil.showToast(context, R.string.import_game_un_support_platform_tip)
        } else {
            context?.let { context ->
                val intent = EmuFileExplorerActivity.createIntent(context, emuType, emuTypeList)
                ActivityMessenger.startActivityForResult(this, intent) { code, data ->
                    if (code != Activity.RESULT_OK) {
                        // Any result other than RESULT_OK counts as a cancel.
                        NormalUtil.showTextToast(context, "已取消选择文件")
                    } else {
                        val path = data?.getStringExtra("path")
                        // A null or empty "path" extra is treated as a failure, so the view model
                        // only ever receives a non-empty path.
                        if (path.isNullOrEmpty()) {
                            NormalUtil.showTextToast(context, "文件路径获取失败")
                        } else {
                            vm?.updateSelectedFilePath(path)
                        }
                    }
                }
            }
        }
    }
}
