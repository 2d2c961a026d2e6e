/*
 * Builds the platform tabs from the emu types returned by the database and publishes their titles
 * through tabTitles. It also keeps the full entries so a tab position can be mapped back to an emu
 * type. loadPlatformList runs the query on the IO dispatcher, replaces platformEntries under a
 * lock and posts the titles. getEmuTypeAt reads the list under the same lock, so positions line up
 * with the titles from the last completed load. The ViewModel also holds the delete-mode flag.
 */
package com.norvinor.market.handheld.ui.gamelibrary

import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.util.EmulatorUtil
import kotlinx.coroutines.Dispatchers

class GameLibraryViewModel : BaseViewModel() {

    /**
     * Each entry pairs a resolved emulator with its count, and its index equals the tab position.
     */
    private val platformEntries = ArrayList<Pair<EmulatorEntity, Int>>()

    private var deleteMode = false

    /** Tab titles in display order: Pair(title, count?) */
    val tabTitles = MutableLiveData<List<Pair<String, Int?>>>()

    val isDeleteMode: Boolean
        get() = deleteMode

    fun getEmuTypeAt(position: Int): Int? =
        synchronized(platformEntries) { platformEntries.getOrNull(position)?.first?.emuType }

    private suspend fun getGamePlatformList(): List<Pair<EmulatorEntity, Int>> {
        val result = ArrayList<Pair<EmulatorEntity, Int>>()
        val dao = AppDataBase.getInstance().appDao
        val emuTypes = dao.queryClassTypes(2).orEmpty()
        // With no types, a lone All tab of type -1 and count 0 is returned, which the title
        // mapping shows without a count.
        if (emuTypes.isEmpty()) {
            val fallback = EmulatorEntity().apply {
                emuName = getStringSafe(R.string.all)
                emuType = -1
            }
            result.add(fallback to 0)
            return result
        }

        // Keeps first-seen order and counts each occurrence: [3,1,3] gives {3:2, 1:1}.
        val statistics = linkedMapOf<Int, Int>()
        emuTypes.forEach { emuType ->
            statistics[emuType] = (statistics[emuType] ?: 0) + 1
        }

        var allCount = 0
        statistics.forEach { (emuType, count) ->
            allCount += count
            // allCount includes types that findEmulatorByType cannot resolve, so All can exceed
            // the sum of the listed tabs.
            EmulatorUtil.instance.findEmulatorByType(emuType)?.let { result.add(it to count) }
        }

        // This tests distinct types, or no resolved tabs at all. With [3,1,3] both resolved, the
        // result is All(3), 1(1), 3(2).
        if (statistics.size > 1 || result.isEmpty()) {
            if (result.size > 1) {
                result.sortWith(EmuTypeComparator())
            }
            val allTab = EmulatorEntity().apply {
                emuName = getStringSafe(R.string.all)
                emuType = -1
            }
            // A single resolved type gives one tab with no All; a single unresolved type gives
            // only All.
            result.add(0, allTab to allCount)
        }
        return result
    }

    fun loadPlatformList() {
        rxLocalLoad(Dispatchers.IO) {
            setTimeout(3)
            setLoad {
                val tabs = getGamePlatformList()
                synchronized(platformEntries) {
                    platformEntries.clear()
                    platformEntries.addAll(tabs)
                }

                val tabInfoList = tabs.map { (emu, count) ->
                    Pair(emu.emuName.orEmpty(), if (count > 0) count else null)
                }
                tabTitles.postValue(tabInfoList)
                tabs
            }
        }
    }

    fun toggleDeleteMode(): Boolean {
        deleteMode = !deleteMode
        return deleteMode
    }

    /**
     * Orders platforms by ascending emuType.
     */
    private class EmuTypeComparator : Comparator<Pair<EmulatorEntity, Int>> {
        override fun compare(
            o1: Pair<EmulatorEntity, Int>,
            o2: Pair<EmulatorEntity, Int>
        ): Int = compareValues(o1.first.emuType, o2.first.emuType)
    }
}
