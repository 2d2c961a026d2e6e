/*
 * Backs one screenshot thumbnail on a trade detail screen. initData sets the thumbnail's
 * transition name to the screenshot string. A click then opens ImageActivity with the trade's full
 * imgs value and this item's position, and passes the same view and name as a shared element so
 * the image can animate across.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.core.view.ViewCompat
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.ui.activity.ImageActivity

class ScreenshotItemViewModel : BaseItemViewModel<String>() {

    private val screenshotCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            viewModel?.also {
                val bundle = Bundle()
                // The parent must be a UserTradeDetailViewModel, because the image list comes from
                // its tradeEntity.
                val trade = (it as UserTradeDetailViewModel).tradeEntity.get()
                bundle.putString("screenshot", trade?.imgs)
                // The position tells ImageActivity which of the screenshots to show first.
                bundle.putInt("position", position)
                it.startActivityWithViews(
                    ImageActivity::class.java,
                    bundle,
                    arrayOf(Pair(binding!!.root.findViewById<View>(R.id.screen_icon), item ?: ""))
                )
            }
        }
    })
    fun getScreenshotCommand(): BindingCommand<Any> {
        return screenshotCommand
    }

    override fun initData() {
        binding?.also {
            ViewCompat.setTransitionName(it.root.findViewById<View>(R.id.screen_icon),item)
        }

    }
}
