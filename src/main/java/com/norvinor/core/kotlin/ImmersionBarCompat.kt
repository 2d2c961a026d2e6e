/*
 * Wraps ImmersionBar instances for an activity, dialog fragment or fragment in a binder that
 * applies fixed bar defaults before initialising. Callers pick a with* factory and then call an
 * init overload. The caller's actions run after the defaults and can override them, and init() is
 * always called last.
 */
package com.norvinor.core.kotlin

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

object ImmersionBarCompat {

    fun withActivity(activity: Activity): ImmersionBarBinder {
        return ImmersionBarBinder(ImmersionBar.with(activity))
    }

    fun withDialogFragment(dialogFragment: DialogFragment): ImmersionBarBinder {
        return ImmersionBarBinder(ImmersionBar.with(dialogFragment))
    }

    fun withFragment(fragment: Fragment, isOnly: Boolean = false): ImmersionBarBinder {
        return ImmersionBarBinder(ImmersionBar.with(fragment, isOnly))
    }

    class ImmersionBarBinder(private val immersionBar: ImmersionBar) {
        /**
         * 初始化沉浸式状态栏
         */
        fun init(someActions: (ImmersionBar.() -> ImmersionBar)) {
            // Any Exception from configuration or init is printed and swallowed, so callers get no
            // failure signal.
            try {
                immersionBar.run {
                    fullScreen(false)
                    keyboardEnable(true)
                    navigationBarEnable(false)
                    navigationBarWithKitkatEnable(false)
                    navigationBarWithEMUI3Enable(false)
                    // Applied to the same instance; the ImmersionBar it returns is ignored.
                    someActions(immersionBar)
                    init()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun init(isDarkTheme: Boolean = false) {
            init {
                // A dark theme turns dark status bar font off; a light theme turns it on.
                if (isDarkTheme) {
                    statusBarDarkFont(false)
                } else {
                    statusBarDarkFont(true)
                }
            }
        }

    }
}
