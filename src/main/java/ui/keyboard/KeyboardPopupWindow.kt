/*
 * Detects the soft keyboard with a zero-width, full-height popup. The popup is attached to the
 * anchor's window and set to resize for the input method, so its visible frame shrinks when a
 * keyboard opens. Each global layout of its content compares that frame with the display height.
 * The estimated keyboard height and the orientation then go to the listener. show needs the anchor
 * attached to a window; release drops the listener and dismisses.
 */
package ui.keyboard

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.norvinor.core.AppContext
import com.norvinor.core.utils.AppLogger
import com.chinalwb.are.R
import kotlin.math.abs

class KeyboardPopupWindow(
    private val anchorView: View
) : PopupWindow(
    anchorView.context
) {
    private var listener: KeyboardListener? = null

    /**
     * Last keyboard height and offset for each orientation; an offset is recorded while the
     * keyboard is hidden and added to the next non-zero height reported in that orientation.
     */
    private var portraitKeyboardHeight = 0
    private var landscapeKeyboardHeight = 0
    private var portraitOffset = 0
    private var landscapeOffset = 0

    private fun onGlobalLayout() {
        //检测每次改变
        checkKeyboardState()
    }

    private val orientation: Int
        get() = anchorView.resources.configuration.orientation

    /**
     * 检测状态
     */
    private fun checkKeyboardState() {
        val size = Point()
        val wm = AppContext.getAppContext()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getSize(size)
        val windowHeight = size.y
        AppLogger.debug("windowHeight=$windowHeight")

        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        AppLogger.debug("visibleHeight=$visibleHeight")
        val orientation = orientation
        // Example: a 2000-pixel display with a 1200-pixel visible frame gives 800; a gap of half
        // the display or more returns without notifying.
        var keyboardHeight = abs(visibleHeight - windowHeight)
        if (keyboardHeight >= windowHeight / 2) {
            return
        }
        val statusBarHeight: Int
        // A gap under dp_80 counts as no keyboard: the height becomes 0, and if the visible frame
        // is taller than the display the gap is kept as this orientation's offset instead.
        if (keyboardHeight < anchorView.resources.getDimension(R.dimen.dp_80)) {
            //键盘未显示
            if (visibleHeight <= windowHeight) {
                keyboardHeight = 0
                statusBarHeight = 0
            } else {
                statusBarHeight = keyboardHeight
                keyboardHeight = 0
            }
        } else {
            statusBarHeight = 0
        }
        AppLogger.debug("keyboardHeight=" + keyboardHeight)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (keyboardHeight == 0) {
                this.portraitOffset = statusBarHeight
                notifyKeyboardChanged(0, orientation)
            } else {
                // Adding the difference leaves portraitKeyboardHeight equal to the new height; the
                // report adds the saved offset, so 800 with an offset of 50 reports 850.
                portraitKeyboardHeight += keyboardHeight - portraitKeyboardHeight

                //竖屏
                notifyKeyboardChanged(portraitOffset + keyboardHeight, orientation)
            }
        } else {
            //横屏
            if (keyboardHeight == 0) {
                this.landscapeOffset = statusBarHeight
                notifyKeyboardChanged(0, orientation)
            } else {
                landscapeKeyboardHeight += keyboardHeight - landscapeKeyboardHeight
                notifyKeyboardChanged(landscapeOffset + landscapeKeyboardHeight, orientation)
            }
        }
    }

    private fun notifyKeyboardChanged(keyboardHeight: Int, orientation: Int) {
        if (listener != null) {
            listener!!.onKeyboardChanged(keyboardHeight, orientation)
        }
    }

    fun release() {
        listener = null
        dismiss()
    }

    fun setKeyboardListener(observer: KeyboardListener?) {
        listener = observer
    }

    fun show() {
        // Does nothing while already showing or before the anchor has a window token.
        if (!isShowing && anchorView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    init {
        val popupView = FrameLayout(anchorView.context)
        popupView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(popupView)
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width with full height lets the window follow vertical resizing by the input method
        // while taking no horizontal space.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        contentView.viewTreeObserver.addOnGlobalLayoutListener { onGlobalLayout() }
    }
}
