/*
 * Runs a login screen opened for a game: it sends QQ, WeChat, AuthnHelper-token or stored-user
 * login requests through commonModel and then routes onward according to stage. The result of
 * submitLogin decides whether loginSuccessEvent fires at once or the screen moves to a confirm or
 * create-account state. That state lives in showChangeAccount, buttonValue, textContext, tokenType
 * and tokenTemp. loginCommand reads the same state: a matching stored credential goes straight to
 * navigateNext, otherwise it posts tokenType to stateLive or confirms tokenTemp with the server
 * and stores the returned session. navigateNext maps stages 3 to 7 to a new screen, a LiveData
 * signal or a finish event. The four login requests close the page on start and fire refreshEvent
 * on completion.
 */
package com.norvinor.market.bt.ui.loginForOutSide

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.activities.AppSettings
import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import app.callback.LoadCallback
import app.callback.ResultCallback
import event.LoginEvent
import event.UserChangedEvent
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.entity.RecycleAccountEntity
import com.norvinor.market.bt.entity.UserEntity
import com.norvinor.market.bt.livadata.SingleLiveEvent
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountFragment
import com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeFragment
import com.norvinor.market.bt.util.FormatUtils
import com.cmic.sso.sdk.auth.AuthnHelper

class LoginOutSideViewModel : BaseActivityViewModel() {

    init {
        titleText.set("登录")
    }

    /**
     * Selects the navigateNext branch; only 3 to 7 do anything, so with the default 0 navigateNext
     * does nothing.
     */
    var stage: Int = 0
    var appId: Int = 0
    var gameId: Int = 0
    /**
     * Sent as the account to sell in the stage 4 SDKSale request.
     */
    var accountId: Long = 0L
    /**
     * Decides what loginCommand does when the stored credential differs from token: 0 only posts
     * tokenType to stateLive, and any other value confirms tokenTemp through checkLoginOutSide.
     */
    var retryCount: Int = 0
    /**
     * Set from the login response just before loginSuccessEvent fires, so observers of that event
     * can read it.
     */
    var userEntity: UserEntity? = null
    /**
     * Set true by submitLogin when the returned account differs from the local user or is missing,
     * which offers the switch or create step.
     */
    val showChangeAccount: ObservableField<Boolean> = ObservableField(false)

    val inputField = ObservableField<String>()

    /**
     * Compared with the stored credential in loginCommand and forwarded to RecycleAccountFragment
     * and SDKSale; the token parameter of verifyAuthToken does not change it.
     */
    var token: String = ""
    /**
     * Filled by storeTokenTemp from a login response and sent back by checkLoginOutSide to confirm
     * the switch.
     */
    var tokenTemp: String = ""
    var userId: String = ""
    private var draft: String = ""

    val accountName = ObservableField<String>()

    /** Icon of the game asking for the login. */
    val gameIcon = ObservableField<String>()

    /**
     * Hint text, replaced by submitLogin when code 1 comes back for a user already bound to that
     * platform.
     */
    val textContext = ObservableField("点击立即登录即可快速切换账号")

    /**
     * Receives 1 for stage 5 and 2 for stage 6.
     */
    val navigationLive = MutableLiveData<Int>()

    val stateLive = MutableLiveData<Int>()
    /**
     * Fired by submitLogin on code 1 with no local user id, and by loginCommand once the button
     * label is no longer the initial one.
     */
    val noAccountEvent = SingleLiveEvent<Unit>()

    val finishEvent = SingleLiveEvent<Unit>()

    /**
     * Its text is also the branch key in loginCommand, so any new label must match there;
     * submitLogin swaps it to the create-account label.
     */
    val buttonValue = ObservableField<String>("立即登录")

    /**
     * Carries every login and confirm request.
     */
    private val commonModel = NormalModel(CommonEntity::class.java)
    /**
     * Used only for the stage 4 sale lookup.
     */
    private val recycleModel = NormalModel(RecycleAccountEntity::class.java)

    val loginSuccessEvent = SingleLiveEvent<Unit>()

    /**
     * Set to true by requestAccount action 2 and to false by action 3.
     */
    val loadingLive = MutableLiveData<Boolean>()


    var mode: Int = 1
    /**
     * Posted to stateLive by loginCommand; submitLogin sets it to 2 when the platform is not bound
     * to the logged-in user.
     */
    var tokenType: Int = 1

    /**
     * Both models are cleared because requests here run through either one.
     */
    override fun onCleared() {
        super.onCleared()
        commonModel.clearDisposables()
        recycleModel.clearDisposables()
    }

    val closeCommand = BindingCommand<Void>(BindingAction {
        goBack()
    })

    val loginCommand = BindingCommand<Void>(BindingAction {
        // An empty label does nothing; the initial label runs the login check, and any other
        // label, such as the create-account one, fires noAccountEvent.
        if (!FormatUtils.isEmpty(buttonValue.get())) {
            when (buttonValue.get()) {
                "立即登录" -> {
                    val tUserCredential = AppSettings.getUserCredential()
                    val tLoggedIn = !AppSettings.isUserIdEmpty() && !AppSettings.isUserCredentialEmpty() && !FormatUtils.isEmpty(tUserCredential)
                    // Compares the stored credential with token. On a match the account is
                    // already active, so the flow skips straight to the stage step.
                    if (tLoggedIn && tUserCredential == token) {
                        //同账号
                        navigateNext()
                    } else {
                        // Example: with tokenType 2 and retryCount 0, stateLive receives 2 and no
                        // request is sent.
                        if (retryCount == 0) {
                            stateLive.postValue(tokenType)
                        } else {
                            // Confirms the switch with tokenTemp from storeTokenTemp, userId and
                            // gameId.
                            commonModel.loadData(
                                NetWorkManager.getInstance()
                                    .apiService.checkLoginOutSide(tokenTemp, userId, gameId),
                                object : ResultCallback<CommonEntity> {
                                    override fun onSuccess(data: CommonEntity) {
                                        // Success needs both code 0 and a non-empty token; the
                                        // token becomes the session id and the returned user id,
                                        // or 0 when absent, the stored id, before the events are
                                        // posted.
                                        if (data.code == 0 && !TextUtils.isEmpty(data.data?.token)) {
                                            showToast("确认账号成功")
                                            AppSettings.setBtUserId(data.data?.userId ?: 0L)
                                            AppSettings.setUserSessionId(data.data!!.token)

                                            EventBus.getInstance().post(LoginEvent())
                                            EventBus.getInstance().post(UserChangedEvent())

                                            // Moves to the stage step only after the new session
                                            // is stored.
                                            navigateNext()
                                        } else {
                                            showToast(data.message)
                                        }
                                    }

                                    override fun onError(message: String) {
                                        showToast(message)
                                    }
                                })
                        }
                    }
                }
                else -> {
                    noAccountEvent.call()
                }
            }
        }
    })

    /**
     * action picks what success does: 1 keeps the returned user and fires loginSuccessEvent, 2 and
     * 3 set loadingLive, and any other value does nothing beyond the refresh.
     */
    fun requestAccount(
        map: HashMap<String, String>,
        action: Int
    ) {
        commonModel.loadData(
            NetWorkManager.getInstance().apiService.bindQQAccountBySdk(gameId, map, appId),
            object : ResultCallback<CommonEntity> {
                override fun onStart() {
                    closePage()
                }

                override fun onSuccess(data: CommonEntity) {
                    when (action) {
                        1 -> {
                            userEntity = data.data
                            loginSuccessEvent.call()
                        }

                        2 -> {
                            loadingLive.postValue(true)
                        }

                        3 -> {
                            loadingLive.postValue(false)
                        }
                    }
                }

                override fun onError(message: String) {
                    showToast(message)
                }

                override fun onComplete() {
                    refreshEvent.call()
                }
            }
        )
    }


    /**
     * Every outcome of stages 3 and 4 ends with goBack, stages 5 to 7 only signal observers, and
     * other stage values do nothing.
     */
    fun navigateNext() {
        when (stage) {
            3 -> {
                val bundle = Bundle()
                bundle.putInt("GameId", gameId)
                bundle.putString("Token", token)
                bundle.putString("UserId", userId)
                // Hands GameId, Token and UserId to the recycle screen before this page closes.
                startContainerActivity(RecycleAccountFragment::class.java.canonicalName!!, bundle)

                goBack()
            }

            4 -> {
                recycleModel.loadData(NetWorkManager.getInstance().apiService.SDKSale(
                    token, userId, accountId
                ), object : ResultCallback<RecycleAccountEntity> {
                    override fun onSuccess(data: RecycleAccountEntity) {
                        if (data.code == 0) {
                            val bundle = Bundle()
                            // The response is split into separate game and account entities,
                            // stored under the keys game and account, with minMoney passed as
                            // lowestPrice.
                            val game = ChooseAccountEntity().apply {
                                gameId = data.gameId
                                gameName = data.gameName
                            }
                            val account = ChooseAccountEntity().apply {
                                accountId = data.accountId
                                accountName = data.accountName
                            }
                            bundle.putSerializable("game", game)
                            bundle.putSerializable("account", account)
                            bundle.putInt("lowestPrice", data.minMoney)
                            startContainerActivity(
                                ReleaseTradeFragment::class.java.canonicalName!!, bundle
                            )

                            goBack()
                        } else {
                            // A non-zero code still closes the page after showing the server
                            // message.
                            showToast(data.message)
                            goBack()
                        }
                    }

                    override fun onError(message: String) {
                        // A failed request shows a fixed message instead of the error text.
                        showToast("获取出售游戏信息失败，请重新再试")
                        goBack()
                    }
                })
            }

            5 -> {
                navigationLive.postValue(1)
            }

            6 -> {
                navigationLive.postValue(2)
            }

            7 -> {
                finishEvent.call()
            }
        }
    }

    /**
     * Asks the server for the user by gameId and appId alone; null data leads only to
     * refreshEvent.
     */
    fun fetchUserInfo() {
        commonModel.loadData(
            NetWorkManager.getInstance().apiService.loginByUserIdForSdk(gameId, appId),
            object : ResultCallback<CommonEntity> {
                override fun onStart() {
                    closePage()
                }

                override fun onSuccess(data: CommonEntity) {
                    if (data.data != null) {
                        userEntity = data.data
                        loginSuccessEvent.call()
                    }
                }

                override fun onError(message: String) {
                    showToast(message)
                }

                override fun onComplete() {
                    refreshEvent.call()
                }
            }
        )
    }

    /**
     * Sends the token parameter rather than the token field, with gameId as a string.
     */
    fun verifyAuthToken(token: String, mAuthnHelper: AuthnHelper) {
        commonModel.loadData(
            NetWorkManager.getInstance().apiService.postLoginNoPWD(
                token,
                gameId.toString(),
                appId
            ), object : ResultCallback<CommonEntity> {
                override fun onStart() {
                    closePage()
                }

                override fun onSuccess(data: CommonEntity) {
                    if (data.data != null) {
                        // quitAuthActivity is called only when user data came back; on null data
                        // or an error it is not called.
                        mAuthnHelper.quitAuthActivity()
                        userEntity = data.data
                        loginSuccessEvent.call()
                    }
                }

                override fun onError(message: String) {
                    showToast(message)
                }

                override fun onComplete() {
                    refreshEvent.call()
                }
            }
        )
    }


    /**
     * The request uses the gameId parameter, not the field, and null nickName or avatar are sent
     * as empty strings; isQq also picks which binding flag is checked below.
     */
    fun submitLogin(isQq: Boolean, gameId: Int, unionId: String, nickName: String?, avatar: String?) {
        val request = when {
            isQq -> {
                NetWorkManager.getInstance().apiService.qqLoginBySdk(
                    gameId,
                    unionId,
                    avatar ?: "",
                    nickName ?: "",
                    appId
                )
            }

            else -> {
                NetWorkManager.getInstance().apiService.wxLoginBySdk(
                    gameId,
                    unionId,
                    avatar ?: "",
                    nickName ?: "",
                    appId
                )
            }
        }
        commonModel.loadData(request, object : LoadCallback<CommonEntity> {
            override fun onStart() {
                closePage()
            }

            override fun onData(data: CommonEntity) {
                if (data.code == 0) {
                    // Code 0 with null data makes no state change beyond ending the refresh.
                    data.data?.let { userEntity ->
                        this@LoginOutSideViewModel.userEntity = userEntity
                        // With no local user, any returned account is accepted. Example: a local
                        // user bound to QQ whose stored credential equals the returned token gets
                        // success, while a different token stores tokenTemp for loginCommand to
                        // confirm.
                        if (AppSettings.isUserIdEmpty()) {
                            loginSuccessEvent.call()
                        } else {
                            when (if (isQq) AppSettings.isBindQq() else AppSettings.isBindWx()) {
                                true -> {
                                    if (AppSettings.getUserCredential() == userEntity.token) {
                                        loginSuccessEvent.call()
                                    } else {
                                        storeTokenTemp(userEntity.tokenTemp)
                                    }
                                }

                                else -> {
                                    storeTokenTemp(userEntity.tokenTemp)
                                }
                            }
                        }
                    }

                } else if (data.code == 1) {
                    //没有此账号，创建/输入 账号
                    if (AppSettings.isUserIdEmpty()) {
                        noAccountEvent.call()
                    } else {
                        // For a bound platform the create-account label sends the next button
                        // press to noAccountEvent; for an unbound one tokenType 2 is later posted
                        // to stateLive.
                        when (if (isQq) AppSettings.isBindQq() else AppSettings.isBindWx()) {
                            true -> {
                                buttonValue.set("创建新账号")
                                textContext.set("点击创建账号将会以新账号登录\n或直接去星河应用解绑账号再执行登录操作")
                                accountName.set(AppSettings.getUserAccount())
                                showChangeAccount.set(true)
                            }

                            else -> {
                                tokenType = 2
                                showChangeAccount.set(true)
                            }
                        }
                    }

                } else {// 其他错误
                    // Other codes go through onError, so they show the same toast as a failed
                    // request.
                    onError(data.message)
                }
            }

            override fun onError(message: String) {
                showToast(message)
            }

            override fun onComplete() {
                refreshEvent.call()
            }
        })
    }

    private fun storeTokenTemp(tokenTemp: String?) {
        // A null or empty tokenTemp keeps the previous value. showChangeAccount is still set, so the
        // confirm step is offered either way.
        if (tokenTemp != null && tokenTemp.isNotEmpty()) {
            this@LoginOutSideViewModel.tokenTemp = tokenTemp
        }
        showChangeAccount.set(true)
    }


}
