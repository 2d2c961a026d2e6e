package com.norvinor.market.manager.ad.helper

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norvinor.market.manager.ad.AdConfigManager
import com.norvinor.market.manager.ad.AdType
import com.norvinor.market.work.helper.DownloadStatusHelper4List
import java.lang.ref.WeakReference

/**
 * 广告逻辑辅助抽象基类
 * 
 * 该类封装了广告生命周期管理和基本的广告加载流程。
 * 它实现了 [AdConfigManager.AdLoadListener] 以响应加载结果，
 * 并实现了 [LifecycleEventObserver] 以自动管理广告资源生命周期。
 *
 * @param context 上下文，运行时解析为 ComponentActivity 以获取生命周期所有者
 * @param adType 广告类型 [AdType]
 */
abstract class AdHelper(
    context: Context,
    private val adType: AdType
) : AdConfigManager.AdLoadListener, LifecycleEventObserver{

    /** 生命周期所有者 */
    private var lifecycleOwner: LifecycleOwner? = null
    
    /** Activity弱引用 */
    private var activityRef: WeakReference<ComponentActivity>? = null

    /** 当前重试索引 */
    private var retryIndex = -1
    /**
     * Observers are registered only when the context resolves to a ComponentActivity. Otherwise
     * destroyAd is never triggered by the lifecycle, and activity stays null.
     */
    init {
        // 尝试从 Context 中解析出 Activity
        val ownerActivity = DownloadStatusHelper4List.findActivity(context)
        if (ownerActivity != null) {
            lifecycleOwner = ownerActivity
            ownerActivity.lifecycle.addObserver(this)
            activityRef = WeakReference(ownerActivity)
        }
    }

    /**
     * 当前广告加载失败时的回调，继续请求下一个广告
     */
    override
    /**
     * A failed source moves on to the next config, because requestAd advances retryIndex.
     */
    fun onLoadSkipped() {
        requestAd()
    }

    /**
     * 获取关联的 Activity 实例
     * 
     * @return ComponentActivity 实例
     */
    protected val activity: ComponentActivity?
        get() = activityRef?.get()

    /**
     * 请求广告
     * 
     * 调用 [AdConfigManager] 进行实际加载。
     * 管理重试索引，用于轮询不同的广告配置。
     */
    protected open fun requestAd() {
        // retryIndex starts at -1, so the first request asks for index 0, and each skip asks for
        // the next index (0, 1, 2, and so on).
        retryIndex++
        AdConfigManager.loadAd(adType, retryIndex, this)
    }

    /**
     * 重新加载广告
     * 
     * 重置重试索引并重新触发加载流程。
     */
    fun reload() {
        // Resetting to -1 makes the following requestAd start again from index 0.
        retryIndex = -1
        requestAd()
    }

    /**
     * 处理生命周期事件
     * 
     * 在 [Lifecycle.Event.ON_DESTROY] 时销毁广告资源。
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Ad objects are released when the owning activity is destroyed.
        if(event == Lifecycle.Event.ON_DESTROY) {
            destroyAd()
        }
    }

    /**
     * 销毁广告资源
     * 
     * 子类必须实现此方法以释放具体的广告对象。
     */
    abstract fun destroyAd()
}
