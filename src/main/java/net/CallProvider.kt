package net

import okhttp3.Call

/**
 * 提供 [Call] 对象的接口
 */
interface CallProvider {
    /**
     * 获取 [Call] 对象
     */
    fun getCall(): Call
}
