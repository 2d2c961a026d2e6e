/*
 * Checks two settings screens whose switches act without waiting on any answer. The general
 * settings switch writes straight into AppSettings. The battery switch on the download settings
 * depends on the result of the system dialog it starts. setUp still points the host at a stub
 * server, though neither test answers anything.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.view.View
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.ui.widget.customView.SwitchView
import com.norvinor.stub.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen opens the general settings, where a switch stores its setting. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ChangeSettingTest {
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

    @Test
    fun theUpdateNoticeSwitchIsStored() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btn_general_setting)!!.performClick()
        // The started intent is reused to build the next screen, so that screen gets the same
        // extras the settings screen put in.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(SettingsGeneralActivity::class.java.name, next.component!!.className)

        // The stored value is read first and each tap is checked against it, so the test holds
        // whether the switch starts on or off; two taps leave it as it was found.
        val before = AppSettings.isAppUpdate()
        val general = Robolectric.buildActivity(SettingsGeneralActivity::class.java, next).setup().get()
        general.findViewById<View>(R.id.cb_notify_app_update)!!.performClick()
        assertEquals(!before, AppSettings.isAppUpdate())
        general.findViewById<View>(R.id.cb_notify_app_update)!!.performClick()
        assertEquals(before, AppSettings.isAppUpdate())
    }

    @Test
    fun theBatterySwitchTurnsBackOffWhenTheSystemDialogIsDeclined() {
        val download = Robolectric.buildActivity(SettingsDownloadActivity::class.java).setup().get()
        val battery = download.findViewById<SwitchView>(R.id.cb_battery)!!
        battery.performClick()
        // The switch's tap starts an activity for a result, and the test replies to that same
        // intent with RESULT_CANCELED and no data.
        val request = shadowOf(download).nextStartedActivityForResult.intent
        shadowOf(download).receiveResult(request, Activity.RESULT_CANCELED, null)
        // A declined dialog must leave the switch closed after the tap.
        assertFalse(battery.isOpened)
    }
}
