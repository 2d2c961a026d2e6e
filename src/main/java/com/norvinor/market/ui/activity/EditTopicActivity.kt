/*
 * Edits a forum topic and publishes it: either a new topic composed locally or an existing topic
 * from the server. Callers build the launching Intent with the companion factories. onCreate reads
 * those extras in initData and then sets up the title filter and the rich editor toolbar in
 * initView, so the extras must be read first. Publishing goes through releaseTopic, which checks
 * the input, uploads local images, rewrites their paths in the UBB content and then calls
 * postTopic for the network request; the submitting flag blocks a second submit meanwhile. Drafts
 * are kept in TopicDraftDao: leaving with content offers saveDraft, the draft list returns a
 * chosen draft through onActivityResult, and a successful publish deletes the draft it came from.
 */
package com.norvinor.market.ui.activity

import model.HttpResponse
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ToastUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.TopicDraftDao
import com.norvinor.market.data.entity.VotingOptionEntity
import com.norvinor.market.databinding.ActivityEditTopicBinding
import com.norvinor.market.main.ui.LinkBottomDialog
import com.norvinor.market.main.ui.forum.TopicAddMoreDataDialogFragment
import com.norvinor.market.main.ui.forum.TopicAddVideoDialogFragment
import com.norvinor.market.ui.fragment.ReferenceTopicCommentDialogFragment
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.helper.UploadImageHelper
import com.chinalwb.are.model.LinkItem
import com.chinalwb.are.model.TopicCommentItem
import com.lzy.okgo.request.PostRequest
import com.lzy.okgo.request.base.Request
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.callback2.EmptyCallback
import app.callback2.ErrorToastCallback
import com.zhihu.matisse.engine.impl.GlideEngine
import density.DensityUtils
import constant.FileUrls
import net2.HttpRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import analytics.EventTracker
import style.CommentInserter
import style.LinkStyle
import editorview.ImageSpanInserter
import ui.titlebar.TitleBarHelper
import toolitems.FormatToolItem
import toolitems.ImageToolItem
import toolitems.LinkToolItem
import toolitems.MoreDataToolItem
import toolitems.OnToolItemClickListener
import toolitems.ReferenceToolItem
import toolitems.StyleToolItem
import toolitems.VideoToolItem
import toolitems.VotingToolItem
import app.ubb.UbbParsedContent
import app.url.ForumUrl

/**
 * The vote state is held in votingDeadline and votingOptions. It can come from the launch Intent,
 * from a loaded draft or from the voting editor, and each of these sources overwrites both fields.
 */
class EditTopicActivity : BaseBindingActivity<ActivityEditTopicBinding>() {


    private val mTitleBarHelper: TitleBarHelper by lazy {
        TitleBarHelper(this)
    }

    /**
     * Forum section id. It is sent as SessionId only for new topics, and it is also passed to the
     * more-data dialog.
     */
    private var sessionId = 0

    private var sessionName = ""

    /**
     * The selected emotion tag, or "" when none is selected. It is sent as Emotion only when
     * non-empty, and selectEmotion toggles it.
     */
    private var emotion = ""

    // 是否为本地新建的帖子（否则为编辑服务器上的帖子）
    private var isLocal = true
    /**
     * Id of the server topic being edited. It stays -1 for new topics, which also makes the title
     * bar read "发布帖子" instead of "编辑帖子".
     */
    private var serverTopicId = -1L

    // 是否为模拟器游戏的帖子，决定提交 EmuId 还是 AppId
    private var emuGameTopic = false

    /**
     * Game id attached to the topic, where -1 means none. postTopic sends it only when it is above
     * -1, under EmuId or AppId depending on emuGameTopic.
     */
    private var appId = -1L

    companion object {
        @JvmStatic
        fun getStartIntentForLocal(
            context: Context,
            emotions: String,
            sessionId: Int,
            sessionName: String
        ): Intent {
            // Delegates with appId -1 and isEmuGameTopic false, so the resulting topic carries
            // neither AppId nor EmuId.
            return getStartIntentForLocal(context, emotions, sessionId, sessionName, -1L, false)
        }

        @JvmStatic
        fun getStartIntentForServer(
            context: Context, emotions: String, emotion: String,
            topicId: Long, title: String, content: String,
            sessionId: Int, sessionName: String, votingOptionList: MutableList<VotingOptionEntity>?
        ): Intent {
            // These extra keys must match the ones initData reads. Setting is_local to false makes
            // postTopic send EditTopic instead of AddTopic.
            val intent = Intent(context, EditTopicActivity::class.java)
            intent.putExtra("emotions", emotions)
            intent.putExtra("emotion", emotion)
            intent.putExtra("server_id", topicId)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            intent.putExtra("is_local", false)
            intent.putExtra("session_id", sessionId)
            intent.putExtra("session_name", sessionName)

            // Only the first option's deadlineTime is read, and it serves as the deadline for the
            // whole vote; a null deadline is passed on as an empty string. With no options,
            // neither voting extra is set, so votingOptions stays null and initEditor adds no
            // voting item for this server topic.
            if (!votingOptionList.isNullOrEmpty()) {
                val deadline = votingOptionList[0].deadlineTime
                intent.putExtra("PARAM_VOTING_DEADLINE_TIME", DateUtils.parseDateTime(deadline ?: ""))
                intent.putExtra("PARAM_VOTING_OPTION_LIST", JsonUtils.toJson(votingOptionList))
            }
            return intent
        }

        @JvmStatic
        fun getStartIntentForLocal(
            context: Context, emotions: String, sessionId: Int, sessionName: String,
            appId: Long, isEmuGameTopic: Boolean
        ): Intent {
            val intent = Intent(context, EditTopicActivity::class.java)
            intent.putExtra("emotions", emotions)
            intent.putExtra("session_id", sessionId)
            intent.putExtra("session_name", sessionName)
            intent.putExtra("is_local", true)
            intent.putExtra("from_game_app_id", appId)
            intent.putExtra("IS_EMU_GAME_TOPIC", isEmuGameTopic)
            return intent
        }
    }

    /**
     * Emotion tags offered for the topic, parsed from the comma-separated "emotions" extra.
     */
    private var emotions: MutableList<String>? = null

    /**
     * Unreviewed draft count cached by refreshDraftNum. onDraftClick opens the draft list only
     * when this is above zero.
     */
    private var draftCount = 0

    /**
     * Local row id of the loaded draft, or -1 when the content did not come from a draft. It
     * decides between insert and update in saveDraft, and which row a successful publish deletes.
     */
    private var draftTopicId = -1

    private var votingOptions: MutableList<VotingOptionEntity>? = null

    /**
     * Vote end time in epoch milliseconds, compared with System.currentTimeMillis in postTopic; 0
     * means no deadline is set.
     */
    private var votingDeadline: Long? = 0L

    /**
     * Set at the start of releaseTopic and cleared on a failed check, an upload error, an expired
     * vote or when the request finishes. onReleaseClick ignores taps while it is true.
     */
    private var submitting = false
    /**
     * Stays null when the toolbar has no voting item, which makes updateVotingState do nothing.
     */
    private var votingPlugin: VotingToolItem? = null

    // 标题中不允许换行
    private val mBreakLineIgnoreFilter: InputFilter by lazy {
        // Returning null keeps the typed text, while returning the stripped string replaces it.
        // For example, pasting "ab\ncd" inserts "abcd".
        InputFilter { source, start, end, dest, dstart, dend ->
            val content = source.toString()
            if (content.contains("\n")) {
                content.replace("\n".toRegex(), "")
            } else {
                null
            }
        }
    }

    /**
     * Copies the launch extras into fields and fills the title, body, emotion row and vote state.
     * It must run before initView, because initEditor picks the reference and voting items from
     * the isLocal and votingOptions values set here.
     */
    private fun initData() {
        val intent: Intent = getIntent()
        isLocal = intent.getBooleanExtra("is_local", true)
        sessionId = intent.getIntExtra("session_id", 0)
        sessionName = intent.getStringExtra("session_name") ?: ""
        serverTopicId = intent.getLongExtra("server_id", -1L)

        // The title text is chosen by serverTopicId, not by isLocal.
        mTitleBarHelper.updateTitle(if (serverTopicId != -1L) "编辑帖子" else "发布帖子", false)
        mTitleBarHelper.setLeftClickListener(View.OnClickListener { v -> onTitleBarBackClick(v) })

        mTitleBarHelper.setRightView1Text("发布")
        mTitleBarHelper.setRightView1ClickListener(View.OnClickListener { v -> onReleaseClick(v) })

        mTitleBarHelper.setRightView2Text("草稿箱")
        mTitleBarHelper.setRightView2ClickListener(View.OnClickListener { v -> onDraftClick(v) })

        val emotionsArea: String = intent.getStringExtra("emotions") ?: ""
        // Empty pieces are dropped, so "a,,b," gives ["a", "b"]. An empty extra gives an empty
        // list, which hides the emotion row.
        emotions = if (emotionsArea.isEmpty()) ArrayList() else emotionsArea.split(",").filter { it.isNotEmpty() }.toMutableList()

        emuGameTopic = intent.getBooleanExtra("IS_EMU_GAME_TOPIC", false)
        appId = intent.getLongExtra("from_game_app_id", -1L)

        val title: String = intent.getStringExtra("title") ?: ""
        if (title.isNotEmpty()) {
            mBinding.etTitle.setText(title)
        }
        val content: String = intent.getStringExtra("content") ?: ""
        if (content.isNotEmpty()) {
            mBinding.richEditor.setUbbContent(content)
        }

        // A missing extra reads as 0, meaning no deadline.
        votingDeadline = intent.getLongExtra("PARAM_VOTING_DEADLINE_TIME", 0L)
        val votingJson = intent.getStringExtra("PARAM_VOTING_OPTION_LIST")
        votingOptions = if (votingJson != null) JsonUtils.fromJsonList(votingJson, VotingOptionEntity::class.java) else null

        val temEmotion = intent.getStringExtra("emotion") ?: ""
        setupEmotions(temEmotion)
        // votingPlugin is still null at this point, so this call changes nothing; initEditor
        // applies the state once the item exists.
        updateVotingState()
    }

    private fun initView() {
        // Adds the line-break filter to whatever filters the title already has instead of
        // replacing them. The contains check keeps it from being added twice.
        val currentFilters = mBinding.etTitle.filters?.toMutableList() ?: mutableListOf()
        if (!currentFilters.contains(mBreakLineIgnoreFilter)) {
            currentFilters.add(mBreakLineIgnoreFilter)
        }
        mBinding.etTitle.filters = currentFilters.toTypedArray()
        initEditor()
    }

    /**
     * System back first calls consumeBackPress(); when it returns true the press is consumed and nothing else
     * happens. The title bar back skips that step.
     */
    override fun onBackPressed() {
        handleOnBackPressed(true)
    }

    private fun onTitleBarBackClick(v: View) {
        handleOnBackPressed(false)
    }

    private fun onReleaseClick(v: View?) {
        // Two cases drop the tap: a rapid repeated tap, or a submit that is already in progress.
        if (NormalUtil.isFastClick()) return
        if (submitting) return
        releaseTopic()
    }

    private fun onDraftClick(v: View?) {
        // The flag tells the draft list whether the editor currently holds any title or body text.
        // The chosen draft comes back under request code 10001, which onActivityResult handles.
        if (draftCount > 0) {
            val title = mBinding.etTitle.text.toString()
            val content = mBinding.richEditor.text.toString()
            val isDraft = title.isNotEmpty() || content.isNotEmpty()
            TopicDraftListActivity.startActivityForResult(this@EditTopicActivity, isDraft, 10001)
        } else {
            NormalUtil.showToast(this@EditTopicActivity, "暂无草稿")
        }
    }

    private fun initEditor() {
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only displays the current length against 32; this watcher does not cut longer
                // input.
                mBinding.tvLimit.text = "(${s?.length}/32)"
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The emotion row shows only while the title has focus and tags exist, so it disappears
        // when focus moves to the body.
        mBinding.etTitle.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            mBinding.layoutEmotion.visibility =
                if (hasFocus && !emotions.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        mBinding.richEditor.apply {
            setTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_main))
            setHintTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_tip))
            setTextSize(resources.getDimension(R.dimen.sp_14))
            setHint("请输入内容")
            closeEmotionPanel()
            addToolbarItem(StyleToolItem())
            // Every tool item that opens a dialog or picker hides the soft keyboard first. Results
            // from the more-data and video dialogs are forwarded to
            // richEditor.dispatchActivityResult, the same path used for picked images.
            addToolbarItem(MoreDataToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                    if (NormalUtil.isFastClick()) return

                    val dialogFragment = TopicAddMoreDataDialogFragment.newInstance(sessionId, sessionName)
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
            addToolbarItem(ImageToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                    openImagePicker()
                }
            }))
            addToolbarItem(VideoToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                    TopicAddVideoDialogFragment.show(mBaseActivity) {
                        setResultCallback { requestCode, resultCode, data ->
                            this@EditTopicActivity.mBinding.richEditor.dispatchActivityResult(requestCode, resultCode, data)
                        }
                    }
                }
            }))
            addToolbarItem(LinkToolItem(object : OnToolItemClickListener {
                override fun onClick() {
                    NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                    openLinkDialog()
                }
            }))
            // Referencing a comment floor is offered only when editing a server topic.
            if (!isLocal) {
                addToolbarItem(ReferenceToolItem(object : OnToolItemClickListener {
                    override fun onClick() {
                        NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                        showReferenceDialog()
                    }
                }))
            }

            // 编辑已有帖子时，仅在原帖带投票时才显示投票入口
            if (isLocal || !votingOptions.isNullOrEmpty()) {
                // 0x4356 equals 17238, which is the request code onActivityResult checks for the
                // voting editor's result.
                votingPlugin = VotingToolItem(object : OnToolItemClickListener {
                    override fun onClick() {
                        NormalUtil.hideSoftInput(mBaseActivity, mBinding.richEditor)
                        VotingEditActivity.startActivityForResult(mBaseActivity, votingDeadline, votingOptions, 0x4356)
                    }
                })
                addToolbarItem(votingPlugin!!)
                updateVotingState()
            }
        }
    }

    /**
     * Rebuilds the tag row from emotions, with one selectable TextView per tag, and then
     * preselects defaultEmotion. With no tags the row is hidden and nothing is built.
     */
    private fun setupEmotions(defaultEmotion: String) {
        if (emotions.isNullOrEmpty()) {
            mBinding.layoutEmotion.visibility = View.GONE
            return
        }
        mBinding.layoutEmotion.visibility = View.VISIBLE
        mBinding.autoNewLineLayout.removeAllViews()

        val emotionPadding = resources.getDimensionPixelSize(R.dimen.dp_15)
        val emotionCornerSize = resources.getDimensionPixelSize(R.dimen.dp_20)
        val emotionVerticalPadding = resources.getDimensionPixelSize(R.dimen.dp_5)

        emotions?.forEach { emo ->
            val textView = TextView(mBaseActivity).apply {
                text = emo
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14))
                setPadding(emotionPadding, emotionVerticalPadding, emotionPadding, emotionVerticalPadding)
                // The selected state changes both the text colour and the rounded background, so
                // selectEmotion only has to set isSelected.
                val textSL = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(
                        ContextCompat.getColor(mBaseActivity, R.color.theme_color_ffffff_c2c2c2),
                        ContextCompat.getColor(mBaseActivity, R.color.theme_color_1872e6_c2c2c2)
                    )
                )
                setTextColor(textSL)

                val bgSL = StateListDrawable()
                bgSL.addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                    cornerRadius = emotionCornerSize.toFloat()
                    setColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_1872e6_323f52))
                })
                bgSL.addState(intArrayOf(), GradientDrawable().apply {
                    cornerRadius = emotionCornerSize.toFloat()
                    setColor(ContextCompat.getColor(mBaseActivity, R.color.theme_color_f2f3f4_1c222b))
                })
                background = bgSL

                setOnClickListener { v ->
                    onEmotionTapped(v as TextView)
                }
            }
            mBinding.autoNewLineLayout.addView(textView)
        }

        if (defaultEmotion.isNotEmpty()) {
            selectEmotion(defaultEmotion)
        }
    }

    private fun onEmotionTapped(tv: TextView) {
        selectEmotion(tv.text.toString())
    }

    private fun selectEmotion(emotion: String) {
        // Tapping the selected tag clears emotion to "", and tapping any other tag selects it.
        // After that, only chips whose text equals the new value are marked selected, so none are
        // selected after a clear.
        this.emotion = if (this.emotion == emotion) "" else emotion
        for (i in 0 until mBinding.autoNewLineLayout.childCount) {
            (mBinding.autoNewLineLayout.getChildAt(i) as? TextView)?.apply {
                isSelected = this@EditTopicActivity.emotion == text
            }
        }
    }

    private fun openImagePicker() {
        // Up to 9 JPEG, GIF or PNG images, returned under ImageSpanInserter.IMAGE_REQUEST_CODE.
        val themeId = if (isDarkTheme()) R.style.Matisse_Dracula else R.style.Matisse_Zhihu
        Matisse.from(this)
            .choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
            .theme(themeId)
            .showSingleMediaType(true).countable(true).capture(false).maxSelectable(9)
            .imageEngine(GlideEngine())
            .forResult(ImageSpanInserter.IMAGE_REQUEST_CODE)
    }

    private fun openLinkDialog() {
        LinkBottomDialog.show(mBaseActivity) {
            setOnConfirmClick { etTitle, etLink ->
                var titleContent = etTitle.text.toString()
                var linkContent = etLink.text.toString().trim { it <= ' ' }
                if (linkContent.isNotEmpty() && !linkContent.startsWith("http")) {
                    linkContent = "http://$linkContent"
                }
                if (!DensityUtils.isUrl(linkContent)) {
                    ToastUtils.showMessage(mBaseActivity, "请填写正确的链接地址")
                    return@setOnConfirmClick
                }
                // An empty title falls back to the link itself as the displayed text.
                if (TextUtils.isEmpty(titleContent)) {
                    titleContent = linkContent
                }

                // getStyle may return null; in that case no link is inserted, but the dialog still
                // closes.
                val linkPlugin = this@EditTopicActivity.mBinding.richEditor.editText.getStyle(LinkStyle::class.java)
                linkPlugin?.insertLink(LinkItem(titleContent, linkContent))

                dismiss()
                dismiss()
            }
            setOnCancelClick {
                dismiss()
            }
        }
    }

    private fun showReferenceDialog() {
        val referenceFragment = ReferenceTopicCommentDialogFragment.newInstance()
        if (referenceFragment.isAdded) {
            referenceFragment.dismiss()
        } else {
            referenceFragment.setListener(object : ReferenceTopicCommentDialogFragment.OnReferenceConfirmListener {
                override fun onReferenceConfirmed(floor: Int, title: String) {
                    // The chosen floor and title become a comment reference, which is inserted
                    // into the body editor at its current position.
                    val item = TopicCommentItem(0L, floor, title)
                    CommentInserter(mBinding.richEditor.editText).insertComment(item)
                }
            })
            referenceFragment.show(supportFragmentManager, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard and the emotion panel whenever the activity leaves the foreground.
        NormalUtil.hideSoftInput(mBaseActivity)
        mBinding.richEditor.closeEmotionPanel()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the draft badge on every resume, so returning from the draft list shows the
        // current count.
        refreshDraftNum()
        showKeyboardIfFocused()
    }

    private fun showKeyboardIfFocused() {
        if (mBinding.richEditor.editText.isFocused) {
            // Shows the keyboard 300 ms later, and only when the body editor held focus on resume.
            mBinding.richEditor.editText.postDelayed({
                NormalUtil.showSoftInput(mBaseActivity, mBinding.richEditor.editText)
            }, 300)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled pickers and editors leave the content
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                if (data != null) {
                    // Loading a draft replaces the title, body and both vote fields. It also keeps
                    // the draft's row id, so a later save updates that row and a successful
                    // publish deletes it.
                    draftTopicId = data.getIntExtra("topic_id", -1)
                    val title = data.getStringExtra("topic_title")
                    val content = data.getStringExtra("topic_content")

                    votingDeadline = data.getLongExtra("topic_voting_deadline_time", 0L)
                    val votingJson = data.getStringExtra("topic_voting_option_list_json")
                    // An empty or missing vote JSON clears votingOptions to null.
                    votingOptions = if (votingJson.isNullOrEmpty()) null else JsonUtils.fromJsonList(votingJson, VotingOptionEntity::class.java)

                    fillDraft(title, content)
                }
            } else if (requestCode == 17238) {
                if (data != null) {
                    // A missing list sets votingOptions to null, which unchecks the voting item.
                    votingDeadline = data.getLongExtra("time", 0L)
                    val listJson = data.getStringExtra("list")
                    votingOptions = listJson?.let { JsonUtils.fromJsonList(it, VotingOptionEntity::class.java) }
                    updateVotingState()
                }
            } else if (requestCode == ImageSpanInserter.IMAGE_REQUEST_CODE) {
                val mSelected = Matisse.obtainPathResult(data)
                if (!mSelected.isNullOrEmpty()) {
                    // Records one tracking event per picked image, so picking three images records
                    // three events.
                    for (i in mSelected.indices) {
                        EventTracker.track("编辑帖子")
                    }
                    // The editor receives the original result and inserts the images itself.
                    mBinding.richEditor.dispatchActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Draft content is loaded as UBB, which matches saveDraft storing richEditor.ubb rather than
     * plain text.
     */
    private fun fillDraft(title: String?, content: String?) {
        mBinding.etTitle.setText(title)
        mBinding.richEditor.setUbbContent(content)
        updateVotingState()
    }

    private fun refreshDraftNum() {
        // The count query runs on the IO dispatcher and the badge is updated on the main thread.
        // Running in lifecycleScope means the job is cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            draftCount = TopicDraftDao.countUnreviewed()
            withContext(Dispatchers.Main) {
                if (draftCount > 0) {
                    mTitleBarHelper.setNotice2Visible(true)
                    mTitleBarHelper.setNotice2Number(draftCount.toString())
                } else {
                    mTitleBarHelper.setNotice2Visible(false)
                }
            }
        }
    }

    /**
     * Checks run in this order: a non-empty title, then non-empty body text, then at least 10
     * characters unless the body has images. For example, a 6-character body with one image
     * passes, but without an image it is rejected. Each failure shows a toast and clears
     * submitting.
     */
    private fun releaseTopic() {
        lifecycleScope.launch(Dispatchers.IO) {
            submitting = true
            val title = mBinding.etTitle.text.toString().replace("\n", "")
            var contentUbb = mBinding.richEditor.ubb
            // Image paths found in the UBB; this is the list handed to the uploader.
            val list = UbbParsedContent(mBaseActivity, contentUbb).imageUrls

            if (title.isEmpty()) {
                withContext(Dispatchers.Main) { NormalUtil.showToast(mBaseActivity, "来个厉害的标题吧~") }
                submitting = false
                return@launch
            }
            val text = mBinding.richEditor.text
            if (text.isNullOrEmpty()) {
                withContext(Dispatchers.Main) { NormalUtil.showToast(mBaseActivity, "写点什么再发布吧~") }
                submitting = false
                return@launch
            }
            // text is the visible body text, so the 10-character check counts characters without
            // the UBB markup.
            if (list.isEmpty() && text.length < 10) {
                withContext(Dispatchers.Main) { NormalUtil.showToast(mBaseActivity, "帖子内容不能少于10个字哦~") }
                submitting = false
                return@launch
            }

            withContext(Dispatchers.Main) { LoadingDialog.showLoading(mBaseActivity, "正在上传...", false) }
            // The progress callback replaces the loading dialog's message with the helper's text.
            UploadImageHelper.uploadImage(2, list, { newMessage ->
                LoadingDialog.updateMessage(mBaseActivity, newMessage)
            }, onResult@{ uploadResults ->
                if (uploadResults.isNullOrEmpty()) {
                    // There are no upload results, so the content is posted unchanged with an
                    // empty path list.
                    postTopic(title, contentUbb, "")
                    return@onResult
                }
                var errorInfo: CharSequence? = null
                val uploadedPath = StringBuilder()
                // The loop stops at the first result with an error and does not look at later
                // results. Each successful item replaces its sourcePath in the UBB with its
                // uploaded path and adds that path to a "|"-joined list; two images give "p1|p2".
                for (item in uploadResults) {
                    if (!item.errorMessage.isNullOrEmpty()) {
                        errorInfo = item.errorMessage
                        break
                    }
                    if (uploadedPath.isNotEmpty()) {
                        uploadedPath.append("|")
                    }
                    // 用上传后的地址替换内容中的本地图片路径
                    contentUbb = contentUbb.replace(item.sourcePath, item.uploadedPath, false)
                    uploadedPath.append(item.uploadedPath)
                }

                if (errorInfo.isNullOrEmpty()) {
                    postTopic(title, contentUbb, uploadedPath.toString())
                    return@onResult
                } else {
                    // 上传失败时删除已上传成功的图片
                    if (uploadedPath.isNotEmpty()) {
                        // Images uploaded before the failing one are deleted from the server
                        // again.
                        deletePics(uploadedPath.toString())
                    }
                    NormalUtil.showErrorMessage(mBaseActivity, errorInfo)

                    LoadingDialog.dismissLoading(mBaseActivity)
                    submitting = false
                }
            })
        }
    }

    /**
     * Builds an AddTopic request for a new topic or an EditTopic request for a server topic, adds
     * the optional emotion and game id, and executes it. uploadedPaths is the "|"-joined list from
     * releaseTopic, and those images are deleted again if the request fails.
     */
    private fun postTopic(title: String, contentHtml: String, uploadedPaths: String) {
        val request: PostRequest<BaseEntity>

        if (isLocal) {
            request = (HttpRequestFactory.createPostRequest(ForumUrl.TOPIC_API, mBaseActivity) as PostRequest<BaseEntity>)
                .params("Act", "AddTopic")
                .params("SessionId", sessionId)
                .params("Title", title)
                .params("Content", contentHtml)

            // Vote fields are sent only for new topics, and only when the deadline is above 0 and
            // there is at least one option.
            votingDeadline?.let { deadline ->
                if (deadline > 0L && !votingOptions.isNullOrEmpty()) {
                    // Rejects a deadline that is one minute or more in the past. With the clock at
                    // 10:00:00, a deadline of 09:59:30 passes but 09:59:00 does not. In that case
                    // the method returns before sending anything, after resetting submitting and
                    // closing the loading dialog.
                    if (deadline <= System.currentTimeMillis() - 1000 * 60) {
                        NormalUtil.showAlertDialog(mBaseActivity, "您设置的投票时间已过期，请重新设置")
                        submitting = false
                        LoadingDialog.dismissLoading(mBaseActivity)
                        return
                    } else {
                        // Joins the non-empty option names with "|", so options "A", "" and "B"
                        // give "A|B".
                        val votingName = StringBuilder()
                        votingOptions?.forEach {
                            if (!it.optionName.isNullOrEmpty()) {
                                if (votingName.isNotEmpty()) votingName.append("|")
                                votingName.append(it.optionName)
                            }
                        }
                        request.params("VoteName", votingName.toString())
                            .params("VoteEndTime", DateUtils.formatTimestamp(deadline, "yyyy-MM-dd HH:mm:ss"))
                    }
                }
            }
        } else {
            // An edit sends TopicId but no SessionId and no vote fields.
            request = (HttpRequestFactory.createPostRequest(ForumUrl.TOPIC_API, mBaseActivity) as PostRequest<BaseEntity>)
                .params("Act", "EditTopic")
                .params("Title", title)
                .params("Content", contentHtml)
                .params("TopicId", serverTopicId)
        }

        if (emotion.isNotEmpty()) {
            request.params("Emotion", emotion)
        }
        val appIdKey = if (emuGameTopic) "EmuId" else "AppId"
        if (appId > -1L) {
            request.params(appIdKey, appId)
        }

        request.execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
            // Parses the raw body string into a BaseEntity; a missing body yields null.
            override fun convertResponse(response: Response): BaseEntity? {
                response.body()?.let {
                    val result = BaseEntity()
                    result.parseResult(it.string())
                    return result
                }
                return null
            }

            override fun onStart(request: Request<BaseEntity, out Request<*, *>>?) {
                super.onStart(request)
                submitting = true
                LoadingDialog.showLoading(mBaseActivity, "正在发布...", false)
            }

            // onFinish runs after both success and error, so submitting and the loading dialog are
            // always reset here.
            override fun onFinish() {
                super.onFinish()
                submitting = false
                LoadingDialog.dismissLoading(mBaseActivity)
            }

            override fun onError(response: HttpResponse<BaseEntity>?) {
                super.onError(response)
                response?.body()?.let { err ->
                    NormalUtil.showToast(mBaseActivity, err.message)
                }
                // 发布失败时删除已上传的图片
                if (uploadedPaths.isNotEmpty()) {
                    deletePics(uploadedPaths)
                }
            }

            // The body's message is shown as a toast, if there is one. Only code 0 deletes the
            // source draft, returns RESULT_OK and closes the activity; any other code leaves the
            // editor open with its content.
            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                response.body()?.let { result ->
                    NormalUtil.showToast(mBaseActivity, result.message)
                    if (result.code == 0) {
                        if (draftTopicId != -1) {
                            clearDraft(draftTopicId)
                        }
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Reads the vote values and the draft id before launching, so the write stores the state at
     * the moment of saving. It runs on GlobalScope, so the write is not cancelled when the
     * activity finishes right afterwards. A draft id of -1 inserts a new row; any other id updates
     * that row. An empty vote list is stored as "".
     */
    private fun saveDraft(title: String, content: String) {
        val votingDeadlineTime = votingDeadline ?: 0L
        val votingOptionListJson = if (votingOptions.isNullOrEmpty()) "" else JsonUtils.toJson(votingOptions)
        val topicLocalId = draftTopicId
        GlobalScope.launch(Dispatchers.IO) {
            if (topicLocalId == -1) {
                TopicDraftDao.insert(title, content, votingDeadlineTime, votingOptionListJson)
            } else {
                TopicDraftDao.update(topicLocalId, title, content, votingDeadlineTime, votingOptionListJson)
            }
        }
    }

    /**
     * Empties both editors and deletes the draft row with the given local id.
     */
    private fun clearDraft(topicLocalId: Int) {
        mBinding.etTitle.setText("")
        mBinding.richEditor.setText("")
        TopicDraftDao.delete(listOf(topicLocalId))
    }

    /**
     * Asks the server to delete the given "|"-joined picture links; EmptyCallback ignores the
     * outcome.
     */
    private fun deletePics(serverLinkList: String) {
        val request = HttpRequestFactory.createPostRequest(FileUrls.PIC_API, mBaseActivity)
            .params("Act", "DelPics")
            .params("picLinks", serverLinkList)
        request.execute(EmptyCallback<Any>())
    }

    /**
     * Always returns false to the base class's touch-outside check.
     */
    override fun isTouchOutside(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * The voting item appears checked exactly when at least one vote option is set.
     */
    private fun updateVotingState() {
        votingPlugin?.getToolItemView()?.setChecked(!votingOptions.isNullOrEmpty())
    }

    /**
     * If both fields are empty, the activity simply closes. Otherwise a dialog offers to save the
     * body as UBB through saveDraft before closing, or to close without saving.
     */
    private fun handleOnBackPressed(closeEmotion: Boolean) {
        if (closeEmotion && mBinding.richEditor.consumeBackPress()) {
            return
        }
        val title = mBinding.etTitle.text.toString()
        val content = mBinding.richEditor.text.toString()
        if (title.isEmpty() && content.isEmpty()) {
            finish()
        } else {
            NormalUtil.showConfirmDialog(
                this@EditTopicActivity,
                "提示",
                "即将退出当前编辑页面\n是否保存当前内容为草稿？",
                "保存",
                {
                    saveDraft(title, mBinding.richEditor.ubb)
                    finish()
                }, "不保存",
                { finish() }
            )
        }
    }
}
