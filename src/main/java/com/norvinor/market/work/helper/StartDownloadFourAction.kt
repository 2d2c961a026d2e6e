/*
 * Picks entry `which` from two lists that share the same indexes: a name list and a URL list. The
 * name decides whether the URL opens in a browser or goes on to startDownloadFive. `which` must be
 * a valid index in both lists.
 */
package com.norvinor.market.work.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * startDownload 第四段：
 * 按名称判断 → 在主线程打开浏览器 / 进入 startDownloadFive
 */
internal class StartDownloadFourAction(
    private val nameList: List<String?>,
    private val which: Int,
    private val context: Context,
    private val appModel: AppModel,
    private val oldVersionAppModel: AppModel?,
    private val urlList: List<String?>
) {
    suspend operator fun invoke() {
            if (DownloadLinkParser.isBrowserDownload(nameList[which])) {
                // startActivity runs on the Main dispatcher. The else branch keeps the caller's
                // context.
                withContext(Dispatchers.Main) {
                    val uri = Uri.parse(
                        urlList[which]
                    )
                    // ACTION_VIEW with the DEFAULT and BROWSABLE categories lets a browser handle
                    // the parsed URL.
                    val it = Intent()
                    it.action = "android.intent.action.VIEW"
                    it.addCategory("android.intent.category.DEFAULT")
                    it.addCategory("android.intent.category.BROWSABLE")
                    it.data = uri
                    context.startActivity(it)
                }
            } else {
                // A null URL is passed on unchanged, because urlList holds nullable strings.
                val downloadUrl = urlList[which]
                DownloadProgressBarHelper.startDownloadFive(
                    context, appModel, oldVersionAppModel, downloadUrl,
                )
            }
    }
}
