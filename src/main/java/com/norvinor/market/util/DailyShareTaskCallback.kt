/*
 * Handles the reply to the daily share task request: convertResponse turns the raw OkHttp body
 * into a MissionEntity, then onSuccess records the current time as the last daily share when the
 * entity's code is 0.
 */
package com.norvinor.market.util

import app.activities.AppSettings
import com.norvinor.market.data.entity.MissionEntity
import model.HttpResponse
import app.callback2.BaseCallback
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日分享任务请求的回调
 */
class DailyShareTaskCallback : BaseCallback<MissionEntity>() {
    override fun onSuccess(response: HttpResponse<MissionEntity>) {
        val e = response.body()
        if (e != null) {
            // Only code 0 stores the timestamp; the share handlers compare its day with today to
            // decide whether to send the request again.
            if (e.code == 0) {
                val date = Date(System.currentTimeMillis())
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                val dateString: String = simpleDateFormat.format(date)
                AppSettings.setDailyShare(dateString)
            }
        }
    }

    override fun convertResponse(response: Response): MissionEntity? {
        val body = response.body()
        if (body != null) {
            val temp = body.string()
            if(temp != null){
                val missionEntity = MissionEntity()
                missionEntity.parseResult(temp)
                return missionEntity
            }
        }
        return null
    }

}
