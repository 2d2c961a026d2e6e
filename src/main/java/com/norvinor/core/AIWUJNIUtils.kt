/*
 * Encrypts and decrypts strings with AES in ECB mode under a key string returned by a native
 * library, using Base64 as the text form of the ciphertext. A single lazily created, synchronized
 * instance loads that library in its constructor, so every native call goes through it. Both
 * cipher methods return an empty string when anything throws.
 */
package com.norvinor.core

import android.app.Application
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AIWUJNIUtils private constructor() {
    companion object {
        private const val TRANSFORMATION = "AES/ECB/PKCS7Padding"

        val instance: AIWUJNIUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AIWUJNIUtils()
        }
    }
    fun decrypt(mApplication: Application, sign: String?, sSrc: String?): String {
        return try {
            // 使用来自相同文件的getKey方法定义SecretKey
            val raw = getKey(mApplication.applicationContext, sign).toByteArray()
            val skeySpec = SecretKeySpec(raw, "AES")

            // Instanciate the cipher
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec)
            val encrypted1 = Base64.decode(sSrc, Base64.DEFAULT)

            String(cipher.doFinal(encrypted1), Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    fun encrypt(mApplication: Application, encData: String): String? {
        return try {
            // No sign is passed here, so the native key lookup receives null as its second
            // argument.
            val key: String = getKey(mApplication.applicationContext)
            val ecipher = Cipher.getInstance(TRANSFORMATION)
            ecipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
            Base64.encodeToString(
                ecipher.doFinal(
                    encData.toByteArray(
                        Charset.forName("UTF-8")
                    )
                ), Base64.DEFAULT
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    init {
        System.loadLibrary("SubAiwuSo")
    }

    external fun wlbHt(url: String?, time: Long): String?
    private external fun getKey(context: Any, str: String? = null): String
}
