/*
 * Replaces layout-id inflation with a VB binding built by inflateBinding. The binding is non-null
 * only between onCreateView and onDestroyView.
 */
package com.norvinor.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.kotlin.binding.inflateBinding

public abstract class BaseBindingBehaviorFragment<VB : ViewBinding> : BaseBehaviorFragment {
    protected var binding: VB? = null
        private set

    protected constructor() : super() {}

    public override fun getLayoutId(): Int {
        // This id is never inflated, because onCreateView is overridden.
        return 0
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding: VB = inflateBinding(this, inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive its view.
        binding = null
    }

}
