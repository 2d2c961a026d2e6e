package com.norvinor.market.event

import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.util.android.NormalUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showFileSizeWarningDialog(
    activity: AppCompatActivity,
    downloadRowId: Long,
    isZeroSize: Boolean
) {
    // SizeWarningDialogAction receives this holder itself, so it reads the record through app.element.
    val app = Ref.ObjectRef<DownloadWithAppAndVersion?>()
    // Look up the app record for the download row off the main thread
    withContext(Dispatchers.IO) {
        app.element = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
    }
    // With no app record for this download row, only a toast appears and the dialog never opens.
    if (app.element == null) {
        NormalUtil.showToast(activity, "应用记录未查询到")
        return
    }
    NormalDialog.show(
        activity,
        EventViewModel.SizeWarningDialogConfig,
        EventViewModel.SizeWarningDialogAction(app, isZeroSize, activity)
    )

}
