/*
 * Shows a VIP settings screen with a download speed-up switch, an order address row and a
 * gift-to-friend row. The switch is backed by ShareSpeedUp: it is read on every resume and written
 * on every toggle. onResume and pull-to-refresh both call requestData. requestData fetches a VIP
 * goods order on the IO dispatcher, but only for users whose vipType is 2, and binds the result on
 * the main thread. bindOrderState stores the order in orderEntity, which the address row's click
 * listener later reads.
 */
package com.norvinor.market.main.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import app.share.speedup.ShareSpeedUp
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.runOnMainThread
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.OrderStatusTypeEnum
import com.norvinor.market.data.entity.VIPGoodsOrderEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.databinding.UserFragmentVipEquityBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ext.setGone
import com.norvinor.market.ui.activity.FriendActivity
import com.norvinor.market.ui.activity.MyMedalDetailActivity
import com.norvinor.market.ui.widget.customView.SwitchView
import ui.titlebar.TitleBarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * VIP权益设置
 */
class VIPEquitySettingsFragment : BaseFragment<BaseViewModel, UserFragmentVipEquityBinding>() {

    /**
     * Lazy, so the helper is built on first use in initViews, once the fragment exists.
     */
    private val mTitleBarCompatHelper: TitleBarHelper by lazy { TitleBarHelper(this) }

    /**
     * 订单信息
     */
    private var orderEntity: VIPGoodsOrderEntity? = null

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mTitleBarCompatHelper.updateTitle("VIP权益", false)
        // Enables pull-to-refresh, whose listener in initWidgetClick reruns requestData.
        binding.swipeRefreshPagerLayout.setEnabled(true)

        binding.downloadDescriptionView.text = "站内所有下载不限速,享受最快的下载速度"
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initDataObserver() {

    }

    override fun initEventObserver() {

    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderState(orderEntity: VIPGoodsOrderEntity?, vipType: Int) {
        this.orderEntity = orderEntity
        if (orderEntity == null) {
            binding.addressLayout.setGone()
            binding.giveLayout.setGone()
            return
        }

        // 地址信息
        if (orderEntity.orderId.isNullOrBlank()) {
            binding.addressLayout.setGone()
        } else {
            binding.addressLayout.setVisible()
            // An unsuccessful order prompts for an address with a red dot and hint colour.
            // Otherwise the stored address is shown with "|" separators replaced by spaces, so
            // "A|B|C" reads "A B C".
            if (orderEntity.orderStatus == OrderStatusTypeEnum.ORDER_UNSUCCESSFUL_STATUS.orderCode) {
                binding.addressMarkDotView.setVisible()
                binding.addressView.setTextColor(getColorCompat(R.color.color_hint))
                binding.addressView.text = "填写收货地址"
            } else {
                binding.addressMarkDotView.setGone()
                binding.addressView.setTextColor(getColorCompat(R.color.color_on_surface))
                binding.addressView.text = orderEntity.addressInfo?.replace("|", " ")
            }
        }

        // 赠送好友
        binding.giveLayout.setVisible()
        // A non-zero count such as 3 shows "本月剩余3次", and tapping opens FriendActivity with
        // act_name 1 and the order's giveUser. A zero count shows the month as used up and removes
        // the listener, so the row does nothing.
        if (orderEntity.giveSurplus != 0) {
            binding.giveSurplus.text = "本月剩余${orderEntity.giveSurplus}次"
            binding.giveLayout.setOnClickListener {
                val intent = Intent(context, FriendActivity::class.java)
                intent.putExtra("act_name", 1)
                intent.putExtra("give_user", orderEntity.giveUser)
                startActivity(intent)
            }
        } else {
            binding.giveSurplus.text = "本月已送完"
            binding.giveLayout.setOnClickListener(null)
        }
    }

    override fun initWidgetClick() {
        // 列表刷新
        binding.swipeRefreshPagerLayout.setOnRefreshListener {
            requestData()
        }

        // 地址设置
        binding.addressLayout.setOnClickListener { view ->
            if (orderEntity != null) {
                // orderEntity is a mutable property, so the null check above does not smart-cast
                // it and the !! is needed.
                VIPEquityAddressFragment.start(view.context, orderEntity!!)
            }
        }

        // 勋章详情
        binding.medalLayout.setOnClickListener { view ->
            startActivity(Intent(view.context, MyMedalDetailActivity::class.java))
        }

        // 广告设置
        binding.adLayout.setOnClickListener { view ->
            SettingsAdvertSecondFragment.launch(view.context)
        }

        // 导航配置
        binding.navigationLayout.setOnClickListener { view ->
            VIPEquityNavigationConfigFragment.launchActivity(view.context)
        }

        // 限速开关
        binding.downloadLayout.setOnClickListener {
            // Tapping the row flips the switch and then saves. The order matters because
            // saveDownloadSwitch reads the switch's current state.
            binding.downloadSwitchButton.setOpened(!binding.downloadSwitchButton.isOpened())
            saveDownloadSwitch()
        }
        binding.downloadSwitchButton.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            // Each callback sets the switch explicitly before saving, so the stored value matches
            // the direction toggled.
            override fun toggleToOn(switchView: SwitchView?) {
                binding.downloadSwitchButton.setOpened(true)
                saveDownloadSwitch()
            }

            override fun toggleToOff(switchView: SwitchView?) {
                binding.downloadSwitchButton.setOpened(false)
                saveDownloadSwitch()
            }
        })
    }

    /**
     * 保存限速开关设置
     */
    private fun saveDownloadSwitch() {
        // Persists whatever the switch shows at this moment, so it must be called after setOpened.
        val isOpen = binding.downloadSwitchButton.isOpened()
        ShareSpeedUp.setVipPermission(isOpen)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the switch from stored state each time the screen resumes, so changes made
        // elsewhere show up.
        binding.downloadSwitchButton.setOpened(ShareSpeedUp.hasVipPermission())
        requestData()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // The block suspends while the view is not resumed and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // 当前用户信息
            val userEntity: UserEntity? = AppApplication.getInstance().userEntity
            // During a pull-to-refresh the old rows stay visible until the new result arrives. Any
            // other call hides them first.
            if (!binding.swipeRefreshPagerLayout.isRefreshing) {
                bindOrderState(null, userEntity?.vipType ?: 0)
            }
            // Only vipType 2 has an order to fetch. Other users, or no logged-in user, just end
            // the loading state.
            if (userEntity != null && userEntity.vipType == 2) {
                withContext(Dispatchers.IO) {
                    var result: BaseCodeWithDataEntity<VIPGoodsOrderEntity>? = null
                    try {
                        // Any exception is logged and sent as a toast event. result then stays
                        // null and is bound as a failure.
                        result = UserApi.getVipGoodsOrders().await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        EventManager.getInstance().sendToastEvent("获取订单信息失败：${e.errorMessage()}")
                    }

                    // Binding views must happen on the main thread, since this block runs on the
                    // IO dispatcher.
                    runOnMainThread {
                        if (result != null && result.isResponseSuccess) {
                            // 请求成功
                            bindOrderState(result.data, userEntity.vipType)
                        } else {
                            // 请求失败
                            bindOrderState(null, userEntity.vipType)
                        }
                        // Ends the loading or refresh state on success and on failure alike.
                        binding.swipeRefreshPagerLayout.showSuccess()
                    }
                }
            } else {
                binding.swipeRefreshPagerLayout.showSuccess()
            }
        }
    }

    override fun initData() {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    companion object Launcher {
        /**
         * Opens ContainerActivity with a "fragment" extra holding this class's canonical name, so
         * the container can show this screen.
         */
        fun start(context: Context) {
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to VIPEquitySettingsFragment::class.java.canonicalName
            )
        }
    }

}
