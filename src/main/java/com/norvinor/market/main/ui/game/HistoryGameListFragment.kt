/*
 * Shows one platform's browsing-history records as a paged, horizontally scrolling list, with a
 * delete mode for checking records and removing them. In initView the fragment gets
 * HistoryGameListViewModel and observes three of its LiveData. pagerLiveData fills the adapter
 * page by page, loadingLiveData serves as the edit-mode flag that switches the adapter and the
 * bottom delete bar, and idsLiveData holds the checked historyRowIds. Deleting runs on IO against
 * AppDataBase's history DAO, then leaves edit mode and reloads the first page.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.databinding.FragmentHistoryTabBinding
import com.norvinor.market.ui.activity.BrowseRecordActivity
import com.norvinor.market.ui.adapter.HistoryGameAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HistoryGameListFragment :
    BaseBindingBehaviorFragment<FragmentHistoryTabBinding>(), BrowseRecordActivity.ClearableFragment {
    /**
     * Read lazily from the arguments written by create; requireArguments throws if the fragment
     * was built without arguments.
     */
    private val platform by lazy { requireArguments().getInt(ARG_PLATFORM) }
    private val adapter by lazy { HistoryGameAdapter() }
    /**
     * Set in initView and cleared in onDestroyView; while it is null, edit-mode checks report
     * false and toggling does nothing.
     */
    private var viewModel: HistoryGameListViewModel? = null
    /**
     * Called after each page result is applied, so the holder can re-check isClearable.
     */
    var listener: BrowseRecordActivity.StateListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel = null
    }

    override fun isLoadOnVisible(): Boolean {
        // Leave edit mode first instead of passing the event on
        if (isEditMode()) {
            toggleEditMode()
            return true
        }
        return super.isLoadOnVisible()
    }

    /**
     * Needs both loaded records and a true flag, so an empty list never counts as edit mode even
     * if the flag is set.
     */
    fun isEditMode() = with(adapter.data) {
        !isEmpty() && viewModel?.loadingLiveData?.value == true
    }

    /**
     * clearItems deletes nothing itself; it only enters or leaves edit mode so the user can pick
     * records.
     */
    override fun isClearable() = adapter.data.isNotEmpty()

    override fun clearItems() = toggleEditMode()

    fun toggleEditMode() {
        with(viewModel ?: return) {
            // A null value counts as false, so the first toggle sets true and the next sets false.
            loadingLiveData.value = loadingLiveData.value != true
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // The provider is scoped to the fragment, so the same view model survives view recreation
        // and the field is reassigned on each initView.
        val viewModel = ViewModelProvider(this)[HistoryGameListViewModel::class.java]
                .apply { this@HistoryGameListFragment.viewModel = this }
                ?: return
        binding.pagerLayout.showLoading()
        binding.pagerLayout.setEnabled(true)
        // Pull-to-refresh passes true for the first page, while load-more below passes false for
        // the next one.
        binding.pagerLayout.setOnRefreshListener { viewModel.requestData(platform, true) }
        binding.recyclerView.apply layout@{
            setHorizontalLayout()
            setupOffsetDecoration {
                this.setMainEdgeSpaceAllRes(R.dimen.dp_15)
                this.setMainAxisSpaceRes(R.dimen.dp_10)
            }
            this@HistoryGameListFragment.adapter.bindToRecyclerView(this@layout)
            this@HistoryGameListFragment.adapter.setOnLoadMoreListener({
                viewModel.requestData(platform, false)
            }, binding.recyclerView)
            // Toggle the tapped record in the checked id list
            this@HistoryGameListFragment.adapter.setCheckedListener {
                // The list is changed in place and set again so observers fire; with checked ids
                // [3, 7], tapping 7 leaves [3] and tapping 9 gives [3, 7, 9].
                val ids = viewModel.idsLiveData.value ?: mutableListOf()
                if (ids.contains(it)) {
                    ids.remove(it)
                } else {
                    ids.add(it)
                }
                viewModel.idsLiveData.value = ids
            }
        }
        // A true value means edit mode is on.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                this.adapter.setDeleteMode(true)
                this.adapter.notifyDataSetChanged()
                binding.deleteLayout.visibility = View.VISIBLE
                updateDeleteLayout()
                // Select all records, or clear the selection if all are already checked
                binding.checkLayout.setOnClickListener { _ ->
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        val ids: MutableList<Long> = viewModel.idsLiveData.value ?: mutableListOf()
                        // With 5 records loaded and 5 checked, the selection is cleared; with 3 of
                        // 5 checked, the 2 missing ids are added. postValue is used because this
                        // runs on the IO dispatcher.
                        if (ids.size > 0 && ids.size == adapter.data.size) {
                            viewModel.idsLiveData.postValue(mutableListOf())
                        } else {
                            adapter.data.forEach { item ->
                                if (!ids.contains(item.historyRowId)) {
                                    ids.add(item.historyRowId)
                                }
                            }
                            viewModel.idsLiveData.postValue(ids)
                        }
                    }
                }
            } else {
                this.adapter.setDeleteMode(false)
                this.adapter.notifyDataSetChanged()
                binding.deleteLayout.visibility = View.GONE
            }
        }
        // Each change to the checked ids redraws the whole list and recounts the delete bar.
        viewModel.idsLiveData.observe(viewLifecycleOwner, Observer {
            this.adapter.setCheckedIds(it)
            this.adapter.notifyDataSetChanged()
            updateDeleteLayout()
        })
        viewModel.pagerLiveData.observe(viewLifecycleOwner, Observer {
            // A first page replaces the data and picks the empty tip or the success state; later
            // pages are appended.
            if (it.isFirstPage) {
                adapter.setNewData(it.data)
                if (it.data.isNullOrEmpty()) {
                    binding.pagerLayout.showEmptyTip("暂无浏览记录")
                } else {
                    binding.pagerLayout.showSuccess()
                }
            } else {
                it.data?.let { data ->
                    adapter.addData(data)
                }
            }
            // loadMoreEnd is called when there is no next page, so the footer stops asking for
            // more.
            if (it.hasNextPage()) {
                adapter.loadMoreComplete()
            } else {
                adapter.loadMoreEnd(true)
            }
            listener?.onStateChanged()
        })
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        binding?.pagerLayout?.showLoading()
        // If the view model is not set yet, no request is made here.
        viewModel?.requestData(platform, true)
    }

    @SuppressLint("SetTextI18n")
    private fun updateDeleteLayout() {
        binding?.apply {
            val context = root.context
            val ids: MutableList<Long>? = viewModel?.idsLiveData?.value
            val normalColor = ContextCompat.getColor(context, R.color.text_tip2)
            val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
            // With nothing checked, the button is disabled and its click listener is replaced by
            // one that does nothing.
            if (ids.isNullOrEmpty()) {
                checkIconView.setTextColor(normalColor)
                deleteButton.setTextColor(normalColor)
                deleteButton.text = "批量删除"
                deleteButton.isEnabled = false
                deleteButton.setOnClickListener { }
            } else {
                // The check icon is highlighted only when every loaded record is checked, e.g. 4
                // of 4.
                checkIconView.setTextColor(if (ids.size == adapter.data.size) primaryColor else normalColor)
                deleteButton.state = 0
                deleteButton.text = "批量删除(${ids.size})"
                deleteButton.setTextColor(Color.WHITE)
                deleteButton.isEnabled = true
                // Delete the checked records one by one, then reload the first page
                deleteButton.setOnClickListener {
                    LoadingDialog.showLoading(hostContext)
                    val viewScope = viewLifecycleOwner.lifecycleScope
                    // GlobalScope keeps the deletes from being cancelled with the view.
                    // runCatching on each id lets one failed delete leave the rest running.
                    GlobalScope.launch(Dispatchers.IO) {
                        ids.forEach {
                            runCatching {
                                AppDataBase.getInstance().appHistoryDao.deleteHistory(it)
                            }
                        }
                        // The UI steps go back through the view's lifecycle scope, so they are
                        // skipped once that view is gone.
                        viewScope.launch(Dispatchers.Main) {
                            LoadingDialog.dismissLoading(hostContext)
                            binding?.pagerLayout?.showLoading()
                            // Flips the flag, leaving the edit mode that the selection was made
                            // in.
                            toggleEditMode()
                            updateDeleteLayout()
                            viewModel?.requestData(platform, true)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_PLATFORM = "arg.platform"

        /**
         * The platform is stored in the arguments so the lazy platform field can read it again
         * after the fragment is recreated.
         */
        fun create(platform: Int): HistoryGameListFragment = HistoryGameListFragment()
                .apply {
                    arguments = Bundle()
                            .apply {
                                putInt(ARG_PLATFORM, platform)
                            }
                }
    }
}
