/*
 * Attach-style popup that shows the text in content inside its inflated layout, placed above its
 * anchor and capped in width.
 */
package com.norvinor.market.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.PopupCheatCodesDescriptionBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class CheatCodesDescriptionPopupWindow(context: Context) : AttachPopupView(context) {


    var content: String = ""

    override fun onCreate() {
        super.onCreate()
        // content is copied into the view only here, so it must be set before the popup is
        // created.
        val binding = PopupCheatCodesDescriptionBinding.bind(popupImplView)
        binding.tv.text = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cheat_codes_description
    }

    override fun isShowUpToTarget(): Boolean {
        return true
    }

    /**
     * Keeps a fixed horizontal gap from the screen edges.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context) - context.resources.getDimensionPixelSize(R.dimen.dp_60)
    }
}
