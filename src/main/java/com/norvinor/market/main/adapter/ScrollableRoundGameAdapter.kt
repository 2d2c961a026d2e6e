/*
 * Binds each AppModel into a horizontally scrolling game card. It sets the card's left margin by
 * position, loads the icon and name, shows at most one tag badge, opens the game on tap and hooks
 * the progress button to the download helper. All state comes from the bound item and the shared
 * mContext. Every view lookup is null-guarded, so a layout lacking a view just skips that step.
 */
package com.norvinor.market.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import tags.GameTagHelper

class ScrollableRoundGameAdapter :
    BaseQuickAdapter<AppModel, BaseViewHolder>(R.layout.item_scrollable_game_list) {
    private fun jumpToGame(model: AppModel, view: View) {
        JumpTypeUtil.jumpByJumpId(
            view.context,
            model.appId,
            model.platform
        )
    }

    override fun convert(helper: BaseViewHolder, item: AppModel?) {
        // A null item returns before any view is touched, so the holder keeps whatever it last
        // showed.
        item?:return
        val layoutParams = helper.itemView.layoutParams
        // The cast assumes the parent gives MarginLayoutParams and throws ClassCastException for
        // any other type. Only position 0 gets dp_6; every other position, including NO_POSITION
        // (-1), gets dp_8.
        if(layoutParams != null) {
            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = mContext.resources.getDimensionPixelOffset(if(helper.adapterPosition == 0) R.dimen.dp_6 else R.dimen.dp_8)
        }
        helper.getView<ImageView>(R.id.iconView)?.apply {
            GlideImageLoader.loadRectImage(
                mContext,
                item.appIcon ?: "",
                this,
                R.drawable.ic_app,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }
        helper.getView<ImageView>(R.id.cheatIconView)?.apply {
            // Badges are chosen in priority order: the cheat flag first, then the Chinese, speed
            // and native-cheat tags. A game with both hasCheat and a Chinese tag shows only the
            // cheat badge, and one with none of them hides the view.
            if (item.hasCheat) {
                GlideImageLoader.loadResourceImage(
                    context,
                    R.drawable.ic_icon_tag_cheat_emulator,
                    this
                )
                this.visibility = View.VISIBLE
            } else {
                                when {
                    GameTagHelper.hasChinese(item.tag) -> {
                        GlideImageLoader.loadResourceImage(context, R.drawable.ic_icon_tag_chinese, this)
                        this.visibility = View.VISIBLE
                    }
                    GameTagHelper.hasSpeed(item.tag) -> {
                        GlideImageLoader.loadResourceImage(context, R.drawable.ic_icon_tag_speed, this)
                        this.visibility = View.VISIBLE
                    }
                    GameTagHelper.hasNativeCheat(item.tag) -> {
                        GlideImageLoader.loadResourceImage(context, R.drawable.ic_icon_tag_cheat_native, this)
                        this.visibility = View.VISIBLE
                    }
                    else -> {
                        this.visibility = View.GONE
                    }
                }
            }

        }
        helper.getView<TextView>(R.id.nameView)?.apply {
            this.text = item.appName
        }
        // The listener is replaced on every bind, so it always captures the current item.
        helper.itemView.setOnClickListener {
            jumpToGame(item, it)
        }

        helper.getView<ProgressBar>(R.id.buttonView)?.apply {
            DownloadHandleHelper.attachDownloadButtonFromView(this, item)
        }
    }
}
