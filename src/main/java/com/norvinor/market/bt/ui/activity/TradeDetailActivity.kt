/*
 * Shows the detail page for one game trade by hosting one of two fragments, chosen by the trade
 * type passed in the intent, and runs the purchase flow around it. initViewModel copies the intent
 * extras into TradeDetailViewModel, and initData reads them back to build the fragment;
 * onNewIntent rewrites them, removes the old fragment and runs initData again. When the view model
 * publishes notice text, a notice dialog opens, and confirming it opens the cashier dialog, which
 * leads either to Alipay or to a signed weixin H5 request. Return transitions from another
 * activity are remapped to a screenshot view inside the user trade fragment.
 */
package com.norvinor.market.bt.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activities.AppSettings
import api.market.MarketApi
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.ui.fragment.AiWuTradeDetailFragment
import com.norvinor.market.bt.ui.fragment.UserTradeDetailFragment
import com.norvinor.market.bt.ui.viewmodel.TradeDetailViewModel
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.databinding.ActivityTradeDetailBinding
import com.norvinor.market.main.ui.user.NormalCashierDialog
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.norvinor.market.util.PayResult
import com.norvinor.market.util.android.NormalUtil
import com.alipay.sdk.app.PayTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 游戏交易详情页
 */
class TradeDetailActivity : BTBaseActivity<ActivityTradeDetailBinding, TradeDetailViewModel>() {

    companion object {
        /**交易ID*/
        const val TRADE_ID = "tradeId"

        /**交易类型（TYPE_QUERY 用户查询交易，TYPE_UPDATE 用户更新交易，TYPE_AIWU 小号商购买）*/
        const val TYPE = "type"

        /**
         * 用户查询交易
         */
        const val TYPE_QUERY = 0

        /**
         * 用户更新交易
         */
        const val TYPE_UPDATE = 1

        /**
         * 小号交易
         */
        const val TYPE_AIWU = 2

    }


    /**
     * Holds the fragment added by initData; onNewIntent removes it before a new one is added, and
     * getSharedViewAt asks it for transition targets.
     */
    private var currentFragment: Fragment? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_trade_detail
    }

    override fun initVariableId(): Int {
        return 17
    }

    /**
     * Requires initViewModel to have filled offerId and type already. TYPE_AIWU hosts
     * AiWuTradeDetailFragment with only the trade id. Every other type, including 0 when the extra
     * was absent, hosts UserTradeDetailFragment with both id and type. Because the fragment is
     * added rather than replaced, onNewIntent must remove currentFragment before calling this
     * again, or two fragments would share the container.
     */
    override fun initData() {
        val mViewModel = viewModel
        if (mViewModel != null)
            if (mViewModel.type == TYPE_AIWU) {
                val tradeDetailFragment = AiWuTradeDetailFragment()
                val arguments = Bundle()
                // The fragment's trade id comes from the view model's offerId, not its tradeId,
                // and is 0 when the extra was missing.
                arguments.putInt("tradeId", viewModel?.offerId ?: 0)
                tradeDetailFragment.arguments = arguments
                supportFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, tradeDetailFragment)
                    .commit()
                currentFragment = tradeDetailFragment
            } else {
                val userTradeDetailFragment = UserTradeDetailFragment()
                val arguments = Bundle()
                arguments.putInt("tradeId", viewModel?.offerId ?: 0)
                arguments.putInt("type", viewModel?.type ?: 0)
                userTradeDetailFragment.arguments = arguments
                supportFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, userTradeDetailFragment)
                    .commit()
                currentFragment = userTradeDetailFragment
            }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun initViewModel(): TradeDetailViewModel? {
        // ViewModelProvider hands back the same instance across configuration changes, so the
        // extras are written onto it again each time. Missing extras become 0, which equals
        // TYPE_QUERY.
        val model = ViewModelProvider(this).get(TradeDetailViewModel::class.java)
        intent?.apply {
            model.offerId = getIntExtra(TRADE_ID, 0)
            model.type = getIntExtra(TYPE, 0)
        }
        return model
    }

    /**
     * paramData carries the notice text that opens the purchase notice dialog, and paramEvent
     * carries the order string handed to Alipay; null values are ignored in both.
     */
    override fun initViewObservable() {
        viewModel?.let { vm ->
        vm.paramData.observe(this) {
                it?.let {
                    showNoticeDialog(it)
                }
            }
        }
        viewModel?.paramEvent?.observe(this) {
                it?.let {
                    payByAliPay(it)
                }
            }
    }


    /**
     * 调用支付宝接口
     */
    private fun payByAliPay(parameter: String) {
        // The Alipay call runs on the computation scheduler and its status is handled on the main
        // thread. The subscription is kept in the view model's disposable container. If viewModel
        // is null, no payment is started.
        viewModel?.disposable?.add(Observable.fromCallable { PayTask(activity).payV2(parameter, true) }
            .map { map -> PayResult(map).resultStatus }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultStatus ->
                // 判断resultStatus 为9000则代表支付成功
                val text = when (resultStatus) {
                    "9000" -> {
                        // On success the detail is reloaded and the page closes; the success toast
                        // is still shown after finish().
                        viewModel?.loadDetail()
                        finish()
                        "支付成功"
                    }
                    "8000" -> {
                        "正在处理中，请查询清单详情信息"
                    }
                    "4000" -> {// 订单支付失败
                        "订单支付失败"}
                    "5000" -> {// 重复请求
                                "重复请求"}
                    "6001" -> {// 用户中途取消
                        "用户中途取消"}
                    "6002" -> {// 网络连接出错
                                    "网络连接出错"}
                    "6004" -> {
                        "支付结果未知，请查询清单详情信息"
                    }
                    else -> {
                        "其他错误"
                    }
                }

                // Every status ends in a toast, and unknown codes fall back to the generic error
                // text.
                NormalUtil.showToast(this, text)
            }, { throwable ->
                NormalUtil.showToast(this, "支付错误，请稍后再试")
            })
                          )
    }


    /**
     * 开始微信支付
     */
    private fun startWeixinPay() {
        // Builds the form body for the weixin H5 page and opens WXH5Activity to post it. The two
        // branches differ only in Type: 2 for TYPE_AIWU and 3 otherwise. sortedMapOf orders the
        // keys alphabetically, and its toString is reshaped into a query string. For example,
        // {AccountId=5, ExId=7, Money=30, PayType=weixin, Time=100, Type=2, UserId=u} becomes
        // AccountId=5&ExId=7&Money=30&PayType=weixin&Time=100&Type=2&UserId=u.
        val mViewModel = viewModel
        if (mViewModel != null) {
            val userId = AppSettings.getUserCredential()
            // The value is in seconds despite the variable name. The same value is placed in the
            // Time field and passed to wlbHt.
            val timeMillis = DateUtils.currentTimeSeconds()
            if (mViewModel.type == TYPE_AIWU) {
                val param = sortedMapOf(
                    "AccountId" to mViewModel.tradeId.toString(),
                    "ExId" to mViewModel.offerId.toString(),
                    "Money" to mViewModel.amount.toString(),
                    "Type" to "2",
                    "UserId" to userId,
                    "PayType" to "weixin",
                    "Time" to timeMillis.toString()
                                       ).toString().replace("{", "").replace(", ", "&").replace("}", "")
                // wlbHt receives the exact sorted string and the same time value, and its result
                // is appended as the Sign field. Any change to the fields, their values or their
                // order therefore changes what is passed in.
                val sign = AIWUJNIUtils.instance.wlbHt(param, timeMillis.toLong())
                val postParam = "$param&Sign=$sign"
                val intent = Intent(this, WXH5Activity::class.java)
                intent.putExtra("extra_post_param", postParam)
                // Both branches post to the same StartPayAll.aspx endpoint with extra_pay_type 1.
                intent.putExtra("extra_weixin_url", MarketApi.baseUrl + "Pay/StartPayAll.aspx")
                intent.putExtra("extra_pay_type", 1)
                startActivity(intent)
            } else {
                val param = sortedMapOf(
                    "AccountId" to mViewModel.tradeId.toString(),
                    "ExId" to mViewModel.offerId.toString(),
                    "Money" to mViewModel.amount.toString(),
                    "Type" to "3",
                    "UserId" to userId,
                    "PayType" to "weixin",
                    "Time" to timeMillis.toString()
                                       ).toString().replace("{", "").replace(", ", "&").replace("}", "")
                val sign = AIWUJNIUtils.instance.wlbHt(param, timeMillis.toLong())
                val postParam = "$param&Sign=$sign"
                val intent = Intent(this, WXH5Activity::class.java)
                intent.putExtra("extra_post_param", postParam)
                intent.putExtra("extra_weixin_url", MarketApi.baseUrl + "Pay/StartPayAll.aspx")
                intent.putExtra("extra_pay_type", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * 显示支付对话框
     */
    private fun showPayDialog() {
        // The title joins a fixed purchase label with paymentInfo, and the amount falls back to 0
        // when there is no view model. The first callback calls requestPayParams on the view
        // model; the second starts the weixin flow in this activity.
        NormalCashierDialog.show(
            activity,
            "购买小号-" + viewModel?.paymentInfo,
            (viewModel?.amount ?: 0).toLong(),
            { viewModel?.requestPayParams() },
            { startWeixinPay() })
    }


    /**
     * 显示交易须知弹框
     */
    private fun showNoticeDialog(hintStr: String) {
        // The confirm button's enabled state follows the checkbox each time it changes. Confirming
        // dismisses this dialog before the cashier dialog opens, so the two never show together.
        val dialogView = View.inflate(activity, R.layout.dialog_buy_notice, null)
        val alertDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .show()
        val confirmButton = dialogView.findViewById<ProgressBar>(R.id.btn_know)

        dialogView.findViewById<SmoothCircleCheckBox>(R.id.checkbox).setOnCheckedChangeListener { v, isChecked ->
            confirmButton.isEnabled = isChecked
        }

        confirmButton.setOnClickListener { v ->
            alertDialog.dismiss()
            showPayDialog()
        }
        // Empty text shows the four fixed explanation lines from the layout. Any other text hides
        // them and shows only the given text.
        if (hintStr.isEmpty()) {
            dialogView.findViewById<TextView>(R.id.tv_explain_hint1).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.tv_explain_hint2).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.tv_explain_hint3).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.tv_explain_hint4).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.tv_explain).visibility = View.GONE
        } else {
            dialogView.findViewById<TextView>(R.id.tv_explain_hint1).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tv_explain_hint2).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tv_explain_hint3).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tv_explain_hint4).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tv_explain).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.tv_explain).text = hintStr
        }
        // The window is resized after show(), using a factor of 0.9f.
        alertDialog.window?.let { window -> com.norvinor.market.bt.util.NormalUtil.setWindowSize(window, 0.9f) }
    }

    /**
     * The result data carries img_current_position; if that extra is missing, -1 is passed on to
     * getSharedViewAt. If no view is found, the framework's default return mapping is kept.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val startingPosition = data.getIntExtra("img_current_position", -1)
            val view = getSharedViewAt(startingPosition)
            if (view != null) {
                ActivityCompat.setExitSharedElementCallback(this, object : SharedElementCallback() {
                    // Replaces the mapping the framework proposed with the single view at the
                    // reported position, so the return animation lands on that view. The callback
                    // then removes itself, so later exits go back to the default mapping.
                    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                        //自己实现重定位
                        val viewName = ViewCompat.getTransitionName(view)
                        if (viewName != null) {
                            //清空原有的
                            names.clear()
                            sharedElements.clear()
                            //添加自己的shareEle
                            names.add(viewName)
                            sharedElements.put(viewName, view)

                            // Clear the exit transition listener.
                            ActivityCompat.setExitSharedElementCallback(this@TradeDetailActivity, null)
                        }
                    }
                })
            }
        }
    }

    /**
     * Only UserTradeDetailFragment can supply a view. With the AiWu fragment or no fragment, the
     * result is null.
     */
    private fun getSharedViewAt(position: Int): View? {
        currentFragment?.let {
            if (it is UserTradeDetailFragment) {
                return it.findScreenshotIconView(position)
            }
        }
        return null
    }

    /**
     * Runs when an intent is delivered to an existing instance. The new extras overwrite the view
     * model, and absent extras fall back to 0, which is TYPE_QUERY. commitNow removes the old
     * fragment synchronously, so it is gone before initData adds the replacement.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val mViewModel = viewModel
            mViewModel?.offerId = (intent.getIntExtra(TRADE_ID, 0))
            mViewModel?.type = (intent.getIntExtra(TYPE, 0))
            val fragment = currentFragment
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            }
            currentFragment = null
            initData()
        }
    }

}
