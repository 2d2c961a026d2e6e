package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import api.ApiConstants
import app.callback2.BaseBodyCallback
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.data.entity.VotingOptionEntity
import com.norvinor.market.databinding.ForumActivityTopicDetailBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import model.HttpResponse
import net2.HttpRequestFactory
import app.activities.AppSettings

class TopicDetailActivity : BaseBindingActivity<ForumActivityTopicDetailBinding>() {

    private var commentCount = 0L
    private var countDownTimer: CountDownTimer? = null
    internal var topicDetail: TopicDetailEntity? = null
    private var hostActivity: Activity? = null
    private var sessionId = 0L
    internal var topicId = 0L
    private var pageIndex = 1
    private var sortIndex = 1
    private var commentPosition = -1
    private val idValueMap: MutableMap<Int, Long> = LinkedHashMap()
    private var sessionList: MutableList<SessionEntity> = ArrayList()

    /**
     * Moves the topic to another section. The sessionId parameter is the destination and shadows
     * the sessionId field. sessionName is only used in the fallback success toast.
     */
    private fun moveTopic(dialog: DialogInterface?, sessionId: Int, sessionName: String) {
        // Without a user key nothing is sent: the login screen opens and the dialog is closed.
        if (AppSettings.userKey.isNullOrEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            mBaseActivity.startActivity(intent)
            dialog?.dismiss()
            return
        }

        val detail = topicDetail
        // Until the topic detail has loaded, its current section is unknown, so the dialog is just
        // closed.
        if (detail == null) {
            dialog?.dismiss()
            return
        }

        LoadingDialog.showActivityLoading(this, "提交请求中……")
        // SessionId sends the topic's current section and MoveId the destination chosen in the
        // dialog.
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "MoveTopic")
            .E("UserId", AppSettings.userKey)
            .C("SessionId", topicDetail?.sessionId ?: 0)
            .C("MoveId", sessionId)
            .D("TopicId", topicId)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    response.data()?.let { entity ->
                        if (entity.code == 0) {
                            NormalUtil.showSuccessToast(this@TopicDetailActivity, entity.message ?: "移至${sessionName}成功")
                            // The result is reported as ACTION_DELETE with the list position, the
                            // same as a deletion. This screen then stays open and reloads instead
                            // of finishing.
                            val intent = Intent()
                            intent.putExtra("ACTION", "ACTION_DELETE")
                            intent.putExtra("POSITION", commentPosition)
                            intent.putExtra("TOPIC_DETAIL_ENTITY", topicDetail)
                            setResult(Activity.RESULT_OK, intent)
                            loadTopicDetail(true)
                        } else {
                            NormalUtil.showErrorToast(mBaseActivity, entity.message ?: "移动帖子失败", 3000)
                        }
                    }
                }

                // Returns null when the response has no body. Otherwise parseResult fills a fresh
                // entity from the raw text.
                override fun convertResponse(response: okhttp3.Response): BaseEntity? {
                    return response.body()?.let {
                        val result = BaseEntity()
                        result.parseResult(it.string())
                        result
                    }
                }

                // Runs whether the request succeeds or fails, so the dialog and the loading
                // indicator always close here.
                override fun onAfterFinish() {
                    super.onAfterFinish()
                    dialog?.dismiss()
                    LoadingDialog.dismissActivityLoadingDelayed(this@TopicDetailActivity)
                }
            })
    }

    // Dialog item handler: either handles the fine directly or submits it for the chosen item
    private fun confirmFine(isFine: Boolean, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (isFine) {
            handleFine(1, which)
        } else {
            submitSetFine(true, which)
        }
    }

    /**
     * status is sent as isFine and num is the index of the item picked in the dialog. SessionId
     * comes from the sessionId field, not from topicDetail.
     */
    internal fun handleFine(status: Int, num: Int) {
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "HandleFine")
            .C("isFine", status)
            .D("SessionId", sessionId)
            .D("TopicId", topicId)
            .E("UserId", AppSettings.userKey)
            .C("Num", num)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                // No loading indicator is shown for this request. Success only reloads the detail
                // so the new state appears.
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    response.data()?.let { entity ->
                        if (entity.code == 0) {
                            loadTopicDetail(true)
                        } else {
                            NormalUtil.showToast(hostActivity, entity.message)
                        }
                    }
                }

                override fun convertResponse(response: okhttp3.Response): BaseEntity? {
                    return response.body()?.let { body ->
                        JSON.parseObject(body.string(), BaseEntity::class.java)
                    }
                }
            })
    }

    /**
     * Repeat taps inside the click interval are dropped before any request or loading indicator
     * starts.
     */
    private fun removeVote() {
        if (isClickInterval()) {
            return
        }
        LoadingDialog.showActivityLoading(mBaseActivity, "正在提交移除请求…")
        HttpRequestFactory.createPostRequest(ApiConstants.URL, hostActivity)
            .E("Act", "DelVote")
            .D("TopicId", topicId)
            .d(object : BaseBodyCallback<String>() {
                // The payload is ignored; only code and message are used.
                override fun parseData(data: JSON?, rawJsonObject: JSONObject): String? = ""

                override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                    if (bodyEntity.code == 0) {
                        NormalUtil.showToast(mBaseActivity, "移除投票成功")
                        // On success the voted option and the option list are cleared locally and
                        // the voting view is redrawn, without reloading the topic.
                        topicDetail?.votedVotingOptionId = 0L
                        topicDetail?.votingOptionList = null
                        refreshVoting()
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                    } else {
                        // Non-zero codes are routed through onResult, so both failure paths share
                        // the same toast and loading cleanup.
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<String>?) {
                    NormalUtil.showToast(mBaseActivity, message ?: "移除投票失败")
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * which is the index of the chosen reason and remark the text typed with it. Both go to the
     * server with the topic's current section.
     */
    private fun deleteViolatingTopic(which: Int, remark: CharSequence) {
        LoadingDialog.showDefaultActivityLoading(mBaseActivity)
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "DelViolateTopic")
            .C("SessionId", topicDetail?.sessionId ?: 0)
            .E("Remarks", remark.toString())
            .D("TopicId", topicId)
            .E("UserId", AppSettings.userKey)
            .C("Num", which)
            .d(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    response.data()?.let { entity ->
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                        // On success the screen finishes, handing back ACTION_DELETE, the list
                        // position and the topic detail as the result.
                        if (entity.code == 0) {
                            NormalUtil.showToast(mBaseActivity, "帖子删除成功")
                            val intent = Intent()
                            intent.putExtra("ACTION", "ACTION_DELETE")
                            intent.putExtra("POSITION", commentPosition)
                            intent.putExtra("TOPIC_DETAIL_ENTITY", topicDetail)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            NormalUtil.showToast(mBaseActivity, entity.message)
                        }
                    }
                }

                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    super.onError(response)
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }

                override fun convertResponse(response: okhttp3.Response): BaseJsonEntity? {
                    return response.body()?.let {
                        JsonUtils.fromJson(it.string(), BaseJsonEntity::class.java)
                    }
                }

                override fun onAfterFinish() {
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * Same pattern as handleFine, but for a report: id identifies the report and status carries
     * the decision. On success the topic detail is reloaded.
     */
    internal fun handleReport(status: Int, id: Int) {
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "HandleReport")
            .D("SessionId", sessionId)
            .C("Id", id)
            .E("UserId", AppSettings.userKey)
            .C("Status", status)
            .d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    response.data()?.let { entity ->
                        if (entity.code == 0) {
                            loadTopicDetail(true)
                        } else {
                            NormalUtil.showToast(hostActivity, entity.message)
                        }
                    }
                }

                override fun convertResponse(response: okhttp3.Response): BaseEntity? {
                    return response.body()?.let { body ->
                        JSON.parseObject(body.string(), BaseEntity::class.java)
                    }
                }
            })
    }

    private fun submitVote(option: VotingOptionEntity) {
        if (isClickInterval()) {
            return
        }
        // The deadline is checked on the device before sending. At or after it, no request goes
        // out and the voting view is redrawn instead.
        val deadline = DateUtils.parseDateTime(option.deadlineTime ?: "")
        if (System.currentTimeMillis() >= deadline) {
            NormalUtil.showToast(hostActivity, "投票已截止")
            refreshVoting()
            return
        }
        LoadingDialog.showActivityLoading(mBaseActivity, "正在提交投票请求…")
        HttpRequestFactory.createPostRequest(ApiConstants.URL, hostActivity)
            .E("Act", "Vote")
            .D("VoteId", option.optionId ?: 0L)
            .D("TopicId", topicId)
            .d(object : BaseBodyCallback<String>() {
                override fun parseData(data: JSON?, rawJsonObject: JSONObject): String? = ""

                override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                    if (bodyEntity.code == 0) {
                        NormalUtil.showToast(mBaseActivity, "投票成功")
                        // The tally is updated locally rather than reloaded. The chosen option's
                        // votePoints goes up by one, with null counted as 0: 41 becomes 42, and
                        // null becomes 1.
                        topicDetail?.votedVotingOptionId = option.optionId
                        commentCount = option.optionId ?: 0L
                        option.votePoints = (option.votePoints ?: 0L) + 1
                        refreshVoting()
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                    } else {
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<String>?) {
                    NormalUtil.showToast(mBaseActivity, message ?: "投票失败")
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * Deletion of the topic itself, sent without a section, reason or remark. On success it
     * finishes with the same ACTION_DELETE result as a violation deletion.
     */
    private fun deleteTopic() {
        LoadingDialog.showDefaultActivityLoading(mBaseActivity)
        HttpRequestFactory.createPostRequest(ApiConstants.URL, mBaseActivity)
            .E("Act", "DelTopic")
            .D("TopicId", topicId)
            .E("UserId", AppSettings.userKey)
            .d(object : ErrorToastCallback<BaseJsonEntity>(mBaseActivity) {
                override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
                    response.data()?.let { entity ->
                        LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                        if (entity.code == 0) {
                            NormalUtil.showToast(mBaseActivity, "帖子删除成功")
                            val intent = Intent()
                            intent.putExtra("ACTION", "ACTION_DELETE")
                            intent.putExtra("POSITION", commentPosition)
                            intent.putExtra("TOPIC_DETAIL_ENTITY", topicDetail)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            NormalUtil.showToast(mBaseActivity, entity.message)
                        }
                    }
                }

                override fun onError(response: HttpResponse<BaseJsonEntity>?) {
                    super.onError(response)
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }

                override fun convertResponse(response: okhttp3.Response): BaseJsonEntity? {
                    return response.body()?.let {
                        JsonUtils.fromJson(it.string(), BaseJsonEntity::class.java)
                    }
                }

                override fun onAfterFinish() {
                    LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
                }
            })
    }

    /**
     * Both audit buttons are reset to state 0 every time this runs. New click listeners replace
     * any set before.
     */
    private fun showAuditButtons() {
        getHeaderBinding().llAudit.visibility = View.VISIBLE
        getHeaderBinding().tvAuditConfirm.setState(0)
        getHeaderBinding().tvAuditRefuse.setState(0)

        getHeaderBinding().tvAuditConfirm.setOnClickListener(View.OnClickListener { view ->
            onAuditPassClick(this, view)
        })

        getHeaderBinding().tvAuditRefuse.setOnClickListener(View.OnClickListener { view ->
            onBanTopicClick(this, view)
        })

    }

}
