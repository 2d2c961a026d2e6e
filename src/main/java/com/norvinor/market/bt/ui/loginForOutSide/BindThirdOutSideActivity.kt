/*
 * Links a third-party login identity, passed in through the intent bundle, to an account name and
 * password the user types in. initData reads the identity and wires the buttons. bindAccount
 * checks the fields, posts them through commonModel and, on a token, ends with result 20 or 21 and
 * the login data. A phoneNumberEvent from the view model opens SmsCodeOutSideActivity, and
 * onActivityResult passes that screen's result back up. Leaving through back ends with result code
 * 10.
 */
package com.norvinor.market.bt.ui.loginForOutSide

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.util.BtMarketPrefs
import com.norvinor.market.databinding.ActivityBindOutsideBinding
import java.net.URLEncoder
import java.util.HashMap
import app.callback.ResultCallback

/**
 *
 * 描述：绑定第三方账号
 *
 */
class BindThirdOutSideActivity : BTBaseActivity<ActivityBindOutsideBinding, BindThirdOutSideViewModel>() {
    /**
     * Decides the request key for unionId and the result code after a successful bind. 1 selects
     * UnionId and result 20; any other value selects WxUnionId and result 21.
     */
    var bindType: Int = 1
    var unionId: String = ""
    var avatar: String = ""
    var nickname: String = ""
    var gender: String = ""
    var gameId: Int = 0
    var sdkVersionCode: Int = 0
    private val commonModel: NormalModel<CommonEntity> = NormalModel<CommonEntity>(CommonEntity::class.java)
    var screenWidth: Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_outside
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initData() {
        val bundle = intent.getBundleExtra("BUNDLE")
        if (bundle != null) {
            bindType = bundle.getInt("type", 1)
            unionId = bundle.getString("unionid", "")
            avatar = bundle.getString("avatar", "")
            nickname = bundle.getString("nickname", "")
            // If the gender key is missing, the value defaults to male.
            gender = bundle.getString("gender", "男")
            gameId = bundle.getInt("GameId", 0)
            sdkVersionCode = bundle.getInt("sdkVersionCode", 0)

            viewModel?.let{
                // Sets the dialog width to 90% of the screen width, so 1080 px gives 972. It is
                // set only when the bundle is present.
                it.dialogWidth = (ScreenUtils.getScreenWidth() * 0.9).toInt()
            }
        }
        val bindmobile = binding.bindmobile
        val btnBack = binding.btnBack
        bindmobile.setOnClickListener {
            bindAccount()
        }
        btnBack.setOnClickListener {
            setResult(10)
            finish()
        }
    }

    override fun initViewObservable() {
        viewModel?.let {
            it.phoneNumberEvent.observe(this) { phoneNumber: String? ->
                val intent = Intent(this, SmsCodeOutSideActivity::class.java)
                intent.putExtra("PhoneNumber", phoneNumber)
                intent.putExtra("gameId", gameId)
                // Request code 1 is the one onActivityResult checks before it forwards the SMS
                // screen's login data.
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Copies each extra from the SMS screen into a new intent and passes it on under result
        // code 20. The login type is read as LoginType and written as loginType.
        if (requestCode ==  1 && resultCode == 20) {
            val intent = Intent()
            val token = data?.getStringExtra("Token")
            val userId = data?.getLongExtra("UserId", 0)
            val tokenTemp = data?.getStringExtra("TokenTemp")
            val isRealName = data?.getBooleanExtra("isRealName", false)
            val phoneNumber = data?.getStringExtra("PhoneNumber")
            val accounts = data?.getStringExtra("Accounts")
            val loginType = data?.getIntExtra("LoginType", 0)
            intent.putExtra("Token", token)
            intent.putExtra("UserId", userId)
            intent.putExtra("TokenTemp", tokenTemp)
            intent.putExtra("isRealName", isRealName)
            intent.putExtra("PhoneNumber", phoneNumber)
            intent.putExtra("Accounts", accounts)
            intent.putExtra("loginType", loginType)
            setResult(20, intent)
            finish()
        } else if (resultCode == 10) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        setResult(10)
        finish()
    }

    /**
     * 绑定账号、密码
     */
    private fun bindAccount() {
        val account = viewModel?.accountField?.get()
        // TextUtils.isEmpty treats null as empty, so the non-null assertions further down hold at
        // this point.
        if (TextUtils.isEmpty(account)) {
            showToast("用户名不能为空")
            return
        }
        val password = viewModel?.passwordField?.get()
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空")
            return
        }

        // All values are sent as plain strings except the avatar.
        val parmas = HashMap<String, String>()
        if (bindType == 1) {
            parmas["UnionId"] = unionId
        } else {
            parmas["WxUnionId"] = unionId
        }
        parmas["Account"] = viewModel?.accountField?.get()!!
        parmas["PassWord"] = viewModel?.passwordField?.get()!!
        parmas["Nickname"] = nickname
        // The avatar is URL-encoded as UTF-8 before it is sent.
        parmas["Avatar"] = URLEncoder.encode(avatar, "UTF-8")
        parmas["Gender"] = gender

        // The callback runs the lifecycle start → error or success → complete. The loading dialog
        // is shown in onStart and closed in onComplete.
        commonModel.loadData(
            NetWorkManager.getInstance().getApiService().bindQQAccountBySdk(gameId, parmas, sdkVersionCode),
            object : ResultCallback<CommonEntity> {
                public override fun onStart() {
                    showLoadingDialog()
                }

                override fun onError(message: String) {
                    showToast(message)
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                }

                override fun onSuccess(data: CommonEntity) {
                    // Only a non-null payload with a non-empty token counts as success. Any other
                    // reply does nothing: no toast, and the screen stays open.
                    if (data.data != null && !TextUtils.isEmpty(data.data?.token)) {
                        showToast("绑定成功")
                        // The returned token is what gets saved through setUserId.
                        BtMarketPrefs.setUserId(data.data!!.token)

                        // Both branches put the same extras and differ only in the result code.
                        // Unlike the SMS path, no login type is included.
                        if (bindType == 1) {
                            val intent = Intent()
                            intent.putExtra("Token", data.data!!.token)
                            intent.putExtra("UserId", data.data!!.userId)
                            intent.putExtra("TokenTemp", data.data!!.tokenTemp)
                            intent.putExtra("isRealName", data.data!!.isRealName)
                            intent.putExtra("PhoneNumber", data.data!!.phoneNumber)
                            intent.putExtra("Accounts", data.data!!.accounts)
                            setResult(20, intent)
                            finish()
                        } else {
                            val intent = Intent()
                            intent.putExtra("Token", data.data!!.token)
                            intent.putExtra("UserId", data.data!!.userId)
                            intent.putExtra("TokenTemp", data.data!!.tokenTemp)
                            intent.putExtra("isRealName", data.data!!.isRealName)
                            intent.putExtra("PhoneNumber", data.data!!.phoneNumber)
                            intent.putExtra("Accounts", data.data!!.accounts)
                            setResult(21, intent)
                            finish()
                        }
                        finish()
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // Releases the requests held by commonModel before the activity is torn down.
        commonModel.clearDisposables()
        super.onDestroy()
    }
}
