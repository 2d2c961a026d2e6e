/*
 * Runs the screen for writing a new game review post or editing a published one: a title, a
 * rich-text body, star ratings per review item, an original/reprint source and an optional vote.
 * onCreate calls initData, which reads intent extras and the system review-item config. initView
 * then builds the rating rows, the source checkboxes and the editor toolbar, so it needs initData
 * to have run first. Publishing goes through validateAndPost, which sends local images to Luban
 * compression (UploadCompressCallback) and then to upload (UploadImageCallback), swaps local paths
 * for server links in the UBB, and ends in postTopic. Rating rows, titleList, reviewItemCount and
 * isLoading are shared by all these steps, and drafts are saved through TopicDraftDao and restored
 * in onActivityResult.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback2.EmptyCallback
import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ToastUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.TopicDraftDao
import com.norvinor.market.data.entity.ReviewItemOptionEntity
import com.norvinor.market.data.entity.UploadEntity
import com.norvinor.market.data.entity.VotingOptionEntity
import com.norvinor.market.databinding.ActivityEditReviewTopicBinding
import com.norvinor.market.main.ui.LinkBottomDialog
import com.norvinor.market.main.ui.forum.TopicAddMoreDataDialogFragment
import com.norvinor.market.main.ui.forum.TopicAddVideoDialogFragment
import com.norvinor.market.ui.fragment.ReferenceTopicCommentDialogFragment
import com.norvinor.market.ui.widget.SelectReviewItemPopupWindow
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.chinalwb.are.model.LinkItem
import com.chinalwb.are.model.TopicCommentItem
import com.lzy.okgo.request.PostRequest
import com.lzy.okgo.request.base.Request
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import toolitems.FormatToolItem
import toolitems.ImageToolItem
import toolitems.LinkToolItem
import toolitems.MoreDataToolItem
import toolitems.OnToolItemClickListener
import toolitems.ReferenceToolItem
import toolitems.StyleToolItem
import toolitems.VideoToolItem
import toolitems.VotingToolItem
import style.CommentInserter
import editorview.ImageSpanInserter
import style.LinkStyle
import app.url.ForumUrl
import net2.HttpRequestFactory
import com.zhihu.matisse.engine.impl.GlideEngine
import density.DensityUtils
import model.HttpResponse
import okhttp3.Response
import per.wsj.library.AndRatingBar
import app.activities.AppSettings
import analytics.EventTracker
import ui.titlebar.TitleBarHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import app.ubb.UbbParsedContent
import upload.UploadApi
import java.io.File
import java.util.Locale

/**
 * Two editors work together: arEditText shows the post body on the main page, and focusing it
 * opens editLayout with richEditor for real editing; leaving edit mode copies richEditor's UBB
 * back into arEditText, which is what gets validated and posted.
 */
class EditReviewTopicActivity : BaseBindingActivity<ActivityEditReviewTopicBinding>() {
    /**
     * -1 means the content did not come from a stored draft; onActivityResult sets it from the
     * draft list. It decides insert versus update in saveTopicDraft, whether onPostSuccess deletes
     * a draft, and whether showImageError offers to delete the draft.
     */
    private var draftId: Int = -1 // 草稿ID（用于草稿操作）
    /**
     * Set to true by the compression and post callbacks when work starts and reset when it ends or
     * fails; validateAndPost returns early while it is true, so a second tap cannot start a second
     * upload or post.
     */
    private var isLoading: Boolean = false

    // 投票选项
    private var votingOptionList: MutableList<VotingOptionEntity>? = null
    /**
     * Vote deadline in epoch milliseconds, since postTopic compares it with
     * System.currentTimeMillis(); 0 or null means no deadline, and postTopic then sends no vote.
     */
    private var deadlineTime: Long? = 0

    // 评分项列表
    private var reviewItemList: List<ReviewItemOptionEntity>? = null
    /**
     * Filled by loadSystemReviewItems from initData, so it must run before initView reads it in
     * loadDefaultReviewItems.
     */
    private lateinit var mSystemReviewItem: MutableList<ReviewItemOptionEntity>
    /**
     * Number of rating rows currently in reviewItemParentView; addReviewItem hides the custom-item
     * input when this reaches 8, and removeReviewItem shows it again.
     */
    private var reviewItemCount: Int = 0
    /**
     * Game id passed as from_game_app_id; posted as AppId and used to count and store drafts per
     * game.
     */
    private var reviewAppId: Long = -1
    /**
     * Read from the is_local extra, which defaults to true; false switches posting to EditTopic
     * and changes which toolbar items initEditor adds.
     */
    private var isNewTopic = true
    private var reviewTopicId = -1L
    /**
     * Non-empty means the published review was a reprint, and loadReviewSource puts this text into
     * the URL field.
     */
    private var reviewSource: String = ""

    /**
     * Kept only when the voting tool item is added, so updateVotingButton can set its checked
     * state; it stays null otherwise.
     */
    private var systemVotingPlugin: VotingToolItem? = null

    /**
     * 系统评分项名称列表（名称后追加 1 表示必选，2 表示可选）
     */
    var mSystemReviewItemTitleList: MutableList<String> = ArrayList()
    /**
     * Titles offered by the item selector popup. After rebuilding, the last entry is always "自定义",
     * which opens custom input instead of adding a row. Titles are removed when their row is added
     * and put back when an optional system row is deleted.
     */
    var titleList: MutableList<String> = ArrayList()
    /**
     * True while editLayout is shown; the title bar, back key and left button all check it to
     * decide between leaving edit mode and leaving the screen.
     */
    private var editable = false

    // 当前游戏的草稿数量
    private var draftCount: Int = 0

    /**
     * 添加评分项View
     */
    @SuppressLint("SetTextI18n")
    private fun addReviewItem(title: String, isMust: Boolean, starNum: Float) {
        // Inflates one rating row and appends it to reviewItemParentView. The row's views are
        // later read back by title and rating in buildReviewSourceJson, buildReviewItemJson,
        // hasAnyRating and validateAndPost.
        val view = View.inflate(mBaseActivity, R.layout.item_review_item, null)
        // A colon is appended for display; every reader strips ":" again to recover the plain
        // title.
        view.findViewById<TextView>(R.id.titleView).text = "$title:"
        // A required row shows noticeView and hides its delete button, so it cannot be removed.
        // validateAndPost treats noticeView visibility as the required flag, so these two
        // visibilities must stay paired.
        if (isMust) {
            view.findViewById<View>(R.id.noticeView).visibility = View.VISIBLE
            view.findViewById<View>(R.id.deleteView).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.noticeView).visibility = View.INVISIBLE
            view.findViewById<View>(R.id.deleteView).visibility = View.VISIBLE
        }
        // The rating is in stars, while stored values use twice that; callers pass starCount / 2,
        // so a saved 7 becomes 3.5 stars here.
        view.findViewById<AndRatingBar>(R.id.ratingBar).rating = starNum
        view.findViewById<View>(R.id.deleteView).setOnClickListener {
            removeReviewItem(view, title)
        }
        mBinding.reviewItemParentView.addView(view)
        reviewItemCount++
        if (reviewItemCount == 8) {
            mBinding.diyReviewItemParentView.visibility = View.GONE
        }
    }

    /**
     * 删除评分项
     */
    private fun removeReviewItem(view: View, title: String) {
        mBinding.reviewItemParentView.removeView(view)
        // Any removal drops the row count below 8, so the custom-item section is always shown
        // again.
        reviewItemCount--
        mBinding.diyReviewItemParentView.visibility = View.VISIBLE
        // Only titles configured as optional system items (suffix "2") go back to titleList, at
        // index 0, so "自定义" stays last; custom titles are not offered again.
        if (mSystemReviewItemTitleList.contains("${title}${2}"))
            titleList.add(0, title)
    }

    /**
     * 清空当前草稿
     */
    fun clearTopicDraft(topicId: Int) {
        // Empties the title and richEditor, then deletes the stored draft by id; draftId itself is
        // not reset here.
        mBinding.etTitle.setText("")
        mBinding.richEditor.setText("")
        TopicDraftDao.delete(listOf(topicId))
    }

    /**
     * 压缩图片后上传到服务器
     */
    private fun uploadImages(picList: List<String>, title: String, contentUbb: String) {
        // Shared with UploadCompressCallback, which appends each compressed file and starts the
        // upload once the list reaches picList's size.
        val list: ArrayList<File> = ArrayList()

        // Luban compresses the picked images into NormalUtil.getCompressDir(); ignoreBy(200) is
        // Luban's size threshold in KB. The filter keeps GIF paths out of compression, and results
        // arrive in UploadCompressCallback.
        Luban.with(this)
            .load(picList)
            .ignoreBy(200)
            .setTargetDir(NormalUtil.getCompressDir())
            .filter { path ->
                // 排除 GIF
                isNotGif(path)
            }
            .setCompressListener(UploadCompressCallback(list, picList, this@EditReviewTopicActivity, title, contentUbb))
            .launch()
    }

    /**
     * 判断文件路径是否不是 GIF
     */
    private fun isNotGif(path: String): Boolean {
        // Empty paths return false. The path is lowercased first, so both "a.GIF" and "a.gif"
        // count as GIFs.
        if (path.isNotEmpty()) {
            val lowerName = path.lowercase(Locale.CHINESE)
            return !lowerName.endsWith(".gif")
        }
        return false
    }

    /**
     * 删除服务器图片（异步）
     */
    private fun deleteServerPics(serverLinkList: String) {
        // Asks the upload endpoint to delete the given '|'-joined server links. EmptyCallback
        // discards the reply, so success or failure is never reported.
        HttpRequestFactory.createPostRequest(UploadApi.URL, mBaseActivity)
            .params("Act", "DelPics")
            .params("picLinks", serverLinkList)
            .execute(EmptyCallback<Any>())
    }

    /**
     * 构建评测内容来源JSON
     */
    private fun buildReviewSourceJson(): String {
        // Builds the EvalContent JSON by string concatenation: the reprint URL goes in "source"
        // only when reprint is checked, followed by one single-key object per row. For example,
        // rows "A:" at 4 stars and "B:" at 2.5 stars with reprint unchecked give
        // {"source":"","data":[{"A":"8"},{"B":"5"}]}.
        var reviewJson = if (mBinding.reprintCheckView.isChecked) {
            "{\"source\":\"" + mBinding.urlView.text + "\",\"data\":["
        } else {
            "{\"source\":\"\",\"data\":["
        }

        for (i in 0 until mBinding.reviewItemParentView.childCount) {
            val view = mBinding.reviewItemParentView.getChildAt(i)
            val title = view.findViewById<TextView>(R.id.titleView).text.toString().replace(":", "")
            // Stars are doubled and truncated to an int, so 2.5 stars is sent as "5".
            val starCount = (view.findViewById<AndRatingBar>(R.id.ratingBar).rating * 2).toInt()
            reviewJson += "{\"" + title + "\":\"" + starCount + "\"}"
            // Adds a comma after every element except the last, so an empty row list gives
            // "data":[].
            if (i != mBinding.reviewItemParentView.childCount - 1) {
                reviewJson += ","
            }
        }
        reviewJson += "]}"
        return reviewJson
    }

    /**
     * 构建评测项数据JSON
     */
    private fun buildReviewItemJson(): String {
        // Also assigns the new list to reviewItemList, so after a draft save the field reflects
        // the current screen. Index 0 always holds the source entity and the rows follow, which is
        // the layout applyReviewItemsState expects when the draft comes back.
        val itemList = ArrayList<ReviewItemOptionEntity>()
        reviewItemList = itemList
        val sourceEntity = ReviewItemOptionEntity()
        // "原创" marks original content with no URL; otherwise "转载" is stored together with the URL
        // field's text.
        if (mBinding.originalCheckView.isChecked) {
            sourceEntity.checkStr = "原创"
        } else {
            sourceEntity.checkStr = "转载"
            sourceEntity.urlStr = mBinding.urlView.text.toString()
        }
        itemList.add(sourceEntity)

        for (i in 0 until mBinding.reviewItemParentView.childCount) {
            val entity = ReviewItemOptionEntity()
            val view = mBinding.reviewItemParentView.getChildAt(i)
            val title = view.findViewById<TextView>(R.id.titleView).text.toString().replace(":", "")
            // Unlike buildReviewSourceJson, the doubled rating stays a Float here, so 3.5 stars is
            // stored as 7.0.
            val starCount = view.findViewById<AndRatingBar>(R.id.ratingBar).rating * 2
            entity.title = title
            entity.starCount = starCount
            itemList.add(entity)
        }
        return JsonUtils.toJson(reviewItemList)
    }

    /**
     * 加载系统默认评测项
     */
    private fun loadSystemReviewItems() {
        // Parses the config string as '|'-separated "title#flag" segments, where a flag of "true"
        // (any case) means required. Every segment is expected to contain a '#', because
        // spArray[1] is read unguarded.
        mSystemReviewItem = ArrayList()
        mSystemReviewItemTitleList = ArrayList()

        val systemItemStr = AppSettings.getTopicReviewItemString()
        val itemArray = systemItemStr.split("|")

        for (item in itemArray) {
            val spArray = item.split("#")
            val reviewEntity = ReviewItemOptionEntity()
            reviewEntity.title = spArray[0]
            reviewEntity.isMust = spArray[1].lowercase(Locale.ROOT) == "true"
            mSystemReviewItem.add(reviewEntity)
            // Keeps a title-plus-suffix form for lookups: "A#true" becomes "A1" and "A#false"
            // becomes "A2". removeReviewItem, loadReviewSource and applyReviewItemsState test
            // membership with these suffixes.
            mSystemReviewItemTitleList.add("${reviewEntity.title}${if (reviewEntity.isMust) "1" else "2"}")
        }
    }

    /**
     * 处理返回或关闭操作
     */
    private fun handleBackOrClose(closeEmotion: Boolean) {
        // If the editor's `consumeBackPress()` returns true, this back action ends here and neither the exit
        // prompt nor `finish()` runs.
        if (closeEmotion && mBinding.richEditor.consumeBackPress()) {
            return
        }
        // Reads the title and richEditor text as they are now; the save action reuses this title,
        // while the content is taken later as richEditor's UBB.
        val title: String = mBinding.etTitle.text.toString()
        val content = mBinding.richEditor.text.toString()
        val hasRating = hasAnyRating()

        // The screen closes without asking only when the title, the text and every rating are all
        // empty; any one of them triggers the save-draft prompt.
        if (title.isEmpty() && content.isEmpty() && !hasRating) {
            finish()
        } else {
            NormalUtil.showConfirmDialog(
                this,
                "提示",
                "即将退出当前编辑页面\n是否保存当前内容为草稿？",
                "保存",
                { saveDraftAndFinish(title) },
                "不保存",
                { finish() }
            )
        }
    }

    /**
     * 保存草稿并退出
     */
    private fun saveDraftAndFinish(title: String) {
        // Saves richEditor's UBB as the draft body, so rich formatting survives a restore through
        // setUbbContent and loadUbb.
        saveTopicDraft(title, mBinding.richEditor.ubb)
        finish()
    }

    /**
     * 图片上传错误提示
     */
    fun showImageError(error: String) {
        // Without a draft the error is only shown as a toast. When editing a draft, the user is
        // asked whether to delete that draft, and confirming calls clearTopicDraft.
        if (draftId == -1) {
            NormalUtil.showToast(mBaseActivity, error)
        } else {
            NormalUtil.showConfirmDialog(mBaseActivity, "上传图片出错,是否删除当前草稿？", { clearTopicDraft(draftId) }, null)
        }
    }

    /**
     * 绑定原创/转载复选框变更监听
     */
    private fun bindOriginalAndReprintChecks() {
        // The two checkboxes act as a pair with exactly one checked: checking one unchecks the
        // other and toggles the URL field and hint, and unchecking the only checked box re-checks
        // it.
        mBinding.originalCheckView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 选中原创，取消选中转载
                mBinding.reprintCheckView.setChecked(false, false, false)
                // 隐藏URL输入框
                mBinding.urlParentView.visibility = View.GONE
                mBinding.reprintHint.visibility = View.GONE
            } else {
                // 至少保持一个选中
                if (!mBinding.reprintCheckView.isChecked) {
                    mBinding.originalCheckView.setChecked(true, false, false)
                }
            }
        }

        mBinding.reprintCheckView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 选中转载，取消选中原创
                mBinding.originalCheckView.setChecked(false, false, false)
                // 显示URL输入框
                mBinding.urlParentView.visibility = View.VISIBLE
                mBinding.reprintHint.visibility = View.VISIBLE
            } else {
                // 至少保持一个选中
                if (!mBinding.originalCheckView.isChecked) {
                    mBinding.reprintCheckView.setChecked(true, false, false)
                }
            }
        }
    }

    /**
     * 初始化自定义评分项
     */
    private fun initDiyReviewItems() {
        // Called again each time the rows are rebuilt; setOnClickListener replaces the earlier
        // listener, so repeated calls do not stack handlers.
        val view = mBinding.diyReviewItemParentView
        view.findViewById<View>(R.id.rl_select_title).setOnClickListener {
            showReviewItemSelector(view, it)
        }

        val content = view.findViewById<EditText>(R.id.titleView)
        val btnSubmit = view.findViewById<View>(R.id.confirmView)
        btnSubmit.setOnClickListener {
            val title = content.text.toString()
            // Custom titles must be 1 to 3 characters. An accepted title clears the input, hides
            // the edit row and adds an optional row with 0 stars.
            if (title.isEmpty()) {
                NormalUtil.showToast(mBaseActivity, "请输入打分项标题")
            } else if (title.length > 3) {
                NormalUtil.showToast(mBaseActivity, "打分项标题字数太多")
            } else {
                content.setText("")
                view.findViewById<View>(R.id.rl_edit_content).visibility = View.GONE
                addReviewItem(title, false, 0f)
            }
        }
    }

    /**
     * 初始化编辑器
     */
    private fun initEditor() {
        // Focusing the preview switches the page into edit mode: it hides the preview and
        // operation views, moves focus and the keyboard to richEditor, and redraws the title bar
        // with its save action.
        mBinding.arEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.editLayout.visibility = View.VISIBLE
                mBinding.content.visibility = View.GONE
                mBinding.operationView.visibility = View.GONE
                editable = true
                mBinding.richEditor.editText.requestFocus()
                NormalUtil.showSoftInput(mBaseActivity, mBinding.richEditor.editText)
                showEditorTitleBar()
            }
        }

        // AREditText 样式
        mBinding.arEditText.run {
            setTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_main))
            setHintTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_tip))
            textSize = 14f
            hint = "请输入内容"
        }

        // RichEditor 样式
        mBinding.richEditor.run {
            setTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_main))
            setHintTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_tip))
            // getDimension returns pixels, so setTextSize on richEditor receives a pixel value,
            // whereas arEditText above sets textSize in sp.
            setTextSize(resources.getDimension(R.dimen.sp_14))
            setHint("请输入内容")
        }

        // 添加工具条插件
        mBinding.richEditor.run {
            addToolbarItem(StyleToolItem())
            // The keyboard is hidden before the fast-click check, so even a rejected double tap
            // closes it. The dialog's result is forwarded to richEditor.dispatchActivityResult,
            // which inserts the chosen data.
            addToolbarItem(MoreDataToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                    if (NormalUtil.isFastClick()) return
                    val dialogFragment = TopicAddMoreDataDialogFragment.newInstance(4, "游戏交流")
                    if (dialogFragment.isAdded) {
                        dialogFragment.dismiss()
                    }
                    dialogFragment.setResultListener(object : TopicAddMoreDataDialogFragment.ResultListener {
                        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                            mBinding.richEditor.dispatchActivityResult(requestCode, resultCode, data)
                        }
                    })
                    dialogFragment.show(supportFragmentManager, "")
                }
            }))
            addToolbarItem(FormatToolItem())
            // The picker result comes back in onActivityResult under
            // ImageSpanInserter.IMAGE_REQUEST_CODE and is then passed to richEditor.
            addToolbarItem(ImageToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    openImagePicker()
                }
            }))
            addToolbarItem(VideoToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                    TopicAddVideoDialogFragment.show(mBaseActivity) {
                        setResultCallback { requestCode, resultCode, data ->
                            this@EditReviewTopicActivity.mBinding.richEditor.dispatchActivityResult(requestCode, resultCode, data)
                        }
                    }
                }
            }))
            addToolbarItem(LinkToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    openLinkDialog()
                }
            }))
            // 引用评论插件（仅修改已发布的评测时添加）
            if (!isNewTopic) {
                addToolbarItem(ReferenceToolItem(object : OnToolItemClickListener {
                    override fun onClick() {
                        NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                        showReferenceDialog()
                    }
                }))
            }
            // 投票插件（新发表，或修改时已有投票选项才添加）
            if (isNewTopic || !votingOptionList.isNullOrEmpty()) {
                // The vote editor receives the current deadline and options; its result comes back
                // under request code 17238, where onActivityResult stores both and refreshes the
                // button.
                val btn = VotingToolItem(object : OnToolItemClickListener {
                    override fun onClick() {
                        VotingEditActivity.startActivityForResult(
                            mBaseActivity,
                            deadlineTime,
                            votingOptionList,
                            17238
                        )
                    }
                })
                systemVotingPlugin = btn
                addToolbarItem(btn)
                // The earlier call from initData found no plugin yet and returned early, so this
                // call is the one that first marks the button for options loaded from the intent.
                updateVotingButton()
            }
        }
    }

    private fun openImagePicker() {
        // The Matisse theme follows the app's dark mode. Only JPEG, GIF and PNG can be picked, up
        // to 9 per pick, with no camera capture.
        val isDarkTheme = isDarkTheme()
        val themeResId = if (isDarkTheme) {
            R.style.Matisse_Dracula
        } else {
            R.style.Matisse_Zhihu
        }
        Matisse.from(this)
            .choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
            .theme(themeResId).showSingleMediaType(true)
            .countable(true).capture(false).maxSelectable(9)
            .imageEngine(GlideEngine())
            .forResult(ImageSpanInserter.IMAGE_REQUEST_CODE)
    }

    /**
     * 显示编辑标题栏
     */
    private fun showEditorTitleBar() {
        // Rebuilds the title bar for the current mode and is called again after every mode switch.
        // In edit mode the right button reads "保存" and returns to the preview; in preview mode it
        // reads "草稿箱" and opens the draft list.
        val rightView1Text: String
        rightView1Text = if (editable) {
            "保存"
        } else {
            "草稿箱"
        }
        val title: String
        title = if (isNewTopic) {
            "发表评测"
        } else {
            "修改评测"
        }
        val titleBarHelper = TitleBarHelper(mBaseActivity)
        titleBarHelper.updateTitle(title, true)
        titleBarHelper.setRightView1Text(rightView1Text)
        if (editable) {
            titleBarHelper.setRightView1ClickListener {
                mBinding.editLayout.visibility = View.GONE
                mBinding.content.visibility = View.VISIBLE
                mBinding.operationView.visibility = View.VISIBLE
                mBinding.arEditText.clearFocus()
                // An empty UBB clears the preview and restores its hint; otherwise the preview
                // reloads the full UBB, so formatting and images show on the main page.
                if (mBinding.richEditor.ubb.isEmpty()) {
                    mBinding.arEditText.setText("")
                    mBinding.arEditText.hint = "请输入内容"
                } else {
                    mBinding.arEditText.loadUbb(mBinding.richEditor.ubb)
                }
                NormalUtil.hideSoftInput(mBaseActivity, mBinding.arEditText)
                editable = false
                showEditorTitleBar()
            }
        } else {
            titleBarHelper.setRightView1ClickListener {
                // draftCount is refreshed in onResume. The draft list gets a flag saying whether
                // the current screen holds any title, text or rating, and returns under request
                // code 10001.
                if (draftCount > 0) {
                    val title: String = mBinding.etTitle.text.toString()
                    val hasRating = hasAnyRating()
                    val contentText: String = mBinding.arEditText.text.toString()
                    val hasContent = title.isNotEmpty() || contentText.isNotEmpty() || hasRating
                    TopicDraftListActivity.startReviewActivityForResult(mBaseActivity, hasContent, reviewAppId, 10001)
                } else {
                    NormalUtil.showToast(mBaseActivity, "暂无草稿")
                }
            }
        }
        // In edit mode the left button leaves edit mode like the save button does; otherwise it
        // follows the same close path as the back key.
        titleBarHelper.setLeftClickListener {
            if (editable) {
                mBinding.editLayout.visibility = View.GONE
                mBinding.content.visibility = View.VISIBLE
                mBinding.operationView.visibility = View.VISIBLE
                mBinding.arEditText.clearFocus()
                if (mBinding.richEditor.ubb.isEmpty()) {
                    mBinding.arEditText.setText("")
                    mBinding.arEditText.hint = "请输入内容"
                } else {
                    mBinding.arEditText.loadUbb(mBinding.richEditor.ubb)
                }
                editable = false
                showEditorTitleBar()
            } else {
                handleBackOrClose(false)
            }
        }
    }

    /**
     * 按系统配置加载默认评测项
     */
    private fun loadDefaultReviewItems() {
        // 添加必须显示的评测项
        mSystemReviewItem.forEach {
            // Required system items become fixed rows with 0 stars, optional ones become selector
            // choices, and "自定义" is added last because showReviewItemSelector treats the last
            // index as the custom entry.
            if (it.isMust)
                addReviewItem(it.title.orEmpty(), true, 0f)
        }
        mSystemReviewItem.forEach {
            if (!it.isMust)
                titleList.add(it.title.orEmpty())
        }
        titleList.add("自定义")

        initDiyReviewItems()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The guide banner shows until its close button stores the hidden flag in AppSettings.
        if (AppSettings.isReviewTopicHintShow()) {
            mBinding.guideView.visibility = View.VISIBLE
        } else {
            mBinding.guideView.visibility = View.GONE
        }

        mBinding.guideView.setOnClickListener {
            TopicDetailActivity.startActivity(mBaseActivity, 53220L)
        }

        mBinding.closeView.setOnClickListener {
            AppSettings.hideReviewTopicHint()
            mBinding.guideView.visibility = View.GONE
        }

        mBinding.releaseButton.setOnClickListener {
            validateAndPost()
        }

        // Editing a published review restores its source and rows from the intent; a new review
        // gets the default rows and starts as original. The checkbox listeners are bound only
        // after this, and initEditor runs last because it reads isNewTopic and votingOptionList.
        if (!isNewTopic) {
            // 修改已发布的评测，显示已选择的内容来源
            loadReviewSource(reviewSource)
        } else {
            // 初始化评分项
            loadDefaultReviewItems()

            // 默认选中原创
            mBinding.originalCheckView.setChecked(true, false, false)
        }

        // 初始化按钮选中逻辑
        bindOriginalAndReprintChecks()

        // 初始化编辑器
        initEditor()
    }

    /**
     * 检查是否有评分
     */
    private fun hasAnyRating(): Boolean {
        // Returns true as soon as any row has a rating above 0; with no rows it returns false.
        for (i in 0 until mBinding.reviewItemParentView.childCount) {
            val view = mBinding.reviewItemParentView.getChildAt(i)
            if (view.findViewById<AndRatingBar>(R.id.ratingBar).rating > 0) {
                return true
            }
        }
        return false
    }

    /**
     * 打开链接对话框
     */
    private fun openLinkDialog() {
        // Runs inside the dialog's scope, so linkDialog keeps the dialog for dismissal inside the
        // nested lambdas.
        LinkBottomDialog.show(mBaseActivity) {
            val linkDialog = this
            setOnConfirmClick { etTitle, etLink ->
                var title = etTitle.text.toString()
                var link = etLink.text.toString().trim { it <= ' ' }
                if (link.isNotEmpty() && !link.startsWith("http")) {
                    link = "http://$link"
                }
                if (!DensityUtils.isUrl(link)) {
                    ToastUtils.showMessage(this@EditReviewTopicActivity.mBaseActivity, "请填写正确的链接地址")
                    return@setOnConfirmClick
                }
                // An empty link title falls back to the link itself. The dialog stays open when
                // the URL is rejected and closes only after insertion.
                if (TextUtils.isEmpty(title)) {
                    title = link
                }
                val linkEditor = this@EditReviewTopicActivity.mBinding.richEditor.editText.getStyle(LinkStyle::class.java)
                linkEditor?.insertLink(LinkItem(title, link))
                linkDialog.dismiss()
            }
            setOnCancelClick {
                linkDialog.dismiss()
            }
        }
    }

    /**
     * 显示引用评论弹窗，返回后将评论信息插入编辑区
     */
    private fun showReferenceDialog() {
        // On confirm, a TopicCommentItem built from the chosen floor and title is inserted at
        // richEditor's cursor through CommentInserter.
        val dialog = ReferenceTopicCommentDialogFragment.newInstance()
        if (dialog.isAdded) {
            dialog.dismiss()
        } else {
            dialog.setListener(object : ReferenceTopicCommentDialogFragment.OnReferenceConfirmListener {
                override fun onReferenceConfirmed(floor: Int, title: String) {
                    val commentItem = TopicCommentItem(0, floor, title)
                    CommentInserter(mBinding.richEditor.editText).insertComment(commentItem)
                }
            })
            dialog.show(supportFragmentManager, "")
        }
    }

    /**
     * 根据是否已有投票选项更新工具栏投票按钮状态
     */
    private fun updateVotingButton() {
        // Does nothing until initEditor has created the voting plugin and its view. The button is
        // checked only when the option list is non-null and non-empty, so null and [] both give
        // unchecked.
        val plugin = systemVotingPlugin ?: return
        val button = plugin.getToolItemView() ?: return
        val enabled = !(votingOptionList?.isEmpty() ?: true)
        button.setChecked(enabled)
    }

    /**
     * 验证并发布帖子
     */
    private fun validateAndPost() {
        // Checks run in this order: title (with newlines removed), non-empty text, at least 10
        // characters unless the body has images, and no required row at 0 stars. Only then does
        // the isLoading guard apply. Content is taken from the preview's UBB, and image URLs are
        // parsed out of it.
        val title = mBinding.etTitle.text.toString().replace("\n", "")
        // 获取UBB内容用于验证
        val contentUbb = mBinding.arEditText.ubb
        val imgList = UbbParsedContent(mBaseActivity, contentUbb).imageUrls

        if (title.isEmpty()) {
            NormalUtil.showToast(mBaseActivity, "来个厉害的标题吧~")
            return
        }

        val contentText = mBinding.arEditText.text
        if (contentText.isNullOrEmpty()) {
            NormalUtil.showToast(mBaseActivity, "写点什么再发布吧~")
            return
        }

        // Text length counts the characters of the preview text, so a 9-character post passes only
        // if it contains at least one image.
        if (imgList.isEmpty() && (mBinding.arEditText.text?.length ?: 0) < 10) {
            NormalUtil.showToast(mBaseActivity, "帖子内容不能少于10个字哦~")
            return
        }

        // 必选评分项不能为0分
        for (i in 0 until mBinding.reviewItemParentView.childCount) {
            val view = mBinding.reviewItemParentView.getChildAt(i)
            val itemTitle = view.findViewById<TextView>(R.id.titleView).text.toString().replace(":", "")
            val starCount = (view.findViewById<AndRatingBar>(R.id.ratingBar).rating * 2).toInt()
            // Whether a row is required is read from noticeView visibility, which addReviewItem
            // sets; a required row at 0.4 stars also fails, because 0.8 truncates to 0.
            val isMust = view.findViewById<View>(R.id.noticeView).visibility == View.VISIBLE
            if (isMust && starCount == 0) {
                NormalUtil.showToast(mBaseActivity, "评分项-${itemTitle}分数不能为0")
                return
            }
        }

        // 防止重复提交
        if (isLoading) return

        // 需要上传的本地图片
        val localPicList = arrayListOf<String>()
        for (pic in imgList) {
            // Only local file paths are uploaded; image URLs that already point to the server stay
            // in the UBB as they are.
            if (DensityUtils.isLocalPath(pic)) {
                localPicList.add(pic)
            }
        }

        // With local images the post waits for compression and upload; otherwise it posts at once
        // with an empty link list, so a failed post has nothing to delete.
        if (localPicList.isNotEmpty()) {
            uploadImages(localPicList, title, contentUbb)
        } else {
            postTopic(title, contentUbb, "")
        }
    }

    /**
     * Used when editing a published review: a non-empty source means reprint with its URL filled
     * in, and an empty source means original. Rows are then rebuilt from reviewItemList, which
     * must be non-null here.
     */
    private fun loadReviewSource(reviewSource: String) {
        // 加载评测来源
        if (reviewSource.isEmpty()) {
            mBinding.originalCheckView.setChecked(true, false, false)
            mBinding.reprintCheckView.setChecked(false, false, false)
            mBinding.urlParentView.visibility = View.GONE
            mBinding.reprintHint.visibility = View.GONE
        } else {
            mBinding.reprintCheckView.setChecked(true, false, false)
            mBinding.originalCheckView.setChecked(false, false, false)
            mBinding.urlParentView.visibility = View.VISIBLE
            mBinding.reprintHint.visibility = View.VISIBLE
            mBinding.urlView.setText(reviewSource)
        }

        mBinding.reviewItemParentView.removeAllViews()
        reviewItemCount = 0
        titleList.clear()
        mSystemReviewItemTitleList.forEach {
            // Drops the one-character suffix, so "A1" becomes "A"; titleList first gets every
            // system title and then loses each one that already has a row.
            val title = it.substring(0, it.length - 1)
            titleList.add(title)
        }
        // Every entry of the list becomes a row, starting at index 0. Required system titles
        // become fixed rows, optional system titles become deletable rows, and other titles become
        // deletable custom rows. A stored 7.0 becomes 3.5 stars.
        reviewItemList!!.forEach {
            if (mSystemReviewItemTitleList.contains("${it.title}${1}")) {
                addReviewItem(it.title.orEmpty(), true, it.starCount / 2)
                titleList.remove(it.title)
            } else if (mSystemReviewItemTitleList.contains("${it.title}${2}")) {
                addReviewItem(it.title.orEmpty(), false, it.starCount / 2)
                titleList.remove(it.title)
            } else {
                addReviewItem(it.title.orEmpty(), false, it.starCount / 2)
            }
        }
        titleList.add("自定义")
        initDiyReviewItems()
    }

    /**
     * A missing deadline is saved as 0 and a missing or empty option list as "".
     * buildReviewItemJson also replaces reviewItemList with the screen's current rows; draftId
     * decides between insert and update.
     */
    private fun saveTopicDraft(title: String, content: String) {
        // 构建草稿数据
        val votedTime = deadlineTime ?: 0
        val votedOptionList = if (votingOptionList.isNullOrEmpty()) {
            ""
        } else {
            JsonUtils.toJson(votingOptionList)
        }
        val reviewItemListJson = buildReviewItemJson()

        if (draftId == -1) {
            TopicDraftDao.insert(title, content, votedTime, votedOptionList, reviewItemListJson, reviewAppId)
        } else {
            TopicDraftDao.update(
                draftId, title, content, votedTime, votedOptionList,
                reviewItemListJson, reviewAppId)
        }
    }

    /**
     * The popup is anchored below the selector view and slightly wider than it, and lists
     * titleList.
     */
    private fun showReviewItemSelector(parentView: View, spinnerView: View) {
        // 标题字体颜色
        val textColor = ContextCompat.getColor(mBaseActivity, R.color.text_title)

        SelectReviewItemPopupWindow.Builder(mBaseActivity, spinnerView)
            .setPopupWidth(spinnerView.measuredWidth + resources.getDimensionPixelOffset(R.dimen.dp_6))
            .setDimAlpha(0)
            .setCornerRadius(R.dimen.dp_3)
            .setItems(titleList)
            .setCheckable(true)
            .setMaxHeight(resources.getDimensionPixelOffset(R.dimen.dp_185))
            .setItemGravity(Gravity.START)
            .setItemTextColor(textColor)
            .setItemCheckedColor(textColor)
            .setDividerColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_f2f2f2_1c222b))
            .setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_f8f8f8_323f52))
            .setGravity(SelectReviewItemPopupWindow.GravityType.CENTER_ALIGN_ANCHOR, SelectReviewItemPopupWindow.GravityType.BOTTOM_ALIGN_ANCHOR)
            .setItemClickListener { window, position ->
                if (position >= 0 && position <= titleList.size - 1) {
                    // 最后一项为“自定义”，展开自定义输入
                    if (position != titleList.size - 1) {
                        // Picking a normal title adds a deletable row with 0 stars and removes
                        // that title from the list, so it cannot be picked twice; the last index
                        // opens the custom input instead, and positions out of range only dismiss.
                        addReviewItem(titleList[position], false, 0f)
                        titleList.removeAt(position)
                    } else {
                        parentView.findViewById<View>(R.id.rl_edit_content).visibility = View.VISIBLE
                    }
                    window.dismiss()
                } else {
                    window.dismiss()
                }
            }
            .showAtIndex(-1)
    }

    /**
     * 发布主题
     */
    private fun postTopic(title: String, contentHtml: String, c: String) {
        // c holds the '|'-joined server links from the image upload, or "" when nothing was
        // uploaded; it is used only to delete those images if posting fails. New reviews use
        // AddTopic, and only they can carry a vote; edits use EditTopic with TopicId.
        val request: PostRequest<BaseEntity> = if (isNewTopic) {
            val req = (HttpRequestFactory.createPostRequest(ForumUrl.TOPIC_API, mBaseActivity) as PostRequest<BaseEntity>)
                .params("Act", "AddTopic")
                .params("SessionId", 4)
                .params("Title", title)
                .params("Content", contentHtml)
                .params("Emotion", "评测")
                .params("AppId", reviewAppId)
                .params("EvalContent", buildReviewSourceJson())
            // Vote parameters are added only when a deadline is set and options exist. A deadline
            // up to 60 seconds in the past is still accepted, because the check is against now
            // minus 60,000 ms.
            val totalVoteTime = deadlineTime ?: 0
            if (totalVoteTime > 0) {
                if (!votingOptionList.isNullOrEmpty()) {
                    if (totalVoteTime > System.currentTimeMillis() - 60 * 1000) {
                        val builder = StringBuilder()
                        // Empty option names are skipped and the rest are joined with '|', so
                        // options "X", "" and "Y" are sent as "X|Y".
                        votingOptionList?.forEach {
                            if (!it.optionName.isNullOrEmpty()) {
                                if (builder.isNotEmpty()) {
                                    builder.append("|")
                                }
                                builder.append(it.optionName)
                            }
                        }
                        req.params("VoteName", builder.toString())
                        req.params("VoteEndTime", DateUtils.formatTimestamp(deadlineTime ?: 0, "yyyy-MM-dd HH:mm:ss"))
                    } else {
                        // An expired deadline stops the post before any request is made; isLoading
                        // and the loading view are reset here because compression or upload may
                        // have set them.
                        NormalUtil.showTip(mBaseActivity, "您设置的投票时间已过期，请重新设置")
                        isLoading = false
                        dismissLoadingView()
                        return
                    }
                }
            }
            req
        } else {
            (HttpRequestFactory.createPostRequest(ForumUrl.TOPIC_API, mBaseActivity) as PostRequest<BaseEntity>)
                .params("Act", "EditTopic")
                .params("Title", title) //主题
                .params("Content", contentHtml) //内容
                .params("TopicId", reviewTopicId)
                .params("Emotion", "评测")
                .params("AppId", reviewAppId)
                .params("EvalContent", buildReviewSourceJson())
        }

        // onStart sets isLoading and shows the loading view, and onFinish clears both, so the
        // repeat-submit guard covers the whole request.
        request.execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                // A result code of 0 shows the pending-review notice, whose confirm button runs
                // onPostSuccess; any other code only shows the server message.
                response.body()?.let { result ->
                    if (result.code == 0) {
                        NormalUtil.showMessageDialog(
                            mBaseActivity,
                            "温馨提示",
                            "评测成功！需要审核通过后展示，请耐心等待",
                            "确定",
                            { onPostSuccess() },
                            null,
                            null,
                            false,
                            false
                        )
                    } else {
                        NormalUtil.showToast(mBaseActivity, result.message)
                    }
                }
            }

            override fun onError(response: HttpResponse<BaseEntity>?) {
                super.onError(response)
                response?.body()?.let { result ->
                    NormalUtil.showToast(mBaseActivity, result.message)
                }
                // 发布失败后删除已上传的图片
                if (c.isNotEmpty()) {
                    deleteServerPics(c)
                }
            }

            override fun onStart(request: Request<BaseEntity, out Request<*, *>>?) {
                super.onStart(request)
                isLoading = true
                showLoadingView()
            }

            override fun onFinish() {
                super.onFinish()
                isLoading = false
                dismissLoadingView()
            }

            // Reads the whole body as a string and lets BaseEntity.parseResult fill the fields; a
            // missing body yields null.
            override fun convertResponse(response: Response): BaseEntity? {
                val bodyString = response.body()?.string()
                return if (bodyString != null) {
                    BaseEntity().apply { parseResult(bodyString) }
                } else {
                    null
                }
            }
        })
    }

    /**
     * 发布成功处理
     */
    private fun onPostSuccess() {
        // The draft is deleted only when the content came from one, and the caller receives
        // RESULT_OK.
        if (draftId != -1) {
            clearTopicDraft(draftId)
        }
        setResult(android.app.Activity.RESULT_OK)
        finish()
    }

    /**
     * The back key first leaves edit mode, copying richEditor's UBB into the preview and hiding
     * the keyboard; only from the preview does it reach handleBackOrClose, which may prompt to
     * save a draft.
     */
    override fun onBackPressed() {
        if (editable) {
            mBinding.editLayout.visibility = View.GONE
            mBinding.content.visibility = View.VISIBLE
            mBinding.operationView.visibility = View.VISIBLE
            mBinding.arEditText.clearFocus()
            if (mBinding.richEditor.ubb.isEmpty()) {
                mBinding.arEditText.setText("")
                mBinding.arEditText.hint = "请输入内容"
            } else {
                mBinding.arEditText.loadUbb(mBinding.richEditor.ubb)
            }
            NormalUtil.hideSoftInput(mBaseActivity, mBinding.arEditText)
            editable = false
            showEditorTitleBar()
        } else {
            handleBackOrClose(false)
        }
    }

    override fun isTouchOutside(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * initData can finish the activity when the review config is missing, so initView is skipped
     * then, because the rows it builds depend on that config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.richEditor.applySoftInputMode(mBaseActivity)
        initData()
        if (isFinishing) return
        initView()
    }

    private fun initData() {
        // A missing is_local extra means a new review, which matches startActivity;
        // getStartIntentForServer sets it to false.
        isNewTopic = intent.getBooleanExtra("is_local", true) // 默认为新发表
        reviewTopicId = intent.getLongExtra("server_id", -1L)
        reviewAppId = intent.getLongExtra("from_game_app_id", -1L)

        val title = intent.getStringExtra("title").orEmpty()
        if (title.isNotEmpty()) {
            mBinding.etTitle.setText(title)
        }
        val content = intent.getStringExtra("content").orEmpty()
        if (content.isNotEmpty()) {
            // Both editors receive the same UBB, so the preview and the full editor start with
            // identical content.
            mBinding.arEditText.loadUbb(content)
            mBinding.richEditor.setUbbContent(content)
        }
        deadlineTime = intent.getLongExtra("PARAM_VOTING_DEADLINE_TIME", 0)
        val votingOptionJson = intent.getStringExtra("PARAM_VOTING_OPTION_LIST")
        // The JSON extras are parsed only when present; a missing list stays null, which
        // updateVotingButton and initEditor treat as having no vote.
        votingOptionList = if (votingOptionJson != null) {
            JsonUtils.fromJsonList(votingOptionJson, VotingOptionEntity::class.java)
        } else {
            null
        }

        val reviewItemJson = intent.getStringExtra("PARAM_REVIEW_ITEM_LIST")
        reviewItemList = if (reviewItemJson != null) {
            JsonUtils.fromJsonList(reviewItemJson, ReviewItemOptionEntity::class.java)
        } else {
            null
        }

        reviewSource = intent.getStringExtra("PARAM_REVIEW_SOURCE").orEmpty()

        // Without the config string the screen shows a toast and closes, so loadSystemReviewItems
        // only runs when it has a non-empty string to parse.
        if (StringUtil.isNullOrEmpty(AppSettings.getTopicReviewItemString())) {
            NormalUtil.showToast(mBaseActivity, "未找到评测配置项，请稍微再试")
            finish()
            return
        }

        loadSystemReviewItems()
        updateVotingButton()
        // editable is still false here, so the first title bar shows the draft-box button.
        showEditorTitleBar()
    }

    /**
     * Handles three results, and only when resultCode is RESULT_OK: 10001 restores a draft, 17238
     * stores vote settings, and the image request code inserts picked images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                // 草稿相关参数
                if (data != null) {
                    // Remembering the draft id makes a later save update this draft and a
                    // successful post delete it.
                    draftId = data.getIntExtra("topic_id", -1)

                    // 从草稿恢复数据
                    val title = data.getStringExtra("topic_title")
                    val content = data.getStringExtra("topic_content")

                    deadlineTime = data.getLongExtra("topic_voting_deadline_time", 0)
                    val votingOptionJson = data.getStringExtra("topic_voting_option_list_json")
                    votingOptionList =
                        if (votingOptionJson.isNullOrEmpty()) null
                        else JsonUtils.fromJsonList(votingOptionJson, VotingOptionEntity::class.java)
                    val reviewItemJson = data.getStringExtra("TOPIC_REVIEW_ITEM_LIST_JSON")
                    reviewItemList =
                        (if (reviewItemJson.isNullOrEmpty()) null
                        else JsonUtils.fromJsonList(reviewItemJson, ReviewItemOptionEntity::class.java))!!

                    // Must come after reviewItemList is assigned, because applyReviewItemsState
                    // rebuilds the rows from that field.
                    setupReviewItemsFromResult(title, content)
                }
            } else if (requestCode == 17238) {
                if (data != null) {
                    deadlineTime = data.getLongExtra("time", 0)
                    val listJson = data.getStringExtra("list")
                    // A missing list extra sets votingOptionList to null, which unchecks the
                    // voting button.
                    votingOptionList = listJson?.let { JsonUtils.fromJsonList(it, VotingOptionEntity::class.java) }
                    updateVotingButton()
                }
            } else if (requestCode == ImageSpanInserter.IMAGE_REQUEST_CODE) {
                val images = Matisse.obtainPathResult(data)
                if (images != null && images.isNotEmpty()) {
                    (images.indices).forEach { EventTracker.track("编辑评测帖子") }
                    mBinding.richEditor.dispatchActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recounts drafts on every resume, so the draft-box button reflects drafts added or
        // deleted in the draft list.
        loadDraftCount()
    }

    // 统计当前游戏的草稿数量
    private fun loadDraftCount() {
        // Counts only drafts stored under this screen's reviewAppId.
        draftCount = TopicDraftDao.countByReviewAppId(reviewAppId)
    }

    /**
     * Loads the draft body into both editors, then rebuilds the source and rows and refreshes the
     * voting button.
     */
    private fun setupReviewItemsFromResult(title: String?, content: String?) {
        mBinding.etTitle.setText(title)
        mBinding.richEditor.setUbbContent(content)
        mBinding.arEditText.loadUbb(content)
        applyReviewItemsState()
        updateVotingButton()
    }

    /**
     * Expects the draft layout written by buildReviewItemJson: index 0 is the source entry ("原创"
     * or another value with a URL) and the rating rows follow. Only the matching checkbox is set
     * here, and the URL field and hint are toggled directly.
     */
    private fun applyReviewItemsState() {
        val list = reviewItemList!!
        val source = list[0]
        if (source.checkStr == "原创") {
            mBinding.originalCheckView.setChecked(true, false, false)
            mBinding.urlParentView.visibility = View.GONE
            mBinding.reprintHint.visibility = View.GONE
        } else {
            mBinding.reprintCheckView.setChecked(true, false, false)
            mBinding.urlParentView.visibility = View.VISIBLE
            mBinding.reprintHint.visibility = View.VISIBLE
            mBinding.urlView.setText(source.urlStr)
        }

        mBinding.reviewItemParentView.removeAllViews()
        reviewItemCount = 0
        titleList.clear()
        // The selector list is rebuilt the same way as in loadReviewSource: all system titles,
        // minus those that get a row below, plus "自定义" last.
        mSystemReviewItemTitleList.forEach { titleList.add(it.substring(0, it.length - 1)) }

        // 第0项为内容来源，评分项从第1项开始
        for (i in 1 until list.size) {
            val entity = list[i]
            if (mSystemReviewItemTitleList.contains("${entity.title}1")) {
                // Rows are classified with the same "1"/"2" suffix lookup; a stored 5.0 becomes
                // 2.5 stars.
                addReviewItem(entity.title.orEmpty(), true, entity.starCount / 2)
                titleList.remove(entity.title)
            } else if (mSystemReviewItemTitleList.contains("${entity.title}2")) {
                addReviewItem(entity.title.orEmpty(), false, entity.starCount / 2)
                titleList.remove(entity.title)
            } else {
                addReviewItem(entity.title.orEmpty(), false, entity.starCount / 2)
            }
        }
        titleList.add("自定义")

        initDiyReviewItems()
    }


    /**
     * Entry points: one Intent for editing a published review and one call that starts a new
     * review for a game.
     */
    companion object {
        /**
         * Marks the topic as published (is_local false). The vote deadline is parsed from the
         * first option's deadline text, and vote extras are added only when options exist; review
         * items and source are always added.
         */
        @JvmStatic
        fun getStartIntentForServer(
            context: Context,
            topicId: Long,
            title: String,
            content: String,
            votingOptionList: List<VotingOptionEntity>?,
            reviewItemList: List<ReviewItemOptionEntity>,
            reviewSource: String
        ): Intent {
            val intent = Intent(context, EditReviewTopicActivity::class.java)
            intent.putExtra("server_id", topicId)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            intent.putExtra("is_local", false)
            if (!votingOptionList.isNullOrEmpty()) {
                val votedTime = votingOptionList[0].deadlineTime
                intent.putExtra("PARAM_VOTING_DEADLINE_TIME", DateUtils.parseDateTime(votedTime ?: ""))
                intent.putExtra("PARAM_VOTING_OPTION_LIST", JsonUtils.toJson(votingOptionList))
            }
            intent.putExtra("PARAM_REVIEW_ITEM_LIST", JsonUtils.toJson(reviewItemList))
            intent.putExtra("PARAM_REVIEW_SOURCE", reviewSource)
            return intent
        }

        /**
         * Starts a new review; only the game id and is_local true are passed, so initData keeps
         * its defaults for everything else.
         */
        @JvmStatic
        fun startActivity(context: Context, appId: Long) {
            val intent = Intent(context, EditReviewTopicActivity::class.java)
            intent.putExtra("is_local", true)
            intent.putExtra("from_game_app_id", appId)
            context.startActivity(intent)
        }
    }

    /**
     * Sends every compressed file as pic0, pic1, … in compressedList order. UploadImageCallback
     * later maps the returned links back to picList by position.
     */
    private fun uploadCompressedImages(
        picList: List<String>,
        compressedList: List<File>,
        title: String,
        contentUbb: String
    ) {
        val request = HttpRequestFactory.createPostRequest(UploadApi.URL, this)
            .params("Act", "UploadImage")
            .params("CommentType", 2)
        for ((index, file) in compressedList.withIndex()) {
            request.params("pic$index", file)
        }
        request.execute(UploadImageCallback(picList, contentUbb, this, title, mBaseActivity))
    }

    /**
     * 压缩回调 - 收集压缩结果，全部完成后上传
     */
    class UploadCompressCallback(
        private val list: ArrayList<File>,
        private val picList: List<String>,
        private val owner: EditReviewTopicActivity,
        private val title: String,
        private val contentUbb: String
    ) : OnCompressListener {

        /**
         * Collects Luban's compressed files and calls uploadCompressedImages once the count equals
         * the number of picked local images. Any compression error resets loading and reports
         * through showImageError.
         */
        override fun onStart() {
            owner.showLoadingView()
            owner.isLoading = true
        }

        override fun onSuccess(file: File) {
            list.add(file)
            if (list.size == picList.size) {
                owner.uploadCompressedImages(picList, list, title, contentUbb)
            }
        }

        override fun onError(e: Throwable?) {
            owner.dismissLoadingView()
            owner.showImageError("上传图片出错,错误原因:压缩图片出错")
            owner.isLoading = false
        }
    }

    /**
     * 上传图片回调
     */
    class UploadImageCallback(
        private val picList: List<String>,
        private val contentUbb: String,
        private val owner: EditReviewTopicActivity,
        private val title: String,
        activity: BaseActivity
    ) : ErrorToastCallback<UploadEntity>(activity) {

        /**
         * Handles the upload reply: the server's '|'-separated link list must hold exactly one
         * link per local image before the post continues.
         */
        override fun onSuccess(response: HttpResponse<UploadEntity>) {
            val result = response.body()
            if (result != null) {
                if (result.code == 0) {
                    // Empty segments are dropped, so a trailing '|' in fileLink does not add a
                    // link.
                    val fileLinks = result.fileLink.split("|").filter { it.isNotEmpty() }
                    if (fileLinks.size == picList.size) {
                        // 将本地图片路径替换为服务器地址
                        var newUbb = contentUbb
                        // Each local path's first occurrence in the UBB is replaced by the link at
                        // the same index, so the first path maps to the first link, the second to
                        // the second, and so on.
                        picList.indices.forEach { i ->
                            newUbb = newUbb.replaceFirst(picList[i], fileLinks[i])
                        }
                        // The raw fileLink is passed on so that postTopic can delete these uploads
                        // if the post fails.
                        owner.postTopic(title, newUbb, result.fileLink)
                    } else {
                        NormalUtil.showToast(owner.mBaseActivity, "上传图片出错,错误原因:${result.message}")
                    }
                } else {
                    NormalUtil.showToast(owner.mBaseActivity, "上传图片出错,错误原因:${result.message}")
                }
            } else {
                // A missing body goes through the same error path as a failed request.
                onError(response)
            }
        }

        override fun onError(response: HttpResponse<UploadEntity>?) {
            owner.dismissLoadingView()
            // The error text is "未知错误" when there is no response or it carries neither an
            // exception nor a body. Otherwise it uses the body's message ("未知信息" if empty) or,
            // without a body, the exception text.
            val errorMsg: String = if (response == null || (response.exception == null && response.body() == null)) {
                "上传图片出错,错误原因：未知错误"
            } else {
                val errorMessage = response.body()
                val detail = if (errorMessage != null) {
                    errorMessage.message.ifEmpty { "未知信息" }
                } else {
                    response.exception.toString()
                }
                "上传图片出错,错误原因：$detail"
            }
            owner.showImageError(errorMsg)
            owner.isLoading = false
        }

        override fun convertResponse(response: Response): UploadEntity? {
            val body = response.body()
            return if (body != null) {
                // The body is parsed with fastjson into UploadEntity; a missing body yields null,
                // and onSuccess sends that to onError.
                JSON.parseObject(body.string(), UploadEntity::class.java)
            } else {
                null
            }
        }

        override fun onFinish() {
            super.onFinish()
            // Clears the loading state once the upload request ends, whatever its outcome.
            owner.dismissLoadingView()
            owner.isLoading = false
        }
    }
}
