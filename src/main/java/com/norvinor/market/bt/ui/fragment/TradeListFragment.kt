/*
 * Shows a paged, pull-to-refresh list of trades and runs the purchase flow for a selected trade.
 * The view model's selectedTrade event opens a notice dialog, and its confirm button leads to a
 * cashier dialog with two payment routes. The Alipay route asks the view model for an order
 * string, which returns through alipayEvent and is paid off the main thread, with one toast per
 * result status. The WeChat route builds a signed form body and passes it to WXH5Activity. The
 * first page is reloaded on every resume and after an Alipay payment that succeeds.
 */
package com.norvinor.market.bt.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import api.market.MarketApi
import app.activities.AppSettings
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseLazyFragment
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.bt.ui.viewmodel.TradeListViewModel
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.databinding.FragmentTradeListBinding
import com.norvinor.market.main.ui.user.NormalCashierDialog
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.norvinor.market.util.PayResult
import com.norvinor.market.util.android.NormalUtil
import com.alipay.sdk.app.PayTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TradeListFragment:BaseLazyFragment<FragmentTradeListBinding, TradeListViewModel>() {

    companion object {}

    override fun onResume() {
        super.onResume()
        // Reloads page one each time the fragment resumes, including on return from WXH5Activity,
        // without the loading state that lazyLoad shows.
        viewModel?.loadFirstPage()
    }

    override fun getLayoutId(): Int = R.layout.fragment_trade_list

    override fun initVariableId(): Int = 17

    override fun onRetryClick() {
        viewModel?.run {
            showLoading()
            // While the view model reports isRefreshing, retry requests page one again; otherwise
            // it repeats loadMore.
            if (isRefreshing) {
                loadFirstPage()
            } else {
                loadMore()
            }
        }
    }

    override fun lazyLoad() {
        showLoading()
        viewModel?.loadFirstPage()
    }

    override fun createViewModel(): TradeListViewModel {
        return ViewModelProvider(this)[TradeListViewModel::class.java].apply {
            // When there are no arguments, the type is never set. When there are arguments but
            // no "type" key, the type is an empty string.
            arguments?.let {
                type = it.getString("type", "")
            }
        }
    }

    override fun initView() {
        val refreshLayout = binding.refreshLayout
        bindRefreshLayout(refreshLayout)
        //点击事件
        viewModel?.selectedTrade?.observe(this) { data ->
            data?.let { showBuyNoticeDialog(it) }
        }
        //支付
        viewModel?.alipayEvent
            ?.observe(this) { result ->
                result?.let { payByAliPay(it) }
            }
    }

    /**
     * 显示购买须知
     */
    private fun showBuyNoticeDialog(data: TradeEntity) {
        // The dialog is shown before its listeners are attached, so the checkbox and button are
        // wired up on a dialog that is already visible.
        val view = View.inflate(hostActivity, R.layout.dialog_buy_notice, null)
        val dialog = AlertDialog.Builder(hostActivity)
            .setView(view)
            .show()
        val cb = view.findViewById<SmoothCircleCheckBox>(R.id.checkbox)
        val btnKnow = view.findViewById<ProgressBar>(R.id.btn_know)
        // Each checkbox change enables or disables the confirm button, and that button is the only
        // way from here to showPayDialog.
        cb.setOnCheckedChangeListener { _, isChecked -> btnKnow.isEnabled = isChecked }
        btnKnow.setOnClickListener {
            // The notice dialog is dismissed before the cashier dialog opens, so only one dialog
            // is on screen.
            dialog.dismiss()
            showPayDialog(data)
        }
        view.findViewById<TextView>(R.id.tv_explain_hint1).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_explain_hint2).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_explain_hint3).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_explain_hint4).visibility = View.VISIBLE
        // This dialog shows all four hint lines and hides the general explanation text.
        view.findViewById<TextView>(R.id.tv_explain).visibility = View.GONE
        dialog.window?.run {
            com.norvinor.market.bt.util.NormalUtil.setWindowSize(this, 0.9f)
        }
    }

    /**
     * 显示支付对话框
     * @param  data TradeEntity
     */
    private fun showPayDialog(data: TradeEntity) {
        // The first callback takes the Alipay route through the view model, and its order string
        // comes back later through alipayEvent. The second callback opens the WeChat H5 page
        // directly.
        NormalCashierDialog.show(
            requireActivity(),
            "购买小号-${data.accountName}",
            data.money.toLong(),
            {
                viewModel?.requestAlipayPayment(data)
            },
            {
                openWeixinPay(data)
            }
        )
    }

    /**
     * 微信支付请求
     */
    private fun openWeixinPay(data: TradeEntity?) {
        if (data == null) return
        val useridCode = "3"
        val uid = AppSettings.getUserCredential()
        val time = DateUtils.currentTimeSeconds()
        // The sorted map orders keys alphabetically, and its toString form "{k=v, k2=v2}" is
        // reduced to a query string. For example, AccountId 5, ExId 9 and Money 30 give
        // "AccountId=5&ExId=9&Money=30&PayType=weixin&Time=…&Type=3&UserId=…".
        var common = sortedMapOf(
            "AccountId" to data.accountId.toString(),
            "ExId" to data.id.toString(),
            "Money" to data.money.toString(),
            "Type" to useridCode,
            "UserId" to uid,
            "PayType" to "weixin",
            "Time" to time.toString()
        ).toString().replace("{", "")
            .replace(", ", "&")
            .replace("}", "")
        // The signature covers the joined string exactly as built, key order included, and uses
        // the same seconds value sent as Time. It is appended last, so the Sign field is not part
        // of the signed text.
        common += "&Sign=" + AIWUJNIUtils.instance.wlbHt(common, time.toLong())
        val intent = Intent(hostActivity, WXH5Activity::class.java)
        // WXH5Activity receives the form body, the payment endpoint built on MarketApi.baseUrl and
        // a pay-type flag of 1.
        intent.putExtra("extra_post_param", common)
        intent.putExtra("extra_weixin_url", MarketApi.baseUrl + "Pay/StartPayAll.aspx")
        intent.putExtra("extra_pay_type", 1)
        startActivity(intent)
    }

    /**
     * 支付宝支付
     */
    private fun payByAliPay(data: String) {
        // No payment starts if the view model or its disposable container is null. Otherwise the
        // subscription is added to that container rather than held by the fragment.
        viewModel?.let { model ->
            model.disposable?.let {
                // payV2 blocks until Alipay finishes, so it runs on the computation scheduler. The
                // status is observed on the main thread because the handlers show toasts and
                // trigger reloads.
                val flowable = Observable.fromCallable {
                    payV2Sync(data)
                }.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                it.add(
                    flowable.subscribe({ resultStatus ->
                        val result = when (resultStatus) {
                            "9000" -> {
                                // Only status "9000" refreshes the account info and the list, so
                                // the purchased trade shows up at once.
                                viewModel?.loadBaseInfo()
                                viewModel?.loadFirstPage()
                                "支付成功"
                            }

                            "4000" -> "订单支付失败"
                            "5000" -> "重复请求"
                            "6001" -> "用户中途取消"
                            "6002" -> "网络连接出错"
                            "6004" -> "支付结果未知，请查询清单详情信息"
                            "8000" -> "正在处理中，请查询清单详情信息"
                            else -> "其他错误"
                        }
                        NormalUtil.showToast(hostActivity, result)
                    }, {
                        // An exception from the pay call ends up here and shows a generic error
                        // toast instead of a status message.
                        NormalUtil.showToast(hostActivity, "支付错误，请稍后再试")
                    })
                )

            }

        }

    }

    private fun payV2Sync(parameter: String): String {
        val alipay = PayTask(activity)
        val result = alipay.payV2(parameter, true)
        val payResult = PayResult(result)
        // A null resultStatus becomes an empty string, which matches no code and falls into the
        // "other error" branch.
        return payResult.resultStatus ?: ""
    }

}
