package cache

import com.norvinor.core.AppContext
import java.io.File

/**
 * Search words kept in a local data file, one per line. [search] gives the lines that hold the
 * typed key; the file is read once and kept until [release].
 */
class SearchHistoryCache private constructor() {
    private var words: List<String>? = null

    @Synchronized
    fun search(key: String): List<String> {
        val all = words ?: File(dataFilePath).readLines().filter { it.isNotBlank() }.also { words = it }
        return all.filter { it.contains(key, ignoreCase = true) }
    }

    @Synchronized
    fun release() {
        words = null
    }

    companion object {
        private val sInstance by lazy { SearchHistoryCache() }

        @JvmStatic
        val dataFilePath: String
            get() = File(AppContext.getAppContext().filesDir, "search_history.txt").path

        @JvmStatic
        fun getInstance(): SearchHistoryCache = sInstance
    }
}
