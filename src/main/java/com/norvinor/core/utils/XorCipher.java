/*
 * Applies a repeating-key XOR to a string's bytes in the platform default charset and builds a
 * String from the result. encrypt and decrypt share this single routine because XOR reverses
 * itself. reverse2 is a separate static helper that reverses a string.
 */
package com.norvinor.core.utils;

public class XorCipher {
    private byte[] key; // 密钥
    private int keyLength;

    public XorCipher(String key) {
        this.key = key.getBytes();
        this.keyLength = this.key.length;
    }

    private String xorBytes(String input) {
        byte[] inputBytes = input.getBytes();
        byte[] outputBytes = new byte[inputBytes.length];

        // XOR 加密只是简单地循环密钥对每个字节进行异或
        for (int i = 0, len = inputBytes.length; i < len; i++) {
            // The key repeats; with a 5-byte key, input byte 7 uses key byte 2.
            outputBytes[i] = (byte) (inputBytes[i] ^ key[i % keyLength]);
        }

        return new String(outputBytes);
    }

    public static String reverse2(final String s) {
        return new StringBuilder().append(s).reverse().toString();
    }

    public String encrypt(String input) {
        return xorBytes(input); // XOR 加密
    }

    public String decrypt(String input) {
        return xorBytes(input); // 解密实际上就是再做一次XOR
    }

}
