/*
 * Shows tags for one platform in a vertical RecyclerView with swipe-to-refresh. newInstance stores
 * the platform as a type name argument, and onRestoreState turns that name back into mType and
 * platform. initData and the refresh gesture both pass those values to the view model's getData.
 * Results arrive through tagListLiveData and are pushed into the adapter.
 */
package com.norvinor.market.main.ui.home

import android.os.Bundle
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.MainFragmentTypeTagBinding
import com.norvinor.market.ui.adapter.MainTypeTagTypeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeTypeTagFragment : BaseFragment<HomeTypeTagViewModel, MainFragmentTypeTagBinding>() {

    /**
     * Set only in onRestoreState; because it is lateinit, reading it earlier throws.
     */
    private lateinit var mType: String
    /**
     * 1 means App and 2 means Emu; it stays 1 until onRestoreState runs.
     */
    private var platform: Int = 1
    private var tagAdapter: MainTypeTagTypeAdapter? = null

    companion object {
        fun newInstance(platform: Int): HomeTypeTagFragment {
            val fragment = HomeTypeTagFragment()
            val bundle = Bundle()
            // Only 2 maps to "Emu"; any other value, such as 3, maps to "App".
            bundle.putString("arg.type.name", if (platform == 2) "Emu" else "App")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshLayout.isEnabled = true
        mBinding.recyclerView.apply {
            setVerticalLayout()
            // The adapter gets the platform value held at this moment.
            tagAdapter = MainTypeTagTypeAdapter(platform)
            adapter = tagAdapter
        }
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshLayout
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initDataObserver() {
        // Each emission passes the list to the adapter together with the view model's tagsByType
        // as it is at that time.
        viewModel?.tagListLiveData?.observe(this) { data ->
            tagAdapter?.setTypeData(data, viewModel?.tagsByType)
        }
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
        mBinding.swipeRefreshLayout.setOnRefreshListener { refreshTags() }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // If the arguments or the key are missing, it falls back to "App", which gives platform 1.
        mType = arguments?.getString("arg.type.name", "App") ?: "App"
        platform = if (mType == "Emu") 2 else 1
    }

    override fun initData() {
        viewModel?.getData(mType, platform)
    }

    /**
     * Repeats the same request as initData.
     */
    private fun refreshTags() {
        viewModel?.getData(mType, platform)
    }
}
