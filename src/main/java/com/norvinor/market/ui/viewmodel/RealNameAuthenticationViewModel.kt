/*
 * Keeps the real-name form's name and ID number inputs as LiveData, derives a name-filled flag and
 * an ID check result from them through mediators, and sends both strings to the server for
 * verification. Each mediator first listens with a wrapper that detaches itself on the first value
 * and re-subscribes the actual check, which then handles later input.
 */
package com.norvinor.market.ui.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.norvinor.market.util.IdNumberUtils
import java.util.Locale

class RealNameAuthenticationViewModel : BaseViewModel() {

    val nameInput = MutableLiveData<String>()
    val idNumberInput = MutableLiveData<String>()

    /**
     * 姓名输入框的输入是否合法
     */
    val mIsNameVerified = MediatorLiveData<Boolean>().apply {
        val nameFunction = { _: Any? ->
            removeSource(nameInput)

            val nameFunction1 = { value: Any? ->
                setValue(!(value as String?).isNullOrBlank())
            }

            addSource(nameInput) {
                nameFunction1.invoke(it)
            }
        }

        addSource(nameInput) {
            nameFunction.invoke(it)
        }
    }

    /**
     * 身份证号码输入框输入是否合法
     */
    val mIDNumberVerifiedResult = MediatorLiveData<String>().apply {
        val idNumberFunction = { _: Any? ->
            removeSource(idNumberInput)

            val idNumberFunction1 = { value: Any ->
                val idNumber = (value as String)
                    .run { lowercase(Locale.ROOT) }

                setValue(IdNumberUtils.checkIdNumber(idNumber))
            }

            addSource(idNumberInput) {
                // The ID is lowercased with Locale.ROOT before checking, so "...X" and "...x" give
                // the same result whatever the device language.
                idNumberFunction1.invoke(it)
            }
        }

        addSource(idNumberInput) {
            idNumberFunction.invoke(it)
        }
    }

    /**
     * 提交实名认证信息
     * @param name 名称
     * @param idNumber 身份证号码
     */
    fun submitData(
        name: String,
        idNumber: String,
        onStart: () -> Unit,
        onSuccess: (String, String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModelScope.launchSimple(
            {
                val result = UserApi.verifyFullName(name, idNumber).await()

                // Only code 0 counts as success; any other code becomes a Throwable carrying the
                // server message and goes to the same onError handed to launchSimple.
                if (result.code == 0) {
                    onSuccess(name, idNumber)
                } else {
                    onError(Throwable(result.message))
                }
            },
            onError,
            onStart
        )
    }
}
