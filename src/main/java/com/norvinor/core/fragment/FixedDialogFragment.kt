/*
 * Wraps a subclass layout in a padded FrameLayout inside a TouchCompatDialog, and routes back
 * presses and unconsumed touches through overridable policy hooks. onCreateDialog inflates
 * getLayoutId, calls initViews and then onContentReady, and wires cancel, touch and key handling
 * from canCancel, canDismissOnTouchOutside and isDismissBlocked. show and dismiss check the
 * fragment manager's state first and share the isShowing flag with onCreateDialog and onDismiss,
 * so duplicate shows are dropped.
 */
package com.norvinor.core.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvinor.core.R
import com.norvinor.core.kotlin.getColumnSize
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.utils.StatusBarHelper

abstract class FixedDialogFragment : DialogFragment() {
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var cancelListener: DialogInterface.OnCancelListener? = null

    private var rootLayout: View? = null
    private var contentView: View? = null
    /**
     * Covers the gap between a show call and the fragment being added, while isAdded is still
     * false.
     */
    private var isShowing=false

    @Px
    abstract fun getHorizontalPadding():Int

    abstract fun getLayoutId(): Int

    @Px
    protected open fun getContentPadding(): Int = 0

    /** Puts getHorizontalPadding() on the built wrapper again, for a width changed after onCreateDialog. */
    protected fun refreshHorizontalPadding() {
        rootLayout?.let { it.setPadding(getHorizontalPadding(), it.paddingTop, getHorizontalPadding(), it.paddingBottom) }
    }

    abstract fun initViews(rootView: View)

    open fun onContentReady(view: View) {}

    protected open fun canCancel(): Boolean {
        return true
    }

    protected open fun canDismissOnTouchOutside(): Boolean {
        return true
    }

    protected open fun isDismissBlocked():Boolean{
        return false
    }

    /**
     * Both visibility hooks act on the padded wrapper, so before onCreateDialog builds it this
     * returns false and setContentVisible does nothing.
     */
    protected open fun isContentVisible():Boolean = rootLayout?.isVisible == true

    protected open fun setContentVisible(isVisible:Boolean){
        rootLayout?.isVisible = isVisible
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
        dismissListener?.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }

    override fun dismiss() {
        // The call is dropped when there is no activity or the manager is destroyed or has saved
        // its state, since committing the removal then would throw; isShowing keeps its value.
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
            super.dismiss()
            isShowing = false
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Repeated show calls are ignored while the fragment is added or pending, so it is never added twice.
        if (isAdded || isShowing) {
            return
        }
        // If the manager cannot commit, the call is ignored and isShowing stays false, so a later
        // show can still go through.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            isShowing = true
            super.show(manager, tag)
        }
    }


    //居中
    protected val dialogMargin: Int
        get() {
            // With more than 4 columns the dialog spans width - 4 columns, using integer division;
            // for example screen 1080, margin 16 and 12 columns give 1048 / 12 = 87, then 87 * 8 /
            // 2 + 16 = 364.
            val margin = getDimensionSize(R.dimen.margin_size)
            val width = getColumnSize()
            return if (width > 4) {
                ((ScreenUtils.getScreenWidth()  - margin - margin) / width * (width - 4) / 2 + margin)
            } else margin
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity the default dialog is returned and none of the setup below runs, so
        // rootLayout stays null.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        contentView = layoutInflater.inflate(getLayoutId(), null, false)
        rootLayout = FrameLayout(activity).apply {
            val padding = getContentPadding()
            setPadding(
                getHorizontalPadding(), padding,
                getHorizontalPadding(), padding
            )
            addView(contentView)
        }
        val dialog = TouchCompatDialog(
            activity,
            if (StatusBarHelper.isDarkMode(activity)) R.style.Theme_MaterialComponents_Dialog
            else R.style.Theme_MaterialComponents_Light_Dialog
        )
        initViews(requireNotNull(contentView))
        onContentReady(requireNotNull(contentView))
        dialog.setContentView(rootLayout!!)
        // Cancelable is set if either hook allows it, because a non-cancelable dialog also ignores
        // outside touches; back presses are then filtered by the key listener.
        dialog.setCancelable(canCancel() || canDismissOnTouchOutside())
        dialog.setCanceledOnTouchOutside(canDismissOnTouchOutside())
        dialog.setTouchListener(object : TouchCompatDialog.TouchListener {
            override fun onTouch(): Boolean {
                // Every touch that no view consumed arrives here and is consumed, so the dialog's
                // own outside-touch cancel never runs; dismissal goes through the state-checked
                // dismiss instead.
                if (canDismissOnTouchOutside() && !isDismissBlocked()) {
                    dismiss()
                }
                return true
            }
        })
        //忽略点击事件
        contentView?.setOnClickListener{
            ignoreClick(it)
        }
        dialog.setOnKeyListener(@Suppress("DEPRECATION") object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // On back key release, a cancelable dialog consumes the key only while
                    // dismissal is blocked and otherwise leaves it to default back handling; a
                    // non-cancelable one always consumes it.
                    if(canCancel()){
                        return isDismissBlocked()
                    }
                    return true
                }
                return false
            }
        })

        // Set on show and creation; cleared by a dismiss that actually ran or by onDismiss.
        isShowing=true
        return dialog
    }

    //仅用于避免点击事件穿透到下面
    private fun ignoreClick(view: View){

    }

}
