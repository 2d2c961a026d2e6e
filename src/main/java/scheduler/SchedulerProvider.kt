/*
 * Supplies RxJava schedulers and transformers that subscribe upstream work on the io scheduler and
 * deliver results on either the Android main thread or a new thread. Both transformers read the io
 * scheduler through getIoScheduler, and getInstance lazily creates one shared provider.
 */
package scheduler

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider {

    open fun getIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    open fun getMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    open fun <T : Any> ioToMainTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { it.applyIoToMain() }
    }

    fun <T : Any> ioToNewThreadTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { it.applyIoToNewThread() }
    }

    private fun <T : Any> Observable<T>.applyIoToMain(): ObservableSource<T> {
        // subscribeOn picks where the source runs, while observeOn moves only the emissions after
        // this point onto the main scheduler.
        return subscribeOn(getIoScheduler()).observeOn(getMainScheduler())
    }

    private fun <T : Any> Observable<T>.applyIoToNewThread(): ObservableSource<T> {
        return subscribeOn(getIoScheduler()).observeOn(Schedulers.newThread())
    }

    companion object {

        private var instance: SchedulerProvider? = null
            private set(value) {
                field = value
            }

        /**
         * Synchronized so that concurrent first calls create a single instance; later calls return
         * the cached one.
         */
        @Synchronized
        fun getInstance(): SchedulerProvider {
            if (instance == null) {
                instance = SchedulerProvider()
            }
            return instance as SchedulerProvider
        }
    }
}
