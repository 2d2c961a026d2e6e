/*
 * Shows the delivery address for one VIP goods order inside a ContainerActivity and, for one order
 * status, lets the user enter and submit it. start() puts the order into a bundle under
 * ORDER_EXTRA, and onRestoreState reads it back into orderEntity, which initData depends on.
 * initData fills in the goods summary and then takes one of two paths. An order in
 * ORDER_UNSUCCESSFUL_STATUS gets editable fields and a submit bar. Any other order gets read-only
 * fields filled from its stored "name|mobile|address" string. Submitting validates the fields in
 * buildAddressInfo, sends the result through UserApi on a coroutine, and leaves the screen when
 * the server reports success.
 */
package com.norvinor.market.main.ui.user

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.OrderStatusTypeEnum
import com.norvinor.market.data.entity.VIPGoodsOrderEntity
import com.norvinor.market.databinding.UserFragmentVipEquityAddressBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.GoodsDetailActivity
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.titlebar.TitleBarHelper

class VIPEquityAddressFragment :
    BaseFragment<BaseViewModel, UserFragmentVipEquityAddressBinding>() {

    /**
     * This is null when the arguments lack the key or hold a different type.
     */
    private var orderEntity: VIPGoodsOrderEntity? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this).updateTitle("收货地址", false)
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initDataObserver() {
        // Do nothing
    }

    override fun initEventObserver() {
        // Do nothing
    }

    override fun initWidgetClick() {
        // Do nothing
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The safe cast turns a value of the wrong type into null, and initData then handles that
        // as a missing order.
        orderEntity = arguments?.getSerializable(ORDER_EXTRA) as? VIPGoodsOrderEntity
    }

    override fun initData() {
        val view = getRootView() ?: return
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // rest of the method.
        val orderEntity = orderEntity
        // Without an order there is nothing to show, so the user gets a toast and the screen
        // closes.
        if (orderEntity == null) {
            EventManager.getInstance().sendToastEvent("未读取到订单信息")
            handleBackPressed()
            return
        }

        with(binding) {
            goodsIconView.loadAppIcon(orderEntity.goodsIcon)
            goodsNameView.text = orderEntity.goodsName
            orderTimeView.text = orderEntity.orderPostDate

            goodsLayout.setOnClickListener {
                openGoodsDetail(view, orderEntity, it)
            }

            // Only orders with this status code can be edited and submitted. Every other status is
            // shown read-only.
            if (orderEntity.orderStatus == OrderStatusTypeEnum.ORDER_UNSUCCESSFUL_STATUS.orderCode) {
                nameEditView.isEnabled = true
                mobileEditView.isEnabled = true
                addressEditView.isEnabled = true
                postLayout.setVisible()
                // The negative Y offset of dp_6 moves the 12dp shadow upward, above the submit
                // bar.
                ShadowDrawable.ShadowDrawableBuilder(view.context)
                    .setShapeColor(getColorCompat(R.color.color_surface))
                    .setShadowColorWithAlpha(Color.BLACK, 0.1f)
                    .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_12).toFloat())
                    .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_6)
                        .toFloat())
                    .setShadowSides(1)
                    .applyTo(shadowView)
                postView.text = "提交"
                postView.setOnClickListener {
                    onSubmitClick(this@VIPEquityAddressFragment, orderEntity, it)
                }
            } else {
                postLayout.setGone()
                nameEditView.isEnabled = false
                mobileEditView.isEnabled = false
                addressEditView.isEnabled = false
                // The parse result is null, or has exactly three entries. A stored string with
                // fewer than three parts clears the fields after a toast.
                val addressInfo = parseAddressInfo(orderEntity.addressInfo)
                if (addressInfo == null || addressInfo.size < 3) {
                    EventManager.getInstance().sendToastEvent("收货信息解析错误")
                    nameEditView.setText("")
                    mobileEditView.setText("")
                    addressEditView.setText("")
                } else {
                    nameEditView.setText(addressInfo[0])
                    mobileEditView.setText(addressInfo[1])
                    addressEditView.setText(addressInfo[2])
                }
            }
        }
    }

    /**
     * The fields are checked in order, and the first failure shows a toast and returns "". The
     * caller treats a blank result as "do not submit". For example, name "A", mobile "13800000000"
     * and address "Road 1" give "A|13800000000|Road 1".
     */
    private fun buildAddressInfo(): String {
        var name = binding.nameEditView.text?.trim()?.toString()
        if (name.isNullOrBlank()) {
            EventManager.getInstance().sendToastEvent("请填写收件人姓名")
            return ""
        }
        val mobile = binding.mobileEditView.text?.trim()?.toString()
        if (mobile.isNullOrBlank()) {
            EventManager.getInstance().sendToastEvent("请填写收件人手机号码")
            return ""
        }
        // Only the length and the first character are checked. "13800000000" passes, while the
        // 10-character "1380000000" and "23800000000" both fail.
        if (mobile.length != 11 || !mobile.startsWith("1")) {
            EventManager.getInstance().sendToastEvent("请核对收件人手机号码")
            return ""
        }
        val address = binding.addressEditView.text?.trim()?.toString()
        if (address.isNullOrBlank()) {
            EventManager.getInstance().sendToastEvent("请填写收件人详细地址")
            return ""
        }
        return "${name}|${mobile}|${address}"
    }

    private fun openGoodsDetail(
        view: View,
        orderEntity: VIPGoodsOrderEntity,
        clickedView: View
    ) {
        // A null or non-numeric goodsId falls back to the id 0.
        GoodsDetailActivity.startActivity(
            view.context,
            orderEntity.goodsId?.toLongOrNull() ?: 0L,
        )
    }

    private fun onSubmitClick(
        fragment: VIPEquityAddressFragment,
        orderEntity: VIPGoodsOrderEntity,
        clickedView: View
    ) {
        // A blank value means validation already failed and already showed its toast.
        val addressInfo = fragment.buildAddressInfo()
        if (addressInfo.isBlank()) {
            return
        }
        fragment.submitAddressInfo(orderEntity, addressInfo)
    }

    private fun submitAddressInfo(orderEntity: VIPGoodsOrderEntity, addressInfo: String) {
        // The loading dialog is dismissed on both the success path and the failure path below.
        showLoadingDialog("正在提交地址信息", true)
        // The coroutine is bound to the view lifecycle, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            var baseCodeEntity: BaseCodeEntity?
            try {
                baseCodeEntity = UserApi
                    .setAddressVip(orderEntity.orderId ?: "", addressInfo)
                    .await()
            } catch (e: Exception) {
                // A thrown exception is reported here. The null value then sends flow to the
                // failure branch, which adds no second toast because there is no message.
                EventManager.getInstance().sendToastEvent("提交收货地址错误：${e.errorMessage()}")
                baseCodeEntity = null
            }
            // Only an explicit true counts as success. A null entity or a false flag both take the
            // failure path.
            if (baseCodeEntity?.isResponseSuccess == true) {
                EventManager.getInstance().sendToastEvent("提交成功")
                dismissLoadingDialog()
                handleBackPressed()
            } else {
                // The server's message is shown only when the response carries one.
                baseCodeEntity?.message?.let {
                    EventManager.getInstance().sendToastEvent("提交收货地址失败：$it")
                }
                dismissLoadingDialog()
            }
        }

    }

    companion object {
        /**
         * The same key is used by start() to write the order and by onRestoreState to read it.
         */
        private const val ORDER_EXTRA = "order_extra"

        /**
         * xx|1388888888|xx街道xx号
         * @param addressInfo String?
         * @return Array<String>?
         */
        fun parseAddressInfo(addressInfo: String?): Array<String>? {
            // The string is split on "|" and the first three parts are trimmed. "a | b | c | d"
            // gives [a, b, c] and ignores the extra part, while "a|b" gives null.
            if (addressInfo.isNullOrBlank()) {
                return null
            }
            try {
                val addressArray = addressInfo.split("|")
                if (addressArray.size >= 3) {
                    return arrayOf(
                        addressArray[0].trim(),
                        addressArray[1].trim(),
                        addressArray[2].trim()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * The fragment's canonical class name and the argument bundle are passed to
         * ContainerActivity, and it hosts this fragment under those values.
         */
        fun start(context: Context, orderEntity: VIPGoodsOrderEntity) {
            val bundle = Bundle()
            bundle.addExtra(ORDER_EXTRA to orderEntity)
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to VIPEquityAddressFragment::class.java.canonicalName,
                "bundle" to bundle
            )
        }
    }
}
