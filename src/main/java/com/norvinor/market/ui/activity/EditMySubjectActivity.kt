/*
 * Screen that creates a subject or edits an existing one, chosen by intent extras. A new subject
 * is checked and appended to the JSON list kept by AppSettings. An edit either posts the new title
 * and content to the server or, for a local subject, changes the matching entry of that list and
 * saves the list again. A cover goes through the picker (request 1), the crop (request 2) and
 * handleImageResult, which writes a JPEG and then keeps its path, uploads it or replaces the local
 * cover. Results go back through setResult, with the edited entity in the data extra on edits.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.SubjectTypeFilterDialog
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.android.SensitiveWordChecker
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

import app.activities.AppSettings
import app.storage.AppFileUtils
import settings.SettingsKeys
import app.callback2.ErrorToastCallback
import model.HttpResponse
import net2.HttpRequestFactory
import config.HttpConfig
import ui.titlebar.TitleBarHelper
import com.lxj.xpopup.XPopup

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Response

/**
 * Edit my subject, supports creating and modifying
 */
class EditMySubjectActivity : BaseActivity() {
    private lateinit var nameView: EditText
    private lateinit var descriptionView: EditText
    private lateinit var cleanView: View
    private lateinit var countView: TextView

    private var layoutInflater2: LayoutInflater? = null

    private lateinit var typeParentView: View
    private lateinit var typeView: View
    lateinit var subjectTypeView: TextView
    private lateinit var addCoverView: View
    private lateinit var addImageView: ImageView
    private lateinit var addHintView: TextView
    lateinit var coverView: ImageView
    private lateinit var confirmView: View

    /**
     * The subject being edited; null in create mode. For local edits onCreate swaps it for the
     * matching element of localThematics, so changes made to it also land in the list that gets
     * saved.
     */
    private var editingThematic: ThematicEntity? = null
    /**
     * Set from the create extra; decides between appending a new subject and editing
     * editingThematic.
     */
    private var isCreate = false
    /**
     * Set from the is_local extra; when true, edits are saved through AppSettings instead of sent
     * to the server.
     */
    private var isLocal = false

    /**
     * Label of the chosen type, written by SubjectTypeCallback; it stays empty until the user
     * picks one, and creation is refused while it is empty.
     */
    var subjectType: String = ""
    /**
     * Path of the JPEG written by handleImageResult in create mode; it stays empty when no cover
     * was picked and is stored as the new subject's cover as it is.
     */
    private var coverPath: String = ""
    /**
     * Full local subject list, loaded only for local edits; the whole list is serialized again
     * after each local change.
     */
    private var localThematics: List<ThematicEntity>? = null
    private var popupView: BasePopupView? = null

    /**
     * Posts the new title and content for a server-side subject. On code 0 it copies them into
     * editingThematic, returns that entity in the data extra with RESULT_OK and closes; any other
     * code shows the server message and keeps the screen open.
     */
    private fun updateAlbum(albumId: Long, title: String, content: String) {
        val url = HttpRequestFactory.createPostRequest(HttpConfig.authority, mBaseActivity)
            .E("Act", "EditAlbum")
            .D("AlbumId", albumId)
            .E("UserId", AppSettings.getUserKey())
            .E("Title", title)
            .E("Content", content)
        url.d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
            // A missing body yields an empty BaseEntity instead of being parsed.
            override fun convertResponse(response: Response): BaseEntity? {
                val entity = BaseEntity()
                if (response.body() != null) {
                    entity.parseResult(response.body()!!.string())
                }
                return entity
            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                if (response.body()!!.code == 0) {
                    NormalUtil.showToast(mBaseActivity, "修改成功")
                    editingThematic!!.thematicTitle = title
                    editingThematic!!.thematicContent = content
                    val intent = Intent()
                    intent.putExtra("data", editingThematic)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    NormalUtil.showToast(mBaseActivity, response.body()!!.message)
                }
            }
        })
    }

    /**
     * Sends the cropped cover file for a server-side subject. On code 0, if the file still exists,
     * Glide loads it into CoverImageTarget, which shows it and then deletes the file; otherwise
     * the server message is shown.
     */
    private fun uploadAlbumCover(albumId: Long, file: File) {
        val url = HttpRequestFactory.createPostRequest(SettingsKeys.authority, mBaseActivity)
            .E("Act", "editAlbumCover")
            .E("UserId", AppSettings.getUserKey())
            .D("AlbumId", albumId)
            .J("Cover", file)
        url.d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): BaseEntity? {
                val entity = BaseEntity()
                entity.parseResult(response.body()!!.string())
                return entity
            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                if (response.body()!!.code == 0) {
                    NormalUtil.showToast(mBaseActivity, "图片上传成功")
                    if (file.exists()) {
                        Glide.with(mBaseActivity).load(file).into(CoverImageTarget(this@EditMySubjectActivity, file))
                    }
                } else {
                    NormalUtil.showToast(mBaseActivity, response.body()!!.message)
                }
            }
        })
    }

    private fun onCoverClick(v: View) {
        showCoverPickDialog()
    }

    /**
     * Opens the type popup below subjectTypeView with at most dp_330 of height, passing the
     * current selection and the list; SubjectTypeCallback receives the user's choice. The cast
     * holds because onCreate builds the list as an ArrayList.
     */
    private fun onSubjectTypeClick(list: List<String>, v: View) {
        popupView = XPopup.Builder(mBaseActivity)
            .atView(subjectTypeView)
            .isDestroyOnDismiss(true).dismissOnBackPressed(true).dismissOnTouchOutside(true).isRequestFocus(false)
            .maxHeight(mBaseActivity.resources.getDimensionPixelOffset(R.dimen.dp_330))
            .isViewMode(false)
            .popupPosition(PopupPosition.Bottom).hasShadowBg(false)
            .asCustom(
                SubjectTypeFilterDialog(
                    mBaseActivity,
                    subjectType, list as ArrayList<String>, SubjectTypeCallback(this)
                )
            )
        popupView?.show()
    }

    /**
     * Checks the form and saves. Create mode checks, in order, a non-empty name, no stored subject
     * with the same title, a chosen type and a non-empty description, then appends a new entity.
     * Edit mode checks name and description, strips spaces, needs at least 10 characters left and
     * no sensitive word, then saves remotely or locally. Each failed check shows a toast and
     * returns without saving.
     */
    private fun onConfirmClick(v: View) {
        if (isCreate) {
            val name = nameView.text.toString()
            if (StringUtil.isNullOrEmpty(name)) {
                NormalUtil.showToast(mBaseActivity, "请输入专题名称")
                return
            } else {
                val jsonStr = AppSettings.getMySubject()
                val subjects: MutableList<ThematicEntity> = if (jsonStr.isNullOrEmpty())
                    ArrayList<ThematicEntity>()
                else
                    JsonUtils.fromJsonList(jsonStr, ThematicEntity::class.java) ?: ArrayList()
                // Exact title comparison against every stored subject; one match is enough to
                // reject the name.
                var flag = false
                for (item in subjects) {
                    if (item.thematicTitle == name) {
                        flag = true
                    }
                }
                if (flag) {
                    NormalUtil.showToast(mBaseActivity, "已有同名专题,请填写其他名称")
                    return
                } else {
                    if (subjectType.isEmpty()) {
                        NormalUtil.showToast(mBaseActivity, "请选择专题类型")
                        return
                    } else {
                        // Maps the three labels offered in onCreate to style codes 0, 1 and 3; a
                        // label outside them leaves -1.
                        var type: Int = -1
                        when (subjectType) {
                            "标准专题" -> {
                                type = 0
                            }
                            "大图专题" -> {
                                type = 1
                            }
                            "移植游戏专题" -> {
                                type = 3
                            }
                        }
                        val content = descriptionView.text.toString()
                        if (StringUtil.isNullOrEmpty(content)) {
                            NormalUtil.showToast(mBaseActivity, "简介内容不能为空")
                            return
                        }
                        val entity = ThematicEntity()
                        // The creation time in milliseconds serves as the id of the new local
                        // subject.
                        entity.thematicId = System.currentTimeMillis()
                        entity.thematicTitle = name
                        entity.style = type
                        entity.thematicContent = content
                        entity.thematicCover = coverPath
                        subjects.add(entity)
                        AppSettings.setMySubject(JsonUtils.toJson(subjects))
                        // No data extra on create: the caller only learns that the stored list
                        // changed.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        } else {
            val name = nameView.text.toString()
            if (StringUtil.isNullOrEmpty(name)) {
                NormalUtil.showToast(mBaseActivity, "请输入专题名称")
                return
            }
            var content = descriptionView.text.toString()
            if (StringUtil.isNullOrEmpty(content)) {
                NormalUtil.showToast(mBaseActivity, "简介内容不能为空")
                return
            }
            // Only ASCII spaces are removed, and the stripped text is what gets saved: "hello
            // world" becomes "helloworld", 10 characters, which passes; "hi there" leaves 7 and is
            // rejected.
            content = content.replace(" ", "")
            if (content.length < 10) {
                NormalUtil.showToast(
                    mBaseActivity,
                    "简介内容至少" +
                            10 +
                            "个字"
                )
                return
            }
            if (SensitiveWordChecker.containsSensitiveWord(
                    content,
                    SensitiveWordChecker.MATCH_TYPE_MIN
                )
            ) {
                NormalUtil.showToast(mBaseActivity, "您输入的内容包含敏感字符，请确认后重新填写")
                return
            }
            // Remote subjects close only after the server accepts the change in updateAlbum; local
            // ones close right away.
            if (!isLocal) {
                updateAlbum(editingThematic!!.thematicId, name, content)
            } else {
                editingThematic!!.thematicContent = content
                editingThematic!!.thematicTitle = name
                // This persists the edit because editingThematic is the element inside
                // localThematics, swapped in by onCreate.
                AppSettings.setMySubject(JsonUtils.toJson(localThematics))
                NormalUtil.showToast(mBaseActivity, "修改成功")
                val intent = Intent()
                intent.putExtra("data", editingThematic)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Shows the cover size advice. Confirming opens an image picker with request code 1, and falls
     * back to an ACTION_GET_CONTENT chooser if the media-store pick cannot be started. Both paths
     * report back through onActivityResult.
     */
    private fun showCoverPickDialog() {
        NormalUtil.showAlertDialog(
            mBaseActivity,
            "提示",
            "建议上传800*400图片可以显示高清效果\n色彩包含过多白色的封面无法通过审核",
            "确定",
            {
// 版本号4.4以上打开媒体库
                if (isOsVersionAtLeast(19)) {
                    try {
                        val openAlbumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(openAlbumIntent, 1)
                    } catch (e: Exception) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_GET_CONTENT
                        startActivityForResult(intent, 1)
                    }
                } else {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    startActivityForResult(intent, 1)
                }
            }, null, null
        )
    }

    /**
     * Asks a crop activity to cut the picked image to 2:1 at 800 by 400, the size suggested in the
     * cover dialog, and to write a JPEG to small.jpg under external storage. Request code 2 then
     * reads that file back through tempImageUri.
     */
    private fun cropImage(uri: Uri?) {
        if (uri == null) {
            NormalUtil.showToast(mBaseActivity, "图片返回信息出错，请稍后再试")
            return
        }

        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 2)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 800)
        intent.putExtra("outputY", 400)

        // Kept in the companion so the crop result can find the output file; the same path is
        // reused and overwritten on every crop.
        tempImageUri = Uri
            .parse(
                "file:///" + Environment.getExternalStorageDirectory().path + "/small.jpg"
            )

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("output", tempImageUri)
        startActivityForResult(intent, 2)

    }

    /**
     * Only RESULT_OK is handled. Code 1 (picker) goes on to cropping, and if starting the crop
     * throws, the picked image is used uncropped. Code 3 crops tempImageUri with the same
     * fallback. Code 2 (crop done) reads the crop output from tempImageUri, not from data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //获取原始文件路径
                try {
                    // A null data makes this throw; the catch then does nothing because data is
                    // null.
                    cropImage(data!!.data)
                } catch (e: Exception) {
                    if (data != null) {
                        handleImageResult(data, true)
                    }
                }
            }

            if (requestCode == 3) {
                try {
                    cropImage(tempImageUri)
                } catch (e: Exception) {
                    if (data != null) {
                        handleImageResult(data, false)
                    }
                }
            }

            if (requestCode == 2) {
                if (tempImageUri != null) {
                    handleImageResult(data, false)
                }
            }
        }
    }

    /**
     * Decodes either the picked uri or the crop output and saves it as a JPEG named by the current
     * millis under samplebox/images of the app storage path. It then applies the file by mode:
     * create keeps the path for onConfirmClick, a remote edit uploads it, and a local edit
     * replaces the stored cover at once.
     */
    private fun handleImageResult(data: Intent?, isALBUM: Boolean) {
        var bitmap: Bitmap? = null

        if (isALBUM) {
            bitmap = decodeUri(data!!.data)
        } else {
            bitmap = decodeUri(tempImageUri)
        }

        val detime = System.currentTimeMillis().toString()
        // Null when storage is not mounted, the bitmap could not be decoded, or writing failed.
        val imagePath = writeBitmapToFile(
            bitmap, AppFileUtils.getExternalStoragePath(mBaseActivity)
                    + "/samplebox/images/", detime
        )
        if (isCreate) {
            coverPath = imagePath!!
            val bitmap = BitmapFactory.decodeFile(imagePath)
            coverView.setImageBitmap(bitmap)
            // Switches the add-cover overlay to its has-cover look with a white icon and hint;
            // onCreate applies the same set for existing covers.
            addCoverView.setBackgroundResource(R.drawable.bg_alpha_50_000000_10)
            addImageView.setColorFilter(mBaseActivity.resources.getColor(R.color.white))
            addHintView.setTextColor(mBaseActivity.resources.getColor(R.color.white))
            addHintView.text = "点击重新上传专题封面图"
        } else {
            if (!isLocal) {
                val file = File(imagePath!!)
                if (file.exists()) {
                    // Skipped if the file was not written; nothing is uploaded or shown then.
                    uploadAlbumCover(editingThematic!!.thematicId, file)
                }
            } else {
                if (imagePath == null) {
                    return
                }
                // The previous local cover file is deleted before its path is replaced, so the
                // replaced file does not stay behind.
                if (!StringUtil.isNullOrEmpty(editingThematic!!.thematicCover)) {
                    val oldFile = File(
                        editingThematic!!.thematicCover
                    )
                    if (oldFile.exists()) {
                        oldFile.delete()
                    }
                }
                AppLogger.info("imagePath=" + imagePath)
                editingThematic!!.thematicCover = imagePath
                val bitmap = BitmapFactory.decodeFile(editingThematic!!.thematicCover)
                coverView.setImageBitmap(bitmap)
                addCoverView.setBackgroundResource(R.drawable.bg_alpha_50_000000_10)
                addImageView.setColorFilter(mBaseActivity.resources.getColor(R.color.white))
                addHintView.setTextColor(mBaseActivity.resources.getColor(R.color.white))
                addHintView.text = "点击重新上传专题封面图"
                // Saves the whole list here, so a local cover change is stored without pressing
                // confirm, unlike the title and description.
                AppSettings.setMySubject(JSON.toJSONString(localThematics))
                NormalUtil.showToast(mBaseActivity, "保存成功")
            }
        }

    }

    /**
     * Reads the image through the content resolver and closes the stream via use. A missing file
     * gives null; a null uri throws.
     */
    private fun decodeUri(uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = contentResolver.openInputStream(uri!!)?.use { BitmapFactory.decodeStream(it) }
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        }

        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_mysubject)

        layoutInflater2 =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The entity comes as a Serializable extra; createEditSubjectIntent puts a copy of the
        // caller's entity there.
        editingThematic = intent.getSerializableExtra("data") as ThematicEntity?
        isLocal = intent.getBooleanExtra("is_local", false)
        isCreate = intent.getBooleanExtra("create", false)
        // For local edits, the intent's copy is replaced with the stored element of equal id so
        // that edits go into localThematics. If several match, the last one wins; with no match
        // the copy stays.
        if (isLocal && editingThematic != null) {
            var localJsonStr = AppSettings.getMySubject()
            if (!TextUtils.isEmpty(localJsonStr)) {
                localThematics =
                    JsonUtils.fromJsonList(
                        localJsonStr,
                        ThematicEntity::class.java
                    )
            }
            if (localThematics != null) {
                if (localThematics!!.size > 0) {
                    for (entity in localThematics!!) {
                        if (entity.thematicId ==
                            editingThematic!!.thematicId
                        ) {
                            editingThematic = entity
                        }
                    }
                }
            }
        }
        // An edit without an entity closes before any view is bound, so the lateinit views are
        // never read on that path.
        if (editingThematic == null && !isCreate) {
            NormalUtil.showToast(mBaseActivity, "该专辑不存在，请重新选择专辑编辑!")
            finish()
            return
        }
        nameView = findViewById(R.id.nameView)
        descriptionView = findViewById(R.id.descriptionView)
        cleanView = findViewById(R.id.cleanView)
        countView = findViewById(R.id.countView)
        typeParentView = findViewById(R.id.typeParentView)
        typeView = findViewById(R.id.typeView)
        subjectTypeView = findViewById(R.id.subjectTypeView)
        addCoverView = findViewById(R.id.addCoverView)
        addImageView = findViewById(R.id.addImageView)
        addHintView = findViewById(R.id.addHintView)
        coverView = findViewById(R.id.coverView)
        confirmView = findViewById(R.id.confirmView)

        TitleBarHelper(this).let {
            if (isCreate) {
                it.updateTitle("新建专题", false)
            } else {
                it.updateTitle("编辑专题", false)
                // The type can only be chosen on create; edits hide that row.
                typeParentView.visibility = View.GONE
            }
        }

        // Prefills the form from the entity. Local covers are file paths loaded with dp_10 rounded
        // corners; remote covers fall back to ic_default_cover. The text is set before the
        // watchers below are added, so the clear button and the counter are set by hand here.
        if (!isCreate) {
            if (isLocal) {
                if (!StringUtil.isNullOrEmpty(editingThematic!!.thematicCover)) {
                    val thematicCover = editingThematic!!.thematicCover
                    GlideImageLoader.loadRectImage(
                        mBaseActivity, thematicCover,
                        coverView, R.color.transparent, mBaseActivity.resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                    addCoverView.setBackgroundResource(R.drawable.bg_alpha_50_000000_10)
                    addImageView.setColorFilter(mBaseActivity.resources.getColor(R.color.white))
                    addHintView.setTextColor(mBaseActivity.resources.getColor(R.color.white))
                    addHintView.text = "点击重新上传专题封面图"
                } else {
                    addCoverView.setBackgroundResource(R.drawable.bg_theme_ffffff_1c222b_10)
                    addImageView.setColorFilter(mBaseActivity.resources.getColor(R.color.theme_color_c2c2c2_999999))
                    addHintView.setTextColor(mBaseActivity.resources.getColor(R.color.theme_color_c2c2c2_999999))
                    addHintView.text = "点击上传专题封面图"
                }
            } else {
                if (!StringUtil.isNullOrEmpty(editingThematic!!.thematicCover)) {
                    val thematicCover = editingThematic!!.thematicCover
                    GlideImageLoader.loadImageNoSize(
                        mBaseActivity, thematicCover,
                        coverView, R.drawable.ic_default_cover
                    )
                    addCoverView.setBackgroundResource(R.drawable.bg_alpha_50_000000_10)
                    addImageView.setColorFilter(mBaseActivity.resources.getColor(R.color.white))
                    addHintView.setTextColor(mBaseActivity.resources.getColor(R.color.white))
                    addHintView.text = "点击重新上传专题封面图"
                }
            }
            if (!StringUtil.isNullOrEmpty(editingThematic!!.thematicTitle)) {
                nameView.setText(editingThematic!!.thematicTitle)
                cleanView.visibility = View.VISIBLE
            }
            if (!StringUtil.isNullOrEmpty(editingThematic!!.thematicContent)) {
                descriptionView.setText(editingThematic!!.thematicContent)
                // Shows the current length over 200; nothing in this class stops input past 200.
                countView.text = editingThematic!!.thematicContent!!.length.toString() + "/200"
            }
        } else {
            addCoverView.setBackgroundResource(R.drawable.bg_theme_ffffff_1c222b_10)
            addImageView.setColorFilter(mBaseActivity.resources.getColor(R.color.theme_color_c2c2c2_999999))
            addHintView.setTextColor(mBaseActivity.resources.getColor(R.color.theme_color_c2c2c2_999999))
            addHintView.text = "点击上传专题封面图"
        }
        addCoverView.setOnClickListener(this::onCoverClick)

        nameView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear button shows only while the name is not empty.
                val cur = s.toString().length > 0
                if (cur) {
                    cleanView.visibility = View.VISIBLE
                } else {
                    cleanView.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        descriptionView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val len = s.toString().length
                countView.text = "$len" + "/200"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // These labels must match the when in onConfirmClick, which maps them to style codes.
        var list: ArrayList<String> = ArrayList<String>()
        list.add("标准专题")
        list.add("大图专题")
        list.add("移植游戏专题")
        subjectTypeView.setOnClickListener { v ->
            onSubjectTypeClick(list, v)
        }
        confirmView.setOnClickListener(this::onConfirmClick)
    }

    companion object {
        /**
         * Shared by all instances of the activity; set by cropImage and read when the request 2 or
         * request 3 result arrives.
         */
        private var tempImageUri: Uri? = null

        /**
         * 写图片到文件
         */
        private fun writeBitmapToFile(
            photoBitmap: Bitmap?,
            path: String,
            photoName: String
        ): String? {
            // Returns the written file's path only when external storage is mounted, the bitmap is
            // non-null and JPEG compression at quality 90 succeeds. Missing directories are
            // created first, and on an I/O error the partial file is deleted.
            var fileName: String? = null
            val mCurrentPhotoFile: File
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {

                val storageDir = File(path)
                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }
                mCurrentPhotoFile = File(path, photoName + ".jpg")
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(mCurrentPhotoFile)
                    if (photoBitmap != null) {
                        if (photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                            fileName = mCurrentPhotoFile.path
                            fos.flush()
                        }
                    }
                } catch (e: FileNotFoundException) {
                    mCurrentPhotoFile.delete()
                    e.printStackTrace()
                } catch (e: IOException) {
                    mCurrentPhotoFile.delete()
                    e.printStackTrace()
                } finally {
                    // The stream is closed whether or not writing succeeded.
                    if (null != fos) {
                        try {
                            fos.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
            return fileName

        }

        /**
         * Only sets create; no entity is passed, so onCreate starts with an empty form.
         */
        fun createNewSubjectIntent(context: Context?): Intent {
            val intent = Intent(context, EditMySubjectActivity::class.java)
            intent.putExtra("create", true)
            return intent
        }

        /**
         * Copies id, title, cover and content into a fresh entity for the data extra; other
         * fields, such as style, are not carried over. It leaves create unset, so the screen opens
         * in edit mode. A null entity throws.
         */
        fun createEditSubjectIntent(
            context: Context?,
            thematicEntity: ThematicEntity?,
            dataIsFromLocal: Boolean
        ): Intent {
            val intent = Intent(context, EditMySubjectActivity::class.java)
            val lastEntity = ThematicEntity()
            lastEntity.thematicId = thematicEntity!!.thematicId
            lastEntity.thematicTitle = thematicEntity.thematicTitle
            lastEntity.thematicCover = thematicEntity.thematicCover
            lastEntity.thematicContent = thematicEntity.thematicContent
            intent.putExtra("data", lastEntity)
            intent.putExtra("is_local", dataIsFromLocal)
            return intent
        }
    }

}
