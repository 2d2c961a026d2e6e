/*
 * Shows one game save archive: the cover, author, counts, reward list, the linked emulator game
 * and a paged list of replies, and lets the user reply, reward and download. onCreate reads the
 * archive from the intent, binds it at once, then requests the full detail and the first page of
 * replies. Each detail response replaces archiveEntity and runs bindArchiveInfo again, which
 * rebuilds every section from that one field. The reply target fields are changed by list taps,
 * read by the hint text and passed to the comment dialog; pageIndex is shared by refresh,
 * load-more and the post callback.
 */
package com.norvinor.market.main.ui.archive

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBodyCallback
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import net2.HttpRequestFactory
import ui.titlebar.TitleBarHelper
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.databinding.ActivityArchiveDetailBinding
import com.norvinor.market.databinding.ItemTopicRewardAvatarBinding
import com.norvinor.market.main.ui.reward.RewardDialog
import config.ApiConfig
import api.ApiEndpoints
import app.activities.AppSettings
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.TopicRewardRecordActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.adapter.ReplyAdapter
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.Glide
import target.ImageTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen whose whole content is derived from archiveEntity, refreshed by pull-to-refresh, by a
 * reward finishing or by a reply being posted.
 */
class ArchiveDetailActivity : BaseBindingActivity<ActivityArchiveDetailBinding>() {

    companion object {
        /**
         * Builds a stub entity that carries only the id, so the first bind shows almost nothing
         * until loadArchiveDetail returns the full record.
         */
        fun startActivity(context: Context, archiveId: Long) {
            val intent = Intent(context, ArchiveDetailActivity::class.java)
            val entity = GameArchiveEntity().apply {
                id = archiveId
            }
            intent.putExtra("archive", entity)
            context.startActivity(intent)
        }

        /**
         * Passes a complete entity, so bindArchiveInfo in onCreate can fill the screen before the
         * detail request answers.
         */
        fun startActivity(context: Context, archiveEntity: GameArchiveEntity) {
            val intent = Intent(context, ArchiveDetailActivity::class.java)
            intent.putExtra("archive", archiveEntity)
            context.startActivity(intent)
        }
    }

    /**
     * Set from the intent in onCreate and replaced by the body of each successful detail response;
     * every binding and request reads its id and fields from here.
     */
    var archiveEntity: GameArchiveEntity? = null

    /**
     * Reply target chosen by tapping a reply; it is cleared to empty strings by tapping the
     * refresh layout and passed to the comment dialog as the user to reply to.
     */
    private var replyToUserId: String? = null
    private var replyToNickname: String? = null

    /** 封面最大高度 */
    private val coverMaxHeightLazy = lazy {
        resources.getDimensionPixelOffset(R.dimen.dp_220)
    }
    /**
     * Stay at -1 until a cover bitmap arrives; loadCover resets them before each load so sizes
     * from an earlier cover are not reused.
     */
    var coverWidth = -1
    var coverHeight = -1

    /** 封面加载目标 */
    private class CoverLoadTarget(
        private val cover: String,
        private val target: ArchiveDetailActivity,
        view: ShapeableImageView
    ) : ImageTarget<ShapeableImageView, Bitmap>(view, cover) {
        override fun onLoadCleared(placeholder: Drawable?) {}

        /**
         * Scales the view height so the image fills the screen width at its own aspect ratio, e.g.
         * a 1000x500 bitmap on a 1080 px wide screen gives 500 * 1080 / 1000 = 540 px; multiplying
         * before dividing keeps integer precision.
         */
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // Stored on the activity so the size of the last loaded cover can be read after the
            // callback.
            target.coverWidth = resource.width
            target.coverHeight = resource.height
            // 调整视图高度
            val lp = target.mBinding.coverImageView.layoutParams
            // With no layout params yet the height is left as is, but the image is still loaded
            // below.
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height =
                    target.coverHeight * ScreenUtils.getScreenWidth() / target.coverWidth
                target.mBinding.coverImageView.layoutParams = lp
            }
            // The bitmap was used only for its size; the image shown is loaded again through
            // GlideImageLoader with a default cover as placeholder.
            GlideImageLoader.loadImageNoSize(
                target.mBaseActivity,
                cover,
                target.mBinding.coverImageView,
                R.drawable.ic_default_cover
            )
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }
    }

    // ==================== 回复相关 ====================

    private var pageIndex = 1

    /**
     * Created once on first use; loadReplies hides it before each request and shows it only when
     * the adapter still holds no replies after the response.
     */
    private val emptyViewLazy = lazy {
        EmptyView(mBaseActivity).apply {
            setText("暂无回复")
        }
    }

    private fun getEmptyView(): EmptyView = emptyViewLazy.value

    private val replyAdapterLazy = lazy { ReplyAdapter(true) }

    private fun getReplyAdapter(): ReplyAdapter = replyAdapterLazy.value

    /**
     * One popup is reused for every long press; its click listener is replaced on each press so it
     * acts on the reply just pressed.
     */
    private val messagePopLazy = lazy { MessagePop(mBaseActivity, false) }

    private fun getMessagePop(): MessagePop = messagePopLazy.value


    /**
     * Returns without touching any view while archiveEntity is null. Order: cover first, then
     * author, counts and text, then rewards, the linked game and the reply hint. Runs on create
     * with the intent entity and again after each detail response.
     */
    @SuppressLint("SetTextI18n")
    private fun bindArchiveInfo() {
        val archive = archiveEntity ?: return
        loadCover()
        // 头像
        mBinding.avatarView.loadAvatar(archive.authorAvatar ?: "")
        // 用户名
        mBinding.nickNameView.text = archive.authorNickName ?: ""
        // 勋章
        mBinding.medalRecyclerView.loadMedal(
            archive.authorMedalIconPath,
            archive.authorMedalName
        )
        // 回复数
        mBinding.replyCountView.text = StringUtil.formatLargeCount(archiveEntity?.replyCount ?: 0) + "回复"
        // 下载量
        mBinding.downloadCountView.text = StringUtil.formatLargeCount(archiveEntity?.downloadCount ?: 0) + "下载"
        // 标题
        mBinding.titleView.text = archive.title
        // 正文
        mBinding.descriptionView.text = archiveEntity?.description
        // 版本号
        mBinding.versionView.text = "${archive.archiveVersionCode}"
        // 更新打赏
        updateRewardData()
        // 更新游戏信息
        updateEmuGameInfo()
        // 更新回复框提示文案
        updateReplyHint()
    }

    /**
     * 绑定存档对应的游戏信息到引用区域
     */
    private fun updateEmuGameInfo() {
        // Fills the reference block for the game this archive belongs to and decides whether to
        // show the version mismatch tip.
        val game = archiveEntity?.emuGameModel

        // Without a game model both the tip and the whole reference block are hidden and nothing
        // else is bound.
        if (game == null) {
            mBinding.versionTipView.setGone()
            mBinding.referenceLayout.visibility = android.view.View.GONE
            return
        } else {
            // Compares the local emulator's archive version with the archive's own. Defaults
            // differ on purpose: no local emulator gives -1 and a missing archive version gives 0,
            // so e.g. local null and archive 3 show the tip, while local 3 and archive 3 hide it.
            // lifecycleScope cancels the check when the activity is destroyed.
            lifecycleScope.launch {
                //判断本地模拟器的存档版本号是否与存档的一致
                val emuEntity = EmulatorUtil.instance.getLocalEmulatorEntity(game.classType)
                val localVersionCode = emuEntity?.archiveVersionCode ?: -1
                val gameVersionCode = archiveEntity?.archiveVersionCode ?: 0
                if (gameVersionCode != localVersionCode) {
                    // Moves to the main dispatcher before making the tip visible.
                    withContext(Dispatchers.Main) {
                        mBinding.versionTipView.setVisible()
                    }
                } else {
                    mBinding.versionTipView.setGone()
                }
            }
        }

        // Set on the same game object that is handed to the tag, size and download helpers below.
        game.platformDefault = 2
        mBinding.referenceLayout.visibility = android.view.View.VISIBLE

        // 第一行：图标 + 图标蒙层 + 游戏名 + 标签
        mBinding.iconImageView.loadAppIcon(game.appIcon)
        mBinding.iconMaskView.setMaskIcon(game.hasCheat, game.tag)
        mBinding.nameView.text = game.appName

        mBinding.tagRecyclerView.bindTags(game)

        // 第二行：版本信息
        val subtitle = game.edition
        // A null or empty edition hides the second line instead of leaving a blank row.
        if (subtitle.isNullOrEmpty()) {
            mBinding.subtitleView.visibility = android.view.View.GONE
        } else {
            mBinding.subtitleView.visibility = android.view.View.VISIBLE
            mBinding.subtitleView.text = game.edition ?: ""
        }

        // 第三行：语言 + 大小 + 下载
        mBinding.languageView.bindLanguage(game)
        mBinding.sizeView.bindSize(game)
        // The divider is bound after the language and size views so it can depend on both of them.
        mBinding.lineView.bindDivider(mBinding.languageView, mBinding.sizeView)
        // Attaches the download button to this game so the helper can handle its download actions.
        DownloadHandleHelper.attachDownloadButtonFromView(
            mBinding.downloadButton,
            game
        )

        // 点击跳转游戏详情
        mBinding.referenceLayout.setOnClickListener {
            // Opens the game by its appId through the jump helper, passing the fixed value 2.
            JumpTypeUtil.jumpByJumpId(
                mBaseActivity,
                game.appId,
                2
            )
        }
    }


    /** 加载封面 */
    private fun loadCover() {
        // A null cover becomes an empty string, which is still passed to Glide, so the target
        // callbacks run as they would for any failed load.
        coverWidth = -1
        coverHeight = -1
        val cover = archiveEntity?.cover ?: ""
        // Glide.with(activity) ties the request to the activity lifecycle, so it stops when the
        // screen is destroyed.
        Glide.with(mBaseActivity)
            .asBitmap()
            .load(
                GlideUtils.resolveImageUrl(cover)
            )
            .into(
                CoverLoadTarget(
                    cover,
                    this,
                    mBinding.coverImageView
                )
            )
    }


    /**
     * 加载存档详情信息
     */
    private fun loadArchiveDetail() {
        // Asks for the archive's full detail by id, or 0 when the entity is missing.
        HttpRequestFactory.createPostRequest(ApiEndpoints.saveDetail, mBaseActivity)
            .E("act", "getSaveDetail")
            .D("Id", archiveEntity?.id ?: 0L)
            .execute(object : BaseBodyCallback<GameArchiveEntity>() {

                override fun onSuccess(baseBodyEntity: BaseBodyEntity<GameArchiveEntity>) {
                    // The response entity gets the current id written over its own before it
                    // replaces archiveEntity; with a null body the old entity stays. The screen is
                    // rebound in both cases.
                    baseBodyEntity.body?.let {
                        it.id = archiveEntity?.id ?: 0
                        archiveEntity = it
                    }
                    bindArchiveInfo()
                }

                // Turns the data JSON back into a string and maps it to the entity; missing data
                // gives a null body.
                override fun parseData(
                    dataJson: JSON?,
                    bodyJson: JSONObject
                ): GameArchiveEntity? {
                    return dataJson?.toJSONString()?.let {
                        JsonUtils.fromJson(
                            it,
                            GameArchiveEntity::class.java
                        )
                    }
                }

                // The detail and reply requests both stop the refresh spinner, so it ends as soon
                // as either one finishes.
                override fun onFinish() {
                    super.onFinish()
                    if (mBinding.swipeRefreshPagerLayout.isRefreshing) {
                        mBinding.swipeRefreshPagerLayout.isRefreshing = false
                    }
                }

                // The body is empty, so the screen keeps showing the current entity whatever code
                // or message arrives here.
                override fun onResult(
                    code: Int,
                    message: String?,
                    baseBodyEntity: BaseBodyEntity<GameArchiveEntity>?
                ) {
                }
            })
    }


    /**
     * Loads page pageIndex and appends it; callers set pageIndex to 1 for a fresh list or
     * increment it for the next page.
     */
    fun loadReplies() {
        // A negative page is treated as the first page.
        if (pageIndex < 0) {
            pageIndex = 1
        }
        if (pageIndex == 1) {
            // Page 1 clears the list before the request, so a refresh never mixes old and new
            // replies.
            getReplyAdapter().setNewData(null)
        }
        getEmptyView().visibility = android.view.View.GONE

        HttpRequestFactory.createPostRequest(ApiConfig.saveReply, mBaseActivity)
            .E("act", "SaveReply")
            .D("saveId", archiveEntity?.id ?: 0L)
            .C("Page", pageIndex)
            .execute(object : BaseBodyCallback<List<ReplyEntity>>() {

                override fun onSuccess(baseBodyEntity: BaseBodyEntity<List<ReplyEntity>>) {
                    val data: List<ReplyEntity>? = baseBodyEntity.body
                    // A null or empty page ends paging and appends nothing.
                    if (data == null || data.isEmpty()) {
                        getReplyAdapter().loadMoreEnd()
                        getReplyAdapter().setEnableLoadMore(false)
                    } else {
                        // A short page is the last one: with pageSize 20, 12 items end paging,
                        // while 20 items keep load-more on so the next scroll asks for the
                        // following page.
                        if (data.size < baseBodyEntity.pageSize) {
                            getReplyAdapter().loadMoreEnd()
                            getReplyAdapter().setEnableLoadMore(false)
                        } else {
                            getReplyAdapter().loadMoreComplete()
                        }
                        getReplyAdapter().addData(data)
                    }
                    // The empty view appears only when nothing has built up across all the pages
                    // loaded so far.
                    if (getReplyAdapter().data.isEmpty()) {
                        getEmptyView().visibility = android.view.View.VISIBLE
                    }
                }

                // Stops paging, shows the empty view if the list is still empty, and shows the
                // server message or a fixed fallback text.
                override fun onResult(
                    code: Int,
                    message: String?,
                    baseBodyEntity: BaseBodyEntity<List<ReplyEntity>>?
                ) {
                    getReplyAdapter().loadMoreEnd()
                    getReplyAdapter().setEnableLoadMore(false)
                    if (getReplyAdapter().data.isEmpty()) {
                        getEmptyView().visibility = android.view.View.VISIBLE
                    }
                    NormalUtil.showErrorMessage(
                        mBaseActivity,
                        message ?: "获取回复失败"
                    )
                }

                override fun onFinish() {
                    super.onFinish()
                    if (mBinding.swipeRefreshPagerLayout.isRefreshing) {
                        mBinding.swipeRefreshPagerLayout.isRefreshing = false
                    }
                }

                // Maps the data JSON to a reply list; missing data gives null, which onSuccess
                // treats as the end of paging.
                override fun parseData(dataJson: JSON?, bodyJson: JSONObject): List<ReplyEntity>? {
                    return dataJson?.toJSONString()?.let {
                        JsonUtils.fromJsonList(
                            it,
                            ReplyEntity::class.java
                        )
                    }
                }
            })
    }


    // 打赏相关方法

    private fun updateRewardData() {
        // A reward count of 0 or less hides the whole reward section.
        val rewardCount = archiveEntity?.rewardCount ?: 0
        if (rewardCount <= 0) {
            mBinding.rewardLayout.visibility = View.GONE
            return
        }
        mBinding.rewardLayout.visibility = View.VISIBLE

        mBinding.rewardRecyclerView.setVerticalLayout()

        // A new adapter is created and bound on every call, so each detail refresh rebuilds the
        // reward list from scratch.
        val adapter = object : BaseBindingAdapter<TopicRewardRecordEntity?, ItemTopicRewardAvatarBinding>() {
            override fun convert(
                holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemTopicRewardAvatarBinding>,
                entity: TopicRewardRecordEntity?
            ) {
                entity ?: return

                val binding = holder.binding
                // A row counts as the summary when both userId and nickname are blank; any record
                // shaped like that is drawn as a summary row.
                val isSummary =
                    entity.userId.isNullOrBlank() && entity.nickname.isNullOrBlank()

                if (isSummary) {
                    // 第一项是汇总：显示共打赏金额
                    binding.avatarView.setImageResource(R.drawable.ic_archive_reward_amount)
                    binding.nameView.text = "总打赏金币"
                    binding.amountView.text = entity.amount
                    binding.symbolView.setGone()
                } else {
                    binding.avatarView.loadAvatar(entity.avatar)
                    binding.nameView.text = entity.nickname
                    binding.amountView.text = entity.amount
                    binding.symbolView.setVisible()
                }
            }

        }

        adapter.bindToRecyclerView(mBinding.rewardRecyclerView)

        // The summary row always comes first, followed by the individual records, e.g. a
        // rewardCount of 120 gives a first row showing "120", then each rewarder.
        val list = ArrayList<TopicRewardRecordEntity?>()

        // 第一项：汇总的总打赏
        val summary = TopicRewardRecordEntity().apply {
            userId = null
            nickname = null
            amount = (archiveEntity?.rewardCount ?: 0).toString()
        }
        list.add(summary)
        // 后面跟具体打赏记录
        archiveEntity?.rewardUserList?.let {
            list.addAll(it)
        }

        adapter.setNewData(list)
    }

    /**
     * Passes the user's level (0 when not logged in), the archive's reward rule and id, and the
     * fixed tag "RewardSave"; when the dialog completes the detail is reloaded so the count and
     * list update.
     */
    private fun showRewardDialog() {
        val entity = AppApplication.getInstance().userEntity
        val currentlevel: Int = entity?.level ?: 0
        RewardDialog.show(
            this,
            currentlevel,
            archiveEntity?.rewardRule,
            archiveEntity?.id ?: 0,
            "RewardSave"
        ) {
            loadArchiveDetail()
        }
    }

    // ==================== 加载与回复 ====================

    /**
     * 更新回复框提示文案
     */
    private fun updateReplyHint() {
        // With no reply target the default hint string is shown; otherwise it shows the target,
        // e.g. nickname "abc" gives "@abc".
        mBinding.actionEditTextView.text = if (replyToNickname.isNullOrEmpty()) {
            resources.getString(R.string.detail_docomment_hint2)
        } else {
            "@$replyToNickname"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle(
            "游戏存档",
            false
        )

        // Registered before the null check below, so this button is wired even when the intent
        // carried no archive; it runs in lifecycleScope so it is cancelled on destroy.
        mBinding.archiveDownloadButton.setOnClickListener {
            lifecycleScope.launch {
                EmulatorUtil.instance.goEmulatorShareArchive(
                    mBaseActivity,
                    archiveEntity,
                    supportFragmentManager,
                    mBinding.downloadButton
                )
            }
        }

        // When the archive extra is missing, only a toast is shown and every later setup step and
        // load is skipped, leaving the screen open but unbound.
        archiveEntity = intent.getSerializableExtra("archive") as GameArchiveEntity?
        if (archiveEntity == null) {
            NormalUtil.showToast(mBaseActivity, "存档信息丢失")
            return
        }

        mBinding.nickNameView.setOnClickListener {
            // A missing author id opens the user screen with id 0.
            UserInfoActivity.startActivity(mBaseActivity, archiveEntity?.authorUserId ?: 0)
        }

        mBinding.avatarView.setOnClickListener {
            UserInfoActivity.startActivity(mBaseActivity, archiveEntity?.authorUserId ?: 0)
        }

        // 初始化回复列表
        mBinding.replyRecyclerView.layoutManager =
            LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        // Adds item spacing and colours to the reply list; it has to be configured before the
        // adapter is bound below.
        mBinding.replyRecyclerView.setupOffsetDecoration {
            setMainEndEdgeSpaceRes(R.dimen.dp_60)
            setMainAxisSpaceRes(R.dimen.dp_1)
            setEndColorRes(R.color.color_surface)
            setStartColorRes(R.color.color_divide)
            setPaddingRes(R.dimen.dp_15)
        }
        getReplyAdapter().bindToRecyclerView(mBinding.replyRecyclerView)
        getReplyAdapter().emptyView = getEmptyView()
        // Each load-more event moves on one page before loading, so pageIndex always names the
        // page being requested.
        getReplyAdapter().setOnLoadMoreListener(
            {
                pageIndex++
                loadReplies()
            },
            mBinding.replyRecyclerView
        )
        // Tapping a reply makes its author the reply target and updates the hint at once.
        getReplyAdapter().setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int ->
            val item = baseQuickAdapter.data[position] as ReplyEntity?
            item?.let {
                replyToUserId = it.userId
                replyToNickname = it.nickname
                updateReplyHint()
            }
        }
        getReplyAdapter().setOnItemChildClickListener(
            object :
                BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: android.view.View,
                    position: Int
                ) {
                    // Only the content text view selects a reply target; other child views are
                    // ignored here.
                    if (view.id == R.id.tv_content) {
                        val item = baseQuickAdapter.data[position] as ReplyEntity?
                        item?.let {
                            replyToUserId = it.userId
                            replyToNickname = it.nickname
                            updateReplyHint()
                        }
                    }
                }
            })
        // Copying prefers the text already shown when the pressed view is a TextView, otherwise
        // the reply builds its own spanned content. Returning true consumes the long press.
        getReplyAdapter().setOnItemChildLongClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.data[position] as ReplyEntity?
            item?.let { reply ->
                val contentSpanned: CharSequence = if (view is TextView) {
                    view.text
                } else {
                    reply.getContentSpanned(view.context)
                }
                getMessagePop().setOnMessageClickListener { popbaseQuickAdapter, clickView, messageType ->
                    when (messageType) {
                        MessagePop.MessageType.TYPE_COPY -> getMessagePop().copyText(contentSpanned.toString())
                        MessagePop.MessageType.TYPE_REPORT -> getMessagePop().reportReply(
                            false,
                            reply
                        )

                        MessagePop.MessageType.TYPE_FREE_COPY -> getMessagePop().openFreeCopy(
                            mBaseActivity,
                            contentSpanned.toString()
                        )

                        else -> {}
                    }
                }
                getMessagePop().showAtAnchorBelow(view, true)
            }
            true
        }


        // Order of checks: login first, which opens the login screen, then a minimum level of 5,
        // and only then the dialog.
        mBinding.rewardButton.setOnClickListener {
            if (AppSettings.isUserIdEmpty()) {
                NormalUtil.showToast(mBaseActivity, "请先登录")
                this.startActivity(Intent(mBaseActivity, LoginActivity::class.java))
                return@setOnClickListener
            }
            val level = AppApplication.getInstance().userEntity?.level ?: 0
            if (level < 5) {
                NormalUtil.showWarning(mBaseActivity, "您的等级太低，不能进行打赏")
                return@setOnClickListener
            }
            showRewardDialog()
        }

        // Opens the full reward record list for this archive's id.
        mBinding.rewardMoreView.setOnClickListener {
            TopicRewardRecordActivity.Companion.startActivity(
                mBaseActivity,
                TopicRewardRecordActivity.TYPE_ARCHIVE,
                archiveEntity?.id ?: 0
            )
        }

        // 仅消费点击事件
        mBinding.actionLayout.setOnClickListener {

        }

        // Opens the comment dialog with the archive id, the reply target, the current hint text
        // and the fixed value 500; a posted reply triggers ReplyPostedCallback.
        mBinding.actionEditTextView.setOnClickListener {
            // 显示 PostCommentDialogFragment
            val dialogFragment = PostCommentDialogFragment.newInstance(
                8,
                archiveEntity?.id ?: 0,
                replyToUserId,
                mBinding.actionEditTextView.text,
                500
            )
            dialogFragment.setResultListener(ReplyPostedCallback())
            dialogFragment.show(supportFragmentManager, "")
        }

        // 添加点击事件
        mBinding.swipeRefreshPagerLayout.setOnClickListener {
            // Clears the reply target to empty strings, which updateReplyHint treats like null, so
            // the default hint comes back.
            replyToUserId = ""
            replyToNickname = ""
            updateReplyHint()
        }

        // First bind uses the intent entity so the screen is filled before the network returns.
        bindArchiveInfo()

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward drag while collapsed scrolls instead of refreshing.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            mBinding.swipeRefreshPagerLayout.isEnabled = verticalOffset == 0
        })

        // Refresh resets to page 1 and reloads the detail and the replies side by side.
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener {
            pageIndex = 1
            loadArchiveDetail()
            loadReplies()
        }
        mBinding.swipeRefreshPagerLayout.isRefreshing = false
        // 初始化数据
        pageIndex = 1
        // Initial load: both requests start together; pageIndex was set to 1 just above so the
        // reply list starts empty.
        loadArchiveDetail()
        loadReplies()
    }

    /**
     * Any result, even a null Intent, reloads the first page so the new reply is shown.
     */
    private inner class ReplyPostedCallback : PostCommentDialogFragment.ResultListener {
        override fun onResult(data: Intent?) {
            pageIndex = 1
            loadReplies()
        }
    }
}
