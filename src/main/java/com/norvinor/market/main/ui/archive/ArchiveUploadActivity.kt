/*
 * Lets a user share a game save file. It reads a game id, a name, an optional cover image path and
 * a save file path from the launching intent, shows the cover scaled to the screen width, and
 * collects a title and a description. Submitting runs a chain of callbacks on the UI thread: the
 * save is zipped on a background executor when no zip exists yet, then the cover (if ticked and
 * not yet sent) and the zip are posted to the file server. Once both links are known, a save
 * version code is looked up on the IO dispatcher before the share parameters are posted. coverLink
 * and fileLink carry progress between these steps, so a retry skips any upload that already
 * succeeded, and finish asks the server to delete both uploads unless the share went through.
 */
package com.norvinor.market.main.ui.archive

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.isOsVersionBelow
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.databinding.ActivityUploadFileBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import app.callback2.BaseBodyCallback
import config.ApiConfig
import app.activities.BackgroundExecutor
import net2.HttpRequestFactory
import com.bumptech.glide.Glide
import target.ImageTarget
import ui.titlebar.TitleBarHelper
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.tools.zip.ZipEntry
import org.apache.tools.zip.ZipOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ArchiveUploadActivity : BaseBindingActivity<ActivityUploadFileBinding>() {
    /**
     * Read from the "id" extra, defaulting to 0; onCreate shows a dialog and stops setup when this
     * is not positive.
     */
    private var gameId: Long? = null
    private var gameName: String? = null
    /**
     * Optional cover; it is only uploaded when the file exists and the cover checkbox is ticked.
     */
    private var coverFile: File? = null
    private var archiveFile: File? = null
    /**
     * Written on the background thread by zipSourceFile and read later on the UI thread; null or
     * missing means uploadFile must zip the save first.
     */
    private var zipFile: File? = null
    /**
     * Filled by readReferrer and tried first by getArchiveVersionCode, before it falls back to the
     * download record.
     */
    private var referrer: String? = null
    /**
     * Server link of the uploaded cover. Null or empty means "not uploaded yet": onCreate sets it
     * to an empty string and uploadCover clears it to null before each attempt.
     */
    private var coverLink: String? = null
    /**
     * Server link of the uploaded zip, following the same empty-means-pending rule as coverLink;
     * deleteTempFiles also uses it to find a directory to remove.
     */
    private var fileLink: String? = null
    private var title: String? = null
    private var content: String? = null
    /**
     * Set to true only when the share request returns code 0; finish reads it to decide whether to
     * keep the uploaded files on the server.
     */
    private var isSuccess = false

    /**
     * Height cap for the collapsed cover preview, resolved once on first use.
     */
    private val mMaxDefaultHeight by lazy {
        resources.getDimensionPixelOffset(R.dimen.dp_220)
    }
    /**
     * Stays -1 until CoverImageTarget receives the bitmap; toggleCoverExpand uses these values to
     * compute the full-width height.
     */
    private var coverWidth = -1
    private var coverHeight = -1

    /**
     * Runs only after a successful share. It clears the temp state folders under two app
     * directories on every storage volume, then removes the parent path of fileLink.
     */
    private fun deleteTempFiles() {
        val paths = DeviceUtil.getStorageVolumePaths(mBaseActivity)
        paths?.forEach { path ->
            FileUtils.deleteFile("$path/MarketApp/state/temp")
            FileUtils.deleteFile("$path/GameBox/state/temp")
        }
        // 销毁文件夹
        fileLink?.let { uploadPath ->
            try {
                // The try block keeps a failure here from interrupting the success dialog that
                // follows.
                File(uploadPath).parentFile?.let { parentFile ->
                    FileUtils.deleteFile(parentFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 删除已上传的文件
     */
    private fun deleteUploadedFiles() {
        // Sends two independent delete requests, one for each link, and waits on neither; finish
        // calls this when the share did not succeed.
        HttpRequestFactory.createPostRequest("https://files.gamebox.example/MarketHandle.aspx", mBaseActivity)
            .E("Act", "DelFile")
            .E("fileLink", coverLink)
            .d(DeleteCoverCallback())

        HttpRequestFactory.createPostRequest("https://files.gamebox.example/MarketHandle.aspx", mBaseActivity)
            .E("Act", "DelFile")
            .E("fileLink", fileLink)
            .d(DeleteFileCallback())
    }

    /**
     * Picks an installed package and turns its version into an archive code. The referrer's
     * package is tried first. If that fails, the download record for gameId gives an emulator
     * type, whose default package is tried next, then its other registered packages. Returns -1
     * when no installed package is found.
     */
    private suspend fun getArchiveVersionCode(): Int {
        return withContext(Dispatchers.IO) {
            if (!referrer.isNullOrEmpty()) {
                val versionCode = referrer!!.getPackageVersion().first
                // A negative version means the package was not found, so control falls through to
                // the download-record lookup.
                if (versionCode >= 0) {
                    return@withContext EmulatorSharePreference.getEmulatorArchiveCode(
                        referrer!!, versionCode
                    )
                }
            }
            var packageVersion = -1L
            var packageName = ""

            // A null gameId is looked up as 0.
            val eid = gameId ?: 0L
            // If no record matches, packageName stays empty and the method returns -1 below.
            val downloadEntity =
                AppDataBase.getInstance().appDao.findDownload(eid, 2, 0L)
            if (downloadEntity != null) {
                val emulatorType = downloadEntity.classType
                val referPackageName =
                    EmulatorSharePreference.getDefaultPackageName(emulatorType)
                val aVersionCode = referPackageName.getPackageVersion().first
                if (aVersionCode >= 0) {
                    packageVersion = aVersionCode
                    packageName = referPackageName ?: ""
                } else {
                    val packageNames =
                        EmulatorSharePreference.getEmulatorPackageNames(emulatorType)
                    // With one or no registered names the scan is skipped, so a missing default
                    // package leads straight to -1.
                    if (packageNames.size > 1) {
                        // Later installed entries overwrite earlier ones, so the last match wins.
                        // For example, with names [A, B, C], where default A is missing, B is at
                        // version 5 and C is at 7, the result uses C with 7.
                        for (value in packageNames) {
                            if (value == referPackageName) continue
                            val bVersionCode = value.getPackageVersion().first
                            if (bVersionCode >= 0) {
                                packageName = value
                                packageVersion = bVersionCode
                            }
                        }
                    }
                }
            }
            // An empty name means no installed package was found on either path.
            if (packageName.isEmpty()) {
                return@withContext -1
            }
            return@withContext EmulatorSharePreference.getEmulatorArchiveCode(
                packageName, packageVersion
            )
        }
    }

    fun getMaxCoverHeight(): Int {
        return mMaxDefaultHeight
    }

    /**
     * Resets the stored size before the load so that toggleCoverExpand never uses stale
     * dimensions. CoverImageTarget fills them in and decides whether the toggle shows.
     */
    private fun loadCoverImage() {
        val coverPath = coverFile?.absolutePath ?: ""
        coverWidth = -1
        coverHeight = -1
        Glide.with(mBaseActivity).asBitmap()
            .load(coverPath)
            .into(CoverImageTarget(coverPath, this, mBinding.coverImageView))
    }

    /**
     * Entry point for both the submit button and the retry dialogs, which call performClick.
     * Example: with the cover ticked and nothing uploaded, it runs uploadCover, then uploadFile,
     * then postAction. With the cover unticked and fileLink kept from an earlier attempt, it goes
     * straight to postAction.
     */
    private fun onSubmitClick(view: View) {
        if (isClickInterval()) return
        // Cleared on every attempt; only the success branch of postParam sets it again, and finish
        // reads it.
        isSuccess = false
        val titleInput = mBinding.titleEitText.text
        // Input that is only whitespace counts as empty.
        if (titleInput.trim().isEmpty()) {
            NormalUtil.showToast(mBaseActivity, "请为存档文件起一个响亮的标题")
            return
        }
        val contentInput = mBinding.contentEitText.text
        if (contentInput.trim().isEmpty()) {
            NormalUtil.showToast(mBaseActivity, "请大概描述下这个存档")
            return
        }
        showLoadingView("正在提交数据，请稍候⋯", false)
        // The trimmed copies stored here are what postParam sends.
        title = mBinding.titleEitText.text.trim().toString()
        content = mBinding.contentEitText.text.trim().toString()

        // 封面无需上传且存档已上传时直接提交参数
        if (!needsCoverUpload() && !fileLink.isNullOrEmpty()) {
            postAction()
            return
        }
        // The cover goes first when needed; uploadCover then continues with uploadFile if fileLink
        // is still empty.
        if (needsCoverUpload()) {
            uploadCover()
        } else {
            uploadFile()
        }
    }

    private fun onToggleClick(view: View) {
        // The collapsed height equals the cap, so a height at or below it means the preview is
        // collapsed and should expand.
        if (mBinding.coverImageView.height <= getMaxCoverHeight()) {
            // 需要展开
            toggleCoverExpand(true)
        } else {
            // 需要收起
            toggleCoverExpand(false)
        }
    }

    /**
     * Blocks ticking the cover when no cover file exists. Resetting the checkbox fires this
     * listener once more with false, which takes the same branch; since the state no longer
     * changes, it stops there.
     */
    private fun onCoverCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (coverFile?.exists() != true) {
            mBinding.coverStatusButton.isChecked = false
            return
        }
        refreshCheckStates()
    }

    /**
     * Only restyles the labels; postParam reads this checkbox directly as Open 1 or 0.
     */
    private fun onOpenCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        refreshCheckStates()
    }

    private fun postAction() {
        // The version lookup runs on IO because it reads the database. The failure toast goes
        // through EventManager; dismissing the loading view and postParam switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val version = getArchiveVersionCode()
            // A negative code stops the share. The message names the referrer when one is known
            // and the game id otherwise, and the uploaded files stay on the server until finish
            // removes them.
            if (version < 0) {
                EventManager.getInstance().sendToastEvent(
                    if (referrer != null) "未获取${referrer}的存档版本"
                    else "未获取平台编码${gameId.toString()}记录的游戏信息"
                )
                withContext(Dispatchers.Main) {
                    dismissLoadingView()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                postParam(version)
            }
        }
    }

    /**
     * Posts the share record with both links and the version code. FileSize is the length of the
     * raw save file rather than the zip, and 0 if archiveFile is null. Code 0 leads to the success
     * dialog; any other code is passed to onResult.
     */
    fun postParam(archiveVersionCode: Int) {
        showLoadingView("正在提交参数，请稍候⋯", false)
        HttpRequestFactory.createPostRequest(ApiConfig.SHARE_API_URL, mBaseActivity)
            .E("Act", "SaveShare")
            .E("FileTag", "SaveShare")
            .D("EmuId", gameId ?: 0L)
            .E("Title", title)
            .E("vContent", content)
            .E("Cover", coverLink)
            .E("FileLink", fileLink)
            .C("SaveVersion", archiveVersionCode)
            .D("FileSize", archiveFile?.length() ?: 0L)
            .C("Open", if (mBinding.openStatusButton.isChecked) 1 else 0)
            .d(object : BaseBodyCallback<String?>() {
                // Handles both request failures and non-zero codes forwarded from onSuccess.
                override fun onResult(
                    code: Int, message: String?, bodyEntity: BaseBodyEntity<String?>?
                ) {
                    NormalUtil.showToast(mBaseActivity, "分享存档失败")
                    dismissLoadingView()
                }

                // The response body is not used, so an empty string is enough.
                override fun parseData(data: JSON?, parseObject: JSONObject): String {
                    return ""
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<String?>) {
                    if (bodyEntity.code == 0) {
                        deleteTempFiles()
                        dismissLoadingView()

                        // Must be set before either dialog button calls finish, or finish would
                        // delete the files that were just shared.
                        isSuccess = true

                        // The first choice opens the game page for gameId; the second returns to
                        // the activity named in the "back_activity" extra, if there is one.
                        NormalUtil.showConfirmDialog(
                            mBaseActivity,
                            null,
                            "存档分享成功，是否进入游戏页面？",
                            "确定",
                            {
                                JumpTypeUtil.jumpByJumpId(mBaseActivity, gameId, 2)
                                finish()
                            },
                            "返回游戏",
                            {
                                // The companion's startActivity does not put this extra, so on
                                // that path the name is null and the activity simply finishes.
                                val backActivityName = intent.getStringExtra("back_activity")
                                if (backActivityName != null) {
                                    try {
                                        // Any failure to load or start the class is logged, and
                                        // finish still runs afterwards.
                                        val clazz = Class.forName(backActivityName)
                                        val uploadIntent = Intent(mBaseActivity, clazz)
                                        uploadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        uploadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(uploadIntent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                finish()
                            })
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }
            })
    }

    /**
     * 试图反射获取referrer
     *
     * @return [String]
     */
    @SuppressLint("PrivateApi")
    private fun readReferrer(): String? {
        // 低版本系统直接返回null
        if (isOsVersionBelow(Build.VERSION_CODES.LOLLIPOP_MR1)) {
            return null
        }
        // Reads the private mReferrer field declared on Activity through reflection. Any value
        // that is not a String gives null, and every exception is logged and also gives null.
        try {
            val activityClass: Class<*> = Activity::class.java
            val mReferrer = activityClass.getDeclaredField("mReferrer")
            mReferrer.isAccessible = true
            val referrer = mReferrer[this]
            return if (referrer is String) referrer else null
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Does nothing while the toggle is hidden, which is the case whenever the full-width cover
     * already fits under the cap.
     */
    fun toggleCoverExpand(isExpand: Boolean) {
        if (mBinding.toggleView.visibility != View.VISIBLE) {
            return
        }
        if (isExpand) {
            // 需要展开
            mBinding.toggleView.text = resources.getString(R.string.icon_arrow_up_e65f)
            val layoutParams = mBinding.coverImageView.layoutParams
            if (layoutParams != null) {
                // Multiplying before the integer division keeps precision. Example: a 400x900
                // cover on a 1080px-wide screen gives 900*1080/400 = 2430.
                layoutParams.height = coverHeight * ScreenUtils.getScreenWidth() / coverWidth
                mBinding.coverImageView.layoutParams = layoutParams
            }
        } else {
            // 需要合并
            mBinding.toggleView.text = resources.getString(R.string.icon_arrow_down_e661)
            val layoutParams = mBinding.coverImageView.layoutParams
            if (layoutParams != null) {
                layoutParams.height = getMaxCoverHeight()
                mBinding.coverImageView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Draws each label in white with a tick icon when its checkbox is ticked, and in the subtitle
     * color with empty tick text otherwise.
     */
    private fun refreshCheckStates() {
        val primaryColor = ContextCompat.getColor(mBaseActivity, R.color.white)
        val subtitleColor = ContextCompat.getColor(mBaseActivity, R.color.text_title)
        val tickIcon = resources.getString(R.string.icon_benefits_e66d)

        if (mBinding.coverStatusButton.isChecked) {
            mBinding.coverTextView.setTextColor(primaryColor)
            mBinding.coverTickView.text = tickIcon
        } else {
            mBinding.coverTextView.setTextColor(subtitleColor)
            mBinding.coverTickView.text = ""
        }

        if (mBinding.openStatusButton.isChecked) {
            mBinding.openTextView.setTextColor(primaryColor)
            mBinding.openTickView.text = tickIcon
        } else {
            mBinding.openTextView.setTextColor(subtitleColor)
            mBinding.openTickView.text = ""
        }
    }

    /**
     * Posts the cover as the "pic0" part; parseData below takes the link from the response's
     * "filelink" key.
     */
    private fun uploadCover() {
        showLoadingView("正在上传封面资源，请稍候⋯", false)
        // Clearing the link first means a failed attempt leaves needsCoverUpload true, so a retry
        // sends the cover again.
        coverLink = null
        HttpRequestFactory.createPostRequest("https://files.gamebox.example/MarketHandle.aspx", mBaseActivity)
            .E("Act", "UploadFile")
            .E("FileTag", "SaveShare")
            .D("EmuId", gameId ?: 0L)
            .J("pic0", coverFile)
            .d(object : BaseBodyCallback<String?>() {
                override fun onResult(
                    code: Int, message: String?, bodyEntity: BaseBodyEntity<String?>?
                ) {
                    dismissLoadingView()
                    NormalUtil.showConfirmDialog(
                        mBaseActivity,
                        null,
                        "${message ?: "上传封面失败"}，是否重新上传?",
                        "立即重试",
                        {
                            // The retry reruns onSubmitClick, including validation, and resumes at
                            // the first step whose link is still missing.
                            mBinding.buttonView.performClick()
                        },
                        "不了",
                        null
                    )
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<String?>) {
                    // A success needs both code 0 and a non-empty link; anything else goes through
                    // the same retry dialog as a failure.
                    if (bodyEntity.code == 0 && !bodyEntity.body.isNullOrEmpty()) {
                        coverLink = bodyEntity.body
                        dismissLoadingView()
                        // Continues the chain: the zip is sent next unless it was already
                        // uploaded.
                        if (fileLink.isNullOrEmpty()) {
                            uploadFile()
                        } else {
                            postAction()
                        }
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): String? {
                    return parseObject.getString("filelink")
                }
            })
    }

    /**
     * Requires the zip. When it is missing, this starts zipping and returns, and zipSourceFile
     * later calls this method again on the UI thread.
     */
    private fun uploadFile() {
        showLoadingView("正在上传存档资源，请稍候⋯", false)

        if (zipFile == null || !zipFile!!.exists()) {
            zipArchiveFile()
            return
        }
        fileLink = null
        // Sends the zip, not the raw save, as the "application" part.
        HttpRequestFactory.createPostRequest("https://files.gamebox.example/MarketHandle.aspx", mBaseActivity)
            .E("Act", "UploadFile")
            .E("FileTag", "SaveShare")
            .D("EmuId", gameId ?: 0L)
            .J("application", zipFile)
            .d(object : BaseBodyCallback<String?>() {
                override fun onResult(
                    code: Int, message: String?, bodyEntity: BaseBodyEntity<String?>?
                ) {
                    dismissLoadingView()
                    NormalUtil.showConfirmDialog(
                        mBaseActivity,
                        null,
                        "${message ?: "上传存档失败"}，是否重新上传?",
                        "立即重试",
                        {
                            mBinding.buttonView.performClick()
                        },
                        "不了",
                        null
                    )
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<String?>) {
                    if (bodyEntity.code == 0 && !bodyEntity.body.isNullOrEmpty()) {
                        fileLink = bodyEntity.body
                        dismissLoadingView()
                        // Checks the cover again, so the chain posts the share only after both
                        // uploads are done.
                        if (needsCoverUpload()) {
                            uploadCover()
                        } else {
                            postAction()
                        }
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                override fun parseData(data: JSON?, parseObject: JSONObject): String? {
                    return parseObject.getString("filelink")
                }
            })
    }

    /**
     * Checks the save file on the UI thread, then hands the compression to the background
     * executor.
     */
    private fun zipArchiveFile() {
        val archiveFile = archiveFile ?: run {
            NormalUtil.showToast(mBaseActivity, "存档文件不存在")
            return
        }
        if (!archiveFile.exists()) {
            dismissLoadingView()
            NormalUtil.showToast(mBaseActivity, "读取不到存档文件")
            return
        }
        BackgroundExecutor.getInstance().execute { zipSourceFile(archiveFile, this) }
    }

    /**
     * Example: right after onCreate, a cover that exists and is ticked, with coverLink set to "",
     * gives true; once uploadCover stores a link, it gives false.
     */
    private fun needsCoverUpload(): Boolean {
        return coverFile != null && coverFile!!.exists()
                && mBinding.coverStatusButton.isChecked
                && coverLink.isNullOrEmpty()
    }

    /**
     * Runs on the background executor. It writes one entry, named after the source, into "<source
     * path>.zip" beside the source, so /x/save.sav becomes /x/save.sav.zip holding save.sav. Any
     * exception is turned into a toast on the UI thread.
     */
    private fun zipSourceFile(sourceFile: File, activity: ArchiveUploadActivity) {
        try {
            val outputFilePath = sourceFile.path + ".zip"
            val fileOutputStream = FileOutputStream(outputFilePath)
            val elapsedZipOutputStream = ZipOutputStream(fileOutputStream)
            var fileInputStream: FileInputStream? = null
            try {
                val elapsedZipEntry = ZipEntry(sourceFile.name)
                elapsedZipOutputStream.putNextEntry(elapsedZipEntry)
                fileInputStream = FileInputStream(sourceFile)
                val buffer = ByteArray(1024)
                var len: Int
                // The also block assigns len before the comparison, and read returns -1 at end of
                // file, which ends the loop.
                while (fileInputStream.read(buffer).also { len = it } != -1) {
                    elapsedZipOutputStream.write(buffer, 0, len)
                }
                elapsedZipOutputStream.closeEntry()
            } finally {
                // The finally block closes both streams even when the copy throws, which lets the
                // outer catch report the error.
                fileInputStream?.close()
                elapsedZipOutputStream.close()
            }
            // Published from the background thread; uploadFile reads it on the UI thread after
            // runOnUiThread.
            activity.zipFile = try {
                File(outputFilePath)
            } catch (e: Exception) {
                activity.runOnUiThread { showZipError(activity) }
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread { showZipErrorMessage(activity, e) }
        }
        // Continues only when the zip exists on disk; on failure the error toast has already been
        // posted and the chain stops.
        if (activity.zipFile?.exists() == true) {
            activity.runOnUiThread { uploadAfterZip(activity) }
        }
    }

    private fun showZipError(activity: ArchiveUploadActivity) {
        activity.dismissLoadingView()
        NormalUtil.showToast(activity.mBaseActivity, "压缩存档文件失败，请稍后再试")
    }

    private fun showZipErrorMessage(activity: ArchiveUploadActivity, e: Exception) {
        activity.dismissLoadingView()
        NormalUtil.showToast(activity.mBaseActivity, "压缩存档文件失败，" + e.message)
    }

    /**
     * Reenters uploadFile, which now finds the zip and posts it.
     */
    private fun uploadAfterZip(activity: ArchiveUploadActivity) {
        activity.uploadFile()
    }

    override fun finish() {
        super.finish()
        // The local zip is removed whether or not the share succeeded; a later visit rebuilds it
        // from the save file.
        if (zipFile != null && zipFile!!.exists()) {
            zipFile?.delete()
        }
        // 分享成功则保留已上传的文件
        if (isSuccess) {
            return
        }
        // 执行删除操作
        deleteUploadedFiles()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginUtil.requireLogin(this, true)

        // 设置标题
        TitleBarHelper(this).updateTitle("分享存档", true)
        // 读入数据
        val intent = intent
        if (intent != null) {
            // Read before the other fields; getArchiveVersionCode prefers it over the download
            // record.
            referrer = readReferrer()
            // A missing extra gives 0, which the check below rejects.
            gameId = intent.getLongExtra("id", 0L)
            gameName = intent.getStringExtra("name") ?: ""
            val coverPath = intent.getStringExtra("cover")
            coverPath?.let {
                coverFile = try {
                    File(it)
                } catch (e: Exception) {
                    null
                }
            }
            val archivePath = intent.getStringExtra("file")
            archivePath?.let {
                archiveFile = try {
                    File(it)
                } catch (e: Exception) {
                    null
                }
            }
        }

        // The dialog's only button closes the activity, so nothing else is set up without a valid
        // game id.
        if ((gameId ?: 0L) <= 0L) {
            NormalUtil.showMessageDialog(
                mBaseActivity,
                "温馨提示",
                "游戏编号丢失",
                "知道了",
                { finish() },
                null,
                null,
                false,
                false
            )
            return
        }

        // The save file must exist on disk; otherwise there is nothing to zip.
        if (archiveFile == null || !archiveFile!!.exists()) {
            NormalUtil.showMessageDialog(mBaseActivity, "温馨提示", "存档文件路径丢失", "知道了", { finish() }, null, null, false, false)
            return
        }

        // The empty strings count as "not uploaded" for the isNullOrEmpty checks in
        // needsCoverUpload, onSubmitClick and the upload callbacks.
        zipFile = null
        coverLink = ""
        fileLink = ""
        title = ""
        content = ""
        isSuccess = false
        if (coverFile != null && coverFile!!.exists()) {
            // The toggle stays hidden until CoverImageTarget knows whether the cover is taller
            // than the cap.
            mBinding.toggleView.visibility = View.GONE
            mBinding.coverImageView.visibility = View.VISIBLE
            loadCoverImage()
        } else {
            mBinding.toggleView.visibility = View.GONE
            mBinding.coverImageView.visibility = View.GONE
        }
        mBinding.gameInfoView.text = gameName.toString()
        mBinding.fileLinkPathView.text = archiveFile?.absolutePath
        mBinding.titleEitText.hint = "请为存档文件起一个响亮的标题"
        mBinding.contentEitText.hint = "请大概描述下这个存档，方便玩家辨别..."
        mBinding.buttonView.text = "提交"
        mBinding.buttonView.setOnClickListener { v -> onSubmitClick(v) }
        mBinding.toggleView.setOnClickListener { v -> onToggleClick(v) }
        // The listeners are attached before the isChecked assignments below, so those assignments
        // fire them whenever the state changes.
        mBinding.coverStatusButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onCoverCheckedChanged(buttonView, isChecked)
        }
        mBinding.openStatusButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onOpenCheckedChanged(buttonView, isChecked)
        }
        // The cover is ticked only when a cover file exists, and sharing defaults to open.
        // refreshCheckStates then styles the labels even if no listener fired.
        mBinding.coverStatusButton.isChecked = coverFile != null && coverFile!!.exists()
        mBinding.openStatusButton.isChecked = true
        refreshCheckStates()
    }

    /**
     * Glide target for the cover bitmap. It stores the bitmap size in the activity and sizes the
     * view at screen width with its height capped, showing the toggle only when the full height
     * exceeds the cap. Example: a 1000x500 image on a 1080px screen gives 540; under a 660px cap
     * the toggle stays hidden and the height is 540.
     */
    private class CoverImageTarget(
        private val coverPath: String,
        private val activity: ArchiveUploadActivity,
        view: ImageView
    ) : ImageTarget<ImageView, Bitmap>(view, coverPath) {
        /**
         * The toggle stays hidden while loading and after a failure, so it cannot expand using
         * coverWidth and coverHeight still at -1.
         */
        override fun onLoadStarted(placeholder: Drawable?) {
            activity.mBinding.toggleView.visibility = View.GONE
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            activity.mBinding.toggleView.visibility = View.GONE
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            activity.coverWidth = resource.width
            activity.coverHeight = resource.height
            val layoutParams = activity.mBinding.coverImageView.layoutParams
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                val targetHeight = activity.coverHeight * ScreenUtils.getScreenWidth() / activity.coverWidth
                if (targetHeight <= activity.getMaxCoverHeight()) {
                    activity.mBinding.toggleView.visibility = View.GONE
                } else {
                    activity.mBinding.toggleView.visibility = View.VISIBLE
                }
                val adjustedHeight = minOf(targetHeight, activity.getMaxCoverHeight())
                layoutParams.height = adjustedHeight
                activity.mBinding.coverImageView.layoutParams = layoutParams
            }
            // The bitmap is not put into the view here; the image is loaded again through
            // GlideImageLoader, with a default cover as fallback.
            GlideImageLoader.loadImageNoSize(
                activity.mBaseActivity,
                coverPath,
                activity.mBinding.coverImageView,
                R.drawable.ic_default_cover
            )
            // This only has an effect when the toggle is visible: it shows the down arrow and sets
            // the height to the cap, which already matches adjustedHeight.
            activity.toggleCoverExpand(false)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            emuId: Long?,
            emuName: String?,
            coverPath: String?,
            filePath: String?
        ) {
            // When requireLogin returns true, the activity is not launched; otherwise the four
            // extras read by onCreate are attached.
            if (LoginUtil.requireLogin(
                    context, true
                )
            ) {
                return
            }
            val intent = Intent(context, ArchiveUploadActivity::class.java)
            intent.putExtra("id", emuId)
            intent.putExtra("name", emuName)
            intent.putExtra("cover", coverPath)
            intent.putExtra("file", filePath)
            context.startActivity(intent)
        }
    }
}
