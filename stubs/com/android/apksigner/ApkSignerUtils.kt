// Stand-in for the apksigner helper (com.android.apksigner.ApkSignerUtils), which no registry serves: only the
// members this app calls. Signing is handed on to apksig (com.android.tools.build:apksig).
package com.android.apksigner

import android.content.Context
import com.android.apksig.ApkSigner
import java.io.File
import java.io.InputStream
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate

object ApkSignerUtils {

    /** Opens a keystore shipped in the app's assets. */
    @JvmStatic
    fun readKeyStoreFromAsset(context: Context, assetName: String): InputStream = context.assets.open(assetName)

    /** Signs [inputApk] into [outputApk] with the key [alias] of [keyStoreFile]. */
    @JvmStatic
    fun sign(inputApk: File, outputApk: File, keyStoreFile: File, password: String, alias: String) {
        val keyStore = loadKeyStore(keyStoreFile, password.toCharArray())
        val privateKey = keyStore.getKey(alias, password.toCharArray()) as PrivateKey
        val certificates = keyStore.getCertificateChain(alias).map { it as X509Certificate }
        val signerConfig = ApkSigner.SignerConfig.Builder(alias, privateKey, certificates).build()
        ApkSigner.Builder(listOf(signerConfig))
            .setInputApk(inputApk)
            .setOutputApk(outputApk)
            .build()
            .sign()
    }

    private fun loadKeyStore(file: File, password: CharArray): KeyStore {
        var error: Exception? = null
        for (type in linkedSetOf(KeyStore.getDefaultType(), "JKS", "PKCS12", "BKS")) {
            try {
                val keyStore = KeyStore.getInstance(type)
                file.inputStream().use { keyStore.load(it, password) }
                return keyStore
            } catch (e: Exception) {
                error = e
            }
        }
        throw error ?: IllegalStateException("keystore not readable")
    }
}
