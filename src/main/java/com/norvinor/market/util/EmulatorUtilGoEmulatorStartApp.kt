package com.norvinor.market.util

import android.content.Context
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
* 校验与启动模拟器
*
* @param isCheckFileExist 是否检查文件存在
* @param filePath 文件路径
* @param packageName 模拟器包名
* @param context 上下文
* @param util 工具类实例
* @param classType 模拟器类型
* @param downloadTask 下载任务信息
* @param gameId 游戏ID
*/
internal suspend fun goEmulatorStartAppTask(
isCheckFileExist: Boolean,
filePath: String,
packageName: String,
context: Context,
util: EmulatorUtil,
classType: Int,
downloadTask: DownloadWithAppAndVersion?,
gameId: Long
) {
// When the check is on, a path that cannot be turned into a File counts the same as a missing
// file.
if (isCheckFileExist) {
val file = try {
File(filePath)
} catch (e: Exception) {
e.printStackTrace()
null
}
if (file == null || !file.exists()) {
withContext(Dispatchers.Main) {
showEmulatorNotFound(context)
}
return
}
}
// An empty package name stops here, before any launch is attempted.
if (packageName.isEmpty()) {
withContext(Dispatchers.Main) {
showEmulatorNotInstalled(context)
}
return
}
// The launch runs on the main thread, like the error messages above.
withContext(Dispatchers.Main) {
// As in the launch-record intent, the game's package name is sent as rom_name.
util.launchEmulator(
context,
classType,
packageName,
filePath,
downloadTask?.appName ?: "",
downloadTask?.appId ?: 0L,
gameId,
downloadTask?.packageName
)
}
}
