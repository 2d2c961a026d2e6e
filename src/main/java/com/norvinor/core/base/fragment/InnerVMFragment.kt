package com.norvinor.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.getSuperTypeArgument

/**
 * 包含 ViewModel 的基Fragment
 */
abstract class InnerVMFragment<VM : BaseViewModel?> : InnerInitFragment() {

  var viewModel: VM? = null
    private set

  /** The same view model, under the name some screens read it by. */
  val mViewModel: VM? get() = viewModel
  private var viewModelProvider: ViewModelProvider? = null

  private fun createViewModel(): VM? {
    // The shared mode uses the Activity scope. If the Activity provider could not be created, it
    // falls back to the fragment scope.
    val viewModel = if (shouldShareViewModel()) {
      viewModelProvider?.get(getSuperTypeArgument<Class<BaseViewModel>>(this)) ?: ViewModelProvider(this).get(
        getSuperTypeArgument<Class<BaseViewModel>>(this)
      )
    } else {
      ViewModelProvider(this).get(
        getSuperTypeArgument<Class<BaseViewModel>>(this)
      )
    }
    @Suppress("UNCHECKED_CAST")
    return viewModel as VM?
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    try {
      // requireActivity throws when the fragment is not attached. The provider then keeps its
      // previous value.
      viewModelProvider = ViewModelProvider(requireActivity())

    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Created before the view is built, so subclasses can use it during view setup.
    viewModel = createViewModel()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // getViewModel returns null once the view is destroyed.
    viewModel = null
  }

  fun getViewModelProvider() = viewModelProvider

  /**
   * 是否使用 Activity 范围的 ViewModel，默认不使用
   */
  open fun shouldShareViewModel() = false
}
