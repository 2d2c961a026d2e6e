/*
 * Shows a confirm dialog built from the ad entity, with three choices: open the ad target,
 * continue the download, or postpone the ad for a week. Button labels for the last two come from
 * string resources, read through the receiver scope.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.market.data.entity.EmuDownloadAdEntity
import com.norvinor.market.util.android.NormalUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 显示模拟器游戏下载广告对话框
 */
internal suspend fun CoroutineScope.showEmuGameDownloadAd(
    activity: AppCompatActivity,
    entity: EmuDownloadAdEntity, context: Context, nextDoing: suspend CoroutineScope.() -> Unit
) {
    // nextDoing does not run here; it runs only if the continue-download action fires.
    NormalUtil.showConfirmDialog(
        activity,
        entity.explain,
        entity.btnTxt,
        EmuDownloadAdClickAction(entity, activity, context),
        getStringSafe(
            this,
            com.norvinor.gamebox.R.string.emu_continue_download
        ),
        ShowEmuContinueDownloadAction(activity, nextDoing),
        false,
        false,
        getStringSafe(
            this,
            com.norvinor.gamebox.R.string.emu_not_show_this_week
        ),
        NotShowEmuThisWeekAction
    )
}
