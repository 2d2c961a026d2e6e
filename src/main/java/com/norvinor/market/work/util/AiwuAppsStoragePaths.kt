/*
 * Lazily created singleton that keeps the base module's apps and emulator-game paths but points
 * datasPath at the apps folder, so data and downloads share one directory.
 */
package com.norvinor.market.work.util

/**
 * 爱吾模块 下载时存储路径
 */
class AiwuAppsStoragePaths private constructor() : AiwuStoragePaths() {
    /**
     * 获取数据存储相对路径
     */
    override val datasPath: String
        get() = "/Android/data/com.norvinor.market/apps/"

    companion object {
        private var instance: AiwuAppsStoragePaths? = null

        /**
         * 获取单例
         *
         * @return AiwuAppsStoragePaths实例
         */
        @Synchronized
        fun getInstance(): AiwuAppsStoragePaths {
            // getInstance is synchronized, so concurrent first calls still create only one
            // instance.
            if (instance == null) {
                instance = AiwuAppsStoragePaths()
            }
            return instance!!
        }
    }
}
