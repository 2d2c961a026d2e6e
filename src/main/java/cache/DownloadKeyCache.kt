package cache

import java.util.Collections

/** Keys of the downloads that completed while the auto-install reminder was on. */
object DownloadKeyCache {
    private val keys: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    fun addDownloadKey(key: String) {
        keys.add(key)
    }
}
