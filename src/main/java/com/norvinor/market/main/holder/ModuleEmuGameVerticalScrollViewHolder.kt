/*
 * Binds one emulator game card: it sizes and spaces the card by its adapter position, loads the
 * cover, shows the emulator name for the game's class type, and wires a download progress bar to
 * an operation icon. DownloadHandleHelper attaches the bar to the AppModel. The bar's progress
 * listener then swaps the operation icon between the pause and star drawables and shows or hides
 * the bar. Card clicks go to a jump by app id and platform, while clicks on the operation area are
 * forwarded to the bar through the companion helpers.
 */
package com.norvinor.market.main.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.widget.MarqueeTextView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.work.helper.DownloadHandleHelper

class ModuleEmuGameVerticalScrollViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :
    ModuleViewHolder(adapter, itemView) {
    private val coverImageView: ImageView = itemView.findViewById(R.id.coverImageView)
    private val titleView: MarqueeTextView = itemView.findViewById<MarqueeTextView>(R.id.titleView)
    private val typeView: TextView = itemView.findViewById(R.id.typeView)
    private val operationView: View = itemView.findViewById(R.id.operationView)
    private val operationImageView: ImageView = itemView.findViewById(R.id.operationImageView)
    private val downloadView: ProgressBar = itemView.findViewById(R.id.downloadView)

    override fun bindItem(itemData: ModuleItemModel?) {
        // A null item or null viewData leaves the holder unbound, while viewData of another type
        // makes the cast throw.
        val model = itemData?.viewData as AppModel? ?: return
        val resources = context.resources
        val leftPadding = resources.getDimensionPixelOffset(R.dimen.dp_15)
        val rightPadding = resources.getDimensionPixelOffset(R.dimen.dp_10)
        itemView.layoutParams?.also {
            it as ViewGroup.MarginLayoutParams
            it.width = context.resources.getDimensionPixelOffset(R.dimen.dp_150)
            // Only the list edges get the wider gap: with 3 items, position 0 gets a dp_15 left
            // margin and position 2 a dp_15 right margin, while positions 1 and 2 use dp_10 on the
            // left and positions 0 and 1 use 0 on the right.
            it.leftMargin = if (adapterPosition == 0) leftPadding else rightPadding
            it.rightMargin = if (adapterPosition == adapter.itemCount - 1) leftPadding else 0
            // Setting the params back makes the view apply the changed width and margins.
            itemView.layoutParams = it
        }
        itemView.setOnClickListener { view -> jumpToGameDetail(this, model, view) }
        titleView.text = model.appName
        val radius = context.resources.getDimensionPixelSize(R.dimen.dp_10)

        // A null or empty cover goes through loadRectImage with the no-cover drawable as its
        // placeholder, and a present cover uses loadAppIcon; both use the dp_10 corner radius.
        if (model.appCover.isNullOrEmpty()) {
            GlideImageLoader.loadRectImage(context, model.appCover, coverImageView, R.drawable.bg_no_cover_hint, radius)
        } else {
            GlideImageLoader.loadAppIcon(context, model.appCover, coverImageView, radius)
        }
        typeView.text = EmulatorUtil.getInstance().getEmulatorName(model.classType)
        downloadView.setColors(
            ContextCompat.getColor(context, R.color.theme_color_ffffff_f2f2f2),
            ContextCompat.getColor(context, R.color.theme_blue_1872e6)
        )
        // Transparent text hides the bar's own label, so only its two colors show.
        downloadView.setTextColor(Color.TRANSPARENT)
        DownloadHandleHelper.attachDownloadButtonFromView(downloadView, model)
        downloadView.setOnProgressChangeListener(object : ProgressBar.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int) {
                // Below 100 the card shows the pause icon with the bar visible; at 100 or more it
                // shows the star icon and hides the bar.
                if (progress < 100) {
                    operationImageView.setImageResource(R.drawable.icon_emu_pause)
                    downloadView.visibility = View.VISIBLE
                }
                if (progress >= 100) {
                    operationImageView.setImageResource(R.drawable.icon_emu_star)
                    downloadView.visibility = View.GONE
                }
            }
        })

        operationView.setOnClickListener { view -> onOperationClick(this, view) }
    }

    companion object {
        /**
         * Only the app id and platform are used; the view argument is ignored.
         */
        private fun jumpToGameDetail(holder: ModuleEmuGameVerticalScrollViewHolder, appModel: AppModel, view: View) {
            JumpTypeUtil.jumpByJumpId(holder.context, appModel.appId, appModel.platform)
        }

        private fun onOperationClick(holder: ModuleEmuGameVerticalScrollViewHolder, view: View) {
            // The click is forwarded to the bar first. If the bar is still visible afterwards, the
            // holder switches to the star icon and hides the bar, which is the same state the
            // listener sets at progress 100.
            holder.downloadView.performClick()
            if (holder.downloadView.visibility == View.VISIBLE) {
                holder.operationImageView.setImageResource(R.drawable.icon_emu_star)
                holder.downloadView.visibility = View.GONE
            }
        }
    }
}
