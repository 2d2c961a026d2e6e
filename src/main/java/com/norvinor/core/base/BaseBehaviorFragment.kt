/*
 * Inflates a layout by id and records the attaching context, plus its FragmentHost when the
 * context implements one, until detach. onViewCreated stores rootView, arms a one-shot flag, then
 * calls initView. The next onResume clears the flag and calls onFirstLoad, then runs
 * onVisibleResume and, if shouldUseImmersionBar returns true, styles the status bar. onFirstLoad
 * therefore runs once per created view, and runs again after the view is recreated.
 */
package com.norvinor.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvinor.core.kotlin.ImmersionBarCompat
import app.store.ThrottleGate

public abstract class BaseBehaviorFragment : Fragment {

    public interface FragmentHost {
        public fun onFragmentBackPressed()
    }

    public var callback: FragmentCallback? = null

    /**
     * Set true in onViewCreated and cleared on the first onResume after it.
     */
    private var needsLoad: Boolean

    protected var hostContext: Context? = null
        private set

    private var host: FragmentHost? = null

    public abstract fun getLayoutId(): Int

    protected constructor() : super() {
        needsLoad = false
    }

    protected open fun shouldUseImmersionBar(): Boolean {
        return false
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        if (context is FragmentHost) {
            // Left null when the context doesn't implement FragmentHost.
            host = context
        }
    }

    public override fun onDetach() {
        super.onDetach()
        hostContext = null
        host = null
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    public override fun onResume() {
        super.onResume()
        if (needsLoad) {
            // Cleared before onFirstLoad runs. On the first resume, onFirstLoad always comes
            // before onVisibleResume.
            needsLoad = false
            onFirstLoad()
        }
        onVisibleResume()
        if (shouldUseImmersionBar()) {
            updateStatusBar()
        }
    }

    protected open fun onVisibleResume() {
        // no-op by default
    }

    protected open fun onFirstLoad() {
        // no-op by default
    }

    private fun updateStatusBar() {
        // Dark status bar font is asked for only when isNightMode is false and the subclass
        // returns true from isStatusBarDarkFont.
        ImmersionBarCompat.withFragment(this)
            .init { statusBarDarkFont(if (isNightMode()) false else isStatusBarDarkFont()) }
    }

    protected open fun isStatusBarDarkFont(): Boolean {
        return false
    }

    public open fun isNightMode(): Boolean {
        // Any value other than 16 in the masked bits, including 0, counts as night mode.
        return (getResources().getConfiguration().uiMode and 48) != 16
    }

    public open fun isFeatureEnabled(): Boolean {
        return ThrottleGate.currentInstance.isThrottled
    }

    public open fun isLoadOnVisible(): Boolean {
        return false
    }

    public open fun onFirstVisible() {
        // no-op by default
    }

    public open fun isLazyLoadEnabled(): Boolean {
        return true
    }

    public abstract fun initView(rootView: View, savedInstanceState: Bundle?)

    protected lateinit var rootView: View

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.rootView = view
        // Armed before initView, so initView runs ahead of onFirstLoad.
        needsLoad = true
        initView(view, savedInstanceState)
    }

    public companion object {
        /**
         * Creates the class with its no-arg constructor and attaches args. It returns null if
         * instantiation throws InstantiationException or IllegalAccessException. The result is
         * cast to T without a check.
         */
        public fun <T : BaseBehaviorFragment> newFragment(clazz: Class<*>, args: Bundle?): T? {
            var fragment: BaseBehaviorFragment? = null
            try {
                fragment = clazz.newInstance() as BaseBehaviorFragment
                fragment.setArguments(args)
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return fragment as T?
        }
    }

}
