package app.config;

import com.norvinor.core.utils.CryptoUtils;
import com.norvinor.core.utils.XorCipher;

public class TertiaryUrls {

    public static final String encodedHost = "custawawgwrfagga".replace("aw", "");
    /**
     * The replacements run in order: "aaaaw" is removed before "aaa" collapses to "a". Swapping
     * them gives a different string.
     */
    public static final String encodedPath = "raaaawgwteaeeaaa".replace("aaaaw", "").replace("aaa", "a");

    /**
     * Same layout as SecondaryUrls, but with different host and path literals and encrypt instead
     * of the "F" suffix for the first segment. Every token must be a decimal integer, or parseInt
     * throws.
     */
    public static String buildTertiaryUrl() {

        String partA = XorCipher.reverse2("gpsdtsrjwujafda");
        String encrypted1 = CryptoUtils.encryptWithSuffix(partA, "S");
        String reversed1 = XorCipher.reverse2(encrypted1);
        String[] partB = reversed1.split(" ");
        StringBuilder sb1 = new StringBuilder();
        for (String s : partB) {
            char c = (char) Integer.parseInt(s);
            sb1.append(c);
        }
        String A = CryptoUtils.encrypt(sb1.toString());

        String encrypted2 = CryptoUtils.encryptWithSuffix(XorCipher.reverse2(encodedHost), "S");
        String[] split = XorCipher.reverse2(encrypted2).split(" ");
        StringBuilder sb2 = new StringBuilder();
        for (String s : split) {
            char c = (char) Integer.parseInt(s);
            sb2.append(c);
        }
        String B = "://" + CryptoUtils.encrypt(sb2.toString());
        String encrypted3 = CryptoUtils.encryptWithSuffix(XorCipher.reverse2(CryptoUtils.getCipherLabel()), "S");
        String[] split1 = XorCipher.reverse2(encrypted3).split(" ");
        StringBuilder sb3 = new StringBuilder();
        for (String s : split1) {
            char c = (char) Integer.parseInt(s);
            sb3.append(c);
        }
        String C = "." + CryptoUtils.encrypt(sb3.toString()) + ".";


        String encrypted4 = CryptoUtils.encryptWithSuffix(XorCipher.reverse2(encodedPath), "S");
        String[] split2 = XorCipher.reverse2(encrypted4).split(" ");
        StringBuilder sb4 = new StringBuilder();
        for (String s : split2) {
            char c = (char) Integer.parseInt(s);
            sb4.append(c);
        }
        String temp = CryptoUtils.encryptIf(sb4.toString(), true);
        // C already ends with a dot, so temp follows it directly, and the result always ends with
        // "/".
        return A + B + C + temp + "/" + CryptoUtils.getVersionTag() + "/";
    }

}
