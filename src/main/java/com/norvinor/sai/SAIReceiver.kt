/*
 * Turns package installer status broadcasts into callbacks on an install screen that is held
 * weakly. On success it calls onInstalledSuccess. On pending user action it flags the screen and
 * opens ConfirmationIntentWrapperActivity2 with the session id and confirmation intent. Any other
 * status becomes a readable failure message built from the status code, the legacy code and the
 * status message.
 */
package com.norvinor.sai

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.norvinor.gamebox.R
import java.lang.ref.WeakReference

/**
 * @Description 安装广播
 */
class SAIReceiver(saiInstallActivity: SAIInstallActivity) : BroadcastReceiver() {
    /**
     * The reference is weak so the receiver does not keep a closed screen alive. If the screen has
     * been collected, results are logged but dropped.
     */
    private val activityRef: WeakReference<SAIInstallActivity> = WeakReference(saiInstallActivity)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getStatusMessage(intent: Intent): String? {
        return intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
    }

    /**
     * Checks enum values in declaration order. The first value that matches either the legacy code
     * or a status-message prefix wins, so an earlier prefix match beats a later exact code match.
     * UNKNOWN is returned when nothing matches.
     */
    private fun mapToInstallerError(
        legacyErrorCode: Int,
        statusMessage: String?,
    ): AndroidPackageInstallerError {
        for (error in AndroidPackageInstallerError.values()) {
            if (error.legacyCode() == legacyErrorCode) {
                return error
            }
            if (statusMessage!=null && statusMessage.startsWith(error.error)) {
                return error
            }
        }
        return AndroidPackageInstallerError.UNKNOWN
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // -999 matches neither success nor pending. A null context or intent, or an API level
        // below 21, therefore lands in the failure branch.
        var status = -999
        if (context != null && intent != null && Build.VERSION.SDK_INT >= 21) {
            status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, status)
        }
        when (status) {
            PackageInstaller.STATUS_SUCCESS -> {
                Log.d("SAIReceiver", "Installation succeed")
                val activity = activityRef.get()
                activity?.onInstalledSuccess()
            }
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                Log.d("SAIReceiver", "Requesting user confirmation for installation")
                // The install now waits on the user, so the install screen's timeout no longer
                // applies.
                activityRef.get()?.confirmationRequested = true
                // The intent cannot be null here, because status only leaves -999 when the intent
                // was non-null.
                val confirmationIntent: Intent? =
                    intent!!.getParcelableExtra(Intent.EXTRA_INTENT)
                if (Build.VERSION.SDK_INT >= 21) {
                    ConfirmationIntentWrapperActivity2.launch(
                        context!!,
                        intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1),
                        confirmationIntent
                    )
                }
            }
            else -> {

                Log.d("SAIReceiver", "Installation failed")
                val activity = activityRef.get()
                if (activity != null && Build.VERSION.SDK_INT >= 21) {
                    // A null intent is replaced by an empty one, so every extra lookup in the
                    // helpers returns its default.
                    activity.onInstalledFailure(getFailureMessage(activity,intent?: Intent()), getStatusMessage(intent?: Intent()))
                }
            }
        }
    }

    private fun getAppLabel(context: Context, packageName: String?): String? {
        var label: String? = null
        try {
            val packageManager = context.packageManager
            // A missing package or a failed lookup throws. The exception is swallowed and the
            // method returns null.
            val applicationInfo = packageManager.getApplicationInfo(packageName!!, 0)
            label = packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (ignored: Exception) {
        }
        return label
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getFailureMessage(context: Context, intent: Intent): String {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999)
        val blockingPackage = intent.getStringExtra(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME)
        val statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
        val legacy: Int = intent.getIntExtra(PackageInstaller.EXTRA_LEGACY_STATUS, AndroidPackageInstallerError.UNKNOWN.legacyCode())
        // -322 is the status the confirmation wrapper sends when it cannot launch the system
        // dialog. It is checked before any mapping.
        if(status == -322){
            return context.getString(R.string.installer_error_lidl_rom)
        }
        // A specific enum error takes priority over the coarse STATUS_FAILURE_* codes below.
        val error: AndroidPackageInstallerError = mapToInstallerError(legacy, statusMessage)

        if (error != AndroidPackageInstallerError.UNKNOWN) {
            return error.message(context)
        }

        return when (status) {
            PackageInstaller.STATUS_FAILURE_ABORTED -> {
                context.getString(R.string.installer_error_aborted)
            }
            PackageInstaller.STATUS_FAILURE_BLOCKED -> {
                // The generic device wording is used unless the blocking package resolves to an
                // installed app's label. For example, a blocking package with label "X" yields
                // installer_error_blocked formatted with "X".
                var blockingApp = context.getString(R.string.installer_error_blocked_device)
                val blockingLabel = if(blockingPackage!=null){
                    getAppLabel(context, blockingPackage)
                }else{
                    null
                }
                if (blockingLabel != null) {
                    blockingApp = blockingLabel
                }
                context.getString(R.string.installer_error_blocked, blockingApp)
            }
            PackageInstaller.STATUS_FAILURE_CONFLICT -> {
                context.getString(R.string.installer_error_conflict)
            }
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> {
                context.getString(R.string.installer_error_incompatible)
            }
            PackageInstaller.STATUS_FAILURE_INVALID -> {
                context.getString(R.string.installer_error_bad_apks)
            }
            PackageInstaller.STATUS_FAILURE_STORAGE -> {
                context.getString(R.string.installer_error_storage)
            }
            else -> {
                // Statuses with no case here, including the -999 default, get the generic message.
                context.getString(R.string.installer_error_generic)
            }
        }
    }
}
