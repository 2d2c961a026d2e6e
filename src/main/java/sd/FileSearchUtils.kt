package sd

import java.io.File
import java.util.Locale

/**
 * 按扩展名查找文件
 */
object FileSearchUtils {

    /**
     * Files under [dir] whose names end with one of [extensions] (case ignored, e.g. ".apk");
     * [recursive] also walks the sub folders. A missing or unreadable folder gives none.
     */
    @JvmStatic
    fun searchFiles(dir: File, extensions: Array<String>, recursive: Boolean): List<File> {
        val result = mutableListOf<File>()
        val children = dir.listFiles() ?: return result
        for (file in children) {
            if (file.isDirectory) {
                if (recursive) {
                    result.addAll(searchFiles(file, extensions, true))
                }
            } else {
                val name = file.name.lowercase(Locale.getDefault())
                if (extensions.any { name.endsWith(it.lowercase(Locale.getDefault())) }) {
                    result.add(file)
                }
            }
        }
        return result
    }
}
