/*
 * Maps a category number to its Chinese label: 0, 1 and 2 are known, and anything else gives an
 * empty string.
 */
package app.common

@Retention(AnnotationRetention.SOURCE)
annotation class CategoryOptions {
    companion object {
        fun getCategoryName(type: Int): String = when (type) {
            0 -> "全部"
            1 -> "游戏"
            2 -> "软件"
            else -> ""
        }
    }
}
