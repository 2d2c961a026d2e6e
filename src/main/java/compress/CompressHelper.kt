/*
 * The Builder sets the output directory and JPEG quality. compressToFile reads only the bounds,
 * picks a power-of-two sample, decodes at that size and writes a JPEG.
 */
package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * 图片压缩：按 [MAX_SIZE] 缩小长边后以 JPEG [quality] 写入 [destination] 目录（默认应用缓存目录），
 * 文件名沿用原图名、扩展名改为 .jpg。
 */
class CompressHelper private constructor(
    private val destination: String,
    private val quality: Int
) {

    /** The compressed copy of [file]; [file] itself when it cannot be decoded as an image. */
    fun compressToFile(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        // An undecodable file leaves the bounds at zero or less, so it comes back unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file
        var sample = 1
        // Example: a 5000-pixel long side gives 2500 ≥ 1920, so sample becomes 2; then 1250 < 1920
        // stops, decoding at about 2500 pixels.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file
        val dir = File(destination)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // An existing file of this name in the destination is overwritten.
        val out = File(dir, file.nameWithoutExtension + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bitmap.recycle()
        return out
    }

    class Builder(context: Context) {
        private var destination: String = context.cacheDir.absolutePath
        private var quality = 80

        fun quality(quality: Int) = apply { this.quality = quality }

        fun destination(path: String) = apply { destination = path }

        fun build() = CompressHelper(destination, quality)
    }

    private companion object {
        /** Longest side kept, in pixels. */
        const val MAX_SIZE = 1920
    }
}
