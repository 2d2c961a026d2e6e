/*
 * Binds replies to rows showing the avatar, nickname, medal, content, an optional image grid, the
 * relative post time and the device. When the reply targets someone, the content starts with a
 * highlighted "@name " prefix. The expandable text view keeps its open or closed state in a
 * SparseBooleanArray shared across rows. convert registers clicks on userLayout for each row, and
 * onItemChildClick, attached in init, opens that user's profile.
 */
package com.norvinor.market.handheld.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.SparseBooleanArray
import android.view.View
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.databinding.HandheldItemReplyBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.adapter.ImageGridAdapter
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.chad.library.adapter.base.BaseQuickAdapter

class ReplyAdapter(
    data: List<ReplyEntity>? = null
) : BaseHandheldBindingAdapter<ReplyEntity, HandheldItemReplyBinding>(data) {

    /**
     * 记录每个位置的展开状态
     */
    private val expandedStates = SparseBooleanArray()

    init {
        // One handler serves every row. convert adds the child view ids that route to it.
        setOnItemChildClickListener(this::onItemChildClick)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item  = getItem(position)
        if (item == null) {
            return
        }
        if (view.id == R.id.userLayout) {
            UserInfoActivity.startActivity(mContext, item.userId.toLong())
        }
    }

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemReplyBinding>,
        item: ReplyEntity?
    ) {
        if (item == null) {
            return
        }
        val binding = holder.binding

        //显示头像
        binding.avatarIv.loadAvatar(item.avatar)
        //显示昵称
        binding.nickNameTv.text = item.nickname
        //显示勋章
        binding.medalRv.loadMedal(item.medalIconPath, item.medalName)
        //显示内容
        val builder = SpannableStringBuilder()
        if (!item.toNickname.isNullOrBlank()) {
            val highLightColor = getColorCompat(builder, R.color.color_drawable_tint_handheld)
            val foregroundSpan = ForegroundColorSpan(highLightColor)
            // The span covers "@name " including the trailing space. For toNickname "Ann", that is
            // "@Ann ", range 0 to 5. Because the end is exclusive, the content appended after it
            // does not take the color.
            val beforeLength = builder.length
            builder.append("@${item.toNickname} ")
            builder.setSpan(
                foregroundSpan,
                beforeLength,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(item.getContentSpanned(mContext))
        binding.expandContentTv.setText(
            SpannedString(builder),
            expandedStates,
            holder.bindingAdapterPosition
        )
        //显示图片
        val list = item.imagePaths?.takeIf { it.isNotEmpty() }?.split("|")?.toMutableList()
        if (list.isNullOrEmpty()) {
            binding.picRv.setGone()
        } else {
            val recyclerView = binding.picRv
            val gridBuilder = ImageGridAdapter.GridBuilder().apply {
                imagePaths = list
                enableClick = false
                cornerRadius = getDimensionFloat(recyclerView, R.dimen.dp_10_handheld)
                columnCount = 3
                showDeleteButton = false
                edgeOffset = 0
                horizontalSpacing = getDimensionOffset(recyclerView, R.dimen.dp_10_handheld)
            }
            gridBuilder.apply {
                // Item offset and vertical spacing copy the horizontal spacing, so gaps are equal
                // in both directions.
                itemOffset = horizontalSpacing
                verticalSpacing = itemOffset
                showCount = true
                placeholderRes = R.drawable.ic_default_for_app_icon
                setRatio(1, 1)
            }
            recyclerView.setVerticalLayout(gridBuilder.columnCount)
            // A new grid adapter is created on every bind, so each row shows only its own reply's
            // images.
            recyclerView.adapter = ImageGridAdapter(gridBuilder)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setVisible()
        }
        //显示时间
        binding.dateTv.text = DateUtils.formatRelativeTime(item.postDate)
        binding.deviceTv.apply {
            // The device label is hidden when phone is null or blank.
            if (item.phone.isNullOrBlank()) {
                setGone()
            } else {
                text = item.phone
                setVisible()
            }
        }

        holder.addOnClickListener(R.id.userLayout)
    }
}
