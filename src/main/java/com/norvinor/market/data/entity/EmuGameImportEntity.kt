package com.norvinor.market.data.entity

import java.io.Serializable

/**
 * 本地导入的模拟器游戏记录
 */
class EmuGameImportEntity : Serializable {
}
