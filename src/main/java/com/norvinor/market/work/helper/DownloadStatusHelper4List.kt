/*
 * Keeps RecyclerView rows showing live download state by observing one LiveData per download code
 * and redrawing every bound row with that code. bind draws a row at once from its item's snapshot
 * and registers it. unbind removes the row and stops observing once its code has no rows left. The
 * helper is its own LifecycleOwner: it starts at creation and follows the enclosing Activity's
 * events, and status resolution runs as coroutines in its scope.
 */
package com.norvinor.market.work.helper

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.handheld.base.adapter.BaseDownloadBindingAdapter.BaseDownloadBindingViewHolder
import com.norvinor.market.work.util.getDownloadKey
import kotlinx.coroutines.Dispatchers

class DownloadStatusHelper4List<T, VB, DV>(
    context: Context,
    private val downloadStatusStyleInf: DownloadViewUpdater<T, DV>,
    private val getDownloadView: (VB) -> DV,
) : RecyclerView.AdapterDataObserver(), Observer<DownloadWithAppAndVersion?>, LifecycleOwner, LifecycleEventObserver
        where T : DownloadAppStatus<T>, VB : ViewBinding, DV : View {

    private var oldVersionStatusMap: HashMap<String, T>? = null
    private var destroyed: Boolean = false
    private var downloadBindCallback: ((BaseDownloadBindingViewHolder<VB>, DownloadWithAppAndVersion?) -> Unit)? =
        null

    fun setDownloadBindCallback(callback: ((BaseDownloadBindingViewHolder<VB>, DownloadWithAppAndVersion?) -> Unit)?) {
        this.downloadBindCallback = callback
    }

    // One observed LiveData per download code. A key being present means that code is already
    // being observed.
    private val liveDataMap = HashMap<String, LiveData<DownloadWithAppAndVersion?>>()

    // Rows currently showing each code. Several rows may share one code, and all of them are
    // redrawn on a change.
    private val viewHoldersMap = HashMap<String, MutableList<BaseDownloadBindingViewHolder<VB>>>()

    // Item recorded when a code was first observed. Later items with the same code do not replace
    // it.
    private val appStatusMap = HashMap<String, T>()

    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    private var lifecycleOwner: LifecycleOwner? = null

    init {
        // 绑定到所在 Activity 的生命周期，并启动自身的生命周期
        val activity = findActivity(context)
        // Either way the helper's own lifecycle reaches STARTED, which makes observers bound to it
        // active right away.
        if (activity != null) {
            lifecycleOwner = activity
            activity.lifecycle.addObserver(this)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    private fun addViewHolder(
        downloadUniqueCode: String,
        viewHolder: BaseDownloadBindingViewHolder<VB>
    ) {
        val viewHolders = viewHoldersMap[downloadUniqueCode]
        if (viewHolders == null) {
            viewHoldersMap[downloadUniqueCode] = arrayListOf<BaseDownloadBindingViewHolder<VB>>(
                viewHolder
            )
        } else {
            viewHolders.add(viewHolder)
        }
    }

    private fun bindStatus(
        viewHolder: BaseDownloadBindingViewHolder<VB>,
        downloadBean: DownloadWithAppAndVersion?,
        appStatusUi: T
    ) {
        downloadBindCallback?.invoke(viewHolder, downloadBean)
        // When an older-version item exists for the history code, the roles swap: that item is
        // resolved, with the current item passed as the older version.
        val oldVersionAppModel = oldVersionStatusMap?.get(appStatusUi.downloadHistoryUniqueCode)
        if (oldVersionAppModel == null) {
            launchResolveDownloadStatus(
                viewHolder = viewHolder,
                downloadBean = downloadBean,
                appStatusUi = appStatusUi,
                oldVersionAppModel = null
            )
        } else {
            launchResolveDownloadStatus(
                viewHolder = viewHolder,
                downloadBean = downloadBean,
                appStatusUi = oldVersionAppModel,
                oldVersionAppModel = appStatusUi
            )
        }
    }

    private fun launchResolveDownloadStatus(
        viewHolder: BaseDownloadBindingViewHolder<VB>,
        downloadBean: DownloadWithAppAndVersion?,
        appStatusUi: T,
        oldVersionAppModel: T?
    ) {
        // Runs in this helper's lifecycleScope, so work still pending when the registry reaches
        // DESTROYED is cancelled. Failures are only printed.
        lifecycleScope.launchSimple(
            block = {
                appStatusUi.resolveDownloadStatus(
                    downloadStatusStyleInf = downloadStatusStyleInf,
                    downloadView = getDownloadView.invoke(viewHolder.binding),
                    downloadBean = downloadBean,
                    appStatusUi = appStatusUi,
                    oldVersionAppModel = oldVersionAppModel
                )
            },
            onError = {
                it.printStackTrace()
            },
            blockContext = Dispatchers.IO
        )
    }

    fun destroy() {
        // 如果已经销毁，直接返回
        if (destroyed) {
            return
        }
        
        // 标记为已销毁
        destroyed = true

        // 清理资源
        liveDataMap.clear()
        viewHoldersMap.clear()
        appStatusMap.clear()
        oldVersionStatusMap?.clear()

        // 处理生命周期销毁事件
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    fun bind(appStatusUi: T, viewHolder: BaseDownloadBindingViewHolder<VB>) {
        // H5 games draw their play state with no record and are never tracked, so they get no live
        // updates.
        if (appStatusUi.isH5Game) {
            downloadStatusStyleInf.bindPlayState(
                item = appStatusUi,
                downloadBean = null,
                oldVersionAppModel = null,
                targetView = getDownloadView.invoke(viewHolder.binding)
            )
            return
        }
        // Drawing from the current snapshot first shows the row's state without waiting for the
        // LiveData to deliver.
        bindStatus(viewHolder, appStatusUi.downloadAppEntity, appStatusUi)
        val downloadUniqueCode = appStatusUi.downloadUniqueCode
        // A code that is already observed only gains another row, which keeps one observer per
        // code.
        if (liveDataMap.containsKey(downloadUniqueCode)) {
            addViewHolder(downloadUniqueCode, viewHolder)
            return
        }
        val liveData = appStatusUi.downloadAppEntityLiveData
        // The helper is both owner and observer. Because it is already started, a LiveData that
        // holds a value delivers it at once, which redraws the row a second time.
        liveData.observe(this, this)
        liveDataMap[downloadUniqueCode] = liveData
        addViewHolder(downloadUniqueCode, viewHolder)
        appStatusMap[downloadUniqueCode] = appStatusUi
    }

    override fun onChanged(downloadWithAppAndVersion: DownloadWithAppAndVersion?) {
        // The record's download key must equal the item's downloadUniqueCode for the lookups to
        // match. A null record or an unknown key is ignored.
        val uniqueCode = downloadWithAppAndVersion?.getDownloadKey() ?: return
        val appModel = appStatusMap[uniqueCode] ?: return
        val viewHolders = viewHoldersMap[uniqueCode] ?: return
        viewHolders.forEach { viewHolder ->
            bindStatus(viewHolder, downloadWithAppAndVersion, appModel)
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun unbind(viewHolder: BaseDownloadBindingViewHolder<VB>) {
        val uniqueCode = viewHolder.downloadUniqueCode ?: return
        viewHoldersMap[uniqueCode]?.remove(viewHolder)
        val viewHolders = viewHoldersMap[uniqueCode]
        // Example: a code shown by two rows keeps being observed after the first unbind, with one
        // row left. It is fully dropped after the second unbind, with zero rows left.
        if ((viewHolders?.size ?: 0) < 1) {
            liveDataMap[uniqueCode]?.removeObservers(this)
            liveDataMap.remove(uniqueCode)
            viewHoldersMap.remove(uniqueCode)
            appStatusMap.remove(uniqueCode)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 如果收到 ON_DESTROY 事件，调用 destroy() 确保资源被清理
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        } else {
            // 其他事件正常处理
            lifecycleRegistry.handleLifecycleEvent(event)
        }
    }

    companion object {
        fun findActivity(context: Context?): ComponentActivity? {
            if (context is ComponentActivity) {
                return context
            } else if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }
            return null
        }
    }

    // A full adapter data change forgets all codes, rows and items. The next bind for a code
    // observes its LiveData anew.
    override fun onChanged() {
        super.onChanged()

        // 清理所有资源，因为 Adapter 数据已经改变
        liveDataMap.clear()
        viewHoldersMap.clear()
        appStatusMap.clear()
    }
}
