/*
 * Builds a new in-memory AppDataBase for each test with main-thread queries allowed, so DAO calls
 * run directly inside runBlocking, and closing it drops every row. The game() helper derives an
 * AppModel's fields from an id and a version code. Each test writes downloads through AppDao,
 * changes them with refreshDownload or updateAppModel, and reads them back through the find and
 * query methods. They check column values, the status and visibility filters, and which version
 * row an update reaches.
 */
package com.norvinor.market.data.database

import android.app.Application
import androidx.room.Room
import com.norvinor.market.data.model.AppModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's Room database (AppDataBase_Impl) in memory: a download written through AppDao is read
 * back from the v_app_download view as a DownloadWithAppAndVersion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataBaseTest {

    private lateinit var db: AppDataBase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * For example, game(123, name, 7) gives nativeIdString "123", icon ".../123.png", versionName
     * "1.7", packageName "com.example.game123" and md5 "md5-123"; classType is always 1 and
     * fileSize 2048.
     */
    private fun game(id: Long, name: String, code: Long) = AppModel().apply {
        nativeIdString = id.toString()
        appName = name
        appIcon = "https://example.com/$id.png"
        classType = 1
        versionCode = code
        versionName = "1.$code"
        packageName = "com.example.game$id"
        fileSize = 2048L
        md5 = "md5-$id"
    }

    @Test
    fun downloadWrittenThroughDaoIsReadBackThroughView() = runBlocking {
        val dao = db.appDao
        val model = game(123L, "星河测试", 7L)
        val url = "https://example.com/game123.apk"

        // The returned row id must be positive; it is later compared with the record's
        // downloadRowId and used by findDownloadById.
        val downloadRowId = dao.insertDownload(model, null, url, false)
        assertTrue(downloadRowId > 0)

        // Lookup by app id, platform and version code. A model filled through nativeIdString is
        // found with platform 1, while HandheldModeTest finds models filled through
        // emulatorIdString with platform 2.
        val download = dao.findDownload(123L, 1, 7L)
        assertNotNull(download)
        download!!
        assertEquals(downloadRowId, download.downloadRowId)
        assertEquals(url, download.downloadUrl)
        // A freshly inserted download starts at status 0, visible and not imported.
        assertEquals(0, download.downloadStatus)
        assertTrue(download.isVisible)
        assertFalse(download.isImported)
        assertEquals(123L, download.appId)
        assertEquals(1, download.platform)
        assertEquals("星河测试", download.appName)
        assertEquals("https://example.com/123.png", download.appIcon)
        assertEquals(7L, download.versionCode)
        assertEquals("1.7", download.versionName)
        assertEquals("com.example.game123", download.packageName)
        assertEquals(2048L, download.fileSize)
        assertEquals("md5-123", download.md5)
        // never launched: the launch columns of the left join are empty
        assertEquals(0L, download.lastLaunchTime)

        // the blocking lookup and the lookup by row id give the same record
        assertEquals(download, dao.findDownloadNow(123L, 1, 7L))
        // Equality compares whole records, so all three lookups must fill every field alike.
        assertEquals(download, dao.findDownloadById(downloadRowId))
    }

    @Test
    fun incompleteAndCompletedQueriesSplitByStatusAndVisibility() = runBlocking {
        val dao = db.appDao
        dao.insertDownload(game(1L, "done", 1L), null, "https://example.com/1.apk", false)
        dao.insertDownload(game(2L, "running", 1L), null, "https://example.com/2.apk", false)
        dao.insertDownload(game(3L, "hidden", 1L), null, "https://example.com/3.apk", false)

        val done = dao.findDownload(1L, 1, 1L)!!
        // Status 200 is what queryVisibleCompletedDownloads picks up below; game 3 stays at status
        // 0 but is hidden.
        done.downloadStatus = 200
        dao.refreshDownload(done)
        val hidden = dao.findDownload(3L, 1, 1L)!!
        hidden.isVisible = false
        dao.refreshDownload(hidden)

        // Game 1 is left out by its status 200 and game 3 by being hidden, although its status is
        // still 0, so only game 2 remains.
        assertEquals(listOf(2L), dao.queryIncompleteDownloads().map { it.appId })
        assertEquals(listOf(1L), dao.queryVisibleCompletedDownloads().map { it.appId })
        val stored = dao.findDownload(1L, 1, 1L)!!
        assertEquals(200, stored.downloadStatus)
        // refreshDownload wrote the new status without losing the stored URL.
        assertEquals("https://example.com/1.apk", stored.downloadUrl)
    }

    @Test
    fun packageNameUpdateReachesTheAppsOwnVersionRow() = runBlocking {
        val dao = db.appDao
        // Two versions of game 1 come first, so game 2's app row id (2) is the row id of game 1's
        // second version, and game 2's own version row is 3.
        dao.insertDownload(game(1L, "one", 1L), null, "https://example.com/1a.apk", false)
        dao.insertDownload(game(1L, "one", 2L), null, "https://example.com/1b.apk", false)
        dao.insertDownload(game(2L, "two", 1L), null, "https://example.com/2.apk", false)

        dao.updateAppModel(game(2L, "two", 1L).apply { packageName = "com.example.renamed" })

        // Game 2's own version row (row 3) gets the new package name.
        assertEquals("com.example.renamed", dao.findDownload(2L, 1, 1L)!!.packageName)
        // Game 1's second version, whose row id 2 equals game 2's app row id, keeps its name. The
        // update therefore goes by the app, not by a matching row id number.
        assertEquals("com.example.game1", dao.findDownload(1L, 1, 2L)!!.packageName)
    }
}
