package com.norvinor.market.bt.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.util.ui.activity.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import java.lang.reflect.ParameterizedType

/**
 * Base of the trade, voucher, rebate and love-coin screens, the activity form of the bt
 * BaseFragment: the layout of initContentView is bound with the view model set as variable
 * initVariableId, the view model's events (open a page, finish, toast, loading dialog, page
 * states, refresh ends) are carried out here, and with layoutOfDifferentStates the loading, error
 * and empty pages are laid beside the layout's normal_view.
 *
 * Calls, in order: initParam, initViewModel, initData, initViewObservable.
 */
abstract class BTBaseActivity<V : ViewDataBinding, VM : BaseViewModel?> : BaseActivity() {

    lateinit var binding: V
        protected set

    var viewModel: VM? = null
        protected set

    private var normalView: View? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    private var emptyView: View? = null

    /** 0 normal, 1 loading, 2 error, 3 empty. */
    private var pageState = 0

    private var refreshLayout: RefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        binding.lifecycleOwner = this
        viewModel = initViewModel() ?: createViewModel()
        val vm = viewModel
        val variableId = initVariableId()
        // An id of 0 binds nothing and leaves the view model without lifecycle callbacks.
        if (vm != null && variableId != 0) {
            binding.setVariable(variableId, vm)
            lifecycle.addObserver(vm)
        }
        if (layoutOfDifferentStates()) {
            initStateViews()
        }
        observeLiveEvents()
        initData()
        initViewObservable()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    /** The layout bound to V. */
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /** The id of the view model's variable in the layout; 0 binds none. */
    abstract fun initVariableId(): Int

    /** Reads the intent, before the layout is set. */
    open fun initParam() {}

    /** A view model made by the screen; null takes the class VM from the screen's type arguments. */
    open fun initViewModel(): VM? = null

    open fun initData() {}

    open fun initViewObservable() {}

    /** True when the layout has a normal_view to put the loading, error and empty pages beside. */
    open fun layoutOfDifferentStates(): Boolean = false

    /** Retries after the error page is clicked. */
    open fun reload() {}

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM? {
        val type = javaClass.genericSuperclass as? ParameterizedType ?: return null
        val modelClass = type.actualTypeArguments[1] as? Class<BaseViewModel> ?: return null
        return ViewModelProvider(this).get(modelClass) as VM
    }

    private fun initStateViews() {
        val normal = findViewById<View>(R.id.normal_view)
        checkNotNull(normal) { "布局必须包含 normal_view" }
        val container = normal.parent as ViewGroup
        normalView = normal
        loadingView = View.inflate(this, R.layout.view_loading, null)
        errorView = View.inflate(this, R.layout.view_error, null)
        emptyView = View.inflate(this, R.layout.view_empty, null)
        // Each state page takes normal_view's place and size.
        for (view in arrayOf(loadingView, errorView, emptyView)) {
            view!!.visibility = View.GONE
            container.addView(view, container.indexOfChild(normal) + 1, normal.layoutParams)
        }
        errorView!!.setOnClickListener { reload() }
    }

    private fun showState(state: Int) {
        if (pageState == state) {
            return
        }
        stateView(pageState)?.visibility = View.GONE
        pageState = state
        stateView(state)?.visibility = View.VISIBLE
    }

    private fun stateView(state: Int): View? = when (state) {
        0 -> normalView
        1 -> loadingView
        2 -> errorView
        else -> emptyView
    }

    fun showContent() = showState(0)

    fun showLoading() = showState(1)

    fun showError() = showState(2)

    fun showEmpty() = showState(3)

    fun showLoadingDialog(cancelable: Boolean = true) {
        LoadingDialog.showLoading(this, isForce = !cancelable)
    }

    fun dismissLoadingDialog() {
        LoadingDialog.dismissLoading(this)
    }

    /** Opens the fragment of that class name in the bt ContainerActivity. */
    override fun startContainerActivity(canonicalName: String?, bundle: Bundle?) {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName)
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle)
        }
        startActivity(intent)
    }

    fun startContainerActivity(canonicalName: String) {
        startContainerActivity(canonicalName, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun observeLiveEvents() {
        val event = viewModel?.liveEvent ?: return
        event.startActivityEvent.observe(this) { params ->
            val intent = Intent(this, params?.get("CLASS") as Class<*>)
            (params["BUNDLE"] as Bundle?)?.let { intent.putExtras(it) }
            startActivity(intent)
        }
        event.startActivityByIntentEvent.observe(this) { intent -> startActivity(intent) }
        // Shared elements are not carried over; the page opens plainly.
        event.startActivityByScene.observe(this) { params ->
            val intent = Intent(this, params?.get("CLASS") as Class<*>)
            (params["BUNDLE"] as Bundle?)?.let { intent.putExtras(it) }
            startActivity(intent)
        }
        event.startContainerActivityEvent.observe(this) { params ->
            if (params != null) {
                startContainerActivity(params["CANONICAL_NAME"] as String, params["BUNDLE"] as Bundle?)
            }
        }
        event.finishActivityEvent.observe(this) { finish() }
        if (layoutOfDifferentStates()) {
            event.showNormalEvent.observe(this) { showContent() }
            event.showErrorEvent.observe(this) { showError() }
            event.showLoadingEvent.observe(this) { showLoading() }
            event.showEmptyEvent.observe(this) { showEmpty() }
        }
        event.showLoadingDialogEvent.observe(this) { showLoadingDialog(it ?: true) }
        event.dismissLoadingDialogEvent.observe(this) { dismissLoadingDialog() }
        event.executeEvent.observe(this) { command ->
            command?.execute()
            command?.executeWith(this)
        }
        event.showToastEvent.observe(this) { msg -> msg?.let { showToast(it) } }
    }

    /**
     * Ends the refresh layout's pulls as the view model's refresh events say, as the bt
     * BaseFragment does.
     */
    fun initRefreshViewObservable(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        val vm = viewModel ?: return
        vm.refreshEvent.observe(this) { finishRefreshing() }
        vm.loadMoreEvent.observe(this) { resetRefreshState() }
        vm.loadMoreNoMoreEvent.observe(this) { startRefreshing() }
        vm.refreshDoneEvent.observe(this) { refreshLayout.finishLoadMore(true) }
        vm.refreshNoMoreEvent.observe(this) { refreshLayout.finishLoadMoreWithNoMoreData() }
    }

    private fun finishRefreshing() {
        val layout = refreshLayout ?: return
        val state = layout.state
        if (state == RefreshState.Refreshing) layout.finishRefresh(false)
        if (state == RefreshState.Loading) layout.finishLoadMore(false)
    }

    private fun resetRefreshState() {
        val layout = refreshLayout ?: return
        layout.finishRefresh(true)
        layout.resetNoMoreData()
        layout.setEnableLoadMore(true)
    }

    private fun startRefreshing() {
        val layout = refreshLayout ?: return
        // A pull-to-refresh that brought the last page ends here.
        if (layout.state == RefreshState.Refreshing) layout.finishRefresh(true)
        if (layout.state != RefreshState.Refreshing) layout.setNoMoreData(true)
        layout.finishLoadMore()
    }
}
