package scheduler

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a task on the main thread once a delay has passed, unless its owner is destroyed by then.
 */
object TaskScheduler {

    private val handler = Handler(Looper.getMainLooper())

    /** task gets the delay, the owner and the time (ms) it ran at. */
    @JvmStatic
    fun schedule(
        delaySeconds: Int,
        owner: LifecycleOwner,
        task: (Int, LifecycleOwner, Long) -> Unit
    ) {
        handler.postDelayed({
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                task(delaySeconds, owner, System.currentTimeMillis())
            }
        }, delaySeconds * 1000L)
    }
}
