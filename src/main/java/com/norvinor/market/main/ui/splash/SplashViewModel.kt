/*
 * Splash-screen model that adds a step counter and the platform ad parsed from the string that
 * InitDataViewModel.applySplashAds stores. It also offers a server address refresh that takes a
 * completion callback.
 */
package com.norvinor.market.main.ui.splash

import androidx.lifecycle.viewModelScope
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.http.ServerAddressRequestUtils
import com.norvinor.market.util.StringUtil
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers
import app.activities.AppSettings

class SplashViewModel : InitDataViewModel(){

    /**
     * 执行步骤数目
     */
    val stepCount : UnPeekLiveData<Int> = UnPeekLiveData<Int>()

    /**
     * 渠道广告信息
     */
    val platformAdInfo = UnPeekLiveData<List<String>>()

    fun load25PlatformAd() {
        viewModelScope.launchSimple(
            {
                val adInfo = AppSettings.getAdInfo()
                // A missing or malformed ad string only advances stepCount; a valid one posts its
                // four parts instead and leaves the count alone.
                if (StringUtil.isNullOrEmpty(adInfo)) {
                    incrementStep()
                    return@launchSimple
                }
                val adArray = adInfo.split("|")
                if (adArray.size != 4) {
                    incrementStep()
                    return@launchSimple
                }
                platformAdInfo.postValue(adArray)
            },
            blockContext = Dispatchers.IO
        )
    }

    fun refreshServerAddress(onFinished: () -> Unit) {
        ServerAddressRequestUtils.instance
            .requestServerAddress(
                true, onFinished, viewModelScope
            )
    }

    private fun incrementStep() {
        // A null value counts as 0, so the first call posts 1.
        stepCount.postValue((stepCount.value ?: 0) + 1)
    }
}
