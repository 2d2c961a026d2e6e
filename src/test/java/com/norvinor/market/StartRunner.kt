package com.norvinor.market

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activities.AppSettings
import com.norvinor.gamebox.R
import com.norvinor.market.handheld.ui.MainActivity
import com.norvinor.market.main.ui.splash.SplashActivity
import com.norvinor.market.ui.activity.GuideActivity
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.stub.server.StubApiServer
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Starts the app as the launcher does, against the stand-in API server, and prints what each
 * screen shows. The answers file has StubApiServer's format (PAGE, TAB, ACT, TAB, JSON a line):
 *
 *     mvn test -Dtest=StartRunner -Dstart.data=FILE [-Dstart.out=FILE] [-Dstart.seconds=60]
 *
 * Without start.data the run is skipped, so a plain `mvn test` passes over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class StartRunner {
    @Test
    fun run() {
        val data = System.getProperty("start.data")
        Assume.assumeTrue("start.data names no answers file", data != null)
        val start = AppStart(File(data!!).readLines())
        try {
            // Ten seconds of the app's time on its home screen, for the home data to come in.
            var homeSteps = 0
            start.run(System.getProperty("start.seconds", "60").toLong()) { ++homeSteps >= 100 }
            val report = start.report()
            println(report)
            System.getProperty("start.out")?.let { File(it).writeText(report) }
        } finally {
            start.stop()
        }
    }
}

/**
 * One start of the app: the stand-in server with the given answers, the app pointed at it through
 * its stored server address, then the launcher's activity and every activity it starts, built by
 * Robolectric in turn. Each new screen (and each window a screen opens, such as the agreement
 * dialog) is written down with the texts it shows.
 */
class AppStart(answers: List<String>) {
    val server: StubApiServer = StubApiServer().start(0).answers(answers)

    /** The activity on top, once run has started. */
    var current: Activity? = null
        private set

    private val screens = StringBuilder()
    private var lastShown = ""

    init {
        ShadowMMKV.reset()
        // The app reads its server list from this setting (kept for a day) when the splash
        // refreshes the address.
        val address = server.hostUrl().removeSuffix(StubApiServer.PREFIX)
        AppSettings.setServerAddress("{\"Code\":0,\"Data\":[\"$address\"],\"StandBy\":[]}")
        AppSettings.setServerAddressRequestTime(System.currentTimeMillis())
    }

    fun stop() {
        server.stop()
    }

    fun isHome(activity: Activity?) = activity is NewHomeActivity || activity is MainActivity

    /**
     * Runs the app for at most that many seconds of its clock, until it shows its home screen and
     * done() holds. Each step lets the main looper run 100 ms and the background threads work.
     */
    @Suppress("UNCHECKED_CAST")
    fun run(seconds: Long, done: () -> Boolean = { true }) {
        val app = RuntimeEnvironment.getApplication()
        // As Android does when the app's process starts: each content provider of the manifest is
        // created (androidx.startup's sets up WorkManager).
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<out ContentProvider>).create(provider)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(info.packageName, info.name)
        open(launcher)
        for (step in 0 until seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            pressOn()
            show()
            // An intent for another app (system settings, a browser) has no component here.
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                open(next)
            }
            if (isHome(current) && done()) {
                break
            }
        }
        show()
    }

    /** The screens shown, then the requests the app sent to the stand-in server. */
    fun report(): String {
        val out = StringBuilder(screens)
        out.append("== requests to the stand-in server\n")
        for (request in server.requests()) {
            out.append("  ").append(request.method).append(' ').append(request.page)
            request.act()?.let { out.append(" Act=").append(it) }
            out.append('\n')
        }
        return out.toString()
    }

    private var controller: ActivityController<out Activity>? = null

    /** Starts the intent's activity; the one before it stops, and goes when it is finishing. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val previous = controller
        runCatching { previous?.pause() }
        val next = Robolectric.buildActivity(type, intent).setup()
        controller = next
        current = next.get()
        runCatching {
            previous?.stop()
            if (previous?.get()?.isFinishing == true) previous.destroy()
        }
        show()
    }

    /**
     * Does what a user does to go on where a screen waits for them: accepts the agreement dialog
     * over the splash and skips the guide, with a finger's tap (the view on top at the button's
     * centre takes it).
     */
    private fun pressOn() {
        val activity = current ?: return
        val id = when (activity) {
            is SplashActivity -> R.id.ensureButton
            is GuideActivity -> R.id.skipView
            else -> return
        }
        for (root in rootViews()) {
            val button = root.findViewById<View>(id)
            if (button != null && button.isShown) {
                show()
                screens.append("  [press ").append(activity.resources.getResourceEntryName(id)).append("]\n")
                tap(button)
                return
            }
        }
    }

    /** Writes down the top activity and the texts of its windows, when they changed. */
    private fun show() {
        val activity = current ?: return
        val texts = StringBuilder()
        for (root in rootViews()) {
            collectTexts(root, texts)
        }
        val shown = "== " + activity.javaClass.name + (if (activity.isFinishing) " (finishing)" else "") + "\n" + texts
        if (shown != lastShown) {
            screens.append(shown)
            lastShown = shown
        }
    }

    private fun collectTexts(view: View, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) {
            out.append("  ")
            if (view.id != View.NO_ID) {
                try {
                    out.append('#').append(view.resources.getResourceEntryName(view.id)).append(' ')
                } catch (_: Exception) {
                }
            }
            out.append(view.text.toString().replace('\n', ' ')).append('\n')
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectTexts(view.getChildAt(i), out)
            }
        }
    }

    /** The root views of the top activity's windows: its own, then its dialogs and popups. */
    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        val getRootView = global.getMethod("getRootView", String::class.java)
        // An activity's own decor view has a context of its own; its dialogs' have the activity's.
        val own = current?.window?.decorView
        val dialogs = names.mapNotNull { getRootView.invoke(instance, it) as View? }
            .filter { it !== own && activityOf(it.context) === current }
        return listOfNotNull(own) + dialogs
    }

    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
