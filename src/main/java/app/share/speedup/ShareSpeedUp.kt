/*
 * Decides whether shared content gets speed-up, using a VIP flag in AppSettings and flags kept in
 * the "sp_share_speed_up" key-value store. hasInitPermission combines the VIP flag with the stored
 * init flag, and both shouldSpeedUp and shouldSpeedUpFile check it first, with opposite effects:
 * it forces shouldSpeedUp to true but shouldSpeedUpFile to false. Per-app flags live under a
 * "platform;appId" key; setSpeedUpEnabled writes them and isSpeedUpEnabled reads them.
 */
package app.share.speedup

import app.activities.AppSettings
import com.norvinor.core.utils.KeyValueManagers

class ShareSpeedUp {
    companion object ShareSpeedUpPolicy {
        fun shouldSpeedUp(platform: Int, classType: Int): Boolean {
            if (hasInitPermission()) {
                return true
            }
            // Without either permission, only platform 1 with a classType other than 1 qualifies.
            // For example, (1, 2) gives true, while (1, 1) and (2, 2) give false.
            if (platform == 1 && classType != 1) {
                return true
            }
            return false
        }

        fun setSpeedUpEnabled(platform: Int, appId: Long) {
            KeyValueManagers.openManager("sp_share_speed_up")
                .putBoolean(buildKey(platform, appId), true)
        }

        fun shouldSpeedUpFile(
            platform: Int,
            classType: Int,
            fileSize: Long,
            status: Int
        ): Boolean {
            if (hasInitPermission()) {
                return false
            }
            // 300 MB is 314,572,800 bytes, and a file of exactly that size is still refused.
            if (fileSize <= 300L * 1024 * 1024) {
                return false
            }
            // Past the size check, platform 2 and every platform other than 1 give true. Platform
            // 1 gives true only with classType 1, so (1, 3) is false.
            if (platform == 2) {
                return true
            }
            if (platform != 1) {
                return true
            }
            if (classType == 1) {
                return true
            }
            return false
        }

        /**
         * Download speed limit in KB/s, split among a download's segments; 0 or less means none.
         * No limit is configured anywhere in the app, so downloads run at full speed.
         */
        @JvmStatic
        fun getSpeedLimit(): Long = 0L

        fun getChunkSize(): Long {
            // One MiB, that is 1,048,576 bytes.
            return 1L * 1024 * 1024
        }

        fun hasVipPermission(): Boolean {
            return AppSettings.getFlag("key_vip_permission")
        }

        fun setVipPermission(isSwitchOn: Boolean) {
            AppSettings.saveBoolean("key_vip_permission", isSwitchOn)
        }

        private fun hasInitPermission(): Boolean {
            if (hasVipPermission()) {
                return true
            }
            val isSpeed = KeyValueManagers.openManager("sp_share_speed_up")
                .getBoolean(KEY_INIT_PERMISSION, false)
            if (isSpeed == true) {
                return true
            }
            return false
        }

        fun isSpeedUpEnabled(platform: Int, appId: Long): Boolean {
            val isSpeed = KeyValueManagers.openManager("sp_share_speed_up")
                .getBoolean(buildKey(platform, appId), false)
            if (isSpeed == true) {
                return true
            }
            return false
        }

        private fun buildKey(platform: Int, appId: Long): String {
            // For example, platform 2 and appId 1001 give the key "2;1001".
            return "$platform;$appId"
        }

        fun setInitPermission(isSpeed: Boolean?) {
            KeyValueManagers.openManager("sp_share_speed_up")
                .putBoolean(KEY_INIT_PERMISSION, isSpeed == true)
        }

        private const val KEY_INIT_PERMISSION = "key_init_permission"
    }
}
