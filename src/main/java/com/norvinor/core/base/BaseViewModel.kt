/*
 * Gives ViewModels one template for running network or local loads in viewModelScope and reporting
 * their progress to the page. Each request is set up through a DSL object, then started with
 * launchSimple along with lambdas for the request body, errors, start and finally. Those lambdas
 * publish loading, empty and error states into the UnPeekLiveData fields of UiLoadingChange. A
 * page must call addLoadingChangeObservable to receive these states.
 */
package com.norvinor.core.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.common.model.LoadingDialogEntity
import com.norvinor.core.http.rxhttp.EmptyException
import com.norvinor.core.http.rxhttp.HttpRequestDsl
import com.norvinor.core.http.rxhttp.LocalLoadDsl
import com.norvinor.core.kotlin.http.errorCode
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.http.launchSimple
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel() {

    //请求结果
    protected val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * Holds the last launched Job, but only for requests whose timeout equals 1. cancelRequest
     * uses it.
     */
    private var job: Job? = null


    /**
     * Connects the three LiveData streams to the page callbacks, scoped to the lifecycleOwner.
     * Call it before any request, or the loading, empty and error states go to no observer.
     */
    fun addLoadingChangeObservable(lifecycleOwner: LifecycleOwner, baseIView: PageLifecycleCallback) {
        loadingChange.loading.observe(lifecycleOwner){
            // One loading stream carries both states: isShow true calls onRequestStart, and false
            // calls onRequestEnd with only the loadingType.
            if (it.isShow){
                baseIView.onRequestStart(it)
            }else{
                baseIView.onRequestEnd(it.loadingType)
            }
        }
        loadingChange.showEmpty.observe(lifecycleOwner){
            baseIView.onRequestEmpty(it)
        }
        loadingChange.showError.observe(lifecycleOwner){
            baseIView.onRequestError(it)
        }
    }

    /**
     * 取消请求
     */
    fun cancelRequest(){
        //如果协成没有完成，则取消该协成
        if (job?.isCompleted!=true){
            // A null job makes the check pass, but job?.cancel() then does nothing. A completed
            // job is skipped.
            job?.cancel()
        }
    }

    /**
     * 网络请求模板封装
     * @param blockContext 请求体执行的协程上下文
     * @param requestDslClass 请求配置
     */
    fun rxHttpRequest(blockContext: CoroutineContext? = null,requestDslClass: HttpRequestDsl.() -> Unit) {
        // The DSL is filled in first, so the launch below reads tag, url, timeout and callbacks
        // from it.
        var requestDsl = HttpRequestDsl()
        //在config配置默认数据
        requestDslClass.invoke(requestDsl)

        val launch = viewModelScope.launchSimple({ requestDsl.request.invoke(this) },
            {
                // A caller-supplied onError replaces the LiveData routing completely. Otherwise an
                // errorCode of 25000 posts to showEmpty, and any other code, such as 500, posts to
                // showError.
                if (requestDsl.onError == null){
                    if (it.errorCode() == 25000){
                        loadingChange.showEmpty.setValue(LoadStatusEntity(requestDsl.tag,it,it.errorCode(),it.errorMessage(), requestDsl.isAsync(), requestDsl.timeout, requestDsl.getParam()))
                    }else{
                        loadingChange.showError.setValue(LoadStatusEntity(requestDsl.tag,it,it.errorCode(),it.errorMessage(), requestDsl.isAsync(), requestDsl.timeout, requestDsl.getParam()))
                    }
                }else{
                    requestDsl.onError?.invoke(it)
                }
            },
            {
                requestDsl.onStart?.invoke()
                // Runs the caller's onStart first, then posts a loading entity with isShow true.
                loadingChange.loading.setValue(LoadingDialogEntity(requestDsl.timeout, requestDsl.url, true, requestDsl.tag))
            },
            {
                // Mirrors the start lambda: onFinally runs, then the same entity is posted with
                // isShow false.
                requestDsl.onFinally?.invoke()
                loadingChange.loading.setValue(LoadingDialogEntity(requestDsl.timeout, requestDsl.url, false, requestDsl.tag))
            }, blockContext
        )
        // Requests with any other timeout value are not kept, so cancelRequest cannot reach them.
        if (requestDsl.timeout == 1){
            job = launch
        }

    }

    /**
     * 加载本地数据
     * @param localLoadDslClass LocalLoadDsl
     * @param blockContext CoroutineContext?
     */
    fun <T> rxLocalLoad(blockContext: CoroutineContext?,localLoadDslClass: LocalLoadDsl<T>.() -> Unit) {
        val requestDsl = LocalLoadDsl<T>()
        localLoadDslClass.invoke(requestDsl)

        val launch = viewModelScope.launchSimple({
           // The loaded data is only checked here and is not returned from this block.
           val data = requestDsl.load.invoke(this)
            // A null result is thrown as EmptyException, so it takes the error path instead of
            // returning normally.
            if (data == null){
                throw EmptyException("暂无数据")
            }
            // Only a List is checked for emptiness. An empty Set or Map passes as data.
            if (data is List<*>){
                if (data.isEmpty()){
                    throw EmptyException("暂无数据")
                }
            }
        },{
            // Same routing as rxHttpRequest: onError wins, otherwise the code 25000 decides
            // between showEmpty and showError.
            if (requestDsl.onError == null){
                if (it.errorCode() == 25000){
                    loadingChange.showEmpty.setValue(LoadStatusEntity(requestDsl.tag, it, it.errorCode(),it.errorMessage(),
                        requestDsl.isAsync(), requestDsl.timeout, requestDsl.getParam())
                    )
                }else{
                    loadingChange.showError.setValue(LoadStatusEntity(requestDsl.tag, it, it.errorCode(),it.errorMessage(),
                        requestDsl.isAsync(), requestDsl.timeout, requestDsl.getParam())
                    )
                }
            }else{
                requestDsl.onError?.invoke(it)
            }
        },{
            requestDsl.onStart?.invoke()
            loadingChange.loading.setValue(LoadingDialogEntity(requestDsl.timeout, requestDsl.url, true, requestDsl.tag))
        },{
            requestDsl.onFinally?.invoke()
            loadingChange.loading.setValue(LoadingDialogEntity(requestDsl.timeout, requestDsl.url, false, requestDsl.tag))
        }, blockContext)
        if (requestDsl.timeout == 1){
            job = launch
        }
    }

    /**
     * 请求开始、请求结束监听
     */
    inner class UiLoadingChange{
        /**
         * Each stream is created lazily on its first access from either a request or an observer.
         */
        val loading: UnPeekLiveData<LoadingDialogEntity> by lazy{UnPeekLiveData<LoadingDialogEntity>()}
        //是否显示空布局
        val showEmpty: UnPeekLiveData<LoadStatusEntity> by lazy { UnPeekLiveData<LoadStatusEntity>() }
        //是否显示错误布局
        val showError: UnPeekLiveData<LoadStatusEntity> by lazy { UnPeekLiveData<LoadStatusEntity>() }
    }
}
