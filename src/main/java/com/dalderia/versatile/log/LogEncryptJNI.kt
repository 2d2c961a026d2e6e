/*
 * Native bridge; its library loads on first use of the object.
 */
package com.dalderia.versatile.log

object LogEncryptJNI {

    external fun readEncrypt(packageName: String):String

    init {
        System.loadLibrary("log-encrypt-lib")
    }

}
