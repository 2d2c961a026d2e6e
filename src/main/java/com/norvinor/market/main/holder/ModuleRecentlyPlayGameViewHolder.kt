/*
 * Binds one recently played game tile from a DownloadWithAppAndVersion row. It shows the icon, a
 * cheat badge, the name, and an outlined rounded label holding a relative last-launch time built
 * by formatLaunchTime. The app id is stored as the item view's tag during binding and checked
 * again on click. On click, onItemClick tries three routes in order: platform 1 with class type 4
 * opens H5GameActivity and records the launch on an IO coroutine; download status 200 with a
 * succeeded unzip status sends action event 32 with the download row id; anything else goes
 * through JumpTypeUtil.
 */
package com.norvinor.market.main.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.core.widget.EllipsizeTextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.ui.activity.H5GameActivity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import app.common.StatusChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class ModuleRecentlyPlayGameViewHolder(adapter: ModuleStyleListItemAdapter, itemView: View) :

    ModuleViewHolder(adapter, itemView) {
    private val iconView: ImageView = itemView.findViewById(R.id.iconView)
    private val cheatIconView: ImageView = itemView.findViewById(R.id.cheatIconView)
    private val nameView: EllipsizeTextView = itemView.findViewById(R.id.nameView)
    private val timeView: TextView = itemView.findViewById(R.id.timeView)

    override fun bindItem(itemData: ModuleItemModel?) {
        // 设置不同的边距
        itemView.layoutParams?.also {
            // The margin is set before the data check, so a tile whose data turns out null still
            // gets its dp_6 or dp_8 left margin.
            it as ViewGroup.MarginLayoutParams
            it.leftMargin = context.resources.getDimensionPixelOffset(
                if (adapterPosition == 0) R.dimen.dp_6 else R.dimen.dp_8
            )
        }

        // A null item or null viewData stops binding here, while viewData of another type makes
        // the cast throw.
        val downloadTask = (itemData?.viewData as DownloadWithAppAndVersion?) ?: return

        // 设置图标
        GlideImageLoader.loadAppIcon(
            context, downloadTask.appIcon,
            iconView, context.resources.getDimensionPixelSize(R.dimen.dp_10)
        )

        // 设置修改器图标显示状态
        cheatIconView.visibility = if (downloadTask.hasCheat) View.VISIBLE else View.GONE

        // 设置应用名称
        nameView.text = downloadTask.appName ?: ""

        // 显示最后一次启动时间
        timeView.visibility = View.VISIBLE

        // 设置时间框样式 - 有边框但透明背景
        val timeBg = GradientDrawable().apply {
            // Stroke width is half of dp_2 using integer division, so a dp_2 of 3px gives a 1px
            // stroke.
            setStroke(
                context.resources.getDimensionPixelOffset(R.dimen.dp_2) / 2,
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            cornerRadius = context.resources.getDimension(R.dimen.dp_26)
        }
        timeView.background = timeBg

        // 设置时间文字
        timeView.text = formatLaunchTime(downloadTask.lastLaunchTime)

        // 设置点击标记
        itemView.tag = downloadTask.appId

        // 设置点击事件
        itemView.setOnClickListener { view -> onItemClick(downloadTask, this, view) }
    }

    /**
     * 格式化最后启动时间
     */
    private fun formatLaunchTime(lastLaunchTime: Long?): String {
        // Missing, zero or negative timestamps show the fixed launch label instead of a time.
        if (lastLaunchTime == null || lastLaunchTime <= 0) {
            return "启动"
        }

        val now = System.currentTimeMillis()
        val diff = now - lastLaunchTime

        // 计算差异的月数（按 30 天一个月计算）
        val diffMonths = diff / 2592000000L

        // 计算差异的天数
        val diffDays = diff / (1000 * 60 * 60 * 24)

        // Branches run from coarsest to finest and the first match wins: a 40-day gap gives 1
        // month, a 10-day gap gives 1 week, and a 3-day gap gives 3 days.
        return when {
            // 1年前
            diffMonths >= 12 -> "1年前"
            // 半年前
            diffMonths >= 6 -> "半年前"
            // X个月前
            diffMonths >= 1 -> "${diffMonths}个月前"
            // X周前
            diffDays / 7 >= 1 -> "${diffDays / 7}周前"
            // X天前 (1-6天)
            diffDays >= 1 -> "${diffDays}天前"
            else -> {
                // 检查是否是今天和昨天
                val calendar = Calendar.getInstance()
                calendar.time = Date(now)
                val nowDay = calendar.get(Calendar.DAY_OF_YEAR)

                calendar.time = Date(lastLaunchTime)
                val launchDay = calendar.get(Calendar.DAY_OF_YEAR)

                // A gap under 24 hours can still cross midnight. For example, a launch at 23:00
                // checked at 08:00 the next day gives the one-day label instead of hours.
                when {
                    // 1天前（跨天）
                    nowDay != launchDay -> "1天前"
                    else -> {
                        // 今天内，显示时间
                        val hours = diff / (1000 * 60 * 60)
                        when {
                            hours >= 10 -> {
                                // 超过10小时，显示具体时间（如 13:20）
                                val hoursOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                                val minutes = calendar.get(Calendar.MINUTE)
                                String.format("%02d:%02d", hoursOfDay, minutes)
                            }
                            hours >= 1 -> "${hours}小时前"
                            // Gaps of 5 to 59 minutes show whole minutes, so 12 minutes gives 12
                            // followed by the minutes suffix; anything under 5 minutes falls
                            // through to the just-now label.
                            diff / (1000 * 60) >= 5 -> "${diff / (1000 * 60)}分前"
                            else -> "刚刚"
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion and given the holder explicitly, so the click lambda passes in the
         * holder whose context is used for navigation.
         */
        private fun onItemClick(
            downloadTask: DownloadWithAppAndVersion,
            holder: ModuleRecentlyPlayGameViewHolder,
            view: View
        ) {
            // 校验点击项是否是对应项
            if ((view.tag as Long? ?: 0L) != downloadTask.appId) return

            if (downloadTask.platform == 1 && downloadTask.classType == 4) { // H5 游戏
                H5GameActivity.startActivity(holder.context, downloadTask.unionGameId)
                // 更新最后一次启动时间
                GlobalScope.launch(Dispatchers.IO) {
                    AppDataBase.getInstance().appLaunchDao.updateLaunch(downloadTask.appId, downloadTask.platform)
                }
                return
            }

            // 先通过数据库的解压状态判断是否已完成解压，已完成则优先启动
            if (downloadTask.downloadStatus == 200 && StatusChecks.isSucceeded(downloadTask.unzipStatus)) {
                // 已完成解压，发送启动事件
                EventManager.getInstance().sendActionEvent(32, downloadTask.downloadRowId.toString())
                return
            }

            // 其他情况使用平台跳转
            JumpTypeUtil.jumpByJumpId(holder.context, downloadTask.appId, downloadTask.platform)
        }
    }
}
