/*
 * Shows a list of other users' trades and runs the purchase of one trade through Alipay or a
 * signed web payment. The view model publishes a tapped trade in selectedTrade, and that opens a
 * notice dialog. Confirming the notice opens the cashier dialog. From there, Alipay goes through
 * the view model's requestAlipayPayment and comes back as an order string in alipayParamEvent,
 * which is handed to the SDK. The web option builds and signs its parameters here and launches
 * WXH5Activity. A successful Alipay result reloads the status and the first page.
 */
package com.norvinor.market.bt.ui.fragment

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import api.market.MarketApi
import app.activities.AppSettings
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.AiWuTradeEntity
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseLazyFragment
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeOtherListViewModel
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.NormalUtil as BtNormalUtil
import com.norvinor.market.databinding.FragmentAiwuTradeOtherListBinding
import com.norvinor.market.main.ui.user.NormalCashierDialog
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.norvinor.market.util.PayResult
import com.norvinor.market.util.android.NormalUtil
import com.alipay.sdk.app.PayTask

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiWuTradeOtherListFragment : BaseLazyFragment<FragmentAiwuTradeOtherListBinding, AiWuTradeOtherListViewModel>() {

    /**
     * Copies "type" from the fragment arguments into the view model when it is created. A missing
     * key gives "Etcpaid". With no arguments bundle at all, the view model keeps its own value.
     */
    override fun createViewModel(): AiWuTradeOtherListViewModel? =
        ViewModelProvider(this)[AiWuTradeOtherListViewModel::class.java].apply {
            arguments?.let {
                type = it.getString("type", "Etcpaid")
            }
        }

    override fun initData() {
        context?.let {
            setEmptyViewEntity(EmptyViewEntity("暂无相关交易"))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_aiwu_trade_other_list
    override fun initVariableId(): Int = 17

    override fun initView() {
        bindRefreshLayout(binding.refreshLayout)
        // Each non-null trade the view model publishes opens the purchase notice, which is the
        // first step toward paying.
        viewModel?.selectedTrade?.observe(this) {
            it?.let { trade -> showBuyNoticeDialog(trade) }
        }
        // Non-null order strings produced after requestAlipayPayment arrive here and go straight
        // to the Alipay SDK.
        viewModel?.alipayParamEvent?.observe(this) {
            it?.let { param -> payByAliPay(param) }
        }
    }

    /**
     * Every time the page becomes visible, the first page is reloaded behind the loading view, on
     * top of the lazyLoad load.
     */
    override fun setUserVisibleHint(state: Boolean) {
        super.setUserVisibleHint(state)
        if (state) {
            viewModel?.let {
                showLoading()
                it.loadFirstPage()
            }
        }
    }

    override fun onRetryClick() {
        viewModel?.let {
            showLoading()
            // isRefreshing tells whether the failed request was a first-page refresh or a
            // next-page load, so the retry repeats the same kind of request.
            if (it.isRefreshing) {
                it.loadFirstPage()
            } else {
                it.loadNextPage()
            }
        }
    }

    override fun lazyLoad() {
        showLoading()
        viewModel?.loadFirstPage()
    }

    private fun payByAliPay(param: String) {
        viewModel?.run {
            // Because of the safe call, the payment is started only when disposable is non-null.
            // Otherwise the Observable argument is never evaluated. payV2 blocks, so it runs on a
            // computation thread, and only the result status is delivered on the main thread.
            disposable?.add(Observable.fromCallable {
                val aliPay = PayTask(activity)
                val result = aliPay.payV2(param, true)
                val payResult = PayResult(result)
                payResult.resultStatus
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Turns the SDK result status into toast text. Only the success branch reloads
                    // the status and the first page, and any status not listed falls to the
                    // generic message.
                    val payResult = when (it) {
                        "9000" -> {
                            viewModel?.reloadStatus()
                            viewModel?.loadFirstPage()
                            "支付成功"
                        }
                        "8000" -> "正在处理中，请查询清单详情信息"
                        "4000" -> "订单支付失败"
                        "5000" -> "重复请求"
                        "6001" -> "用户中途取消"
                        "6002" -> "网络连接出错"
                        "6004" -> "支付结果未知，请查询清单详情信息"
                        else -> "其他错误"
                    }
                    NormalUtil.showToast(hostActivity, payResult)
                }) {
                    // Any exception from the SDK call or from parsing the result ends here with
                    // one generic toast.
                    NormalUtil.showToast(hostActivity, "支付错误，请稍后再试")
                })
        }
    }

    private fun startWeixinPay(tradeEntity: AiWuTradeEntity?) {
        tradeEntity?.let {
            val useCredential = AppSettings.getUserCredential()
            val time = DateUtils.currentTimeSeconds()
            // sortedMapOf orders keys alphabetically, so the string form is {AccountId=..,
            // ExId=.., Money=.., PayType=weixin, Time=.., Type=2, UserId=..}.
            var url = sortedMapOf(
                "UserId" to useCredential,
                "PayType" to "weixin",
                "Time" to time.toString(),
                "Type" to "2",
                "Money" to tradeEntity.money.toString(),
                "AccountId" to tradeEntity.accountId.toString(),
                "ExId" to tradeEntity.id.toString()
            ).toString()
            // Turns the map text into a query string. For example, {AccountId=5, ExId=9} becomes
            // AccountId=5&ExId=9. The same seconds value is sent as Time and passed to the signing
            // call, so both come from one reading.
            url = url.replace("{", "").replace(", ", "&").replace("}", "")
            val sign = AIWUJNIUtils.instance.wlbHt(url, time.toString().toLong())
            url += "&Sign=$sign"
            // WXH5Activity receives the signed string as post data, the pay page under the market
            // base URL, and pay type 1.
            val intent = Intent(hostActivity, WXH5Activity::class.java)
            intent.putExtra("extra_post_param", url)
            intent.putExtra("extra_weixin_url", MarketApi.baseUrl + "Pay/StartPayAll.aspx")
            intent.putExtra("extra_pay_type", 1)
            startActivity(intent)
        }
    }

    /**
     * 显示支付选择框
     */
    private fun showPayDialog(trade: AiWuTradeEntity) {
        // The first callback handles the Alipay choice through the view model, and its answer
        // returns via alipayParamEvent. The second callback builds the signed web payment right
        // away.
        NormalCashierDialog.show(
            requireActivity(),
            "购买小号-${trade.accountName}", trade.money.toLong(),
            {
                viewModel?.requestAlipayPayment(trade)
            }, {
                startWeixinPay(trade)
            }
        )
    }

    /**
     * 显示购买通知
     */
    private fun showBuyNoticeDialog(trade: AiWuTradeEntity) {
        val contentView = View.inflate(hostActivity, R.layout.dialog_buy_notice, null)
        val dialog = AlertDialog.Builder(hostActivity)
            .setView(contentView)
            .show()
        val cbTip = contentView.findViewById<SmoothCircleCheckBox>(com.beizi.ad.R.id.checkbox)
        val btnKnow = contentView.findViewById<ProgressBar>(R.id.btn_know)
        // The confirm button's enabled state follows the checkbox, so the user must tick it before
        // continuing.
        cbTip.setOnCheckedChangeListener { _, isChecked ->
            btnKnow.isEnabled = isChecked
        }
        btnKnow.setOnClickListener { v: View? ->
            dialog.dismiss()
            // The notice is dismissed before the cashier dialog opens, so only one dialog is on
            // screen.
            showPayDialog(trade)
        }
        // This screen shows all four explanation hints and hides the general explanation text.
        contentView.findViewById<View>(R.id.tv_explain_hint1).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.tv_explain_hint2).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.tv_explain_hint3).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.tv_explain_hint4).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.tv_explain).visibility = View.GONE
        // The window is read after show() and is resized only when it is present.
        val window = dialog.window
        window?.let {
            BtNormalUtil.setWindowSize(it, 0.9f)
        }
    }

    companion object
}
