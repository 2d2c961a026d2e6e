/*
 * Holds the form state of importing one game as LiveData and reacts to the platform and file the
 * user picks. platforms is worked out once and backs both the name list and index lookups, so
 * positions from platformNameList are valid in selectPlatform. Choosing a platform clears the file
 * and game id. Choosing a file sets the game name from the file name and, for the NS type only,
 * looks up the emulators and posts a jump event. The game id then comes back through
 * updateRomName, so a platform must be chosen before the file for the jump to fire.
 */
package com.norvinor.market.handheld.ui.importgame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.base.BaseViewModel
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.EmulatorUtil
import java.io.File
import kotlinx.coroutines.launch

/**
 * Description: 游戏导入界面->单个游戏导入 的数据
 */
class ImportGameViewModel : BaseViewModel() {

    /**
     * These are exposed through MutableLiveData getters so the screen can write them directly,
     * except selectedFilePathData, which is exposed read-only and changes only via selectPlatform
     * and updateSelectedFilePath.
     */
    private val emuTypeData = MutableLiveData<Int?>()
    private val selectedFilePathData = MutableLiveData<String?>()
    private val gameNameData = MutableLiveData<String?>()
    private val gameIdData = MutableLiveData<String?>()
    private val coverPathData = MutableLiveData<String?>()
    private val iconPathData = MutableLiveData<String?>()

    /** Pair(平台收录的模拟器, 本机已安装的模拟器，未安装为 null) */
    private val jumpEmulatorEvent = SingleLiveEvent<Pair<EmulatorEntity, EmulatorEntity?>>()

    /** 可导入的平台：已收录模拟器且有文件后缀的类型，按 EmuType 的顺序 */
    private val platforms: List<EmulatorUtil.EmuType> by lazy {
        // A type is kept only if it has file extensions and a matching emulator; the lazy list is
        // computed on first use and not rebuilt afterwards.
        EmulatorUtil.EmuType.values().filter {
            it.extensions.isNotEmpty() && EmulatorUtil.getInstance().findEmulatorByType(it.emuType) != null
        }
    }

    fun emuTypeData(): MutableLiveData<Int?> = emuTypeData

    fun selectedFilePathData(): LiveData<String?> = selectedFilePathData

    fun gameNameData(): MutableLiveData<String?> = gameNameData

    fun gameIdData(): MutableLiveData<String?> = gameIdData

    fun coverPathData(): MutableLiveData<String?> = coverPathData

    fun iconPathData(): MutableLiveData<String?> = iconPathData

    fun jumpEmulatorEvent(): LiveData<Pair<EmulatorEntity, EmulatorEntity?>> = jumpEmulatorEvent

    /**
     * Names come in the same order as platforms, so a position in this list maps straight to
     * selectPlatform.
     */
    fun platformNameList(): List<String> = platforms.map { it.alias }

    /** 当前平台在 [platformNameList] 中的位置，未选或不在列表中为 null */
    fun selectedPlatformIndex(): Int? {
        val emuType = emuTypeData.value ?: return null
        // A type missing from platforms gives -1 from indexOfFirst, which takeIf turns into null.
        return platforms.indexOfFirst { it.emuType == emuType }.takeIf { it >= 0 }
    }

    /** 换平台时，已选的文件和游戏编号不再适用，一并清除 */
    fun selectPlatform(position: Int) {
        // An out-of-range position returns early and leaves every value unchanged.
        val type = platforms.getOrNull(position) ?: return
        emuTypeData.value = type.emuType
        selectedFilePathData.value = null
        // The game name, cover and icon are kept across a platform change.
        gameIdData.value = null
    }

    /**
     * 选中文件后以文件名作游戏名；NS 游戏需前往模拟器读取游戏信息，发出跳转事件
     */
    fun updateSelectedFilePath(path: String) {
        selectedFilePathData.value = path
        // nameWithoutExtension drops only the last extension: "/roms/a.b.zip" gives "a.b".
        gameNameData.value = File(path).nameWithoutExtension
        // With no platform chosen, the file and name are still stored, but no jump event is sent.
        val emuType = emuTypeData.value ?: return
        if (emuType != EmulatorUtil.EmuType.NS.emuType) return
        val emulatorUtil = EmulatorUtil.getInstance()
        val emulatorEntity = emulatorUtil.findEmulatorByType(emuType)
        if (emulatorEntity == null) {
            EventManager.getInstance().sendToastEvent("获取模拟器出错")
            return
        }
        // viewModelScope runs on the main thread, so the event can be set with value, and the
        // lookup is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            val localEntity = emulatorUtil.getLocalEmulatorEntity(emuType)
            jumpEmulatorEvent.value = emulatorEntity to localEntity
        }
    }

    /** 模拟器读出的 RomName 即游戏编号 */
    fun updateRomName(romName: String) {
        // This overwrites any earlier id; selectPlatform is the only other place that clears it.
        gameIdData.value = romName
    }
}
