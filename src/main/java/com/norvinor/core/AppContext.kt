/*
 * Gives static access, also from Java, to the application and theme contexts held by the
 * BaseApplication instance.
 */
package com.norvinor.core

import android.content.Context
import com.norvinor.core.base.BaseApplication

/**
 * 用于获取全局context实例
 */
object AppContext {

    /**
     * 获取全局ApplicaitonContext
     */
    @JvmStatic
    fun getAppContext(): Context {
        return BaseApplication.instance().applicationContext
    }

    /**
     * 获取默认全局Theme
     */
    @JvmStatic
    fun getThemeContext(): Context {
        return BaseApplication.instance().themeContext
    }

}
