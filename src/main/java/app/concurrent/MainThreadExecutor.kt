/*
 * Runs submitted tasks on the main thread by posting each one to a Handler bound to the main
 * Looper.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * 主线程执行器，将任务提交到主线程执行
 */
class MainThreadExecutor : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }


}
