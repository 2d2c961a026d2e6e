/*
 * Two nullable strings read from capitalized keys.
 */
package com.norvinor.market.data.entity.user

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * 短信登录/注册的结果：登录凭证，新注册时另有生成的默认密码
 */
class RegisterUserEntity : Serializable {

    @JSONField(name = "UserToken")
    var userToken: String? = ""

    /**
     * Starts null, unlike userToken, so a response without Password leaves it null.
     */
    @JSONField(name = "Password")
    var password: String? = null
}
