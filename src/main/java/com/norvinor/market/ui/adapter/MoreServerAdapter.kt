/*
 * Binds "more server" rows, each with a name and an icon. Every bind first sets the default app
 * icon, so a recycled row never shows a previous entry's image. A local entry's icon string is
 * looked up as a drawable name and replaces the default only when a match is found. Any other
 * entry's icon is loaded through the loadAppIcon extension.
 */
package com.norvinor.market.ui.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.MoreServerEntity
import com.norvinor.market.databinding.ItemMoreServerBinding
import com.norvinor.market.util.extension.loadAppIcon

class MoreServerAdapter : BaseBindingAdapter<MoreServerEntity, ItemMoreServerBinding>() {

    override fun convert(holder: BaseBindingViewHolder<ItemMoreServerBinding>, moreServerEntity: MoreServerEntity) {
        holder.binding.apply {
            nameView.setText(moreServerEntity.title)
            iconView.setImageResource(R.drawable.ic_default_for_app_icon)
            if (moreServerEntity.isLocal) {
                try {
                    // Local icons are drawable names resolved in the com.norvinor.gamebox package. A
                    // name with no match yields id 0.
                    val resourceID = iconView.context.resources.getIdentifier(
                        moreServerEntity.icon, "drawable",
                        "com.norvinor.gamebox"
                    )
                    // A name with no match leaves the default icon in place.
                    if (resourceID != 0) iconView.setImageResource(resourceID)
                }catch (e: Exception){
                    // If the lookup throws, the error is only printed and the default icon stays.
                    e.printStackTrace()
                }
            } else {
               iconView.loadAppIcon(moreServerEntity.icon, 0)
            }
        }
    }
}
