/*
 * Declares the Retrofit service for a trading market backend. Each method describes one HTTP call
 * and returns an RxJava Observable of ApiResponse<String>, and callers parse the string payload
 * themselves. Relative paths resolve against the base URL of whichever Retrofit instance builds
 * the proxy. A method with an @Url parameter replaces that URL entirely, taking its default from
 * the companion object or an inline literal. Many calls share Post.aspx or Get.aspx and differ
 * only in their Act value, and Kotlin computes defaults such as the user token, device serial and
 * saved invite code anew at each call.
 */
package api.market

import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.market.bt.util.DeviceIdHelper
import com.norvinor.market.util.ClipboardInviteHelper
import io.reactivex.Observable
import network.response.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Kotlin default arguments exist only for Kotlin callers, which evaluate them before the call
 * reaches Retrofit's proxy, so a Java caller must pass every argument explicitly.
 */
interface MarketApi {
    /**
     * Every property has a getter with no backing field, so each read rebuilds the string and
     * nothing here is cached or mutable.
     */
    companion object {

        val baseUrl: String
            get() = "https://trade.example/"

        val marketHandleUrl: String
            get() = "https://trade.example/Markethandle.aspx"

        /**
         * Forwards to sdkHandleUrlDefault. In this interface only checkLoginOutSide reads it,
         * while the SDK login calls read the default directly, so changing this getter redirects
         * checkLoginOutSide alone.
         */
        val sdkHandleUrl: String
            get() = this.sdkHandleUrlDefault

        val sdkHandleUrlDefault: String
            get() = "https://gateway.example/SdkHandle.aspx"

        /**
         * Plain concatenation with no separator, so the result is correct only while baseUrl ends
         * in a slash.
         */
        val customerServiceUrl: String
            get() = this.baseUrl + "kefu.aspx"
    }

    @POST
    fun uploadImgs(@Body body: RequestBody,
                   @Url url: String = "https://uploads.example/UploadImage.ashx"
    ): Observable<ApiResponse<String>>

    /**
     * For example, getMyRebateList(2) sends GET User/MyRebate.aspx?Page=2&UserId=<token>. The
     * token is read from AppSettings at the moment of each call, not when the proxy is built.
     */
    @GET("User/MyRebate.aspx")
    fun getMyRebateList(@Query("Page") page: Int,
                        @Query("UserId") userId: String  = AppSettings.getBtUserToken()
    ): Observable<ApiResponse<String>>

    /**
     * Unlike the rebate and money-log queries, UserId has no default here, so every caller
     * supplies it.
     */
    @GET("RecoveryAccount.aspx")
    fun getRecoveryAccounts(@Query("Page") page: Int,
                            @Query("UserId") userId: String
    ): Observable<ApiResponse<String>>

    @GET("User/MoneyLog.aspx")
    fun moneyList(@Query("Page") page: Int,
                  @Query("LogType") logType: Int,
                  @Query("UserId") userId: String = AppSettings.getBtUserToken()
    ): Observable<ApiResponse<String>>

    /**
     * Same path and query keys as getAccountByGameId; only the Act value separates the two
     * requests, so overriding act changes which operation is asked for.
     */
    @GET("Get.aspx")
    fun getAccountByGameIdRecycle(@Query("GameId") gameId: Int,
                                  @Query("UserId") userId: String,
                                  @Query("Act") act: String = "getAccountByGameIdhs"
    ): Observable<ApiResponse<String>>

    @GET("Get.aspx")
    fun getAccountByGameId(@Query("GameId") gameId: Int,
                           @Query("UserId") userId: String,
                           @Query("Act") act: String = "getAccountByGameId"
    ): Observable<ApiResponse<String>>

    /**
     * Same shape as getGameByUserId below; the distinct Act value is the only difference.
     */
    @GET("Get.aspx")
    fun getGameByUserIdRecycle(@Query("UserId") userId: String,
                               @Query("Act") act: String = "getGameByUserIdhs"
    ): Observable<ApiResponse<String>>

    @GET("Get.aspx")
    fun getGameByUserId(@Query("UserId") userId: String,
                        @Query("Act") act: String = "getGameByUserId"
    ): Observable<ApiResponse<String>>

    /**
     * Type is passed through as a free-form string, and nothing in this interface limits its
     * values.
     */
    @GET("User/MyVoucher.aspx")
    fun myCashCoupon(@Query("Page") page: Int,
                     @Query("Type") type: String,
                     @Query("UserId") userId: String = AppSettings.getBtUserToken()
    ): Observable<ApiResponse<String>>

    @GET("Voucher.aspx")
    fun  getVoucherCenterList(@Query("Page") page: Int,
                              @Query("Key") key: String,
                              @Query("UserId") userId: String = AppSettings.getBtUserToken()
    ): Observable<ApiResponse<String>>

    @GET("TradeAiwuDetail.aspx")
    fun getAiwuTradeDetail(@Query("TradeId") tradeId: Int): Observable<ApiResponse<String>>

    @GET("TradeDetail.aspx")
    fun getTradeDetail(@Query("TradeId") tradeId: Int,
                       @Query("UserId") userId: String
    ): Observable<ApiResponse<String>>

    @GET("TradeRecord.aspx")
    fun getTradeRecords(@Query("Page") page: Int,
                        @Query("UserId") userId: String,
                        @Query("Record") record: String
    ): Observable<ApiResponse<String>>

    @GET("TradeAiwuRecord.aspx")
    fun getAiwuTradeRecords(@Query("Page") page: Int,
                            @Query("UserId") userId: String,
                            @Query("Record") record: String
    ): Observable<ApiResponse<String>>

    /**
     * Sends only GameId and Act, with no user token.
     */
    @GET("GET.aspx")
    fun getRebateInfo(@Query("GameId") gameId: Int,
                      @Query("Act") act: String = "getFanLiInfo"
    ): Observable<ApiResponse<String>>

    @GET("User/RebateList.aspx")
    fun getRebateList(@Query("UserId") userId: String = AppSettings.getBtUserToken()
    ): Observable<ApiResponse<String>>

    /**
     * The map becomes query parameters as given, so paging, filters and sorting are entirely the
     * caller's keys. An empty map requests Trade.aspx with no query string.
     */
    @GET("Trade.aspx")
    fun queryTrades(@QueryMap map: Map<String, String>): Observable<ApiResponse<String>>

    @GET("TradeAiwu.aspx")
    fun queryAiwuTrades(@QueryMap map: Map<String, String>): Observable<ApiResponse<String>>


    /**
     * Retrofit writes form fields in parameter order, ending with Act=ReleaseTrade. Imgs is one
     * string, so several images must already be combined into it by the caller.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun releaseTrade(@Field("UserId") userId: String,
                     @Field("AccountId") accountId: Long,
                     @Field("GameId") gameId: Int,
                     @Field("Title") title: String,
                     @Field("ServerName") serverName: String,
                     @Field("Content") content: String,
                     @Field("Password") password: String,
                     @Field("Money") money: Int,
                     @Field("Imgs") imgs: String,
                     @Field("Act") act: String = "ReleaseTrade"
    ): Observable<ApiResponse<String>>

    /**
     * cancelTrade, cancelBuy and cancelBuyAiWu send identical UserId and TradeId fields and differ
     * only in Act.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun cancelTrade(@Field("UserId") userId: String,
                    @Field("TradeId") tradeId: Int,
                    @Field("Act") act: String = "CancelTrade"
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Post.aspx")
    fun cancelBuy(@Field("UserId") userId: String,
                  @Field("TradeId") tradeId: Int,
                  @Field("Act") act: String = "CancelBuy"
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Post.aspx")
    fun cancelBuyAiWu(@Field("UserId") userId: String,
                      @Field("TradeId") tradeId: Int,
                      @Field("Act") act: String = "CancelBuy_Aiwu"
    ): Observable<ApiResponse<String>>

    /**
     * Serial and OldSerial each come from a separate call to DeviceIdHelper.getDeviceId(), so they
     * match unless a caller overrides one of them. A null saved invite code becomes an empty
     * string, so InviteCode is still sent, empty, rather than left out. GameId defaults to empty
     * and SdkVersionCode to 0.
     */
    @POST
    @FormUrlEncoded
    fun postLoginNoPWD(@Field("Token") token: String,
                       @Field("GameId") gameId: String = "",
                       @Field("SdkVersionCode") sdkVersionCode: Int = 0,
                       @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                       @Field("OldSerial") oldSerial: String = DeviceIdHelper.getDeviceId(),
                       @Field("InviteCode") inviteCode: String = ClipboardInviteHelper.getSavedInviteCode() ?: "",
                       @Field("Act") act: String = "NoPassLogin",
                       @Url url: String = sdkHandleUrlDefault
    ): Observable<ApiResponse<String>>

    /**
     * The unionId argument goes out under the OpenId key, whereas wxLoginBySdk sends its
     * counterpart as WxOpenId.
     */
    @POST
    @FormUrlEncoded
    fun qqLoginBySdk(@Field("GameId") gameId: Int,
                     @Field("OpenId") unionId: String,
                     @Field("Avatar") avatar: String,
                     @Field("NickName") nickName: String,
                     @Field("SdkVersionCode") sdkVersionCode: Int,
                     @Field("Act") act: String = "LoginByQQ",
                     @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                     @Field("OldSerial") oldSerial: String = DeviceIdHelper.getDeviceId(),
                     @Url url: String = sdkHandleUrlDefault
    ): Observable<ApiResponse<String>>

    /**
     * Retrofit adds the options map to the form body alongside the fixed fields. If the map also
     * holds a key such as Act or GameId, the body carries that key twice.
     */
    @POST
    @FormUrlEncoded
    fun bindQQAccountBySdk(@Field("GameId") gameId: Int,
                           @FieldMap options:Map<String, String>,
                           @Field("SdkVersionCode") sdkVersionCode: Int,
                           @Field("Act") act: String = "bindQQAccount",
                           @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                           @Field("OldSerial") oldSerial: String = DeviceIdHelper.getDeviceId(),
                           @Url url: String = sdkHandleUrlDefault
    ): Observable<ApiResponse<String>>

    @POST
    @FormUrlEncoded
    fun wxLoginBySdk(@Field("GameId") gameId: Int,
                     @Field("WxOpenId") unionId: String,
                     @Field("Avatar") avatar: String,
                     @Field("NickName") nickName: String,
                     @Field("SdkVersionCode") sdkVersionCode: Int,
                     @Field("Act") act: String = "LoginByWeixin",
                     @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                     @Field("OldSerial") oldSerial: String = DeviceIdHelper.getDeviceId(),
                     @Url url: String = sdkHandleUrlDefault
    ): Observable<ApiResponse<String>>

    /**
     * Unlike the other SDK logins, this call sends no SdkVersionCode or OldSerial. loginBySms
     * sends the same Act to the market Post.aspx instead of the SDK handler.
     */
    @POST
    @FormUrlEncoded
    fun smsLoginBySdk(@Field("GameId") gameId: Int,
                     @Field("PhoneNumber") phoneNumber: String,
                     @Field("SmsCode") smsCode: String,
                     @Field("InviteCode") inviteCode: String = ClipboardInviteHelper.getSavedInviteCode() ?: "",
                     @Field("Act") act: String = "LoginBySms",
                     @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                     @Url url: String = sdkHandleUrlDefault
    ): Observable<ApiResponse<String>>

    /**
     * The market-side counterpart of bindQQAccountBySdk: it uses the same Act but posts to
     * marketHandleUrl and sends no GameId, version or serial fields. The second positional
     * argument is the URL, so overriding Act needs a named argument.
     */
    @POST
    @FormUrlEncoded
    fun bindQQAccount(@FieldMap options:Map<String, String>,
                      @Url url: String = marketHandleUrl,
                      @Field("Act") act: String = "bindQQAccount",
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Post.aspx")
    fun loginBySms(@Field("PhoneNumber") userName: String,
                   @Field("SmsCode") smsCode: String,
                   @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                   @Field("InviteCode") inviteCode: String = ClipboardInviteHelper.getSavedInviteCode() ?: "",
                   @Field("Act") act: String = "LoginBySms"
    ): Observable<ApiResponse<String>>

    /**
     * Requests the SMS code that loginBySms later submits. Both calls default Serial to the
     * current device id.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun sendSmsLoginCode(@Field("PhoneNumber") userName: String,
                         @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                         @Field("Act") act: String = "SmsLogin"
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Post.aspx")
    fun followTrade(@Field("UserId") userId: String,
                    @Field("TradeId") tradeId: Int,
                    @Field("Act") act: String = "FollowTrade"
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Post.aspx")
    fun cancelFollowTrade(@Field("UserId") userId: String,
                          @Field("TradeId") tradeId: Int,
                          @Field("Act") act: String = "CancelFollowTrade"
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Post.aspx")
    fun offerTrade(@Field("UserId") userId: String,
                   @Field("TradeId") tradeId: Int,
                   @Field("OfferMoney") offerMoney: Int,
                   @Field("Act") act: String = "OfferTrade"
    ): Observable<ApiResponse<String>>

    /**
     * The argument named tradeId is sent as OfferId, so callers pass the offer's id here, not the
     * trade's.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun acceptOffer(@Field("UserId") userId: String,
                    @Field("OfferId") tradeId: Int,
                    @Field("Act") act: String = "AcceptOffer"
    ): Observable<ApiResponse<String>>

    /**
     * AccountId is a Long while UserId is the caller's string; neither has a default.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun recycleAccount(@Field("AccountId") accountId: Long,
                       @Field("UserId") userId: String,
                       @Field("Act") act: String = "RecoveryAccount"
    ): Observable<ApiResponse<String>>

    /**
     * Sends only TradeId and Act, with no user identity.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun callbackTrade(@Field("TradeId") tradeId: Int,
                      @Field("Act") act: String = "Callback"
    ): Observable<ApiResponse<String>>

    /**
     * Combines an SDK Token with the market UserId; all three values are required.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun SDKSale(@Field("Token") token: String,
                @Field("UserId") userId: String,
                @Field("AccountId") account: Long,
                @Field("Act") act: String = "SDKSale"
    ): Observable<ApiResponse<String>>

    /**
     * Act sits before UserId, so a user id passed as the second positional argument would replace
     * Act. Use named arguments when overriding UserId.
     */
    @FormUrlEncoded
    @POST("Post.aspx")
    fun getVoucher(@Field("VoucherId") voucherId: Int,
                   @Field("Act") act: String = "getVoucherCode",
                   @Field("UserId") userId: String = AppSettings.getBtUserToken()
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Get.aspx")
    fun getSupportGameData(@Field("Act") act: String = "getDiscountGame"
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("Post.aspx")
    fun applyRebate(@Field("Id") id: String,
                    @Field("AccountId") accountId: Long,
                    @Field("GameId") gameId: Int,
                    @Field("RebateDate") rebateDate: String,
                    @Field("ServerId") serverId: String,
                    @Field("ServerName") serverName: String,
                    @Field("RoleName") roleName: String,
                    @Field("RoleId") roleId: String,
                    @Field("Remarks") remarks: String?,
                    @Field("Orders") orders: String?,
                    @Field("DayPay") dayPay: String,
                    @Field("ApplyAmount") applyAmount: String,
                    @Field("Act") act: String = "Rebate",
                    @Field("UserId") userId: String = AppSettings.getBtUserToken()
    ): Observable<ApiResponse<String>>

    /**
     * UserId defaults to AppSettings.getUserIdWithEncryption() rather than the bt user token used
     * by the market calls.
     */
    @FormUrlEncoded
    @POST
    fun loginByUserIdForSdk(@Field("GameId") gameId: Int,
                            @Field("SdkVersionCode") sdkVersionCode: Int,
                            @Field("UserId") userId: String = AppSettings.getUserIdWithEncryption(),
                            @Field("Serial") serial: String = DeviceIdHelper.getDeviceId(),
                            @Field("Act") act: String = "LoginByUserId",
                            @Field("OldSerial") oldSerial: String = DeviceIdHelper.getDeviceId(),
                            @Url url: String = sdkHandleUrlDefault
    ): Observable<ApiResponse<String>>

    /**
     * picLinks is a single string, so multiple links must already be joined by the caller.
     */
    @POST
    @FormUrlEncoded
    fun deleteImgs(@Field("picLinks") picLinks: String,
                   @Field("Act") act: String = "DelPics",
                   @Url url: String = "https://uploads.example/MarketHandle.aspx"
    ): Observable<ApiResponse<String>>

    /**
     * The defaults ask for page 1, sort "New" and type 3. The URL is built from HostManager's
     * current host at each call, so a host change applies to the next request, and the result is
     * correct only if that host string ends in a slash.
     */
    @POST
    @FormUrlEncoded
    fun getRebateArticleList( @Field("Page") page: Int = 1,
                              @Field("Sort") sort: String = "New",
                              @Field("Type") type: Int = 3,
                              @Url url: String = HostManager.getInstance().getCurrentHost() + "Info/Article.aspx"
    ): Observable<ApiResponse<String>>

    /**
     * Reads sdkHandleUrl instead of sdkHandleUrlDefault and sends no Act field; TokenTemp carries
     * the userToken argument.
     */
    @POST
    @FormUrlEncoded
    fun checkLoginOutSide(@Field("TokenTemp")userToken: String,
                          @Field("UserId")userId: String,
                          @Field("GameId") gameId: Int,
                          @Field("Serial") serial:String = DeviceIdHelper.getDeviceId(),
                          @Url url: String = sdkHandleUrl
    ): Observable<ApiResponse<String>>

    /**
     * weixinCallbackAll adds a Type field, while weixinCallback below sends only OrderId.
     */
    @POST("Pay/WeiXinCallBackAll.aspx")
    @FormUrlEncoded
    fun weixinCallbackAll(@Field("OrderId") orderId: String,
                          @Field("Type") type: String
    ): Observable<ApiResponse<String>>

    @POST("Pay/WeiXinCallBack.aspx")
    @FormUrlEncoded
    fun weixinCallback(@Field("OrderId") orderId: String): Observable<ApiResponse<String>>

    /**
     * recordId is sent under ExId, and Type defaults to "1" unless the caller overrides it.
     */
    @POST("Pay/StartPayAll.aspx")
    @FormUrlEncoded
    fun startPayRdm(@Field("AccountId") accountId: Long,
                    @Field("ExId") recordId: Long,
                    @Field("Money") money: Int,
                    @Field("PayType") payType: String,
                    @Field("Time") time: String,
                    @Field("UserId") userId: String,
                    @Field("Type") type: String = "1"
    ): Observable<ApiResponse<String>>

    /**
     * No parameter has a default, so the caller supplies everything, including Serial, which the
     * login calls instead take from DeviceIdHelper.
     */
    @POST("Pay/StartPay.aspx")
    @FormUrlEncoded
    fun startPay(@Field("CpOrderId") cpOrderId: String,
                 @Field("Ext1") ext1: String,
                 @Field("Ext2") ext2: String,
                 @Field("GameId") gameId: String,
                 @Field("Token") token: String,
                 @Field("Money") money: Int,
                 @Field("PayType") payType: String,
                 @Field("ProductId") productId: String,
                 @Field("ProductName") productName: String,
                 @Field("OrderType") orderType: Int,
                 @Field("RoleId") roleId: String,
                 @Field("UserId") userId: String,
                 @Field("Serial") serial: String,
                 @Field("ServerId") serverId: String
    ): Observable<ApiResponse<String>>

}
