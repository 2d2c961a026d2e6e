/*
 * Pairs a key with a file, an optional filename and a skip size.
 */
package app.model

import java.io.File

class FileEntry @JvmOverloads constructor(
    val key: String,
    val file: File,
    val filename: String? = file.name,
    val skipSize: Long = 0L
)
