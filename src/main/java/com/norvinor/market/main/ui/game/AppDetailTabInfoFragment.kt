/*
 * Fills the info tab of an app detail screen from an AppModel, an optional company and two JSON
 * game lists passed as arguments, showing each section of one layout binding only when it has data
 * and hiding it otherwise. onAttach fetches the activity-scoped AppDetailViewModel first, because
 * initView reads the arguments, binds the layout, runs bindContent for all static sections and
 * then observes that model's review-topic and comment LiveData. bindContent also starts the server
 * request for the similar-games list. The editor-pick refresh and the emulator detail reload are
 * started by user actions and call back into the fill methods. UBB rich text in the explain tip is
 * turned into spans by appendParsedHtml on the IO dispatcher, and the result is set back on the
 * main thread.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.MaxLineTextView
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.AppNoticeEntity
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.data.entity.EmulatorUpInfoEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentAppDetailTabInfoBinding
import com.norvinor.market.databinding.ItemAppDetailTagBinding
import com.norvinor.market.main.adapter.AppDetailMediaScoreAdapter
import com.norvinor.market.main.adapter.AppDetailVideoAdapter
import com.norvinor.market.main.adapter.AppInfoProfileAdapter
import com.norvinor.market.main.adapter.HomeStyleSimpleAppAdapter
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.BottomTextDialog
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.main.ui.information.GameVideoListActivity
import com.norvinor.market.main.ui.reward.RewardDialog
import com.norvinor.market.handheld.ui.adapter.RewardRecordAdapter
import com.norvinor.market.ui.activity.AgreementActivity
import com.norvinor.market.ui.activity.AppealAppActivity
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.activity.CompanyDetailActivity
import com.norvinor.market.ui.activity.EditReviewTopicActivity
import com.norvinor.market.ui.activity.GameFitAgeActivity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.OpenServerActivity
import com.norvinor.market.ui.activity.PlayerActivity
import com.norvinor.market.ui.activity.ReviewTopicListActivity
import com.norvinor.market.ui.activity.TopicRewardRecordActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.adapter.AppDetailNoticeArticleAdapter
import com.norvinor.market.ui.adapter.AppDetailReportAdapter
import com.norvinor.market.ui.adapter.AppDetailThumbnailAdapter
import com.norvinor.market.ui.adapter.CommentListForGameAdapter
import com.norvinor.market.ui.adapter.OpenServerAdapter
import com.norvinor.market.ui.adapter.ReviewTopicAdapter
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment
import com.norvinor.market.ui.viewmodel.ThumbnailViewModel
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import com.norvinor.core.kotlin.getAndroidVersionName
import app.ubb.UbbTagRules
import span.CenteredImageSpan
import net2.HttpRequestFactory
import api.ApiEndpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Node
import app.callback2.ErrorToastCallback
import com.norvinor.core.http.entity.BaseDataEntity
import java.io.IOException
import model.HttpResponse
import okhttp3.Response

/**
 * Implements ReviewTopicAdapter.ResultStarter because the review observer passes this fragment to
 * ReviewTopicAdapter, which then starts activities for a result through startForResult.
 */
class AppDetailTabInfoFragment : BaseBehaviorFragment(), ReviewTopicAdapter.ResultStarter {

    /**
     * The app behind every section. It is read from the arguments in initView and replaced only by
     * requestEmuDetail with a non-null model. Click handlers that read this field, rather than the
     * captured details value, see the newest model at click time.
     */
    private var appModel: AppModel?=null
    private var companyEntity: CompanyEntity?=null
    /**
     * The company's other games and the editor-pick games, both parsed from JSON strings in the
     * arguments. Each is null when its argument is absent, and fillCompanyData and
     * fillRecommendAppData then hide their sections.
     */
    private var companyGameList: List<AppModel>?=null
    private var goldOnlineGameList: List<AppModel>?=null

    /**
     * View binding created in initView. Every fill method, observer and callback returns early
     * while it is null.
     */
    private var binding: FragmentAppDetailTabInfoBinding?=null
    private var thumbnailViewModel: ThumbnailViewModel?=null
    private var screenWidth: Int = 0
    private var columnWidth: Int = 0
    /**
     * Adapter of the editor-pick grid, kept so that RelatedAppsCallback can replace its data after
     * a refresh request.
     */
    private var goldOlGameAdapter: HomeStyleSimpleAppAdapter?=null

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance anything else in
     * that activity gets for this class. It supplies the review and comment LiveData, the star
     * counts string and starCount.
     */
    private var appDetailViewModel: AppDetailViewModel?=null

    /**
     * Handler for the comment section's more view. It is looked up through getMoreClickListener at
     * click time, so the host may set it with setMoreClickListener before or after the comments
     * arrive.
     */
    private var moreClickListener: View.OnClickListener? = null
    /**
     * Replaces any earlier handler. Passing null makes later taps on the comment more view do
     * nothing.
     */
    fun setMoreClickListener(
        listener: View.OnClickListener?
    ) {
        moreClickListener = listener
    }

    fun getMoreClickListener(): View.OnClickListener? = moreClickListener

    /**
     * One popup reused for every comment long-press. Its click listener is reinstalled on each
     * press, so the copy, free-copy and report actions act on the comment that was pressed last.
     */
    private var messagePop: MessagePop?=null

    override fun getLayoutId(): Int = R.layout.fragment_app_detail_tab_info

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fetched here, before initView, because initView registers observers on this model right
        // away and would skip them while it is null.
        appDetailViewModel = ViewModelProvider(requireActivity()).get(AppDetailViewModel::class.java)
    }

    /**
     * Brings the main scroll area back to the top the first time the tab becomes visible. fling(0)
     * is called before smoothScrollTo(0, 0).
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        binding?.mainArea?.fling(0)
        binding?.mainArea?.smoothScrollTo(0,0)
    }

    /**
     * Order matters: the arguments and the binding must be set before bindContent, and bindContent
     * runs before the observers, which only change the review and comment areas.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // These keys must match the ones newInstance writes. The two game lists arrive as JSON
        // strings and become AppModel lists here, or null if the string is missing.
        arguments?.let {
            appModel = it.getSerializable("arg.param.app.model.name") as AppModel?
            companyEntity = it.getSerializable("arg.param.company.name") as CompanyEntity?
            companyGameList = it.getString("arg.param.company.game.list.name")?.let { str->
                JsonUtils.fromJsonList(str, AppModel::class.java)
            }
            goldOnlineGameList = it.getString("arg.param.good.online.game.list.name")?.let { str->
                JsonUtils.fromJsonList(str, AppModel::class.java)
            }
        }
        binding = FragmentAppDetailTabInfoBinding.bind(view)
        // Scoped to this fragment, unlike appDetailViewModel, so thumbnail sizes belong to this
        // tab instance alone.
        thumbnailViewModel = ViewModelProvider(this).get(ThumbnailViewModel::class.java)
        screenWidth = ScreenUtils.getScreenWidth()
        columnWidth = screenWidth / 5
        bindContent()
        // Review topic observer. The value is either the marker NoDisplay, which hides the whole
        // review block, or a JSON array of TopicEntity items.
        appDetailViewModel?.getDisplayText()?.observe(this, Observer {
            // Either lookup failing ends this emission quietly. The same guard opens the comment
            // observer.
            val itemView = binding?:return@Observer
            val details = appModel?:return@Observer
            if ("NoDisplay" == it){
                itemView.reviewParentView.setGone()
                return@Observer
            }
            itemView.reviewParentView.setVisible()
            // All three sub-views are hidden first, so each emission starts from a clean state and
            // only the branch that applies turns one back on.
            itemView.reviewRecyclerView.setGone()
            itemView.reviewEmptyView.setGone()
            itemView.reviewMoreView.setGone()
            val dataList = JsonUtils.fromJsonList(
                it, TopicListEntity.TopicEntity::class.java
            )
            // No topics, or JSON that parses to null, shows the empty view. Tapping it sends
            // logged-out users to LoginActivity and everyone else to the topic editor for this
            // app.
            if (dataList.isNullOrEmpty()) {
                itemView.reviewEmptyView.setVisible()
                itemView.reviewEmptyView.setOnClickListener { clickView ->
                    if (AppSettings.isUserIdEmpty()) {
                        startActivity(Intent(activity, LoginActivity::class.java))
                    } else {
                        EditReviewTopicActivity.startActivity(clickView.context,details.appId)
                    }
                }
                return@Observer
            }
            // The more link appears only with two or more topics, since the list below shows just
            // the first one; it opens the full topic list for this app.
            if (dataList.size > 1) {
                itemView.reviewMoreView.setVisible()
                itemView.reviewMoreView.setOnClickListener { moreView->
                    ReviewTopicListActivity.startActivity(moreView.context,details.appId)
                }
            }
            itemView.reviewRecyclerView.setVisible()

            itemView.reviewRecyclerView.setVerticalLayout()
            itemView.reviewRecyclerView.isNestedScrollingEnabled = false
            // A new adapter is created and bound on every emission. It receives this fragment as
            // its ResultStarter and 0 as its second argument.
            val adapter = ReviewTopicAdapter(this, 0)
            adapter.bindToRecyclerView(itemView.reviewRecyclerView)
            // dataList holds at least one item after the empty check, so subList(0, 1) gives
            // exactly the first topic.
            adapter.setNewData(dataList.subList(0, 1))
        })
        messagePop = MessagePop(view.context, false)

        // Comment observer. It shows the rating summary and at most two comments, or hides the
        // whole appraise area when the list is empty or the star counts are unusable.
        appDetailViewModel?.getCommentList2()?.observe(this, Observer {
            val itemView = binding?:return@Observer
            val details = appModel?:return@Observer
            if (it.isNullOrEmpty()){
                itemView.appraiseArea.setGone()
                return@Observer
            }
            // The star string holds counts separated by |, e.g. 3|1|0|0|1. Fewer than five fields
            // hides the area. Each of the first five fields goes through toInt, so each must be a
            // plain integer.
            val starNumberString = appDetailViewModel?.getStarNumber()
            val nuStr = starNumberString?.split("|")?.toTypedArray()
            if (nuStr.isNullOrEmpty() || nuStr.size <= 4) {
                itemView.appraiseArea.setGone()
                return@Observer
            }
            val five = nuStr[0].toInt()
            val four = nuStr[1].toInt()
            val three = nuStr[2].toInt()
            val two = nuStr[3].toInt()
            val one = nuStr[4].toInt()
            // A zero total hides the area before the divisions below, which would otherwise divide
            // by zero.
            val totalNumber = five + four + three + two + one
            if (totalNumber <= 0) {
                itemView.appraiseArea.setGone()
                return@Observer
            }
            itemView.appraiseArea.setVisible()
            // A weighted mean: the first field has weight 1 and the fifth has weight 5. For counts
            // 2|0|0|0|2 the total is 4 and the result is (2 + 10) / 4 = 3.0, formatted with the
            // number_float_decimal_1 string.
            itemView.tvPoint.text = String.format(
                resources.getString(R.string.number_float_decimal_1),
                1F * (five + four * 2 + three * 3 + two * 4 + one * 5) / totalNumber
            )
            // Integer percentages truncate, so the fifth bar takes whatever is left and the five
            // bars add up to 100. For counts 1|1|0|0|1 the total is 3 and the bars are 33, 33, 0,
            // 0 and 34.
            val five_per = 100 * five / totalNumber
            val four_per = 100 * four / totalNumber
            val three_per = 100 * three / totalNumber
            val two_per = 100 * two / totalNumber
            val one_per = 100 - five_per - four_per - three_per - two_per
            itemView.cspbStar1.setProgress(five_per)
            itemView.cspbStar2.setProgress(four_per)
            itemView.cspbStar3.setProgress(three_per)
            itemView.cspbStar4.setProgress(two_per)
            itemView.cspbStar5.setProgress(one_per)
            // The total comes from appDetailViewModel.starCount, or 0 when the model is gone,
            // shortened by StringUtil.formatLargeCount.
            itemView.tvTypeHint.text =
                formatResourceString(
                    R.string.text_format_game_detail_comment_count,
                    StringUtil.formatLargeCount(appDetailViewModel?.starCount?:0L)
                )

            val platform = if (details.platform == 2) 3 else 0
            itemView.commentRecyclerView.setVerticalLayout()
            itemView.commentRecyclerView.isNestedScrollingEnabled = false
            itemView.commentRecyclerView.setHasFixedSize(true)
            itemView.commentRecyclerView.addItemDecoration(SuperOffsetDecoration.Builder().build())
            val adapter = CommentListForGameAdapter(platform, null, true)
            adapter.bindToRecyclerView(itemView.commentRecyclerView)
            // At most two comments are shown inline. With three or more, the first two are shown,
            // the more view and its divider appear, and a tap on more is passed to the host's
            // moreClickListener.
            if (it.size <= 2) {
                adapter.setNewData(it)
                itemView.commentMoreView.setGone()
                itemView.commentMoreDivideView.setGone()
            } else {
                adapter.setNewData(it.subList(0,2))
                itemView.commentMoreView.setVisible()
                itemView.commentMoreDivideView.setVisible()
                itemView.commentMoreView.setOnClickListener { moreView->
                    getMoreClickListener()?.onClick(moreView)
                }
            }
            // A tap on the tv_content child or on the row itself opens the same comment detail for
            // that comment and this app.
            adapter.setOnItemChildClickListener { a, clickView, position ->
                if (clickView.id == R.id.tv_content) {
                    val commentEntity = adapter.data[position] ?: return@setOnItemChildClickListener
                    CommentDetailActivity.startActivity(clickView.context, commentEntity.commentId, details.appId)
                }
            }
            adapter.setOnItemClickListener { a, clickView, position ->
                val commentEntity = adapter.data[position] ?: return@setOnItemClickListener
                CommentDetailActivity.startActivity(clickView.context, commentEntity.commentId, details.appId)
            }
            // The long-press returns true to consume the event, then opens the shared popup below
            // the pressed view. A null item returns false, so the event is not consumed.
            adapter.setOnItemChildLongClickListener { _, view, position ->
                val commentEntity = adapter.data[position] ?: return@setOnItemChildLongClickListener false

                // A pressed TextView gives exactly the text it shows. Any other child falls back
                // to the comment's spanned content.
                val content =
                    when (view) {
                        is TextView -> view.text
                        else -> commentEntity.getContentSpanned(view.context)
                    }
                // Copy and free copy use the plain string of that content, and report acts on the
                // comment entity. Every other message type does nothing.
                messagePop?.setOnMessageClickListener { _, itemView, Type ->
                    when(Type){
                        MessagePop.MessageType.TYPE_COPY -> messagePop?.copyText(content.toString())
                        MessagePop.MessageType.TYPE_REPORT -> messagePop?.reportComment(commentEntity)
                        MessagePop.MessageType.TYPE_FREE_COPY -> messagePop?.openFreeCopy(hostContext, content.toString())
                        else->{}
                    }
                }
                messagePop?.showAtAnchorBelow(view, true)
                true
            }
        })
    }

    /**
     * Fills every static section from appModel, companyEntity and the argument lists in a fixed
     * order, and starts the similar-games request. It returns early without a binding or an app,
     * leaving every section as the layout defines it.
     */
    private fun bindContent() {
        val binding = this@AppDetailTabInfoFragment.binding?:return
        val details = this@AppDetailTabInfoFragment.appModel?:return

        fillVideoData()
        fillNoticeData()
        fillExplainData()
        fillThumbnailData()
        fillLicenceData()
        // Built with isExpand false. An empty builder means there is no intro text, so the
        // description view is hidden.
        val playIntroText = buildIntroText(false)
        if (playIntroText.isNotEmpty()) {
            val description = binding.descriptionView
            description.setVisible()
            description.text = playIntroText
            // The action click opens a bottom dialog, and fold changes go to IntroFoldListener.
            // Both receive this fragment instead of the text.
            description.setOnActionClickListener {
                BottomTextDialog.show(description.context, IntroDialogAction(this@AppDetailTabInfoFragment))
            }
            description.setOnFoldChangedListener(IntroFoldListener(description, this))
        } else {
            binding.descriptionView.setGone()
        }
        // Same pattern for update notes. UpdateInfoClickListener also receives the binding, and
        // the arrow opens a bottom dialog through UpdateInfoDialogAction.
        val updateText = buildUpdateText(false)
        if (updateText.isNotEmpty()) {
            binding.updateInfoLayout.setVisible()
            binding.updateInfoView.apply {
                this.text = updateText
                setOnFoldChangedListener(UpdateInfoClickListener(this,
                    binding, this@AppDetailTabInfoFragment))
            }
            binding.updateInfoArrowView.setOnClickListener {
                BottomTextDialog.show(it.context, UpdateInfoDialogAction(this@AppDetailTabInfoFragment))
            }
        }else {
            binding.updateInfoLayout.setGone()
        }
        fillTags()
        fillOpenServiceData()
        fillReportData()
        // Safety labels come from safetyTestFlag and are built only when platform is not 2. For
        // platform 2 authorityLayout stays as the layout defines it.
        if (details.platform != 2) {
            fillAuthorityTags(details.safetyTestFlag)
        }
        // Two-column profile grid. items fixes the row order and mapData holds each row's value
        // under the same label. A new row needs both, and the click handler below matches on these
        // labels.
        binding.appInfoRecyclerView.run {
            val layoutManager = GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
            this.isNestedScrollingEnabled = false
            val adapter = AppInfoProfileAdapter(2)
            adapter.bindToRecyclerView(this)
            val items = mutableListOf<String>()
            val mapData = mutableMapOf<String, String>()
            //语言
            details.language?.trim()?.apply {
                // This row and the other text rows are added only when the trimmed value is
                // non-empty; a null value skips the whole block through ?.apply.
                if (this.isNotEmpty()) {
                    items.add("语言")
                    mapData["语言"] = this
                }
            }
            //资费
            details.chargeType?.trim()?.apply {
                if (this.isNotEmpty()) {
                    items.add("资费")
                    mapData["资费"] = this
                }
            }
            //原名
            details.originalName?.trim()?.apply {
                if (this.isNotEmpty()) {
                    items.add("原名")
                    mapData["原名"] = this
                }
            }
            //系统
            if (details.platform != 2) {
                // Added only when getAndroidVersionName returns a value. Any name other than 未知
                // gets 及以上 appended, so a returned name X is shown as X及以上, while 未知 is shown as
                // it is.
                getAndroidVersionName(details.minSdkVersion)?.let {
                    var tip = it
                    if ("未知" != it) {
                        tip = "$tip" + "及以上"
                    }
                    items.add("系统")
                    mapData["系统"] = tip
                }
            }
            //发布
            details.updateTime?.trim()?.apply {
                if (this.isNotEmpty()) {
                    items.add("发布")
                    // Uses DateUtils' relative form when it can format the trimmed string, and the
                    // raw string when it returns null.
                    mapData["发布"] = DateUtils.formatRelativeTime(this) ?: this
                }
            }
            //版本
            details.versionName?.trim()?.apply {
                if (this.isNotEmpty()) {
                    items.add("版本")
                    // Shown with a V prefix, e.g. 1.2.3 becomes V1.2.3.
                    mapData["版本"] = "V$this"
                }
            }
            //隐私
            items.add("隐私")
            // The privacy row is always added, and the permission row is added whenever platform
            // is not 2. Both show fixed link text and open AgreementActivity when tapped.
            mapData["隐私"] = "隐私政策"
            //权限
            if (details.platform != 2) {
                items.add("权限")
                mapData["权限"] = "查看权限"
            }
            //厂商
            companyEntity?.companyName?.trim()?.apply {
                if (this.isNotEmpty()) {
                    items.add("厂商")
                    mapData["厂商"] = this
                }
            }
            //ICP备案
            details.iCP?.trim()?.apply {
                if (this.isNotEmpty()) {
                    items.add("ICP备案")
                    mapData["ICP备案"] = this
                }
            }
            // The age row is always added. A rating of 0 shows 18+, and any other value N shows
            // N+, so 12 gives 12+.
            val gameRating = details.gameRating
            if (gameRating==0) {
                items.add("适龄范围")
                mapData["适龄范围"] = "18+"
            }else{
                items.add("适龄范围")
                mapData["适龄范围"] = "$gameRating+"
            }
            //联系方式
            companyEntity?.companyContact?.trim()?.apply {
                if (this.isNotEmpty()) {
                    items.add("联系方式")
                    mapData["联系方式"] = this
                }
            }
            // The span lookup gets the same items, the same values and the column count 2. How it
            // sizes each row is decided inside KeyProfileSpanSizeLookup.
            layoutManager.spanSizeLookup = KeyProfileSpanSizeLookup(this, items, mapData, 2)
            adapter.setProfileMap(mapData)
            adapter.setNewData(items)
            // Only the valueView and infoVersionIconView children react. position indexes items,
            // so the label picks the action, and labels with no branch here do nothing.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.valueView) {
                    val key = items[position]
                    if (key == "厂商") {
                        // A missing company or a company id of 0 leaves the manufacturer value
                        // without an action.
                        val companyId = companyEntity?.companyId ?: 0L
                        if (companyId != 0L) {
                            CompanyDetailActivity.startActivity(view.context, companyId)
                        }
                    } else if (key == "隐私") {
                        // Reads appModel at click time. Platform falls back to 1 and app id to 0
                        // when the model is null.
                        AgreementActivity.startActivity(
                            view.context, appModel?.platform ?: 1,
                            appModel?.appId ?: 0L
                        )
                    } else if (key == "权限") {
                        AgreementActivity.startActivity(view.context, appModel?.needPermission ?: "")
                    } else if (key == "适龄范围") {
                        hostContext?.startActivity(Intent(hostContext, GameFitAgeActivity::class.java))
                    }
                }else if (view.id == R.id.infoVersionIconView) {
                    // Rapid repeat taps are dropped by NormalUtil.isFastClick before the update
                    // dialog opens.
                    if (NormalUtil.isFastClick()) {
                        return@setOnItemChildClickListener
                    }
                    showUpdateDialog()
                }
            }
        }
        // Uploader block. requestEmuDetail also calls it after it replaces appModel.
        fillEmuUpInfo()
        // Media scores are shown only for platform 2 with a non-empty list. Every other case hides
        // the block.
        if(details.platform==2 && !details.mediaScoreData.isNullOrEmpty()){
            binding.emuMediaInfoView.visibility = View.VISIBLE
            binding.mediaInfoRecyclerView.setVerticalLayout()
            val adapter = AppDetailMediaScoreAdapter(hostContext, details.mediaScoreData)
            adapter.bindToRecyclerView(binding.mediaInfoRecyclerView)
        }else{
            binding.emuMediaInfoView.visibility = View.GONE
        }
        // Hidden first. fillCompanyData, or the similar-list request when it returns, decides
        // whether the section appears.
        binding.similarLayout.setGone()
        // Without a company id string the list comes from the server: EmuOtherList for platform 2
        // and OtherList for other platforms. With an id, the company's games from the arguments
        // are used and no request is made.
        if (companyEntity == null || companyEntity?.companyIdString == null) {
            if(details.platform==2) {
                requestEmuOtherList()
            }else{
                requestOtherList()
            }
        } else {
            fillCompanyData()
        }
        fillRecommendAppData()
        fillVersionData()
        //上架反馈
        binding.feedbackLayout.setOnClickListener {
            // Feedback is limited by AppSettings.isFeedbackTimeExpired. Until it returns true a
            // toast is shown instead of the appeal screen. showUpdateDialog applies the same
            // check.
            if (!AppSettings.isFeedbackTimeExpired()) {
                NormalUtil.showToast(it.context, "一天只能反馈一个游戏哦，请明天再反馈吧。")
            } else {
                openAppeal()
            }
        }
    }

    /**
     * Shows the company's other games from the arguments under a fixed title, with a more link to
     * the company page that uses id 0 when no company id is known. Each game is wrapped in a
     * ModuleItemModel with sort 0 and the standard transparent download view type, the same
     * wrapping fillSimilarData uses.
     */
    private fun fillCompanyData(){
        val binding = binding?:return
        if(companyGameList.isNullOrEmpty()){
            binding.similarLayout.setGone()
            return
        }
        binding.similarLayout.setVisible()
        binding.similarTitleView.text = "厂家其他游戏"
        binding.similarMoreView.setVisible()
        binding.similarMoreView.setOnClickListener {
            CompanyDetailActivity.startActivity(it.context, companyEntity?.companyId?:0L)
        }

        binding.similarRecyclerView.setVerticalLayout()
        binding.similarRecyclerView.isNestedScrollingEnabled = false

        val adapterData = mutableListOf<ModuleItemModel>()
        companyGameList?.forEach {
            val data = ModuleItemModel()
            data.viewData = it
            data.sort = 0
            data.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_TRANSPARENT_WITH_DOWNLOAD_VIEW_TYPE
            adapterData.add(data)
        }
        val context = requireContext()
        val adapter = ModuleStyleListItemAdapter(context)
        adapter.bindToRecyclerView(binding.similarRecyclerView)
        adapter.setNewData(adapterData)
        // Any exception from the item lookup, the cast or the jump is printed, and that tap does
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            try {
                val viewData = adapter.getItem(position)?.viewData as AppModel?
                if (viewData != null) {
                    JumpTypeUtil.jumpByJumpId(requireContext(), viewData.appId, viewData.platform)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the reward dialog with the user's level, the uploader's reward rule and this app's id,
     * or 0. The trailing lambda reloads the emulator detail when platform is 2, so the uploader
     * block and reward rows are rebuilt from the reloaded model.
     */
    private fun showRewardDialog(infoEntity: EmulatorUpInfoEntity, userEntity: UserEntity) {
        val activity = activity?:return
        val userLevel = userEntity.level
        RewardDialog.show(activity,userLevel, infoEntity.rewardRule, appModel?.appId?:0L,
            "RewardEmu") {if (appModel?.platform == 2) {requestEmuDetail()}}
    }

    /**
     * Shows the explain tip in one of two layouts. Logged-out users on platforms other than 2 get
     * the bottom layout, and everyone else the top one. Blank text hides both.
     */
    private fun fillExplainData() {
        val binding = binding?:return
        val explain = appModel?.explain?.trim()
        if (explain.isNullOrBlank()) {
            binding.topExplainLayout.setGone()
            binding.bottomExplainLayout.setGone()
            return
        }
        binding.topExplainTitleView.text = "温馨提示"
        binding.bottomExplainTitleView.text = "温馨提示"
        if (AppSettings.isUserIdEmpty() && appModel?.platform != 2) {
            binding.topExplainLayout.setGone()
            binding.bottomExplainLayout.setVisible()
            binding.bottomExplainView.setOnFoldChangedListener(
                BottomExplainClickListener(binding, explain))
            // Launched in viewLifecycleOwner's scope, so a parse still running is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(
                Dispatchers.Main,
                block = { fillBottomExplainText(this@AppDetailTabInfoFragment, binding, explain) }
            )
        } else {
            binding.topExplainLayout.setVisible()
            binding.bottomExplainLayout.setGone()
            binding.topExplainView.setOnFoldChangedListener(
                TopExplainClickListener(binding,explain)
            )
            // fillTopExplainText shows the raw text at once and then replaces it with parsed spans
            // once parseUbb finishes.
            viewLifecycleOwner.lifecycleScope.launch(
                Dispatchers.Main,
                block = { fillTopExplainText(binding, explain) }
            )
        }
        // Both arrow listeners are set whichever layout is visible. Each opens the full explain
        // text in a bottom dialog under the same fixed title.
        binding.topExplainArrowView.setOnClickListener {
            BottomTextDialog.show(it.context, TopExplainArrowDialogAction(explain))
        }
        binding.bottomExplainArrowView.setOnClickListener {
            BottomTextDialog.show(it.context, BottomExplainArrowDialogAction(explain))
        }
    }

    /**
     * Asks the user to request an update for this app. Confirming applies the same once-a-day
     * feedback check as the feedback row before opening the appeal screen, and dismisses the
     * dialog either way. Back and outside taps are turned off through setCancelable and
     * setOutsideCancelable.
     */
    private fun showUpdateDialog() {
        val context = context ?: return
        val message = "发现[" + appModel?.appName + "]有新版本？"
        val builder = AlertDialogFragment.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton("我要催更") { dialog, which ->
            if (!AppSettings.isFeedbackTimeExpired()) {
                NormalUtil.showToast(context, "一天只能反馈一个游戏哦，请明天再反馈吧。")
            }else {
                openAppeal()
            }
            dialog?.dismiss()
        }
        builder.setNegativeButton("取消") { dialog, which ->
            dialog?.dismiss()
        }
        builder.setCancelable(false)
        builder.setOutsideCancelable(false)
        builder.setLineColor(ContextCompat.getColor(context, R.color.silver_f8))
        builder.showDialog(childFragmentManager)
    }

    private fun fillLicenceData() {
        val binding = binding ?: return
        val uploadUserName = appModel?.uploadUserName
        if (uploadUserName.isNullOrEmpty()) {
            binding.licenceView.setGone()
            binding.licenceDivideView.setGone()
            return
        }
        binding.licenceDivideView.setVisible()
        binding.licenceView.setVisible()
        val builder = SpannableStringBuilder()
        builder.append("该游戏由")
        // startIndex and endIndex enclose exactly the uploader name. Because 该游戏由 is four
        // characters, a five-character name gives 4 and 9.
        val startIndex = builder.length
        builder.append(uploadUserName)
        val endIndex = builder.length
        builder.append("上传分享")
            .append("\n该游戏由网友上传分享，仅供试玩之用，请在24小时内删除，")
            .append("由下载使用产生的版权问题请自行负责，星源不承担任何法律责任，")
            .append("如果您喜欢该游戏请购买官方正版。")
            .append("\n星源不拥有任何权利，其版权归该游戏的合法拥有者。")
            .append("如果该游戏侵犯了您的版权，")
            .append("请将相关版权证明或授权证明发送到邮箱service@mail.example，")
            .append("我们将在24小时内删除该游戏。")
        val drawableLink = binding.licenceView.getDrawableFor(R.drawable.ic_game_detail_link)
        if (drawableLink != null) {
            // The link icon is sized 14dp square and set as a span over index 0 to 1, the first
            // character of the text. ellipsizeText is set only when the drawable was found.
            drawableLink.setBounds(
                0, 0,
                binding.licenceView.getDimensionSize(R.dimen.dp_14),
                binding.licenceView.getDimensionSize(R.dimen.dp_14)
            )
            builder.setSpan(
                CenteredImageSpan(
                    drawableLink, DynamicDrawableSpan.ALIGN_BOTTOM,
                    binding.licenceView.getDimensionSize(R.dimen.dp_5)
                ),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.licenceView.ellipsizeText = "..."
        }
        val emuUpInfoEntity = appModel?.emulatorUpInfoEntity
        // The uploader name becomes a UserLinkSpan in the primary color only when upload info
        // exists and its sourceType is 1.
        if (emuUpInfoEntity != null && emuUpInfoEntity.sourceType == 1) {
            val linkColor = binding.licenceView.getColorCompat(R.color.color_primary)
            val span = UserLinkSpan(emuUpInfoEntity, linkColor)
            builder.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.licenceView.text = builder
    }

    /**
     * Shows reward records for the uploader. isOrigin selects the author reward layout or the
     * general reward layout and hides the other. Without records, both are hidden even if a total
     * amount exists.
     */
    private fun updateRewardData(emuUpInfoEntity: EmulatorUpInfoEntity, isOrigin: Boolean) {
        val binding = binding ?: return
        val recordEntities = emuUpInfoEntity.recordList
        if (recordEntities.isNullOrEmpty()) {
            binding.rewardLayout.setGone()
            binding.emuUpAuthorRewardLayout.setGone()
            return
        }
        if (isOrigin) {
            binding.emuUpAuthorRewardLayout.setVisible()
            binding.rewardLayout.setGone()
        }else{
            binding.emuUpAuthorRewardLayout.setGone()
            binding.rewardLayout.setVisible()
        }
        // Both more buttons open the same record list for this app, so whichever layout is visible
        // has a working more button.
        binding.emuUpAuthorRewardMoreView.setOnClickListener {
            TopicRewardRecordActivity.startActivity(
                it.context, TopicRewardRecordActivity.TYPE_EMU_UP,
                appModel?.appId ?: 0L
            )
        }
        binding.rewardMoreView.setOnClickListener {
            TopicRewardRecordActivity.startActivity(
                it.context, TopicRewardRecordActivity.TYPE_EMU_UP,
                appModel?.appId ?: 0L
            )
        }
        val adapter = RewardRecordAdapter()
        binding.emuUpAuthorRewardRecyclerView.setHorizontalLayout()
        binding.rewardRecyclerView.setHorizontalLayout()
        // One adapter, bound only to the recycler of the visible layout.
        adapter.bindToRecyclerView(if (isOrigin)
            binding.emuUpAuthorRewardRecyclerView
        else binding.rewardRecyclerView)
        // The list starts with a row that has no user id or nickname and holds the total amount as
        // text, followed by the records in their order. An amount of 50 with three records gives
        // four rows, the first showing 50.
        val dataList = mutableListOf<TopicRewardRecordEntity>()
        val entity = TopicRewardRecordEntity()
        entity.userId = null
        entity.nickname = null
        entity.amount = "" + emuUpInfoEntity.amount
        dataList.add(entity)

        for (recordEntity in recordEntities) {
            dataList.add(recordEntity)
        }
        adapter.setNewData(dataList)
    }

    /**
     * Returns the trimmed intro in a new builder, or an empty builder when the intro is null or
     * empty. isExpand is passed on to appendSection.
     */
    internal fun buildIntroText(isExpand: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val intro = appModel?.intro?.trim()
        intro?.let {
            appendSection(builder, "游戏简介", it, isExpand)
        }
        return builder
    }

    /**
     * Same as buildIntroText, but for updateContent.
     */
    internal fun buildUpdateText(isExpand: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val updateContent = appModel?.updateContent?.trim()
        updateContent?.let {
            appendSection(builder, "更新提示", it, isExpand)
        }
        return builder
    }

    /**
     * Appends content to the builder, with a newline first if the builder already holds text.
     * Empty content appends nothing.
     */
    private fun appendSection(builder: SpannableStringBuilder, title: String, content: String, isExpand: Boolean) {
        if (content.isNullOrEmpty()) return
        if (builder.isNotEmpty()) {
            builder.append("\n")
        }
        builder.append(content)
    }

    /**
     * The ClickSpanWithListener covers exactly the appended range, from the builder's old length
     * to its new length, so only that text responds to taps.
     */
    private fun appendClickableText(
        builder: SpannableStringBuilder, text: String?,
        textColor: Int, listener: View.OnClickListener
    ) {
        val start = builder.length
        builder.append(text)
        builder.setSpan(
            ClickSpanWithListener(textColor, listener),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Drops one leading #, splits the rest on # and removes blank pieces, so #s1#s2##s3 gives s1,
     * s2 and s3. Up to four pieces are shown inline. With five or more, only the first four show
     * and the more view opens OpenServerActivity with 0 as its last argument.
     */
    private fun fillOpenServiceData() {
        val binding = binding?:return
        var service: String? = appModel?.olGameOpenServerInfo
        if (!service.isNullOrEmpty() && service.startsWith("#")) {
            service = service.replaceFirst("#".toRegex(), "")
        }
        val servicePieces = service?.split("#")?.filter{ it.isNotBlank() }?.toMutableList()
        if (servicePieces.isNullOrEmpty()) {
            binding.openServiceLayout.setGone()
            return
        }
        binding.openServiceLayout.setVisible()
        binding.openServiceRecyclerView.apply {
            setVerticalLayout(2)
            isNestedScrollingEnabled = false
        }
        val adapter = OpenServerAdapter(2)
        if (servicePieces.size > 4) {
            adapter.setNewData(servicePieces.subList(0, 4))
            binding.openServiceMoreView.setVisible()
            binding.openServiceMoreView.setOnClickListener {
                OpenServerActivity.startActivity(
                    it.context, appModel,
                    0
                )
            }
        } else {
            adapter.setNewData(servicePieces)
            binding.openServiceMoreView.setGone()
        }
        binding.openServiceRecyclerView.adapter = adapter
    }

    /**
     * Screenshot strip from appScreenshot, split on | with blank entries removed. A null, empty or
     * all-blank value hides the strip.
     */
    private fun fillThumbnailData() {
        val binding = this.binding ?: return
        val thumbnailRecyclerView = binding.thumbnailRecyclerView ?: return
        var appScreenshot = appModel?.appScreenshot
        if (appScreenshot.isNullOrEmpty()) {
            thumbnailRecyclerView.setGone()
            return
        }
        val screenList = appScreenshot.split("|").filter { it.isNotBlank() }.toMutableList()
        if (screenList.isEmpty()) {
            thumbnailRecyclerView.setGone()
            return
        }

        thumbnailRecyclerView.setHorizontalLayout()
        //添加滚动监听器
        thumbnailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                callback?.onScrollChange(isScrolling)
            }
        })
        thumbnailRecyclerView.setNestedScrollingEnabled(false)
        // Decides whether the adapter is built with a video first. Platform 2 needs only appVideo,
        // and other platforms need both appVideo and appCover.
        val isEmuVideo = if (appModel?.platform == 2){
            !appModel?.appVideo.isNullOrEmpty()
        }else {
            !appModel?.appVideo.isNullOrEmpty() && !appModel?.appCover.isNullOrEmpty()
        }
        val adapter = AppDetailThumbnailAdapter(isEmuVideo)
        thumbnailRecyclerView.adapter = adapter
        // Position 0 opens PlayerActivity with the app when a video is present. Every other tap
        // opens the photo previewer with the screenshot list, the tapped position, the DCIM path
        // and whether platform is 2.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0 && isEmuVideo) {
                val navigate = Intent(thumbnailRecyclerView.context, PlayerActivity::class.java)
                navigate.putExtra("extra_app", appModel)
                startActivity(navigate)
            }else {
                // appModel cannot be null here: bindContent returns early without it, and the only
                // later assignment stores a non-null model.
                val model = appModel!!
                PhotoPagerPreviewerDialogFragment.newInstance(screenList,position,
                    "/DCIM/xingyuanApp/game/",
                    model.platform == 2).showIn(childFragmentManager)
            }
        }
        // Sizes are observed for the lifetime of the view. ThumbnailApplier applies each emission
        // to the adapter, and loadImage starts loading for screenList.
        val viewModel = thumbnailViewModel
        if (viewModel != null) {
            val sizesObserver = ThumbnailApplier(adapter, viewModel)
            viewModel.sizes.observe(viewLifecycleOwner, Observer { sizesObserver(it) })
            viewModel.loadImage(screenList)
        }
    }

    /**
     * Shows up to six videos in a horizontal list; eight videos show the first six. With six or
     * fewer, the more view is INVISIBLE rather than GONE, so it keeps its space.
     */
    private fun fillVideoData() {
        val binding = binding ?: return
        val videoModelList = appModel?.videoModelList
        if (videoModelList.isNullOrEmpty()) {
            binding.videoLayout.setGone()
            return
        }
        binding.videoLayout.setVisible()
        binding.videoMoreView.setVisibility(if (videoModelList.size > 6) View.VISIBLE else View.INVISIBLE)
        binding.videoMoreView.setOnClickListener { GameVideoListActivity.startActivity(it.context, videoModelList) }
        binding.videoRecyclerView.setHorizontalLayout()
        val adapter = AppDetailVideoAdapter()
        adapter.bindToRecyclerView(binding.videoRecyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            val video = try {
                adapter.data[position]
            } catch (e: Exception) {
                null
            }
            if (video == null) return@setOnItemClickListener
            val navigate = Intent(hostContext, WebActivity::class.java)
            navigate.putExtra("extra_title", video.title)
            navigate.putExtra("extra_url", video.videoPlayerUrl)
            startActivity(navigate)
        }
        adapter.setNewData(if (videoModelList.size > 6) videoModelList.subList(0, 6) else videoModelList)
    }

    /**
     * Starts the appeal screen with this app's id, name and platform. Platform falls back to 1
     * when appModel is null.
     */
    private fun openAppeal() {
        val appealIntent = Intent(context, AppealAppActivity::class.java)
        val platform = appModel?.platform ?: 1
        appealIntent.putExtra("extra_app_id", appModel?.appId)
        appealIntent.putExtra("extra_app_name", appModel?.appName)
        appealIntent.putExtra("extra_platform", platform)
        startActivity(appealIntent)
    }

    /**
     * The version row appears only when there is version history. Its badge shows the number of
     * versions, and a tap opens OpenServerActivity with 1 as its last argument. With no history
     * the badge is removed as well.
     */
    private fun fillVersionData() {
        val binding = binding ?: return
        val versionList = appModel?.historyVersionList
        if (versionList.isNullOrEmpty()) {
            binding.versionLayout.setGone()
            binding.versionBadgeLayout.removeBadge()
            return
        }
        binding.versionLayout.setVisible()
        binding.versionBadgeLayout.getBadgeWithNumber(versionList.size)
        binding.versionLayout.setOnClickListener {
            OpenServerActivity.startActivity(it.context, appModel, 1)
        }
    }

    /**
     * Fetches a new set of editor picks. It spins the refresh icon and posts Act=GoldOlGame, and
     * RelatedAppsCallback replaces the grid data, then stops the icon and clears the busy tag.
     */
    private fun requestGoldOlGame() {
        binding?.goldOlGameRefreshImageView?.apply {
            startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.loading_anim)
            )
        }
        val context = context ?: return
        HttpRequestFactory.createPostRequest(ApiEndpoints.DEFAULT_URL, context)
            .params("Act", "GoldOlGame")
            .execute(RelatedAppsCallback(context, this@AppDetailTabInfoFragment))
    }

    //region请求
    private fun requestEmuOtherList() {
        // Same-category list for emulator apps. It sends app id, category and classType, each 0
        // when missing.
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/EmuOtherList.aspx", hostContext)
            .params("Id", appModel?.appId?:0L)
            .params("Category", appModel?.categoryId?:0)
            .params("EmuType", appModel?.classType?:0)
            .execute(object : BaseBodyCallback<List<AppModel>>() {
                // A null body is passed on to onResult, so failure and an empty body both end in
                // fillSimilarData(null), which hides the section.
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<AppModel>>) {
                    val data = bodyEntity.body
                    if (data != null) {
                        fillSimilarData(data)
                    } else {
                        onResult(0, null, bodyEntity)
                    }
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<AppModel>>?
                ) {
                    fillSimilarData(null)
                }

                // Every parsed app gets platform default 2. Null JSON, or a list that does not
                // parse, gives null.
                override fun parseData(result: JSON?, bodyEntity: JSONObject): List<AppModel>? {
                    result
                        ?.toJSONString()
                        ?.let { JsonUtils.fromJsonList(it, AppModel::class.java) }
                        ?.apply {
                            for (e in this) {
                                e.setPlatformDefault(2)
                            }
                            return this
                        }

                    return null
                }
            })
    }

    /**
     * Reloads this emulator app's detail and rebuilds only the uploader block from it. No other
     * section is refreshed.
     */
    private fun requestEmuDetail() {
        val activity = activity?:return
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/EmuGameDetail.aspx", activity)
            .params("Id",appModel?.appId?:0L)
            .execute(object : BaseBodyCallback<AppModel>() {
                override fun onSuccess(bodyEntity: BaseBodyEntity<AppModel>) {
                    val data = bodyEntity.body
                    if (data != null) {
                        data.setPlatformDefault(2)
                        // From here on, every handler that reads appModel at click time uses the
                        // reloaded model.
                        appModel = data
                        fillEmuUpInfo()
                    } else {
                        onResult(
                            bodyEntity.code, bodyEntity.message,
                            bodyEntity
                        )
                    }
                }

                override fun parseData(result: JSON?, bodyEntity: JSONObject): AppModel? {
                    return if (result != null) {
                        JsonUtils.fromJson(result.toJSONString(), AppModel::class.java)
                    } else null
                }

                // Failures and empty bodies are ignored, so the current uploader block stays as it
                // was.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<AppModel>?
                ) {
                }
            })
    }

    /**
     * Same-category list for apps that are not platform 2, keyed by app id and category. Parsed
     * apps get platform default 1, and failures hide the section through fillSimilarData(null).
     */
    private fun requestOtherList() {
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/OtherList.aspx", hostContext)
            .params("AppId", appModel?.appId?:0L)
            .params("Category",appModel?.categoryId?:0)
            .execute(object : BaseBodyCallback<List<AppModel>>() {
                override fun onSuccess(bodyEntity: BaseBodyEntity<List<AppModel>>) {
                    val data = bodyEntity.body
                    if (data != null) {
                        fillSimilarData(data)
                    } else {
                        onResult(0, null, bodyEntity)
                    }
                }

                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<AppModel>>?
                ) {
                    fillSimilarData(null)
                }

                override fun parseData(result: JSON?, bodyEntity: JSONObject): List<AppModel>? {
                    result
                        ?.toJSONString()
                        ?.let { JsonUtils.fromJsonList(it, AppModel::class.java) }
                        ?.apply {
                            for (e in this) {
                                e.setPlatformDefault(1)
                            }
                            return this
                        }
                    return null
                }
            })
    } //endregion


    /**
     * Editor-pick grid from the arguments, capped at eight apps: ten apps show the first eight. A
     * null or empty list hides the section.
     */
    private fun fillRecommendAppData() {
        val binding = binding ?: return
        if (goldOnlineGameList.isNullOrEmpty()) {
            binding.goldOlGameLayout.setGone()
            return
        }

        binding.goldOlGameLayout.setVisible()
        binding.goldOlGameTitleView.setText("编辑精选")

        val refreshTextView = binding.goldOlGameRefreshTextView
        refreshTextView.setText("换一换")
        refreshTextView.setVisible()
        refreshTextView.clearAnimation()
        // The text view's tag marks a refresh in progress. A tap while it is non-null is ignored,
        // and RelatedAppsCallback.onAfterFinish sets it back to null. Resetting it here clears any
        // mark left from before this fill.
        refreshTextView.tag = null
        refreshTextView.setOnClickListener(View.OnClickListener {
            if (it.tag != null) return@OnClickListener
            it.tag = true
            requestGoldOlGame()
        })
        binding.goldOlGameRecyclerView.run {
            isNestedScrollingEnabled = false
            setVerticalLayout(4)
            val paddingHorizontal = getDimensionSize(R.dimen.dp_5)
            val paddingVertical = getDimensionSize(R.dimen.dp_10)
            setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )
            this.isNestedScrollingEnabled = false
            val adapter = HomeStyleSimpleAppAdapter()
            goldOlGameAdapter = adapter
            // Fewer than eight apps are shown as they are. Otherwise subList(0, 8) keeps the first
            // eight.
            if (goldOnlineGameList?.size?:0 < 8) {
                adapter.setNewData(goldOnlineGameList)
            } else {
                adapter.setNewData(goldOnlineGameList?.subList(0, 8))
            }
            setAdapter(adapter)
        }
    }

    /**
     * The function test report is split on |, blank pieces are removed, and each remaining piece
     * is one entry of AppDetailReportAdapter. No pieces hides the section.
     */
    private fun fillReportData() {
        val binding = binding ?: return
        val parts = appModel?.functionTestReport?.split("|")?.filter{it.isNotBlank()}
        if (parts.isNullOrEmpty()) {
            binding.reportLayout.setGone()
            return
        }

        binding.reportLayout.setVisible()

        binding.reportRecyclerView.run{
            setVerticalLayout()
            isNestedScrollingEnabled = false
            adapter = AppDetailReportAdapter(parts.toTypedArray())
        }
    }

    /**
     * Fills the uploader block. sourceType 1 shows the author layout, and any other value shows
     * the general uploader layout. The avatar, nickname, medal and link views of both layouts are
     * filled the same way. A null emulatorUpInfoEntity hides both layouts.
     */
    private fun fillEmuUpInfo() {
        val binding = binding ?: return
        val emuUpInfo = appModel?.emulatorUpInfoEntity
        if (emuUpInfo == null) {
            binding.emuUpAuthorLayout.setGone()
            binding.emuUpLayout.setGone()
            return
        }
        if (emuUpInfo.sourceType == 1) {
            binding.emuUpAuthorLayout.setVisible()
            binding.emuUpLayout.setGone()
        } else {
            binding.emuUpAuthorLayout.setGone()
            binding.emuUpLayout.setVisible()
        }
        val emuUpAuthorAvatarView = binding.emuUpAuthorAvatarView
        emuUpAuthorAvatarView.loadAvatar(emuUpInfo.avatar)
        val avatarView = binding.avatarView
        avatarView.loadAvatar(emuUpInfo.avatar)
        binding.emuUpAuthorNickNameView.text = emuUpInfo.nickname
        binding.nickNameView.text = emuUpInfo.nickname
        val emuUpAuthorMedalRecyclerView = binding.emuUpAuthorMedalRecyclerView
        emuUpAuthorMedalRecyclerView.loadMedal(emuUpInfo.medalIconPath, emuUpInfo.medalName)
        val medalRecyclerView = binding.medalRecyclerView
        medalRecyclerView.loadMedal(emuUpInfo.medalIconPath, emuUpInfo.medalName)

        val authorLink = emuUpInfo.authorLink
        val authorLinkExplain = emuUpInfo.authorLinkExplain
        val emuUpAuthorHomeLinkView = binding.emuUpAuthorHomeLinkView
        val authorLinkView = binding.authorLinkView
        // A link chip is drawn only when both the link and its label are present. Otherwise both
        // views show the reward prompt with no background, corner radius, left icon or click
        // handler, which undoes a chip from an earlier call such as one made through
        // requestEmuDetail.
        if (!authorLink.isNullOrEmpty() && !authorLinkExplain.isNullOrEmpty()) {
            val paddingVertical = getDimensionSize(R.dimen.dp_2)
            val paddingHorizontal = getDimensionSize(R.dimen.dp_5)
            emuUpAuthorHomeLinkView.run {
                text = authorLinkExplain
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                helper.run {
                    setBackgroundColorNormal(
                        getColorCompat(R.color.silver_f2)
                    )
                    setCornerRadius(getDimensionFloat(R.dimen.dp_3))
                    setIconNormalLeft(getDrawableFor(R.drawable.ic_demand_link))
                    setIconSizeLeft(
                        getDimensionSize(R.dimen.dp_12),
                        getDimensionSize(R.dimen.dp_12)
                    )
                }
                setTextColor(getColorCompat(R.color.black_3))
                // Opens the author's home page in WebActivity, with a title made from the
                // nickname.
                setOnClickListener { v ->
                    WebActivity.startActivity(
                        v.context, emuUpInfo.nickname + "的个人主页",
                        authorLink
                    )
                }
            }
            authorLinkView.run {
                text = authorLinkExplain
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                helper.run {
                    setBackgroundColorNormal(
                        getColorCompat(R.color.silver_f2)
                    )
                    setCornerRadius(getDimensionFloat(R.dimen.dp_3))
                    setIconNormalLeft(getDrawableFor(R.drawable.ic_demand_link))
                    setIconSizeLeft(
                        getDimensionSize(R.dimen.dp_12),
                        getDimensionSize(R.dimen.dp_12)
                    )
                }
                setTextColor(getColorCompat(R.color.black_3))
                setOnClickListener { v ->
                    WebActivity.startActivity(
                        v.context, emuUpInfo.nickname + "的个人主页",
                        authorLink
                    )
                }
            }
        } else {
            binding.emuUpAuthorHomeLinkView.setText("分享不易,快来打赏作者")
            binding.authorLinkView.setText("分享不易,快来打赏作者")

            emuUpAuthorHomeLinkView.run {
                compoundDrawablePadding = getDimensionSize(R.dimen.dp_3)
                setTextColor(getColorCompat(R.color.color_hint))
                setPadding(0, 0, 0, 0)
                helper.run {
                    setBackgroundColorNormal(0)
                    setCornerRadius(0f)
                    setIconNormalLeft(null)
                }
                setOnClickListener(null)
            }
            authorLinkView.run {
                compoundDrawablePadding = getDimensionSize(R.dimen.dp_3)
                setTextColor(getColorCompat(R.color.color_hint))
                setPadding(0, 0, 0, 0)
                helper.run {
                    setBackgroundColorNormal(0)
                    setCornerRadius(0f)
                    setIconNormalLeft(null)
                }
                setOnClickListener(null)
            }
        }
        // The avatar and nickname in both layouts open the user's profile. A userId that is not a
        // number opens id 0.
        binding.emuUpAuthorAvatarView.setOnClickListener { view ->
            UserInfoActivity.startActivity(view.context, emuUpInfo.userId.toLongOrNull() ?: 0)
        }
        binding.avatarView.setOnClickListener { view ->
            UserInfoActivity.startActivity(view.context, emuUpInfo.userId.toLongOrNull() ?: 0)
        }
        binding.emuUpAuthorNickNameView.setOnClickListener { view ->
            UserInfoActivity.startActivity(view.context, emuUpInfo.userId.toLongOrNull() ?: 0)
        }
        binding.nickNameView.setOnClickListener { view ->
            UserInfoActivity.startActivity(view.context, emuUpInfo.userId.toLongOrNull() ?: 0)
        }
        // Rewarding needs a login and level 5 or higher. Logged-out users get a toast and go to
        // LoginActivity, and lower levels get a toast. userEntity!! is reached only with level 5
        // or more, which a null user cannot have, since it counts as level 0.
        binding.emuUpAuthorRewardButton.setOnClickListener { clickView ->
            if (AppSettings.isUserIdEmpty()) {
                NormalUtil.showToast(clickView.context, "请先登录")
                startActivity(Intent(clickView.context, LoginActivity::class.java))
                return@setOnClickListener
            }
            val userEntity = AppApplication.getInstance().userEntity
            val userLevel = userEntity?.level ?: 0

            if (userLevel < 5) {
                NormalUtil.showMessageToast(clickView.context, "您的等级太低，不能进行打赏")
            } else {
                showRewardDialog(emuUpInfo, userEntity!!)
            }
        }
        binding.rewardButton.setOnClickListener { clickView ->
            if (AppSettings.isUserIdEmpty()) {
                NormalUtil.showToast(clickView.context, "请先登录")
                startActivity(Intent(clickView.context, LoginActivity::class.java))
                return@setOnClickListener
            }
            val userEntity = AppApplication.getInstance().userEntity
            val userLevel = userEntity?.level ?: 0

            if (userLevel < 5) {
                NormalUtil.showMessageToast(clickView.context, "您的等级太低，不能进行打赏")
            } else {
                showRewardDialog(emuUpInfo, userEntity!!)
            }
        }
        // isOrigin uses the same sourceType test that picked the layout above, so the records go
        // into the visible layout.
        updateRewardData(emuUpInfo, emuUpInfo.sourceType == 1)
    }

    /**
     * Notice list from appNotice. A null or empty list hides it, and each item is spaced by the
     * SuperOffsetDecoration built below.
     */
    private fun fillNoticeData() {
        val binding = binding ?: return
        val appNotice = appModel?.appNotice
        if (appNotice.isNullOrEmpty()) {
            binding.noticeRecyclerView.setGone()
            return
        }

        binding.noticeRecyclerView.run {
            setVisible()
            setVerticalLayout()
            addItemDecoration(
                SuperOffsetDecoration
                    .Builder()
                    .setMainAxisSpaceRes(R.dimen.dp_1)
                    .setMainEdgeSpaceAllRes(R.dimen.dp_8)
                    .setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                    .build()
            )
            val adapter = AppDetailNoticeArticleAdapter(appNotice)
            adapter.bindToRecyclerView(this)
            adapter.setNewData(appNotice)
            // Each tap parses the notice's paramJson with fastjson and jumps with its jumpType and
            // jumpId. hostContext!! needs the fragment to be attached when the tap happens.
            adapter.setOnItemClickListener { adapter1, view, position ->
                val item = adapter1.getItem(position) as? AppNoticeEntity ?: return@setOnItemClickListener
                JumpTypeUtil.jumpWithJumpId(
                    hostContext!!, item.jumpType, "",
                    JSON.parseObject(item.paramJson), null, item.jumpId
                )
            }
        }
    }

    /**
     * Shows the server's results under 同类推荐 with no more link. Null or empty input hides the
     * section.
     */
    private fun fillSimilarData(appModels: List<AppModel>?) {
        val binding = binding?:return

        if (appModels.isNullOrEmpty()) {
            binding.similarLayout.setGone()
            return
        }
        binding.similarLayout.setVisible()

        binding.similarTitleView.setText("同类推荐")
        binding.similarMoreView.setGone()

        binding.similarRecyclerView.run {
            setVerticalLayout()
            isNestedScrollingEnabled = false
            val adapterData = mutableListOf<ModuleItemModel>()
            for (model in appModels) {
                val data = ModuleItemModel()
                data.viewData = model
                data.sort = 0
                data.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_TRANSPARENT_WITH_DOWNLOAD_VIEW_TYPE
                adapterData.add(data)
            }
            // The adapter is created only while an activity is attached. Without one, the section
            // is visible but has no adapter.
            activity?.let {
                val adapter = ModuleStyleListItemAdapter(it)
                adapter.bindToRecyclerView(binding.similarRecyclerView)
                adapter.setNewData(adapterData)
                adapter.setOnItemClickListener { _, _, position ->
                    try {
                        val viewData = adapter.getItem(position)?.viewData as AppModel?
                        if (viewData != null) {
                            JumpTypeUtil.jumpByJumpId(requireContext(), viewData.appId, viewData.platform)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * One chip per non-empty piece of tag split on |, so RPG||Action gives two chips. Tapping a
     * chip opens the game list for that tag name, passing this app's platform.
     */
    private fun fillTags() {
        val binding = binding ?: return
        val tagFloatLayout = binding.tagFloatLayout ?: return
        val tags = appModel?.tag?.run {
            split("|")
        }
        if (tags.isNullOrEmpty()) {
            tagFloatLayout.setGone()
            return
        }
        tagFloatLayout.setVisible()
        val decoration = resources.getDimensionPixelOffset(R.dimen.dp_5)
        tagFloatLayout.setChildHorizontalSpacing(decoration)
        tagFloatLayout.setChildVerticalSpacing(decoration)
        for (tag in tags) {
            // Empty pieces from leading, trailing or doubled separators are skipped.
            if (tag.isEmpty()) continue
            val tagBinding = ItemAppDetailTagBinding.inflate(
                LayoutInflater.from(context),
                tagFloatLayout,
                false
            )
            val textView = tagBinding.root
            textView.text = tag
            textView.setOnClickListener { view ->
                ModuleGameListContainerFragment
                    .startWithTagName(view.context, tag, appModel?.platform)
            }
            tagFloatLayout.addView(tagBinding.root)
        }
    }

    /**
     * Draws safety labels from a |-separated code string. Codes are checked in the fixed order 1
     * to 9, so 8|1 shows the code-1 label before the code-8 label. Matching is on whole pieces, so
     * 10 matches nothing. Codes 1, 3, 6 and 8 use the hint color, and 2, 4, 5, 7 and 9 use
     * color_on_surface.
     */
    private fun fillAuthorityTags(authorityTag: String?) {
        val binding = this.binding ?: return
        var tag = authorityTag
        if ((tag.isNullOrEmpty())) {
            if (appModel?.platform == 2) {
                tag = "1|3|6|8"
            }
        }
        val segments = tag?.run {
            split("|")
        }

        if (segments.isNullOrEmpty()) {
            binding.authorityLayout.setVisibility(View.GONE)
            return
        }

        // Old labels are removed first, so a second call does not add duplicates.
        binding.authorityLayout.removeAllViews()
        binding.authorityLayout.setVisibility(View.VISIBLE)
        binding.authorityLayout.setChildHorizontalSpacing(resources.getDimensionPixelOffset(R.dimen.dp_7))
        val color_hint = getColorCompat(R.color.color_hint)
        val color_on_surface = getColorCompat(R.color.color_on_surface)
        //1 2 安全 不安全
        //3 4 无需网络 需要网络
        //6 7 免谷歌 需要谷歌
        //8 9 无广告 含广告
        for (i in 1..9) {
            // contains tests whole segments, so a code appearing twice still adds just one label.
            if (segments.contains(i.toString())) {
                // Each label is a centered horizontal row with a 12dp icon and a text view with a
                // 3dp left margin. The when below sets the icon, tint and text for each code.
                val itemView = LinearLayout(context)
                itemView.orientation = LinearLayout.HORIZONTAL
                val view_safety_icon = ImageView(itemView.context)
                view_safety_icon.adjustViewBounds = true
                view_safety_icon.scaleType = ImageView.ScaleType.FIT_CENTER
                val iconSize = view_safety_icon.resources.getDimensionPixelSize(R.dimen.dp_12)
                val iconParams = ViewGroup.LayoutParams(iconSize, iconSize)
                itemView.setGravity(Gravity.CENTER)
                itemView.addView(view_safety_icon, iconParams)
                val view_safety_text = TextView(itemView.context)
                view_safety_text.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view_safety_text.resources.getDimension(R.dimen.textSizeBodyMedium)
                )
                view_safety_text.setTextColor(color_hint)
                val textParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textParams.leftMargin = view_safety_text.resources.getDimensionPixelOffset(R.dimen.dp_3)
                itemView.addView(view_safety_text, textParams)
                when (i) {
                    1 -> {
                        DrawableUtils.setTintedImage(
                            view_safety_icon, R.drawable.ic_game_detail_safe, color_hint
                        )
                        view_safety_text.setTextColor(color_hint)
                        view_safety_text.text = "安全"
                    }
                    2 -> {
                        DrawableUtils.setTintedImage(view_safety_icon, R.drawable.ic_game_detail_safe, color_on_surface)
                        view_safety_text.setTextColor(color_on_surface)
                        view_safety_text.text = "不安全"
                    }
                    3 -> {
                        DrawableUtils.setTintedImage(view_safety_icon, R.drawable.ic_game_detail_wifi, color_hint)
                        view_safety_text.setTextColor(color_hint)
                        view_safety_text.text = "无需网络"
                    }
                    4 -> {
                        DrawableUtils.setTintedImage(view_safety_icon, R.drawable.ic_game_detail_wifi, color_on_surface)
                        view_safety_text.setTextColor(color_on_surface)
                        view_safety_text.text = "需要网络"
                    }
                    5 -> {
                        DrawableUtils.setTintedImage(view_safety_icon, R.drawable.ic_game_detail_wifi, color_on_surface)
                        view_safety_text.setTextColor(color_on_surface)
                        view_safety_text.text = "需要VPN"
                    }
                    6 -> {
                        DrawableUtils.setTintedImage(view_safety_icon, R.drawable.ic_game_detail_google, color_hint)
                        view_safety_text.setTextColor(color_hint)
                        view_safety_text.text = "免谷歌"
                    }
                    7 -> {
                        DrawableUtils.setTintedImage(
                            view_safety_icon, R.drawable.ic_game_detail_google, color_on_surface
                        )
                        view_safety_text.setTextColor(color_on_surface)
                        view_safety_text.text = "需要谷歌"
                    }
                    8 -> {
                        DrawableUtils.setTintedImage(view_safety_icon, R.drawable.ic_game_detail_ad, color_hint)
                        view_safety_text.setTextColor(color_hint)
                        view_safety_text.text = "无广告"
                    }
                    9 -> {
                        DrawableUtils.setTintedImage(view_safety_icon, R.drawable.ic_game_detail_ad, color_on_surface)
                        view_safety_text.setTextColor(color_on_surface)
                        view_safety_text.text = "含广告"
                    }
                }
                binding.authorityLayout.addView(itemView)
            }
        }
    }

    /**
     * Runs parseUbbInto on the IO dispatcher. That function switches back to Main itself to set
     * the text.
     */
    internal suspend fun parseUbb(
        infoView: MaxLineTextView,
        yelp: String
    ) {
        withContext(Dispatchers.IO) { parseUbbInto(yelp, infoView) }
    }

    /**
     * 使用Jsoup解析HTML并转换为SpannableString
     */
    internal fun appendParsedHtml(context: Context,
        parsedText: SpannableStringBuilder,
        child: Node?,
        isBoldVal: Boolean
    ) {
        // A null node ends this branch of the walk.
        if (child == null) return
        val tagName = child.nodeName()
        var isBold = isBoldVal
        // Nodes with children add no text themselves. The bold flag turns on at a b element and is
        // then passed down.
        if (child.childNodeSize() > 0) {
            // 判断是否加粗
            if (!isBold) {
                isBold = "b" == tagName
            }
            // Walks the tree depth-first. It descends into the first child node, carrying the bold
            // flag downward, and then moves on to each next sibling node with the flag reset to
            // false.
            appendParsedHtml(context,parsedText, child.childNode(0), isBold)
        } else if (("br" == tagName) or ("p" == tagName)) {
            // A br or p with no children becomes a single newline. A p that has children is only
            // walked into.
            parsedText.append("\n")
        } else {
            // Leaf text: the parent element's name decides whether it is added as plain text or as
            // a clickable span in colorPrimary.
            val color = context.let {ContextCompat.getColor(it, R.color.colorPrimary) }
            //是否取父标签的值解析
            val parentTagName = child.parent()?.nodeName()?:""
            // Trimming with ch <= ' ' removes spaces and control characters from both ends of the
            // node's string form.
            val text = child.toString().trim { ch-> ch <= ' ' }
            when (parentTagName) {
                "topic" -> {
                    // Every clickable case cleans its text with UbbTagRules.withoutHtml, turns
                    // each pair of backslashes into one, and reads the parent's id attribute,
                    // which becomes 0 when absent or not a number.
                    val topicText = UbbTagRules.withoutHtml(text).replace("\\\\","\\")
                    val topicId = child.parent()?.attr("id")?.toLongOrNull()?:0L
                    appendClickableText(parsedText, topicText, color) {
                        // Topic and user links use jumpWithJumpId with fixed types 34 and 36 and
                        // the id as a string. The app, emu and up links use jumpByJumpId with 1, 2
                        // and 99.
                        JumpTypeUtil.jumpWithJumpId(
                            context, 34, null, null,
                            null, topicId.toString()
                        )
                    }
                }
                "user" -> {
                    val userText = UbbTagRules.withoutHtml(text).replace("\\\\","\\")
                    val userId = child.parent()?.attr("id")?.toLongOrNull()?:0L
                    appendClickableText(parsedText, userText, color) {
                        JumpTypeUtil.jumpWithJumpId(
                            context, 36, null, null,
                            null, userId.toString()
                        )
                    }
                }
                "app" -> {
                    val appText = UbbTagRules.withoutHtml(text).replace("\\\\","\\")
                    val appId = child.parent()?.attr("id")?.toLongOrNull()?:0L
                    appendClickableText(parsedText, appText, color) {
                        JumpTypeUtil.jumpByJumpId(context, appId, 1)
                    }
                }
                "emu" -> {
                    val emuText = UbbTagRules.withoutHtml(text).replace("\\\\","\\")
                    val emuId = child.parent()?.attr("id")?.toLongOrNull()?:0L
                    appendClickableText(parsedText, emuText, color) {
                        JumpTypeUtil.jumpByJumpId(context, emuId, 2)
                    }
                }
                "up" -> {
                    val upText = UbbTagRules.withoutHtml(text).replace("\\\\","\\")
                    val upId = child.parent()?.attr("id")?.toLongOrNull()?:0L
                    appendClickableText(parsedText, upText, color) {
                        JumpTypeUtil.jumpByJumpId(context, upId, 99)
                    }
                }
                "url" -> {
                    val uriText = UbbTagRules.withoutHtml(text).replace("\\\\","\\")
                    // For url, the id attribute is passed as it is to WebActivity as extra_url,
                    // with an empty title.
                    val uriId = child.parent()?.attr("id")
                    appendClickableText(parsedText, uriText, color) {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("extra_title", "")
                        intent.putExtra("extra_url", uriId)
                        startActivity(intent)
                    }
                }
                else -> {
                    // Any other parent, including a missing one, adds the cleaned text without a
                    // span.
                    val ubbText = UbbTagRules.withoutHtml(text).replace("\\\\","\\")
                    parsedText.append(ubbText)
                }
            }
        }

        // 递归调用以处理兄弟元素
        val nextElement = child.nextSibling()
        // Each next sibling is visited with bold reset to false.
        if (nextElement != null) {
            appendParsedHtml(context, parsedText, nextElement, false)
        }
    }

    /**
     * Called by ReviewTopicAdapter. Starting from the fragment sends the result to this fragment's
     * onActivityResult.
     */
    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    companion object {
        /**
         * Stores the arguments under the keys initView reads. The company and editor-pick lists go
         * in as JSON strings, and initView parses them back into AppModel lists.
         */
        fun newInstance(
            appModel: AppModel,
            companyEntity: CompanyEntity?,
            companyGameList: String?,
            goldOnlineGameList:String?
        ): AppDetailTabInfoFragment {
            val fragment = AppDetailTabInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("arg.param.app.model.name", appModel)
            bundle.putSerializable("arg.param.company.name", companyEntity)
            bundle.putString("arg.param.company.game.list.name", companyGameList)
            bundle.putString("arg.param.good.online.game.list.name", goldOnlineGameList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Response handler for the editor-pick refresh. It holds the fragment so it can reach
     * goldOlGameAdapter and the binding.
     */
    class RelatedAppsCallback(
        context: Context,
        private val fragment: AppDetailTabInfoFragment
    ) : ErrorToastCallback<BaseDataEntity>(context) {
        /**
         * A missing data field, a list that does not parse, or an empty list returns early and
         * keeps the current picks. With twelve results the grid shows the first eight.
         */
        override fun onSuccess(response: HttpResponse<BaseDataEntity>) {
            val data = response.body()?.data ?: return
            val appModel = JsonUtils.fromJsonList(data.toJSONString(), AppModel::class.java)
            if (appModel == null || appModel.isEmpty()) return
            val adapter = fragment.goldOlGameAdapter
            if (adapter != null) {
                // Show at most 8 apps
                if (appModel.size < 8) {
                    adapter.setNewData(appModel)
                } else {
                    adapter.setNewData(appModel.subList(0, 8))
                }
            }
        }

        @Throws(IOException::class)
        override fun convertResponse(response: Response): BaseDataEntity? {
            val body = response.body() ?: return null
            // Reads the whole body as one string and maps it onto BaseDataEntity. A missing body
            // gives null.
            return JsonUtils.fromJson(body.string(), BaseDataEntity::class.java)
        }

        /**
         * Stops the refresh icon and clears the busy tag, so the next tap can start a new request.
         * If the binding is gone, the views are left alone.
         */
        override fun onAfterFinish() {
            val binding = fragment.binding
            binding?.goldOlGameRefreshImageView?.clearAnimation()
            binding?.goldOlGameRefreshTextView?.tag = null
        }
    }
}
