/*
 * Binds one row of the completed-download list, where each item is a download key. The icon, name,
 * size, version or platform line, tags and status button all come from the AppModel stored under
 * that key in the supplied map. If the map has no model for the key, the row gets no fresh data.
 */
package com.norvinor.market.handheld.ui.download

import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldItemDownloadedBinding
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.norvinor.market.work.util.getTagList

class DownloadedAdapter(
    private val mDownloadMap: Map<String, AppModel>
) : BaseHandheldBindingAdapter<String, HandheldItemDownloadedBinding>() {

    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemDownloadedBinding>, uniqueCode: String?) {
        val binding = holder.binding
        val appModel = mDownloadMap[uniqueCode] ?: return
        holder.addOnClickListener(R.id.leftLayout)
        binding.iconView.loadAppIcon(appModel.appIcon, 0)
        binding.titleTv.text = appModel.appName
        binding.sizeTv.text = FileSizeFormatter.formatter.formatSizeWithUnits(appModel.fileSize)
        // Platform 2 rows show the emulator name resolved from classType instead of a version.
        // Other rows show "V" plus the version name, or nothing when it is null or empty.
        @Suppress("KotlinConstantConditions")
        binding.versionTv.text = if (appModel.platform == 2) {
            "平台：${EmulatorUtil.getInstance().getEmulatorName(appModel.classType)}"
        } else {
            if (appModel.versionName.isNullOrEmpty()) "" else "V${appModel.versionName}"
        }

        binding.tagRv.bindTags(
            appModel.getTagList(),
            backgroundColorRes = R.color.color_background_handheld,
            textColorRes = R.color.color_hint_handheld
        )

        DownloadHandleHelper.attachDownloadButton(
            binding.statusView,
            appModel
        )
    }
}
