/*
 * Produces a separate empty list of Long ids on every invocation.
 */
package com.norvinor.market.work.manager

internal val initUnzipWaitingTasks: () -> List<Long> = { mutableListOf<Long>() }
