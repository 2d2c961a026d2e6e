package cache

/** In-memory search history records of the search screen; released when that screen goes. */
class SearchHistoryCache private constructor() {
    private val records: MutableList<String> = mutableListOf()

    fun release() {
        records.clear()
    }

    companion object {
        private val instance = SearchHistoryCache()

        @JvmStatic
        fun getInstance(): SearchHistoryCache = instance
    }
}
