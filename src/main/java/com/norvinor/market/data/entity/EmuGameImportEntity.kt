package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 本地导入的模拟器游戏记录
 */
class EmuGameImportEntity : Serializable {
    /** The game's file on this device; the record's key in the store as well. */
    var path: String? = null

    /** Market id of the game; 0 when the file was matched to none. */
    var appId: Long = 0

    /** Emulator type the game runs on. */
    var classType: Int = 0

    var name: String? = null

    var icon: String? = null
}
