/*
 * Fills the info tab of a sharing detail screen from a SharingDetailEntity passed in as a
 * serialized argument. newInstance stores the entity in the arguments bundle, and initView reads
 * it back and caches the views it needs. onFirstLoad runs after initView and binds each section in
 * turn: recommendation reason, agreement links, screenshots, licence notice, intro, tags, app-info
 * grid, rewards and the uploader's other sharings. The binding steps hide their section when the
 * source field is null or empty. Reward success goes out through rewardListener, and
 * performRewardClick lets a host run the same checks as tapping the reward button.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.DrawableUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.FloatLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.ImageSizeEntity
import com.norvinor.market.data.entity.TopicRewardRecordEntity
import com.norvinor.market.databinding.SharingFragmentSharingDetailTabInfoBinding
import com.norvinor.market.main.adapter.AppInfoProfileAdapter
import com.norvinor.market.main.entity.SharingDetailEntity
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.main.ui.reward.RewardDialog
import com.norvinor.market.ui.activity.AgreementActivity
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.TopicRewardRecordActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.adapter.AppDetailThumbnailAdapter
import com.norvinor.market.ui.adapter.SharingDetailRewardListAdapter
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment
import com.norvinor.market.ui.viewmodel.ThumbnailViewModel
import com.norvinor.market.ui.widget.ExpandableTextView
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.android.NormalUtil

import app.activities.AppSettings
import com.norvinor.core.kotlin.getAndroidVersionName

class SharingDetailTabInfoFragment : BaseBindingBehaviorFragment<SharingFragmentSharingDetailTabInfoBinding>() {

    /**
     * Null until initView reads the arguments; onFirstLoad binds nothing while it is null, and the
     * click handlers fall back to defaults such as 0L when it is missing.
     */
    private var sharingDetail: SharingDetailEntity? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes for as long as the fragment does.
     */
    private var thumbnailViewModel: ThumbnailViewModel? = null
    private var thumbnailRecyclerView: RecyclerView? = null
    private var explainView: ExpandableTextView? = null
    private var similarLayout: View? = null
    private var similarTitleView: TextView? = null
    private var similarMoreView: View? = null
    private var similarRecyclerView: RecyclerView? = null

    private var mainArea: NestedScrollView? = null

    private var screenWidth: Int = 0
    /**
     * Set in initView to one fifth of the screen width, for example 1080 px gives 216 px.
     */
    private var itemWidth: Int = 0

    private var userId: Int = -1

    /**
     * Hosts implement this to hear when the reward dialog reports success, for example to refresh
     * the detail.
     */
    interface RewardDialogListener {
        fun onRewardSuccess()
    }

    var rewardListener: RewardDialogListener? = null

    /**
     * Adds one section to builder and does nothing for null or empty content. The bold span, and
     * the 16sp span when isExpand is true, start at titleStart and end at the length taken before
     * content is appended. The content is then appended after them.
     */
    private fun appendSection(builder: SpannableStringBuilder, title: String, content: String?, isExpand: Boolean) {
        if (content.isNullOrEmpty()) return
        // The newline goes only between sections, so the first section starts without a leading
        // blank line.
        if (builder.isNotEmpty()) {
            builder.append("\n")
        }
        val titleStart = builder.length
        builder.setSpan(StyleSpan(Typeface.BOLD), titleStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isExpand){
            builder.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_16)), titleStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(content)
    }

    /**
     * Builds the uploader notice with a tappable uploader name and hides the whole licence layout
     * when the entity has no uploader name.
     */
    private fun bindLicenceView(view: View) {
        val licenceLayout = view.findViewById<ConstraintLayout>(R.id.licenceLayout)
        val uploadUserName = sharingDetail?.uploadUserName
        if (uploadUserName.isNullOrEmpty()) {
            licenceLayout.visibility = View.GONE
            return
        }
        val licenceView = view.findViewById<ExpandableTextView>(R.id.licenceView)
        val spannable = SpannableStringBuilder()

        // 第一部分：左侧提示文字
        val prefixText = "该游戏由"
        spannable.append(prefixText)

        // 用户名（用于点击跳转）
        // The start and end offsets bracket only the name, so only the name is clickable and not
        // the surrounding text.
        val userStart = spannable.length
        spannable.append(uploadUserName)
        val userEnd = spannable.length

        // 其余内容
        spannable.append("上传分享")
            .append("\n该游戏由网友上传分享，仅供试玩之用，请在24小时内删除，")
            .append("由下载使用产生的版权问题请自行负责，青木不承担任何法律责任，")
            .append("如果您喜欢该游戏请购买官方正版。")
            .append("\n青木不拥有任何权利，其版权归该游戏的合法拥有者。")
            .append("如果该游戏侵犯了您的版权，")
            .append("请将相关版权证明或授权证明发送到邮箱service@qingmu.example，")
            .append("我们将在24小时内删除该游戏。")

        // 用户名点击事件
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The uploader id is held as a string; a missing or non-numeric id parses to 0L
                // and is still passed on to the profile screen.
                val uploadUserId = sharingDetail?.uploadUserId?.toLongOrNull() ?: 0L
                UserInfoActivity.startActivity(context, uploadUserId)
            }

            override fun updateDrawState(ds: TextPaint) {
                // While the fragment is detached there is no context to resolve the color, so the
                // paint is left unchanged for that draw.
                val context = context ?: return
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, R.color.text_tip2)
            }
        }, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        licenceView.setText(spannable)
        licenceLayout.visibility = View.VISIBLE
        licenceView.enableLinkMovement()
    }

    /**
     * Wires the reward button and fills the horizontal reward strip. A tap checks, in order, that
     * the user is logged in and that the level is at least 5, and only then opens the dialog. The
     * "more" link stays hidden unless there are records to show.
     */
    private fun bindRewardList() {
        val context = this.context ?: return
        val binding = binding ?: return
        binding.rewardMoreView.visibility = View.GONE
        binding.rewardView.setOnClickListener {
            // A logged-out user gets a toast and the login screen, and the level check and dialog
            // are skipped.
            if (AppSettings.isUserIdEmpty()) {
                NormalUtil.showToast(context, "请先登录")
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            val userEntity = AppApplication.getInstance().userEntity
            // A missing user entity counts as level 0, so the tap is refused as too low.
            val level = userEntity?.level ?: 0
            if (level<5) {
                NormalUtil.showMessage(context, "您的等级太低，不能进行打赏")
                return@setOnClickListener
            }
            showRewardDialog()
        }
        binding.rewardMoreView.setOnClickListener {
            TopicRewardRecordActivity.startActivity(context, TopicRewardRecordActivity.TYPE_SHARING, sharingDetail?.id ?: 0L)
        }
        binding.rewardRecyclerView.apply {
            val rewardList = sharingDetail?.rewardList?.toMutableList()
            if (rewardList.isNullOrEmpty()) {
                visibility = View.GONE
                return@apply
            }
            // The leading entry is a summary item that carries only the total. Kotlin's toString
            // on a null rewardTotal, or on a null sharingDetail, yields the text "null".
            val first = TopicRewardRecordEntity()
            first.amount = sharingDetail?.rewardTotal.toString()
            // This inserts into a copy of the entity's list, so the entity itself keeps only the
            // individual records.
            rewardList.add(0, first)
            // The strip shows at most four items, the summary included. For example, 6 records
            // plus the summary make 7 entries and show the summary with 3 records, while 2 records
            // make 3 entries and show all of them.
            val newlist = if (rewardList.size > 4) {
                rewardList.subList(0, 4)
            } else {
                rewardList.subList(0, rewardList.size)
            }
            AppLogger.info("newlist.size=" + newlist.size)
            binding.rewardMoreView.visibility = View.VISIBLE
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false

            val adapter = SharingDetailRewardListAdapter(hostContext, newlist)
            setAdapter(adapter)
            // Taps open the tapped user's profile; entries with a null userId do nothing.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                val userId = item?.userId
                if (userId != null) {
                    UserInfoActivity.startActivity(activity, userId.toLong())
                }
            }
        }

    }

    /**
     * Reuses the "similar" section to show the uploader's other sharings in a four-column grid,
     * without the "more" link, and hides the section for a null or empty list.
     */
    private fun bindUploaderOtherSharings(list: List<SharingEntity>?) {
        if (list.isNullOrEmpty()) {
            similarLayout?.visibility = View.GONE
            return
        }
        similarLayout?.visibility = View.VISIBLE
        similarTitleView?.setText(R.string.sharing_detail_list_for_uploader)
        similarMoreView?.visibility = View.GONE

        similarRecyclerView?.run {
            layoutManager = GridLayoutManager(this@SharingDetailTabInfoFragment.context,4)
            isNestedScrollingEnabled = false
            val adapter = ScrollableRoundSharingAdapter()
            // The adapter is attached to this RecyclerView before the data is set, so the new
            // items go straight to that list.
            adapter.bindToRecyclerView(this)
            adapter.setNewData(list)
        }
    }

    private fun bindTags(view: View) {
        val floatLayout = view.findViewById<FloatLayout>(R.id.tagFloatLayout)
        // Tags come as one "|"-separated string. Splitting a non-null string always yields at
        // least one piece, so only a null tags field reaches the early return; empty pieces are
        // skipped in the loop.
        val tags = sharingDetail?.tags?.split("|")
        if (tags.isNullOrEmpty()) {
            floatLayout.visibility = View.GONE
            return
        }
        val space5 = resources.getDimensionPixelOffset(R.dimen.dp_5)
        floatLayout.setChildHorizontalSpacing(space5)
        floatLayout.setChildVerticalSpacing(space5)
        // For example "RPG||Action" gives the pieces "RPG", "" and "Action", which make two chips,
        // "RPG >" and "Action >".
        tags.forEach { tagName ->
            if (tagName.isEmpty()) return@forEach
            val textView = TextView(context)
            textView.text = "$tagName >"
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.sp_9)
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.theme_color_6a6c6f_c2c2c2
                )
            )
            val space4 = textView.resources.getDimensionPixelOffset(R.dimen.dp_4)
            textView.setPadding(space4, 0, space4, 0)
            textView.gravity = Gravity.CENTER
            textView.background = DrawableUtils.createPressSelector(
                ContextCompat.getColor(textView.context, R.color.color_background),
                textView.resources.getDimension(R.dimen.dp_3)
            )
            textView.minWidth = textView.resources.getDimensionPixelOffset(R.dimen.dp_30)
            // The chip opens the sharing list filtered by this tag, with classType defaulting to 1
            // when the entity is missing.
            textView.setOnClickListener { v: View ->
                SharingListActivity.startActivity(
                    v.context,
                    sharingDetail?.classType ?: 1,
                    tagName
                )
            }
            // Each chip is as wide as its text, with at least the 30dp minimum width, and a fixed
            // 14dp tall.
            floatLayout.addView(
                textView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelOffset(R.dimen.dp_14)
            )
        }
    }

    /**
     * Shows the screenshot strip from a "|"-separated URL string such as "a.jpg|b.jpg", which
     * gives two thumbnails; an empty string hides the strip.
     */
    private fun bindThumbnails(thumbnailData: String) {
        val thumbnailRecyclerView = thumbnailRecyclerView ?: return
        if (thumbnailData.isEmpty()){
            thumbnailRecyclerView.visibility = View.GONE
            return
        }
        val thumbnailList: List<String> = thumbnailData.split("|")
        if (thumbnailList.isEmpty()) {
            thumbnailRecyclerView.visibility = View.GONE
            return
        }
        thumbnailRecyclerView.layoutManager = LinearLayoutManager(
            thumbnailRecyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        thumbnailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports whether the strip is moving, meaning any scroll state other than idle,
                // through the inherited callback.
                callback?.onScrollChange(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })

        thumbnailRecyclerView.isNestedScrollingEnabled = false
        val adapter = AppDetailThumbnailAdapter(false)
        thumbnailRecyclerView.adapter = adapter
        // A tap opens the full-screen previewer at the tapped index over the whole URL list, using
        // the child fragment manager so the dialog belongs to this fragment.
        adapter.setOnItemClickListener { _, _, position ->
            val photoFragment: PhotoPagerPreviewerDialogFragment =
                PhotoPagerPreviewerDialogFragment.newInstance(
                    thumbnailList,
                    position,
                    "/DCIM/qingmuStore/game/"
                )
            photoFragment.showIn(childFragmentManager)
        }
        val thumbnailViewModel = thumbnailViewModel
        if (thumbnailViewModel != null) {
            // The observer is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed. The ratio is applied before the new sizes so items are laid out with the
            // current size.
            thumbnailViewModel.sizes.observe(viewLifecycleOwner,
                Observer { list: List<ImageSizeEntity?> ->
                    adapter.setImageRatio(thumbnailViewModel.currentSize)
                    adapter.setNewData(list)
                })
            // Image sizes are requested only after the observer is registered, and the results
            // arrive through sizes.
            thumbnailViewModel.loadImage(thumbnailList)
        }
    }

    /**
     * Wraps the whole content in one untitled section; isExpand picks the larger 16sp span used
     * for the unfolded intro.
     */
    private fun buildExpandableText(content: String, isExpand: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (content.isNotEmpty()) {
            appendSection(builder, "", content, isExpand)
        }

        return builder
    }

    /**
     * Opens the reward dialog with the user's level, the sharing's rewardRule as the minimum
     * amount and the sharing id, or 0L if there is none. It returns silently when the fragment has
     * no activity or no user is loaded.
     */
    private fun showRewardDialog() {
        val activity = activity ?: return
        val userEntity = AppApplication.getInstance().userEntity ?: return
        val level = userEntity.level
        val minRewardAmount = sharingDetail?.rewardRule
        RewardDialog.show(
            activity,
            level,
            minRewardAmount,
            sharingDetail?.id?:0L,
            "RewardUp"
        ) {
            rewardListener?.onRewardSuccess()
        }
    }


    /**
     * Goes through the same login and level checks as a real tap, and does nothing while the
     * binding is null.
     */
    fun performRewardClick() {
        binding?.rewardView?.performClick()
    }

    /**
     * fling(0) stops any running fling first, so the smooth scroll back to the top is not
     * overridden.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        mainArea?.apply {
            fling(0)
            smoothScrollTo(0,0)
        }
    }

    /**
     * Reads the entity under the same key newInstance writes. The nullable cast turns a missing
     * key into null rather than an exception.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            sharingDetail =
                bundle.getSerializable("param.sharing_entity.key") as SharingDetailEntity?
        }
        userId = AppSettings.getPrimaryColor()

        mainArea = view.findViewById(R.id.main_area)
        thumbnailViewModel = ViewModelProvider(this).get(
            ThumbnailViewModel::class.java
        )
        thumbnailRecyclerView = view.findViewById(R.id.thumbnailRecyclerView)
        explainView = view.findViewById(R.id.explainView)

        screenWidth = ScreenUtils.getScreenWidth()
        itemWidth = screenWidth / 5

        similarLayout = view.findViewById(R.id.similarLayout)
        similarTitleView = view.findViewById(R.id.similarTitleView)
        similarMoreView = view.findViewById(R.id.similarMoreView)
        similarRecyclerView = view.findViewById(R.id.similarRecyclerView)
    }

    /**
     * Runs once after initView and does all content binding; it stops early when there is no
     * entity or the view is gone.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        val detail = sharingDetail ?: return
        val view = view ?: return

        val headLayout = view.findViewById<View?>(R.id.headLayout)
        if (headLayout != null) {
            // A reason made only of whitespace trims to empty and hides the header.
            val reason = detail.reason?.trim() ?: ""
            if (reason.isEmpty()) {
                headLayout.visibility = View.GONE
            } else {
                headLayout.visibility = View.VISIBLE
                val headTitleView = view.findViewById<TextView?>(R.id.headTitleView)
                if (headTitleView != null) {
                    val headInfoView = view.findViewById<ExpandableTextView?>(R.id.headInfoView)
                    if (headInfoView != null) {
                        headTitleView.text = "推荐理由"
                        headInfoView.setText(reason)
                    }
                }
            }
        }
        // The privacy link passes a fixed type of 99 together with the sharing id, or 0L if there
        // is none.
        view.findViewById<View?>(R.id.privacyPolicyView)?.setOnClickListener { v ->
            AgreementActivity.startActivity(
                v.context,
                99,
                sharingDetail?.id ?: 0L
            )
        }
        view.findViewById<View?>(R.id.permissionView)?.setOnClickListener { v ->
            AgreementActivity.startActivity(
                v.context,
                sharingDetail?.needPermission ?: ""
            )
        }
        bindThumbnails(detail.screenshot ?: "")
        bindLicenceView(view)

        // The intro is rebuilt on every fold change. Unfolding (isFold false) rebuilds it with
        // isExpand true and the 16sp span, and folding rebuilds it without that span.
        val content = buildExpandableText(detail.intro?.trim() ?: "", false)
        if (content.isNotEmpty()) {
            explainView?.visibility = View.VISIBLE
            explainView?.setText(content)
            explainView?.mOnFoldChangedListener = object : ExpandableTextView.OnFoldChangedListener{
                override fun onFoldChanged(isFold: Boolean) {
                    explainView?.setText(buildExpandableText(detail.intro?.trim() ?: "", !isFold))
                }
            }
        } else {
            explainView?.visibility = View.GONE
        }

        bindTags(view)

        val appInfoRecyclerView = view.findViewById<RecyclerView?>(R.id.appInfoRecyclerView)

        if (appInfoRecyclerView != null) {
            val gridLayoutManager = GridLayoutManager(
                appInfoRecyclerView.context,
                2,
                RecyclerView.VERTICAL,
                false
            )
            appInfoRecyclerView.layoutManager = gridLayoutManager
            appInfoRecyclerView.isNestedScrollingEnabled = false
            val adapter = AppInfoProfileAdapter(2, false)
            adapter.bindToRecyclerView(appInfoRecyclerView)
            // dataList holds the row keys in display order, and map holds each key's display text.
            // Only fields that are present get a row, so both stay in step.
            val dataList: MutableList<String?> = ArrayList()
            val map: MutableMap<String, CharSequence> = LinkedHashMap()
            var value: CharSequence? = detail.language?.trim()
            if (!value.isNullOrEmpty()) {
                dataList.add("语言")
                map["语言"] = value
            }
            value = detail.chargeType?.trim()
            if (!value.isNullOrEmpty()) {
                dataList.add("资费")
                map["资费"] = value
            }
            value = getAndroidVersionName(detail.minSdkVersion)
            if (value != null) {
                // Known version names get the suffix 及以上; the value 未知 is shown unchanged.
                value = if (value == "未知") value else value + "及以上"
                dataList.add("系统")
                map["系统"] = value
            }
            value = detail.uploadDate
            if (value != null) {
                value = value.trim()
                if (value.isNotEmpty()) {
                    // If the date cannot be formatted, the trimmed raw upload date is shown
                    // instead.
                    val tempDate = DateUtils.formatChineseDate(value)
                    dataList.add("发布")
                    map["发布"] = tempDate ?: value
                }
            }
            value = detail.versionName?.trim()
            if (!value.isNullOrEmpty()) {
                dataList.add("版本")
                map["版本"] = "V$value"
            }
            // Values are measured with a 14sp paint, and any value at least 120dp wide takes both
            // columns. At density 3 that threshold is 360 px: a value measuring 400 px spans 2,
            // while a short "V1.0" spans 1. The paint is created on the first lookup.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                private val paint: Paint by lazy {
                    Paint().apply {
                        textSize = appInfoRecyclerView.resources.getDimension(R.dimen.sp_14)
                    }
                }

                override fun getSpanSize(position: Int): Int {
                    val key = dataList[position]
                    val value = map[key]?.toString() ?: ""
                    val textWidth = paint.measureText(value)
                    return if (
                        textWidth >= appInfoRecyclerView.resources.getDimensionPixelSize(R.dimen.dp_120)
                    ) 2 else 1
                }
            }
            adapter.setProfileMap(map)
            adapter.setNewData(dataList)
        }
        // Rewards and the uploader's other sharings are bound last, after all sections above them.
        bindRewardList()
        bindUploaderOtherSharings(sharingDetail?.uploaderOtherSharingList)
    }

    companion object {
        /**
         * Stores the entity in the arguments under the key initView reads, so it is restored along
         * with the fragment's arguments.
         */
        fun newInstance(sharingEntity: SharingDetailEntity): SharingDetailTabInfoFragment {
            val fragment = SharingDetailTabInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("param.sharing_entity.key", sharingEntity)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
