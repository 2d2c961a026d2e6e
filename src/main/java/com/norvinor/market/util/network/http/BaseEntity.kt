package com.norvinor.market.util.network.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import org.json.JSONException

/**
 * The server's answer at its simplest: Code (0 means success) and Message. Entities of a page
 * extend it with their own fields.
 */
open class BaseEntity : Serializable {
    @JSONField(name = "Code")
    var code: Int = 0

    @JSONField(name = "Message")
    var message: String = ""

    /** Tag of a rebate answer (getFanLiInfo): the mark the applicant quotes. */
    @JSONField(name = "Tag")
    var tag: String = ""

    /** Whether a rebate application must name the role id (getFanLiInfo's NeedId). */
    @JSONField(name = "NeedId")
    var isNeedId: Boolean = false

    /** Gold and experience a claimed task reward brought (MyTask.aspx ReceiveAward). */
    @JSONField(name = "RewardGold")
    var rewardGold: String = ""

    @JSONField(name = "RewardExp")
    var rewardExp: String = ""

    /** The platform account a bindSdkUser answer links: its user id and token. */
    @JSONField(name = "SdkUserId")
    var sdkUserId: Long = 0

    @JSONField(name = "SdkUserToken")
    var sdkUserToken: String = ""

    /** AppId of a mission's Param: the game a mission opens. Open for the trade entities' own appId. */
    @JSONField(name = "AppId")
    open var appId: Long = 0

    /** 支付宝下单参数（支付下单的回答带回） */
    @JSONField(name = "AlipayParameter")
    open var alipayParameter: String = ""

    @JvmField
    @JSONField(name = "PageIndex")
    var pageIndex: Int = 1

    @JvmField
    @JSONField(name = "PageSize")
    var pageSize: Int = 0

    // Callers read the page both as properties and through these getters.
    fun getPageIndex() = pageIndex

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getPageSize() = pageSize

    /**
     * Reads Code, Message and the page from the answer's JSON and hands its Data to parseEntity.
     * A null or unparsable answer leaves code -1 and an empty message.
     */
    fun parseResult(json: String?) {
        val obj = try {
            JSON.parseObject(json)
        } catch (e: Exception) {
            null
        }
        code = obj?.getInteger("Code") ?: -1
        message = obj?.getString("Message") ?: ""
        tag = obj?.getString("Tag") ?: ""
        isNeedId = obj?.getBooleanValue("NeedId") ?: false
        rewardGold = obj?.getString("RewardGold") ?: ""
        rewardExp = obj?.getString("RewardExp") ?: ""
        sdkUserId = obj?.getLongValue("SdkUserId") ?: 0
        sdkUserToken = obj?.getString("SdkUserToken") ?: ""
        alipayParameter = obj?.getString("AlipayParameter") ?: ""
        pageIndex = obj?.getInteger("PageIndex") ?: pageIndex
        pageSize = obj?.getInteger("PageSize") ?: pageSize
        obj?.getString("Data")?.let { parseEntity(it) }
    }

    /** Fills the entity's own fields from the answer's Data; the base has none. */
    @Throws(JSONException::class)
    open fun parseEntity(string: String?) {
    }
}
