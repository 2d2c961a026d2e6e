/*
 * Guards downloads of games whose class type the emulator utility reports as MAME against
 * repeating a ROM already in the local download records. Skip paths call nextDoing in the given
 * scope. A match switches to the main dispatcher, shows a dialog and returns without waiting, and
 * confirming later runs nextDoing in the activity's lifecycleScope.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 提醒是否使用相同ROM
 *
 * 职责：检查是否已有相同ROM下载，如果有则显示确认弹窗
 *
 * @property context 上下文
 * @property appModel APP模型
 * @property nextDoing 下一个操作
 */
private class ShowSameRomDialogAction(
    private val context: Context,
    private val appModel: AppModel,
    private val nextDoing: suspend CoroutineScope.() -> Unit
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = ActivityUtils.findActivity(context)
        val isMame = EmulatorUtil.getInstance().isMameType(appModel.classType)

        // The dialog needs a host activity, so with no activity, or with a non-MAME type, the
        // check is skipped.
        if (activity == null || !isMame) {
            // 不满足显示条件，直接进入下一步
            nextDoing(scope)
            return
        }
        // 检查是否已有相同ROM下载（没有包名时不查询）
        val downTask = appModel.packageName?.let {
            // A null packageName leaves downTask null, which the next check treats the same as no
            // match.
            AppDataBase
                .getInstance()
                .appDao
                .queryRomDownloads(it)
        }

        if (downTask.isNullOrEmpty()) {
            // 没有相同ROM，直接进入下一步
            nextDoing(scope)
            return
        }

        // 有相同ROM，显示确认弹窗（在主线程）
        withContext(Dispatchers.Main) {
            showSameRomConfirmation(context,activity, downTask, nextDoing)
        }
    }
}

/** Names the downloads that already hold this ROM; "继续下载" goes on with nextDoing, "取消" stops. */
private fun showSameRomConfirmation(
    context: Context,
    activity: AppCompatActivity,
    downTask: List<DownloadWithAppAndVersion>,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    // Null app names become empty strings, so entries "A" and null give "A、".
    val names = downTask.joinToString("、") { it.appName.orEmpty() }
    // Cancel has no callback, so nextDoing never runs on that path.
    NormalUtil.showConfirmDialog(
        context, "提示", "已下载使用相同ROM的游戏：$names，是否继续下载？", "继续下载",
        { activity.lifecycleScope.launch { nextDoing() } }, "取消", null
    )
}
