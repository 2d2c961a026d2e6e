/*
 * Fragment base that builds its view from a ViewBinding and tracks whether that view exists, so
 * the binding is non-null only between onCreateView and onDestroyView.
 */
package com.norvinor.market.util.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.kotlin.binding.inflateBinding

abstract class BaseBindingFragment<VB: ViewBinding> : BaseFragment() {

    private var binding: VB? = null

    protected fun getBinding(): VB? {
        return binding
    }

    @Deprecated("已过时", ReplaceWith("_binding.root"))
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding: VB = inflateBinding(this, inflater, container, false)
        binding = newBinding
        rootView = newBinding.root
        // On a first creation the flag is still false, so the status bar theme is refreshed here
        // only if onCreateView runs again after onViewCreated with no onDestroyView in between.
        if (viewCreated3) {
            updateStatusBarTheme()
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated3 = false
        binding = null
    }

    private var viewCreated3 = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated3 = true
    }

    override fun isReady(): Boolean {
        return isAdded && viewCreated3
    }

}
