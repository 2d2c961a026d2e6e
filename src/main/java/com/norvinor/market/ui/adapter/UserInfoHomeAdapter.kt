/*
 * Renders a user's activity timeline, with one row per UserInfoRecordEntity. Each row gets a date
 * header, a timeline dot and a vertical line, then a card chosen by the record's action text and
 * type. The card can be a game with a download or follow button, a subject, a game archive, a post
 * or reply, or a goods entry. Rows compare their date with the previous item's to decide whether a
 * new date header is needed. The delete button appears only when the logged-in user's id matches
 * the id passed to setUserInfo, so that call should come before rows are bound.
 */
package com.norvinor.market.ui.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.FloatLayout
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.UserInfoDataEntity
import com.norvinor.market.data.entity.UserInfoRecordEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.activities.AppSettings
import app.ubb.UbbParsedContent

/**
 * convert hands every row to setRecord. The layout uses one item view whose card sections are
 * shown or hidden for each record.
 */
class UserInfoHomeAdapter(data: List<UserInfoRecordEntity>?) : BaseQuickAdapter<UserInfoRecordEntity, BaseViewHolder>(R.layout.item_user_info_home_new, data) {


    /**
     * The whole entity is kept, but only its userId is read while binding.
     */
    private var userInfo: UserInfoDataEntity? = null
    /**
     * Starts at 0 until setUserInfo runs. It is compared with the logged-in id to decide whether
     * the delete button shows.
     */
    private var userId: Long = 0

    /**记录布局*/
    private fun setRecord(helper: BaseViewHolder, item: UserInfoRecordEntity) {
        // The adapter position is used to look up the previous item for date grouping.
        val position = helper.layoutPosition

        // The normalized date is compared with the previous row's normalized date, so records from
        // the same day share one header.
        val time = DateUtils.normalizeDate(item.postDate)
        val layoutDate = helper.getView<LinearLayout>(R.id.ll_content)
        var params: LinearLayout.LayoutParams?
        var v_line_params: RelativeLayout.LayoutParams?
        var margin = 0
        // The dot and the line are hidden first because rows are recycled. The branches below show
        // them again where needed.
        helper.setGone(R.id.v_round, false).setGone(R.id.v_line, false)
        // 设置时间 竖线 和 圆点
        // 第一条的时候 要重新设置时间 圆点和竖线间距
        if (position == 0) {
            // The first row's vertical line starts 5dp lower and sits 18dp from the left. Its
            // content gets no indent, and it always shows the date and the dot.
            v_line_params =
                RelativeLayout.LayoutParams(helper.getView<View>(R.id.v_line).layoutParams)
            v_line_params.setMargins(ScreenUtils.dpToPx(18f), ScreenUtils.dpToPx(5f), 0, 0)
            helper.getView<View>(R.id.v_line).setLayoutParams(v_line_params)
            params = LinearLayout.LayoutParams(layoutDate.layoutParams)
            params.setMargins(margin, 0, 0, 0)
            layoutDate.layoutParams = params
            helper.setText(R.id.tv_time, DateUtils.formatChineseDate(item.postDate))
                .setGone(R.id.ll_time, true)
                .setGone(R.id.v_round, true)
        } else {
            // getItem returns null outside the list. In that case the date header and the dot are
            // left in their current state and the margin stays 0.
            val lastData = getItem(position - 1)
            if (lastData != null) {
                // Worked example: if the rows at positions 3 and 4 normalize to the same day, row
                // 4 hides its date and its dot, and its content is indented by 4dp. If the days
                // differ, row 4 shows its own formatted date and dot with no indent.
                if (DateUtils.normalizeDate(lastData.postDate) == (time)) {
                    helper.setGone(R.id.ll_time, false).setGone(R.id.v_round, false)
                    margin = ScreenUtils.dpToPx(4f)
                } else {
                    helper.setText(R.id.tv_time, DateUtils.formatChineseDate(item.postDate))
                        .setGone(R.id.ll_time, true).setGone(R.id.v_round, true)
                }
            }

            // 找到当前 ll_content 获取当前的 layoutParams 设置margin
            params = LinearLayout.LayoutParams(layoutDate.layoutParams)
            // The margin is 4dp only for a same-day follow-up row and 0 otherwise. It is applied
            // on every bind to undo a recycled row's indent.
            params.setMargins(margin, 0, 0, 0)
            layoutDate.layoutParams = params

            // 如果不是第一条 竖线要重新设置位置
            v_line_params =
                RelativeLayout.LayoutParams(helper.getView<View>(R.id.v_line).layoutParams)
            // Rows after the first get the line at 18dp with no top offset, so the line runs
            // continuously between rows.
            v_line_params.setMargins(ScreenUtils.dpToPx(18f), 0, 0, 0)
            helper.getView<View>(R.id.v_line).setLayoutParams(v_line_params)
        }
        // 如果动态列表只有一条 则隐藏竖线
        if (data.size == 1) {
            helper.setGone(R.id.v_line, false)
        } else {
            helper.setGone(R.id.v_line, true)
        }

        helper.addOnClickListener(R.id.layout_root);
        // The raw vContent is set here through CheckOverSizeTextView. The post branch below
        // replaces it with UBB-parsed text.
        if (!StringUtil.isNullOrEmpty(item.getvContent())) {
            helper.setVisible(R.id.tv_content, true)
            val tvContent = helper.getView<CheckOverSizeTextView>(R.id.tv_content)
            tvContent.setContentText(item.getvContent())
        } else {
            helper.setGone(R.id.tv_content, false)
        }
        val deleteView = helper.getView<View>(R.id.deleteView)
        // The comparison uses AppSettings.getUserIdNumber(), so the delete button shows only on
        // the logged-in user's own timeline. The click listener is still registered either way.
        if (AppSettings.getUserIdNumber() == userId) {
            deleteView.visibility=View.VISIBLE
        } else {
            deleteView.visibility=View.GONE
        }
        helper.addOnClickListener(R.id.deleteView);

        // This is the default title, the action plus "了" plus the item title. The subject,
        // archive, post and goods branches overwrite it.
        helper.setText(com.beizi.ad.R.id.tv_title, item.recordAct + "了" + item.title)

        // All five card sections are hidden first, and exactly one branch below shows its own
        // section.
        helper.setGone(R.id.rl_topic, false).setGone(R.id.ll_record, false).setGone(R.id.rl_game, false).setGone(R.id.cl_subject, false).setGone(R.id.cl_goods, false)

        val buttonView = helper.getView<ProgressBar>(R.id.downloadButton)
        // The recycled button may still be bound to the previous row's download model, so it is
        // detached before any rebinding. It is then made visible by default.
        DownloadHandleHelper.detachDownloadButton(buttonView)
        buttonView.visibility = View.VISIBLE
        // The actions "下载", "关注" and "评论" use the type-based cards. "回帖" and "发帖" use the post
        // card, and any other action text falls through to the goods card.
        if (item.recordAct == "下载" || item.recordAct == "关注" || item.recordAct == "评论") {
            when (item.recordType) {
                // Record types 1 to 6 and 10 show the game card with its icon and tags. Types 7
                // and 8 use their own cards, and any other type leaves every section hidden.
                1, 2, 3, 4, 5, 6, 10 -> {
                    helper.setGone(R.id.rl_game, true).setText(R.id.tv_game_name, item.title);
                    GlideImageLoader.loadRectImage(
                        mContext, item.icon,
                        helper.getView<ImageView>(R.id.iv_game_icon),
                        R.drawable.ic_default_for_app_icon,
                        mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
                    )
                    val vTags = item.tagList
                    bindTags(helper, vTags);

                    // For the download and comment actions, an AppModel is filled from the record
                    // and the button is driven by DownloadHandleHelper instead of the follow
                    // state.
                    if (item.recordAct == "下载" || item.recordAct == "评论") {
                        // 添加下载按钮的处理逻辑
                        val model = AppModel()
                        model.classType = item.classType
                        model.md5 = item.getMD5()
                        model.fileSize = item.fileSize
                        // The id field and the platform depend on recordType. For example, type 1
                        // with jumpId 42 gives nativeIdString "42" and platform 1. Type 10 gives
                        // the native id with platform 99, and types 2 to 6 give emulatorIdString
                        // "42" with platform 2.
                        when (item.recordType) {
                            1 -> {
                                model.nativeIdString = item.jumpId.toString()
                                model.platform = 1
                            }
                            10 -> {
                                model.nativeIdString = item.jumpId.toString()
                                model.platform = 99
                            }
                            else -> {
                                model.emulatorIdString = item.jumpId.toString()
                                model.platform = 2
                            }
                        }
                        model.fileLink=item.fileLink;
                        model.packageName = item.packageName
                        model.versionCode = item.versionCode
                        model.versionName = item.versionName
                        model.minSdkVersion = item.minSdkVersion
                        model.maxSdkVersion = item.maxSdkVersion
                        DownloadHandleHelper.attachDownloadButtonFromView(buttonView, model)
                        // Once attached to the model, the button is hidden for these actions. The
                        // speed view and the tag area attached next then carry the download state
                        // for the row.
                        buttonView.visibility = View.GONE
                        DownloadHandleHelper.attachSpeedView(
                            helper.getView<TextView>(R.id.speedView),
                            helper.getView<View>(R.id.tagLayout), model
                        );
                    } else {
                        // For the follow action, the favorite-type code passed to
                        // FavoriteDao.isFavorite depends on recordType: 1 uses 0, 2 uses 6, 3 uses
                        // 5, 4 uses 4, 5 uses 2, 6 uses 9 and 10 uses 8. Unlike the follow-list
                        // adapter, the button is left enabled in both states.
                        when (item.recordType) {
                            1, 2 -> {
                                if (FavoriteDao.isFavorite(item.jumpId, if (item.recordType == 2) 6 else 0)) {
                                    buttonView.setText("已关注")
                                } else {
                                    buttonView.setText("关注")
                                }
                            }
                            3 -> {
                                if (FavoriteDao.isFavorite(item.jumpId, 5)) {
                                    buttonView.setText("已关注")
                                } else {
                                    buttonView.setText("关注")
                                }
                            }
                            4 -> {
                                if (FavoriteDao.isFavorite(item.jumpId, 4)) {
                                    buttonView.setText("已关注")
                                } else {
                                    buttonView.setText("关注")
                                }
                            }
                            5 -> {
                                if (FavoriteDao.isFavorite(item.jumpId, 2)) {
                                    buttonView.setText("已关注")
                                } else {
                                    buttonView.setText("关注")
                                }
                            }
                            6 -> {
                                if (FavoriteDao.isFavorite(item.jumpId, 9)) {
                                    buttonView.setText("已关注")
                                } else {
                                    buttonView.setText("关注")
                                }
                            }
                            10 -> {
                                if (FavoriteDao.isFavorite(item.jumpId, 8)) {
                                    buttonView.setText("已关注")
                                } else {
                                    buttonView.setText("关注")
                                }
                            }
                            else -> {}
                        }
                        // The button's click is registered only for follow rows. On download and
                        // comment rows, DownloadHandleHelper handles the button instead.
                        helper.addOnClickListener(R.id.downloadButton);
                    }

                }
                // For a subject, the title gains the suffix "专题" and the cover uses dp_10 corners.
                7 -> {
                    // 专题
                    helper.setGone(R.id.cl_subject, true).setText(com.beizi.ad.R.id.tv_title, item.recordAct + "了" + item.title + "专题")
                    GlideImageLoader.loadRectImage(
                        mContext,
                        item.icon,
                        helper.getView<ImageView>(R.id.iv_subject),
                        R.drawable.ic_default_cover,
                        mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                    )
                    // Kotlin's split with a String delimiter splits on the literal "|" and not on
                    // a regex. attaches is expected to hold at least two parts, for example
                    // "12|340", where the first is shown as the favorite count and the second as
                    // the hit degree.
                    val attached = item.attaches.split("|")
                    val layoutSubject = helper.getView<View>(R.id.leftLayout)
                    if (layoutSubject != null) {
                        layoutSubject.visibility = View.VISIBLE
                        val tvFavorite = helper.getView<TextView>(R.id.favoriteView)
                        if (tvFavorite != null) {
                            tvFavorite.text = "" + attached[0]
                        }

                        val tvHitDegree = helper.getView<TextView>(R.id.hitDegreeView)
                        if (tvHitDegree != null) {
                            tvHitDegree.text = "" + attached[1]
                        }
                    }
                }
                // For a game archive, the content view is hidden and the archive section shows the
                // title. attaches is shown as the download count, and vContent goes into the
                // archive's own content field.
                8 -> {
                    //游戏存档
                    helper.setGone(R.id.tv_content, false).setGone(R.id.ll_record, true).setText(com.beizi.ad.R.id.tv_title, item.recordAct + "了游戏存档").setText(R.id.tv_record_title, item.title).setText(R.id.tv_record_download_count, item.attaches).setText(R.id.tv_record_content, item.getVContent())
                }
            }
        } else if (item.recordAct == "回帖" || item.recordAct == "发帖") {
            // 帖子、回帖
            helper.setGone(R.id.rl_topic, true).setText(R.id.tv_topic_title, item.title.replace("\n", ""))
                    .setText(R.id.tv_topic_tag, item.attaches)
            // The title is fixed text for posts and replies, replacing the default title set
            // earlier. The post title has newlines stripped so it stays on one line.
            if(item.recordAct =="回帖"){
                helper.setText(com.beizi.ad.R.id.tv_title, "发布了回帖")
            }else {
                helper.setText(com.beizi.ad.R.id.tv_title, "发布了帖子")
            }
            if (!StringUtil.isNullOrEmpty(item.getvContent())) {
                helper.setVisible(R.id.tv_content, true)
                val tvContent = helper.getView<CheckOverSizeTextView>(R.id.tv_content)
                // The UBB markup is parsed to plain text. If nothing remains after parsing, the
                // content view is hidden even though the raw string was non-empty.
                val vContent = UbbParsedContent(mContext,item.getvContent()).text
                if (StringUtil.isNullOrEmpty(vContent)) {
                    helper.setGone(R.id.tv_content, false)
                } else {
                    tvContent.text = vContent
                }
            } else {
                helper.setGone(R.id.tv_content, false)
            }

            GlideImageLoader.loadRectImage(
                mContext,
                item.icon,
                helper.getView<ImageView>(R.id.iv_topic),
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
        } else {
            // This fallback covers any action other than the five named above. It shows the goods
            // card, with attaches as its tag line.
            GlideImageLoader.loadRectImage(
                mContext,
                item.icon,
                helper.getView<ImageView>(R.id.iv_goods),
                R.drawable.ic_default_for_app_icon,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
            helper.setGone(R.id.tv_content, false).setGone(R.id.cl_goods, true).setText(com.beizi.ad.R.id.tv_title, item.recordAct + "了" + item.title).setText(R.id.tv_goods_title, item.title).setText(R.id.tv_goods_tag, item.attaches);
        }
    }

    /**
     * Rebuilds the single-line tag strip below a game card, with one TextView per tag and a thin
     * divider before every tag except the first.
     */
    private fun bindTags(helper: BaseViewHolder, vTags: List<String>?) {
        val vTagsView = helper.getView<FloatLayout>(R.id.tagLayout)
        // This reads the speed view as it stands at call time. In setRecord it runs before
        // attachSpeedView, so it sees the state left by the layout or by the previous bind. While
        // the speed view is visible, the tags stay INVISIBLE and keep their space, and the
        // existing children are not rebuilt.
        if (helper.getView<TextView>(R.id.speedView).visibility == View.VISIBLE) {
            vTagsView.visibility = View.INVISIBLE
            return
        }
        vTagsView.removeAllViews()
        // A null list leaves the strip emptied but keeps its current visibility. An empty list
        // hides the strip entirely.
        if (vTags == null) {
            return;
        }
        if (vTags.isEmpty()) {
            vTagsView.visibility = View.GONE
            return
        }
        vTagsView.visibility = View.VISIBLE
        val margin = mContext.resources.getDimensionPixelOffset(R.dimen.dp_5)
        vTagsView.setChildHorizontalSpacing(margin)
        vTagsView.setMaxLines(1)
        vTagsView.setGravity(Gravity.BOTTOM)
        val height = mContext.resources.getDimensionPixelOffset(R.dimen.dp_16)
        var i = 0
        val length = vTags.size
        while (i < length) {
            val layout = LinearLayout(mContext)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.gravity = Gravity.BOTTOM
            // With tags ["A", "B", "C"], A gets no divider and no left padding. B and C each get a
            // 1x6dp silver divider lifted 3dp from the bottom, plus 5dp of left padding.
            if (i > 0) {
                val view = View(mContext)
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.silver_e6
                    )
                )
                val layoutParams = ViewGroup.MarginLayoutParams(
                    mContext.resources
                        .getDimensionPixelSize(R.dimen.dp_1), mContext.resources
                        .getDimensionPixelSize(R.dimen.dp_6)
                )
                layout.gravity = Gravity.BOTTOM
                layoutParams.bottomMargin =
                    mContext.resources.getDimensionPixelOffset(R.dimen.dp_3)
                layout.addView(view, layoutParams)
            }
            val textView = TextView(mContext)
            textView.text = vTags[i]
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.silver_c2))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_10))
            textView.setPadding(if (i == 0) 0 else margin, 0, 0, 0)
            textView.setIncludeFontPadding(false)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.BOTTOM
            layout.addView(textView, layoutParams)
            // Each tag's wrapper goes into the FloatLayout at content width and a fixed 16dp
            // height, bottom-aligned with the other tags.
            vTagsView.addView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, height)
            i++
        }
    }



    override fun convert(helper: BaseViewHolder, item: UserInfoRecordEntity) {
        setRecord(helper, item)
    }


    /**
     * userInfo must be non-null, because !! throws on null. This call does not refresh rows
     * already bound, so it should run before the data is shown.
     */
    fun setUserInfo(userInfo: UserInfoDataEntity?) {
        this.userInfo = userInfo
        this.userId = userInfo!!.userId
    }
}
