/*
 * Shows one save-state entry: an author and details header, a card for the linked game, and a
 * paged list of replies below. On startup, initView attaches the reply adapter and then asks the
 * view model for the detail data and the first reply page. The two LiveData observers set in
 * initDataObserver bind those results to the header, the game card and the adapter. A comment can
 * be posted from the button, from menu id 100 or from a key that normalizes to 100. After a post,
 * the reply list reloads from its first page.
 */
package com.norvinor.market.handheld.ui.savestatedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.AbcEmptyLayoutHandheldBinding
import com.norvinor.market.databinding.HandheldActivitySaveStateDetailBinding
import com.norvinor.market.databinding.HandheldHeaderSaveStateDetailBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.extension.bindRewardRecordAdapter
import com.norvinor.market.handheld.ui.adapter.ReplyAdapter
import com.norvinor.market.handheld.ui.dialog.ImageViewerDialog
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.ui.activity.TopicRewardRecordActivity
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.bindTipView
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.util.getTagList
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import android.text.style.RelativeSizeSpan

class SaveStateDetailActivity : BaseHandheldActivity<SaveStateDetailModel, HandheldActivitySaveStateDetailBinding>() {


    companion object {
        /**
         * Callers must use this method, because the "saveStateId" key has to match the key that
         * the lazy saveStateId reads back.
         */
        fun startActivity(context: Context, saveStateId: Long) {
            context.startActivity(
                Intent(context, SaveStateDetailActivity::class.java)
                    .putExtra("saveStateId", saveStateId)
            )
        }
    }

    /**
     * If the extra is missing, this falls back to 0, and every load and reward-record jump then
     * uses 0 as the id.
     */
    private val saveStateId: Long by lazy {
        intent.getLongExtra("saveStateId", 0)
    }

    /**
     * The header is inflated against replyRv with attachToRoot false, so it gets RecyclerView
     * layout params but is added only as the adapter's header view.
     */
    private val headerBinding: HandheldHeaderSaveStateDetailBinding by lazy {
        HandheldHeaderSaveStateDetailBinding.inflate(
            layoutInflater,
            mBinding.replyRv,
            false
        ).apply {
            rewardTv.setOnClickListener {
            }
            // Tapping the reward-record list opens the full reward history for this entry, typed
            // as TYPE_ARCHIVE.
            rewardRecordRv.setOnClickListener {
                TopicRewardRecordActivity.startActivity(
                    this@SaveStateDetailActivity,
                    TopicRewardRecordActivity.TYPE_ARCHIVE,
                    saveStateId
                )
            }
        }
    }

    /**
     * This is first created when initView assigns it to replyRv. Because it uses headerBinding,
     * that header is built at the same moment, so mBinding must already exist.
     */
    private val replyAdapter: ReplyAdapter by lazy {
        ReplyAdapter().apply {
            // With true, the header stays visible above the empty view when there are no replies,
            // so the save details still show.
            setHeaderAndEmpty(true)
            setHeaderView(headerBinding.root)
            AbcEmptyLayoutHandheldBinding.inflate(layoutInflater, mBinding.replyRv, false).apply {
                tvEmpty.setText("暂无回复")
            }.also {
                setEmptyView(it.root)
            }
            // When the list scrolls near the end, the next page is requested without resetting
            // paging.
            setOnLoadMoreListener({
                loadReplies(false)
            }, mBinding.replyRv)

        }
    }

    /**
     * Only failure is handled here, by turning the load-more footer into its retry state.
     * Successful pages arrive through replyLiveData in initDataObserver.
     */
    private fun loadReplies(isRefresh: Boolean) {
        mViewModel.loadReplyData(isRefresh, saveStateId) {
            replyAdapter.loadMoreFail()
        }
    }


    /**
     * A null game model hides the whole game card. Otherwise every field is rebound, so a repeat
     * call fully refreshes the card.
     */
    private fun bindGameInfo(gameData: AppModel?) {
        if (gameData != null) {
            setVisible(mBinding.gameInfoLayout)
            gameData.let {
                mBinding.gameIconIv.loadAppIcon(it.appIcon)

                // 设置平台标记
                mBinding.gameIconMaskView.setMaskIcon(it.hasCheat, it.tag)

                // 设置游戏名称、副标题
                val sequence = SpannableStringBuilder(it.appName).apply {
                    // Example: appName "Foo" and subtitle "Bar" give "Foo  Bar". start is 3, so
                    // the span covers indices 3 to 8, and the two spaces and the subtitle render
                    // at 0.8 size.
                    if (it.showSubtitle.isNotBlank()) {
                        val start = length
                        append("  ")
                        append(it.showSubtitle)
                        setSpan(RelativeSizeSpan(0.8f), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                mBinding.gameNameTv.text = sequence

                // 设置平台名称、语言
                mBinding.gamePlatformNameTv.text = EmulatorUtil.getInstance()
                    .getEmulatorName(it.classType)

                mBinding.gameTipTv1.bindTipView(it, false)

                // The language tip is hidden when it is null or blank. bindDivider then gets both
                // tip views so the dot can reflect which of them are shown.
                if (it.language.isNullOrBlank()) {
                    setGone(mBinding.gameTipTv2)
                } else {
                    setVisible(mBinding.gameTipTv2)
                    mBinding.gameTipTv2.text = it.language
                }

                mBinding.gameTipDot.bindDivider(mBinding.gameTipTv1, mBinding.gameTipTv2)

                // 设置标签
                mBinding.gameTagRv.bindTags(
                    gameData.getTagList(false),
                    textColorRes = R.color.color_hint_handheld,
                    backgroundColorRes = R.color.color_background_handheld
                )

                mBinding.gameInfoLayout.setOnClickListener { v ->
                    onGameInfoClick(it, v)
                }
            }

        } else {
            setGone(mBinding.gameInfoLayout)
        }
    }

    private fun onGameInfoClick(
        model: AppModel,
        view: View
    ) {
        // Only the app id is used, with a fixed jump type of 2. The view argument is ignored.
        JumpTypeUtil.jumpByJumpId(this, model.appId, 2)
    }


    private fun bindDetail(detailData: GameArchiveEntity) {
        headerBinding.run {
            authorAvatarIcon.loadAvatar(detailData.authorAvatar)
            nickNameTv.text = detailData.authorNickName
            medalRecyclerView.loadMedal(
                detailData.authorMedalIconPath,
                detailData.authorMedalName
            )
            // Produces text such as "1.2万回复丨300下载丨3天前". The exact count and time formats come from
            // StringUtil and DateUtils.
            hintTv.text = "${
                StringUtil.formatLargeCount(detailData.replyCount)
            }回复丨${
                StringUtil.formatLargeCount(detailData.downloadCount)
            }下载丨${
                DateUtils.formatRelativeTime(detailData.postDate)
            }"

            // 打赏记录
            rewardRecordRv.bindRewardRecordAdapter(
                detailData.rewardCount,
                detailData.rewardUserList
            )
            titleTv.text = detailData.title
            saveVersionTv.text = detailData.archiveVersionCode.toString()
            // The shared container is hidden only when both the cover and the description are
            // empty. Otherwise each child is shown or hidden on its own below.
            if (detailData.cover.isNullOrEmpty() && detailData.description.isNullOrEmpty()) {
                setGone(coverDescLayout)
            } else {
                setVisible(coverDescLayout)
            }
            if (detailData.cover.isNullOrEmpty()) {
                setGone(coverIv)
            } else {
                setVisible(coverIv)
                coverIv.loadCover(detailData.cover, false)
                // The listener is attached only on this branch, where cover is non-empty.
                // onCoverClick's non-null assertion relies on that.
                coverIv.setOnClickListener {
                    onCoverClick(detailData, it)
                }
            }

            if (detailData.description.isNullOrEmpty()) {
                setGone(descTv)
            } else {
                descTv.text = detailData.description
                setVisible(descTv)
            }
        }
    }


    private fun onCoverClick(detailData: GameArchiveEntity, view: View) {
        ImageViewerDialog.showSingle(this, detailData.cover!!, false, R.drawable.ic_default_cover)
    }

    private fun showPostCommentDialog() {
        PostCommentDialogFragment.newInstance(
            8,
            saveStateId,
            "",
            "请输入回复内容",
            500
        ).apply {
            // Any result, including a null Intent, reloads replies from the first page, so a new
            // comment appears at the top.
            setResultListener(object : PostCommentDialogFragment.ResultListener {
                override fun onResult(data: Intent?) {
                    loadReplies(true)
                }

            })
        }.show(supportFragmentManager, "postCommentDialog")
    }


    private fun onDownloadSaveClick(view: View) {
        // This runs in lifecycleScope, so the call is cancelled if the activity is destroyed. It
        // passes the current archive value, which is null if the detail has not loaded yet.
        lifecycleScope.launch {
            EmulatorUtil.getInstance().goEmulatorShareArchive(
                this@SaveStateDetailActivity,
                mViewModel.archiveLiveData.value,
                supportFragmentManager
            )
        }
    }

    private fun onPostCommentClick(view: View) {
        showPostCommentDialog()
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *> = replyAdapter

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The header and the game card are bound together from the same archive object on every
        // emission.
        mViewModel.archiveLiveData.observe(this) {
            bindDetail(it)
            bindGameInfo(it.emuGameModel)
        }
        mViewModel.replyLiveData.observe(this) {
            it?.let {
                // A first page replaces the adapter data, which covers both the initial load and a
                // refresh. Later pages are appended only when their data is non-null.
                if (it.isFirstPage) {
                    replyAdapter.setNewData(it.data)
                } else it.data?.let { datas ->
                    replyAdapter.addData(datas)
                }
                // loadMoreEnd(true) ends paging and hides the end footer, rather than showing a
                // "no more" row.
                if (it.hasNextPage()) {
                    replyAdapter.loadMoreComplete()
                } else {
                    replyAdapter.loadMoreEnd(true)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshPagerLayout.apply {
            // Focus interception is switched on for the whole pager layout, and the left column
            // blocks moving focus left, up and down, which keeps D-pad navigation inside the page.
            focusInterceptHelper?.setInterceptAll(true)

            // Retrying from the page error state reloads both the detail and the first reply page,
            // the same pair of requests that initView makes at the end.
            setOnPageErrorClickListener {
                mViewModel.loadDetailData(saveStateId)
                loadReplies(true)
            }
        }
        mBinding.leftContainer.focusInterceptHelper?.apply {
            setInterceptLeft(true)
            setInterceptUp(true)
            setInterceptDown(true)
        }



        mBinding.replyRv.apply {
            layoutManager = TvLinearLayoutManager(this@SaveStateDetailActivity)
            setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                setMainEndEdgeSpaceRes(R.dimen.dp_30_handheld)
            }
            adapter = replyAdapter
        }



        // 发评论
        updateMovableMenusWithDefault(100 to "发表评论") {
            // Menu id 100 is the one whose key code is handled in onKeyDown and
            // handleBottomMenuKey.
            it.findMenuView(100)?.setOnMenuClickListener(this)
        }

        // The loads start only after replyRv has its adapter, so the first reply page has
        // somewhere to go.
        mViewModel.loadDetailData(saveStateId)
        loadReplies(true)
    }


    override fun initWidgetClick() {
        super.initWidgetClick()
        mBinding.downloadSaveTv.setOnClickListener {
            onDownloadSaveClick(it)
        }
        mBinding.postCommentTv.setOnClickListener {
            onPostCommentClick(it)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys are normalized before the check, so any raw key that maps to 100 opens the comment
        // dialog and is consumed. All other keys go to the default handling.
        val normalized = KeyCodeMapper.normalizeKeyCode(keyCode)
        if (normalized == 100) {
            showPostCommentDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // Only the top inset is applied. Left and right keep the current start and end padding,
        // and bottom padding is left unchanged.
        mBinding.root.updatePadding(
            left = mBinding.root.paddingStart,
            top = top,
            right = mBinding.root.paddingEnd
        )
    }

    override fun getPaddedViews(): Array<View> = arrayOf(
        mBinding.swipeRefreshPagerLayout,
    )

    override fun handleBottomMenuKey(keyCode: Int) {
        super.handleBottomMenuKey(keyCode)
        // 发表评论菜单键
        when (keyCode) {
            // After the base handling runs, key 100 opens the comment dialog. Other keys get no
            // extra action here.
            100 -> {
                showPostCommentDialog()
            }
        }
    }
}
