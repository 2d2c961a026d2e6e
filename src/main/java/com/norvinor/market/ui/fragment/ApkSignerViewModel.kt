/*
 * Holds the APK chosen for re-signing and runs both the check and the signing off the main thread.
 * loadFileInfo comes first: it stores the file in fileLiveData only when checkApkFile reports no
 * error. startSign then signs just that stored file and reports the result through the caller's
 * callbacks after returning to the main thread.
 */
package com.norvinor.market.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinor.core.AppContext
import com.norvinor.market.work.manager.SignCallManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 签名弹框的 ViewModel：读取选中的 APK 文件，并用通用签名重新签名
 */
class ApkSignerViewModel : ViewModel() {

    // The selected APK; null when nothing valid is selected.
    private val fileLiveData = MutableLiveData<File?>()

    fun getFileLiveData(): LiveData<File?> = fileLiveData

    /**
     * 读取选中文件的信息，是可解析的 APK 才会被选中，否则清空选择
     */
    fun loadFileInfo(path: String?, onStart: () -> Unit, onFinish: (Boolean, String?) -> Unit) {
        onStart()
        viewModelScope.launch {
            // A null or blank path becomes null, which the check reports as a missing path.
            val file = path?.takeIf { it.isNotBlank() }?.let { File(it) }
            // The checks run in order and stop at the first failure: a path is present, the file
            // exists, the name ends in .apk in any case, and the package manager can parse the
            // archive.
            val error = withContext(Dispatchers.IO) { checkApkFile(file) }
            // A failed check clears any earlier selection instead of keeping it.
            fileLiveData.value = if (error == null) file else null
            onFinish(error == null, error)
        }
    }

    private fun checkApkFile(file: File?): String? {
        if (file == null) return "未获取到文件路径"
        if (!file.isFile) return "apk文件不存在"
        if (!file.name.endsWith(".apk", true)) return "文件后缀不是APK"
        val info = AppContext.getAppContext().packageManager.getPackageArchiveInfo(file.absolutePath, 0)
        return if (info == null) "无法解析该APK文件" else null
    }

    /**
     * 签名选中的 APK；onFinish 收到提示消息和签名后的文件（失败时为 null）
     */
    fun startSign(onStart: (String) -> Unit, onFinish: (String?, File?) -> Unit) {
        val file = fileLiveData.value
        if (file == null) {
            onFinish("请先选择APK文件", null)
            return
        }
        onStart("正在签名中...")
        viewModelScope.launch {
            var error: String? = null
            // The signer reports a failure message through the lambda. error is written inside the
            // IO block and read only after that block returns.
            val signedFile = withContext(Dispatchers.IO) {
                SignCallManager.instance.signWithUniversalKey(file) { error = it }
            }
            // A signed file means success. Otherwise the signer's message is shown, or a fallback
            // when the signer gave none.
            onFinish(if (signedFile != null) "签名成功" else error ?: "签名应用失败", signedFile)
        }
    }
}
