/*
 * Starts Alipay orders at the StartPayAll page under MarketApi.baseUrl, always with PayType
 * "alipay" and the signed-in user's id from AppSettings as AiwuUserId, and returns the order
 * params parsed by AliPayParamsParser. The VIP order fixes Type at 5 and sends the price type as
 * ExId; the month-card order takes Type from the entity's order type and also sends the user
 * credential.
 */
package app.api

import api.market.MarketApi
import app.activities.AppSettings
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.market.data.entity.AliPayParamsEntity
import com.norvinor.market.data.entity.MonthCardPayPriceEntity
import com.norvinor.market.data.entity.VipPriceTypeEntity
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 收银台下单：与微信 H5 支付同一个 StartPayAll 接口，PayType 为 alipay，返回支付宝的订单参数
 */
object PayApi {

    class AliPayParamsParser : BaseCodeParser<AliPayParamsEntity>()

    /** 会员：Type 5，ExId 为价格类型 */
    fun startVipAlipay(entity: VipPriceTypeEntity): Await<AliPayParamsEntity> {
        /**
         * The page is joined to MarketApi.baseUrl, not to the HostManager host that BaseApi pages
         * use.
         */
        return EncryptRequests.postEncryptForm(MarketApi.baseUrl + "Pay/StartPayAll.aspx")
            .add("ExId", entity.typeId)
            .add("AiwuUserId", AppSettings.getUserId())
            .add("Money", entity.money)
            .add("Type", 5)
            .add("PayType", "alipay")
            .toParser(AliPayParamsParser())
    }

    /** 月卡/加量包：Type 为订单类型，AccountId 固定 "0" */
    fun startMonthCardAlipay(entity: MonthCardPayPriceEntity): Await<AliPayParamsEntity> {
        return EncryptRequests.postEncryptForm(MarketApi.baseUrl + "Pay/StartPayAll.aspx")
            .add("AccountId", "0")
            .add("ExId", entity.id)
            .add("Money", entity.money)
            .add("Type", entity.orderTypeId)
            .add("UserId", AppSettings.getUserCredential())
            .add("PayType", "alipay")
            .add("AiwuUserId", AppSettings.getUserId())
            .toParser(AliPayParamsParser())
    }
}
