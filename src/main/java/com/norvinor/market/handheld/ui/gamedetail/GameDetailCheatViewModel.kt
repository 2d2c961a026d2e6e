/*
 * Loads an app's cheat list one page at a time, publishing each page in cheatPager in place of the
 * previous one.
 */
package com.norvinor.market.handheld.ui.gamedetail

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.EmuApi
import com.norvinor.ToShareCheatBean
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.http.entity.BasePagerWithDataEntity

class GameDetailCheatViewModel : BaseViewModel() {


    private var page: Int = 1

    private val cheatPager = MutableLiveData<BasePagerWithDataEntity<ToShareCheatBean>>()


    @SuppressLint("HandleExceptionCheck")
    fun loadCheatData(appId: Long) {
        rxHttpRequest {
            // The timeout is 3 only for the first page.
            timeout = if (page == 1) 3 else 0
            // page rises only after the response is stored, so a failed call repeats the same page
            // on the next load.
            request = {
                val entity = EmuApi.getCheatList(page, appId).await()
                cheatPager.value = entity
                page += 1
            }
        }
    }

    fun getCheatPager() = cheatPager

}
