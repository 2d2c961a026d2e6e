/*
 * Binds app rows that show an icon, a mask, a name and either a category name or a time of day.
 * The time comes from parsing olGameDate with the pattern yyyy/MM/dd HH:mm:ss in the default
 * locale. A missing or unparsable date leaves 00:00. Tapping a row opens the app by its id and
 * platform.
 */
package com.norvinor.market.main.adapter

import android.annotation.SuppressLint
import android.view.View
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeStyle12AppBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeStyle12AppAdapter : BaseBindingAdapter<AppModel, ItemHomeStyle12AppBinding>() {

    /**
     * 点击事件
     */
    private fun jumpToDetail(model: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(mContext, model.appId, model.platform)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        holder: BaseBindingViewHolder<ItemHomeStyle12AppBinding>,
        appModel: AppModel?
    ) {
        val appModel = appModel ?: return
        holder.binding.apply {
            iconView.loadAppIcon(appModel.appIcon)
            iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
            nameView.text = appModel.appName
            // 时间显示
            var hour = 0
            var minute = 0
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                // A null olGameDate skips parsing; a value that does not match the pattern throws
                // and is caught below.
                val date = appModel.olGameDate?.let { simpleDateFormat.parse(it) }
                date?.let {
                    Calendar.getInstance(Locale.getDefault()).apply {
                        time = it
                        hour = get(Calendar.HOUR_OF_DAY)
                        minute = get(Calendar.MINUTE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppLogger.info("hour=${hour}   minute:${minute}")
            // A non-blank category name replaces the time. Otherwise hour 9 and minute 5 would
            // show as "09:05".
            if (appModel.categoryName.isNullOrBlank()) {
                timeView.text = String.format("%02d:%02d", hour, minute)
            } else {
                timeView.text = appModel.categoryName
            }
            root.setOnClickListener {
                jumpToDetail(appModel, it)
            }
        }
    }

}
