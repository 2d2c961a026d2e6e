/*
 * Shows a centered dialog that announces a VIP prize from the lucky draw. newInstance stores the
 * prize entity in the arguments under "data", and onCreate reads it back. initViews puts the prize
 * name in the title and dismisses the dialog when the get button is tapped. Both cancel hooks
 * return true.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.LuckyDrawPrizeEntity

/**
 * 转盘奖励VIP奖品对话框
 */
class LuckyDrawVIPPrizeDialogFragment : GravityCenterDialogFragment() {

    private var prizeEntry: LuckyDrawPrizeEntity? = null

    override fun canDismissOnTouchOutside(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a nullable type, so absent arguments leave prizeEntry null and the title
        // shows no text.
        prizeEntry = arguments?.getSerializable("data") as LuckyDrawPrizeEntity?
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_draw_vip
    }

    override fun getHorizontalPadding(): Int {
        // The inset comes from a dimension resource in pixels, so it scales with screen density.
        return resources.getDimensionPixelSize(R.dimen.dp_30)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        view.findViewById<TextView>(com.beizi.ad.R.id.tv_title).text = prizeEntry?.name

        view.findViewById<TextView>(R.id.tv_get).setOnClickListener {
            dismiss()
        }
    }

    companion object LAUNCHER {

        /**
         * The prize travels in the arguments bundle, so it survives when the system recreates the
         * fragment through its no-argument constructor.
         */
        fun newInstance(data: LuckyDrawPrizeEntity): LuckyDrawVIPPrizeDialogFragment {
            val instance = LuckyDrawVIPPrizeDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            instance.arguments = bundle
            return instance
        }
    }
}
