/*
 * Drives the account screen for three modes: password login, phone-code login and registration
 * with an SMS code. setLoginMode swaps the visible panels and attaches submit actions to each
 * mode's confirm button. Password login and both third-party paths (a QQ callback chain and a
 * WeChat user-info fetch) post to the same Login.aspx endpoint and share loginCallback. On
 * success, loginCallback stores the session in AppSettings and requestUserInfo refreshes the
 * profile before the activity closes with result 99. The remaining SMS countdown seconds are kept
 * in AppSettings, so onResume and getVerifyCodePic can use the cooldown after the screen has been
 * left.
 */
package com.norvinor.market.ui.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import app.device.BuildInfo
import com.norvinor.core.http.entity.BaseDataEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.databinding.ActivityLoginThirdBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.ClipboardInviteHelper
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.lzy.okgo.request.base.Request
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.SocializeUtils
import qqconnect.QqClient
import qqconnect.QqError
import qqconnect.QqUiListener
import qquser.QqUserInfo
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import api.ApiUrls
import ui.titlebar.TitleBarHelper

/**
 * Implements View.OnClickListener only for the three password-visibility toggles; the other
 * controls get lambda listeners in initViews and setLoginMode.
 */
class LoginActivity : BaseBindingActivity<ActivityLoginThirdBinding>(), View.OnClickListener {
    private var progressDialog: ProgressDialog? = null
    private var shareHelper: QqClient? = null
    /**
     * Overwritten in initAgreementText from the EXTRA_NEWLOGIN extra, which defaults to 0 when the
     * extra is absent.
     */
    private var loginType = 1

    /**
     * Filled by WxLoginCallback.handleLoginJson; an empty openId is treated as a failed
     * authorization there, and handleMessage sends it as the OpenId parameter.
     */
    internal var openId = ""
    internal var accessToken = ""
    private var expiresIn = ""
    private var phoneStatePermitted = true
    /**
     * Created in initViews; started only after sendSmsCode gets code 0, and cancelled in
     * onDestroy.
     */
    private var smsCountDownTimer: CountDownTimer? = null
    private var isRegisterMode = false

    private var agreementView: TextView? = null

    /**
     * Profile fields shared by the WeChat and QQ paths; WxUserInfoRequest and handleMessage fill
     * them before calling postThirdPartyLogin.
     */
    var nickName: String? = null
    var location: String? = null
    var avatarUrl: String? = null
    var wxOpenId: String? = ""
    var unionId: String? = null

    /** Set once the user info after login has been read. */
    internal var loggedIn = false

    /**
     * lateinit and assigned at the end of onCreate, after initAgreementText, so any login request
     * must come after onCreate returns or it throws UninitializedPropertyAccessException.
     */
    private lateinit var loginCallback: ErrorToastCallback<UserEntity>
    /**
     * Set by onResume from the saved countdown and cancelled in onDestroy.
     */
    private var loginCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title bar's right icon opens the support web page, with the user key and device
        // model added to the query string.
        val titleBar = TitleBarHelper(mBaseActivity)
        titleBar.setRightView1Text(resources.getString(R.string.icon_kefu_e621))
        titleBar.setRightView1TextSize(resources.getDimension(R.dimen.sp_20))
        titleBar.setRightView1ClickListener {
            val intent = Intent(mBaseActivity, WebActivity::class.java)
            intent.putExtra("extra_title", "在线客服")
            intent.putExtra(
                "extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey()
                    + "&Phone=" + BuildInfo.getInstance().model + "&AppVersion=2.4.2.3"
            )
            mBaseActivity.startActivity(intent)
        }
        // Keeps the window from resizing or panning when the keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        phoneStatePermitted = hasPhoneStatePermission()
        initAgreementText()
        // Shared by password and third-party login; it parses the reply into a UserEntity, saves
        // the session and then chains into requestUserInfo.
        loginCallback = object : ErrorToastCallback<UserEntity>(mBaseActivity) {
            // Accepts two reply shapes. If the wrapper's data is null, the whole body is parsed as
            // a UserEntity. Otherwise data is parsed and the wrapper's code and message are copied
            // onto it, e.g. {"code":0,"message":"m","data":{...}} gives an entity with code 0 and
            // message "m". It returns null when the body or the wrapper cannot be read.
            override fun convertResponse(response: Response): UserEntity? {
                val body = response.body()
                body?.let {
                    // OkHttp's ResponseBody.string() consumes the stream, so the text is read once
                    // and reused for both parses.
                    val jsonString = it.string()
                    val base = JsonUtils.fromJson(jsonString, BaseDataEntity::class.java)
                    base?.let { base ->
                        val obj = base.data
                        if (obj == null) {
                            return JsonUtils.fromJson(jsonString, UserEntity::class.java)
                        } else {
                            val entity = JsonUtils.fromJson(obj.toJSONString(), UserEntity::class.java)
                            entity?.let {
                                it.code = base.code
                                it.message = base.message
                                return it
                            }
                        }
                    }
                }

                return null
            }

            override fun onStart(request: Request<UserEntity, out Request<*, *>>?) {
                super.onStart(request)
                showLoadingView()
            }

            // Success needs code 0. The session keys are written only when userId is non-empty,
            // but requestUserInfo runs for every code-0 reply.
            override fun onSuccess(response: HttpResponse<UserEntity>) {
                try {
                    val userEntity = response.data
                    if (userEntity != null && userEntity.code == 0) {
                        if (!TextUtils.isEmpty(userEntity.userId)) {
                            NormalUtil.showResourceDefaultToast(mBaseActivity, R.string.login_login_success)
                            LoginUtil.refreshUserSession()
                            AppSettings.setUserTokenAndSync(userEntity.userId)
                            AppSettings.setBtUserId(userEntity.sdkUserId)
                            AppSettings.setUserSessionId(userEntity.sdkUserToken)
                            AppSettings.setUserNickName(userEntity.nickName)
                        }
                        requestUserInfo()
                    } else {
                        // Uses the server message when present, otherwise a fixed failure text.
                        val message = if (userEntity != null && !TextUtils.isEmpty(userEntity.message)) {
                            userEntity.message
                        } else {
                            "登录失败"
                        }
                        NormalUtil.showToast(mBaseActivity, message)
                    }
                } catch (e: Exception) {
                    // Only NullPointerException is reported to the crash reporter; any other
                    // exception thrown here is swallowed without a log.
                    if (e is NullPointerException) {
                        if (mBaseActivity == null) {
                            CrashReport.postCatchedException(Throwable("查到mBaseActivity 为空"))

                        } else {
                            e.printStackTrace()
                            CrashReport.postCatchedException(Throwable("查到mBaseActivity不为空 $Unit"))
                        }
                    }
                }
            }

            override fun onError(response: HttpResponse<UserEntity>?) {
                super.onError(response)
                dismissLoadingView()
            }

            // Hides the loader once the request ends; the user-info refresh that follows manages
            // its own error state.
            override fun onFinish() {
                dismissLoadingView()
            }
        }

    }

    /**
     * On success it sets result 99, passes 99 to the static afterLoginBlock and closes. The block
     * is not cleared here, so it runs again on every later successful login until it is replaced.
     * On error the loader is hidden and the message goes out as a toast event.
     */
    fun requestUserInfo() {
        EventManager.getInstance().userViewModel.refreshUserInfo(
            true,
            success = {
                setResult(99)
                afterLoginBlock?.invoke(99)
                finish()
            }, error = {
                dismissLoadingView()
                EventManager.getInstance().sendToastEvent(it)
            })
    }

    private fun initAgreementText() {
        // Reads the launch extra, then builds the agreement line and, through initViews, the rest
        // of the form, so mBinding must already be inflated.
        loginType = intent.getIntExtra(EXTRA_NEWLOGIN, 0)
        agreementView = findViewById(R.id.agreementView)
        // Builds one line with three clickable spans whose bounds come from the builder length
        // before and after each title. The prefix is 10 characters, so the first title spans
        // 10..16, the second 17..23 after the one-character separator, and the third 24..34.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("注册或登录即表示同意")
        var start: Int = stringBuilder.length
        stringBuilder.append("《用户协议》")
        var finish: Int = stringBuilder.length
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge out of the span, so the
        // separators stay plain.
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(mBaseActivity, false)
            }

            // Draws the link in the app's primary colour without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppSettings.getPrimaryColor()
                ds.isUnderlineText = false
            }
        }, start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append("、")
        start = stringBuilder.length
        stringBuilder.append("《隐私政策》")
        finish = stringBuilder.length
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(mBaseActivity, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppSettings.getPrimaryColor()
                ds.isUnderlineText = false
            }
        }, start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append("与")
        start = stringBuilder.length
        stringBuilder.append("《儿童隐私保护申明》")
        finish = stringBuilder.length
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startKidPrivacyPolicy(mBaseActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppSettings.getPrimaryColor()
                ds.isUnderlineText = false
            }
        }, start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementView?.let {
            it.text = stringBuilder
        }
        agreementView?.let {
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        // initViews already calls setLoginMode(1), so password mode is applied twice during
        // creation.
        initViews()
        setLoginMode(1)
    }

    /**
     * Runs block once the agreement box is ticked; otherwise asks for the agreement first.
     */
    internal fun runWithPrivacyCheck(block: () -> Unit) {
        // Runs the block at once if the box is ticked; otherwise it is deferred until the user
        // agrees in the dialog.
        if (mBinding.agreeCheckView.isChecked) {
            block()
        } else {
            showAgreementConfirmDialog(block)
        }
    }

    /**
     * Shows the agreement text; agreeing ticks the box and runs block.
     */
    internal fun showAgreementConfirmDialog(block: () -> Unit) {
        // Reuses the styled agreement text as the dialog message, so the links can also appear
        // inside the dialog; the decline button has no action.
        NormalUtil.showDialog(this, "温馨提示", agreementView?.text, "同意并继续", {
            mBinding.agreeCheckView.setChecked(true, true)
            block()
        }, "不同意", null)
    }

    /**
     * Wires the tab and helper links, then opens in password mode and prepares the 60-second SMS
     * cooldown timer.
     */
    private fun initViews() {
        mBinding.loginTitleView.setOnClickListener { onLoginTitleClick(this) }
        mBinding.registerTitleView.setOnClickListener { showRegisterAfterPrivacyCheck() }
        mBinding.loginByPWDCheckView.setOnClickListener { onPasswordCheckClick(this) }
        mBinding.loginByCodeCheckView.setOnClickListener { showPhoneLoginAfterPrivacyCheck() }
        mBinding.forgetPWDHintView.setOnClickListener { openResetPasswordAfterPrivacyCheck() }
        findViewById<View>(R.id.RegisterAbroadAccount).setOnClickListener { openRegisterAbroadAccountAfterPrivacyCheck() }

        setLoginMode(1)

        // Counts 60000 ms in 1000 ms steps. Each tick disables the send button, shows the seconds
        // left and saves them, e.g. 42999 ms shows and saves 42.
        smsCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips the UI updates if the base activity reference is null when the timer
                // fires.
                if (mBaseActivity != null) {
                    mBinding.sendCodeView.setTextColor(mBaseActivity.resources.getColor(R.color.theme_color_c2c2c2_999999))
                    mBinding.sendCodeView.isEnabled = false
                    mBinding.sendCodeView.text = "剩余" + millisUntilFinished / 1000 + "秒"
                    AppSettings.setLoginCountdownTime(millisUntilFinished / 1000)
                }
            }

            // Restores the send button and clears the saved countdown so getVerifyCodePic stops
            // short-cutting to SmsLoginActivity.
            override fun onFinish() {
                if (mBaseActivity != null) {
                    mBinding.sendCodeView.setTextColor(mBaseActivity.resources.getColor(R.color.theme_blue_1872e6))
                    mBinding.sendCodeView.isEnabled = true
                    mBinding.sendCodeView.text = "发送验证码"
                    AppSettings.setLoginCountdownTime(0)
                }
            }
        }
    }

    /**
     * Checked once in onCreate and stored in phoneStatePermitted; the value is not re-checked when
     * permissions change later.
     */
    private fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Callback for a UMShareAPI authorization; each outcome closes the progress dialog.
     */
    private val umAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            SocializeUtils.safeShowDialog(progressDialog)
        }

        // Takes the token and openid from the authorization map, keeps the openid in wxOpenId, and
        // fetches the user profile from the WeChat userinfo endpoint.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            SocializeUtils.safeCloseDialog(progressDialog)
            val accessToken = data["access_token"]
            wxOpenId = data["openid"]
            HttpRequestFactory.createGetRequest(
                "https://api.weixin.qq.com/sns/userinfo",
                mBaseActivity
            )
                .params("access_token", accessToken).params("openid", wxOpenId)
                .execute(WxUserInfoRequest(this@LoginActivity, mBaseActivity))
        }

        // Shows the failure reason from the exception as a toast event.
        override fun onError(platform: SHARE_MEDIA, action: Int, e: Throwable) {
            SocializeUtils.safeCloseDialog(progressDialog)
            EventManager.getInstance().sendToastEvent("失败：" + e.message)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            SocializeUtils.safeCloseDialog(progressDialog)
            EventManager.getInstance().sendToastEvent("取消了微信授权")
        }
    }

    /**
     * Reads the raw WeChat user-info JSON and continues the login as type 2.
     */
    private inner class WxUserInfoRequest(
        private val loginActivity: LoginActivity,
        activity: BaseActivity
    ) : ErrorToastCallback<String>(activity) {
        override fun convertResponse(response: Response): String {
            return response.body()!!.string()
        }

        /**
         * Each profile field is copied only when its key exists, so a missing key keeps the
         * activity's earlier value. location is never set here and carries whatever value it
         * already held.
         */
        override fun onSuccess(response: HttpResponse<String>) {
            try {
                val jsonObject = JSONObject(response.data)

                if (jsonObject.has("nickname")) {
                    loginActivity.nickName = jsonObject.getString("nickname")
                }
                if (jsonObject.has("headimgurl")) {
                    loginActivity.avatarUrl = jsonObject.getString("headimgurl")
                }
                if (jsonObject.has("unionid")) {
                    loginActivity.unionId = jsonObject.getString("unionid")
                }
                // Type 2 makes postThirdPartyLogin send the openid under WxOpenId.
                loginActivity.postThirdPartyLogin(
                    2,
                    loginActivity.wxOpenId,
                    loginActivity.unionId,
                    loginActivity.nickName,
                    loginActivity.location,
                    loginActivity.avatarUrl
                )
            } catch (e: JSONException) {
                // Malformed JSON ends the WeChat path with a toast and no login request.
                NormalUtil.showToast(loginActivity.mBaseActivity, "微信登录异常")
                e.printStackTrace()
            }
        }
    }

    /**
     * Type 1 sends openId as OpenId and any other type sends it as WxOpenId; the city, union id,
     * nickname and avatar are sent either way, even when null or empty.
     */
    fun postThirdPartyLogin(
        type: Int,
        openId: String?,
        unionId: String?,
        nickName1: String?,
        location: String?,
        avatarUrl1: String?
    ) {
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/Login.aspx", mBaseActivity)
            .params(if (type == 1) "OpenId" else "WxOpenId", openId)
            .params("City", location).params("WxUnionId", unionId).params("NickName", nickName1)
            .params("Avatar", avatarUrl1)
        request.execute(loginCallback)
    }


    /**
     * Sends the trimmed username and password to the same endpoint and callback as third-party
     * login.
     */
    internal fun postPasswordLogin(userName: String?, passWord: String?) {
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/Login.aspx", mBaseActivity)
            .params("UserName", userName).params("PassWord", passWord)
        request.execute(loginCallback)
    }

    /**
     * Result routing: code 11101 goes to QqClient with authCallback, and a RESULT_OK for request 1
     * (SmsLoginActivity) passes OK upward and closes this screen. Every result is also forwarded
     * to UMShareAPI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11101) {
            QqClient.handleResultData(
                requestCode,
                resultCode,
                data,
                authCallback
            )
        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK)
            finish()
        }
        UMShareAPI.get(mBaseActivity).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Releases the share API and stops both timers so they stop firing after destroy.
     */
    override fun onDestroy() {
        UMShareAPI.get(mBaseActivity).release()
        loginCountDownTimer?.cancel()
        smsCountDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * 提交密码登录
     */
    private fun submitPasswordLogin() {
        // Both values are trimmed first, so input made only of spaces counts as empty and shows
        // the matching toast.
        val userName = findViewById<EditText>(R.id.userNameEditText).text.toString().trim()
        if (StringUtil.isNullOrEmpty(userName)) {
            NormalUtil.showResourceDefaultToast(mBaseActivity, R.string.login_username_empty)
            return
        }
        val passWord = findViewById<EditText>(R.id.userPWDEditText).text.toString().trim()
        if (StringUtil.isNullOrEmpty(passWord)) {
            NormalUtil.showResourceDefaultToast(mBaseActivity, R.string.login_password_empty)
            return
        }
        postPasswordLogin(userName, passWord)
    }

    /**
     * Each case flips one password field between hidden and visible and swaps its eye icon; views
     * not listed are ignored.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.loginByPWDChangeTypeView -> {
                // Only the exact TEXT|PASSWORD type counts as hidden; any other input type is
                // switched back to hidden.
                if (mBinding.userPWDEditText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mBinding.userPWDEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Moves the caret to the end after the type change.
                    mBinding.userPWDEditText.setSelection(mBinding.userPWDEditText.text.toString().length)
                    mBinding.loginByPWDChangeTypeView.setBackgroundResource(R.drawable.icon_password_type2)
                } else {
                    mBinding.userPWDEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    mBinding.userPWDEditText.setSelection(mBinding.userPWDEditText.text.toString().length)
                    mBinding.loginByPWDChangeTypeView.setBackgroundResource(R.drawable.icon_password_type1)
                }
            }
            R.id.registerChangeType1View -> {
                if (mBinding.PWDEditText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mBinding.PWDEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    mBinding.PWDEditText.setSelection(mBinding.PWDEditText.text.toString().length)
                    mBinding.registerChangeType1View.setBackgroundResource(R.drawable.icon_password_type2)
                } else {
                    mBinding.PWDEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    mBinding.PWDEditText.setSelection(mBinding.PWDEditText.text.toString().length)
                    mBinding.registerChangeType1View.setBackgroundResource(R.drawable.icon_password_type1)
                }
            }
            R.id.registerChangeType2View -> {
                if (mBinding.checkPWDEditText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mBinding.checkPWDEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    mBinding.checkPWDEditText.setSelection(mBinding.checkPWDEditText.text.toString().length)
                    mBinding.registerChangeType2View.setBackgroundResource(R.drawable.icon_password_type2)
                } else {
                    mBinding.checkPWDEditText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    mBinding.checkPWDEditText.setSelection(mBinding.checkPWDEditText.text.toString().length)
                    mBinding.registerChangeType2View.setBackgroundResource(R.drawable.icon_password_type1)
                }
            }
            else -> return
        }
    }

    /**
     * Mode numbers are 1 password login, 2 phone-code login and 3 registration.
     */
    internal fun showPhoneLoginDialog() = setLoginMode(2)

    internal fun showRegisterDialog() = setLoginMode(3)

    /**
     * Only modes 1 to 3 change anything; any other value leaves the screen as it is.
     */
    private fun setLoginMode(mode: Int) {
        when (mode) {
            // Password tab: enlarges and bolds the login title, hides the register and code
            // panels, and attaches the username and password fields to the login confirm button.
            1 -> {
                mBinding.loginTextView.visibility = View.VISIBLE
                mBinding.loginTextView.setTextSize(22f)
                mBinding.loginTextView.paint.isFakeBoldText = true
                mBinding.lineLogin.visibility = View.VISIBLE
                mBinding.loginByPWDView.visibility = View.VISIBLE

                mBinding.registerTextView.visibility = View.VISIBLE
                mBinding.registerTextView.setTextSize(18f)
                mBinding.registerTextView.paint.isFakeBoldText = false
                mBinding.lineRegister.visibility = View.INVISIBLE
                mBinding.registerView.visibility = View.GONE
                mBinding.registerHintView.visibility = View.GONE

                mBinding.verifyCodeView.visibility = View.GONE
                mBinding.loginByCodeView.visibility = View.GONE
                mBinding.loginByPhoneNumHintView.visibility = View.GONE

                mBinding.loginByPWDChangeTypeView.setOnClickListener(this)
                // The submit action passed here goes through onPasswordLoginConfirm to
                // submitPasswordLogin.
                var editTexts = arrayListOf<EditText>()
                editTexts.add(mBinding.userNameEditText)
                editTexts.add(mBinding.userPWDEditText)

                NormalUtil.bindEnableWatcher(mBaseActivity, null, editTexts, mBinding.loginByPWDConfirmView) {
                    onPasswordLoginConfirm(this)
                }
            }
            // Phone-code mode hides both tabs and shows only the phone entry.
            2 -> {
                // getVerifyCodePic uses this flag to choose between code login and registration;
                // mode 1 leaves it unchanged, but both callers are only reachable from modes 2 and
                // 3, which set it.
                isRegisterMode = false
                mBinding.loginTextView.visibility = View.GONE
                mBinding.lineLogin.visibility = View.GONE
                mBinding.loginByPWDView.visibility = View.GONE

                mBinding.registerTextView.visibility = View.GONE
                mBinding.lineRegister.visibility = View.GONE
                mBinding.registerView.visibility = View.GONE
                mBinding.registerHintView.visibility = View.GONE

                mBinding.verifyCodeView.visibility = View.VISIBLE
                mBinding.loginByCodeView.visibility = View.VISIBLE
                mBinding.loginByPhoneNumHintView.visibility = View.VISIBLE

                var listEdit = arrayListOf<EditText>()
                listEdit.add(mBinding.loginByCodeEditText)
                NormalUtil.bindEnableWatcher(mBaseActivity, null, listEdit, mBinding.loginByCodeConfirmView) {
                    onCodeLoginConfirm(this)
                }
            }
            // Register tab: mirrors the tab styling of mode 1, shows the registration form and
            // attaches all four fields to the register button.
            3 -> {
                isRegisterMode = true
                mBinding.loginTextView.visibility = View.VISIBLE
                mBinding.loginTextView.setTextSize(18f)
                mBinding.loginTextView.paint.isFakeBoldText = false
                mBinding.lineLogin.visibility = View.INVISIBLE
                mBinding.loginByPWDView.visibility = View.GONE

                mBinding.registerTextView.visibility = View.VISIBLE
                mBinding.registerTextView.setTextSize(22f)
                mBinding.registerTextView.paint.isFakeBoldText = true
                mBinding.lineRegister.visibility = View.VISIBLE

                mBinding.registerView.visibility = View.VISIBLE
                mBinding.registerHintView.visibility = View.VISIBLE
                // The register hint opens the same support page as the title bar.
                mBinding.registerHintView.setOnClickListener { onRegisterServiceClick(this) }

                mBinding.verifyCodeView.visibility = View.GONE
                mBinding.loginByCodeView.visibility = View.GONE
                mBinding.loginByPhoneNumHintView.visibility = View.GONE

                // Routes the two password-visibility toggles to onClick.
                mBinding.registerChangeType1View.setOnClickListener(this)
                mBinding.registerChangeType2View.setOnClickListener(this)
                var editTexts = arrayListOf<EditText>()
                editTexts.add(mBinding.registerPhoneNumEditText)
                editTexts.add(mBinding.codeEditText)
                editTexts.add(mBinding.PWDEditText)
                editTexts.add(mBinding.checkPWDEditText)
                NormalUtil.bindEnableWatcher(mBaseActivity, null, editTexts, mBinding.registerConfirmView) {
                    onRegisterConfirm(this)
                }

                // The send-code button validates the number first, then goes through
                // getVerifyCodePic, which sends the SMS in register mode.
                mBinding.sendCodeView.setOnClickListener { onSendCodeClick(this) }
            }
        }
    }

    /**
     * QQ authorization listener installed as authCallback; only onComplete acts, and the other
     * outcomes do nothing.
     */
    private inner class WxLoginCallback : QqUiListener {
        override fun onComplete(response: Any) {
            handleLoginJson(response as JSONObject)
        }

        override fun onError(error: QqError) {

        }

        override fun onCancel() {
        }

        override fun onWarning(p0: Int) {

        }

        /**
         * Takes openid, access_token and expires_in from the login JSON, configures a QqClient
         * with them and requests the user profile, whose reply comes back through handleMessage.
         */
        fun handleLoginJson(json: JSONObject) {
            try {
                openId = json.getString("openid")
                accessToken = json.getString("access_token")
                expiresIn = json.getString("expires_in")
            } catch (e: JSONException) {
                // A missing key stops the remaining reads and keeps the fields' previous values.
                e.printStackTrace()
            }
            // openId starts as "", so an authorization that never supplied one stops here with an
            // alert.
            if (openId == "") {
                NormalUtil.showAlertDialog(mBaseActivity, "登录失败", "登录失败，无法获取到openId", "知道了", null, null, null, null, null)
                return
            }
            shareHelper = QqClient.createInstance("YOUR_QQ_APP_ID", applicationContext)
            val info = shareHelper!!.token

            val task = QqUserInfo(mBaseActivity, info)
            // The open id and access token are set on the client before the profile request is
            // issued.
            shareHelper!!.setOpenId(openId)
            shareHelper!!.setAccessToken(accessToken, expiresIn)
            task.getUserInfo(HandlerMessageCallback(this@LoginActivity))
        }

        /**
         * Passes the QQ profile response to the activity as a Message with what 0, the case
         * handleMessage handles.
         */
        private inner class HandlerMessageCallback(private val loginActivity: LoginActivity) :
            QqUiListener {

            override fun onCancel() {}
            override fun onComplete(response: Any) {
                val message = Message()
                message.what = 0
                message.obj = response
                loginActivity.ioHolder.sendMessage(message)
            }

            override fun onError(error: QqError) {

            }

            override fun onWarning(p0: Int) {
            }

        }
    }


    /**
     * Handles what 0 as a QQ profile JSON. Without nickname nothing happens. Otherwise it builds
     * location as province-city, e.g. "A" and "B" give "A-B", and logs in as type 1 with an empty
     * union id. A missing field stops it before the request.
     */
    override fun handleMessage(msg: Message?) {
        if (msg!!.what == 0) {
            val jsonObject = msg.obj as JSONObject
            if (jsonObject.has("nickname")) {
                try {
                    nickName = jsonObject.getString("nickname")
                    location =
                        jsonObject.getString("province") + "-" + jsonObject.getString("city")
                    avatarUrl = jsonObject.getString("figureurl_qq_2")
                    postThirdPartyLogin(1, openId, "", nickName, location, avatarUrl)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 发送验证码
     * @param phoneNumber
     */
    private fun sendSmsCode(phoneNumber: String) {
        // CheckExists 1 is sent alongside the phone number with the SendSmsCode action.
        var request = HttpRequestFactory.createPostRequest(ApiUrls.userUrl, mBaseActivity)
            .params("PhoneNumber", phoneNumber)
            .params("CheckExists", 1)
            .params("Act", "SendSmsCode")
        request.execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): BaseEntity {
                val baseEntity = BaseEntity()
                val body = response.body()
                body?.let { baseEntity.parseResult(it.string()) }
                return baseEntity
            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                val baseEntityHttpResponse = response.data
                // Only code 0 starts the 60-second cooldown; any other code shows the server
                // message and leaves the button enabled.
                if (baseEntityHttpResponse.code == 0) {
                    NormalUtil.showToast(mBaseActivity, "验证码已发送，请查收")
                    smsCountDownTimer?.let { it.start() }
                } else {
                    NormalUtil.showToast(mBaseActivity, baseEntityHttpResponse.message)
                }
            }
        })
    }

    /**
     * 手机登录前的校验
     * @param phoneNumber
     */
    internal fun smsLogin(phoneNumber: String) {
        // Asks the server whether code login can start for this number; on code 0 the code entry
        // continues in SmsLoginActivity.
        var request = HttpRequestFactory.createPostRequest(ApiUrls.userUrl, mBaseActivity)
            .params("PhoneNumber", phoneNumber)
            .params("Act", "SmsLogin")
        request.execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): BaseEntity {
                val baseEntity = BaseEntity()
                val body = response.body()
                body?.let { baseEntity.parseResult(it.string()) }
                return baseEntity
            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                val baseEntityHttpResponse = response.data
                if (baseEntityHttpResponse.code == 0) {
                    val intent = Intent(mBaseActivity, SmsLoginActivity::class.java)
                    intent.putExtra("PhoneNumber", phoneNumber)
                    // Request 1 lets onActivityResult close this screen when SmsLoginActivity
                    // returns RESULT_OK.
                    startActivityForResult(intent, 1)
                } else {
                    NormalUtil.showToast(mBaseActivity, baseEntityHttpResponse.message)
                }
            }
        })
    }

    /**
     * 注册账号
     * @param vCode
     * @param mobileCode
     * @param passWord
     */
    internal fun registerAccount(vCode: String, mobileCode: String, passWord: String) {
        // mobileCode carries the phone number; onRegisterConfirm passes it in that position.
        var request = HttpRequestFactory.createPostRequest(ApiUrls.userUrl, mBaseActivity)
            .params("Act", "RegisterAccount")
            .params("PhoneNumber", mobileCode)
            .params("VerifyCode", vCode)
            .params("PassWord", passWord)
        // Adds an invite code only when ClipboardInviteHelper has one saved.
        var inviteCode = ClipboardInviteHelper.getSavedInviteCode()
        inviteCode?.let {
            request.params("InviteCode", it)
        }
        request.execute(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): BaseEntity? {
                val baseEntity = BaseEntity()
                val body = response.body()!!
                baseEntity.parseResult(body.string())
                return baseEntity
            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                val baseEntityHttpResponse = response.data
                NormalUtil.showToast(mBaseActivity, baseEntityHttpResponse?.message)
                // The server message is shown on every reply; only code 0 switches back to
                // password login.
                if (baseEntityHttpResponse != null && baseEntityHttpResponse.code == 0) {
                    setLoginMode(1)
                }
            }
        })
    }

    /**
     * afterLoginBlock is static, so it lives beyond any single activity and is shared by every
     * LoginActivity instance.
     */
    companion object {
        const val EXTRA_NEWLOGININDEX: Int = 1
        const val EXTRA_NEWLOGIN: String = "extra_newlogin"

        /** Run with the result code after a login that was started without a result callback. */
        private var afterLoginBlock: ((resultCode: Int) -> Unit)? = null

        @JvmStatic
        fun setAfterLoginBlock(block: ((resultCode: Int) -> Unit)?) {
            afterLoginBlock = block
        }

        @JvmStatic
        fun getAfterLoginBlock(): ((resultCode: Int) -> Unit)? = afterLoginBlock


        private fun onCodeCheckClick(activety: LoginActivity) {
            activety.setLoginMode(2)
        }

        private fun onPasswordCheckClick(activety: LoginActivity) {
            activety.setLoginMode(1)
        }

        private fun onLoginTitleClick(activety: LoginActivity) {
            activety.setLoginMode(1)
        }

        private fun onForgetPasswordClick(activety: LoginActivity) {
            activety.startActivity(
                Intent(
                    activety.mBaseActivity,
                    ResetPasswordActivity::class.java
                )
            )
        }

        /**
         * Requires exactly 11 digits, so "12345" or a number with a space is rejected before any
         * request.
         */
        private fun onSendCodeClick(activety: LoginActivity) {
            val phoneNumber = activety.mBinding.registerPhoneNumEditText.text.toString()
            if (StringUtil.isNullOrEmpty(phoneNumber)) {
                NormalUtil.showToast(activety.mBaseActivity, "请输入手机号")
                return
            }
            if (!TextUtils.isDigitsOnly(phoneNumber) || phoneNumber.length != 11) {
                NormalUtil.showToast(activety.mBaseActivity, "请输入正确的手机号")
                return
            }
            activety.getVerifyCodePic(phoneNumber)
        }

        private fun onPasswordLoginConfirm(activety: LoginActivity) {
            activety.submitPasswordLogin()
        }

        /**
         * Checks only for empty input before getVerifyCodePic, which uses the saved cooldown or
         * asks the server.
         */
        private fun onCodeLoginConfirm(activety: LoginActivity) {
            val loginByCodeEditText = activety.findViewById<EditText>(R.id.loginByCodeEditText)
            if (loginByCodeEditText.text == null) {
                NormalUtil.showToast(activety.mBaseActivity, "请输入手机号")
                return
            }
            val phoneNumber: String = loginByCodeEditText.text.toString()
            if (StringUtil.isNullOrEmpty(phoneNumber)) {
                NormalUtil.showToast(activety.mBaseActivity, "请输入手机号")
                return
            }

            activety.getVerifyCodePic(phoneNumber)
        }

        private fun onRegisterServiceClick(activety: LoginActivity) {
            val intent = Intent(activety.mBaseActivity, WebActivity::class.java)
            intent.putExtra("extra_title", "在线客服")
            intent.putExtra(
                "extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey()
                    + "&Phone=" + BuildInfo.getInstance().model + "&AppVersion=2.4.2.3"
            )
            activety.mBaseActivity.startActivity(intent)
        }

        /**
         * Checks run in a fixed order and stop at the first failure: phone, code, password,
         * confirmation, length of at least 6 (e.g. "abc12" fails), then equality.
         */
        private fun onRegisterConfirm(activity: LoginActivity) {
            val phoneNumber = activity.mBinding.registerPhoneNumEditText.text.toString()
            val vCode: String = activity.mBinding.codeEditText.text.toString()
            val password = activity.mBinding.PWDEditText.text.toString()
            val checkPassword = activity.mBinding.checkPWDEditText.text.toString()
            if (StringUtil.isNullOrEmpty(phoneNumber)) {
                NormalUtil.showToast(activity.mBaseActivity, "请输入手机号")
                return
            }
            if (!TextUtils.isDigitsOnly(phoneNumber) || phoneNumber.length != 11) {
                NormalUtil.showToast(activity.mBaseActivity, "请输入正确的手机号")
                return
            }
            if (StringUtil.isNullOrEmpty(vCode)) {
                NormalUtil.showToast(activity.mBaseActivity, "请输入验证码")
                return
            }
            if (StringUtil.isNullOrEmpty(password)) {
                NormalUtil.showToast(activity.mBaseActivity, "请输入新密码")
                return
            }
            if (StringUtil.isNullOrEmpty(checkPassword)) {
                NormalUtil.showToast(activity.mBaseActivity, "请输入确认密码")
                return
            }
            if (password.length < 6) {
                NormalUtil.showToast(activity.mBaseActivity, "新密码必须不少于6位")
                return
            }

            if (password != checkPassword) {
                NormalUtil.showToast(activity.mBaseActivity, "新密码和确认密码不一致，请重新输入")
                return
            }
            activity.registerAccount(vCode, phoneNumber, password)
        }

    }

    /**
     * Passed to QqClient.handleResultData from onActivityResult for request code 11101.
     */
    private val authCallback: QqUiListener = WxLoginCallback()

    /**
     * 手机登录
     * @param phoneNum
     */
    private fun getVerifyCodePic(phoneNum: String) {
        // In code-login mode a running cooldown (saved seconds above 0) skips the server check and
        // opens SmsLoginActivity directly; in register mode the SMS is always requested.
        if (!isRegisterMode) {
            if (AppSettings.getLoginCountdownTime() > 0) {
                val intent = Intent(mBaseActivity, SmsLoginActivity::class.java)
                intent.putExtra("PhoneNumber", phoneNum)
                startActivityForResult(intent, 1)
            } else {
                smsLogin(phoneNum)
            }
        } else {
            sendSmsCode(phoneNum)
        }
    }


    /**
     * Restarts a headless countdown from the saved seconds, e.g. 42 becomes 42000 ms, so the saved
     * value keeps dropping while the screen is shown.
     */
    override fun onResume() {
        super.onResume()
        //恢复登录的倒计时
        val loginCountDownTime = AppSettings.getLoginCountdownTime()
        loginCountDownTime.let {
            if (it > 0) {
                loginCountDownTimer = SavedCountDownTimer(it * 1000)
                loginCountDownTimer?.start()
            }
        }
    }

    /**
     * Updates only the saved seconds, not any view: each tick stores whole seconds left, and the
     * end stores 0.
     */
    private class SavedCountDownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            AppSettings.setLoginCountdownTime(millisUntilFinished / 1000)
        }

        override fun onFinish() {
            AppSettings.setLoginCountdownTime(0)
        }
    }
}
