/*
 * Shows each AppModel as a platform row with its name, size, language, a platform icon and a
 * platform tag. The icon drawable is looked up by name from classType. The row at position 0 gets
 * the "_2" set of backgrounds and language colour, and every other row gets the "_1" set.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemJoinPlatformBinding
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.bindSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class JoinPlatformListAdapter(data: List<AppModel>?) :
    BaseQuickAdapter<AppModel, BaseViewHolder>(
        R.layout.item_join_platform, data
    ) {

    @SuppressLint("DiscouragedApi")
    override fun convert(helper: BaseViewHolder, item: AppModel) {
        val binding = ItemJoinPlatformBinding.bind(helper.itemView)
        binding.nameView.text = item.appName
        binding.sizeView.bindSize(item)
        binding.languageView.text = item.language

        // The drawable name is built from classType, so classType 3 looks for icon_platform_3 in
        // this package's drawables.
        val resId = mContext.resources.getIdentifier(
            "icon_platform_${item.classType}",
            "drawable",
            mContext.packageName
        )
        val drawable = mContext.resources.getDrawable(resId)
        binding.iconView.setImageDrawable(drawable)
        // classType 0 is labelled Android directly. Other types use the emulator name. An unknown
        // type clears tagView's text.
        if (item.classType == 0) {
            binding.tagView.text = "安卓"
        } else {
            val emulatorEntity = EmulatorUtil.getInstance().findEmulatorByType(item.classType)
            if (emulatorEntity != null) {
                binding.tagView.text = emulatorEntity.emuName
            } else {
                binding.tagView.text = ""
            }
        }

        // This is the holder's adapter position at bind time. Only position 0 counts as first.
        val position = helper.adapterPosition
        updateItemBackground(position == 0, binding)
    }

    /**
     * Every view is set in both branches. This matters because a recycled row that was first must
     * be fully restyled when it is bound at a later position, and the reverse.
     */
    private fun updateItemBackground(
        isFirst: Boolean,
        binding: ItemJoinPlatformBinding
    ) {
        // 设置 item 背景
        if (isFirst) {
            binding.itemView.setBackgroundResource(R.drawable.selector_join_platform_background_2)
        } else {
            binding.itemView.setBackgroundResource(R.drawable.selector_join_platform_background_1)
        }

        // 设置 iconParentView 背景
        if (isFirst) {
            binding.iconParentView.setBackgroundResource(
                R.drawable.selector_join_platform_icon_background_2
            )
        } else {
            binding.iconParentView.setBackgroundResource(
                R.drawable.selector_join_platform_icon_background_1
            )
        }

        // 设置 sizeParentView、sizeView、tagView 背景及 languageView 文字颜色
        if (isFirst) {
            binding.sizeParentView.setBackgroundResource(
                R.drawable.selector_join_platform_tag_parent_background_2
            )
            binding.sizeView.setBackgroundResource(
                R.drawable.selector_join_platform_tag_size_background_2
            )
            binding.tagView.setBackgroundResource(
                R.drawable.selector_join_platform_right_tag_background_2
            )
            // The first row uses theme_color_3E5D82_c2c2c2 for the language text, and the other
            // rows use text_title.
            binding.languageView.setTextColor(
                mContext.resources.getColor(R.color.theme_color_3E5D82_c2c2c2)
            )
        } else {
            binding.sizeParentView.setBackgroundResource(
                R.drawable.selector_join_platform_tag_parent_background_1
            )
            binding.sizeView.setBackgroundResource(
                R.drawable.selector_join_platform_tag_size_background_1
            )
            binding.tagView.setBackgroundResource(
                R.drawable.selector_join_platform_right_tag_background_1
            )
            binding.languageView.setTextColor(
                mContext.resources.getColor(R.color.text_title)
            )
        }
    }

}
