/*
 * Centered dialog reporting offline earnings: it shows profitTotal from an SGUserBean as "+N游戏币"
 * in gradient text, with a close button. The bean goes into the arguments through newInstance and
 * is read back in onCreate. initViews then uses it, so creating the fragment without newInstance
 * fails at that read.
 */
package com.norvinor.market.synthesisGame.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.gamebox.R
import com.norvinor.market.synthesisGame.bean.SGUserBean
import com.norvinor.market.synthesisGame.view.GradientColorTextView

class SynthesisGameOffLineEarnDialogFragment: GravityCenterDialogFragment() {

    private lateinit var mUserBean: SGUserBean

    companion object {
        fun newInstance(userBean: SGUserBean): SynthesisGameOffLineEarnDialogFragment {
            val fragment = SynthesisGameOffLineEarnDialogFragment()
            val args = Bundle()
            args.putSerializable("ARGUMENTS_KEY_SG_USER_DATA", userBean)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to a non-null SGUserBean throws if the arguments or the key are missing.
        mUserBean = arguments?.getSerializable("ARGUMENTS_KEY_SG_USER_DATA") as SGUserBean
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_synthesis_game_off_line_earn
    }

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_25)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        val earnCountView = view.findViewById<GradientColorTextView>(R.id.earnCountView)
        // For example, a profitTotal of 300 shows "+300游戏币".
        earnCountView.text = "+${mUserBean.profitTotal}游戏币"
        // Color.parseColor throws IllegalArgumentException on a malformed string; these are fixed
        // hex literals passed as the two gradient colors.
        earnCountView.setColors(
            Color.parseColor("#fff5b0"),
            Color.parseColor("#fbbc5c")
        )
        view.findViewById<View>(R.id.closeView).setOnClickListener {
            dismiss()
        }
        setWidthRatio(0.8f)
    }
}
