package com.norvinor.market.ui.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.activities.AppSettings
import com.norvinor.gamebox.R
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Kid mode: the password screen turns kid mode on once the same password is entered twice; opened
 * from the kid mode screen's button, it turns kid mode off again only with that password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class KidModePasswordTest {
    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun theSamePasswordTwiceTurnsKidModeOnAndItTurnsOff() {
        val on = Robolectric.buildActivity(KidModePWDActivity::class.java).setup().get()
        val field = on.findViewById<EditText>(R.id.password_edit_text)!!
        field.setText("1234")
        assertFalse(on.isFinishing)
        field.setText("1234")

        assertTrue(on.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(on).resultCode)
        assertTrue(AppSettings.isKidModeOpen())
        assertEquals("1234", AppSettings.getKidModePwd())

        // The kid mode screen's button, now "关闭青少年模式", opens the password screen to turn it off.
        val screen = Robolectric.buildActivity(KidModeActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.openButtonView)!!.performClick()
        val off = Robolectric.buildActivity(KidModePWDActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        off.findViewById<EditText>(R.id.password_edit_text)!!.setText("9999")
        assertFalse(off.isFinishing)
        off.findViewById<EditText>(R.id.password_edit_text)!!.setText("1234")
        assertTrue(off.isFinishing)
        assertFalse(AppSettings.isKidModeOpen())
    }
}
