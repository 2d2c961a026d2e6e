/*
 * Checks that the downloads screen lists a download stored in the database. The test inserts one
 * AppModel as a download and opens DownloadNewActivity. It then collects the texts shown inside
 * the screen's recyclerView until the app name appears, or 10 seconds pass.
 */
package com.norvinor.market.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.HostManager
import com.norvinor.market.AppInstances
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.model.AppModel
import com.norvinor.stub.server.StubApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The downloads screen lays out a row for each download in the database. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ViewDownloadsTest {
    private lateinit var server: StubApiServer

    @Before
    fun setUp() {
        server = StubApiServer().start(0)
        HostManager.getInstance().setHosts(arrayListOf(server.hostUrl()), arrayListOf(), true)
    }

    @After
    fun tearDown() {
        server.stop()
        AppInstances.release()
    }

    /**
     * Depth-first list of every TextView's text under v; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Looks only inside the RecyclerView whose id is recyclerView, so the same name shown
     * elsewhere on the screen does not count as a row.
     */
    private fun rows(v: View): List<String> = when {
        v is RecyclerView && v.id == R.id.recyclerView -> texts(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aDownloadShowsAsARow() {
        // Blocks until the insert has finished, so the row is stored before the activity queries
        // the database.
        runBlocking {
            AppDataBase.getInstance().appDao.insertDownload(AppModel().apply {
                nativeIdString = "31"; appName = "Row Game"; classType = 1; versionCode = 2
                versionName = "1.2"; packageName = "com.example.rowgame"; fileSize = 2048L
            }, null, "https://example.com/31.apk", false)
        }
        val activity = Robolectric.buildActivity(DownloadNewActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Unlike the other tests, this loop waits on the condition itself and does no final idle()
        // after it.
        while ("Row Game" !in rows(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The failure message is the list of row texts found, which shows what the screen did lay
        // out.
        assertTrue(rows(activity.window.decorView).toString(), "Row Game" in rows(activity.window.decorView))
    }
}
