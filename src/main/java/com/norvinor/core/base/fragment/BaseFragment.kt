/*
 * Turns a view model's request events into on-screen feedback. onRequestStart, onRequestEnd,
 * onRequestError and onRequestEmpty switch on a loading type: 1 and 2 use a popup dialog, 3 uses
 * the SwipeRefreshPagerLayout page states, and 4 calls hooks that subclasses fill in. The popup is
 * built once and then reused. Its shared callback records when it appeared, so closing can wait
 * until it has been visible for 300 ms, and every dismissal cancels the view model's request.
 * Subclass setup runs in a view post after onViewCreated, but the loading observer is registered
 * straight away.
 */
package com.norvinor.core.base.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.norvinor.core.R
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.FragmentBackHandler
import com.norvinor.core.base.PageLifecycleCallback
import com.norvinor.core.base.PagerAdapterHost
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.common.model.LoadingDialogEntity
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.runOnMainThread
import com.norvinor.core.utils.ToastUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 包含 RefreshLayout 的基Fragment
 *
 * @param <VM> ViewModel 子类型
 * @param <VB> ViewBinding 子类型
 */
@Suppress("BooleanMethodIsAlwaysInverted")
abstract class BaseFragment<VM : BaseViewModel?, VB : ViewBinding> :
    InnerBindingFragment<VM, VB>(),
    PagerAdapterHost, PageLifecycleCallback {
  /*region 基础内容部分*/
  private var loadingPopup: BasePopupView? = null
  /**
   * Stays null until the popup first shows; getRemainingDelay treats null as 0, so the elapsed
   * time is huge and no wait is applied.
   */
  private var lastShowTime: Long? = null
  @Suppress("JoinDeclarationAndAssignment")
  private var backPressedListener: FragmentBackHandler? = null
  /*endregion*/

  /**
   * 页面状态布局，没有时返回 null
   */
  abstract fun getPagerLayout(): SwipeRefreshPagerLayout?

  /**
   * 初始化视图控件
   */
  abstract fun initViews(savedInstanceState: Bundle?)

  //*****************************加载条逻辑***********************

  /**
   * 当请求处理完成的逻辑
   */
  open fun onRequestIdle() {

  }

  /**
   * Waits out whatever is left of the 300 ms minimum; for example, a popup shown 120 ms ago closes
   * after 180 ms, and with no popup nothing happens.
   */
  fun dismissLoadingDialog() {
    loadingPopup?.delayDismiss(getRemainingDelay())
  }

  protected fun getLoadingPopup() = loadingPopup

  /**
   * Lazy, so one callback instance serves every popup built in showLoadingDialog and any subclass
   * that reads getLoadingCallback.
   */
  private val loadingCallback by lazy {
    object : SimpleCallback() {
      override fun onShow(popupView: BasePopupView?) {
        super.onShow(popupView)
        // Stamped when the popup actually appears, not when show was requested, so the minimum
        // time counts real visibility.
        lastShowTime = System.currentTimeMillis()
      }

      /**
       * Runs on every dismissal, including the one dismissLoadingDialog triggers after a request
       * ends, so cancelRequest is also called for requests that already finished.
       */
      override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        /*
        * 取消请求
        * */
        viewModel?.cancelRequest()
      }
    }
  }
  protected fun getLoadingCallback(): SimpleCallback = loadingCallback

  /*弹窗至少显示300毫秒，返回还需等待的时长*/
  private fun getRemainingDelay(): Long {
    val currentTime = System.currentTimeMillis()
    val elapsedTime = currentTime - (lastShowTime ?: 0L)
    // Example: shown at t=1000 and closed at t=1250 gives an elapsed time of 250 and a wait of 50;
    // closed at t=1400 gives -100, which is clamped to 0.
    val remainingDelay = 300 - elapsedTime
    return if (remainingDelay > 0) remainingDelay else 0
  }

  open fun isShowSuccessDelayed() = false

  protected fun setLoadingPopup(loadingPopup: BasePopupView?) {
    this.loadingPopup = loadingPopup
  }

  open fun showEmptyView() {
    // 显示您的空视图
    getPagerLayout()?.showEmptyTip("暂时没有内容")
  }

  open fun showErrorTip(errMessage: String) {
    // 显示错误提示
    getPagerLayout()?.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, errMessage)
  }

  open fun showLoading(setting: LoadingDialogEntity) {
    // 显示常规加载弹窗
    val loadingMessage = setting.loadingMessage
      ?: getStringSafe(R.string.loading_default_message)
    // Type 2 makes the dialog forced and type 1 does not; a null message falls back to the default
    // string resource.
    showLoadingDialog(loadingMessage, setting.loadingType == 2)
  }

  open fun showLoadingDialog(loadingMessage: String, isForced: Boolean) {
    // Nothing is shown without an attached context. The first call builds the popup with the
    // shared callback, so isForced only takes effect then. Later calls only update the text and
    // show again when the stored popup is a LoadingDialog; a popup of another type passed to
    // setLoadingPopup is left as it is.
    context?.let { context ->
      if (loadingPopup == null) {
        loadingPopup = LoadingDialog.createLoadingDialog(context, loadingMessage, isForced) {
          /** 提供一个构造器让开发者自定义 */
          setPopupCallback(loadingCallback)
        }
      } else {
        val tag = loadingPopup
        if (tag is LoadingDialog) {
          // 更新消息并重新显示弹窗
          tag.updateMessage(loadingMessage)
          tag.show()
        }
      }
    }
  }

  open fun onCustomLoading(setting: LoadingDialogEntity) {
    // 显示自定义加载提示UI（不弹窗）
    // 例如在列表区域显示占位图等
  }

  /**
   * Called when a type 3 request starts; it skips the page loading state while a pull-to-refresh
   * is running, so the refresh indicator is not replaced.
   */
  open fun finishRefresh() {
    val pagerLayout = getPagerLayout()
    // 未处于下拉刷新时显示页面加载状态
    if (pagerLayout?.isRefreshing != true) {
      pagerLayout?.showLoading()
    }
  }

  /*
  * 显示成功的状态,可添加延时逻辑来兼容丝滑动画效果
  * */
  open fun showSuccessState() {
    // The delayed path launches in the view lifecycle scope, so the success state is dropped if
    // the view is destroyed within the 500 ms.
    if (isShowSuccessDelayed()) {
      viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        delay(500)
        getPagerLayout()?.showSuccess()
      }
    } else {
      getPagerLayout()?.showSuccess()
    }
  }

  //*****************************生命周期*************************
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only hosts that implement FragmentBackHandler are notified of back presses; the reference is
    // cleared in onDetach.
    if (context is FragmentBackHandler) {
      backPressedListener = context
    }
  }

  override fun onDetach() {
    super.onDetach()
    backPressedListener = null
  }

  open fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {

  }

  /*
  * 1.返回true,将会拦截 返回键
  * 2.返回false,onBackPressed() 走向 Activity,不会进行拦截
  * 默认是不会拦截的
  * */
  open fun handleBackPressed(): Boolean {
    // The host is notified on the main thread, yet false is still returned, so the press is never
    // consumed here.
    backPressedListener?.let { listener ->
      runOnMainThread {
        listener.onFragmentBackPressed()
      }
    }
    return false
  }

  /** 返回上一页：与按返回键相同，交给宿主 Activity 处理 */
  fun back() {
    activity?.onBackPressed()
  }

  // loadingType：1、2 为弹窗加载，3 为页面加载，4 为自定义加载
  override fun onRequestStart(setting: LoadingDialogEntity) {
    // Any loading type other than 1 to 4 is ignored.
    when (setting.loadingType) {
      1, 2 -> {
        showLoading(setting)
      }
      3 -> {
        finishRefresh()
      }
      4 -> {
        onCustomLoading(setting)
      }
    }
  }

  override fun onRequestEnd(loadingType: Int) {
    when (loadingType) {
      1, 2 -> {
        dismissLoadingDialog()
      }
      3 -> {
        // 没有页面布局或页面仍处于加载中时才显示成功状态
        val pagerLayout = getPagerLayout()
        val currentPageStatus = pagerLayout?.currentPageStatus
        // Any other status, such as the tip from showErrorTip or the empty view, stays in place
        // instead of being switched to success.
        if (pagerLayout == null
          || currentPageStatus == SwipeRefreshPagerLayout.PageStatus.LOADING
          || currentPageStatus == SwipeRefreshPagerLayout.PageStatus.REFRESH_LOADING
        ) {
          showSuccessState()
        }
      }
      4 -> {
        onRequestIdle()
      }
    }
  }

  /**
   * The toast appears for every loading type, only type 3 also turns the page into an error tip,
   * and onPagerError gets the status in all cases.
   */
  override fun onRequestError(loadStatus: LoadStatusEntity) {
    // 显示错误提示（Toast）
    ToastUtils.showMessage(context, loadStatus.errorMessage)
    /**
     * 根据类型显示加载错误的内容
     * */
    if (loadStatus.loadingType == 3) {
      showErrorTip(loadStatus.errorMessage)
    }
    // 处理加载错误
    onPagerError(loadStatus)
  }

  /**
   * The empty view is shown whatever loading type loadStatus carries.
   */
  override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
    // 处理空数据
    showEmptyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The posted setup runs later on the main thread and is skipped if the fragment was removed or
    // detached in the meantime. Because the observer below is registered at once, a loading event
    // can arrive before initViews has run.
    view.post {
      // Fragment 仍附着时才进行初始化
      if (!isRemoving && !isDetached && isAdded) {
        initViews(savedInstanceState)
        initEventObserver()
        initDataObserver()
        initWidgetClick()
      }
    }
    // Registered against viewLifecycleOwner, so observation ends with the view; the fragment
    // itself receives the callbacks.
    viewModel?.addLoadingChangeObservable(viewLifecycleOwner, this)
  }


}
