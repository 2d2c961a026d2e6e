/*
 * Parses the daily-share response into a MissionEntity. When its code is 0, it stores the current
 * time as the last daily share, which stops the share listener from sending another request that
 * calendar day.
 */
package com.norvinor.market.ui.activity

import app.activities.AppSettings
import app.callback2.BaseCallback
import com.norvinor.market.data.entity.MissionEntity
import model.HttpResponse
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DailyShareCallback : BaseCallback<MissionEntity>() {
    override fun convertResponse(response: Response): MissionEntity {
        val ret = MissionEntity()
        ret.parseResult(response.body()!!.string())
        return ret
    }

    override fun onSuccess(response: HttpResponse<MissionEntity>) {
        val ret = response.data
        if (ret != null && ret.code == 0) {
            val date = Date(System.currentTimeMillis())
            // Includes seconds; the reader's minute-level pattern ignores them.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
            val result = simpleDateFormat.format(date)
            AppSettings.setDailyShare(result)
        }
    }
}
