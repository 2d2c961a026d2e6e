/*
 * Lists locally stored topic drafts in a pull-to-refresh list and returns the tapped draft to the
 * caller as an activity result. Callers start it through the companion launch helpers, whose
 * extras initData reads before initView wires the title bar, list and bottom bar and runs the
 * first load. Queries, selection counting and deletion run on the IO dispatcher in lifecycleScope,
 * then switch to Main for view updates. The title bar's right button toggles the adapter's delete
 * mode, where the select-all box, the selected count and the batch delete button all work on each
 * item's isChecked flag.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.TopicDraftDao
import com.norvinor.market.data.entity.TopicDraftEntity
import com.norvinor.market.databinding.ActivityTopicDraftBinding
import com.norvinor.market.ui.adapter.TopicDraftAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.ruffian.library.widget.RTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.titlebar.TitleBarHelper

/**
 * 内容: 帖子草稿列表界面
 */
class TopicDraftListActivity : BaseBindingActivity<ActivityTopicDraftBinding>() {

    /**
     * Holds the view returned by the first setRightView1Icon call; deleteSelected calls
     * performClick on it after a deletion.
     */
    private var titleAction: RTextView? = null

    /**
     * When true, opening a draft first asks for confirmation, because the draft will overwrite
     * what the caller is editing.
     */
    private var needNotice: Boolean = false
    /**
     * When true, loadTopicDraft queries by reviewAppId instead of loading every draft; reviewAppId
     * stays 0 if the extra is missing.
     */
    private var reviewTopic: Boolean = false
    private var reviewAppId: Long = 0L

    private val draftAdapter: TopicDraftAdapter by lazy {
        TopicDraftAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // Must run before initView, because initView ends with loadTopicDraft, which reads
        // reviewTopic and reviewAppId.
        initData()
        initView()
    }

    private fun initData() {
        val intent = this.intent
        if (intent != null) {
            needNotice = intent.getBooleanExtra("need_notice", false)
            reviewTopic = intent.getBooleanExtra("IS_REVIEW_TOPIC", false)
            reviewAppId = intent.getLongExtra("REVIEW_APP_ID", 0L)
        }
    }

    private fun initView() {
        val titleBar = TitleBarHelper(this)
        titleBar.updateTitle("草稿箱", false)
        titleAction = titleBar.setRightView1Icon(R.drawable.ic_draft_delete)
        titleBar.setRightView1ClickListener {
            // Entering delete mode shows the bottom delete bar and swaps the trash icon for the
            // text 完成; leaving it does the reverse.
            draftAdapter.deleteMode = !draftAdapter.deleteMode
            if (draftAdapter.deleteMode) {
                mBinding.deleteLayout.setVisible()
                titleBar.setRightView1Icon(null)
                titleBar.setRightView1Text("完成")
            } else {
                mBinding.deleteLayout.setGone()
                titleBar.setRightView1Text(null)
                titleBar.setRightView1Icon(R.drawable.ic_draft_delete)
            }
        }

        // Passing true clears the bottom bar and also attaches its listeners, which happens only
        // here; later calls pass false and only reset.
        resetBottomView(true)

        mBinding.includeId.apply {
            root.isEnabled = true
            root.setOnRefreshListener {
                // A swipe refresh skips the loading overlay because the swipe indicator is already
                // visible.
                loadTopicDraft(true)
            }
            recyclerView.setVerticalLayout()
            draftAdapter.bindToRecyclerView(recyclerView)
            draftAdapter.emptyView = EmptyView(this@TopicDraftListActivity).apply {
                setText("暂无草稿")
            }
            draftAdapter.setCheckBoxOnClickListener {
                // Recounts with changeCB true so the select-all box turns on only when every draft
                // is checked.
                this@TopicDraftListActivity.refreshDeleteCount(true)
            }
            draftAdapter.setOnItemClickListener { _, _, position ->
                val item = draftAdapter.data[position]
                // The confirm dialog's null argument gives no action on cancel, so the screen
                // stays open.
                if (this@TopicDraftListActivity.needNotice) {
                    NormalUtil.showConfirmDialog(this@TopicDraftListActivity, "打开此草稿将覆盖之前编辑的内容，是否打开？", { finishWithDraft(item) }, null)
                } else {
                    finishWithDraft(item)
                }
            }
        }

        loadTopicDraft(false)
    }

    private fun finishWithDraft(topicDraftEntity: TopicDraftEntity) {
        // Result extras use the companion keys; a null votingDeadlineTime is sent as 0L.
        val intent = Intent()
            .putExtra(TOPIC_ID, topicDraftEntity.id)
            .putExtra(TOPIC_TITLE, topicDraftEntity.title)
            .putExtra(TOPIC_CONTENT, topicDraftEntity.content)
            .putExtra(TOPIC_VOTING_DEADLINE_TIME, topicDraftEntity.votingDeadlineTime ?: 0L)
            .putExtra(TOPIC_VOTING_OPTION_LIST_JSON, topicDraftEntity.votingOptionListJson)
            .putExtra(TOPIC_REVIEW_ITEM_LIST_JSON, topicDraftEntity.reviewItemListJson)
            .putExtra(TOPIC_REVIEW_APP_ID, topicDraftEntity.appId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun loadTopicDraft(refresh: Boolean) {
        // Only the first load and the reload after deleting show the loading overlay.
        if (!refresh) {
            mBinding.includeId.root.showLoading()
        }
        this.lifecycleScope.launch(Dispatchers.IO) {
            val list = if (reviewTopic) {
                TopicDraftDao.queryByReviewAppId(reviewAppId)
            } else {
                TopicDraftDao.query()
            }
            withContext(Dispatchers.Main) {
                draftAdapter.setNewData(list)
                // After new data arrives, the select-all box is unchecked and the delete button is
                // reset to a count of 0.
                resetBottomView(false)
                // The success state appears 500 ms after the data is set.
                mBinding.includeId.root.postDelayed({
                    mBinding.includeId.root.showSuccess()
                }, 500)
            }
        }
    }

    /**
     * Example: three drafts with two checked give selectCount 2 and allSelected false, so the
     * select-all box is cleared and the button reads 批量删除(2). With changeCB false, allSelected is
     * never cleared and the box is left as it is.
     */
    private fun refreshDeleteCount(changeCB: Boolean) {
        this.lifecycleScope.launch(Dispatchers.IO) {
            var selectCount = 0
            var allSelected = true
            draftAdapter.data.forEach {
                if (it.isChecked) {
                    selectCount++
                } else {
                    if (changeCB) {
                        allSelected = false
                    }
                }
            }
            withContext(Dispatchers.Main) {
                if (changeCB) {
                    mBinding.cbSelectAll.setChecked(allSelected, true)
                }
                updateDeleteButton(selectCount)
            }
        }
    }

    private fun resetBottomView(init: Boolean) {
        mBinding.cbSelectAll.setChecked(false)
        updateDeleteButton(0)
        if (init) {
            // Checking or unchecking the box sets every draft's flag through allItem.
            mBinding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
                allItem(isChecked)
            }
            mBinding.selectAllLayout.setOnClickListener {
                // Tapping anywhere on the surrounding layout acts as a tap on the checkbox.
                mBinding.cbSelectAll.performClick()
            }
            mBinding.btnDelete.setOnClickListener {
                NormalUtil.showConfirmDialog(mBaseActivity, "确定删除选中的草稿吗?删除后无法找回!", { deleteSelected() }, null)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun allItem(select: Boolean) {
        this.lifecycleScope.launch(Dispatchers.IO) {
            draftAdapter.data.forEach {
                it.isChecked = select
            }
            withContext(Dispatchers.Main) {
                draftAdapter.notifyDataSetChanged()
                refreshDeleteCount(false)
            }
        }
    }

    /**
     * Deletes the ids of every checked draft, then clicks titleAction and reloads the list with
     * the loading overlay.
     */
    private fun deleteSelected() {
        this.lifecycleScope.launch(Dispatchers.IO) {
            val ids = arrayListOf<Int>()
            draftAdapter.data.forEach {
                if (it.isChecked) {
                    ids.add(it.id)
                }
            }
            TopicDraftDao.delete(ids)
            withContext(Dispatchers.Main) {
                titleAction?.performClick()
                loadTopicDraft(false)
            }
        }
    }

    private fun updateDeleteButton(count: Int) {
        // Disabled at zero, so a batch delete is never started with nothing selected.
        mBinding.btnDelete.isEnabled = count > 0
        mBinding.btnDelete.text = "批量删除(${count})"
    }

    companion object {
        /**
         * Result extra keys that the caller reads from the Intent passed to setResult.
         */
        const val TOPIC_ID = "topic_id"
        const val TOPIC_TITLE = "topic_title"
        const val TOPIC_CONTENT = "topic_content"
        const val TOPIC_VOTING_DEADLINE_TIME = "topic_voting_deadline_time"
        const val TOPIC_VOTING_OPTION_LIST_JSON = "topic_voting_option_list_json"
        const val TOPIC_REVIEW_ITEM_LIST_JSON = "TOPIC_REVIEW_ITEM_LIST_JSON"
        const val TOPIC_REVIEW_APP_ID = "TOPIC_REVIEW_APP_ID"

        @JvmStatic
        fun startActivityForResult(context: Activity, needNotice: Boolean, requestCode: Int) {
            val intent = Intent(context, TopicDraftListActivity::class.java)
            intent.putExtra("need_notice", needNotice)
            context.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startReviewActivityForResult(activity: Activity, needNotice: Boolean, appId: Long, requestCode: Int) {
            val intent = Intent(activity, TopicDraftListActivity::class.java)
            intent.putExtra("need_notice", needNotice)
            intent.putExtra("IS_REVIEW_TOPIC", true)
            intent.putExtra("REVIEW_APP_ID", appId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
