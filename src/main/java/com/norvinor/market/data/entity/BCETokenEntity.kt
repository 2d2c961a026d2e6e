/*
 * Holds temporary storage credentials together with the bucket, object key and endpoint they apply
 * to. It reports expiry by comparing the parsed Expiration time with the device clock, so a wrong
 * device clock shifts the result.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.util.DateUtils
import com.alibaba.fastjson.annotation.JSONField

class BCETokenEntity {

    @JSONField(name = "AccessKeyId")
    var accessKeyId = ""

    @JSONField(name = "SecretAccessKey")
    var secretAccessKey = ""

    @JSONField(name = "SessionToken")
    var sessionToken = ""

    @JSONField(name = "Expiration")
    var expiration = ""

    @JSONField(name = "Bucket")
    var bucketName = ""

    @JSONField(name = "Key")
    var objectKey = ""

    @JSONField(name = "EndPoint")
    var endPoint = ""

    /**
     * 判断Token是否过期
     */
    val isExpiration: Boolean
        get() {
            // A parse failure falls through to the final return, so an unreadable expiration is
            // treated the same as one already past.
            try {
                val d = DateUtils.parseTimestamp(expiration, "yyyy/MM/dd HH:mm:ss")
                // The credentials count as valid only while the current time is strictly before
                // the parsed instant. When the two are equal, they are already expired.
                return if (System.currentTimeMillis() < d) {
                    false
                } else {
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

    override fun toString(): String {
        return "BCETokenEntity(accessKeyId='$accessKeyId', secretAccessKey='$secretAccessKey', sessionToken='$sessionToken', expiration='$expiration', bucketName='$bucketName', objectKey='$objectKey', endPoint='$endPoint')"
    }


}
