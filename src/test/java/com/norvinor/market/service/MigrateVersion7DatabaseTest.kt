package com.norvinor.market.service

import android.database.sqlite.SQLiteDatabase
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An app whose database (db_app) is still at version 7 is upgraded: the database migration keeps
 * the old rows aside, and MigrationDataService, which the home screen starts, moves the game, its
 * download and its launch and browse times into the new tables. A class of its own, as the
 * database opens once in a JVM and must open on the old file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class MigrateVersion7DatabaseTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun aGameAndItsDownloadOfVersion7AreKept() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("db_app").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE t_app (pk_id INTEGER PRIMARY KEY AUTOINCREMENT, uk_app_id TEXT, uk_emulator_game_id TEXT, uk_version_code INTEGER, uk_version_name TEXT, idx_app_name TEXT, idx_package_name TEXT)")
            old.execSQL("CREATE TABLE t_app_download (pk_id INTEGER PRIMARY KEY AUTOINCREMENT, uk_app_id TEXT, uk_emulator_game_id TEXT, uk_version_code INTEGER, uk_version_name TEXT, idx_download_url TEXT, idx_download_status INTEGER, idx_dest_path TEXT)")
            old.execSQL("CREATE TABLE t_app_extra (pk_id INTEGER PRIMARY KEY AUTOINCREMENT, uk_app_id TEXT, uk_emulator_game_id TEXT, uk_version_code INTEGER, idx_last_launch_time INTEGER, idx_last_history_time INTEGER)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `all_game` (`GameId` INTEGER NOT NULL, `Title` TEXT, `Icon` TEXT, `Pinyin` TEXT NOT NULL, PRIMARY KEY(`GameId`))")
            old.execSQL("INSERT INTO t_app VALUES (1, '77', '0', 3, '1.3', 'Old Game', 'com.example.old')")
            old.execSQL("INSERT INTO t_app_download VALUES (1, '77', '0', 3, '1.3', 'https://example.com/old.apk', 200, '/sdcard/old.apk')")
            old.execSQL("INSERT INTO t_app_extra VALUES (1, '77', '0', 3, 1700000000000, 1690000000000)")
            old.version = 7
        }

        MigrationDataService.start()
        val dao = AppDataBase.getInstance().appDao
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { dao.findDownload(77L, 1, 3L) } == null && System.currentTimeMillis() < end) Thread.sleep(50)

        val kept = runBlocking { dao.findDownload(77L, 1, 3L) }
        assertNotNull(kept)
        assertEquals("Old Game", kept!!.appName)
        assertEquals("com.example.old", kept.packageName)
        assertEquals("https://example.com/old.apk", kept.downloadUrl)
        assertEquals(200, kept.downloadStatus)
        // The new database has no launch or history row for the game yet; its extra record makes them.
        val database = AppDataBase.getInstance()
        while (runBlocking { database.appLaunchDao.getLaunchByApp(77L, 1) } == null && System.currentTimeMillis() < end) Thread.sleep(50)

        assertEquals(1700000000000L, runBlocking { database.appLaunchDao.getLaunchByApp(77L, 1) }?.lastLaunchTime)
        assertEquals(1690000000000L, runBlocking { database.appHistoryDao.getHistoryByApp(77L, 1) }?.lastHistoryTime)
    }
}
