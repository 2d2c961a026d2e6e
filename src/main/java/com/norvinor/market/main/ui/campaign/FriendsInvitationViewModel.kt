/*
 * Loads the friend-invitation page data and submits invite codes through InviteApi on the IO
 * dispatcher. loadData publishes results to LiveData observers, while submitCode reports only
 * through the caller's callbacks.
 */
package com.norvinor.market.main.ui.campaign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.InviteApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.data.entity.FriendsInvitationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsInvitationViewModel: BaseViewModel() {
    val invitation = MutableLiveData<FriendsInvitationEntity>()
    /**
     * Null when the entity has no rule text.
     */
    val ruleLines = MutableLiveData<List<String>?>()
    fun loadData() {
        rxHttpRequest(Dispatchers.IO) {
            request {
                val entity = InviteApi.getInvitation().await()
                // postValue rather than setValue because this block runs on the IO dispatcher.
                invitation.postValue(entity)
                // The rule text comes as one string with <br> line separators
                ruleLines.postValue(entity.ruleText?.split("<br>")?.toMutableList())
            }
            timeout = 3
        }
    }

    fun submitCode(code: String, onStart: () -> Unit, onEnd: (Throwable?) -> Unit) {
        viewModelScope.launchSimple(block = {
            val entity = InviteApi.inviteReward(code).await()
            withContext(Dispatchers.Main) {
                // A response that is not successful still ends through onEnd, with the server
                // message wrapped in a Throwable; only a null argument means success.
                if (entity.isResponseSuccess) {
                    onEnd(null)
                } else {
                    onEnd(Throwable(entity.message))
                }
            }
        }, onError = onEnd, onStart = onStart, blockContext = Dispatchers.IO)
    }
}
