/*
 * Open path set for the 25game module that resolves everything under /25game/. datasPath equals
 * appsPath, so data and downloads share /25game/apps/.
 */
package com.norvinor.market.work.util

/**
 * 25游戏模块 存储路径
 */
open class Game25StoragePaths : StoragePathUtils() {
    /**
     * 获取下载相对路径
     */
    override val appsPath: String
        get() = "/25game/apps/"

    /**
     * 获取模拟器游戏相对路径
     */
    override val emuGamePath: String
        get() = "/25game/emuGame/"

    /**
     * 获取数据存储相对路径
     */
    override val datasPath: String
        get() = "/25game/apps/"

    /**
     * Each subclass keeps its own singleton, so this getInstance always returns a plain
     * Game25StoragePaths.
     */
    companion object {
        private var instance: Game25StoragePaths? = null

        /**
         * 获取单例
         *
         * @return Game25StoragePaths实例
         */
        @Synchronized
        fun getInstance(): Game25StoragePaths {
            if (instance == null) {
                instance = Game25StoragePaths()
            }
            return instance!!
        }
    }
}
