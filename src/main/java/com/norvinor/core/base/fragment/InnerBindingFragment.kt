/*
 * Inflates a ViewBinding in onCreateView before the parent classes run and passes its root to
 * setRootView, so InnerInitFragment returns that view instead of inflating a layout id.
 * onDestroyView clears both the binding and the root view.
 */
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

  private var viewBinding: VB? = null

  /**
   * Throws if read before onCreateView or after onDestroyView, because the backing field is null
   * then.
   */
  val binding: VB get() = viewBinding!!

  /** The same binding, under the name some screens read it by. */
  val mBinding: VB get() = binding

  /**
   * 布局由 ViewBinding 提供，不使用布局 id
   */
  override fun getLayoutId(): Int = 0

  private fun inflateBinding(container: ViewGroup?){
    viewBinding = inflateBinding(this,layoutInflater,container,false)
    setRootView(binding.root)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    inflateBinding(container)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewBinding = null
    setRootView(null)
  }
}
