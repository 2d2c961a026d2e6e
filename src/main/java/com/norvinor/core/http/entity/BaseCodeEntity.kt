/*
 * Maps the "Code" and "Message" fields of a fastjson response and turns the code text into an
 * integer that sorts each response into one of four states. The code is stored as a string and
 * converted on every read, so success, empty, login-required and error checks all go through
 * getCode. A missing or non-numeric code reads as -1.
 */
package com.norvinor.core.http.entity

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

open class BaseCodeEntity : Serializable {
    @JSONField(name = "Code")
    var codeString:String? = ""

    @JSONField(name = "Message")
    var message:String?=""

    /**
     * Code 25000 is treated as empty, a state kept apart from both success and error.
     */
    fun isResponseEmpty(): Boolean = getCode() == 25000

    /**
     * The default codeString "" reads as -1, which is neither 0 nor 25000, so an untouched entity
     * reports an error.
     */
    fun isResponseError(): Boolean = !isResponseSuccess && !isResponseEmpty()

    val isResponseRequireLogin: Boolean get() = getCode() == 110

    val isResponseSuccess: Boolean get() = getCode() == 0

    fun init(code: Int, message: String?) {
        setCode(code)
        this.message = message
    }

    /** Property form of [getCode], for callers that read `code`. */
    val code: Int
        @JvmName("codeProperty") get() = getCode()

    /**
     * Both null and non-numeric text such as "abc" fall back to -1 through toIntOrNull.
     */
    fun getCode():Int{
        return try {
            codeString?.toIntOrNull()?: -1
        }catch (e:Exception){
            e.printStackTrace()
            -1
        }
    }

    fun setCode(code: Int) {
        codeString = "$code"
    }

    override fun toString(): String {
        return "BaseCodeEntity(codeString=$codeString, message=$message)"
    }
}
