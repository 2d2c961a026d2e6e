/*
 * Fills item_user_medal rows from a list of medal entries through BaseQuickAdapter, showing each
 * medal's name and its icon. The icon is requested through Glide, bound to the Context given to
 * the constructor, with a rounded-corner transform and a placeholder shown while it loads.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MedalEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import transform.RoundedCornersTransform

/**
 * 勋章列表适配器
 */
class MedalListAdapter(private val context: Context, goodsList: List<MedalEntity>) : BaseQuickAdapter<MedalEntity, BaseViewHolder>(R.layout.item_user_medal, goodsList) {

    override fun convert(helper: BaseViewHolder, item: MedalEntity?) {
        // A null item leaves the row's views as they are.
        item?.let {
            val tvTitle = helper.getView<TextView>(R.id.tv_medal_name)
            val imageView = helper.getView<ImageView>(R.id.iv_medal)
            tvTitle.text = it.name
            // The icon path is resolved through GlideUtils.resolveImageUrl, rounded, and loaded as a
            // bitmap. The target below sets the bitmap directly on the ImageView once it is ready.
            Glide.with(context).asBitmap().load(GlideUtils.resolveImageUrl(it.icon))
                    .apply(RequestOptions().transform(RoundedCornersTransform(10))
                            .placeholder(R.drawable.ic_default_for_app_icon)
                    )
                    .into(object : BitmapImageViewTarget(imageView) {
                        // Setting the bitmap directly, without calling the superclass, means no
                        // transition animation is run when the image appears.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            imageView.setImageBitmap(resource)
                        }
                    })
        }

    }
}
