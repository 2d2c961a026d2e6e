package adapter

import java.lang.reflect.Type
import io.reactivex.schedulers.Schedulers
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Lets the market service return RxJava Observables; the calls are made on the IO scheduler
 * (RxJava2CallAdapterFactory does the work).
 */
class ApiCallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val delegate = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        delegate.get(returnType, annotations, retrofit)

    companion object {
        @JvmStatic
        fun create(): ApiCallAdapterFactory = ApiCallAdapterFactory()
    }
}
