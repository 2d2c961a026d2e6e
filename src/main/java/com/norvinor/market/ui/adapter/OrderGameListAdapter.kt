/*
 * Binds AppModel rows into item_order_game through view binding, using extension binders for the
 * icon, mask, tags, language, size and divider, and attaches the download button. A download click
 * is forwarded to the OnActionListener set through setOnActionListener, together with the row
 * position read at bind time. A tap elsewhere on the row opens the app through JumpTypeUtil.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemOrderGameBinding
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.setMaskIcon
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderGameListAdapter(
    data: List<AppModel>?
) : BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_order_game, data) {

    /**
     * Implemented by the host to react to a row's download button being clicked; it receives the
     * AppModel passed by the download helper and the bound position.
     */
    interface OnActionListener {
        fun onItemAction(appModel: AppModel, position: Int)
    }

    private fun jumpToApp(
        adapter: BaseQuickAdapter<*, *>,
        item: AppModel,
        view: View
    ) {
        JumpTypeUtil.jumpByJumpId(mContext, item.appId, 1)
    }

    /**
     * Stays null until setOnActionListener is called; while it is null, download clicks are
     * forwarded to no one.
     */
    private var listener: OnActionListener? = null

    override fun convert(helper: BaseViewHolder, item: AppModel) {
        val position = helper.adapterPosition
        // The separator line is hidden on the first row and shown on every other row, so it only
        // appears between rows.
        if (position == 0) {
            helper.setGone(com.beizi.ad.R.id.line, false)
        } else {
            helper.setGone(com.beizi.ad.R.id.line, true)
        }
        AppLogger.info("OrderGameListAdapter convert")
        val binding = ItemOrderGameBinding.bind(helper.itemView)
        val iconUrl = item.appIcon.orEmpty()
        binding.gameLayout.apply {
            iconImageView.loadAppIcon(iconUrl)
            iconMaskView.setMaskIcon(item.hasCheat, item.tag)
            nameView.text = item.appName
            tagRecyclerView.bindTags(item, null, null)
            // The subtitle is hidden when edition is null or empty, so it takes no space in the
            // row.
            if (item.edition.isNullOrEmpty()) {
                subtitleView.visibility = View.GONE
            } else {
                subtitleView.visibility = View.VISIBLE
                subtitleView.text = item.edition.orEmpty()
            }
            languageView.bindLanguage(item, null)
            sizeView.bindSize(item)
            // The divider is bound from the already bound languageView and sizeView, so this call
            // stays after those two.
            lineView.bindDivider(languageView, sizeView)
            downloadButton.visibility = View.VISIBLE
            DownloadHandleHelper.attachDownloadButtonFromView(
                downloadButton,
                item,
                null,
                R.array.default_download_display_array,
                null,
                object : DownloadHandleHelper.DownloadClickListener {
                    override fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?) {
                        listener?.onItemAction(appModel, position)
                    }
                }
            )
        }
        helper.itemView.setOnClickListener { view -> jumpToApp(this, item, view) }
    }

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }
}
