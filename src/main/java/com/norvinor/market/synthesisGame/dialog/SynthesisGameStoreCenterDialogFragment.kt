/*
 * Shows a bottom popup listing store entries in a RecyclerView, with a label for the user's
 * game-coin total. The companion create builds the popup and shows it at once through XPopup,
 * returning the instance so callers can attach a buy listener and later push new totals or lists.
 * The adapter and the view binding are both lazy: the adapter is built once from the constructor
 * values, and refresh and setTotalAmount then update it in place rather than replacing it.
 */
package com.norvinor.market.synthesisGame.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogSynthesisGameStoreCenterBinding
import com.norvinor.market.synthesisGame.adapter.SGStoreListAdapter
import com.norvinor.market.synthesisGame.bean.SGGMBean
import com.lxj.xpopup.core.BottomPopupView

import app.game.NumberUnits

import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class SynthesisGameStoreCenterDialogFragment(
    context: Context,
    private var list: MutableList<SGGMBean?>,
    private var userLevel: Int,
    private var totalAmount: String
) : BottomPopupView(context) {

    companion object {
        fun create(
            context: Context,
            list: MutableList<SGGMBean?>,
            userLevel: Int,
            totalAmount: String
        ): SynthesisGameStoreCenterDialogFragment {
            val dialogFragment = SynthesisGameStoreCenterDialogFragment(
                context,
                list,
                userLevel,
                totalAmount
            )
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(dialogFragment).show()
            return dialogFragment
        }
    }

    /**
     * Built from the constructor arguments on first access, by whichever method touches it first;
     * later data arrives through setNewData and setCurrencyType, not by rebuilding the adapter.
     */
    private val adapter: SGStoreListAdapter by lazy {
        SGStoreListAdapter(list, userLevel, totalAmount, context)
    }

    private val binding: DialogSynthesisGameStoreCenterBinding by lazy {
        DialogSynthesisGameStoreCenterBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()

        binding.recyclerview.setVerticalLayout()
        adapter.bindToRecyclerView(binding.recyclerview)
        val totalValue = NumberUnits.parseAmount(totalAmount)
        // The total is formatted to one decimal in the default locale, so 12.34 shows as 12.3,
        // followed by the unit that NumberUnits derives from the same string.
        binding.totalAmountView.text = ("我的游戏币：" + String.format("%.1f", totalValue)
            + NumberUnits.unitOf(totalAmount))
        // Bring the entries around the user's level into view
        if (userLevel - 6 > 0) {
            // Example: userLevel 10 scrolls to position 4, while levels of 6 or below leave the
            // list at the top.
            binding.recyclerview.scrollToPosition(userLevel - 6)
        }
    }

    fun refresh(totalAmount: String, list: MutableList<SGGMBean?>) {
        val totalValue = NumberUnits.parseAmount(totalAmount)
        binding.totalAmountView.text = ("我的游戏币：" + String.format("%.1f", totalValue)
            + NumberUnits.unitOf(totalAmount))
        adapter.setCurrencyType(totalAmount)
        adapter.setNewData(list)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_synthesis_game_store_center
    }

    fun setOnBuyListener(onBuyListener: SGStoreListAdapter.OnBuyListener) {
        adapter.setOnBuyListener(onBuyListener)
    }

    /**
     * Updates only the label and the adapter's currency type; unlike refresh, the list contents
     * stay as they are.
     */
    fun setTotalAmount(totalAmount: String) {
        val totalValue = NumberUnits.parseAmount(totalAmount)
        binding.totalAmountView.text = ("我的游戏币：" + String.format("%.1f", totalValue)
            + NumberUnits.unitOf(totalAmount))
        adapter.setCurrencyType(totalAmount)
    }
}
