package helper

import android.content.Context
import com.norvinor.core.utils.AppLogger

/**
 * MMKV's library loader: MMKV.initialize hands it the names of the native libraries it needs.
 */
object MmkvLogHelper {

    @JvmStatic
    fun handle(context: Context, libName: String) {
        AppLogger.info("MMKV loads native library $libName")
        System.loadLibrary(libName)
    }
}
