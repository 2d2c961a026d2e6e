/*
 * Provides one Mutex, created on first use and shared by every AppCallManager.
 */
package com.norvinor.market.work.manager

import kotlinx.coroutines.sync.Mutex

/**
 * 下载锁（延迟初始化）
 */
private val cDownloadMutex by lazy { Mutex() }

val AppCallManager.downloadMutex: Mutex
    get() = cDownloadMutex
