package com.norvinor.market.data.database.temp

import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.HistoryGameSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves records of the old SQLite database (DatabaseManager) into AppDataBase.
 */
class SqlUtils {

    /**
     * Copies every history_game row into the history table and deletes each old row once its copy
     * is in, so a rerun does not copy it again. A row whose insert fails (-1) stays.
     */
    suspend fun migrateHistoryRecords() = withContext(Dispatchers.IO) {
        val historyDao = AppDataBase.getInstance().appHistoryDao
        for (history in HistoryGameSet.query()) {
            if (historyDao.insertHistory(history) >= 0) {
                HistoryGameSet.delete(history.appId.toString())
            }
        }
    }

    companion object {
        val instance: SqlUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SqlUtils()
        }
    }
}
