/*
 * Gets the activity's view model from ViewModelProvider, using the class that getSuperTypeArgument
 * returns for this activity, then sets layoutId as the content view unless it is -1. Any failure
 * while inflating is printed and rethrown as a plain Exception.
 */
package com.norvinor.core.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.getSuperTypeArgument

abstract class InnerVMActivity<VM : BaseViewModel> : InnerInitActivity() {

    lateinit var mViewModel: VM

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this)[getSuperTypeArgument<Class<VM>>(this)]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout check, so mViewModel is assigned even when layoutId is -1.
        mViewModel = createViewModel()
        if (layoutId == -1) {
            return;
        }
        try {
            setContentView(layoutId)
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("未设置LayoutId")
        }
    }
}
