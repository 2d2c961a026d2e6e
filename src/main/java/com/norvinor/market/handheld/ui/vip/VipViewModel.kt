/*
 * Loads the signed-in user together with the VIP price and benefit lists and publishes all three
 * through userAndVipData. It also raises orderStatusEvent when a vipType 2 user has an order that
 * did not succeed. loadUserAndVipData awaits both responses and pushes the user to the shared user
 * view model. For vipType 2 it starts loadVipOrderData as a separate request that stores its
 * result in goodsOrder. Both requests run the failed-order check, each with the user and order it
 * holds at that moment.
 */
package com.norvinor.market.handheld.ui.vip

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.market.data.OrderStatusTypeEnum
import com.norvinor.market.data.entity.VIPDefaultEntity
import com.norvinor.market.data.entity.VIPEquityEntity
import com.norvinor.market.data.entity.VIPGoodsOrderEntity
import com.norvinor.market.data.entity.VipPriceTypeEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers

class VipViewModel : BaseViewModel() {

    //是否刷新中
    var loadingFlag = false

    //用户和VIP信息
    val userAndVipData = MutableLiveData<Triple<UserEntity, List<VipPriceTypeEntity>, List<VIPEquityEntity>>>()

    //订单未成功时发送的事件
    val orderStatusEvent = UnPeekLiveData<Int>()

    //终生会员订单信息
    var goodsOrder: VIPGoodsOrderEntity? = null

    @SuppressLint("HandleExceptionCheck")
    fun loadUserAndVipData(isLoadingXml: Boolean = true) {
        rxHttpRequest(Dispatchers.IO) {
            this.timeout = if (isLoadingXml) 3 else 1
            request {
                //用户信息
                val userEntityDf = UserApi.getUserInfo().await()
                //VIP信息
                val vipDefaultEntityDf = UserApi.getVipInfo().await()

                // Without user data nothing is posted and the order check is skipped.
                val userEntity = userEntityDf.data ?: return@request
                EventManager.getInstance().userViewModel.updateUserInfo(userEntity)

                if (userEntity.vipType == 2) {
                    loadVipOrderData()
                }

                val priceList = buildPriceList(userEntity, vipDefaultEntityDf)
                userAndVipData.postValue(
                    Triple(
                        userEntity,
                        priceList,
                        vipDefaultEntityDf.vipEquityList.orEmpty()
                    )
                )
                // goodsOrder here is what an earlier loadVipOrderData stored, or null before one
                // has finished; the order request started above runs its own check when it ends.
                notifyOrderFailed(goodsOrder, userEntity)
            }
        }
    }

    private fun buildPriceList(
        userEntity: UserEntity,
        vipDefaultEntity: VIPDefaultEntity
    ): List<VipPriceTypeEntity> {
        val list = arrayListOf<VipPriceTypeEntity>()
        // A vipType 2 user gets an empty price list.
        if (userEntity.vipType == 2) {
            return list
        }
        val vipPriceList = vipDefaultEntity.vipPriceList
        // The upgrade option goes first, with originalMoney set to the highest money among the
        // regular prices; for example, prices of 30, 88 and 198 give 198.
        vipDefaultEntity.upgradeVIPPrice?.let {
            if (it.title.isNullOrBlank()) {
                it.title = "升级终生会员"
            }
            vipPriceList?.let { prices ->
                prices.maxByOrNull { price -> price.money }
                    ?.let { price ->
                        it.originalMoney = price.money
                    }
            }
            list.add(it)
        }
        vipPriceList?.let {
            list.addAll(it)
        }
        return list
    }

    @SuppressLint("HandleExceptionCheck")
    fun loadVipOrderData() {
        rxHttpRequest {
            this.timeout = 0
            request {
                val goodsOrderResponse = UserApi.getVipGoodsOrders().await()
                goodsOrder = goodsOrderResponse.data
                // The user comes from the last value set on userAndVipData, which is null until
                // the first post is delivered, so the check does nothing until then.
                notifyOrderFailed(
                    goodsOrderResponse.data,
                    userAndVipData.value?.first
                )
            }
        }

    }

    private fun notifyOrderFailed(
        orderEntity: VIPGoodsOrderEntity?,
        userEntity: UserEntity?,
    ) {
        userEntity ?: return
        if (userEntity.vipType != 2) {
            return
        }
        orderEntity ?: return
        // The event fires only for an order with a non-blank id whose status equals the
        // unsuccessful code, and it carries 1.
        if (orderEntity.orderId.isNullOrBlank()
            || orderEntity.orderStatus != OrderStatusTypeEnum.ORDER_UNSUCCESSFUL_STATUS.orderCode
        ) {
            return
        }
        orderStatusEvent.postValue(1)
    }
}
