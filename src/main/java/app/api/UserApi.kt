/*
 * Builds deferred requests for user accounts, follow and visit lists, VIP orders and settings, and
 * login flows. Each method starts a form request with EncryptRequests.postEncryptForm. The target
 * is either a literal path or a base address from ApiConfig, ApiUploadUrls, ApiUrls or ApiVipUrls,
 * where an Act field names the operation. The method then adds form fields and binds one of the
 * nested parser classes with toParser. The parser's base class decides the awaited shape: a paged
 * list, a code-with-data wrapper, or the parser's own type argument. Two methods also read app
 * state at call time: the signed-in user id and a saved invite code.
 */
package app.api

import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BaseCodeWithDataParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.market.data.entity.MessageNoticeNumEntity
import com.norvinor.market.data.entity.VIPDefaultEntity
import com.norvinor.market.data.entity.VIPGoodsOrderEntity
import com.norvinor.market.data.entity.VIPPayRecordEntity
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.data.entity.user.FollowedUserEntity
import com.norvinor.market.data.entity.user.RegisterUserEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.data.entity.user.VisitUserEntity
import com.norvinor.market.util.ClipboardInviteHelper
import config.ApiConfig
import config.ApiUploadUrls
import api.ApiUrls
import config.ApiVipUrls
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import app.activities.AppSettings

/**
 * Keeps no fields of its own, and every method builds a fresh request on each call; the returned
 * Await sends nothing until a coroutine calls await on it.
 */
object UserApi {

    /**
     * qq授权进入解析器
     */
    class BindQQAccountParser : BaseCodeParser<BaseCodeWithDataEntity<UserEntity>>()

    /**
     * 获取"我的关注"列表解析器
     */
    class MyFollowListParser : BasePagerWithDataParser<FollowedUserEntity>()

    /**
     * 获取用户"关注"列表解析器
     */
    class UserFollowListParser : BasePagerWithDataParser<FollowedUserEntity>()

    /**
     * 获取好友列表解析器
     */
    class FriendsListParser : BaseCodeWithDataParser<List<BaseUserEntity>>()

    /**
     * 获取支付日志列表解析器
     */
    class AllOrderLogParser : BasePagerWithDataParser<VIPPayRecordEntity>()

    /**
     * 获取打招呼关注列表解析器
     */
    class HelloFollowListParser : BasePagerWithDataParser<FollowedUserEntity>()

    /**
     * 获取用户信息解析器
     */
    class UserInfoParser : BaseCodeWithDataParser<UserEntity>()

    /**
     * 获取提醒信息解析器
     */
    class RemindInfoParser : BaseCodeParser<MessageNoticeNumEntity>()

    /**
     * 获取签到状态解析器
     */
    class SignInStatusParser : BaseCodeParser<BaseCodeEntity>()

    /**
     * 获取VIP信息解析器
     */
    class VipInfoParser : BaseCodeParser<VIPDefaultEntity>()

    /**
     * 获取VIP商品订单解析器
     */
    class VipGoodsOrdersParser : BaseCodeWithDataParser<VIPGoodsOrderEntity>()

    /**
     * 获取VIP支付订单解析器
     */
    class VipPayOrdersParser : BasePagerWithDataParser<VIPPayRecordEntity>()

    /**
     * 获取用户访问列表解析器
     */
    class UserVisitListParser : BasePagerWithDataParser<VisitUserEntity>()

    /**
     * 获取微信Ticket解析器
     */
    class WxTicketParser : BaseCodeParser<BaseCodeEntity>()

    /**
     * 登录解析器
     */
    class LoginParser : BaseCodeParser<BaseCodeWithDataEntity<UserEntity>>()

    /**
     * 注册海外账号解析器
     */
    class RegisterAbroadAccountParser : BaseCodeParser<BaseCodeEntity>()

    /** 短信登录解析器 */
    class LoginBySmsParser : BaseCodeWithDataParser<RegisterUserEntity>()

    /** 姓名验证解析器 */
    class FullNameVerifyParser : BaseCodeParser<BaseCodeEntity>()

    /** 审核姓名解析器 */
    class AuditFullNameParser : BaseCodeParser<BaseCodeEntity>()

    /** 每日登录解析器 */
    class DailyLoginParser : BaseCodeParser<BaseCodeEntity>()

    /** 设置广告VIP解析器 */
    class SetAdVipParser : BaseCodeParser<BaseCodeEntity>()

    /** 设置地址VIP解析器 */
    class SetAddressVipParser : BaseCodeParser<BaseCodeEntity>()

    /** 设置市场标签VIP解析器 */
    class SetMarketTabVipParser : BaseCodeParser<BaseCodeEntity>()

    /** 短信登录解析器 */
    class SmsLoginParser : BaseCodeParser<BaseCodeEntity>()



    /**
     * QQ授权进入
     */
    fun bindQQAccount(userName: String, password: String, qqOpenId: String?, wxOpenId: String?,
                      wxUnionId: String?, nickName: String?, city: String?, avatar: String?): Await<BaseCodeWithDataEntity<UserEntity>> {
        // Uses the ApiUploadUrls base with Act bindQQAccount; user name and password are always
        // sent, unlike the profile fields added below.
        val request = EncryptRequests.postEncryptForm(ApiUploadUrls.getUrl())
                .add("Act", "bindQQAccount")
                .add("UserName", userName)
                .add("PassWord", password)

        // Each optional field is added only when non-null, so a null leaves the key out entirely
        // while an empty string is still sent; for example qqOpenId = null and wxOpenId = "w1"
        // send WxOpenId plus the three fixed fields.
        if (qqOpenId != null) request.add("OpenId", qqOpenId)
        if (wxOpenId != null) request.add("WxOpenId", wxOpenId)
        if (wxUnionId != null) request.add("WxUnionId", wxUnionId)
        if (nickName != null) request.add("NickName", nickName)
        if (city != null) request.add("City", city)
        if (avatar != null) request.add("Avatar", avatar)

        // BaseCodeParser gets the whole BaseCodeWithDataEntity as its type argument, so the Await
        // yields that wrapper with the UserEntity inside, the same shape login returns.
        return request.toParser(BindQQAccountParser())
    }

    /**
     * 获取我的关注列表
     */
    fun getMyFollowList(pageIndex: Int, userId: Long): Await<BasePagerWithDataEntity<FollowedUserEntity>> {
        // Same path as getUserFollowList and getHelloFollowList; here the id goes under myUserId,
        // which is the only difference in the request from getUserFollowList.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/FollowList.aspx")
            .add("Page", pageIndex)
            .add("myUserId", userId)
        return request.toParser(MyFollowListParser())
    }

    /**
     * 获取用户关注列表
     */
    fun getUserFollowList(pageIndex: Int, userId: Long): Await<BasePagerWithDataEntity<FollowedUserEntity>> {
        // Identical to getMyFollowList except that the id is sent under toUserId instead of
        // myUserId.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/FollowList.aspx")
            .add("Page", pageIndex)
            .add("toUserId", userId)
        // UserFollowListParser has the same base and type argument as MyFollowListParser, so both
        // calls produce results of the same shape.
        return request.toParser(UserFollowListParser())
    }

    /**
     * 获取好友列表
     */
    fun getFriendsList(): Await<BaseCodeWithDataEntity<List<BaseUserEntity>>> {
        // Adds no form fields; the result is a code-with-data wrapper around a plain list of
        // BaseUserEntity, not a paged result, so there is no Page argument.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlMessage/FriendsList.aspx")
        return request.toParser(FriendsListParser())
    }

    /**
     * 获取支付日志列表
     */
    fun getAllOrderLog(pageIndex: Int): Await<BasePagerWithDataEntity<VIPPayRecordEntity>> {
        // Unlike the other paged calls, this one targets a full absolute address and always sends
        // a fixed TypeId value alongside Page.
        val request = EncryptRequests.postEncryptForm("https://sdkmarket.example/AllOrderLog.aspx")
            .add("Page", pageIndex)
            .add("TypeId", "6")
        return request.toParser(AllOrderLogParser())
    }

    /**
     * 获取打招呼关注列表
     */
    fun getHelloFollowList(pageIndex: Int): Await<BasePagerWithDataEntity<FollowedUserEntity>> {
        // Act Hello sets this request apart from the other FollowList calls; the user id is read
        // from AppSettings.getUserId() when the method runs, not when the Await is awaited.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/FollowList.aspx")
            .add("Act", "Hello")
            .add("Page", pageIndex)
            .add("myUserId", AppSettings.getUserId())
        return request.toParser(HelloFollowListParser())
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Await<BaseCodeWithDataEntity<UserEntity>> {
        // Takes no arguments and adds no fields; the parsed result wraps a UserEntity in a
        // code-with-data entity.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/UserInfo.aspx")
        return request.toParser(UserInfoParser())
    }

    /**
     * 获取提醒信息
     */
    fun getRemindInfo(): Await<MessageNoticeNumEntity> {
        // RemindInfoParser extends BaseCodeParser with MessageNoticeNumEntity as its type
        // argument, so the Await yields that entity directly rather than a wrapper.
        val request = EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "getRemindInfo")
        return request.toParser(RemindInfoParser())
    }

    /**
     * 获取签到状态
     */
    fun getSignInStatus(): Await<BaseCodeEntity> {
        // Uses the same ApiConfig base as getRemindInfo but a different Act; the result is the
        // bare BaseCodeEntity.
        val request = EncryptRequests.postEncryptForm(ApiConfig.getUrl())
            .add("Act", "getSignInStatus")
        return request.toParser(SignInStatusParser())
    }

    /**
     * 获取VIP信息
     */
    fun getVipInfo(): Await<VIPDefaultEntity> {
        // Uses a literal path with no fields; the result type equals the parser's type argument,
        // VIPDefaultEntity.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlVIP/VIPInfo.aspx")
        return request.toParser(VipInfoParser())
    }

    /**
     * 获取VIP商品订单
     */
    fun getVipGoodsOrders(): Await<BaseCodeWithDataEntity<VIPGoodsOrderEntity>> {
        // Act is sent even on this dedicated path; the result wraps a single VIPGoodsOrderEntity,
        // not a list.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlVIP/Get.aspx")
            .add("Act", "getVipGoodsOrders")
        return request.toParser(VipGoodsOrdersParser())
    }

    /**
     * 获取VIP支付订单
     */
    fun getVipPayOrders(pageIndex: Int): Await<BasePagerWithDataEntity<VIPPayRecordEntity>> {
        // Paged like getAllOrderLog and with the same record type, but on a relative path and
        // without TypeId.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlVIP/PayOrders.aspx")
            .add("Page", pageIndex)
        return request.toParser(VipPayOrdersParser())
    }

    /**
     * 获取用户访问列表
     */
    fun getUserVisitList(pageIndex: Int, userId: Long): Await<BasePagerWithDataEntity<VisitUserEntity>> {
        // Sends only Page and toUserId, the same keys getUserFollowList uses, but on a different
        // path.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/UserVisitList.aspx")
            .add("Page", pageIndex)
            .add("toUserId", userId)
        return request.toParser(UserVisitListParser())
    }

    /**
     * 获取微信Ticket
     */
    fun getWxTicket(): Await<BaseCodeEntity> {
        // Uses the ApiUrls base, as do the registration, SMS and name-verification calls below,
        // with Act selecting getWxTicket.
        val request = EncryptRequests.postEncryptForm(ApiUrls.getUrl())
            .add("Act", "getWxTicket")
        return request.toParser(WxTicketParser())
    }

    /**
     * 登录
     */
    fun login(qqOpenId: String?, wxOpenId: String?, wxUnionId: String?, nickName: String?,
              city: String?, avatar: String?): Await<BaseCodeWithDataEntity<UserEntity>> {
        // No field is fixed here, so with all six arguments null the request carries no form data;
        // each non-null value goes under the same key bindQQAccount uses.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/Login.aspx")
        if (qqOpenId != null) request.add("OpenId", qqOpenId)
        if (wxOpenId != null) request.add("WxOpenId", wxOpenId)
        if (wxUnionId != null) request.add("WxUnionId", wxUnionId)
        if (nickName != null) request.add("NickName", nickName)
        if (city != null) request.add("City", city)
        if (avatar != null) request.add("Avatar", avatar)
        return request.toParser(LoginParser())
    }

    /**
     * 注册海外账号
     */
    fun registerAbroadAccount(username: String, password: String, serverPath: String): Await<BaseCodeEntity> {
        // serverPath goes out under Img, the same key auditFullName uses for its image path.
        val request = EncryptRequests.postEncryptForm(ApiUrls.getUrl())
            .add("Act", "RegisterAbroadAccount")
            .add("UserName", username)
            .add("PassWord", password)
            .add("Img", serverPath)
        return request.toParser(RegisterAbroadAccountParser())
    }

    /** 短信登录 */
    fun loginBySms(phoneNum: String, smsCode: String): Await<BaseCodeWithDataEntity<RegisterUserEntity>> {
        val request = EncryptRequests.postEncryptForm(ApiUrls.getUrl())
            .add("Act", "LoginBySms")
            .add("PhoneNumber", phoneNum)
            .add("SmsCode", smsCode)
        // 附带已保存的邀请码
        ClipboardInviteHelper.getSavedInviteCode()?.let { request.add("InviteCode", it) }
        // The result wraps a RegisterUserEntity, unlike login and bindQQAccount, which yield a
        // UserEntity; InviteCode is present only when getSavedInviteCode returned non-null.
        return request.toParser(LoginBySmsParser())
    }

    /** 姓名验证 */
    fun verifyFullName(name: String, idNumber: String): Await<BaseCodeEntity> {
        // The name is sent as FullName and idNumber under the key idCard; no image is sent, unlike
        // auditFullName.
        val request = EncryptRequests.postEncryptForm(ApiUrls.getUrl())
            .add("Act", "FullNameVerify")
            .add("FullName", name)
            .add("idCard", idNumber)
        return request.toParser(FullNameVerifyParser())
    }

    /** 审核姓名 */
    fun auditFullName(name: String, idNumber: String, serverPath: String): Await<BaseCodeEntity> {
        // Sends the same two fields as verifyFullName plus serverPath as Img, under Act
        // AuditFullName.
        val request = EncryptRequests.postEncryptForm(ApiUrls.getUrl())
            .add("Act", "AuditFullName")
            .add("FullName", name)
            .add("idCard", idNumber)
            .add("Img", serverPath)
        return request.toParser(AuditFullNameParser())
    }

    /** 每日登录 */
    fun dailyLogin(): Await<BaseCodeEntity> {
        // Takes no arguments, so repeated calls send identical requests to the MyTask path with
        // Act DailyLogin.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlUser/MyTask.aspx")
            .add("Act", "DailyLogin")
        return request.toParser(DailyLoginParser())
    }

    /** 设置广告VIP */
    fun setAdVip(config: String): Await<BaseCodeEntity> {
        // The three VIP setters share the ApiVipUrls base and differ only by Act and their fields;
        // config is sent unchanged under Ad_Config.
        val request = EncryptRequests.postEncryptForm(ApiVipUrls.getUrl())
            .add("Act", "setAd_VIP")
            .add("Ad_Config", config)
        return request.toParser(SetAdVipParser())
    }

    /** 设置地址VIP */
    fun setAddressVip(orderId: String, addressInfo: String): Await<BaseCodeEntity> {
        // orderId is sent under Id and addressInfo under CustomMemo.
        val request = EncryptRequests.postEncryptForm(ApiVipUrls.getUrl())
            .add("Act", "setAddress_VIP")
            .add("Id", orderId)
            .add("CustomMemo", addressInfo)
        return request.toParser(SetAddressVipParser())
    }

    /** 设置市场标签VIP */
    fun setMarketTabVip(sortedTabParams: String): Await<BaseCodeEntity> {
        // No sorting happens here; the string is sent as given under MarketTab.
        val request = EncryptRequests.postEncryptForm(ApiVipUrls.getUrl())
            .add("Act", "setMarketTab_VIP")
            .add("MarketTab", sortedTabParams)
        return request.toParser(SetMarketTabVipParser())
    }

    /** 短信登录 */
    fun smsLogin(phone: String): Await<BaseCodeEntity> {
        // Sends only PhoneNumber under Act SmsLogin; loginBySms sends the same key together with
        // SmsCode.
        val request = EncryptRequests.postEncryptForm(ApiUrls.getUrl())
            .add("Act", "SmsLogin")
            .add("PhoneNumber", phone)
        return request.toParser(SmsLoginParser())
    }

}
