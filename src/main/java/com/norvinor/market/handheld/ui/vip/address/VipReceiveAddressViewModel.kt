/*
 * Sends one order's receiver details to the server as a single joined field and signals success
 * through submitResult, which the activity observes.
 */
package com.norvinor.market.handheld.ui.vip.address

import android.annotation.SuppressLint
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class VipReceiveAddressViewModel: BaseViewModel() {

    val submitResult = UnPeekLiveData<Int>()

    @SuppressLint("HandleExceptionCheck")
    fun submitReceiveInfo(orderId: String, name: String, phone: String, address: String) {
        rxHttpRequest {
            setTimeout(1)
            setRequest {
                // Receiver info is sent as one "name|phone|address" field
                UserApi.setAddressVip(orderId, "$name|$phone|$address").await()
                // Works as a counter, so every success posts a new value; the first one turns null
                // into 1.
                submitResult.value = (submitResult.value ?: 0) + 1
            }
        }
    }
}
