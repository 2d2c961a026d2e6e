/*
 * Stores a few market values in one key-value store: a user id, a game-name timestamp, a login
 * countdown timestamp, and a skin color read back with a resource default. Each accessor goes
 * through the prefs getter, so no caller has to open the store first.
 */
package com.norvinor.market.bt.util

import androidx.core.content.ContextCompat
import com.norvinor.core.utils.KeyValueManager
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication

/**
 * BT市场偏好设置
 * 用于存储：
 * - 用户ID
 * - 所有游戏名时间戳
 * - 皮肤颜色
 * - 登录倒计时时间
 */
class BtMarketPrefs {
    companion object {

        // BT市场专用的SharedPreferences
        private val prefs: KeyValueManager
            get() = KeyValueManagers.openManager("btmarket.pre")

        /**
         * 设置用户ID
         */
        fun setUserId(userId: String) {
            prefs.putString("user_id", userId)
        }

        /**
         * 设置所有游戏名时间戳
         */
        fun setAllGameNameTime(time: Long) {
            prefs.putLong("all_game_name_time", time)
        }

        /**
         * 获取所有游戏名时间戳
         */
        fun getAllGameNameTime(): Long {
            // Returns 0 when no timestamp has been stored yet. getLoginCountdownTime does the
            // same.
            return prefs.getLong("all_game_name_time", 0L)
        }

        /**
         * 获取皮肤颜色
         * 默认使用 blue_5d9cec
         */
        fun getSkinColor(): Int {
            val context = AppApplication.getmApplicationContext()
            // The default is resolved before the read, so it serves both as the missing-key value
            // and as the fallback when the read throws.
            val defaultColor = ContextCompat.getColor(context, R.color.blue_5d9cec)
            return try {
                prefs.getInt("aiwu_skin_color_value", defaultColor)
            } catch (e: Exception) {
                defaultColor
            }
        }

        /**
         * 设置登录倒计时时间
         * @param versionCode 时间戳
         */
        fun setLoginCountdownTime(versionCode: Long) {
            prefs.putLong("login_countdowntime", versionCode)
        }

        /**
         * 获取登录倒计时时间
         * @return 上次设置的时间戳
         */
        fun getLoginCountdownTime(): Long {
            return prefs.getLong("login_countdowntime", 0L)
        }
    }
}
