/*
 * Static helpers that pass strings through XorCipher, with either a fixed key or a key made of a
 * fixed prefix plus the days argument. XOR undoes itself, so calling decrypt gives the same output
 * encrypt would.
 */
package com.norvinor.core.utils;

public class CryptoUtils {

    public static String encrypt(String content) {
        XorCipher xr = new XorCipher("AWSAF");
        return xr.decrypt(content);
    }

    public static String encryptWithSuffix(String content, String days) {
        String key = "AWSA" + days;
        XorCipher c = new XorCipher(key);
        return c.decrypt(content);
    }

    public static String getVersionTag() {
        return "v2";
    }

    public static String getCipherLabel() {
        return "pbbajysbssrawu`a`aa";
    }

    public static String encryptIf(String content, boolean yes) {
        if (yes) {
            return encrypt(content);
        }
        // Returns an empty string, not null, when the flag is false.
        return "";
    }
}
