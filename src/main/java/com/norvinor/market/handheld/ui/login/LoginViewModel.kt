/*
 * Drives login for the handheld market app by SMS code, WeChat authorization, or account binding.
 * In the WeChat path, getWechatAuth fetches an SDK ticket and posts a signed request to
 * wechatAuthLiveData. The auth code that comes back goes to getWechatUserInfo, which gets a token
 * and profile and then calls loginByWechat after 400 ms. loginByWechat keeps that profile in
 * private fields, and bindAccount sends those fields later. Every login method finishes in
 * doOnLoginSuccess, which stores the credential, forces a user refresh and then posts the user to
 * userLiveData.
 */
package com.norvinor.market.handheld.ui.login

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.common.model.LoadingDialogEntity
import com.norvinor.core.utils.Sha1Hasher
import com.norvinor.market.data.entity.WechatAuthEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.LoginUtil
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import app.api.UserApi
import app.api.WeixinAuthApi
import app.activities.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/***
 * 描述：登录对应的viewModel
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Posted only when the server returns a non-blank ticket; it carries the request built by
     * createWechatAuth.
     */
    val wechatAuthLiveData = MutableLiveData<WechatAuthEntity>()
    /**
     * Number of successful SMS sends; starts from 0 when nothing has been posted yet.
     */
    val smsCount = UnPeekLiveData<Int>()
    val userLiveData = UnPeekLiveData<UserEntity>()

    /**
     * Filled in by loginByWechat's start hook and read by bindAccount; these stay null until
     * loginByWechat has run.
     */
    private var openId: String? = null
    private var unionId: String? = null
    private var nickName: String? = null
    private var city: String? = null
    private var avatar: String? = null

    /**
     * Set true only inside the refresh success callback; nothing here sets it back to false.
     */
    var loggedIn: Boolean = false

    /**
     * Phone login passes userToken and the other paths pass userId; either one is stored through
     * setUserTokenAndSync. A null value skips the session refresh and storage, but the forced user
     * refresh still runs.
     */
    private fun doOnLoginSuccess(userId: String?) {
        if (userId != null) {
            LoginUtil.refreshUserSession()
            AppSettings.setUserTokenAndSync(userId)
        }
        // Loading callbacks show and hide the dialog through loadingChange with true/false; an
        // error message becomes a toast and posts no user.
        EventManager.getInstance().userViewModel.refreshUserInfo(
            isForce = true,
            lifecycleOwner = viewModelScope,
            success = { user ->
                loggedIn = true
                userLiveData.postValue(user)
            },
            error = { msg ->
                EventManager.getInstance().sendToastEvent(msg)
            },
            loading = {
                loadingChange.loading.value = LoadingDialogEntity(1, null, true, null)
            },
            dismiss = {
                loadingChange.loading.value = LoadingDialogEntity(1, null, false, null)
            }
        )
    }

    private fun createWechatAuth(ticket: String): WechatAuthEntity {
        val appId: String = AppSettings.getWxAppId()
        // Eight random decimal digits, where leading zeros are allowed, e.g. "04719328".
        val nonceStr = buildString {
            repeat(8) {
                append(Random.nextInt(10))
            }
        }
        // Local time as fourteen digits in the form yyyyMMddHHmmss.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
        // Keys appear in alphabetical order; the joined string is hashed with Sha1Hasher to make
        // the signature.
        val signature = String.format(
            "appid=%s&noncestr=%s&sdk_ticket=%s&timestamp=%s",
            appId,
            nonceStr,
            ticket,
            timeStamp
        )
        return WechatAuthEntity(
            appId = appId,
            scope = "snsapi_userinfo",
            nonceStr = nonceStr,
            timestamp = timeStamp,
            signature = Sha1Hasher.hashString(signature),
        )
    }

    @SuppressLint("HandleExceptionCheck")
    fun getWechatAuth() {
        rxHttpRequest(Dispatchers.IO) {
            setTimeout(4)
            setRequest {
                val ticketEntity = UserApi.getWxTicket().await()
                // A null message becomes "", so a missing ticket and a blank ticket are both
                // dropped without posting anything.
                val authTicket = ticketEntity.message ?: ""
                if (authTicket.isNotBlank()) {
                    wechatAuthLiveData.postValue(createWechatAuth(authTicket))
                }
            }
        }
    }

    @SuppressLint("HandleExceptionCheck")
    fun getWechatUserInfo(authCode: String) {
        rxHttpRequest {
            setTimeout(1)
            setRequest {
                val result = WeixinAuthApi.fetchAccessToken(
                    AppSettings.getWxAppId(),
                    AppSettings.getWxSecret(),
                    authCode,
                ).await()
                // The openid and access_token from the token response are the inputs to the
                // user-info request.
                val accessOpenId = result["openid"]
                val accessToken = result["access_token"]

                val userResult = WeixinAuthApi.fetchUserInfo(accessToken!!, accessOpenId!!).await()
                val wxOpenId = userResult["openid"]
                val wxUnionId = userResult["unionid"]
                val nickName = userResult["nickname"]
                val city = userResult["city"]
                val avatar = userResult["headimgurl"]
                // Login starts in its own viewModelScope coroutine after 400 ms, so it runs apart
                // from this request.
                viewModelScope.launch {
                    delay(400)
                    loginByWechat(wxOpenId, wxUnionId, nickName, city, avatar)
                }
            }
        }
    }

    @SuppressLint("HandleExceptionCheck")
    fun loginByPhone(phone: String, smsCode: String) {
        rxHttpRequest(Dispatchers.IO) {
            setTimeout(1)
            setRequest {
                val user = UserApi.loginBySms(phone, smsCode).await()
                // A non-blank password means a new account was registered; the toast says the SMS
                // code is now the default password.
                if (!user.data?.password.isNullOrBlank()) {
                    EventManager.getInstance().sendToastEvent("注册成功，您的验证码就是您默认的密码哦。")
                }
                // The phone route passes userToken, not userId.
                doOnLoginSuccess(user.data?.userToken)
            }
        }
    }

    @SuppressLint("HandleExceptionCheck")
    fun loginByWechat(
        wxOpenId: String?,
        wxUnionId: String?,
        nickName: String?,
        city: String?,
        avatar: String?
    ) {
        rxHttpRequest(Dispatchers.IO) {
            setTimeout(1)
            setTag("loginByThirdPlatform")
            // The profile is saved before the request runs, so bindAccount can still use it if
            // this login fails.
            setOnStart {
                openId = wxOpenId
                unionId = wxUnionId
                this@LoginViewModel.nickName = nickName
                this@LoginViewModel.city = city
                this@LoginViewModel.avatar = avatar
            }
            setRequest {
                // The first argument is always null on this path; only WeChat fields are sent.
                val user = UserApi.login(
                    null,
                    wxOpenId,
                    wxUnionId,
                    nickName,
                    city,
                    avatar
                ).await()
                doOnLoginSuccess(user.data?.userId)
            }
        }
    }

    @SuppressLint("HandleExceptionCheck")
    fun sendSmsCode(phone: String) {
        rxHttpRequest {
            setTimeout(1)
            setRequest {
                UserApi.smsLogin(phone).await()
                // Counts up from the current value, e.g. unset → 1, then 1 → 2.
                smsCount.postValue((smsCount.value ?: 0) + 1)
            }
        }
    }

    @SuppressLint("HandleExceptionCheck")
    fun bindAccount(userName: String, password: String) {
        rxHttpRequest(Dispatchers.IO) {
            setTimeout(1)
            setRequest {
                // The username and password are sent along with the WeChat profile saved by
                // loginByWechat.
                val user = UserApi.bindQQAccount(
                    userName,
                    password,
                    null,
                    openId,
                    unionId,
                    nickName,
                    city,
                    avatar
                ).await()
                doOnLoginSuccess(user.data?.userId)
            }
        }
    }

    companion object {

    }
}
