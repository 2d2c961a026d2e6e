/*
 * Lists game menus in two modes chosen by appId. When appId is above zero, each row gets an
 * add/remove button whose label depends on whether that app is already in the menu, and taps on it
 * go to the adapter's child-click listener. When appId is zero or below, the button is hidden, the
 * row opens the menu detail screen, and its more icon reports the item's position to the listener
 * given to setOnItemClickListener. setAppId affects only rows bound after it is called.
 */
package com.norvinor.market.ui.adapter

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameMenuEntity
import com.norvinor.market.ui.activity.GameMenuDetailActivity
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GameMenuAdapter(data: MutableList<GameMenuEntity>?) : BaseQuickAdapter<GameMenuEntity, BaseViewHolder>(R.layout.item_game_menu, data) {

    private var appId: Long = 0
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: GameMenuEntity?) {
        // Null items leave the row unbound.
        item?: return

        val iconView = helper.getView<ImageView>(R.id.iconView)
        iconView.loadAppIcon(item.defaultIcon, getDimensionSize(R.dimen.dp_10), R.drawable.ic_default_icon)

        helper.setText(R.id.nameView, item.title)
        helper.setText(R.id.appCountView, "共${item.appCount}款游戏")

        val progressButton = helper.getView<ProgressBar>(R.id.progressButton)
        if (appId > 0) {

            // localFollowStatus caches membership on the entity: 0 means not yet checked, 1 means
            // the app is in the menu, and 2 means it is not. Entries already marked 1 or 2 are not
            // re-checked here, even after appId changes.
            if (item.localFollowStatus == 0) {
                // appIds is matched with a comma on each side. With appId 12, ",5,12," matches,
                // while ",112," and a bare "12" do not.
                if (item.appIds.contains(",${appId},")) {
                    item.localFollowStatus = 1
                } else {
                    item.localFollowStatus = 2
                }
            }

            if (item.localFollowStatus == 1) {
                progressButton.setText("移除")
                progressButton.setColors(
                    getColorCompat(R.color.color_progress_background_yellow),
                    getColorCompat(R.color.color_progress_background_yellow)
                )
                progressButton.setTextColor(getColorCompat(R.color.color_progress_start_yellow))
            } else {
                progressButton.setText("加入")
                progressButton.setColors(getColorCompat(R.color.color_button), getColorCompat(R.color.color_button))
                progressButton.setTextColor(getColorCompat(R.color.color_on_button))
            }

            helper.addOnClickListener(R.id.progressButton)

        } else {
            progressButton.visibility = View.GONE
            val moreView = helper.getView<ImageView>(R.id.iv_more)
            // In list mode the button is gone, and equal top and bottom padding plus the divider
            // give the row its browsing layout.
            helper.getView<View>(R.id.bodyLayout).setPadding(
                0,
                getDimensionSize(R.dimen.dp_15),
                0,
                getDimensionSize(R.dimen.dp_15)
            )
            helper.getView<View>(R.id.divide).setVisible()
            moreView.setVisible()
            moreView.setOnClickListener {
                var position = -1
                try {
                    // The position comes from looking the entity up in data and stays -1 if it is
                    // not found or the lookup throws. The listener also receives a null parent
                    // view.
                    position = data.indexOf(item)
                } catch (e: Exception) {
                }
                itemClickListener?.onItemClick(null, it, position, position.toLong())
            }
            helper.itemView.setOnClickListener {
                val intent = Intent(mContext, GameMenuDetailActivity::class.java)
                intent.putExtra("gameMenu.Id", item.gameMenuId)
                intent.putExtra("gameMenu.Platform", item.platform)
                intent.putExtra("gameMenu.AppId", item.appIds)
                mContext.startActivity(intent)
            }
        }

    }

    fun setAppId(appId: Long) {
        this.appId = appId
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        itemClickListener = listener
    }
}
