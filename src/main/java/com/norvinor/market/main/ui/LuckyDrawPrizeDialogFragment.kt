/*
 * Shows a centred prize dialog with the prize title, its explanation and one action button.
 * newInstance stores the prize and its record id in the fragment arguments, and onCreate reads
 * them back before the views are set up. initViews then chooses the button's behaviour from
 * isVirtual. When it is true, the button opens the address-input screen with the record id and
 * closes the dialog; otherwise the button only closes the dialog. Tapping outside or cancelling
 * also closes it.
 */
package com.norvinor.market.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.LuckyDrawPrizeEntity
import com.norvinor.market.ui.activity.LuckyDrawInputAddressActivity

class LuckyDrawPrizeDialogFragment : GravityCenterDialogFragment() {
    companion object FACTORY {
        /**
         * The values go into arguments rather than fields, so they are restored when Android
         * re-creates the fragment.
         */
        fun newInstance(
            data: LuckyDrawPrizeEntity,
            recordId: Int,
        ): LuckyDrawPrizeDialogFragment {
            val instance = LuckyDrawPrizeDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putInt("recordId", recordId)
            instance.arguments = bundle
            return instance
        }

        private fun startAddressInput(
            context: Context,
            dialog: LuckyDrawPrizeDialogFragment,
            view: View?,
        ) {
            val intent =
                Intent(context, LuckyDrawInputAddressActivity::class.java)
            // The record id is forwarded under the same "recordId" key it was stored with.
            intent.putExtra("recordId", dialog.recordId)
            context.startActivity(intent)
            // The dialog closes only after the activity start has been requested.
            dialog.dismiss()
        }

        private fun onCloseClicked(
            dialog: LuckyDrawPrizeDialogFragment,
            view: View?,
        ) {
            dialog.dismiss()
        }
    }

    private var prize: LuckyDrawPrizeEntity? = null
    private var recordId = 0

    override fun canDismissOnTouchOutside(): Boolean = true

    override fun canCancel(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prize =
            arguments?.getSerializable("data") as LuckyDrawPrizeEntity?
        recordId = arguments?.getInt("recordId", 0)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_draw
    }

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_30)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        val context = view.context
        val tvTitle = view.findViewById<TextView>(com.beizi.ad.R.id.tv_title)
        tvTitle.text = prize?.title
        val tvHint = view.findViewById<TextView>(R.id.tv_hint)
        tvHint.text = prize?.explain
        val tvGet = view.findViewById<TextView>(R.id.tv_get)
        // This flag alone decides which of the two button actions is wired up.
        val isVirtual: Boolean = prize?.isVirtual!!
        if (isVirtual) {
            tvGet.setOnClickListener {
                startAddressInput(
                    context,
                    this,
                    it
                )
            }
            // Only this branch replaces the button text; the other branch keeps whatever text the
            // layout defines.
            tvGet.text = "填写地址"
        } else {
            tvGet.setOnClickListener {
                onCloseClicked(
                    this,
                    it
                )
            }
        }
    }
}
