/*
 * Binds a weekly recommendation card. It sets the card's top margin, fills six icons from the
 * entity's app list, and splits the entity's time range into a year header and a month.day label
 * for each end. A click opens the weekly detail screen, passing only the entity's id.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.view.ViewGroup
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ModuleItemWeeklyGameRecommendBinding
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.game.WeeklyGameRecommendDetailActivity
import com.norvinor.market.util.extension.loadAppIcon

class ModuleWeeklyGameRecommendViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {

    private fun openWeeklyDetail(entity: WeeklyGameRecommendEntity, view: View) {
        WeeklyGameRecommendDetailActivity.startActivity(holderContext, entity.id)
    }

    override fun bindItem(itemData: ModuleItemModel?) {
        val entity = itemData?.viewData as WeeklyGameRecommendEntity? ?: return
        val binding = ModuleItemWeeklyGameRecommendBinding.bind(itemView)
        val cardView = binding.cardView

        val layoutParams = cardView.layoutParams
        if (layoutParams != null) {
            val topMargin = cardView.resources.getDimensionPixelSize(R.dimen.dp_10)
            val margin = layoutParams as ViewGroup.MarginLayoutParams
            margin.topMargin = topMargin
            cardView.layoutParams = layoutParams
        }

        val appSynopsis = entity.appSynopsis

        // Each slot reads its own index; a null list, or a slot past the list's end, passes an
        // empty string.
        binding.iconView1.loadAppIcon(getIconUrl(appSynopsis, 0))
        binding.iconView2.loadAppIcon(getIconUrl(appSynopsis, 1))
        binding.iconView3.loadAppIcon(getIconUrl(appSynopsis, 2))
        binding.iconView4.loadAppIcon(getIconUrl(appSynopsis, 3))
        binding.iconView5.loadAppIcon(getIconUrl(appSynopsis, 4))
        binding.iconView6.loadAppIcon(getIconUrl(appSynopsis, 5))
        // timeStr must hold the separator character once, between two dates of the form
        // year-month-day; with no separator, reading time[1] throws.
        val time = entity.timeStr.split("至")
        binding.time1.text = formatTimeHeader(time[0])
        binding.time2.text = formatDay(time[0])
        binding.time3.text = formatTimeHeader(time[1])
        binding.time4.text = formatDay(time[1])

        itemView.setOnClickListener { view ->
            openWeeklyDetail(
                entity,
                view
            )
        }
    }

    /**
     * Drops the year and joins month and day with a dot, so "YYYY-MM-DD" becomes "MM.DD"; fewer
     * than three dash-separated parts throws.
     */
    private fun formatDay(time: String): String {
        val str = time.split("-")
        AppLogger.info("day time=" + str[1] + "." + str[2])
        return str[1] + "." + str[2]
    }

    private fun getIconUrl(list: List<AppModel>?, index: Int): String {
        // Needs a size above index, so a list of four apps leaves slots 4 and 5 empty.
        return if (list != null && list.size > index) {
            list[index].appIcon?.toString() ?: ""
        } else {
            ""
        }
    }

    // Splits the four-digit year into two lines of two digits
    private fun formatTimeHeader(time: String): String {
        // Uses only the part before the first dash, which must have at least four characters.
        val cs = time.split("-")[0].toCharArray()
        return "${cs[0]}${cs[1]}\n${cs[2]}${cs[3]}"
    }
}
