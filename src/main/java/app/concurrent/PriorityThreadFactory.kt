/*
 * Creates threads that first set their own priority through Process.setThreadPriority and then run
 * the submitted task on that same thread.
 */
package app.concurrent

import android.os.Process
import java.util.concurrent.ThreadFactory

/**
 * 创建具有指定线程优先级的线程
 */
class PriorityThreadFactory(private val mThreadPriority: Int) : ThreadFactory {

    /**
     * 创建新线程并设置优先级
     *
     * @param runnable 要执行的任务
     * @return 创建的线程对象
     */

    override fun newThread(runnable: Runnable): Thread {
        // The priority is applied inside the new thread, because Process.setThreadPriority with
        // only a priority acts on the calling thread.
        return Thread {
            runWithPriority(threadPriority = mThreadPriority, runnable)
        }
    }

    /**
     * 以指定优先级执行任务
     *
     * @param threadPriority 线程优先级
     * @param run 要执行的任务
     */
    private fun runWithPriority(threadPriority: Int, run: Runnable) {
        // A failure to set the priority is swallowed, so the task still runs, just at the thread's
        // existing priority.
        try {
            threadPriority.let {
                Process.setThreadPriority(it)
            }
        } catch (_: Throwable) {
            // 忽略可能的异常
        }
        run.run()
    }

}
