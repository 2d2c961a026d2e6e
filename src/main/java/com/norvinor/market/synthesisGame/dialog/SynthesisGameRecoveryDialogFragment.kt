/*
 * Shows a centered confirmation dialog for recovering one SGGMBean, with its icon, level, title
 * and gold amount. newInstance serializes the bean into the arguments, onCreate reads it back into
 * mSGGMBean, and initViews binds it to the layout. Tapping confirm passes that same bean to the
 * listener set through setOnConfirmListener, while the close view dismisses the dialog.
 */
package com.norvinor.market.synthesisGame.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.gamebox.R
import com.norvinor.market.synthesisGame.bean.SGGMBean
import com.norvinor.market.util.GlideImageLoader

/**
 * 游戏回收确认对话框
 */
class SynthesisGameRecoveryDialogFragment : GravityCenterDialogFragment() {

    /**
     * 确认回收监听器
     */
    interface OnConfirmListener {
        fun onConfirm(gmData: SGGMBean)
    }

    /**
     * Filled in onCreate from the arguments; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var mSGGMBean: SGGMBean
    /**
     * With no listener set, taps on confirm do nothing.
     */
    private var listener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    companion object {
        private const val ARGUMENTS_KEY_SG_GM_DATA = "ARGUMENTS_KEY_SG_GM_DATA"

        fun newInstance(data: SGGMBean): SynthesisGameRecoveryDialogFragment {
            val fragment = SynthesisGameRecoveryDialogFragment()
            val bundle = Bundle().apply {
                putSerializable(ARGUMENTS_KEY_SG_GM_DATA, data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSGGMBean = arguments?.getSerializable(ARGUMENTS_KEY_SG_GM_DATA) as SGGMBean
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_synthesis_game_recovery
    }

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_19)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        // If the fragment has no context, the views are left unbound and no click handlers are
        // set.
        val context = context ?: return
        val iconView: ImageView = view.findViewById(R.id.iconView)
        val titleView: TextView = view.findViewById(R.id.titleView)
        val recoverCountView: TextView = view.findViewById(R.id.recoverCountView)
        val confirmView: View = view.findViewById(R.id.confirmView)

        view.findViewById<View>(R.id.closeView).setOnClickListener {
            dismiss()
        }

        GlideImageLoader.loadImageNoSize(context, mSGGMBean.icon, iconView, R.drawable.ic_logo)
        // For a bean at level 3, the text reads 回收3级, then the bean's title, then 将获得.
        titleView.text = "回收${mSGGMBean.level}级${mSGGMBean.title}将获得"
        recoverCountView.text = mSGGMBean.gold
        // Confirming does not dismiss the dialog; in this class only closeView calls dismiss.
        confirmView.setOnClickListener {
            listener?.onConfirm(mSGGMBean)
        }
        setWidthRatio(0.8F)
    }
}
