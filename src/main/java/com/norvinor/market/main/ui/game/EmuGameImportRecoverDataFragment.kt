/*
 * Offers one action that rescans game data and reports how many games were recovered. A click that
 * is not filtered out as a fast repeat shows a loading dialog and records a tracking event. It
 * then creates a HomeViewModel, observes its scanResult and starts scanGameData. Any result other
 * than -1 broadcasts ImportFinishedEvent, closes the loading dialog after a delay and shows the
 * count.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.market.databinding.FragmentEmuGameImportRecoverDataBinding
import com.norvinor.market.main.ui.home.HomeViewModel
import com.norvinor.market.util.android.NormalUtil
import bus.EventBus
import event.ImportFinishedEvent
import analytics.EventTracker

class EmuGameImportRecoverDataFragment : BaseBindingBehaviorFragment<FragmentEmuGameImportRecoverDataBinding>() {

    companion object {
        fun newInstance(): EmuGameImportRecoverDataFragment {
            return EmuGameImportRecoverDataFragment()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // With no binding, no click handler is attached.
        val binding = this.binding?:return
        binding.recoverDataView.setOnClickListener {
            if (!NormalUtil.isFastClick()) {
                LoadingDialog.showFragmentLoading(this, "正在恢复中。。。")
                EventTracker.track("移植游戏恢复", "")
                // Each click builds a new view model and a new observer tied to this fragment's
                // lifecycle.
                val viewModel = HomeViewModel()
                viewModel.scanResult.observe(this) {
                    // A result of -1 leaves the loading dialog showing.
                    if (it != -1) {
                        EventBus.getInstance().post(ImportFinishedEvent())
                        LoadingDialog.dismissFragmentLoadingDelayed(this)
                        NormalUtil.showDialog(
                            hostContext,
                            "温馨提示",
                            "恢复完成,共恢复" + it + "个游戏",
                            "知道了",
                            null,
                            "",
                            null
                        )
                    }
                }
                // The observer is attached before the scan starts, so the posted result reaches
                // it.
                viewModel.scanGameData()
            }
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
    }
}
