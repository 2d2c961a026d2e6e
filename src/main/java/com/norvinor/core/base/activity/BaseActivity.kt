/*
 * Base screen that runs a fixed setup sequence once the binding is in place and turns the
 * ViewModel's request events into loading feedback. onCreate calls initParams, initStatusView and
 * initView, then hands itself to the ViewModel's addLoadingChangeObservable before the event, data
 * and click hooks run. The request's loadingType picks the feedback: 1 and 2 use one shared
 * LoadingDialog, 3 moves the SwipeRefreshPagerLayout between loading, success, error and empty,
 * and 4 goes to the custom hooks. The dialog's show time is recorded so that dismissal and
 * runAfterLoadingDismiss keep it on screen for at least 300 ms.
 */
package com.norvinor.core.base.activity

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.norvinor.core.R
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.PageLifecycleCallback
import com.norvinor.core.base.PagerAdapterHost
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.common.model.LoadingDialogEntity
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.core.utils.ToastUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity<VM: BaseViewModel, VB : ViewBinding> : InnerBindingActivity<VM, VB>(), PageLifecycleCallback, PagerAdapterHost {
    /**
     * 是否禁用状态栏文字变白
     */
    override fun isDarkFontStatus(): Boolean {
        return true
    }

    /**
     * 是否禁用暗黑主题
     */
    override fun isExcludeDarkTheme(): Boolean =
        super<PageLifecycleCallback>.isExcludeDarkTheme()


    /**
     * 是否使用沉浸式状态栏
     */
    override fun isImmersionStatus(): Boolean {
        return super<PageLifecycleCallback>.isImmersionStatus()
    }

    /**
     * 初始化状态栏
     */
    protected open fun initStatusView(savedInstanceState: Bundle?) {
        ImmersionBarCompat.withActivity(this)
            .init {
                // In dark mode the status bar text is forced light unless the screen opts out of
                // the dark theme; otherwise isDarkFontStatus decides, and by default it asks for
                // dark text.
                if (isDarkMode() && !isExcludeDarkTheme()) {
                    statusBarDarkFont(false)
                } else {
                    statusBarDarkFont(isDarkFontStatus())
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate inflates the binding and sets the content view, so every hook below can
        // already use mBinding.
        super.onCreate(savedInstanceState)
        // Returning false skips the status bar, the views and all observers, which leaves only the
        // inflated binding.
        if (!initParams(savedInstanceState)) {
            return
        }
        initStatusView(savedInstanceState)
        initView(savedInstanceState)
        //界面加载过程中需要自动处理的事件
        mViewModel.addLoadingChangeObservable(this, this)
        //初始化事件订阅
        initEventObserver()
        //初始化LiveData观察者
        initDataObserver()

        initWidgetClick()
    }
    /**
     * 初始化控件监听事件
     */
    override fun initWidgetClick(){}
    /**
     * 初始化传递的参数，如Intent、Bundle等
     * @return 是否继续执行后面的逻辑(返回false时不再执行[initView]、[initEventObserver]、[initDataObserver]等）
     */
    open fun initParams(savedInstanceState: Bundle?): Boolean {
        return true
    }
    /**
     * 初始化事件订阅
     */
    override fun initEventObserver() {}

    /**
     * 初始化ViewModel订阅事件
     */
    override fun initDataObserver() {}
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Hook a screen calls once its initView has set up the views; does nothing by default.
     */
    protected open fun afterInitView(savedInstanceState: Bundle?) {}
    override fun onRequestStart(setting: LoadingDialogEntity) {
        when (setting.loadingType) {
            // Type 2 differs from type 1 only in passing isForced = true to the dialog; a type
            // outside 1 to 4 shows nothing.
            1, 2 -> {
                showLoadingDialog(setting)
            }
            3 -> {
                showLoadingUi()
            }
            4 -> {
                showCustomLoading(setting)
            }
            else -> {}
        }
    }

    /**
     * 显示自定义Loading
     */
    open fun showCustomLoading(setting: LoadingDialogEntity) {

    }

    override fun onRequestEnd(loadingType: Int) {
        when (loadingType) {
            1, 2 -> {
                dismissLoadingDialog()
            }
            3 -> {
                // Type 3 ends in success only when there is no pager layout or the layout is still
                // in a loading state, so a page that already shows another status, such as the
                // empty or error tip, keeps it.
                getSwipePagerLayout().let {
                    if (it == null) {
                        // Without a pager layout the default showSuccessUi does nothing, so this
                        // call matters only when a subclass overrides it.
                        showSuccessUi()
                    } else {
                        if (it.currentPageStatus == SwipeRefreshPagerLayout.PageStatus.LOADING
                            || it.currentPageStatus == SwipeRefreshPagerLayout.PageStatus.REFRESH_LOADING
                        ) {
                            showSuccessUi()
                        }
                    }
                }
            }
            4 -> {
                dismissCustomLoading()
            }
            else -> {}
        }
    }

    /**
     * 取消自定义Loading
     */
    open fun dismissCustomLoading() {

    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // The toast appears for every loading type; only type 3 also switches the page to the
        // error tip, and the pager error hook runs in all cases.
        ToastUtils.showMessage(this, loadStatus.errorMessage)

        if (loadStatus.loadingType == 3) {
            showErrorUi(loadStatus.errorMessage)
        }
        onPagerError(loadStatus)
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        // Unlike the error path, the empty tip appears whatever the loading type, always with the
        // same fixed text.
        showEmptyUi()
    }

    /**
     * 根据配置显示LoadingDialog
     */
    open fun showLoadingDialog(setting: LoadingDialogEntity) {
        showLoadingDialog(
            setting.loadingMessage ?: getStringSafe(R.string.loading_default_message),
            setting.loadingType == 2
        )
    }

    /**
     * 显示LoadingDialog
     * @param loadingMessage 加载信息
     * @param isForced 是否可中断
     */
    open fun showLoadingDialog(
        loadingMessage: String = getStringSafe(R.string.loading_default_message),
        isForced: Boolean = false
    ) {
        // The dialog is created once and kept in loadingDialog, and later calls reuse it. isForced
        // therefore takes effect only at creation, and an instance in this field that is not a
        // LoadingDialog is left untouched.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(this, loadingMessage, isForced) {
                // This callback records loadingStartTime on show and cancels the ViewModel's
                // request on dismiss.
                setPopupCallback(mLoadingDialogSimpleCallback)
            }
        } else {
            //如果之前的实例是LoadingDialog,直接更改文本内容
            if (loadingDialog is LoadingDialog) {
                with(loadingDialog as LoadingDialog) {
                    updateMessage(loadingMessage)
                    show()
                }
            }
        }
    }

    fun showLoadingDialog(@StringRes strRes: Int, isForced: Boolean = false) {
        showLoadingDialog(getString(strRes), isForced)
    }

    /**
     * 显示加载loading动画
     */
    open fun showLoadingUi() {
        // Without a pager layout there is no page loading state, so type 3 requests show nothing
        // here.
        getSwipePagerLayout().let {
            if (it == null) return
            if (!it.isRefreshing) {//如果当前不是下拉刷新，就将页面切换至loading状态
                it.showLoading()
            }
        }
    }

    /**
     * PagerUI切换至success状态
     */
    open fun showSuccessUi() {
        getSwipePagerLayout()?.showSuccess()
    }

    /**
     * PagerUI切换至error状态
     * @param errMessage 消息文本
     */
    open fun showErrorUi(errMessage: String) {
        getSwipePagerLayout()?.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.TIP, errMessage)
    }

    open fun showEmptyUi() {
        getSwipePagerLayout()?.showEmptyTip("暂时没有内容")
    }

    /**
     * 存放加载框的开始展示时间
     */
    internal var loadingStartTime: Long? = null
    companion object {
        const val LOADING_DIALOG_MIN_DURATION = 300L // 最小持续时间（毫秒）
    }

    /**
     * 计算剩余延迟时间
     */
    private fun getRemainingLoadingDelay(): Long {
        // With no recorded show time the start counts as 0, so the elapsed time is the whole epoch
        // time and the result is 0. Example: a dialog shown 120 ms ago gives 300 - 120 = 180 ms,
        // and one shown 300 ms ago or earlier gives 0.
        val elapsedTime = System.currentTimeMillis() - (loadingStartTime ?: 0L)
        return if (elapsedTime <= LOADING_DIALOG_MIN_DURATION) {
            LOADING_DIALOG_MIN_DURATION - elapsedTime
        } else {
            0
        }
    }

    /**
     * 在当前lifecycle作用域启动协程
     * 保证弹框最小显示时间，之后再执行代码块
     * @param context 协程指定运行的线程，默认在主线程
     */
    fun runAfterLoadingDismiss(
        context: CoroutineContext = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
    ) {
        lifecycleScope.launch(context) {
            // The extra 100 ms comes on top of the remaining minimum display time. A dialog shown
            // 50 ms earlier waits 250 + 100 = 350 ms. Because the coroutine runs in
            // lifecycleScope, the block is dropped if the activity is destroyed during the wait.
            delay(getRemainingLoadingDelay() + 100) // 等待loading完全隐藏
            block()
        }
    }
    /**
     * 隐藏LoadingDialog
     */
    open fun dismissLoadingDialog() {
        // This keeps the dialog visible for at least LOADING_DIALOG_MIN_DURATION after it was
        // shown, so a fast request doesn't just flash it; a longer request gets a delay of 0.
        loadingDialog?.delayDismiss(getRemainingLoadingDelay())
    }

    override fun onPagerError(entity: LoadStatusEntity) {
        super<PagerAdapterHost>.onPagerError(entity)
    }
    /**
     * 加载框
     */
    protected var loadingDialog: BasePopupView? = null

    /**
     * 加载框回调：显示时记录开始时间，关闭时取消请求
     */
    protected val mLoadingDialogSimpleCallback: SimpleCallback by lazy {
        object : SimpleCallback() {
            override fun onShow(popupView: BasePopupView?) {
                super.onShow(popupView)
                loadingStartTime = System.currentTimeMillis()
            }
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                // Any dismissal cancels the ViewModel's current request, whatever its cause,
                // including the delayed dismissal after a finished request.
                mViewModel.cancelRequest()
            }
        }
    }

    /**
     * 下拉刷新布局，没有时返回null
     */
    abstract fun getSwipePagerLayout(): SwipeRefreshPagerLayout?
    /**
     * 下拉刷新对应的Adapter，没有时返回null
     */
    abstract override fun getPagerAdapter(): BaseQuickAdapter<*, *>?
}
