package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import api.ApiConstants
import app.callback2.ErrorToastCallback
import app.callback2.JsonCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.ShareResultListener
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.SnsPlatform
import kotlin.jvm.internal.Ref
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.json.JSONException
import app.activities.AppSettings
import java.io.IOException

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    private var votingOptionAdapter: TopicVotingOptionAdapter? = null
    var shareAction: ShareAction? = null
    var topicDetail: TopicDetailEntity? = null

    var topicId: Long = 0
    private var sessionId: Long = 0
    private var commentCount = 0L
    private var pageIndex = 1
    private var hasGameReview = false
    private var isCommentsLoaded = false
    private var hasPendingRefresh = false
    private var hostActivity: Activity? = null

    private var countDownTimer: CountDownTimer? = null

    private var landlordOnlyMode: Int = 1

    private val commentIdOrder: MutableList<Long> = mutableListOf()
    private val commentIdByPosition: MutableMap<Int, Long> = mutableMapOf()
    private val lastCommentIdByPage: MutableMap<Int, Long> = mutableMapOf()
    private var sessionList: List<SessionEntity> = ArrayList()

    companion object

    /**
     * 申请加精
     */
    private fun applyForFineTopic() {
        // Without a user key the login screen opens and no request is sent.
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }

        // 检查帖子状态
        val topicDetail = this.topicDetail ?: return
        // Only topics with status 1 or 110 may apply for featuring. Every other status shows a
        // toast and returns before any request is sent.
        when (topicDetail.status) {
            1 -> {}
            110 -> {}
            else -> {
                NormalUtil.showToast(mBaseActivity, "该帖子不能加精")
                return
            }
        }

        if (topicDetail.status == 25) {
            NormalUtil.showToast(mBaseActivity, "该帖子已申请加精，处理中！")
            return
        }
        LoadingDialog.showActivityLoading(this, "加精申请提交中……")
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, mBaseActivity)
            .params("Act", "ApplyFine")
            .params("TopicId", topicId)
            .params("UserId", AppSettings.getUserKey())
        request.execute(object : ErrorToastCallback<BaseEntity?>(mBaseActivity) {
            override fun onAfterFinish() {
                super.onAfterFinish()
                LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
            }

            @Throws(IOException::class, JSONException::class)
            override fun convertResponse(response: Response): BaseEntity? {
                // A missing body yields a null entity. onSuccess then skips both the success and
                // the failure branch, and only the loading dialog is dismissed.
                val body = response.body() ?: return null
                val result = BaseEntity()
                result.parseResult(body.string())
                return result
            }

            override fun onSuccess(response: HttpResponse<BaseEntity?>) {
                val result = response.body()
                if (result != null) {
                    if (result.code == 0) {
                        // 加精申请提交成功
                        NormalUtil.toast(this@TopicDetailActivity, "加精申请已提交")
                        // 更新帖子状态为"申请加精中"
                        this@TopicDetailActivity.topicDetail?.status = 25
                        setupTitleBarMenu()
                    } else {
                        val message = result.message ?: "加精申请失败"
                        // Failures show the message for 3000 ms, with a default text when the
                        // server sends none.
                        NormalUtil.showToastWithDuration(mBaseActivity, message, 3000)
                    }
                }
            }
        })
    }

    private fun onActionViewClick(view: View) {
        onTopicActionClick()
    }

    private fun onRemarkConfirm(
        ref: Ref.ObjectRef<CharSequence?>,
        owner: TopicDetailActivity,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        val saved = ref.element
        // An empty remark leaves the dialog open and sends nothing. The dialog is dismissed only
        // once a remark has been entered.
        if (saved.isNullOrEmpty()) {
            NormalUtil.toast(owner.mBaseActivity, "请先填写删帖说明")
        } else {
            dialogInterface.dismiss()
            // ref.element is non-null here because of the isNullOrEmpty check above.
            owner.deleteViolatingTopic(which, ref.element!!)
        }
    }

    private fun closeTopic(topic: TopicDetailEntity) {
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, mBaseActivity)
            .params("Act", "CloseTopic")
            .params("UserId", AppSettings.getUserKey())
            .params("SessionId", topic.sessionId)
            .params("TopicId", topic.topicId)
        request.execute(object : JsonCallback<BaseJsonEntity>(
            mBaseActivity,
            BaseJsonEntity::class.java
        ) {

            override fun onSuccess(response: HttpResponse<BaseJsonEntity?>) {
                val result = response.body()
                if (result != null) {
                    if (result.code == 0) {
                        // A successful close maps status 1 to 7 and 11 to 17. Other statuses stay
                        // as they are, but the menu is still rebuilt.
                        if (topic.status == 1) {
                            topic.status = 7
                        } else if (topic.status == 11) {
                            topic.status = 17
                        }
                        setupTitleBarMenu()
                        NormalUtil.toast(this@TopicDetailActivity, "当前帖子锁定成功")
                    } else {
                        val errorMessage = result.message ?: "当前帖子锁定失败"
                        // Lock failures stay on screen for 5000 ms.
                        NormalUtil.showToastWithDuration(mBaseActivity, errorMessage, 5000)
                    }
                }
            }
        })
    }

    private fun onTopicMenuViewClick(view: View) {
        onTopicMenuClick()
    }

    private fun onTopicMenuClick() {
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            return
        }
        // 检查是否是自己发的帖子
        val topicDetail = this.topicDetail
        // Both sides are compared as strings. When topicDetail is not loaded yet, the left side is
        // null.
        val isOwnTopic = topicDetail?.userId?.toString() == AppSettings.getUserId()

        // 先判断是否是自己发送的帖子，再判断是否在24小时内
        if (isOwnTopic && isPostedWithinHours(this.topicDetail?.postDate, 24)) {
            showDeleteTopicDialog2()
            return
        }

        showDeleteTopicDialog()
    }

    private fun setupShare(data: TopicDetailEntity) {
        shareAction = ShareAction(this).setDisplayList(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL
        )
        val web = UMWeb("https://m.forum-site.example/BbsTopic/${this.topicId}/?")
        web.title = data.title
        web.description = headerBinding.topicContentView.textContent
        val shareImages = headerBinding.topicContentView.imageList
        // The share thumbnail is the first image in the topic content. When the content has no
        // images, the session icon is used instead.
        val url = if (shareImages.isNullOrEmpty()) {
            data.sessionIcon
        } else {
            shareImages[0]
        }
        Glide.with(mBaseActivity)
            .k()
            .load(GlideUtils.getLoadUrl(url))
            .into(ShareThumbTarget(web, this))

        // Picking a platform on the share board sets it on the current ShareAction and shares at
        // once.
        shareAction?.setShareboardclickCallback { platform, media ->
            onShareBoardClick(platform, media)
        }
        shareAction?.setCallback(ShareResultListener(this))
    }

    private fun onCommentChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.tv_content) {
            val item = commentAdapter.getItem(position)
            if (item != null) {
                // Request code 20 and the row position go to CommentDetailActivity, so the
                // returned result can be matched to this row. The item click path uses the same
                // code.
                startActivityForResult(
                    CommentDetailActivity.createIntent(
                        mBaseActivity,
                        item.commentId,
                        position
                    ), 20
                )
            }
        }
    }

    /**
     * 删除主贴确认对话框
     */
    private fun showDeleteTopicDialog2() {
        if (isClickInterval()) {
            return
        }
        AlertDialogFragment.Builder(mBaseActivity)
            .setMessage("是否确认删除该帖子？")
            .setNegativeButton("取消") { dialogInterface, i ->
                onCancelDeleteClick(dialogInterface, i)
            }
            .setPositiveButton("确认删除") { dialogInterface, i ->
                onConfirmDeleteTopicClick(dialogInterface, i)
            }
            .showDialog(supportFragmentManager)
    }

    private fun onShareBoardClick(platform: SnsPlatform?, media: SHARE_MEDIA?) {
        val action = shareAction
        if (action != null) {
            action.setPlatform(media)
            action.share()
        }
    }

    private fun onCommentItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = commentAdapter.getItem(position)
        if (item != null) {
            startActivityForResult(
                CommentDetailActivity.createIntent(
                    mBaseActivity,
                    item.commentId,
                    position
                ), 20
            )
        }
    }

    private fun onCancelDeleteClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    private fun deleteComment(commentEntity: CommentEntity, isDeleteByAdmin: Boolean) {
        LoadingDialog.showActivityLoading(this, "正在删除回帖", false)
        // Admin deletion sends DelComment, and deleting one's own comment sends DelMyComment. Both
        // use this activity's sessionId.
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, this)
            .params("Act", if (isDeleteByAdmin) "DelComment" else "DelMyComment")
            .params("SessionId", sessionId)
            .params("CommentId", commentEntity.commentId)
        request.execute(object : JsonCallback<BaseJsonEntity>(this, BaseJsonEntity::class.java) {

            override fun onSuccess(response: HttpResponse<BaseJsonEntity?>) {
                val result = response.body()
                if (result != null) {
                    if (result.code == 0) {
                        // 在adapter中查找对应的评论项并删除
                        commentAdapter.remove(commentAdapter.data.indexOf(commentEntity))
                        NormalUtil.toast(this@TopicDetailActivity, "该条回帖已删除")
                        // 更新回帖数量
                        updateCommentBadge(false)
                        LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
                        return
                    }
                }
                // A null body or a non-zero code falls through to onError. So the loading dialog
                // is dismissed and a message shown on every path.
                onError(response)
            }

            override fun onError(response: HttpResponse<BaseJsonEntity?>?) {
                val result = response?.body()
                // The server message is preferred. The fixed text is used only when it is null.
                val errorMessage = result?.message ?: "删除回帖失败"
                NormalUtil.toast(this@TopicDetailActivity, errorMessage)
                LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
            }
        })
    }

    private fun onCommentLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val item = commentAdapter.getItem(position)
        if (item != null) {
            // Text copied or quoted from the menu comes from the pressed TextView when there is
            // one. Otherwise it comes from the comment's spanned content.
            val appendText: CharSequence = if (view is TextView) {
                view.text
            } else {
                item.getContentSpanned(
                    view.context
                )
            }

            // 当前登录用户发布、无回复且发表不超过6小时的评论，可删除自己的评论
            val finalTypes =
                if (AppSettings.getUserId() == item.userId.toString() && item.replyCount <= 0 && isPostedWithinHours(
                        item.postDate,
                        6
                    )
                ) {
                    // 过滤掉 TYPE_DELETE，添加 TYPE_DELETE_OWN
                    val modifiedTypes = getMessageTypes()
                        .filter { it != MessagePop.MessageType.TYPE_DELETE }
                        .toMutableList()
                    modifiedTypes.add(MessagePop.MessageType.TYPE_DELETE_OWN)
                    modifiedTypes
                } else
                    getMessageTypes()
            val pop = MessagePop(
                mBaseActivity,
                finalTypes
            )
            // The same comment is passed as both item and comment, and the clicked popup is passed
            // alongside the one built here.
            pop.setOnItemClickListener { clickedPop, pos, type ->
                handleMessageMenuAction(
                    pop,
                    appendText,
                    this,
                    item,
                    item,
                    clickedPop,
                    pos,
                    type,
                )
            }
            pop.showAtView(view, true)
        }
        // Always returns true, so the long press counts as handled even when no item exists at
        // that position.
        return true
    }

    private fun onConfirmDeleteTopicClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        deleteTopic()
    }

    private fun dislikeComment(commentEntity: CommentEntity, position: Int) {
        // Without a user key the login screen opens and no dislike request is sent.
        if (AppSettings.getUserKey().isNullOrEmpty()) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            return
        }
        LoadingDialog.showActivityLoading(this, "提交中...")
        val request = HttpRequestFactory.createPostRequest(ApiConstants.APP_API_URL, this.mBaseActivity)
            .params("Act", "DissBBsComment")
            .params("CommentId", commentEntity.commentId)
            .params("UserId", AppSettings.getUserKey())
        request.execute(object : ErrorToastCallback<BaseEntity?>(mBaseActivity) {
            override fun onAfterFinish() {
                LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
            }

            @Throws(IOException::class, JSONException::class)
            override fun convertResponse(response: Response): BaseEntity? {
                val body = response.body() ?: return null
                val result = BaseEntity()
                result.parseResult(body.string())
                return result
            }

            override fun onSuccess(response: HttpResponse<BaseEntity?>) {
                val result = response.body()
                if (result != null) {
                    // Only code 0 marks the comment as disliked at this position. Any other code
                    // shows the server message and leaves the row unchanged.
                    if (result.code == 0) {
                        // 踩功能执行成功，标记该评论已被踩
                        markCommentDisliked(commentEntity.commentId, position)
                    } else {
                        // 踩功能执行失败，显示错误消息
                        NormalUtil.showToast(mBaseActivity, result.message)
                    }
                }
            }
        })
    }

    /**
     * 处理消息菜单项动作
     */
    private fun handleMessageMenuAction(
        pop: MessagePop,
        appendText: CharSequence,
        owner: TopicDetailActivity,
        item: CommentEntity,
        comment: CommentEntity,
        messagePop: MessagePop,
        position: Int,
        type: MessagePop.MessageType?
    ) {
        when (type) {
            MessagePop.MessageType.TYPE_REPLY -> {
                // 回复
                pop.reply(appendText.toString())
            }

            MessagePop.MessageType.TYPE_EDITOR_REPLY -> {
                // 编辑回复
                pop.editReply(owner.mBaseActivity, appendText.toString())
            }

            MessagePop.MessageType.TYPE_COPY -> {
                // 复制回复内容
                pop.copyComment(item)
            }

            MessagePop.MessageType.TYPE_MODERATOR_FORBIDDEN -> {
                // 版主禁言
                if (item.userId.toString() == AppSettings.getUserId()) {
                    NormalUtil.toast(owner, "不能封禁本人账号")
                    messagePop.dismiss()
                    return
                }
                // When topicDetail is not loaded, nothing opens and the popup stays visible.
                owner.topicDetail?.let {
                    ModeratorForbiddenActivity.startActivity(
                        owner,
                        item.userId.toString(),
                        item.nickname,
                        item.avatar,
                        item.userGroup,
                        item.level.toString(),
                        item.medalIconPath,
                        item.medalName,
                        owner.sessionId.toString(),
                        it.sessionIcon,
                        it.sessionName,
                        appendText.toString(),
                        1
                    )
                    messagePop.dismiss()
                }
            }

            MessagePop.MessageType.TYPE_DELETE -> {
                // 删除此评论
                messagePop.dismiss()
                // Deletion from the moderator menu is flagged as an admin deletion.
                owner.showDeleteCommentDialog(comment, true)
            }

            MessagePop.MessageType.TYPE_DELETE_OWN -> {
                // 删除我的评论
                messagePop.dismiss()
                // Deleting one's own comment is not an admin deletion, so the request uses
                // DelMyComment.
                owner.showDeleteCommentDialog(comment, false)
            }

            else -> {}
        }

    }

    /**
     * 弹窗修改帖子类别
     */
    private fun showEditCategoryDialog() {
        // 从 topicDetail 中获取 emotions 列表
        val emotionsStr = topicDetail?.emotions
        if (emotionsStr.isNullOrEmpty()) {
            NormalUtil.toast(mBaseActivity, "没有读取到该板块的类别列表")
            return
        }
        // emotions 是逗号分隔的字符串
        val emotionList = emotionsStr.split(",").filter { it.isNotEmpty() }.toMutableList()

        // The selection callback and the confirm handler share this IntRef for the chosen index.
        // -1 means nothing is preselected.
        val itemCheck = Ref.IntRef()
        itemCheck.element = -1
        AlertDialogFragment.Builder(mBaseActivity)
            .setTitle("修改类别")
            .setMessage("请选择您想修改帖子的类别")
            .setSpinnerItems(emotionList.toTypedArray<CharSequence>(), itemCheck.element) { dialogInterface, which ->
                onCategoryItemSelected(emotionList, itemCheck, dialogInterface, which)
            }
            .setSpanCount(2)
            .setNegativeButton("取消") { dialogInterface, i ->
                onCategoryCancelClick(dialogInterface, i)
            }
            .setPositiveButton("确认修改") { dialogInterface, i ->
                onCategoryConfirmClick(itemCheck, emotionList, this, dialogInterface, i)
            }
            .showDialog(supportFragmentManager)
    }
}
