/*
 * Binds a downloaded app into a simple full-width row with dp_15 side padding, showing its icon,
 * cheat/tag mask and name. For entries with platform 2, it also shows the emulator name over a
 * mask. Tapping the row finds the hosting activity and passes the entry to LaunchCallManager to
 * start it.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.databinding.ItemHomeStyleSimpleAppBinding
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.work.manager.LaunchCallManager

/**
 * Optional color resource for the name. When it is null, the layout's own name color is left
 * unchanged.
 */
class EmulatorLaunchAppAdapter(@ColorRes private val mTextColorRes: Int?=null): BaseBindingAdapter<DownloadWithAppAndVersion, ItemHomeStyleSimpleAppBinding>() {
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemHomeStyleSimpleAppBinding>,
        appModel: DownloadWithAppAndVersion?
    ){
        if (null==appModel){
            return
        }
        holder.binding.apply {
            val paddingDp= getDimensionSize(R.dimen.dp_15)
            // Only the horizontal padding is replaced, and top and bottom keep their layout
            // values. The width is forced to match the parent whenever layout params exist.
            root.setPadding(paddingDp, root.paddingTop, paddingDp, root.paddingBottom)
            root.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                root.layoutParams = this
            }
            iconView.loadAppIcon(appModel.appIcon)
            iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
            nameView.text=appModel.appName
            mTextColorRes?.let {
                nameView.setTextColor(getColorCompat(it))
            }
            root.setOnClickListener {
                launchApp(appModel,it)
            }
            //模拟器平台遮罩和名称（仅在模拟器平台时显示）
            platformMaskView.setGone()
            platformNameView.setGone()
            if (appModel.platform==2){
                val platformName= EmulatorUtil.getInstance().getEmulatorName(appModel.classType)
                if(platformName.isNotBlank()){
                    platformMaskView.setVisible()
                    platformNameView.setVisible()
                    platformNameView.text=platformName
                }
            }
        }
    }

    companion object{
        private fun launchApp(version:DownloadWithAppAndVersion,view: View){
            // If no activity can be found from the clicked view, the tap does nothing.
            val activity=ActivityUtils.findActivity(view)?:return
            LaunchCallManager.launchApp(activity,version,true)
        }
    }
}
