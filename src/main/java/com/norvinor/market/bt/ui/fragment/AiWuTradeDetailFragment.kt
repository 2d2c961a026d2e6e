/*
 * Shows the detail screen for one trade. The view model is built with the trade id from the
 * fragment arguments and with an activity-scoped TradeDetailViewModel. lazyLoad and retry both
 * show the loading state and ask the view model to load the detail. In the title bar, the left
 * button finishes the host activity and the second right icon opens the customer service web page.
 */
package com.norvinor.market.bt.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.fragment.BaseLazyFragment
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeDetailViewModel
import com.norvinor.market.bt.ui.viewmodel.TradeDetailViewModel
import com.norvinor.market.databinding.FragmentAiwuTradeDetailBinding
import com.norvinor.market.ui.activity.WebActivity
import ui.titlebar.TitleBarHelper

/**
 * @desc 交易详情Fragment
 **/
class AiWuTradeDetailFragment: BaseLazyFragment<FragmentAiwuTradeDetailBinding, AiWuTradeDetailViewModel>() {
    override fun onRetryClick() {
        showLoading()
        viewModel?.loadDetail()
    }

    override fun lazyLoad() {
        showLoading()
        viewModel?.loadDetail()
    }

    override fun getLayoutId(): Int = R.layout.fragment_aiwu_trade_detail

    override fun initVariableId(): Int = 17

    override fun createViewModel(): AiWuTradeDetailViewModel? {
        val viewModel = ViewModelProvider(this).get(AiWuTradeDetailViewModel::class.java)
        arguments?.apply {
            // When the arguments carry no tradeId the id falls back to 0; when arguments is null
            // the view model keeps its own value.
            viewModel.tradeId = getInt("tradeId", 0)
        }
        // Scoped to requireActivity() rather than this, so every fragment in the same activity
        // shares one TradeDetailViewModel instance.
        viewModel.shareViewModel = ViewModelProvider(requireActivity()).get(TradeDetailViewModel::class.java)
        return viewModel
    }


    override fun initData() {
        TitleBarHelper(this).apply {
            updateTitle("角色详情", false)
            setLeftClickListener { onBackClick(it) }
            setRightView2Icon(R.drawable.ic_game_detail_online_service)
            setRightView2ClickListener {
                onServiceClick(it)
            }
        }

    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onServiceClick(view: View) {
        // Passes the page title and address as the extra_title and extra_url string extras.
        val intent = Intent(requireActivity(), WebActivity::class.java)
        val b: Bundle = Bundle()
        b.putString("extra_title", "客服中心")
        b.putString("extra_url", "https://sdk.support.example/kefu/kefu2.html")
        intent.putExtras(b)
        startActivity(intent)
    }


}
