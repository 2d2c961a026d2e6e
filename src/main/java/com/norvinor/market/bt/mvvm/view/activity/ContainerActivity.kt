/*
 * Hosts one fragment chosen at runtime by the launching Intent. The "fragment" extra gives the
 * fragment's class name, and the "bundle" extra, if present, becomes its arguments. onCreate sets
 * the soft-input mode and layout, optionally applies the immersion bar, then passes createFragment
 * to replaceFragment with a fixed tag. A missing intent, an empty name or a failed reflective
 * construction ends in a RuntimeException.
 */
package com.norvinor.market.bt.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.core.kotlin.replaceFragment
import com.norvinor.gamebox.R
import com.norvinor.market.util.StringUtil

class ContainerActivity:AppCompatActivity(){
    companion object {
        /**
         * Callers must put the fragment's fully qualified class name under FRAGMENT and optional
         * arguments under BUNDLE.
         */
        const val FRAGMENT = "fragment"
        const val BUNDLE = "bundle"
    }

    /**
     * newInstance needs a no-argument constructor. A class that is not a Fragment fails the cast
     * with a ClassCastException, which none of the catch blocks handle.
     */
    private fun createFragment(data: Intent?): Fragment {
        if (data == null) {
            throw RuntimeException("you must provide a page info to display")
        }
        try {
            // A fragment is built only when StringUtil.isNullOrEmpty accepts the outSideType
            // extra; otherwise the method throws below.
            if (StringUtil.isNullOrEmpty(data.getStringExtra("outSideType"))) {
                val fragmentName = data.getStringExtra(FRAGMENT)
                if (fragmentName == null || "" == fragmentName) {
                    throw IllegalArgumentException("can not find page fragmentName")
                }
                val fragmentClass = Class.forName(fragmentName)
                val fragmentObject = fragmentClass.newInstance()
                val fragment = fragmentObject as Fragment
                val bundle = data.getBundleExtra(BUNDLE)
                if (bundle != null) {
                    fragment.arguments = bundle
                }
                return fragment
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // Also reached when the outSideType check rejects the extra.
        throw RuntimeException("fragment initialization failed!")
    }
    /**
     * 是否设置沉浸式
     */
    open fun immersionBar(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        //设置沉浸式状态栏
        if(immersionBar()){
            // With immersion enabled, the earlier mode is replaced by one that also keeps the
            // keyboard hidden on entry.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            ImmersionBarCompat.withActivity(this).init()
        }
        // The fragment is built from the activity's current intent and placed in the content
        // container under the tag "content_fragment_tag".
        replaceFragment(
            com.beizi.ad.R.id.content, "content_fragment_tag") {
            return@replaceFragment createFragment(intent)
        }

    }
}
