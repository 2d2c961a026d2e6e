/*
 * Binds medal rows: the title text, a stroked background when the medal is selected, and an icon
 * that Glide loads as a bitmap with rounded corners and a placeholder. Each ImageView keeps one
 * MedalIconTarget in its tag. A recycled row therefore reuses that target, and Glide replaces the
 * earlier request instead of starting a second one into the same view.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MedalEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import transform.RoundedCornersTransform
import com.bumptech.glide.request.transition.Transition

class MyMedalListAdapter (private val context: Context,
                                   goodsList: MutableList<MedalEntity>)
    : BaseQuickAdapter<MedalEntity, BaseViewHolder> (R.layout.item_my_medal, goodsList){


    override fun convert(helper: BaseViewHolder, item: MedalEntity?) {
        if (item != null){
            val tvTagName : TextView = helper.getView(R.id.tv_medal_name)
            val ivMedal : ImageView = helper.getView(R.id.iv_medal)

            tvTagName.text = item.title

            if (item.isSelect){
                helper.getView<View>(R.id.rl_select_status).setBackgroundResource(R.drawable.bg_gray_f8f8f8_10_stroke_blue_1872e6)
            } else {
                // Resource 0 clears the selected background, which a recycled holder may still
                // carry.
                helper.getView<View>(R.id.rl_select_status).setBackgroundResource(0)
            }

            com.bumptech.glide.Glide
                .with(context)
                .asBitmap()
                .load(GlideUtils.createGlideUrl(item.icon))
                .apply(RequestOptions().transform(RoundedCornersTransform(10))
                    .placeholder(R.drawable.ic_default_for_app_icon)
                )
                .into((ivMedal.getTag(R.id.iv_medal) as? MedalIconTarget)
                    ?: MedalIconTarget(ivMedal).also { ivMedal.setTag(R.id.iv_medal, it) })

        }


    }

    class MedalIconTarget(private val imageView: ImageView) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
        }

        /**
         * Restores the placeholder when Glide clears the request, so the view stops showing a
         * bitmap it no longer holds.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }

    }
}
