/*
 * Wraps two WeChat OAuth2 GET calls. fetchAccessToken exchanges an authorization code for a token,
 * and fetchUserInfo must come after it, because it needs that token and the openid to read the
 * profile. Each reply is read into a flat string map.
 */
package app.api

import http.EncryptRequests
import app.http.parse.TypeParser
import rxhttp.toParser

/**
 * 微信授权服务
 *
 * @description 提供微信开放平台相关接口的封装调用
 */
object WeixinAuthApi {

    fun fetchAccessToken(appId: String, secret: String, code: String) =
        EncryptRequests.get("https://api.weixin.qq.com/sns/oauth2/access_token")
            .add("appid", appId)
            .add("secret", secret)
            .add("code", code)
            .add("grant_type", "authorization_code")
            .toParser(WeixinTokenType())

    fun fetchUserInfo(accessToken: String, openid: String) =
        EncryptRequests.get("https://api.weixin.qq.com/sns/userinfo")
            .add("access_token", accessToken)
            .add("openid", openid)
            .toParser(WeixinUserInfoType())

    class WeixinTokenType : TypeParser<Map<String, String>>()
    class WeixinUserInfoType : TypeParser<Map<String, String>>()
}
