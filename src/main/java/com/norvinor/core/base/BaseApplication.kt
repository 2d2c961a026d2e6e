/*
 * Gives the app one process-wide instance, set in onCreate, that other code reaches through
 * instance(). onCreate also sets up MMKV and a main-thread Handler. The application is its own
 * ViewModelStoreOwner, so app-scoped ViewModels share one lazily built store and are made by the
 * AndroidViewModelFactory. updateThemeContext builds a configuration context whose night bits
 * follow AppCompat's default night mode. themeContext falls back to the application context until
 * updateThemeContext has run.
 */
package com.norvinor.core.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.norvinor.core.utils.AppLogger
import com.tencent.mmkv.MMKV
import helper.MmkvLogHelper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public abstract class BaseApplication : Application, ViewModelStoreOwner {
    
    public object PropertyDelegateFactory {
        /**
         * Each call returns a new InitOnceProperty, so each delegated property gets its own
         * write-once slot.
         */
        public fun <T> createProperty(): ReadWriteProperty<Any?, T> {
            return InitOnceProperty<T>()
        }
    }

    public companion object {

        /**
         * Reading this before onCreate assigns it throws "application not initialized". A second
         * assignment throws "application already initialized".
         */
        private var instance: BaseApplication by PropertyDelegateFactory.createProperty()

        @JvmStatic
        public fun instance(): BaseApplication {
            return instance
        }

    }

    private var viewModelFactory: ViewModelProvider.Factory? = null
    private val viewModelStoreInstance: ViewModelStore by lazy {
        ViewModelStore()
    }

    private var appViewModelProviderCache: ViewModelProvider? = null

    /**
     * The provider is built on first access and then reused. It uses this application as the
     * owner, so its ViewModels live in the application-wide store below.
     */
    public open val appViewModelProvider: ViewModelProvider
        get() {
            if (appViewModelProviderCache == null) {
                appViewModelProviderCache = ViewModelProvider(this, getViewModelFactory())
            }
            return appViewModelProviderCache!!
        }

    private var themeContextCache: Context? = null
    /**
     * Set in init and overwritten through setTo on every updateThemeContext call, so one object is
     * reused across calls.
     */
    private var themeConfiguration: Configuration

    private var handler: Handler? = null

    /**
     * Returns null until onCreate has run.
     */
    public open val mainHandler: Handler?
        get() = handler

    init {
        themeConfiguration = Configuration()
    }

    public constructor() : super() {}

    public abstract fun getBuildSdkInit(): Int

    public override fun onCreate() {
        super.onCreate()
        // Assigned first, so instance() already works for the rest of onCreate and for subclasses
        // after super.onCreate().
        instance = this
        // MMKV is initialized before subclasses continue past super.onCreate(), so they can use it
        // right away. MmkvLogHelper loads its native library.
        MMKV.initialize(this) { log: String -> MmkvLogHelper.handle(this, log) }
        // mainHandler returns null before this line runs.
        handler = Handler(Looper.getMainLooper())
    }

    private fun getViewModelFactory(): ViewModelProvider.Factory {
        if (viewModelFactory == null) {
            // The factory is fetched once for this application and cached for later providers.
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return viewModelFactory!!
    }

    public override fun getViewModelStore(): ViewModelStore {
        return getAppViewModelStore()
    }

    private fun getAppViewModelStore(): ViewModelStore {
        return viewModelStoreInstance
    }

    public fun updateThemeContext() {
        themeConfiguration.setTo(getResources().getConfiguration())
        // Keep every uiMode bit except the night bits, which follow the app's night mode
        val uiModeType: Int = getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                // Example: with MODE_NIGHT_NO the type bits stay as they are and the night bits
                // become UI_MODE_NIGHT_NO, whatever the system currently reports.
                themeConfiguration.uiMode = uiModeType or Configuration.UI_MODE_NIGHT_NO
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                themeConfiguration.uiMode = uiModeType or Configuration.UI_MODE_NIGHT_YES
            }
            else -> {
                // In any other default night mode, the system's uiMode is copied unchanged.
                themeConfiguration.uiMode = getResources().getConfiguration().uiMode
            }
        }
        // Each call replaces the cache with a new context. Contexts already handed out keep the
        // configuration they were made with.
        themeContextCache = createConfigurationContext(themeConfiguration)
        AppLogger.info("updateThemeContext")
    }

    public val themeContext: Context
        get() {
            // When the default night mode is -1, the cached context is ignored and the plain
            // application context is returned.
            if (AppCompatDelegate.getDefaultNightMode() == -1) {
                return getApplicationContext()
            }
            return themeContextCache ?: getApplicationContext()
        }

    private class InitOnceProperty<T> : ReadWriteProperty<Any?, T> {
        /**
         * Null stands for "unset". Writing null leaves the property unreadable and still writable.
         */
        private var value: T? = null

        public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val res: T? = value
            return res ?: throw IllegalStateException("application not initialized")
        }

        public override fun setValue(thisRef: Any?, property: KProperty<*>, res: T) {
            if (value != null) {
                throw IllegalStateException("application already initialized")
            }
            value = res
        }

    }

}
