/*
 * Shows a two-page screen whose first page is a filterable game list and whose second page is a
 * separate fragment. The filter state lives in the shared `params` map plus `sortType` and
 * `searchKeyword`. `initView` binds the layout, then wires the title bar, search box, tabs and
 * filter chips in that order, and starts the first load. Every search or filter change resets
 * `pageNumber` to 1 and calls `refreshTabGame`, which hands the keyword and `params` to the page-0
 * fragment. Each chip has an update method that redraws its label and colours from that state.
 * Outside callers merge filters in through `setDisplayType` or `applyParams`.
 */
package com.norvinor.market.main.ui

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.common.GameTypes
import app.common.MenuCatalog
import app.common.SortOptions
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.applyBoldSpan
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.PopupCallback
import com.norvinor.core.utils.hideKeyboard
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ModuleFragmentGameListContentCheatBinding
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.ui.activity.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import ui.titlebar.TitleBarHelper

/**
 * 游戏内容-金手指 Fragment
 */
class ModuleGameListContentCheatFragment : BaseFragment() {

    /**
     * Stays null until `initView` binds the layout. Every update method returns early while it is
     * null, so calls made before the view exists do nothing.
     */
    private var binding: ModuleFragmentGameListContentCheatBinding? = null

    // 排序
    private var sortType: Int = 0
    /**
     * Runs parallel to `tabTypes`: entry i holds the sort key for `tabTypes[i]`. `setupTabView`
     * uses it to map a code in `params` back to an index. Both are lazy, so declaration order does
     * not matter.
     */
    private val tabCodes: ArrayList<String> by lazy {
        tabTypes.map { SortOptions.getSortKey(it) }.toCollection(ArrayList())
    }
    /**
     * A fresh ArrayList copied from `DEFAULT_TAB_TYPES`, which is the list of sort values passed
     * to the sort dialog.
     */
    private val tabTypes: ArrayList<Int> by lazy {
        DEFAULT_TAB_TYPES.toCollection(ArrayList())
    }

    // Adapter
    private var pagerAdapter: BaseFragmentPagerAdapter2? = null

    // 参数
    private var contentType: Int = 2
    /**
     * Only written by `setDisplayType`.
     */
    private var displayType: DisplayTypeEnum = DisplayTypeEnum.DISPLAY_TYPE_STANDARD
    /**
     * Shared filter state. Keys used here are Sort, SortCode, ClassType, TagName, Language and
     * ListType. The same map object is passed to the page-0 fragment and returned by
     * `getParamsView`.
     */
    private val params = LinkedHashMap<String, String>()
    private var pageNumber = 1
    /**
     * Captured only when a search is submitted, not on each keystroke. It stays null until the
     * first submit.
     */
    private var searchKeyword: CharSequence? = null

    // 弹窗管理
    private var sortPopup: BasePopupView? = null
    /**
     * These references let a new click dismiss any popup of the same kind that is still open
     * before a new one is built.
     */
    private var platformPopup: BasePopupView? = null
    private var languagePopup: BasePopupView? = null

    /**
     * Notified by the tag chip. Nothing happens if it is unset.
     */
    private var searchListener: OnSearchRequestListener? = null

    fun setSearchListener(listener: OnSearchRequestListener?) {
        searchListener = listener
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnSearchRequestListener {
        fun onSearchRequested(isSearch: Boolean, isOpenByTag: Boolean)
    }

    override fun getLayoutId(): Int = R.layout.module_fragment_game_list_content_cheat

    /**
     * `binding` must be assigned before the setup calls, because the update methods read
     * `this.binding`. `setupTabView` creates `pagerAdapter`, which `refreshTabGame` needs. The
     * initial load is skipped when `isTaskRunning()` reports true.
     */
    override fun initView(layoutView: View?) {
        if (layoutView == null) return

        val binding = ModuleFragmentGameListContentCheatBinding.bind(layoutView)
        this.binding = binding

        // 标题栏设置
        setupTitleBar(binding)

        // 搜索框设置
        setupSearchBox(binding)

        // TabView设置
        setupTabView(binding)

        // 过滤器设置
        setupFilters(binding)

        // 初始加载数据
        if (!isTaskRunning()) {
            refreshTabGame()
        }
    }

    /**
     * Stores the display type, then goes through the same merge-and-refresh path as `applyParams`.
     */
    fun setDisplayType(displayTypeEnum: DisplayTypeEnum, jsonParams: Map<String, String>) {
        this.displayType = displayTypeEnum
        applyParams(jsonParams)
    }

    /**
     * `putAll` merges rather than replaces, so keys missing from `jsonParams` keep their old
     * values. For example, {ClassType=3} merged with {TagName=a} gives {ClassType=3, TagName=a}. A
     * filter is cleared only by passing its key with a blank value. An exception in any step is
     * logged, and the remaining steps are skipped.
     */
    fun applyParams(jsonParams: Map<String, String>) {
        this.params.putAll(jsonParams)

        pageNumber = 1
        try {
            // The sort chip is not redrawn here; only the tag, language and platform chips are.
            updateTagFilterView()
            updateLanguageFilterView()
            updatePlatformFilterView()
            refreshTabGame()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect later refreshes.
     */
    fun getParamsView(): Map<String, String> {
        return params
    }

    private fun setupTitleBar(binding: ModuleFragmentGameListContentCheatBinding) {
        TitleBarHelper(this)
        // The back text calls the host's `onFragmentBackPressed` through `callback` when one is
        // set.
        binding.includeTitleBarLeftTextView.setOnClickListener {
            if (callback == null) isImmersive()
            callback?.onFragmentBackPressed()
        }
    }

    private fun setupSearchBox(binding: ModuleFragmentGameListContentCheatBinding) {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The hint shows whenever the text is null or blank, so "   " still shows it.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.searchHintView.setVisible()
                } else {
                    binding.searchHintView.setGone()
                }
            }
        })

        // A search fires on the IME search action or on a hardware Enter key-down. Key-up is
        // ignored, so one Enter press searches once. Returning false marks the action as not
        // handled.
        binding.searchEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
            } else if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                performSearch()
            }
            false
        }
    }

    private fun setupTabView(binding: ModuleFragmentGameListContentCheatBinding) {
        // 从参数中获取初始排序
        val sortCode = params["Sort"]
        // A missing, empty or unknown Sort code falls back to index 0. For example, a code equal
        // to `tabCodes[2]` gives index 2, which yields `sortType` 2 with the default types.
        val index = when {
            !sortCode.isNullOrEmpty() -> {
                val idx = tabCodes.indexOf(sortCode)
                if (idx >= 0) idx else 0
            }
            else -> 0
        }
        // `getOrElse` covers an index outside `tabTypes` by using the first type.
        sortType = tabTypes.getOrElse(index) { tabTypes[0] }

        // TabLayout 选择监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Redraws the title in bold. The search and filter rows are shown only on position 0,
            // because `refreshTabGame` applies filters only to page 0's fragment.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                updateTabTitle(tab)
                // 非首个Tab时隐藏搜索和过滤布局，首个Tab时显示
                if (tab.position > 0) {
                    this@ModuleGameListContentCheatFragment.binding?.let { binding ->
                        binding.searchLayout.setGone()
                        binding.filterLayout.setGone()
                    }
                } else {
                    this@ModuleGameListContentCheatFragment.binding?.let { binding ->
                        binding.searchLayout.setVisible()
                        binding.filterLayout.setVisible()
                    }
                }
            }

            // Redraws the title so the bold span is dropped.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let(::updateTabTitle)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let(::updateTabTitle)
            }
        })

        // ViewPager 设置
        val viewPager = binding.viewPager
        // Pages can only be changed by tapping a tab.
        viewPager.isUserInputEnabled = false  // 禁用左右滑动切换Tab

        // The page count comes from `TAB_TITLES` (2). Position 0 is the game list, and any other
        // position is the other fragment.
        pagerAdapter = object : BaseFragmentPagerAdapter2(
            this@ModuleGameListContentCheatFragment,
            TAB_TITLES.size
        ) {
            override fun createPageFragment(position: Int): Fragment {
                return if (position == 0) {
                    ModuleGameListContentCheatTabGameFragment()
                } else {
                    ModuleGameListContentCheatTabCheatFragment()
                }
            }

            override fun getTitleText(position: Int): String {
                return TAB_TITLES[position]
            }
        }

        // The adapter must be set before `TabLayoutMediator.attach()`.
        viewPager.adapter = pagerAdapter

        // Tab 与 ViewPager 关联
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            updateTabTitle(tab, position)
        }.attach()
    }

    /**
     * Each chip's initial look is drawn right after its listener is attached, from the current
     * state.
     */
    private fun setupFilters(binding: ModuleFragmentGameListContentCheatBinding) {
        // 排序过滤
        binding.filterSortView.setOnClickListener { view ->
            sortPopup?.dismiss()
            // The popup is anchored to `filterLayout` and tied to this fragment's lifecycle.
            // `onShow` passes true to force the chip highlight. `onDismiss` passes false, so the
            // highlight then remains only if a sort is set.
            val popup = XPopup.Builder(view.context)
                .atView(binding.filterLayout)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .customHostLifecycle(lifecycle)
                .setPopupCallback(object : PopupCallback {
                    override fun onShow(popupView: BasePopupView?) {
                        updateSortFilterView(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        updateSortFilterView(false)
                    }
                })
            // The dialog gets the current `sortType` and the options. Only a real change updates
            // state. The chosen value is stored under SortCode as text, so choosing 3 stores "3".
            val dialog = ListFilterSortDialog(view.context, sortType, tabTypes) { sort, hasChange ->
                if (hasChange) {
                    this.sortType = sort
                    binding.filterSortTextView.text = SortOptions.getSortLabel(sortType)
                    params["SortCode"] = sort.toString()
                    updateSortFilterView(false)
                    pageNumber = 1
                    refreshTabGame()
                }
            }
            // Kept so the next click can dismiss this popup first.
            sortPopup = popup.asCustom(dialog)
            sortPopup?.show()
        }
        updateSortFilterView()

        // 平台过滤
        binding.filterPlatformView.setOnClickListener { view ->
            platformPopup?.dismiss()
            val popup = XPopup.Builder(view.context)
                .atView(binding.filterLayout)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .customHostLifecycle(lifecycle)
                .setPopupCallback(object : PopupCallback {
                    override fun onShow(popupView: BasePopupView?) {
                        updatePlatformFilterView(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        updatePlatformFilterView(false)
                    }
                })
            // The first argument is `contentType != 2`, and the current ClassType is passed to
            // preselect it. The dialog chooses the key to write. A null value is stored as "",
            // which the chip treats as no filter.
            val dialog = ListFilterClassTypeDialog(view.context, contentType != 2, params["ClassType"]) { key, value, hasChange ->
                if (hasChange) {
                    params[key] = value ?: ""
                    updatePlatformFilterView(false)
                    pageNumber = 1
                    refreshTabGame()
                }
            }
            platformPopup = popup.asCustom(dialog)
            platformPopup?.show()
        }
        updatePlatformFilterView()

        // 标签过滤
        binding.filterTagView.setOnClickListener {
            // Opens no popup here. It tells the listener whether a keyword is set, with
            // `isOpenByTag` true. A chosen TagName comes back later through `applyParams`.
            searchListener?.onSearchRequested(hasSearchKeyword(), true)
        }
        updateTagFilterView()

        // 语言过滤
        val languageKey = if (contentType == 2) "Language" else "ListType"
        binding.filterLanguageView.setOnClickListener { view ->
            languagePopup?.dismiss()
            // Uses the full `XPopupCallback`. Only `onShow` and `onDismiss` do anything, and they
            // toggle the chip highlight like the other popups do.
            val popup = XPopup.Builder(view.context)
                .atView(binding.filterLayout)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .customHostLifecycle(lifecycle)
                .setPopupCallback(object : XPopupCallback {
                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onShow(popupView: BasePopupView?) {
                        updateLanguageFilterView(true)
                    }

                    override fun onDrag(popupView: BasePopupView?, scrollValue: Int, percent: Float, upOrLeft: Boolean) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onClickOutside(popupView: BasePopupView?) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        updateLanguageFilterView(false)
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }
                })
            // Gets the current value under `languageKey` for preselection. It writes the key the
            // dialog returns, with null stored as "".
            val dialog = ListFilterLanguageDialog(view.context, contentType != 2, params[languageKey]) { key, value, hasChange ->
                if (hasChange) {
                    params[key] = value ?: ""
                    updateLanguageFilterView(false)
                    pageNumber = 1
                    refreshTabGame()
                }
            }
            languagePopup = popup.asCustom(dialog)
            languagePopup?.show()
        }
        updateLanguageFilterView()
    }

    /**
     * The keyboard is hidden and the keyword is stored before the running-task check. A search
     * made while a task runs keeps the new keyword but loads nothing now.
     */
    private fun performSearch() {
        val binding = this.binding ?: return
        binding.searchEditText.hideKeyboard()
        searchKeyword = binding.searchEditText.text?.toString()
        pageNumber = 1

        if (isTaskRunning()) {
            return
        }

        refreshTabGame()
    }

    /**
     * Calls `releaseResources()` first, then pushes the keyword and `params` to page 0. The `?.`
     * chain does nothing if the adapter is null or page 0 is not a
     * `ModuleGameListContentCheatTabGameFragment`.
     */
    private fun refreshTabGame() {
        releaseResources()

        // 获取第一个Tab的Fragment并刷新
        val fragment = pagerAdapter?.getFragment(0) as? ModuleGameListContentCheatTabGameFragment
        fragment?.applyFilter(searchKeyword, params)
    }

    private fun hasSearchKeyword(): Boolean {
        // A keyword made only of whitespace counts as no keyword.
        return searchKeyword?.trim()?.isNotEmpty() == true
    }

    /**
     * `isShowDialog` works as three states. True always highlights. False or null highlights only
     * when ClassType is set. A ClassType that is not numeric is looked up as 0, so "abc" becomes
     * `getEmulatorDirectory(0)` when `contentType` is 2.
     */
    private fun updatePlatformFilterView(isShowDialog: Boolean? = null) {
        val binding = this.binding ?: return
        val classType = params["ClassType"]

        val hasClassType = !classType.isNullOrBlank()
        val title = if (contentType == 2) {
            if (hasClassType) {
                EmulatorUtil.getInstance().getEmulatorDirectory(classType?.toIntOrNull() ?: 0)
            } else {
                "平台"
            }
        } else {
            if (hasClassType) {
                GameTypes.getGameTypeName(classType?.toIntOrNull() ?: 0)
            } else {
                "栏目"
            }
        }
        binding.filterPlatformTextView.text = title

        val view = binding.filterPlatformView
        // A new rounded drawable (`dp_5` corners) is built on each call. The text colour and the
        // arrow tint share one colour.
        val background = GradientDrawable()
        background.setColor(getColorCompat(if (hasClassType || isShowDialog == true) R.color.color_tag_on else R.color.color_tag_off))
        background.cornerRadius = getDimensionFloat(R.dimen.dp_5)
        view.background = background

        val color = getColorCompat(if (hasClassType || isShowDialog == true) R.color.color_filter_on else R.color.color_filter_off)
        binding.filterPlatformTextView.setTextColor(color)
        ViewCompat.setBackgroundTintList(binding.filterPlatformArrowView, ColorStateList.valueOf(color))
    }

    /**
     * Uses the same three-state highlight as the platform chip. The label is replaced only when
     * the `MenuCatalog` lookup returns non-blank text; otherwise the default label stays.
     */
    private fun updateLanguageFilterView(isShowDialog: Boolean? = null) {
        val binding = this.binding ?: return
        val key = if (contentType == 2) "Language" else "ListType"
        val language = params[key]

        val hasLanguage = !language.isNullOrBlank()
        var title = if (contentType == 2) "语言" else "类型"
        if (!language.isNullOrBlank()) {
            val name = MenuCatalog.getDisplayValue(key, language)
            if (name.isNotBlank()) {
                title = name
            }
        }
        binding.filterLanguageTextView.text = title

        val view = binding.filterLanguageView
        val background = GradientDrawable()
        background.setColor(getColorCompat(if (hasLanguage || isShowDialog == true) R.color.color_tag_on else R.color.color_tag_off))
        background.cornerRadius = getDimensionFloat(R.dimen.dp_5)
        view.background = background

        val color = getColorCompat(if (hasLanguage || isShowDialog == true) R.color.color_filter_on else R.color.color_filter_off)
        binding.filterLanguageTextView.setTextColor(color)
        ViewCompat.setBackgroundTintList(binding.filterLanguageArrowView, ColorStateList.valueOf(color))
    }

    /**
     * A `sortType` of 0 counts as no sort and shows the default label. With the default types, 0
     * is the first option.
     */
    private fun updateSortFilterView(isShowDialog: Boolean? = null) {
        val binding = this.binding ?: return
        val hasSort = sortType != 0

        binding.filterSortTextView.text = if (hasSort) SortOptions.getSortLabel(sortType) else "排序"

        val view = binding.filterSortView
        val background = GradientDrawable()
        background.setColor(getColorCompat(if (hasSort || isShowDialog == true) R.color.color_tag_on else R.color.color_tag_off))
        background.cornerRadius = getDimensionFloat(R.dimen.dp_5)
        view.background = background

        val color = getColorCompat(if (hasSort || isShowDialog == true) R.color.color_filter_on else R.color.color_filter_off)
        binding.filterSortTextView.setTextColor(color)
        ViewCompat.setBackgroundTintList(binding.filterSortArrowView, ColorStateList.valueOf(color))
    }

    /**
     * `position` defaults to `tab.position`, and the mediator passes it explicitly. An index
     * outside `TAB_TITLES` is caught and logged, leaving the text unchanged.
     */
    private fun updateTabTitle(tab: TabLayout.Tab, position: Int = tab.position) {
        try {
            val title = TAB_TITLES[position]
            val spannable = SpannableStringBuilder(title)
            if (tab.isSelected) {
                spannable.applyBoldSpan()
            }
            tab.text = spannable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Highlights only from TagName, with no popup state. More than two comma-separated names shows
     * the first two plus "...", so "a,b,c" becomes "a,b...". "a,b" shows as is, and "" falls
     * through to the default label.
     */
    private fun updateTagFilterView() {
        val binding = this.binding ?: return
        val tagName = params["TagName"]

        val hasTag = !tagName.isNullOrBlank()
        val view = binding.filterTagView
        val background = GradientDrawable()
        background.setColor(getColorCompat(if (hasTag) R.color.color_tag_on else R.color.color_tag_off))
        background.cornerRadius = getDimensionFloat(R.dimen.dp_5)
        view.background = background

        val color = getColorCompat(if (hasTag) R.color.color_filter_on else R.color.color_filter_off)
        binding.filterTagTextView.setTextColor(color)
        ViewCompat.setBackgroundTintList(binding.filterTagArrowView, ColorStateList.valueOf(color))

        if (tagName != null) {
            val strings = tagName.split(",")
            if (strings.size > 2) {
                val builder = StringBuilder()
                for (i in 0 until 2) {
                    if (i > 0) {
                        builder.append(",")
                    }
                    builder.append(strings[i])
                }
                builder.append("...")
                binding.filterTagTextView.text = builder
                return
            }
        }
        binding.filterTagTextView.text = if (hasTag) tagName else "标签"
    }

    companion object {
        /**
         * The sort values offered to the sort dialog, in display order.
         */
        private val DEFAULT_TAB_TYPES = arrayListOf(0, 1, 2, 3)

        /**
         * Its size sets the pager's page count, and each entry is a tab label.
         */
        private val TAB_TITLES = arrayOf("金手指游戏", "我的金手指")

        /**
         * Builds a new instance whose arguments hold the int 2 under "intent.param.platform".
         */
        fun create(): ModuleGameListContentCheatFragment {
            val fragment = ModuleGameListContentCheatFragment()
            val bundle = Bundle()
            bundle.putInt("intent.param.platform", 2)
            fragment.arguments = bundle
            return fragment
        }
    }
}
