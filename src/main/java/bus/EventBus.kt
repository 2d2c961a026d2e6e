package bus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app-wide event bus: any object can be posted, and each subscriber receives, on the main
 * thread, the posted events of the class it asked for.
 */
class EventBus private constructor() {
    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    /** Delivers events of [type] to [onEvent]; dispose the result to stop. */
    fun <T : Any> subscribe(type: Class<T>, onEvent: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        subject.ofType(type).observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent, onError)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
