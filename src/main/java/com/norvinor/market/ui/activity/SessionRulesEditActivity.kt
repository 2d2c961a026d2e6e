/*
 * Lets the user edit a session's rules text in a rich UBB editor and submit it to the server. On
 * submit, images in the text that still point to local files are compressed with Luban and
 * uploaded in one multipart request. The returned links then replace the local paths in order, and
 * the rewritten text goes to submitExplain; if there are no local images it is submitted as is.
 * When the submit fails, any uploaded pictures are deleted again through deleteServerPics. A
 * successful submit returns the new text under PARAM_CONTENT with RESULT_OK, and a global layout
 * listener resizes the edit area when the keyboard opens or closes.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UploadEntity
import com.norvinor.market.databinding.ActivitySessionRulesEditBinding
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.activities.AppSettings
import toolitems.FormatToolItem
import toolitems.ImageToolItem
import toolitems.OnToolItemClickListener
import editorview.ImageSpanInserter
import density.DensityUtils
import com.zhihu.matisse.engine.impl.GlideEngine
import net2.HttpRequestFactory
import api.ApiConstants
import config.HostConstants
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import top.zibin.luban.OnCompressListener
import ui.titlebar.TitleBarHelper
import analytics.EventTracker
import app.ubb.UbbParsedContent
import model.HttpResponse
import okhttp3.Response
import top.zibin.luban.Luban
import java.io.File

class SessionRulesEditActivity : BaseBindingActivity<ActivitySessionRulesEditBinding>() {
    /**
     * PARAM_CONTENT serves two purposes: it is the incoming extra holding the initial text, and
     * the result extra holding the submitted text.
     */
    companion object {
        const val PARAM_SESSION_ID = "sessionId"

        const val PARAM_CONTENT = "content"
    }

    /**
     * Read from the launching intent on first use, falling back to an empty string; it is sent as
     * the SessionId parameter on submit.
     */
    private val sessionId: String by lazy {
        intent.getStringExtra(PARAM_SESSION_ID) ?: ""
    }

    private val content by lazy {
        intent.getStringExtra(PARAM_CONTENT) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_rules_edit)

        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("修改版规", true)
        titleBarHelper.setRightView1Text("提交")
        titleBarHelper.setRightView1ClickListener(object : View.OnClickListener {

            // Belongs to this listener only; a click within 500 ms of the last accepted one is
            // ignored, e.g. accepted at 1000 ms, then a click at 1300 ms is dropped and the next
            // is accepted only after 1500 ms.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime

                    val ubb = mBinding.editText.ubb
                    // Only local paths need uploading; image URLs that already point to the server
                    // stay untouched in the UBB.
                    val picList = UbbParsedContent(activity, ubb)
                        .imageUrls
                        .filter {
                            DensityUtils.isLocalPath(it)
                        }.toMutableList()

                    if (picList.isNotEmpty()) {
                        compressAndUpload(picList, ubb)
                    } else {
                        submitExplain(ubb, null)
                    }
                }
            }

        })

        mBinding.editText.loadUbb(content)
        mBinding.editToolbar.addPlugin(FormatToolItem())
        // Picked images come back through onActivityResult, which forwards the result to the
        // toolbar so it can insert them.
        mBinding.editToolbar.addPlugin(ImageToolItem(object : OnToolItemClickListener {
            override fun onClick() {
                openImagePicker()
            }
        }))
        mBinding.editText.setToolbar(mBinding.editToolbar)


        //设置实时监听键盘弹出与退出
        mBinding.editLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                // 用来记录上一次的解析的变化的高度
                private var previousHeight = -1

                // previousHeight starts at -1, so the first call always sees a nonzero difference
                // (visible height + 1), which normally takes the full recompute branch.
                override fun onGlobalLayout() {
                    // 用来接收计算之后得到的结果
                    val result = Rect()
                    // 通过该方法得到decorview分配宽和高后实际可以用来显示内容的屏幕的宽高
                    mBinding.editLayout.getWindowVisibleDisplayFrame(result)
                    // 获取前后的移动的高度（只要键盘弹出和收起时，此值就会发生变化）
                    val differenceHeight = Math.abs(result.height() - previousHeight)
                    if (differenceHeight == 0) {
                        //根本就没有改变高度，一定不是键盘的事
                        return
                    }
                    // 获取框架的布局的参数
                    val layoutParams: ViewGroup.LayoutParams = mBinding.editLayout.getLayoutParams()
                    // Changes up to the navigation bar height plus 40 px are treated as minor and
                    // applied as a delta; larger ones (keyboard shown or hidden) make the layout
                    // fill the visible frame from its top. Example: with a 126 px bar, going from
                    // 1000 to 1800 visible px gives 800 > 166, so height = 1800 - top + status bar
                    // height.
                    if (differenceHeight <= DensityUtils.getNavigationBarHeight(this@SessionRulesEditActivity) + 40) {
                        // 更新布局的高度
                        layoutParams.height =
                            layoutParams.height + result.height() - previousHeight
                    } else {
                        layoutParams.height = result.height() - mBinding.editLayout.getTop() +
                                StatusBarUtils.getStatusBarHeightSafe(this@SessionRulesEditActivity)
                    }
                    // Stored so the next layout pass compares against this frame rather than the
                    // original one.
                    previousHeight = result.height()
                    // 设置布局的值
                    mBinding.editLayout.setLayoutParams(layoutParams)
                }
            })
    }

    /**
     * Up to 9 JPEG, GIF or PNG images with no camera capture; the request code is the one
     * ImageSpanInserter uses, so the toolbar recognises the result.
     */
    private fun openImagePicker() {

        val theme = if (isDarkTheme()) {
            R.style.Matisse_Dracula
        } else {
            R.style.Matisse_Zhihu
        }

        Matisse.from(this)
            .choose(
                MimeType.of(
                    MimeType.JPEG, MimeType.GIF, MimeType.PNG
                )
            )
            .theme(theme)
            .showSingleMediaType(true)
            .countable(true)
            .capture(false)
            .maxSelectable(9)
            .imageEngine(GlideEngine())
            .forResult(ImageSpanInserter.IMAGE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null or empty path list returns early and is not forwarded to the toolbar; otherwise
        // one tracking event is sent per selected path.
        val list = Matisse.obtainPathResult(data)
        if(list.isNullOrEmpty()){
            return
        }
        for (item in list) {
            EventTracker.track("编辑论坛规则")
        }

        mBinding.editToolbar.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Luban leaves images under 200 KB uncompressed and reports each file separately through
     * onSuccess. The upload starts only when the number of compressed files equals the number of
     * local paths. Each failing image hides the loading view and shows a toast.
     */
    private fun compressAndUpload(picList: MutableList<String>, contentUbb: String) {
        showLoadingView()
        val mutableList = mutableListOf<File>()
        Luban.with(this)
            .load(picList)
            .ignoreBy(200)
            .setTargetDir(NormalUtil.getCompressDir())
            .filter { it.isNotEmpty() }
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File) {
                    mutableList.add(file)
                    if (mutableList.size == picList.size) {
                        uploadImages(picList, mutableList, contentUbb)
                    }
                }

                override fun onError(e: Throwable?) {
                    dismissLoadingView()
                    NormalUtil.showToast(this@SessionRulesEditActivity, "图片上传出错")
                }

                override fun onStart() {

                }
            }).launch()
    }

    /**
     * All files go in one request as pic0, pic1 and so on; the original local paths travel with
     * the callback so they can be swapped for server links.
     */
    private fun uploadImages(picList: List<String>, fileList: List<File>, contentUbb: String) {
        val request =
            HttpRequestFactory.createPostRequest("https://upload.example/UploadImage.ashx", this)
        for (i in fileList.indices) {
            request.params("pic$i", fileList[i])
        }

        request.execute(PicUploadCallback(picList, contentUbb, this, activity))
    }

    /**
     * Takes the activity twice: typed as SessionRulesEditActivity for calling its methods, and as
     * BaseActivity for the base error-toast callback.
     */
    private class PicUploadCallback(
        private val picList: List<String>,
        private val contentUbb: String,
        private val activity: SessionRulesEditActivity,
        activity1: BaseActivity
    ) : ErrorToastCallback<UploadEntity>(activity1) {

        /**
         * Set once submitExplain has started, so onFinish leaves the loading view to the submit
         * flow instead of hiding it.
         */
        private var submitting = false

        override fun onError(response: HttpResponse<UploadEntity>?) {
            super.onError(response)
            activity.dismissLoadingView()
        }

        override fun onFinish() {
            super.onFinish()
            if (!submitting) {
                activity.dismissLoadingView()
            }
        }

        /**
         * fileLink is a '|'-separated list with empty pieces dropped, e.g. "a.jpg|b.jpg|" gives
         * two links. Links are paired with local paths by index, and the first occurrence of each
         * path is replaced. A count mismatch or a nonzero code shows the server message and stops.
         * A null body does nothing here; onFinish then hides the loading view because submitting
         * is still false.
         */
        override fun onSuccess(response: HttpResponse<UploadEntity>) {
            val uploadEntity = response.body()
            if (uploadEntity != null) {
                var newContent = contentUbb

                if (uploadEntity.code == 0) {
                    val serverLinkList = uploadEntity.fileLink.split("|")
                        .filter {
                            it.isNotEmpty()
                        }

                    if (serverLinkList.size == picList.size) {

                        for (i in picList.indices) {
                            newContent = newContent.replaceFirst(picList[i], serverLinkList[i])
                        }

                        submitting = true
                        activity.submitExplain(newContent, uploadEntity.fileLink)
                    } else {
                        NormalUtil.showToastWithDuration(
                            activity.activity,
                            "上传图片出错,错误原因:" + uploadEntity.message
                        )
                        activity.dismissLoadingView()
                    }

                } else {
                    NormalUtil.showToastWithDuration(
                        activity.activity,
                        "上传图片出错,错误原因:" + uploadEntity.message
                    )
                    activity.dismissLoadingView()
                }
            }
        }

        /**
         * Parses the raw body text with fastjson; a missing body yields a null entity.
         */
        override fun convertResponse(response: Response): UploadEntity? {
            return if (response.body() != null) {
                JSON.parseObject(
                    response.body()!!.string(),
                    UploadEntity::class.java
                )
            } else null
        }
    }

    /**
     * Called both directly from the submit click and after a successful upload. serverLinks is the
     * raw upload fileLink string, or null when nothing was uploaded. It is kept only so the
     * pictures can be deleted if the submit fails.
     */
    fun submitExplain(explain: String?, serverLinks: String?) {
        showLoadingView("数据提交中……")
        HttpRequestFactory.createPostRequest(ApiConstants.HOST, activity)
            .E("Act", "EditExplain")
            .E("UserId", AppSettings.getUserKey())
            .E("SessionId", sessionId)
            .E("Explain", explain)
            .execute(object :
                JsonCallback<BaseJsonEntity>(this@SessionRulesEditActivity, BaseJsonEntity::class.java) {
                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    super.onError(response)
                    deleteServerPics(serverLinks)
                }

                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    val data = response.body()
                    // A missing body or a nonzero code counts as failure. The server message is
                    // shown when present, otherwise a default text.
                    if (data == null || data.code != 0) {
                        NormalUtil.showToast(this@SessionRulesEditActivity, response.body()?.message ?: "提交失败")
                        deleteServerPics(serverLinks)
                        return
                    }
                    NormalUtil.showToast(this@SessionRulesEditActivity, response.body()?.message ?: "提交成功")
                    val intent = Intent()
                    intent.putExtra(PARAM_CONTENT, explain)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
    }

    /**
     * With no uploaded links this only hides the loading view. Otherwise it asks the picture host
     * to delete them and hides the loading view in onFinish, whatever the outcome.
     */
    private fun deleteServerPics(serverLinkList: String?) {
        if (serverLinkList.isNullOrEmpty()) {
            dismissLoadingView()
            return
        }
        HttpRequestFactory.createPostRequest(HostConstants.PIC_HOST, this)
            .E("Act", "DelPics")
            .E("picLinks", serverLinkList)
            .execute(object : JsonCallback<BaseJsonEntity>(this, BaseJsonEntity::class.java) {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoadingView()
                }
            })
    }
}
