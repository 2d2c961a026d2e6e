/*
 * Runs a request whose response body is a JSON string and delivers the parsed result to an
 * optional LoadCallback. ResponseTransformer first unwraps the ApiResponse, then fastjson parses
 * the string into modelClass, and a scheduler transformer is applied. Start, data, completion and
 * error are relayed to the callback. Each live subscription is kept in one CompositeDisposable, so
 * clearDisposables cancels every pending request at once, and the model can still be used
 * afterwards.
 */
package com.norvinor.market.bt.mvvm.model

import app.callback.LoadCallback
import app.error.ApiErrorCodes
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.network.exception.ApiException
import com.alibaba.fastjson.JSON
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import network.response.ApiResponse
import network.response.ResponseTransformer
import scheduler.SchedulerProvider

class NormalModel<T : BaseEntity>(private val modelClass: Class<T>) {


    /**
     * Holds each subscription made by loadDataOnThread that was still active when subscribe
     * returned.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    fun getModelClass(): Class<T> {
        return modelClass
    }

    /**
     * 清全所有的网络请求
     */
    fun clearDisposables() {
        disposables.clear()
    }

    fun loadData(
        observable: Observable<ApiResponse<String>>,
        baseLoadListener: LoadCallback<T>?
    ) {
        // Mode 0 selects the io-to-main transformer, so callbacks run on the main thread.
        loadDataOnThread(observable, baseLoadListener, 0)
    }

    open fun loadDataOnThread(
        observable: Observable<ApiResponse<String>>,
        baseLoadListener: LoadCallback<T>?,
        isMainThread: Int
    ) {
        // Only 0 (io to main) and 1 (io to a new thread) select a transformer.
        val transformer = when (isMainThread) {
            0 -> SchedulerProvider.getInstance().ioToMainTransformer<T>()
            1 -> SchedulerProvider.getInstance().ioToNewThreadTransformer<T>()
            else -> null
        }
        val observe: Disposable = observable.compose(ResponseTransformer.responseTransformer<String>())
            .map {
                // A fastjson failure here reaches the error consumer as fastjson's own exception,
                // not as an ApiException, so it is reported through the "未知错误" branch.
                JSON.parseObject(it, modelClass)
            }.compose(transformer)
            .doOnSubscribe {
                baseLoadListener?.onStart()
            }.doOnComplete {
                baseLoadListener?.onComplete()
            }
            .doOnError {
                baseLoadListener?.onComplete()
            }
            .subscribe(
                {
                    baseLoadListener?.onData(it)
                },
                { throwable ->
                    if (throwable is ApiException) {
                        // Only the network and parse codes get their own messages; every other
                        // code shares the generic text.
                        when (throwable.code) {
                            ApiErrorCodes.NETWORK_ERROR_CODE -> {
                                baseLoadListener?.onError("网络连接出错")
                            }
                            ApiErrorCodes.PARSE_ERROR_CODE -> {
                                baseLoadListener?.onError("解析错误")
                            }
                            else -> {
                                baseLoadListener?.onError("未知错误")
                            }
                        }
                    } else {
                        baseLoadListener?.onError("未知错误")
                    }

                    CLog.error(throwable.javaClass.canonicalName+"\n"+throwable.message)
                })
        if (observe != null) {
            // A stream that already terminated during subscribe leaves its observer disposed, so
            // it is not added.
            if (!observe.isDisposed) {
                disposables.add(observe)
            }
        }
    }
}
