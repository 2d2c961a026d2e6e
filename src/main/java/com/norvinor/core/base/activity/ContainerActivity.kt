/*
 * Hosts a single Fragment, named by class in the launching Intent, or the one saved under
 * FRAGMENT_TAG when the activity is recreated. initView puts it into R.id.content and keeps only a
 * weak reference to it. The status bar, activity result, back and save-state overrides all consult
 * that reference. Status bar choices come from the fragment when it implements
 * PageLifecycleCallback, and back presses go first to a BaseFragment.
 */
package com.norvinor.core.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvinor.core.R
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.FragmentBackHandler
import com.norvinor.core.base.PageLifecycleCallback
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.databinding.ActivityContainerBinding
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference

/**
 * 直接显示Intent中指定的Fragment页面
 */
open class ContainerActivity : BaseActivity<BaseViewModel, ActivityContainerBinding>(),
    FragmentBackHandler {

    /**
     * 当前Fragment
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    override fun initView(savedInstanceState: Bundle?) {
        //当系统回收时，能够根据重建时的tag恢复状态
        val fragment = (savedInstanceState?.let {
            supportFragmentManager.getFragment(
                it,
                FRAGMENT_TAG
            )
        } ?: createFragment(intent)).apply {
            val ft = supportFragmentManager.beginTransaction()
            // replace swaps out whatever sits in the container, and commitAllowingStateLoss does
            // not throw when the state has already been saved.
            ft.replace(R.id.content, this)
            ft.commitAllowingStateLoss()
        }

        // The reference must be set before initStatusView runs again below. BaseActivity.onCreate
        // already ran it while fragmentRef was null, so only this second pass picks up the
        // fragment's status bar preferences.
        fragmentRef = WeakReference(fragment)
        //手动触发沉浸式状态栏
        initStatusView(savedInstanceState)
    }

    /**
     * 根据外部数据构建用于显示的Fragment
     * @param data 外部数据Intent
     * @return 构建好的Fragment
     */
    private fun createFragment(data: Intent?): Fragment {
        if (null == data) {
            throw RuntimeException("you must provide a page info to display")
        }
        try {
            val fragmentName = data.getStringExtra(FRAGMENT)
            if (fragmentName.isNullOrEmpty()) {
                throw IllegalArgumentException("can not find page fragmentName")
            }
            // The class needs a public no-argument constructor. A class that is not a Fragment
            // fails the cast with a ClassCastException, which, like the IllegalArgumentException
            // above, is not caught here.
            val fragment = Class.forName(fragmentName).newInstance() as Fragment
            val args = data.getBundleExtra(BUNDLE)
            if (args != null) fragment.arguments = args
            return fragment
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        throw RuntimeException("fragment initialization failed!")
    }


    override fun isDarkFontStatus(): Boolean {
        // A cleared or missing reference, or a fragment without PageLifecycleCallback, falls back
        // to BaseActivity's value.
        return fragmentRef?.get()?.let {
            if (it is PageLifecycleCallback) {
                it.isDarkFontStatus()
            } else {
                super.isDarkFontStatus()
            }
        } ?: super.isDarkFontStatus()
    }

    override fun isExcludeDarkTheme(): Boolean {
        return fragmentRef?.get()?.let {
            if (it is PageLifecycleCallback) {
                it.isExcludeDarkTheme()
            } else {
                super.isExcludeDarkTheme()
            }
        } ?: super.isExcludeDarkTheme()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragmentRef?.get()?.let {
            // Only a BaseFragment receives the result, together with this activity.
            if (it !is BaseFragment<*, *>) return@let
            it.handleActivityResult(this, requestCode, resultCode, data)
        }
    }

    /**
     * 先询问当前fragment能否处理返回，不处理时才交给Activity
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentFragment = fragmentRef?.get()
        // handleBackPressed is only asked of a BaseFragment; any other fragment lets the activity
        // handle back.
        val isFragmentConsumed = currentFragment is BaseFragment<*, *> && currentFragment.handleBackPressed()

        if (isFragmentConsumed) {
            // 当前fragment已处理返回，不再继续
        } else {
            // 当前fragment不处理返回
            super.onBackPressed()
        }
    }

    override fun onFragmentBackPressed() {
        // This runs the activity's own back handling directly and skips the fragment check above,
        // so a fragment can ask for the default back without its handleBackPressed being called
        // again.
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentRef?.get()?.let {
            // Storing the fragment under FRAGMENT_TAG lets initView get the same instance back
            // from savedInstanceState on recreation.
            supportFragmentManager.putFragment(
                outState,
                FRAGMENT_TAG,
                it
            )
        }
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    companion object {
        /**
         * 保存Fragment的tag
         */
        const val FRAGMENT_TAG = "content_fragment_tag"
        /**
         * 聚合了根据intent构建fragment时必要的参数信息
         */
        const val FRAGMENT = "fragment"
        /**
         * FRAGMENT must hold a fully qualified class name because it goes to Class.forName, and
         * the Bundle under BUNDLE becomes the fragment's arguments.
         */
        const val BUNDLE = "bundle"
    }
}
