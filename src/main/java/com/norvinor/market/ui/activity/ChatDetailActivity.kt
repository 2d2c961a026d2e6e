/*
 * Runs a one-to-one private chat screen. It loads the message history page by page from the server
 * into a pull-to-refresh list, sends text, share cards and pictures, and applies incoming messages
 * delivered through onReceived. Most actions post a form request to the message handler endpoint;
 * when the reply's code is zero, the ChatAdapter's data is updated in place and the list scrolls
 * to the end. Share actions open picker screens under numeric request codes, and onActivityResult
 * turns each returned item into a message type and id for sendShareMessage, while camera and
 * gallery results add local picture rows. The input area switches between the soft keyboard, an
 * emoji panel and an operation panel by changing the window's soft-input mode and sizing both
 * panels to the last measured keyboard height.
 */
package com.norvinor.market.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.ArticleEntity
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.ChatMsgListEntity
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.data.entity.user.FollowedUserEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.emotion.EmotionFragment
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.main.ui.AppListWithTabActivity
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.receiver.AppReceiver
import com.norvinor.market.ui.adapter.ChatAdapter
import com.norvinor.market.ui.widget.ActionPopupWindow
import com.norvinor.market.ui.widget.KeyboardLayout
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.ui.widget.MessagePop.MessageType
import com.norvinor.market.ui.widget.customView.SmoothCheckBox
import com.norvinor.market.util.ApkUtils
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.ui.activity.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chinalwb.are.emotion.EmotionAdapter
import com.chinalwb.are.model.SubjectItem
import com.chinalwb.are.model.TopicItem
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.callback2.ErrorToastCallback
import favorite.FavoriteHelper
import analytics.EventTracker
import com.zhihu.matisse.engine.impl.GlideEngine
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import permission.PermissionHelper
import permission.PermissionCallback
import api.ApiUrls
import app.activities.AppSettings
import app.upload.ImageUploadTask
import app.upload.StatusHandler
import java.io.File

/**
 * Needs two things before any view is set up: the chat partner passed under TO_USER_INFO and a
 * signed-in user. It also receives camera permission callbacks through PermissionCallback and
 * incoming chat pushes as an AppReceiver listener.
 */
class ChatDetailActivity : BaseActivity(), PermissionCallback, AppReceiver.OnMessageReceivedListener {

    companion object {
        /**
         * Same key that the 39318 branch of onActivityResult uses to read the chosen SubjectItem.
         */
        const val RESULT_SUBJECT = "result_subject"

        /**
         * 静态工厂
         */
        fun startActivity(
            context: Context,
            userEntity: UserEntity
        ) {
            // Converts with a JSON round trip instead of a cast, so only the fields BaseUserEntity
            // declares are carried over. Any exception shows a toast, and no screen is started.
            try {
                val json = JsonUtils.toJson(userEntity)
                val baseUserEntity = JsonUtils.fromJson(json, BaseUserEntity::class.java)
                startActivity(context, baseUserEntity)
            } catch (e: Exception) {
                EventManager.getInstance().sendToastEvent("转化用户实例失败")
                e.printStackTrace()
            }

        }

        /**
         * 静态工厂
         */
        fun startActivity(
            context: Context,
            userEntity: BaseUserEntity
        ) {
            // The partner is sent as an extra that onCreate reads back with getSerializableExtra,
            // so the entity has to survive serialization.
            val intent = Intent(context, ChatDetailActivity::class.java)
            intent.putExtra("TO_USER_INFO", userEntity)
            context.startActivity(intent)
        }
    }


    /**
     * Number of checked messages in batch mode. Only updateBatchState changes it, and both the
     * delete button label and the cancel/delete swap are derived from it.
     */
    private var selectedCount = 0

    /**
     * Chat partner. It is set in onCreate before initViews, and onDestroy checks isInitialized
     * because onCreate can finish the screen before setting it.
     */
    private lateinit var toUserEntity: BaseUserEntity


    /**
     * Signed-in user taken from the user view model. Its userId is a string and is parsed wherever
     * a Long is needed.
     */
    private lateinit var mUserEntity: UserEntity
    private lateinit var mChatListView: PullToRefreshRecyclerView
    private lateinit var recyclerView: RecyclerView
    internal lateinit var mChatAdapter: ChatAdapter
    /**
     * Page that loadMessages requests, starting at 1. A pull-down raises it by one, and a failed
     * load lowers it again.
     */
    private var pageIndex = 1
    /**
     * Set once a page returns fewer messages than the server's page size; after that, a pull-down
     * no longer requests pages.
     */
    private var noMoreData = false

    /**
     * Whether the two users follow each other, as last reported by loadMessages or set by
     * onFavoriteResult. While this is false, every share entry in the operation panel is refused
     * with a toast.
     */
    internal var isFriend: Boolean = false


    private var checkLayout: LinearLayout? = null

    private var deleteLayout: View? = null
    private var deleteButton: ProgressBar? = null

    private var cancelView: TextView? = null

    private var checkBox: SmoothCheckBox? = null

    private lateinit var mMoreView: View
    private lateinit var mSendView: View

    /**
     * Lets onKeyboardChanged scroll to the bottom only once each time the keyboard appears; it is
     * set back to true when the keyboard hides.
     */
    private var needScrollToLast = true
    private lateinit var commentLayout: View
    private lateinit var mEmotionFrameLayout: FrameLayout
    private lateinit var mActionEmotionView: ImageView
    private lateinit var mEditText: EditText
    private lateinit var mKeyboardLayout: KeyboardLayout
    private lateinit var mOperationView: View

    /**
     * Both icons load the same drawable resource, so the emoji button looks the same in either
     * state. Which state is active is read by comparing actionDrawable against these two lazily
     * created instances with ==, which for Drawable compares references.
     */
    private val mActionEmotionOpenResources by lazy {
        resources.getDrawable(
            R.drawable.ic_chat_emoji
        )
    }
    private val mActionEmotionCloseResources by lazy {
        resources.getDrawable(
            R.drawable.ic_chat_emoji
        )
    }
    /**
     * Holds whichever of the two icon instances was set last. The open instance means the emoji
     * panel is closed.
     */
    private var actionDrawable: Drawable? = null

    /**
     * The three long-press menus are built in initWidgets, each with its own list of actions, and
     * showMessagePop picks one by message type.
     */
    private lateinit var onlyRecallMessagePop: MessagePop

    private lateinit var onlyCopyMessagePop: MessagePop

    private lateinit var recallAndCopyMessagePop: MessagePop

    /**
     * Last measured soft keyboard height in pixels, -1 until known. initWidgets loads a saved
     * non-zero value, onKeyboardChanged stores new ones, and both panels are sized to it.
     */
    private var keyboardHeight = -1

    /**
     * Local picture paths already handed to an upload. uploadPicture skips paths that are already
     * here, a failed send removes its path, and each new camera or gallery result clears the whole
     * list.
     */
    internal val pendingUploadPaths = mutableListOf<String>()

    /**
     * Created on first use. It receives the ImageUploadTask posts as well as a listener built with
     * this activity.
     */
    private val mUploadHandler by lazy {
        StatusHandler().apply {
            setListener(UploadStatusListener(this@ChatDetailActivity))
        }
    }

    private lateinit var mEmotionFragment: EmotionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else, so a camera result delivered after the activity is
        // recreated still finds the output Uri.
        savedInstanceState?.getParcelable<Uri>("temp_uri")?.let { tempUri = it }
        setContentView(R.layout.activity_chat_detail)
        // ADJUST_RESIZE lets the list shrink above the keyboard, and the keyboard starts hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initToolbar()
        // If the extra is missing or of the wrong type, the screen shows a toast and finishes
        // before any lateinit view is touched.
        val chatUserEntity = intent.getSerializableExtra("TO_USER_INFO") as? BaseUserEntity
        if (chatUserEntity == null) {
            EventManager.getInstance().sendToastEvent("未获取到对方的用户信息")
            finish()
            return
        }
        this.toUserEntity = chatUserEntity
        // Without a signed-in user, the login flow is started and this screen closes.
        val userEntity = EventManager.getInstance().userViewModel.userLiveData.value
        if (userEntity == null) {
            LoginUtil.requireLogin(this, true)
            finish()
            return
        }
        this.mUserEntity = userEntity
        // Runs last because initViews reads both toUserEntity and mUserEntity.
        initViews()
    }

    /**
     * A refused camera permission does nothing here; the camera is opened only from
     * requestPermissionsSuccess or when the permission is already granted.
     */
    override fun requestPermissionsFail(requestCode: Int) {

    }


    /**
     * tempUri is set only after openCamera has run, so it is saved only when initialized; onCreate
     * reads it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::tempUri.isInitialized) {
            outState.putParcelable("temp_uri", tempUri)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each cleanup step is guarded because onCreate may have finished the screen before the
        // partner or the views were set up.
        if (::mKeyboardLayout.isInitialized) mKeyboardLayout.removeLayoutListener()
        // Marks the conversation with this partner as read in the app-wide state when the screen
        // goes away.
        if (::toUserEntity.isInitialized) AppApplication.getInstance().setListRead(toUserEntity.userId)
        NormalUtil.releaseView(mBaseActivity)
    }

    /**
     * 消息监听
     */
    override fun onReceived(chatMsgEntity: ChatMsgEntity?) {

        if (chatMsgEntity == null) {
            return
        }

        // fromId is converted to Long to compare it with the partner's id. Messages from anyone
        // else are ignored by this screen.
        val fromId = chatMsgEntity.fromId.toLong()
        // 是当前聊天对象的消息
        if (fromId == toUserEntity.userId) {

            // Status 3 marks a recall. The pushed entity is not added; instead, every list entry
            // with the same id is switched to status 3 and redrawn.
            if (chatMsgEntity.status == 3) {
                //撤回的消息
                val chatMsgList: List<ChatMsgEntity> = mChatAdapter.data
                chatMsgList.forEachIndexed { index, msgEntity ->
                    try {
                        if (msgEntity.id == chatMsgEntity.id) {
                            msgEntity.status = 3
                            mChatAdapter.notifyItemChanged(index)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Any other push gets status 2, is appended at the end, is reported to the server
                // as read and is saved locally.
                chatMsgEntity.status = 2
                mChatAdapter.addData(chatMsgEntity)
                scrollToChatLast()
                //设置已读
                markMessagesRead()
                AppSettings.saveChatMessage(chatMsgEntity)
            }


        }

    }


    /**
     * The first Back press only leaves batch selection mode; a second press closes the screen.
     */
    override fun onBackPressed() {
        if (mChatAdapter.selectionMode) {
            toggleBatchMode()
            return
        }
        super.onBackPressed()
    }

    /**
     * Supplies request code 0 and the CAMERA permission through the PermissionCallback interface.
     */
    override fun getPermissionsRequestCode(): Int {
        return 0
    }

    override fun getPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Uri of the file the camera app writes to. openCamera sets it, and the 39319 result branch
     * reads it.
     */
    private lateinit var tempUri: Uri
    /**
     * Created only when the user accepts the camera permission dialog; it stays null otherwise.
     */
    internal var permissionHelper: PermissionHelper? = null

    /**
     * 39319 is the request code whose result branch turns the photo into a local picture message.
     */
    override fun requestPermissionsSuccess(requestCode: Int) {
        openCamera(39319)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The helper sees the result first. If it reports that it handled the result, the default
        // handling is skipped.
        if (permissionHelper?.handlePermissionsResult(requestCode, permissions, grantResults) == true) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 相机权限是否未被授予
     */
    private fun hasCameraPermission(): Boolean {
        // Returns true when CAMERA is denied. In that case onShareTakePicClick shows the
        // permission dialog instead of opening the camera.
        val writePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        return writePermission == PackageManager.PERMISSION_DENIED
    }


    /**
     * Wires the eight share entries of the operation panel. Each handler checks isFriend first.
     */
    private fun initOperationView() {
        findViewById<View>(R.id.ll_share_game).setOnClickListener { view -> onShareGameClick(view) }
        findViewById<View>(R.id.ll_share_album).setOnClickListener { view -> onShareAlbumClick(view) }
        findViewById<View>(R.id.ll_share_take_pic).setOnClickListener { view -> onShareTakePicClick(view) }
        findViewById<View>(R.id.ll_share_subject).setOnClickListener { view -> onShareSubjectClick(view) }
        findViewById<View>(R.id.ll_person_card).setOnClickListener { view -> onPersonCardClick(view) }
        findViewById<View>(R.id.ll_article).setOnClickListener { view -> onArticleClick(view) }
        findViewById<View>(R.id.ll_share_topic).setOnClickListener { view -> onShareTopicClick(view) }
        findViewById<View>(R.id.ll_share_session).setOnClickListener { view -> onShareSessionClick(view) }
    }

    /**
     * Opens a menu whose picks come back under request code 39321 and are sent as a game share.
     */
    private fun onShareGameClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            showShareGameMenu(view)
        }
    }

    /**
     * Opens the gallery picker, whose result arrives under 39320.
     */
    private fun onShareAlbumClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            openPicturePicker()
        }
    }

    private fun onShareTakePicClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            // When the permission is missing, the helper is created only after the user taps the
            // dialog's request button. A grant then reaches requestPermissionsSuccess, which opens
            // the camera.
            if (hasCameraPermission()) {
                NormalUtil.showAlertDialog(
                    mBaseActivity,
                    "温馨提示",
                    "拍照需要摄像头权限，请您赋予使用摄像头权限！",
                    "申请权限",
                    {
                        permissionHelper = PermissionHelper(this, this)
                        permissionHelper?.requestPermissions()
                    },
                    "取消",
                    null
                )
            } else {
                openCamera(39319)
            }
        }
    }

    /**
     * Subject picks come back under 39318 and are sent as message type 7.
     */
    private fun onShareSubjectClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            showShareSubjectMenu(view)
        }
    }

    /**
     * Followed users come back under 39317 and followers under 39316; both are sent as message
     * type 10.
     */
    private fun onPersonCardClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            showShareFriendMenu(view)
        }
    }

    /**
     * The picked article comes back under 39315 and is sent as message type 9.
     */
    private fun onArticleClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            ArticleListActivity.startActivityForResult(mBaseActivity, 39315, "文章", true)
        }
    }

    /**
     * Topic picks come back under 39314 and are sent as message type 8.
     */
    private fun onShareTopicClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            showShareTopicMenu(view)
        }
    }

    /**
     * The chosen session comes back under 39313 and is sent as message type 14.
     */
    private fun onShareSessionClick(view: View) {
        if (!isFriend) {
            NormalUtil.showToast(mBaseActivity, "需要互相关注才能发送消息")
        } else {
            val intent = Intent(mBaseActivity, SelectSessionActivity::class.java)
            mBaseActivity.startActivityForResult(intent, 39313)
        }
    }

    private fun initViews() {

        val nameTextView = findViewById<TextView>(R.id.tv_name)
        nameTextView.text = toUserEntity.nickName
        findViewById<View>(R.id.backArrowView)!!.setOnClickListener { onBackClick(it) }
        findViewById<View>(R.id.tv_user_info)!!.setOnClickListener { onUserInfoClick(it) }

        //聊天列表
        mChatListView = findViewById(R.id.rv_list)
        // The adapter starts empty and is filled by loadMessages. Both users are handed to it
        // before any data arrives.
        mChatAdapter = ChatAdapter(ArrayList(), this)
        mChatAdapter.setUsers(toUserEntity, mUserEntity)
        mChatAdapter.setEnableLoadMore(false)
        // The adapter reports each single message's checked change here, and that change becomes
        // batch state 5.
        mChatAdapter.selectionListener = ChatAdapter.SelectionListener { l -> onLoadMoreChanged(l) }
        recyclerView = mChatListView.refreshableView
        val linearLayoutManager = LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        // stackFromEnd keeps a short conversation pinned to the bottom, next to the input area.
        linearLayoutManager.stackFromEnd = true
        recyclerView.layoutManager = linearLayoutManager
        // The cast assumes the list sits in a FrameLayout. The list's height is switched to
        // WRAP_CONTENT.
        val layoutParams = recyclerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.layoutParams = layoutParams
        //取消默认的ItemAnimator
        recyclerView.itemAnimator = null
        // The pull-to-refresh wrapper owns the RecyclerView, which is why it is taken from
        // refreshableView before the adapter is bound to it.
        mChatAdapter.bindToRecyclerView(recyclerView)
        // Only pulling down from the top is enabled, and each pull asks for the next older page.
        mChatListView.mode = PullToRefreshBase.Mode.PULL_FROM_START
        val loadingLayoutProxy = mChatListView.loadingLayoutProxy
        loadingLayoutProxy.setRefreshingLabel("正在加载……")
        loadingLayoutProxy.setHeaderPullLabel("下拉加载更多")
        loadingLayoutProxy.setHeaderReleaseLabel("松开加载更多")
        mChatListView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {

            }

            // While noMoreData is set, a pull requests no page. loadMessages also switches the
            // mode to DISABLED at that point.
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                if (!noMoreData) {
                    // The page index is raised before the request is sent, and loadMessages lowers
                    // it again if that page fails.
                    pageIndex++
                    loadMessages()
                }
            }
        })

        // The batch footer views are nullable but assumed present. deleteButton starts with the
        // plain label, and updateBatchState appends the count.
        cancelView = findViewById(R.id.tv_cancel)
        deleteLayout = findViewById(R.id.deleteLayout)
        deleteButton = findViewById(R.id.deleteButton)
        deleteButton!!.setText("批量删除")
        deleteButton!!.setOnClickListener { onDeleteClick(it) }

        checkLayout = findViewById(R.id.checkLayout)
        checkBox = findViewById(R.id.checkBox)
        // Whether all messages get checked or cleared is decided from the checkbox's state at the
        // time of the tap; see toggleSelectAll.
        checkBox!!.setOnClickListener { onCheckAllClick(it) }

        cancelView!!.setOnClickListener { onCancelClick(it) }
        initWidgets()

        // First page load; pageIndex is still 1 here.
        loadMessages()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onUserInfoClick(view: View) {
        UserInfoActivity.startActivity(mBaseActivity, toUserEntity.userId)
    }

    //单条消息选中状态变化
    private fun onLoadMoreChanged(selected: Boolean) {
        // Called for a single message's checked change. It moves selectedCount by one through
        // state 5.
        updateBatchState(5, selected)
    }

    private fun onDeleteClick(view: View) {
        // -1 marks a batch delete. isCanDelete then finds no item, and every checked message is
        // deleted.
        isCanDelete(-1)
    }

    private fun onCheckAllClick(view: View) {
        toggleSelectAll()
    }

    private fun onCancelClick(view: View) {
        // State 3 leaves batch mode and clears all checks.
        changeBatchState(3)
    }


    /***
     * 删除消息
     */
    private fun isCanDelete(index: Int) {
        // Stays 0 for a batch delete, which tells requestDeleteMessages to gather the ids of the
        // checked messages.
        var deleteid = 0L
        // When getItem yields no item for the index, as in the batch path with -1, the prompt
        // shows how many messages are checked; otherwise it asks about the single message.
        val item = mChatAdapter.getItem(index)
        val tip = if (item != null) {
            deleteid = item.id
            "是否确认继续删除？"
        } else {
            "即将删除您选中的" + getCheckedCount().toString() + "条消息，是否确认继续删除？"
        }
        NormalUtil.showDialog(
                mBaseActivity,
                "删除提醒",
                tip,
                "确定",
                {
                    // Confirming leaves selection mode before the request is sent, so the list
                    // redraws without checkboxes whatever the request's outcome.
                    mChatAdapter.selectionMode = false
                    requestDeleteMessages(deleteid, index)
                    mChatAdapter.notifyDataSetChanged()
                },
                "取消",
                null,
                true,
                true,
                null,
                null
        )
    }

    private fun isCanRecall(index: Int) {
        // The index comes from a long-press on a row that exists, so the item is taken as
        // non-null.
        val entity = mChatAdapter.getItem(index)!!
        // Only the first recall attempt shows an explanatory dialog. Both dialog branches call
        // hideRecallFirst, so later attempts skip the dialog.
        if (AppSettings.isRecallFirst()) {
            // Once the recall window has passed, the dialog's confirm button does nothing.
            if (entity.isOutOfRecallTime()) {
                NormalUtil.showDialog(
                        mBaseActivity,
                        "撤回提醒",
                        "仅限撤回两分钟内的消息",
                        "确定",
                        null,
                        "取消",
                        null,
                        true,
                        true,
                        null,
                        null
                )
                AppSettings.hideRecallFirst()
            } else {
                // Within the recall window, confirming sends the recall.
                NormalUtil.showDialog(
                        mBaseActivity,
                        "撤回提醒",
                        "仅限撤回两分钟内的消息",
                        "确定",
                        { requestRecallMessage(entity.id, index) },
                        "取消",
                        null,
                        true,
                        true,
                        null,
                        null
                )
                AppSettings.hideRecallFirst()
            }
        } else {
            // After the first attempt, a message past the recall window only gets a toast;
            // otherwise the recall is sent at once.
            if (entity.isOutOfRecallTime()) {
                NormalUtil.showToast(mBaseActivity, "仅限撤回两分钟内的消息")
            } else {
                requestRecallMessage(entity.id, index)
            }
        }
    }

    /***
     * 切换批量模式
     */
    private fun toggleBatchMode() {
        // State 3 leaves batch mode and state 4 enters it; both redraw the whole list.
        if (mChatAdapter.selectionMode) {
            changeBatchState(3)
        } else {
            changeBatchState(4)
        }
    }

    private fun toggleSelectAll() {
        // A checked box clears every message (state 1), and an unchecked box checks them all
        // (state 2).
        if (checkBox!!.isChecked) {
            changeBatchState(1)
        } else {
            changeBatchState(2)
        }
    }

    internal fun changeBatchState(state: Int) {
        // Entry point for the whole-list states. The isSelect flag matters only for state 5.
        updateBatchState(state, false)
    }

    /***
     * 切换批量模式切换
     */
    private fun updateBatchState(batchState: Int, isSelect: Boolean) {
        //1、全部不选中；2、全部选中；3、取消；4、批量模式；5、单个选中或不选中
        when (batchState) {
            // Clears every check and the select-all box.
            1 -> {
                selectedCount = 0
                setAllChecked(false)
                checkBox!!.isChecked = (false)
            }
            // Checks every message. selectedCount is then recounted from the data instead of being
            // set to the list size.
            2 -> {
                setAllChecked(true)
                checkBox!!.isChecked = (true)
                selectedCount = getCheckedCount()
            }
            // Leaves batch mode: clears all checks and hides the footer.
            3 -> {
                selectedCount = 0
                checkBox!!.isChecked = (false)
                setAllChecked(false)
                mChatAdapter.selectionMode = false
                deleteLayout!!.visibility = View.GONE
            }
            // Enters batch mode. Existing check flags and selectedCount are left unchanged.
            4 -> {
                mChatAdapter.selectionMode = true
                deleteLayout!!.visibility = View.VISIBLE
            }
            // One message changed, so the count moves by one and the select-all box shows whether
            // every message is now checked. For example, with 10 messages of which 9 are checked,
            // checking one more gives 10 == size, so the box turns on.
            5 -> {
                selectedCount = if (isSelect) selectedCount + 1 else  selectedCount - 1
                if (mChatAdapter.data.size == selectedCount) {
                    checkBox!!.isChecked = (true)
                } else {
                    checkBox!!.isChecked = (false)
                }
            }
        }

        // The label shows the count only when it is positive; three checked messages give the
        // label followed by (3). With none checked, the cancel view is shown in place of the
        // delete button.
        deleteButton!!.setText("批量删除" + if (selectedCount > 0) "($selectedCount)" else "")
        if (selectedCount == 0) {
            cancelView!!.visibility = View.VISIBLE
            deleteButton!!.visibility = View.GONE
        } else {
            cancelView!!.visibility = View.GONE
            deleteButton!!.visibility = View.VISIBLE
        }

        // State 5 comes from a single row's own change, so the whole list is not redrawn. Every
        // other state changes many rows or the selection mode, so it redraws all of them.
        if (batchState != 5) {
            mChatAdapter.notifyDataSetChanged()
        }
    }

    /***
     * 设置全部的选中状态
     */
    private fun setAllChecked(checked: Boolean) {
        // Only the flags change here; callers are responsible for redrawing.
        for (item in mChatAdapter.data) {
            item.checked = checked
        }
    }

    /**
     * 长按弹出
     */
    private fun showMessagePop(view: View) {
        // The anchor view's tag carries the message id as text. With no tag, or an id of 0 or
        // below, no menu is shown.
        val id: Long = if (view.tag == null) 0 else view.tag.toString().toLong()
        if (id <= 0) {
            return
        }
        // Only long-presses on these message bodies open a menu; any other view is ignored.
        if ( view.id == R.id.tv_chat_hi_word
            || view.id == R.id.tv_chat_word
            || view.id == R.id.iv_chat_pic_left
            || view.id == R.id.iv_chat_pic_right
            || view.id == R.id.ll_app_view
            || view.id == R.id.ll_subject_view
            || view.id == R.id.ll_person_view
            || view.id == R.id.ll_topic_view
            || view.id == R.id.ll_session_view
        ) {
            // The message is found by id, and its adapter index comes from lastIndexOf on that
            // same object. The delete and recall actions work on this index.
            val chatMsgEntity: ChatMsgEntity? =
                mChatAdapter.data.firstOrNull { (it as ChatMsgEntity).id == id }
            val i = mChatAdapter.data.lastIndexOf(chatMsgEntity)

            if (chatMsgEntity != null) {
                //文字消息
                if (chatMsgEntity.messageType == 1) {
                    // Text the current user received (its toUserId is the current user) can be
                    // copied but not recalled. Text the current user sent also offers recall.
                    if (chatMsgEntity.toUserId == mUserEntity.userId.toLong()) {
                        onlyCopyMessagePop.setOnMessageClickListener { window, _, mType ->
                            onCopyPopAction(
                                window,
                                chatMsgEntity,
                                i,
                                mType
                            )
                        }
                        onlyCopyMessagePop.showAboveAnchor(view)
                    } else {
                        recallAndCopyMessagePop.setOnMessageClickListener { window, _, type ->
                            onRecallAndCopyPopAction(window, chatMsgEntity, i, type)
                        }
                        recallAndCopyMessagePop.showAboveAnchor(view)
                    }
                }

                //图片消息
                if (chatMsgEntity.messageType == 2) {
                    // Picture messages get the menu without copy actions.
                    onlyRecallMessagePop.setOnMessageClickListener { window, _, type ->
                        onRecallPopAction(
                            window,
                            i,
                            type
                        )
                    }
                    onlyRecallMessagePop.showAboveAnchor(view)
                }

                // Share-card types 5 to 10, 13 and 14 reuse the recall menu with their own
                // handler.
                if (chatMsgEntity.messageType in listOf(5, 6, 7, 8, 9, 10, 13, 14)) {
                    onlyRecallMessagePop.setOnMessageClickListener { window, _, type ->
                        onSelfMessagePopAction(
                            window,
                            i,
                            type
                        )
                    }
                    onlyRecallMessagePop.showAboveAnchor(view)
                }
            }
        }
    }


    private fun onCopyPopAction(
        window: MessagePop,
        chatMsgEntity: ChatMsgEntity,
        position: Int,
        messageType: MessageType
    ) {
        // Every action closes the menu afterwards. Delete and batch mode act on the position
        // stored when the menu opened.
        when (messageType) {
            MessageType.TYPE_COPY -> {
                onlyCopyMessagePop.copyText(chatMsgEntity.content)
            }
            MessageType.TYPE_FREE_COPY -> {
                onlyCopyMessagePop.openFreeCopy(mBaseActivity, chatMsgEntity.content)
            }
            MessageType.TYPE_DELETE -> {
                isCanDelete(position)
            }
            MessageType.TYPE_CHECKBOX -> {
                toggleBatchMode()
            }
            else -> {}
        }
        window.dismiss()
    }

    private fun onRecallAndCopyPopAction(
        window: MessagePop,
        chatMsgEntity: ChatMsgEntity,
        position: Int,
        messageType: MessageType
    ) {
        // Same as onCopyPopAction with a recall entry added; recall goes through the time check in
        // isCanRecall.
        when (messageType) {
            MessageType.TYPE_COPY -> {
                onlyRecallMessagePop.copyText(chatMsgEntity.content)
            }
            MessageType.TYPE_RECALL -> {
                //撤回消息
                isCanRecall(position)
            }
            MessageType.TYPE_FREE_COPY -> {
                recallAndCopyMessagePop.openFreeCopy(mBaseActivity, chatMsgEntity.content);
            }
            MessageType.TYPE_DELETE -> {
                isCanDelete(position)
            }
            MessageType.TYPE_CHECKBOX -> {
                toggleBatchMode()
            }
            else -> {}
        }

        window.dismiss()
    }

    private fun onRecallPopAction(
        window: MessagePop,
        position: Int,
        messageType: MessageType
    ) {
        // Picture messages offer recall, delete and batch mode.
        when (messageType) {
            MessageType.TYPE_RECALL -> {
                //撤回消息
                isCanRecall(position)
            }
            MessageType.TYPE_DELETE -> {
                isCanDelete(position)
            }
            MessageType.TYPE_CHECKBOX -> {
                toggleBatchMode()
            }
            else -> {}
        }

        window.dismiss()
    }

    private fun onSelfMessagePopAction(
            window: MessagePop,
            position: Int,
            messageType: MessageType
    ) {
        // Offers the same choices as for pictures, but through a separate handler for share-card
        // messages.
        when (messageType) {
            MessageType.TYPE_RECALL -> {
                //撤回消息
                isCanRecall(position)
            }
            MessageType.TYPE_DELETE -> {
                isCanDelete(position)
            }
            MessageType.TYPE_CHECKBOX -> {
                toggleBatchMode()
            }
            else -> {}
        }

        window.dismiss()
    }


    /**
     * 请求删除消息
     *
     * @param messageId
     * @param position
     */
    private fun requestDeleteMessages(messageId: Long, position: Int) {
        // Builds the Ids parameter: a single id for a single delete, otherwise every checked id
        // followed by a comma. For example, checked ids 11 and 12 give 11,12, with a trailing
        // comma.
        val sb = StringBuilder()
        if (messageId > 0) {
            sb.append(messageId)
        } else {
            for (i in  mChatAdapter.data.indices) {
                val chatMsgEntity = mChatAdapter.data[i] as ChatMsgEntity
                if (chatMsgEntity.checked) {
                    sb.append(chatMsgEntity.id).append(",")
                }
            }
        }
        // Posted as DelMessage to the same handler endpoint that is used for sending, recalling
        // and marking messages read.
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlMessage/Handle.aspx",
            mBaseActivity
        )
            .params("Act", "DelMessage")
            .params("Ids", sb.toString())
        request.execute(object : ErrorToastCallback<ChatMsgEntity>(mBaseActivity) {
            // The reply is parsed as a ChatMsgEntity, whose code and message fields carry the
            // result; an empty body gives null.
            override fun convertResponse(response: Response): ChatMsgEntity? {
                val body = response.body()
                return if (body != null) {
                    JsonUtils.fromJson(body.string(), ChatMsgEntity::class.java)
                } else null
            }

            override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
                val resultEntity = response.data
                if (resultEntity.code == 0) {
                    // A single delete removes that row. A batch delete drops every checked message
                    // and leaves batch mode, which also redraws the list.
                    if (position >= 0) {
                        mChatAdapter.remove(position)
                    } else {
                        mChatAdapter.data.removeAll { it.checked }
                        changeBatchState(3)
                    }
                } else {
                    // A non-zero code shows the server's message and leaves the list unchanged.
                    NormalUtil.showToast(mBaseActivity, resultEntity.message)
                }
            }
        })
    }

    /**
     * 请求撤回消息
     *
     * @param contentId
     * @param position
     */
    private fun requestRecallMessage(contentId: Long, position: Int) {
        // Sends the message id as MsgId with the Recall action.
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlMessage/Handle.aspx",
            mBaseActivity
        )
            .params("Act", "Recall")
            .params("MsgId", contentId)

        request.execute(object : ErrorToastCallback<ChatMsgEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): ChatMsgEntity? {
                val body = response.body()
                return if (body != null) {
                    JsonUtils.fromJson(body.string(), ChatMsgEntity::class.java)
                } else null
            }
            override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
                val resultEntity = response.data
                // On success, the row at the original position becomes a recalled message carrying
                // the server's new postDate. The position is used as-is, so it has to still point
                // at the same row as when the menu opened.
                if (resultEntity.code == 0) {
                    val chatMsgEntity =
                        mChatAdapter.data[position] as ChatMsgEntity
                    chatMsgEntity.status = 3
                    chatMsgEntity.postDate = resultEntity.postDate
                    mChatAdapter.notifyItemChanged(position)
                } else {
                    NormalUtil.showToast(mBaseActivity, resultEntity.message)
                }
            }
        })
    }

    /**
     * 触发点击（用于处理指定布局的点击事件）
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val id = view.id
        // A tap on the root view closes both panels and the keyboard, exactly as onRootClick does.
        if (id == com.umeng.R.id.root) {
            mActionEmotionView.setImageDrawable(mActionEmotionOpenResources)
            actionDrawable = mActionEmotionOpenResources
            mEmotionFrameLayout.visibility = View.GONE
            mOperationView.visibility = View.GONE
            val imm =
                mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mEditText.applicationWindowToken, 0)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        //对方头像点击
        if (view.id == R.id.iv_avatar_left) {
            // Tapping the partner's avatar opens the sender's profile, using the row's userId.
            UserInfoActivity.startActivity(mBaseActivity, (mChatAdapter.getItem(position) as ChatMsgEntity).userId)
        }

        if (view.id == R.id.tv_follow_now) {
            // Rapid repeat taps are dropped, so only one follow request goes out.
            if (NormalUtil.isFastClick()) {
                return
            }
            val userId = (mChatAdapter.getItem(position) as ChatMsgEntity).userId
            // Follows the row's user with action 0 and type 9. The reply goes to FavoriteCallback,
            // which is given this activity and the row position.
            followUser(userId, position, 0, 9)
        }
    }


    /**
     * 加载消息
     */
    private fun loadMessages() {
        // Asks for page pageIndex of the conversation with the partner.
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlMessage/MessageDetail.aspx",
            mBaseActivity
        ).params("toUserId", toUserEntity.userId)
            .params("Page", pageIndex)
        // Captured by the callbacks; onFinish rolls the page back unless onSuccess has set this.
        var pageLoaded = false
        request.execute(object : ErrorToastCallback<ChatMsgListEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): ChatMsgListEntity? {
                val body = response.body()
                return if (body != null) {
                    JsonUtils.fromJson(body.string(), ChatMsgListEntity::class.java)
                } else null
            }
            // Always ends the pull animation. A later page that fails or returns a non-zero code
            // undoes the earlier increment; for example, pulling from page 2 to 3 and failing
            // leaves pageIndex at 2.
            override fun onFinish() {
                mChatListView.onRefreshComplete()
                if (!pageLoaded && pageIndex > 1) {
                    pageIndex--
                }
            }

            override fun onSuccess(response: HttpResponse<ChatMsgListEntity>) {
                val resultEntity = response.data
                if (resultEntity.code == 0) {
                    pageLoaded = true
                    // The server's page number replaces the local one.
                    pageIndex = resultEntity.pageIndex
                    // Fewer rows than pageSize means this was the oldest page, for example 7 rows
                    // with a page size of 20; pull-down is then disabled.
                    noMoreData = resultEntity.data.size < resultEntity.pageSize
                    isFriend = resultEntity.isFriend
                    if (noMoreData) {
                        mChatListView.mode = (PullToRefreshBase.Mode.DISABLED)
                    }
                    val chatData = resultEntity.data
                    // The page is reversed in place before display, so its rows appear in the
                    // opposite order to the server's list.
                    chatData.reverse()


                    // The first page replaces the list and scrolls to the bottom; later pages are
                    // inserted at the top.
                    if (resultEntity.pageIndex <= 1) {
                        mChatAdapter.setNewData(chatData)
                        mChatListView.onRefreshComplete()
                        scrollToChatLast()
                    } else {
                        //取消列表选中状态 并添加到第一个
                        checkBox!!.isChecked = false
                        // Older rows go in front of the current ones, which shifts every existing
                        // position by the number of rows inserted.
                        mChatAdapter.addData(0, chatData)

                        // Scrolls to the last inserted row. For example, 20 older rows take
                        // positions 0 to 19, and the view lands on 19, just above what used to be
                        // the first row.
                        recyclerView.scrollToPosition(chatData.size - 1);
                    }
                } else {
                    // A non-zero code only ends the pull animation; onFinish then lowers the page
                    // again.
                    mChatListView.onRefreshComplete()
                }
            }
        })
    }

    /**
     * 切换关注状态
     */
    internal fun toggleFavorite(
        favId: Long,
        position: Int,
        favAction: Int,
        favTypeId: Int
    ) {
        // The helper's reply is forwarded together with the original favAction, which decides the
        // outcome in onFavoriteResult.
        FavoriteHelper.syncFavoriteStatus(favTypeId, favAction, favId, mBaseActivity
        ) { code, favoriteAction, recordId ->
            onFavoriteResult(favAction, position, code, favoriteAction, recordId)
        }
    }

    private fun onFavoriteResult(
        favAction: Int,
        position: Int,
        code: Int,
        favoriteAction: Int,
        recordId: Long
    ) {
        // Only favAction decides the toast and isFriend: 0 turns isFriend on, and anything else
        // turns it off. The code, action and record id from the helper are not read.
        if (favAction == 0) {
            NormalUtil.showToastRes(mBaseActivity, R.string.detail_fav_success)
            isFriend = true
        } else {
            NormalUtil.showToastRes(mBaseActivity, R.string.detail_unfav_success)
            isFriend = false
        }
        notifyAdapterChanged(position)
    }

    /**
     * 刷新列表
     */
    internal fun notifyAdapterChanged(index: Int) {
        // The index is not used. The whole list is redrawn, posted to the UI thread so this can be
        // called from any thread.
        runOnUiThread(Runnable { mChatAdapter.notifyDataSetChanged() })
    }

    /**
     * 设置已读
     */
    private fun markMessagesRead() {
        // Reports as read the messages from the partner (fromUserId) to the current user
        // (toUserId). MessageCallback handles the reply.
        val request = HttpRequestFactory.createPostRequest(
                "gameHomeUrlMessage/Handle.aspx",
                mBaseActivity
        )
                .params("Act", "setRead")
                .params("toUserId", mUserEntity.userId)
                .params("fromUserId", toUserEntity!!.userId)
        request.execute(MessageCallback(mBaseActivity))
    }

    /***
     * 关注用户
     */
    private fun followUser(favoriteId: Long, position: Int, favoriteAction: Int, favoriteType: Int) {
        // A true result from requireLogin stops the follow request before it is sent.
        if (LoginUtil.requireLogin(mBaseActivity, true)) {
            return
        }
        val request = HttpRequestFactory.createPostRequest(
                ApiUrls.FOLLOW_URL,
                mBaseActivity
        )
                .params("Act", "FollowUser")
                .params("toUserId", favoriteId)
                .params("fType", favoriteType)
        request.execute(FavoriteCallback(favoriteId, favoriteType, this, position, favoriteAction, mBaseActivity))
    }

    /**
     * Sends a share card: msgType names the kind of card and id the shared item, for example type
     * 14 with a session id or type 9 with an article id, as chosen in onActivityResult.
     */
    private fun sendShareMessage(msgType: Int, id: Long) {
        val request = HttpRequestFactory.createPostRequest(
                "gameHomeUrlMessage/Handle.aspx",
                mBaseActivity
        )
                .params("Act", "SendMessage")
                .params("toUserId", toUserEntity.userId)//此处设置为对方用户id
                .params("MessageType", msgType)
                .params("JumpId", id)
        request.execute(object : ErrorToastCallback<ChatMsgEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): ChatMsgEntity? {
                val body = response.body()
                return if (body != null) {
                    JsonUtils.fromJson(body.string(), ChatMsgEntity::class.java)
                } else null
            }
            override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
                val resultEntity = response.data
                if (resultEntity.code == 0) {
                    // The server's entity is appended to the list as the sent message.
                    mChatAdapter.addData(resultEntity)
                    scrollToChatLast()

                    // A clone, not the entity shown in the list, is changed for addNewMessage:
                    // both user ids are set to the partner's id, and the partner's nickname and
                    // avatar are applied.
                    val entity = resultEntity.clone() as ChatMsgEntity
                    entity.userId = toUserEntity.userId
                    entity.toUserId = toUserEntity.userId
                    entity.status = 2
                    entity.setNickName(toUserEntity.nickName)
                    entity.setAvatar(toUserEntity.avatar)
                    AppApplication.getInstance().addNewMessage(entity)
                } else {
                    NormalUtil.showToast(mBaseActivity, resultEntity.message)
                }
            }
        })
    }

    /***
     * 显示选中了几个
     */
    private fun getCheckedCount(): Int{
        // Counted from the data on each call, independently of selectedCount.
        return mChatAdapter.data.count { (it as ChatMsgEntity).checked }
    }

    /**
     * 发送图片
     */
    internal fun sendPictureMessage(picPath: String, position: Int, localPicPath: String) {

        // picPath is sent as Content. position is the index of the local placeholder row to
        // update, and localPicPath identifies that picture in pendingUploadPaths.
        val request = HttpRequestFactory.createPostRequest(
                "gameHomeUrlMessage/Handle.aspx",
                this.mBaseActivity
        )
                .params("Act", "SendMessage")
                .params("toUserId", toUserEntity!!.userId)//此处设置为对方用户id
                .params("MessageType", 2)
                .params("Content", picPath)
        request.execute(object : ErrorToastCallback<ChatMsgEntity>(mBaseActivity) {

            override fun convertResponse(response: Response): ChatMsgEntity? {
                val body = response.body()
                return if (body != null) {
                    JsonUtils.fromJson(body.string(), ChatMsgEntity::class.java)
                } else null
            }

            override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
                val resultEntity = response.data
                if (resultEntity.code == 0) {

                    // On success, the placeholder keeps its place but takes the server's id and
                    // postDate, plus local status 4.
                    val addedMsgEntity = mChatAdapter.data[position] as ChatMsgEntity
                    addedMsgEntity.setLocalMessageStatus(4)
                    addedMsgEntity.id = resultEntity.id
                    addedMsgEntity.postDate = resultEntity.postDate
                    mChatAdapter.notifyItemChanged(position)


                    // As in sendShareMessage, a clone attributed to the partner goes to
                    // addNewMessage.
                    val limitChatMsgEntity = resultEntity.clone() as ChatMsgEntity
                    limitChatMsgEntity.userId = (toUserEntity.userId)
                    limitChatMsgEntity.toUserId = (toUserEntity.userId)
                    limitChatMsgEntity.setNickName(toUserEntity.nickName)
                    limitChatMsgEntity.setAvatar(toUserEntity.avatar)
                    limitChatMsgEntity.status = (2)
                    AppApplication.getInstance().addNewMessage(limitChatMsgEntity)
                } else {
                    // On failure, the path is released so uploadPicture will accept it again, and
                    // the placeholder gets local status 5.
                    pendingUploadPaths.remove(localPicPath)

                    val failedMsgEntity = mChatAdapter.data[position] as ChatMsgEntity
                    failedMsgEntity.setLocalMessageStatus(5)
                    mChatAdapter.notifyItemChanged(position)

                    NormalUtil.showToast(mBaseActivity, resultEntity.message)
                }
            }
        })

    }

    /**
     * Starts one upload per local picture. A path already in pendingUploadPaths returns at once;
     * otherwise the path is recorded before ImageUploadTask is posted to the shared handler.
     */
    fun uploadPicture(localPicPath: String) {
        if (pendingUploadPaths.contains(localPicPath)) {
            return;
        }

        pendingUploadPaths.add(localPicPath)

        // mBaseActivity is checked for null before the task is built.
        val context = mBaseActivity ?: return
        mUploadHandler.post(ImageUploadTask(context, mUploadHandler, localPicPath))
    }

    /**
     * Builds the long-press menus and wires up the input area. It runs from initViews after the
     * adapter exists, because it sets adapter listeners.
     */
    private fun initWidgets() {
        // Received text: copy, free copy, delete and batch mode.
        onlyCopyMessagePop =
            MessagePop(
                this,
                mutableListOf(
                    MessageType.TYPE_COPY,
                    MessageType.TYPE_FREE_COPY,
                    MessageType.TYPE_DELETE,
                    MessageType.TYPE_CHECKBOX
                )
            )
        // Pictures and share cards: recall, delete and batch mode.
        onlyRecallMessagePop =
            MessagePop(
                this,
                mutableListOf(
                    MessageType.TYPE_RECALL,
                    MessageType.TYPE_DELETE,
                    MessageType.TYPE_CHECKBOX
                )
            )
        // Sent text: recall plus the copy actions.
        recallAndCopyMessagePop =
            MessagePop(
                this, mutableListOf(
                    MessageType.TYPE_RECALL,
                    MessageType.TYPE_COPY,
                    MessageType.TYPE_FREE_COPY,
                    MessageType.TYPE_DELETE,
                    MessageType.TYPE_CHECKBOX
                )
            )

        initOperationView()
        mMoreView = findViewById(R.id.iv_add)
        mMoreView.setOnClickListener { v -> onMoreButtonClick(v) }

        mSendView = findViewById(R.id.sendView)
        mSendView.setOnClickListener { v: View -> onSendClick(v) }

        //点击
        mChatAdapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        // Taps outside the input area close the panels and the keyboard.
        findViewById<View>(com.umeng.R.id.root).setOnClickListener { v -> onRootClick(v) }
        //长按
        mChatAdapter.longClickListener = View.OnLongClickListener { view -> onItemLongClick(view) }

        commentLayout = findViewById(R.id.cl_comment)

        mEmotionFrameLayout = findViewById(R.id.emotionFrameLayout)
        mActionEmotionView = findViewById(R.id.tv_emoji)
        mEditText = findViewById(R.id.et_message)
        mKeyboardLayout = findViewById(R.id.keyboard_layout)
        mOperationView = findViewById(R.id.ll_operation)
        mEditText.setOnClickListener { onEditTextClick(it) }

        // A saved keyboard height sizes the panels before the keyboard has ever been shown on this
        // screen; 0 means no height was saved.
        if (AppSettings.getKeyboardHeight() != 0) {
            keyboardHeight = AppSettings.getKeyboardHeight()
            updateEmotionLayoutHeight()
        }

        // Starts in the closed-panel state.
        mActionEmotionView.setImageDrawable(mActionEmotionOpenResources)
        actionDrawable = mActionEmotionOpenResources
        mActionEmotionView.setOnClickListener { v -> onEmotionClick(v) }

        // KeyboardLayout reports show and hide events along with the measured height; the listener
        // is removed in onDestroy.
        mKeyboardLayout.setKeyboardListener { isShow, keyboardHeight -> onKeyboardChanged(isShow, keyboardHeight) }

        // The emoji panel is a fragment declared in the layout, and its picks go to
        // onEmotionSelected.
        mEmotionFragment = supportFragmentManager.findFragmentById(R.id.emotionFragment) as EmotionFragment
        mEmotionFragment.setItemClickListener { view, title -> onEmotionSelected(view, title) }

        mEditText.addTextChangedListener(object : TextWatcher {
            // Empty input shows the more button; any text shows the send button instead.
            override fun afterTextChanged(s: Editable?) {
                val b = "$s".isEmpty()
                if (b) {
                    mMoreView.visibility = View.VISIBLE
                    mSendView.visibility = View.GONE
                } else {
                    mMoreView.visibility = View.GONE
                    mSendView.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

            }

        })
    }


    /**
     * Toggles the operation panel that holds the share entries.
     */
    private fun onMoreButtonClick(view: View) {
        if (mOperationView.visibility == View.VISIBLE) {
            // Closing while the field has focus hides the keyboard first and hides the panel 250
            // ms later.
            if (mEditText.hasFocus()) {
                NormalUtil.hideSoftInput(mBaseActivity, mEditText)
                mKeyboardLayout.postDelayed({ hideOperationView() }, 250)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                mOperationView.visibility = View.GONE
            }
        } else {
            scrollToChatLast()
            // Opening over a visible keyboard switches to ADJUST_NOTHING before hiding the
            // keyboard, so the window is not resized while the panel, sized to the keyboard
            // height, takes its place.
            if (NormalUtil.isKeyboardVisible(mBaseActivity)) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                val imm = mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mEditText.applicationWindowToken, 0)
            }
            // An open emoji panel is closed first, so only one panel shows at a time.
            if (mEmotionFragment.isVisible) {
                mActionEmotionView.setImageDrawable(mActionEmotionOpenResources)
                actionDrawable = mActionEmotionOpenResources
                mEmotionFrameLayout.visibility = View.GONE
            }
            mOperationView.visibility = View.VISIBLE
        }
    }

    //隐藏操作面板
    private fun hideOperationView() {
        mOperationView.visibility = View.GONE
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun onSendClick(view: View) {
        // Rapid repeat taps are dropped, so one tap sends one message.
        if (NormalUtil.isFastClick()) {
            return
        }
        val text = mEditText.text.toString()
        // Empty input gives a toast and sends nothing.
        if (StringUtil.isNullOrEmpty(text)) {
            NormalUtil.showToast(mBaseActivity, "请先输入发送私聊内容")
            return
        }
        // The field is cleared before the request goes out, and sendTextMessage clears it again on
        // success.
        mEditText.setText("")
        sendTextMessage(text);
    }

    /**
     * Returns the input area to its resting state: the icon is reset, both panels and the keyboard
     * are hidden, and ADJUST_RESIZE is restored.
     */
    private fun onRootClick(view: View) {
        mActionEmotionView.setImageDrawable(mActionEmotionOpenResources)
        actionDrawable = mActionEmotionOpenResources
        mEmotionFrameLayout.visibility = View.GONE
        mOperationView.visibility = View.GONE
        val imm = mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(mEditText.applicationWindowToken, 0)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /***
     * 长按消息
     */
    private fun onItemLongClick(v: View): Boolean {
        // 弹条
        showMessagePop(v)
        // Returning true consumes the long press.
        return true
    }

    private fun onEditTextClick(it: View) {
        // A tap in the field lets the keyboard come up; 250 ms later the emoji and operation
        // panels are hidden and ADJUST_RESIZE is restored.
        mKeyboardLayout.postDelayed({ hideEmotionPanel() }, 250)
    }

    /**
     * Toggles the emoji panel against the keyboard and the operation panel.
     */
    private fun onEmotionClick(view: View) {
        // The icon state is flipped first, and every branch below reads the new state.
        var b = actionDrawable == mActionEmotionOpenResources
        if (b) {
            mActionEmotionView.setImageDrawable(mActionEmotionCloseResources)
            actionDrawable = mActionEmotionCloseResources
        } else {
            mActionEmotionView.setImageDrawable(mActionEmotionOpenResources)
            actionDrawable = mActionEmotionOpenResources
        }

        // With the keyboard showing, opening swaps the keyboard for the panel under
        // ADJUST_NOTHING, while closing hides both and restores ADJUST_RESIZE.
        if (NormalUtil.isKeyboardVisible(mBaseActivity)) {
            val imm = mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            b = actionDrawable == mActionEmotionCloseResources
            if (b) {
                scrollToChatLast()
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
                imm.hideSoftInputFromWindow(mEditText.applicationWindowToken, 0)
                mEmotionFrameLayout.visibility = View.VISIBLE
                mOperationView.visibility = View.GONE
            } else {
                mEmotionFrameLayout.visibility = View.GONE
                imm.hideSoftInputFromWindow(mEditText.applicationWindowToken, 0)
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        } else {
            // Without the keyboard, opening shows the panel and scrolls to the end after 250 ms.
            // Closing while the field has focus hides the keyboard and then the panels 250 ms
            // later; otherwise the panels are hidden at once.
            b = actionDrawable == mActionEmotionCloseResources
            if (b) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                mEmotionFrameLayout.visibility = View.VISIBLE
                mOperationView.visibility = View.GONE
                mKeyboardLayout.postDelayed(Runnable { scrollToLastDelayed() }, 250)
            } else {
                if (mEditText.hasFocus()) {
                    NormalUtil.hideSoftInput(mBaseActivity, mEditText)
                    mKeyboardLayout.postDelayed({ hideEmotionAndKeyboard() }, 250)
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    mEmotionFrameLayout.visibility = View.GONE
                    mOperationView.visibility = View.GONE
                }
            }
        }

    }



    /**
     * Keeps the panels in step with the keyboard measured by KeyboardLayout.
     */
    private fun onKeyboardChanged(isShow: Boolean, keyboardHeight: Int) {
        if (isShow) {
            // Scrolls once per keyboard appearance; the flag is reset when the keyboard hides.
            if (needScrollToLast) {
                needScrollToLast = !needScrollToLast
                //保持列表始终在底部
                scrollToChatLast()
            }
            // A new height is saved and both panels are resized, so the next panel shown matches
            // this keyboard.
            if (this.keyboardHeight != keyboardHeight) {
                this.keyboardHeight = keyboardHeight
                AppSettings.setKeyboardHeight(keyboardHeight)
                updateEmotionLayoutHeight()
            }
            // When the keyboard shows, the emoji panel and the operation panel are closed.
            val b = actionDrawable == mActionEmotionCloseResources
            if (b) {
                mEmotionFrameLayout.visibility = View.GONE
                mActionEmotionView.setImageDrawable(mActionEmotionOpenResources)
                actionDrawable = mActionEmotionOpenResources
            }
            if (mOperationView.visibility == View.VISIBLE) {
                mOperationView.visibility = View.GONE
            }

        } else {
            needScrollToLast = true
        }
    }

    //隐藏表情表
    private fun hideEmotionPanel() {
        mActionEmotionView.setImageDrawable(mActionEmotionOpenResources)
        actionDrawable = mActionEmotionOpenResources
        mEmotionFrameLayout.visibility = View.GONE
        mOperationView.visibility = View.GONE
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    /**
     * Both panels take keyboardHeight. A value of -1 would equal the MATCH_PARENT constant; the
     * callers pass either a saved non-zero height or a freshly measured one.
     */
    private fun updateEmotionLayoutHeight() {
        val params = mEmotionFrameLayout.layoutParams as ConstraintLayout.LayoutParams
        params.height = keyboardHeight
        mEmotionFrameLayout.layoutParams = params

        val operationViewParams = mOperationView.layoutParams as ConstraintLayout.LayoutParams
        operationViewParams.height = keyboardHeight
        mOperationView.layoutParams = operationViewParams
    }

    private fun scrollToLastDelayed() {
        scrollToChatLast()
    }

    /**
     * The delete entry sends a DEL key press, so the field removes the character before the
     * cursor. Any other title is converted to its emoji and inserted at the cursor.
     */
    private fun onEmotionSelected(view: View, title: String) {
        val editText = this.mEditText
        when (title) {
            "删除" -> {
                editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
            else -> {
                editText.text?.insert(editText.selectionStart, EmotionAdapter.toEmoji(title))
            }
        }
    }

    /**
     * Sends MessageType 1 with the text as Content. On success, the field is cleared, the server's
     * entity is appended, and a clone attributed to the partner is passed to addNewMessage, as in
     * sendShareMessage.
     */
    private fun sendTextMessage(content: String) {
        val request = HttpRequestFactory.createPostRequest(
                "gameHomeUrlMessage/Handle.aspx",
                mBaseActivity
        )
                .params("Act", "SendMessage")
                .params("toUserId", toUserEntity.userId)//此处设置为对方用户id
                .params("MessageType", "1")
                .params("Content", content)
        request.execute(object : ErrorToastCallback<ChatMsgEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): ChatMsgEntity? {
                val body = response.body()
                return if (body != null) {
                    JsonUtils.fromJson(body.string(), ChatMsgEntity::class.java)
                } else null
            }
            override fun onSuccess(response: HttpResponse<ChatMsgEntity>) {
                val resultEntity = response.data
                if (resultEntity.code == 0) {
                    mEditText.setText("")
                    mChatAdapter.addData(resultEntity)
                    scrollToChatLast()

                    val entity = resultEntity.clone() as ChatMsgEntity
                    entity.userId = toUserEntity.userId
                    entity.toUserId = toUserEntity.userId
                    entity.status = 2
                    entity.setNickName(toUserEntity.nickName)
                    entity.setAvatar(toUserEntity.avatar)
                    AppApplication.getInstance().addNewMessage(entity)
                } else {
                    NormalUtil.showToast(mBaseActivity, resultEntity.message)
                }
            }
        })
    }

    //隐藏表情面板和操作面板
    private fun hideEmotionAndKeyboard() {
        mEmotionFrameLayout.visibility = View.GONE
        mOperationView.visibility = View.GONE
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Posting with a delay of 0 defers the scroll until after the current pass, so rows just added
     * are included in the count.
     */
    fun scrollToChatLast() {
        // 保持在底部
        recyclerView.postDelayed({ scrollToLastItem() }, 0);
    }

    private fun scrollToLastItem() {
        mChatAdapter.let {
            recyclerView.scrollToPosition(mChatAdapter.getItemCount() - 1)
        }
    }




    //region 分享游戏 start
    private fun showShareGameMenu(actionView: View) {
        // Offers four choices; the picked index decides which list screen opens.
        ActionPopupWindow.Builder(actionView)
            .setWidth( resources.getDimensionPixelSize(R.dimen.dp_280) )
            .setGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW)
            .setDimAmount(0.4F)
            .setTitle("选择分享游戏方式")
            .setTitleTextColor(AppSettings.getPrimaryColor())
            .setMaxHeight(LinearLayout.LayoutParams.MATCH_PARENT)
            .setTextColor( ContextCompat.getColor(actionView.context, R.color.text_title) )
            .setItems(listOf("安卓游戏", "移植游戏", "我的关注", "历史浏览"))
            .setVerticalMargin(R.dimen.dp_5)
            .setItemClickListener { window, position ->
                run {
                    onShareGameMenuAction(actionView, window, position)
                }
            }
            .show()
    }
    private fun onShareGameMenuAction(actionView: View, window: PopupWindow?, position: Int) {
        // Indexes 0 and 1 open the game list, with list type 1 for index 0 and 2 for index 1.
        // Indexes 2 and 3 open the tabbed list, with include type 1 for index 2 and 2 for index 3.
        // Every choice returns under 39321.
        if (position == 0 || position == 1) {
            ModuleGameListContainerFragment.startListForResult(
                this,
                "选择游戏",
                if (position == 1) 2 else 1,
                DisplayTypeEnum.DISPLAY_TYPE_STANDARD,
                4,
                39321
            )
        } else {
            val includeType = if (position == 2) 1 else 2
            startActivityForResult(
                AppListWithTabActivity.createIntent(
                    actionView.context,
                    4,
                    includeType,
                    2,
                    DisplayTypeEnum.DISPLAY_TYPE_STANDARD
                ),
                39321
            )
        }
        window?.dismiss()
    }
    //endregion 分享游戏 end


    //region 分享专题 start
    private fun showShareSubjectMenu(actionView: View) {
        // Offers three sources; the chosen index is passed on as search_subject_data_from.
        ActionPopupWindow.Builder(actionView)
            .setWidth( resources.getDimensionPixelSize(R.dimen.dp_280) )
            .setGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW)
            .setDimAmount(0.4F)
            .setTitle("选择添加专题方式")
            .setTitleTextColor(AppSettings.getPrimaryColor())
            .setMaxHeight(LinearLayout.LayoutParams.MATCH_PARENT)
            .setTextColor( ContextCompat.getColor(mBaseActivity, R.color.text_title) )
            .setItems(listOf("全部专题", "我的专题", "我的关注"))
            .setVerticalMargin(R.dimen.dp_5)
            .setItemClickListener { window, position ->
                run {
                    onShareSubjectMenuAction(window, position)
                }
            }
            .show()
    }
    private fun onShareSubjectMenuAction(window: PopupWindow, position: Int) {
        // The intent also carries IS_SHARE_FOR_CHAT set to true, and the pick comes back under
        // 39318.
        val intent = Intent(mBaseActivity, ThematicSearchActivity::class.java).apply {
                putExtra("search_type", ThematicSearchActivity.SEARCH_TYPE_SUBJECT)
                putExtra("search_subject_data_from", position)
                putExtra("IS_SHARE_FOR_CHAT", true)
            }

        startActivityForResult(intent, 39318)
        window.dismiss()
    }
    //endregion 分享专题 end




    //region 分享个人名片 start
    private fun showShareFriendMenu(actionView: View) {
        ActionPopupWindow.Builder(actionView)
            .setWidth( resources.getDimensionPixelSize(R.dimen.dp_280) )
            .setGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW)
            .setDimAmount(0.4F)
            .setTitle("选择要分享的玩家")
            .setTitleTextColor(AppSettings.getPrimaryColor())
            .setMaxHeight(LinearLayout.LayoutParams.MATCH_PARENT)
            .setTextColor( ContextCompat.getColor(actionView.context, R.color.text_title) )
            .setItems(listOf("我的关注", "我的粉丝"))
            .setVerticalMargin(R.dimen.dp_5)
            .setItemClickListener { window, position ->
                run {
                    onShareFriendMenuAction(window, position)
                }
            }
            .show()
    }
    private fun onShareFriendMenuAction(window: PopupWindow?, position: Int) {

        // The id is parsed from the app-wide user; a missing user or a non-numeric id gives 0.
        val userEntity = AppApplication.getInstance().userEntity
        val userId = userEntity?.userId?.toLongOrNull() ?: 0L

        // sex is 0 only when gender is exactly 男; any other value, or a missing user, gives 1.
        val sex = if (userEntity?.gender != "男") 1 else 0
        // Index 0 lists followed users under request 39317, and index 1 lists followers under
        // 39316. onActivityResult reads a different id field for each.
        if (position == 0) {
            UserFollowActivity.startForResultFromChat(mBaseActivity, userId, sex, true, 39317)
        } else {
            UserFollowActivity.startForResultFromChat(mBaseActivity, userId, sex, false, 39316)
        }
        window?.dismiss()
    }
    //endregion



    //region 分享话题 start
    private fun showShareTopicMenu(actionView: View) {
        ActionPopupWindow.Builder(actionView)
            .setWidth( resources.getDimensionPixelSize(R.dimen.dp_280) )
            .setGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW)
            .setDimAmount(0.4F)
            .setTitle("选择分享的帖子")
            .setTitleTextColor(AppSettings.getPrimaryColor())
            .setMaxHeight(LinearLayout.LayoutParams.MATCH_PARENT)
            .setTextColor( ContextCompat.getColor(this, R.color.text_title) )
            .setItems(listOf("全部帖子", "我的关注"))
            .setVerticalMargin(R.dimen.dp_5)
            .setItemClickListener { window, position ->
                run {
                    onShareTopicMenuAction(window, position)
                }
            }
            .show()
    }
    private fun onShareTopicMenuAction(window: PopupWindow?, position: Int) {
        // Index 0 passes 0 and an empty string as extra arguments, and index 1 uses the shorter
        // overload; both return under 39314.
        if (position == 0) {
            TopicSelectActivity.startActivityForResult(this, 39314, 0, "")
        } else {
            TopicSelectActivity.startActivityForResult(this, 39314)
        }
        window?.dismiss()
    }
    //endregion



    /**
     * 开始拍照
     */
    private fun openCamera(requestCode: Int) {
        // Runs only when external storage is mounted; otherwise a toast asks for an SD card.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val intent = Intent().apply {
                action = MediaStore.ACTION_IMAGE_CAPTURE

                //指定图片存放位置
                val directory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // Named with System.currentTimeMillis(), so each shot gets a new file in the
                // public Pictures directory.
                val outFile: File = File(
                    directory, "${System.currentTimeMillis()}.jpg"
                )

                val fileUri: Uri =
                    FileUtils.getFileUri(mBaseActivity, outFile)
                // tempUri is set before the camera launches, so the 39319 branch and
                // onSaveInstanceState can find it.
                tempUri = fileUri
                putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
            }
            startActivityForResult(intent, requestCode)
        } else {
            EventManager.getInstance().sendToastEvent("请确认已经插入SD卡")
        }
    }

    private fun openPicturePicker() {
        // Uses the dark picker theme in night mode.
        val themeId: Int = if (NormalUtil.isNightMode(mBaseActivity)) R.style.Matisse_Dracula else R.style.Matisse_Zhihu

        // Allows JPEG, GIF and PNG only, up to 9 picks in counted order, with no camera inside the
        // picker. The paths come back under 39320.
        Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
            .theme(themeId)
            .showSingleMediaType(true)
            .countable(true)
            .capture(false)
            .maxSelectable(9)
            .imageEngine(GlideEngine())
            .forResult(39320)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each request code maps to one kind of share: 39313 a session (type 14), 39314 a topic
        // (8), 39315 an article (9), 39316 and 39317 a user card (10), 39318 a subject (7) and
        // 39321 a game (5 or 6). 39319 and 39320 add local picture rows instead.
        when (requestCode) {
            39313 -> if (resultCode == Activity.RESULT_OK) {
                val sessionEntity: SessionEntity? = data?.getSerializableExtra("data") as SessionEntity?
                sessionEntity?.let {
                    sendShareMessage(14, it.sessionId.toLong())
                }
            }
            39314 -> if (resultCode == Activity.RESULT_OK) {
                val topicItem = data?.getSerializableExtra("result_data") as TopicItem
                sendShareMessage(8, topicItem.topicId)
            }
            39315 -> if (resultCode == Activity.RESULT_OK) {
                val articleEntity: ArticleEntity? = data?.getSerializableExtra("data") as ArticleEntity?
                articleEntity?.let {
                    sendShareMessage(9, it.articleId.toLong())
                }
            }
            39316 -> if (resultCode == Activity.RESULT_OK) {
                val followedUserEntity: FollowedUserEntity? = data?.getSerializableExtra("data") as? FollowedUserEntity
                followedUserEntity?.let {
                    it.userId
                    // From the follower list, the card carries followerUserId.
                    sendShareMessage(10, it.followerUserId)
                }
            }
            39317 -> if (resultCode == Activity.RESULT_OK) {
                val followedUserEntity: FollowedUserEntity? = data?.getSerializableExtra("data") as? FollowedUserEntity
                followedUserEntity?.let {
                    // From the followed list, the card carries followedUserId.
                    sendShareMessage(10, it.followedUserId)
                }
            }
            39318 -> if (resultCode == Activity.RESULT_OK) {
                val subjectItem = data!!.getSerializableExtra("result_subject") as SubjectItem
                sendShareMessage(7, subjectItem.subjectId)
            }
            39319 -> if (resultCode == Activity.RESULT_OK) {
                // The file path is logged, or an empty string when the Uri has no path.
                val picPath = tempUri.path
                AppLogger.info(picPath ?: "")

                // Clearing the pending paths lets uploadPicture accept any path again, including
                // paths seen earlier.
                pendingUploadPaths.clear();
                // Builds a local placeholder of message type 2 owned by the current user, with its
                // content set to the file path resolved from tempUri.
                val msgEntity = ChatMsgEntity()
                msgEntity.setLocal(true)
                msgEntity.messageType = 2
                // A non-numeric user id becomes 0.
                msgEntity.userId = mUserEntity.userId?.toLongOrNull() ?: 0L
                msgEntity.content = ApkUtils.getFilePathFromUri(mBaseActivity, tempUri)
                mChatAdapter.addData(msgEntity)
                mChatAdapter.notifyDataSetChanged()
                EventTracker.recordTakePicture("聊天-私聊")
                scrollToChatLast()
            }
            // resultCode is not checked in this branch; a null intent or an empty path list ends
            // it here.
            39320 -> {
                val selectedPicPaths = data?.let { Matisse.obtainPathResult(it) }
                if (selectedPicPaths.isNullOrEmpty()) {
                    return
                }

                pendingUploadPaths.clear();
                // LinkedHashSet keeps the picked order when the rows are appended.
                val newMessages = LinkedHashSet<ChatMsgEntity>()

                selectedPicPaths.forEach {
                    val msgEntity = ChatMsgEntity()
                    msgEntity.setLocal(true)
                    msgEntity.messageType = 2
                    msgEntity.userId = mUserEntity.userId?.toLongOrNull() ?: 0L
                    msgEntity.content = it
                    newMessages.add(msgEntity)
                    EventTracker.recordSelectPicture("聊天-私聊")
                }

                // All placeholders are appended in one call, and the list is redrawn.
                mChatAdapter.addData(newMessages)
                mChatAdapter.notifyDataSetChanged()
                scrollToChatLast()
            }
            39321 -> {
                // A null intent or a missing item sends nothing. Platform 1 is shared as type 5,
                // and any other platform as type 6.
                val gameEntity = data?.getSerializableExtra("data") as AppModel?
                gameEntity?.let {
                    if (it.platform == 1) {
                        sendShareMessage(5, gameEntity.appId)
                    } else {
                        sendShareMessage(6, gameEntity.appId)
                    }
                }
            }
        }

    }

}
