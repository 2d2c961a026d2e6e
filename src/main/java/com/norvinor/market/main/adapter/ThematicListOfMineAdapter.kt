/*
 * Binds the user's own thematic entries in one of two modes fixed at construction. Local entries
 * show a style label and a cover read from a file path. Remote entries show follower and heat
 * counts and a status icon. Delete taps are routed to the adapter's child-click listener, and the
 * first row gets a smaller top margin than the rest.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.File

/**
 * 我的专题列表
 */
class ThematicListOfMineAdapter(private var isLocal: Boolean) :
    BaseQuickAdapter<ThematicEntity, BaseViewHolder>(R.layout.item_thematic_list_of_mine_new) {

    override fun convert(holder: BaseViewHolder, item: ThematicEntity?) {
        if (null == item) return
        // indexOf compares by equals, so equal items all get the first match's index. Only index 0
        // gets the 15dp margin, and every other row gets 25dp.
        val position = data.indexOf(item)
        //设置顶部外边距
        val mLayoutParams = holder.itemView.layoutParams
        if (mLayoutParams != null) {
            val params = mLayoutParams as ViewGroup.MarginLayoutParams?
            params!!.topMargin = if (position == 0) {
                mContext.resources.getDimensionPixelOffset(R.dimen.dp_15)
            } else {
                mContext.resources.getDimensionPixelOffset(R.dimen.dp_25)
            }
            holder.itemView.layoutParams = params
        }
        holder.addOnClickListener(R.id.deleteLayout)
        holder.getView<TextView>(R.id.subjectTitle)?.run {
            text = item.thematicTitle
        }
        holder.getView<View>(R.id.leftLayout)?.run {
            // The counts below are filled in even when this block is hidden in local mode.
            if (isLocal) visibility = View.GONE
            else visibility = View.VISIBLE

            holder.getView<TextView?>(R.id.favoriteView)?.run {
                text = item.followerCount.toString() + "喜欢"
            }
            holder.getView<TextView?>(R.id.hitDegreeView)?.run {
                text = item.heatDegree.toString() + "热度"
            }
        }
        holder.getView<View>(R.id.rightLayout)?.run {
            if (isLocal) {
                visibility = View.VISIBLE
                holder.getView<TextView>(R.id.rightStatusView)?.run {
                    text = item.getStyleName(item.style)
                }
            } else {
                visibility = View.GONE
            }
        }
        if (isLocal==false) {
            holder.getView<ImageView>(R.id.iv_status).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.iv_status)?.let {
                // Status values 0 to 4 each map to one icon. Any other value matches no branch and
                // sets no background.
                when(item.thematicStatusInt) {
                    0-> it.setBackgroundResource(R.drawable.icon_subject_0)
                    1-> it.setBackgroundResource(R.drawable.icon_subject_1)
                    2-> it.setBackgroundResource(R.drawable.icon_subject_2)
                    3-> it.setBackgroundResource(R.drawable.icon_subject_3)
                    4-> it.setBackgroundResource(R.drawable.icon_subject_4)
                }
            }
        } else {
            holder.getView<ImageView>(R.id.iv_status).visibility = View.GONE
        }
        // If either cover view is absent from the layout, binding stops before any image is
        // loaded.
        val coverImageView = holder.getView<ImageView?>(R.id.coverImageView) ?: return
        val covertTipView = holder.getView<TextView>(R.id.covertTipView) ?: return
        if (this.isLocal) {
            var localfile: File? = null
            // If building the File throws, localfile stays null and is treated as a missing file.
            try {
                localfile = File(item.thematicCover)
            } catch (e: Exception) {
            }
            // When a local cover file does not exist, the image is hidden and the tip text is
            // shown instead. Binding ends here, so no tag is set and no image is loaded.
            if (localfile == null || !localfile.exists()) {
                coverImageView.visibility = View.GONE
                covertTipView.visibility = View.VISIBLE
                return
            }
            covertTipView.visibility = View.GONE
            coverImageView.visibility = View.VISIBLE
        } else {
            covertTipView.visibility = View.GONE
        }
        coverImageView.tag = item
        // Both modes load with the same default cover and a 10dp corner radius. Only local mode
        // has first checked that the file exists.
        if (this.isLocal) {
            GlideImageLoader.loadRectImage(
                mContext,
                item.thematicCover,
                coverImageView,
                R.drawable.ic_default_cover,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        } else {
            GlideImageLoader.loadRectImage(
                mContext,
                item.thematicCover,
                coverImageView,
                R.drawable.ic_default_cover,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }
    }
}
