/*
 * Binds submission entries (SharingEntity) to rows whose layout and visible parts depend on mType.
 * Type 11 (own submissions) shows a colored status, admin remarks and edit/delete buttons, and
 * hides the download button. Types 0 and 1 count as user posts: they show the reason without a
 * label, plus size, language and reward. Type 13 shows version and first tag, while 15 and 17 are
 * ranking layouts. Rank badges and numbers come from the adapter position. Status text and color
 * come from resource arrays, which are cached in two maps the first time a type 11 row is bound.
 */
package com.norvinor.market.main.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.widget.FloatLayout
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.entity.SharingEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ruffian.library.widget.RTextView
import app.activities.AppSettings
import tags.GameTagHelper

/**
 * 投稿列表适配器
 */
class SharingListAdapter(private val mType: Int, private val mTypeData: String, private val mSelectedTagNameList: MutableList<String>): BaseQuickAdapter<SharingEntity, BaseViewHolder>(
    when (mType) {
        /**
         * The same mType that picks the layout also decides which branches of convert run, so each
         * branch only touches views that its layout may contain.
         */
        11 -> R.layout.sharing_item_list_for_mine //我的投稿
        13 -> R.layout.sharing_item_list_for_my_follow
        15, 16 -> R.layout.sharing_item_list_for_rank
        17 -> R.layout.sharing_item_list_for_rank_reward
        else -> R.layout.sharing_item_list_for_normal
    }
) {

    //投稿状态code与了name对应map
    private var mStatusTextMap:MutableMap<Int, String?>? = null
    //投稿状态code与了color对应map
    private var mStatusColorMap:MutableMap<Int, Int>? = null

    override fun convert(holder: BaseViewHolder, sharingEntity: SharingEntity?) {
        if(sharingEntity == null){
            return
        }
        // Types 0 and 1 get the plain reason text, and reward and size are shown for them.
        val isUserPost = mType == 1 || mType == 0

        // The maps are filled once, and only for type 11. For any other type they stay null, and
        // the status lookups below are skipped.
        if(mStatusTextMap == null && mType == 11) {
            mStatusTextMap = mutableMapOf()
            mStatusColorMap = mutableMapOf()
            // Three arrays are read in parallel by index: integer resource ids for the codes,
            // status names, and color resource ids. A missing name at an index is stored as an
            // empty string.
            val codeTypedArray = mContext.resources.obtainTypedArray(R.array.sharing_post_code_list)
            val size = codeTypedArray.length()
            (0 until size).forEach { index->
                val code = mContext.resources.getInteger(codeTypedArray.getResourceId(index, 0))
                val status = mContext.resources.getStringArray(R.array.sharing_post_status_list)
                val statusTypedArray = mContext.resources.obtainTypedArray(R.array.sharing_post_status_color_list)
                mStatusTextMap?.apply {
                    put(code, try {status[index]}catch (e:Exception){""})
                }
                mStatusColorMap?.apply {
                    put(code, ContextCompat.getColor(mContext, statusTypedArray.getResourceId(index, 0)))
                }
                // The color TypedArray is obtained and recycled once per index.
                statusTypedArray.recycle()
            }
            codeTypedArray.recycle()
        }

        holder.apply {
            //图标
            getView<ImageView>(R.id.iconView)?.apply {
                // Loads the icon through the shared image loader, passing the dp_10 dimension in
                // pixels.
                GlideImageLoader.loadAppIcon(mContext, sharingEntity.iconPath, this, mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
            }

            //名称
            getView<TextView>(R.id.nameView)?.text = sharingEntity.name

            //投稿状态
            getView<RTextView>(R.id.statusView)?.apply {
                // Only type 11 touches the status view. A code missing from the maps gives null
                // text and leaves the previous background color in place.
                if(mType == 11) {
                    visibility = View.VISIBLE
                    val status = sharingEntity.status
                    text = mStatusTextMap?.get(status)
                    mStatusColorMap?.get(status)?.let { helper.setBackgroundColorNormal(it) }
                }
            }

            //推荐理由
            val reasonTextView = getView<TextView>(R.id.reasonTextView)
            if(reasonTextView != null) {
                // Other types prefix a bold label. "推荐理由：" is 5 characters, so the bold span
                // covers 0 to 5 and the normal span covers 5 to the end of the reason.
                if (isUserPost) {
                    reasonTextView.text = sharingEntity.reason
                } else {
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append("推荐理由：")
                    val length = spannableStringBuilder.length
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.append(sharingEntity.reason)
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        length,
                        spannableStringBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    reasonTextView.text = spannableStringBuilder
                }
            }

            //下载按钮
            getView<ProgressBar>(R.id.downloadButton)?.let {
                // Type 11 uses INVISIBLE, not GONE, so the button keeps its space. Other types
                // reset the button and bind it to an AppModel built from the entry.
                if (mType == 11) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    it.setState(0)
                    it.setText("下载")
                    val appModel = AppModel()
                    appModel.parseFromSharingEntity(sharingEntity)
                    DownloadHandleHelper.bindDownloadButton(it, appModel)
                }
            }

            // Ranking type 15 shows size and language and spilt1View. It hides spiltView and the
            // reward text, because setGone with false hides a view.
            if(mType == 15){
                setText(R.id.sizeView, FileSizeFormatter.formatSizeWithUnits(sharingEntity.fileSize?: 0L))
                setText(R.id.languageView, sharingEntity.language)
                setGone(R.id.spiltView, false)
                setGone(R.id.spilt1View, true)
                setGone(R.id.rewardTextView, false)
            }

            //文件大小，语言
            if (mType == 11 || isUserPost) {
                // A null file size is formatted as 0.
                setText(R.id.sizeView, FileSizeFormatter.formatSizeWithUnits(sharingEntity.fileSize?: 0L))
                setText(R.id.languageView, sharingEntity.language)
            }

            //赏金排行
            if(mType == 17){
                // Reward ranking hides size, language and both separators. The reward text shows
                // only for a positive total, e.g. 120 gives "已获赏120金币".
                setGone(R.id.sizeView, false)
                    .setGone(R.id.languageView, false)
                    .setGone(R.id.spilt1View, false)
                    .setGone(R.id.spiltView, false)
                getView<TextView>(R.id.rewardTextView)?.apply {
                    val totalReward = sharingEntity.totalReward?: 0L
                    var visibility = View.GONE
                    if(mType == 17 && totalReward > 0){
                        visibility = View.VISIBLE
                        text = "已获赏${totalReward}金币"
                    }
                    this.visibility = visibility
                }

                // Hides the divider on the row whose position equals the last index of data.
                itemView.findViewById<View>(R.id.lineView)?.apply {
                    if(holder.adapterPosition == data.size - 1) {
                        visibility = View.INVISIBLE
                    }else{
                        visibility = View.VISIBLE
                    }
                }
            }

            //我的关注
            if(mType == 13) {
                // Followed entries show the version with a "V" prefix and the first split tag.
                // setText returns the holder, so setTextResult is null only when there is no first
                // tag, and then the tag view and line are hidden.
                setText(R.id.sizeView, FileSizeFormatter.formatSizeWithUnits(sharingEntity.fileSize?: 0L))
                setText(R.id.infoView, "V${sharingEntity.versionName}")

                val tags = GameTagHelper.splitTags(sharingEntity.tags)
                if (tags != null) {
                    val tag = tags.getOrNull(0)
                    val setTextResult = if (tag == null) {
                        null
                    } else {
                        setText(R.id.typeView, tag).setGone(R.id.typeView, true).setGone(com.beizi.ad.R.id.line, true)
                    }
                    if (setTextResult == null) {
                        setGone(R.id.typeView, false)
                            .setGone(com.beizi.ad.R.id.line, false)
                    }
                } else {
                    setGone(R.id.typeView, false)
                        .setGone(com.beizi.ad.R.id.line, false)
                }
            }

            //标签
            getView<FloatLayout>(R.id.tagLayout)?.also {
                // Tags are drawn into whichever of the two containers the layout has. The selected
                // tag names are passed on with the color red_fdb6bc.
                GameTagHelper.addTagViews(it, GameTagHelper.splitTags(sharingEntity.tags), 0, mSelectedTagNameList, ContextCompat.getColor(mContext, R.color.red_fdb6bc))
            }
            getView<RecyclerView>(R.id.tagRecyclerView)?.also { rv ->
                rv.bindTags(GameTagHelper.splitTags(sharingEntity.tags)?.toMutableList())
            }

            //打赏信息
            if(mType != 17) {
                // For non-ranking types the reward and its separator show only for user posts with
                // a positive total. A null total counts as 0 and hides both.
                getView<TextView>(R.id.rewardTextView)?.apply {
                    val totalReward = sharingEntity.totalReward?: 0L
                    var visibility = View.GONE
                    if((isUserPost || mType == 17) && totalReward > 0){
                        text = "已获赏${totalReward}金币"
                        visibility = View.VISIBLE
                    }
                    this.visibility = visibility
                }

                getView<View>(R.id.spiltView)?.apply {
                    val visibility = if((isUserPost || mType == 17) && (sharingEntity.totalReward?:0L) > 0){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                    this.visibility = visibility
                }
            }

            //管理回复
            getView<TextView>(R.id.replyTextView)?.also { replyTextView ->
                val replyLineView = getView<View>(R.id.replyLineView)
                // Remarks appear only on type 11 with non-empty text. The bold label is "未通过原因："
                // when the status equals the not-pass code and "管理员回复：" otherwise. Both labels are
                // 6 characters, so the normal span starts at 6.
                val remarks = sharingEntity.remarks?: ""
                if(remarks.isNotEmpty() && mType == 11){
                    replyLineView?.visibility = View.VISIBLE
                    replyTextView.visibility = View.VISIBLE
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.length
                    val stringBuilder = if(mContext.resources.getInteger(R.integer.sharing_post_code_not_pass) == sharingEntity.status){
                        spannableStringBuilder.append("未通过原因：")
                        val nowLength = spannableStringBuilder.length
                        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, nowLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        nowLength
                    }else{
                        spannableStringBuilder.append("管理员回复：")
                        val nowLength = spannableStringBuilder.length
                        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, nowLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        nowLength
                    }
                    spannableStringBuilder.append(remarks)
                    spannableStringBuilder.setSpan(StyleSpan(Typeface.NORMAL), stringBuilder, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    replyTextView.text = spannableStringBuilder
                }else{
                    replyLineView?.visibility = View.GONE
                    replyTextView.visibility = View.GONE
                }
            }

            //排行编号
            getView<ImageView>(R.id.rankNumberIconView)?.let { v ->
                val number = holder.adapterPosition + 1
                // Positions 1 to 3 (adapter positions 0 to 2) get a badge image. Every later row
                // hides the badge, so a recycled row does not keep one.
                when (number) {
                    1 -> {
                        v.visibility = View.VISIBLE
                        v.setBackgroundResource(R.drawable.icon_rank_1)
                    }
                    2 -> {
                        v.visibility = View.VISIBLE
                        v.setBackgroundResource(R.drawable.icon_rank_2)
                    }
                    3 -> {
                        v.visibility = View.VISIBLE
                        v.setBackgroundResource(R.drawable.icon_rank_3)
                    }
                    else -> {
                        v.visibility = View.GONE
                    }
                }
            }

            getView<TextView>(R.id.rankNumberView)?.let { v ->
                val number = holder.adapterPosition + 1
                // Rows 1 to 3 hide the number, because they show the badge instead. Rows 4 to 9
                // are zero-padded, e.g. adapter position 4 gives "05", and from 10 on the number
                // is shown as is.
                if(number < 4){
                    v.visibility = View.GONE
                } else {
                    v.visibility = View.VISIBLE
                }
                if(number > 9){
                    v.text = "$number"
                } else {
                    if (number < 4){
                        v.visibility = View.GONE
                    }
                    v.text = "0$number"
                }
            }

            //按钮
            val isMyPost = sharingEntity.uploadUserId == AppSettings.getUserId()
            // isMyPost compares the uploader id with the logged-in user id. isAudit compares the
            // status with the audit code from resources.
            val isAudit = sharingEntity.status == mContext.resources.getInteger(R.integer.sharing_post_code_audit)
            // Delete shows only for the user's own submissions in type 11. The click listener is
            // registered whatever the visibility, and the host receives it through the adapter's
            // child click callback.
            getView<View>(R.id.deleteView)?.let { v ->
                v.visibility = if(isMyPost && mType == 11){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                addOnClickListener(v.id)
            }

            // Edit follows the delete rule but also stays hidden while the submission is in audit.
            getView<View>(R.id.editView)?.let { v ->
                v.visibility = if(isMyPost && !isAudit && mType == 11){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                addOnClickListener(v.id)
            }


        }


    }

}
