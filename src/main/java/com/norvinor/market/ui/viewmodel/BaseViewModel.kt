package com.norvinor.market.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 泛型基类：用两个 [MutableLiveData] 分别装"数据"和"状态码"。
 *
 * @param T 业务数据类型
 */
open class BaseViewModel<T> : ViewModel() {

    /** 业务数据。 */
    val dataLiveData: MutableLiveData<T?> = MutableLiveData()

    /** 状态码。 */
    val statusLiveData: MutableLiveData<Int?> = MutableLiveData()
}
