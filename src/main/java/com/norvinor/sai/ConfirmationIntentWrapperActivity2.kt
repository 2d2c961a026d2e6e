package com.norvinor.sai

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * @Description 处理安装的Activity
 */
class ConfirmationIntentWrapperActivity2 : AppCompatActivity() {
    private var sessionId = 0
    private var sessionConfirmed = false
    private var confirmationIntent: Intent? = null

    /**
     * 发送广播
     */
    private fun sendInstallStatus(sessionID: Int, status: Int) {
        // SAIReceiver handles this action. It reads the status and session id from the extras.
        val intent = Intent("com.norvinor.sai.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT")
        if (Build.VERSION.SDK_INT >= 21) {
            intent.putExtra(PackageInstaller.EXTRA_STATUS, status)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            intent.putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionID)
        }
        sendBroadcast(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 322 matches the request code used in onCreate.
        if (requestCode == 322) {

            // Whatever happened, we're finished with the Intent that was launched.
            sessionConfirmed = true
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wrapped confirmation Intent must be passed in.
        confirmationIntent = intent.getParcelableExtra("confirmation_intent")
        sessionId = intent.getIntExtra(EXTRA_SESSION_ID, -1)
        // Launch only on first creation. After recreation the confirmation screen is already on
        // top, and launching again would show it twice.
        if (savedInstanceState == null) { // launch the Intent
            try {
                startActivityForResult(confirmationIntent, 322)
            } catch (e: Exception) {
                e.printStackTrace()
                // SAIReceiver.getFailureMessage maps -322 to the installer_error_lidl_rom message.
                sendInstallStatus(sessionId, -322)
                sessionConfirmed = true
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // sessionConfirmed is set by onActivityResult or a failed launch. Finishing without it starts a fresh
        // wrapper with the same session and intent.
        if (isFinishing && !sessionConfirmed) { // finished without a result: show the confirmation again
            launch(this, sessionId, confirmationIntent)
        }
    }

    companion object {
        const val EXTRA_SESSION_ID = "session_id"

        // Called by the receiver.
        fun launch(context: Context, sessionId: Int, confirmationIntent: Intent?) {
            val saiIntent = Intent(context, ConfirmationIntentWrapperActivity2::class.java)
            saiIntent.putExtra("confirmation_intent", confirmationIntent)
            saiIntent.putExtra(EXTRA_SESSION_ID, sessionId)
            // Required because callers such as SAIReceiver pass a context that is not an Activity.
            saiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(saiIntent)
        }
    }
}
