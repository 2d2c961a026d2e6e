/*
 * Checks the storage and install-packages permissions, plus Android/data folder access on Android
 * R and later when a data package is involved, and suspends the caller until they are granted or
 * the dialog goes away. checkPermission runs on the main thread and calls the callback straight
 * away when nothing is missing; otherwise awaitDialog shows this fragment and resumes with the
 * boolean passed to onResult. Inside the dialog the positive button drives applyPermission, which
 * first requests the runtime permissions and then opens the folder picker. checkGranted runs after
 * each grant and on every resume, and closes the dialog with true once nothing is missing;
 * onDismiss reports false if no result has been sent yet.
 */
package com.norvinor.market.main.ui.permission

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.storage.FileHelper
import com.norvinor.core.utils.storage.PermissionHelper
import com.norvinor.gamebox.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume

/**
 * 安装权限弹窗
 *
 * Lists the permissions a download/install still lacks (storage, installing apps and, for data
 * packages, the Android/data folder) and asks for them one after another. It closes itself once
 * everything is granted; cancelling it reports that nothing was granted.
 */
class InstallPermissionDialogFragment : DialogFragment(), OnPermissionCallback {

    /**
     * Set only by awaitDialog; finish clears it before calling it and cancellation clears it too,
     * so the waiting caller is resumed at most once.
     */
    private var onResult: ((Boolean) -> Unit)? = null

    /**
     * False when no arguments were set.
     */
    private val needDataPermission: Boolean
        get() = arguments?.getBoolean(KEY_NEED_DATA) == true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each missing permission becomes one line "title：description"; the text is built once,
        // when the dialog is created.
        val message = missingPermissions(requireContext(), needDataPermission).joinToString("\n") {
            getString(it.first) + "：" + getString(it.second)
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .apply {
                // The button asks for the next missing permission; the dialog stays open meanwhile.
                setOnShowListener {
                    // Replacing the listener after show stops AlertDialog's own dismiss on click;
                    // the negative button keeps its default, so cancel dismisses and reports false
                    // through onDismiss.
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { applyPermission() }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Grants made on a settings page do not come back through a callback.
        checkGranted()
    }

    private fun applyPermission() {
        // Does nothing once the fragment is detached.
        val activity = activity ?: return
        val runtime = runtimePermissions()
        // Storage and installing apps are requested together; the folder picker comes only after
        // both are granted.
        if (!XXPermissions.isGranted(activity, runtime)) {
            XXPermissions.with(activity).permission(runtime).request(this)
            return
        }
        // Below Android R createDataAccessIntent gives null, so no picker opens.
        if (needDataPermission && !PermissionHelper.hasFolderAccess(activity, "data")) {
            createDataAccessIntent()?.let { intent ->
                ActivityMessenger.startActivityForResult(activity, intent) { resultCode, data ->
                    onDataAccessResult(activity, resultCode, data)
                    // Runs after the picker result is saved, so the new folder access is counted
                    // and the dialog can close with true.
                    checkGranted()
                }
            }
        }
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // When every requested permission was granted but something is still missing (the data
        // folder), the next step starts at once; a partial grant waits for the next button press.
        if (!checkGranted() && all) {
            applyPermission()
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // The system will not ask again, so its settings page is the only place left.
        if (never) {
            // Opens the system settings page; a grant made there is picked up by onResume calling
            // checkGranted.
            XXPermissions.startPermissionActivity(requireContext(), permissions)
        }
    }

    private fun checkGranted(): Boolean {
        // A detached fragment reports false.
        val context = context ?: return false
        val granted = missingPermissions(context, needDataPermission).isEmpty()
        if (granted && onResult != null) {
            // finish(true) comes before the dismiss, so onDismiss's finish(false) finds onResult
            // already null and sends nothing.
            finish(true)
            dismissAllowingStateLoss()
        }
        return granted
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        finish(false)
    }

    private fun finish(granted: Boolean) {
        // Taking and clearing the callback before calling it keeps a second result from reaching
        // the caller.
        val result = onResult ?: return
        onResult = null
        result(granted)
    }

    companion object {
        private const val KEY_NEED_DATA = "need_data_permission"
        private const val TAG = "InstallPermissionDialogFragment"

        /**
         * The storage group plus REQUEST_INSTALL_PACKAGES, asked for in a single request.
         */
        private fun runtimePermissions(): List<String> =
            Permission.Group.STORAGE.asList() + Permission.REQUEST_INSTALL_PACKAGES

        /**
         * Title and description of every permission not yet granted.
         */
        private fun missingPermissions(context: Context, needData: Boolean): List<Pair<Int, Int>> {
            // Entries are added in the order storage, installing apps, data folder, which is also
            // the order of the dialog's lines.
            val missing = ArrayList<Pair<Int, Int>>()
            if (!XXPermissions.isGranted(context, Permission.Group.STORAGE.asList())) {
                missing.add(R.string.permission_storage_title to R.string.permission_storage_desc)
            }
            if (!XXPermissions.isGranted(context, Permission.REQUEST_INSTALL_PACKAGES)) {
                missing.add(R.string.permission_install_title to R.string.permission_install_desc)
            }
            // The data folder only counts on Android R and later; before R a data task needs only
            // the first two permissions.
            if (needData && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !PermissionHelper.hasFolderAccess(context, "data")
            ) {
                missing.add(R.string.permission_data_file_title to R.string.permission_data_file_desc)
            }
            return missing
        }

        /**
         * 检测安装权限，已具备或用户授权后在主线程执行[callback]；用户取消则不执行。
         * [startDownloadTime] only names the request; the check does not depend on it.
         */
        @JvmStatic
        suspend fun checkInstallPermission(
            activity: Context,
            platformId: Int,
            startDownloadTime: String?,
            callback: suspend CoroutineScope.() -> Unit
        ) {
            // platformId and startDownloadTime are not passed on; the data folder is not required
            // here.
            checkPermission(activity, false, callback)
        }

        /**
         * 同[checkInstallPermission]，用于需要解压数据包的任务：还要求 Android/data 目录的访问权限。
         */
        @JvmStatic
        suspend fun show(
            activity: Context,
            platformId: Int,
            startDownloadTime: String?,
            callback: suspend () -> Unit
        ) {
            // Wraps the plain suspend callback so it fits the CoroutineScope receiver that
            // checkPermission takes.
            checkPermission(activity, true) { callback() }
        }

        private suspend fun checkPermission(
            context: Context,
            needData: Boolean,
            callback: suspend CoroutineScope.() -> Unit
        ) {
            // The check, the dialog and the callback all run on the main thread.
            withContext(Dispatchers.Main) {
                // The dialog is shown only when something is missing, and the callback runs only
                // if nothing is missing or the dialog ends with true.
                if (missingPermissions(context, needData).isEmpty() || awaitDialog(context, needData)) {
                    callback()
                }
            }
        }

        private suspend fun awaitDialog(context: Context, needData: Boolean): Boolean {
            // With no activity found for the context the result is false and the callback is
            // skipped.
            val activity = ActivityUtils.findActivity(context) ?: return false
            return suspendCancellableCoroutine { continuation ->
                val dialog = InstallPermissionDialogFragment()
                dialog.arguments = Bundle().apply { putBoolean(KEY_NEED_DATA, needData) }
                // A result that arrives after the coroutine stopped being active is dropped.
                dialog.onResult = { granted -> if (continuation.isActive) continuation.resume(granted) }
                // Cancellation only detaches the callback; the dialog stays on screen.
                continuation.invokeOnCancellation { dialog.onResult = null }
                dialog.show(activity.supportFragmentManager, TAG)
            }
        }

        /**
         * The folder picker opened at Android/data (Android R and later), null before R.
         */
        @JvmStatic
        fun createDataAccessIntent(): Intent? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return null
            }
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // The picker's grant covers reading, writing, keeping the grant across restarts and
            // every document under the chosen tree.
            intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
            // The picker opens at the Android/data folder under the storage root.
            intent.putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                FileHelper.toDocumentUri(File(FileHelper.storageRootPath, "Android/data"))
            )
            return intent
        }

        /**
         * Keeps the folder grant the picker returned, so later data-package work can use it.
         */
        @JvmStatic
        fun onDataAccessResult(activity: FragmentActivity, resultCode: Int, data: Intent?) {
            val uri = data?.data
            // A cancelled picker or a result without a URI saves nothing.
            if (resultCode != Activity.RESULT_OK || uri == null) {
                return
            }
            // Nothing is saved when the URI cannot be turned into a document file.
            FileHelper.toDocumentFile(uri)?.let { FileHelper.saveTreeUri(it, uri) }
        }
    }
}
