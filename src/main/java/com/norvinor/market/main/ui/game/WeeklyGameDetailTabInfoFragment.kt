/*
 * Shows one weekly game recommendation's apps and, below them, other weekly issues for the same
 * platform. newInstance puts the entity into the arguments, and initView reads it back. If the
 * entity is missing, initView closes the host activity. Otherwise it binds the views, lists the
 * entity's apps vertically, then posts a page-1 request. The response goes through
 * fillRecommendView. That method either hides the recommend section or shows it as a horizontal
 * list and points the "more" button at the full list.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.data.entity.WeeklyGameRecommendListEntity
import com.norvinor.market.databinding.FragmentWeeklyGameDetailTabInfoBinding
import com.norvinor.market.ui.activity.WeeklyGameRecommendListActivity
import com.norvinor.market.ui.adapter.WeeklyGameRecommendAppAdapter
import com.norvinor.market.ui.adapter.WeeklyGameRecommendSmallAdapter
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory

/**
 * 一周游戏详情信息 Fragment
 */
class WeeklyGameDetailTabInfoFragment : BaseBehaviorFragment() {

    /**
     * 一周游戏对象
     */
    private var detailModel: WeeklyGameRecommendEntity? = null

    /**
     * 视图绑定
     */
    private lateinit var binding: FragmentWeeklyGameDetailTabInfoBinding

    /**
     * The argument key here must match the one initView reads.
     */
    companion object {
        fun newInstance(entity: WeeklyGameRecommendEntity): WeeklyGameDetailTabInfoFragment {
            val fragment = WeeklyGameDetailTabInfoFragment()
            val args = Bundle()
            args.putSerializable("ARG_PARAM_DETAIL_MODEL", entity)
            fragment.arguments = args
            return fragment
        }
    }

    //region =============================== View 初始化 ===================================

    override fun getLayoutId(): Int {
        return R.layout.fragment_weekly_game_detail_tab_info
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // A missing argument or bundle leaves detailModel null, which the next check handles.
            detailModel =
                this.getSerializable("ARG_PARAM_DETAIL_MODEL") as WeeklyGameRecommendEntity?
        }
        // Returning before binding is assigned also skips both list setups and the network
        // request.
        if (detailModel == null) {
            NormalUtil.showToast(hostContext, "信息错误，请重试")
            activity?.finish()
            return
        }

        binding = FragmentWeeklyGameDetailTabInfoBinding.bind(view)
        // By default "more" just closes the page; fillRecommendView replaces this listener once
        // other issues exist to link to.
        binding.moreLayout.setOnClickListener { activity?.finish() }

        // Both calls use binding, so they must come after it is assigned above.
        setupAppRecycler()
        requestRecommendData()
    }

    //endregion

    //region =============================== RecyclerView 配置 ===================================

    /**
     * 游戏列表 RecyclerView 配置
     */
    private fun setupAppRecycler() {
        binding.appRecyclerView.layoutManager =
            LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false)
        val adapter = WeeklyGameRecommendAppAdapter()
        adapter.bindToRecyclerView(binding.appRecyclerView)
        // The entity's own data list fills the vertical list; a null list is passed through
        // unchanged.
        adapter.setNewData(detailModel?.data)
    }

    /**
     * 请求其他一周游戏推荐数据
     */
    private fun requestRecommendData() {
        // With no context the request is skipped, and the recommend section keeps its layout
        // default visibility.
        val context = context ?: return

        // Only the first page is requested, filtered by the current entity's platform, with 1 as
        // the fallback.
        HttpRequestFactory.createPostRequest("gameHomeUrl/App/WeekGameList.aspx", context)
            .params("Page", 1)
            .params("Platform", detailModel?.platform ?: 1)
            .execute(object : BaseBodyCallback<WeeklyGameRecommendListEntity>() {
                override fun onSuccess(data: BaseBodyEntity<WeeklyGameRecommendListEntity>) {
                    data.body?.let { res ->
                        res.data?.let {
                            // An empty page hides the recommend section.
                            if (it.isEmpty()) {
                                fillRecommendView(null)
                                return@let
                            }
                            // 排除当前详情中的这一期
                            val list = ArrayList<WeeklyGameRecommendEntity>()
                            // Example: if the page holds ids 5, 6 and 7 and the current issue is
                            // 6, the list gets 5 and 7. If the page holds only issue 6, the list
                            // is empty and the section is hidden.
                            for (item in it) {
                                if (item.id != detailModel?.id) {
                                    list.add(item)
                                }
                            }
                            fillRecommendView(list)
                        } ?: fillRecommendView(null)
                    } ?: fillRecommendView(null)
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    data: BaseBodyEntity<WeeklyGameRecommendListEntity>?
                ) {
                    // Every call to onResult hides the recommend section, whatever the code or
                    // message.
                    fillRecommendView(null)
                }

                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): WeeklyGameRecommendListEntity? {
                    // The parsed object is turned back into a JSON string and mapped onto the list
                    // entity with JsonUtils; a null string gives a null result.
                    val json = parseObject.toJSONString() ?: return null
                    return JsonUtils.fromJson(json, WeeklyGameRecommendListEntity::class.java)
                }

            })
    }


    /**
     * 填充推荐游戏 RecyclerView
     */
    private fun fillRecommendView(list: List<WeeklyGameRecommendEntity>?) {
        // Null and empty lists both hide the section and leave the earlier "more" listener, which
        // closes the page, in place.
        if (list.isNullOrEmpty()) {
            binding.recommendParentView.visibility = View.GONE
            return
        }
        binding.recommendParentView.visibility = View.VISIBLE
        // Only a non-empty list switches "more" to opening the full list for this platform.
        binding.moreLayout.setOnClickListener {
            WeeklyGameRecommendListActivity.startActivity(requireContext(), detailModel?.platform ?: 1)
        }
        // Each call builds a new adapter and layout manager.
        val adapter = WeeklyGameRecommendSmallAdapter()
        binding.recommendRecyclerView.layoutManager =
            LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        adapter.bindToRecyclerView(binding.recommendRecyclerView)
        adapter.setNewData(list)
        // The tapped position is looked up in the adapter's current data, and that item's id opens
        // its own detail page.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            WeeklyGameRecommendDetailActivity.startActivity(requireContext(), item.id)
        }
    }

    //endregion
}
