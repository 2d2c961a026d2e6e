/*
 * Binds each game of a horizontal advert row with its icon, name and download button, and dims
 * every row except the one at selectedPosition. A tap on a dimmed row moves the selection there,
 * loads that game's cover into the shared background view and redraws the list. A tap on the
 * selected row opens the game. selectedPosition is the only state and counts data positions, so
 * header rows are left out.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyStyle39RecyclerItemBinding
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Advert style 39: a horizontal row of games over the row's [backgroundView]. The selected game
 * is shown clear and the others dimmed; tapping a dimmed game selects it and shows its cover as
 * the background, tapping the selected one opens it.
 */
class ModuleItemStyle39Adapter(private val backgroundView: ImageView?) :
    BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_home_recently_style_39_recycler_item) {

    /**
     * Data index of the clear game. It starts at 0, so the first game is shown clear until a tap
     * moves the selection.
     */
    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: AppModel) {
        val binding = ItemHomeRecentlyStyle39RecyclerItemBinding.bind(helper.itemView)
        GlideImageLoader.loadAppIcon(
            mContext, item.appIcon, binding.iconView,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        binding.nameView.text = item.appName
        DownloadHandleHelper.attachDownloadButtonFromView(binding.downloadButton, item)
        // adapterPosition includes header rows, so headerLayoutCount is subtracted. With one
        // header, the third game has adapterPosition 3 and data position 2.
        val position = helper.adapterPosition - headerLayoutCount
        if (position == selectedPosition) {
            binding.alphaView.setGone()
        } else {
            binding.alphaView.setVisible()
        }
        helper.itemView.setOnClickListener {
            // The position is read again at tap time because the holder may be showing a different
            // row by then. A negative value, from a holder that is no longer bound, falls through
            // to opening the game.
            val clicked = helper.adapterPosition - headerLayoutCount
            if (clicked == selectedPosition || clicked < 0) {
                JumpTypeUtil.jumpByJumpId(it.context, item.appId, item.platform)
                return@setOnClickListener
            }
            selectedPosition = clicked
            val cover = item.appCover
            if (backgroundView != null && !cover.isNullOrEmpty()) {
                GlideImageLoader.loadRectImage(
                    mContext, cover, backgroundView, R.drawable.ic_default_cover,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
                )
            }
            // Redraws the whole list so that both the previously selected row and the new one
            // update their overlay.
            notifyDataSetChanged()
        }
    }
}
