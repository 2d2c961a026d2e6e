/*
 * Bottom popup for level rewards: the last entry of the given list fills a header, and the
 * remaining entries fill a horizontal list. show wraps it in XPopup, which can be closed with back
 * or an outside touch. onCreate edits the caller's list in place, because rewardList is the same
 * object that was passed in.
 */
package com.norvinor.market.synthesisGame.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogSynthesisGameLevelRewardParentBinding
import com.norvinor.market.synthesisGame.adapter.SGLevelRewardListAdapter
import com.norvinor.market.synthesisGame.bean.SGGMBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class SynthesisGameLevelRewardCenterDialogFragment(
    context: Context,
    private var rewardList: MutableList<SGGMBean>,
    private var userLevel: Int
) : BottomPopupView(context) {

    private lateinit var binding: DialogSynthesisGameLevelRewardParentBinding
    private lateinit var adapter: SGLevelRewardListAdapter

    companion object {
        fun show(context: Context, list: MutableList<SGGMBean>, userLevel: Int) {
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(SynthesisGameLevelRewardCenterDialogFragment(context, list, userLevel))
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        AppLogger.debug("list.size=${rewardList.size}")
        //最后一项单独显示在顶部
        val model = rewardList[rewardList.size - 1]
        rewardList.removeAt(rewardList.size - 1)
        //过滤掉无奖励的列表项
        var removeCount = 0
        rewardList.forEach {
            if (it.reward == 0L) {
                removeCount++
            }
        }
        for (i in 0 until removeCount) {
            rewardList.removeAt(0)
        }

        // Binding and adapter are set up only after trimming, so the adapter gets the trimmed
        // list.
        binding = DialogSynthesisGameLevelRewardParentBinding.bind(popupImplView)
        adapter = SGLevelRewardListAdapter(rewardList, userLevel, context)
        binding.recyclerview.setHorizontalLayout()
        adapter.bindToRecyclerView(binding.recyclerview)
        binding.topView.rewardNumberTopView.text = "${model.reward}"
        binding.topView.rewardTopView.text = "${model.reward}金币"
        binding.topView.userLevelView.text = "我的等级:${userLevel}级"
        // Example: userLevel 3 and model.level 5 show the hint "5级可领". At level 5 or above, the
        // had-get view shows instead.
        if (userLevel < model.level) {
            binding.topView.topLevelHintView.visibility = View.VISIBLE
            binding.topView.topHadGetView.visibility = View.GONE
            binding.topView.topLevelHintView.text = "${model.level}级可领"
        } else {
            binding.topView.topLevelHintView.visibility = View.GONE
            binding.topView.topHadGetView.visibility = View.VISIBLE
        }
    }

    /**
     * BottomPopupView inflates this layout into popupImplView, which the binding at onCreate
     * wraps.
     */
    override fun getImplLayoutId() = R.layout.dialog_synthesis_game_level_reward_parent

}
