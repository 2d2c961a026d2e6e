/*
 * Shows one VIP goods order passed in the launch intent and lets the user send a receiver name,
 * phone and address for it. initParams reads the order and closes the screen if it is missing.
 * initView then fills the goods header and either unlocks the three fields or shows the stored
 * address read-only. The submit click checks the fields and asks for confirmation before handing
 * them to the view model. Each value posted to submitResult shows a toast and closes the screen.
 */
package com.norvinor.market.handheld.ui.vip.address

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.getString
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.OrderStatusTypeEnum
import com.norvinor.market.data.entity.VIPGoodsOrderEntity
import com.norvinor.market.databinding.HandheldActivityVipReceiveAddressBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.main.ui.user.VIPEquityAddressFragment
import com.norvinor.market.ui.activity.GoodsDetailActivity
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.chad.library.adapter.base.BaseQuickAdapter

class VipReceiveAddressActivity :
    BaseHandheldActivity<VipReceiveAddressViewModel, HandheldActivityVipReceiveAddressBinding>() {

    /**
     * Set only in initParams; if it stays null there, the activity is already finishing.
     */
    private var orderEntity: VIPGoodsOrderEntity? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initEventObserver() {
        super.initEventObserver()
        mViewModel.submitResult.observe(this) {
            NormalUtil.showToast(this@VipReceiveAddressActivity, "提交成功")
            finish()
        }
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // The safe cast gives null both for a missing extra and for a value of another type, and
        // the check below handles both the same way.
        orderEntity = intent?.getSerializableExtra(EXTRA_ORDER) as? VIPGoodsOrderEntity
        if (orderEntity == null) {
            NormalUtil.showToastRes(this, R.string.param_error)
            finish()
            return false
        }
        return super.initParams(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.scrollView.focusInterceptHelper?.setInterceptAll(true)
        orderEntity?.let { orderEntity ->
            mBinding.goodsIconView.loadAppIcon(orderEntity.goodsIcon)
            mBinding.goodsTitleTv.text = orderEntity.goodsName
            mBinding.goodsTimeTv.text =
                mBinding.formatResourceString(R.string.exchange_date_prefix, orderEntity.orderPostDate.orEmpty())

            // Only a status equal to the ORDER_UNSUCCESSFUL_STATUS code makes the form editable;
            // every other code, including unknown ones, takes the read-only branch.
            if (orderEntity.orderStatus == OrderStatusTypeEnum.ORDER_UNSUCCESSFUL_STATUS.orderCode) {
                //可编辑
                mBinding.receiveNameEt.isEnabled = true
                mBinding.receivePhoneEt.isEnabled = true
                mBinding.receiveAddressEt.isEnabled = true
                mBinding.submitBtn.setVisible()
                mBinding.submitBtn.isEnabled = true
                mBinding.submitBtn.setText(R.string.submit)
            } else {
                mBinding.receiveNameEt.isEnabled = false
                mBinding.receivePhoneEt.isEnabled = false
                mBinding.receiveAddressEt.isEnabled = false
                // In read-only mode the submit button is reused as a disabled label showing
                // adminMemo, and it is hidden when there is no memo.
                if (orderEntity.adminMemo.isNullOrBlank()) {
                    mBinding.submitBtn.setGone()
                } else {
                    mBinding.submitBtn.setVisible()
                    mBinding.submitBtn.isEnabled = false
                    mBinding.submitBtn.text = orderEntity.adminMemo
                }

                val addressInfo = orderEntity.addressInfo
                val address = VIPEquityAddressFragment.parseAddressInfo(addressInfo)
                // The parsed list is read by position: 0 is name, 1 is phone, 2 is address. Null
                // or fewer than three parts puts the same error text in all three fields instead
                // of partial data, and any parts after the third are ignored.
                if (address == null || address.size < 3) {
                    mBinding.receiveNameEt.setText("收货信息解析错误")
                    mBinding.receivePhoneEt.setText("收货信息解析错误")
                    mBinding.receiveAddressEt.setText("收货信息解析错误")
                } else {
                    mBinding.receiveNameEt.setText(address[0])
                    mBinding.receivePhoneEt.setText(address[1])
                    mBinding.receiveAddressEt.setText(address[2])
                }
            }
        }
    }

    override fun initWidgetClick() {
        super.initWidgetClick()
        mBinding.goodsInfoLayout.setOnSingleClick {
            GoodsDetailActivity.startActivity(
                this,
                orderEntity?.goodsId.orEmpty().toLongOrNull() ?: 0L
            )
        }
        mBinding.submitBtn.setOnSingleClick {
            // Without an order id the click does nothing.
            val orderId = orderEntity?.orderId ?: return@setOnSingleClick
            val name = mBinding.receiveNameEt.text?.toString()
            // The fields are checked in the order name, phone, address, and only the first blank
            // one gets a toast; text made only of whitespace counts as blank.
            if (name.isNullOrBlank()) {
                NormalUtil.showToastRes(this@VipReceiveAddressActivity, R.string.receive_name_hint)
                return@setOnSingleClick
            }
            val phone = mBinding.receivePhoneEt.text?.toString()
            if (phone.isNullOrBlank()) {
                NormalUtil.showToastRes(this@VipReceiveAddressActivity, R.string.receive_phone_hint)
                return@setOnSingleClick
            }
            val address = mBinding.receiveAddressEt.text?.toString()
            if (address.isNullOrBlank()) {
                NormalUtil.showToastRes(this@VipReceiveAddressActivity, R.string.receive_address_hint)
                return@setOnSingleClick
            }

            NormalUtil.showConfirmDialog(
                this@VipReceiveAddressActivity,
                getString(R.string.submit_receive_info_tip),
                getString(R.string.submit),
                {
                    // The values sent are the ones captured and checked before the dialog, so
                    // edits made while it is open are not sent.
                    mViewModel.submitReceiveInfo(orderId, name, phone, address)
                },
                getString(R.string.cancel),
                null
            )
        }
    }

    /**
     * Left empty, so inset changes need no handling in this activity.
     */
    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        fitHorizontal: Int
    ) {
    }

    override fun getPaddedViews(): Array<View> = arrayOf(mBinding.contentLayout)

    companion object {
        fun startActivity(context: Context, orderEntity: VIPGoodsOrderEntity) {
            // The intent is built and started only inside alreadyLoginBlock, so a user who is not
            // logged in never reaches this screen through this method.
            LoginUtil.checkLogin(context, alreadyLoginBlock = {
                val intent = Intent(context, VipReceiveAddressActivity::class.java).apply {
                    putExtra(EXTRA_ORDER, orderEntity)
                    // An Application context has no task of its own, so NEW_TASK is added only in
                    // that case, and activity contexts launch normally.
                    if (context is Application) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
            })
        }

        private const val EXTRA_ORDER = "extra_order"
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }
}
