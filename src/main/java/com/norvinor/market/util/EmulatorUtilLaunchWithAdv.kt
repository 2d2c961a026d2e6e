/*
 * Launches a market game's emulator: it records the launch, looks up the game by the intent's id,
 * and hands PC cloud games to AppCallManager or starts the emulator's entry activity with user and
 * market extras attached.
 */
package com.norvinor.market.util

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.AppEntity
import com.norvinor.market.work.manager.AppCallManager

/**
* 启动模拟器，PC 云游戏类型交由 AppCallManager 处理。
*/
internal suspend fun launchWithAdvTask(
intent: Intent,
context: Context,
packageName: String,
util: EmulatorUtil
) {
// A missing extra gives 0, which both database calls below still use.
val gameId = intent.getLongExtra("extraMarketAppId", 0L)
AppDataBase.getInstance().appLaunchDao.updateLaunch(gameId, 2)
val app: AppEntity? = AppDataBase.getInstance().appDao.findApp(gameId, 2)
if (app != null && app.classType == EmulatorUtil.EmuType.PC_CLOUD.emuType) {
// If no activity can be found from the context, the launch ends silently.
val activity: AppCompatActivity = ActivityUtils.findActivity(context) ?: return
AppCallManager.instance.launchApp(activity, packageName)
} else {
val emuIntent = util.buildEntryIntent(packageName)
emuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
emuIntent.putExtra("extraMarketAction", 0)
val launchIntent = with(util) { emuIntent.attachUserExtras() }
util.copyMarketExtras(intent, launchIntent)
context.startActivity(launchIntent)
}
}
