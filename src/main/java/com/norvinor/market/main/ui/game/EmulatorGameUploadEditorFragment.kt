/*
 * Edits an emulator game upload, which is either a new entry or the existing entry passed in the
 * arguments, and sends it as a saved draft or as a publish request. Each text field is bound both
 * ways to a string LiveData in the view model, and the observers in initDataObserver redraw the
 * rest of the form whenever the view model changes. The screenshot picker (request 19), the tag
 * picker (request 20) and the file picker launcher all write their results back into the view
 * model. Save and publish go through postData and then viewModel.postGame, which can call
 * uploadPhotos; once the screenshots finish uploading, the same button is clicked again.
 * onRestoreState must set gameEntity before initData binds it and chooses which buttons and
 * title-bar action to show.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import api.ApiUrls
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.dialog.BottomDialog
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.megabytesToBytes
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.GameFragmentEmulatorGameUploadEditorBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.main.data.GameLanguageTypeEnum
import com.norvinor.market.main.entity.EmulatorGameUpEntity
import com.norvinor.market.main.ui.sharing.SelectTagActivity
import com.norvinor.market.ui.activity.EmuFileExplorerActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.adapter.ImageGridAdapter
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.ruffian.library.widget.RTextView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import net2.HttpRequestFactory
import com.zhihu.matisse.engine.impl.GlideEngine
import app.activities.AppSettings
import app.store.IntentDataStore
import ui.titlebar.TitleBarHelper
import app.upload.TaggedPhotoUploadTask
import app.upload.UploadResultHandler

class EmulatorGameUploadEditorFragment :
    BaseFragment<EmulatorGameUploadEditorViewModel, GameFragmentEmulatorGameUploadEditorBinding>() {

    /**
     * Index 0 means local upload. The file mode picker sets uploadMode to true only when index 0
     * is chosen, and to false for the network-link option.
     */
    private val fileModeOptions = arrayOf("本地文件上传", "网盘等网络链接")
    /**
     * classTypeIds and classTypeNames are parallel lists: the name at index i belongs to the id at
     * index i. loadEmuTypes fills them, and the observers look up a name through the id's index.
     */
    internal val classTypeIds = mutableListOf<Int>()
    internal val classTypeNames = mutableListOf<String>()
    /**
     * languageIds and languageNames are parallel lists in the same way, filled from
     * GameLanguageTypeEnum in its declaration order.
     */
    internal val languageIds = mutableListOf<Int>()
    internal val languageNames = mutableListOf<String>()
    /**
     * Holds the mode of the last postData call, so uploadPhotos can click the matching button once
     * every screenshot has a remote entry.
     */
    internal var isPublish = false
    /**
     * The adapter built in initViews holds this same list, so clearing it, refilling it and
     * calling notifyDataSetChanged redraws the screenshot grid.
     */
    internal val localPhotoPaths = mutableListOf<String>()
    /**
     * Null means a new upload. Otherwise it is the entry read from the arguments, and its status
     * decides the buttons and the title-bar action.
     */
    private var gameEntity: EmulatorGameUpEntity? = null
    /**
     * Each bottom popup is built on first use and kept, so later taps only show it again.
     */
    private var fileModePopup: BasePopupView? = null
    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null
    private var classTypePopup: BasePopupView? = null
    private var languagePopup: BasePopupView? = null
    private var shotAdapter: ImageGridAdapter? = null
    private val mTitleBarCompatHelper: TitleBarHelper by lazy { TitleBarHelper(this) }
    /**
     * Reports the first failed screenshot; once all are uploaded, ShotUploadCallback stores their
     * URLs and clicks the save or publish button again.
     */
    private val mShotUploadHandler by lazy {
        UploadResultHandler().apply {
            setListener(ShotUploadCallback(this@EmulatorGameUploadEditorFragment))
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(savedInstanceState: Bundle?) {
        mTitleBarCompatHelper.updateTitle("上传移植游戏", false)
        viewModel?.apply {
            initEditView(binding.linkEditView, outsideFileLink)
            initEditView(binding.nameEditView, name)
            initEditView(binding.aliasEditView, alias)
            initEditView(binding.editionEditView, edition)
            initEditView(binding.romNameEditView, romName)
            initEditView(binding.contentEditView, intro)
            initEditView(binding.explainEditView, explain)
        }
        // Seeds the grid from whatever screenshots the view model already holds, before the
        // adapter is created.
        localPhotoPaths.clear()
        viewModel?.screenshots?.value?.let { list ->
            localPhotoPaths.addAll(list)
        }
        // Nine images at most, each limited to 2 MB by the picker's size filter. Request code 19
        // must match the branch in onActivityResult.
        shotAdapter = setupShotRecyclerView(
            recyclerView = binding.shotRecyclerView,
            maxPhotoSize = 9,
            maxFileSize = megabytesToBytes(2L),
            localPhotoList = localPhotoPaths,
            requestCode = 19,
            onPreviewClick = { index ->
                val photoPreviewerDialogFragment = PhotoPagerPreviewerDialogFragment.newInstance(
                    localPhotoPaths,
                    index,
                    "directory_locale"
                )
                photoPreviewerDialogFragment.showIn(childFragmentManager)
            },
            onDeleteClick = { index ->
                viewModel?.apply {
                    // The list is changed in place and then assigned back, so observers fire and
                    // the screenshots observer rebuilds localPhotoPaths.
                    val list = screenshots.value ?: mutableListOf()
                    if (index in 0..list.size - 1) {
                        val url = list[index]
                        list.removeAt(index)
                        // The same path can appear more than once. Only when its last copy is
                        // removed is the screenshotMap value for that path added to
                        // localScreenshots. For example, with [a, b, a], removing index 0 leaves
                        // [b, a], so nothing is added.
                        if (!list.contains(url)) {
                            screenshotMap?.get(url)?.let {
                                localScreenshots?.add(it)
                            }
                        }
                        screenshots.value = list
                    }
                }
            }
        )
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initDataObserver() {
        viewModel?.apply {
            // Keeps the two source check boxes mutually exclusive and shows the author link row
            // only for the original-source option.
            isOpenSource.observe(this@EmulatorGameUploadEditorFragment) { isSourceByOriginal ->
                binding.sourceOriginCheckBox.isChecked = isSourceByOriginal
                binding.sourceTransshipmentCheckBox.isChecked = !isSourceByOriginal
                if (isSourceByOriginal) {
                    binding.authorLinkLayout.setVisible()
                } else {
                    binding.authorLinkLayout.setGone()
                }
            }
            authorHomeLink.observe(this@EmulatorGameUploadEditorFragment) { s ->
                binding.authorLinkView.text = s
            }
            classType.observe(this@EmulatorGameUploadEditorFragment) { classType ->
                binding.classTypeView.text =
                    try {
                        // An id missing from classTypeIds gives index -1, which throws here, so
                        // the label becomes blank instead of crashing.
                        classTypeNames[classTypeIds.indexOf(classType)]
                    } catch (e: Exception) {
                        ""
                    }
                // The ROM name field is shown or hidden to match the platform each time the
                // platform changes.
                onClassTypeChanged(classType)
            }
            // A blank link shows the pick-a-file layout. Otherwise the file name, extension and
            // formatted size come from the view model's current fields.
            fileLink.observe(this@EmulatorGameUploadEditorFragment) { file ->
                if (file.isNullOrBlank()) {
                    binding.unselectedLayout.setVisible()
                    binding.selectedLayout.setGone()
                } else {
                    binding.unselectedLayout.setGone()
                    binding.selectedLayout.setVisible()
                    binding.fileNameView.text = this.fileName
                    binding.fileTypeView.text = this.fileExt
                    binding.fileSizeView.text = FileUtils.formatFileSize(this.fileSize)
                }
            }
            progress.observe(this@EmulatorGameUploadEditorFragment) { progress ->
                if (progress in 1..<100) {
                    binding.fileNameView.setGone()
                    binding.fileSizeView.setGone()
                    binding.progressTextView.setVisible()
                    binding.progressTextView.text = "$progress%"
                    binding.progressStatusView.setVisible()
                    binding.progressStatusView.text = "文件上传中"
                    binding.uploadProgressBar.setVisible()
                    binding.uploadProgressBar.setProgress(progress)
                } else if (progress < 1) {
                    binding.fileNameView.setVisible()
                    binding.fileSizeView.setVisible()
                    binding.progressTextView.setGone()
                    binding.progressStatusView.setGone()
                    binding.uploadProgressBar.setGone()
                } else {
                    binding.fileNameView.setGone()
                    binding.fileSizeView.setVisible()
                    binding.progressTextView.setGone()
                    binding.progressStatusView.setVisible()
                    binding.progressStatusView.text = "文件已上传"
                    binding.uploadProgressBar.setGone()
                }
            }
            // A null mode counts as local upload, because only an explicit false switches to the
            // link field.
            uploadMode.observe(this@EmulatorGameUploadEditorFragment) { isLocalFile ->
                binding.fileModeView.text = if (isLocalFile != false) {
                    binding.linkLayout.setGone()
                    binding.selectLayout.setVisible()
                    "本地文件上传"
                } else {
                    binding.linkLayout.setVisible()
                    binding.selectLayout.setGone()
                    "网盘等网络链接"
                }
            }
            this.language.observe(this@EmulatorGameUploadEditorFragment) { language ->
                binding.languageView.text =
                    try {
                        // As with the platform, an unknown language code throws on index -1 and is
                        // caught, leaving the label blank.
                        languageNames[languageIds.indexOf(language)]
                    } catch (e: Exception) {
                        ""
                    }
            }

            // Every change to the tags rebuilds all the chips, so the index each chip captures
            // stays in line with the list.
            tags.observe(this@EmulatorGameUploadEditorFragment) { tagList ->
                refreshTagViews(tagList)
            }

            // The shared grid list is copied from the view model rather than replaced, because the
            // adapter keeps its reference to localPhotoPaths.
            this.screenshots.observe(this@EmulatorGameUploadEditorFragment) { localPathList ->
                localPhotoPaths.apply {
                    clear()
                    if (localPathList.isNotEmpty()) {
                        addAll(localPathList)
                    }
                }
                shotAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        // isPressed limits this to user taps. The isOpenSource observer also sets isChecked, and
        // this check keeps those programmatic changes from writing back into the LiveData.
        binding.sourceTransshipmentCheckBox.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                viewModel?.isOpenSource?.value = false
            }
        }
        binding.sourceOriginCheckBox.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                viewModel?.isOpenSource?.value = true
            }
        }
        binding.authorLinkLayout.setOnClickListener { view ->
            EmulatorGameUploadEditorAddAuthorLinkDialogFragment.show(
                view.context,
                viewModel?.authorHomeLink?.value
            ) {
                setOnLinkSelectedListener { link ->
                    viewModel?.authorHomeLink?.value = link
                }
            }
        }
        binding.checkBoxTextView.setOnClickListener {
            WebActivity.startActivity(
                it.context,
                "游戏分享协议",
                "https://m.gamestore.example/Market/EmuUpNotice.html"
            )
        }
        // Opens the detail page for the linked emulator game id, or 0 when there is no entity.
        binding.upLayout.setOnClickListener {
            AppDetailActivity.startActivity(it.context, gameEntity?.emulatorGameId ?: 0L, 2)
        }
        binding.classTypeView.setOnClickListener { view ->
            if (classTypeIds.isEmpty()
                || classTypeNames.isEmpty()
                || classTypeIds.size != classTypeNames.size
            ) {
                EventManager.getInstance().sendToastEvent("未获取到可支持的平台，请尝试重新进入页面")
                return@setOnClickListener
            }
            val tempPopup = classTypePopup
            if (tempPopup != null) {
                tempPopup.show()
                return@setOnClickListener
            }
            // The current label is passed as the preselected entry. The listener receives this
            // fragment so it can map the chosen name back to an id.
            classTypePopup = BottomDialog.show(
                view.context,
                classTypeNames,
                binding.classTypeView.text?.toString(),
                ClassTypeSelectedListener(this@EmulatorGameUploadEditorFragment)
            )
        }
        binding.fileModeView.setOnClickListener { view ->
            val localPopup = fileModePopup
            if (localPopup != null) {
                localPopup.show()
                return@setOnClickListener
            }
            fileModePopup = BottomDialog.show(
                view.context,
                fileModeOptions.toMutableList(),
                binding.fileModeView.text?.toString()
            ) { mode ->
                viewModel?.uploadMode?.value = mode == fileModeOptions[0]
            }
        }
        binding.unselectedLayout.setOnClickListener {
            // A missing platform reads as 0 and is refused, since the allowed file extensions
            // depend on the platform.
            val classType = viewModel?.classType?.value ?: 0
            if (classType == 0) {
                NormalUtil.showToast(it.context, "请先选择该游戏的平台")
                return@setOnClickListener
            }

            val extensions = mutableListOf<String>().apply {
                EmulatorUtil.EmuType.getExtensionsByType(classType)?.forEach {
                    add(it)
                }
            }
            // A platform with no upload extensions is refused before the file explorer opens.
            if (extensions.isEmpty()) {
                NormalUtil.showToast(it.context, "该版本暂不支持该平台的游戏上传")
                return@setOnClickListener
            }

            // The explorer only lists files with these extensions. Its result arrives in the
            // launcher callback registered in onRestoreState.
            filePickerLauncher?.launch(
                EmuFileExplorerActivity.createIntent(
                    requireContext(),
                    classType,
                    extensions.toTypedArray()
                )
            )
        }
        binding.fileCloseView.setOnClickListener {
            // Cancelling the file is left to the view model. The fileLink and progress observers
            // then update the layout.
            viewModel?.cancelUpload()
        }
        binding.languageView.setOnClickListener { view ->
            if (languageIds.isEmpty()
                || languageNames.isEmpty()
                || languageIds.size != languageNames.size
            ) {
                EventManager.getInstance().sendToastEvent("未获取到语言类别，请尝试重新进入页面")
                return@setOnClickListener
            }
            val tempPopup = languagePopup
            if (tempPopup != null) {
                tempPopup.show()
                return@setOnClickListener
            }
            languagePopup = BottomDialog.show(
                view.context,
                languageNames,
                binding.languageView.text?.toString(),
                LanguageSelectedListener(this@EmulatorGameUploadEditorFragment)
            )
        }
        // Save always sends a draft through postData(false).
        binding.saveButton.setOnClickListener {
            postData(false)
        }
        binding.publishButton.setOnClickListener {
            // An entry that has already been verified needs a confirmation before its update is
            // sent. Any other entry, new or not, publishes at once.
            if (gameEntity?.status == getIntegerRes(R.integer.emulator_game_up_post_code_verified)) {
                showPublishConfirmDialog()
            } else {
                postData(true)
            }
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "com.norvinor.core.base.fragment.BaseFragment"))
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 19 is the screenshot picker's request code, set in initViews.
        if (requestCode == 19) {
            if (resultCode == Activity.RESULT_OK) {

                val localPaths = data?.let { Matisse.obtainPathResult(it) }
                if (localPaths.isNullOrEmpty()){
                    return
                }
                val screenshotList = viewModel?.screenshots?.value ?: mutableListOf()
                localPaths.forEach {
                    // When a picked path already maps to a value in screenshotMap, that value is
                    // taken out of localScreenshots, which reverses what onDeleteClick does when a
                    // path is removed.
                    val newShot = viewModel?.screenshotMap?.get(it)
                    if (viewModel?.localScreenshots?.contains(newShot) == true) {
                        viewModel?.localScreenshots?.remove(newShot)
                    }
                    // One tracking event is recorded for each picked image, not one per pick.
                    EventTracker.track("移植游戏上传")
                    screenshotList.add(it)
                }
                // Assigning the list triggers the screenshots observer, which refreshes the grid.
                viewModel?.screenshots?.value = screenshotList
            }
        } else if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                val list = mutableListOf<String>()
                // The picker sends back only a long key. The JSON string list is taken from
                // IntentDataStore under that key.
                val key = data?.getLongExtra("key", 0L) ?: 0L
                val content = IntentDataStore.take(key)
                if (content != null) {
                    val tagArray = JsonUtils.fromJsonList(content, String::class.java)
                    tagArray?.forEach { tagName ->
                        list.add(tagName)
                    }
                }
                // If no content is stored under the key, an empty list is assigned, and that
                // clears all tags.
                viewModel?.tags?.value = list
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        arguments?.apply {
            // On API 33 and later the type-safe getSerializable overload is used. Older versions
            // cast the result, and a wrong type becomes null. The key matches the one written by
            // startFragment.
            gameEntity = if (isOsVersionAtLeast(33)) {
                getSerializable("arg.app.model.key", EmulatorGameUpEntity::class.java)
            } else {
                getSerializable("arg.app.model.key") as? EmulatorGameUpEntity
            }
        }
        // registerForActivityResult must be called before the fragment reaches STARTED, so this
        // registration has to stay in a step that runs that early.
        filePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    NormalUtil.toast(context, "已取消选择文件")
                    return@registerForActivityResult
                }
                // The file explorer sends back the chosen file under the "path" extra. An empty or
                // missing path is reported and ignored.
                val path = result.data?.getStringExtra("path")
                if (path.isNullOrEmpty()) {
                    NormalUtil.toast(context, "文件路径获取失败")
                    return@registerForActivityResult
                }

                // The view model reads the file. A loading dialog covers the work and is dismissed
                // on both the end and the error path.
                viewModel?.parseFile(
                    path,
                    onStartInner = {
                        showLoadingDialog("正在处理文件", true)
                    },
                    onEndInner = {
                        dismissLoadingDialog()
                    },
                    onErrorInner = { error ->
                        dismissLoadingDialog()
                        EventManager.getInstance().sendToastEvent(error)
                    }
                )
            }
    }

    override fun initData() {
        // The refresh layout is put into loading here, which is why refreshPublishButtons is
        // called with isInit true and leaves that layout alone.
        binding.swipeRefreshPagerLayout.showRefreshLoading()
        refreshPublishButtons(isInit = true)
        // The platform and language lists are filled before bindEntity, so their observers can
        // resolve names when the entity's values arrive.
        loadEmuTypes()
        loadLanguageTypes()
        // Starts with the empty-tag placeholder until the tags LiveData supplies a list.
        refreshTagViews(mutableListOf())
        gameEntity?.let {
            viewModel?.bindEntity(it)
        }
        binding.swipeRefreshPagerLayout.showSuccess()
        // The first-time notice is shown after the form is ready, unless it was turned off before.
        showTipDialog()
    }

    private fun loadEmuTypes() {
        //获取所有模拟器
        val typeSet = mutableSetOf<Int>()
        // Collects the distinct emulator types installed. For example, saved emulators of types 3,
        // 3 and 7 give the set {3, 7}.
        EmulatorSharePreference.getAllEmulators().forEach { entity ->
            typeSet.add(entity.emuType)
        }
        classTypeIds.clear()
        classTypeNames.clear()
        // With no saved emulators both lists stay empty, and the platform popup then shows a toast
        // instead of opening.
        if (typeSet.size > 0) {
            // Keeps enum entries in declaration order whose type is installed, has at least one
            // file extension and is marked as uploadable in preferences.
            EmulatorUtil.EmuType.values().forEach { emuType ->
                if (typeSet.contains(emuType.emuType)
                    && emuType.extensions.isNotEmpty()
                    && EmulatorSharePreference.isSupportUp(emuType.emuType)
                ) {
                    classTypeIds.add(emuType.emuType)
                    classTypeNames.add(emuType.alias)
                }
            }
        }
    }

    private fun loadLanguageTypes() {
        languageIds.clear()
        languageNames.clear()
        GameLanguageTypeEnum.values().forEach {
            languageIds.add(it.getCode())
            languageNames.add(it.getAlias())
        }
    }

    private fun postData(isPublish: Boolean) {
        // Stored before the request, so that uploadPhotos and the screenshot upload callback know
        // whether to retry save or publish.
        this.isPublish = isPublish
        viewModel?.postGame(
            isPublish,
            {
                // The dialog text depends on the mode, submitting for publish and saving for a
                // draft.
                showLoadingDialog("正在${if (isPublish) "提交" else "保存"}...", true)
            },
            {
                // The second callback is where postGame hands control back for screenshot
                // uploading.
                uploadPhotos()
            },
            {
                // On success the host activity receives RESULT_OK with action CreateEmuUp, and the
                // screen is then closed.
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("action", "CreateEmuUp"))
                dismissLoadingDialog()
                activity?.onBackPressed()
            },
            {
                dismissLoadingDialog()
                // The failure callback hides the dialog and shows the error's message as a toast.
                EventManager.getInstance().sendToastEvent(it.errorMessage())
            }
        )
    }

    private fun uploadPhotos() {
        val context = context ?: return
        // A path counts as uploaded when screenshotMap holds a non-blank value for it. A missing
        // view model gives an empty map, so no path counts.
        val map = viewModel?.screenshotMap ?: linkedMapOf()
        var uploadedCount = 0
        localPhotoPaths.forEach { path ->
            if (!map[path].isNullOrBlank()) {
                uploadedCount++
            }
        }
        // 还有截图未上传时先上传，全部上传后再次触发保存或发布
        if (uploadedCount < localPhotoPaths.size) {
            mShotUploadHandler.post(TaggedPhotoUploadTask(context, "EmuUp", mShotUploadHandler, localPhotoPaths, map))
        } else if (isPublish) {
            // performClick runs the publish button's normal handler, so a verified entry goes
            // through the confirmation dialog again.
            binding.publishButton.performClick()
        } else {
            binding.saveButton.performClick()
        }
    }

    /**
     * Two-way binding between a field and a LiveData. The LiveData pushes into the field, and
     * every edit is written back.
     */
    private fun initEditView(editView: EditText, liveData: MutableLiveData<String?>) {
        liveData.observe(this) { text ->
            if (editView.text.toString() != text) {
                editView.setText(text)
            }
        }
        editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null text is stored as an empty string, so the LiveData never receives null from
                // typing.
                liveData.value = s?.toString().orEmpty()
            }
        })
    }

    private fun setupShotRecyclerView(
        recyclerView: RecyclerView,
        maxPhotoSize: Int,
        maxFileSize: Long,
        localPhotoList: MutableList<String>,
        requestCode: Int,
        onPreviewClick: (Int) -> Unit,
        onDeleteClick: (Int) -> Unit
    ): ImageGridAdapter {
        // Three columns, matching columnCount below. Nested scrolling is turned off so the grid
        // scrolls with the page.
        recyclerView.setVerticalLayout(3)
        recyclerView.isNestedScrollingEnabled = false
        val builder = ImageGridAdapter.GridBuilder()
        // The adapter shows the caller's list itself, so later changes to that list appear after a
        // notify call.
        builder.imagePaths = localPhotoList
        builder.enableClick = true
        builder.cornerRadius = resources.getDimension(R.dimen.dp_10)
        builder.maxCount = maxPhotoSize
        builder.columnCount = 3
        builder.showDeleteButton = true
        builder.showAddButton = true
        builder.horizontalSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)
        builder.verticalSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)
        builder.setRatio(1, 1)
        val adapter = ImageGridAdapter(builder)
        recyclerView.adapter = adapter
        adapter.itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            onPreviewClick(position)
        }
        // The add button opens the picker with the remaining capacity, based on the live list
        // size.
        adapter.addClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            chooseLocalPhotos(localPhotoList, maxPhotoSize, maxFileSize, requestCode)
        }
        adapter.deleteClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            onDeleteClick(position)
        }
        return adapter
    }

    private fun chooseLocalPhotos(localPhotoList: List<String>, maxPhotoSize: Int, maxFileSize: Long, requestCode: Int) {
        // The limit is checked against the current count, for example 9 of 9, so a full grid never
        // opens the picker.
        if (localPhotoList.size >= maxPhotoSize) {
            NormalUtil.toast(context, "您已经选择了${maxPhotoSize}张图片，不能再多选了！")
            return
        }
        // The picker's theme follows dark mode.
        val theme = if (isDarkMode()) R.style.Matisse_Dracula else R.style.Matisse_Zhihu
        Matisse.from(this)
            .choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
            .theme(theme)
            .showSingleMediaType(true)
            .countable(true)
            .addSizeFilter(maxFileSize)
            .capture(false)
            .maxSelectable(maxPhotoSize - localPhotoList.size)
            .imageEngine(GlideEngine())
            .forResult(requestCode)
    }

    private fun onClassTypeChanged(classType: Int) {
        val emuType = EmulatorUtil.EmuType.getByTypeId(classType)
        // An unknown platform id gives null, and the ROM name field is hidden.
        if (emuType?.isNeedRomName == true) {
            binding.romNameLayout.setVisible()
        } else {
            binding.romNameLayout.setGone()
        }
    }

    /**
     * There are three layouts: a verified entry gets the update and take-down actions, any other
     * existing entry gets the delete action, and a new upload gets the upload notice link.
     */
    private fun refreshPublishButtons(isInit: Boolean) {
        // Outside of initData this call shows its own loading and success states around the
        // change.
        if (!isInit) {
            binding.swipeRefreshPagerLayout.showRefreshLoading()
        }
        val entity = gameEntity
        binding.publishButton.setVisible()
        // Only the verified status hides the save button, because that state only allows updating.
        if (entity != null && entity.status == getIntegerRes(R.integer.emulator_game_up_post_code_verified)) {
            binding.saveButton.setGone()
            binding.publishButton.text = "提交更新"
            binding.upLayout.setVisible()
            binding.upNameView.text = entity.name
            mTitleBarCompatHelper.apply {
                setRightView1Icon(R.drawable.ic_edit_off_colorful)
                setRightView1Text("下架")
                setRightView1ClickListener { showOffConfirmDialog(entity) }
            }
        } else {
            binding.saveButton.setVisible()
            binding.publishButton.text = "立即发布"
            binding.upLayout.setGone()
            mTitleBarCompatHelper.apply {
                if (entity == null) {
                    setRightView1Icon(null)
                    setRightView1Text("上传须知")
                    setRightView1ClickListener { openUploadNotice() }
                } else {
                    setRightView1Icon(R.drawable.ic_edit_delete_colorful)
                    setRightView1Text("删除")
                    setRightView1ClickListener { showDeleteConfirmDialog(entity) }
                }
            }
        }
        if (!isInit) {
            binding.swipeRefreshPagerLayout.showSuccess()
        }
    }

    /**
     * With an empty list the whole row opens the tag picker. Otherwise the chips fill the row and
     * only the add view opens the picker.
     */
    private fun refreshTagViews(selectedTagList: List<String>) {
        if (selectedTagList.isEmpty()) {
            binding.tagFloatLayout.removeAllViews()
            binding.tagFloatLayout.setGone()
            binding.tagAddView.setGone()
            binding.tagTextView.setVisible()
            binding.tagArrowView.setVisible()
            binding.tagLayout.setOnClickListener {
                // The argument 20 is the request code handled in onActivityResult. The current
                // selection is passed so the picker can preselect it.
                SelectTagActivity.startActivityForResult(this, 1, selectedTagList, 20)
            }
        } else {
            binding.tagTextView.setGone()
            binding.tagArrowView.setGone()
            binding.tagFloatLayout.setVisible()
            binding.tagAddView.setVisible()
            binding.tagFloatLayout.removeAllViews()
            binding.tagFloatLayout.setChildHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.dp_10))
            // Each chip captures its index when it is built. Tapping it removes that position from
            // the tags list, and the observer then rebuilds every chip.
            selectedTagList.forEachIndexed { index, tagName ->
                val view = layoutInflater.inflate(
                    R.layout.layout_emulator_game_upload_tag_layout,
                    binding.tagFloatLayout,
                    false
                )
                view.findViewById<RTextView>(R.id.nameView)?.let { nameView ->
                    nameView.helper.setBackgroundColorNormal(getColorCompat(R.color.color_surface_inverse))
                    nameView.setTextColor(getColorCompat(R.color.color_on_surface_inverse))
                    nameView.text = tagName
                }
                view.setOnClickListener {
                    viewModel?.tags?.let { tags ->
                        try {
                            val value = tags.value
                            value?.removeAt(index)
                            tags.value = value
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                binding.tagFloatLayout.addView(view)
            }
            // Clears the row click set in the empty state, so only the add view opens the picker.
            binding.tagLayout.setOnClickListener(null)
            binding.tagAddView.setOnClickListener {
                SelectTagActivity.startActivityForResult(this, 1, selectedTagList, 20)
            }
        }
    }

    private fun openUploadNotice() {
        // Nothing happens once the fragment is detached.
        val currentContext = context ?: return
        WebActivity.startActivity(currentContext, "上传须知", "https://support.gamestore.example/faqs/upload-notice")
    }

    private fun deleteGame(entity: EmulatorGameUpEntity) {
        LoadingDialog.showLoading(context, "正在删除游戏")
        // Sends a POST with action DelEmuUp and the entry's upId. parseData ignores the response
        // body and returns 0.
        HttpRequestFactory.createPostRequest(ApiUrls.BASE_URL, context)
            .E("Act", "DelEmuUp")
            .D("Id", entity.upId)
            .d(object : BaseBodyCallback<Int>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<Int>?) {
                    // onResult shows the server message, or a fallback text when it is empty, and
                    // always dismisses the loading dialog.
                    NormalUtil.showToast(
                        context,
                        message.takeIf { !it.isNullOrEmpty() } ?: "游戏删除失败"
                    )
                    LoadingDialog.dismissLoading(context)
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<Int>) {
                    // Code 0 returns RESULT_OK with action DelEmuUp and the deleted entry, then
                    // closes the screen. Other codes are passed to dispatchResult.
                    if (bodyEntity.code == 0) {
                        activity?.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("action", "DelEmuUp").putExtra("entity", entity)
                        )
                        NormalUtil.showToast(context, "游戏已删除")
                        LoadingDialog.dismissLoading(context)
                        activity?.onBackPressed()
                    } else {
                        dispatchResult(bodyEntity)
                    }
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): Int = 0
            })
    }

    private fun offShelfGame(entity: EmulatorGameUpEntity) {
        LoadingDialog.showLoading(context, "正在下架游戏")
        // Same request shape as deleteGame, but with the OffEmuUp action.
        HttpRequestFactory.createPostRequest(ApiUrls.BASE_URL, context)
            .E("Act", "OffEmuUp")
            .D("Id", entity.upId)
            .d(object : BaseBodyCallback<Int>() {
                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<Int>?) {
                    NormalUtil.showToast(
                        context,
                        message.takeIf { !it.isNullOrEmpty() } ?: "游戏下架失败"
                    )
                    LoadingDialog.dismissLoading(context)
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<Int>) {
                    if (bodyEntity.code == 0) {
                        NormalUtil.showToast(context, "游戏已下架")
                        activity?.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("action", "OffEmuUp").putExtra("entity", entity)
                        )
                        // The local status is changed so that refreshPublishButtons no longer sees
                        // a verified entry. The screen stays open and switches to the save layout
                        // with the delete action.
                        gameEntity?.status = getIntegerRes(R.integer.emulator_game_up_post_code_deleting)
                        LoadingDialog.dismissLoading(context)
                        refreshPublishButtons(false)
                    } else {
                        // A non-zero code goes to dispatchResult, as in deleteGame.
                        dispatchResult(bodyEntity)
                    }
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): Int = 0
            })
    }

    private fun showPublishConfirmDialog() {
        // The dialog can't be cancelled by a back press or a tap outside it, so the user must
        // choose one of the two buttons.
        AlertDialogFragment.Builder(context)
            .setMessage("提交成功后，管理员会在48小时内进行审核。是否继续提交更新？")
            .setNegativeButton("取消") { dialog, _ -> dialog?.dismiss() }
            .setPositiveButton("提交更新") { dialog, _ ->
                postData(true)
                dialog?.dismiss()
            }
            .setCancelable(false)
            .setOutsideCancelable(false)
            .showDialog(childFragmentManager)
    }

    private fun showDeleteConfirmDialog(entity: EmulatorGameUpEntity) {
        // As with the other dialogs, nothing is shown once the fragment is detached.
        val currentContext = context ?: return
        NormalUtil.showConfirmDialog(
            currentContext,
            null,
            "删除游戏后，游戏将无法恢复。是否确认删除？",
            "删除游戏",
            { deleteGame(entity) },
            "取消",
            { },
            false,
            false
        )
    }

    /**
     * Only set as the title-bar action for a verified entry, by refreshPublishButtons.
     */
    private fun showOffConfirmDialog(entity: EmulatorGameUpEntity) {
        val currentContext = context ?: return
        NormalUtil.showConfirmDialog(
            currentContext,
            null,
            "下架游戏后，再次发布需要重新审核。是否确认下架？",
            "下架游戏",
            { offShelfGame(entity) },
            "取消",
            { },
            false,
            false
        )
    }

    private fun showTipDialog() {
        val tipKey = "upload_editor_tip"
        // Once the flag has been saved as true, the tip is not shown again.
        if (AppSettings.getFlag(tipKey)) {
            return
        }
        NormalUtil.showCheckBoxDialog(
            context,
            null,
            "首次上传请仔细阅读上传须知，后续您也可以在本页面右上角查看。",
            "查看",
            { openUploadNotice() },
            "取消",
            { },
            true,
            true,
            "不再提示",
            { isChecked ->
                AppSettings.saveBoolean(tipKey, isChecked)
            }
        )
    }

    companion object {

        /**
         * Opens the editor in a ContainerActivity after the login check passes. A null entity
         * starts a new upload. The result comes back to the caller under requestCode.
         */
        fun startFragment(
            activity: Activity,
            requestCode: Int,
            entity: EmulatorGameUpEntity?
        ) {
            LoginUtil.checkLogin(activity, null, null, {
                Intent(activity, ContainerActivity::class.java).apply {
                    putExtra(
                        ContainerActivity.FRAGMENT,
                        EmulatorGameUploadEditorFragment::class.java.canonicalName
                    )
                    // This key must match the one read in onRestoreState.
                    putExtra(ContainerActivity.BUNDLE, Bundle().apply {
                        putSerializable("arg.app.model.key", entity)
                    })
                    activity.startActivityForResult(this, requestCode)
                }
            })
        }

        fun startFragment(
            fragment: Fragment,
            requestCode: Int,
            entity: EmulatorGameUpEntity?
        ) {
            // Does nothing when the fragment has no context. The result is delivered to the
            // fragment through its own startActivityForResult.
            fragment.context?.let { context ->
                LoginUtil.checkLogin(context, null, null, {
                    Intent(context, ContainerActivity::class.java).apply {
                        putExtra(
                            ContainerActivity.FRAGMENT,
                            EmulatorGameUploadEditorFragment::class.java.canonicalName
                        )
                        putExtra(ContainerActivity.BUNDLE, Bundle().apply {
                            putSerializable("arg.app.model.key", entity)
                        })
                        fragment.startActivityForResult(this, requestCode)
                    }
                })
            }
        }
    }
}
