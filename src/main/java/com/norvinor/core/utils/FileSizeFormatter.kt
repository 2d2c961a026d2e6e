/*
 * Turns byte counts and transfer speeds into short strings using 1024-based units and at most one
 * decimal through DecimalFormat("#.#"). formatSpeedAndEta also appends a remaining-time text built
 * from hour, minute and second parts.
 */
package com.norvinor.core.utils

import java.text.DecimalFormat

class FileSizeFormatter {
    companion object formatter {
        fun formatSizeKb(sizeBytes: Long): String {
            val sizeKb = sizeBytes.toDouble() / 1024
            val formatter = DecimalFormat("#.#")
            return when {
                // The switch to MB happens at 1000 KB, not 1024. For example, 1,000,000 bytes
                // gives "976.6KB", and 1,024,000 bytes gives 1000 KB and so "1MB".
                sizeKb < 1000 -> "${formatter.format(sizeKb)}KB"
                else -> "${formatter.format(sizeKb / 1024)}MB"
            }
        }

        fun formatSizeWithUnits(sizeBytes: Long): String {
            val sizeKb = sizeBytes.toDouble() / 1024
            val formatter = DecimalFormat("#.#")
            return when {
                sizeKb < 1000 -> "${formatter.format(sizeKb)} KB"
                // GB is the largest unit, so huge sizes print as large GB numbers.
                sizeKb / 1024 < 1000 -> "${formatter.format(sizeKb / 1024)} MB"
                else -> "${formatter.format((sizeKb / 1024) / 1024)} GB"
            }
        }

        fun formatSpeedAndEta(
            processedBytes: Long,
            speedBytesPerSec: Float,
            totalBytes: Long
        ): String {
            val formatter = DecimalFormat("#.#")
            val speedKb = speedBytesPerSec.toDouble() / 1024

            // A zero or negative speed returns only the speed, such as "0KB/s", which avoids
            // dividing by zero below.
            if (speedKb <= 0) {
                return "${formatter.format(speedKb)}KB/s"
            }

            // Example: total 8,000,000, processed 0 and speed 2000 give 4000 s. That splits into
            // h=1, m=400/60=6 and s=4000-360-3600=40, with the speed shown as "2KB/s".
            val remainingSec = (totalBytes - processedBytes) / speedBytesPerSec
            val h = (remainingSec.toInt() / 3600)
            val m = ((remainingSec - h * 3600).toInt() / 60)
            val s = (remainingSec - m * 60 - h * 3600)

            var etaStr = ""
            if (h > 0) etaStr += "${h}时"
            if (m > 0) etaStr += "${m}分"
            // Each part is added only when positive, so a finished or overshot transfer shows an
            // empty remaining-time text.
            if (s > 0) etaStr += "${formatter.format(s.toDouble())}秒"

            return when {
                speedKb < 1000 -> "${formatter.format(speedKb)}KB/s (剩余$etaStr)"
                else -> "${formatter.format(speedKb / 1024)}MB/s (剩余$etaStr)"
            }
        }
    }
}
