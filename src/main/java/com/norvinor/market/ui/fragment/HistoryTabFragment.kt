/*
 * Shows one tab of browse history, either topics or subjects depending on the data type given at
 * creation, with a delete mode where rows can be checked and removed in bulk. Records are read on
 * BackgroundExecutor and posted through uiHandler; they arrive in handleMessage, which replaces
 * the adapter data, resets the selection and refreshes the delete bar. selectedIds mirrors the
 * adapter's checked ids and drives the delete button label and the select-all toggle.
 * toggleDeleteMode opens or closes the delete bar and makes rows checkable; the host activity
 * reaches it through clearItems, and isLoadOnVisible also calls it.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.HistorySubjectDao
import com.norvinor.market.data.entity.SubjectEntity
import com.norvinor.market.data.entity.TopicDetailEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.databinding.FragmentHistoryTabBinding
import com.norvinor.market.ui.activity.BrowseRecordActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.adapter.CheckAdapter
import com.norvinor.market.ui.adapter.HistorySubjectAdapter
import com.norvinor.market.ui.adapter.HistoryTopicAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.HistoryCallback
import com.norvinor.market.util.io.ListenerHolder
import app.activities.BackgroundExecutor
import app.activities.TopicHistoryUtil

/**
 * 浏览记录
 */
class HistoryTabFragment : BaseBindingBehaviorFragment<FragmentHistoryTabBinding>(),
    BrowseRecordActivity.ClearableFragment, HistoryCallback {

    /**
     * Stays 0 when no argument is set; 0 matches neither TOPIC nor SUBJECT, so initView binds no
     * adapter and loadData loads nothing.
     */
    private var dataType: Int = 0
    private var listener: BrowseRecordActivity.StateListener? = null
    /**
     * Copy of the adapter's checked ids, rebuilt on every check change and emptied after each
     * reload.
     */
    private val selectedIds: MutableList<String> = ArrayList()
    /**
     * The background loaders post their results through this holder, and the results arrive in
     * handleMessage.
     */
    private var uiHandler: ListenerHolder<HistoryCallback> = ListenerHolder(this)

    companion object {
        /**
         * 数据类型参数键
         */
        private const val ARG_PARAM_DATA_TYPE_NAME = "arg.param.data.type.name"

        /**
         * 记录类型：话题、专题
         */
        private const val TOPIC = 2
        private const val SUBJECT = 3

        // Each loader sends its own code, so handleMessage knows which adapter type to cast to and
        // which list type msg.obj holds.
        private const val MSG_TOPIC_HISTORY = 30210
        private const val MSG_SUBJECT_HISTORY = 30211

        // onActivityResult acts only on results carrying this code, which come from the topic
        // detail screen.
        private const val REQUEST_CODE_TOPIC_DETAIL = 8705

        @JvmStatic
        fun newInstance(@IntRange(from = 2, to = 3) dataType: Int): HistoryTabFragment {
            val fragment = HistoryTabFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM_DATA_TYPE_NAME, dataType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            dataType = args.getInt(ARG_PARAM_DATA_TYPE_NAME)
        }
    }

    /**
     * If the delete bar is open, it is closed and true is returned without asking the base class.
     */
    override fun isLoadOnVisible(): Boolean {
        if (isDeleteLayoutShown()) {
            toggleDeleteMode()
            return true
        }
        return super.isLoadOnVisible()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding ?: return
        binding.pagerLayout.showLoading()
        binding.deleteLayout.visibility = View.GONE
        binding.recyclerView.apply {
            setHorizontalLayout()
            setupOffsetDecoration {
                setMainEdgeSpaceAllRes(R.dimen.dp_15)
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
        }


        // Only the topic adapter gets click listeners; subject rows have no tap handling here.
        var adapter: CheckAdapter<*, *>? = null
        when (dataType) {
            TOPIC -> {
                val topicAdapter = HistoryTopicAdapter()
                adapter = topicAdapter

                topicAdapter.setOnItemClickListener { _, view, position ->
                    if (isFeatureEnabled() || isDeleteLayoutShown()) return@setOnItemClickListener
                    val data = topicAdapter.getItem(position) ?: return@setOnItemClickListener
                    val context = view.context
                    startActivityForResult(
                        TopicDetailActivity.createIntent(context, data.topicId, position, false),
                        REQUEST_CODE_TOPIC_DETAIL
                    )
                }
                topicAdapter.setOnItemChildClickListener { _, view, position ->
                    val data = topicAdapter.getItem(position) ?: return@setOnItemChildClickListener
                    // Avatar and name taps open the author's profile even in delete mode.
                    if (view.id == R.id.iv_avatar || view.id == R.id.tv_name) {
                        UserInfoActivity.startActivity(view.context, data.userId)
                    }
                }
            }

            SUBJECT -> {
                val subjectAdapter = HistorySubjectAdapter()
                adapter = subjectAdapter
            }

            else -> {}
        }

        if (adapter == null) return
        val emptyView = EmptyView(requireContext())
        emptyView.setText("暂无浏览记录")
        adapter.setEmptyView(emptyView)
        // Hidden until the first result arrives so the empty message does not show while loading;
        // handleMessage makes it visible.
        adapter.emptyView.visibility = View.GONE
        adapter.bindToRecyclerView(binding.recyclerView)
        adapter.setCheckListener(object : CheckAdapter.OnCheckChangedListener {
            override fun onCheckChanged(id: String, isAdd: Boolean) {
                // The list is rebuilt from adapter.checkedIds instead of applying id and isAdd, so
                // it cannot drift from the adapter.
                selectedIds.clear()
                selectedIds.addAll(adapter.checkedIds)
                updateDisplayCount()
            }
        })
        binding.checkLayout.setOnClickListener {
            // getSelectedCount returns the row count, so this is select-all: with 5 rows and 3
            // checked, all are checked; with all 5 checked, all are cleared.
            if (selectedIds.size != getSelectedCount()) {
                adapter.checkAll()
            } else {
                adapter.clearChecked()
            }
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadData()
        // selectedIds is still empty here, so the delete button starts disabled.
        updateDisplayCount()
    }

    private fun loadData() {
        val binding = this.binding ?: return
        // During a pull-to-refresh the loading page is not shown over the list.
        if (!binding.pagerLayout.isRefreshing)
            binding.pagerLayout.showLoading()

        when (dataType) {
            TOPIC -> loadTopicHistory()
            SUBJECT -> loadSubjectHistory()
            else -> {}
        }
    }

    /**
     * 获取历史专题列表
     */
    private fun loadSubjectHistory() {
        // The query runs off the calling thread; the list goes in msg.obj and is cast back in
        // handleMessage.
        BackgroundExecutor.getInstance().execute {
            val list = HistorySubjectDao.query()
            uiHandler.sendMessage(uiHandler.obtainMessage(MSG_SUBJECT_HISTORY, list))
        }
    }

    /**
     * 获取历史话题列表
     */
    private fun loadTopicHistory() {
        BackgroundExecutor.getInstance().execute {
            val list = TopicHistoryUtil.getHistory()
            uiHandler.sendMessage(uiHandler.obtainMessage(MSG_TOPIC_HISTORY, list))
        }
    }

    private fun updateDisplayCount() {
        val binding = this.binding ?: return
        val context = binding.root.context
        // text_tip2 marks the select-all icon when not every row is checked; colorPrimary marks it
        // when every row is checked.
        val selectColor = ContextCompat.getColor(context, R.color.text_tip2)
        val unselectColor = ContextCompat.getColor(context, R.color.colorPrimary)

        if (selectedIds.isEmpty()) {
            binding.checkIconView.setTextColor(selectColor)
            binding.deleteButton.isEnabled = false
            binding.deleteButton.text = "批量删除"
            // An empty listener replaces any earlier delete handler, so clicking the disabled
            // button does nothing.
            binding.deleteButton.setOnClickListener { }
        } else {
            if (selectedIds.size == getSelectedCount()) {
                binding.checkIconView.setTextColor(unselectColor)
            } else {
                binding.checkIconView.setTextColor(selectColor)
            }
            binding.deleteButton.isEnabled = true
            // With 3 rows checked the label reads 批量删除(3).
            binding.deleteButton.text = "批量删除(${selectedIds.size})"
            binding.deleteButton.setOnClickListener {
                NormalUtil.showConfirmDialog(
                    it.context,
                    "确定删除选中的历史浏览记录吗?删除后无法找回!",
                    {
                        // Deletion runs inside the confirm callback, not on BackgroundExecutor;
                        // delete mode is then closed, and the reload clears the selection.
                        when (dataType) {
                            TOPIC -> TopicHistoryUtil.removeTopics(selectedIds)
                            SUBJECT -> HistorySubjectDao.delete(selectedIds)
                        }
                        toggleDeleteMode()
                        loadData()
                    },
                    null
                )
            }
        }
    }

    /**
     * 列表中是否有记录
     */
    override fun isClearable(): Boolean {
        // The history can be cleared only when the list holds at least one row.
        return getSelectedCount() != 0
    }

    /**
     * Number of rows in the bound adapter; 0 when the view is gone, no adapter is bound, or any
     * exception is thrown.
     */
    fun getSelectedCount(): Int {
        return try {
            val binding = this.binding ?: return 0
            val adapter = binding.recyclerView.adapter as CheckAdapter<*, *>? ?: return 0
            adapter.data.size
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun isDeleteLayoutShown(): Boolean {
        val binding = this.binding ?: return false
        return binding.deleteLayout?.visibility == View.VISIBLE
    }


    fun setListener(listener: BrowseRecordActivity.StateListener?) {
        this.listener = listener
    }

    /**
     * Ignored when the view is destroyed or no adapter is bound; each cast holds because a
     * fragment only ever sends the message matching its own dataType.
     */
    override fun handleMessage(msg: Message?) {
        val binding = this.binding ?: return
        if (msg == null) return
        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            when (msg.what) {
                MSG_TOPIC_HISTORY -> {
                    val list = msg.obj as MutableList<TopicListEntity.TopicEntity>
                    (adapter as HistoryTopicAdapter).apply {
                        emptyView.visibility = View.VISIBLE
                        setNewData(list)
                        // Both the adapter's checks and selectedIds are cleared because the new
                        // list may lack the old ids; the listener is then told so the activity can
                        // ask isClearable again.
                        checkedIds.clear()
                        selectedIds.clear()
                        listener?.onStateChanged()
                        updateDisplayCount()
                    }
                }

                MSG_SUBJECT_HISTORY -> {
                    val list = msg.obj as MutableList<SubjectEntity>
                    (adapter as HistorySubjectAdapter).apply {
                        emptyView.visibility = View.VISIBLE
                        setNewData(list)
                        checkedIds.clear()
                        selectedIds.clear()
                        listener?.onStateChanged()
                        updateDisplayCount()
                    }
                }

                else -> {}
            }
            // The success page is shown even for an unknown message code.
            binding.pagerLayout.showSuccess()
        }
    }

    /**
     * 切换删除模式
     */
    override fun clearItems() = toggleDeleteMode()

    /**
     * setSelectable follows the new visibility, and notifyDataSetChanged redraws every row so its
     * check box appears or disappears.
     */
    fun toggleDeleteMode() {
        val binding = this.binding ?: return
        if (binding.deleteLayout.visibility == View.VISIBLE) {
            binding.deleteLayout.visibility = View.GONE
        } else {
            binding.deleteLayout.visibility = View.VISIBLE
        }
        (binding.recyclerView.adapter as CheckAdapter<*, *>?)?.let { adapter ->
            adapter.setSelectable(binding.deleteLayout.visibility == View.VISIBLE)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != android.app.Activity.RESULT_OK) return
        try {
            if (requestCode == REQUEST_CODE_TOPIC_DETAIL && data != null) {
                // -1 means the position extra was missing.
                val position = data.getIntExtra("position", -1)
                if (position == -1) return
                //交互类型
                val action = data.getStringExtra("action")
                //话题实体
                val entity: TopicListEntity.TopicEntity =
                    data.getSerializableExtra("topic_detail_entity") as TopicDetailEntity
                // On edit the old record is removed and the returned entity added again, so the
                // history holds the updated topic; on delete it is only removed; both cases reload
                // the list.
                if ("edit" == action) {
                    val tempList = ArrayList<String>()
                    tempList.add(entity.topicId.toString())
                    TopicHistoryUtil.removeTopics(tempList)
                    TopicHistoryUtil.addHistory(entity)
                    loadData()
                }
                if ("delete" == action) {
                    val tempList = ArrayList<String>()
                    tempList.add(entity.topicId.toString())
                    TopicHistoryUtil.removeTopics(tempList)
                    loadData()
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a ClassCastException from an extra of the wrong type, is
            // printed and the result is ignored.
            e.printStackTrace()
        }
    }
}
