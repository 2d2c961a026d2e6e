/*
 * Returns the given PendingIntent flag bits with FLAG_IMMUTABLE added on Android 12 (S) and later,
 * and returns them unchanged on older versions.
 */
package flags

import android.app.PendingIntent
import android.os.Build
import com.norvinor.core.kotlin.isOsVersionAtLeast

/**
 * 常用的PendingIntent标志
 */
object PendingIntentFlags {

    /**
     * 添加 [android.app.PendingIntent.FLAG_IMMUTABLE] 标志（当系统版本大于等于12的时候）
     */
    fun addImmutableFlag(flag: Int): Int {
        var flag = flag
        //判断系统版本是否不低于S
        if (isOsVersionAtLeast(Build.VERSION_CODES.S)) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        return flag
    }

}
