/*
 * Turns page actions into events that a page observes. Navigation, toasts and loading requests go
 * out through liveEvent as request maps or plain signals, and list refresh and load-more results
 * go out through this class's own SingleLiveEvents. When added as a lifecycle observer, its open
 * hooks run on the matching Lifecycle events, and on destroy it clears the shared
 * CompositeDisposable. Paging state is kept here for subclasses, and requestRefresh sets the
 * refresh mode.
 */
package com.norvinor.market.bt.mvvm.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.norvinor.market.bt.livadata.BaseViewLiveEvent
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.util.JumpTypeUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

/**
 * 把该类定义为抽象类
 */
abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * These hooks run only if a LifecycleOwner adds this object as an observer; apart from
     * onDestroy, they are empty here for subclasses to override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop(){

    }

    /**
     * clear() disposes every subscription added to disposable yet leaves it reusable, so later
     * additions still work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy(){
        //清除全部订阅
        disposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate(){

    }

    override fun onCleared() {
        super.onCleared()
    }

    open fun onInit() {

    }

    open fun registerRxBus(){

    }

    /**
     * Paging state for subclasses: page starts at 1 and pageSize at 0, and nothing in this class
     * changes either one.
     */
    var page: Int = 1

    var pageSize:Int = 0

    var isRefreshing:Boolean = true;

    /**
     * 初始化界面事件
     *
     */
    val liveEvent: BaseViewLiveEvent by lazy {
        BaseViewLiveEvent()
    }

    /**
     * The disposable is created on first use, so onDestroy may create it only to clear it when
     * nothing was ever added.
     */
    val disposable: CompositeDisposable by lazy { CompositeDisposable() }


    /**
     * 开启页面
     *
     * @param clz
     */
    fun startActivity(clz: Class<*>) {
        startActivity(clz, null)
    }

    /**
     * 开启页面并绑定命名的View 共享元素
     * @param clz Class<*>
     * @param bundle Bundle?
     */
    fun startActivityWithViews(clz: Class<*>, bundle: Bundle?,pairs: Array<Pair<View, String>>?) {
        // The request map always holds CLASS, and holds BUNDLE and TRANVIEW only when they are
        // given, so the receiving page must treat a missing key as none. It is posted on
        // startActivityByScene rather than startActivityEvent.
        val result : MutableMap<String, Any> = HashMap()
        result["CLASS"] = clz
        if (bundle != null) {
            result["BUNDLE"] = bundle
        }
        if (pairs != null) {
            result["TRANVIEW"] = pairs
        }
        liveEvent.startActivityByScene.postValue(result)
    }

    fun jumpToApp(context:Context,appId:Long){
        JumpTypeUtil.jumpByJumpId(context,appId)
    }

    /***
     * 开启并发送指定页面
     *
     * @param canonicalName
     * @param bundle
     */
    fun startContainerActivity(canonicalName: String, bundle: Bundle?=null) {
        // CANONICAL_NAME names the page; BUNDLE is added only when non-null, and bundle defaults
        // to null.
        val result : MutableMap<String, Any> = HashMap()
        result["CANONICAL_NAME"] = canonicalName
        if (bundle!=null){
            result["BUNDLE"] = bundle
        }

        liveEvent.startContainerActivityEvent.postValue(result)
    }


    /**
     * 开启页面
     *
     * @param clz     所跳转的目的Activity类
     * @param bundle  跳转所携带的信息
     */
    fun startActivity(
        clz: Class<*>,
        bundle: Bundle?
    ) {
        // This builds the same map shape as startActivityWithViews without TRANVIEW, but posts it
        // on startActivityEvent; startActivity(clz) reaches here with a null bundle, giving a map
        // with CLASS only.
        val result : MutableMap<String, Any> = HashMap()
        result["CLASS"] = clz
        if (bundle != null) {
            result["BUNDLE"] = bundle
        }

        liveEvent.startActivityEvent.postValue(result)
    }

    /***
     * 开启页面
     *
     * @param intent
     */
    fun startIntent(intent: Intent) {
        liveEvent.startActivityByIntentEvent.postValue(intent)
    }


    fun closePage() {
        liveEvent.dismissLoadingDialogEvent.call()
    }

    fun goBack(){
        liveEvent.finishActivityEvent.call()
    }



    /***
     * 显示提示消息
     *
     * @param message
     */
    fun showToast(message: String) {
        liveEvent.showToastEvent.postValue(message)
    }

    /***
     * 结束刷新
     *
     * @param noMoreData
     */
    fun finishRefresh(noMoreData: Boolean) {
        // Picks one of two events so the view can tell done from no more data; for example,
        // finishRefresh(true) fires refreshNoMoreEvent.
        if (noMoreData) {
            refreshNoMoreEvent.call()
        } else {
            refreshDoneEvent.call()
        }
    }

    /**
     * Load-more counterpart: finishLoadMore(false) fires loadMoreEvent, and finishLoadMore(true)
     * fires loadMoreNoMoreEvent.
     */
    fun finishLoadMore(noMoreData: Boolean) {
        if (noMoreData) {
            loadMoreNoMoreEvent.call()
        } else {
            loadMoreEvent.call()
        }
    }


    fun dismissLoadingDialog() {
        liveEvent.showEmptyEvent.call()
    }

    fun dismissDialog() {
        liveEvent.showErrorEvent.call()
    }

    /**
     * show loading dialog
     *
     * @param cancelable cancelable dialog?
     */
    fun showLoadingDialog(cancelable: Boolean = true) {
        // cancelable defaults to true, so a call to showLoadingDialog() posts true.
        liveEvent.showLoadingDialogEvent.postValue(cancelable)
    }

    fun finishActivity(){
        liveEvent.showNormalEvent.call()
    }


    /**
     * Request refresh.
     *
     * @param isRefresh refresh list?
     */
    fun requestRefresh(isRefresh: Boolean) {
        // isRefreshing is set before the event fires so that whatever handles refreshEvent reads
        // the new mode; it starts as true.
        isRefreshing = isRefresh;
        refreshEvent.call()
    }


    //region //监听下拉刷新完成
    /**
     * 刷新动作
     */
    val refreshEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * 刷新结束
     */
    val refreshDoneEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * 加载更多结束
     */
    val loadMoreEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * 刷新结束,无更多数据
     */
    val refreshNoMoreEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * 加载更多结束,无更多数据
     */
    val loadMoreNoMoreEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    //endregion

    companion object

}
