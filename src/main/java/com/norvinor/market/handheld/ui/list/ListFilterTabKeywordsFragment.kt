/*
 * Keyword filter tab for the list screen. Its search box and the activity-scoped ListViewModel's
 * keywordsLiveData mirror each other in both directions: typing writes into the live data, and
 * outside changes are written back into the box. The tab's own view model is linked to that shared
 * model in initViews and supplies the history and hot keyword lists shown as chip rows. Tapping a
 * chip, pressing search or Enter, or tapping the confirm button calls submitFilter on the shared
 * model, and each submitEvent then reloads the history.
 */
package com.norvinor.market.handheld.ui.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldDialogFilterKeywordsBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.SearchKeywordsAdapter
import com.norvinor.market.ui.widget.MaxLineEnableFlexBoxLayoutManager
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.util.KeyboardUtils
import com.ruffian.library.widget.REditText

class ListFilterTabKeywordsFragment : BaseHandheldFragment<FilterKeywordsViewModel, HandheldDialogFilterKeywordsBinding>(),
    Refreshable,
    BaseQuickAdapter.OnItemClickListener {
    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    /**
     * Scoped to the activity rather than the fragment, so every screen that asks the same activity
     * gets this one instance and sees the same keywords and submit events.
     */
    private val mShareEmulatorListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ListViewModel::class.java)
    }

    private val historyAdapter by lazy {
        SearchKeywordsAdapter()
    }
    private val hotAdapter by lazy {
        SearchKeywordsAdapter()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel?.setListViewModel(mShareEmulatorListViewModel)

        // The interceptor returns true for every direction except FOCUS_UP; how that result is
        // used is decided by the helper.
        mBinding.root.focusInterceptHelper?.setFocusInterceptor { _, direction -> direction != View.FOCUS_UP }

        val keywordsEt = mBinding.keywordsEt
        keywordsEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit, including clearing to empty, is pushed to the shared live data. The
                // observer in initDataObserver skips values equal to the box's text, so setText
                // does not echo the value back in a loop.
                mShareEmulatorListViewModel.keywordsLiveData.value = s?.toString()
            }
        })
        // Fires on the keyboard's search action or on the Enter key's release. Both paths return
        // false, so the event is never marked as consumed.
        keywordsEt.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            ) {
                KeyboardUtils.hideSoftInput(keywordsEt)
                mShareEmulatorListViewModel.submitFilter()
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }
        mBinding.historyRv.apply {
            isNestedScrollingEnabled = false
            adapter = historyAdapter.apply {
                setOnItemClickListener(this@ListFilterTabKeywordsFragment)
            }
            // History chips are capped at five wrapped rows; the hot list below has no row limit.
            layoutManager = MaxLineEnableFlexBoxLayoutManager(context).apply {
                maxLine = 5
                alignItems = AlignItems.CENTER
            }
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
            }
        }
        mBinding.hotRv.apply {
            isNestedScrollingEnabled = false
            adapter = hotAdapter.apply {
                setOnItemClickListener(this@ListFilterTabKeywordsFragment)
            }
            layoutManager = FlexboxLayoutManager(context).apply {
                alignItems = AlignItems.CENTER
            }
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
            }
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun refresh() {
        viewModel?.setSearchKeywords(null)
    }

    override fun initDataObserver() {
        mShareEmulatorListViewModel.keywordsLiveData.observe(this) {
            // Rewrites the box only when the value came from elsewhere, such as a chip tap or
            // reset. Without the check, each keystroke would reset the text and cursor.
            if (it != mBinding.keywordsEt.text?.toString()) {
                mBinding.keywordsEt.run {
                    setText(it)
                    // Puts the cursor after the new text; a null value gives position 0.
                    setSelection(it?.length ?: 0)
                }
            }
        }
        // Reloads after every submit, whatever triggered it, so a new search can appear in the
        // history.
        mShareEmulatorListViewModel.submitEvent.observe(this) {
            viewModel?.loadHistory()
        }
        viewModel?.run {
            historyKeywords.observe(this@ListFilterTabKeywordsFragment) {
                historyAdapter.setNewData(it)
                // The whole section, including its title and clear button, is hidden while the
                // list is empty.
                mBinding.historyLayout.setVisibility(it.isNotEmpty())
            }
            hotKeywords.observe(this@ListFilterTabKeywordsFragment) {
                hotAdapter.setNewData(it)
                mBinding.hotLayout.setVisibility(it.isNotEmpty())
            }
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        mBinding.run {
            cleanSearchHistoryTv.setOnClickListener {
                // History is cleared only when the user confirms; the null last argument passes
                // nothing to the dialog for that slot.
                NormalUtil.showConfirmDialog(it.context,
                    getStringSafe(R.string.clean_search_history_msg),
                    {
                        viewModel?.clearHistory()
                    },
                    null)
            }
            bottomLayout.run {
                resetView.setOnClickListener {
                    // Reset goes through refresh, so it does exactly what a Refreshable refresh
                    // does: set the search keywords to null.
                    refresh()
                }
                ensureView.setOnClickListener {
                    mShareEmulatorListViewModel.submitFilter()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // A non-String item becomes null through the safe cast and is still passed on and
        // submitted.
        val keywords = adapter.getItem(position) as? String
        viewModel?.setSearchKeywords(keywords)
        mShareEmulatorListViewModel.submitFilter()
    }

    override fun initData() {
        viewModel?.loadData()
    }

    /**
     * The search box is the view given as the fallback focus target.
     */
    override fun getFallbackFocusView(): REditText {
        return mBinding.keywordsEt
    }

    companion object FACTORY {
        fun createFragment(): ListFilterTabKeywordsFragment = ListFilterTabKeywordsFragment()
    }
}
