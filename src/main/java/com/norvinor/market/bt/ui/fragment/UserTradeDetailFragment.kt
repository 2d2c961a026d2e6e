/*
 * Shows one trade's detail and lets the user make a counter-offer on it. The fragment creates its
 * own UserTradeDetailViewModel, fills it with the trade id and type from its arguments, and links
 * it to a TradeDetailViewModel that belongs to the host activity. Loading starts from lazyLoad or
 * a retry. When the view model fires showOfferDialog, a numeric dialog collects a price and passes
 * it to submitOffer.
 */
package com.norvinor.market.bt.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.fragment.BaseLazyFragment
import com.norvinor.market.bt.ui.viewmodel.TradeDetailViewModel
import com.norvinor.market.bt.ui.viewmodel.UserTradeDetailViewModel
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.databinding.FragmentUserTradeDetailBinding
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.android.NormalUtil
import ui.titlebar.TitleBarHelper

class UserTradeDetailFragment: BaseLazyFragment<FragmentUserTradeDetailBinding, UserTradeDetailViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_trade_detail
    }

    override fun createViewModel(): UserTradeDetailViewModel? {
        val viewModel = ViewModelProvider(this).get(UserTradeDetailViewModel::class.java)

        arguments?.let {
            // If there are no arguments, the view model is left as it is; arguments without these
            // keys give trade id 0 and type 0.
            viewModel.setTradeId(it.getInt("tradeId", 0))
            viewModel.type = it.getInt("type", 0)

        }


        val activity = requireActivity()
        // 共享宿主 Activity 的 TradeDetailViewModel
        val shareViewModel: TradeDetailViewModel = ViewModelProvider(activity).get(
            TradeDetailViewModel::class.java
        )
        // Scoping to the activity means every fragment in the same host activity gets the same
        // TradeDetailViewModel instance.
        viewModel.shareViewModel = shareViewModel

        return viewModel
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initData() {
        TitleBarHelper(this).let {
            it.updateTitle("角色详情",false)
            it.setLeftClickListener {
                // The back arrow closes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
        }
    }

    override fun onRetryClick() {
        showLoading()
        viewModel?.loadTrade()
    }

    override fun lazyLoad() {
        showLoading()
        viewModel?.loadTrade()
    }

    override fun initView() {
        viewModel?.showOfferDialog?.observe(this) {
            showRefundDialog()
        }

        // 还价成功后关闭对话框
        viewModel?.offerSuccessEvent?.observe(this) {
            alertDialog?.dismiss()
        }
    }

    /**
     * 根据位置查找截图项的图标 View。
     */
    fun findScreenshotIconView(position: Int): View? {
        if (position == RecyclerView.NO_POSITION) return null
        // Returns null when the item is off screen or not yet laid out, because no view holder is
        // bound to it.
        val holder = binding.rvScreenshot.findViewHolderForAdapterPosition(position) ?: return null
        return holder.itemView.findViewById(R.id.screen_icon)
    }

    private var alertDialog: AlertDialog? = null

    private fun showRefundDialog() {
        // The dialog opens only when both a context and the view model exist; otherwise the
        // request is dropped without notice.
        context?.let{
            viewModel?.let {
                // priceRange holds two fen amounts. The hint shows the first and one less than the
                // second, so 1000 and 5000 appear as 1000 and 4999 fen converted to yuan.
                val priceRange = it.getPriceRange()
                val formatterA = FormatUtils
                // The input listener updates this on each text change, and it is read only when
                // confirm is pressed.
                var price: CharSequence? = null
                AlertDialogFragment.Builder(hostActivity)
                    .setTitle("发起还价")
                    .setHint("还价区间为${formatterA.formatFenAsYuan(priceRange[0])}-${formatterA.formatFenAsYuan(priceRange[1] -1)}元")
                    .setTextInputListener { _, text -> price = text }
                    .setNumberInput(true)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("确认") { dialog, _ ->
                        if (price.isNullOrEmpty()) {
                            NormalUtil.showToast(hostActivity, "请输入正确的金额")
                            // Returning here skips the dismiss call below.
                            return@setPositiveButton
                        }
                        it.submitOffer(price.toString().toDouble())
                        dialog.dismiss()
                    }
                    .showDialog(childFragmentManager)
            }
        }


    }
}
