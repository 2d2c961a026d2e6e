/*
 * Reads a whole text file into one string and writes or appends a string to a file. Both print
 * IOExceptions from reading or writing instead of throwing them.
 */
package com.norvinor.core.utils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.Writer

class TextFileUtils {
    companion object TextFileAccess {
        fun readText(file: File): String {
            var fileInputStream: FileInputStream? = null
            var inputStreamReader: InputStreamReader
            var bufferedReader: BufferedReader? = null
            val text = StringBuilder()
            try {
                fileInputStream = FileInputStream(file)
                // No charset is given, so the platform default decodes the bytes.
                inputStreamReader = InputStreamReader(fileInputStream)
                bufferedReader = BufferedReader(inputStreamReader)
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    // A newline is prepended to each line, so lines "a" and "b" become "\na\nb",
                    // and an empty file gives "".
                    text.append("\n").append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                runCatching { fileInputStream?.close() }
                // A failed read returns "", which looks the same as an empty file, and only the
                // file stream is closed on this path.
                return ""
            }

            try {
                bufferedReader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                fileInputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return text.toString()
        }

        fun writeText(content: String?, file: File, isAppend: Boolean?) {
            // Null or empty content returns before any file is created.
            if (content.isNullOrEmpty()) {
                return
            }
            if (!file.exists()) {
                // createNewFile sits outside the try, so a missing parent directory makes its
                // IOException propagate to the caller.
                if (!file.createNewFile()) {
                    return
                }
            }
            var writer: Writer? = null
            try {
                // A null isAppend counts as false, which overwrites the file.
                writer = FileWriter(file, isAppend == true)
                if (isAppend == true) {
                    // In append mode a CRLF is written before the content, even when the file is
                    // new or empty.
                    writer.write("\r\n")
                }
                writer.write(content)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Closing in finally flushes buffered text whether or not the write failed.
                    writer?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
