/*
 * Builds a sharing form around one APK and posts it to SharingApi, either as a new resource or,
 * with a positive id, as an edit that loadDetail fills in first. Picking an app reads the package,
 * saves its icon as a PNG in the cache folder and, in apkJob, hashes the file and uploads it to
 * BCE unless a cached link exists for that MD5. missingField decides both the submit button's
 * alpha and the toast on submit; its checks run in a fixed order, so the first gap in the form is
 * what the user sees. On submit, screenshot and icon paths without an uploaded URL go to
 * TaggedPhotoUploadTask through uploadHandler, and submitSharing posts the form with the URLs from
 * pathUrlMap.
 */
package com.norvinor.market.main.ui.sharing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import api.SharingApi
import app.api.BceTokenApi
import app.callback2.BaseBodyCallback
import app.common.MenuCatalog
import app.store.IntentDataStore
import app.upload.TaggedPhotoUploadTask
import app.upload.UploadResultHandler
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.core.kotlin.megabytesToBytes
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.LayoutSharingUploadTagLayoutBinding
import com.norvinor.market.databinding.SharingActivityUploadBinding
import com.norvinor.market.main.entity.SharingDetailEntity
import com.norvinor.market.main.ui.SelectUserAppActivity
import com.norvinor.market.ui.adapter.ImageGridAdapter
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.bce.BCEUtils
import com.norvinor.market.util.io.BitmapSaver
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper
import java.io.File

/**
 * Uploads a resource (an app's APK with its screenshots, tags, language, charge and texts), or
 * edits one already uploaded when started with its id. The APK goes to BCE as soon as it is
 * picked; the screenshots and the icon are uploaded on submit, then the form is posted.
 */
class SharingUploadActivity : BaseBindingActivity<SharingActivityUploadBinding>() {

    companion object Launcher {
        /**
         * Request codes for the app picker, the tag picker and the photo picker, told apart in
         * onActivityResult.
         */
        private const val REQUEST_APP = 1
        private const val REQUEST_TAG = 2
        private const val REQUEST_PHOTO = 3
        /**
         * At most nine screenshots.
         */
        private const val MAX_PHOTO_COUNT = 9

        fun startActivityForResult(activity: Activity, requestCode: Int) {
            // An id of 0 opens an empty form for a new upload.
            startActivityForResult(activity, 0L, requestCode)
        }

        /** A positive [id] opens the resource with that id for editing. */
        fun startActivityForResult(activity: Activity, id: Long, requestCode: Int) {
            val intent = Intent(activity, SharingUploadActivity::class.java)
            intent.putExtra("intent.sharing_id", id)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 0 for a new upload; a positive value means editing and is sent as UpId.
     */
    private var sharingId = 0L
    /**
     * Starts at 1 and changes only from a loaded detail; it is passed to the tag picker and posted
     * as ClassType.
     */
    private var classType = 1
    private var apkFile: File? = null
    private var appName: String? = null
    /**
     * Package name of the chosen app, posted as PackageName.
     */
    private var packageName2: String? = null
    private var versionName: String? = null
    private var versionCode = 0L
    private var fileSize = 0L
    private var language: String? = null
    private var chargeType: String? = null
    /**
     * Kept in the order chosen and posted joined with "|".
     */
    private val selectedTags = mutableListOf<String>()

    /** Local paths (or, when editing, the URLs already uploaded) of the screenshots, in order. */
    val screenshotPaths = mutableListOf<String>()
    /** Local file of the app's icon, uploaded after the screenshots. */
    var iconPath: String? = null
    /** Uploaded URL of each screenshot or icon path. */
    val pathUrlMap = mutableMapOf<String, String?>()
    /**
     * MD5 of the APK, computed on the IO dispatcher; it also keys the cached BCE link and token.
     */
    var apkMd5: String? = null
    /** BCE address of the uploaded APK; blank until the upload finishes. */
    var uploadedFileLink: String = ""
    /**
     * Cleared when a new APK is picked; while it is non-blank and no link exists, missingField
     * shows it and refreshSelectedApp shows 上传失败.
     */
    var errorMessage: String? = ""

    private var photoAdapter: ImageGridAdapter? = null
    /**
     * Cancelled when another APK is picked or the app is cleared, together with the BCE upload.
     */
    private var apkJob: Job? = null

    /**
     * Created on the first submit that needs image uploads; its listener is given this activity.
     */
    private val uploadHandler by lazy {
        UploadResultHandler().apply { setListener(UploadResultListener(this@SharingUploadActivity)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharingId = intent.getLongExtra("intent.sharing_id", 0L)
        TitleBarHelper(this).updateTitle(if (sharingId > 0) "编辑资源" else "上传资源", false)
        mBinding.selectLayout.setOnClickListener {
            if (!isClickInterval()) SelectUserAppActivity.startActivityForResult(this, REQUEST_APP)
        }
        mBinding.apkCloseView.setOnClickListener { clearSelectedApp() }
        mBinding.tagLayout.setOnClickListener { openTagSelect() }
        mBinding.tagAddView.setOnClickListener { openTagSelect() }
        mBinding.languageLayout.setOnClickListener {
            // Names come from the "Language" menu group; a null name becomes an empty string and a
            // missing group gives an empty list.
            val names = MenuCatalog.buildMenuGroup("Language")?.menuList?.map { it.name ?: "" }.orEmpty()
            choose("游戏语言", names) { language = it; refreshForm() }
        }
        mBinding.chargeLayout.setOnClickListener {
            choose("资费", listOf("免费", "内购", "付费")) { chargeType = it; refreshForm() }
        }
        // The counter shows length over limit, for example 37/500; each change also rechecks the
        // submit button.
        watchCount(mBinding.contentEditView, mBinding.contentCountView, 500)
        watchCount(mBinding.reasonEditView, mBinding.reasonCountView, 100)
        mBinding.bottomActionLayout.setOnClickListener { onSubmitClick() }
        setupPhotos()
        refreshSelectedApp()
        // Runs before any detail arrives, so an edit first shows the empty form.
        refreshForm()
        if (sharingId > 0) {
            loadDetail()
        }
    }

    private fun setupPhotos() {
        val recyclerView = mBinding.photoRecyclerView
        // Three columns, matching columnCount below.
        recyclerView.setVerticalLayout(3)
        recyclerView.isNestedScrollingEnabled = false
        val builder = ImageGridAdapter.GridBuilder()
        // screenshotPaths is handed to the builder, and every later change to it is followed by
        // notifyDataSetChanged.
        builder.imagePaths = screenshotPaths
        builder.enableClick = true
        builder.cornerRadius = resources.getDimension(R.dimen.dp_10)
        builder.maxCount = MAX_PHOTO_COUNT
        builder.columnCount = 3
        builder.showDeleteButton = true
        builder.showAddButton = true
        builder.horizontalSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)
        builder.verticalSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)
        builder.setRatio(1, 1)
        val adapter = ImageGridAdapter(builder)
        recyclerView.adapter = adapter
        adapter.itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            PhotoPagerPreviewerDialogFragment.newInstance(screenshotPaths, position, "directory_locale")
                .showIn(supportFragmentManager)
        }
        adapter.addClickListener = AdapterView.OnItemClickListener { _, _, _, _ -> choosePhotos() }
        adapter.deleteClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            if (position in screenshotPaths.indices) {
                screenshotPaths.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        }
        photoAdapter = adapter
    }

    private fun choosePhotos() {
        // With nine screenshots already chosen the picker does not open.
        if (screenshotPaths.size >= MAX_PHOTO_COUNT) {
            NormalUtil.showToast(this, "您已经选择了${MAX_PHOTO_COUNT}张图片，不能再多选了！")
            return
        }
        // Only JPEG, GIF and PNG images up to 2 MB can be picked, without the camera.
        Matisse.from(this)
            .choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
            .theme(if (isDarkMode()) R.style.Matisse_Dracula else R.style.Matisse_Zhihu)
            .showSingleMediaType(true)
            .countable(true)
            .addSizeFilter(megabytesToBytes(2L))
            .capture(false)
            .maxSelectable(MAX_PHOTO_COUNT - screenshotPaths.size)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_PHOTO)
    }

    private fun openTagSelect() {
        if (!isClickInterval()) {
            // The current tags are passed so the picker opens with them; its result comes back
            // through IntentDataStore under REQUEST_TAG.
            SelectTagActivity.startActivityForResult(this, classType, selectedTags, REQUEST_TAG)
        }
    }

    private fun choose(title: String, items: List<String>, onChosen: (String) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> onChosen(items[which]) }
            .show()
    }

    private fun watchCount(editView: EditText, countView: TextView, max: Int) {
        countView.text = "${editView.length()}/$max"
        editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null text counts as length 0.
                countView.text = "${s?.length ?: 0}/$max"
                refreshSubmitButton()
            }
        })
    }

    /** Fills the form from the resource being edited; its files count as already uploaded. */
    private fun loadDetail() {
        mBinding.swipeRefreshPagerLayout.showLoading()
        HttpRequestFactory.createPostRequest(SharingApi.URL, this)
            .params("Act", "Detail")
            .params("UpId", sharingId)
            .execute(object : BaseBodyCallback<SharingDetailEntity>() {
                override fun parseData(data: JSON?, parseObject: JSONObject): SharingDetailEntity? {
                    return data?.let { JsonUtils.fromJson(it.toJSONString(), SharingDetailEntity::class.java) }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<SharingDetailEntity>) {
                    val detail = bodyEntity.body ?: return
                    mBinding.swipeRefreshPagerLayout.showSuccess()
                    bindDetail(detail)
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<SharingDetailEntity>?) {
                    if (isFinishing || isDestroyed) return
                    NormalUtil.showDialog(
                        this@SharingUploadActivity, null, message ?: "获取资源信息失败", "知道了",
                        RequestSharingErrorAction(this@SharingUploadActivity), null, null, false, false
                    )
                }
            })
    }

    private fun bindDetail(detail: SharingDetailEntity) {
        classType = detail.classType
        appName = detail.name
        packageName2 = detail.packageName
        versionName = detail.versionName
        // The detail's version code is widened to Long to match the field.
        versionCode = detail.versionCode.toLong()
        fileSize = detail.fileSize ?: 0L
        apkMd5 = detail.md5
        // An existing link counts as an upload already done, so an edit passes that check without
        // a new APK.
        uploadedFileLink = detail.fileLink ?: ""
        language = detail.language
        chargeType = detail.chargeType
        // A blank icon path is ignored; a remote icon maps to itself in pathUrlMap, so it is not
        // uploaded again.
        detail.iconPath?.takeIf { it.isNotBlank() }?.let {
            iconPath = it
            pathUrlMap[it] = it
        }
        selectedTags.clear()
        // "a|b||c" gives the tags a, b and c; empty parts are dropped.
        detail.tags?.split("|")?.filter { it.isNotBlank() }?.let { selectedTags.addAll(it) }
        screenshotPaths.clear()
        // Screenshots are split the same way, and each URL maps to itself so only images added
        // later get uploaded.
        detail.screenshot?.split("|")?.filter { it.isNotBlank() }?.forEach {
            screenshotPaths.add(it)
            pathUrlMap[it] = it
        }
        photoAdapter?.notifyDataSetChanged()
        mBinding.contentEditView.setText(detail.intro)
        mBinding.reasonEditView.setText(detail.reason)
        refreshSelectedApp()
        refreshForm()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_APP -> {
                // A local package comes back as "path", an installed app as "package_name".
                val path = data.getStringExtra("path") ?: data.getStringExtra("package_name")?.let {
                    try {
                        // sourceDir is the installed app's APK path; an unknown package ends in
                        // null and the toast below.
                        packageManager.getApplicationInfo(it, 0).sourceDir
                    } catch (e: Exception) {
                        null
                    }
                }
                if (path.isNullOrBlank()) {
                    NormalUtil.showToast(this, "无法读取该应用的安装包")
                } else {
                    onApkSelected(File(path))
                }
            }
            REQUEST_TAG -> {
                // No stored JSON for the key leaves the tags unchanged.
                val json = IntentDataStore.take(data.getLongExtra("key", 0L)) ?: return
                selectedTags.clear()
                // The returned list replaces the whole selection; a list that cannot be parsed
                // gives no tags.
                selectedTags.addAll(JsonUtils.fromJsonList(json, String::class.java).orEmpty())
                refreshForm()
            }
            REQUEST_PHOTO -> {
                // New picks are appended after the current screenshots; the picker's maxSelectable
                // kept the total at nine.
                screenshotPaths.addAll(Matisse.obtainPathResult(data).orEmpty())
                photoAdapter?.notifyDataSetChanged()
                refreshSubmitButton()
            }
        }
    }

    /** Reads the package, keeps its icon as a PNG file and starts the APK upload. */
    private fun onApkSelected(file: File) {
        // A package that cannot be read shows a toast and keeps the earlier selection.
        val appModel = DeviceUtil.getApkAppModel(this, file.absolutePath)
        if (appModel == null) {
            NormalUtil.showToast(this, "无法解析该安装包")
            return
        }
        apkFile = file
        appName = appModel.appName
        packageName2 = appModel.packageName
        versionName = appModel.versionName
        versionCode = appModel.versionCode
        fileSize = file.length()
        // The link and error are cleared so the form waits for this APK's upload.
        uploadedFileLink = ""
        errorMessage = ""
        // The icon is saved as a PNG at quality 100 under a timestamped name; it has no URL in
        // pathUrlMap yet, so submit uploads it.
        iconPath = DeviceUtil.getApkIcon(this, file.absolutePath)?.let { icon ->
            BitmapSaver.saveBitmap(
                icon.toBitmap(), File(cacheDir, "sharing_icon_${System.currentTimeMillis()}.png").absolutePath,
                100, Bitmap.CompressFormat.PNG
            )?.absolutePath
        }
        refreshSelectedApp()
        updateUploadProgress(0f)
        // Any earlier hash job and BCE upload are stopped before the new file's job starts.
        apkJob?.cancel()
        BCEUtils.cancelUpload()
        apkJob = lifecycleScope.launch(Dispatchers.IO) {
            val md5 = FileUtils.getFileMd5(file)
            // If another APK was picked while hashing, the job stops here, so a stale MD5 never
            // reaches apkMd5.
            ensureActive()
            apkMd5 = md5
            val cachedPath = BCEUtils.getCachedPath(md5)
            // A cached link for the same MD5 skips the upload and shows 100%.
            if (!cachedPath.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    uploadedFileLink = cachedPath
                    updateUploadProgress(100f)
                    refreshSubmitButton()
                }
                return@launch
            }
            val token = try {
                // A cached token is tried before fetching a new one.
                BCEUtils.getCachedToken(md5) ?: BceTokenApi.fetchBceToken(md5).await().data
            } catch (e: Exception) {
                // If the job was cancelled during the fetch this throws, so no error is reported
                // for a stale file.
                ensureActive()
                UploadErrorCallback(this@SharingUploadActivity).invoke(Throwable(e.errorMessage()))
                return@launch
            }
            // A response without token data is reported as 获取上传凭证失败.
            if (token == null) {
                UploadErrorCallback(this@SharingUploadActivity).invoke(Throwable("获取上传凭证失败"))
                return@launch
            }
            // The token is cached under the MD5 for later uploads of the same file.
            BCEUtils.cacheToken(md5, token)
            ensureActive()
            uploadApkFile(file, token)
        }
    }

    private fun clearSelectedApp() {
        apkJob?.cancel()
        BCEUtils.cancelUpload()
        apkFile = null
        appName = null
        packageName2 = null
        apkMd5 = null
        uploadedFileLink = ""
        iconPath = null
        refreshSelectedApp()
        refreshSubmitButton()
    }

    fun updateUploadProgress(progress: Float) {
        // The float is truncated and clamped: 57.8 shows 57%, and 120 shows 100%.
        val percent = progress.toInt().coerceIn(0, 100)
        mBinding.uploadProgressBar.setProgress(percent)
        mBinding.progressBar.setProgress(percent)
        mBinding.progressTextView.text = "$percent%"
        mBinding.progressStatusView.text = if (percent >= 100) "上传完成" else "正在上传"
    }

    fun refreshSelectedApp() {
        // With no app chosen the picker prompt comes back and the APK row is emptied.
        if (appName.isNullOrBlank()) {
            mBinding.selectTitleView.text = "选择应用"
            mBinding.selectSubtitleView.text = "从已安装的应用或本地安装包中选择"
            mBinding.apkTitleView.text = ""
            mBinding.apkSizeView.text = ""
            mBinding.apkCloseView.setGone()
            mBinding.apkIconView.setImageDrawable(null)
            return
        }
        mBinding.selectTitleView.text = appName
        mBinding.selectSubtitleView.text = "版本：${versionName ?: ""}"
        mBinding.apkTitleView.text = appName
        mBinding.apkSizeView.text = android.text.format.Formatter.formatFileSize(this, fileSize)
        mBinding.apkCloseView.setVisible()
        GlideImageLoader.loadAppIcon(this, iconPath, mBinding.apkIconView, resources.getDimensionPixelSize(R.dimen.dp_10))
        // A finished link shows 100% and a recorded error shows 上传失败; otherwise the progress is
        // left as it is.
        if (uploadedFileLink.isNotBlank()) {
            updateUploadProgress(100f)
        } else if (!errorMessage.isNullOrBlank()) {
            mBinding.progressStatusView.text = "上传失败"
        }
    }

    private fun refreshForm() {
        mBinding.languageTextView.text = language ?: "请选择"
        mBinding.chargeTextView.text = chargeType ?: "请选择"
        // The tag views are rebuilt from scratch on every call.
        mBinding.tagFloatLayout.removeAllViews()
        val inflater = LayoutInflater.from(this)
        selectedTags.toList().forEach { tag ->
            val tagBinding = LayoutSharingUploadTagLayoutBinding.inflate(inflater, mBinding.tagFloatLayout, false)
            tagBinding.nameView.text = tag
            tagBinding.closeView.setOnClickListener {
                // Removing a tag redraws the whole group and rechecks the submit button.
                selectedTags.remove(tag)
                refreshForm()
            }
            mBinding.tagFloatLayout.addView(tagBinding.root)
        }
        mBinding.tagTextView.text = if (selectedTags.isEmpty()) "请选择标签" else ""
        refreshSubmitButton()
    }

    /**
     * The first failing check wins: with the APK uploaded but neither tags nor language chosen,
     * the message is 请选择标签; the intro text is not required.
     */
    private fun missingField(): String? = when {
        appName.isNullOrBlank() -> "请选择要上传的应用"
        // A blank link shows the upload error if one is recorded, otherwise the waiting text.
        uploadedFileLink.isBlank() -> if (errorMessage.isNullOrBlank()) "安装包正在上传，请稍候" else errorMessage
        selectedTags.isEmpty() -> "请选择标签"
        language.isNullOrBlank() -> "请选择语言"
        chargeType.isNullOrBlank() -> "请选择资费"
        screenshotPaths.isEmpty() -> "请添加截图"
        mBinding.reasonEditView.text.isNullOrBlank() -> "请填写推荐理由"
        !mBinding.checkBox.isChecked -> "请阅读并同意上传协议"
        else -> null
    }

    fun refreshSubmitButton() {
        // The button stays tappable at half alpha, and a tap then shows the missing field.
        mBinding.bottomActionLayout.alpha = if (missingField() == null) 1f else 0.5f
    }

    private fun onSubmitClick() {
        if (isClickInterval()) return
        val missing = missingField()
        if (missing != null) {
            NormalUtil.showToast(this, missing)
            return
        }
        // The icon goes last, after the screenshots.
        val paths = screenshotPaths.toMutableList()
        iconPath?.let { paths.add(it) }
        // When every path already has a URL, as in an edit with no new images, the form is posted
        // straight away.
        if (paths.all { !pathUrlMap[it].isNullOrBlank() }) {
            submitSharing()
            return
        }
        LoadingDialog.showActivityLoading(this, "正在上传图片...")
        // The task receives pathUrlMap, which submitSharing later reads for the uploaded URLs.
        uploadHandler.post(TaggedPhotoUploadTask(this, "Up", uploadHandler, paths, pathUrlMap))
    }

    /** Posts the form once every screenshot and the icon have an uploaded URL. */
    fun submitSharing() {
        val request = HttpRequestFactory.createPostRequest(SharingApi.URL, this)
            .params("Act", "PostUp")
            .params("Name", appName ?: "")
            .params("ClassType", classType)
            .params("PackageName", packageName2 ?: "")
            .params("VersionName", versionName ?: "")
            .params("VersionCode", versionCode)
            .params("FileSize", fileSize)
            .params("FileLink", uploadedFileLink)
            .params("MD5", apkMd5 ?: "")
            .params("IconPath", iconPath?.let { pathUrlMap[it] } ?: "")
            .params("Screenshot", screenshotPaths.joinToString("|") { pathUrlMap[it] ?: "" })
            .params("Tags", selectedTags.joinToString("|"))
            .params("Language", language ?: "")
            .params("ChargeType", chargeType ?: "")
            .params("Intro", mBinding.contentEditView.text.toString())
            .params("Reason", mBinding.reasonEditView.text.toString())
        // UpId is sent only for edits, so a new upload carries no id.
        if (sharingId > 0) {
            request.params("UpId", sharingId)
        }
        LoadingDialog.showActivityLoading(this, "正在提交...")
        request.execute(object : BaseBodyCallback<String>() {
            override fun parseData(data: JSON?, parseObject: JSONObject): String? = data?.toJSONString()

            override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                LoadingDialog.dismissActivityLoadingDelayed(this@SharingUploadActivity)
                // The OK result is set before the dialog, so the caller gets it whenever the
                // activity finishes.
                setResult(Activity.RESULT_OK)
                NormalUtil.showDialog(
                    this@SharingUploadActivity, null, bodyEntity.message ?: "提交成功，请等待审核", "知道了",
                    PostSharingSuccessAction(this@SharingUploadActivity), null, null, false, false
                )
            }

            override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<String>?) {
                LoadingDialog.dismissActivityLoadingDelayed(this@SharingUploadActivity)
                // A failure shows the server message, or 提交失败 when there is none.
                NormalUtil.showToast(this@SharingUploadActivity, message ?: "提交失败")
            }
        })
    }
}
