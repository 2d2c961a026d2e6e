/*
 * Binds a weekly game recommendation card with six icon slots filled from appSynopsis and a date
 * range split into year and month-day labels. timeStr must hold two parts joined by "至", each in
 * the form YYYY-MM-DD. getIconUrl pads missing icons with an empty URL, but the date helpers index
 * fixed positions and throw on shorter input.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @desc 滚轴游戏推荐模版adapter
 */
class WeeklyGameRecommendAdapter :
    BaseQuickAdapter<WeeklyGameRecommendEntity, BaseViewHolder>(R.layout.module_item_weekly_game_recommend) {


    override fun convert(holder: BaseViewHolder, item: WeeklyGameRecommendEntity?) {
        val weeklyGameRecommend = item ?: return
        val appSynopsis = weeklyGameRecommend.appSynopsis
        holder.apply {
            getView<ImageView>(R.id.iconView1).loadAppIcon(getIconUrl(appSynopsis, 0))
            getView<ImageView>(R.id.iconView2).loadAppIcon(getIconUrl(appSynopsis, 1))
            getView<ImageView>(R.id.iconView3).loadAppIcon(getIconUrl(appSynopsis, 2))
            getView<ImageView>(R.id.iconView4).loadAppIcon(getIconUrl(appSynopsis, 3))
            getView<ImageView>(R.id.iconView5).loadAppIcon(getIconUrl(appSynopsis, 4))
            getView<ImageView>(R.id.iconView6).loadAppIcon(getIconUrl(appSynopsis, 5))
            // For example, "YYYY-MM-DD至YYYY-MM-DD" gives time1 "YY\nYY", time2 "MM.DD", and the
            // same pair from the second part for time3 and time4. Text without "至" yields one
            // part, so split[1] throws.
            val split = weeklyGameRecommend.timeStr.split("至")
            setText(R.id.time1, formatYearMonth(split[0]))
                .setText(R.id.time2, formatDate(split[0]))
                .setText(R.id.time3, formatYearMonth(split[1]))
                .setText(R.id.time4, formatDate(split[1]))
        }
    }

    /**
     * Returns an empty string when the list is null, too short for the index, or the icon is null.
     * Slots past the available apps therefore load an empty URL instead of throwing.
     */
    private fun getIconUrl(list: List<AppModel>?, index: Int): String {
        return if (list != null && list.size > index) {
            list[index].appIcon?.toString() ?: ""
        } else {
            ""
        }
    }

    /**
     * Uses the first four characters of the year part and breaks the line after the second, so a
     * YYYY year shows as YY over YY. A year shorter than four characters throws.
     */
    private fun formatYearMonth(time: String): String {
        val split = time.split("-")
        val charArray = split[0].toCharArray()
        return "" + charArray[0] + charArray[1] + "\n" + charArray[2] + charArray[3]
    }

    /**
     * Joins the second and third dash-separated parts with a dot, so MM-DD becomes MM.DD, and logs
     * that value. Fewer than three parts throws IndexOutOfBoundsException.
     */
    private fun formatDate(time: String): String {
        val split = time.split("-")
        AppLogger.info("day time=" + split[1] + "." + split[2])
        return split[1] + "." + split[2]
    }


}
