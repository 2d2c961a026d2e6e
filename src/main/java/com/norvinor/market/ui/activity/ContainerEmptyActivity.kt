/*
 * Hosts a single fragment chosen at run time. The companion helpers pack a fragment class name and
 * an optional argument Bundle into the "name" and "bundle" extras. onCreate rebuilds the fragment
 * from those extras by reflection and places it in the content view. The created instance is kept
 * so that activity results and back presses can be routed to it.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.norvinor.core.base.FragmentBackHandler
import com.norvinor.core.kotlin.replaceFragment
import com.norvinor.core.databinding.ActivityContainerBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.util.ui.activity.BaseFragment

class ContainerEmptyActivity : BaseBindingActivity<ActivityContainerBinding>(), FragmentBackHandler {

    private val clazzName by lazy { intent.getStringExtra("name") }
    private val bundle by lazy { intent.getBundleExtra("bundle") }

    /**
     * Stays null when creation fails, and then results are not forwarded and back presses take the
     * default path.
     */
    private var fragment: BaseFragment? = null
    val targetFragment: BaseFragment?
        get() = fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // An immersive fragment swallows the back press, while a null fragment compares false here
        // so the default handling runs.
        if (fragment?.isImmersive == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // the fragment class is instantiated by reflection from its name
            replaceFragment(
                mBinding.content.id,
                ContainerEmptyActivity::class.java.simpleName,
                { fragment = it }
            ) {
                // Throws when no name extra was sent or the name does not resolve to a class, and
                // the catch below logs the error and clears fragment.
                BaseFragment.createFragment(Class.forName(clazzName!!), bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fragment = null
        }
        // Keeps the soft keyboard hidden when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initDarkStatusBar()
    }


    override fun onFragmentBackPressed() {
        onBackPressed()
    }

    companion object {

        fun startActivity(context: Context, clazz: Class<out BaseFragment>) {
            startActivity(context, clazz, null)
        }

        fun startActivity(context: Context, fragment: BaseFragment) {
            // Only the class and its arguments travel in the intent, so the new activity builds a
            // fresh instance rather than showing this one.
            startActivity(context, fragment::class.java, fragment.arguments)
        }

        fun startActivity(context: Context, clazz: Class<out BaseFragment>, bundle: Bundle?) {
            startActivity(context, clazz.canonicalName, bundle)
        }

        fun startActivity(context: Context, name: String?) {
            startActivity(context, name, null)
        }

        fun startActivity(context: Context, name: String?, bundle: Bundle?) {
            context.startActivity(createIntent(context, name, bundle))
        }


        fun createIntent(context: Context, name: String?, bundle: Bundle?): Intent {
            return Intent(context, ContainerEmptyActivity::class.java)
                .apply {
                    putExtra("name", name)
                    putExtra("bundle", bundle)
                }
        }
    }

}
