/*
 * Shows a fixed list of goods, passed in through the arguments, as a two-column grid without any
 * network loading. onCreate reads the list under "DATA", initView caches the host activity and
 * sets up the RecyclerView, and onLazyLoad builds an adapter over that list. The arguments must
 * carry the list, because data is lateinit and setupAdapter reads it.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GoodsEntity
import com.norvinor.market.ui.activity.GoodsListActivity
import com.norvinor.market.ui.adapter.GoodsListAdapter
import com.norvinor.market.util.ui.activity.BaseLazyFragment
import density.DensityUtils

/**
 * 商品列表 Fragment，渲染商品卡片列表。
 *
 * 在 App 中的角色：
 * - GoodsListActivity 的 Tab 页面
 * - 直接展示通过参数传入的商品数据集合
 *
 * 核心方法：
 * - initViews：初始化列表和网格样式
 * - setupAdapter：绑定商品适配器
 *
 * 关键依赖：
 * - [GoodsListAdapter]：渲染商品卡片
 * - [GoodListGridLayoutManager]：双列网格布局
 */
class GoodListFragment : BaseLazyFragment() {
    /**
     * Cached on the first initView. The nullable cast throws if the host is some other activity
     * type.
     */
    private var activity: GoodsListActivity? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshPagerLayout
    private lateinit var recyclerView: RecyclerView
    private var adapter: GoodsListAdapter? = null

    private lateinit var data: ArrayList<GoodsEntity>

    private fun initViews(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPagerLayout)
        // Refresh would rebuild the adapter, but the gesture is turned off on the next line.
        swipeRefreshLayout.setOnRefreshListener { setupAdapter() }
        swipeRefreshLayout.isEnabled = false

        recyclerView = view.findViewById(R.id.recyclerView)
        val layoutManager = GoodListGridLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        // With the grid manager refusing vertical scrolling, the RecyclerView does not scroll
        // vertically by itself.
        recyclerView.isNestedScrollingEnabled = false
        val itemDecoration = SuperOffsetDecoration.Builder().setCrossAxisSpaceRes(R.dimen.dp_10).build()
        recyclerView.addItemDecoration(itemDecoration)
        val offset = DensityUtils.dp2px(15f)
        // 15dp of padding on the left, right and bottom, and none on top.
        recyclerView.setPadding(offset, 0, offset, offset)

    }


    override fun onLazyLoad() {
        setupAdapter()
    }

    fun setupAdapter() {
        // A new adapter is created on each call over the same data list.
        adapter = GoodsListAdapter(data, 0)
        adapter!!.bindToRecyclerView(recyclerView)
    }

    override fun getLayoutId(): Int {
        return R.layout.abc_layout_list_with_swipe
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            data = arguments?.getSerializable("DATA") as ArrayList<GoodsEntity>
        }
    }

    override fun initView(view: View) {
        if (activity == null) {
            activity = getActivity() as GoodsListActivity?
        }
        initViews(view)
    }

    companion object
}
