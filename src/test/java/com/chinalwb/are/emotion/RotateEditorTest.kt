/*
 * Builds EditorTestActivity, checks that a fragment tagged editor_emotion_fragment exists,
 * recreates the activity as a configuration change would, and checks for the tag again.
 */
package com.chinalwb.are.emotion

import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import com.norvinor.market.test.EditorTestActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The editor with its emoji panel (EmotionFragment) is rotated; the fragment manager recreates the panel. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class RotateEditorTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun theEmojiPanelComesBackAfterARotation() {
        // setup() takes the activity through create, start and resume to visible before the first
        // lookup.
        val controller = Robolectric.buildActivity(EditorTestActivity::class.java).setup()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("editor_emotion_fragment"))
        // recreate() saves state, destroys the activity and builds a new one from that state;
        // controller.get() afterwards returns the new instance, so the second lookup searches its
        // fragment manager.
        controller.recreate()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("editor_emotion_fragment"))
    }
}
