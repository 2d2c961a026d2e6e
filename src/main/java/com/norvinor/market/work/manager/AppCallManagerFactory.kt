/*
 * Exposes a lazily cached AppCallManager.instance as Companion.INSTANCE for callers.
 */
package com.norvinor.market.work.manager

/**
 * 应用调用管理类（延迟初始化）
 */
private val cAppCallManager by lazy { AppCallManager.instance }

val AppCallManager.Companion.INSTANCE: AppCallManager
    get() = cAppCallManager
