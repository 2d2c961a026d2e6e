package app.config;

import com.norvinor.core.utils.CryptoUtils;
import com.norvinor.core.utils.XorCipher;

public class SecondaryUrls {
    /**
     * Computed once at class load. The builder passes it through reverse2, so changing the literal
     * or the replaced text changes the host segment.
     */
    public static final String encodedHost = "bqstawgwrfagga".replace("aw", "");
    public static final String encodedPath = "rgwteaeeaaaw".replace("aaaw", "a");

    public static String buildSecondaryUrl() {
        String partA = XorCipher.reverse2("gpsdtsrjwujafda");
        String encrypted1 = CryptoUtils.encryptWithSuffix(partA, "S");
        String reversed1 = XorCipher.reverse2(encrypted1);
        String[] partB = reversed1.split(" ");
        StringBuilder sb1 = new StringBuilder();
        for (String s : partB) {
            char c = (char) Integer.parseInt(s);
            sb1.append(c);
        }
        // Uses encryptWithSuffix with "F" where TertiaryUrls calls encrypt.
        // HostManager.isAllowedUrl compares lowercased URLs against this result, so only
        // lower-case output can match.
        String A = CryptoUtils.encryptWithSuffix(sb1.toString(), "F");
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
        // C carries both dots, so the return joins C and temp with nothing between them.
        String C = "." + CryptoUtils.encrypt(sb3.toString()) + ".";

        String encrypted4 = CryptoUtils.encryptWithSuffix(XorCipher.reverse2(encodedPath), "S");
        String[] split2 = XorCipher.reverse2(encrypted4).split(" ");
        StringBuilder sb4 = new StringBuilder();
        for (String s : split2) {
            char c = (char) Integer.parseInt(s);
            sb4.append(c);
        }
        String temp = CryptoUtils.encryptIf(sb4.toString(), true);

        return A + B + C + temp + "/" + CryptoUtils.getVersionTag() + "/";
    }

}
