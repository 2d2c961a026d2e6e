/*
 * Shows each AppModel as a simple app tile with its icon, mask, name, an optional fixed width and
 * name colour, and a platform label. The label appears only for platform 2 when the emulator name
 * for its classType is not blank. A tap goes to the listener given through setOnItemClickListener
 * when one is set. Without a listener, the tap jumps by appId and platform instead.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.annotation.ColorRes
import androidx.annotation.Px
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeStyleSimpleAppBinding
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon

class HomeStyleSimpleAppAdapter(
    @Px private val itemWidth: Int? = null,
    @ColorRes private val textColorRes: Int? = null
) : BaseBindingAdapter<AppModel, ItemHomeStyleSimpleAppBinding>() {

    private var itemClickListener: AdapterView.OnItemClickListener? = null

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeStyleSimpleAppBinding>,
        appModel: AppModel?
    ) {
        // A null model leaves the recycled views showing whatever they last held.
        if (appModel == null) return
        holder.binding.apply {
            val layoutParams = root.layoutParams
            if (layoutParams != null) {
                // A null or non-positive itemWidth falls back to MATCH_PARENT, so 0 gives a
                // full-width tile. The params are assigned back so the new width is applied.
                layoutParams.width = if (itemWidth != null && itemWidth > 0) itemWidth else ViewGroup.LayoutParams.MATCH_PARENT
                root.layoutParams = layoutParams
            }
            iconView.loadAppIcon(appModel.appIcon)
            iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
            nameView.text = appModel.appName
            if (textColorRes != null) nameView.setTextColor(getColorCompat(textColorRes))
            root.setOnClickListener { onItemClicked(appModel, this, it) }
            // Both platform views are hidden before the check because holders are recycled.
            // Without this, a platform-2 label would stay on a later non-platform-2 item.
            platformMaskView.setGone()
            platformNameView.setGone()
            if (appModel.platform == 2) {
                val tagName = EmulatorUtil.getInstance().getEmulatorName(appModel.classType)
                if (tagName.isNotBlank()) {
                    platformMaskView.setVisible()
                    platformNameView.setVisible()
                    platformNameView.text = tagName
                }
            }
        }
    }

    private fun onItemClicked(
        model: AppModel,
        binding: ItemHomeStyleSimpleAppBinding,
        view: View
    ) {
        // The position is looked up at click time by equality. If the model has left data it is
        // -1, and equal duplicates report the first match.
        val position = data.indexOf(model)
        itemClickListener.let {
            // The listener gets a null parent and an id equal to the position.
            if (it != null) it.onItemClick(null, view, position, position.toLong())
            else JumpTypeUtil.jumpByJumpId(
                mContext,
                model.appId,
                model.platform
            )
        }
    }

    fun setOnItemClickListener(
        listener: AdapterView.OnItemClickListener
    ) {
        itemClickListener = listener
    }

}
