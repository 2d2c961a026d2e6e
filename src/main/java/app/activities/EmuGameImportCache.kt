/*
 * Stores imported game paths in one key-value store and reads them back as a list of entities.
 * Each entry's key is the path, and its value is a JSON entity holding that path.
 */
package app.activities

import com.alibaba.fastjson.JSON
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.data.entity.EmuGameImportEntity

class EmuGameImportCache {

    companion object {
        fun saveLocalPath(path: String?) {
            if (path != null) {
                // Saving the same path again overwrites its entry, so each path is stored once.
                KeyValueManagers.openManager("share_preference_name_local_emu_game_list").putString(path, JSON.toJSONString(EmuGameImportEntity().also { it.path = path }))
            }
        }

        fun removeLocalPath(path: String?) {
            KeyValueManagers.openManager("share_preference_name_local_emu_game_list").remove(path)
        }

        fun loadEmuGames(): List<EmuGameImportEntity> {
            // Entries whose value is null, or whose parse result is null, are dropped. A null map
            // gives an empty list.
            return KeyValueManagers.openManager("share_preference_name_local_emu_game_list").getAll()
                ?.mapNotNull { it.second?.let { value -> JsonUtils.fromJson(value as String, EmuGameImportEntity::class.java) } }
                ?: arrayListOf()
        }
    }
}
