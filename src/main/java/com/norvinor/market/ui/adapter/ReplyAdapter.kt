/*
 * Binds reply comments into ItemReplyCommentBinding rows. Each row shows a background and divider
 * chosen by the constructor flags, an avatar and nickname that both open the author's profile,
 * medals, a relative post time and an optional phone line. Below these come the reply text with an
 * optional mention prefix, an expand button and a read-only image grid. Content taps go to the
 * listener stored by setContentClickListener, and long presses on the content view are registered
 * with the holder.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.databinding.ItemReplyCommentBinding
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal
import com.chinalwb.are.model.UserItem
import app.span.UserSpan

/**
 * isFillFullBackground picks a flat surface colour over a shape with 10-corner rounding, and
 * isNeedLine turns on divider handling.
 */
class ReplyAdapter(private val isFillFullBackground: Boolean,
                   private val isNeedLine:Boolean = false,) :
    BaseBindingAdapter<ReplyEntity, ItemReplyCommentBinding>() {

    private var contentClickListener: ContentClickListener? = null

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemReplyCommentBinding>,
        replyEntity: ReplyEntity?
    ) {
        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // showed before.
        if (replyEntity == null) {
            return
        }

        val binding = holder.binding

        if (isFillFullBackground) {
            binding.root.setBackgroundResource(R.color.color_surface)
        } else {
            binding.root.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        }
        // When isNeedLine is false the divider's visibility is never set and stays as the layout
        // or an earlier bind left it.
        if(isNeedLine){
            // indexOf finds the first equal entry, so only an entity equal to the first item hides
            // its line; the lookup scans the list on each bind.
            if(data.indexOf(replyEntity)==0){
                binding.lineView.visibility = View.GONE
            }else{
                binding.lineView.visibility = View.VISIBLE
            }
        }
        AppLogger.info("holder.adapterPosition =" +holder.adapterPosition
             +"   holder.absoluteAdapterPosition=" +holder.absoluteAdapterPosition)

        binding.avatarImageView.loadAvatar(replyEntity.avatar)
        binding.nameView.text = replyEntity.nickname
        binding.avatarImageView.setOnClickListener {
            UserInfoActivity.startActivity(
                mContext,
                replyEntity.userId.toLong()
            )
        }
        binding.nameView.setOnClickListener {
            UserInfoActivity.startActivity(
                mContext,
                replyEntity.userId.toLong()
            )
        }

        binding.medalRecyclerView.loadMedal(replyEntity.medalIconPath, replyEntity.medalName)

        binding.dateView.text = DateUtils.formatRelativeTime(replyEntity.postDate)


        binding.mobileInfoView.let {
            // A null, empty or whitespace-only phone hides the line entirely instead of showing
            // blank text.
            if (replyEntity.phone.isNullOrBlank()) {
                it.setGone()
            } else {
                it.setVisible()
                it.text = replyEntity.phone
            }
        }

        val replyContent = replyEntity.content
        var content = replyContent
        // With a reply target, the text becomes the UserSpan markup for toUserId and toNickname, a
        // colon, then the reply; without one the raw content is shown.
        if (!replyEntity.toNickname.isNullOrBlank()) {
            val userItem = UserItem(replyEntity.toUserId.toLong(), replyEntity.toNickname)
            val replyUser = UserSpan(userItem).toMarkup()
            content = "$replyUser:${replyContent}"
        }

        binding.contentView.setContentText(content)

        // Expanding raises the line limit to 10000, which lifts the limit for any normal reply,
        // redraws the same content and hides the button for good on this bind.
        binding.expandView.setOnClickListener {
            binding.contentView.maxLines = 10000
            binding.contentView.setContentText(content)

            binding.expandView.visibility = View.GONE
        }
        // the tag remembers the position so recycled views ignore stale callbacks
        binding.expandView.tag = holder.adapterPosition
        binding.expandView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_0079fe))
        // The button starts hidden on each bind and appears only once the content view reports
        // overflow through the listener below.
        binding.expandView.visibility = View.GONE
        binding.contentView.setOnOverLineChangedListener {
            val tempPosition = binding.expandView.tag as Int
            // A callback whose saved tag no longer equals the holder's position is ignored; for
            // example, tag 3 while the holder now sits at 5 leaves the button alone.
            if (tempPosition == holder.adapterPosition) {
                if (it) {
                    binding.expandView.visibility = View.VISIBLE
                } else {
                    binding.expandView.visibility = View.GONE
                }
            }
        }
        binding.contentView.setOnClickListener {
            // With no listener set, the safe call makes a tap do nothing.
            contentClickListener?.onContentClick(replyEntity)
        }
        // Registers the content view with the holder's child long-click mechanism, so long presses
        // are handled outside this method.
        holder.addOnLongClickListener(binding.contentView.id)

        // A null or empty field hides the grid. "a|b" gives two paths.
        val imagePaths = replyEntity.imagePaths?.takeIf { it.isNotEmpty() }?.split("|")?.toMutableList()
        // Split keeps empty pieces, so "a|" gives the two paths "a" and "", and the grid is still
        // shown.
        if (imagePaths.isNullOrEmpty()) {
            binding.imageRecyclerView.setGone()
        } else {
            binding.imageRecyclerView.setVisible()
            // Builds a square-cell grid of 3 columns that shows counts and has no clicks or delete
            // buttons. The 10dp spacing value is reused for horizontal spacing, item offset and
            // vertical spacing.
            val builder = ImageGridAdapter.GridBuilder().apply {
                this.imagePaths = imagePaths
                this.enableClick = false
                this.cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
                this.columnCount = 3
                this.showDeleteButton = false
                this.edgeOffset = 0
                this.horizontalSpacing =
                    mContext.resources.getDimensionPixelOffset(R.dimen.dp_10)
                this.itemOffset = this.horizontalSpacing
                this.verticalSpacing = this.itemOffset
                this.showCount = true
                this.placeholderRes = R.drawable.ic_default_for_app_icon
                this.setRatio(1, 1)
            }
            // The layout's span count is taken from the builder so it matches the 3 columns.
            binding.imageRecyclerView.setVerticalLayout(builder.columnCount)
            // A new grid adapter is created on every bind with images, replacing whatever a
            // recycled row held.
            val imageGridAdapter = ImageGridAdapter(builder)
            binding.imageRecyclerView.adapter = imageGridAdapter
            // Turning off nested scrolling lets the grid move with the outer list rather than
            // scrolling by itself.
            binding.imageRecyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Passing null clears the listener, after which content taps are ignored.
     */
    fun setContentClickListener(mContentClickListener: ContentClickListener?) {
        contentClickListener = mContentClickListener
    }

    /**
     * Receives the entity whose content view was tapped.
     */
    interface ContentClickListener {
        fun onContentClick(replyEntity: ReplyEntity)
    }
}
