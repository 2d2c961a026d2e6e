/*
 * Prepares and starts a split-APK install. install first abandons every PackageInstaller session
 * that is visible to the app, and only then opens the install screen.
 */
package com.norvinor.sai

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SAIHelper {
    companion object {
        /**
         * 清空旧session
         */
        suspend fun clearOldSession(context: Context) {
            // Session cleanup runs on the IO dispatcher, so callers on the main thread do not
            // block on it.
            withContext(Dispatchers.IO) {
                if (Build.VERSION.SDK_INT >= 21) {
                    val installer = context.packageManager.packageInstaller
                    val list = installer.allSessions
                    for (info in list) {
                        try {
                            // A failed abandon is logged, and the loop moves on to the remaining
                            // sessions.
                            installer.abandonSession(info.sessionId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        /**
         * 开始安装
         */
        @SuppressLint("NewApi")
        suspend fun install(context: Context, directory: File, needDelete: Boolean) {
            withContext(Dispatchers.Main) {
                // This suspends until cleanup finishes on IO. The activity therefore starts after
                // the old sessions are gone.
                clearOldSession(context)
                SAIInstallActivity.startActivity(context, directory, needDelete)
            }
        }
    }
}
