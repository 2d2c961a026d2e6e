package com.norvinor.market.work.util

/**
 * 爱吾模块 存储路径
 */
open class AiwuStoragePaths : StoragePathUtils() {
    /**
     * 获取下载相对路径
     */
    override val appsPath: String
        get() = "/Android/data/com.norvinor.market/apps/"

    /**
     * 获取模拟器游戏相对路径
     */
    override val emuGamePath: String
        get() = "/Android/data/com.norvinor.market/emuGame/"

    /**
     * 获取数据存储相对路径
     */
    override val datasPath: String
        get() = "/Android/data/com.norvinor.market/datas/"

    /**
     * Holds one shared instance. Subclasses keep separate singletons, so this one always reports
     * the base com.norvinor.market paths.
     */
    companion object {
        private var instance: AiwuStoragePaths? = null

        /**
         * 获取单例
         *
         * @return AiwuStoragePaths实例
         */
        @Synchronized
        fun getInstance(): AiwuStoragePaths {
            // Lazily created on the first call. @Synchronized stops concurrent callers from
            // creating duplicates.
            if (instance == null) {
                instance = AiwuStoragePaths()
            }
            return instance!!
        }
    }
}
