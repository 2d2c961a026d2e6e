/*
 * Starts a download of appModel, or of oldVersionAppModel where the helper uses it, from one of
 * several URLs. When urlList holds exactly one entry, that URL goes straight to
 * DownloadProgressBarHelper.startDownloadFive. Otherwise a dialog lists nameList, and a pick runs
 * StartDownloadFourAction on the IO dispatcher. nameList and urlList must line up by index,
 * because the chosen position indexes both.
 */
package com.norvinor.market.work.helper

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ui.widget.AlertDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class DownloadFourLauncher(

    private val urlList: List<String>,

    private val context: Context,

    private val appModel: AppModel,

    private val oldVersionAppModel: AppModel?,

    private val nameList: List<String>) {


    suspend operator fun invoke(): Unit = coroutineScope {
        // An empty urlList also takes this branch, not only lists of two or more entries.
        if (urlList.size != 1) { // 多个下载路径
            // The dialog needs the activity's FragmentManager, so if no activity is found behind
            // context, nothing is shown and the call returns.
            val activity: AppCompatActivity = ActivityUtils.findActivity(context)
                ?: return@coroutineScope
            val optionItems = nameList.toTypedArray()


            AlertDialogFragment.Builder(context)
                .setTitle("请选择下载方式")
                .setItems(optionItems, DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // which is a position in nameList and is used only if it is also a valid
                    // urlList index; with three names and two URLs, picking the third does
                    // nothing.
                    if (which in 0..urlList.size - 1) {
                        // Runs in the activity's lifecycleScope, so invoke has already returned by
                        // the time a pick arrives.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            StartDownloadFourAction(
                                nameList,
                                which,
                                context,
                                appModel,
                                oldVersionAppModel,
                                urlList
                            ).invoke()
                        }
                    }
                }).setCancelable(true)
                .setOutsideCancelable(true)
                .showDialog(activity.supportFragmentManager)
        } else {
            DownloadProgressBarHelper.startDownloadFive(
                context,
                appModel,
                oldVersionAppModel,
                urlList[0]
            )
        }
    }


}
