package app.store

import android.text.TextUtils
import com.norvinor.core.manager.HistoryEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.KeyValueManagers

class AppSettings {

    companion object {

        fun getBtUserToken(): String {
            return KeyValueManagers.getDefaultManager().getString(BT_USER_TOKEN, "")
        }

        fun setBtUserToken(btUserToken: String?) {
            KeyValueManagers.getDefaultManager().putString(BT_USER_TOKEN, btUserToken)
        }

        fun isDarkFollowSystem(): Boolean {
            return KeyValueManagers.getDefaultManager().getBoolean(DARK_FOLLOW_SYSTEM, true)
        }

        fun setDarkFollowSystem(flags: Boolean) {
            KeyValueManagers.getDefaultManager().putBoolean(DARK_FOLLOW_SYSTEM, flags)
        }

        fun isDownload3dsHintShown(): Boolean {
            return KeyValueManagers.getDefaultManager().getBoolean(DOWNLOAD_3DS_HINT, false)
        }

        fun markDownload3dsHintShown() {
            KeyValueManagers.getDefaultManager().putBoolean(DOWNLOAD_3DS_HINT, true)
        }

        fun getEmuHost(): String {
            return KeyValueManagers.getDefaultManager().getString(EMU_HOST, "https://e.mirror.example/")
        }

        fun setEmuHost(host: String?) {
            KeyValueManagers.getDefaultManager().putString(EMU_HOST, host)
        }

        /**
         * A null key reads the entry stored under the empty-string key. setFlag writes to that
         * same entry, so all null keys share it.
         */
        fun getFlag(key: String?): Boolean {
            return KeyValueManagers.getDefaultManager().getBoolean(key ?: "", false)
        }

        fun setFlag(key: String?, value: Boolean) {
            KeyValueManagers.getDefaultManager().putBoolean(key ?: "", value)
        }

        fun remove(key: String) {
            KeyValueManagers.getDefaultManager().remove(key)
        }

        /**
         * Updates the existing entry if there is one, so it keeps its seeCount. If seeCount is
         * null, it stays null.
         */
        fun saveHistory(tagId: String, tagJson: String, type: Int) {
            var historyBean = getHistoryEntity(tagId, type)
            if (historyBean == null) {
                historyBean = HistoryEntity()
            }
            historyBean.addDate = System.currentTimeMillis()
            historyBean.seeCount = historyBean.seeCount?.plus(1)
            historyBean.content = tagJson
            // Each type gets its own manager from getManager, so the same tagId can hold separate
            // history entries for different types.
            val sp = KeyValueManagers.openManager(SP_TAG_HISTORY_FILE_NAME, type.toString())
            sp.putString(tagId, JsonUtils.toJson(historyBean))
        }

        private fun getHistoryEntity(tagId: String, type: Int): HistoryEntity? {
            // An empty stored string is treated as "no entry".
            return KeyValueManagers.openManager(SP_TAG_HISTORY_FILE_NAME, type.toString()).getString(tagId, "").let {
                if (it.isNotEmpty()) {
                    JsonUtils.fromJson(it, HistoryEntity::class.java)
                } else null
            }
        }

        /**
         * Each value must be a JSON string. A stored value that is not a String makes the cast
         * throw ClassCastException.
         */
        fun getHistoryList(type: Int): List<HistoryEntity> {
            val datum = mutableListOf<HistoryEntity>()
            val all = KeyValueManagers.openManager(SP_TAG_HISTORY_FILE_NAME, type.toString()).all
            all?.let {
                it.forEach { entity ->
                    entity.second?.let { value ->
                        val historyBean = JsonUtils.fromJson(value as String, HistoryEntity::class.java)
                        if (historyBean != null) {
                            // The stored key becomes the entity id, because the id is not kept
                            // inside the JSON.
                            historyBean.id = entity.first as String
                            datum.add(historyBean)
                        }
                    }
                }
            }
            if (datum.size > 1) {
                datum.sortWith(Comparator { o1, o2 ->
                    compareValues(o2.seeCount, o1.seeCount)
                })
            }
            // sortWith is stable, so the final order is newest addDate first, with ties left in
            // descending seeCount order from the previous sort.
            if (datum.size > 1) {
                datum.sortWith(Comparator { o1, o2 ->
                    compareValues(o2.addDate, o1.addDate)
                })
            }
            return datum
        }

        fun getHistoryNetworkPic(): String? {
            return KeyValueManagers.getDefaultManager().getString(HISTORY_NETWORK_PIC, null)
        }

        fun setHistoryNetworkPic(history: String?) {
            KeyValueManagers.getDefaultManager().putString(HISTORY_NETWORK_PIC, history)
        }

        fun getImageHost(): String {
            return KeyValueManagers.getDefaultManager().getString(IMAGE_HOST, "https://i.mirror.example/")
        }

        fun isDarkTheme(): Boolean {
            return KeyValueManagers.getDefaultManager().getBoolean(IS_DARK_THEME, false)
        }

        fun setDarkTheme(flags: Boolean) {
            KeyValueManagers.getDefaultManager().putBoolean(IS_DARK_THEME, flags)
        }

        fun getString(key: String?): String {
            return KeyValueManagers.getDefaultManager().getString(key ?: "", "")
        }

        fun putString(key: String, value: String) {
            KeyValueManagers.getDefaultManager().putString(key, value)
        }

        fun getHomePublicityTipTime(): Long {
            return KeyValueManagers.getDefaultManager().getLong(HOME_PUBLICITY_TIP_TIME, 0L)
        }

        fun setHomePublicityTipTime(timeMillis: Long) {
            KeyValueManagers.getDefaultManager().putLong(HOME_PUBLICITY_TIP_TIME, timeMillis)
        }

        fun shouldShowEmuAdForDownload(uniqueCode: String): Boolean {
            // Defaults to true until suppressEmuAdForDownload is called for that uniqueCode. For
            // example, code "abc" uses key SP_EMU_AD_FOR_GAME_DOWNLOAD_AGAIN_NO_SHOWabc.
            return KeyValueManagers.getDefaultManager().getBoolean(SP_EMU_AD_FOR_GAME_DOWNLOAD_AGAIN_NO_SHOW + uniqueCode, true)
        }

        fun suppressEmuAdForDownload(uniqueCode: String) {
            KeyValueManagers.getDefaultManager().putBoolean(SP_EMU_AD_FOR_GAME_DOWNLOAD_AGAIN_NO_SHOW + uniqueCode, false)
        }

        fun shouldShowEmuAd(): Boolean {
            // The stored value is the earliest time the ad may show again, not the time it was
            // last shown. The default of 0 means it shows.
            val save = KeyValueManagers.getDefaultManager().getLong(SP_EMU_LAST_AD_SHOW_TIME, 0L)
            return System.currentTimeMillis() > save
        }

        fun postponeEmuAd() {
            // 86400000 ms is one day, so this is 604800000 ms, seven days from now.
            val time = System.currentTimeMillis() + 86400000L * 7
            KeyValueManagers.getDefaultManager().putLong(SP_EMU_LAST_AD_SHOW_TIME, time)
        }

        fun getMobileIp(): String {
            return KeyValueManagers.getDefaultManager().getString(Mobile_Ip, "")
        }

        fun setMobileIp(num: String?) {
            KeyValueManagers.getDefaultManager().putString(Mobile_Ip, num)
        }

        fun getUserId(): String {
            return KeyValueManagers.getDefaultManager().getString(USER_ID, "")
        }

        fun setUserId(userId: String?) {
            KeyValueManagers.getDefaultManager().putString(USER_ID, userId)
            // An empty, null or "0" user id also clears the decrypted id, so the two ids stay
            // consistent after logout.
            if (TextUtils.isEmpty(userId) || "0" == userId) {
                setDecryptedUserId("")
            }
        }

        fun getDecryptedUserId(): String {
            return KeyValueManagers.getDefaultManager().getString(USER_ID_WITH_DECRYPTION, "")
        }

        fun setDecryptedUserId(userId: String?) {
            KeyValueManagers.getDefaultManager().putString(USER_ID_WITH_DECRYPTION, userId)
        }

        fun getWxAppId(): String {
            return KeyValueManagers.getDefaultManager().getString(WX_APPID)
        }

        fun setWxAppId(wxAppId: String?) {
            KeyValueManagers.getDefaultManager().putString(WX_APPID, wxAppId)
        }

        fun getWxSecret(): String {
            return KeyValueManagers.getDefaultManager().getString(WX_SECRET)
        }

        fun setWxSecret(wxSecret: String?) {
            KeyValueManagers.getDefaultManager().putString(WX_SECRET, wxSecret)
        }

        fun markLaunchAfterDownload(unicode: String) {
            KeyValueManagers.openManager(SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD).putBoolean(unicode, true)
        }

        fun removeLaunchAfterDownload(unicode: String) {
            KeyValueManagers.openManager(SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD).remove(unicode)
        }

        fun isLaunchAfterDownload(unicode: String): Boolean {
            return KeyValueManagers.openManager(SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD).getBoolean(unicode, false)
        }

        fun getStringValue(key: String?): String {
            return KeyValueManagers.getDefaultManager().getString(key ?: "", "")
        }

        fun setEmotionShow(isShow: Boolean) {
            KeyValueManagers.getDefaultManager().putBoolean(EMOTION_SHOW, isShow)
        }

        fun isEmotionShow(): Boolean {
            return KeyValueManagers.getDefaultManager().getBoolean(EMOTION_SHOW, true)
        }

        fun saveCategory(typeId: String, tagJson: String, type: Int) {
            KeyValueManagers.openManager(SP_TAG_CATE_FILE_NAME, type.toString()).putString(typeId, tagJson)
        }

        fun getCategories(type: Int): List<String> {
            val datum = mutableListOf<String>()
            val all = KeyValueManagers.openManager(SP_TAG_CATE_FILE_NAME, type.toString()).all
            all?.let {
                it.forEach { entity ->
                    entity.second?.let { value ->
                        value as String
                        datum.add(value)
                    }
                }
            }
            return datum
        }

        fun saveString(key: String, value: String) {
            KeyValueManagers.getDefaultManager().putString(key, value)
        }

        fun getMineTag(type: Int): String {
            // The type is appended to the key. For example, type 2 reads "local.tag.mine.key2".
            return KeyValueManagers.getDefaultManager().getString(TAG_MINE_KEY + type, "")
        }

        fun setMineTag(tagJson: String, type: Int) {
            KeyValueManagers.getDefaultManager().putString(TAG_MINE_KEY + type, tagJson)
        }

        fun setIgnoredVersion(packageName: String, versionCode: Long) {
            KeyValueManagers.openManager(IGNORE_EMULATOR_SP_NAME).putLong(packageName, versionCode)
        }

        fun isIgnoredVersion(packageName: String, versionCode: Long): Boolean {
            // The default is 0, so versionCode 0 counts as ignored even when nothing has been
            // stored for the package.
            return versionCode == KeyValueManagers.openManager(IGNORE_EMULATOR_SP_NAME).getLong(packageName, 0L)
        }

        /**
         * These strings are the persisted keys and file names. Changing any of them makes
         * previously saved values unreachable.
         */
        private const val IGNORE_EMULATOR_SP_NAME = "IGNORE_EMULATOR_SP_NAME"

        private const val SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD = "SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD"

        private const val TAG_MINE_KEY = "local.tag.mine.key"
        private const val TAG_CATE_FILE_NAME = "local.tag.cate.xml.name"
        private const val TAG_HISTORY_FILE_NAME = "local.tag.history.xml.name"

        private const val SP_TAG_CATE_FILE_NAME = TAG_CATE_FILE_NAME
        private const val SP_TAG_HISTORY_FILE_NAME = TAG_HISTORY_FILE_NAME

        private const val BT_USER_TOKEN = "BT_USER_TOKEN"
        private const val HISTORY_NETWORK_PIC = "HISTORY_NETWORK_PIC"
        private const val EMU_HOST = "emu_host"
        private const val IMAGE_HOST = "iamge_host"
        private const val DOWNLOAD_3DS_HINT = "DOWNLOAD_3DS_HINT"
        private const val DARK_FOLLOW_SYSTEM = "DARK_FOLLOW_SYSTEM"
        private const val IS_DARK_THEME = "IS_DARK_THEME"
        private const val HOME_PUBLICITY_TIP_TIME = "home_publicity_tip_time"
        private const val SP_EMU_LAST_AD_SHOW_TIME = "SP_EMU_LAST_AD_SHOW_TIME"
        private const val SP_EMU_AD_FOR_GAME_DOWNLOAD_AGAIN_NO_SHOW = "SP_EMU_AD_FOR_GAME_DOWNLOAD_AGAIN_NO_SHOW"
        private const val Mobile_Ip = "Mobile_Ip"
        private const val EMOTION_SHOW = "EMOTION_SHOW"
        private const val USER_ID = "user_id"
        private const val USER_ID_WITH_DECRYPTION = "user_id_with_decryption"
        private const val WX_APPID = "wx_appid"
        private const val WX_SECRET = "wx_secret"
    }
}
