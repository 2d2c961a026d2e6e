package network.response

import app.error.ApiErrorCodes
import com.norvinor.market.bt.network.exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

class ResponseTransformer {
    companion object {
        /**
         * 将两种类型的转换统一起来
         *
         * @param observable 被转化的对象
         * @param <T>        中间者对象的泛型
         * @return 统一的被观察者
        </T> */
        private fun <T> unwrap(observable: Observable<ApiResponse<T>>): ObservableSource<T> {
            // Transport errors are mapped through ErrorHandler before flatMap, so ResponseMapper
            // only sees envelopes that arrived. An ApiException raised inside flatMap for a
            // non-200 code does not pass through ErrorHandler.
            return observable.onErrorResumeNext(ErrorHandler())
                .flatMap(ResponseMapper())
        }

        /**
         * 统一处理响应结果
         *
         * @param <T> 返回类型
         * @return ObservableTransformer
        </T> */
        fun <T> responseTransformer(): ObservableTransformer<ApiResponse<T>, T> {
            // Apply with compose() so a stream of envelopes becomes a stream of their data.
            return ObservableTransformer<ApiResponse<T>, T> { upstream ->
                unwrap(
                    upstream
                )
            }
        }
    }

    private class ErrorHandler<T> : Function<Throwable, ObservableSource<out ApiResponse<T>>> {
        override fun apply(throwable: Throwable): ObservableSource<out ApiResponse<T>> {
            return Observable.error(ApiErrorCodes.toApiException(throwable))
        }
    }

    private class ResponseMapper<T> : Function<ApiResponse<T>, ObservableSource<T>> {
        override fun apply(tResponse: ApiResponse<T>): ObservableSource<T> {
            val rCode = tResponse.code
            val rMsg = tResponse.getMessage()
            // Only code 200 emits data; a 200 without data completes with no item, as RxJava takes
            // no null. Any other code, including 0 when never set, fails with ApiException carrying
            // the code and message.
            return if (rCode == 200) {
                tResponse.data?.let { Observable.just(it) } ?: Observable.empty()
            } else {
                Observable.error(ApiException(rCode, rMsg ?: ""))
            }
        }
    }
}
