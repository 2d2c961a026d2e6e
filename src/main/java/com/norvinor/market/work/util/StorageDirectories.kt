/*
 * Exposes the three relative storage folders that StoragePathUtils maps to its path properties.
 */
package com.norvinor.market.work.util

/**
 * 存储目录提供者接口
 */
interface StorageDirectories {
    fun getBaseDirectory(): String
    fun getRomDirectory(): String
    fun getArchiveDirectory(): String
}
