/*
 * Builds each pager page by hand. instantiateItem inflates one cell per game in that page's inner
 * list into a horizontal LinearLayout, adds it to the container and returns the page itself as the
 * key. isViewFromObject then matches views by identity, and destroyItem removes that same view.
 * Pages are built afresh each time the pager instantiates them.
 */
package com.norvinor.market.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeRecentlyStyle32RecyclerItemBinding
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil

/**
 * Advert style 31: one pager page per inner list, each showing its games side by side as icon and
 * name cells; a tap opens the game.
 */
class ModuleItemStyle31Adapter(
    private val mContext: Context,
    private val list: List<List<AppModel>>
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LinearLayout(mContext)
        page.orientation = LinearLayout.HORIZONTAL
        val inflater = LayoutInflater.from(mContext)
        // An empty inner list gives an empty page.
        for (app in list[position]) {
            val binding = ItemHomeRecentlyStyle32RecyclerItemBinding.inflate(inflater, page, false)
            // Passes the dp_10 dimension in pixels, as ModuleItemStyle32Adapter does for its
            // cells.
            GlideImageLoader.loadAppIcon(
                mContext, app.appIcon, binding.iconView,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
            binding.nameView.text = app.appName
            binding.root.setOnClickListener {
                // The lambda captures this loop's app, so each cell opens its own game.
                JumpTypeUtil.jumpByJumpId(it.context, app.appId, app.platform)
            }
            // Zero width with weight 1 shares the row evenly; four games each get a quarter.
            page.addView(binding.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
