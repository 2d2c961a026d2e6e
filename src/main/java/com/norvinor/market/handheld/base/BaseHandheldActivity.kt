/*
 * Base activity for handheld mode that hides the system bars, turns display-cutout safe insets
 * into one horizontal spacing, and manages a bottom menu bar driven by game keys. onCreate
 * installs the insets handler, which fills safeInsets; dispatchInsetsChanged then reads that array
 * to pad the subclass views and the menu bar, and to notify the abstract callback and any
 * registered listeners. Key presses go to the current fragment first, and the activity handles
 * only what the fragment leaves. Bottom menu clicks go through handleBottomMenuKey, which opens
 * the menu activity or re-sends a back key press.
 */
package com.norvinor.market.handheld.base

import android.annotation.SuppressLint
import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.device.BuildInfo
import app.log.logVerbose
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.utils.ToastUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.handheld.ui.dialog.HandheldLoadingDialog
import com.norvinor.market.handheld.ui.menu.MenuActivity
import com.norvinor.market.handheld.ui.widget.BottomMenuBar
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * 掌机模式 Activity 基类
 */
abstract class BaseHandheldActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>(),
    ViewTreeObserver.OnGlobalFocusChangeListener, WindowInsetsListener, BottomMenuBar.OnMenuClickListener {

    /**
     * Created on the first add, so it stays null until someone registers and dispatch skips it
     * until then.
     */
    private var insetsListeners: MutableList<WindowInsetsListener>? = null
    /**
     * Holds left, top, right, bottom in that order, and every value is zero until the first insets
     * arrive.
     */
    private val safeInsets = intArrayOf(0, 0, 0, 0)
    
    /**
     * Lazy, so it is only built the first time the back menu item is pressed.
     */
    private val instrumentation by lazy { Instrumentation() }

    override fun isDarkFontStatus() = false

    /**
     * The menu bar is wired before the bar mode is chosen, and full screen hides both status and
     * navigation bars through ImmersionBar.
     */
    override fun initStatusView(savedInstanceState: Bundle?) {
        setupBottomMenu()
        if (isFullScreen()) {
            ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init()
        } else {
            super.initStatusView(savedInstanceState)
        }
    }

    /**
     * 设置底部菜单
     */
    protected open fun setupBottomMenu() {
        // Routes left-menu clicks and the back item's clicks to this activity's onClick.
        findBottomMenuBar()?.apply {
            setOnLeftMenuClickListener(this@BaseHandheldActivity)
            bindMenuClickListener(this)
        }
    }

    protected open fun isFullScreen(): Boolean {
        return true
    }

    /**
     * 重置底部可移动菜单
     */
    open fun resetMovableMenus() {
        // The back item listener is bound again after setItems, because it is looked up by keycode
        // among the items now in the bar.
        val menuBar = findBottomMenuBar() ?: return
        menuBar.setItems(*KeyCodeMapper.keyLabels)
        bindMenuClickListener(menuBar)
    }

    /**
     * 更新底部可移动菜单
     * @param menuPairs 菜单List（(keyCode, label)）
     * @param finishAction 菜单更新完成后的回调
     */
    open fun updateMovableMenus(
        menuPairs: Array<Pair<Int, String>>, finishAction: ((BottomMenuBar) -> Unit)? = null
    ) {
        // Unlike the other two menu setters, this one does not bind the back item listener again.
        val menuBar = findBottomMenuBar() ?: return
        menuBar.setItems(*menuPairs)
        finishAction?.invoke(menuBar)
    }

    abstract override fun getPagerAdapter(): BaseQuickAdapter<*, *>?

    override fun showErrorUi(errMessage: String) {
        getSwipePagerLayout()?.showStatusWithTip(SwipeRefreshPagerLayout.PageStatus.NET_ERROR, errMessage)
    }

    /**
     * 在默认菜单基础上更新底部可移动菜单
     * @param menuPairs 菜单List（(keyCode, label)）
     * @param finishAction 菜单更新完成后的回调
     */
    open fun updateMovableMenusWithDefault(
        vararg menuPairs: Pair<Int, String>, onInit: ((BottomMenuBar) -> Unit)? = null
    ) {
        // Caller pairs come first, so passing one pair gives that item followed by every default
        // label.
        val menuBar = findBottomMenuBar() ?: return
        menuBar.setItems(*menuPairs, *KeyCodeMapper.keyLabels)
        bindMenuClickListener(menuBar)
        onInit?.invoke(menuBar)
    }


    open fun findBottomMenuBar(): BottomMenuBar? {
        // Every menu method returns early when the layout has no view with this id.
        return findViewById(R.id.bottom_menu_bar_default_id);
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so mBinding exists before listeners are attached to its
        // root.
        super.onCreate(savedInstanceState)

        //设置窗口内 insets 监听，处理 Insets 变化
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // On P and above the handler runs on each insets pass; a null cutout keeps the previous
        // values but still dispatches. Top is the larger of status bar and cutout top, so a status
        // bar of 24 with a cutout top of 80 gives 80.
        if (BuildInfo.getInstance().getSdkInt() >= Build.VERSION_CODES.P) {
            mBinding.root.setOnApplyWindowInsetsListener { _, windowInsets ->
                val insets = windowInsets.displayCutout
                if (insets != null) {
                    safeInsets[0] = insets.safeInsetLeft
                    safeInsets[1] = max(statusBarHeight, insets.safeInsetTop)
                    safeInsets[2] = insets.safeInsetRight
                    safeInsets[3] = insets.safeInsetBottom
                }
                dispatchInsetsChanged()
                // Returns consumed insets so they are not applied again further down the view
                // tree.
                if (BuildInfo.getInstance().getSdkInt() >= Build.VERSION_CODES.R) {
                    WindowInsets.CONSUMED
                } else {
                    @Suppress("DEPRECATION")
                    windowInsets.consumeSystemWindowInsets()
                }
            }
        } else {
            // Below P, the notch height becomes the left inset and the status bar height the top,
            // and they are dispatched once straight away.
            safeInsets[0] = ImmersionBar.getNotchHeight(this)
            safeInsets[1] = statusBarHeight
            safeInsets[2] = 0
            safeInsets[3] = 0
            dispatchInsetsChanged()
        }

        // 监听焦点变化，用于调试
        mBinding.root.viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }

    override fun onDestroy() {
        // Removes the focus listener added in onCreate, before the base class tears down.
        mBinding.root.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    private fun dispatchInsetsChanged() {
        val left = safeInsets[0]
        // In full screen the stored top is replaced by the default top inset.
        val top = if (isFullScreen()) getDefaultTopInset() else safeInsets[1]
        val right = safeInsets[2]
        val bottom = safeInsets[3]
        // With a margin of 16, a left inset of 0 and a right inset of 40 gives 40, while a left
        // inset of 60 and a right inset of 0 gives 60. The same value pads both sides.
        val spacingX = max(getInsetWithMargin(left), right)
        // 遍历paddedViews，给它们增加左右边距
        for (view in getPaddedViews()) {
            // Only left and right change, and top and bottom padding are kept.
            view.setPadding(spacingX, view.paddingTop, spacingX, view.paddingBottom)
        }
        // 调用抽象回调
        onWindowInsetsChanged(left, top, right, bottom, spacingX)

        // External listeners are told after the subclass callback and get the same values.
        insetsListeners?.forEach {
            it.onWindowInsetsChanged(left, top, right, bottom, spacingX)
        }
        // 底部按钮栏增加对应左右边距
        findBottomMenuBar()?.apply {
            // The menu bar gets the same horizontal spacing as the padded views.
            setPadding(
                spacingX,
                paddingTop,
                spacingX,
                paddingBottom
            )
        }
    }

    /**
     * 全屏时使用的顶部Insets
     */
    protected open fun getDefaultTopInset(): Int {
        return getDimensionSize(R.dimen.dp_8_handheld)
    }

    /**
     * 左侧 Insets 与默认边距中的较大值
     */
    protected fun getLeftInsetWithMargin(): Int {
        // Applies the same margin floor to the left inset as the spacing calculation does.
        return getInsetWithMargin(safeInsets[0])
    }

    fun addOnWindowInsetsChangedListener(onWindowInsetsChangedListener: WindowInsetsListener) {
        // Duplicates are not checked, so a listener added twice is called twice, and one remove
        // drops only its first entry.
        if (insetsListeners == null) {
            insetsListeners = mutableListOf()
        }
        insetsListeners?.add(onWindowInsetsChangedListener)
    }

    fun removeOnWindowInsetsChangedListener(onWindowInsetsChangedListener: WindowInsetsListener) {
        insetsListeners?.remove(onWindowInsetsChangedListener)
    }

    abstract override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int, spacingX: Int)

    /**
     * 需要添加内边距的 View 集合，默认不变更
     */
    protected open fun getPaddedViews(): Array<View> {
        return emptyArray()
    }

    /**
     * A null argument falls back to findBottomMenuBar, and only the back item gets a listener.
     */
    private fun bindMenuClickListener(bottomMenuBar: BottomMenuBar?) {
        (bottomMenuBar ?: (findBottomMenuBar() ?: return)).findMenuView(KeyEvent.KEYCODE_BACK)
            ?.setOnMenuClickListener(this)
    }

    /**
     * 显示加载对话框
     * @param loadingMessage 加载消息
     * @param isForced 是否强制
     */
    override fun showLoadingDialog(loadingMessage: String, isForced: Boolean) {
        // The first call builds the dialog with the popup callback. Later calls only update the
        // message and show it, and only if the dialog is a HandheldLoadingDialog, so isForced
        // takes effect only on creation.
        if (loadingDialog == null) {
            loadingDialog = HandheldLoadingDialog.show(this, loadingMessage, isForced) {
                setPopupCallback(mLoadingDialogSimpleCallback)
            }
        } else {
            (loadingDialog as? HandheldLoadingDialog)?.apply {
                setMessage(loadingMessage)
                show()
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Loading type 3 shows the error in the page layout, and any other type shows a toast.
        // onPagerError runs in both cases.
        if (loadStatus.loadingType == 3) {
            showErrorUi(loadStatus.errorMessage)
        } else {
            ToastUtils.showMessage(this, loadStatus.errorMessage)
        }
        onPagerError(loadStatus)
    }

    /**
     * 处理按键事件，优先由Fragment处理，再由Activity处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 优先将按键事件分发给当前Fragment处理
        if (dispatchKeyToFragment(event)) {
            // A fragment that handles the down event stops all activity handling.
            return true
        }

        // 如果Fragment未处理，再检查是否需要Activity处理
        val normalizedKeyCode = KeyCodeMapper.normalizeKeyCode(keyCode)
        // Select is compared after normalization, so any key that KeyCodeMapper maps to select
        // also opens the menu and is consumed.
        if (normalizedKeyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
            handleBottomMenuKey(KeyEvent.KEYCODE_BUTTON_SELECT)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // 优先将按键事件分发给当前Fragment处理
        if (dispatchKeyToFragment(event)) {
            return true
        }
        // Key up has no select handling and only defers to the fragment and then the base class.
        return super.onKeyUp(keyCode, event)
    }

    /**
     * 将按键事件分发给当前Fragment处理
     * @param event 按键事件
     * @return 如果事件被处理则返回true
     */
    protected open fun dispatchKeyToFragment(event: KeyEvent?): Boolean {
        val currentFragment = getCurrentFragment()
        // With no current fragment, nothing is consumed.
        return currentFragment?.handleKeyEvent(event) ?: false
    }

    /**
     * 获取当前显示的Fragment
     * 子类需要重写此方法来返回当前的Fragment
     * @return 当前Fragment，如果没有则返回null
     */
    protected open fun getCurrentFragment(): BaseHandheldFragment<*, *>? {
        return null
    }

    override fun onClick(view: BottomMenuBar.BottomMenuView) {
        // The clicked view's keycode picks the action, so the back item re-sends back and a select
        // item opens the menu.
        handleBottomMenuKey(view.getKeycode())
    }

    /**
     * 处理底部菜单按键
     * @param keyCode 按键代码
     */
    @Suppress("SameParameterValue")
    protected open fun handleBottomMenuKey(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // sendKeyDownUpSync cannot run on the main thread, so it runs on IO. If it throws,
                // the down and up events are injected into the window on Main instead, and
                // failures there are ignored.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // 通过 Instrumentation 发送按键
                        instrumentation.sendKeyDownUpSync(keyCode)
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            // 失败时在主线程向窗口注入按键事件
                            @Suppress("TooGenericExceptionCaught")
                            try {
                                window.injectInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                                window.injectInputEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_BUTTON_SELECT -> {
                // Reached from both the select key and a select menu item.
                MenuActivity.launchFromActivity(this)
            }
        }
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Logs every focus move in the window, at verbose level.
        logVerbose("onFocusChanged：oldFocused=$oldFocus->newFocused=$newFocus")
    }

    companion object {
        /**
         * Never smaller than the handheld margin dimension: with a margin of 16, an inset of 0
         * gives 16 and an inset of 44 gives 44.
         */
        fun getInsetWithMargin(windowInsetSize: Int): Int {
            return max(getDimensionSize(R.dimen.handheld_margin_size), windowInsetSize)
        }
    }
}
