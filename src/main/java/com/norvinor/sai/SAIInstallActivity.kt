/*
 * Installs a set of split APK files from one folder through the platform PackageInstaller, showing
 * progress and any errors in a small activity. onCreate reads the folder passed by startActivity
 * and collects its .apk files on an IO coroutine. submitFile then registers SAIReceiver on a
 * worker thread, and install streams every file into one session and commits it. A timed wait
 * drives the horizontal bar until the receiver calls onInstalledSuccess or onInstalledFailure, or
 * until the wait runs out and a timeout is reported. installSucceeded and confirmationRequested
 * are shared between the receiver thread and the waiting coroutine.
 */
package com.norvinor.sai

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInstaller
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norvinor.gamebox.R

class SAIInstallActivity : AppCompatActivity() {

    internal var messageView: TextView? = null

    private var indeterminateBar: ProgressBar? = null

    internal var horizontalProgressBar: ProgressBar? = null

    private var waitJob: Job? = null

    private var packageInstaller: PackageInstaller? = null

    private var handler: Handler? = null

    private var receiver: SAIReceiver? = null

    /**
     * Null when the launching intent carries no folder extra; loadInstallPackage turns that into
     * an error dialog.
     */
    private val folderFileLazy = lazy {
        intent.getSerializableExtra("param.key.folder.file") as File?
    }
    private val needDeleteLazy = lazy {
        intent.getBooleanExtra("param.key.delete.file", false)
    }

    /**
     * Filled on an IO coroutine by loadInstallPackage, then read by install and updateProgress;
     * its size is the denominator of the "n/total" message.
     */
    internal val apkFiles = mutableListOf<File>()

    /**
     * Its looper runs the receiver's callbacks, so status broadcasts are not handled on the main
     * thread; it is started in submitFile.
     */
    private val workerThread = HandlerThread("Sai Worker")

    /**
     * Set by onInstalledSuccess and read at the end of startWaiting to suppress the timeout
     * dialog.
     */
    internal var installSucceeded = false

    /**
     * Set by the receiver once the system asks the user to confirm; the install then waits on the
     * user, and its outcome comes as a status broadcast.
     */
    internal var confirmationRequested = false

    /**
     * Runs on GlobalScope rather than lifecycleScope so deletion keeps going after finish()
     * destroys the activity; a file that fails to delete is logged and the rest are still tried.
     */
    private fun deleteApks() {
        GlobalScope.launch(Dispatchers.IO) {
            if(needDelete) {
                apkFiles.forEach {
                    try {
                        if(it.exists()) {
                            it.delete()
                        }
                    } catch(e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private val folderFile by folderFileLazy
    private val needDelete by needDeleteLazy

    /**
     * Reads a system property through reflection; any failure, including a missing class or
     * method, is logged and yields null.
     */
    @SuppressLint("PrivateApi")
    private fun getSystemProperty(key: String): String? {
        var retVal: String? = null
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val method = clz.getDeclaredMethod("get", String::class.java)
            retVal = method.invoke(null, key) as String
        } catch(e: Exception) {
            Log.w("SAIUtils", "Unable to use SystemProperties.get", e)
        }
        return retVal
    }

    @RequiresApi(21)
    private suspend fun install() {
        withContext(Dispatchers.IO) {
            updateProgress(0)
            val installer = packageInstaller
            if(installer == null) {
                showAlertDialog("获取安装程序失败", true)
                return@withContext
            }
            val session: PackageInstaller.Session
            try {
                val params = PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                params.setInstallLocation(0)
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params.setInstallReason(4)
                }
                val sessionId = installer.createSession(params)
                session = installer.openSession(sessionId)
            } catch(e: Exception) {
                e.printStackTrace()
                showAlertDialog("调起安装会话失败", true)
                return@withContext
            }
            // Closes the session; it is called after a write error and in the finally block that
            // follows commit.
            val installFailed = {
                session.close()
            }
            var totalLength = 0L
            // Each APK is written as its own entry named after the file, so files in the folder
            // with the same name as a session entry would clash.
            for((index, file) in apkFiles.withIndex()) {
                updateProgress(index)
                try {
                    val out = session.openWrite(file.name, 0, file.length())
                    val inp = FileInputStream(file)
                    StreamUtils.copyStream(inp, out)
                    session.fsync(out)
                    inp.close()
                    out.close()
                    totalLength += file.length()
                } catch(e: Exception) {
                    showAlertDialog("读取${file.name}文件出错，可能文件损坏，报错信息${e.message}", true)
                    installFailed()
                    return@withContext
                }
            }
            withContext(Dispatchers.Main) {
                messageView?.text = "文件加载完毕，等待系统安装"
            }
            try {
                // Uses the same action registered in submitFile, and setPackage limits delivery to
                // this app, so the status comes back to SAIReceiver.
                val intent = Intent("android.content.pm.extra.LEGACY_STATUS")
                intent.setPackage(packageName)
                // From Android S a PendingIntent must declare its mutability, and it has to be
                // mutable so the installer can add its status extras.
                val pendingFlags = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    0
                }
                session.commit(PendingIntent.getBroadcast(this@SAIInstallActivity, 0, intent, pendingFlags).intentSender)
                // Starts the wait only after commit has returned; if commit throws, the error
                // dialog is shown instead.
                startWaiting(totalLength)
            } catch(e: Exception) {
                showAlertDialog("调起系统安装会话失败，报错信息${e.message}", true)
            }finally {
                installFailed()
            }
        }
    }

    /**
     * True only when the property lookup returns a non-empty value; a failed lookup returns null
     * and counts as not MIUI.
     */
    private fun isMiui(): Boolean {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    /**
     * Each check that fails shows a dialog that finishes the activity, so submitFile runs only
     * with at least one APK on API 21 or higher.
     */
    private fun loadInstallPackage() {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { messageView?.text = "正在读取安装包信息，请稍候..." }
            val folder = folderFile
            if (folder == null || !folder.exists()) {
                showAlertDialog("文件夹${folder?.name ?: ""}不存在", true)
                return@launch
            }
            if (!folder.isDirectory) {
                showAlertDialog("请传入安装包所在的文件夹", true)
                return@launch
            }
            val listFiles = try { folder.listFiles() }catch (e: Exception) { null }
            if(listFiles.isNullOrEmpty()) {
                showAlertDialog("文件夹${folder.name ?: ""}不存在安装文件", true)
                return@launch
            }
            apkFiles.clear()
            listFiles.forEach {
                // Only direct children are scanned, and the extension test ignores case, so
                // "a.APK" is accepted.
                if(!it.isDirectory && it.absolutePath.lowercase().endsWith(".apk")) {
                    apkFiles.add(it)
                }
            }
            if(apkFiles.isEmpty()) {
                showAlertDialog("文件夹${folder.name ?: ""}不存在安装包文件", true)
                return@launch
            }
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                showAlertDialog("您当前的系统版本${Build.VERSION.RELEASE}，不支持拆包应用程序安装。", true)
                return@launch
            }
            submitFile()
        }
    }

    /**
     * Switches between the spinner, used while files load or a result is shown, and the
     * determinate bar used while waiting.
     */
    internal fun setIndeterminateMode(isIndeterminate: Boolean) {
        if(isIndeterminate) {
            indeterminateBar?.visibility = View.VISIBLE
            horizontalProgressBar?.visibility = View.GONE
        }else {
            indeterminateBar?.visibility = View.GONE
            horizontalProgressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so the button is the only way
     * on; when isNeedFinish is set it also ends the activity.
     */
    private suspend fun showAlertDialog(msg: String, isNeedFinish: Boolean) {
        withContext(Dispatchers.Main) {
            val dialog = AlertDialog.Builder(this@SAIInstallActivity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("知道了") { dialog, _ ->
                    dialog.dismiss()
                    if(isNeedFinish)
                        finish()
                }.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Cancels any earlier wait, then advances the bar once a second. For example, 62914560 bytes
     * gives maxTime 3, and the bar shows 0, 33, 66 and 100 before it stops.
     */
    private fun startWaiting(totalSize: Long) {
        waitJob?.cancel()
        waitJob = lifecycleScope.launch(Dispatchers.IO) {
            // Integer division; any total below 20971520 bytes gives 0.
            val maxTime = try {totalSize / 20971520}catch (e: Exception) { 20L }
            withContext(Dispatchers.Main) {
                setIndeterminateMode(false)
            }
            var currentTime = 0L
            while (currentTime <= maxTime) {
                //避免出问题
                val targetProgress = try {
                    (currentTime * 100 / maxTime).toInt()
                } catch (e: Exception) { 0 }

                withContext(Dispatchers.Main) {
                    horizontalProgressBar?.progress = targetProgress
                }
                delay(1000)
                // Leaves the loop right after the final tick, which shows 100.
                if (currentTime == maxTime) {
                    break
                }
                currentTime++
            }
            // Only reports a timeout if the receiver has flagged neither success nor a confirmation
            // the system is waiting on.
            if(!installSucceeded && !confirmationRequested) {
                this@SAIInstallActivity.onInstalledFailure("调起安装服务超时", "")
            }
        }
    }

    @RequiresApi(21)
    private suspend fun submitFile() {
        withContext(Dispatchers.IO) {
            packageInstaller = packageManager.packageInstaller
            receiver = SAIReceiver(this@SAIInstallActivity)
            workerThread.start()
            handler = Handler(workerThread.looper)
            // The confirmation wrapper reports a confirmation it cannot open on its own action.
            val filter = IntentFilter("android.content.pm.extra.LEGACY_STATUS")
            filter.addAction("com.norvinor.sai.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT")
            // From Tiramisu RECEIVER_NOT_EXPORTED stops other apps from sending these actions to
            // the receiver.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter,
                    null, handler, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(receiver, filter,
                    null, handler)
            }
        }
        install()
    }

    /**
     * The index is zero-based, so index 0 of 3 files shows "1/3"; install calls it once before the
     * loop and again for each file.
     */
    private suspend fun updateProgress(index: Int) {
        withContext(Dispatchers.Main) {
            val message = StringBuilder("正在写入安装包").append(index + 1).append("/").append(apkFiles.size)
            messageView?.text = message
        }
    }

    /**
     * Sets up the views and starts in spinner mode before loading begins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.BLACK
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        setContentView(R.layout.activity_s_a_i_install)
        messageView = findViewById(R.id.messageView)
        indeterminateBar = findViewById(R.id.progressBar)
        horizontalProgressBar = findViewById(R.id.progressBarHorizontal)
        setIndeterminateMode(true)
        loadInstallPackage()
    }

    /**
     * Cancels the waiting coroutine so a later timeout cannot open a second dialog; a null
     * parseError falls back to a default text, and on MIUI a hint is appended.
     */
    fun onInstalledFailure(parseError: String?, rawError: String?) {
        waitJob?.cancel()
        lifecycleScope.launch(Dispatchers.Main) {
            setIndeterminateMode(true)
            val miuiTips = if(isMiui()) "\nMIUI用户，请尝试前往开发者选项，关闭MIUI优化来修复未安装问题" else ""
            val msg = StringBuilder(parseError ?: "未知错误").append('\n').append(rawError ?: "")
                .append(miuiTips).toString()
            showAlertDialog(msg, true)
        }
    }

    /**
     * The flag is set before the coroutine launches, so a wait that ends at the same moment skips
     * the timeout report.
     */
    fun onInstalledSuccess() {
        installSucceeded = true
        lifecycleScope.launch(Dispatchers.Main) {
            setIndeterminateMode(true)
            Toast.makeText(this@SAIInstallActivity, "安装成功", Toast.LENGTH_SHORT).show()
            deleteApks()
            finish()
        }
    }

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context,
         * launch the installer.
         */
        fun startActivity(context: Context, folderFile: File, needDelete: Boolean) {
            val intent = Intent(context, SAIInstallActivity::class.java)
            intent.putExtra("param.key.folder.file", folderFile)
            intent.putExtra("param.key.delete.file", needDelete)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
