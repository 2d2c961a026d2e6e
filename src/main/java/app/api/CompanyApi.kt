package app.api

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.data.entity.CompanyEntity
import config.HttpConfig
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 厂商与分类标签接口
 */
object CompanyApi {

    /** The tag groups of a type, each with its "Tags", and the icon of the "我的" group. */
    class TypeTagEntity : BaseCodeEntity() {
        @JSONField(name = "MineIcon")
        var iconOfMinePath: String? = null

        @JSONField(name = "Data")
        var data: JSON? = null
    }

    class CompanyListParser : BasePagerWithDataParser<CompanyEntity>()

    class TypeTagParser : BaseCodeParser<TypeTagEntity>()

    class CompanyTagsParser : BaseCodeParser<BaseCodeWithDataEntity<List<String>>>()

    class FollowParser : BaseCodeParser<BaseCodeEntity>()

    fun loadCompanies(page: Int): Await<BasePagerWithDataEntity<CompanyEntity>> {
        return EncryptRequests.postEncryptForm("gameHomeUrlInfo/CpList.aspx")
            .add("Page", page)
            .toParser(CompanyListParser())
    }

    /**
     * type 0 follows the company, any other value cancels; fType 2 is the company kind, as in
     * FavoriteDao.
     */
    fun setCompanyFollow(type: Int, companyId: Long): Await<BaseCodeEntity> {
        return EncryptRequests.postEncryptForm(HttpConfig.getUrl())
            .add("Act", if (type == 0) "AddFollow" else "CancelFollow")
            .add("fType", 2)
            .add("AppId", companyId)
            .toParser(FollowParser())
    }

    /**
     * @param type "App" or "Emu"
     * @param platform 1 for games, 2 for emulator games
     */
    fun loadTypeTag(type: String, platform: Int): Await<TypeTagEntity> {
        return EncryptRequests.postEncryptForm("gameHomeUrlApp/tag.aspx")
            .add("Type", type)
            .add("Platform", platform)
            .toParser(TypeTagParser())
    }

    /** The tag names a type's tag page shows first. */
    fun loadCompanyTags(type: String, platform: Int): Await<BaseCodeWithDataEntity<List<String>>> {
        return EncryptRequests.postEncryptForm("gameHomeUrlApp/tag.aspx")
            .add("Act", "DefaultTag")
            .add("Type", type)
            .add("Platform", platform)
            .toParser(CompanyTagsParser())
    }
}
