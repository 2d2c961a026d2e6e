package com.norvinor.market.util.io

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes bitmaps to files.
 */
object BitmapSaver {

    /**
     * Compresses bitmap into the file at path (its folder is made when missing). Returns the file,
     * or null when it could not be written.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String, quality: Int, format: Bitmap.CompressFormat): File? {
        val file = File(path)
        return try {
            file.parentFile?.mkdirs()
            val written = FileOutputStream(file).use { bitmap.compress(format, quality, it) }
            if (written) file else null
        } catch (e: IOException) {
            null
        }
    }
}
