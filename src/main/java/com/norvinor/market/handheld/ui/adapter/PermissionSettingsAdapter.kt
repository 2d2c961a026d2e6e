/*
 * Binds each permission entry to a row with its title, its description, and a switch showing
 * whether the permission is granted. Whether it is granted comes from calling the entry's
 * grantedChecker with the adapter context.
 */
package com.norvinor.market.handheld.ui.adapter

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.market.databinding.HandheldItemPermissionSettingsBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter

/**
 * 权限设置适配器
 */
class PermissionSettingsAdapter : BaseHandheldBindingAdapter<PermissionHelper.PermissionEnum, HandheldItemPermissionSettingsBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemPermissionSettingsBinding>,
        item: PermissionHelper.PermissionEnum?
    ) {
        if (item == null) {
            return
        }
        val binding = holder.binding
        //显示标题
        binding.titleTv.text = item.title
        //显示内容
        binding.subtitleTv.text = item.description
        //显示权限状态
        binding.switchButton.setCheckedImmediatelyNoEvent(item.grantedChecker.invoke(mContext))
    }
}
