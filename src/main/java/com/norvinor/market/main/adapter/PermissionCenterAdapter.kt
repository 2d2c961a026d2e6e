/*
 * Shows each PermissionHelper.PermissionEnum as a row with its title, its description and a
 * switch. The switch reflects the permission's grantedChecker result for the switch's context. It
 * is disabled, so the row only displays the state. The separator line is hidden on the first row.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.market.databinding.ItemPermissionCenterBinding

class PermissionCenterAdapter : BaseBindingAdapter<PermissionHelper.PermissionEnum, ItemPermissionCenterBinding>() {
    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemPermissionCenterBinding>,
                         permissionEnum: PermissionHelper.PermissionEnum?) {
        permissionEnum ?: return
        holder.binding.run {
            // Both branches set the line's visibility so a recycled row does not keep its old
            // state.
            if(holder.position == 0){
                lineView.setGone()
            }else{
                lineView.setVisible()
            }
            titleView.setText(permissionEnum.title)
            subTitleView.setVisible()
            subTitleView.setText(permissionEnum.description)
            // The checker runs on every bind, so rebinding after a permission change refreshes the
            // switch.
            switchView.setOpened(permissionEnum.grantedChecker.invoke(switchView.context))
            switchView.setEnabled(false)
        }
    }

}
