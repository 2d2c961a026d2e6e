/*
 * Singleton that adds nothing to Game25StoragePaths, so it resolves the same /25game/ apps,
 * emulator-game and data paths through its own instance.
 */
package com.norvinor.market.work.util

class DownloadPathResolver private constructor() : Game25StoragePaths() {

    companion object {
        private var instance: DownloadPathResolver? = null

        /**
         * 获取单例
         *
         * @return DownloadPathResolver实例
         */
        @Synchronized
        fun getInstance(): DownloadPathResolver {
            if (instance == null) {
                instance = DownloadPathResolver()
            }
            return instance!!
        }
    }
}
