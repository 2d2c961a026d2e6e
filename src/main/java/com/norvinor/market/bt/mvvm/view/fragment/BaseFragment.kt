/*
 * Serves as the shared base for data-binding fragments: it inflates the subclass layout, obtains a
 * ViewModel (from createViewModel or, when that returns null, by reflection on the second type
 * argument, scoped to the host activity), binds it into the layout and lets it observe the
 * lifecycle. Once the view exists it can inject loading, error and empty pages beside the layout's
 * normal_view. It then subscribes to the ViewModel's liveEvent streams for navigation, finishing,
 * state switching, dialogs, toasts and posted actions. The visible page is tracked in the
 * ViewModel's pageSize, which every show* method reads and writes through hideCurrentStateView.
 */
package com.norvinor.market.bt.mvvm.view.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.widget.MaterialLoadingView
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.databinding.ViewEmptyBinding
import com.norvinor.market.util.android.NormalUtil
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.lang.reflect.ParameterizedType

/**
 * 描述：抽离通用代码供复用
 *
 * 页面状态值：0 正常，1 加载中，2 错误，3 空
 */
abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> :
    com.norvinor.market.util.ui.activity.BaseFragment(), base.Initializable {
    //根布局DataBinding
    protected lateinit var binding: V

    //ViewModel
    protected var viewModel: VM? = null
        /**
         * Assigned only in onCreateView and cleared in onDestroy; the show* methods and
         * hideCurrentStateView return early while it is null.
         */
        private set

    //binding的变量ID
    private var bindingVariableId = 0

    //常规页面
    private var normalView: ViewGroup? = null

    //错误页面
    private var errorView: View? = null

    //加载页面
    private var loadingLayout: View? = null
    /**
     * Spinning child inside loadingLayout: loadingLayout is shown and hidden, while this view
     * carries the rotation.
     */
    private var loadingView: MaterialLoadingView? = null

    //空页面
    private var emptyView: View? = null
    /**
     * Binding for the injected view_empty layout; its root becomes emptyView and showEmpty
     * rewrites its tvContent.
     */
    private var emptyBinding: ViewEmptyBinding? = null
    /**
     * Built once in initStateViews, started by showLoading and cleared whenever the loading page
     * is left.
     */
    private var mImageViewRotateAnimation: RotateAnimation? = null

    /**
     * Set by bindRefreshLayout; the refresh helpers below leave the widget untouched while it is
     * null.
     */
    private var refreshLayout: RefreshLayout? = null

    /**
     * Supplied through setEmptyViewEntity; showEmpty copies its text into the empty page, whereas
     * createEmptyViewEntity only provides the initially bound value.
     */
    private var emptyViewEntity: EmptyViewEntity? = null

    private var pendingState = -1

    /**
     * 是否还有更多数据
     */
    private var hasMoreData = true
    /**
     * Gates only initAfterBinding; ViewModel creation and binding happen either way.
     */
    open fun shouldInitLayout() = true

    fun setEmptyViewEntity(entity: EmptyViewEntity?) {
        emptyViewEntity = entity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the superclass onCreate and before onCreateView inflates the layout.
        onPreCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to container here, because the fragment framework attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )
        // A subclass override wins; the reflective lookup runs only when it returns null.
        viewModel = createViewModel()
        if (viewModel == null) {
            // Reads the direct superclass of the runtime class, so type arguments are found only
            // when the concrete fragment extends BaseFragment<SomeBinding, SomeViewModel>
            // directly; e.g. Foo : BaseFragment<FooBinding, FooViewModel> yields FooViewModel at
            // index 1.
            val superclass = this::javaClass.get().genericSuperclass
            val modelClass: Class<VM> = if (superclass is ParameterizedType) {
                superclass.actualTypeArguments[1] as Class<VM>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                BaseViewModel::class.java as Class<VM>
            }
            // Activity-scoped, so fragments in the same activity that ask for the same class share
            // one instance, and with it its pageSize.
            viewModel = ViewModelProvider(requireActivity()).get(modelClass)
        }
        //判断是否子类想要拦截BaseFragment的事件
        if (shouldInitLayout()) {
            initAfterBinding()
        }
        //绑定ViewModel变量，并让ViewModel感知生命周期
        bindingVariableId = initVariableId()
        // The lifecycle observer is added only together with the binding variable, so a subclass
        // returning 0 from initVariableId gets neither.
        if (viewModel != null && bindingVariableId != 0) {
            binding.setVariable(bindingVariableId, viewModel)
            lifecycle.addObserver(viewModel!!)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel!!.onInit()
        // The empty-page binding exists only if initStateViews ran, hence the null-checked call
        // for it.
        binding.unbind()
        emptyBinding?.unbind()
        // From here on the show* methods and hideCurrentStateView return immediately.
        viewModel = null
    }

    /**
     * 得到ViewModel在binding中的变量ID(由子类实现)，为0时不绑定
     */
    abstract fun initVariableId(): Int

    /**
     * binding创建结束后，初始化
     */
    private fun initAfterBinding() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State pages are injected before events are observed, so show* calls triggered by those
        // events already have views to toggle.
        if (usesStateViews()) {
            initStateViews()
        }
        observeLiveEvents()
        initView()
        initListener()
        initImmersionBar()
        // Runs after all observers are attached; viewModel must be non-null at this point.
        viewModel!!.registerRxBus()
    }

    /**
     * 初始化各种状态页面，已在BaseFragment中初始化完成，即对应的view_loading、view_empty、view_error
     */
    private fun initStateViews() {
        AppLogger.info("initui=" + requireView())
        if (view == null) {
            return
        }
        // 获取父布局
        normalView = requireView().findViewById(R.id.normal_view)
        // Throws IllegalStateException when the layout has no normal_view; such a fragment must
        // return false from usesStateViews.
        checkNotNull(normalView) { "布局必须包含 normal_view" }
        check(normalView!!.parent is ViewGroup) { "normal_view 的父布局必须是 ViewGroup." }
        // The state pages are added as siblings of normal_view in this parent, so they share the
        // container and only visibility decides which one shows.
        val container = normalView!!.parent as ViewGroup

        // 把加载页面、空页面和错误页面，动态添加到父布局中
        View.inflate(activity, R.layout.view_loading, container)
        View.inflate(activity, R.layout.view_error, container)
        // Attached to the container (last argument true), so its root is reachable later via
        // emptyBinding.root.
        emptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.view_empty,
            container,
            true
        )
        // 空页面的数据变量
        emptyBinding?.setVariable(3, createEmptyViewEntity())
        // 获取动态添加的各种状态页面
        loadingLayout = container.findViewById(R.id.layout_loading)
        AppLogger.info("initui=$loadingLayout")
        // Looked up inside loadingLayout, so it is the spinner of the injected loading page.
        loadingView = loadingLayout!!.findViewById(R.id.iv_loading)
        // One full turn about the view's own centre (0.5 of width and height); with the settings
        // below it loops forever at a steady 1500 ms per turn.
        mImageViewRotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f
        )
        mImageViewRotateAnimation!!.repeatCount = Animation.INFINITE
        mImageViewRotateAnimation!!.interpolator = LinearInterpolator()
        mImageViewRotateAnimation!!.fillAfter = true
        mImageViewRotateAnimation!!.duration = 1500
        // Clicking anywhere on the error page calls onRetryClick, which does nothing unless
        // overridden.
        errorView = container.findViewById(R.id.layout_error)
        emptyView = emptyBinding?.root
        //设置重试按钮点击事件
        errorView?.setOnClickListener { onRetryClick() }

        // 先把这三个状态页面都隐藏掉
        errorView!!.visibility = View.GONE
        // Only normal_view starts visible; pageSize is not touched here, so it keeps whatever
        // value the ViewModel already holds.
        emptyView!!.visibility = View.GONE
        loadingLayout!!.visibility = View.GONE
        normalView!!.visibility = View.VISIBLE
    }

    /**
     * 刷新/重试按钮点击事件
     */
    open fun onRetryClick() {}

    /**
     * 创建空页面的默认数据
     */
    open fun createEmptyViewEntity(): EmptyViewEntity {
        // Bound to the empty page once, in initStateViews; later text changes go through
        // setEmptyViewEntity and showEmpty.
        return EmptyViewEntity()
    }

    /**
     * 创建view要执行的操作,再inflaterView前执行,必要时调用
     */
    open fun onPreCreate() {}


    /**
     * Hides the page of the current pageSize, records 0 and shows normal_view. Example: after
     * showLoading (pageSize 1) this stops the spinner, hides the loading page and reveals the
     * content; a second call stops at the pageSize check.
     */
    open fun showContent() {
        if (viewModel == null) return
        if (viewModel!!.pageSize == 0) {
            //当前就是显示正常状态页面，不需要任何操作
            return
        }
        hideCurrentStateView()
        viewModel!!.pageSize = 0
        // normal_view is dereferenced with !!, so reaching this line requires that initStateViews
        // has run.
        normalView!!.visibility = View.VISIBLE
    }

    fun showToast(msg: String) {
        // Does nothing when the fragment has no activity.
        activity?.let { NormalUtil.showToast(it, msg) }
    }

    /**
     * Same pattern with state 2; errorView is accessed with ?., so the state is still recorded
     * when no state pages exist.
     */
    open fun showError() {
        if (viewModel == null) return
        if (viewModel!!.pageSize == 2) {
            return
        }
        hideCurrentStateView()
        viewModel!!.pageSize = 2
        errorView?.visibility = View.VISIBLE
    }

    /**
     * Clears any old animation before starting the rotation; the loading page stays until another
     * show* call hides it.
     */
    open fun showLoading() {
        if (viewModel == null) return
        if (viewModel!!.pageSize == 1) {
            return
        }
        hideCurrentStateView()
        viewModel!!.pageSize = 1
        AppLogger.info("mLoadingView" + loadingLayout)
        loadingLayout?.visibility = View.VISIBLE
        loadingView?.clearAnimation()
        loadingView?.startAnimation(mImageViewRotateAnimation)
    }

    /**
     * Records state 3 and, if an entity was set through setEmptyViewEntity, replaces tvContent
     * with its text; otherwise the text bound from createEmptyViewEntity stays.
     */
    open fun showEmpty() {
        if (viewModel == null) return
        if (viewModel!!.pageSize == 3) {
            return
        }
        hideCurrentStateView()
        viewModel!!.pageSize = 3
        emptyView?.visibility = View.VISIBLE
        emptyViewEntity?.let {
            emptyBinding?.tvContent?.text = it.getText()
        }
    }

    /**
     * The flag is inverted before being passed on, so the default true sends false.
     */
    protected fun showLoadingDialog(cancelable: Boolean = true) {
        LoadingDialog.showFragmentLoading(
            this,
            "加载中...",
            !cancelable
        )
    }

    protected fun dismissLoadingDialog() {
        LoadingDialog.dismissFragmentLoadingDelayed(this)
    }

    /**
     * Bridges the framework's initView(View?) to initData; the parameterless initView below is the
     * one onViewCreated calls.
     */
    override fun initView(view: View?) {
        initData()
    }

    /**
     * Returning a non-null instance bypasses the reflective, activity-scoped lookup in
     * onCreateView.
     */
    open fun createViewModel(): VM? {
        return null
    }

    /**
     * 初始化view
     */
    open fun initView() {}

    open fun initListener() {}

    /**
     * Hides only the page matching the current pageSize; any other value hides nothing, and the
     * caller then overwrites pageSize.
     */
    private fun hideCurrentStateView() {
        if (viewModel == null) return
        when (viewModel!!.pageSize) {
            0 -> normalView?.visibility = View.GONE
            1 -> {
                // Stops the endless rotation so it does not keep running while hidden.
                loadingView?.clearAnimation()
                loadingLayout?.visibility = View.GONE
            }
            2 -> errorView?.visibility = View.GONE
            3 -> emptyView?.visibility = View.GONE
        }
    }

    /**
     * Every subscription uses viewLifecycleOwner, so it ends with the view and is added again each
     * time onViewCreated runs.
     */
    private fun observeLiveEvents() {
        //ViewModel中的页面跳转事件
        viewModel?.liveEvent?.startActivityEvent
            ?.observe(viewLifecycleOwner
            ) { params: Map<String, Any>? ->
                val clz = params?.get("CLASS") as Class<*>?
                val bundle = params?.get("BUNDLE") as Bundle?
                val intent = Intent(activity, clz)
                // The map holds the target under "CLASS" and optional extras under "BUNDLE";
                // extras are copied only when present.
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                startActivity(intent)
            }

        // Starts the Intent built by the ViewModel unchanged.
        viewModel?.liveEvent?.startActivityByIntentEvent
            ?.observe(viewLifecycleOwner
            ) { intent: Intent? -> startActivity(intent) }

        // Like startActivityEvent, but the map may also hold "TRANVIEW", an array of view/name
        // pairs for shared-element transitions.
        viewModel?.liveEvent?.startActivityByScene
            ?.observe(viewLifecycleOwner
            ) { params: Map<String, Any>? ->
                val clz = params?.get("CLASS") as Class<*>?
                val bundle = params?.get("BUNDLE") as Bundle?
                val transView: Array<Pair<*, String>>? = params?.get("TRANVIEW") as Array<Pair<*, String>>?
                val startIntent = Intent(activity, clz)
                if (bundle != null) {
                    startIntent.putExtras(bundle)
                }
                // Scene transitions are used only from API 21; older devices start the activity
                // without them.
                if (isOsVersionAtLeast(21)) {
                    // An empty array starts the activity plainly; sizes 1 to 3 pass that many
                    // pairs to makeSceneTransitionAnimation, e.g. two pairs animate two shared
                    // views.
                    when (transView?.size) {
                        0 -> {
                            startActivity(startIntent)
                        }
                        1 -> {
                            startActivity(
                                startIntent,
                                ActivityOptions.makeSceneTransitionAnimation(
                                    requireActivity(),
                                    transView!![0] as Pair<View, String>?
                                ).toBundle()
                            )
                        }
                        2 -> {
                            startActivity(
                                startIntent,
                                ActivityOptions.makeSceneTransitionAnimation(
                                    requireActivity(),
                                    transView!![0] as Pair<View, String>?,
                                    transView[1] as Pair<View, String>?
                                ).toBundle()
                            )
                        }
                        3 -> {
                            startActivity(
                                startIntent,
                                ActivityOptions.makeSceneTransitionAnimation(
                                    requireActivity(),
                                    transView!![0] as Pair<View, String>?,
                                    transView[1] as Pair<View, String>?,
                                    transView[2] as Pair<View, String>?
                                ).toBundle()
                            )
                        }
                    }
                } else {
                    startActivity(startIntent)
                }
            }

        //ViewModel中绑定指定容器的启动界面事件
        viewModel?.liveEvent?.startContainerActivityEvent
            ?.observe(viewLifecycleOwner
            ) { params: Map<String, Any?>? ->
                if (params != null) {
                    // "CANONICAL_NAME" is cast to a non-null String, so the ViewModel must always
                    // supply it; "BUNDLE" may be missing.
                    startContainerActivity(params["CANONICAL_NAME"] as String, params["BUNDLE"] as Bundle?)
                }
            }

        //ViewModel中结束界面事件
        viewModel?.liveEvent?.finishActivityEvent?.observe(
            viewLifecycleOwner
        ) { activity?.finish() }

        //ViewModel中的状态页面事件
        if (usesStateViews()) {
            // Registered only when state pages are used, matching initStateViews, so fragments
            // without normal_view never get these calls.
            viewModel?.liveEvent?.showNormalEvent
                ?.observe(viewLifecycleOwner
                ) { showContent() }

            viewModel?.liveEvent?.showErrorEvent
                ?.observe(viewLifecycleOwner
                ) { showError() }

            viewModel?.liveEvent?.showLoadingEvent
                ?.observe(viewLifecycleOwner
                ) { showLoading() }

            viewModel?.liveEvent?.showEmptyEvent
                ?.observe(viewLifecycleOwner
                ) { showEmpty() }
        }

        //ViewModel中的弹窗事件
        viewModel?.liveEvent?.showLoadingDialogEvent
            ?.observe(viewLifecycleOwner
            ) { b: Boolean? -> showLoadingDialog(b ?: true) }

        viewModel?.liveEvent?.dismissLoadingDialogEvent
            ?.observe(viewLifecycleOwner
            ) { dismissLoadingDialog() }

        // Both execute() and executeWith with the host activity are called on each posted item, in
        // that order.
        viewModel?.liveEvent?.executeEvent?.observe(viewLifecycleOwner, Observer { runnable->
            runnable?.execute()
            runnable?.executeWith(requireActivity())
        })

        // Null messages are ignored.
        viewModel?.liveEvent?.showToastEvent?.observe(viewLifecycleOwner)
        { msg: String? ->
            msg?.let { NormalUtil.showToast(requireActivity(), it) }
        }
    }

    /**
     * Return false when the layout has no normal_view; this gates both initStateViews and the
     * state-event observers.
     */
    open fun usesStateViews(): Boolean {
        return true
    }

    /**
     * 绑定刷新控件
     */
    fun bindRefreshLayout(refreshLayout: RefreshLayout) {
        // Events are observed with the fragment itself as lifecycle owner, not viewLifecycleOwner,
        // so they stay active until the fragment is destroyed; with a null viewModel only the
        // layout is stored.
        this.refreshLayout = refreshLayout
        viewModel?.run {
            refreshEvent?.observe(this@BaseFragment
            ) { finishRefreshing() }
            loadMoreEvent?.observe(this@BaseFragment
            ) { resetRefreshState() }
            loadMoreNoMoreEvent?.observe(this@BaseFragment
            ) { startRefreshing() }
            refreshDoneEvent?.observe(this@BaseFragment
            ) { finishLoadMore() }
            refreshNoMoreEvent?.observe(this@BaseFragment
            ) { setNoMoreData() }
        }
    }

    /**
     * 结束下拉刷新
     */
    protected fun finishRefreshing() {
        val layout = refreshLayout ?: return
        // State is read once, and only the pending action is ended, as unsuccessful (false); in
        // any other state nothing happens.
        val state = layout.state
        if (state == RefreshState.Refreshing)
            layout.finishRefresh(false)
        if (state == RefreshState.Loading)
            layout.finishLoadMore(false)
    }

    /**
     * 结束上拉加载
     */
    open fun finishLoadMore() {
        // hasMoreData becomes true even when no layout is bound.
        if (refreshLayout != null) {
            refreshLayout!!.finishLoadMore(true)
        }
        hasMoreData = true
    }

    /**
     * 没有更多数据时调用
     */
    open fun setNoMoreData() {
        // hasMoreData becomes false even when no layout is bound.
        if (refreshLayout != null) {
            refreshLayout!!.finishLoadMoreWithNoMoreData()
        }
        hasMoreData = false
    }

    /**
     * 重置刷新状态
     */
    fun resetRefreshState() {
        // Unlike finishLoadMore and setNoMoreData, hasMoreData changes here only when a layout is
        // bound.
        if (refreshLayout != null) {
            refreshLayout!!.finishRefresh(true)
            refreshLayout!!.resetNoMoreData()
            refreshLayout!!.setEnableLoadMore(true)
            hasMoreData = true
        }
    }

    /**
     * 开始刷新
     */
    fun startRefreshing() {
        if (refreshLayout != null) {
            // A pull-to-refresh that brought the last page ends here.
            if (refreshLayout!!.state == RefreshState.Refreshing) refreshLayout!!.finishRefresh(true)
            // State is read again after the possible finishRefresh, so the no-more-data flag is
            // set only once the layout no longer reports Refreshing.
            if (refreshLayout!!.state != RefreshState.Refreshing)
                refreshLayout!!.setNoMoreData(true)
            // Any load-more in progress is ended as well, and hasMoreData is cleared.
            refreshLayout!!.finishLoadMore()
            hasMoreData = false
        }
    }

    /**
     * Sets up the immersion bar for this fragment using isDarkTheme; override to change or skip
     * it.
     */
    open fun initImmersionBar() {
        ImmersionBarCompat
            .withFragment(this)
            .init(isDarkTheme)
    }

}
