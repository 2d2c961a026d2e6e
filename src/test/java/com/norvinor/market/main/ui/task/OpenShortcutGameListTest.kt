/*
 * Follows the shortcut intent through its two activities without any server. It first checks that
 * the manifest resolves the intent to JumpTaskActivity. It then builds that activity, which must
 * finish and start NewTaskActivity. Finally it builds NewTaskActivity from that started intent and
 * looks for the shortcut game list fragment.
 */
package com.norvinor.market.main.ui.task

import android.os.Looper
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.main.ui.game.EmulatorGameListOfMineByShortcutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "my ported games" shortcut (ShortcutUtils) holds the link JumpTaskActivity.createIntent(12)
 * builds; it opens JumpTaskActivity, which hands type 12 to NewTaskActivity and closes, and
 * NewTaskActivity hosts the shortcut game list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class OpenShortcutGameListTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun theShortcutOpensTheGameList() {
        val link = JumpTaskActivity.createIntent(12)
        // Resolving through the package manager checks that the manifest entry matches the intent,
        // not just that the class exists.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(JumpTaskActivity::class.java.name, target!!.activityInfo.name)

        val jump = Robolectric.buildActivity(JumpTaskActivity::class.java, link).setup().get()
        // JumpTaskActivity finishes during setup, so it is already finishing by the time it is
        // built.
        assertTrue(jump.isFinishing)
        val open = shadowOf(jump).nextStartedActivity
        assertEquals(NewTaskActivity::class.java.name, open.component!!.className)

        val host = Robolectric.buildActivity(NewTaskActivity::class.java, open).setup().get()
        // Fragment transactions can be posted, so the looper is idled before the fragments are
        // listed.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.fragments.any { it is EmulatorGameListOfMineByShortcutFragment })
    }
}
