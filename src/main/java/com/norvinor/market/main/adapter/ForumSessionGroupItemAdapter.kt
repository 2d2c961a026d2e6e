/*
 * Binds session cells from SessionEntity items through a view binding, with one special case: an
 * item whose sessionName equals the literal "更多". That item gets the color_surface_inverse
 * resource as its icon, shows moreView, and on a tap calls the listener set through
 * setOnMoreClickListener. Any other item loads its sessionIcon, hides moreView and opens
 * SessionDetailActivity for its sessionId.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ForumItemSessionGroupItemListBinding
import com.norvinor.market.main.entity.SessionEntity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.util.extension.loadAppIcon

class ForumSessionGroupItemAdapter(
    private var spanCount: Int
) : BaseBindingAdapter<SessionEntity, ForumItemSessionGroupItemListBinding>() {

    private var moreClickListener: View.OnClickListener? = null

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ForumItemSessionGroupItemListBinding>,
        item: SessionEntity?
    ) {
        item ?: return
        val view = holder.itemView

        // This is an exact string comparison, so any session whose name is exactly "更多" is treated
        // as the more cell.
        val isMoreItem = item.sessionName == "更多"

        // 图标
        view.findViewById<ImageView>(R.id.iconImageView)?.apply {
            if (isMoreItem) {
                setImageResource(R.color.color_surface_inverse)
            } else {
                loadAppIcon(item.sessionIcon)
            }
        }

        // "更多"文字提示
        view.findViewById<TextView>(R.id.moreView)?.also {
            if (isMoreItem) {
                it.setVisible()
            } else {
                it.setGone()
            }
        }

        // 名称
        holder.binding.nameView.text = if (isMoreItem) {
            // "更多"
            "更多"
        } else {
            item.sessionName
        }

        view.setOnClickListener {
            onItemClick(isMoreItem, item, it)
        }
    }

    private fun onItemClick(isMoreItem: Boolean, entity: SessionEntity, view: View) {
        // The listener is read at tap time, so one set after binding still applies; with none set,
        // tapping the more cell does nothing.
        if (isMoreItem) {
            // "更多"
            moreClickListener?.onClick(view)
        } else {
            SessionDetailActivity.startActivity(mContext, entity.sessionId)
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnMoreClickListener(listener: View.OnClickListener?) {
        moreClickListener = listener
    }
}
