/*
 * Classifies integer download status codes: 180 is waiting, 181 paused and 200 succeeded, and all
 * three count as active.
 */
package app.common

@Retention(AnnotationRetention.SOURCE)
annotation class StatusChecks {
    companion object {
        /**
         * True for every code except 99, 180, 181 and 200, so 99 is neither active nor other.
         */
        fun isOtherStatus(status: Int): Boolean = status != 99 && status != 180 && status != 181 && status != 200

        /** 下载任务等待中 */
        fun isWaiting(status: Int): Boolean = status == 180

        /** 下载任务已暂停 */
        fun isPaused(status: Int): Boolean = status == 181

        /** 下载任务激活 */
        fun isActive(status: Int): Boolean = status == 181 || status == 180 || status == 200

        /** 下载任务已成功 */
        fun isSucceeded(status: Int): Boolean = status == 200
    }
}
