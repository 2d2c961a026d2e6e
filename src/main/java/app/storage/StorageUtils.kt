/*
 * Reports whether external storage is mounted, answering false if the state lookup throws.
 */
package app.storage

import android.os.Environment

fun isExternalStorageMounted(): Boolean {
    try {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    } catch (e: Exception) {
        // 给个默认值就好
    }

    return false
}
