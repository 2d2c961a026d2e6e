package com.norvinor.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.norvinor.core.utils.AppLogger

abstract class InnerInitFragment : Fragment() {
  private var rootView: View? = null
  private var hostActivity: AppCompatActivity? = null

  //Fragment 是否处于 onResume 之后
  private var resumed = false

  //是否第一次加载
  private var firstLoad = true

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The host must be an AppCompatActivity. Any other context fails the attach.
      hostActivity = context as AppCompatActivity
    } catch (e: Exception) {
      throw Throwable("onAttach(context: Context) context must AppCompatActivity")
    }
  }
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    onRestoreState(savedInstanceState)
    // Reset on every view creation, so initData runs again after the view is recreated.
    firstLoad = true
    // A root view preset by a subclass takes precedence over getLayoutId.
    return rootView ?: inflater.inflate(getLayoutId(), container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    rootView = null
  }

  override fun onDetach() {
    super.onDetach()
    hostActivity = null
  }

  /**
   * 首次加载时在 onResume 中执行 initData
   */
  override fun onResume() {
    super.onResume()
    resumed = true
    AppLogger.info("InnerInitFragment lifecycle.currentState =" + lifecycle.currentState)
    // During onResume the lifecycle still reports STARTED, so this effectively checks firstLoad.
    if (lifecycle.currentState == Lifecycle.State.STARTED && firstLoad) {
      // Runs after onResume returns. If there is no view, initData is skipped.
      view?.post {
        dispatchFirstLoad()
      }
    }
  }

  /**
   * 处理首次加载
   */
  private fun dispatchFirstLoad() {
    // Exceptions from initData are swallowed, and firstLoad is still cleared, so the call is not
    // retried.
    try {
      initData()
      onLazyLoadData()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    firstLoad = false
  }

  override fun onStop() {
    super.onStop()
    // Cleared in onStop, not onPause, so isResumedUntilStopped stays true while the fragment is paused.
    resumed = false
  }

  abstract fun getLayoutId(): Int

  /**
   * 提供可覆盖方法，如果设置一些必要的配置
   */
  open fun onRestoreState(savedInstanceState: Bundle?){}

  fun getRootView() = rootView

  fun setRootView(rootView: View?) {
    this.rootView = rootView
  }

  protected fun getHostActivity() = hostActivity

  /** First load, run once per view from onResume; screens with nothing to load keep it empty. */
  open fun initData() {}

  /** The same first load under the name some screens use; runs right after initData. */
  open fun onLazyLoadData() {}

  protected fun isResumedUntilStopped() = resumed

  // True once the first load (initData) has run for the current view.
  protected val isReady: Boolean get() = !firstLoad
}
