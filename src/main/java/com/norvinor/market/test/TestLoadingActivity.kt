/*
 * A screen for trying loading indicators: a three-row list where a tap shows loading at activity,
 * dialog-fragment or row-view scope. Three seconds after any tap, both the tagged fragment and the
 * row's view loading are cleared. The list host itself shows its loading state on open and
 * switches to success 300 ms later.
 */
package com.norvinor.market.test

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.fragment.TestDialogFragment
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.databinding.ItemTextBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

/**
 * 测试加载View
 */
class TestLoadingActivity : BaseBindingActivity<AbcLayoutTitleListWithSwipeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).setTitle("测试等待加载弹框")
        val frameLayout = FrameLayout(this)
        frameLayout.id = android.R.id.content
        mBinding.root.addView(frameLayout)
        mBinding.swipeRefreshPagerLayout.showLoading()
        val recyclerView = mBinding.recyclerView
        recyclerView.setVerticalLayout()
        val adapter = ListAdapter()
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(mutableListOf("activity", "fragment", "view"))
        // Row 0 uses activity-scoped loading and row 1 the test dialog fragment. Any other
        // position, here only row 2, puts loading on the tapped row view itself.
        adapter.setOnItemClickListener { _, view, position ->
            when (position) {
                0 -> {
                    LoadingDialog.showLoading(this)
                }
                1 -> {
                    TestDialogFragment.showTestDialog(supportFragmentManager)
                }
                else -> {
                    LoadingDialog.showViewLoading(view)
                }
            }
            // Both cleanup steps run whichever row was tapped. A fragment tagged
            // LOADING_FRAGMENT_TAG is only hidden, not removed, so it stays in the fragment
            // manager.
            view.postDelayed({
                supportFragmentManager.findFragmentByTag("LOADING_FRAGMENT_TAG")?.run {
                    supportFragmentManager.beginTransaction().hide(this).commit()
                }
                LoadingDialog.dismissViewLoadingDelayed(view)
            }, 3000)
        }
        // The 300 ms delay keeps the loading state from showLoading above on screen only briefly
        // before the list is shown.
        mBinding.swipeRefreshPagerLayout.postDelayed({
            mBinding.swipeRefreshPagerLayout.showSuccess()
        }, 300)
    }

    /**
     * Shows fragment-scoped loading on every resume, so it reappears each time the fragment
     * returns to the foreground.
     */
    class LoadingFragment : Fragment() {

        override fun onResume() {
            super.onResume()
            LoadingDialog.showFragmentLoading(this)
        }
    }

    /**
     * Each string item becomes the text of the row's tempValue view; a null item sets null text.
     */
    inner class ListAdapter : BaseBindingAdapter<String, ItemTextBinding>() {
        override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemTextBinding>, item: String?) {
            holder.binding.tempValue.text = item
        }
    }

    companion object LoadingActivityCompanion {}
}
