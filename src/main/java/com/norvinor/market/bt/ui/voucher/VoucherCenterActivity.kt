/*
 * Shows the voucher center screen: a title bar with a "我的"/"取消" button, a search icon and a search
 * box, above a refreshable list whose data and paging live in VoucherCenterViewModel. Title bar
 * callbacks set the view model's keyword and then call refreshData, which reloads page 1 and
 * replaces the list. Leaving search mode with text still in the box clears the keyword and reloads
 * the unfiltered list. The right button opens MyVoucherActivity only for a logged-in user with a
 * credential; otherwise it opens login or a bind prompt. initData also hands this activity to the
 * view model as currentActivity, which the item view models read.
 */
package com.norvinor.market.bt.ui.voucher

import android.content.Intent
import android.os.Bundle
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.databinding.ActivityVoucherCenterBinding
import com.norvinor.market.ui.activity.LoginActivity
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

/**
 * 领券中心
 */
class VoucherCenterActivity : BTBaseActivity<ActivityVoucherCenterBinding, VoucherCenterViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_voucher_center
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initViewObservable() {
        val refreshLayout = binding.refreshLayout
        initRefreshViewObservable(refreshLayout)
        binding.rv.setNestedScrollingEnabled(false)
    }

    override fun initData() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("领券中心", false)
        titleBarHelper.setRightView1Text("我的")
        // The right button has two roles: in search mode it acts as cancel, and otherwise it opens
        // the user's own vouchers.
        titleBarHelper.setRightView1ClickListener {
            if (titleBarHelper.isSearchMode()) {
                titleBarHelper.setSearchMode(false)
                titleBarHelper.setRightView1Text("我的")
                titleBarHelper.getSearchEditView()
                // 退出搜索时若输入框有内容，则清空并重新加载
                if (!titleBarHelper.getSearchEditView()?.text?.isEmpty()!!) {
                    titleBarHelper.getSearchEditView()?.setText("")
                    showLoading()
                    viewModel?.keyword = ""
                    refreshData()
                }
            } else {
                val entity = AppApplication.getInstance().getUserEntity()
                // A missing user id or user entity sends the user to login, and the return keeps
                // the voucher page from opening.
                if (AppSettings.isUserIdEmpty() || entity == null) {
                    startActivity(Intent(mBaseActivity, LoginActivity::class.java))
                    return@setRightView1ClickListener
                }
                // A logged-in user without a stored credential gets the bind prompt instead of the
                // voucher page.
                if (AppSettings.isUserCredentialEmpty()) {
                    NormalUtil.showBindPrompt(mBaseActivity, entity)
                    return@setRightView1ClickListener
                }
                val intent = Intent(mBaseActivity, MyVoucherActivity::class.java)
                mBaseActivity.startActivity(intent)
            }
        }
        titleBarHelper.setRightView2Icon(R.drawable.icon_voucher_search)
        titleBarHelper.setRightView2ClickListener {
            // Entering search mode starts from an empty box and relabels the right button as 取消,
            // so the same button can leave search.
            titleBarHelper.setSearchMode(true)
            titleBarHelper.getSearchEditView()?.setText("")
            titleBarHelper.setRightView1Text("取消")
            titleBarHelper.getSearchEditView()
        }
        titleBarHelper.setSearchActionListener {
            showLoading()
            // The keyword stays on the view model and is sent with every page request, so
            // load-more keeps the same filter.
            viewModel?.keyword = titleBarHelper.getSearchEditView()?.text.toString()
            refreshData()
        }
        titleBarHelper.setSearchHint("请输入游戏名称搜索代金券")
        // Clearing only empties the box; the keyword and the list stay as they are until a search
        // action or a cancel.
        titleBarHelper.setClearListener {
            val editText = titleBarHelper.getSearchEditView()
            if (editText != null) {
                val text: CharSequence? = editText.text
                if (text != null && text.length > 0) {
                    editText.setText("")
                }
            }
        }
        titleBarHelper.setLeftClickListener {
            // The back arrow follows the same path as cancel while searching, and closes the
            // screen only outside search mode.
            if (titleBarHelper.isSearchMode()) {
                titleBarHelper.setSearchMode(false)
                titleBarHelper.setRightView1Text("我的")
                titleBarHelper.getSearchEditView()
                if (!titleBarHelper.getSearchEditView()?.text.isNullOrEmpty()) {
                    titleBarHelper.getSearchEditView()?.setText("")
                    showLoading()
                    viewModel?.keyword = ""
                    refreshData()
                }
            } else {
                onBackPressed()
            }
        }
        titleBarHelper.getSearchEditView()
        // The first load asks for page 1 with the empty initial keyword.
        showLoading()
        refreshData()
        val model = viewModel
        // Item view models cast this field to a Context when they bind.
        model?.currentActivity = this
    }

    /**
     * 重载
     */
    override fun reload() {
        val model = viewModel
        if (model != null) {
            showLoading()
            // Retries based on the view model's isRefreshing flag: page 1 again, or otherwise the
            // page after the last successful one.
            if (model.isRefreshing) {
                model.refresh()
            } else {
                model.loadNextPage()
            }
        }
    }

    override fun layoutOfDifferentStates(): Boolean {
        return true
    }

    /**
     * 刷新
     */
    fun refreshData() {
        // Always reloads from page 1 with the current keyword, so the adapter's list is replaced
        // rather than appended.
        viewModel?.refresh()
    }
}
