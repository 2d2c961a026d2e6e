/*
 * Shows app profile rows where each item is a key, and the displayed value comes from a separately
 * set map. Some keys change the row: the version key can show an update icon, the age-range key
 * shows an arrow, and the privacy and permission keys draw the value in the primary colour. Taps
 * on the value and on the version icon are reported as child clicks.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ItemAppProfileBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppInfoProfileAdapter(private val spanCount: Int, isNeedUpdateVisible: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_app_profile) {

    /**
     * The primary constructor sets this. The one-argument constructor passes true.
     */
    private var needUpdateVisible = false
    private var profileMap: Map<String, CharSequence>? = null

    constructor(spanCount: Int) : this(spanCount, true)

    init {
        needUpdateVisible = isNeedUpdateVisible
    }

    override fun convert(holder: BaseViewHolder, key: String?) {
        // If there is no map, or the map has no entry for the key, the row keeps whatever it
        // showed before. So the map has to be set before rows bind.
        val info = profileMap?.get(key) ?: return
        val viewBinding = ItemAppProfileBinding.bind(holder.itemView)
        viewBinding.keyView.text = key
        viewBinding.valueView.text = info
        holder.addOnClickListener(R.id.valueView)
        if (key == "版本" && needUpdateVisible) {
            setVisible(viewBinding.infoVersionIconView)
            setVisible(viewBinding.infoVersionIconPlaceholderView)
        } else {
            setGone(viewBinding.infoVersionIconView)
            setGone(viewBinding.infoVersionIconPlaceholderView)
        }
        if (key == "适龄范围") {
            setVisible(viewBinding.infoAgeArrow)
        } else {
            setGone(viewBinding.infoAgeArrow)
        }
        if (key == "隐私" || key == "权限") {
            viewBinding.valueView.setTextColor(getColorCompat(R.color.color_primary))
        } else {
            viewBinding.valueView.setTextColor(getColorCompat(R.color.color_on_surface))
        }
        holder.addOnClickListener(R.id.infoVersionIconView)
    }

    /**
     * This only stores the map. Rows that are already bound keep their old values until they are
     * bound again.
     */
    fun setProfileMap(map: Map<String, CharSequence>?) {
        profileMap = map
    }
}
