/*
 * When signing finishes, shows a confirm dialog that gives the signed APK's absolute path.
 * Confirming installs that file through ApkInstaller using the application context, and the close
 * button is given a null listener.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import com.norvinor.market.util.android.ApkInstaller
import com.norvinor.market.util.android.NormalUtil
import java.io.File

class SignedApkInstallPrompt(
    private val context: Context
) : SignerDialogFragment.OnSignedListener {
    override fun onSigned(signedApkFile: File) {
        NormalUtil.showConfirmDialog(
            context,
            "签名提示",
            """签名已成功，安装包输出路径：${signedApkFile.absolutePath}。
                                    是否立即安装？""".trimMargin(),
            "立即安装",
            { ApkInstaller.install(context.applicationContext, signedApkFile.absolutePath) },
            "关闭弹框",
            null
        )
    }
}
