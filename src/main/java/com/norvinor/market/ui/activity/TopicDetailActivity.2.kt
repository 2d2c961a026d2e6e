package com.norvinor.market.ui.activity

import android.app.Activity
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.activities.AppSettings
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.DisagreeDao
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.ModeratorAuthorityType
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.adapter.TopicVotingOptionAdapter
import com.norvinor.market.ui.widget.ActionPopupWindow
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    private var votingOptionAdapter: TopicVotingOptionAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    private var pendingComment: CommentEntity? = null
    private var isFirstLoad = false
    private var isFavorite = false
    private var topicDetail: TopicDetailEntity? = null
    private lateinit var titleBarHelper: TitleBarHelper
    private var hostActivity: Activity? = null
    private var sessionId = 0L
    private var topicId = 0L
    private var hasPendingRefresh = false
    private var hasGameReview = false
    private var pageIndex = 1
    private var commentPosition = -1
    private var replyText = ""
    private val commentsById: MutableMap<Long, CommentEntity> = LinkedHashMap()
    private val lastCommentIdByPage: MutableMap<Int, Long> = LinkedHashMap()
    private var sessionList: MutableList<SessionEntity> = ArrayList()

    /**
     * Returns early on a rapid repeat tap, so a double tap cannot stack two delete dialogs for the
     * same comment.
     */
    private fun showDeleteCommentDialog(commentEntity: CommentEntity, isDeleteByAdmin: Boolean) {
        if (isClickInterval()) {
            return
        }
        AlertDialogFragment.Builder(mBaseActivity)
            .setMessage("是否要删除该条回帖？")
            .setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }
            .setPositiveButton("确认删除") { di, _ ->
                di.dismiss()
                // The dialog is dismissed first; deletion runs only from the positive button,
                // never on cancel or outside dismissal.
                deleteComment(commentEntity, isDeleteByAdmin)
            }.showDialog(supportFragmentManager)
    }

    // Forwards the touch to the reward record layout and consumes it
    private fun handleRewardTouch(event: MotionEvent): Boolean {
        headerBinding.rewardRecordLayout.onTouchEvent(event)
        return true
    }

    private fun showTopicMenu(
        menuList: List<String>,
        menuModifyType: String,
        menuEdit: String,
        menuEssentialApply: String,
        menuEssentialSetOn: String,
        menuEssentialSetOff: String,
        menuTopSetOn: String,
        menuTopSetOff: String,
        menuClose: String,
        menuMove: String,
        menuDelete: String,
        menuForbidden: String,
        view: View
    ) {
        // Selections are matched by label text, so every label passed in must be distinct or the
        // first matching branch wins.
        ActionPopupWindow.Builder(view)
            .setItems(menuList)
            .setBackgroundAlpha(0f)
            .setTextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            .setGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_ANCHOR, ActionPopupWindow.GravityType.BOTTOM_ALIGN_ANCHOR)
            .setPaddingLeft(R.dimen.dp_10)
            .setPaddingTop(R.dimen.dp_10)
            .setPaddingRight(R.dimen.dp_10)
            .setAnchorGravity(Gravity.START)
            .setWidth(resources.getDimensionPixelSize(R.dimen.dp_140))
            .setOnItemSelectedListener { window, _, itemText ->
                if (itemText == menuModifyType) {
                    // A throttled tap returns before the dismiss at the end, leaving the popup
                    // open.
                    if (isClickInterval()) {
                        return@setOnItemSelectedListener
                    }
                    showEditCategoryDialog()
                } else if (itemText == menuEdit) {
                    editTopic()
                } else if (itemText == menuEssentialApply) {
                    applyForFineTopic()
                } else if (itemText == menuEssentialSetOn) {
                    showSetEssenceDialog(isConfirm = false)
                } else if (itemText == menuEssentialSetOff) {
                    showCancelEssenceDialog()
                } else if (itemText == menuTopSetOn) {
                    submitSetTop(true)
                } else if (itemText == menuTopSetOff) {
                    submitSetTop(false)
                } else if (itemText == menuClose) {
                    showReplyToggleDialog()
                } else if (itemText == menuMove) {
                    if (isClickInterval()) {
                        return@setOnItemSelectedListener
                    }
                    // Sessions are fetched only the first time; later moves reuse the cached list.
                    if (sessionList.isNotEmpty()) {
                        openMoveDialog()
                    } else {
                        loadMoveSessions()
                    }
                } else if (itemText == menuDelete) {
                    onTopicMenuClick()
                } else if (itemText == menuForbidden) {
                    // Nothing happens when the topic detail has not loaded yet.
                    topicDetail?.let { detail ->
                        ModeratorForbiddenActivity.startActivity(
                            this@TopicDetailActivity,
                            detail.userId.toString(),
                            detail.nickName,
                            detail.avatar,
                            detail.userGroup,
                            detail.level.toString(),
                            detail.medalIconPath,
                            detail.medalName,
                            sessionId.toString(),
                            detail.sessionIcon,
                            detail.sessionName,
                            detail.title,
                            0
                        )
                    }
                }
                // Reached by every branch except the throttled ones above.
                window?.dismiss()
            }
            .show()
    }

    private fun openRewardRecord(systemRecord: Int, view: View) {
        TopicRewardRecordActivity.startActivity(
            mBaseActivity,
            1,
            topicId,
            systemRecord
        )
    }

    private fun showDeleteTopicDialog() {
        if (isClickInterval()) {
            return
        }
        // Stays null if the user never types, and is passed to onRemarkConfirm as null in that
        // case.
        var remark: CharSequence? = null
        AlertDialogFragment.Builder(mBaseActivity)
            .setTitle("删除帖子")
            .setMessage("将同时对楼主扣除金币和经验，您可以拖动进度条调整扣除的数值，是否确认删除该帖子？")
            .setSeekBarRange(0, 5)
            .setSeekBarProgress(0,"- \${PROGRESS}")
            .setHint("请填写删除该帖的理由...")
            .setTextInputListener { _, text ->
                remark = text
            }
            .setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }
            .setPositiveButton("确认") { di, _ ->
                di.dismiss()
                onRemarkConfirm(remark)
            }.showDialog(supportFragmentManager)
    }

    private fun markCommentLiked(commentId: Long, position: Int) {
        // Only the first item with this id is updated, but the refresh uses the caller's position,
        // so that position must point at the same item.
        for (item in getCommentAdapter().data) {
            if (item.commentId != commentId) {
                continue
            }
            item.hasLike = true
            // The count is bumped locally rather than reloaded, so a second call for the same id
            // would add another like.
            item.good += 1
            IdTypeRecordUtil.deleteRecordAsync(mBaseActivity, commentId, 2)
            getCommentAdapter().notifyItemChanged(position)
            break
        }
    }

    private fun markCommentDisliked(commentId: Long, position: Int) {
        for (item in getCommentAdapter().data) {
            if (item.commentId != commentId) {
                continue
            }
            item.hasDislike = true
            item.diss += 1
            DisagreeDao.addDisagree(mBaseActivity, commentId, 2)
            getCommentAdapter().notifyItemChanged(position)
            break
        }
    }

    private fun setupTitleBarMenu() {
        val menuList = mutableListOf<String>()
        val menuModifyType = "修改类别"
        val menuEdit = "修改帖子"
        val menuEssentialApply = "申请加精"
        val menuEssentialSetOn = ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_ON.text
        val menuEssentialSetOff = ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_OFF.text
        val menuTopSetOn = ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_ON.text
        val menuTopSetOff = ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_OFF.text
        val menuMove = ModeratorAuthorityType.AUTHORITY_TOPIC_MOVE.text
        // The label depends on the loaded status: status 5 shows the reopen label, any other
        // status or no detail shows the close label.
        val menuClose = if (topicDetail?.status == 5) "开启帖子" else "关闭帖子"
        val menuDelete = "删除帖子"
        val menuForbidden = "封禁用户"
        topicDetail?.let { data ->
            val isTopicAuthor = data.userId.toString() == AppSettings.getUserId()
            // This local id from the loaded topic shadows the sessionId field and is the one used
            // for every permission check below.
            val sessionId = data.sessionId.toString()
            if (isTopicAuthor) {
                menuList.add(menuEdit)
                // Runs before the moderator checks, so the essence-on label is never in the list
                // yet and only fineStatus and hasGameReview decide here.
                if (data.fineStatus != "1" && !menuList.contains(menuEssentialSetOn) && !hasGameReview) {
                    menuList.add(menuEssentialApply)
                }
            }
            if (sessionId.isNotEmpty()) {
                // With hasGameReview set, category change, pin, apply, set essence and move are
                // hidden, while unpin, remove essence, close, ban and delete stay available.
                if (!hasGameReview) {
                    menuList.add(menuModifyType)
                }
                if (topicDetail?.topStatus != "1" && AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_ON)) {
                    if (!hasGameReview) {
                        menuList.add(menuTopSetOn)
                    }
                } else if (topicDetail?.topStatus == "1" && AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_TOP_OFF)) {
                    menuList.add(menuTopSetOff)
                }
                if (topicDetail?.fineStatus != "1" && AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_ON)) {
                    // Moderators set the essence directly instead of applying for it
                    if (menuList.contains(menuEssentialApply)) {
                        menuList.remove(menuEssentialApply)
                    }
                    if (!hasGameReview) {
                        menuList.add(menuEssentialSetOn)
                    }
                } else if (topicDetail?.fineStatus == "1" && AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_ESSENTIAL_OFF)) {
                    menuList.add(menuEssentialSetOff)
                }
                if (AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_MOVE) && !hasGameReview) {
                    menuList.add(menuMove)
                }
                if (AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_CLOSE)) {
                    menuList.add(menuClose)
                }
                if (isTopicAuthor.not() && AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN)) {
                    menuList.add(menuForbidden)
                }
                // The contains check keeps a moderator who is also the author from getting delete
                // twice.
                if (menuList.contains(menuDelete).not() && AppSettings.getModeratorAuthorityStatus(sessionId, ModeratorAuthorityType.AUTHORITY_TOPIC_DELETE)) {
                    menuList.add(menuDelete)
                }
            }
            // Authors may delete their own topic within 24 hours of posting
            if (menuList.contains(menuDelete).not() && isTopicAuthor && isPostedWithinHours(topicDetail?.postDate, 24)) {
                menuList.add(menuDelete)
            }
        }
        // Several actions go into a popup menu; a single one gets its own title bar button
        if (menuList.size > 1) {
            titleBarHelper.setRightView1IconText(resources.getString(R.string.icon_gengduo_more_shu_e602))
            titleBarHelper.setRightView1IconSize(titleBarHelper.getDimensionFloat(R.dimen.sp_16))
            titleBarHelper.setRightView1Text("")
            titleBarHelper.setRightView1TextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            titleBarHelper.setRightView1ClickListener { view ->
                showTopicMenu(menuList, menuModifyType, menuEdit, menuEssentialApply, menuEssentialSetOn, menuEssentialSetOff, menuTopSetOn, menuTopSetOff, menuClose, menuMove,  menuDelete, menuForbidden, view)
            }
            titleBarHelper.refresh()
        } else if (menuList.contains(menuEdit)) {
            titleBarHelper.setRightView1IconText(resources.getString(R.string.icon_bianji_edit_shixin_e66f))
            titleBarHelper.setRightView1Text("")
            titleBarHelper.setRightView1TextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            titleBarHelper.setRightView1ClickListener { v -> onRetryClick(v) }
            titleBarHelper.refresh()
        } else if (menuList.contains(menuDelete)) {
            titleBarHelper.setRightView1IconText("")
            titleBarHelper.setRightView1Text("删除帖子")
            titleBarHelper.setRightView1TextColor(ContextCompat.getColor(mBaseActivity, R.color.text_title))
            titleBarHelper.setRightView1ClickListener { v -> onMoreClick(v) }
            titleBarHelper.refresh()
        } else {
            titleBarHelper.setRightView1IconText("")
            titleBarHelper.setRightView1Text("")
            titleBarHelper.setRightView1ClickListener(null)
            titleBarHelper.refresh()
        }
    }
}
