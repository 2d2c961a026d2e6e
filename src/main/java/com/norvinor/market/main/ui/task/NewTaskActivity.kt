/*
 * Hosts one content fragment chosen by the extra_type int extra and passes activity-level events
 * on to it. startActivity sets that extra. initView either restores the fragment that
 * onSaveInstanceState stored under content_fragment_tag or builds a new one with createFragment.
 * It then puts the fragment into R.id.content and keeps a weak reference to it. The status bar
 * font, activity results and back presses are delegated to that fragment through fragmentRef, and
 * the base activity handles them when the reference is empty.
 */
package com.norvinor.market.main.ui.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.FragmentBackHandler
import com.norvinor.core.base.PageLifecycleCallback
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.databinding.ActivityContainerBinding
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.main.ui.game.EmulatorGameListOfMineByShortcutFragment
import com.beizi.ad.R
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference

/**
 * 容器 Activity，用于托管内容fragment
 */
class NewTaskActivity : BaseActivity<BaseViewModel, ActivityContainerBinding>(), FragmentBackHandler {
    companion object {
        const val BUNDLE: String = "bundle"

        /**
         * NEW_TASK is added so that callers holding only a non-Activity context can still start
         * this screen.
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, NewTaskActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("extra_type",type)
            }
            context.startActivity(intent)
        }
    }

    private var fragmentRef: WeakReference<Fragment>? = null

    /**
     * Only type 12 yields a fragment. A null intent, or any other type, throws and ends initView
     * with a crash instead of an empty container. This includes the default 0 when the extra is
     * absent.
     */
    private fun createFragment(intent: Intent?): Fragment {
        if (intent == null) {
            throw RuntimeException("you must provide a page info to display")
        }
        val type = intent.getIntExtra("extra_type",0)
        if (type == 12) {
            return EmulatorGameListOfMineByShortcutFragment()
        }
        throw RuntimeException("fragment initialization failed!")

    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout?=null

    override fun initView(savedInstanceState: Bundle?) {
        // The saved fragment is looked up only when savedInstanceState exists. If that lookup
        // gives null, the elvis operator falls through to createFragment, just as on a first
        // start.
        val fragment = if(savedInstanceState!=null){
            supportFragmentManager.getFragment(savedInstanceState, "content_fragment_tag")
        }else{
            null
        } ?: createFragment(intent)
        // replace swaps out any fragment already in R.id.content. commitAllowingStateLoss lets the
        // commit go ahead even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commitAllowingStateLoss()
        // The weak reference does not keep the fragment alive, so each reader below must handle
        // get() returning null.
        fragmentRef = WeakReference(fragment)
        afterInitView(savedInstanceState)
    }


    /**
     * Uses the fragment's own choice when it implements PageLifecycleCallback. Otherwise, or when
     * the reference is empty, the base activity decides.
     */
    override fun isDarkFontStatus(): Boolean {
        return fragmentRef?.get()?.let {
            if (it is PageLifecycleCallback) {
                return it.isDarkFontStatus()
            } else {
                return super.isDarkFontStatus()
            }
        }?:super.isDarkFontStatus()
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only BaseFragment subclasses receive the result, and this activity is passed to them as
        // the host.
        val fragment = fragmentRef?.get()
        if(fragment is BaseFragment<*,*>){
            fragment.handleActivityResult(this,requestCode, resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment=fragmentRef?.get()
        // The fragment gets the back press first. The activity handles it only when there is no
        // fragment, it is not a BaseFragment, or handleBackPressed returns false.
        if(fragment==null||!((fragment is BaseFragment<*,*>)&&fragment.handleBackPressed())) {
            super.onBackPressed()
        }
    }

    override fun onFragmentBackPressed() {
        // This bypasses the override above, so handleBackPressed is not called a second time.
        super.onBackPressed()
    }

    /**
     * Storing the fragment under content_fragment_tag is what lets initView find it again after
     * the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragment=fragmentRef?.get()
        if(fragment!=null){
            supportFragmentManager.putFragment(outState,"content_fragment_tag",fragment)
        }
    }

}
