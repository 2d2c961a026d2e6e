/*
 * Same flow as DailyShareTaskCallback, used from the lucky draw share path: the body is parsed
 * into a MissionEntity, and a code of 0 writes the current time to the same stored daily share
 * value.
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
class LuckyDrawDailyShareCallback : BaseCallback<MissionEntity>() {
    override fun onSuccess(response: HttpResponse<MissionEntity>) {
        val e = response.body()
        if (e != null) {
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
        // string() reads the body once; a null body yields null instead of an entity.
        body?.string()?.let {
            val entity = MissionEntity()
            entity.parseResult(it)
            return entity
        }
        return null
    }

}
