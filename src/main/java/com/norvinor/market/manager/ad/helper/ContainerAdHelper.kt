package com.norvinor.market.manager.ad.helper

import android.content.Context
import android.view.ViewGroup
import com.norvinor.market.manager.ad.AdType
import app.log.logVerbose
import java.lang.ref.WeakReference

/**
 * 基于容器的广告辅助类
 * 
 * 该类扩展了 [AdHelper]，增加了对广告容器（如开屏广告容器、信息流广告容器）的管理。
 * 主要功能包括：
 * 1. 持有广告展示容器的弱引用。
 * 2. 提供清空容器内容的方法。
 * 3. 提供获取容器尺寸的安全方法（处理 View 尚未布局完成的情况）。
 *
 * @param context 上下文
 * @param adType 广告类型
 * @param adContainer 广告展示的容器 [ViewGroup]，使用弱引用持有
 */
abstract class ContainerAdHelper(
    context: Context,
    adType: AdType,
    adContainer: ViewGroup
) : AdHelper(context, adType) {
    /** 广告容器的弱引用，防止内存泄漏 */
    private val containerRef = WeakReference(adContainer)

    /**
     * 清空广告容器
     * 
     * 移除容器中的所有子视图，通常在广告关闭时调用。
     */
    protected open fun clearContainer() {
        // This does nothing once the container has been collected.
        container?.let {
            it.removeAllViews()
        }
    }

    /**
     * 清空指定容器的所有视图
     *
     * @param container 目标容器
     */
    protected open fun clearViews(container: ViewGroup) {
        container.removeAllViews()
    }

    /**
     * 获取广告容器
     * 
     * @return 广告容器实例，如果已被回收则为 null
     */
    protected val container: ViewGroup?
        get() = containerRef.get()

    /**
     * 安全地获取容器尺寸并执行操作
     * 
     * Android View 必须经过测量布局后才能获取准确的 width/height。
     * 此方法处理了刚初始化时尺寸为 0 的情况，通过 View.post 延迟执行。
     *
     * @param action 带有 (width, height) 参数的回调，在尺寸可用时执行
     */
    protected open fun withContainerSize(action: (Int, Int) -> Unit) {
        val adContainer = container
        if (adContainer != null) {
            // Only width is checked. Height is passed as it is and may still be 0.
            if (adContainer.width == 0) { // 尚未布局或测量完成
                logVerbose("广告容器宽高未确定，开始尝试重新获取...")
                // Each posted retry calls this method again, so it keeps reposting until the width
                // becomes non-zero or the container is collected.
                adContainer.post {
                    withContainerSize(action)
                }
            } else {
                action.invoke(adContainer.width, adContainer.height)
            }
        } else {
            // If the container has been collected, the action is never run.
            logVerbose("广告容器为空！")
        }
    }
}
