/*
 * Shows the installed emulators in a three-column grid that can be driven by focus and keys. Data
 * comes from the view model's emulator list, and each change replaces the adapter's contents. Each
 * time the screen resumes, installed version codes are refreshed, and each refresh rebinds every
 * row so its update tip is recalculated. Tapping a row opens its detail screen. Tapping a row's
 * update tip, or pressing the mapped key 100 while a row has focus, hands that emulator to the
 * version helper.
 */
package com.norvinor.market.handheld.ui.emulator

import android.os.Bundle
import android.view.KeyEvent
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.getPlatformIcon
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldActivityEmulatorManagerListBinding
import com.norvinor.market.databinding.HandheldItemEmulatorManagerBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.adapter.BaseSingleFocusAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvGridLayoutManager
import com.norvinor.market.handheld.util.EmulatorManagerHelper
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.main.ui.emulator.EmulatorListViewModel
import com.norvinor.market.util.EmulatorUtil
import com.chad.library.adapter.base.BaseQuickAdapter

class EmulatorManagerListActivity: BaseHandheldActivity<EmulatorListViewModel, HandheldActivityEmulatorManagerListBinding>() {

    /**
     * One instance is created with the activity and reused by the pager and the grid, so the
     * listeners set in init stay attached.
     */
    private val adapter = EmulatorManagerListAdapter()

    /**
     * Registered at construction, before any view exists. A lookup that yields null for a stale
     * position does nothing.
     */
    init {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                EmulatorManagerDetailActivity.startActivity(this,it)
            }
        }
        // Only taps on updateTipTv arrive here, because convert registers that child view per row.
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.updateTipTv->{
                    adapter.getItem(position)?.let { emu->
                        launchEmulator(emu)
                    }
                }
            }
        }
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The empty tip is shown for a null or empty list, but the list is still passed to the
        // adapter, so stale rows are cleared.
        mViewModel.allEmulators.observe(this) {
            if (it == null || it.isEmpty()) {
                mBinding.swipeRefreshPagerLayout.showEmptyTip("未收录模拟器")
            }
            adapter.setNewData(it)
        }
        // The value itself is unused. Rebinding all rows makes convert call isUpdateAvailable
        // again with current install data.
        mViewModel.refreshCount.observe(this) {
            adapter.notifyItemRangeChanged(0,adapter.itemCount)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mRecyclerView = mBinding.rv
        mBinding.swipeRefreshPagerLayout.focusInterceptHelper?.setInterceptAll(true)
        mBinding.swipeRefreshPagerLayout.setOnPageErrorClickListener {
            mViewModel.loadAllData()
        }
        mRecyclerView.setupOffsetDecoration{
            setMainStartEdgeSpaceRes(R.dimen.dp_30_handheld)
            setMainEndEdgeSpaceRes(R.dimen.dp_50_handheld)
            setMainAxisSpaceRes(R.dimen.dp_10_handheld)
            setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
        }
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = TvGridLayoutManager(this,3)
        // Posted so focus is requested after the layout is attached, not during initView.
        mBinding.swipeRefreshPagerLayout.post {
            mBinding.swipeRefreshPagerLayout.requestFocus()
        }
        // Menu id 100 matches the case handled in onKeyDown.
        updateMovableMenusWithDefault(100 to "更新")

        mViewModel.loadAllData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including after leaving to another one, so update
        // tips reflect the newest installs.
        mViewModel.refreshEmuInstallVersionCode()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when(KeyCodeMapper.normalizeKeyCode(keyCode)){
            // The return inside this branch exits onKeyDown directly, so the key is consumed even
            // when no row is focused.
            100->{
                openFocusedEmulator()
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun openFocusedEmulator(){
        // With no focused row, the selected position could be stale, so the key does nothing.
        if(mBinding.rv.focusedChild==null)return
        val position = mBinding.rv.selectedPosition
        if(position==-1)return
        adapter.getItem(position)?.let {
            launchEmulator(it)
        }
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // The larger side inset pads both sides so the grid stays symmetric; top and bottom
        // padding are kept.
        val horizontal = maxOf(left, right)
        // For example, with left 24 and right 0, both sides get 24.
        mBinding.rv.setPadding(horizontal, mBinding.rv.paddingTop, horizontal, mBinding.rv.paddingBottom)
    }

    /**
     * Inner class so convert can reach mViewModel and the activity's resource helpers.
     */
    inner class EmulatorManagerListAdapter(data:List<EmulatorFullEntity>? = null): BaseSingleFocusAdapter<EmulatorFullEntity, HandheldItemEmulatorManagerBinding>(
        data
    ) {

        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemEmulatorManagerBinding>,
            item: EmulatorFullEntity?
        ) {
            if (item == null) return
            // Must be called on every bind so the child click listener in init receives
            // updateTipTv taps.
            holder.addOnClickListener(R.id.updateTipTv)
            with(holder.binding) {
                // Falls back to the default app icon when no platform icon resolves for emuType.
                iconIv.setImageDrawable(item.emuType.getPlatformIcon(mContext,getColorCompat(R.color.color_hint_handheld))?:getDrawableFor(R.drawable.ic_default_for_app_icon))
                nameTv.text = "${EmulatorUtil.getInstance().getEmulatorName(item.emuType)}\n模拟器"
                if(mViewModel.isUpdateAvailable(item)){
                    updateTipTv.setVisible()
                }else{
                    updateTipTv.setInvisible()
                }
                versionTv.text = "版本 ${item.versionName}"
                gameCountTv.text = "游戏数 ${item.gameCount}"
            }
        }
    }

    private fun launchEmulator(emu:EmulatorFullEntity){
        // Converts the entity into an AppModel before passing it to the helper.
        EmulatorManagerHelper.resolveEmulatorVersion(this,AppModel().apply {
            this.parseFromEmuSimulator(emu)
        }, null, false, false)
    }
}
