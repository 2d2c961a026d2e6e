/*
 * Lifecycle observer that, when its owner is destroyed, defers a clear step onto the main looper
 * instead of running it inside the destroy callback.
 */
package com.norvinor.core.base

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ClearOnDestroyLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @MainThread
    fun onDestroy(owner: LifecycleOwner) {
        // Posting runs the step after the current ON_DESTROY dispatch returns.
        mainHandler.post { clearBinding() }
    }

    // No binding reference is held here, so there is nothing to clear.
    private fun clearBinding() {
    }

    private companion object {
        /**
         * One handler on the main looper is shared by all instances.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
