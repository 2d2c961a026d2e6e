/*
 * Gives gamepad-mode fragments their shared behaviour: finding the bottom menu bar in the
 * fragment's view and making this fragment the click listener for its left menu and one numbered
 * menu item, then turning menu clicks into key handling (BACK is injected into the activity
 * window, SELECT opens the menu activity). On attach to a BaseHandheldActivity the fragment
 * registers for window inset changes, and on detach it unregisters. It uses the horizontal fit
 * value to pad the sides of the menu bar. Focus is found in three steps that end in a subclass
 * fallback view. Request errors go either to the pager layout or to a toast.
 */
package com.norvinor.market.handheld.base

import android.content.Context
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.utils.ToastUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.handheld.ui.dialog.HandheldLoadingDialog
import com.norvinor.market.handheld.ui.menu.MenuActivity
import com.norvinor.market.handheld.ui.widget.BottomMenuBar
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView

/**
 * 游戏手柄模式 Fragment 基类
 * 
 * @param VM ViewModel类型
 * @param VB ViewBinding类型
 */
abstract class BaseHandheldFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseFragment<VM, VB>(), WindowInsetsListener, BottomMenuBar.OnMenuClickListener {

    /**
     * 获取底部菜单栏（BottomMenuBar）
     */
    fun findBottomMenuBar(): BottomMenuBar? {
        // Returns null both before the fragment has a view and when the layout has no view with
        // this id, so every caller treats the bar as optional.
        return view?.findViewById(com.norvinor.gamebox.R.id.bottom_menu_bar_default_id)
    }

    /**
     * 查找当前焦点视图（可被子类覆盖）
     * 默认实现：查找根布局中的焦点视图
     */
    open fun findFocusedView(): View {
        // 尝试从当前view查找
        var focusedView = binding.root.findFocus()
        
        // 如果找不到，尝试从焦点查找器查找
        if (focusedView == null) {
            // Nothing inside the root holds focus, so FocusFinder searches the whole root for a
            // focusable view in the downward direction, starting from no current view.
            focusedView = binding.root.let { root ->
                if (root is ViewGroup) {
                    FocusFinder.getInstance().findNextFocus(
                        root,
                        null,
                        View.FOCUS_DOWN
                    )
                } else {
                    // A root that is not a ViewGroup has no children to search.
                    null
                }
            }
        }
        
        // 如果还是找不到，使用子类提供的默认焦点视图
        if (focusedView == null) {
            // Last resort, so the method never returns null; the subclass view is returned even if
            // it cannot take focus.
            focusedView = getFallbackFocusView()
        }
        
        return focusedView
    }

    /**
     * 获取默认fallback焦点视图（子类必须实现）
     * 当找不到焦点视图时，使用此视图作为后备
     */
    abstract fun getFallbackFocusView(): View

    override fun showErrorTip(errMessage: String) {
        // Every error tip is shown with the network-error page status, using the given message as
        // its text.
        getPagerLayout()?.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.NET_ERROR, errMessage)
    }
    override fun showLoadingDialog(loadingMessage: String, isForced: Boolean) {
        // With no context, the fragment is not attached, so no dialog is shown or updated.
        val context = context ?: return
        if (getLoadingPopup() == null) {
            // The first call creates the dialog, stores it through setLoadingPopup and attaches
            // getLoadingCallback() inside the builder block; isForced only takes effect here at
            // creation.
            setLoadingPopup(HandheldLoadingDialog.show(context, loadingMessage, isForced) {
                setPopupCallback(getLoadingCallback())
            })
        } else {
            (getLoadingPopup() as? HandheldLoadingDialog)?.apply {
                // A stored popup of any other type is left untouched; a HandheldLoadingDialog is
                // reused with the new message and shown again.
                this.setMessage(loadingMessage)
                this.show()
            }
        }
    }
    /**
     * 初始化底部菜单栏（子类可覆盖以自定义初始化逻辑）
     * 默认实现：查找BottomMenuBar并设置监听器
     */
    protected open fun initBottomMenu() {
        // Called from onViewCreated, when getView is already non-null, so the lookup can find the
        // bar.
        findBottomMenuBar()?.let { menuBar ->
            // 设置左侧菜单的点击监听
            menuBar.setOnLeftMenuClickListener(this)
            // The bar already found is passed in, so bindMenuClickListener does not search for it
            // again.
            bindMenuClickListener(menuBar)
        }
    }

    /**
     * Menu setup runs after the base class's onViewCreated so it works on the fully created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化底部菜单栏
        initBottomMenu()
    }
    /**
     * 为底部菜单栏中的菜单项绑定点击监听器
     * 未传入时使用默认的 BottomMenuBar
     * @param bottomMenuBar 自定义的 BottomMenuBar（可为空）
     */
    private fun bindMenuClickListener(bottomMenuBar: BottomMenuBar?) {
        // Falls back to a fresh lookup when the caller passes null.
        val menuBar = bottomMenuBar ?: findBottomMenuBar()
        // Only the menu view that findMenuView returns for 4 gets this fragment as its listener;
        // if there is none, nothing is bound.
        menuBar?.findMenuView(4)?.setOnMenuClickListener(this)
    }

    /**
     * Read by HandheldContainerActivity.onBackPressed; returning true stops the default back
     * handling there.
     */
    open fun shouldInterceptBack(): Boolean {
        // 默认不拦截，子类可以覆盖此方法
        return false
    }

    /**
     * Returns true when the event was consumed; the base class consumes nothing.
     */
    open fun handleKeyEvent(event: KeyEvent?): Boolean {
        // 默认不处理，子类可以覆盖此方法
        return false
    }

    /**
     * 处理底部菜单栏按键
     * 支持 KEYCODE_BACK 和 KEYCODE_BUTTON_SELECT
     */
    protected open fun handleKeyCode(keyCode: Int) {
        // Reached from onClick with the clicked menu view's key code; any other key code is
        // ignored.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // BACK键：模拟按键事件
                try {
                    // A down event and then an up event are injected, in that order, so the window
                    // receives a complete press. With no activity or window, nothing is sent.
                    activity?.window?.let { window ->
                        window.injectInputEvent(
                            KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
                        )
                        window.injectInputEvent(
                            KeyEvent(KeyEvent.ACTION_UP, keyCode)
                        )
                    }
                } catch (e: Exception) {
                    // 忽略错误
                }
            }

            KeyEvent.KEYCODE_BUTTON_SELECT -> {
                // SELECT键打开 MenuActivity
                MenuActivity.launchFromFragment(this)
            }
        }
    }

    /**
     * 获取需要在底部菜单栏显示的菜单项列表（可被子类覆盖）
     * @return null 表示不添加自定义菜单项
     */
    open fun getMenuPairs(): Array<Pair<Int, String>>? = null

    /**
     * 获取需要在底部菜单栏显示的菜单项列表及设置完成后的回调（可被子类覆盖）
     * @return null 表示不添加自定义菜单项
     */
    open fun getMenuPairsWithAction(): Pair<Array<Pair<Int, String>>, (BottomMenuBar) -> Unit>? = null

    /**
     * 请求默认焦点
     * 如果焦点视图是已有选中位置的TV RecyclerView，则不再请求焦点
     */
    open fun requestDefaultFocus() {
        // findFocusedView never returns null, so requestFocus below always has a target.
        val focusedView = findFocusedView()
        
        // A selected position of -1 means nothing is selected. A list with a real selection keeps
        // its current state instead of having focus requested again.
        if (focusedView is TvRecyclerView) {
            // TV RecyclerView需要检查是否已有选中位置
            if (focusedView.getSelectedPosition() != -1) {
                // 已有选中位置，不需要请求焦点
                return
            }
        }
        // 不是TV RecyclerView，或者没有选中位置，请求焦点
        focusedView.requestFocus()
    }

    /**
     * 在菜单页中打开并显示后调用，默认把焦点交给本页
     */
    open fun onShownInMenu() {
        requestDefaultFocus()
    }

    /**
     * Only a host that is a BaseHandheldActivity receives the registration; other hosts send this
     * fragment no inset updates.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 注册到Activity的窗口变化监听
        if (context is BaseHandheldActivity<*, *>) {
            context.addOnWindowInsetsChangedListener(this)
        }
    }

    /**
     * Removal uses the same host check as onAttach, so it only undoes a registration that could
     * have happened there.
     */
    override fun onDetach() {
        // 取消注册窗口变化监听
        (context as? BaseHandheldActivity<*, *>)?.removeOnWindowInsetsChangedListener(this)
        super.onDetach()
    }

    /**
     * Only fitHorizontal is used, as both left and right padding of the bar. For example,
     * fitHorizontal 48 gives padding 48 on both sides, and top and bottom keep their current
     * values.
     */
    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
        // 更新BottomMenuBar左右padding（如果当前Fragment有BottomMenuBar）
        findBottomMenuBar()?.let { menuBar ->
            menuBar.setPadding(
                fitHorizontal,
                menuBar.paddingTop,
                fitHorizontal,
                menuBar.paddingBottom
            )
        }
    }

    /**
     * Routes the menu view's key code to handleKeyCode, so clicking a menu item acts like pressing
     * that key.
     */
    override fun onClick(view: BottomMenuBar.BottomMenuView) {
        handleKeyCode(view.getKeycode())
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        loadStatus.let {
            // Type 3 shows the error inside the pager layout, which does nothing when pagerLayout
            // is null. Every other type shows a toast. onPagerError runs in both cases.
            if (it.loadingType == 3) {
                showErrorTip(loadStatus.errorMessage)
            } else {
                ToastUtils.showMessage(context, it.errorMessage)
            }
            onPagerError(it)
        }
    }
}
