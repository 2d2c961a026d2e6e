/*
 * Routes numeric jump types from content data to screens, web pages, external apps or toasts. The
 * public entry points all end in jumpByType. jumpWithJumpId first merges a bare id into the params
 * through fillJumpParams, and jumpByType runs fillJumpParams again, so params passed without an id
 * can still get a "JumpId" taken from type-specific keys. Most detail cases read "JumpId" as a
 * number, fall back to 0 when it will not parse, and show a toast when the key is absent. Unknown
 * types show an upgrade toast. sendJumpRequest is separate: it posts params to an action endpoint
 * and hands the response to JumpRequestCallback.
 */
package com.norvinor.market.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ui.activity.TradeDetailActivity
import com.norvinor.market.bt.ui.fragment.AiWuTradeFragment
import com.norvinor.market.bt.ui.fragment.HomeTradeFragment
import com.norvinor.market.bt.ui.rebate.RebateActivity
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountFragment
import com.norvinor.market.bt.ui.voucher.VoucherCenterActivity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.handheld.ui.gamedetail.GameDetailActivity
import com.norvinor.market.handheld.ui.list.ListActivity
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.ui.CommentWallActivity
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.main.ui.VoucherAdActivity
import com.norvinor.market.main.ui.archive.ArchiveDetailActivity
import com.norvinor.market.main.ui.game.AppDetailActivity
import com.norvinor.market.main.ui.home.HomeTypeFragment
import com.norvinor.market.main.ui.information.OutsideInformationListActivity
import com.norvinor.market.main.ui.sharing.SharingDetailActivity
import com.norvinor.market.main.ui.sharing.SharingFollowedAuthorActivity
import com.norvinor.market.main.ui.sharing.SharingHomeActivity
import com.norvinor.market.main.ui.sharing.SharingListActivity
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.main.ui.thematic.ThematicTabFragment
import com.norvinor.market.synthesisGame.activity.SynthesisGameMainActivity
import com.norvinor.market.ui.activity.AppManagerNewActivity
import com.norvinor.market.ui.activity.ArticleDetailActivity
import com.norvinor.market.ui.activity.ArticleListActivity
import com.norvinor.market.ui.activity.BlackListActivity
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.activity.CompanyDetailActivity
import com.norvinor.market.ui.activity.ContainerEmptyActivity
import com.norvinor.market.ui.activity.CustomActivity
import com.norvinor.market.ui.activity.DemandGameDetailActivity
import com.norvinor.market.ui.activity.DownloadNewActivity
import com.norvinor.market.ui.activity.GameDemandActivity
import com.norvinor.market.ui.activity.GiftActivity
import com.norvinor.market.ui.activity.GoodsDetailActivity
import com.norvinor.market.ui.activity.GoogleActivity
import com.norvinor.market.ui.activity.MonthCardAddPackageBuyActivity
import com.norvinor.market.ui.activity.MyFollowActivity
import com.norvinor.market.ui.activity.NewHomeActivity
import com.norvinor.market.ui.activity.OpenServiceActivity
import com.norvinor.market.ui.activity.RankListActivity
import com.norvinor.market.ui.activity.SessionDetailActivity
import com.norvinor.market.ui.activity.TopicDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.fastjson.JSONObject
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.config.HostManager
import constant.AppKeyConfig
import app.device.BuildInfo
import net2.HttpRequestFactory
import kotlin.jvm.JvmStatic
import app.activities.AppSettings
import app.storage.AppFileUtils

/**
 * Holds no state; every method works on the Context passed in, so cases that need an Activity must
 * find one from that context.
 */
object JumpTypeUtil {

    /**
     * Opens a detail page by id: platform 2 opens a ported game, 99 a shared resource, anything else an app.
     */
    @JvmStatic
    fun jumpByJumpId(context: Context, jumpId: Long? = 0, platform: Int? = 1) {
        // The platform is mapped to a jump type before the id is filled. For example, platform 99
        // with jumpId 12 becomes type 43 with "JumpId" "12", while a null platform or any other
        // value becomes type 1. Params start as null, so fillJumpParams builds a fresh object.
        jumpWithJumpId(context, when (platform) {
            2 -> 30
            99 -> 43
            else -> 1
        }, null, null, null, jumpId.toString())
    }

    /**
     * Params are passed unchanged, and no separate id is given, so any "JumpId" can come only from
     * the keys fillJumpParams knows for this type.
     */
    @JvmStatic
    fun jumpWithParams(context: Context, jumpType: Int, action: String?, jsonParams: JSONObject?, title: String?) {
        jumpByType(context, jumpType, action, jsonParams, title)
    }

    @JvmStatic
    fun jumpWithJumpId(context: Context, jumpType: Int, action: String?, param: JSONObject?, title: String?, jumpId: String?) {
        // The id is merged here, before jumpByType fills again with a null id; that second pass
        // changes nothing once "JumpId" is set.
        jumpByType(context, jumpType, action, fillJumpParams(jumpType, param, jumpId), title)
    }

    /**
     * Adds "JumpId" for types whose screen needs an id, reading it from the listed keys in order.
     * Types not listed, such as 2, 31 or 99, pass through unchanged.
     */
    private fun fillJumpParams(jumpType: Int, params: JSONObject?, jumpId: String?): JSONObject {
        // Reuses the caller's object when one is given, so the caller sees the added "JumpId"; a
        // new object is made only for null params.
        val jsonParams = params ?: JSONObject()
        when (jumpType) {
            1 -> putJumpId(jsonParams, jumpId, "AppId")
            6 -> putJumpId(jsonParams, jumpId, "AlbumId")
            8 -> putJumpId(jsonParams, jumpId, "CpId")
            10 -> putJumpId(jsonParams, jumpId, "Id")
            13 -> putJumpId(jsonParams, jumpId, "CommentId")
            25 -> putJumpId(jsonParams, jumpId, "Url")
            34 -> putJumpId(jsonParams, jumpId, "TopicId")
            // Type 43 checks "Id" before "UpId": when both are present, "Id" wins, because later
            // keys are skipped once "JumpId" exists.
            43 -> putJumpId(jsonParams, jumpId, "Id", "UpId")
            45 -> putJumpId(jsonParams, jumpId, "Id")
            47 -> putJumpId(jsonParams, jumpId, "Id")
            29 -> putJumpId(jsonParams, jumpId, "ArticleId")
            30 -> putJumpId(jsonParams, jumpId, "EmuId")
            // Example: type 36 with {"ToUserId":"7"} and jumpId "3" finds no "UserId", copies "7"
            // from "ToUserId", and never uses "3".
            36 -> putJumpId(jsonParams, jumpId, "UserId", "ToUserId")
            37 -> putJumpId(jsonParams, jumpId, "SessionId")
            39, 40, 41 -> putJumpId(jsonParams, jumpId, "JumpId")
        }
        return jsonParams
    }

    // Fills "JumpId" from the first present key, falling back to the given value.
    private fun putJumpId(json: JSONObject?, value: String?, vararg keys: String) {
        json?.let {
            keys.forEach { key ->
                if (!it.containsKey("JumpId") && it.containsKey(key)) {
                    it["JumpId"] = it.getString(key)
                }
            }
            if (!it.containsKey("JumpId")) {
                it["JumpId"] = value
            }
        }
    }


    /**
     * Dispatches on jumpType. action is read only by type 99, and title only by the list, article,
     * web and custom cases.
     */
    @SuppressLint("WrongConstant")
    fun jumpByType(context: Context, jumpType: Int, action: String?, jsonParams: JSONObject?, title: String?) {
        AppLogger.info("jumpType=$jumpType")
        // Filling again lets callers that reach jumpByType directly, with only type-specific keys
        // such as "AppId", still get "JumpId".
        val jumpObject = fillJumpParams(jumpType, jsonParams, null)

        when (jumpType) {
            // Type 0 does nothing and, unlike an unknown type, shows no toast.
            0 -> {
            }
            // Type 1 never shows a toast: a missing or non-numeric id becomes 0 and is still
            // passed on.
            1 -> AppDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull() ?: 0)
            37 -> if (jumpObject.containsKey("JumpId")) {
                    SessionDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toIntOrNull() ?: 0)
                } else {
                    // Most id cases follow this pattern: a present key opens the screen even when
                    // the id parses to 0, and only an absent key shows the toast.
                    NormalUtil.showToast(context, "版块编号未指定")
                }

            8 -> if (jumpObject.containsKey("JumpId")) {
                    CompanyDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull()?:0,)
                } else {
                    NormalUtil.showToast(context, "厂商编号未设定")
                }

            // Cases 7 and 22 open the same home screen with different types. Case 7 looks up the
            // Activity behind the context and does nothing if none is found, while case 22 casts
            // the context directly.
            7 -> ActivityUtils.findActivity(context)?.let {
                NewHomeActivity.launch(it, NewHomeActivity.TYPE_COMPANY)
            }

            22 -> NewHomeActivity.launch(context as AppCompatActivity, NewHomeActivity.TYPE_SORT)

            6 -> if (jumpObject.containsKey("JumpId")) {
                    ThematicDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull()?:0,)
                } else {
                    NormalUtil.showToast(context, "专题编号未设定")
                }

            -10 -> SharingFollowedAuthorActivity.startActivity(context)
            34 -> if (jumpObject.containsKey("JumpId")) {
                    TopicDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull()?:0,)
                } else {
                    NormalUtil.showToast(context, "帖子编号未设定")
                }

            23 -> DownloadNewActivity.startActivity(context)
            43 -> {
                // Types 43, 45 and 47 also reject ids that parse to zero or below, so "0" or "abc"
                // shows the toast just as a missing key does.
                val jumpId = if (jumpObject.containsKey("JumpId")) {
                    jumpObject.getString("JumpId")?.toLongOrNull() ?: 0
                } else {
                    0
                }
                if (jumpId > 0) {
                    SharingDetailActivity.startActivity(context, jumpId)
                } else {
                    NormalUtil.showToast(context, "资源编号未设定")
                }
            }
            42 -> SharingHomeActivity.startActivity(context)
            -11 -> MyFollowActivity.startActivity(context, 6)
            // Login-gated types (18, 46, 58, 59) start their screen only inside the
            // alreadyLoginBlock passed to LoginUtil.checkLogin.
            18 -> LoginUtil.checkLogin(context, alreadyLoginBlock = {
                context.startActivity(Intent(context, MyFollowActivity::class.java))
            })
            // Types 2, 3 and 4 map to display types 0, 1 and 2 through jumpType - 2; for example,
            // type 3 lists with DisplayTypeEnum.getType(1).
            2, 3, 4 -> ModuleGameListContainerFragment.startList(context, title, 1, DisplayTypeEnum.getType(jumpType - 2), jumpObject)
            // Type 20 sends a toast event through EventManager instead of calling
            // NormalUtil.showToast.
            20 -> EventManager.getInstance().sendToastEvent("更换主题功能已关闭")
            28 -> ArticleListActivity.startActivity(context, title)
            29 -> if (jumpObject.containsKey("JumpId")) {
                    context.startActivity(Intent(context, ArticleDetailActivity::class.java).putExtra("id", jumpObject.getString("JumpId")?.toIntOrNull() ?: 0))
                } else {
                    NormalUtil.showToast(context, "资讯编号未设定")
                }

            // Type 30 chooses the screen by mode: handheld mode opens GameDetailActivity,
            // otherwise AppDetailActivity.startEmu, both with the same id.
            30 -> if (jumpObject.containsKey("JumpId")) {
                    val id = jumpObject.getString("JumpId")?.toLongOrNull() ?: 0L
                    if (ModelUtil.isHandheldMode()) {
                        GameDetailActivity.startActivity(context, id)
                    } else {
                        AppDetailActivity.startEmu(context, id)
                    }
                } else {
                    NormalUtil.showToast(context, "移植游戏编号丢失")
                }

            // Type 31 follows the same mode switch; the non-handheld list is started with 2 where
            // types 2–4 use 1.
            31 -> if (ModelUtil.isHandheldMode()) {
                    ListActivity.start(context, null, jumpObject)
                } else {
                    ModuleGameListContainerFragment.startList(context, title, 2, DisplayTypeEnum.DISPLAY_TYPE_STANDARD, jumpObject)
                }

            13 -> if (jumpObject.containsKey("JumpId")) {
                    CommentDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull() ?: 0)
                } else {
                    NormalUtil.showToast(context, "评论编号未设定")
                }

            // Both rank types wait until RankStorage has an update time. Type 27 passes false and
            // type 19 passes true to RankListActivity.
            27 -> if (!RankStorage.hasUpdateTime()) {
                    NormalUtil.showToast(context, "数据加载中,请稍后再试...")
                } else {
                    RankListActivity.startActivity(context, false)
                }

            19 -> if (!RankStorage.hasUpdateTime()) {
                    NormalUtil.showToast(context, "数据加载中,请稍后再试...")
                } else {
                    RankListActivity.startActivity(context, true)
                }

            // Type 10 has no else branch, so a missing id does nothing and shows no toast.
            10 -> if (jumpObject.containsKey("JumpId")) {
                    context.startActivity(Intent(context, DemandGameDetailActivity::class.java).putExtra("extra_demandid", jumpObject.getString("JumpId")?.toIntOrNull() ?: 0))
                }

            11 -> context.startActivity(Intent(context, GiftActivity::class.java))
            9 -> GameDemandActivity.startActivity(context)
            // For type 25 the "JumpId" is a URL string, filled from "Url", and is passed on as
            // text rather than parsed as a number.
            25 -> if (jumpObject.containsKey("JumpId")) {
                    context.startActivity(Intent(context, WebActivity::class.java).putExtra("extra_title", title).putExtra("extra_url", jumpObject.getString("JumpId")))
                } else {
                    NormalUtil.showToast(context, "网址未设定")
                }

            15 -> AppManagerNewActivity.startActivity(context)
            5 -> {
                val activity = ActivityUtils.findActivity(context) ?: return
                // Reads "sort" from the original jsonParams, which is the same object as
                // jumpObject when it is non-null. Null params or a non-numeric sort lead to start
                // without a sort.
                val sort = jsonParams?.get("sort")?.toString()?.toIntOrNull()
                if (sort == null) {
                    ThematicTabFragment.start(activity)
                } else {
                    ThematicTabFragment.start(activity, sort)
                }
            }
            // "ClassType" defaults to 0 when absent.
            14 -> context.startActivity(Intent(context, OpenServiceActivity::class.java).putExtra("CLASS_TYPE", if (jumpObject.containsKey("ClassType")) jumpObject.getIntValue("ClassType") else 0))
            24 -> CommentWallActivity.startActivity(context)
            16 -> context.startActivity(Intent(context, GoogleActivity::class.java))
            // Builds the service page URL from the user key, the device model and this app's
            // version name.
            21 -> context.startActivity(Intent(context, WebActivity::class.java).putExtra("extra_title", "在线客服").putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=${AppSettings.getUserKey()}&GameName=客户端首页&Phone=${BuildInfo.getInstance().model}&AppVersion=${AppFileUtils.getVersionName(context)}"))
            36 -> if (jumpObject.containsKey("JumpId")) {
                    UserInfoActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull() ?: 0)
                } else {
                    NormalUtil.showToast(context, "用户编号未设定")
                }

            17 -> context.startActivity(Intent(context, BlackListActivity::class.java))
            // "ClassType" is read as text and parsed, so a missing or non-numeric value gives 1;
            // "TagName" may be null.
            50 -> SharingListActivity.startActivity(context, jumpObject.getString("ClassType")?.toIntOrNull()
                    ?: 1, jumpObject.getString("TagName"))
            46 -> LoginUtil.checkLogin(context, alreadyLoginBlock = {
                ContainerEmptyActivity.startActivity(context, AiWuTradeFragment::class.java, null)
            })
            45 -> {
                val id = if (jumpObject.containsKey("JumpId")) {
                    jumpObject.getString("JumpId")?.toIntOrNull() ?: 0
                } else {
                    0
                }
                if (id > 0) {
                    // Types 45 and 47 open the same trade detail screen and differ only in the
                    // "type" extra.
                    context.startActivity(Intent(context, TradeDetailActivity::class.java).putExtra("tradeId", id).putExtra("type", TradeDetailActivity.TYPE_QUERY))
                } else {
                    NormalUtil.showToast(context, "交易单编号未设定")
                }
            }
            47 -> {
                val id = if (jumpObject.containsKey("JumpId")) {
                    jumpObject.getString("JumpId")?.toIntOrNull() ?: 0
                } else {
                    0
                }
                if (id > 0) {
                    context.startActivity(Intent(context, TradeDetailActivity::class.java).putExtra("tradeId", id).putExtra("type", TradeDetailActivity.TYPE_AIWU))
                } else {
                    NormalUtil.showToast(context, "官方出售单编号未设定")
                }
            }
            44 -> ContainerEmptyActivity.startActivity(context, HomeTradeFragment::class.java)
            40 -> if (jumpObject.containsKey("JumpId")) {
                    GoodsDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull() ?: 0)
                } else {
                    NormalUtil.showToast(context, "未获取到商品id")
                }
            39 -> if (jumpObject.containsKey("JumpId")) {
                    ArchiveDetailActivity.startActivity(context, jumpObject.getString("JumpId")?.toLongOrNull() ?: 0)
                } else {
                    NormalUtil.showToast(context, "未获取到存档id")
                }
            48 -> context.startActivity(Intent(context, VoucherCenterActivity::class.java))
            59 -> LoginUtil.checkLogin(context, alreadyLoginBlock = {
                context.startActivity(Intent(context, MonthCardAddPackageBuyActivity::class.java))
            })
            41 -> if (jumpObject.containsKey("JumpId")) {
                    context.startActivity(CommentDetailActivity.createIntent(context, jumpObject.getString("JumpId")?.toLongOrNull() ?: 0, -1))
                } else {
                    NormalUtil.showToast(context, "未获取到回帖id")
                }
            49 -> {
                // Types 49 and 54 share the same gate. With no user id or no cached user entity,
                // the login screen opens. A user without a credential gets the bind prompt. Only
                // after both checks does the screen open. The bind prompt receives the user, which
                // the first check has already proven non-null.
                val user: UserEntity? = AppApplication.getInstance().userEntity
                if (AppSettings.isUserIdEmpty() || user == null) {
                    LoginUtil.startLoginActivity(context)
                } else if (AppSettings.isUserCredentialEmpty()) {
                    com.norvinor.market.bt.util.NormalUtil.showBindPrompt(context, user)
                } else {
                    context.startActivity(Intent(context, RebateActivity::class.java))
                }
            }

            54 -> {
                val user: UserEntity? = AppApplication.getInstance().userEntity
                if (AppSettings.isUserIdEmpty() || user == null) {
                    LoginUtil.startLoginActivity(context)
                } else if (AppSettings.isUserCredentialEmpty()) {
                    com.norvinor.market.bt.util.NormalUtil.showBindPrompt(context, user)
                } else {
                    ContainerEmptyActivity.startActivity(context, RecycleAccountFragment::class.java, null)
                }
            }

            51 -> context.startActivity(Intent(context, OutsideInformationListActivity::class.java))
            // Type 52 passes the fragment's canonical class name as a string, whereas types 44 and
            // 46 pass the class itself.
            52 -> ContainerEmptyActivity.startActivity(context, HomeTypeFragment::class.java.canonicalName)
            55 -> {
                val installedVersion = "com.taobao.taobao".getPackageVersion()
                // The first component of the pair from getPackageVersion, as a number, decides the
                // branch: zero or above takes the external app path, and below zero falls back to
                // WebActivity.
                val version = installedVersion.first.toLong()
                val btnTxt = jumpObject.getString("BtnTxt")
                val copyStr = jumpObject.getString("CopyStr")
                val taoBaoUrl = jumpObject.getString("Url")
                val shopUrl = jumpObject.getString("ShopUrl")
                if (version >= 0) {
                    // A non-blank "ShopUrl" is opened as a VIEW intent in a new task. Otherwise
                    // "CopyStr" is copied to the clipboard first and the package's launch intent
                    // is started.
                    if (!shopUrl.isNullOrBlank()) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(shopUrl)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } else {
                        DeviceUtil.copyToClipboard(context, copyStr)
                        val intent = context.packageManager.getLaunchIntentForPackage("com.taobao.taobao")
                        context.startActivity(intent)
                    }
                } else {
                    // The fallback shows "Url" inside WebActivity, with "BtnTxt" as the title.
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("extra_title", btnTxt)
                    intent.putExtra("extra_url", taoBaoUrl)
                    context.startActivity(intent)
                }
            }

            56 -> {
                // The "Key" value is appended as-is to the end of the fixed URI. startActivity is
                // wrapped so that a device with no handler for the URI shows a toast instead of
                // throwing.
                val groupCode = jumpObject.getString("Key")
                val i = Intent()
                i.data =
                    Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$groupCode")
                try {
                    context.startActivity(i)
                } catch (e: Exception) {
                    NormalUtil.showToast(context, "您未安装手机QQ或安装的版本不支持。")
                }
            }

            58 -> LoginUtil.checkLogin(context, alreadyLoginBlock = {
                context.startActivity(Intent(context, SynthesisGameMainActivity::class.java))
            })

            53 -> {
                val oglId = jumpObject.getString("OglId")
                val path = jumpObject.getString("path")
                // The app id is not a literal: it is looked up in the default key-value store
                // under the key that AppKeyConfig returns.
                val api: IWXAPI = WXAPIFactory.createWXAPI(context, KeyValueManagers.getDefaultManager().getString(AppKeyConfig.getWechatAppId()))
                // Returns from jumpByType before any request is built when the client app is
                // missing.
                if (!api.isWXAppInstalled) {
                    NormalUtil.showToast(context, "请先安装微信客户端")
                    return
                }
                val req = WXLaunchMiniProgram.Req()
                req.userName = oglId //原始ID
                req.path = path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                // "OglId" becomes the request's userName and "path" its page path, and the program
                // type is fixed to release.
                api.sendReq(req)
            }

            57 -> context.startActivity(Intent(context, VoucherAdActivity::class.java))
            // Type 61 toggles the same handheld mode that types 30 and 31 consult.
            61 -> ModelUtil.toggleHandheldMode(context)
            // Type 99 needs a non-empty action, which CustomActivity receives together with the
            // title and the filled params.
            99 -> if (!action.isNullOrEmpty()) {
                    CustomActivity.startActivity(context, action, title, jumpObject)
                } else {
                    NormalUtil.showToast(context, "action未设定")
                }
            else -> NormalUtil.showToast(context, "当前版本不支持该功能，请尽快升级到最新版")
        }
    }

    /**
     * Posts params to an action endpoint; adapter is only null-checked and not used further.
     */
    fun sendJumpRequest(context: Context, action: String?, param: JSONObject?, refreshView: View?, adapter: Any?) {
        // Clearing the animation on early return matters because no callback is created in that
        // case to clear it later.
        if (action.isNullOrEmpty() || adapter == null) {
            refreshView?.clearAnimation()
            return
        }
        // The URL is read at call time as the current host + action + ".aspx"; for example, action
        // "GetList" gives host + "GetList.aspx".
        val request = HttpRequestFactory.createPostRequest(HostManager.getInstance().currentHost + action + ".aspx", context)
        param?.let {
            for (entry in it.entries) {
                // Every value is sent as its string form, and a null value becomes an empty string
                // rather than "null".
                request.E(entry.key, entry.value?.toString().orEmpty())
            }
        }
        // The callback keeps refreshView so that its onAfterFinish can clear the animation once
        // the request ends.
        request.d(JumpRequestCallback(refreshView))
    }

}
