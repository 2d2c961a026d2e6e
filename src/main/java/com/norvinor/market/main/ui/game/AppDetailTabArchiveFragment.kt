/*
 * Shows a paged, sortable list of shared save archives for one app inside a tab. initView reads
 * the AppModel from the arguments and builds the recycler view, the sort header and the item
 * adapter. onFirstLoad then requests the first page. A load-more event or a sort click runs
 * loadArchives again, reading the shared pageNumber and sortType fields. onVisibleResume watches a
 * version code from the view model, which changes both the header labels and the sort key sent for
 * the "current" button. Each response either replaces or extends the adapter data and sets the
 * load-more state.
 */
package com.norvinor.market.main.ui.game

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcLayoutListWithSwipeBinding
import com.norvinor.market.databinding.ItemAppDetailArchiveListBinding
import com.norvinor.market.databinding.ItemAppDetailArchiveListSortHeadBinding
import com.norvinor.market.main.ui.archive.ArchiveDetailActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net2.HttpRequestFactory

class AppDetailTabArchiveFragment : BaseBindingBehaviorFragment<AbcLayoutListWithSwipeBinding>() {

    private var appModel: AppModel? = null

    private lateinit var mViewModel: AppDetailArchiveViewModel
    private var headBinding: ItemAppDetailArchiveListSortHeadBinding? = null
    private var adapter: BaseQuickAdapter<GameArchiveEntity, BaseViewHolder>? = null

    /**
     * One-based page index. Sort clicks reset it to 1, load-more raises it before the request, and
     * a failed later page lowers it back.
     */
    private var pageNumber = 1
    private var pageSize = 10

    /**
     * Indexed by sortType: 0 "canUse", 1 "download", 2 "reward", 3 "reply", 4 "new". The favorite
     * button (type 3) therefore sends "reply".
     */
    private var sortKeys = arrayListOf("canUse", "download", "reward", "reply", "new")

    /**
     * Type 4 is the start state. No header button sets it, so no button is highlighted until the
     * user picks one.
     */
    private var sortType: Int = 4

    /**
     * -1 means no version is known yet. The versionCode observer in onVisibleResume replaces it.
     */
    private var archiveVersionCode = -1

    /**
     * All four sort handlers follow the same order: set the type, repaint the header, go back to
     * page 1, then reload. Because the page is reset, loadArchives clears the old list.
     */
    private fun onSortCurrentClick(headBinding: ItemAppDetailArchiveListSortHeadBinding, v: View) {
        this.sortType = 0
        updateSortView(headBinding)
        this.pageNumber = 1
        loadArchives()
    }

    private fun onSortHotDownloadClick(headBinding: ItemAppDetailArchiveListSortHeadBinding, v: View) {
        this.sortType = 1
        updateSortView(headBinding)
        this.pageNumber = 1
        loadArchives()
    }

    private fun onSortMostRewardClick(headBinding: ItemAppDetailArchiveListSortHeadBinding, v: View) {
        this.sortType = 2
        updateSortView(headBinding)
        this.pageNumber = 1
        loadArchives()
    }

    private fun onSortHotFavoriteClick(headBinding: ItemAppDetailArchiveListSortHeadBinding, v: View) {
        this.sortType = 3
        updateSortView(headBinding)
        this.pageNumber = 1
        loadArchives()
    }

    /**
     * The page is raised before the request, so onResult can roll it back and a retry asks for the
     * same page.
     */
    private fun onLoadMore() {
        this.pageNumber++
        loadArchives()
    }

    /**
     * A first-page load clears the adapter and shows the loading state. Example: sortType 0 with
     * version -1 sends "new", while sortType 0 with version 12 sends "canUse" and SaveVersion 12.
     * EmuId falls back to 0 when no AppModel was passed.
     */
    private fun loadArchives() {
        if (pageNumber <= 1) {
            adapter?.setNewData(null)
            binding?.swipeRefreshPagerLayout?.showLoading()
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/SaveShareList.aspx", hostContext)
            .D("EmuId", appModel?.appId ?: 0L)
            .C("Page", pageNumber)
            .C("PageSize", pageSize)
            // Without a known archive version the "current" sort falls back to the newest uploads
            .E("Sort", if (sortType == 0 && this.archiveVersionCode == -1) sortKeys[4] else sortKeys[sortType])
            .C("SaveVersion", this.archiveVersionCode)
            .d(object : BaseBodyCallback<List<GameArchiveEntity>>() {
                // Turns the body's data node back into a JSON string and parses it as a list. A
                // missing data node gives a null body.
                override fun parseData(
                    data: com.alibaba.fastjson.JSON?,
                    parseObject: com.alibaba.fastjson.JSONObject
                ): List<GameArchiveEntity>? {
                    return data?.toJSONString()?.let { str ->
                        JsonUtils.fromJsonList(str, GameArchiveEntity::class.java)
                    }
                }

                // Failure path, also reached from onSuccess when the code is not 0. It shows the
                // server message or a default text and hides the loading state. For a later page
                // it lowers pageNumber and marks load-more as failed. A failed first page leaves
                // the list that loadArchives already cleared.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<GameArchiveEntity>>?
                ) {
                    NormalUtil.showToast(hostContext, message ?: "加载存档信息失败")
                    binding?.swipeRefreshPagerLayout?.showSuccess()
                    if (pageNumber > 1) {
                        pageNumber--
                        adapter?.loadMoreFail()
                    }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<GameArchiveEntity>>) {
                    // If the view has been destroyed, the binding is null and the response is
                    // dropped.
                    val swipeLayout = binding?.swipeRefreshPagerLayout ?: return
                    if (bodyEntity.code == 0) {
                        bodyEntity.body.let { datas ->
                            var isEnd = datas.isNullOrEmpty() || datas.size < pageSize
                            // The first page replaces all rows, and an empty first page shows the
                            // empty tip instead of the list.
                            if (pageNumber == 1) {
                                adapter?.setNewData(datas)
                                if (datas.isNullOrEmpty()) {
                                    swipeLayout.showEmptyTip("暂无存档")
                                } else {
                                    swipeLayout.showSuccess()
                                }
                            } else {
                                // A later page is only appended when it has rows, but the end
                                // state below is still updated either way.
                                if (!datas.isNullOrEmpty()) {
                                    adapter?.addData(datas)
                                }
                                swipeLayout.showSuccess()
                            }
                            // Load-more is turned off once the end is reached, so onLoadMore is
                            // not fired again for this sort.
                            adapter?.setEnableLoadMore(isEnd.not())
                            if (isEnd) {
                                adapter?.loadMoreEnd()
                            } else {
                                adapter?.loadMoreComplete()
                            }
                        }
                    } else {
                        // A non-zero code is handled as a failure, using the server's code and
                        // message.
                        onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                    }
                }
            })
    }

    /**
     * Runs on the main dispatcher in the view lifecycle scope. The label of the first button
     * depends on whether a version code is known. Only one of types 0 to 3 is highlighted, and
     * type 4 highlights none.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSortView(headBinding: ItemAppDetailArchiveListSortHeadBinding) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (archiveVersionCode != -1) {
                headBinding.sortCurrentTitleView.text = "当前可用"
                headBinding.sortCurrentSubtitleView.text = "Available"
            } else {
                headBinding.sortCurrentTitleView.text = "最新上传"
                headBinding.sortCurrentSubtitleView.text = "Upload"
            }

            val selectBackground = GradientDrawable().apply {
                setColor(this@launch.getColorCompat(R.color.color_tag_on))
                cornerRadius = this@launch.getDimensionFloat(R.dimen.dp_10)
            }
            val unSelectBackground = GradientDrawable().apply {
                setColor(this@launch.getColorCompat(R.color.color_surface))
                cornerRadius = this@launch.getDimensionFloat(R.dimen.dp_10)
            }
            val selectTextColor = getColorCompat(R.color.color_filter_on)
            val unSelectTextColor = getColorCompat(R.color.color_on_surface)

            // The one unselected drawable is set as the background of every unselected layout.
            headBinding.sortCurrentLayout.background =
                if (sortType == 0) selectBackground else unSelectBackground
            headBinding.sortCurrentTitleView.setTextColor(if (sortType == 0) selectTextColor else unSelectTextColor)
            headBinding.sortHotDownloadLayout.background =
                if (sortType == 1) selectBackground else unSelectBackground
            headBinding.sortHotDownloadTitleView.setTextColor(if (sortType == 1) selectTextColor else unSelectTextColor)
            headBinding.sortMostRewardLayout.background =
                if (sortType == 2) selectBackground else unSelectBackground
            headBinding.sortMostRewardTitleView.setTextColor(if (sortType == 2) selectTextColor else unSelectTextColor)
            headBinding.sortHotFavoriteLayout.background =
                if (sortType == 3) selectBackground else unSelectBackground
            headBinding.sortHotFavoriteTitleView.setTextColor(if (sortType == 3) selectTextColor else unSelectTextColor)
        }
    }

    /**
     * Each visible resume gets the view model and asks it for the version of model.classType. A
     * new version only repaints the header; the list shown is not reloaded, so the new value only
     * applies to the next request.
     */
    override fun onVisibleResume() {
        super.onVisibleResume()
        mViewModel = ViewModelProvider(this)[AppDetailArchiveViewModel::class.java]
        mViewModel.versionCode.observe(this) { archiveVersionCode ->
            this.archiveVersionCode = archiveVersionCode
            headBinding?.let { updateSortView(it) }
        }
        appModel?.let { model ->
            mViewModel.loadArchiveVersion(model.classType, -1)
        }
    }

    /**
     * Returns the list to the top the first time the tab becomes visible.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Reads the model under the same key that create stores it.
        this.arguments?.let { args ->
            this.appModel =
                args.getSerializable("arg.param.app.model.name") as AppModel?
        }

        binding?.recyclerView?.let { recyclerView ->
            recyclerView.setVerticalLayout()
            recyclerView.addItemDecoration(
                SuperOffsetDecoration.Builder()
                    .setMainEdgeSpaceAllRes(R.dimen.dp_15)
                    .setMainAxisSpaceRes(R.dimen.dp_15)
                    .setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                    .build()
            )

            // Inflated against the recycler view without attaching it, so its layout params fit
            // the list. It is added as the adapter header below.
            this.headBinding =
                ItemAppDetailArchiveListSortHeadBinding.inflate(layoutInflater, recyclerView, false)
            this.adapter = object :
                BaseQuickAdapter<GameArchiveEntity, BaseViewHolder>(R.layout.item_app_detail_archive_list) {

                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: BaseViewHolder,
                    archiveEntity: GameArchiveEntity?
                ) {
                    if (archiveEntity == null) {
                        return
                    }
                    // Binds to the recycled item view each time, so every field and listener is
                    // reset for the current entity.
                    val itemBinding = ItemAppDetailArchiveListBinding.bind(holder.itemView)
                    itemBinding.dateView.text =
                        DateUtils.formatRelativeTime(archiveEntity.postDate)
                    // The share action runs only while the fragment has an activity, because it
                    // needs that activity's fragment manager.
                    itemBinding.downloadView.setOnClickListener {
                        activity?.let { activity ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                EmulatorUtil.getInstance()
                                    .goEmulatorShareArchive(
                                        mContext,
                                        archiveEntity,
                                        activity.supportFragmentManager
                                    )
                            }
                        }
                    }
                    itemBinding.titleView.text = archiveEntity.title
                    itemBinding.descriptionView.text = archiveEntity.description
                    itemBinding.saveVersionView.text = "" + archiveEntity.archiveVersionCode
                    itemBinding.replyCountView.text =
                        StringUtil.formatLargeCount(archiveEntity.replyCount)
                    itemBinding.downloadCountView.text =
                        StringUtil.formatLargeCount(archiveEntity.downloadCount)

                    // A tap anywhere else on the row opens the detail screen for that entity.
                    holder.itemView.setOnClickListener {
                        ArchiveDetailActivity.startActivity(
                            mContext,
                            archiveEntity
                        )
                    }
                }

            }.apply {
                // Keeps the sort header visible while the empty view is shown.
                this.setHeaderAndEmpty(true)
                headBinding?.let { headBinding ->
                    headBinding.sortCurrentLayout.setOnClickListener { v ->
                        onSortCurrentClick(headBinding, v)
                    }
                    headBinding.sortHotDownloadLayout.setOnClickListener { v ->
                        onSortHotDownloadClick(headBinding, v)
                    }
                    headBinding.sortMostRewardLayout.setOnClickListener { v ->
                        onSortMostRewardClick(headBinding, v)
                    }
                    headBinding.sortHotFavoriteLayout.setOnClickListener { v ->
                        onSortHotFavoriteClick(headBinding, v)
                    }
                    // Resets the type so the header starts with nothing highlighted and the first
                    // request sends "new".
                    this@AppDetailTabArchiveFragment.sortType = 4
                    updateSortView(headBinding)
                    setHeaderView(headBinding.root)
                    // The header is set before the adapter is bound, and the load-more listener is
                    // tied to the same recycler view.
                    bindToRecyclerView(recyclerView)
                    this.setOnLoadMoreListener({
                        onLoadMore()
                    }, recyclerView)
                }
            }
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Loads page 1 with the sort state set in initView.
        loadArchives()
    }

    companion object {
        /**
         * Stores the model under the key initView reads back.
         */
        fun create(appModel: AppModel): AppDetailTabArchiveFragment {
            val fragment = AppDetailTabArchiveFragment()
            val args = Bundle()
            args.putSerializable("arg.param.app.model.name", appModel)
            fragment.arguments = args
            return fragment
        }
    }
}
