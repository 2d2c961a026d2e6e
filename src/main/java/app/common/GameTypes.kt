/*
 * Maps game type ids 1 to 4 to display labels and any other id to "未知", and lists those same ids.
 */
package app.common

@Retention(AnnotationRetention.SOURCE)
annotation class GameTypes {
    companion object {
        fun getGameTypeName(type: Int): String = when (type) {
            1 -> "单机"
            2 -> "网游"
            3 -> "BT"
            4 -> "H5"
            else -> "未知"
        }

        fun getGameTypeIds(): List<Int> = arrayListOf(1, 2, 3, 4)
    }
}
