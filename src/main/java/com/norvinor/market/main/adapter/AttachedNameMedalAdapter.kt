/*
 * Shows a user's medal images, passing each string item to GlideImageLoader. The layout, handheld
 * or standard, is chosen once from ModelUtil.isHandheldMode when the adapter is built.
 */
package com.norvinor.market.main.adapter

import android.widget.ImageView
import com.norvinor.gamebox.R
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 游戏盒用户勋章
 *
 */
class AttachedNameMedalAdapter(data: List<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(
        if (ModelUtil.isHandheldMode()) R.layout.handheld_item_attached_name_medal else R.layout.item_attached_name_medal,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // Rows whose layout has no medalImageView are skipped.
        holder.getView<ImageView>(R.id.medalImageView)?.let {
            GlideImageLoader.loadImageNoSize(mContext, item, it)
        }
    }

}
