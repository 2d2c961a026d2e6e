/*
 * Inflates the subclass's ViewBinding right after the parent onCreate and makes its root the
 * content view, so mBinding is ready once super.onCreate returns; layoutId stays -1 and plays no
 * part in the layout.
 */
package com.norvinor.core.base.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.binding.inflateBinding

/**
 * 封装ViewBinding的Activity，必须指定界面的ViewBinding，否者无法编译
 */
abstract class InnerBindingActivity<VM : BaseViewModel, VB : ViewBinding> : InnerVMActivity<VM>() {
    lateinit var mBinding: VB
    @Deprecated("已使用ViewBinding，layoutId已废弃")
    override val layoutId: Int = -1
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding(this, layoutInflater)
        setContentView(mBinding.root)
    }
}
