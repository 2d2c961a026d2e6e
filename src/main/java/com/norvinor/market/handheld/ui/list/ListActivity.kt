/*
 * Shows a paged two-column grid of apps for a keyword, filter params or both, with the X and Y
 * buttons opening a filter popup and a sort dialog. Launches go through start, which marks the
 * intent as internal. initParams rejects any other launch and hands keywords and params to the
 * ListViewModel, and initView then binds the grid and requests the first page. Pages arrive
 * through getPagerData and either replace or extend the adapter data, and a filter event closes
 * the popup. The popup's show and dismiss callbacks relabel the bottom menu, and both hardware
 * keys and menu taps route through handleKeyCode.
 */
package com.norvinor.market.handheld.ui.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getMapExtra
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.putJsonObjectExtra
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.AppListPagerEntity
import com.norvinor.market.data.model.AppBaseModel
import com.norvinor.market.databinding.HandheldActivityListBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.ui.adapter.GridGameAdapter
import com.norvinor.market.handheld.ui.dialog.CenterListDialog
import com.norvinor.market.handheld.ui.widget.BottomMenuBar
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvGridLayoutManager
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.core.BasePopupView

class ListActivity : BaseHandheldActivity<ListViewModel, HandheldActivityListBinding>() {

    companion object {

        /**
         * Every entry point passes through here. initParams checks the internal flag, so an intent
         * built without it closes the screen with a toast.
         */
        fun start(context: Context, keywords: String?, params: JSONObject?) {
            val intent = Intent(context, ListActivity::class.java)
            intent.putExtra("extra.is_start_by_internal", true)
            intent.putExtra("extra.keywords", keywords)
            intent.putJsonObjectExtra("extra.params", params)
            context.startActivity(intent)
        }

        fun startWithKeywords(context: Context, keywords: String) {
            start(context, keywords, null)
        }

        /**
         * The tag is wrapped under the TagName key, which is the same key FilterTagViewModel
         * removes from the params on reset.
         */
        fun startWithTag(context: Context, tag: String) {
            start(context, null, JSONObject().apply {
                this["TagName"] = tag
            })
        }
    }

    /**
     * Built on first use, which needs mBinding. Reaching the end of the list requests the next
     * page with requestData(false), and a click jumps to the item by its appId and platform. A
     * null item is ignored.
     */
    private val mGameAdapter by lazy {
        val gameAdapter = GridGameAdapter()
        gameAdapter.setOnLoadMoreListener({
            mViewModel.requestData(false)
        }, mBinding.recyclerView)
        gameAdapter.setOnItemClickListener { _, _, position ->
            val item: AppBaseModel? = gameAdapter.getItem(position)
            item?.let {
                JumpTypeUtil.jumpByJumpId(this, it.appId, it.platform)
            }
        }
        gameAdapter
    }

    /**
     * Each time the menu is rebuilt, this attaches the activity as click listener to the X and Y
     * views. A key with no menu view is skipped.
     */
    private val setBottomMenuClick: ((menuBar: BottomMenuBar) -> Unit) by lazy {
        { bottomMenuBar: BottomMenuBar ->
            bottomMenuBar.findMenuView(KeyEvent.KEYCODE_BUTTON_X)?.setOnMenuClickListener(this)
            bottomMenuBar.findMenuView(KeyEvent.KEYCODE_BUTTON_Y)?.setOnMenuClickListener(this)
        }
    }

    /**
     * Created on the first X press and reused by later presses rather than rebuilt.
     */
    private var filterDialog: BasePopupView? = null

    private val pagerEntityObserver = Observer<AppListPagerEntity> { it ->
        it?.let {
            // A first page replaces the grid contents. Later pages are appended, and null page
            // data is skipped.
            if (it.isFirstPage) {
                mGameAdapter.setNewData(it.data)
            } else {
                it.data?.let {
                    mGameAdapter.addData(it)
                }
            }
            // When no next page exists, the list is marked as ended, which stops further load-more
            // requests.
            if (it.hasNextPage()) {
                mGameAdapter.loadMoreComplete()
            } else {
                mGameAdapter.loadMoreEnd(true)
            }
        }
    }

    override fun getSwipePagerLayout() = mBinding.swipeRefreshPagerLayout

    override fun getPagerAdapter() = mGameAdapter

    override fun getPaddedViews() = arrayOf<View>(mBinding.swipeRefreshPagerLayout)

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int, fitHorizontal: Int) {
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        val isStartByInternal: Boolean
        val keywords: String?
        val params: Map<String, Any?>?
        val intent: Intent? = intent
        if (intent != null) {
            isStartByInternal = intent.getBooleanExtra("extra.is_start_by_internal", false)
            keywords = intent.getStringExtra("extra.keywords")
            params = intent.getMapExtra("extra.params")
        } else {
            keywords = null
            params = null
            isStartByInternal = false
        }
        // A missing intent is treated like an external launch: it shows a toast, finishes the
        // activity and returns false, so setup never runs.
        if (!isStartByInternal) {
            NormalUtil.showToast(this, R.string.param_error)
            finish()
            return false
        }
        mViewModel.setup(keywords, params)
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            swipeRefreshPagerLayout.focusInterceptHelper?.setInterceptAll(true)
            // Retrying after a page error reloads from the start with true. false is used only for
            // load-more.
            swipeRefreshPagerLayout.setOnPageErrorClickListener {
                mViewModel.requestData(true)
            }
            recyclerView.layoutManager = TvGridLayoutManager(this@ListActivity, 2)
            recyclerView.setupOffsetDecoration {
                setMainStartEdgeSpaceRes(R.dimen.dp_20_handheld)
                setMainEndEdgeSpaceRes(R.dimen.dp_50_handheld)
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
            }
            recyclerView.adapter = mGameAdapter
            // The menu starts with the closed-popup labels, before the first page is requested.
            updateBottomMenu(false)
            mViewModel.requestData(true)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.getPagerData().observe(this, pagerEntityObserver)
        // Any filter event closes the popup, whatever its payload. The popup callback then
        // switches the menu labels back.
        mViewModel.getFilterEvent().observe(this) {
            filterDialog?.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key codes are normalized before matching, so mapped buttons also reach the X and Y
        // handling. Unhandled keys fall through to super with the original code.
        val realKeyCode = KeyCodeMapper.normalizeKeyCode(keyCode)
        if (handleKeyCode(realKeyCode)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Menu taps arrive here after the base handling and reuse the same X and Y dispatch. The
     * boolean result is not used.
     */
    override fun handleBottomMenuKey(keyCode: Int) {
        super.handleBottomMenuKey(keyCode)
        handleKeyCode(keyCode)
    }

    /**
     * Only X and Y are consumed. Every other code returns false.
     */
    private fun handleKeyCode(keyCode: Int): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_X -> {
                showListFilterDialog()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_Y -> {
                showSortDialog()
                return true
            }
        }
        return false
    }

    private fun showListFilterDialog() {
        if (filterDialog == null) {
            // The first lambda styles the popup and attaches the callback that relabels the menu.
            // The second lambda calls submitFilter on the view model.
            filterDialog = ListFilterDialog.show(this, {
                shadowBgColor(getColorCompat(R.color.black_alpha_20))
                setPopupCallback(FilterPopupCallback(this@ListActivity))
            }, {
                mViewModel.submitFilter()
            })
        }
        filterDialog?.show()
    }

    private fun showSortDialog() {
        // current may be null when no sort is chosen, and then any pick is applied. Otherwise
        // picking the current row again does nothing. For example, with current 1, picking 1 skips
        // selectSort, while picking 0 applies it.
        val current = mViewModel.getSelectedSortPosition()
        CenterListDialog.showDialog(this,
            getStringSafe(R.string.sort),
            mViewModel.getSortNames(),
            null,
            current,
            { selected, _ ->
                if (current == null || selected != current) {
                    mViewModel.selectSort(selected)
                }
            },
            2)
    }

    /**
     * Called with true when the popup shows, and with false when it is dismissed and at startup.
     * Each call rebuilds the X and Y labels and reattaches their listeners through
     * setBottomMenuClick.
     */
    internal fun updateBottomMenu(isShowFilterDialog: Boolean) {
        if (isShowFilterDialog) {
            updateMovableMenusWithDefault(
                KeyEvent.KEYCODE_BUTTON_X to "重置",
                KeyEvent.KEYCODE_BUTTON_Y to "确定",
                onInit = setBottomMenuClick
            )
        } else {
            updateMovableMenusWithDefault(
                KeyEvent.KEYCODE_BUTTON_X to "筛选",
                KeyEvent.KEYCODE_BUTTON_Y to "排序",
                onInit = setBottomMenuClick
            )
        }
    }

}
