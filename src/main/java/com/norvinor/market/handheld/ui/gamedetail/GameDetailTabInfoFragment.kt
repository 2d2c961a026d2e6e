/*
 * Fills the info tab of a game detail screen from the activity-scoped detail and rank data, plus
 * this fragment's own comment-preview and similar-game lists. Each new detail value asks this
 * fragment's view model for comment previews and similar games. It then renders the header,
 * notices, explanation, intro, licence text and rating summary, and a section hides itself when
 * its input is empty. The explanation is converted from UBB to HTML, parsed with Jsoup off the
 * main thread, and walked node by node into a spannable with clickable link spans. A focus
 * interceptor and key handling move D-pad focus between this tab and the hosting
 * GameDetailActivity.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.addIconViews
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.clearItemDecorations
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.PressableClickableSpan
import com.norvinor.core.widget.ProgressBar
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.AppNoticeEntity
import com.norvinor.market.data.entity.RankAppModel
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldFragmentGameDetailTabInfoBinding
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.ui.adapter.GameDetailCommentAdapter
import com.norvinor.market.handheld.ui.adapter.GameDetailNoticeAdapter
import com.norvinor.market.handheld.ui.adapter.GameDetailSimilarRecommendAdapter
import com.norvinor.market.handheld.ui.adapter.GameDetailThumbnailAdapter
import com.norvinor.market.handheld.ui.dialog.ImageViewerDialog
import com.norvinor.market.handheld.ui.dialog.MultiPlatformDialog
import com.norvinor.market.handheld.ui.gamerank.GameRankFragment
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.ui.activity.PlayerActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.RankStorage
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.alibaba.fastjson.JSON
import org.jsoup.Jsoup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Node
import span.CenteredImageSpan
import app.ubb.LiteUbbToHtml
import app.ubb.UbbTagRules

/**
 * The base class supplies the nullable viewModel of type GameDetailInfoViewModel and mBinding for
 * the tab layout. Every render method below writes into mBinding.
 */
class GameDetailTabInfoFragment :
    BaseHandheldFragment<GameDetailInfoViewModel, HandheldFragmentGameDetailTabInfoBinding>() {

    /**
     * Passes a tap straight to a plain View.OnClickListener, so appendLinkText can take a lambda;
     * the normal link colour is handed to PressableClickableSpan.
     */
    class ClickableLinkSpan(
        linkNormalColor: Int,
        private val onClick: View.OnClickListener
    ) : PressableClickableSpan(linkNormalColor) {
        override fun onSpanClicked(widget: View?) {
            onClick.onClick(widget)
        }
    }

    /**
     * Scoped to the activity, so this is the same GameDetailViewModel the host activity and
     * sibling tabs see; detailData and rankData are read from it. It is lazy, so requireActivity()
     * runs only on first use, after attachment.
     */
    private val mShareDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GameDetailViewModel::class.java)
    }

    /**
     * One instance is kept for the fragment's lifetime and reused by every appListLiveData update
     * and by the "more" click, which swaps its data in place. A tap opens the tapped app by its
     * appId and platform.
     */
    private val similarRecommendAdapter by lazy {
        GameDetailSimilarRecommendAdapter().apply {
            setOnItemClickListener { _, view, position ->
                getItem(position)?.let {
                    JumpTypeUtil.jumpByJumpId(view.context, it.appId, it.platform)
                }
            }
        }
    }

    companion object {
        fun newInstance(): GameDetailTabInfoFragment {
            return GameDetailTabInfoFragment()
        }

        /**
         * Kept in the companion so other screens can fill the same rating widgets without this
         * fragment. commentStar is a pipe-separated list of counts for one to five stars; a
         * missing or non-numeric entry counts as zero, and the list is padded to five. Example:
         * "1|0|2|3|4" gives a total of 10 and a score of (1+0+6+12+20)/10 = 3.9, and the five bars
         * get 10, 0, 20, 30 and 40 percent.
         */
        fun fillCommentView(
            detailData: AppModel,
            commentScoreView: TextView,
            commentCountView: TextView,
            commentStarLayout: ViewGroup,
            star1ProgressBar: ProgressBar,
            star2ProgressBar: ProgressBar,
            star3ProgressBar: ProgressBar,
            star4ProgressBar: ProgressBar,
            star5ProgressBar: ProgressBar
        ) {
            val starCount =
                detailData.commentStar?.split("|")?.map { it.toIntOrNull() ?: 0 }?.toMutableList()
                    ?: mutableListOf()
            while (starCount.size < 5) {
                starCount.add(0)
            }

            val totalCount = starCount.sum()
            // With no star counts at all the score shows 5.0 instead of dividing by zero.
            val score = if (totalCount > 0) {
                ((starCount[0] * 1.0f + starCount[1] * 2.0f + starCount[2] * 3.0f + starCount[3] * 4.0f + starCount[4] * 5.0f) / totalCount)
            } else {
                5.0F
            }
            commentScoreView.text =
                formatResourceString(R.string.number_float_decimal_1, score)
            // The displayed count comes from totalCommentCount, not from the star sum, so the two
            // numbers are independent.
            val commentCount = StringUtil.formatCount(detailData.totalCommentCount.toInt())
            commentCountView.text =
                formatResourceString(R.string.text_format_game_detail_comment_count, commentCount)
            // Integer percentage, truncated toward zero; it is zero when either count is zero,
            // which also keeps an empty total from dividing by zero. Example: 1 of 3 gives 33.
            fun getProgress(commentCount: Int, totalCount: Int): Int {
                var progress = 0
                if (commentCount != 0 && totalCount != 0) {
                    progress = (commentCount * 100 / totalCount)
                }
                return progress
            }
            commentStarLayout.setVisible()
            star1ProgressBar.setProgress(getProgress(starCount[0], totalCount))
            star2ProgressBar.setProgress(getProgress(starCount[1], totalCount))
            star3ProgressBar.setProgress(getProgress(starCount[2], totalCount))
            star4ProgressBar.setProgress(getProgress(starCount[3], totalCount))
            star5ProgressBar.setProgress(getProgress(starCount[4], totalCount))
        }
    }

    /**
     * This tab gives the base fragment neither a pager layout nor a pager adapter.
     */
    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Focus leaving the root upward goes to the activity's tabs, and leaving it rightward goes
        // to its action layout. The lambda returns true for every direction, so the interception
        // is always reported as handled, even when the host is not a GameDetailActivity.
        mBinding.root.focusInterceptHelper?.setFocusInterceptor { interceptorView, direction ->
            if (direction == View.FOCUS_UP && activity is GameDetailActivity) {
                (activity as GameDetailActivity).focusTab()
            } else if (direction == View.FOCUS_RIGHT && activity is GameDetailActivity) {
                (activity as GameDetailActivity).focusActionLayout()
            }
            true
        }

        mBinding.commentRv.isNestedScrollingEnabled = false
        mBinding.similarRecommendRv.isNestedScrollingEnabled = false
    }

    /**
     * While the "more comments" row is visible, at most two previews are listed, so position 1 is
     * the last one. A key-down on DPAD_DOWN from there moves focus to the more button and consumes
     * the event. Every other key goes to the base handler.
     */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        event?.let {
            if (mBinding.commentMoreLayout.isVisible) {
                if (it.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && it.action == KeyEvent.ACTION_DOWN) {
                    val focusedChild = mBinding.commentRv.focusedChild
                    if (focusedChild != null) {
                        if (mBinding.commentRv.selectedPosition == 1) {
                            mBinding.commentMoreView.requestFocus()
                            return true
                        }
                    }
                }
            }
        }
        return super.handleKeyEvent(event)
    }

    override fun getFallbackFocusView(): View {
        return mBinding.root
    }

    override fun getPagerAdapter(): com.chad.library.adapter.base.BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initDataObserver() {
        // Runs for each new detail value and ignores null. Comment previews are requested only
        // when the game has comments, but similar games are always requested. The render calls
        // below read only this model.
        mShareDetailViewModel.detailData.observe(this) {
            if (it == null) return@observe
            if (it.totalCommentCount > 0) {
                viewModel?.loadCommentPreviewData(it.appId, it.classType)
            }
            viewModel?.loadSimilarRecommendData(it.appId, it.categoryId, it.classType)
            // 渲染头部
            resolveHeadInfo(it)
            // 渲染公告
            resolveNoticeView(it.appNotice)
            // 渲染游戏说明
            resolveExplainData(it.explain)
            // 渲染游戏简介
            resolveIntroData(it)
            // 渲染版权
            renderLicence(it.uploadUserName)
            // 渲染评论摘要
            renderCommentSummary(it)
        }

        // A null rank hides the rank label (see renderRank).
        mShareDetailViewModel.rankData.observe(this) {
            // 渲染排行榜
            renderRank(it)
        }

        // The preview shows only when the current detail reports comments and the list is
        // non-empty. Otherwise the section is hidden and the list's layout manager, decorations
        // and adapter are detached. Example: five comments arrive, so the first two are shown and
        // the "more" row appears; with two or fewer, all are shown and the row is hidden.
        viewModel?.commentListLiveData?.observe(this) { list ->
            var show = false
            mShareDetailViewModel.detailData.value?.let {
                if (it.totalCommentCount > 0 && !list.isNullOrEmpty()) {
                    show = true
                }
            }
            if (show && list != null) {
                mBinding.commentListLayout.setVisible()
                // A fresh adapter and layout manager are built on every update.
                val adapter = GameDetailCommentAdapter()
                if (list.size > 2) {
                    adapter.setNewData(list.subList(0, 2))
                    mBinding.commentMoreLayout.setVisible()
                } else {
                    adapter.setNewData(list)
                    mBinding.commentMoreLayout.setGone()
                }

                mBinding.commentRv.apply {
                    layoutManager = TvLinearLayoutManager(context)
                    setupOffsetDecoration {
                        setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                    }
                    this.adapter = adapter
                }
            } else {
                mBinding.commentListLayout.setGone()
                mBinding.commentRv.apply {
                    layoutManager = null
                    clearItemDecorations()
                    this.adapter = null
                }
            }
        }

        // A null or empty result hides the section and detaches the list. More than three apps
        // shows only the first three with a "more" row, and uses a 7dp start edge and a 27dp end
        // edge. Otherwise every app is shown with 7dp on all edges. Example: five apps show three,
        // with the more row visible.
        viewModel?.appListLiveData?.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.similarRecommendLayout.setGone()
                mBinding.similarRecommendRv.apply {
                    layoutManager = null
                    clearItemDecorations()
                    this.adapter = null
                }
            } else {
                mBinding.similarRecommendLayout.setVisible()
                val isOverflow = it.size > 3
                if (isOverflow) {
                    // subList is a view of the list held in appListLiveData, and the "more" click
                    // later reads that same full list back.
                    similarRecommendAdapter.setNewData(it.subList(0, 3))
                    mBinding.similarRecommendMoreLayout.setVisible()
                } else {
                    similarRecommendAdapter.setNewData(it)
                    mBinding.similarRecommendMoreLayout.setGone()
                }

                mBinding.similarRecommendRv.apply {
                    layoutManager = TvLinearLayoutManager(context)
                    setupOffsetDecoration {
                        if (isOverflow) {
                            setMainStartEdgeSpaceRes(R.dimen.dp_7_handheld)
                            setMainEndEdgeSpaceRes(R.dimen.dp_27_handheld)
                        } else {
                            setMainEdgeSpaceAllRes(R.dimen.dp_7_handheld)
                        }
                    }
                    this.adapter = similarRecommendAdapter
                }
            }
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        // Switches the host activity to its comment tab; it does nothing under any other host.
        mBinding.commentMoreView.setOnClickListener {
            if (activity is GameDetailActivity) {
                (activity as GameDetailActivity).jumpCommentTab()
            }
        }

        // Expands the list to every app in appListLiveData and swaps the overflow spacing for
        // equal 7dp edges. resetLayout is then called on the list and the more row is hidden.
        mBinding.similarRecommendMoreView.setOnClickListener {
            val allList = viewModel?.appListLiveData?.value
            similarRecommendAdapter.setNewData(allList)
            mBinding.similarRecommendRv.apply {
                setupOffsetDecoration {
                    setMainEdgeSpaceAllRes(R.dimen.dp_7_handheld)
                }
                resetLayout()
            }
            mBinding.similarRecommendMoreLayout.setGone()
        }
    }

    override fun initData() {

    }

    /**
     * The span covers exactly the appended chunk, and the exclusive flags stop text appended later
     * from extending the link.
     */
    private fun appendLinkText(
        builder: SpannableStringBuilder,
        chunk: String,
        linkNormalColor: Int,
        onClick: View.OnClickListener
    ) {
        val start = builder.length
        builder.append(chunk)
        builder.setSpan(
            ClickableLinkSpan(linkNormalColor, onClick),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 处理HTML元素
     */
    private fun appendSpannedHtml(
        context: Context,
        parsedText: SpannableStringBuilder,
        element: Node?,
        isBoldVal: Boolean
    ) {
        // Walks the Jsoup tree in document order. A node with children recurses into its first
        // child, and every node then recurses into its next sibling, so each leaf is visited once.
        // The bold flag becomes true for a "b" element's first child and stays true down that
        // chain, but each sibling call passes false. Recursion depth grows with sibling count as
        // well as nesting.
        if (element == null)
            return
        val elementName = element.nodeName()
        // Only a childless br or p adds a newline; a p with content contributes just its content.
        if (element.childNodeSize() > 0) {
            appendSpannedHtml(
                context,
                parsedText,
                element.childNode(0),
                if (isBoldVal) isBoldVal else "b" == elementName
            )
        } else if (elementName == "br" || elementName == "p") {
            parsedText.append("\n")
        } else {
            // This branch handles a leaf such as a text node. Its toString() output is trimmed,
            // stripped of markup by UbbTagRules.withoutHtml, and each pair of backslashes is
            // collapsed to one.
            val linkNormalColor = ContextCompat.getColor(context, R.color.colorPrimary)
            var text: String
            val parent = element.parentNode()
            val parentNodeName = parent?.nodeName() ?: ""
            val html = element.toString()
            val htmlLength = html.length
            var htmlStartIndex = 0
            var htmlEndIndex = htmlLength - 1
            var isWhitespace = false
            // Trims every character at or below ' ', which covers spaces and control characters.
            // Phase one advances the start past them, and phase two walks the end back. Example: "
            // ab \n" moves the start to index 2 and the end from 5 to 3, giving "ab". An all-blank
            // string pushes the start past the end, so the result is empty.
            while (htmlStartIndex <= htmlEndIndex) {
                val checkChar = if (isWhitespace) htmlEndIndex else htmlStartIndex
                val isEmpty = html[checkChar] <= ' '
                if (!isWhitespace) {
                    if (!isEmpty) {
                        isWhitespace = true
                    } else {
                        htmlStartIndex++
                    }
                } else if (!isEmpty) {
                    break
                } else {
                    htmlEndIndex--
                }
            }
            text = html.substring(htmlStartIndex, htmlEndIndex + 1)

            text = UbbTagRules.withoutHtml(text)
            text = text.replace("\\\\", "\\")
            // The link kind is chosen by the parent element's name, with the target taken from the
            // parent's id attribute. A missing or non-numeric id becomes 0. The id is read once
            // here and captured by the click lambda.
            when {
                parentNodeName == "topic" -> {
                    val targetId = parent?.attr("id")?.toLongOrNull() ?: 0
                    // Topic and user links both go through jumpWithJumpId, with their own fixed
                    // type code and the id as a string.
                    appendLinkText(
                        parsedText,
                        text,
                        linkNormalColor
                    ) {
                        JumpTypeUtil.jumpWithJumpId(
                            context,
                            34,
                            null,
                            null,
                            null,
                            targetId.toString()
                        )
                    }
                }

                parentNodeName == "user" -> {
                    val targetId = parent?.attr("id")?.toLongOrNull() ?: 0
                    appendLinkText(
                        parsedText,
                        text,
                        linkNormalColor
                    ) {
                        JumpTypeUtil.jumpWithJumpId(
                            context,
                            36,
                            null,
                            null,
                            null,
                            targetId.toString()
                        )
                    }
                }

                parentNodeName == "app" -> {
                    val targetId = parent?.attr("id")?.toLongOrNull() ?: 0L
                    // App, emu and up links use jumpByJumpId with the numeric id and a fixed
                    // second argument for each tag.
                    appendLinkText(
                        parsedText,
                        text,
                        linkNormalColor
                    ) { JumpTypeUtil.jumpByJumpId(context, targetId, 1) }
                }

                parentNodeName == "emu" -> {
                    val targetId = parent?.attr("id")?.toLongOrNull() ?: 0L
                    appendLinkText(
                        parsedText,
                        text,
                        linkNormalColor
                    ) { JumpTypeUtil.jumpByJumpId(context, targetId, 2) }
                }

                parentNodeName == "up" -> {
                    val targetId = parent?.attr("id")?.toLongOrNull() ?: 0L
                    appendLinkText(
                        parsedText,
                        text,
                        linkNormalColor
                    ) { JumpTypeUtil.jumpByJumpId(context, targetId, 99) }
                }

                parentNodeName == "url" -> {
                    // For url tags the id attribute holds the address itself. It is opened in
                    // WebActivity with an empty title through the fragment's startActivity.
                    val url = parent?.attr("id")
                    appendLinkText(
                        parsedText,
                        text,
                        linkNormalColor
                    ) {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("extra_title", "")
                        intent.putExtra("extra_url", url)
                        startActivity(intent)
                    }
                }

                isBoldVal -> {
                    parsedText.append(text)
                }

                else -> {
                    // Text whose parent is not one of the link tags is appended unstyled.
                    parsedText.append(text)
                }
            }
        }
        // After a node and its subtree are handled, the walk continues with the next sibling.
        val nextSibling = element.nextSibling()
        if (nextSibling != null) {
            appendSpannedHtml(context, parsedText, nextSibling, false)
        }
    }


    /**
     * 渲染评论摘要
     */
    private fun renderCommentSummary(detailData: AppModel) {
        // Games without comments hide the summary. Otherwise fillCommentView fills the score,
        // count and the five bars inside the included star layout.
        if (detailData.totalCommentCount <= 0L) {
            mBinding.commentLayout.setGone()
            return
        }
        mBinding.commentLayout.setVisible()
        fillCommentView(
            detailData,
            mBinding.commentScoreView,
            mBinding.commentCountView,
            mBinding.commentStarLayout.root,
            mBinding.commentStarLayout.star1ProgressBar,
            mBinding.commentStarLayout.star2ProgressBar,
            mBinding.commentStarLayout.star3ProgressBar,
            mBinding.commentStarLayout.star4ProgressBar,
            mBinding.commentStarLayout.star5ProgressBar
        )
    }

    /**
     * 渲染排行榜
     */
    private fun renderRank(rankModel: RankAppModel?) {
        // Otherwise the label is the rank type name followed by "第N名", where N is the rank index;
        // for index 3 it ends in "第3名". Tapping the label opens the rank screen.
        if (rankModel == null) {
            mBinding.rankView.setGone()
            return
        }
        val rankIndex = rankModel.rankIndex
        val rankTypeName = RankStorage.getRankTypeName(rankModel.rankType)
        mBinding.rankView.apply {
            text = "${rankTypeName}第$rankIndex" + "名"
            setOnClickListener {
                GameRankFragment.start(it.context)
            }
            setVisible()
        }
    }

    /**
     * 渲染游戏说明
     */
    private fun resolveExplainData(explain: String?) {
        // A blank explanation hides the section at once. Otherwise the section is shown now and
        // its text is filled later.
        if (explain.isNullOrBlank()) {
            mBinding.explainLayout.setGone()
            return
        }
        mBinding.explainLayout.setVisible()

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with that
        // lifecycle. Conversion, parsing and the spannable walk run on the IO dispatcher, and only
        // the TextView assignment switches back to Main.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The explanation is UBB markup. It is turned into HTML and parsed, and the walk
                // starts at body so every node inside becomes part of parsedText.
                val doc = Jsoup.parse(LiteUbbToHtml(explain).getHtml())
                val element = doc.body()
                val parsedText = SpannableStringBuilder()
                appendSpannedHtml(
                    mBinding.explainLayout.context,
                    parsedText,
                    element,
                    false
                )
                withContext(Dispatchers.Main) {
                    mBinding.expandExplainTv.text = parsedText
                }
            }
        }

    }

    /**
     * 渲染版权
     */
    private fun renderLicence(uploadUserName: String?) {
        // A blank uploader name hides the licence text. Otherwise a fixed notice is built around
        // the name.
        if (uploadUserName.isNullOrBlank()) {
            mBinding.expandLicenceTv.setGone()
        } else {
            val builder = SpannableStringBuilder().apply {
                append(" 该游戏由")
                append(uploadUserName)
                append("上传分享")
                append("\n该游戏由网友上传分享，仅供试玩之用，请在24小时内删除，")
                append("由下载使用产生的版权问题请自行负责，星游不承担任何法律责任，")
                append("如果您喜欢该游戏请购买官方正版。")
                append("\n星游不拥有任何权利，其版权归该游戏的合法拥有者。")
                append("如果该游戏侵犯了您的版权，")
                append("请将相关版权证明或授权证明发送到邮箱service@company.example，")
                append("我们将在24小时内删除该游戏。")
            }
            // The text starts with a space so that character can carry the link icon. The icon is
            // sized 14dp square and spans range 0 to 1. If the drawable cannot be resolved, the
            // leading space stays as plain text.
            val linkDrawable = builder.getDrawableFor(R.drawable.ic_game_detail_link)
            if (linkDrawable != null) {
                linkDrawable.setBounds(
                    0,
                    0,
                    builder.getDimensionSize(R.dimen.dp_14_handheld),
                    builder.getDimensionSize(R.dimen.dp_14_handheld)
                )
                builder.setSpan(
                    CenteredImageSpan(
                        linkDrawable,
                        0,
                        builder.getDimensionSize(R.dimen.dp_5_handheld)
                    ),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // SpannedString makes an immutable copy of the builder, including its spans, for the
            // TextView.
            mBinding.expandLicenceTv.text = SpannedString(builder)
        }
    }

    /**
     * 渲染头部
     */
    private fun resolveHeadInfo(detailModel: AppModel) {
        // The icon, emulator name for classType and app name are always set. Edition and language
        // are trimmed first, so whitespace-only values hide their views, and the language dot
        // hides together with the language text.
        mBinding.iconView.loadAppIcon(
            detailModel.appIcon,
            0
        )
        mBinding.platformView.text = EmulatorUtil.getInstance().getEmulatorName(detailModel.classType)
        mBinding.nameView.text = detailModel.appName
        // 渲染版本信息
        val edition = detailModel.edition?.trim()
        if (edition.isNullOrBlank()) {
            mBinding.editionView.setGone()
        } else {
            mBinding.editionView.setVisible()
            mBinding.editionView.text = edition
        }
        // 渲染评论分数
        if (detailModel.mediaScoreData.isNullOrEmpty()) {
            mBinding.reviewScoreView.setGone()
        } else {
            mBinding.reviewScoreView.setVisible()
            // Only the first media score entry is shown; the list is known to be non-empty here.
            mBinding.reviewScoreView.text = detailModel.mediaScoreData!!.first().scoreContent
        }
        // 渲染关注数
        mBinding.followersCountView.text = StringUtil.formatLargeCount((detailModel.totalFollowCount)) + "人关注"
        // 渲染语言信息
        val language = detailModel.language?.trim()
        if (language.isNullOrBlank()) {
            mBinding.languageDotView.setGone()
            mBinding.languageView.setGone()
        } else {
            mBinding.languageDotView.setVisible()
            mBinding.languageView.setVisible()
            mBinding.languageView.text = language
        }
        // 渲染平台信息
        val platformLayout = mBinding.multiPlatformLayout
        // Icons come from joinPlatform and classType, with icon_platform_more as the last
        // argument. The group is hidden when no icon view ends up in it or when joinId is not
        // positive.
        platformLayout.addIconViews(
            detailModel.joinPlatform,
            detailModel.classType,
            R.drawable.icon_platform_more
        )
        if (platformLayout.childCount == 0 || detailModel.joinId <= 0) {
            platformLayout.setGone()
        } else {
            platformLayout.setVisible()
            // The dialog lists the related apps for joinId. Choosing a different appId opens that
            // app, and choosing the current one does nothing.
            platformLayout.setOnClickListener {
                platformLayout.context?.let { context ->
                    MultiPlatformDialog.show(
                        context,
                        detailModel.appId,
                        detailModel.joinId
                    ) {
                        if (it != detailModel.appId) {
                            JumpTypeUtil.jumpByJumpId(context, it, 2)
                        }
                    }
                }
            }
        }
        // 渲染更新时间
        mBinding.updateTimeTv.text =
            "更新时间：" + DateUtils.formatDateString(detailModel.updateTime, false, true)
    }

    /**
     * 渲染游戏简介
     */
    private fun resolveIntroData(detailModel: AppModel) {
        // Screenshots are a pipe-separated string; each piece is trimmed and blank pieces are
        // dropped. Example: " a.png | |b.png" gives [a.png, b.png]. The section hides only when
        // there are no screenshots and the intro is also blank.
        val appScreenshot = detailModel.appScreenshot
        val intro = detailModel.intro

        val screenshots = appScreenshot?.trim()?.split("|")?.map { it.trim() }?.filter { it.isNotBlank() }

        if (screenshots.isNullOrEmpty() && intro.isNullOrBlank()) {
            mBinding.introLayout.setGone()
            return
        }
        mBinding.introLayout.setVisible()

        // With no screenshots, the list is detached and hidden while the intro text still shows.
        if (screenshots.isNullOrEmpty()) {
            mBinding.screenshotRv.apply {
                adapter = null
                layoutManager = null
                setGone()
            }
        } else {
            val video = detailModel.appVideo
            mBinding.screenshotRv.apply {
                setVisible()
                layoutManager = TvLinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                setupOffsetDecoration {
                    setMainEdgeSpaceAllRes(R.dimen.dp_15_handheld)
                    setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                }

                // When a video exists, the adapter receives hasVideo and position 0 opens
                // PlayerActivity with the whole model. Any other tap opens the image viewer with
                // the tapped position passed unchanged as its start index. The index the viewer
                // reports back selects that item in the list.
                val hasVideo = !video.isNullOrBlank()
                val adapter = GameDetailThumbnailAdapter(
                    screenshots,
                    hasVideo
                )
                adapter.setOnItemClickListener { _, _, position ->
                    if (position == 0 && hasVideo) {
                        val intent = Intent(context, PlayerActivity::class.java)
                        intent.putExtra("extra_app", detailModel)
                        startActivity(intent)
                    } else {
                        context?.let {
                            ImageViewerDialog.show(it, screenshots, currentPosition = position) {
                                mBinding.screenshotRv.setSelection(it)
                            }
                        }
                    }
                }
                this.adapter = adapter
            }
        }

        val expandIntroTv = mBinding.expandIntroTv
        // The intro is set as is, so a null intro leaves the text empty.
        expandIntroTv.text = intro
    }

    /**
     * 渲染公告
     */
    private fun resolveNoticeView(noticeList: List<AppNoticeEntity>?) {
        // No notices hides the list. Otherwise it gets a plain LinearLayoutManager with 5dp
        // spacing and an adapter over a mutable copy of the list.
        if (noticeList.isNullOrEmpty()) {
            mBinding.noticeRecyclerView.setGone()
            return
        }
        val noticeRecyclerView = mBinding.noticeRecyclerView
        noticeRecyclerView.layoutManager = LinearLayoutManager(noticeRecyclerView.context)
        noticeRecyclerView.setupOffsetDecoration {
            setMainAxisSpaceRes(R.dimen.dp_5_handheld)
        }
        noticeRecyclerView.adapter = GameDetailNoticeAdapter(noticeList.toMutableList()).apply {
            // A tap parses the notice's paramJson with fastjson and passes it, with the notice's
            // jumpType and jumpId, to jumpWithJumpId.
            setOnItemClickListener { _, view, position ->
                getItem(position)?.let {
                    JumpTypeUtil.jumpWithJumpId(
                        view.context,
                        it.jumpType,
                        "",
                        JSON.parseObject(it.paramJson),
                        null,
                        it.jumpId
                    )
                }
            }
        }
        // The list becomes visible only after its layout manager, decoration and adapter are set.
        noticeRecyclerView.setVisible()
    }
}
