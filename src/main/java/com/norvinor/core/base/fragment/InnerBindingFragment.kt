package com.norvinor.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.binding.inflateBinding

/**
 * 包含 ViewBinding 的基Fragment
 */
abstract class InnerBindingFragment<VM : BaseViewModel?, VB : ViewBinding> : InnerVMFragment<VM>() {

  private var binding: VB? = null

  /**
   * Throws outside the span from onCreateView to onDestroyView.
   */
  fun getBinding(): VB = binding!!

  /**
   * 布局由 ViewBinding 提供，不使用布局 id
   */
  override fun getLayoutId(): Int = 0

  private fun inflateBinding(container: ViewGroup?){
    binding = inflateBinding(this,layoutInflater,container,false)
    setRootView(getBinding().root)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Must run before super.onCreateView so that the binding root is returned instead of inflating
    // a layout id.
    inflateBinding(container)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the destroyed view hierarchy.
    binding = null
    setRootView(null)
  }
}
