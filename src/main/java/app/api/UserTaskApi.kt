/*
 * Claims two task rewards. dailyLookAd posts the DailyLookAd action to a fixed relative MyTask
 * path, and shareReward posts ShareReward to HttpConfig.getUrl(). Both read the reply as a bare
 * BaseCodeEntity.
 */
package app.api

import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import config.HttpConfig
import http.EncryptRequests
import rxhttp.toParser

object UserTaskApi {

    fun dailyLookAd() =
        EncryptRequests.postEncryptForm("gameHomeUrlUser/MyTask.aspx")
            .add("Act", "DailyLookAd")
            .toParser(DailyLookAdType())

    fun shareReward() =
        EncryptRequests.postEncryptForm(HttpConfig.getUrl())
            .add("Act", "ShareReward")
            .toParser(ShareRewardType())

    class DailyLookAdType : BaseCodeParser<BaseCodeEntity>()
    class ShareRewardType : BaseCodeParser<BaseCodeEntity>()
}
