/*
 * Renders the signed-in user's own comments as a list, one row per CommentEntity, with text,
 * images, rating, tags, counters, a featured-status button and edit/delete controls. How each row
 * looks depends on typeId: 5 is a cloud-archive share, and the other values change the icon, name
 * source, rating and click target. The featured-status button calls applyForFineComment, which
 * posts a request and, on success, sets the item's status to 25 and re-binds the row. The edit
 * control opens PostCommentDialogFragment, whose result is passed to the listener set by
 * setListener with the row position added. Binding state is kept in view tags so that callbacks
 * from recycled rows can be told apart.
 */
package com.norvinor.market.ui.adapter

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.widget.ProgressBar
import com.norvinor.core.widget.RatingBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.main.ui.game.CloudArchiveDetailForAllUserActivity
import com.norvinor.market.ui.activity.ArticleDetailActivity
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import config.HttpConfig
import model.HttpResponse
import net2.HttpRequestFactory

class CommentListOfMineAdapter : BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.item_comment_of_mine) {

    /**
     * Receives edit results forwarded by showPostCommentDialog; while it is null, results from the
     * edit dialog are dropped.
     */
    private var listener: PostCommentDialogFragment.ResultListener? = null

    fun setListener(listener: PostCommentDialogFragment.ResultListener) {
        this.listener = listener
    }

    /**
     * A null item returns at once and leaves the recycled row showing whatever it was last bound
     * to.
     */
    override fun convert(helper: BaseViewHolder, item: CommentEntity?) {
        val entity = item ?: return

        // indexOf finds the first entry equal to this entity, so the index comes from the data
        // list and not from the holder's adapter position.
        val position = data.indexOf(entity)
        val params = helper.itemView.layoutParams
        if (params != null) {
            // Only the first row gets the top margin; every other row is reset to 0 because
            // holders are reused between positions.
            val top = mContext.resources.getDimensionPixelSize(R.dimen.dp_15)
            (params as ViewGroup.MarginLayoutParams).topMargin = if (position == 0) top else 0
            helper.itemView.layoutParams = params
        }

        helper.getView<CheckOverSizeTextView>(R.id.comment_content)?.also { commentContent ->
            helper.getView<TextView>(R.id.tv_showAll)?.let { showAllView ->
                showAllView.visibility = View.GONE
                // The "show all" view is hidden first and only revealed by the overflow callback
                // below, so a short comment never shows it.
                commentContent.setContent(entity.content)
                // The tag records which position last bound this view so that a late overflow
                // callback from an earlier binding can be ignored.
                showAllView.tag = position
                showAllView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                // The callback compares its captured position with the view's current tag; after
                // the view is rebound to another row, the tag changes and the stale callback has
                // no effect.
                commentContent.setOnOverLineChangedListener { overSize ->
                    if (position == showAllView.tag as Int) {
                        showAllView.visibility = if (overSize) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        helper.getView<RecyclerView>(R.id.imageRecyclerView)?.also { imageRecyclerView ->
            val imagePaths = entity.imagePaths?.takeIf { it.isNotEmpty() }?.split("|") ?: emptyList()
            if (imagePaths.isNullOrEmpty()) {
                imageRecyclerView.visibility = View.GONE
            } else {
                // Column count is capped at 3, so 5 images give 3 columns laid out in 2 rows, and
                // 2 images give 2 columns.
                val itemSize = imagePaths.size.coerceAtMost(3);

                val builder = ImageGridAdapter.GridBuilder()
                builder.imagePaths = imagePaths as MutableList<String>
                builder.enableClick = false
                builder.cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
                builder.columnCount = itemSize
                builder.showDeleteButton = false
                builder.edgeOffset = 0
                builder.horizontalSpacing = mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)
                // Each cell gets half the horizontal spacing on its side, so with a 20 px spacing
                // the offset is 10 px and the gap between neighbours adds up to 20 px; vertical
                // spacing uses the same half value.
                builder.itemOffset = builder.horizontalSpacing / 2
                builder.verticalSpacing = builder.itemOffset
                builder.showCount = true
                // The cell aspect ratio and placeholder depend on the image count: one image is
                // 2:1, two are 8:5, and three or more are square.
                when (imagePaths.size) {
                    1 -> {
                        builder.placeholderRes = R.drawable.ic_default_cover
                        builder.setRatio(2, 1)
                    }

                    2 -> {
                        builder.placeholderRes = R.drawable.ic_default_cover
                        builder.setRatio(8, 5)
                    }

                    else -> {
                        builder.placeholderRes = R.drawable.ic_default_for_app_icon
                        builder.setRatio(1, 1)
                    }
                }

                // The grid uses the same capped column count as the builder, so layout and spacing
                // agree.
                imageRecyclerView.layoutManager = GridLayoutManager(mContext, builder.columnCount)
                val adapter = ImageGridAdapter(builder)
                imageRecyclerView.adapter = adapter
                imageRecyclerView.isNestedScrollingEnabled = false
                imageRecyclerView.visibility = View.VISIBLE
                // 图片列表的触摸交给整条item处理
                imageRecyclerView.setOnTouchListener { v, event ->
                    if (v == helper.itemView) {
                        v.performClick()
                    }
                    helper.itemView.onTouchEvent(event)
                }
            }
        }

        // The do/while(false) runs once; each break leaves the status block early when the status
        // button or the reason text view is missing from the layout.
        do {
            if (entity.typeId != 5) {
                val btnCommentStatus =
                    helper.getView<ProgressBar>(R.id.btn_commentStatus) ?: break
                btnCommentStatus.visibility = View.VISIBLE
                val tvUnPassContent =
                    helper.getView<TextView>(R.id.tv_unPassContent) ?: break
                // A featured comment shows a disabled button no matter what its status is.
                if (entity.isFine()) {
                    btnCommentStatus.setText("已加精")
                    btnCommentStatus.isEnabled = false
                    tvUnPassContent.visibility = View.GONE
                } else {
                    when (entity.status) {
                        // Statuses 0 and 110 allow applying. The confirm action passes
                        // layoutPosition read at click time, so the request updates the row where
                        // the item is at that moment.
                        0, 110 -> {
                            btnCommentStatus.setText("申精")
                            btnCommentStatus.isEnabled = true
                            tvUnPassContent.visibility = View.GONE
                            btnCommentStatus.setOnClickListener {
                                NormalUtil.showConfirmDialog(
                                    mContext,
                                    "申请说明",
                                    "什么样的评论会被精选？\n1.详细的游戏评测\n2.完整的游戏攻略\n" +
                                            "精选奖励:5-10个金币和经验值\n*包含以下内容无法通过审核\n" +
                                            "1.多条评论请整合到一条\n" +
                                            "2.包含群号，QQ号或微信号\n" +
                                            "3.包含其他应用商店或网站\n" +
                                            "4.内容与游戏无关\n" +
                                            "5.辱骂或含违法内容\n" +
                                            "注意:转载评论请注明原作者,未经允许私自转载如被举报将删除评论并收回奖励\n\n" +
                                            "申请精选需要1金币，确定申请吗？",
                                    "确定",
                                    { this.applyForFineComment(entity.commentId, helper.layoutPosition) },
                                    "取消",
                                    null
                                )
                            }
                        }
                        // 25 is the status that applyForFineComment sets after a successful
                        // request, so the row shows a disabled pending label.
                        25 -> {
                            btnCommentStatus.isEnabled = false
                            btnCommentStatus.setText("申精中")
                            tvUnPassContent.visibility = View.GONE
                        }
                        // Status 99 shows the reason view when explain is non-empty and hides it
                        // otherwise.
                        99 -> {
                            btnCommentStatus.isEnabled = false
                            btnCommentStatus.setText("申精失败")
                            tvUnPassContent.visibility = View.VISIBLE
                            if (!StringUtil.isNullOrEmpty(entity.explain)) {
                                tvUnPassContent.visibility = View.VISIBLE
                                val sp = SpannableStringBuilder()
                                val boldSpan = StyleSpan(Typeface.BOLD)
                                val selectStart = sp.length
                                sp.append("审核结果:")
                                // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so the
                                // explain text appended next stays normal weight and only the
                                // prefix is bold.
                                sp.setSpan(boldSpan, selectStart, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                sp.append(entity.explain)
                                tvUnPassContent.text = sp
                            } else {
                                tvUnPassContent.visibility = View.GONE
                            }
                        }
                        else -> {
                        }
                    }
                }
            } else {
                // Archive shares (typeId 5) never show the featured-status button.
                helper.getView<ProgressBar>(R.id.btn_commentStatus).visibility = View.GONE
            }
        } while (false)

        helper.getView<ImageView>(R.id.User_Icon)?.also { userIcon ->
            val lpI = userIcon.layoutParams
            lpI?.also {
                // Icon width is 70dp for typeId 1 and 50dp for every other type; the height is not
                // touched.
                it.width = mContext.resources.getDimensionPixelOffset(if (entity.typeId == 1) R.dimen.dp_70 else R.dimen.dp_50)
                userIcon.layoutParams = it
            }

            if (entity.typeId != 5) {
                val sImgCorners = mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                // Non-archive rows load the referenced item's icon with rounded corners, falling
                // back to the default avatar.
                GlideImageLoader.loadRectImage(mContext, entity.referenceIcon, userIcon, R.drawable.ic_default_avatar, sImgCorners)
            } else {
                userIcon.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_archive))
            }

        }

        // Archive shares show their share title, and other types show the referenced item's name.
        if (entity.typeId != 5) {
            helper.setText(R.id.tv_name, entity.referenceName)
        } else {
            helper.setText(R.id.tv_name, entity.shareTitle)
        }

        val ratingBar = helper.getView<RatingBar>(R.id.ratingBar)
        ratingBar?.also {
            // Only typeIds 0, 3 and 5 carry a star rating; the integer stars value is converted to
            // a float for the bar.
            if (entity.typeId == 0 || entity.typeId == 3 || entity.typeId == 5) {
                it.visibility = View.VISIBLE
                it.rating = 1.0f * entity.stars
            } else {
                it.visibility = View.GONE
            }
        }

        if (entity.typeId != 5) {
            // For non-archive rows, tags replace the explanation text; for typeId 5 it is the
            // other way round.
            helper.getView<View>(R.id.tv_explain).visibility = View.GONE
            val tagRecyclerView = helper.getView<RecyclerView>(R.id.tagRecyclerView)
            if (tagRecyclerView != null) {
                tagRecyclerView.visibility = View.VISIBLE
                // The entity's hashCode is stored as a tag and checked before binding, so tags are
                // only bound while the view still belongs to this entity.
                tagRecyclerView.tag = entity.hashCode()
                run{
                    //解析tag
                    val tags = splitTags(entity.tag)
                    if (tagRecyclerView.tag == entity.hashCode()) {
                        tagRecyclerView.bindTags(
                            tags,
                            R.color.theme_color_F6F7FB_100D1F,
                            R.color.blue_6e7686
                        )
                    }
                }
            }

        } else {
            helper.getView<View>(R.id.tagRecyclerView).visibility = View.GONE
            helper.getView<View>(R.id.tv_explain).visibility = View.VISIBLE
            helper.setText(R.id.tv_explain, entity.shareExplain)
        }

        // Counts above 99 are capped in the label: 150 shows "99+", and 99 shows "99".
        helper.getView<TextView>(R.id.likeCountView)?.also { likeCountView ->
            likeCountView.text =
                if (entity.good > 99) "99+" else entity.good.toString()
        }
        helper.getView<TextView>(R.id.commentCountView)?.also { commentCountView ->
            commentCountView.text =
                if (entity.replyCount > 99) "99+" else entity.replyCount.toString()
        }

        helper.getView<View?>(R.id.editLayout)?.also { editLayout ->
            helper.getView<TextView?>(R.id.timeView)?.also { timeView ->
                val timestamp = DateUtils.parseDateWithPattern(entity.postDate, "yyyy-MM-dd HH:mm:ss")
                // Three days is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which fits in an Int;
                // posts younger than that show edit and delete instead of the time.
                if (System.currentTimeMillis() - timestamp < 3 * 24 * 60 * 60 * 1000) {
                    //允许三天之内的可以编辑
                    timeView.visibility = View.GONE
                    editLayout.visibility = View.VISIBLE
                    // setGone with true makes the delete button visible, and addOnClickListener
                    // sends its clicks to the adapter's item-child click listener.
                    helper.setGone(R.id.ll_delete, true)
                        .addOnClickListener(R.id.ll_delete)
                } else {
                    // setVisible with false makes delete INVISIBLE, and the edit layout is
                    // INVISIBLE too, so both keep their space while the relative time is shown.
                    helper.setVisible(R.id.ll_delete, false)
                    editLayout.visibility = View.INVISIBLE
                    timeView.visibility = View.VISIBLE
                    val relativeTime = DateUtils.formatRelativeTime(entity.postDate)
                    timeView.text = relativeTime
                }
            }

            // The click listener is set even when the edit layout is invisible, which is why the
            // three-day check above also controls whether editing can be reached.
            editLayout.setOnClickListener { view ->
                AppLogger.info("editLayout setOnClickListener")
                // Editing a featured comment first asks for confirmation, because the dialog text
                // says editing removes the featured state; the edit dialog opens only from the
                // second button.
                if (entity.isFine) {
                    NormalUtil.showConfirmDialog(
                        mContext,
                        "修改提醒",
                        "编辑评论后会取消当前精选状态\n您可以编辑后重新申请精选\n确定继续吗?",
                        "取消",
                        null,
                        "确定",
                        {
                            this.showPostCommentDialog(entity, helper)
                        })
                } else {
                    this.showPostCommentDialog(entity, helper)
                }
            }
        }

        // The header opens the referenced content by typeId: article, topic and archive screens
        // for 1, 2 and 5, and JumpTypeUtil for 0, 3 and 4 with different extra arguments. Any
        // other type does nothing.
        helper.getView<View?>(R.id.comment_top)?.also { commentTop ->
            commentTop.setOnClickListener { view ->
                when (entity.typeId) {
                    0 -> {
                        JumpTypeUtil.jumpByJumpId(mContext, entity.referenceId)
                    }
                    1 -> {
                        val intent = Intent(mContext, ArticleDetailActivity::class.java)
                        intent.putExtra("id", entity.referenceId)
                        mContext.startActivity(intent)
                    }
                    2 -> {
                        TopicDetailActivity.startActivity(mContext, entity.referenceId)
                    }

                    3 -> {
                        JumpTypeUtil.jumpByJumpId(mContext, entity.referenceId, 2)
                    }
                    4 -> {
                        JumpTypeUtil.jumpByJumpId(mContext, entity.referenceId, 99)
                    }
                    5 -> {
                        CloudArchiveDetailForAllUserActivity.startActivity(mContext, entity.referenceId)
                    }
                }
            }
        }

        //整条item全部可点击
        helper.itemView.setOnClickListener { view ->
            if (entity.typeId != 0 && entity.typeId != 3) {
                // Only typeIds 0 and 3 also pass referenceId to the comment detail screen.
                CommentDetailActivity.startActivity(mContext, entity.commentId)
            } else {
                CommentDetailActivity.startActivity(mContext, entity.commentId, entity.referenceId)
            }
        }
    }

    /**
     * Splits a "|"-joined tag string and drops pieces that are blank after trimming; kept pieces
     * are not trimmed, so " a |b||" gives [" a ", "b"]. Null or empty input gives an empty list.
     */
    private fun splitTags(tags: String?): List<String> {
        val tagsResult: MutableList<String> = mutableListOf()
        if (tags != null) {
            val split = tags.split("|")
                .filterTo(mutableListOf()) { it.trim().isNotEmpty() }
            if (split.isNotEmpty()) {
                tagsResult.addAll(split)
            }
        }
        return tagsResult
    }

    private fun showPostCommentDialog(
        entity: CommentEntity,
        helper: BaseViewHolder
    ) {
        // A new dialog instance is built on every edit click and receives both the entity and its
        // typeId.
        val postCommentDialogFragment = PostCommentDialogFragment.newInstanceForComment(
            entity,
            entity.typeId
        )
        if (postCommentDialogFragment.isAdded) {
            postCommentDialogFragment.dismiss()
        } else {
            // The dialog is shown only when the adapter's context is an AppCompatActivity, since
            // it needs that activity's supportFragmentManager.
            if (mContext is AppCompatActivity) {
                postCommentDialogFragment.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    ""
                )
                postCommentDialogFragment.setResultListener(object :
                    PostCommentDialogFragment.ResultListener {
                    // A null result is ignored. Otherwise the holder's layoutPosition, read when
                    // the result arrives, is added as "position" before the result is forwarded to
                    // listener.
                    override fun onResult(data: Intent?) {
                        val resultData = data ?: return
                        listener?.let { l ->
                            resultData.putExtra("position", helper.layoutPosition)
                            l.onResult(resultData)
                        }
                    }
                })
            }
        }
        // When the dialog closes, the soft keyboard is hidden after a 300 ms delay on the row's
        // view, using the activity found from that view.
        postCommentDialogFragment.setDismissListener {
            helper.itemView.postDelayed({
                NormalUtil.hideSoftInput(
                    ActivityUtils.findActivity(helper.itemView)
                )
            }, 300)
        }
    }

    /**
     * Asks the server to feature a comment. position is the adapter position captured when the
     * confirm button was pressed and indexes data on success.
     */
    private fun applyForFineComment(commentId: Long, position: Int) {
        val mRequest = HttpRequestFactory.createPostRequest(HttpConfig.baseUrl, mContext)
            .E("Act", "ApplyTopComment")
            .E("UserId", AppSettings.getUserId())
            .D("CommentId", commentId)
        mRequest.d(object : ErrorToastCallback<BaseEntity>(mContext) {
            // The response body is read once as a string and parsed into a new BaseEntity, which
            // onSuccess then receives.
            override fun convertResponse(response: okhttp3.Response): BaseEntity {
                val entity = BaseEntity()
                val result = response.body()!!.string()
                entity.parseResult(result)
                return entity
            }

            override fun onSuccess(entity: HttpResponse<BaseEntity>) {
                val baseEntity = entity.data
                // Code 0 counts as success; any other code, or missing data, shows the server
                // message as a toast, or an empty toast when there is none.
                if (baseEntity != null && baseEntity.code == 0) {
                    val item = data[position]
                    item.status = 25
                    // Setting status 25 and re-binding the row makes convert show the disabled
                    // pending label without reloading the list.
                    refreshNotifyItemChanged(position)
                } else {
                    NormalUtil.showToast(mContext, baseEntity?.message ?: "")
                }
            }
        })
    }
}
