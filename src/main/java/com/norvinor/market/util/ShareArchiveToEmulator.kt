/*
 * Decides whether and how a game save archive can be handed to a local emulator, running checks in
 * order and stopping at the first one that fails with a hint shown on the main thread. It reads
 * the game's emulator download record and the emulator package names for its class type, then
 * picks the bound emulator or an installed fallback and compares the archive version with that
 * emulator's archive code. If the installed emulator is new enough, the archive is exported
 * directly; otherwise a download manager dialog opens. A confirm dialog comes first if the
 * required emulator version has no download record. Database and preference reads stay on the
 * caller's dispatcher, and only UI calls switch to Dispatchers.Main.
 */
package com.norvinor.market.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.EmulatorSharePreference
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Nothing is returned; every path ends in exactly one UI action, and each early return skips all
 * later checks.
 */
internal suspend fun EmulatorUtil.shareArchiveToEmulator(
    archiveEntity: GameArchiveEntity?,
    context: Context,
    downloadButton: ProgressBar?,
    fragmentManager: FragmentManager
) {
    // 存档实体为空，提示
    if (archiveEntity == null) {
        withContext(Dispatchers.Main) {
            showEmulatorShareArchiveLost(context)
        }
        return
    }
    // 通过游戏id查找游戏模拟器
    val gameEmulatorEntity =
        AppDataBase.getInstance().appDao.findDownload(archiveEntity.gameId, 2, 0)
    // 下载状态 200 表示已下载完成
    if (gameEmulatorEntity == null || gameEmulatorEntity.downloadStatus != 200) {
        withContext(Dispatchers.Main) {
            // The action object is invoked with the Main CoroutineScope of withContext as its
            // argument, as are the other hint actions below.
            CheckDownloadButtonAction(downloadButton, context)(this)
        }
        return
    }
    val classType = gameEmulatorEntity.classType
    // 获取满足classType的所有模拟器packageNames
    var packageNames = EmulatorSharePreference.getEmulatorPackageNames(classType)
    // An empty list is treated the same as a missing one.
    if (packageNames == null || packageNames.isEmpty()) {
        withContext(Dispatchers.Main) {
            ShowEmulatorNeededHintOne(context)(this)
        }
        return
    }
    // 获取游戏详情绑定的模拟器packageName
    val emulatorPackageName = getEmulatorPackageName(classType)
    // A negative value means no usable bound emulator.
    val versionCode = emulatorPackageName.getPackageVersion().first
    // 绑定的版本号小于0，且只有一个模拟器，提示
    if (versionCode < 0 && packageNames.size == 1) {
        withContext(Dispatchers.Main) {
            ShowEmulatorNeededHintTwo(context)(this)
        }
        return
    }

    // 存在绑定了的模拟器，直接使用，不存在，使用列表中其他版本号有效的模拟器
    var emulatorVersion = 0L
    // The loop does not break, so the last valid non-bound package wins, not the newest: for [a,
    // b, c] with bound a invalid, b at 7 and c at 5, c is chosen with version 5.
    val packageName = if (versionCode < 0) {
        var name: String? = null
        for (element in packageNames) {
            if (element != emulatorPackageName) {
                val version = element.getPackageVersion().first
                if (version >= 0) {
                    emulatorVersion = version
                    name = element
                }
            }
        }
        name
    } else {
        emulatorVersion = versionCode
        emulatorPackageName
    }
    // The result is null when every other package has a negative version.
    if (packageName.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            ShowEmulatorNeededHintThree(context)(this)
        }
        return
    }
    val archiveCode =
        EmulatorSharePreference.getEmulatorArchiveCode(packageName, emulatorVersion)
    // 本地模拟器与游戏存档版本不一致，提示
    if (archiveEntity.archiveVersionCode != archiveCode) {
        withContext(Dispatchers.Main) {
            ShowArchiveVersionMismatchAction(archiveEntity, archiveCode, context)(this)
        }
        return
    }
    // 对应存档对应最新的模拟器版本号
    val emulatorSimulatorEntity =
        EmulatorSharePreference.getEmulatorByArchiveVersion(classType, archiveCode)
    // 没有对应的模拟器记录，或本地模拟器版本不低于所需版本
    if (emulatorSimulatorEntity == null || emulatorVersion >= emulatorSimulatorEntity.versionCode) {
        withContext(Dispatchers.Main) {
            exportDownloadArchive(
                context,
                packageName,
                archiveEntity,
                gameEmulatorEntity.unzipPath ?: gameEmulatorEntity.downloadPath
            )
        }
        return
    }
    // The model describes the required emulator version, and its appId, platform and versionCode
    // key the download lookup below.
    val appModel = AppModel()
    appModel.parseFromEmuSimulator(emulatorSimulatorEntity)
    // 数据库查询所需版本模拟器的下载记录，不存在就提示用户更新
    val downloadInfo =
        AppDataBase.getInstance().appDao.findDownload(
            appModel.appId,
            appModel.platform,
            appModel.versionCode
        )
    if (downloadInfo == null) {
        withContext(Dispatchers.Main) {
            // Choosing the second button does nothing, because its callback is null.
            NormalUtil.showConfirmDialog(
                context,
                "温馨提醒",
                "需要更新模拟器才能使用该存档，是否马上更新？", "立即更新",
                {
                    showDownloadManagerDialog(
                        fragmentManager,
                        context,
                        packageName,
                        archiveEntity,
                        gameEmulatorEntity,
                        appModel
                    )
                }, "暂不更新", null
            )
        }
    } else {
        withContext(Dispatchers.Main) {
            // A download record exists, so the dialog opens without asking.
            showDownloadManagerDialog(
                fragmentManager,
                context,
                packageName,
                archiveEntity,
                gameEmulatorEntity,
                appModel
            )
        }
    }
}
