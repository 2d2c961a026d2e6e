/*
 * Centered dialog that shows the coin amount of one level-up reward and has a close button.
 * newInstance puts the SGGMBean in the arguments as a Serializable, and onCreate reads it into
 * mSGGMBean before initViews uses it. So the fragment must be created through newInstance.
 */
package com.norvinor.market.synthesisGame.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.gamebox.R
import com.norvinor.market.synthesisGame.bean.SGGMBean

class SynthesisGameLevelUpRewardDialogFragment: GravityCenterDialogFragment() {

    companion object{

        fun newInstance(data: SGGMBean): SynthesisGameLevelUpRewardDialogFragment {
            val fragment = SynthesisGameLevelUpRewardDialogFragment()
            val args = Bundle()
            args.putSerializable("ARGUMENTS_KEY_SG_GM_DATA", data)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mSGGMBean: SGGMBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to a non-null SGGMBean throws if the arguments or the key are missing.
        mSGGMBean = arguments?.getSerializable("ARGUMENTS_KEY_SG_GM_DATA") as SGGMBean
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_synthesis_game_reward
    }

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_9)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        // The text is the reward value followed by the coin suffix, e.g. a reward of 50 shows
        // "50金币".
        view.findViewById<TextView>(R.id.amountView).text = "${mSGGMBean.reward}金币"
        view.findViewById<View>(R.id.closeView).setOnClickListener {
            dismiss()
        }
        setWidthRatio(0.8f)
    }
}
