package com.norvinor.market.main.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.AppSettings
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.market.data.HomeTabMenuEnum
import com.norvinor.market.data.entity.VIPDefaultEntity
import com.norvinor.market.data.entity.user.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The signed-in user, shared app-wide through the application's view model provider. The value
 * is null while no one is signed in.
 */
class UserViewModel : BaseViewModel() {

    val userLiveData = MutableLiveData<UserEntity?>()

    private val vipData = MutableLiveData<VIPDefaultEntity>()

    private val loginStatus = MutableLiveData<Boolean>()

    /** The home screen's bottom tabs, as the home screen last laid them out. */
    val tabListLiveData = MutableLiveData<List<HomeTabMenuEnum>>()

    fun setTabList(tabList: List<HomeTabMenuEnum>) {
        tabListLiveData.value = tabList
    }

    /** True when a user signs in, false when the session is cleared. */
    fun loginStatusEvent(): LiveData<Boolean> = loginStatus

    fun vipLiveData(): LiveData<VIPDefaultEntity> = vipData

    /**
     * Keeps the user and stores the user's account, mobile, avatar and gold and the forum sessions
     * the user moderates, with their authorities.
     */
    fun updateUserInfo(userEntity: UserEntity) {
        AppSettings.setUserAccount(userEntity.userName)
        AppSettings.setUserMobile(userEntity.phoneNumber)
        AppSettings.setUserAvatar(userEntity.avatar)
        AppSettings.setUserGold(userEntity.userId, userEntity.gold)
        AppSettings.removeModeratorAuthorityKeys()
        AppSettings.saveModeratorAuthorities(userEntity.moderatorEntityList)
        if (userLiveData.value == null) {
            loginStatus.postValue(true)
        }
        userLiveData.postValue(userEntity)
    }

    /** Signs out: the stored user key and session are dropped with the user. */
    fun clearUserInfo() {
        AppSettings.setUserTokenAndSync(null)
        AppSettings.setUserSessionId(null)
        userLiveData.postValue(null)
        loginStatus.postValue(false)
    }

    /**
     * Loads the user from the server, unless no one is signed in (the user is cleared) or a user is
     * already held and isForce is false. dismiss runs last in every case.
     */
    fun refreshUserInfo(
        isForce: Boolean = false,
        lifecycleOwner: CoroutineScope? = null,
        success: ((UserEntity) -> Unit)? = null,
        error: ((String) -> Unit)? = null,
        loading: (() -> Unit)? = null,
        dismiss: (() -> Unit)? = null
    ) {
        if (AppSettings.isUserIdEmpty()) {
            if (userLiveData.value != null) {
                userLiveData.postValue(null)
                loginStatus.postValue(false)
            }
            dismiss?.invoke()
            return
        }
        val current = userLiveData.value
        if (!isForce && current != null) {
            success?.invoke(current)
            dismiss?.invoke()
            return
        }
        loading?.invoke()
        (lifecycleOwner ?: viewModelScope).launch {
            try {
                val response = UserApi.getUserInfo().await()
                val user = response.data
                if (response.isResponseSuccess && user != null) {
                    updateUserInfo(user)
                    success?.invoke(user)
                } else {
                    error?.invoke(response.message ?: "")
                }
            } catch (e: Exception) {
                error?.invoke(e.errorMessage())
            } finally {
                dismiss?.invoke()
            }
        }
    }

    /** Loads the user and the VIP data together; onError gets the message of a failure. */
    fun fetchWithCallbacks(onError: ((String) -> Unit)? = null) {
        viewModelScope.launch {
            try {
                val response = UserApi.getUserInfo().await()
                val vip = UserApi.getVipInfo().await()
                val user = response.data
                if (user == null) {
                    onError?.invoke(response.message ?: "")
                    return@launch
                }
                updateUserInfo(user)
                vipData.postValue(vip)
            } catch (e: Exception) {
                onError?.invoke(e.errorMessage())
            }
        }
    }
}
