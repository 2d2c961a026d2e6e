/*
 * Hosts a single HomeEmuGameListContentFragment inside the home emulator tab and relays list state
 * between it and the host activity. newInstance packs the title, platform, display type and extra
 * JSON parameters into arguments, and onRestoreState unpacks them into fields. onLazyLoadData then
 * creates the child only when the network is available, passes it the display settings and
 * forwards its scroll events to the activity's PagerScrollListener. Back presses, top checks and
 * scroll-to-top are delegated to the child once it exists.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.os.Bundle

import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.replaceFragmentAllowingStateLoss
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.databinding.HomeFragmentEmuGameListContainerBinding
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.ui.home.PagerScrollListener
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeEmuGameListContainerFragment : BaseFragment<BaseViewModel, HomeFragmentEmuGameListContainerBinding>(),
    NewHomeActivity.HomeTabScrollable {

    companion object {
        /**
         * The argument keys must match those read in onRestoreState. A null listName is stored as
         * an empty string.
         */
        fun newInstance(listName: String?, platform: Int,displayTypeEnum: DisplayTypeEnum,jsonParams: JSONObject?)
            :HomeEmuGameListContainerFragment{
            val fragment = HomeEmuGameListContainerFragment()
            val arguments = Bundle()
            arguments.putString("intent.param.page_title", listName?:"")
            arguments.putInt("intent.param.platform", platform)
            arguments.putSerializable("intent.param.display_type", displayTypeEnum)
            arguments.putSerializable("intent.param.json_params", jsonParams)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set only when the attached context implements PagerScrollListener, and cleared in onDetach,
     * so scroll events are dropped while detached.
     */
    private var listener: PagerScrollListener? = null
    /**
     * Assigned through the callback given to replaceFragmentAllowingStateLoss. It stays null until
     * onLazyLoadData runs with network available.
     */
    private var contentFragment: HomeEmuGameListContentFragment? = null

    /** 页面标题 */
    private var pageTitle: String? = ""

    /** 平台ID */
    private var platform: Int = 1

    /** 显示类型 */
    private var displayType: DisplayTypeEnum = DisplayTypeEnum.DISPLAY_TYPE_STANDARD

    /** 额外的 JSON 参数 */
    private val jsonParams = mutableMapOf<String, String>()
    /**
     * Lets the first onResume skip the network check, because onLazyLoadData already checks on
     * first load.
     */
    private var firstResume = true

    /**
     * 初始化视图
     */
    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * The child gets the first chance to consume back, and this fragment falls back to the base
     * behaviour only if the child declines.
     */
    override fun handleBackPressed(): Boolean {
        if (contentFragment?.handleBackPressed() == true) return true
        return super.handleBackPressed()
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    /**
     * 获取列表的 Adapter
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*,*>? = null

    /**
     * 初始化数据观察者
     */
    override fun initDataObserver() {
    }

    /**
     * 初始化事件观察者
     */
    override fun initEventObserver() {
    }

    /**
     * 初始化组件点击/触摸事件等
     */
    override fun initWidgetClick() {
    }

    override fun isDarkFontStatus(): Boolean = true

    override fun isAtTop(): Boolean {
        // With no child yet, the tab reports itself as at the top.
        return contentFragment?.isListAtTop() ?: true
    }

    override fun scrollToTop() {
        contentFragment?.scrollListToTop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PagerScrollListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the flag is cleared. On a later resume while offline, the error is
        // shown and the flag stays false.
        if (!firstResume && NormalUtil.isNetworkUnavailable(requireContext())) {
            NormalUtil.showNetworkError(requireContext())
            return
        }else {
            firstResume = false
        }
    }

    /**
     * 初始化状态
     * 从参数中读取标题、平台、显示类型和额外的 JSON 参数
     * @param savedInstanceState Bundle?
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
          // Without arguments, every field keeps its initial default.
          val arguments = arguments ?: return
        this.pageTitle = arguments.getString("intent.param.page_title", "")
        // A missing platform key yields 0 here, not the field's initial 1.
        this.platform = arguments.getInt("intent.param.platform")
        this.displayType =
            arguments.getSerializable("intent.param.display_type") as DisplayTypeEnum? ?: DisplayTypeEnum.DISPLAY_TYPE_STANDARD
        val jsonParams = arguments.getSerializable("intent.param.json_params")
        // A fastjson JSONObject is a Map. For example, {"a":"x","b":null} keeps only a=x.
        if (jsonParams != null) {
            (jsonParams as Map<*, *>).entries.forEach {
                // 只保留非空的值
                val value = it.value as String?
                if (value != null) {
                    this.jsonParams[it.key as String] = value
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun onLazyLoadData() {
        // When offline, no child is created, so isAtTop stays true and scrollToTop does nothing.
        if (NormalUtil.isNetworkUnavailable(requireContext())) {
            NormalUtil.showNetworkError(requireContext())
            return
        }
        replaceFragmentAllowingStateLoss(
            this,
            binding.mainContentLayout.id,
            "home_emu_game_list_container",
            { contentFragment = it }) {
            HomeEmuGameListContentFragment.newInstance(platform)
        }
        // Runs after the replace so the child receives the restored display type and the filtered
        // parameters.
        contentFragment?.updateDisplay(displayType,jsonParams)
        contentFragment?.setScrollListener {
            // Reports scrolls under the emulator tab's pager index, together with the current
            // at-top state.
            listener?.onScroll(
                HomeTabMenuEnum.EMULATOR.pagerIndex,
                isListAtTop()
            )
        }
    }
}
