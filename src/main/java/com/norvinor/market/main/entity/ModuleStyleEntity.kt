/*
 * A data model for one page module, filled by fastjson from keys such as "Style", "Data" and
 * "Sign". The list adapter uses the mapped style as the row type. The module's payload is kept
 * untyped in dataJsonObject. Each typed list getter turns that payload back into text and parses
 * it into a new list on every read, so callers must use the getter that fits the module's style.
 * Reading miniGameNum can also fill miniGameIdList, so read it before using that list.
 * miniGameEntityList is set from outside, and miniGameDataList copies it.
 */
package com.norvinor.market.main.entity

import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.bt.entity.TradeEntity
import com.norvinor.market.data.entity.ArticleEntity
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.data.entity.CommentWallEntity
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.data.entity.GiftEntity
import com.norvinor.market.data.entity.MiniGameEntity
import com.norvinor.market.data.entity.NewRankClassifyDataListEntity
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.data.entity.UserInfoForSharingEntity
import com.norvinor.market.data.entity.VoucherEntity
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.data.entity.user.SearchUserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @property isEdit 模块编辑模式
 * @property data 默认数据
 * @property editTypeName 无独立样式编辑模块名字
 * @property dataAlbum 专辑数据
 * @property dataArticle 资讯数据
 * @property dataCommentWall 评论墙数据
 * @property dataCompany 关注厂商数据
 * @property dataSharing 分享数据
 * @property dataSharingFollowedUser 分享已关注用户编辑数据
 * @property dataTopic 话题数据
 * @property dataUser 用户数据
 * @property diyMenu 自定义菜单数据
 * @property emuGameData 模拟器游戏数据
 * @property moreIcon 分类菜单专属更多图标
 * @property moreFirstCount 更多按钮前显示数量
 * @property moreMaxCount 更多按钮最大数量
 * @property giftList 礼包数据
 * @property tradeList 交易数据
 * @property voucherList 代金券数据
 * @property rankData 排行榜数据
 * @property weeklyGameData 每周一游数据
 */
class ModuleStyleEntity: BaseJsonEntity(), MultiItemEntity, Cloneable {
    /**
     * 模块样式，非标准样式按文案提示映射为本地福利样式
     */
    @JSONField(name = "Style")
    var style = 0
        get() {
            // Only the nonstandard style id is remapped, and the sign text picks the local welfare
            // layout. For example, raw style nonstandard with sign "爱心" returns the balance
            // welfare id. A null sign or any other text falls to else and keeps the nonstandard
            // id.
            if(field == ModuleDataTypeEnum.MODULE_TYPE_NONSTANDARD.typeId){
                return when(sign){
                    "月卡" -> ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MONTH_CARD.typeId
                    "爱心"-> ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_BALANCE.typeId
                    "通用代金券" -> ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_VOUCHER.typeId
                    "福利菜单" -> ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MENU.typeId
                    else -> field
                }
            }
            // Every style other than the nonstandard id is returned exactly as parsed.
            return field
        }

    /**
     * Parsed from "Sort". In this class it is only used by toString.
     */
    @JSONField(name = "Sort")
    var sort = 0

    /**
     * Whichever of these keys is in the response fills this one property, so menus, albums, rank
     * data and other payloads all land here. It is typed as generic JSON, and every list getter
     * below reads from it.
     */
    @JSONField(name = "Data", alternateNames = ["Data", "DiyMenu", "UI", "TagMenu", "EmuGameData", "DataAlbum", "DataCommentWall", "DataArticle", "DataTopic", "DataUser", "RankData"])
    var dataJsonObject: JSON? = null
    /**
     * 模块标题
     */
    @JSONField(name = "Title")
    var title:String? = ""
    /**
     * 模块副标题
     */
    @JSONField(name = "Title2")
    var subtitle:String? = ""
    /**
     * 模块按钮
     */
    @JSONField(name = "Button")
    var button: ModuleStyleButtonEntity? = null

    /**
     * 模块位置的分割
     */
    @JSONField(name = "Splitters")
    var splitters = 0
    /**
     * 图片连接
     */
    @JSONField(name = "Cover")
    var cover:String? = ""
    /**
     * 模块LOGO
     */
    @JSONField(name = "Logo")
    var logo:String? = ""

    /**
     * 金额
     */
    @JSONField(name = "Money")
    var money = 0
    /**
     * 文案提示
     */
    @JSONField(name = "Sign")
    var sign:String? = ""
    /**
     * 剩余时间
     */
    @JSONField(name = "SurplusDate")
    var surplusDate = 0
    /**
     * 说明
     */
    @JSONField(name = "Explain")
    var explain:String? = ""
    /**
     * 跳转类型
     */
    @JSONField(name = "JumpType")
    var jumpType = 0
    /**
     * 需要判断的行为
     */
    @JSONField(name = "Action")
    var action:String? = ""

    /**
     * 更多的LOGO图片
     */
    @JSONField(name = "MoreIcon")
    var moreIcon: String? = ""

    /**
     * 需要进来后需要编辑
     */
    @JSONField(name = "isEdit")
    var isEdit = false

    /**
     * Defaults to 5 when the response has no "MoreFirstCount" key.
     */
    @JSONField(name = "MoreFirstCount")
    var moreFirstCount = 5

    /**
     * Defaults to 15 when the response has no "MoreMaxCount" key.
     */
    @JSONField(name = "MoreMaxCount")
    var moreMaxCount = 15

    /**
     * Kept as a raw JSON object and never parsed into a type here.
     */
    @JSONField(name = "ParamJson")
    var paramJsonObject: JSONObject? = null

    @JSONField(name = "Night_Cover")
    var nightCover: String? = ""

    /**
     * Non-null with an empty default, unlike the nullable strings above.
     */
    @JSONField(name = "Account")
    var account = ""

    /**
     * A blank name falls back to the mapped style as text. For example, an empty name with mapped
     * style 12 gives "12". Because the nonstandard mapping runs first, welfare modules get their
     * local id, not the raw one.
     */
    @JSONField(name = "EditName")
    var editTypeName= ""
        get() = field.ifEmpty { style.toString() }

    /**
     * Returns the mapped style, so a nonstandard module with a known sign is drawn with its
     * welfare layout.
     */
    override fun getItemType(): Int {
        return style
    }

    /**
     * Serialises the payload and parses it as a list of AppModel. A null payload or a null parse
     * result gives an empty list. The list is new on each read, so changes to it are not written
     * back to the payload.
     */
    val data: List<AppModel>
        get() {
            val items = ArrayList<AppModel>()
            // The safe calls make a missing "Data" key yield an empty list instead of failing.
            dataJsonObject?.toJSONString()?.let {
                val models: List<AppModel>? = JsonUtils.fromJsonList<AppModel>(it, AppModel::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }

            return items
        }

    /**
     * Same steps as data, but typed as ThematicEntity. Every getter parses the same payload, so
     * only the one that fits the module's style gives meaningful items.
     */
    val dataAlbum: List<ThematicEntity>
        get() {
            val items = ArrayList<ThematicEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<ThematicEntity>? = JsonUtils.fromJsonList<ThematicEntity>(it, ThematicEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses the shared payload as articles. It returns empty when the payload is absent or the
     * parse gives null.
     */
    val dataArticle: List<ArticleEntity>
        get() {
            val items = ArrayList<ArticleEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<ArticleEntity>? = JsonUtils.fromJsonList<ArticleEntity>(it, ArticleEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses the shared payload as comment-wall entries, with the same null handling.
     */
    val dataCommentWall: List<CommentWallEntity>
        get() {
            val items = ArrayList<CommentWallEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<CommentWallEntity>? = JsonUtils.fromJsonList<CommentWallEntity>(it, CommentWallEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses the shared payload as companies, with the same null handling.
     */
    val dataCompany: List<CompanyEntity>
        get() {
            val items = ArrayList<CompanyEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<CompanyEntity>? = JsonUtils.fromJsonList<CompanyEntity>(it, CompanyEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses the shared payload as sharing entries.
     */
    val dataSharing: List<SharingEntity>
        get() {
            val items = ArrayList<SharingEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<SharingEntity>? = JsonUtils.fromJsonList<SharingEntity>(it, SharingEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses the same payload as users for the sharing edit view.
     */
    val dataSharingFollowedUser: List<UserInfoForSharingEntity>
        get() {
            val items = ArrayList<UserInfoForSharingEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<UserInfoForSharingEntity>? = JsonUtils.fromJsonList<UserInfoForSharingEntity>(it, UserInfoForSharingEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses the payload as topics. The element type is the nested TopicEntity, not
     * TopicListEntity.
     */
    val dataTopic: List<TopicListEntity.TopicEntity>
        get() {
            val items = ArrayList<TopicListEntity.TopicEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<TopicListEntity.TopicEntity>? = JsonUtils.fromJsonList<TopicListEntity.TopicEntity>(it, TopicListEntity.TopicEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses the payload as users found by search.
     */
    val dataUser: List<SearchUserEntity>
        get() {
            val items = ArrayList<SearchUserEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<SearchUserEntity>? = JsonUtils.fromJsonList<SearchUserEntity>(it, SearchUserEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Unlike the plain getters, this one changes each parsed menu item before returning it. It
     * also skips the loop when the list is empty.
     */
    val diyMenu: List<ChannelItem>
        get() {
            val items = mutableListOf<ChannelItem>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<ChannelItem>? = JsonUtils.fromJsonList<ChannelItem>(it, ChannelItem::class.java)
                if(!models.isNullOrEmpty()){
                    val appModels: MutableList<ChannelItem> = ArrayList<ChannelItem>()
                    for (model in models) {
                        // Every item gets the module's own moreIcon with a "menu" signature,
                        // replacing any icon the item carried.
                        model.moreIcon = GlideUtils.appendSignature(moreIcon, "menu")
                        // The item's own icon is also re-signed with "menu". This is repeated on
                        // each read, but each read starts from freshly parsed items, so signatures
                        // do not pile up.
                        model.icon = GlideUtils.appendSignature(model.icon, "menu")
                        appModels.add(model)
                    }
                    items.addAll(appModels)
                }
            }
            return items
        }

    /**
     * Parses the payload as AppModel like data, but marks every item before returning it.
     */
    val emuGameData: List<AppModel>
        get() {
            val items = ArrayList<AppModel>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<AppModel>? = JsonUtils.fromJsonList<AppModel>(it, AppModel::class.java)
                if (models != null) {
                    for (model in models) {
                        // Sets platformDefault to 2 on each emulator item. The data getter leaves
                        // this field as parsed.
                        model.platformDefault = 2
                        items.add(model)
                    }
                }
            }
            return items
        }

    /**
     * Typed as MutableList, but it is still a new copy, so added gifts do not reach the payload.
     */
    val giftList: MutableList<GiftEntity>
        get() {
            val items: MutableList<GiftEntity> = ArrayList<GiftEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: MutableList<GiftEntity>? = JsonUtils.fromJsonList<GiftEntity>(it, GiftEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Uses the fully qualified TradeEntity, which is the same class as the import. It returns an
     * empty list on a null payload or parse.
     */
    val tradeList: MutableList<com.norvinor.market.bt.entity.TradeEntity>
        get() {
            val items: MutableList<com.norvinor.market.bt.entity.TradeEntity> =
                ArrayList<com.norvinor.market.bt.entity.TradeEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: MutableList<com.norvinor.market.bt.entity.TradeEntity>? =
                    JsonUtils.fromJsonList<com.norvinor.market.bt.entity.TradeEntity>(
                        it,
                        com.norvinor.market.bt.entity.TradeEntity::class.java
                    )
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses vouchers from the shared payload. An absent payload gives an empty list.
     */
    val voucherList: MutableList<VoucherEntity>
        get() {
            val items: MutableList<VoucherEntity> = ArrayList<VoucherEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: MutableList<VoucherEntity>? = JsonUtils.fromJsonList<VoucherEntity>(
                    it,
                    VoucherEntity::class.java
                )
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses rank classification lists, which can arrive under the "RankData" alternate key.
     */
    val rankData: List<NewRankClassifyDataListEntity>
        get() {
            val items = ArrayList<NewRankClassifyDataListEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<NewRankClassifyDataListEntity>? = JsonUtils.fromJsonList<NewRankClassifyDataListEntity>(it, NewRankClassifyDataListEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Parses weekly game picks from the shared payload.
     */
    val weeklyGameData: List<WeeklyGameRecommendEntity>
        get() {
            val items = ArrayList<WeeklyGameRecommendEntity>()
            dataJsonObject?.toJSONString()?.let {
                val models: List<WeeklyGameRecommendEntity>? = JsonUtils.fromJsonList<WeeklyGameRecommendEntity>(it, WeeklyGameRecommendEntity::class.java)
                if (models != null) {
                    items.addAll(models)
                }
            }
            return items
        }

    /**
     * Set only by the miniGameNum getter, and only when the first item has no numeric GameNum.
     * Otherwise it keeps its last value.
     */
    var miniGameIdList: List<Long>? = null
    /**
     * Never assigned in this class, so it stays null until a caller sets it.
     */
    var miniGameEntityList: List<MiniGameEntity>? = null

    /**
     * 优先取首项的GameNum，否则收集各项GameId并返回其数量
     */
    val miniGameNum: Int
        get() {
            // The payload is read as a JSON array. Only the first element is checked for GameNum.
            dataJsonObject?.toJSONString()?.let {
                JSON.parseArray(it)?.let { array ->
                    if (array.size > 0) {
                        val obj = array.getJSONObject(0)
                        // GameNum is read as a string and converted, so both 8 and "8" work. A
                        // missing or non-numeric value falls through to counting game ids.
                        val gameNum = obj?.getString("GameNum")?.toIntOrNull()
                        if (gameNum != null) {
                            return gameNum
                        } else {
                            // For example, [{"GameId":3},{"GameId":"x"},{"GameId":5}] stores [3,
                            // 5] and returns 2. Entries without a numeric GameId are dropped.
                            val gameIdList = ArrayList<Long>()
                            for (i in 0 until array.size) {
                                val gameId = array.getJSONObject(i)?.getString("GameId")?.toLongOrNull()
                                if(gameId!=null){
                                    gameIdList.add(gameId)
                                }
                            }
                            miniGameIdList = gameIdList
                            return gameIdList.size
                        }

                    }
                }
            }
            // Returned for a null payload or an empty array, and miniGameIdList is left unchanged.
            return 0
        }

    /**
     * Copies miniGameEntityList into a new list. A null source gives an empty list, so callers
     * never get null.
     */
    val miniGameDataList: List<MiniGameEntity>
        get() {
            val dataList = mutableListOf<MiniGameEntity>()
            miniGameEntityList?.let {
                for (item in it) {
                    dataList.add(item)
                }
            }
            return dataList
        }


    var coverJsonObject: JSON? =null

    /**
     * Made public so callers can copy a module. The cast is needed because super.clone returns
     * Any.
     */
    public override fun clone(): ModuleStyleEntity {
        return super.clone() as ModuleStyleEntity
    }

    /**
     * Leaves out style, isEdit, nightCover, account and editTypeName. It does not call the list
     * getters, so no payload parsing happens here.
     */
    override fun toString(): String {
        return "ModuleStyleEntity(sort=$sort, dataJsonObject=$dataJsonObject, title=$title, subtitle=$subtitle, button=$button, splitters=$splitters, cover=$cover, logo=$logo, money=$money, sign=$sign, surplusDate=$surplusDate, explain=$explain, jumpType=$jumpType, action=$action, moreIcon=$moreIcon, moreFirstCount=$moreFirstCount, moreMaxCount=$moreMaxCount, paramJsonObject=$paramJsonObject, miniGameIdList=$miniGameIdList, miniGameEntityList=$miniGameEntityList, coverJsonObject=$coverJsonObject) ${super.toString()}"
    }
}
