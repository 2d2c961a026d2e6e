/*
 * Supplies data-binding adapters that send View clicks to a BindingCommand, set a View's selected
 * state and show or hide the soft keyboard. Clicks come from an RxView click stream; unless
 * notFastClick is true, they are throttled so only the first click within 500 ms reaches the
 * command.
 */
package app.textstyle

import android.view.View
import androidx.databinding.BindingAdapter
import app.binding.BindingCommand
import com.norvinor.core.utils.hideKeyboard
import com.norvinor.core.utils.showKeyboard
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class BindingAdapters {

    companion object BindingHelper {
        @JvmStatic
        @BindingAdapter(value = ["onClickCommand", "notFastClick"], requireAll = false)
        fun bindOnClickCommand(
            view: View,
            bindingCommand: BindingCommand<*>?,
            notFastClick: Boolean
        ) {
            // With requireAll = false, an absent notFastClick attribute arrives as false, so the
            // default path is the throttled branch; true passes every click through.
            if (notFastClick) {
                RxView.clicks(view)
                    .subscribe { any ->
                        executeCommand(bindingCommand, any)
                    }
            } else {
                // throttleFirst passes the first click and drops the rest until 500 ms have
                // passed: taps at 0, 200 and 600 ms reach the command at 0 and 600.
                RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS) //500毫秒内只允许点击1次
                    .subscribe { any ->
                        executeThrottledCommand(bindingCommand, any)
                    }
            }
        }

        /**
         * A null command makes the click a no-op, and the emitted click value is ignored.
         */
        private fun executeCommand(
            bindingCommand: BindingCommand<*>?,
            any: Any
        ) {
            bindingCommand?.execute()
        }

        private fun executeThrottledCommand(
            bindingCommand: BindingCommand<*>?,
            any: Any
        ) {
            bindingCommand?.execute()

        }


        @JvmStatic
        @BindingAdapter("isViewSelect")
        fun bindIsViewSelect(view: View, isSelect: Boolean) {
            view.isSelected = isSelect
        }


        @JvmStatic
        @BindingAdapter("keyBoard")
        fun bindKeyBoard(view: View, toShow: Boolean) {
            if (toShow)
                showKeyboard(view)
            else
                hideKeyboard(view)
        }
    }


}
