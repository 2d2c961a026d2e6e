/*
 * Extracts an ID from a byte stream or file: data is hex-encoded in 1024-byte chunks, the first
 * byte-aligned keyword match is located, and the 8 bytes starting 8 bytes after it are
 * byte-reversed. readId and readIdFromFile run the same chunk loop over toHex, keywordIndex and
 * extractReversedId, and return an empty string when nothing is found or reading fails.
 */
package app.device.header;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * 在字符串中搜索ncch关键字（4E434348）
 * 从关键字起始处偏移8字节，取其后8字节
 * 按小端序将这8字节反序，即得到最终ID
 */
public class HeaderReader {

    /**
     * Each byte becomes exactly two uppercase hex digits, so byte i sits at string index 2*i; for
     * example, bytes 0x0A and 0xFF give "0AFF".
     */
    private static String toHex(byte... content) {
        StringBuilder sb = new StringBuilder(content.length);
        //顺序遍历存入StringBuilder中，后面的追加在前面的后面
        for (byte b : content) {
            //按无符号位转十进制 再转十六进制
            String temp = Integer.toHexString(b & 0xFF);
            //0到F不够2位补个零再追加
            if (temp.length() < 2) {
                sb.append(0);
            }
            sb.append(temp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * The keyword's first index that starts on a whole byte (an even hex index), or -1.
     */
    private static int keywordIndex(String hex) {
        int index = hex.indexOf("4E434348");
        // A match at an odd index straddles two bytes, so the search resumes one character later
        // until it finds an even match or none remains.
        while (index >= 0 && index % 2 != 0) {
            index = hex.indexOf("4E434348", index + 1);
        }
        return index;
    }

    /**
     * 从包含TitleID的字符串中截取TitleID
     */
    private static String extractReversedId(String out80) {
        int index = keywordIndex(out80);
        // Hex indexes 16 to 32 from the keyword start are bytes 8 to 15; callers must ensure that
        // index + 32 fits in the string, or substring throws.
        String idStr = out80.substring(index + 16, index + 32);
        StringBuilder titleId = new StringBuilder();
        // Each pass moves the last two digits to the output, so "0011223344556677" becomes
        // "7766554433221100".
        for (int i = 8; i > 0; i--) {
            titleId.append(idStr.substring(idStr.length() - 2));
            idStr = idStr.substring(0, idStr.length() - 2);
        }
        return titleId.toString();
    }

    public static String readId(BufferedInputStream inputStream) {
        try {
            int status = 0;
            byte[] buffer = new byte[1024];
            String readString = "", hexString, idString;
            int len;
            while (-1 != (len = inputStream.read(buffer, 0, 1024))) {
                // Arrays.copyOf trims the buffer to len, so stale bytes left from an earlier,
                // longer read are not encoded.
                hexString = toHex(Arrays.copyOf(buffer, len));
                if (status == 0) {
                    if (keywordIndex(hexString) >= 0) {
                        // The whole 16-byte window must fit in this chunk: 1024 bytes give 2048
                        // digits, so a keyword at byte 1010 (2020 + 32 = 2052) waits for the next
                        // chunk.
                        if (keywordIndex(hexString) + 32 <= hexString.length()) {
                            idString = extractReversedId(hexString);
                            //关闭
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return idString;
                        } else {
                            // Status 1 keeps this chunk's hex so that one more chunk can complete
                            // the window.
                            status = 1;
                            readString = hexString;
                        }
                    }
                } else {
                    // The keyword is found again in the joined string, at the same index it had in
                    // the earlier chunk.
                    readString = readString + hexString;
                    idString = extractReversedId(readString);
                    //关闭
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return idString;
                }
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        // Reached at end of stream without a match, or after a logged IOException.
        return "";
    }

    /**
     * Runs the same loop as readId on a file path; a missing file returns an empty string without
     * the file being opened.
     */
    public static String readIdFromFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return "";
        }
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
            int status = 0;
            byte[] buffer = new byte[1024];
            String readString = "", hexString, idString;
            int len;
            while (-1 != (len = bufferedInputStream.read(buffer, 0, 1024))) {
                hexString = toHex(Arrays.copyOf(buffer, len));
                if (status == 0) {
                    if (keywordIndex(hexString) >= 0) {
                        if ((keywordIndex(hexString) + 32) <= hexString.length()) {
                            idString = extractReversedId(hexString);
                            //关闭
                            try {
                                // Try-with-resources closes the stream again on return, which has
                                // no effect on an already closed stream.
                                bufferedInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return idString;
                        } else {
                            status = 1;
                            readString = hexString;
                        }
                    }
                } else {
                    readString = readString + hexString;
                    idString = extractReversedId(readString);
                    //关闭
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return idString;
                }
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 判断是不是游戏的TitleID
     * 前缀为00040000、00040010或00040030时返回true
     */
    public static boolean isAppTitleId(String titleId) {
        if (TextUtils.isEmpty(titleId)) {
            return false;
        } else {
            return titleId.startsWith("00040000") || titleId.startsWith("00040010") || titleId.startsWith("00040030");
        }
    }

}
