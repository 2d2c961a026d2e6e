/*
 * Binds one VIP equity entry into a list row: it picks the day or night icon from the current
 * dark-mode state, fills the name and explanation texts, and sets what a tap on the row does. A
 * tap opens a jump target when a jump type is present, shows the content text in a tip dialog when
 * only content exists, and does nothing otherwise.
 */
package com.norvinor.market.main.ui.user

import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.market.data.entity.VIPEquityEntity
import com.norvinor.market.databinding.UserItemVipDefaultEquityListBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon

class VIPDefaultEquityListAdapter :
    BaseBindingAdapter<VIPEquityEntity, UserItemVipDefaultEquityListBinding>() {

    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<UserItemVipDefaultEquityListBinding>,
        item: VIPEquityEntity
    ) {
        with(holder.binding) {

            if (isDarkMode()) {
                iconView.loadAppIcon(item.iconNight)
            } else {
                iconView.loadAppIcon(item.iconDay)
            }

            nameView.text = item.name

            hintView.text = item.explain

            val content = item.content
            val jumpType = item.jumpType
            val jumpId = item.jumpId

            // The listener is cleared explicitly because a reused holder would otherwise keep the
            // click action of the item it showed before.
            if (content.isNullOrBlank() && jumpType == null) {
                root.setOnClickListener(null)
            } else if (jumpType != null) {
                root.setOnClickListener {
                    onJumpClick(jumpType, jumpId, it)
                }
            } else {
                root.setOnClickListener {
                    showContentDialog(content, it)
                }
            }
        }
    }

    private fun onJumpClick(jumpType: Int, jumpId: Long?, view: View) {
        // The id goes through a string template, so 42 becomes "42" and a null jumpId becomes the
        // text "null".
        JumpTypeUtil.jumpWithJumpId(view.context, jumpType, null, null, null, "$jumpId")
    }

    private fun showContentDialog(content: String?, view: View) {
        // The dialog has one confirm button whose action is empty, so tapping it only closes the
        // dialog.
        NormalUtil.showTipDialog(view.context, content, "知道了", {}, "", null)
    }
}
