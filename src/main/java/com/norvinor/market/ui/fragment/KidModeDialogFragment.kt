/*
 * Centered kid-mode dialog in two forms chosen by the IS_HINT argument: a dismissable hint
 * inviting guardians to set the mode up, or a blocking notice for controlled time. The blocking
 * form cannot be cancelled or closed by an outside touch and offers only the rules screen, the
 * password screen to turn the mode off, or quitting the process. initViews reads the argument and
 * sets texts and handlers; onResume closes the blocking form once AppSettings reports the mode is
 * off. show builds a new instance on every call.
 */
package com.norvinor.market.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.ui.activity.KidModeActivity
import com.norvinor.market.ui.activity.KidModePWDActivity
import app.activities.AppSettings
import kotlin.system.exitProcess

class KidModeDialogFragment : GravityCenterDialogFragment() {
    private var mainHintView: TextView? = null
    private var settingsLinkView: TextView? = null
    private var confirmButton: ProgressBar? = null
    private var exitButton: ProgressBar? = null

    /**
     * 是否是提示，默认为提示
     */
    private var isHint: Boolean = true

    /**
     * Outside touches and cancelling both follow isHint, so only the hint form can be closed this
     * way.
     */
    override fun canDismissOnTouchOutside(): Boolean {
        return isHint
    }

    override fun onResume() {
        super.onResume()
        //未开启，不是提示模式
        if (!AppSettings.isKidModeOpen() && !isHint) {
            // Closes the blocking form once kid mode is off, for example on returning from the
            // password screen.
            dismiss()
        }
    }

    override fun canCancel(): Boolean {
        return isHint
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_kid_mode
    }

    override fun getHorizontalPadding(): Int {
        // Tablets get dp_120 of side padding so the dialog stays narrow; phones get dp_15.
        return if (ScreenUtils.isTablet()) {
            resources.getDimensionPixelOffset(R.dimen.dp_120)
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_15)
        }
    }

    override fun initViews(view: View) {
        // A missing argument falls back to the hint form.
        isHint = arguments?.getBoolean("IS_HINT", true) ?: true
        mainHintView = view.findViewById<TextView?>(R.id.hintTextView1)
        settingsLinkView = view.findViewById<TextView?>(R.id.hintTextView2)
        confirmButton = view.findViewById<ProgressBar?>(R.id.confirmView)
        exitButton = view.findViewById<ProgressBar?>(R.id.exitView)

        if (isHint) {
            mainHintView?.setText("为呵护未成年人健康成长，星河乐园特别推出青少年模式。该模式下将进行时间管控。请监护人主动选择，并设置监护密码。")
            settingsLinkView?.setText("设置青少年模式")
            settingsLinkView?.setOnClickListener {
                val intent = Intent(view.context, KidModeActivity::class.java)
                view.context.startActivity(intent)
                // The hint form closes after opening settings; the blocking form below stays open.
                dismiss()
            }
            confirmButton?.setText("我知道了")
            confirmButton?.setOnClickListener { dismiss() }
            exitButton?.setVisibility(View.GONE)
        } else {
            mainHintView?.setText("当前处于青少年管控时间内，无法继续使用APP")
            settingsLinkView?.setText("了解青少年模式规则")
            settingsLinkView?.setOnClickListener {
                val intent = Intent(view.context, KidModeActivity::class.java)
                view.context.startActivity(intent)
            }
            confirmButton?.setText("关闭青少年模式")
            confirmButton?.setOnClickListener {
                val intent = Intent(view.context, KidModePWDActivity::class.java)
                // The dialog stays up while the password screen runs; onResume dismisses it if the
                // mode was turned off.
                intent.putExtra("IS_SETTING_PWD", false)
                view.context.startActivity(intent)
            }
            exitButton?.setVisibility(View.VISIBLE)
            // exitProcess(0) ends the whole app process, not just this screen.
            exitButton?.setOnClickListener { exitProcess(0) }
        }
    }

    companion object {
        fun show(activity: AppCompatActivity, isHint: Boolean) {
            try {
                val fragment = createInstance(isHint)
                if (fragment.isAdded) {
                    fragment.dismiss()
                }
                val fm = activity.getSupportFragmentManager()
                // Shown with an empty tag; any exception from creating or showing is printed and
                // swallowed, leaving no dialog.
                fragment.show(fm, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The flag is stored under IS_HINT and read back in initViews.
         */
        private fun createInstance(isHint: Boolean): KidModeDialogFragment {
            val fragment = KidModeDialogFragment()
            val args = Bundle()
            args.putBoolean("IS_HINT", isHint)
            fragment.setArguments(args)
            return fragment
        }
    }
}
