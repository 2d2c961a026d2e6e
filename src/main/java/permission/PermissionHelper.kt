package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the permissions [callback] names, on behalf of [activity]; the activity hands the answer
 * on through [handlePermissionsResult].
 */
class PermissionHelper(private val activity: Activity, private val callback: PermissionCallback) {

    /** Reports success at once when everything is granted, else asks for the missing ones. */
    fun requestPermissions() {
        val requestCode = callback.getPermissionsRequestCode()
        val missing = callback.getPermissions().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.requestPermissionsSuccess(requestCode)
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }

    /** Returns false for a request code that isn't the callback's, leaving the answer to the caller. */
    fun handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        if (requestCode != callback.getPermissionsRequestCode()) return false
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.requestPermissionsSuccess(requestCode)
        } else {
            callback.requestPermissionsFail(requestCode)
        }
        return true
    }
}
