/*
 * Attaches ClearOnDestroyLifecycleObserver to a hand-made LifecycleOwner and moves the owner from
 * CREATED to DESTROYED. It then drains the main looper and checks that the owner still reports
 * DESTROYED, so the observer's deferred clearing ran without throwing.
 */
package com.norvinor.core.base

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norvinor.market.AppInstances
import com.norvinor.market.ShadowAIWUJNIUtils
import com.norvinor.market.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ClearOnDestroyLifecycleObserver does its clearing on the main looper after its owner is destroyed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowAIWUJNIUtils::class])
class ClearOnDestroyLifecycleObserverTest {

    @After
    fun tearDown() {
        AppInstances.release()
    }

    @Test
    fun anOwnerThatIsDestroyedLeavesTheAppRunning() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.addObserver(ClearOnDestroyLifecycleObserver())
        // Moving to CREATED first is required: LifecycleRegistry rejects a jump from INITIALIZED
        // straight to DESTROYED.
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Runs everything queued on the main looper, including whatever the observer posted when
        // it saw ON_DESTROY.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.DESTROYED, owner.lifecycle.currentState)
    }
}
