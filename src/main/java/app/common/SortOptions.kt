/*
 * Maps a sort type from 0 to 4 to a request key and a display label; unknown types get "未知" from
 * both.
 */
package app.common

@Retention(AnnotationRetention.SOURCE)
annotation class SortOptions {
    companion object {
        /**
         * Types 1 and 4 share the key "Rating", so only the label tells them apart.
         */
        fun getSortKey(type: Int): String = when (type) {
            0 -> "Normal"
            1 -> "Rating"
            2 -> "Hot"
            3 -> "New"
            4 -> "Rating" // Chinese uses rating sort
            else -> "未知"
        }

        fun getSortLabel(type: Int): String = when (type) {
            0 -> "默认"
            1 -> "高分"
            2 -> "热门"
            3 -> "最新"
            4 -> "中文"
            else -> "未知"
        }
    }
}
