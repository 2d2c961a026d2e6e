/*
 * Asks whether to go on installing when other downloads share the ROM's name. On confirm, it
 * deletes those downloads' files and database rows, tells the user, then runs nextDoing. Cancel
 * does nothing more.
 */
package com.norvinor.market.work.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 同名ROM弹框
 * @param context Context
 * @param activity AppCompatActivity
 * @param sameList Ref.ObjectRef<MutableList<DownloadWithAppAndVersion>>
 * @param nextDoing suspend CoroutineScope.() -> Unit
 */
internal suspend fun CoroutineScope.sameRomDialogCoroutine(
    context: Context,
    activity: AppCompatActivity,
    sameList: Ref.ObjectRef<MutableList<DownloadWithAppAndVersion>>,
    nextDoing: suspend CoroutineScope.() -> Unit
) {
    NormalUtil.showConfirmDialog(
        context,
        getStringSafe(R.string.emu_arcade_rom_name_exit_title),
        getStringSafe(R.string.emu_arcade_rom_name_exit_msg),
        getStringSafe(R.string.emu_continue_install),
        {
            // File deletion and database writes are blocking, so they run on the IO dispatcher in
            // the activity's lifecycleScope.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                //同名ROM时，删除上一个在下载的
                sameList.element?.forEach {
                    it.downloadPath?.let { FileUtils.deleteFile(it) }
                    it.unzipPath?.let { FileUtils.deleteFile(it) }
                    AppDataBase.getInstance().appDao.deleteDownload(it.downloadRowId)
                }

                // Toasts must be shown on the main thread.
                withContext(Dispatchers.Main){
                    //并提示
                    NormalUtil.showToast(context, "已为您删除被覆盖的其他游戏")
                }

                // This runs on the IO dispatcher only after every deletion and the toast are done,
                // so any UI work inside it must switch dispatchers.
                nextDoing()
            }
        }, getStringSafe(R.string.cancel), null, false, false
    )
}
