/*
 * Activity base that inflates a ViewBinding of type VB in onCreate and makes its root the content
 * view, so mBinding is ready once super.onCreate returns in a subclass.
 */
package com.norvinor.market.util.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.kotlin.binding.inflateBinding

@SuppressLint("Registered")
open class BaseBindingActivity<VB: ViewBinding> : BaseWhiteThemeActivity() {

    lateinit var mBinding: VB
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding(this, layoutInflater)
        // Calls the superclass directly because the setContentView overrides below do nothing; any
        // later setContentView call from a subclass is ignored, keeping mBinding.root as the
        // content.
        super.setContentView(mBinding.root)
    }

    @Deprecated("binding请勿重复调用该方法", ReplaceWith("super.setContentView(mBinding.root)"))
    override fun setContentView(layoutResID: Int) {

    }

    @Deprecated("binding请勿重复调用该方法", ReplaceWith("super.setContentView(mBinding.root)"))
    override fun setContentView(view: View?) {

    }

    @Deprecated("binding请勿重复调用该方法", ReplaceWith("super.setContentView(mBinding.root)"))
    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {

    }

}
