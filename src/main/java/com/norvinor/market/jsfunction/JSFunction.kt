/*
 * Connects a WebView page to native payment and top-up flows: the page calls Pay, payLove, copy,
 * showToast, h5Goback and errCloseGame, and the payment calls open native dialogs. Pay first
 * fetches vouchers, then showPayDialog picks the best voucher, prices the order with any discount,
 * and offers Alipay, WeChat or the app's own currency, leading to startAlipayPay, startWxPay or
 * payWithAiwu. payLove instead opens a top-up dialog, where a preset or typed amount and a pay
 * type feed startRecharge. Amounts are kept in fen (hundredths of a yuan) in chargeMoney, in
 * voucher values and in the order's Money field, and are shown in yuan. Network failures come back
 * as Messages through messageHandler to handleMessage, which shows a toast and clears
 * payInProgress so a later payment tap is accepted.
 */
package com.norvinor.market.jsfunction

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.norvinor.market.bt.util.DeviceIdHelper
import app.callback2.ErrorToastCallback
import com.norvinor.core.AIWUJNIUtils
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.utils.XorCipher
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.VoucherEntity
import com.norvinor.market.data.entity.VoucherListEntity
import com.norvinor.market.ui.activity.RealNameAuthenticationForGameActivity
import com.norvinor.market.ui.activity.WXH5Activity
import com.norvinor.market.ui.adapter.VoucherAdapter
import com.norvinor.market.ui.widget.customView.CardStyler
import com.norvinor.market.util.PayManager
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.HistoryCallback
import com.norvinor.market.util.io.ListenerHolder
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.widget.PopupLayout
import com.alibaba.fastjson.JSON
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import app.activities.AppSettings

/**
 * Bridge exposed to WebView JavaScript.
 */
class JSFunction(val activity: Activity, private val detailDialog: AlertDialog?) :
    HistoryCallback {
    /**
     * Wraps this bridge so network callbacks can post Messages to it, and handleMessage reacts to
     * them. what = 1 means the pay request failed and what = 2 means the voucher request failed.
     * Only this class can replace the holder.
     */
    internal var messageHandler: ListenerHolder<HistoryCallback>? = ListenerHolder(this)
        private set
    /**
     * Watches the custom-amount field of the top-up dialog and turns the typed yuan into
     * chargeMoney in fen. buildRechargeDialog attaches it to each new field it creates.
     */
    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            try {
                val inputValue = editable.toString()
                // An empty field means no amount, so chargeMoney drops to 0 and startRecharge
                // refuses until a value is chosen. Preset clicks clear the field first and rely on
                // this branch running before selectAmount sets the real amount.
                if (inputValue.isEmpty()) {
                    chargeMoney = 0
                    inputText = ""
                    return
                }

// Reset UI selection when the user types a custom amount.
                if (inputValue.length == 1) {
                    // Only the first typed character clears the preset highlight: typing 5 and
                    // then 50 deselects once. The text colour goes back to the unselected grey.
                    selectedAmount = 0
                    if (moneyViews != null) {
                        for (textView6 in moneyViews!!.values) {
                            textView6.isSelected = false
                            textView6.setTextColor(Color.parseColor("#333333"))
                        }
                    }
                }
                // parseInt throws on non-digits or on values beyond the Int range. The catch below
                // swallows the exception, and chargeMoney keeps its previous value.
                chargeMoney = Integer.parseInt(inputValue)
                // The typed value is clamped to 1..30000 yuan with a toast, so 50000 becomes 30000
                // and 0 becomes 1. The text in the field itself is left as typed.
                if (chargeMoney > 30000) {
                    NormalUtil.showToast(activity, "充值金额过大，请土豪慢慢来")
                    chargeMoney = 30000
                    inputText = chargeMoney.toString()
                }
                if (chargeMoney < 1) {
                    NormalUtil.showToast(activity, "至少充值1元")
                    chargeMoney = 1
                    inputText = chargeMoney.toString()
                }

                // The label shows yuan and the reward at 100 units per yuan: typing 25 shows 25
                // yuan and 2500.
                if (moneyInfoView != null) {
                    moneyInfoView!!.text =
                        "应付金额:" + chargeMoney + " 元,可得" + chargeMoney * 100 + "爱心"
                }
                // The value is converted to fen only after the label is drawn, so typing 25 ends
                // as chargeMoney 2500. That is the same unit as the preset keys in moneyViews.
                chargeMoney *= 100
            } catch (ignored: Exception) {
            }

        }
    }


    /**
     * Constant switches that showPayDialog reads to decide whether the Alipay and WeChat rows get
     * shown and wired.
     */
    private val allowAlipay = true
    private val allowWxPay = true
    /**
     * Blocks a second payment tap while one is starting. The three pay-click handlers set it. It
     * is cleared by handleMessage on failure, when the pay app is missing, when startWxPay hands
     * off, and each time showPayDialog shows the dialog.
     */
    private var payInProgress = false

    /**
     * First step of Pay: posts the order's Token, GameId and Money with the device serial to ask
     * which vouchers apply. A code 0 reply leads to showPayDialog. Any failure becomes a what = 2
     * Message, which shows a toast without touching the loading view, because that view exists
     * only once a pay dialog has been built.
     */
    private fun requestVouchers(payParamsJson: String) {
        if (StringUtil.isNullOrEmpty(payParamsJson)) {
            NormalUtil.showToast(activity, "支付异常，请联系客服!")
            return
        }
        // A null parse result gets the same toast as empty input, and nothing is requested.
        val jo = JSON.parseObject(payParamsJson)
        if (jo == null) {
            NormalUtil.showToast(activity, "支付异常，请联系客服!")
            return
        }
        val map = HashMap<String, String>()
        map["Act"] = "getVoucher"
        val serial = DeviceIdHelper.getDeviceId()
        map["Serial"] = serial
        // A missing key is interpolated as the text null rather than skipped, and the same holds
        // for every field read this way below.
        map["Token"] = "${jo["Token"]}"
        map["GameId"] = "${jo["GameId"]}"
        map["Money"] = "${jo["Money"]}"
        // toSortedMap gives a TreeMap, so the parameters reach the request in ascending key order:
        // Act, GameId, Money, Serial, Token.
        val mapTree = map.toSortedMap()
        HttpRequestFactory.createPostRequest("https://sdkmarket.example/Get.aspx", activity)
            .params(mapTree)
            .execute(object : ErrorToastCallback<VoucherListEntity>(activity) {

                override fun onError(response: HttpResponse<VoucherListEntity>?) {
                    val bean = response?.data
                    val msg = Message()
                    msg.what = 2
                    // With a parsed body, the toast is the numeric code joined directly to the
                    // server message, for example 5 followed by the text. Without a body, a
                    // generic message is used.
                    msg.obj = if (bean != null) bean.code.toString().plus(bean.message) else "支付异常，请联系客服!"
                    messageHandler?.sendMessage(msg)
                }

                override fun onSuccess(response: HttpResponse<VoucherListEntity>) {
                    val bean = response.data
                    // Code 0 is success. An extra entry flagged isNoUse is appended last to the
                    // received list, so the list passed to showPayDialog and the voucher popup
                    // always has at least one entry.
                    if (bean.code == 0) {
                        val noUseBean = VoucherEntity()
                        noUseBean.isNoUse = true
                        bean.data.add(noUseBean)
                        showPayDialog(payParamsJson, bean)
                    } else {
                        val msg = Message()
                        msg.what = 2
                        msg.obj = bean.message
                        messageHandler?.sendMessage(msg)
                    }
                }

                // body() is asserted non-null, so a response without a body throws here. The text
                // is read once and mapped onto VoucherListEntity.
                override fun convertResponse(response: Response): VoucherListEntity {
                    val body = response.body()!!
                    val str = body.string()
                    return JsonUtils.fromJson(str, VoucherListEntity::class.java)
                }

            })
    }

    /**
     * Builds the voucher picker that onVoucherHintClick shows. orderAmount is the order in fen,
     * and onVoucherSelected compares it with each voucher's minPay.
     */
    private fun createVoucherListView(
        voucherList: List<VoucherEntity>,
        orderAmount: Int
    ): View {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.aiwu_sdk_layout_voucher_list_dialog, null)
        val backBtn = root.findViewById<RelativeLayout>(R.id.btn_back)
        val lvVoucher = root.findViewById<ListView>(R.id.lv_voucher)
        backBtn.setOnClickListener { closePopup(it) }
        val adapter = VoucherAdapter(activity, voucherList)
        // The adapter is seeded with the current selectedVoucher before it is attached, so the
        // voucher picked earlier, automatically or by hand, shows as chosen.
        adapter.setSelectedVoucher(selectedVoucher)
        lvVoucher.adapter = adapter
        // setOrderAmount is applied after the adapter is attached, so notifyDataSetChanged redraws
        // the rows with the amount set.
        adapter.setOrderAmount(orderAmount)
        adapter.notifyDataSetChanged()
        lvVoucher.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                onVoucherSelected(
                    voucherList,
                    orderAmount,
                    parent,
                    view,
                    position,
                    id
                )
            }
        return root
    }

    /**
     * popupLayout is lateinit and is assigned only in onVoucherHintClick, which is also the only
     * path that builds the back button calling this method.
     */
    private fun closePopup(view: View?) {
        popupLayout.dismiss()
    }

    /**
     * Handles a row tap in the voucher list. position indexes voucherList directly because the
     * adapter was built from the same list.
     */
    private fun onVoucherSelected(
        voucherList: List<VoucherEntity>,
        orderAmount: Int,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val voucher = voucherList[position]
        // A voucher whose minimum spend exceeds the order is ignored, and the popup stays open;
        // entries with id -1 are always accepted. Example: an order of 6000 fen with minPay 10000
        // gives disable = true.
        val disable = voucher.id != -1 && voucher.minPay > orderAmount
        if (disable) {
            return
        }
        // The choice is stored before the dismiss, so the close listener set in onVoucherHintClick
        // already sees it when it calls updatePayViews.
        selectedVoucher = voucher
        popupLayout.dismiss()
    }

    // ==================== 对话框管理方法 ====================

    /**
     * 显示退出确认对话框
     */
    private fun showExitConfirm() {
        // Reached from h5Goback on the UI thread. The confirm button runs H5GobackAction with this
        // bridge, and the other button is given no action.
        NormalUtil.showConfirmDialog(
            activity, "提醒", "确定要退出吗", "狠心退出", H5GobackAction(this), "继续玩", null
        )
    }

    /**
     * 选择充值金额
     */
    private fun selectAmount(
        amount: Int,
        rechargeMoneyTextView: TextView,
        textList: HashMap<Int, TextView>
    ) {
        // Toggles a preset amount given in fen: tapping the highlighted preset again clears it,
        // and tapping another preset makes it the only one highlighted. The local selectedAmount
        // shadows the field and ends up as the value copied into chargeMoney.
        inputText = ""
        var selectedAmount = amount
        // Example: with 1000 highlighted, tapping 1000 again leaves chargeMoney at 0. Tapping 5000
        // instead shows 50元 and sets chargeMoney to 5000.
        if (selectedAmount == this.selectedAmount) {
            this.selectedAmount = 0
            rechargeMoneyTextView.text = "应付金额:"
            selectedAmount = 0
            val tv = textList[amount]
            tv?.setSelected(false)

            tv?.setTextColor(Color.parseColor("#333333"))
        } else {
            this.selectedAmount = amount
            // amount / 100 is integer division. Every preset key is a whole hundred, so 600 shows
            // 6元.
            rechargeMoneyTextView.text = "应付金额:" + amount / 100 + "元"
            selectedAmount = amount
            for (key in textList.keys) {
                val tempTv = textList[key]
                tempTv?.setSelected(key == amount)
                if (key == amount) {
                    textList[key]?.setTextColor(Color.WHITE)
                } else {
                    textList[key]?.setTextColor(Color.parseColor("#333333"))
                }
            }
        }
        chargeMoney = selectedAmount
    }

    /**
     * JavaScript interface calls arrive on the WebView's bridge thread, so the dialog work is
     * posted to the main looper. Nothing happens when no detailDialog was supplied.
     */
    private fun showRechargeDialog(userId: String) {
        if (this.detailDialog == null) {
            return
        }
        val handler = Handler(Looper.getMainLooper())
        handler.post { this.buildRechargeDialog(userId) }
    }

    /**
     * Reuses detailDialog as the top-up dialog by replacing its window content with the recharge
     * layout. show() comes before setContentView because an AlertDialog installs its own layout
     * when first shown, and that layout would otherwise replace this one.
     */
    private fun buildRechargeDialog(userId: String) {
        detailDialog?.show()

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.dialog_recharge, null)
        val money1 = root.findViewById<TextView>(R.id.money1)
        val money2 = root.findViewById<TextView>(R.id.money2)
        val money3 = root.findViewById<TextView>(R.id.money3)
        val money4 = root.findViewById<TextView>(R.id.money4)
        val money5 = root.findViewById<TextView>(R.id.money5)
        val money6 = root.findViewById<TextView>(R.id.money6)
        val money7 = root.findViewById<TextView>(R.id.money7)
        val money8 = root.findViewById<TextView>(R.id.money8)
        val alipayArea = root.findViewById<LinearLayout>(R.id.alipay_area)
        val wxArea = root.findViewById<LinearLayout>(R.id.wx_area)
        val rechargeBtn = root.findViewById<ProgressBar>(R.id.recharge_btn)
        moneyInfoView = root.findViewById<TextView>(R.id.showMoneyInfo)
        val otherMoney = root.findViewById<EditText>(R.id.otherMoney)
        // Each build adds amountWatcher to a new field. The watcher writes to moneyViews and
        // moneyInfoView, which this build points at its own views.
        otherMoney.addTextChangedListener(amountWatcher)
        // Keys are in fen and match the amounts the click handlers below pass, so selectAmount can
        // find the view for an amount: 600 is 6 yuan and 1000000 is 10000 yuan.
        moneyViews = HashMap<Int, TextView>()
        moneyViews!!.put(600, money1)
        moneyViews!!.put(1000, money2)
        moneyViews!!.put(5000, money3)
        moneyViews!!.put(10000, money4)
        moneyViews!!.put(50000, money5)
        moneyViews!!.put(100000, money6)
        moneyViews!!.put(500000, money7)
        moneyViews!!.put(1000000, money8)
        money1.setOnClickListener { onAmount600Click(otherMoney, it) }
        money2.setOnClickListener { onAmount1000Click(otherMoney, it) }
        money3.setOnClickListener { onAmount5000Click(otherMoney, it) }
        money4.setOnClickListener { onAmount10000Click(otherMoney, it) }
        money5.setOnClickListener { onAmount50000Click(otherMoney, it) }
        money6.setOnClickListener { onAmount100000Click(otherMoney, it) }
        money7.setOnClickListener { onAmount500000Click(otherMoney, it) }
        money8.setOnClickListener { onAmount1000000Click(otherMoney, it) }
        // Tapping alipayArea calls onWxPaySelected, which sets payType 1, and tapping wxArea calls
        // onAlipaySelected, which sets payType 2. startRecharge sends 1 to the Alipay branch and 2
        // to the WeChat branch, so each area reaches its own pay app.
        alipayArea.setOnClickListener { onWxPaySelected(wxArea, it) }
        wxArea.setOnClickListener { onAlipaySelected(alipayArea, it) }
        rechargeBtn.setOnClickListener { onRechargeClick(userId, it) }
        // detailDialog is a val and was checked non-null in showRechargeDialog before this build
        // was posted.
        val window = detailDialog!!.window
        if (window != null) {
            val params = window.attributes
            if (params != null) {
                val screenWidth: Int = ScreenUtils.getScreenWidth()
                // The dialog takes 90% of the screen width, truncated, so 1080 px gives 972.
                params.width = (screenWidth.toDouble() * 0.9).toInt()
            }
            if (params != null) {
                params.gravity = Gravity.CENTER
            }
            window.attributes = params
            window.setContentView(root)
            window.clearFlags(131072)
        }
    }

    /**
     * Clearing the custom field first runs amountWatcher's empty branch, which zeroes chargeMoney.
     * selectAmount must come after, so its amount is the one that remains; every preset handler
     * below keeps this order.
     */
    private fun onAmount600Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(600, moneyInfoView!!, moneyViews!!)
    }

    /**
     * Called from wxArea's click. The tapped view takes payType 2, or clears it to 0 if it already
     * held 2, and taking 2 deselects the other area.
     */
    private fun onAlipaySelected(alipayArea: LinearLayout?, it: View?) {
        if (payType == 2) {
            it!!.setSelected(false)
            payType = 0
        } else {
            it!!.setSelected(true)
            payType = 2

            alipayArea!!.setSelected(false)
        }
    }

    private fun onRechargeClick(userId: String, it: View?) {
        startRecharge(userId)
    }

    private fun onAmount1000Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(1000, moneyInfoView!!, moneyViews!!)
    }

    private fun onAmount5000Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(5000, moneyInfoView!!, moneyViews!!)
    }

    private fun onAmount10000Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(10000, moneyInfoView!!, moneyViews!!)
    }

    private fun onAmount50000Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(50000, moneyInfoView!!, moneyViews!!)
    }

    private fun onAmount100000Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(100000, moneyInfoView!!, moneyViews!!)
    }

    private fun onAmount500000Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(500000, moneyInfoView!!, moneyViews!!)
    }

    private fun onAmount1000000Click(otherMoney: EditText, it: View?) {
        otherMoney.setText("")
        selectAmount(1000000, moneyInfoView!!, moneyViews!!)
    }

    /**
     * Called from alipayArea's click. The tapped view takes payType 1 and wxArea is deselected. A
     * second tap returns payType to 0 and leaves early, without changing wxArea.
     */
    private fun onWxPaySelected(wxArea: LinearLayout?, it: View?) {
        if (payType == 1) {
            it!!.setSelected(false)
            payType = 0
            return
        }
        it!!.setSelected(true)
        payType = 1

        wxArea!!.setSelected(false)
    }

    /**
     * Builds and shows the order dialog: reads the flags and Money from payParamsJson, picks a
     * voucher automatically, shows the payable price and the pay rows that apply, then shows the
     * dialog unless real-name data is missing. DefaultLocale is suppressed for the %.2f formats
     * below, which use the device locale.
     */
    @SuppressLint("DefaultLocale")
    private fun showPayDialog(payParamsJson: String, voucherListEntity: VoucherListEntity) {
        if (StringUtil.isNullOrEmpty(payParamsJson)) {
            NormalUtil.showToast(activity, "支付异常，请联系客服!")
            return
        }
        val jo = JSON.parseObject(payParamsJson)
        if (jo == null) {
            NormalUtil.showToast(activity, "支付异常，请联系客服!")
            return
        }

        // Creates a new dialog on each call and keeps it in payDialog, so dismissPayDialog and
        // startWxPay can cancel it.
        payDialog = AlertDialog.Builder(activity, R.style.myCorDialog1).create()

        var canDiscount = false
        // An absent key means no discount. When present, only the exact string False turns it off,
        // so any other value, including a non-string false, counts as true.
        if (jo.containsKey("canDiscount")) {
            canDiscount = jo["canDiscount"]!! != "False"
        }
        var isCeil = true
        // isCeil defaults to true and stays true only for the exact string true. It decides
        // whether the pay clicks check NormalUtil.checkRechargeLimit.
        if (jo.containsKey("isCeil")) {
            isCeil = jo["isCeil"]!! == "true"
        }
        // DiscountPercent must be present as a JSON string, because a number or a missing key
        // makes the cast throw. Only 1..99 counts as a discount, so 0 or 100 means full price.
        val discountPercent = Integer.parseInt(jo["DiscountPercent"] as String)
        val discountPercentValid = discountPercent in 1..99

        // 订单金额（元）
        val totalAmount = Integer.parseInt("${jo["Money"]}") / 100.0


        // Money arrives in fen, and totalAmount, just above, holds yuan, so 1234 becomes 12.34.
        // The automatic voucher pick converts back with Math.round.
        val layoutInflater = LayoutInflater.from(activity)
        val v = layoutInflater.inflate(R.layout.dialog_aiwu_recharge, null)
        val tvAllMoney = v.findViewById<TextView>(R.id.tv_all_money)
        val s = """<font color="#1872e6">￥</font><font color="#1872e6"><big>$totalAmount</big></font>"""
        tvAllMoney.text = Html.fromHtml(s)
        val tvOriginalPrice = v.findViewById<TextView>(R.id.tv_original_price)
        // Strikes through the original-price label, which holds the pre-discount price when
        // discountPercentValid.
        tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        //代金券
        val tvNoVoucherHint = v.findViewById<TextView>(R.id.tv_no_voucher_hint)
        val rlVoucher = v.findViewById<RelativeLayout>(R.id.rl_voucher)
        val tvVoucherHint = v.findViewById<TextView>(R.id.tv_voucher_hint)
        val rlVoucherOuter = v.findViewById<View>(R.id.rl_voucher_parent)
        val tvVoucherMoney = v.findViewById<TextView>(R.id.tv_voucher_money)
        //支付
        val rlAiwuPay = v.findViewById<RelativeLayout>(R.id.aiwupay_area)
        val tvAiXinPayTip = v.findViewById<TextView>(R.id.aixinPayTip)
        val rlAlipay = v.findViewById<RelativeLayout>(R.id.alipay_area)
        val rlWxPay = v.findViewById<RelativeLayout>(R.id.wxpay_area)
        val viewLine1 = v.findViewById<View>(R.id.splitLine1)
        val viewLine2 = v.findViewById<View>(R.id.splitLine2)


        // Tapping the voucher row opens the picker. Every view it must redraw on close is a local
        // of this method, so all of them are captured and passed along.
        rlVoucherOuter.setOnClickListener { view: View? ->
            onVoucherHintClick(
                voucherListEntity,
                totalAmount,
                rlVoucher,
                tvVoucherMoney,
                discountPercentValid,
                tvOriginalPrice,
                discountPercent,
                tvAllMoney,
                rlAiwuPay,
                tvAiXinPayTip,
                viewLine1,
                viewLine2,
                rlAlipay,
                rlWxPay,
                canDiscount,
                view
            )
        }
        val iv_back = v.findViewById<RelativeLayout>(R.id.btn_back)
        val foreView1 = v.findViewById<RelativeLayout>(R.id.needShadow1)
        val forView2 = v.findViewById<RelativeLayout>(R.id.needShadow2)
        val shadowColor = Color.parseColor("#85CCCCCC")
        CardStyler.setShadowDrawable(foreView1, Color.WHITE, ScreenUtils.dpToPx(5.0f), shadowColor, ScreenUtils.dpToPx(5.0f), 0, 10)
        CardStyler.setShadowDrawable(forView2, Color.WHITE, ScreenUtils.dpToPx(5.0f), shadowColor, ScreenUtils.dpToPx(5.0f), 0, 10)
        iv_back.setOnClickListener { v1: View? -> dismissPayDialog(v1) }

        // splashPresenter is first assigned here, so the pay clicks and handleMessage's what = 1
        // branch can only touch it after this point. It starts hidden and is shown while a payment
        // request is being made.
        splashPresenter = SplashLoadingHelper(activity)
        splashPresenter.showLoading(v)
        splashPresenter.setLoadingHidden(true)

        // The visibilities set in these three blocks are provisional. The voucher block further
        // down sets the final state of the pay rows, while the click listeners set here remain.
        if (allowAlipay) {
            rlAlipay.visibility = View.VISIBLE
            rlAlipay.setOnClickListener { view1 ->
                onAlipayPayClick(
                    isCeil,
                    discountPercentValid,
                    totalAmount,
                    discountPercent,
                    payParamsJson,
                    view1
                )
            }
        } else rlAlipay.visibility = View.GONE

        if (allowWxPay) {
            rlWxPay.visibility = View.VISIBLE
            rlWxPay.setOnClickListener { view2 ->
                onWxPayClick(
                    isCeil, discountPercentValid, totalAmount, discountPercent, payParamsJson, view2
                )
            }
        } else rlWxPay.visibility = View.GONE

        // The in-app pay row gets a click listener only when canDiscount; otherwise the tip line
        // stands in its place.
        if (!canDiscount) {
            rlAiwuPay.visibility = View.GONE
            tvAiXinPayTip.visibility = View.VISIBLE
        } else {
            rlAiwuPay.visibility = View.VISIBLE
            tvAiXinPayTip.visibility = View.GONE
            rlAiwuPay.setOnClickListener { view2 -> onAiwuPayClick(payParamsJson, view2) }
        }

        // Each dialog starts with no voucher, so a choice from an earlier order never carries into
        // the automatic pick below.
        selectedVoucher = null

        if (voucherListEntity.data == null) {
            tvNoVoucherHint.visibility = View.VISIBLE
            rlVoucher.visibility = View.GONE
            selectedVoucher = null
        } else {
            tvNoVoucherHint.visibility = View.GONE
            rlVoucher.visibility = View.VISIBLE

            tvVoucherMoney.visibility = View.GONE
            // The hint uses the total reported by the server, not the list size, which includes
            // the appended no-use entry.
            tvVoucherHint.text = voucherListEntity.total.toString() + "张可用"
            // Comparing in whole fen is needed because 12.34 * 100 can land just off 1234 in
            // floating point, and rounding restores 1234.
            val moneyFen = Math.round(totalAmount * 100).toInt()
            // Among vouchers whose minPay the order meets, this picks the one with the largest
            // money. On equal money, a later voucher wins when its minPay is not lower. Example:
            // an order of 5000 fen with (500, minPay 3000), (500, minPay 4000) and (800, minPay
            // 6000) picks the second.
            for (v_temp in voucherListEntity.data) {
                if (moneyFen >= v_temp.minPay) {
                    if (selectedVoucher == null) {
                        selectedVoucher = v_temp
                    } else if (selectedVoucher!!.money <= v_temp.money) {
                        if (selectedVoucher!!.money < v_temp.money) {
                            selectedVoucher = v_temp
                        } else if (selectedVoucher!!.minPay <= v_temp.minPay) {
                            selectedVoucher = v_temp
                        }
                    }
                }
            }

            // A pick with id -1 is treated like no voucher and goes to the else branch below.
            if ((selectedVoucher != null) && (selectedVoucher!!.id != -1)) {
                rlVoucher.visibility = View.GONE
                tvVoucherMoney.visibility = View.VISIBLE
                val sb = StringBuilder()
                sb.append("-<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>")
                sb.append(selectedVoucher!!.voucherMoneyString)
                sb.append("</big></font>")
                tvVoucherMoney.text = Html.fromHtml(sb.toString())
                val left: Double
                // Prices stay in fen until formatted. Example: 10000 fen, a 1000 voucher and
                // discount 80 give the original 90.00, struck through, and payable (10000 - 1000)
                // * 80 / 100 = 7200, shown as 72.00.
                if (discountPercentValid) {
                    val s4 = String.format("%.2f", (totalAmount * 100 - selectedVoucher!!.money) / 100)
                    tvOriginalPrice.text =
                        Html.fromHtml("""<font>￥</font><font><big>$s4</big></font>""")
                    left = (totalAmount * 100 - selectedVoucher!!.money) * discountPercent / 100
                    val s1 = String.format("%.2f", left / 100)
                    tvAllMoney.text =
                        Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
                } else {
                    tvOriginalPrice.visibility = View.GONE
                    // Without a valid discount, the payable is the order minus the voucher, so
                    // 10000 - 1000 shows 90.00 and the struck-through label is hidden.
                    left = totalAmount * 100 - selectedVoucher!!.money
                    val s1 = String.format("%.2f", left / 100)
                    tvAllMoney.text =
                        Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
                }
                // A voucher that covers the whole order leaves only the in-app pay row.
                // canDiscount without a valid percent hides that row but offers both external
                // apps. In every other case, a tip says the game is outside the in-app currency
                // promotion.
                if (left == 0.0) {
                    rlAiwuPay.visibility = View.VISIBLE
                    tvAiXinPayTip.visibility = View.GONE

                    viewLine1.visibility = View.GONE
                    viewLine2.visibility = View.GONE

                    rlAlipay.visibility = View.GONE
                    rlWxPay.visibility = View.GONE
                } else if (canDiscount && !discountPercentValid) {
                    rlAlipay.visibility = View.VISIBLE
                    rlWxPay.visibility = View.VISIBLE
                    rlAiwuPay.visibility = View.GONE
                    tvAiXinPayTip.visibility = View.GONE

                    viewLine1.visibility = View.VISIBLE
                    viewLine2.visibility = View.GONE
                } else {
                    rlAlipay.visibility = View.VISIBLE
                    rlWxPay.visibility = View.VISIBLE
                    rlAiwuPay.visibility = View.GONE
                    tvAiXinPayTip.visibility = View.VISIBLE
                    tvAiXinPayTip.text = "该游戏不参与爱心活动，且无法使用爱心支付"
                    viewLine1.visibility = View.VISIBLE
                    viewLine2.visibility = View.VISIBLE
                }
            } else {
                rlVoucher.visibility = View.VISIBLE
                tvVoucherMoney.visibility = View.GONE
                // With no voucher, the payable is the order times the percent, so 100.00 at 80
                // gives 80.00. When the percent is outside 1..99, the payable is the plain order
                // amount.
                if (discountPercentValid) {
                    val s2 = String.format("%.2f", totalAmount)
                    tvOriginalPrice.text =
                        Html.fromHtml("""<font>￥</font><font><big>$s2</big></font>""")
                    val s1 = String.format("%.2f", totalAmount * 100 * discountPercent / 100 / 100)
                    tvAllMoney.text =
                        Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
                } else {
                    tvOriginalPrice.visibility = View.GONE
                    val s1 = String.format("%.2f", totalAmount * 100 / 100)
                    tvAllMoney.text =
                        Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
                }
                // This is the only place where all three pay rows can be visible at once:
                // canDiscount is set and there is no valid percent.
                if (canDiscount && !discountPercentValid) {
                    rlAlipay.visibility = View.VISIBLE
                    rlWxPay.visibility = View.VISIBLE
                    rlAiwuPay.visibility = View.VISIBLE
                    tvAiXinPayTip.visibility = View.GONE

                    viewLine1.visibility = View.VISIBLE
                    viewLine2.visibility = View.VISIBLE
                } else {
                    rlAlipay.visibility = View.VISIBLE
                    rlWxPay.visibility = View.VISIBLE
                    rlAiwuPay.visibility = View.GONE
                    tvAiXinPayTip.visibility = View.VISIBLE
                    tvAiXinPayTip.text = "该游戏不参与爱心活动，且无法使用爱心支付"
                    viewLine1.visibility = View.VISIBLE
                    viewLine2.visibility = View.VISIBLE
                }
            }
        }

        val tvRechargeMoney = v.findViewById<TextView>(R.id.recharge_money)
        val tvRechargeName = v.findViewById<TextView>(R.id.recharge_name)
        // The summary repeats the undiscounted order amount and the product name taken from the
        // page.
        val s1 = String.format("%.2f", totalAmount)
        tvRechargeMoney.text =
            Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
        tvRechargeName.text = "${jo["ProductName"]}"
        tvRechargeName.setTextColor(Color.BLACK)
        // onPayDialogCancel has an empty body, so cancelling the dialog, for example through
        // dismissPayDialog, changes no state in this class.
        payDialog?.setOnCancelListener { dialog: DialogInterface? -> onPayDialogCancel(dialog) }

        // 检查是否已实名认证，未实名则提示前往实名
        if (AppSettings.isRealNameEmpty()) {
            // Without real-name data, the pay dialog built above is not shown. The prompt's
            // confirm button opens RealNameAuthenticationForGameActivity, and nothing here resumes
            // the payment afterwards.
            NormalUtil.showCustomDialog(
                activity,
                "实名认证",
                "您的游戏帐号尚未实名认证，无法进行支付。\n按照相关法律规定及保障您的个人权益，请实名认证后再进行支付。",
                "前往认证",
                { RealNameAuthenticationForGameActivity.startActivity(activity) },
                "",
                null,
                true,
                true,
                null,
                null
            )
        } else {
            // Clears any in-progress flag left from an earlier order before the rows become
            // tappable. As in buildRechargeDialog, show() precedes setContentView so the custom
            // layout is not replaced.
            payInProgress = false
            payDialog?.show()
            val window = payDialog!!.window!!
            window.setContentView(v)
            window.clearFlags(131072)
            // The padding values are pixels, not dp.
            window.decorView.setPadding(10, 10, 10, 10)
        }
    }

    /**
     * Opens the voucher picker for the current order at 80% of the screen width, with the order in
     * fen rounded the same way as in the automatic pick.
     */
    private fun onVoucherHintClick(
        voucherListEntity: VoucherListEntity,
        totalAmount: Double,
        rlVoucher2: RelativeLayout,
        tvVoucherMoney2: TextView,
        discountPercentValid: Boolean,
        tvOriginalPrice2: TextView,
        discountPercent: Int,
        tvAllMoney2: TextView,
        rlAiwuPay2: RelativeLayout,
        tvAiXinPayTip2: TextView,
        viewLine12: View,
        viewLine22: View,
        rlAlipay2: RelativeLayout,
        rlWxPay2: RelativeLayout,
        canDiscount2: Boolean,
        view: View?
    ) {
        val voucher_list = voucherListEntity.data
        popupLayout = PopupLayout.init(
            activity, createVoucherListView(voucher_list, Math.round(100 * totalAmount).toInt())
        )
        popupLayout.setFocusable(false)
        popupLayout.setWidth(ScreenUtils.getScreenWidth() * 8 / 10, false)
        // After the picker closes, the price and pay rows are redrawn from selectedVoucher, which
        // onVoucherSelected may have changed.
        popupLayout.setOnCloseListener {
            updatePayViews(
                rlVoucher2,
                tvVoucherMoney2,
                discountPercentValid,
                totalAmount,
                tvOriginalPrice2,
                discountPercent,
                tvAllMoney2,
                rlAiwuPay2,
                tvAiXinPayTip2,
                viewLine12,
                viewLine22,
                rlAlipay2,
                rlWxPay2,
                canDiscount2
            )
        }
        popupLayout.show()
    }

    /**
     * Repeats the price and pay-row logic of showPayDialog's voucher block for the current
     * selectedVoucher. A change to either copy needs the same change in the other, or prices will
     * differ before and after the picker is used.
     */
    private fun updatePayViews(
        rlVoucher2: RelativeLayout,
        tvVoucherMoney2: TextView,
        discountPercentValid: Boolean,
        totalAmount: Double,
        tvOriginalPrice2: TextView,
        discountPercent: Int,
        tvAllMoney2: TextView,
        rlAiwuPay2: RelativeLayout,
        tvAiXinPayTip2: TextView,
        viewLine12: View,
        viewLine22: View,
        rlAlipay2: RelativeLayout,
        rlWxPay2: RelativeLayout,
        canDiscount2: Boolean
    ) {
        if ((selectedVoucher != null) && (selectedVoucher!!.id != -1)) {
            rlVoucher2.visibility = View.GONE
            tvVoucherMoney2.visibility = View.VISIBLE
            tvVoucherMoney2.text = Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>${selectedVoucher!!.voucherMoneyString}</big></font>""")
            val money: Double
            if (discountPercentValid) {
                val s4 = String.format("%.2f", (totalAmount * 100 - selectedVoucher!!.money) / 100)
                tvOriginalPrice2.text =
                    Html.fromHtml("""<font>￥</font><font><big>$s4</big></font>""")
                money = (totalAmount * 100 - selectedVoucher!!.money) * discountPercent / 100
                val s1 = String.format("%.2f", money / 100)
                tvAllMoney2.text =
                    Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
            } else {
                tvOriginalPrice2.visibility = View.GONE
                money = totalAmount * 100 - selectedVoucher!!.money
                val s1 = String.format("%.2f", money / 100)
                tvAllMoney2.text =
                    Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
            }
            // A zero payable, for example a 1000 fen voucher on a 1000 fen order without discount,
            // leaves only the in-app pay row.
            if (money == 0.0) {
                rlAiwuPay2.visibility = View.VISIBLE
                tvAiXinPayTip2.visibility = View.GONE
                viewLine12.visibility = View.GONE
                viewLine22.visibility = View.GONE
                rlAlipay2.visibility = View.GONE
                rlWxPay2.visibility = View.GONE
            } else if (canDiscount2 && !discountPercentValid) {
                rlAlipay2.visibility = View.VISIBLE
                rlWxPay2.visibility = View.VISIBLE
                rlAiwuPay2.visibility = View.GONE
                tvAiXinPayTip2.visibility = View.GONE

                viewLine12.visibility = View.VISIBLE
                viewLine22.visibility = View.GONE
            } else {
                rlAlipay2.visibility = View.VISIBLE
                rlWxPay2.visibility = View.VISIBLE
                rlAiwuPay2.visibility = View.GONE
                tvAiXinPayTip2.visibility = View.VISIBLE
                tvAiXinPayTip2.text = "该游戏不参与爱心活动，且无法使用爱心支付"
                viewLine12.visibility = View.VISIBLE
                viewLine22.visibility = View.VISIBLE
            }
        } else {
            rlVoucher2.visibility = View.VISIBLE
            tvVoucherMoney2.visibility = View.GONE
            if (discountPercentValid) {
                val s2 = String.format("%.2f", totalAmount)
                tvOriginalPrice2.text =
                    Html.fromHtml("""<font>￥</font><font><big>$s2</big></font>""")
                // discountPercent * totalAmount / 100 gives the same yuan value that showPayDialog
                // reaches through fen: 80 * 100.0 / 100 = 80.00.
                val s1 = String.format("%.2f", discountPercent * totalAmount / 100)
                tvAllMoney2.text =
                    Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
            } else {
                tvOriginalPrice2.visibility = View.GONE
                val s1 = String.format("%.2f", totalAmount * 100 / 100)
                tvAllMoney2.text =
                    Html.fromHtml("""<font color="#1872e6">￥</font><font color="#1872e6"><big>$s1</big></font>""")
            }
            if (canDiscount2 && !discountPercentValid) {
                rlAlipay2.visibility = View.VISIBLE
                rlWxPay2.visibility = View.VISIBLE
                rlAiwuPay2.visibility = View.VISIBLE
                tvAiXinPayTip2.visibility = View.GONE

                viewLine12.visibility = View.VISIBLE
                viewLine22.visibility = View.VISIBLE
            } else {
                rlAlipay2.visibility = View.VISIBLE
                rlWxPay2.visibility = View.VISIBLE
                rlAiwuPay2.visibility = View.GONE
                tvAiXinPayTip2.visibility = View.VISIBLE
                tvAiXinPayTip2.text = "该游戏不参与爱心活动，且无法使用爱心支付"
                viewLine12.visibility = View.VISIBLE
                viewLine22.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Back-button handler. It uses cancel, so the dialog's cancel listener runs as well.
     */
    private fun dismissPayDialog(v1: View?) {
        if ((payDialog != null) && payDialog!!.isShowing) {
            payDialog!!.cancel()
        }
    }

    private fun onAlipayPayClick(
        isCeil: Boolean,
        discountPercentValid: Boolean,
        totalAmount: Double,
        discountPercent: Int,
        payParamsJson: String,
        v1: View?
    ) {
        // Ignores taps while a payment is already starting.
        if (payInProgress) return

        // With isCeil, the payable in yuan is checked first. A non-empty message from
        // NormalUtil.checkRechargeLimit is shown and stops the payment. Example: a 100 yuan order,
        // a 1000 fen voucher and 80 percent give (100 - 10) * 80 / 100 = 72.0.
        if (isCeil) {
            if (selectedVoucher != null) {
                if (discountPercentValid) {
                    val msg =
                        (totalAmount - selectedVoucher!!.money / 100.0) * discountPercent / 100
                    val msgStr = NormalUtil.checkRechargeLimit(msg)
                    if (!StringUtil.isNullOrEmpty(msgStr)) {
                        NormalUtil.showCustomDialog(activity, "支付提醒", msgStr, "确定", null, null, null, true, true, null, null)
                        return
                    }
                } else {
                    val msg = NormalUtil.checkRechargeLimit(totalAmount - selectedVoucher!!.money / 100.0)
                    if (!StringUtil.isNullOrEmpty(msg)) {
                        NormalUtil.showCustomDialog(activity, "支付提醒", msg, "确定", null, null, null, true, true, null, null)
                        return
                    }
                }
            } else if (discountPercentValid) {
                val msg = NormalUtil.checkRechargeLimit(totalAmount * discountPercent / 100)
                if (!StringUtil.isNullOrEmpty(msg)) {
                    NormalUtil.showCustomDialog(activity, "支付提醒", msg, "确定", null, null, null, true, true, null, null)
                    return
                }
            } else {
                val msg = NormalUtil.checkRechargeLimit(totalAmount)
                if (!StringUtil.isNullOrEmpty(msg)) {
                    NormalUtil.showCustomDialog(activity, "支付提醒", msg, "确定", null, null, null, true, true, null, null)
                    return
                }
            }
        }
        // The loading view and the flag are raised before the app check and both undone if the app
        // is missing, so a later tap is accepted. The download dialog's first button runs
        // AlipayHomeAction with this bridge, and the second has no action.
        splashPresenter.setLoadingHidden(false)
        payInProgress = true
        val pm = PayManager()
        if (pm.isAlipayInstalled(activity)) {
            startAlipayPay(payParamsJson, selectedVoucher, discountPercentValid, discountPercent)
        } else {
            payInProgress = false
            splashPresenter.setLoadingHidden(true)
            NormalUtil.showCustomDialog(
                activity,
                "下载提醒",
                "您的手机未安装支付宝，请前往下载地址下载最新版支付宝",
                "前往下载",
                AlipayHomeAction(this),
                "取消支付",
                null,
                true,
                true,
                null,
                null
            )
        }
    }

    private fun onWxPayClick(
        isCeil: Boolean,
        discountPercentValid: Boolean,
        totalAmount: Double,
        discountPercent: Int,
        payParamsJson: String,
        v2: View?
    ) {
        // Uses the same limit checks as onAlipayPayClick, then hands off to startWxPay. startWxPay
        // clears the flag again once the intent is sent, because no network callback follows on
        // this path.
        if (payInProgress) return
        if (isCeil) {
            if (selectedVoucher != null) {
                if (discountPercentValid) {
                    val msg =
                        (totalAmount - selectedVoucher!!.money / 100.0) * discountPercent / 100
                    val msgStr = NormalUtil.checkRechargeLimit(msg)
                    if (!StringUtil.isNullOrEmpty(msgStr)) {
                        NormalUtil.showCustomDialog(activity, "支付提醒", msgStr, "确定", null, null, null, true, true, null, null)
                        return
                    }
                } else {
                    val msg = NormalUtil.checkRechargeLimit(totalAmount - selectedVoucher!!.money / 100.0)
                    if (!StringUtil.isNullOrEmpty(msg)) {
                        NormalUtil.showCustomDialog(activity, "支付提醒", msg, "确定", null, null, null, true, true, null, null)
                        return
                    }
                }
            } else if (discountPercentValid) {
                val msg = NormalUtil.checkRechargeLimit(totalAmount * discountPercent / 100)
                if (!StringUtil.isNullOrEmpty(msg)) {
                    NormalUtil.showCustomDialog(activity, "支付提醒", msg, "确定", null, null, null, true, true, null, null)
                    return
                }
            } else {
                val msg = NormalUtil.checkRechargeLimit(totalAmount)
                if (!StringUtil.isNullOrEmpty(msg)) {
                    NormalUtil.showCustomDialog(activity, "支付提醒", msg, "确定", null, null, null, true, true, null, null)
                    return
                }
            }
        }
        splashPresenter.setLoadingHidden(false)
        payInProgress = true
        if (PayManager().isWeixinInstalled(activity)) {
            startWxPay(payParamsJson, selectedVoucher, discountPercentValid, discountPercent)
        } else {
            payInProgress = false
            splashPresenter.setLoadingHidden(true)
            NormalUtil.showCustomDialog(activity,
                "下载提醒",
                "您的手机未安装微信，请前往下载地址下载最新版微信",
                "前往下载",
                WeChatDownloadAction(this),
                "取消支付",
                null,
                true,
                true,
                null,
                null
            )
        }
    }

    private fun onAiwuPayClick(payParamsJson: String, v1: View?) {
        // Raises the loading view and the flag, then asks for confirmation through payWithAiwu.
        if (payInProgress) return
        splashPresenter.setLoadingHidden(false)
        payInProgress = true
        payWithAiwu(payParamsJson)
    }

    private fun onPayDialogCancel(dialog: DialogInterface?) {
    }

    /**
     * Top-up entry from the recharge button; chargeMoney is in fen and comes from a preset or a
     * typed amount. With payType 0, only the reminder toast appears, because the when below has no
     * branch for 0.
     */
    private fun startRecharge(userId: String) {
        if (chargeMoney <= 0) {
            NormalUtil.showToast(activity, "请选择充值金额")
            return
        }
        if (payType == 0) {
            NormalUtil.showToast(activity, "请选择支付宝或者微信支付")
        }
        when (payType) {
            // payType 1 calls the Alipay request and payType 2 builds a WeChat intent. Both pass
            // userId and chargeMoney together with fixed strings whose meaning belongs to
            // PayManager.
            1 -> if (PayManager.getInstance().isAlipayInstalled(activity)) {
                PayManager.getInstance().startPay(
                    activity,
                    "",
                    "充值爱心",
                    "25",
                    "",
                    "",
                    userId,
                    chargeMoney,
                    "25",
                    "25",
                    "",
                    1
                )
            } else {
                NormalUtil.showToast(activity, "未安装支付宝，请安装支付宝后支付")
            }

            2 -> if (PayManager.getInstance().isWeixinInstalled(activity)) {
                val wxIntent = PayManager.getInstance().buildWeixinPayIntent(
                    activity, "", "充值爱心", "25", "", "", userId, chargeMoney, "25", "25", "", 1
                )
                activity.startActivity(wxIntent)
            } else {
                NormalUtil.showToast(activity, "未安装微信，请安装微信后支付")
            }
        }
    }

    /**
     * Asks the user to confirm spending Money units of the in-app currency. Only the second button
     * runs AiwuPayRequestAction with the parsed order.
     */
    fun payWithAiwu(payParamsJson: String) {
        val jo = JSON.parseObject(payParamsJson)
        NormalUtil.showConfirmDialog(
            activity,
            "交易提醒",
            "确定使用" + jo["Money"] + "个爱心币购买吗?",
            "先等等",
            null,
            "我买了",
            AiwuPayRequestAction(jo, this)
        )
    }

    /**
     * Sends the order to the pay endpoint as sorted form fields. totalYuan holds the Money field
     * unchanged, the same fen value that showPayDialog divides by 100. The charged Money uses
     * integer division, so 999 at 80 percent is 80 * 999 / 100 = 799.
     */
    fun startAlipayPay(
        payParamsJson: String, curVoucher: VoucherEntity?, discountPercentValid: Boolean, discountPercent: Int
    ) {
        val jo = JSON.parseObject(payParamsJson)
        val totalYuan = Integer.parseInt("${jo["Money"]}")
        val map = HashMap<String, String>()
        map["CpOrderId"] = "${jo["CpOrderId"]}"
        map["Ext1"] = "${jo["Ext1"]}"
        map["Ext2"] = "${jo["Ext2"]}"
        map["GameId"] = "${jo["GameId"]}"
        map["Token"] = "${jo["Token"]}"
        if (null != curVoucher) {
            if (discountPercentValid) {
                if (-1 != curVoucher.id) {
                    // Callers pass selectedVoucher as curVoucher, so both names refer to the same
                    // voucher here. Example: 10000 with a 1000 voucher at 80 percent sends 7200.
                    map["Money"] = ((totalYuan - selectedVoucher!!.money) * discountPercent / 100).toString()
                } else {
                    // The id -1 entry carries no deduction, so only the percent applies.
                    map["Money"] = (discountPercent * totalYuan / 100).toString()
                }
            } else {
                if (-1 != curVoucher.id) {
                    map["Money"] = (totalYuan - curVoucher.money).toString()
                } else {
                    map["Money"] = totalYuan.toString()
                }
            }
        } else {
            if (discountPercentValid) {
                map["Money"] = (discountPercent * totalYuan / 100).toString()
            } else {
                map["Money"] = totalYuan.toString()
            }
        }
        map["PayType"] = "alipay"
        map["ProductId"] = "${jo["ProductId"]}"
        map["ProductName"] = "${jo["ProductName"]}"
        map["OrderType"] = "0"
        map["RoleId"] = "${jo["RoleId"]}"
        map["UserId"] = "${jo["User"]}"
        val serial = DeviceIdHelper.getDeviceId()
        map["Serial"] = serial
        map["ServerId"] = "${jo["ServerId"]}"
        // The ID number read from AppSettings is sent only after XorCipher encryption.
        val idCardRaw = AppSettings.getIdCard()
        val idCardEncrypted = XorCipher("aiwu.XOR_KEY").encrypt(idCardRaw)
        map["IdCard"] = idCardEncrypted
        // VoucherCodeId is added only for a real voucher, so the id -1 entry never reaches the
        // server.
        if (null != curVoucher && -1 != curVoucher.id) {
            map["VoucherCodeId"] = curVoucher.id.toString()
        }
        // OriginalMoney sends the undiscounted fen amount alongside the charged Money.
        map["OriginalMoney"] = totalYuan.toString()
        val mapTree = map.toSortedMap()
        // On success, AlipayPayRunnable starts on a new thread with the response. An error becomes
        // a what = 1 Message, whose handler hides the loading view and clears payInProgress.
        HttpRequestFactory.createPostRequest("https://sdkmarket.example/Pay/StartPay.aspx", activity)
            .params(mapTree)
            .execute(object : ErrorToastCallback<BaseEntity>(activity) {

                override fun onError(response: HttpResponse<BaseEntity>?) {
                    val bean = response?.data
                    val msg = Message()
                    msg.what = 1
                    msg.obj = bean?.message
                    messageHandler?.sendMessage(msg)
                }

                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    val t = AlipayPayRunnable(response, this@JSFunction)
                    Thread(t).start()
                }

                override fun convertResponse(response: Response): BaseEntity {
                    val ret = BaseEntity()
                    val body = response.body()!!
                    ret.parseResult(body.string())
                    return ret
                }

            })
    }

    /**
     * Builds the same order fields as startAlipayPay, but as a query string for WXH5Activity
     * signed with AIWUJNIUtils.instance.wlbHt, and does not post them from this class.
     */
    fun startWxPay(
        payParamsJson: String, curVoucher: VoucherEntity?, discountPercentValid: Boolean, discountPercent: Int
    ) {
        val idCardRaw = AppSettings.getIdCard()
        val idCardEncrypted = XorCipher("aiwu.XOR_KEY").encrypt(idCardRaw)
        val jo = JSON.parseObject(payParamsJson)
        val totalYuan = Integer.parseInt("${jo["Money"]}")
        val moneyStr: String
        // Money follows the same integer rules as in startAlipayPay.
        if (null != curVoucher) {
            if (discountPercentValid) {
                if (-1 != curVoucher.id) {
                    moneyStr = ((totalYuan - selectedVoucher!!.money) * discountPercent / 100).toString()
                } else {
                    moneyStr = (discountPercent * totalYuan / 100).toString()
                }
            } else {
                if (-1 != curVoucher.id) {
                    moneyStr = (totalYuan - curVoucher.money).toString()
                } else {
                    moneyStr = totalYuan.toString()
                }
            }
        } else {
            if (discountPercentValid) {
                moneyStr = (discountPercent * totalYuan / 100).toString()
            } else {
                moneyStr = totalYuan.toString()
            }
        }
        val cpOrderId = "${jo["CpOrderId"]}"
        val ext1 = "${jo["Ext1"]}"
        val ext2 = "${jo["Ext2"]}"
        val gameId = "${jo["GameId"]}"
        val productId = "${jo["ProductId"]}"
        val productName = "${jo["ProductName"]}"
        val roleId = "${jo["RoleId"]}"
        val serial = DeviceIdHelper.getDeviceId()
        val serverId = "${jo["ServerId"]}"
        val timeSec = System.currentTimeMillis() / 1000
        // The fixed keys are written in ascending order, then Token, UserId and VoucherCodeId are
        // appended in that order, the same order a sorted map would give. Sign is added last,
        // after it is computed over everything before it. Values are inserted as they are.
        val queryString =
            "CpOrderId=$cpOrderId&Ext1=$ext1&Ext2=$ext2&GameId=$gameId&IdCard=$idCardEncrypted" +
                    "&Money=$moneyStr&OrderType=0&OriginalMoney=$totalYuan&PayType=weixin" +
                    "&ProductId=$productId&ProductName=$productName&RoleId=$roleId&Serial=$serial" +
                    "&ServerId=$serverId&Time=$timeSec"
        // Token is included only when the page supplied a non-empty one, whereas the Alipay
        // request always sends the field.
        val queryStringWithToken =
            if (!jo.getString("Token").isNullOrEmpty()) queryString + "&Token=" + jo["Token"] else queryString
        val queryStringWithUser = queryStringWithToken + "&UserId=" + jo["User"]
        val queryStringWithVoucher: String
        queryStringWithVoucher = if (null != curVoucher && -1 != curVoucher.id) {
            queryStringWithUser + "&VoucherCodeId=" + curVoucher.id
        } else {
            queryStringWithUser
        }
        // The signature input is the full string up to VoucherCodeId plus a separately read
        // timestamp in seconds.
        val ht = AIWUJNIUtils.instance.wlbHt(queryStringWithVoucher, System.currentTimeMillis() / 1000)
        val queryStringWithSign = queryStringWithVoucher + "&Sign=" + ht
        val intent = Intent(activity, WXH5Activity::class.java)
        intent.putExtra(WXH5Activity.postParamExtraKey, queryStringWithSign)
        intent.putExtra(WXH5Activity.weixinUrlExtraKey, "https://sdkmarket.example/Pay/StartPay.aspx")
        // No callback follows this hand-off, so the flag is cleared and the order dialog cancelled
        // before WXH5Activity starts.
        payInProgress = false
        payDialog?.cancel()
        activity.startActivity(intent)
    }

    // ==================== JavaScript接口方法 ====================

    @JavascriptInterface
    fun copy(json: String): Unit {
        // Copies the text the page passes and confirms with a toast that repeats it.
        DeviceUtil.copyToClipboard(activity, json)
        NormalUtil.showToast(activity, "复制成功:" + json)
    }

    @JavascriptInterface
    fun errCloseGame(message: String): Unit {
        // Closes the hosting activity whether or not a message was given. An empty message only
        // skips the toast.
        if (!StringUtil.isNullOrEmpty(message)) {
            NormalUtil.showToast(activity, message)
        }
        activity.finish()
    }

    /**
     * Exposed to JavaScript with an empty body, so calls from the page do nothing.
     */
    @JavascriptInterface
    fun goToAppKefuCenterPage(): Unit {
    }

    @JavascriptInterface
    fun h5Goback(): Unit {
        // The exit confirmation is a dialog, so it is shown on the UI thread.
        activity.runOnUiThread {
            showExitConfirm()
        }
    }

    /**
     * Receives the Messages posted through messageHandler; other what values are ignored. what = 1
     * comes from startAlipayPay's error path and also hides the loading view. what = 2 comes from
     * requestVouchers, which can run before any pay dialog has initialised splashPresenter, so it
     * leaves that view alone.
     */
    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            1 -> {
                msg.obj?.let { NormalUtil.showToast(activity, it.toString()) }
                splashPresenter.setLoadingHidden(true)
                payInProgress = false
            }

            2 -> {
                msg.obj?.let { NormalUtil.showToast(activity, it.toString()) }
                payInProgress = false
            }
        }
    }

    /**
     * Exposed to JavaScript with an empty body.
     */
    @JavascriptInterface
    fun isOldBox(): Unit {

    }

    /**
     * token is unused; user becomes the userId sent with the top-up payment.
     */
    @JavascriptInterface
    fun payLove(token: String, user: String) {
        showRechargeDialog(user)
    }

    @JavascriptInterface
    fun showToast(message: String): Unit {
        NormalUtil.showToast(activity, message)
    }

    /**
     * Page entry for a game order. The JSON must carry Token, GameId, Money and DiscountPercent as
     * a string, plus the fields that startAlipayPay and startWxPay read.
     */
    @JavascriptInterface
    fun Pay(json: String): Unit {
        requestVouchers(json)
    }

    /**
     * lateinit and assigned in showPayDialog, so a read before that throws.
     */
    private lateinit var splashPresenter: SplashLoadingHelper

    /**
     * Fen value of the highlighted preset, or 0 when none is highlighted. It is cleared once a
     * custom amount is started.
     */
    private var selectedAmount = 0

    // 充值相关变量
    private var chargeMoney = 0
    /**
     * chargeMoney, just above, is the top-up amount in fen; 0 means none chosen and makes
     * startRecharge refuse.
     */
    private var payType = 0 // 0-未选择, 1-支付宝, 2-微信

    // UI组件
    private lateinit var popupLayout: PopupLayout
    /**
     * moneyInfoView and moneyViews point at the views of the latest buildRechargeDialog, and the
     * preset handlers assert that they are non-null.
     */
    private var moneyInfoView: TextView? = null
    private var inputText = ""
    private var moneyViews: HashMap<Int, TextView>? = null
    /**
     * Shared by the automatic pick in showPayDialog, the picker popup, the price redraw and both
     * external pay starts; id -1 marks the no-voucher entry.
     */
    private var selectedVoucher: VoucherEntity? = null
    /**
     * Replaced on each showPayDialog call.
     */
    private var payDialog: AlertDialog? = null
}
