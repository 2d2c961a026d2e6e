/*
 * A TV-style login screen offering three routes: scanning a WeChat QR code through the diff-device
 * OAuth SDK, authorizing through the installed WeChat app via the share SDK, and entering a phone
 * number with an SMS code. Clicks and SDK callbacks start view model requests, and the results
 * come back through LiveData observers and onRequestError. A third-party login that fails with
 * error code 1 opens a bind-account dialog instead of the usual error handling. Once user data
 * arrives, the screen either opens real-name authentication or closes. On closing, finish reports
 * the outcome through the shared after-login block and then clears it.
 */
package com.norvinor.market.handheld.ui.login

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.activities.AppSettings
import app.log.logVerbose
import com.norvinor.core.common.model.LoadStatusEntity
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.intent.intentExtra
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldActivityLoginBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.ui.dialog.BindAccountDialog
import com.norvinor.market.ui.activity.RealNameAuthenticationForGameActivity
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 登录页面
 */
class LoginActivity : BaseHandheldActivity<LoginViewModel, HandheldActivityLoginBinding>()
   , UMAuthListener, OAuthListener {

   /**
    * Launch extra; the value 99 together with an empty real-name setting routes a successful login
    * through real-name authentication before the screen closes.
    */
   private val extraLoginType by intentExtra<Int>("extra_newlogin")

   /**
    * Set only by showBindAccountDialog, so that the dialog can be dismissed when login succeeds.
    */
   private var loadingPopup: BasePopupView? = null

   /**
    * Created on the first auth parameters and reused for every later QR refresh; detached in
    * onDestroy.
    */
   private var wechatOAuth: IDiffDevOAuth? =null

   override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

   override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

   override fun onWindowInsetsChanged(
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      fitHorizontal: Int
   ) {
      //不处理
   }

   override fun getPaddedViews(): Array<View>{
      return arrayOf<View>(mBinding.contentLayout)
   }

   override fun initDataObserver() {
      super.initDataObserver()

      //初始化第三方登录Auth参数
      mViewModel.wechatAuthLiveData.observe(this){ entity ->
         if (wechatOAuth == null) {
            // Each emission of auth parameters starts a new QR authorization on the same object,
            // with this activity as the listener for the QR and result callbacks.
            wechatOAuth = DiffDevOAuthFactory.getDiffDevOAuth()
         }
         wechatOAuth?.auth(entity.appId, entity.scope, entity.nonceStr, entity.timestamp, entity.signature, this)
      }
   }

   override fun initEventObserver() {
      super.initEventObserver()

      // Fires after a send succeeds, and locks the code button by counting it down from 60.
      mViewModel.smsCount.observe(this) {
         //提示发送短信成功
         NormalUtil.showToast(this, R.string.sms_code_send_tip)
         //使验证码按钮进入禁用状态
         mBinding.smsCodeBtn.startCountDown(60L)
      }

      // Any emission means login succeeded, so an open bind dialog is closed first.
      mViewModel.userLiveData.observe(this){
         loadingPopup?.dismiss()
         //检测是否需要进行实名验证
         val extraType = extraLoginType
         // For example, extra 99 with no real name launches authentication and finishes only in
         // its callback; the return stops finish from also running here. Any other extra, or a
         // missing one, finishes at once.
         if (extraType != null && extraType ==  99 && AppSettings.isRealNameEmpty()) {
            RealNameAuthenticationForGameActivity.launch(this){
               //关闭登录界面
               finish()
            }
            return@observe
         }
         finish()
      }
   }

   override fun initWidgetClick() {
      super.initWidgetClick()
      //微信登录监听
      mBinding.wechatLoginBtn.setOnSingleClick { loginByWechat() }
      //手机号登录监听
      mBinding.phoneLoginBtn.setOnSingleClick { loginByPhone() }
   }

   override fun initView(savedInstanceState: Bundle?) {
      // 初始化第三方登录
      mViewModel.getWechatAuth()

      val interceptHelper = mBinding.contentLayout.focusInterceptHelper
      // The safe call skips this when the layout has no intercept helper.
      interceptHelper?.setInterceptAll(true)

      // A refresh requests fresh auth parameters, and the observer in initDataObserver then
      // restarts QR authorization with them.
      mBinding.wechatQrcodeView.setRefreshCallback {
         mViewModel.getWechatAuth()
      }

      mBinding.smsCodeBtn.enableCountDown(true).setOnSingleClick {
         sendSmsCode()
      }

      //初始化焦点
      mBinding.wechatLoginBtn.requestFocus()
   }

   /**
    * 发送验证码
    */
   private fun sendSmsCode(){
      val phoneNum = mBinding.phoneNumEt.text?.toString()
      // Only blankness is checked here; the number's format is left to the view model.
      if (phoneNum.isNullOrBlank()) {
         NormalUtil.showToast(this, R.string.phone_num_login_hint)
         return
      }
      mViewModel.sendSmsCode(phoneNum)
   }

   /**
    * 使用微信登录
    */
   private fun loginByWechat() {
      val umShareAPI = UMShareAPI.get(this)
      // The install check runs first; otherwise the result arrives in onComplete, onError or
      // onCancel, because this activity is passed as the listener.
      if (!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
         NormalUtil.showMessage(this, "请先安装${SHARE_MEDIA.WEIXIN.toSnsPlatform().mShowWord}")
         return
      }
      UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this)
   }

   /**
    * 通过手机号登录
    */
   private fun loginByPhone(){
      val phoneNum = mBinding.phoneNumEt.text?.toString()
      val smsCode = mBinding.smsCodeEt.text?.toString()
      // Phone is checked before code, so when both are empty only the phone hint is shown.
      if (phoneNum.isNullOrBlank()) {
         NormalUtil.showToast(this, R.string.phone_num_login_hint)
         return
      }
      if (smsCode.isNullOrBlank()) {
         NormalUtil.showToast(this, R.string.sms_code_login_hint)
         return
      }
      mViewModel.loginByPhone(phoneNum, smsCode)
   }

   /**
    * 显示绑定账号弹出
    */
   private fun showBindAccountDialog(){
      val popupView = BindAccountDialog.showDialog(
         context = this,
         onBindAction = { username, password ->
            if (username.isNullOrBlank()) {
               NormalUtil.showToast(this, R.string.login_username_empty)
               return@showDialog
            }
            if (password.isNullOrBlank()) {
               NormalUtil.showToast(this, R.string.login_password_empty)
               return@showDialog
            }
            mViewModel.bindAccount(username, password)
         }
      )
      loadingPopup = popupView
   }

   /**
    * 请求错误处理
    */
   override fun onRequestError(loadStatus: LoadStatusEntity) {
      // Only the third-party login request with error code 1 is treated as an unbound account;
      // every other error goes to the base handling.
      if (loadStatus.requestCode == "loginByThirdPlatform"
         && loadStatus.errorCode == 1) {
         //第三方绑定账号异常，绑定账号
         showBindAccountDialog()
         return
      }
      super.onRequestError(loadStatus)
   }

   override fun onStart(platform: SHARE_MEDIA?) {

   }

   override fun onComplete(
      platform: SHARE_MEDIA?,
      arg: Int,
      data: MutableMap<String, String>?
   ) {
      // A null map is ignored silently, and any missing key reaches the view model as null.
      if (data != null) {
         val openId = data["openid"]
         val unionId = data["unionid"]
         val name = data["name"]
         val city = data["city"]
         val imgUrl = data["iconurl"]
         mViewModel.loginByWechat(openId, unionId, name, city, imgUrl)
      }
   }

   override fun onError(
      platform: SHARE_MEDIA?,
      arg: Int,
      throwable: Throwable?
   ) {
      NormalUtil.showMessage(this, "${platform?.toSnsPlatform()?.mShowWord}登录授权失败")
   }

   override fun onCancel(platform: SHARE_MEDIA?, arg: Int) {
      NormalUtil.showMessage(this, "${platform?.toSnsPlatform()?.mShowWord}登录已取消")
   }

   @Deprecated("Deprecated in Java")
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // The share SDK has to receive activity results to finish authorization after the user
      // returns from WeChat.
      UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
   }

   override fun onDestroy() {
      super.onDestroy()
      //回收第三方授权
      UMShareAPI.get(this).release()
      //回收微信授权
      wechatOAuth?.detach()
   }

   override fun onQrcodeScanned() {
      logVerbose("onQrcodeScanned")
      mBinding.wechatQrcodeView.showScanned()
   }

   override fun onAuthFinish(errCode: OAuthErrCode?, authCode: String?) {
      logVerbose("onAuthFinish:${errCode},${authCode}")
      // An OK code fetches user info, and then falls through to the block below, which still shows
      // the "completed" message on the QR view.
      if (errCode ==  OAuthErrCode.WechatAuth_Err_OK && authCode != null) {
         //获取用户信息,并登录
         mViewModel.getWechatUserInfo(authCode)
      }
      if (errCode != null) {
         // A timeout marks the QR code as expired so that the user can refresh it, and skips the
         // error text. A null errCode changes nothing.
         if (errCode == OAuthErrCode.WechatAuth_Err_Timeout) {
            //过期了刷新
            mBinding.wechatQrcodeView.showExpired()
            return
         }
         val errorMsg = when (errCode) {
            OAuthErrCode.WechatAuth_Err_OK -> "此次登录完成"
            OAuthErrCode.WechatAuth_Err_Cancel -> "您已取消登录"
            OAuthErrCode.WechatAuth_Err_Auth_Stopped -> "此次登录结束"
            else -> "获取二维码出错"
         }
         mBinding.wechatQrcodeView.showError(errorMsg)
      }
   }

   override fun onAuthGotQrcode(qrcodeImgPath: String?, imgBuf: ByteArray?) {
      logVerbose("onAuthGotQrcode")
      if (imgBuf != null) {
         // Only the byte buffer is used, and the file path is ignored.
         val bitmap = BitmapFactory.decodeByteArray(imgBuf, 0, imgBuf.size)
         mBinding.wechatQrcodeView.showQrcode(bitmap)
      }
   }

   override fun finish() {
      if (mViewModel.loggedIn) {
         // On success the block receives -1, or, when no block is set, the result is set to
         // RESULT_OK. On failure the block receives 0, and no result is set.
         com.norvinor.market.ui.activity.LoginActivity.getAfterLoginBlock()?.invoke(-1) ?: setResult(RESULT_OK)
      }else{
         com.norvinor.market.ui.activity.LoginActivity.getAfterLoginBlock()?.invoke(0)
      }
      // Cleared before super.finish so a later login never calls a stale block.
      com.norvinor.market.ui.activity.LoginActivity.setAfterLoginBlock(null)

      super.finish()
   }

}
