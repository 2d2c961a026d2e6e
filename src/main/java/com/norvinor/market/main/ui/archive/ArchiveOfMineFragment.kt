/*
 * Shows game archives in a paged, searchable, pull-to-refresh list, and lets each one be opened,
 * edited, deleted or run. Every load goes through viewModel.getData with the "mine" scope and the
 * current searchKeyword. initData, pull-to-refresh and search restart from the first page, while
 * the adapter's load-more asks for the next one. Pages arrive through archiveData, where a first
 * page replaces the list, later pages append, and hasNextPage decides whether load-more stays on.
 * Edits come back through onActivityResult with the item's adapter position, and a deletion
 * removes its entity once the view model reports success.
 */
package com.norvinor.market.main.ui.archive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.kotlin.http.messageOrDefault
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.hideKeyboard
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.databinding.AbcLayoutSearchListWithSwipeBinding
import com.norvinor.market.databinding.ItemArchiveListOfMineBinding
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.io.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import app.store.ThrottleGate

class ArchiveOfMineFragment : BaseFragment<ArchiveViewModel, AbcLayoutSearchListWithSwipeBinding>() {

    companion object {}

    /**
     * Created in initViews and also handed to the base class through getPagerAdapter. Safe-call
     * uses before initViews do nothing.
     */
    private var listAdapter: ArchiveListAdapter? = null
    /**
     * Null until the first search, then the field's text, or "" if the field is empty. Refresh and
     * load-more reuse it, so every page is requested with the same keyword.
     */
    private var searchKeyword: String? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Text that is null or only whitespace shows the hint view. Any other text hides it.
        mBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isBlank()) {
                    setVisible(mBinding.searchHintView)
                } else {
                    setGone(mBinding.searchHintView)
                }
            }
        })
        // Both the keyboard's search action and a hardware Enter key-down start a search.
        // Returning false leaves the event unconsumed.
        mBinding.searchEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            } else if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                doSearch()
            }
            false
        }
        // 下拉刷新启用
        mBinding.swipeRefreshPagerLayout.isEnabled = true

        val recyclerView = mBinding.recyclerView
        recyclerView.setVerticalLayout()
        recyclerView.setupOffsetDecoration {
            setMainStartEdgeSpaceRes(R.dimen.dp_15)
            setMainEndEdgeSpaceRes(R.dimen.dp_55)
            setMainAxisSpaceRes(R.dimen.dp_15)
        }

        listAdapter = ArchiveListAdapter().apply {
            // runCatching covers a position outside the list or an item of another type. In either
            // case no detail screen opens.
            setOnItemClickListener { _, _, position ->
                val archiveEntity =
                    runCatching { data[position] as GameArchiveEntity }.getOrNull()
                archiveEntity?.let {
                    ArchiveDetailActivity.startActivity(recyclerView.context, it)
                }
            }
            // Passing false asks for the next page rather than the first, with the keyword
            // unchanged.
            setOnLoadMoreListener({
                viewModel?.getData(false, "mine", searchKeyword)
            }, recyclerView)
        }
        recyclerView.adapter = listAdapter
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return listAdapter
    }

    override fun initDataObserver() {
        viewModel?.archiveData?.observe(this) { page ->
            listAdapter?.run {
                // A first page replaces the adapter's list. Later pages append, and a page with
                // null data adds nothing.
                if (page.isFirstPage) {
                    setNewData(page.data)
                } else {
                    page.data?.let { addData(it) }
                }
                // With more pages, load-more is re-enabled and marked complete so the next scroll
                // to the end fires it again. Otherwise paging stops and loadMoreEnd(true) hides
                // the end footer.
                if (page.hasNextPage()) {
                    setEnableLoadMore(true)
                    loadMoreComplete()
                } else {
                    setEnableLoadMore(false)
                    loadMoreEnd(true)
                }
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        // A pull reloads from the first page, keeping the current keyword.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            loadArchives()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 编辑页返回后，按传回的索引更新对应存档并刷新该项
        if (requestCode != 12944) return
        if (resultCode != Activity.RESULT_OK) return
        data ?: return
        val position = data.getIntExtra("position", -1)
        // A missing extra gives -1, and so does an entity that had already left the list when
        // editing began. Both are ignored here.
        if (position < 0) return
        val title = data.getStringExtra("title").orEmpty()
        val description = data.getStringExtra("description").orEmpty()
        // A missing status becomes -1. In convert, only 0 shows openView, so -1 hides it.
        val openStatus = data.getIntExtra("open_status", -1)
        // The list may have changed since editing started, for example after a refresh. A stale
        // position such as 5 in a 3-item list throws, and the exception is caught and printed
        // instead of crashing.
        runCatching {
            val entity = listAdapter?.data?.get(position)
            entity?.run {
                this.title = title
                this.description = description
                this.openStatus = openStatus
                listAdapter?.notifyItemChanged(position)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
    
    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        loadArchives()
    }

    /**
     * 执行搜索
     */
    private fun doSearch() {
        mBinding.searchEditText.hideKeyboard()
        // Stored so that later refreshes and load-more calls reuse the same keyword.
        searchKeyword = mBinding.searchEditText.text?.toString() ?: ""
        loadArchives()
    }

    /**
     * 加载存档列表
     */
    private fun loadArchives() {
        viewModel?.getData(true, "mine", searchKeyword)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // After the base class has handled the error, error code 110 additionally starts the login
        // flow.
        if (loadStatus.errorCode == 110) {
            LoginUtil.startNewLogin(context)
        }
    }

    /**
     * An inner class, so its click handlers can reach the fragment's view model, dialogs, fragment
     * manager and lifecycle scope.
     */
    inner class ArchiveListAdapter : BaseBindingAdapter<GameArchiveEntity, ItemArchiveListOfMineBinding>() {
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemArchiveListOfMineBinding>,
            entity: GameArchiveEntity?
        ) {
            // A null entity leaves the row as it was.
            entity ?: return
            val binding = holder.binding
            // Rows are reused, so when there is no game model every field and the click listener
            // are cleared. Otherwise a recycled row could show or jump to the previous row's game.
            entity.emuGameModel?.let { model ->
                binding.gameIconView.loadAppIcon(model.appIcon)
                binding.gameNameView.text = model.appName.orEmpty()
                binding.platformNameView.text =
                    EmulatorUtil.getInstance().getEmulatorName(model.classType)
                binding.sizeView.text = FileUtils.formatFileSize(model.fileSize)
                binding.languageView.text = model.language.orEmpty()
                binding.tagRecyclerView.bindTags(model)
                binding.gameInfoLayout.setOnClickListener {
                    JumpTypeUtil.jumpByJumpId(it.context, model.appId, 2)
                }
            } ?: run {
                binding.gameIconView.setImageDrawable(null)
                binding.gameNameView.text = ""
                binding.platformNameView.text = ""
                binding.sizeView.text = ""
                binding.languageView.text = ""
                binding.tagRecyclerView.setGone()
                binding.gameInfoLayout.setOnClickListener(null)
            }

            binding.titleView.setEllipsizeCharSequence("...")
            binding.titleView.setContent(entity.title)
            // openView is visible only when openStatus is 0. Any other value, including -1, hides
            // it.
            binding.openView.visibility = when (entity.openStatus) {
                0 -> View.VISIBLE
                else -> View.GONE
            }
            binding.dateView.text = DateUtils.formatRelativeTime(entity.postDate)
            binding.descriptionView.text = entity.description
            binding.deleteView.setOnClickListener {
                showDeleteConfirmDialog(entity)
            }
            binding.editView.setOnClickListener {
                // The position is looked up when the button is clicked, not when the row was
                // bound, so it follows earlier removals. It is -1 if the entity is no longer in
                // the list.
                ArchiveEditActivity.startActivityForResult(
                    this@ArchiveOfMineFragment,
                    data.indexOf(entity),
                    entity,
                    12944
                )
            }

            // 运行/下载此存档
            binding.downloadView.setOnClickListener {
                // Runs in the view's lifecycle scope, so the job is cancelled when the view is
                // destroyed. A null context means the fragment is detached, and nothing starts.
                viewLifecycleOwner.lifecycleScope.launch {
                    val context = this@ArchiveOfMineFragment.context ?: return@launch
                    EmulatorUtil.getInstance().goEmulatorShareArchive(
                        context,
                        entity,
                        this@ArchiveOfMineFragment.childFragmentManager
                    )
                }
            }
        }
    }

    /**
     * 删除存档
     */
    private fun postDeleteParams(archiveEntity: GameArchiveEntity) {
        // The view model is given three callbacks: one before the request, which shows a loading
        // dialog; one on success; and one on failure.
        viewModel?.postDeleteRequest(archiveEntity,
            {
                showLoadingDialog("正在请求删除存档...", true)
            }, { entity ->
                runCatching {
                    // The entity is found by indexOf rather than by a saved position, because rows
                    // may have moved between the click and the response. If it is not found,
                    // nothing is removed.
                    val indexOf = listAdapter?.data?.indexOf(entity) ?: -1
                    if (indexOf > -1) {
                        // 删除列表中的存档
                        listAdapter?.remove(indexOf)
                    }
                }.onFailure {
                    it.printStackTrace()
                }
                // The loading dialog and the toast run even when the removal itself threw.
                dismissLoadingDialog()
                NormalUtil.showToast(context, "存档删除成功")
            },
            {
                dismissLoadingDialog()
                // Falls back to the fixed text when the error has no usable message.
                NormalUtil.showToast(context, it.messageOrDefault("删除存档失败"))
            }
        )
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirmDialog(archiveEntity: GameArchiveEntity) {
        // No dialog opens while the shared gate reports being throttled.
        if (ThrottleGate.currentInstance.isThrottled) {
            return
        }
        // The dialog cannot be dismissed by touching outside it. Only the confirm button sends the
        // delete request, and cancel just closes the dialog.
        context?.let { context ->
            NormalDialog.show(context, otherCustomConfig = {
                dismissOnTouchOutside(false)
                hasShadowBg(false)
            }, block = {
                setTitle("删除存档提示")
                setMessage("删除存档后，无法恢复。是否确认删除次存档？")
                setEnsureButton("确认", onClick = {
                    postDeleteParams(archiveEntity)
                })
                setCancelButton("取消")
            })
        }
    }
}
