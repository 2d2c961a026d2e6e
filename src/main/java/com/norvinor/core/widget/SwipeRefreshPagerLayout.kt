/*
 * Extends SwipeRefreshLayout so that one content child shares the screen with switchable
 * page-state views such as loading, empty, network error and tip. When the content child is added,
 * it is moved into a lazily created FrameLayout that becomes the second child beside the refresh
 * indicator. The default holders are then registered and the status set before that point is
 * shown. Each show call funnels into switchPageStatus, which removes the previous state view,
 * inflates and binds the new one through its PageStateViewHolder, and then sets the refresh
 * indicator and swipe enabling for the status. The swipe setting given to setEnabled is remembered
 * in swipeEnabled, so a LOADING status can switch swiping off and a later status can switch it
 * back on.
 */
package com.norvinor.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.pagestate.BlankEmptyState
import app.pagestate.DefaultEmptyState
import app.pagestate.LoadingState
import app.pagestate.NetErrorState
import app.pagestate.TextEmptyState
import com.norvinor.core.R
import com.norvinor.core.kotlin.binding.inflateBinding
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible

/**
 *
 * @param context The Context the view is running in, through which it can
 *
 *        access the current theme, resources, etc.
 * @param attributeSet The attributes of the XML tag that is inflating the view.
 */
open class SwipeRefreshPagerLayout(context: Context,
    attributeSet: AttributeSet?) : SwipeRefreshLayout(context, attributeSet) {

    /**
     * The refresh indicator child, recognised in onViewAdded by the package of its class.
     */
    protected var refreshView: View? = null
        private set

    /**
     * The content child moved into the main layout; getStateView returns it for SUCCESS.
     */
    protected var targetView: View? = null
        private set

    /**
     * Kept so it can be removed from the previous indicator when another one is added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Set by onTouchEvent: true from a down or move event until the next up event.
     */
    private var touching = false

    /**
     * For each click kind, the OnClickListener is used instead of the lambda whenever it is set.
     */
    private var pageErrorClickCallback: ((View) -> Unit)? = null
    private var pageErrorClickListener: OnClickListener? = null

    private var pageTipClickCallback: ((View) -> Unit)? = null
    private var pageTipClickListener: OnClickListener? = null

    /**
     * Last value given to setEnabled; switchPageStatus uses it to turn the framework flag back on
     * after LOADING.
     */
    private var swipeEnabled = false

    /**
     * 0.5
     */
    @FloatRange(from = 0.0, to = 1.0)
    private var emptyVerticalBias = 0.5f

    /**
     * Starts at SUCCESS; setDefaultPageStatus may change it before the content child arrives, and
     * onViewAdded then shows that status.
     */
    var currentPageStatus: PageStatus = PageStatus.SUCCESS
        private set

    private val mainLayoutLazy = lazy {
        FrameLayout(this.context)
    }

    /**
     * Holders keyed by PageStatus ordinal, one per status; a later registration for the same
     * status replaces the earlier one.
     */
    private val stateViewHolders = SparseArray<PageStateViewHolder<out ViewBinding>>()

    /**
     * 背景颜色
     */
    private var backgroundResId = 0

    /**
     * When true, the content view is hidden for every status other than SUCCESS instead of staying
     * under the state view.
     */
    protected open fun shouldToggleTargetVisibility() = false

    /**
     * page status changed callback
     *
     * @param newPageStatus current page status
     * @param hasFocus main layout has focus or not
     */
    open fun onPageStatusChanged(newPageStatus: PageStatus, hasFocus: Boolean) {

    }

    /**
     * Reports the remembered setting combined with the framework flag, which LOADING turns off for
     * a while.
     */
    override fun isEnabled() = swipeEnabled && super.isEnabled()

    /**
     * Both the framework flag and the remembered value change, so isEnabled reports the new value
     * at once.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.swipeEnabled = enabled
    }

    /**
     *
     * register state view holder
     *
     * @param pageStatus page status
     * @param stateViewHolder state view holder
     */
    fun registerStateView(pageStatus: PageStatus,
        stateViewHolder: PageStateViewHolder<out ViewBinding>) {
        stateViewHolders.put(pageStatus.ordinal, stateViewHolder)
    }

    /**
     * Called from onViewAdded once the content child is moved. REFRESH_LOADING and SUCCESS get no
     * holder: REFRESH_LOADING only drives the indicator, and SUCCESS shows the content.
     */
    protected open fun registerStateViews() {
        registerStateView(PageStatus.LOADING, LoadingState())
        registerStateView(PageStatus.EMPTY, DefaultEmptyState())
        registerStateView(PageStatus.BLANK, BlankEmptyState())
        registerStateView(PageStatus.NET_ERROR, NetErrorState())
        registerStateView(PageStatus.TIP, TextEmptyState())
    }

    /**
     * show empty page
     */
    fun showEmpty() {
        // An empty tip counts as blank, so the holder's default tip is shown.
        showEmptyTip("")
    }

    /**
     * show empty page
     *
     * @param tip tip string
     */
    fun showEmptyTip(tip: String?) {
        showStatusWithTip(PageStatus.EMPTY, tip)
    }

    /**
     * show loading page
     */
    fun showLoading() {
        showStatus(PageStatus.LOADING)
    }

    /**
     * show loading page with transparent background
     */
    fun showLoadingTransparent(isTransparent: Boolean) {
        showStatusTransparent(PageStatus.LOADING, isTransparent)
    }

    /**
     * show net error page
     */
    fun showNetError() {
        showStatus(PageStatus.NET_ERROR)
    }

    /**
     * show refresh loading view
     */
    fun showRefreshLoading() {
        showStatus(PageStatus.REFRESH_LOADING)
    }

    /** Listener given to setOnRefreshListener, which autoRefresh calls as a pull would. */
    private var refreshListener: OnRefreshListener? = null

    /** Shows the pull-to-refresh indicator. */
    fun startRefresh() {
        // Only the indicator changes; currentPageStatus is left as it is.
        isRefreshing = true
    }

    /** Hides the pull-to-refresh indicator. */
    fun stopRefresh() {
        isRefreshing = false
    }

    /** Ends a refresh: hides the pull-to-refresh indicator. */
    fun finishRefresh() {
        stopRefresh()
    }

    /** Ends a load that showed the pull-to-refresh indicator. */
    fun finishLoading() {
        stopRefresh()
    }

    /** Refreshes as if the user had pulled: the indicator shows and the refresh listener runs. */
    fun autoRefresh() {
        startRefresh()
        // The stored listener is called directly because setting isRefreshing does not run it;
        // showStatus has already moved to REFRESH_LOADING by this point.
        showStatus(PageStatus.REFRESH_LOADING)
        refreshListener?.onRefresh()
    }

    /**
     * show main content
     */
    fun showSuccess() {
        showStatus(PageStatus.SUCCESS)
    }

    /**
     * show page with system background
     *
     * @param pageStatus page status
     */
    fun showStatus(pageStatus: PageStatus) {
        // A blank tip selects the holder's default, and isTransparent is passed as true.
        showStatusWithTip(pageStatus, "")
    }

    /**
     * show page with tip
     *
     * @param pageStatus page status
     * @param tip tip string, will use default if isBlank
     */
    fun showStatusWithTip(pageStatus: PageStatus, tip: String?) {
        switchPageStatus(pageStatus, true, tip)
    }

    /**
     * show page with transparent background
     *
     * @param pageStatus page status
     */
    fun showStatusTransparent(pageStatus: PageStatus, isTransparent: Boolean) {
        switchPageStatus(pageStatus, isTransparent, "")
    }

    /**
     * 获取窗口背景颜色
     */
    protected val mWindowBackgroundColor: Int

    /**
     * Holders keep their inflated binding, so repeated calls return the same view; the result is
     * null for a status with no holder.
     */
    protected fun getStateView(pageStatus: PageStatus): View? {
        if (pageStatus == PageStatus.SUCCESS) {
            return targetView
        }
        return stateViewHolders[pageStatus.ordinal]?.inflateView(mainLayout)
    }

    protected val mainLayout: ViewGroup
        get() = mMainLayout

    protected val mMainLayout: FrameLayout
        get() = mainLayoutLazy.value

    /**
     * Assigning isEnabled goes through the setEnabled override, so swiping starts off and
     * swipeEnabled stays false until the caller enables it.
     */
    init {
        isEnabled = false
        val typedArray = context.obtainStyledAttributes(attributeSet,
            R.styleable.SwipeRefreshPagerLayout)
        backgroundResId = typedArray.getResourceId(R.styleable.SwipeRefreshPagerLayout_diyBackground,
            0)
        typedArray.recycle()
        // Reads the theme's window background colour, falling back to color_background; a
        // diyBackground resource replaces it.
        val a = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        val color = a.getColor(0, getColorCompat(R.color.color_background))
        a.recycle()
        mWindowBackgroundColor = when (backgroundResId) {
            0 -> color
            else -> getColorCompat(backgroundResId)
        }
    }

    /**
     * set default page status
     *
     * @param pageStatus
     */
    fun setDefaultPageStatus(pageStatus: PageStatus) {
        // Only stores the status. Before the content child is added, onViewAdded shows it;
        // afterwards nothing is shown, and a later switch to this status returns early.
        currentPageStatus = pageStatus
    }

    /**
     * set empty page vertical bias
     *
     * @param bias
     */
    fun setEmptyVerticalBias(@FloatRange(from = 0.0, to = 1.0) bias: Float) {
        emptyVerticalBias = bias
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> touching = true
            MotionEvent.ACTION_UP -> touching = false
        }
        return super.onTouchEvent(ev)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // package of SwipeRefreshLayout, whose own child is the refresh indicator
        val name = SwipeRefreshLayout::class.java.name
            .replace("." + SwipeRefreshLayout::class.java.simpleName, "")
        // The indicator's class lives in SwipeRefreshLayout's package, so the layout listener is
        // moved onto it; any other child skips this block.
        if (child != null && child.javaClass.name.startsWith(name)) {
            refreshView?.also {
                it.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            }
            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    refreshViewOf(this@SwipeRefreshPagerLayout) ?: return
                    getTextHelper(this@SwipeRefreshPagerLayout)
                }
            }
            globalLayoutListener?.also {
                child.viewTreeObserver.addOnGlobalLayoutListener(it)
            }
            refreshView = child
        }
        // move the content child into the main layout that also hosts the state views
        if (childCount > 1) {
            val child1 = getChildAt(1)
            // Adding mMainLayout below re-enters this method with mMainLayout at index 1; this
            // check stops that second pass.
            if (child1 != mMainLayout) {
                removeView(child1)
                mMainLayout.addView(child1, 0)
                targetView = child1

                setBackgroundColor(mWindowBackgroundColor)
                setProgressBackgroundColorSchemeColor(Color.WHITE)
                setColorSchemeColors(getColorCompat(R.color.color_primary))

                // With the content child removed, mMainLayout takes its place as the second child.
                addView(mMainLayout,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT)

                registerStateViews()

                // Resetting to SUCCESS first keeps switchPageStatus from returning early when the
                // default equals the stored status; for example, setDefaultPageStatus(LOADING)
                // shows the loading view here.
                val defaultPageStatus = currentPageStatus
                currentPageStatus = PageStatus.SUCCESS
                showStatus(defaultPageStatus)
            }
        }
    }

    /**
     * Pulls go through a wrapper that first switches to REFRESH_LOADING, while the raw listener is
     * kept for autoRefresh. A null listener still installs the wrapper, so a pull still switches
     * the status.
     */
    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
        super.setOnRefreshListener {
            showStatus(PageStatus.REFRESH_LOADING)
            listener?.onRefresh()
        }
    }

    fun setOnProgressPullListener(listener: OnProgressPullListener?) {

    }

    /**
     * show page with special background
     */
    fun switchPageStatus(pageStatus: PageStatus, isTransparent: Boolean, tip: String?) {
        // Same-status calls change nothing, tip included: showEmptyTip("a") followed by
        // showEmptyTip("b") keeps the first binding.
        if (currentPageStatus == pageStatus) {
            return
        }
        // Read before any state view is removed, then passed to onPageStatusChanged.
        val focus = mMainLayout.hasFocus()
        if (shouldToggleTargetVisibility()) {
            if (pageStatus === PageStatus.SUCCESS) {
                setVisible(targetView)
            }
            else {
                setGone(targetView)
            }
        }
        val lastPageStatus = currentPageStatus
        // The previous state view is found again through its holder's cached binding, told onHide
        // and removed. A status without a holder fails the !! lookup, and the outer catch prints
        // the error.
        if (lastPageStatus !== PageStatus.SUCCESS) {
            try {
                stateViewHolders[lastPageStatus.ordinal]!!.also { holder ->
                    try {
                        holder.inflateView(mMainLayout).also { view ->
                            holder.onHide()
                            mMainLayout.removeView(view)
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (pageStatus !== PageStatus.SUCCESS) {
            try {
                stateViewHolders[pageStatus.ordinal]!!.also { holder ->
                    var onClickListener: OnClickListener? = null
                    try {
                        holder.inflateView(mMainLayout).also { view ->
                            if (mMainLayout.indexOfChild(view) == -1) {
                                val layoutParams =
                                    view.layoutParams ?: FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                        LayoutParams.MATCH_PARENT)
                                (layoutParams as? FrameLayout.LayoutParams)?.also {
                                    it.gravity = Gravity.CENTER
                                }
                                mMainLayout.addView(view, layoutParams)
                            }
                            // Only NET_ERROR and TIP get a click listener, routed to the error or
                            // tip handler.
                            onClickListener = when (pageStatus) {
                                PageStatus.NET_ERROR -> {
                                    OnClickListener { view1: View ->
                                        onPageErrorClicked(this@SwipeRefreshPagerLayout,
                                            view1)
                                    }
                                }
                                PageStatus.TIP -> {
                                    OnClickListener { view1: View ->
                                        onPageTipClicked(this@SwipeRefreshPagerLayout, view1)
                                    }
                                }
                                else -> {
                                    null
                                }
                            }
                            if (onClickListener != null) {
                                holder.getClickableIds()?.also {
                                    // An id equal to the root's id targets the root itself; other
                                    // ids are looked up inside it, and missing ones are skipped.
                                    for (i in it) {
                                        (if (i == holder.getRootViewId()) view else view.findViewById<View>(
                                            i))?.setOnClickListener(onClickListener)
                                    }
                                }
                            }
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs even if inflation failed above. The background colour is set before
                    // bindTip so the holder can use it, and a blank tip becomes the default tip.
                    holder.also {
                        it.setBackgroundColor(mWindowBackgroundColor)
                        it.bindTip(if (tip.isNullOrBlank()) holder.getDefaultTip() else tip, isTransparent)
                        // The vertical bias is applied to EMPTY only.
                        if (pageStatus === PageStatus.EMPTY) {
                            holder.setVerticalBias(emptyVerticalBias)
                        }
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        when (pageStatus) {
            PageStatus.LOADING -> {
                if (isRefreshing()) {
                    setRefreshing(false)
                }
                // Turning isEnabled off also clears swipeEnabled through setEnabled, so it is put
                // back to true; isEnabled then reports false until a later status turns the flag
                // back on.
                if (swipeEnabled) {
                    isEnabled = false
                    swipeEnabled = true
                }
            }
            PageStatus.REFRESH_LOADING -> {
                // The indicator turns on without running the refresh listener.
                setRefreshing(true)
            }
            else -> {
                if (isRefreshing()) {
                    setRefreshing(false)
                }
                // Any other status re-enables swiping only if the caller had enabled it.
                if (swipeEnabled) {
                    isEnabled = true
                }
            }
        }
        // Stored after the views change; onPageStatusChanged receives the focus state from before
        // the switch.
        currentPageStatus = pageStatus
        onPageStatusChanged(pageStatus, focus)
    }

    /**
     * The OnClickListener wins when it is set; the lambda runs only when no listener is set.
     */
    private fun onPageErrorClicked(layout: SwipeRefreshPagerLayout, view: View) {
        layout.pageErrorClickListener?.also {
            it.onClick(view)
        } ?: layout.pageErrorClickCallback?.also {
            it.invoke(view)
        }
    }

    private fun onPageTipClicked(layout: SwipeRefreshPagerLayout, view: View) {
        layout.pageTipClickListener?.also {
            it.onClick(view)
        } ?: layout.pageTipClickCallback?.also {
            it.invoke(view)
        }
    }

    fun setOnPageErrorClickListener(listener: (View) -> Unit) {
        pageErrorClickCallback = listener
    }

    fun setOnPageErrorClickListener(listener: OnClickListener) {
        pageErrorClickListener = listener
    }

    fun setOnPageTipClickListener(listener: (View) -> Unit) {
        pageTipClickCallback = listener
    }

    fun setOnPageTipClickListener(listener: OnClickListener) {
        pageTipClickListener = listener
    }


    /**
     * Ordinals serve as the keys of the holder map.
     */
    enum class PageStatus {
        BLANK, EMPTY, LOADING, REFRESH_LOADING, NET_ERROR, TIP, SUCCESS
    }

    interface OnProgressPullListener {

    }

    /**
     * Lazily inflates one binding and reuses it, so each status keeps a single view whose state
     * carries over between shows.
     */
    abstract class PageStateViewHolder<VB : ViewBinding> {
        private var binding: VB? = null

        /**
         * Window background colour given by switchPageStatus before each bindTip.
         */
        @ColorInt
        private var backgroundColor = 0

        /**
         * bind view
         *
         * @param tip string tip
         * @param isTransparent transparent background or not
         */
        abstract fun bindTip(tip: CharSequence?, isTransparent: Boolean)

        open fun getDefaultTip(): CharSequence? = null

        open fun onHide() {}

        open fun getClickableIds(): List<Int>? = null

        /**
         * inflate view with binding class ViewBinding
         *
         * @param parent
         * @return
         */
        open fun inflateView(parent: ViewGroup): View {
            // Only the first call inflates; later calls return the same root whatever parent is
            // passed.
            if (binding == null) {
                binding = inflateBinding<VB>(this, parent)
            }
            return checkNotNull(binding).root
        }

        open fun setVerticalBias(@FloatRange(from = 0.0, to = 1.0) bias: Float) {}

        /**
         * Throws until inflateView has run.
         */
        protected fun getBinding(): VB = checkNotNull(binding)

        /**
         * 获取背景颜色
         *
         */
        fun getBackgroundColor() = backgroundColor

        /**
         * 设置背景颜色
         *
         * @param color
         */
        fun setBackgroundColor(@ColorInt color: Int) {
            this.backgroundColor = color
        }

        /**
         * 获取contentView的id
         *
         * @return
         */
        fun getRootViewId(): Int {
            // Returns NO_ID before inflation.
            return binding?.root?.id ?: View.NO_ID
        }
    }

    companion object {
        private fun getTextHelper(layout: SwipeRefreshPagerLayout): OnProgressPullListener? {
            return null
        }

        private fun refreshViewOf(layout: SwipeRefreshPagerLayout): View? {
            return layout.refreshView
        }
    }
}
