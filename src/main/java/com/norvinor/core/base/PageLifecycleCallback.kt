/*
 * Page contract combining appearance flags, request-status callbacks and three setup hooks the
 * implementer must supply. The appearance flags default to excluding no dark theme, dark
 * status-bar font and an immersive status bar. The request callbacks report start with a dialog
 * setting, end with a loading type, and error or empty with a load status.
 */
package com.norvinor.core.base

import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.common.model.LoadingDialogEntity

interface PageLifecycleCallback {
    fun isExcludeDarkTheme(): Boolean = PageLifecycleCallbackDefaults.defaultExcludeDarkTheme(this)

    fun isDarkFontStatus(): Boolean = PageLifecycleCallbackDefaults.defaultDarkFontStatus(this)

    /** Whether the page lays out under an immersive status bar. */
    fun isImmersionStatus(): Boolean = true

    /**
     * 请求开始
     * **/
    fun onRequestStart(setting: LoadingDialogEntity)

    /**
     * 请求结束
     * 加载类型
     * **/
    fun onRequestEnd(loadingType: Int)

    /**
     * 请求错误
     * **/
    fun onRequestError(loadStatus: LoadStatusEntity)

    /**
     * 请求为空
     * @param loadStatus 返回 LoadStatusEntity
     * **/
    fun onRequestEmpty(loadStatus: LoadStatusEntity)

    fun initEventObserver()
    fun initDataObserver()
    fun initWidgetClick()

    object PageLifecycleCallbackDefaults {
        @JvmStatic
        fun defaultExcludeDarkTheme(callback: PageLifecycleCallback): Boolean = false
        @JvmStatic
        fun defaultDarkFontStatus(callback: PageLifecycleCallback): Boolean = true
        @JvmStatic
        fun defaultShouldAutoLoad(callback: PageLifecycleCallback): Boolean = true
    }
}
