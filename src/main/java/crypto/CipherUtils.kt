/*
 * Static entry points that build a cipher from the key on each call and pass the text through it.
 */
package crypto

import com.norvinor.core.utils.XorCipher

/**
 * 以给定密钥加解密文本（异或，加密与解密互逆）
 */
object CipherUtils {
    @JvmStatic
    fun encrypt(content: String, key: String): String = XorCipher(key).encrypt(content)

    @JvmStatic
    fun decrypt(content: String, key: String): String = XorCipher(key).decrypt(content)
}
