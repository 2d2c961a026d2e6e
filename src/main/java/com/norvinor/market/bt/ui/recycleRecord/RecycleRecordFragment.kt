/*
 * Lists the user's recycle records and runs the redeem payment for one of them. A record arriving
 * through itemClickEvent leads to a confirm dialog with the price in red. That dialog leads to
 * NormalCashierDialog, which either calls the view model's redeem or opens a weixin H5 payment
 * page. When alipayParamEvent emits a signed string, the Alipay SDK is run with it off the main
 * thread and the result status is shown as a toast. The companion functions are the static entry
 * points that observers and dialog callbacks route through.
 */
package com.norvinor.market.bt.ui.recycleRecord

import android.app.AlertDialog
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.EmptyViewEntity
import com.norvinor.market.bt.entity.RecycleRecordListEntity
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.ui.activity.WXH5Activity
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.databinding.FragmentRecycleRecordBinding
import com.norvinor.market.main.ui.user.NormalCashierDialog
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.PayResult
import com.alipay.sdk.app.PayTask
import api.market.MarketApi
import app.activities.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.titlebar.TitleBarHelper

class RecycleRecordFragment :
    BaseFragment<FragmentRecycleRecordBinding, RecycleRecordViewModel>() {
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_recycle_record
    }

    override fun initVariableId() = 17

    private fun showRedeemDialog(entity: RecycleRecordListEntity.RecycleRecordEntity) {
        val context = context ?: return
        // redeemMoney is passed to formatFenAsYuan so the dialog states the amount in yuan.
        val price = FormatUtils.formatFenAsYuan(entity.redeemMoney)
        val msg = SpannableString("赎回该小号需要支付${price}元，确定要赎回吗?")
        // The text before the price is nine characters long, so 9 to 9 + price.length covers
        // exactly the price. A five-character price gives a span from 9 to 14.
        msg.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_ff0000)),
            9,
            9 + price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Confirming moves on to the cashier dialog by way of onRedeemRequested.
        NormalUtil.showConfirmDialog(context, msg, {
            onRedeemRequested(this, entity)
        }, null)
    }

    private fun showPayDialog(entity: RecycleRecordListEntity.RecycleRecordEntity) {
        if (context == null) {
            return
        }
        // The first callback redeems through the view model with the record's account id, record
        // id and amount. The second opens the weixin page. The amount shown is redeemMoney
        // converted to Long.
        NormalCashierDialog.show(
            requireActivity(),
            "赎回小号-${entity.accountName}",
            entity.redeemMoney.toLong(),
            {
                viewModel?.redeem(entity.accountId, entity.id, entity.redeemMoney)
            },
            {
                onWeixinPayRequested(this, entity)
            }
        )
    }


    private fun startWeixinPay(entity: RecycleRecordListEntity.RecycleRecordEntity) {
        val activity = activity ?: return
        val userId = AppSettings.getUserCredential()
        val time = DateUtils.currentTimeSeconds()
        // Keys are in alphabetical order. The same seconds value goes into Time and into wlbHt,
        // and wlbHt's result is appended as Sign. Any change to this string or to the time
        // therefore changes the Sign input.
        val param = "AccountId=${entity.accountId}&ExId=${entity.id}&Money=${entity.redeemMoney}&PayType=weixin&Time=$time&Type=1&UserId=$userId"
        val sign = AIWUJNIUtils.instance.wlbHt(param, time.toLong())
        val requestParam = "$param&Sign=$sign"
        // Both extra_pay_type and Type in the body are set to 1.
        val intent = Intent(activity, WXH5Activity::class.java).apply {
            putExtra("extra_post_param", requestParam)
            putExtra("extra_weixin_url", MarketApi.baseUrl + "Pay/StartPayAll.aspx")
            putExtra("extra_pay_type", 1)
        }
        startActivity(intent)
        CLog.log(MarketApi.baseUrl + "Pay/StartPayAll.aspx?" + requestParam)
    }

    private fun payByAliPay(signedParam: String) {
        val activity = activity ?: return
        // If there is no activity or no view model disposable, no payment is started.
        val disposable = viewModel?.disposable ?: return
        // payV2 runs on the computation scheduler and its status is handled on the main thread.
        // The subscription joins the view model's disposable, so it is disposed together with it.
        disposable.add(Observable.fromCallable {
            val aliPay = PayTask(activity)
            val result = aliPay.payV2(signedParam, true)
            PayResult(result).resultStatus
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resultStatus ->
                    val msg = when (resultStatus) {
                        "9000" -> {
                            viewModel?.loadFirstPage()
                            "支付成功"
                        }
                        "8000" -> {
                            "正在处理中，请查询清单详情信息"
                        }
                        "4000" -> {
                            "订单支付失败"
                        }
                        "5000" -> {
                            "重复请求"
                        }
                        "6001" -> {
                            "用户中途取消"
                        }
                        "6002" -> {
                            "网络连接出错"
                        }
                        "6004" -> {
                            "支付结果未知，请查询清单详情信息"
                        }
                        else -> {
                            "其他错误"
                        }
                    }
                    showToast(msg)
                }, {
                    // An exception thrown inside the callable shows this generic toast instead of
                    // a status message.
                    showToast("支付错误，请稍后再试")
                }
            ))
    }

    companion object {
        private fun onPayRequested(
            fragment: RecycleRecordFragment,
            entity: RecycleRecordListEntity.RecycleRecordEntity?
        ) {
            // A null record from the LiveData is ignored.
            entity ?: return
            fragment.showRedeemDialog(entity)
        }

        private fun dismissPayDialog(fragment: RecycleRecordFragment, unit: Unit) {
            // closeEvent's Unit carries no data and only signals the dismiss. A null payDialog
            // makes this a no-op.
            fragment.payDialog?.dismiss()
        }

        private fun onPayResult(fragment: RecycleRecordFragment, signedParam: String?) {
            // A null signed string means no Alipay call is made.
            signedParam ?: return
            fragment.payByAliPay(signedParam)
        }

        private fun onBackClicked(fragment: RecycleRecordFragment, view: View) {
            fragment.activity?.finish()
        }

        private fun onRedeemRequested(
            fragment: RecycleRecordFragment,
            entity: RecycleRecordListEntity.RecycleRecordEntity
        ) {
            fragment.showPayDialog(entity)
        }

        private fun onWeixinPayRequested(
            fragment: RecycleRecordFragment,
            entity: RecycleRecordListEntity.RecycleRecordEntity
        ) {
            fragment.startWeixinPay(entity)
        }
    }

    private var payDialog: AlertDialog? = null
    /**
     * Sets the title and back action, then shows loading before requesting page one.
     */
    override fun initData() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("回收记录", false)
        titleBarHelper.setLeftClickListener { view -> onBackClicked(this, view) }
        showLoading()
        viewModel?.loadFirstPage()
    }
    
    override fun initView() {
        val binding = binding
        bindRefreshLayout(binding.refreshLayout)
        // All three observers use the fragment as lifecycle owner and route through the companion
        // helpers.
        viewModel?.itemClickEvent?.observe(this, Observer { entity -> onPayRequested(this, entity) })
        viewModel?.closeEvent?.observe(this, Observer { unit -> dismissPayDialog(this, unit) })
        viewModel?.alipayParamEvent?.observe(this, Observer { signedParam -> onPayResult(this, signedParam) })
    }

    override fun onRetryClick() {
        viewModel?.let {
            showLoading()
            // While the view model reports isRefreshing, retry reloads page one; otherwise it asks
            // for the next page.
            if (it.isRefreshing) {
                it.loadFirstPage()
            } else {
                it.loadNextPage()
            }
        }
    }

    override fun createEmptyViewEntity(): EmptyViewEntity {
        return EmptyViewEntity("暂无小号回收记录")
    }
}
