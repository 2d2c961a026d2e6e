package com.norvinor.market.work.util

import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil

/**
 * 下载键工具文件
 */

// ========== AppModel 扩展 ==========

/**
 * 生成应用的 key。
 *
 * @return app key，格式为 appId;platform
 */
fun AppModel.getAppKey(): String {
    // There is no versionCode here, so this key is the same for every version of the app.
    return "$appId;$platform"
}

/**
 * 获取应用的标签列表。
 *
 * @param isWithEmuGameType 当游戏为模拟器游戏时，是否将模拟器类型名称作为第一个标签。
 * @return 标签列表。
 */
fun AppModel.getTagList(isWithEmuGameType: Boolean = true): List<String> {
    val list = mutableListOf<String>()
    // Empty segments such as those in "a||b" or from a trailing "|" are dropped.
    tag?.let { list.addAll(it.split("|").filter { s -> s.isNotEmpty() }) }
    if (isWithEmuGameType && isEmulatorPlatform()) {
        // The emulator name goes first, ahead of the stored tags.
        list.add(0, EmulatorUtil.getInstance().getEmulatorName(classType))
    }
    return list
}

// ========== DownloadWithAppAndVersion 扩展 ==========

/**
 * 生成下载记录的唯一标识。
 *
 * @return 格式为 appId;platform;versionCode
 */
fun DownloadWithAppAndVersion.getDownloadKey(): String {
    // This has the same layout as getLaunchKey and getVersionKey, so the keys for one app version
    // are equal strings.
    return "$appId;$platform;$versionCode"
}

// ========== LaunchWithAppAndVersion 扩展 ==========

/**
 * 生成启动记录的唯一标识。
 *
 * @return 格式为 appId;platform;versionCode
 */
fun LaunchWithAppAndVersion.getLaunchKey(): String {
    return "$appId;$platform;$versionCode"
}

// ========== GiftEntity 扩展 ==========

/**
 * 生成礼品的唯一 key。
 *
 * 礼品的 platform 固定为 1，因此 key 格式为：appId;1;versionCode
 *
 * @return 礼品 key，格式为 appId;1;versionCode
 */
fun GiftEntity.getGiftKey(): String {
    return "$appId;1;$versionCode"
}

// ========== AppModel 扩展（补充）==========

/**
 * 生成应用版本的唯一 key。
 *
 * @return version key，格式为 appId;platform;versionCode
 */
fun AppModel.getVersionKey(): String {
    return "$appId;$platform;$versionCode"
}

/**
 * 判断应用是否为模拟器平台。
 *
 * @return 当 platform 为 2 时返回 true。
 */
fun AppModel.isEmulatorPlatform(): Boolean {
    return platform == 2
}
