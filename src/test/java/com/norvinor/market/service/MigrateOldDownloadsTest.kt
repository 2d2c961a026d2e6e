/*
 * Starts MigrationDataService and checks that it moves old records into the Room database. One
 * test inserts a download row through the content resolver and waits up to ten seconds for the old
 * table to empty. It then reads the row back by app id and version. The other test saves a
 * hand-imported game path in EmuGameImportCache and waits for that cache to empty. The service
 * works off the test thread, so both tests poll with real sleeps instead of idling a looper.
 */
package com.norvinor.market.service

import android.content.ContentValues
import android.os.Environment
import app.activities.EmuGameImportCache
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.DownloadColumns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * The home screen starts MigrationDataService: a download the old store (DataProvider's download
 * table) still holds moves into the app's Room database and leaves the old store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class MigrateOldDownloadsTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    /**
     * Counts the rows in the old download table; use closes the cursor.
     */
    private fun oldDownloads() = RuntimeEnvironment.getApplication().contentResolver
        .query(DownloadColumns.downloadUri, null, null, null, null)!!.use { it.count }

    @Test
    fun anOldDownloadMovesIntoTheDatabase() {
        // Mounted storage lets the service build a path under external storage, which the last
        // assertion expects.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // as on a device
        RuntimeEnvironment.getApplication().contentResolver.insert(DownloadColumns.downloadUri, ContentValues().apply {
            put("appid", 321L)
            put("title", "Old Game")
            put("icon", "")
            put("totalsize", 2048L)
            put("filelink", "http://dl.example.com/old.apk")
            put("timestamp", 1_700_000_000_000L)
            put("zip_status", 0)
            put("cn", 0)
            put("package_name", "com.example.old")
            put("class_id", 0)
            put("version_code", 7)
            put("version", "1.7")
            put("status", 2)
            put("unzipsize", 0L)
            put("md5", "")
        })
        assertEquals(1, oldDownloads())

        MigrationDataService.start()
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms until the old row is gone or ten seconds pass; the assertion after it
        // catches a timeout.
        while (oldDownloads() > 0 && System.currentTimeMillis() < end) Thread.sleep(50)

        assertEquals(0, oldDownloads())
        // Looked up by the inserted appid 321 and version_code 7.
        val moved = runBlocking { AppDataBase.getInstance().appDao.findDownload(321L, 1, 7L) }
        assertNotNull(moved)
        assertEquals("Old Game", moved!!.appName)
        assertEquals("com.example.old", moved.packageName)
        assertEquals("http://dl.example.com/old.apk", moved.downloadUrl)
        assertEquals(200, moved.downloadStatus) // old status 2: downloaded
        // The file name is the link's String.hashCode, so a different link gives a different file
        // name under the apps folder.
        assertEquals("${Environment.getExternalStorageDirectory()}/Android/data/com.norvinor.market/apps/" +
            "${"http://dl.example.com/old.apk".hashCode()}.apk", moved.downloadPath)
    }

    @Test
    fun aGameImportedByHandMovesIntoTheDatabase() {
        // Only a path is saved, so the migrated row's name has to be derived from it.
        EmuGameImportCache.saveLocalPath("/sdcard/roms/kart.gba")

        MigrationDataService.start()
        val end = System.currentTimeMillis() + 10_000
        // The loop ends once the service has emptied the import cache.
        while (EmuGameImportCache.loadEmuGames().isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)

        val moved = runBlocking { AppDataBase.getInstance().appDao.queryAllDownloads() }
            .single { it.downloadPath == "/sdcard/roms/kart.gba" }
        // The name is the file name without its extension: kart.gba gives kart.
        assertEquals("kart", moved.appName)
    }
}
