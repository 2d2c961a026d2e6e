/*
 * Builds the default filter panel (rating, language, size and emulator extras) as a list of
 * vlayout adapters, and forwards tag clicks, size edits, reset and confirm to a parent
 * ListViewModel. loadData runs on the IO dispatcher. It adds a title adapter and a grid adapter
 * for each group that MenuCatalog supplies, then a size input and a footer, and posts the finished
 * list to adapters. listViewModel must be assigned before loadData. Otherwise the block throws
 * EmptyException, and the error handler only prints it. selectedKeys collects the keys of the
 * loaded groups for submitFilter, while refreshCounter and sizeTagLiveData are counters that are
 * bumped to tell observers to redraw.
 */
package com.norvinor.market.handheld.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.MenuCatalog
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.common.model.MenuGroupModel
import com.norvinor.core.http.rxhttp.EmptyException
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.handheld.ui.category.CategoryFooterAdapter
import com.norvinor.market.handheld.ui.category.CategoryGroupTitleAdapter
import com.norvinor.market.main.ui.ModuleGameListDrawerFragment
import com.alibaba.android.vlayout.DelegateAdapter
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers

/**
 * 默认筛选 ViewModel（Rate/Size/Language/EmuOther）
 *
 * 管理默认筛选的数据构建和应用。
 */
class FilterDefaultViewModel : BaseViewModel() {

    val adapters = MutableLiveData<List<DelegateAdapter.Adapter<*>>>()
    /**
     * Only changes in this value matter, not the number itself: each bump tells views that show
     * tag selection to re-read it.
     */
    val refreshCounter = UnPeekLiveData<Int>()
    val sizeTagLiveData: UnPeekLiveData<Int> = UnPeekLiveData()

    /** 已加载筛选组的 key 集合（应用筛选时传给 ListViewModel） */
    private val selectedKeys = mutableSetOf<String>()

    /** 父 ListViewModel 引用，用于更新筛选条件 */
    var listViewModel: ListViewModel? = null

    // ===== 选中变化回调 =====

    private val onTagClickHandler: (MenuChildModel, MenuGroupModel) -> Unit by lazy {
        { menuChild, menuGroup ->
            listViewModel?.let {
                // The group's isMultiChoice flag is passed along, so the parent can treat
                // single-choice and multi-choice groups differently for the same child.
                it.getOnTagClick().invoke(menuChild, menuGroup.isMultiChoice)
                refreshTagDependentUi()
            }
        }
    }

    /**
     * Does nothing while listViewModel is null. Otherwise it passes the typed min/max (either may
     * be null) to the parent, then bumps sizeTagLiveData.
     */
    private val sizeChangeHandler: (Int?, Int?) -> Unit by lazy {
        { minSize, maxSize ->
            listViewModel?.let {
                it.getOnSizeTagChanged().invoke(minSize, maxSize)
                // An unset counter counts as 0, so the first change posts 1.
                val value = sizeTagLiveData.value ?: 0
                sizeTagLiveData.postValue(value + 1)
            }
        }
    }

    /**
     * 刷新依赖标签状态的 UI
     */
    private fun refreshTagDependentUi() {
        val value = refreshCounter.value ?: 0
        refreshCounter.postValue(value + 1)
    }

    /**
     * 构建菜单组的 adapter 列表
     */
    private fun buildGroupList(
        menuGroupModel: MenuGroupModel,
        isSizeCategory: Boolean = false
    ): List<DelegateAdapter.Adapter<*>> {
        // Depends on listViewModel being non-null, which loadData checks before it calls this. The
        // grid uses 5 columns.
        return buildGroupAdapters(
            menuGroupModel = menuGroupModel,
            isSizeCategory = isSizeCategory,
            spanCount = 5,
            getTagSelectStatus = listViewModel!!.getTagSelectStatus(),
            onTagClick = onTagClickHandler
        )
    }

    /**
     * 加载默认筛选数据
     */
    fun loadData() {
        viewModelScope.launchSimple(
            {
                // Without a parent, no selection state can be read, so the whole build is
                // abandoned before any adapter is created.
                if (listViewModel == null) {
                    throw EmptyException(null)
                }
                val list = mutableListOf<DelegateAdapter.Adapter<*>>()

                // 评分
                findMenuGroup("Rate")?.let {
                    // selectedKeys is a set, so calling loadData again does not duplicate keys.
                    // Keys are never removed, though.
                    selectedKeys.add("Rate")
                    list.addAll(buildGroupList(it))
                }

                // 语言
                findMenuGroup("Language")?.let {
                    selectedKeys.add("Language")
                    list.addAll(buildGroupList(it))
                }

                // 大小
                buildSizeMenuGroup()?.let {
                    // The size group records two keys, matching the minSize/maxSize entries that
                    // buildSizeMenuGroup puts in each child's tagKeyValue.
                    selectedKeys.add("minSize")
                    selectedKeys.add("maxSize")
                    list.addAll(buildGroupList(it, true))
                    // The free-form size input goes directly below the size preset grid and reads
                    // the current range from the parent through the supplied function.
                    list.add(buildSizeInputAdapter(listViewModel!!.getCurrentSizeTag(), sizeChangeHandler))
                }

                // 模拟器其他
                findMenuGroup("EmuOther")?.let {
                    selectedKeys.add("EmuOther")
                    list.addAll(buildGroupList(it))
                }

                // 底部按钮
                list.add(
                    CategoryFooterAdapter(
                        onResetListener = { resetFilters() },
                        onConfirmListener = { applyFilters() }
                    )
                )

                // postValue is used because this block runs on Dispatchers.IO rather than the main
                // thread.
                adapters.postValue(list)
            },
            onError = { it.printStackTrace() },
            blockContext = Dispatchers.IO
        )
    }

    /**
     * 重置默认筛选
     */
    fun resetFilters() {
        listViewModel?.resetFilters()
        refreshTagDependentUi()
        // Size observers are bumped as well, so the size input re-reads the range after the reset.
        sizeTagLiveData.postValue((sizeTagLiveData.value ?: 0) + 1)
    }

    /**
     * 应用筛选条件
     */
    fun applyFilters() {
        // Only the keys of groups that actually loaded are submitted.
        listViewModel?.submitFilter(selectedKeys)
        refreshTagDependentUi()
    }

    companion object {
        /**
         * Returns exactly two adapters, a title and then the tag grid. For the size group,
         * isBottomView is false, since the size input adapter follows the grid.
         */
        fun buildGroupAdapters(
            menuGroupModel: MenuGroupModel,
            isSizeCategory: Boolean,
            spanCount: Int,
            getTagSelectStatus: (MenuChildModel, Boolean) -> Boolean,
            onTagClick: (MenuChildModel, MenuGroupModel) -> Unit
        ): List<DelegateAdapter.Adapter<*>> {
            val groupList = mutableListOf<DelegateAdapter.Adapter<*>>()
            groupList.add(CategoryGroupTitleAdapter(menuGroupModel.title.orEmpty()))
            groupList.add(
                ListFilterMenuAdapter(
                    menuGroupModel = menuGroupModel,
                    isBottomView = !isSizeCategory,
                    mSpanCount = spanCount,
                    getTagSelectStatus = getTagSelectStatus,
                    onTagClick = onTagClick
                )
            )
            return groupList
        }

        fun buildSizeInputAdapter(
            currentSizeTag: () -> Pair<Int?, Int?>,
            onSizeChanged: (Int?, Int?) -> Unit
        ): DelegateAdapter.Adapter<*> {
            return ListFilterSizeInputAdapter(currentSizeTag, onSizeChanged)
        }

        fun findMenuGroup(typeCode: String): MenuGroupModel? {
            val menuGroup = MenuCatalog.buildMenuGroup(typeCode) ?: return null
            // For EmuOther, the code drops any child whose value under that key equals the catalog
            // cover code, and makes the group multi-choice. This changes the group object that
            // MenuCatalog returned.
            if (typeCode == "EmuOther") {
                menuGroup.menuList = menuGroup.menuList
                    ?.filterNot { item ->
                        item.tagKeyValue?.get(typeCode) == MenuCatalog.getCoverCode()
                    }
                    ?.toMutableList()
                menuGroup.isMultiChoice = true
            }
            return menuGroup
        }

        fun buildSizeMenuGroup(): MenuGroupModel? {
            val minSizes = ModuleGameListDrawerFragment.MIN_SIZE_VALUES
            val maxSizes = ModuleGameListDrawerFragment.MAX_SIZE_VALUES
            val labels = ModuleGameListDrawerFragment.SIZE_LABELS

            // Builds one child per entry in MIN_SIZE_VALUES, reading MAX_SIZE_VALUES and
            // SIZE_LABELS at the same index. For example, index 0 yields name SIZE_LABELS[0] with
            // minSize MIN_SIZE_VALUES[0] and maxSize MAX_SIZE_VALUES[0]. The other two arrays must
            // be at least as long as the first.
            val menuList = minSizes.mapIndexed { index, minSize ->
                com.norvinor.core.common.model.MenuChildModel().apply {
                    name = labels[index]
                    tagKeyValue = linkedMapOf(
                        "minSize" to minSize,
                        "maxSize" to maxSizes[index]
                    )
                }
            }

            // With no size presets, loadData skips both the size grid and the size input.
            if (menuList.isEmpty()) return null

            return MenuGroupModel().apply {
                title = MenuCatalog.getGroupTitle("minSize")
                this.menuList = menuList
            }
        }
    }
}
