/*
 * Builds a pay-start request from the fields a web page passes in as JSON. It adds a fixed pay
 * type and order type, the device id, and the stored id card number XOR-encrypted. It then posts
 * the key-sorted map and leaves the reply to PayRequestCallback.
 */
package com.norvinor.market.jsfunction

import com.norvinor.market.bt.util.DeviceIdHelper
import app.activities.AppSettings
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.utils.XorCipher
import net2.HttpRequestFactory

/**
 * 描述  发起支付请求
 */
internal class AiwuPayRequestAction(private val jsonObject: JSONObject, private val function: JSFunction) : () -> Unit {

    override fun invoke() {
        val param = HashMap<String, String>()
        // A missing key is read as null and is sent as the text "null", because each value goes
        // through a string template.
        param["CpOrderId"] = "${jsonObject.get("CpOrderId")}"
        param["Ext1"] = "${jsonObject.get("Ext1")}"
        param["Ext2"] = "${jsonObject.get("Ext2")}"
        param["GameId"] = "${jsonObject.get("GameId")}"
        param["Token"] = "${jsonObject.get("Token")}"
        param["Money"] = "${jsonObject.get("Money")}"
        param["PayType"] = "aiwu"
        param["ProductId"] = "${jsonObject.get("ProductId")}"
        param["ProductName"] = "${jsonObject.get("ProductName")}"
        param["OrderType"] = "0"
        param["RoleId"] = "${jsonObject.get("RoleId")}"
        // The JSON key read here is "User", not "UserId".
        param["UserId"] = "${jsonObject.get("User")}"
        val serialNumber = DeviceIdHelper.getDeviceId()
        param["Serial"] = serialNumber
        param["ServerId"] = "${jsonObject.get("ServerId")}"
        val idCard = AppSettings.getIdCard()
        param["IdCard"] = XorCipher("XOR_KEY_PLACEHOLDER").encrypt(idCard)
        // toSortedMap orders the parameters by key in natural string order, so for example GameId
        // comes before Money.
        val params = param.toSortedMap()
        HttpRequestFactory.createPostRequest("https://sdkmarket.example/Pay/StartPay.aspx", function.activity)
                .params(params)
                .execute(PayRequestCallback(function, function.activity))
    }
}
