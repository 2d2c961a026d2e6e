/*
 * Binds each favorited AppModel into a list row showing its icon, mask, name, tags, an optional
 * edition subtitle, language, size and a download button. The editMode flag controls a selection
 * area. Toggling an item there changes the model's checked flag and notifies the
 * SelectionListener, which this class also declares for the emulator favorites adapter. A tap
 * elsewhere on the row opens the app by its appId and platform.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.RelativeLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemFavBinding
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 游戏收藏列表适配器
 */
class FavAdapter(
    data: List<AppModel>?
) : BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_fav, data) {
    /**
     * Setting it rebinds every row through notifyDataSetChanged. Selection flags on the models are
     * left as they are.
     */
    var editMode: Boolean = false
        set(editMode) {
            field = editMode
            notifyDataSetChanged()
        }
    var selectListener: SelectionListener? = null

    override fun convert(helper: BaseViewHolder, appModel: AppModel) {
        val checkBox: SmoothCircleCheckBox = helper.getView(R.id.iv_delete)
        val view = helper.getView<RelativeLayout>(R.id.rl_delete)
        if (this.editMode) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        // The box state is read from the model, not the view, so a recycled row shows the right
        // mark.
        checkBox.setChecked(appModel.checked)
        checkBox.setOnClickListener {
            appModel.checked = !appModel.checked
            checkBox.setChecked(appModel.checked)
            selectListener?.onSelectChanged(appModel.checked)
        }
        view.setOnClickListener {
            appModel.checked = !appModel.checked
            checkBox.setChecked(appModel.checked)
            selectListener?.onSelectChanged(appModel.checked)
        }
        val binding = ItemFavBinding.bind(helper.itemView)
        val icon = appModel.appIcon ?: ""
        binding.iconImageView.loadAppIcon(icon)
        binding.iconMaskView.setMaskIcon(appModel.hasCheat, appModel.tag)
        binding.nameView.setText(appModel.appName)
        binding.tagRecyclerView.bindTags(appModel, null, null)
        // Visibility is set in both branches because a recycled row may still show the previous
        // item's subtitle.
        if (appModel.edition.isNullOrEmpty()) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.visibility = View.VISIBLE
            binding.subtitleView.text = appModel.edition ?: ""
        }
        binding.languageView.bindLanguage(appModel, null)
        binding.sizeView.bindSize(appModel)
        binding.lineView.bindDivider(binding.languageView, binding.sizeView)
        helper.itemView.setOnClickListener {
            JumpTypeUtil.jumpByJumpId(this.mContext, appModel.appId, appModel.platform)
        }
        // The button is made visible on each bind before the helper ties it to this model.
        binding.downloadButton.visibility = View.VISIBLE
        DownloadHandleHelper.attachDownloadButtonFromView(binding.downloadButton, appModel)
    }

    /**
     * Receives only the new checked state of the tapped item, not which item changed, so a caller
     * that needs the items has to read the models' flags.
     */
    interface SelectionListener {
        fun onSelectChanged(isSelect: Boolean)
    }
}
