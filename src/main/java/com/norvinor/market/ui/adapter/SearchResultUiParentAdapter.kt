/*
 * Renders the search result page as a list of module rows, one per ModuleStyleEntity, where the
 * entity's item type decides which inner list fills the row. All six handled types share one
 * layout that holds a header and a horizontal RecyclerView, and any other type gets a fallback
 * layout in onCreateDefViewHolder. convert binds the header first and then builds a fresh child
 * adapter for the row's data. Except for users, each child adapter's item clicks open a detail
 * screen or jump through JumpTypeUtil. The header's more button maps the row type to a
 * SearchClassType and reports it through the callback registered with setTypeClickCallback.
 */
package com.norvinor.market.ui.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemSearchResultUiParentBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.search.SearchClassType
import com.norvinor.market.main.ui.sharing.SharingDetailActivity
import com.norvinor.market.ui.activity.ArticleDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.util.JumpTypeUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The adapter starts with no data.
 */
class SearchResultUiParentAdapter : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>(null) {
    companion object {}


    /**
     * This stays null until setTypeClickCallback is called, and until then tapping the more button
     * does nothing.
     */
    private var typeClickCallback: ((type: SearchClassType) -> Unit)? = null

    /**
     * Each supported type is registered against the same parent layout; this list has to match the
     * set checked in onCreateDefViewHolder and the branches in convert and onMoreClick.
     */
    init {
        addItemType(4, R.layout.item_search_result_ui_parent)
        addItemType(16, R.layout.item_search_result_ui_parent)
        addItemType(22, R.layout.item_search_result_ui_parent)
        addItemType(23, R.layout.item_search_result_ui_parent)
        addItemType(27, R.layout.item_search_result_ui_parent)
        addItemType(21, R.layout.item_search_result_ui_parent)
    }

    /**
     * 初始化推荐文章列表
     */
    private fun initArticleList(binding: ItemSearchResultUiParentBinding, item: ModuleStyleEntity) {
        val dataList = item.dataArticle
        // An empty article list hides the whole row, header included, even though bindHeader has
        // already run.
        if (dataList.isEmpty()) {
            binding.root.setGone()
            return
        }
        binding.root.setVisible()
        // 初始化RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        // 初始化Adapter
        val adapter = SearchResultUiArticleListAdapter(dataList)
        adapter.bindToRecyclerView(recyclerView)
        // The position comes from the child adapter, so the item is read back from that same
        // adapter's data.
        adapter.setOnItemClickListener { _, _, position ->
            onArticleItemClick(adapter = adapter, position = position)
        }
    }

    /**
     * 文章列表项点击事件
     */
    private fun onArticleItemClick(
        adapter: SearchResultUiArticleListAdapter,
        position: Int
    ) {
        // If getItem gives null, the click ends without navigation.
        val item = adapter.getItem(position) ?: return
        val intent = Intent(mContext, ArticleDetailActivity::class.java)
        // The article id is passed under the key "id".
        intent.putExtra("id", item.articleId)
        mContext.startActivity(intent)
    }

    /**
     * 初始化标题栏
     */
    private fun bindHeader(
        binding: ItemSearchResultUiParentBinding,
        item: ModuleStyleEntity
    ) {
        // The header row appears when at least one of title, subtitle or button is present. For
        // example, with title null, subtitle "" and a button set, rlTitle is visible, both text
        // views are gone and moreView is shown and clickable.
        if (!item.title.isNullOrEmpty() || !item.subtitle.isNullOrEmpty() || item.button != null) {
            // 显示标题栏
            binding.rlTitle.setVisible()
            if (item.title.isNullOrEmpty()) {
                binding.myCategoryTipText.setGone()
            } else {
                binding.myCategoryTipText.setVisible()
                binding.myCategoryTipText.text = item.title
            }
            if (item.subtitle.isNullOrEmpty()) {
                binding.myCategoryDesText.setGone()
            } else {
                binding.myCategoryDesText.setVisible()
                binding.myCategoryDesText.text = item.subtitle
            }
            if (item.button == null) {
                binding.moreView.setGone()
            } else {
                binding.moreView.setVisible()
                // The listener is replaced on each bind and captures the current item, so a
                // recycled row reports its new type.
                binding.moreView.setOnClickListener {
                    onMoreClick(item = item, view = it)
                }
            }
        } else {
            // 隐藏标题栏
            binding.rlTitle.setGone()
        }
    }

    /**
     * 更多按钮点击事件
     */
    private fun onMoreClick(
        item: ModuleStyleEntity,
        view: View
    ) {
        // This uses the entity's itemType, the same value that picked the layout; any type that is
        // not mapped yields SearchClassType.DEFAULT.
        val searchType = when (item.itemType) {
            // 原生游戏
            4 -> SearchClassType.NATIVE
            // 模拟器游戏
            16 -> SearchClassType.EMULATOR
            // 模拟器游戏分享
            27 -> SearchClassType.SHARING
            // 话题
            21 -> SearchClassType.TOPIC
            // 用户
            22 -> SearchClassType.USERS
            // 论坛文章
            23 -> SearchClassType.ARTICLE
            // 其他
            else -> SearchClassType.DEFAULT
        }
        typeClickCallback?.invoke(searchType)
    }

    /**
     * 初始化分享内容列表
     */
    private fun initSharingList(binding: ItemSearchResultUiParentBinding, item: ModuleStyleEntity) {
        val dataList = item.dataSharing
        if (dataList.isEmpty()) {
            binding.root.setGone()
            return
        }
        binding.root.setVisible()
        // 初始化RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHorizontalLayout()
        // 初始化Adapter
        val adapter = SearchResultUiSharingListAdapter()
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(dataList)
        adapter.setOnItemClickListener { _, _, position ->
            onSharingItemClick(adapter = adapter, position = position)
        }
    }

    /**
     * 分享内容列表项点击事件
     */
    private fun onSharingItemClick(
        adapter: SearchResultUiSharingListAdapter,
        position: Int
    ) {
        val item = adapter.getItem(position) ?: return
        SharingDetailActivity.startActivity(mContext, item.id)
    }

    /**
     * 初始化标准列表（原生及模拟器）
     */
    private fun initStandardList(binding: ItemSearchResultUiParentBinding, item: ModuleStyleEntity, isEmu: Boolean) {
        // 获取数据
        val dataList = if (isEmu) {
            // Type 16 rows read emuGameData and type 4 rows read data; both lists are wrapped the
            // same way below.
            item.emuGameData
        } else {
            item.data
        }
        if (dataList.isEmpty()) {
            binding.root.setGone()
            return
        }
        binding.root.setVisible()
        // 初始化数据
        val itemList = mutableListOf<ModuleItemModel>()
        dataList.forEach { viewData ->
            val moduleItemModel = ModuleItemModel().apply {
                this.viewData = viewData
                sort = 0
                moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_TRANSPARENT_VIEW_TYPE
            }
            itemList.add(moduleItemModel)
        }
        // 初始化RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        // 初始化Adapter
        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(itemList)
        adapter.setOnItemClickListener { _, _, position ->
            onStandardItemClick(adapter = adapter, position = position)
        }
    }

    /**
     * 标准列表项点击事件
     */
    private fun onStandardItemClick(
        adapter: ModuleStyleListItemAdapter,
        position: Int
    ) {
        // Any exception during lookup or navigation is printed and not rethrown.
        try {
            val item = adapter.getItem(position)
            val viewData = item?.viewData
            // Only AppModel entries navigate, and any other view data leaves the click with no
            // effect.
            val model = if (viewData is AppModel) {
                viewData
            } else {
                null
            }
            // 按应用ID及平台跳转
            if (model != null) {
                // Navigation is keyed on the model's appId and platform.
                JumpTypeUtil.jumpByJumpId(mContext, model.appId, model.platform)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 初始化话题
     */
    private fun initTopicList(binding: ItemSearchResultUiParentBinding, item: ModuleStyleEntity) {
        val dataList = item.dataTopic
        if (dataList.isEmpty()) {
            binding.root.setGone()
            return
        }
        binding.root.setVisible()
        // 初始化RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHorizontalLayout()
        // 初始化Adapter
        val adapter = SearchResultUiTopicListAdapter()
        // Here the data and listener are set before bindToRecyclerView, in the reverse order from
        // the other lists.
        adapter.setNewData(dataList)
        adapter.setOnItemClickListener { _, _, position ->
            onTopicItemClick(adapter = adapter, position = position)
        }
        adapter.bindToRecyclerView(recyclerView)
    }

    /**
     * 话题列表项点击事件
     */
    private fun onTopicItemClick(
        adapter: SearchResultUiTopicListAdapter,
        position: Int
    ) {
        val item = adapter.getItem(position) ?: return
        TopicDetailActivity.startActivity(mContext, item.topicId)
    }

    /**
     * 初始化用户列表
     */
    private fun initUserList(binding: ItemSearchResultUiParentBinding, item: ModuleStyleEntity) {
        val dataList = item.dataUser
        if (dataList.isEmpty()) {
            binding.root.setGone()
            return
        }
        binding.root.setVisible()
        // 初始化RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHorizontalLayout()
        // 初始化Adapter
        val adapter = SearchResultUiUserListAdapter(mContext, dataList)
        adapter.bindToRecyclerView(recyclerView)
    }

    override fun convert(helper: BaseViewHolder, item: ModuleStyleEntity?) {
        // 数据模型为空
        if (item == null) return
        // If bind throws, for example on an item view that is not the parent layout, the row is
        // left as it was inflated.
        val binding = try {
            ItemSearchResultUiParentBinding.bind(helper.itemView)
        } catch (e: Exception) {
            null
        } ?: return
        // 注册标题栏
        try {
            // Header failures are printed and do not stop the content below from binding.
            bindHeader(binding = binding, item = item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 初始化内容
        when (helper.itemViewType) {
            // 原生游戏
            4 -> initStandardList(binding = binding, item = item, isEmu = false)
            // 模拟器游戏
            16 -> initStandardList(binding = binding, item = item, isEmu = true)
            // 分享的内容
            27 -> initSharingList(binding = binding, item = item)
            // 话题
            21 -> initTopicList(binding = binding, item = item)
            // 用户
            22 -> initUserList(binding = binding, item = item)
            // 论坛文章
            23 -> initArticleList(binding = binding, item = item)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder? {
        // 是否支持的布局
        return if (viewType in intArrayOf(4, 16, 21, 22, 23, 27)) {
            super.onCreateDefViewHolder(parent, viewType)
        } else {
            createBaseViewHolder(parent, R.layout.view_unsupport)
        }
    }

    /**
     * 设置点击事件
     */
    fun setTypeClickCallback(callback: (type: SearchClassType) -> Unit) {
        // This replaces any earlier callback, because only one listener is held.
        typeClickCallback = callback
    }

}
