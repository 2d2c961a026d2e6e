/*
 * Shows one emulator's versions, taken from an intent extra, in a list built from sub adapters.
 * initView reads the emulator once, hands it to the ViewModel, creates a DelegateAdapter on rv and
 * starts loading by emuType. Each list the ViewModel publishes is set on that adapter, and the
 * empty tip or the content is shown to match. Expand events and install refreshes redraw every sub
 * adapter, and onResume asks for a fresh install state.
 */
package com.norvinor.market.handheld.ui.emulator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.vlayout.DelegateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.databinding.HandheldActivityEmulatorManagerDetailBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.createDelegateAdapter

/**
 * 模拟器详情：按包名分组列出该模拟器的各个版本（标题、版本列表、展开/收起）。
 */
class EmulatorManagerDetailActivity : BaseHandheldActivity<EmulatorDetailViewModel, HandheldActivityEmulatorManagerDetailBinding>() {

    companion object {
        /**
         * The same key is used to write the extra in startActivity and to read it back in the lazy
         * emulator property.
         */
        private const val EXTRA_EMULATOR = "extra.emulator"

        fun startActivity(context: Context, emulator: EmulatorFullEntity) {
            context.startActivity(
                Intent(context, EmulatorManagerDetailActivity::class.java)
                    .putExtra(EXTRA_EMULATOR, emulator)
            )
        }
    }

    /**
     * Null until initView finds an emulator; each observer calls it through ?., so updates are
     * dropped if the extra is missing.
     */
    private var delegateAdapter: DelegateAdapter? = null

    private val emulator: EmulatorFullEntity? by lazy {
        // as? gives null both for a missing extra and for a value of another type; initView turns
        // either case into an empty tip.
        intent.getSerializableExtra(EXTRA_EMULATOR) as? EmulatorFullEntity
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.adapters.observe(this) {
            // A null or empty list shows the empty tip, but the list is still passed to the
            // delegate adapter below.
            if (it.isNullOrEmpty()) {
                mBinding.swipeRefreshPagerLayout.showEmptyTip("未获取到模拟器版本")
            } else {
                mBinding.swipeRefreshPagerLayout.showSuccess()
            }
            delegateAdapter?.setAdapters(it)
        }
        // Only the position is used; the second value of the pair is ignored.
        mViewModel.expandEvent.observe(this) { (position, _) ->
            // Row counts changed, so every sub adapter is laid out again; focus stays on the toggle row.
            delegateAdapter?.notifyDataSetChanged()
            mBinding.rv.setSelection(position)
        }
        // The counter's value is not read; each change only redraws the list.
        mViewModel.installRefreshCounter.observe(this) {
            delegateAdapter?.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val emu = emulator
        // Without an emulator the method returns before the ViewModel or adapter are set up, so no
        // data is ever loaded.
        if (emu == null) {
            mBinding.swipeRefreshPagerLayout.showEmptyTip("未读取到模拟器信息")
            return
        }
        mViewModel.setEmulator(emu)
        delegateAdapter = mBinding.rv.createDelegateAdapter()
        // Tapping the error page reloads the same emulator through loadData.
        mBinding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            loadData(emu)
        }
        loadData(emu)
    }

    private fun loadData(emu: EmulatorFullEntity) {
        // The loading state stays until the adapters observer replaces it with content or the
        // empty tip.
        mBinding.swipeRefreshPagerLayout.showLoading()
        mViewModel.loadVersionList(emu.emuType)
    }

    override fun onResume() {
        super.onResume()
        // An emulator may have been installed or removed while away.
        mViewModel.refreshEmuInstallVersionCode()
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // Only horizontal insets become padding: with left 48 and right 0, rv gets left padding 48
        // and right 0, and its top and bottom padding stay as they were.
        mBinding.rv.setPadding(left, mBinding.rv.paddingTop, right, mBinding.rv.paddingBottom)
    }
}
