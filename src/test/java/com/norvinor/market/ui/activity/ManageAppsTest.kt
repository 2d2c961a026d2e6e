/*
 * Drives the app manager screen with apps registered in Robolectric's package manager and, for the
 * update tab, an update list put straight into InstalledAppCache. Each test builds a plain
 * activity and lets AppManagerNewActivity.startActivity fire its intent from it. It then builds
 * the manager from that intent, so the launch extras are the ones the app itself writes. Next it
 * polls until the app's label shows inside a recyclerView, then acts on it: select-all, the ignore
 * entry of a row's popup menu, or the export entry for a system app. The tests that set the update
 * list reset it before asserting.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities.AppSettings
import app.activities.InstalledAppCache
import app.config.HostManager
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.AppInstances
import com.norvinor.market.R
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.data.database.IdTypeRecordUtil
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ui.fragment.AMInstalledAppFragment
import com.norvinor.market.ui.fragment.AMUpdateAppFragment
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The app manager's installed tab lays out a row for each user app on the device, and its select-all box selects them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ManageAppsTest {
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
     * Gathers the text of every TextView under v, whether visible or not; any other view that
     * isn't a ViewGroup yields nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Descends to each RecyclerView with id recyclerView and takes only its texts, so labels in
     * tabs or headers can't satisfy the waits. Every such list is searched, so a label in any
     * page's list counts.
     */
    private fun rows(v: View): List<String> = when {
        v is RecyclerView && v.id == R.id.recyclerView -> texts(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anInstalledAppShowsAsARow() {
        val context = RuntimeEnvironment.getApplication()
        // A user app with no FLAG_SYSTEM set; nonLocalizedLabel gives it the label the test looks
        // for in the rows.
        val app = ApplicationInfo().apply { packageName = "com.example.rowgame"; nonLocalizedLabel = "Row Game"; sourceDir = "/tmp/row.apk" }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; versionName = "1.0"; applicationInfo = app })
        // Registers a MAIN/LAUNCHER activity for the package, so the app resolves as launchable as
        // well as installed.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "Main"; applicationInfo = app } })
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The launch is only recorded on the caller's shadow; the manager is then built from that
        // recorded intent.
        AppManagerNewActivity.startActivity(caller)
        val activity = Robolectric.buildActivity(AppManagerNewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Ten-second real-time deadline. The loop stops as soon as the label shows, and if it
        // never does, the assertion prints all row texts.
        val end = System.currentTimeMillis() + 10_000
        while ("Row Game" !in rows(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(rows(activity.window.decorView).toString(), "Row Game" in rows(activity.window.decorView))
    }

    @Test
    fun selectAllSelectsTheInstalledApps() {
        val context = RuntimeEnvironment.getApplication()
        val app = ApplicationInfo().apply { packageName = "com.example.rowgame"; nonLocalizedLabel = "Row Game"; sourceDir = "/tmp/row.apk" }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; versionName = "1.0"; applicationInfo = app })
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "Main"; applicationInfo = app } })
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManagerNewActivity.startActivity(caller)
        val activity = Robolectric.buildActivity(AppManagerNewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while ("Row Game" !in rows(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The operation button in the title is tapped before the page's checkBox; select-all is
        // tested in that order.
        activity.findViewById<View>(R.id.tv_operation)!!.performClick()
        // single() requires exactly one installed-app fragment in the manager.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AMInstalledAppFragment>().single().requireView()
        page.findViewById<View>(R.id.checkBox)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // getText() comes from the app's own ProgressBar widget; only the label's prefix up to the
        // opening bracket is checked, not what follows it.
        val label = page.findViewById<ProgressBar>(R.id.deleteButton)!!.getText()
        assertTrue(label, label.startsWith("批量卸载("))
    }

    @Test
    fun ignoringAnUpdatableAppRecordsIt() {
        AppSettings.setUserTokenAndSync("42")
        // The update list as the home screen's update check leaves it.
        InstalledAppCache.setUpdateInfo(listOf(AppModel().apply { appId = 77L; appName = "Row Game"; packageName = "com.example.rowgame" }))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // TYPE_UPDATE opens the manager on its update tab, which lists the entries held in
        // InstalledAppCache.
        AppManagerNewActivity.startActivity(caller, AppManagerNewActivity.TYPE_UPDATE)
        val activity = Robolectric.buildActivity(AppManagerNewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while ("Row Game" !in rows(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AMUpdateAppFragment>().single().requireView()
        page.findViewById<View>(R.id.iv_more)!!.performClick()
        // The row's more button opens a PopupWindow; the application shadow keeps the latest one,
        // and its content view holds the menu entries.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertTrue(texts(menu).toString(), "忽略更新" in texts(menu))
        menu.findViewById<View>(R.id.tv_ignore)!!.performClick()
        // Polls against the same deadline as the load wait above, so only the rest of the 10 s is
        // left, until IdTypeRecordUtil holds id 77 with type 3.
        while (!IdTypeRecordUtil.hasRecord(activity, 77L, 3) && System.currentTimeMillis() < end) Thread.sleep(20)
        // Reset before the assertion, so a failure still leaves the cache cleared for later tests.
        InstalledAppCache.resetUpdateInfo()
        assertTrue(IdTypeRecordUtil.hasRecord(activity, 77L, 3))
    }

    @Test
    fun exportingASystemAppsApkReportsAnError() {
        val context = RuntimeEnvironment.getApplication()
        // FLAG_SYSTEM makes this a system app. It gets no launcher entry and reaches the update
        // tab only through InstalledAppCache.
        val app = ApplicationInfo().apply { packageName = "com.example.sysgame"; nonLocalizedLabel = "Sys Game"; sourceDir = "/tmp/sys.apk"; flags = ApplicationInfo.FLAG_SYSTEM }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; versionName = "1.0"; applicationInfo = app })
        InstalledAppCache.setUpdateInfo(listOf(AppModel().apply { appId = 78L; appName = "Sys Game"; packageName = app.packageName }))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManagerNewActivity.startActivity(caller, AppManagerNewActivity.TYPE_UPDATE)
        val activity = Robolectric.buildActivity(AppManagerNewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while ("Sys Game" !in rows(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AMUpdateAppFragment>().single().requireView()
        page.findViewById<View>(R.id.iv_more)!!.performClick()
        // Taps export in the popup; the idle that follows lets the error toast post.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_export_apk)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        InstalledAppCache.resetUpdateInfo()

        // The toast view's texts must equal the single message, so extra text in the toast fails
        // too. A missing toast gives null, which also fails.
        assertEquals(listOf("导出安装包出错，请稍后再试"), ShadowToast.getLatestToast()?.view?.let { texts(it) })
    }
}
