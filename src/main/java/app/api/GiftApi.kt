/*
 * Builds the two paged gift requests: the public gift list with an optional search, and the MyGift
 * list. Each is a form POST that calls noEncrypt() and returns an Await parsed by a
 * BasePagerWithDataParser subclass.
 */
package app.api

import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.data.model.AppModel
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 礼包相关 API 接口
 * 包括礼包列表、我的礼包列表获取等功能
 */
object GiftApi {

    /**
     * 礼包列表回调解析器
     */
    class GiftListCallback : BasePagerWithDataParser<AppModel>()

    /**
     * 获取礼包列表
     * 分页获取礼包列表
     * @param page 页码
     * @param key 搜索关键词（可选）
     */
    fun getGiftList(page: Int, key: String?): Await<BasePagerWithDataEntity<AppModel>> {
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlInfo/GiftList.aspx")
            .noEncrypt()
            .add("Page", page)
        /**
         * Key is sent only for non-blank text, so a null or blank key posts only Page.
         */
        if (!key.isNullOrBlank()) {
            request.add("Key", key)
        }
        return request.toParser(GiftListCallback())
    }

    /**
     * 我的礼包回调解析器
     */
    class MyGiftCallback : BasePagerWithDataParser<GiftEntity>()

    /**
     * 获取我的礼包列表
     * @param page 页码
     */
    fun getMyGifts(page: Int): Await<BasePagerWithDataEntity<GiftEntity>> {
        /**
         * Posts to a user path with only Page. The result items are GiftEntity rather than
         * AppModel.
         */
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlUser/MyGift.aspx")
            .noEncrypt()
            .add("Page", page)
        return request.toParser(MyGiftCallback())
    }
}
