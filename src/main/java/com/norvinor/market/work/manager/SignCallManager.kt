/*
 * Signs downloaded APK files with a keystore copied out of the app's assets, and records the
 * result in the download table. startSigning cancels any earlier job for the same download row. It
 * then starts an IO coroutine that holds keyFileMutex while loadKeyFile rewrites the keystore into
 * the files directory and ApkSignerUtils writes a sibling "_signed_auto.apk". The outcome goes to
 * onSignSuccess or onSignFailed, which update only a row still in signing status, post events and
 * drop the signJobs entry. signWithUniversalKey runs the same load-and-sign under the same mutex
 * but reports only through its callback.
 */
package com.norvinor.market.work.manager

import android.content.Context
import android.util.Base64
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.http.TipException
import com.norvinor.core.kotlin.http.messageOrDefault
import com.norvinor.core.kotlin.http.sourceMessage
import com.norvinor.core.getScope
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.event.EventManager
import com.android.apksigner.ApkSignerUtils
import com.tencent.smtt.utils.Md5Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import status.UnzipStatus

/**
 * The private constructor means the lazily built instance is the only object, so every caller
 * shares signJobs and keyFileMutex.
 */
class SignCallManager private constructor() {

    companion object {
        val instance: SignCallManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SignCallManager()
        }
    }

    /**
     * Maps a download row id to its running sign job. startSigning replaces and cancels entries
     * from the caller's thread while IO coroutines remove them, hence the concurrent map.
     */
    private val signJobs: ConcurrentHashMap<Long, Job> = ConcurrentHashMap()

    /**
     * Both signing paths hold this around load-and-sign, because each load deletes and rewrites a
     * fixed keystore file. A kotlinx Mutex is not reentrant, so code inside the lock must not try
     * to take it again.
     */
    private val keyFileMutex = Mutex()

    /**
     * 将签名文件流写入目标文件，isXOR 为 true 时逐字节异或还原
     */
    @Throws(IOException::class)
    private fun writeKeyFile(inputStream: InputStream, targetFile: File, isXOR: Boolean) {
        var os: FileOutputStream? = null
        try {
            // Fails with TipException before any output stream exists, yet the finally block still
            // closes inputStream.
            if (!targetFile.exists() && !targetFile.createNewFile()) {
                throw TipException("无法生成签名文件")
            }
            os = FileOutputStream(targetFile)
            var data: Int
            val key = 0x24da92fe
            // Reads one byte at a time until read() returns -1. OutputStream.write(Int) keeps only
            // the low eight bits of each written value.
            while (inputStream.read().also { data = it } != -1) {
                if (isXOR) {
                    os.write(data xor key)
                } else {
                    os.write(data)
                }
            }
            os.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                // This method owns and closes the caller's stream, so callers must not reuse it.
                inputStream.close()
                os?.close()
            } catch (ee: IOException) {
                ee.printStackTrace()
            }
        }
    }

    /**
     * Runs on IO. The return@withContext exits for a missing or non-signing row leave the whole
     * block, so in those cases the signJobs entry is not removed. The removal runs after the
     * update, or after an exception in it.
     */
    private suspend fun onSignFailed(downloadRowId: Long, msg: String){
        withContext(Dispatchers.IO){
            try {
                val download = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
                if (download == null) return@withContext
                // Leaves a row alone once it has left signing status, so a late result does not
                // overwrite a newer state.
                if (!UnzipStatus.isSigning(download.unzipStatus)) {
                    //状态不合适重设置
                    return@withContext
                }
                // 180 is the value this class writes on failure; onSignSuccess writes 200.
                download.unzipStatus = 180
                AppDataBase.getInstance().appDao.refreshDownload(download)
                //发送通知
                EventManager.getInstance().sendToastEvent(msg)
            }catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                signJobs.remove(downloadRowId)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun onSignSuccess(downloadRowId: Long, sourceFile: File, targetFile: File, isByTouch: Boolean){
        withContext(Dispatchers.IO){
            try {
                val download = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
                if (download == null) return@withContext
                if (!UnzipStatus.isSigning(download.unzipStatus)) {
                    //状态不合适重设置
                    return@withContext
                }
                download.unzipStatus = 200
                // Replaced only when the path ends in "apk", case-insensitive. For example
                // "/d/game.APK" is replaced, while "/d/game.zip" is kept. unzipPath is set to the
                // signed file in both cases.
                if(download.downloadPath?.endsWith("apk", true) == true){
                    download.downloadPath = targetFile.absolutePath
                }
                download.unzipPath = targetFile.absolutePath
                AppDataBase.getInstance().appDao.refreshDownload(download)
                //发送通知
                EventManager.getInstance().sendToastEvent("签名成功，即刻为您安装")
                try {
                    // The unsigned source is deleted only after the row is saved, and a failed
                    // delete is ignored.
                    sourceFile.delete()
                }catch (e: Exception) {}
                // Action code 92 is used when isByTouch is true, otherwise 91; the row id is
                // passed as a string.
                EventManager.getInstance().sendActionEvent(if (isByTouch) 92 else 91,
                    downloadRowId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                signJobs.remove(downloadRowId)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null rather than throwing when the asset cannot be read. The universal key comes
     * from one fixed asset, and every other key is picked by package name.
     */
    private suspend fun readKeyInputStreamFromAsset(
        context: Context,
        packageName: String,
        isUsedUniversalKey: Boolean,
    ): InputStream? {
        return withContext(Dispatchers.IO) {
            if (isUsedUniversalKey) {
                try {
                    return@withContext ApkSignerUtils.readKeyStoreFromAsset(context, "Android.keystore")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext null
            } else {
                val mdPackageName = "com.norvinor.gamebox"
                val md5 = Md5Utils.getMD5(packageName)
                // The last two hex digits give 0..255 and "sum % 50 + 1" maps them to 1..50. For
                // example, an MD5 ending in "3c" gives 60, which becomes 11, so the key is
                // "com.norvinor.gamebox11".
                val sum = md5.substring(md5.length - 2).toInt(16)
                val key = "$mdPackageName${sum % 50 + 1}"
                // String.hashCode() can be negative, so the file name may start with "-", as in
                // "bin/-123.bin".
                val codeFileName =  "${key.hashCode()}.bin"
                try {
                    return@withContext ApkSignerUtils.readKeyStoreFromAsset(context, "bin/$codeFileName")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext null
            }
        }
    }

    /**
     * 加载签名文件，需要耗时操作
     * @return keyFile
     */
    suspend fun loadKeyFile(packageName: String, isUsedUniversalKey: Boolean, onError: (String) -> Unit): File? {
        val context = AppContext.getAppContext()
        // Each key type has its own file name, so the two kinds of key never overwrite each
        // other's file.
        val keyFileName = if (isUsedUniversalKey) "aiwu_sign.keystore" else "aiwu_sign.jks"
        val keyFile =try {
            File(context.filesDir, keyFileName)
        }catch (e: Exception){
            null
        }
        if (keyFile == null) {
            onError("签名文件加载失败")
            return null
        }
        // An old copy is deleted first, so the returned file always holds freshly copied asset
        // content.
        if (keyFile.exists()) {
            keyFile.delete()
        }
        val inputStream = readKeyInputStreamFromAsset(context, packageName, isUsedUniversalKey)
        if (inputStream == null) {
            onError("签名文件读取失败")
            return null
        }
        try {
            // The XOR transform is applied only to the per-package keys; the universal keystore is
            // copied as is.
            writeKeyFile(inputStream, keyFile,!isUsedUniversalKey)
            return keyFile
        }catch (e: Exception) {
            onError(e.messageOrDefault("校验签名文件失败"))
            return null
        }
    }

    /**
     * Decoded from Base64 as UTF-8 on every access. It is passed together with keyAlias to both
     * ApkSignerUtils.sign calls.
     */
    private val keyPassword: String
        get() = String(Base64.decode("NjQ0NTU2OQ==", Base64.DEFAULT), Charsets.UTF_8)

    private val keyAlias: String
        get() = String(Base64.decode("YW5kcm9pZC5rZXlzdG9yZQ==", Base64.DEFAULT), Charsets.UTF_8)

    /**
     * 用通用签名签出 [originFile]，输出到同目录的 *_signed.apk（需要耗时操作）
     * @return 签名后的文件，失败时为 null（原因交给 onError）
     */
    suspend fun signWithUniversalKey(originFile: File, onError: (String) -> Unit): File? {
        // withLock is inline, so each return null below leaves signWithUniversalKey directly, and
        // the lock is still released.
        return keyFileMutex.withLock {
        var error: String? = null
        // The package name is empty because the universal branch never reads it.
        val keyFile = loadKeyFile("", true) { error = it }
        if (keyFile == null || !keyFile.exists()) {
            onError(error ?: "获取签名文件失败")
            return null
        }
        val outDir = originFile.parentFile
        if (outDir == null) {
            onError("生成签名目录失败")
            return null
        }
        // For example, "game.apk" gives "game_signed.apk" in the same directory.
        val signFile = File(outDir, "${originFile.nameWithoutExtension}_signed.apk")
        return try {
            ApkSignerUtils.sign(originFile, signFile, keyFile, keyPassword, keyAlias)
            signFile
        } catch (e: Exception) {
            e.printStackTrace()
            onError("签名应用失败：${e.sourceMessage()}")
            null
        }
        }
    }

    /**
     * 正式执行签名
     */
    fun startSigning(downloadTask: DownloadWithAppAndVersion, isByTouch: Boolean){
        val downloadRowId = downloadTask.downloadRowId
        try {
            // Cancellation is cooperative: a job already inside ApkSignerUtils.sign may still run
            // on to its result.
            signJobs[downloadRowId]?.cancel()
        }catch (e: Exception) {
            e.printStackTrace()
        }
        val job = getScope().launch(Dispatchers.IO) {
            keyFileMutex.withLock {

            val unzipPath = downloadTask.unzipPath
            val originFile = try {
                unzipPath?.let { File(it) }
            }catch (e: Exception){
                null
            }
            if (originFile == null) {
                onSignFailed(downloadRowId, "apk文件不存在")
                // Leaving the launch block from inside withLock still releases the mutex.
                return@launch
            }
            if(!originFile.name.endsWith(".apk", true)) {
                onSignFailed(downloadRowId, "文件后缀不是APK")
                return@launch
            }
            //加载签名文件
            var error: String? = null
            // With true, the package name does not affect which key is used.
            val keyFile = loadKeyFile(downloadTask.packageName?:"", true){ error = it }
            if (keyFile == null || !keyFile.exists()) {
                onSignFailed(downloadRowId, error?:"获取签名文件失败")
                return@launch
            }
            val password = keyPassword
            val alias = keyAlias
            val outDir = originFile.parentFile
            if(outDir == null){
                onSignFailed(downloadRowId, "生成签名目录失败")
                return@launch
            }
            // The "_auto" suffix keeps this output apart from signWithUniversalKey's
            // "game_signed.apk".
            val outputApkPath ="${originFile.nameWithoutExtension}_signed_auto.apk"
            val signFile = try {
                File(outDir, outputApkPath)
            }catch (e: Exception){
                onSignFailed(downloadRowId, "生成签名应用安装包失败")
                return@launch
            }
            try {
                ApkSignerUtils.sign(originFile, signFile, keyFile, password, alias)
                //签名成功
                onSignSuccess(downloadRowId, originFile, signFile, isByTouch)
            }catch (e: Exception){
                e.printStackTrace()
                onSignFailed(downloadRowId, "签名应用失败：${e.sourceMessage()}")
            }
            }
        }
        // The job is stored after launch, so it may already be running, or even finished, by the
        // time it is registered here.
        signJobs[downloadRowId] = job
    }

}
