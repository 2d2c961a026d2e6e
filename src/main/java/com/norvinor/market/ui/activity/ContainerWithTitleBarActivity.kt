/*
 * Shows a fragment named at run time under a title bar. The companion packs a title, a
 * BaseBehaviorFragment class name and an optional Bundle into the "container.title",
 * "fragment.name" and "fragment.bundle" extras. onCreate rebuilds the fragment by reflection,
 * attaches the Bundle as its arguments and writes the title into the bar. The kept instance
 * receives forwarded activity results.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.kotlin.replaceFragment
import com.norvinor.market.databinding.ActivityContainerWithTitleBarBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

class ContainerWithTitleBarActivity : BaseBindingActivity<ActivityContainerWithTitleBarBinding>(),
    BaseBehaviorFragment.FragmentHost {

    private val title by lazy { intent.getStringExtra("container.title").orEmpty() }
    /**
     * With orEmpty, a missing extra becomes a name that Class.forName cannot load, so it ends in
     * the catch below rather than in a null dereference.
     */
    private val clazzName by lazy { intent.getStringExtra("fragment.name").orEmpty() }
    private val bundle by lazy { intent.getBundleExtra("fragment.bundle") }

    private var fragment: BaseBehaviorFragment? = null
    val targetFragment: BaseBehaviorFragment?
        get() = fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back is ignored while the fragment's isLoadOnVisible() returns true, and with no
        // fragment the default handling runs.
        if (fragment?.isLoadOnVisible() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // the fragment class is instantiated by reflection from its name
            replaceFragment(mBinding.content.id, clazzName, { fragment = it })
            { BaseBehaviorFragment.newFragment<BaseBehaviorFragment>(Class.forName(clazzName), null)!! }
        } catch (e: Exception) {
            e.printStackTrace()
            fragment = null
        }
        // Runs after creation and is skipped by the safe call when no fragment was kept.
        fragment?.arguments = bundle
        TitleBarHelper(this).updateTitle(title, true)
        initDarkStatusBar()
    }

    override fun onFragmentBackPressed() {
        onBackPressed()
    }

    companion object {
        fun startActivity(
            context: Context,
            title: String,
            clazz: Class<out BaseBehaviorFragment>,
            bundle: Bundle? = null
        ) {
            startActivity(context, title, clazz.canonicalName, bundle)
        }

        fun startActivity(context: Context, title: String, name: String?, bundle: Bundle?) {
            context.startActivity(createIntent(context, title, name, bundle))
        }

        fun createIntent(
            context: Context,
            title: String,
            name: String?,
            bundle: Bundle?
        ): Intent {
            return Intent(context, ContainerWithTitleBarActivity::class.java).apply {
                putExtra("container.title", title)
                putExtra("fragment.name", name)
                putExtra("fragment.bundle", bundle)
            }
        }
    }
}
