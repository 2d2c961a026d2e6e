/*
 * Shows the signed-in user's VIP status, a horizontal row of price tiers and a vertical list of
 * equity entries, all filled from one userAndVipData emission of VipViewModel. initView sets up
 * both lists and the agreement link, then starts the first load, and the observer passes the
 * result to bindVipInfo. Tapping a tier opens VipNewOrderDialog. A successful order reloads user,
 * VIP and order data at once, while dismissing the dialog sets loadingFlag so the next onResume
 * reloads quietly one time. Lifetime members get an address button and, on each orderStatusEvent,
 * a prompt to fill in the receiving address for goodsOrder.
 */
package com.norvinor.market.handheld.ui.vip

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.VIPEquityEntity
import com.norvinor.market.data.entity.VipPriceTypeEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.databinding.HandheldActivityVipBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.ui.adapter.VipEquityAdapter
import com.norvinor.market.handheld.ui.adapter.VipSkuAdapter
import com.norvinor.market.handheld.ui.dialog.VipNewOrderDialog
import com.norvinor.market.handheld.ui.vip.address.VipReceiveAddressActivity
import com.norvinor.market.handheld.ui.vip.records.VipPayRecordsActivity
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvLinearLayoutManager
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.formatDate
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 掌机版 VIP 中心页，展示 VIP 信息、价格档位以及权益入口。
 */
class VipActivity : BaseHandheldActivity<VipViewModel, HandheldActivityVipBinding>() {
    companion object {
        fun startActivity(context: Context) {
            // The activity is only launched from alreadyLoginBlock, so checkLogin decides whether
            // this page opens at all.
            LoginUtil.checkLogin(context, alreadyLoginBlock = {
                val intent = Intent(context, VipActivity::class.java)
                if (context is Application) {
                    // An Application context has no task of its own, so Android needs NEW_TASK to
                    // start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            })
        }
    }

    /**
     * Inside apply, this is the VipSkuAdapter, so the click handler gets the typed adapter and not
     * only the BaseQuickAdapter.
     */
    private val vipSkuAdapter by lazy {
        VipSkuAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onSkuItemClick(this, adapter, view, position)
            }
        }
    }

    private val vipEquityAdapter by lazy {
        VipEquityAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onEquityItemClick(this, adapter, view, position)
            }
        }
    }

    private fun onSkuItemClick(
        adapter: VipSkuAdapter,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // A null item at the clicked position is ignored and no dialog opens.
        adapter.getItem(position)?.let {
            // Dismissing only marks loadingFlag, and onResume does the reload, whereas success
            // reloads right away.
            VipNewOrderDialog.show(
                activity = this,
                typeEntity = it,
                onDismissListener = {
                    mViewModel.loadingFlag = true
                },
                onSuccessListener = {
                    mViewModel.loadUserAndVipData()
                    mViewModel.loadVipOrderData()
                },
            )
        }
    }

    private fun onEquityItemClick(
        adapter: VipEquityAdapter,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The return inside let is non-local and leaves onEquityItemClick entirely.
        adapter.getItem(position)?.let { equity ->
            if (equity.content.isNullOrBlank() && equity.jumpType == null) {
                // 既无内容也无跳转时不处理
                return
            }
            // A jump needs both jumpType and jumpId. If jumpType is set and jumpId is null, the
            // content is shown in a message dialog instead.
            if (equity.jumpType != null && equity.jumpId != null) {
                JumpTypeUtil.jumpWithJumpId(this, equity.jumpType!!, null, null, null, equity.jumpId.toString())
            } else {
                NormalUtil.showMessageDialog(this, equity.content)
            }
        }
    }

    private fun handleBottomTipFocus(
        view: View,
        hasFocus: Boolean,
    ) {
        // Only on gaining focus, a synthetic DPAD_DOWN press is sent to the view itself, as if the
        // key had been pressed while it was focused.
        if (hasFocus) {
            view.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        }
    }

    private fun openReceiveAddress(view: View) {
        // With no goodsOrder, the address button does nothing.
        mViewModel.goodsOrder?.let {
            VipReceiveAddressActivity.startActivity(this, it)
        }
    }

    private fun openPayRecords(view: View) {
        VipPayRecordsActivity.startActivity(this)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The emitted value is destructured into user, price list and equity list. Only the two
        // lists may be null.
        mViewModel.userAndVipData.observe(this) { (userEntity, vipPriceList, vipEquityList) ->
            bindVipInfo(userEntity, vipPriceList, vipEquityList)
        }
    }

    override fun initEventObserver() {
        super.initEventObserver()
        EventManager.getInstance().userViewModel.loginStatusEvent().observe(this) {
            // A logout, seen as a false login status, closes the page. A true value is ignored.
            if (!it) {
                finish()
            }
        }
        mViewModel.orderStatusEvent.observe(this) {
            // The OK action opens the address page only when goodsOrder is set at the moment it is
            // tapped. Cancel has no callback.
            NormalUtil.showConfirmDialog(
                this,
                getStringSafe(R.string.vip_lifetime_address_tip),
                getStringSafe(R.string.vip_address_tip_ok),
                okRunnable = {
                    mViewModel.goodsOrder?.let {
                        VipReceiveAddressActivity.startActivity(this, it)
                    }
                },
                getStringSafe(R.string.vip_address_tip_cancel),
                cBack = null,
            )
        }
    }

    private fun bindVipInfo(
        userEntity: UserEntity,
        vipPriceList: List<VipPriceTypeEntity>?,
        vipEquityList: List<VIPEquityEntity>?,
    ) {
        mBinding.apply {
            // vipType 1 is a timed VIP with the expiry shown as yyyy-MM-dd, and 2 is lifetime with
            // the address button shown. Any other value, including 0, counts as not VIP.
            when (userEntity.vipType) {
                1 -> {
                    vipInfoTipTv.setText(
                        formatResourceString(
                            R.string.vip_detail_expire_time_suffix,
                            userEntity.vipExpire.formatDate(toPattern = "yyyy-MM-dd"),
                        ),
                    )
                    receivingInfoBtn.setGone()
                }
                2 -> {
                    vipInfoTipTv.setText(R.string.vip_lifetime)
                    receivingInfoBtn.setVisible()
                }
                else -> {
                    vipInfoTipTv.setText(R.string.vip_not_vip)
                    receivingInfoBtn.setGone()
                }
            }

            // When the list is null or empty the row is hidden and the adapter is not updated, so
            // it keeps its previous items.
            if (vipPriceList.isNullOrEmpty()) {
                vipTypeRv.setGone()
            } else {
                vipTypeRv.setVisible()
                vipSkuAdapter.setNewData(vipPriceList)
            }

            // 绑定VIP权益数据
            vipEquityAdapter.setNewData(vipEquityList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // 设置 SwipeRefreshPagerLayout 拦截所有焦点事件
            swipeRefreshLayout.focusInterceptHelper?.setInterceptAll(true)
            // The error page retry runs the same full load as the first start.
            swipeRefreshLayout.setOnPageErrorClickListener {
                mViewModel.loadUserAndVipData()
            }

            vipTypeRv.apply {
                isNestedScrollingEnabled = false
                // The tier row scrolls horizontally and uses TvLinearLayoutManager, while the
                // equity list below uses a plain vertical LinearLayoutManager.
                layoutManager = TvLinearLayoutManager(this@VipActivity, RecyclerView.HORIZONTAL, false)
                setupOffsetDecoration {
                    setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                    setMainEdgeSpaceAllRes(R.dimen.dp_20_handheld)
                }
                adapter = vipSkuAdapter
            }
            vipEquityRv.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@VipActivity)
                setupOffsetDecoration {
                    setMainAxisSpaceRes(R.dimen.dp_5_handheld)
                }
                adapter = vipEquityAdapter
            }

            bottomTipTv.setOnFocusChangeListener { view, b ->
                handleBottomTipFocus(view, b)
            }
            // LinkMovementMethod is needed so the ClickableSpan below reacts to clicks.
            bottomTipTv.movementMethod = LinkMovementMethod.getInstance()
            val spannableStringBuilder =
                SpannableStringBuilder()
            spannableStringBuilder.append(spannableStringBuilder.getStringSafe(R.string.vip_agreement_prefix))
            // spanStart is the length after the prefix. For example, a 10-character prefix and a
            // 6-character link text give a clickable range 10 to 16, so only the link text is
            // clickable.
            val spanStart = spannableStringBuilder.length
            val clickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.startActivity(
                            this@VipActivity,
                            getStringSafe(R.string.text_vip_cash_link_tip),
                            "https://m.portal.example/VIPRights.html",
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The same tint color is used for both the text color and linkColor, so
                        // the link draws in that color.
                        ds.color = getColorCompat(R.color.color_drawable_tint_handheld).apply {
                            ds.linkColor = this
                        }
                    }
                }
            // The link text is appended before setSpan, so the span end, which is the builder
            // length, covers exactly that text.
            spannableStringBuilder.append(spannableStringBuilder.getStringSafe(R.string.text_vip_cash_link_tip))
            spannableStringBuilder.setSpan(
                clickableSpan,
                spanStart,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // The builder is copied into an immutable SpannedString before it is shown.
            bottomTipTv.text = SpannedString(spannableStringBuilder)

            // The first load starts here, after the lists and their adapters are attached.
            mViewModel.loadUserAndVipData()
        }
    }

    /**
     * This page takes no action on window inset changes.
     */
    override fun onWindowInsetsChanged(
        insetLeft: Int,
        insetTop: Int,
        insetRight: Int,
        insetBottom: Int,
        dpHorizontalPadding: Int,
    ) {
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshLayout
    }

    /**
     * No pager adapter is given, since this page has no paged list.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun initWidgetClick() {
        super.initWidgetClick()
        mBinding.receivingInfoBtn.setOnSingleClick { openReceiveAddress(it) }
        mBinding.recordsBtn.setOnSingleClick { openPayRecords(it) }
    }

    override fun getPaddedViews(): Array<View> {
        // contentLayout is the only view returned as padded.
        return arrayOf<View>(mBinding.contentLayout)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so each dismissal causes exactly one quiet reload,
        // with isLoadingXml false, plus an order reload.
        if (mViewModel.loadingFlag) {
            mViewModel.loadingFlag = false
            mViewModel.loadUserAndVipData(isLoadingXml = false)
            mViewModel.loadVipOrderData()
        }
    }
}
