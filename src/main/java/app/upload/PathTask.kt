/*
 * Glide file target that keeps a local path string so callers can read it back.
 */
package app.upload

import java.io.File

/**
 * 获取local path简便实现
 */
abstract class PathTask(
    private var path: String
): com.bumptech.glide.request.target.CustomTarget<File>() {
    fun getPath(): String = path
}
