/*
 * Each call builds a new, empty, synchronized list of Long ids.
 */
package com.norvinor.market.work.manager

import java.util.Collections

internal val initDownloadWaitingTasks: () -> List<Long> = {
    Collections.synchronizedList(
        mutableListOf<Long>()
    )
}
