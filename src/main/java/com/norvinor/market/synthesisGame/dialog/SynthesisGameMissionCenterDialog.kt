/*
 * Bottom popup with a horizontal mission list and the user's total game-coin amount. show builds
 * the dialog, displays it through XPopup and returns the instance. The caller can then push a new
 * list, a mission listener or a new total. The binding and the adapter are lazy, and onCreate
 * touches both first.
 */
package com.norvinor.market.synthesisGame.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogSynthesisGameMissionCenterBinding
import com.norvinor.market.synthesisGame.adapter.SGMissionListAdapter
import com.norvinor.market.synthesisGame.bean.SGGMMissionBean
import com.lxj.xpopup.core.BottomPopupView
import app.game.NumberUnits
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class SynthesisGameMissionCenterDialog(
    context: Context,
    private var dataList: MutableList<SGGMMissionBean>,
    private var totalAmount: String
    ) : BottomPopupView(context) {

    /**
     * Both lazies are built on first access and then shared by onCreate and the setters below.
     */
    private val binding by lazy { DialogSynthesisGameMissionCenterBinding.bind(popupImplView) }
    private val mAdapter by lazy { SGMissionListAdapter(dataList, context) }

    companion object {

        fun show(context: Context, list: MutableList<SGGMMissionBean>, totalAmount: String): SynthesisGameMissionCenterDialog{
            val dialog = SynthesisGameMissionCenterDialog(context, list, totalAmount)
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show()
            return dialog
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding.recyclerview.setHorizontalLayout()
        mAdapter.bindToRecyclerView(binding.recyclerview)
        // The number and its unit come from the same string through NumberUnits. The number gets
        // one decimal; if parseAmount gave 12.34, the text would read 12.3 plus the unit.
        // String.format uses the default locale, so the decimal separator follows the device.
        val amount = NumberUnits.parseAmount(totalAmount)
        val formatAmount = String.format("%.1f", amount)
        binding.totalAmountView.text = "我的游戏币：${formatAmount}${NumberUnits.unitOf(totalAmount)}"
    }

    override fun getImplLayoutId() = R.layout.dialog_synthesis_game_mission_center

    fun setData(list: MutableList<SGGMMissionBean>) {
        // The field is updated too, so dataList keeps pointing at the list the adapter now holds.
        dataList = list
        mAdapter.setNewData(list)
    }

    fun setOnMissionListener(onMissionListener: SGMissionListAdapter.OnMissionActionListener) {
        mAdapter.setOnActionListener(onMissionListener)
    }

    fun setTotalAmount(totalAmount: String) {
        // Repeats the formatting in onCreate, so the two must be changed together to keep the text
        // consistent.
        val amount = NumberUnits.parseAmount(totalAmount)
        val formatAmount = String.format("%.1f", amount)
        binding.totalAmountView.text = "我的游戏币：${formatAmount}${NumberUnits.unitOf(totalAmount)}"
    }
}
